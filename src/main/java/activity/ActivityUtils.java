/*
 * Small static checks on Android state: the 24-hour clock setting, whether an activity is still
 * alive, and whether the device has a connected network. Each call reads the system afresh and
 * keeps no state of its own besides the items list.
 */
package activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.DateFormat;

import java.util.ArrayList;

/** Small checks that the screens and the widget providers share. */
public final class ActivityUtils {
    /** Lists that the providers and dialogs read; nothing fills them. */
    public static final ArrayList items = new ArrayList();

    /**
     * No instances are made; every member is static.
     */
    private ActivityUtils() {
    }

    /** Whether the device shows time in the 24-hour format. */
    public static boolean is24HourFormat(Context context) {
        return DateFormat.is24HourFormat(context);
    }

    /** Whether the activity can still show a dialog. */
    public static boolean isValid(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // False when there is no connectivity service or no active network; a network that is
        // still only connecting also gives false.
        return info != null && info.isConnected();
    }
}
