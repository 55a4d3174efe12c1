/*
 * Checks the application's app open ad manager through its package-visible fields. loadAd skips
 * while a load is pending and keeps an ad that is still fresh. An ad expires once four hours have
 * passed since loadTime. The content callback clears isShowing and loads a replacement when an ad
 * is dismissed or fails to show. Both tests use the single manager held by the application, and
 * each load has finished by the time loadAd returns, as the assertions right after it show.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garrino.clock.widgets.android.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/** The application's app open ad manager (the ads stand-in loads an ad at once). */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdManagerTest {
    /**
     * 4 × 60 × 60 × 1000 ms, the age at which isAdAvailable is expected to turn false.
     */
    private static final long FOUR_HOURS = 14400000L;

    private static AppOpenAdManager manager() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).appOpenAdManager;
    }

    @Test
    public void loadsOneAdAtATimeAndKeepsItFourHours() {
        AppOpenAdManager manager = manager();
        Activity activity = Robolectric.setupActivity(Activity.class);

        // With a load marked as pending, loadAd must not start another, so no ad appears.
        manager.isLoading = true;
        manager.loadAd(activity);
        assertNull(manager.ad);

        manager.isLoading = false;
        manager.loadAd(activity);
        AppOpenAd first = manager.ad;
        assertNotNull(first);
        assertFalse(manager.isLoading);
        // A second call while a fresh ad is held keeps the same instance.
        manager.loadAd(activity);
        assertSame(first, manager.ad);

        // One minute short of four hours still counts as available, but exactly four hours does
        // not, so the limit is exclusive.
        manager.loadTime = new Date().getTime() - FOUR_HOURS + 60000L;
        assertTrue(manager.isAdAvailable());
        manager.loadTime = new Date().getTime() - FOUR_HOURS;
        assertFalse(manager.isAdAvailable());
        // Once the held ad has expired, loadAd replaces it with a new instance.
        manager.loadAd(activity);
        assertNotSame(first, manager.ad);
        assertTrue(manager.isAdAvailable());
    }

    @Test
    public void dismissalOrFailedShowLoadsTheNextAd() {
        AppOpenAdManager manager = manager();
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The Runnable does nothing here; only the manager's fields are checked after each
        // callback.
        AppOpenContentCallback callback = new AppOpenContentCallback(manager, () -> { }, activity);

        manager.loadAd(activity);
        AppOpenAd shown = manager.ad;
        // Marks an ad as on screen, so the callback's reset of isShowing can be seen.
        manager.isShowing = true;
        callback.onAdDismissedFullScreenContent();
        assertFalse(manager.isShowing);
        assertNotNull(manager.ad);
        assertNotSame(shown, manager.ad);

        shown = manager.ad;
        manager.isShowing = true;
        // The failure path must act like dismissal: it clears the flag and loads a fresh ad.
        callback.onAdFailedToShowFullScreenContent(new AdError("Ad failed to show."));
        assertFalse(manager.isShowing);
        assertNotNull(manager.ad);
        assertNotSame(shown, manager.ad);
    }
}
