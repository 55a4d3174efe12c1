/*
 * Writes visibility, text and background changes for digital widget views into a RemoteViews. Each
 * call only records the change on the RemoteViews; it shows once the caller applies or pushes
 * those views to the widget.
 */
package views;

import android.view.View;
import android.widget.RemoteViews;

import com.garrino.clock.widgets.android.free.R;

/** The RemoteViews setters that the widget providers call. */
public final class WidgetViewHelper {
    /**
     * Private constructor: the class has only static methods and is never instantiated.
     */
    private WidgetViewHelper() {
    }

    /** Shows or hides the AM/PM part of a digital widget. */
    public static void setAmPmVisible(RemoteViews views, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden AM/PM view takes no space and the time closes
        // up.
        views.setViewVisibility(R.id.widget_time_am_pm, visible ? View.VISIBLE : View.GONE);
    }

    /** Sets the text between the hours and the minutes. */
    public static void setDelimiter(RemoteViews views, CharSequence delimiter) {
        views.setTextViewText(R.id.widget_time_delimiter, delimiter);
    }

    public static void setBackgroundColor(RemoteViews views, int viewId, int color) {
        // Goes through setInt with a method name, so the view with viewId must have a public
        // setBackgroundColor(int) for the host to call when it applies the views.
        views.setInt(viewId, "setBackgroundColor", color);
    }
}
