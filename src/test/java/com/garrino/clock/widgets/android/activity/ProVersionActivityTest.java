/*
 * Runs the pro version screen under Robolectric, with BillingClient answering from a class-level
 * set of owned purchases that clearStore empties after each test. Helpers build purchase JSON and
 * billing results, open the screen once the application's startup work has run, and capture the
 * latest toast after an action. Nearly every check idles the main looper first, because billing
 * answers and toasts are posted there rather than delivered inside the calling method. The stored
 * purchased flag in ClockWidgetSettings is the shared state that the screen, the application's
 * startup and the assertions all read.
 */
package com.garrino.clock.widgets.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.garrino.clock.widgets.android.MyApplication;
import com.garrino.clock.widgets.android.free.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.clock.ClockWidgetSettings;
import security.SecurityUtil;

/**
 * The pro version screen and the purchase state, through the billing stand-in (which
 * answers unpaid unless a test makes a purchase owned). SecurityUtil holds no licence key, so every
 * signature is refused: the purchased path is tested up to that refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class ProVersionActivityTest {
    /**
     * Product id written into every purchase JSON; a purchase with another id gets no handling at
     * all, as the last step of purchaseStates shows.
     */
    private static final String PRO = "clock_widgets_pro_id";

    @After
    public void clearStore() {
        // The owned purchases are held statically on BillingClient, so without this reset one
        // test's purchases would answer the next test's queries.
        BillingClient.clearOwnedPurchasesForTest();
    }

    /** A purchase of the pro product; extra adds JSON fields (purchaseState 0 purchased, 4 pending). */
    private static Purchase purchase(String extra) throws Exception {
        // The JSON is built by concatenation, so extra must begin with a comma; an empty extra
        // leaves out purchaseState, which the screen reports as unknown status.
        return new Purchase("{\"productId\":\"" + PRO + "\",\"purchaseToken\":\"token-1\"" + extra + "}", "c2lnbmF0dXJl");
    }

    private static BillingResult result(int code, String message) {
        // Only the response code and debug message are set; the screen's error toast appends the
        // message, giving for example "Error Service unavailable".
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    /** The app's start settles, then the screen opens and its billing answers arrive. */
    private static ProVersionActivity open() {
        // The application's startup leaves its billing connection pending on the main looper;
        // idling here runs it before the screen exists.
        ShadowLooper.idleMainLooper();
        ProVersionActivity activity = Robolectric.buildActivity(ProVersionActivity.class).setup().get();
        // This second idle delivers the screen's own connection and owned-purchases answers.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Returns the text of the latest toast shown during action, or null when none was shown.
     */
    private static String toastAfter(Runnable action) {
        // The reset is what lets a null result mean that no toast appeared.
        ShadowToast.reset();
        action.run();
        // Toasts posted from billing callbacks only appear after the looper idles.
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void opensWithToolbarConnectsAndQueriesOwnedPurchasesAndBackArrowCloses() {
        // Only the startup work is idled, so the flag set on the next line is still true when the
        // screen's query answer is delivered.
        ShadowLooper.idleMainLooper();
        ClockWidgetSettings.setPurchased(true);
        ProVersionActivity activity = Robolectric.buildActivity(ProVersionActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.activity_premium_version_toolbar);
        assertEquals("Pro Version", activity.getSupportActionBar().getTitle());
        assertEquals("Pro Version", toolbar.getTitle());
        // The client is already ready straight after setup, before any further idle.
        assertTrue(activity.billingClient.isReady());

        // The owned purchases query answers unpaid, so the stored flag follows it.
        ShadowLooper.idleMainLooper();
        assertFalse(ClockWidgetSettings.isPurchased());

        // The navigation arrow is the toolbar's ImageButton child; clicking it has to finish the
        // activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void getPremiumQueriesAndLaunchesFlowConnectingFirstUnlessOfflineOrPro() {
        ProVersionActivity activity = open();
        View getPremium = activity.findViewById(R.id.activity_premium_version_tv_get_premium);

        // Product queried and flow launched; the stand-in's flow ends as cancelled.
        assertEquals("Purchase Canceled", toastAfter(getPremium::performClick));

        // After the connection is ended, a click has to create and connect a new client before
        // querying, as the assertNotSame and isReady checks show.
        activity.billingClient.endConnection();
        BillingClient closed = activity.billingClient;
        assertEquals("Purchase Canceled", toastAfter(getPremium::performClick));
        assertNotSame(closed, activity.billingClient);
        assertTrue(activity.billingClient.isReady());

        // With the flag true, the button shows the already-pro toast instead of running the flow
        // that ended as cancelled.
        ClockWidgetSettings.setPurchased(true);
        assertEquals("You are already using Pro Version.", toastAfter(getPremium::performClick));

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The flag is still true from the step before, yet "No Internet" wins, so connectivity is
        // checked before the pro flag.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals("No Internet", toastAfter(getPremium::performClick));
    }

    @Test
    public void alreadyOwnedProductIsLookedUpAndRefusedWithoutLicenceKey() throws Exception {
        ProVersionActivity activity = open();
        BillingClient.addOwnedPurchaseForTest(purchase(",\"purchaseState\":0"));
        // ITEM_ALREADY_OWNED -> owned purchases looked up -> signature check, which has no key.
        String toast = toastAfter(activity.findViewById(R.id.activity_premium_version_tv_get_premium)::performClick);
        assertEquals("Error : Invalid Purchase", toast);
        // The refused signature leaves the flag false.
        assertFalse(ClockWidgetSettings.isPurchased());
    }

    @Test
    public void purchaseResultResponseCodes() {
        ProVersionActivity activity = open();
        // Code 1 is USER_CANCELED and 2 is SERVICE_UNAVAILABLE in
        // BillingClient.BillingResponseCode; only the error branch appends the debug message.
        assertEquals("Purchase Canceled", toastAfter(() -> activity.onPurchasesUpdated(result(1, "cancelled"), null)));
        assertEquals("Error Service unavailable", toastAfter(() -> activity.onPurchasesUpdated(result(2, "Service unavailable"), null)));
        // OK without a purchase list falls to the error branch.
        assertEquals("Error ", toastAfter(() -> activity.onPurchasesUpdated(result(0, ""), null)));
    }

    @Test
    public void purchaseStates() throws Exception {
        ProVersionActivity activity = open();
        List<Purchase> pending = Collections.singletonList(purchase(",\"purchaseState\":4"));
        assertEquals("Purchase is Pending. Please complete Transaction",
                toastAfter(() -> activity.onPurchasesUpdated(result(0, ""), new ArrayList<>(pending))));

        // The flag is set true first so that the unknown-state branch can be seen to clear it.
        ClockWidgetSettings.setPurchased(true);
        List<Purchase> unspecified = Collections.singletonList(purchase(""));
        assertEquals("Purchase Status Unknown",
                toastAfter(() -> activity.onPurchasesUpdated(result(0, ""), new ArrayList<>(unspecified))));
        assertFalse(ClockWidgetSettings.isPurchased());

        // A purchase of another product is not handled.
        List<Purchase> other = Collections.singletonList(new Purchase("{\"productId\":\"other\",\"purchaseState\":4}", "c2ln"));
        // The expected toast is null: the purchase is skipped for its product id, even though its
        // state is pending.
        assertEquals(null, toastAfter(() -> activity.onPurchasesUpdated(result(0, ""), new ArrayList<>(other))));
    }

    @Test
    public void invalidSignatureIsRefusedAndNotAcknowledged() throws Exception {
        ProVersionActivity activity = open();
        Purchase unacknowledged = purchase(",\"purchaseState\":0,\"acknowledged\":false");
        BillingClient.addOwnedPurchaseForTest(unacknowledged);
        assertEquals("Error : Invalid Purchase",
                toastAfter(() -> activity.onPurchasesUpdated(result(0, ""), new ArrayList<>(Collections.singletonList(unacknowledged)))));
        // The purchase is owned and in the purchased state, yet the refused signature leaves the
        // flag false.
        assertFalse(ClockWidgetSettings.isPurchased());

        // A signature made with a key of the test's own is refused, as are missing ones.
        String json = unacknowledged.getOriginalJson();
        // A fresh 2048-bit RSA pair signs the exact JSON with SHA1withRSA and is Base64 encoded,
        // so the signature is well formed and only the key is foreign.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(json.getBytes());
        String foreignSignature = Base64.encodeToString(signer.sign(), Base64.DEFAULT);
        assertFalse(SecurityUtil.verifyPurchase(json, foreignSignature));
        assertFalse(SecurityUtil.verifyPurchase(json, ""));
        // Empty signed data is refused as well, even with a well-formed signature.
        assertFalse(SecurityUtil.verifyPurchase("", foreignSignature));
    }

    @Test
    public void applicationStartSetsProFlagFromOwnedPurchases() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The start's connection is still pending on the main looper when the test begins.
        BillingClient.addOwnedPurchaseForTest(purchase(",\"purchaseState\":0"));
        // Idling runs the startup connection and owned-purchases query, which finds the purchased
        // entry and sets the flag.
        ShadowLooper.idleMainLooper();
        assertTrue(ClockWidgetSettings.isPurchased());

        BillingClient.clearOwnedPurchasesForTest();
        BillingClient.addOwnedPurchaseForTest(purchase(",\"purchaseState\":4"));
        // Calling onCreate again repeats the startup query; a purchase in pending state 4 must
        // clear the flag rather than leave it true from before.
        app.onCreate();
        ShadowLooper.idleMainLooper();
        assertFalse(ClockWidgetSettings.isPurchased());
    }
}
