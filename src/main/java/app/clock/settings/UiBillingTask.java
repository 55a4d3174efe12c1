/*
 * Carries a billing failure over to the UI thread and shows its debug message as a short toast.
 */
package app.clock.settings;

import android.widget.Toast;

import com.android.billingclient.api.BillingResult;
import com.garrino.clock.widgets.android.activity.ProVersionActivity;

/**
 * Shows a failed billing result of {@link ProVersionActivity} on the UI thread. The code tells
 * where it failed: 0 a purchase flow, 1 and 4 a purchases query, 2 a connection for a purchase, 3 a
 * product details query.
 */
public final class UiBillingTask implements Runnable {
    public final int code;
    public final BillingResult billingResult;
    public final ProVersionActivity activity;

    public UiBillingTask(int code, BillingResult billingResult, ProVersionActivity activity) {
        this.code = code;
        this.billingResult = billingResult;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The text is "Error " followed by the debug message. Using the application context means
        // the toast does not depend on the activity's window.
        Toast.makeText(activity.getApplicationContext(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
    }
}
