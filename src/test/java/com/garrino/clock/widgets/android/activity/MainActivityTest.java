/*
 * Drives the main screen under Robolectric through whole user journeys. Each test builds
 * MainActivity, drains the main looper so posted work (consent, ad loads, Glide requests, delayed
 * dialogs) runs, then taps cells, buttons or dialogs and checks which activity was started and
 * with which extras. Most tests share the helpers start, cell and assertOpened. Static test
 * switches on the ad, consent and billing classes let a test force no-fill, failed shows, withheld
 * consent or an owned pro purchase before starting. Shared preferences persist across starts
 * within one test, which the user-guide and rating tests rely on.
 */
package com.garrino.clock.widgets.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.LinearGradient;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.garrino.clock.widgets.android.MyApplication;
import com.garrino.clock.widgets.android.free.R;
import com.garrino.clock.widgets.android.receivers.OnWidgetClickReceiver;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

import app.ads.AppOpenAdManager;
import decoration.GridDividerItemDecoration;

/** Each use of the main screen, run from the app's start (MyApplication, then MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Milliseconds in one day, used to backdate app_first_launch_time in the rating-threshold
     * test.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * The application Robolectric created for this test; it is cast to MyApplication wherever its
     * appOpenAdManager is inspected.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs after every test because the switches below are static and would otherwise carry a
     * forced failure, withheld consent or owned purchase into the next test in the same process.
     */
    @After
    public void resetStandIns() {
        InterstitialAd.failLoadsForTest(null);
        InterstitialAd.failShowsForTest(null);
        UserMessagingPlatform.withholdConsentForTest(false);
        BillingClient.clearOwnedPurchasesForTest();
    }

    /**
     * Runs every task already queued on the paused main looper; without it, work the activity
     * posts in onCreate or in a click handler would not have run when the assertions follow.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, and the
     * idle afterwards lets callbacks posted during those steps finish before a test reads
     * adsStarted or adHelper.
     */
    private MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private MainActivity start() {
        // A plain launcher intent, so the activity takes its normal start path rather than the
        // widget-tap path that the on_click_widget extra selects.
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()));
    }

    /**
     * The default preferences file, which holds the launch counter, first-launch time and
     * do_not_show_again flag that the rating prompt reads.
     */
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    /** The grid cell of a style, scrolled into view. */
    private static View cell(MainActivity activity, int position) {
        // RecyclerView only binds holders for laid-out positions, so without the scroll and the
        // idle that runs the layout pass, findViewHolderForAdapterPosition would return null for a
        // far row such as 45.
        RecyclerView grid = activity.getRecyclerView();
        grid.scrollToPosition(position);
        idle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertOpened(Activity activity, Class<?> screen, int widgetId, boolean free, boolean digital) {
        // Pops the oldest activity started for result, so each call checks exactly one tap; a
        // second tap must have started its own activity.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        // Every style tap is expected to use request code 3008.
        assertEquals(3008, started.requestCode);
        // Each extra is read with the opposite of the expected value as its default, so a missing
        // extra fails the check instead of passing by default.
        assertEquals(widgetId, started.intent.getIntExtra("WIDGET_ID", -1));
        assertEquals(free, started.intent.getBooleanExtra("IS_FREE_WIDGET", !free));
        assertEquals(digital, started.intent.getBooleanExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", !digital));
    }

    @Test
    public void gridListsTheStylesWithDividersPremiumBadgesAndGradientTitle() {
        MainActivity activity = start();
        RecyclerView grid = activity.getRecyclerView();
        // 54 styles in all. With the group starts at 0, 18, 30 and 45, the groups hold 18 free
        // digital, 12 paid digital, 15 free analog and 9 pro analog styles.
        assertEquals(54, grid.getAdapter().getItemCount());
        assertTrue(grid.getItemDecorationAt(0) instanceof GridDividerItemDecoration);
        // Free digital 1001, paid digital 2001, free analog 3001, pro analog 4001.
        int[] positions = {0, 18, 30, 45};
        // Only the paid and pro samples show the premium label.
        int[] badges = {View.GONE, View.VISIBLE, View.GONE, View.VISIBLE};
        for (int i = 0; i < positions.length; i++) {
            View cell = cell(activity, positions[i]);
            assertEquals(badges[i], cell.findViewById(R.id.item_widget_clock_style_selection_tv_premium).getVisibility());
            assertNotNull(((ImageView) cell.findViewById(R.id.item_widget_clock_style_selection_iv_image)).getDrawable());
            // Positive right and bottom insets show that the divider decoration actually reserves
            // space around each cell, not merely that it is attached.
            assertTrue(grid.getLayoutManager().getRightDecorationWidth(cell) > 0);
            assertTrue(grid.getLayoutManager().getBottomDecorationHeight(cell) > 0);
        }
        assertTrue(activity.getTitleView().getPaint().getShader() instanceof LinearGradient);
    }

    @Test
    public void tapOpensCustomizationWhenNoAdIsReady() {
        // A forced no-fill load leaves adHelper null, so taps skip the ads dialog and open the
        // customization screen directly.
        InterstitialAd.failLoadsForTest(new LoadAdError("No fill."));
        MainActivity activity = start();
        assertNull(activity.adHelper);
        cell(activity, 0).performClick();
        assertOpened(activity, DigitalCustomizationActivity.class, 1001, true, true);
        cell(activity, 30).performClick();
        assertOpened(activity, AnalogCustomizationActivity.class, 3001, true, false);
        // A holder with no position (detached, or its item being removed) ignores the tap.
        RecyclerView grid = activity.getRecyclerView();
        // A holder made straight from the adapter was never bound or attached, so its adapter
        // position is NO_POSITION and its click must start nothing.
        grid.getAdapter().createViewHolder(grid, 0).itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void tapShowsTheAdsDialogThenTheInterstitialThenCustomizationOnce() {
        MainActivity activity = start();
        // The user guide dialog opens on the first start, so it is kept to tell it apart from the
        // ads dialog that the tap opens.
        Dialog guide = ShadowDialog.getLatestDialog();
        cell(activity, 18).performClick();
        Dialog adsDialog = ShadowDialog.getLatestDialog();
        assertTrue(adsDialog != guide && adsDialog.isShowing());
        assertEquals(app.getString(R.string.feedback_showing_ads),
                ((TextView) adsDialog.findViewById(R.id.textView_message)).getText().toString());
        // Glide has taken the loading image's request.
        assertNotNull(adsDialog.findViewById(R.id.progress_image).getTag(R.id.glide_custom_view_target_tag));
        // Nothing starts while the ads dialog is up; the customization screen waits for the
        // interstitial.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // One second of looper time runs the delayed step. The ads dialog closes, isFlagSet
        // records that an interstitial was shown, and the pending paid digital style 2001 opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(adsDialog.isShowing());
        assertTrue(activity.isFlagSet);
        assertOpened(activity, DigitalCustomizationActivity.class, 2001, false, true);

        // An interstitial was shown already: the next tap opens the screen at once.
        cell(activity, 45).performClick();
        assertOpened(activity, AnalogCustomizationActivity.class, 4001, false, false);
    }

    @Test
    public void interstitialFailingToShowStillOpensTheTappedStyle() {
        // With the show forced to fail, isFlagSet stays false yet tapped style 3002 still opens,
        // so the failure path must carry the pending tap through as well.
        InterstitialAd.failShowsForTest(new AdError("Ad was not ready."));
        MainActivity activity = start();
        cell(activity, 31).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(activity.isFlagSet);
        assertOpened(activity, AnalogCustomizationActivity.class, 3002, true, false);
    }

    @Test
    public void proUserGetsNoConsentNorAdsAndOpensStylesAtOnce() throws Exception {
        // An owned purchase of the pro product with purchaseState 0; the idle that follows lets
        // the billing result reach the app before MainActivity is built.
        BillingClient.addOwnedPurchaseForTest(new Purchase(
                "{\"productId\":\"" + MyApplication.PRO_PRODUCT_ID + "\",\"purchaseState\":0}", "sig"));
        idle();
        MainActivity activity = start();
        // For a pro user, ads never start, no app-open ad is loaded, and paid style 2002 opens on
        // the tap itself.
        assertFalse(activity.getAdsStarted().get());
        assertNull(activity.adHelper);
        assertNull(((MyApplication) app).appOpenAdManager.ad);
        cell(activity, 19).performClick();
        assertOpened(activity, DigitalCustomizationActivity.class, 2002, false, true);
    }

    @Test
    public void freeUserGathersConsentStartsAdsOnceAndLoadsTheAds() {
        MainActivity activity = start();
        // Consent is granted by default, so ads start, the app-open ad is loaded and an
        // interstitial helper exists.
        assertTrue(activity.getAdsStarted().get());
        assertNotNull(((MyApplication) app).appOpenAdManager.ad);
        assertNotNull(activity.adHelper);
        // A second call (consent answering again) starts nothing more.
        ((MyApplication) app).appOpenAdManager.ad = null;
        activity.initializeMobileAds();
        assertNull(((MyApplication) app).appOpenAdManager.ad);
    }

    @Test
    public void freeUserWithoutConsentGetsNoAdsAndOpensStylesAtOnce() {
        // Consent withheld: ads never start, adHelper stays null and a paid style opens directly.
        UserMessagingPlatform.withholdConsentForTest(true);
        MainActivity activity = start();
        assertFalse(activity.getAdsStarted().get());
        assertNull(activity.adHelper);
        cell(activity, 18).performClick();
        assertOpened(activity, DigitalCustomizationActivity.class, 2001, false, true);
    }

    /**
     * Counts how often the app logged that an app-open ad went full screen; ShadowLog keeps
     * entries for the whole test, so counts accumulate across steps.
     */
    private static long appOpenAdsShown() {
        return ShadowLog.getLogsForTag("MyApplication").stream()
                .filter(item -> item.msg.equals("onAdShowedFullScreenContent.")).count();
    }

    @Test
    public void appOpenAdShowsOnStartAndOnEachReturnToTheForegroundThenTheNextLoads() {
        // Kept as a controller so the test can drive pause, stop, restart and resume itself.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        idle();
        AppOpenAdManager manager = ((MyApplication) app).appOpenAdManager;
        // The first start shows one app-open ad, the manager already holds the next loaded ad, and
        // isShowing has dropped back to false.
        assertEquals(1, appOpenAdsShown());
        AppOpenAd next = manager.ad;
        assertNotNull(next);
        assertFalse(manager.isShowing);

        // Moving to another of the app's screens is no return to the foreground; leaving the app
        // and coming back is.
        ActivityController<ProVersionActivity> pro = Robolectric.buildActivity(ProVersionActivity.class).setup();
        // Main stops while ProVersionActivity is still started, so the app never leaves the
        // foreground and the count stays at 1.
        main.pause().stop();
        assertEquals(1, appOpenAdsShown());
        // Stopping the last started screen sends the app to the background, so restarting main
        // shows the preloaded ad and a different ad object is loaded after it.
        pro.pause().stop();
        main.restart().resume();
        assertEquals(2, appOpenAdsShown());
        assertNotNull(manager.ad);
        assertNotSame(next, manager.ad);
    }

    @Test
    public void wallpaperButtonOpensTheWallpapersPageAndClosesItsDialog() {
        MainActivity activity = start();
        // The wallpaper dialog's button reuses the id dialog_reset_tv_reset_all; clicking it must
        // start a VIEW intent for the wallpapers page and dismiss the dialog.
        activity.getWallpaperLayout().performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_reset_tv_reset_all).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://unsplash.com/collections/H5L_D-VRbSI/clockwallpaper", browser.getDataString());
        assertFalse(dialog.isShowing());
    }

    /**
     * Opens the rating dialog, sets the stars and presses its rate button, the same three steps a
     * user takes.
     */
    private static void rate(MainActivity activity, float stars) {
        activity.getRateUsLayout().performClick();
        ((RatingBar) activity.rateUsDialog.findViewById(R.id.dialog_rate_us_rating_bar)).setRating(stars);
        activity.rateUsDialog.findViewById(R.id.dialog_rate_us_tv_rateus).performClick();
    }

    /**
     * Registers an app that answers VIEW for the given URI. While checkActivities is on,
     * startActivity succeeds for a registered URI and throws for any other.
     */
    private void answer(String uri, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void rateUsSplitsAtFourStarsBetweenStoreAndFeedback() {
        MainActivity activity = start();
        String market = "market://details?id=com.garrino.clock.widgets.android.free";
        String web = "http://play.google.com/store/apps/details?id=com.garrino.clock.widgets.android.free";
        shadowOf(app).checkActivities(true);
        // No store app answers: 4 stars open the web listing.
        answer(web, "browser");
        // Exactly 4 stars counts as a good rating and goes to the store side. No handler for the
        // market URI exists yet, so the web listing opens.
        rate(activity, 4f);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.rateUsDialog.isShowing());
        // A store app answers: the store listing, and the prompt is not offered again.
        answer(market, "store");
        rate(activity, 5f);
        assertEquals(market, shadowOf(activity).getNextStartedActivity().getDataString());
        // The test advances 1.5 seconds of looper time before reading do_not_show_again, so the
        // flag need not be written at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(prefs().getBoolean("do_not_show_again", false));
        // Turned off again so the later e-mail chooser can start without a registered handler.
        shadowOf(app).checkActivities(false);

        // Fewer stars: the feedback dialog, its message in blue, its button starts the e-mail feedback.
        prefs().edit().clear().commit();
        rate(activity, 3f);
        idle();
        assertTrue(prefs().getBoolean("do_not_show_again", false));
        assertFalse(activity.rateUsDialog.isShowing());
        AlertDialog feedback = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(ContextCompat.getColor(app, R.color.colorBlue),
                ((TextView) feedback.findViewById(android.R.id.message)).getCurrentTextColor());
        // The positive button must wrap a SENDTO mailto: intent in a chooser and close the
        // feedback dialog.
        feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertFalse(feedback.isShowing());
    }

    @Test
    public void goPremiumOpensTheProVersionScreen() {
        MainActivity activity = start();
        activity.getGoPremiumLayout().performClick();
        assertEquals(ProVersionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userGuidePlaysOnTheFirstStartOnlyAndOkStopsIt() {
        MainActivity first = start();
        assertTrue(first.userGuideDialog.isShowing());
        VideoView video = first.userGuideDialog.findViewById(R.id.dialog_user_guide_vv);
        ShadowVideoView player = shadowOf(video);
        assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.user_guide, player.getVideoURIString());
        // ShadowVideoView never calls the prepared listener by itself, so the test calls it by
        // hand; it must start playback.
        player.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        first.userGuideDialog.findViewById(R.id.dialog_user_guide_tv_ok).performClick();
        assertFalse(first.userGuideDialog.isShowing());
        assertEquals(ShadowVideoView.STOP, player.getCurrentVideoState());

        // The same preferences carry over, so the second start skips the guide.
        MainActivity later = start();
        assertFalse(later.userGuideDialog.isShowing());
    }

    @Test
    public void backShowsTheRatingPromptOnlyPastTheLaunchAndDayThresholds() {
        // First start: 1 launch of the 3 needed.
        MainActivity activity = start();
        // Dismissing the guide first keeps the check on the back press alone.
        activity.userGuideDialog.dismiss();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // Third launch, but the first was only a day ago (2 days needed).
        prefs().edit().putInt("count_launchs", 2)
                .putLong("app_first_launch_time", System.currentTimeMillis() - DAY).commit();
        activity = start();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // Third launch, the first 2 days ago: back shows the prompt and the screen stays.
        prefs().edit().putInt("count_launchs", 2)
                .putLong("app_first_launch_time", System.currentTimeMillis() - 2 * DAY).commit();
        activity = start();
        activity.onBackPressed();
        assertTrue(activity.rateUsDialog.isShowing());
        assertFalse(activity.isFinishing());

        // Dismissed without a rating: the schedule restarts at 5 launches and 3 days.
        activity.rateUsDialog.cancel();
        // The idle lets the cancel listener write its preferences before they are read.
        idle();
        assertEquals(0, prefs().getInt("count_launchs", -1));
        assertEquals(5, prefs().getInt("is_launches_required", -1));
        assertEquals(3, prefs().getInt("day_required_for_rating", -1));
        // The first-launch time is reset to now, so less than a day has passed.
        assertTrue(System.currentTimeMillis() - prefs().getLong("app_first_launch_time", 0) < DAY);

        // With do_not_show_again set, back finishes even past the thresholds.
        prefs().edit().putInt("count_launchs", 9).putLong("app_first_launch_time", 0)
                .putBoolean("do_not_show_again", true).commit();
        activity = start();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void widgetTapOpensThatStylesCustomizationAtOnce() {
        // Hands the receiver the extras a widget click carries. It must relaunch MainActivity with
        // on_click_widget set, and that launch opens style 4003 with no tap and no ads dialog.
        Intent tap = new Intent(app, OnWidgetClickReceiver.class).putExtra("WIDGET_ID", 4003)
                .putExtra("IS_FREE_WIDGET", false).putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", false);
        new OnWidgetClickReceiver().onReceive(app, tap);
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertTrue(launch.getBooleanExtra("on_click_widget", false));
        MainActivity activity = start(launch);
        assertOpened(activity, AnalogCustomizationActivity.class, 4003, false, false);
    }

    @Test
    public void updateCheckOnResumeLeavesTheScreenUsableWithoutAStore() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        idle();
        MainActivity activity = controller.get();
        // A pause and resume runs the resume-time update check again; with no store present it
        // must neither start anything nor finish the screen.
        controller.pause().resume();
        // A cancelled result on request code 5555 must likewise start nothing and leave the screen
        // open.
        activity.onActivityResult(5555, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // The grid still works afterwards: style 1002 opens once one second of looper time has
        // passed.
        cell(activity, 1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertOpened(activity, DigitalCustomizationActivity.class, 1002, true, true);
    }
}
