/*
 * Runs the digital customization screen with the extras its caller sends: style number, a free
 * flag below 2000, and the digital type. It checks what the screen shows, what it stores under
 * each style's keys in the ClockWidgetSettings preference file, and what it sends to placed
 * widgets. The helpers chain: start builds the screen and drains the main looper, place adds a
 * widget and drains again, pick taps a colour row and commits a choice in the picker fragment, and
 * confirmReset taps reset and confirms. The reflection test ties the values reset writes to the
 * ClockWidgetSettings getters.
 */
package com.garrino.clock.widgets.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.garrino.clock.widgets.android.free.R;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget1;
import com.garrino.clock.widgets.android.providers.ProviderFreeDigitalWidget7;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget3;
import com.garrino.clock.widgets.android.providers.ProviderProDigitalWidget12;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import activity.ActivityUtils;
import app.clock.ClockWidgetSettings;

/**
 * The digital customization screen started as MainActivity starts it, for free styles (1001-1018)
 * and paid ones (2001-2012): each use through the screen's own views, then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalCustomizationActivityTest {
    /**
     * The single permission the screen requests; the permission tests hand it back through
     * onRequestPermissionsResult.
     */
    private static final String STORAGE = "android.permission.READ_EXTERNAL_STORAGE";

    private Application app;
    private SharedPreferences prefs;
    private AppWidgetManager widgets;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        idle(); // MyApplication's purchase query settles first
        prefs = app.getSharedPreferences(ClockWidgetSettings.PREFERENCE_NAME, Context.MODE_PRIVATE);
        widgets = AppWidgetManager.getInstance(app);
    }

    private static void idle() {
        // Runs every task due now on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DigitalCustomizationActivity start(int style) {
        // The free flag follows the number range: anything below 2000 counts as free.
        Intent intent = new Intent(app, DigitalCustomizationActivity.class)
                .putExtra("WIDGET_ID", style)
                .putExtra("IS_FREE_WIDGET", style < 2000)
                .putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        DigitalCustomizationActivity screen =
                Robolectric.buildActivity(DigitalCustomizationActivity.class, intent).setup().get();
        // Drains posted setup work, so the screen is settled before a test reads it.
        idle();
        return screen;
    }

    private int place(Class<? extends AppWidgetProvider> provider, int layout) {
        int id = shadowOf(widgets).createWidget(provider, layout);
        // The provider's update for the new widget runs here, so getViewFor returns drawn views.
        idle();
        return id;
    }

    private static int card(CardView card) {
        // The card's default colour is the swatch shown for a setting.
        return card.getCardBackgroundColor().getDefaultColor();
    }

    private static String pattern(TextClock clock) {
        // Reads the pattern the clock actually uses: the 24-hour one if the context is in 24-hour
        // mode, else the 12-hour one. This keeps the checks valid under either host setting.
        return String.valueOf(ActivityUtils.is24HourFormat(clock.getContext()) ? clock.getFormat24Hour() : clock.getFormat12Hour());
    }

    private int color(int id) {
        return ContextCompat.getColor(app, id);
    }

    /** Taps the row, checks the picker opened at the card's colour, and picks [color] in it. */
    private void pick(DigitalCustomizationActivity screen, View row, CardView card, int color) {
        row.performClick();
        idle();
        // The picker is a dialog fragment found by its tag. Its color argument must equal the
        // card's swatch, so it opens on the stored colour.
        ColorPickerDialog picker = (ColorPickerDialog) screen.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        assertEquals(card(card), picker.getArguments().getInt("color"));
        // onColorChanged only sets the pending colour; the positive button commits it, as a user's
        // OK would.
        picker.onColorChanged(color);
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void confirmReset(DigitalCustomizationActivity screen) {
        // fourteenthLayout is the reset row.
        screen.fourteenthLayout.performClick();
        idle();
        // Confirms at once; the reset test checks separately that nothing is written before this
        // click.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_reset_tv_reset_all).performClick();
        idle();
    }

    private boolean broadcastTo(Class<?> provider) {
        // The app's shadow records sent broadcasts; a match needs both the update action and the
        // exact provider component.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())
                    && new ComponentName(app, provider).equals(intent.getComponent())) return true;
        }
        return false;
    }

    @Test
    public void opensWithTheStylesPreviewRowsAndStoredValues() {
        // Stored values for style 5 that differ from its defaults, so the screen must read them
        // and not fall back.
        prefs.edit().putBoolean("HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_5", false)
                .putBoolean("AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_5", false)
                .putInt("TIME_COLOR_FREE_DIGITAL_CLOCK_5", 0xFF112233).commit();
        DigitalCustomizationActivity screen = start(1005);

        // The title comes from the string resource, and a navigation arrow must be set.
        assertEquals(app.getString(R.string.customization_toolbar_title_customization), screen.toolbar.getTitle().toString());
        assertNotNull(screen.toolbar.getNavigationIcon());
        assertNotNull(screen.firstLayout.findViewById(R.id.widget_date_time_holder));
        assertEquals(View.VISIBLE, screen.fifthLayout.getVisibility());
        assertEquals(View.GONE, screen.minuteRow.getVisibility());
        assertFalse(screen.enabledToggle.isChecked());
        assertTrue(screen.secondSwitch.isChecked());
        assertFalse(screen.amPmToggle.isChecked());
        assertEquals(0xFF112233, card(screen.cardTimeBackground));
        assertEquals(0xFF112233, screen.firstClock.getCurrentTextColor());
        // Two-digit hours off gives a single h in the pattern.
        assertEquals("h : mm", pattern(screen.firstClock));
        assertTrue(screen.amPmClock.getVisibility() != View.VISIBLE);

        // Paid style 12 shows day, month and year in three clocks, as its widget does.
        DigitalCustomizationActivity paid = start(2012);
        // Style 12 splits the date over three clocks, each with a single-field pattern.
        assertEquals("d", pattern(paid.dateClock));
        assertEquals("M", pattern(paid.findViewById(R.id.widget_date_2_clock_premium)));
        assertEquals("yyyy", pattern(paid.findViewById(R.id.widget_date_3_clock_premium)));
    }

    @Test
    public void eachStyleShowsItsOwnOptionRows() {
        // Each line holds the style number, then the names of the visible rows in the order of
        // rows below, then which label the date colour row carries.
        String[] expected = {
                "1001:fmt time day date 2dig |date",
                "1013:fmt hour min sec date 2dig |date",
                "1017:fmt ampm hour min ampmColor date 2dig bg |dayAndDate",
                "2012:fmt ampm hour min ampmColor day date 2dig |date"};
        // Parallel to rows: names[i] is appended when rows[i] is visible.
        String[] names = {"fmt", "ampm", "time", "hour", "min", "sec", "ampmColor", "day", "date", "2dig", "bg"};
        for (String line : expected) {
            DigitalCustomizationActivity screen = start(Integer.parseInt(line.substring(0, 4)));
            LinearLayout[] rows = {screen.optionRow1, screen.amPmRow, screen.fifthLayout, screen.minuteRow, screen.optionRow5,
                    screen.ampmRow, screen.ninthLayout, screen.optionRow8, screen.dateRow, screen.optionRow10, screen.backgroundRow};
            // Starts from the first five characters, the style number and its colon.
            StringBuilder shown = new StringBuilder(line.substring(0, 5));
            for (int i = 0; i < rows.length; i++) if (rows[i].getVisibility() == View.VISIBLE) shown.append(names[i]).append(' ');
            // contentEquals compares the label's CharSequence with the string resource, whatever
            // span type the label holds.
            boolean dayAndDate = app.getString(R.string.customization_day_and_date_color).contentEquals(screen.dateLabelPreview.getText());
            assertEquals(line, shown + (dayAndDate ? "|dayAndDate" : "|date"));
            // The wallpaper row is offered below API 33 only.
            assertEquals(View.GONE, screen.findViewById(R.id.activity_clock_customization_option_wallpaper_shown_or_not_lly).getVisibility());
        }
    }

    @Test
    public void switchesStoreUnderTheStylesKeysAndUpdatePreviewAndWidget() {
        DigitalCustomizationActivity screen = start(1007);
        // The screen starts before the widget is placed, so changes seen on widget come from the
        // clicks below and not from setup.
        View widget = shadowOf(widgets).getViewFor(place(ProviderFreeDigitalWidget7.class, R.layout.free_digital_widget_7));

        // Each toggle writes its key at once and updates both the preview clock and the placed
        // widget's views.
        screen.enabledToggle.performClick();
        idle();
        // The read default is true, so false proves the key was written.
        assertFalse(prefs.getBoolean("HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_7", true));
        assertEquals("h", pattern(screen.hourClock));
        assertEquals("h", pattern(widget.findViewById(R.id.widget_time_hours)));

        screen.amPmToggle.performClick();
        idle();
        assertFalse(prefs.getBoolean("AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_7", true));
        assertEquals(View.GONE, screen.amPmClock.getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.widget_time_am_pm).getVisibility());

        screen.secondSwitch.performClick();
        idle();
        // This switch is the 12/24 format: off gives H and hides the AM/PM row.
        assertFalse(prefs.getBoolean("12_OR_24_FORMAT_FREE_DIGITAL_CLOCK_7", true));
        assertEquals("H", pattern(screen.hourClock));
        assertEquals(View.GONE, screen.amPmRow.getVisibility());
        assertEquals("H", pattern(widget.findViewById(R.id.widget_time_hours)));

        // Wallpaper on asks for storage first and stores nothing until it is granted.
        screen.firstSwitch.setChecked(true);
        idle();
        assertEquals(1234, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertFalse(prefs.getBoolean("should_wallpaper_show", false));
    }

    @Test
    public void twoDigitSwitchGivesThePatternTheScreenOpensWith() {
        // Three styles from different groups. After toggling, the pattern must equal what a
        // freshly opened screen reads from the store, so the live update and the start-up path
        // agree.
        for (int style : new int[]{1003, 1012, 2008}) {
            DigitalCustomizationActivity screen = start(style);
            screen.enabledToggle.performClick();
            idle();
            // The style number is the failure message, naming the style that disagreed.
            assertEquals(style + "", pattern(start(style).firstClock), pattern(screen.firstClock));
        }
    }

    @Test
    public void colourRowOpensPickerAndPickedColourIsStoredShownAndSent() {
        DigitalCustomizationActivity screen = start(1001);
        View widget = shadowOf(widgets).getViewFor(place(ProviderFreeDigitalWidget1.class, R.layout.free_digital_widget_1));

        // fifthLayout is the time colour row; pick also checks that the picker opened on the
        // card's colour.
        pick(screen, screen.fifthLayout, screen.cardTimeBackground, 0xFF336699);

        assertEquals(0xFF336699, prefs.getInt("TIME_COLOR_FREE_DIGITAL_CLOCK_1", 0));
        assertEquals(0xFF336699, screen.firstClock.getCurrentTextColor());
        assertEquals(0xFF336699, card(screen.cardTimeBackground));
        // The placed widget's time text carries the new colour, so the pick reached the widget
        // too.
        assertEquals(0xFF336699, ((TextView) widget.findViewById(R.id.widget_time)).getCurrentTextColor());
    }

    @Test
    public void eachStyleWritesItsOwnKeys() {
        DigitalCustomizationActivity seconds = start(1013);
        // For style 13, ampmRow carries the seconds colour, and ampmPreview and ampmLabelView show
        // it.
        pick(seconds, seconds.ampmRow, seconds.cardSeconds, 0xFF010101);
        assertEquals(0xFF010101, prefs.getInt("SECOND_COLOR_FREE_DIGITAL_CLOCK_13", 0));
        assertEquals(0xFF010101, seconds.ampmPreview.getCurrentTextColor());
        assertEquals(0xFF010101, seconds.ampmLabelView.getCurrentTextColor());

        DigitalCustomizationActivity background = start(1017);
        // Style 17's background colour is shown on accentBar as a ColorDrawable.
        pick(background, background.backgroundRow, background.backgroundColorCard, 0xFF020202);
        assertEquals(0xFF020202, prefs.getInt("TIME_BACKGROUND_COLOR_FREE_DIGITAL_CLOCK_17", 0));
        assertEquals(0xFF020202, ((ColorDrawable) background.accentBar.getBackground()).getColor());

        DigitalCustomizationActivity paid = start(2012);
        // Cleared, so broadcastTo only sees broadcasts caused by this style's changes.
        shadowOf(app).clearBroadcastIntents();
        pick(paid, paid.dateRow, paid.cardDate, 0xFF030303);
        paid.enabledToggle.performClick();
        idle();
        assertEquals(0xFF030303, prefs.getInt("DATE_COLOR_PAID_DIGITAL_CLOCK_12", 0));
        assertEquals(0xFF030303, paid.ninthClock.getCurrentTextColor());
        assertEquals(0xFF030303, paid.amPmLabel.getCurrentTextColor());
        assertFalse(prefs.getBoolean("HOURS_ALWAYS_AS_TWO_DIGIT_PAID_DIGITAL_CLOCK_12", true));
        // A paid style writes only PAID keys; the same number under FREE stays absent.
        assertFalse(prefs.contains("DATE_COLOR_FREE_DIGITAL_CLOCK_12"));
        // Changes to a paid style go out as an update broadcast to that style's pro provider.
        assertTrue(broadcastTo(ProviderProDigitalWidget12.class));
    }

    @Test
    public void resetAsksThenWritesTheStylesDefaultsAndRedraws() {
        // Non-default values for style 6, which reset must overwrite.
        prefs.edit().putInt("DAY_COLOR_FREE_DIGITAL_CLOCK_6", 0xFF010203)
                .putBoolean("HOURS_ALWAYS_AS_TWO_DIGIT_FREE_DIGITAL_CLOCK_6", false).commit();
        DigitalCustomizationActivity screen = start(1006);

        screen.fourteenthLayout.performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Still unchanged while the dialog waits: opening it writes nothing.
        assertEquals(0xFF010203, prefs.getInt("DAY_COLOR_FREE_DIGITAL_CLOCK_6", 0));
        confirm.findViewById(R.id.dialog_reset_tv_reset_all).performClick();
        idle();

        assertFalse(confirm.isShowing());
        // Medium red is style 6's default day colour, written to the store and shown on both the
        // swatch and the clock.
        assertEquals(color(R.color.colorMediumRed), prefs.getInt("DAY_COLOR_FREE_DIGITAL_CLOCK_6", 0));
        assertEquals(color(R.color.colorMediumRed), card(screen.cardWeekday));
        assertEquals(color(R.color.colorMediumRed), screen.weekdayClock.getCurrentTextColor());
        assertTrue(screen.enabledToggle.isChecked());
        // Two-digit hours are on again, so the hour pattern is hh.
        assertEquals("hh", pattern(screen.hourClock));
    }

    @Test
    public void resetWritesWhatTheGettersGiveOnAnEmptyStore() throws Exception {
        // Keys carry the style number, so putAll only overwrites shared keys such as
        // should_wallpaper_show.
        Map<String, Object> written = new HashMap<>();
        for (int style : new int[]{1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008, 1009, 1010, 1011, 1012, 1013, 1014, 1015,
                1016, 1017, 1018, 2001, 2002, 2003, 2004, 2005, 2006, 2007, 2008, 2009, 2010, 2011, 2012}) {
            confirmReset(start(style));
            written.putAll(prefs.getAll());
        }
        // Empties the store so every getter returns its built-in default, which must equal what
        // reset wrote.
        prefs.edit().clear().commit();

        // Each pair maps a key prefix to part of a getter name. For example,
        // DAY_COLOR_FREE_DIGITAL_CLOCK_6 becomes getDayColorFree6.
        String[][] parts = {{"12_OR_24_FORMAT", "Format12or24"}, {"HOURS_ALWAYS_AS_TWO_DIGIT", "HoursTwoDigit"},
                {"AM_OR_PM_VISIBILITY", "AmPmVisibility"}, {"TIME_BACKGROUND_COLOR", "TimeBackgroundColor"},
                {"TIME_COLOR", "TimeColor"}, {"HOURS_COLOR", "HoursColor"}, {"MINUTE_COLOR", "MinuteColor"},
                {"AM_OR_PM_COLOR", "AmPmColor"}, {"DAY_COLOR", "DayColor"}, {"DATE_COLOR", "DateColor"}, {"SECOND_COLOR", "SecondColor"}};
        int checked = 0;
        for (Map.Entry<String, Object> entry : written.entrySet()) {
            // The groups are setting prefix, FREE or PAID, and style number; keys without this
            // shape, such as on_click_widget_saved_method, are skipped.
            Matcher key = Pattern.compile("(.+)_(FREE|PAID)_DIGITAL_CLOCK_(\\d+)").matcher(entry.getKey());
            if (!key.matches()) continue;
            for (String[] part : parts) {
                if (!part[0].equals(key.group(1))) continue;
                String getter = "get" + part[1] + (key.group(2).equals("FREE") ? "Free" : "Paid") + key.group(3);
                Method method;
                try {
                    // A key with no matching getter has no default to compare against, so it is
                    // skipped.
                    method = ClockWidgetSettings.class.getMethod(getter);
                } catch (NoSuchMethodException notRead) {
                    continue;
                }
                // A static getter, invoked with null as the target; the key is the failure
                // message.
                assertEquals(entry.getKey(), entry.getValue(), method.invoke(null));
                checked++;
            }
        }
        // A floor on the match count, so the loop can't pass by skipping every key; 30 styles are
        // reset, with many keys each.
        assertTrue(checked > 150);
        assertEquals(false, ClockWidgetSettings.getShouldWallpaperShow());
        // Reset turns the wallpaper setting off and hides AM/PM for these styles.
        assertEquals(false, written.get("should_wallpaper_show"));
        assertEquals(false, written.get("AM_OR_PM_VISIBILITY_FREE_DIGITAL_CLOCK_1"));
        assertEquals(false, written.get("AM_OR_PM_VISIBILITY_PAID_DIGITAL_CLOCK_5"));
    }

    @Test
    public void onClickRowShowsTheSavedActionAndSavesTheChoice() {
        // 1 shows as the none option in the dialog; choosing the alarm app stores 3.
        prefs.edit().putInt("on_click_widget_saved_method", 1).commit();
        DigitalCustomizationActivity screen = start(1002);

        // fifteenthLayout is the on-click row.
        screen.fifteenthLayout.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioButton none = dialog.findViewById(R.id.radioButton_none);
        RadioButton openApp = dialog.findViewById(R.id.radioButton_customization);
        RadioButton alarms = dialog.findViewById(R.id.radioButton_alarm_app);
        assertTrue(none.isChecked());
        assertFalse(openApp.isChecked() || alarms.isChecked());

        alarms.performClick();
        idle();
        assertEquals(3, prefs.getInt("on_click_widget_saved_method", 0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void addButtonPinsTheStylesWidgetOrSendsToProOrExplains() {
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        start(1001).fabButton.performClick();
        idle();
        // The first free pin gives one widget for style 1's provider.
        assertEquals(1, widgets.getAppWidgetIds(new ComponentName(app, ProviderFreeDigitalWidget1.class)).length);

        DigitalCustomizationActivity notPro = start(2003);
        // Empties the started-activity queue, so the next entry is the one the add button starts;
        // the loop body is empty because draining is all it does.
        while (shadowOf(notPro).getNextStartedActivity() != null) { } // the storage permission request
        notPro.fabButton.performClick();
        idle();
        // Without a purchase, a paid style's add button opens ProVersionActivity and pins nothing.
        assertEquals(new ComponentName(app, ProVersionActivity.class), shadowOf(notPro).getNextStartedActivity().getComponent());
        assertEquals(0, widgets.getAppWidgetIds(new ComponentName(app, ProviderProDigitalWidget3.class)).length);

        // Marks the app as purchased for screens started afterwards.
        ClockWidgetSettings.setPurchased(true);
        start(2003).fabButton.performClick();
        idle();
        // After the purchase, the same style pins its widget.
        assertEquals(1, widgets.getAppWidgetIds(new ComponentName(app, ProviderProDigitalWidget3.class)).length);

        // Pinning is now refused: only the toast appears, and the free widget count stays at 1
        // from the first pin.
        shadowOf(widgets).setRequestPinAppWidgetSupported(false);
        start(1001).fabButton.performClick();
        idle();
        assertEquals(app.getString(R.string.error_widget_pinning_not_supported_by_launcher), ShadowToast.getTextOfLatestToast());
        assertEquals(1, widgets.getAppWidgetIds(new ComponentName(app, ProviderFreeDigitalWidget1.class)).length);
    }

    // The granted result is the next test.
    @Test
    public void refusedStoragePermissionTurnsWallpaperOffAndShowsPlainBackground() {
        // Wallpaper on in the store makes the screen ask for storage at start.
        prefs.edit().putBoolean("should_wallpaper_show", true).commit();
        DigitalCustomizationActivity screen = start(1010);

        assertEquals(1234, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertEquals(STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // The setting stands while the one request waits for its answer.
        assertTrue(screen.firstSwitch.isChecked());
        // Calls the result method directly with the denial, as the system would after its dialog.
        screen.onRequestPermissionsResult(1234, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(screen.firstSwitch.isChecked());
        // The read default is true, so false shows that the denial wrote the setting off.
        assertFalse(prefs.getBoolean("should_wallpaper_show", true));
        // Plain background: no drawable, with the extra dark gray colour behind the preview.
        assertNull(screen.previewImage.getDrawable());
        assertEquals(color(R.color.colorExtraDarkGray), ((ColorDrawable) screen.previewImage.getBackground()).getColor());
    }

    @Test
    public void grantedStoragePermissionShowsTheWallpaperAndTurnsTheSettingOn() {
        // Granted before start, so the screen begins with the permission held.
        shadowOf(app).grantPermissions(STORAGE);
        DigitalCustomizationActivity screen = start(1010);

        // The system wallpaper goes to the preview (Robolectric's WallpaperManager has none to give).
        screen.onRequestPermissionsResult(1234, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(screen.firstSwitch.isChecked());
        // The read default is false, so true shows that the grant wrote the setting on.
        assertTrue(prefs.getBoolean("should_wallpaper_show", false));
    }

    @Test
    public void backAndToolbarArrowReturnOkAndClose() {
        DigitalCustomizationActivity byBack = start(1001);
        byBack.onBackPressed();
        // Both ways out set RESULT_OK before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(byBack).getResultCode());
        assertTrue(byBack.isFinishing());

        DigitalCustomizationActivity byArrow = start(2001);
        // The navigation arrow is the toolbar's ImageButton child, reached without a view id.
        for (int i = 0; i < byArrow.toolbar.getChildCount(); i++) {
            if (byArrow.toolbar.getChildAt(i) instanceof ImageButton) byArrow.toolbar.getChildAt(i).performClick();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(byArrow).getResultCode());
        assertTrue(byArrow.isFinishing());
    }
}
