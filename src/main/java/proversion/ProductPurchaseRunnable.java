/*
 * Turns a purchase state into a settings write and a toast on the UI thread, finding the product
 * id in the activity's productIds by index.
 */
package proversion;

import android.widget.Toast;

import com.garrino.clock.widgets.android.activity.ProVersionActivity;

import app.clock.ClockWidgetSettings;

/**
 * Applies the state of a purchase of productIds[productIndex] on the UI thread. type 0: a verified
 * and acknowledged purchase, so the pro flag is stored; 1: the purchase is pending; 2: its state is
 * unspecified, so the pro flag is cleared.
 */
public final class ProductPurchaseRunnable implements Runnable {
    public final ProVersionActivity activity;
    public final int productIndex;
    public final int type;

    public ProductPurchaseRunnable(ProVersionActivity activity, int productIndex, int type) {
        this.activity = activity;
        this.productIndex = productIndex;
        this.type = type;
    }

    @Override
    public final void run() {
        // Read first for every type, so an index outside productIds throws before anything is
        // written.
        String productId = activity.productIds.get(productIndex);
        switch (type) {
            case 0:
                ClockWidgetSettings.setPurchased(true);
                Toast.makeText(activity.getApplicationContext(), "Item " + productId + " Purchased", Toast.LENGTH_SHORT).show();
                break;
            // Pending shows only a message; the stored flag keeps its value.
            case 1:
                Toast.makeText(activity.getApplicationContext(), "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
                break;
            // Any type other than 0 and 1, meaning 2 and beyond, clears the flag.
            default:
                ClockWidgetSettings.setPurchased(false);
                Toast.makeText(activity.getApplicationContext(), "Purchase Status Unknown", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
