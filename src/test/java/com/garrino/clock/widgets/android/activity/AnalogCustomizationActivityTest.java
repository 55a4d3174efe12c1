/*
 * Exercises the analog customization screen with the extras its caller sends: the style number in
 * WIDGET_ID, a free flag for numbers below 4000, and the analog type. Tests read the screen's
 * package-visible views and the shared preference file. They place widgets through the shadow
 * AppWidgetManager and answer permission requests through the shadow activity. Together they cover
 * which styles offer a second hand and how that setting is stored, the wallpaper switch and its
 * permission flow, reset, the on-click dialog, pinning and closing.
 */
package com.garrino.clock.widgets.android.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;

import com.garrino.clock.widgets.android.free.R;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget1;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The analog customization screen, started as MainActivity starts it. */
@RunWith(RobolectricTestRunner.class)
public class AnalogCustomizationActivityTest {
    /**
     * The one permission the screen asks for; each simulated system answer names it in the same
     * array form.
     */
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE"};

    private Context app;
    private AppWidgetManager widgets;

    @Before
    public void settleAppStart() {
        // Robolectric makes a new application for each test, so every test starts with empty
        // preferences and no placed widgets.
        app = RuntimeEnvironment.getApplication();
        // MyApplication's billing query answers on the main looper; let it settle first.
        ShadowLooper.idleMainLooper();
        widgets = AppWidgetManager.getInstance(app);
    }

    private SharedPreferences prefs() {
        // The file the screen writes its settings to; tests seed it and read it directly.
        return app.getSharedPreferences("ClockWidgetPreference", Context.MODE_PRIVATE);
    }

    private AnalogCustomizationActivity start(int styleId) {
        // Styles run in the 3000s for free and the 4000s for pro, so the free flag is styleId <
        // 4000.
        Intent intent = new Intent(app, AnalogCustomizationActivity.class)
                .putExtra("WIDGET_ID", styleId)
                .putExtra("IS_FREE_WIDGET", styleId < 4000)
                .putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", false);
        return Robolectric.buildActivity(AnalogCustomizationActivity.class, intent).setup().get();
    }

    private static String secondHandKey(int styleId) {
        // Example: 3001 gives SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_1 and 4002 gives
        // SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_2; styleId % 1000 is the number within its
        // range.
        return (styleId < 4000 ? "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_" : "SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_")
                + (styleId % 1000);
    }

    private static int previewLayout(AnalogCustomizationActivity screen) {
        // The preview frame must hold exactly one inflated layout, so a swap replaces the old
        // child instead of stacking a new one.
        assertEquals(1, screen.includeFrameView.getChildCount());
        // getSourceLayoutResId reports the layout resource the preview was inflated from, which is
        // how the second-hand variants are told apart.
        return screen.includeFrameView.getChildAt(0).getSourceLayoutResId();
    }

    /** Answers the screen's pending permission request as the system does. */
    private static void answerStoragePermission(AnalogCustomizationActivity screen, int result) {
        // The shadow records a permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS. Taking it from the queue also removes it, so later checks
        // only see newer requests.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, STORAGE)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {result});
        // The result reaches the screen as a permission answer, as the switch and preference
        // checks after each call show.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, answer);
    }

    private static boolean startedProVersion(AnalogCustomizationActivity screen) {
        boolean started = false;
        // Drains every started activity, so later calls only see what came after; |= keeps a match
        // found earlier in the queue.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            started |= next.getComponent() != null
                    && next.getComponent().getClassName().equals(ProVersionActivity.class.getName());
        }
        return started;
    }

    private static void assertPlainBackground(AnalogCustomizationActivity screen) {
        // A plain background means no image drawable, with the extra dark gray colour behind the
        // preview.
        assertNull(screen.wallpaperPreview.getDrawable());
        assertEquals(screen.getColor(R.color.colorExtraDarkGray),
                ((ColorDrawable) screen.wallpaperPreview.getBackground()).getColor());
    }

    @Test
    public void opensForTheStyleAsStored() {
        // Only the paid key for style 2 is set false, so 4002 must open with its second-hand
        // switch off and the wallpaper switch at its default off.
        prefs().edit().putBoolean("SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_2", false).commit();

        AnalogCustomizationActivity screen = start(4002);

        assertEquals("Customization", screen.getSupportActionBar().getTitle());
        assertEquals(R.layout.pro_analog_clock_2, previewLayout(screen));
        assertEquals(View.VISIBLE, screen.secondHandVisibilityLayout.getVisibility());
        assertFalse(screen.secondHandSwitch.isChecked());
        assertFalse(screen.wallpaperSwitch.isChecked());
        assertPlainBackground(screen);
    }

    /** Which styles offer the second hand, and each style's key is written, read back and kept apart. */
    @Test
    public void secondHandRowAndKeyFollowTheStyle() {
        // Sorted, so Arrays.binarySearch can test membership; every other style must hide the
        // second-hand row.
        int[] withSecondHand = {3001, 3003, 3004, 3008, 3010, 3011, 3012, 3013, 3014, 4001, 4002, 4003, 4006, 4009};
        int[] styles = {3001, 3002, 3003, 3004, 3005, 3006, 3007, 3008, 3009, 3010, 3011, 3012, 3013, 3014, 3015,
                4001, 4002, 4003, 4004, 4005, 4006, 4007, 4008, 4009};
        for (int style : styles) {
            boolean offered = Arrays.binarySearch(withSecondHand, style) >= 0;
            AnalogCustomizationActivity screen = start(style);
            assertEquals("row of " + style, offered ? View.VISIBLE : View.GONE,
                    screen.secondHandVisibilityLayout.getVisibility());
            if (!offered) {
                // Called for its check that exactly one preview is inflated, even when the row is
                // hidden.
                previewLayout(screen);
                continue;
            }
            // With no stored key the switch starts on, so the second hand is shown by default.
            assertTrue(screen.secondHandSwitch.isChecked());
            int withSecond = previewLayout(screen);
            screen.secondHandSwitch.performClick();
            int without = previewLayout(screen);
            assertNotEquals("preview of " + style, withSecond, without);
            // The read default is true, so this fails if the click wrote nothing.
            assertFalse(prefs().getBoolean(secondHandKey(style), true));

            // A second screen for the same style must read the stored false and open on the
            // preview without the second hand.
            AnalogCustomizationActivity reopened = start(style);
            assertFalse("reopened " + style, reopened.secondHandSwitch.isChecked());
            assertEquals(without, previewLayout(reopened));
        }
        // Each style wrote only its own key.
        assertEquals(withSecondHand.length, prefs().getAll().keySet().stream()
                .filter(key -> key.startsWith("SECOND_HAND_VISIBILITY_")).count());
    }

    @Test
    public void secondHandSwitchStoresSwapsPreviewAndUpdatesPlacedWidgets() {
        // Places a free widget 1 that shows the second hand, so its layout change can be seen
        // later.
        int placed = shadowOf(widgets).createWidget(ProviderFreeAnalogWidget1.class, R.layout.free_analog_widget_1_with_second);
        AnalogCustomizationActivity screen = start(3001);
        assertEquals(R.layout.free_analog_widget_1_with_second, previewLayout(screen));

        screen.secondHandSwitch.performClick();
        // Widget updates are posted to the main looper; idling applies them before the checks.
        ShadowLooper.idleMainLooper();

        assertFalse(prefs().getBoolean("SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_1", true));
        assertEquals(R.layout.free_analog_widget_1, previewLayout(screen));
        // The placed widget now uses the layout without the second hand, matching the preview.
        assertEquals(R.layout.free_analog_widget_1, shadowOf(widgets).getViewFor(placed).getSourceLayoutResId());
    }

    @Test
    public void wallpaperSwitchAndPermissionResult() {
        AnalogCustomizationActivity screen = start(3001);
        // The screen asks for the storage permission at its start.
        ShadowActivity.PermissionsRequest atStart = shadowOf(screen).getLastRequestedPermission();
        // 1234 is the request code the screen uses for storage, as asserted here and in the
        // digital tests.
        assertEquals(1234, atStart.requestCode);
        assertArrayEquals(STORAGE, atStart.requestedPermissions);
        // The start-up request is answered first, so the switch's own request can be told apart
        // below.
        answerStoragePermission(screen, PackageManager.PERMISSION_DENIED);

        // Turning it on without the permission asks again and stores nothing yet.
        screen.wallpaperSwitch.performClick();
        // A new request object shows that the screen asked again.
        assertNotSame(atStart, shadowOf(screen).getLastRequestedPermission());
        // The switch shows checked while the answer is pending, but should_wallpaper_show is still
        // unwritten, read here with default false.
        assertTrue(screen.wallpaperSwitch.isChecked());
        assertFalse(prefs().getBoolean("should_wallpaper_show", false));

        answerStoragePermission(screen, PackageManager.PERMISSION_DENIED);
        // Denial unchecks the switch and writes false; the read default true proves the key was
        // written.
        assertFalse(screen.wallpaperSwitch.isChecked());
        assertFalse(prefs().getBoolean("should_wallpaper_show", true));
        assertPlainBackground(screen);

        // Granted: the system wallpaper goes to the preview and the setting turns on.
        screen.wallpaperSwitch.performClick();
        // After a grant the switch stays on and the setting is stored as true.
        answerStoragePermission(screen, PackageManager.PERMISSION_GRANTED);
        assertTrue(screen.wallpaperSwitch.isChecked());
        assertTrue(prefs().getBoolean("should_wallpaper_show", false));
    }

    @Test
    public void resetRestoresTheDefaultsAndUpdatesPlacedWidgets() {
        // Both settings hold non-default values, so reset has something to restore.
        prefs().edit().putBoolean("SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_1", false)
                .putBoolean("should_wallpaper_show", true).commit();
        int placed = shadowOf(widgets).createWidget(ProviderFreeAnalogWidget1.class, R.layout.free_analog_widget_1);
        AnalogCustomizationActivity screen = start(3001);

        // Reset asks first; nothing changes until the dialog's reset button is clicked.
        screen.findViewById(R.id.activity_clock_customization_option_reset_all_lly).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_reset_tv_reset_all).performClick();
        // Runs the posted widget update before the checks.
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        assertTrue(screen.secondHandSwitch.isChecked());
        assertTrue(prefs().getBoolean("SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_1", false));
        assertEquals(R.layout.free_analog_widget_1_with_second, previewLayout(screen));
        assertFalse(screen.wallpaperSwitch.isChecked());
        assertFalse(prefs().getBoolean("should_wallpaper_show", true));
        // Reset also reaches the placed widget, which goes back to the layout with the second
        // hand.
        assertEquals(R.layout.free_analog_widget_1_with_second, shadowOf(widgets).getViewFor(placed).getSourceLayoutResId());
    }

    @Test
    public void onClickMethodDialogShowsAndStoresTheChoice() {
        // Stored value 1 shows as the none option in the dialog; choosing the alarm app stores 3.
        prefs().edit().putInt("on_click_widget_saved_method", 1).commit();
        AnalogCustomizationActivity screen = start(3002);

        screen.selectOnClickMethodLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((RadioButton) dialog.findViewById(R.id.radioButton_none)).isChecked());

        dialog.findViewById(R.id.radioButton_alarm_app).performClick();
        assertEquals(3, prefs().getInt("on_click_widget_saved_method", 0));
        // Choosing an option alone stores it and closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void addButtonPinsTheStylesWidget() {
        // Pinning is enabled here; the last pro test shows what happens without it.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        AnalogCustomizationActivity screen = start(3001);

        screen.addAutomaticallyFab.performClick();
        ShadowLooper.idleMainLooper();

        // One id means the pin request was accepted and created one widget for the style's
        // provider.
        assertEquals(1, widgets.getAppWidgetIds(new ComponentName(app, ProviderFreeAnalogWidget1.class)).length);
    }

    /** A pro style needs pro; a launcher that can't pin gets the message. */
    @Test
    public void addButtonForProStylesAndLaunchersThatCannotPin() {
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        AnalogCustomizationActivity unpaid = start(4001);
        unpaid.addAutomaticallyFab.performClick();
        // An unpaid pro style sends the user to ProVersionActivity and pins nothing.
        assertTrue(startedProVersion(unpaid));
        ComponentName pro1 = new ComponentName(app, ProviderProAnalogWidget1.class);
        assertEquals(0, widgets.getAppWidgetIds(pro1).length);

        // is_purchased in the same store counts as pro for a screen started after it.
        prefs().edit().putBoolean("is_purchased", true).commit();
        AnalogCustomizationActivity paid = start(4001);
        paid.addAutomaticallyFab.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(startedProVersion(paid));
        assertEquals(1, widgets.getAppWidgetIds(pro1).length);

        // The launcher now refuses pinning: the toast is the only result, and the widget count
        // stays at 1.
        shadowOf(widgets).setRequestPinAppWidgetSupported(false);
        paid.addAutomaticallyFab.performClick();
        assertEquals(app.getString(R.string.error_widget_pinning_not_supported_by_launcher), ShadowToast.getTextOfLatestToast());
        assertEquals(1, widgets.getAppWidgetIds(pro1).length);
    }

    @Test
    public void backAndToolbarArrowCloseWithResult() {
        AnalogCustomizationActivity byBack = start(3001);
        // Back finishes with RESULT_OK, the same result the toolbar arrow gives below.
        byBack.onBackPressed();
        assertTrue(byBack.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(byBack).getResultCode());

        AnalogCustomizationActivity byArrow = start(4004);
        ViewGroup toolbar = byArrow.toolbar;
        // The toolbar's navigation arrow is its ImageButton child; clicking every such child
        // reaches it without a view id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(byArrow.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(byArrow).getResultCode());
    }
}
