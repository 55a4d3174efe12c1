/*
 * RecyclerView adapter of the style grid, with one StyleViewHolder per style bound from the
 * WidgetInfo at its position. Preview drawables are looked up by name at bind time, and the two
 * listeners are kept here for the holders. The list is used as given, so changes to it need a
 * notify call before the grid shows them.
 */
package clock.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callbacks.OnItemClickListener
import callbacks.OnItemLongClickListener
import com.garrino.clock.widgets.android.free.R
import model.WidgetInfo

/**
 * Shows each widget style as its preview image (drawable widget_preview_<widgetId>), with the
 * premium badge on styles that are not free.
 */
class StyleAdapter(val context: Context, val styles: ArrayList<WidgetInfo>) :
    RecyclerView.Adapter<StyleViewHolder>() {
    /**
     * Null until the setters below are called.
     */
    var clickListener: OnItemClickListener? = null
    var longClickListener: OnItemLongClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        clickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener) {
        longClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_widget_clock_style_selection, parent, false)
        // The adapter passes itself to the holder, which gives the holder a way to reach the
        // listeners.
        return StyleViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        val style = styles[position]
        // Example: widgetId 2005 looks up widget_preview_2005; a name with no drawable gives 0.
        val previewId = context.resources.getIdentifier(
            "widget_preview_" + style.widgetId, "drawable", context.packageName
        )
        // An id of 0 leaves the image empty rather than throwing.
        holder.previewImage.setImageResource(previewId)
        // Both branches set visibility, so a recycled holder never keeps the badge of an earlier
        // style.
        holder.premiumBadge.visibility = if (style.isFree) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int = styles.size
}
