/*
 * Picks a fixed message by type and shows it as a short toast using the application context.
 */
package proversion;

import android.widget.Toast;

import com.garrino.clock.widgets.android.activity.ProVersionActivity;

/**
 * Shows a purchase message of {@link ProVersionActivity} on the UI thread: 0 the purchase was
 * cancelled, 1 its signature is not valid, 3 the billing service disconnected.
 */
public final class ShowMessageRunnable implements Runnable {
    public final ProVersionActivity activity;
    public final int type;

    public ShowMessageRunnable(ProVersionActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        String message;
        switch (type) {
            case 0:
                message = "Purchase Canceled";
                break;
            case 1:
                message = "Error : Invalid Purchase";
                break;
            // Type 3, and any type other than 0 and 1, falls through to here.
            default:
                message = "Service Disconnected";
                break;
        }
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
