/*
 * Links one clock-style grid cell to tap handling: a tap either shows a short ad dialog or opens a
 * customization screen for the tapped widget. Each tap takes the adapter's click listener, casts
 * it to MainActivity and stores the tapped position in that activity's boxedValue. Users who have
 * not purchased, whose activity is valid and has an ad helper, and whose flag is unset get a
 * non-cancelable loading dialog. That dialog closes after one second and calls
 * requestNewInterstitial. Every other case builds an Intent for the digital or analog
 * customization activity and starts it for a result.
 */
package clock.ui.adapter

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import callbacks.OnItemClickListener as ClickListener
import com.garrino.clock.widgets.android.activity.AnalogCustomizationActivity
import com.garrino.clock.widgets.android.activity.DigitalCustomizationActivity
import com.garrino.clock.widgets.android.activity.MainActivity
import com.garrino.clock.widgets.android.free.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.EmptySignature as SignatureCache
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerViewHolder
import activity.ActivityUtils

/**
 * Holds the premium badge and preview image of one item and registers itself as both click and
 * long-click listener on the item view, so the holder itself reacts to every press.
 */
class StyleViewHolder(val adapter: StyleAdapter, view: View) : RecyclerViewHolder(view),
    View.OnClickListener, View.OnLongClickListener {
    val premiumBadge: ImageView = view.findViewById<View>(R.id.item_widget_clock_style_selection_tv_premium) as ImageView
    val previewImage: ImageView = view.findViewById<View>(R.id.item_widget_clock_style_selection_iv_image) as ImageView

    init {
        view.setOnClickListener(this)
        view.setOnLongClickListener(this)
    }


    override fun onClick(view: View) {
        // Without an adapter click listener a tap does nothing; the listener must be a
        // MainActivity, or the cast below throws ClassCastException.
        val clickListener: ClickListener = adapter.clickListener ?: return
        val position = adapterPosition
        // A holder that is detached or whose item is being removed has no position; the click is
        // ignored.
        if (position == RecyclerView.NO_POSITION) return
        val context = clickListener as MainActivity
        // The position is stored on every path, including the ad path, which starts no activity
        // here.
        context.boxedValue = position
        val settings = context.appSettingsPref!!
        if (!settings.isPurchased()) {
            // All three conditions must hold for the ad dialog; for example, with isFlagSet true
            // an unpurchased user goes straight to customization, like a purchased one.
            if (ActivityUtils.isValid(context.activity!!) && context.adHelper != null && !context.isFlagSet) {
                val dialog = Dialog(context.activity!!)
                dialog.requestWindowFeature(1)
                if (dialog.window != null) {
                    dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                }
                // Neither back nor an outside touch closes the dialog, so only the delayed task
                // below dismisses it.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.setContentView(R.layout.custom_ads_dialog)
                val progressImageView = dialog.findViewById<View>(R.id.progress_image) as ImageView
                val textView = dialog.findViewById<View>(R.id.textView_message) as TextView
                textView.visibility = View.VISIBLE
                textView.text = context.resources.getString(R.string.feedback_showing_ads)
                Glide.with(context.activity!!)
                    .load(
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.ic_loading,
                            null
                        )
                    )
                    .apply(RequestOptions().signature(SignatureCache.obtain())).into(progressImageView)
                dialog.show()
                // Handler() uses the looper of the clicking thread; after 1000 ms it dismisses the
                // dialog and requests an interstitial.
                Handler().postDelayed({
                    dialog.dismiss()
                    context.requestNewInterstitial()
                }, 1000)
            } else {
                // The tapped item's isDigital picks the screen: true opens
                // DigitalCustomizationActivity, false opens AnalogCustomizationActivity.
                val id = if (context.widgetList[position].isDigital) Intent(
                    context,
                    DigitalCustomizationActivity::class.java
                ) else Intent(
                    context,
                    AnalogCustomizationActivity::class.java
                )
                // The customization screen reads the widget id, the free flag and the digital flag
                // under these three keys.
                id.putExtra("WIDGET_ID", context.widgetList[position].widgetId)
                id.putExtra("IS_FREE_WIDGET", context.widgetList[position].isFree)
                id.putExtra(
                    "WIDGET_TYPE_DIGITAL_OR_ANALOG",
                    context.widgetList[position].isDigital
                )
                context.startActivityForResult(id, context.requestCode)
            }
        } else {
            // Purchased users never see the ad dialog and take the same launch path as the branch
            // above.
            val id = if (context.widgetList[position].isDigital) Intent(
                context,
                DigitalCustomizationActivity::class.java
            ) else Intent(
                context,
                AnalogCustomizationActivity::class.java
            )
            id.putExtra("WIDGET_ID", context.widgetList[position].widgetId)
            id.putExtra("IS_FREE_WIDGET", context.widgetList[position].isFree)
            id.putExtra(
                "WIDGET_TYPE_DIGITAL_OR_ANALOG",
                context.widgetList[position].isDigital
            )
            context.startActivityForResult(id, context.requestCode)
        }
    }

    /**
     * Returns true for every long press, which marks the event as consumed, so no ordinary click
     * follows it.
     */
    override fun onLongClick(view: View): Boolean {
        if (adapter.longClickListener != null) {
            adapterPosition
        }
        return true
    }
}
