/*
 * Drives every widget provider through ShadowAppWidgetManager: a widget is created with a layout,
 * sent ACTION_APPWIDGET_UPDATE for its id, and the host view returned after idling the main looper
 * is inspected. The providers read their options from the ClockWidgetPreference shared
 * preferences, with each key made of a setting name plus a style name, and from the system 12/24
 * setting, which setUp forces to 24. Provider classes are looked up by name from KINDS, so a
 * provider missing from that naming pattern fails at Class.forName. Later checks cover each
 * provider's static buildRemoteViews, its companion previews and the manifest declarations.
 */
package com.garrino.clock.widgets.android.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextClock;

import com.garrino.clock.widgets.android.free.R;
import com.garrino.clock.widgets.android.receivers.OnWidgetClickReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * The 54 widget providers as the home-screen host sees them: placed instances redrawn by the
 * update broadcast from the stored settings, with a tap that broadcasts to OnWidgetClickReceiver.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetProvidersTest {
    /** Provider kind, count, layout name prefix, first WIDGET_ID - 1. */
    private static final Object[][] KINDS = {
            {"FreeDigital", 18, "free_digital_widget_", 1000}, {"ProDigital", 12, "paid_digital_clock_", 2000},
            {"FreeAnalog", 15, "free_analog_widget_", 3000}, {"ProAnalog", 9, "pro_analog_clock_", 4000}};

    private Application app;
    /**
     * Shadow of the app's AppWidgetManager, which holds the placed widgets and the view from each
     * one's latest update.
     */
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Idles first so the application's startup work has run before any widget is placed.
        shadowOf(Looper.getMainLooper()).idle();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Every test starts from a known system 12/24 setting, since the hour format and AM/PM
        // checks depend on it.
        systemClock("24");
    }

    private void systemClock(String hours) {
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, hours);
    }

    private int layout(String name) {
        // getIdentifier returns 0 when no layout has that name.
        return app.getResources().getIdentifier(name, "layout", app.getPackageName());
    }

    /** Sends the update broadcast to the provider for one placed instance and returns its view. */
    private View update(Class<? extends AppWidgetProvider> provider, int id) {
        // The explicit component sends the broadcast only to this provider, and the single id
        // limits the redraw to one placed widget.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(app, provider))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        // The broadcast is delivered on the main looper, so getViewFor only returns the new view
        // after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        return widgets.getViewFor(id);
    }

    private View place(Class<? extends AppWidgetProvider> provider, int layout) {
        // Settings stored before the call are applied by the update that follows the placement.
        return update(provider, widgets.createWidget(provider, layout));
    }

    private void store(String style, boolean twelveHour, boolean twoDigits, boolean amPm) {
        // Writes the three per-style booleans that the digital providers read; commit writes them
        // synchronously, before the next update.
        app.getSharedPreferences("ClockWidgetPreference", 0).edit()
                .putBoolean("12_OR_24_FORMAT_" + style, twelveHour)
                .putBoolean("HOURS_ALWAYS_AS_TWO_DIGIT_" + style, twoDigits)
                .putBoolean("AM_OR_PM_VISIBILITY_" + style, amPm).commit();
    }

    private static Class<? extends AppWidgetProvider> provider(String kind, int n) throws ClassNotFoundException {
        // Builds names such as ProviderFreeDigitalWidget1 from kind and n; asSubclass throws
        // ClassCastException if the class is not an AppWidgetProvider.
        return Class.forName("com.garrino.clock.widgets.android.providers.Provider" + kind + "Widget" + n)
                .asSubclass(AppWidgetProvider.class);
    }

    @Test
    public void updateBroadcastRedrawsEachPlacedWidgetWithItsClick() throws Exception {
        // Saved click method 1, which in OnWidgetClickReceiverTest starts no activity, so each tap
        // below only sends its broadcast.
        app.getSharedPreferences("ClockWidgetPreference", 0).edit().putInt("on_click_widget_saved_method", 1).commit();
        for (Object[] kind : KINDS) {
            String name = (String) kind[0];
            boolean digital = name.endsWith("Digital");
            for (int n = 1; n <= (Integer) kind[1]; n++) {
                Class<? extends AppWidgetProvider> provider = provider(name, n);
                // For example, prefix free_digital_widget_ with n = 3 gives free_digital_widget_3.
                String layout = kind[2] + "" + n;
                int id = widgets.createWidget(provider, layout(layout));
                // Placing it runs the provider once; the update broadcast then redraws it.
                View view = update(provider, id);
                String drawn = app.getResources().getResourceEntryName((Integer) layoutOf(view));
                // A variant such as a _with_second analog layout is accepted; the underscore keeps
                // free_digital_widget_1 from matching free_digital_widget_10.
                assertTrue(name + n + " " + drawn, drawn.equals(layout) || drawn.startsWith(layout + "_"));
                // Digital widgets take the tap on the date and time holder, analog ones on the
                // dial image.
                View holder = view.findViewById(digital ? R.id.widget_date_time_holder : R.id.bg_dialer_img);
                // performClick returns true only when a click listener ran, so this proves the
                // click intent was attached to that view.
                assertTrue(name + n, holder.performClick());
                List<Intent> sent = shadowOf(app).getBroadcastIntents();
                // The last broadcast sent is the one the tap just fired.
                Intent click = sent.get(sent.size() - 1);
                assertEquals(name + n, OnWidgetClickReceiver.class.getName(), click.getComponent().getClassName());
                // WIDGET_ID is the kind's base plus n; for example, ProDigital 3 carries 2003.
                assertEquals(name + n, (Integer) kind[3] + n, click.getIntExtra("WIDGET_ID", 0));
                // Each default is the opposite of the expected value, so a missing extra fails
                // instead of passing by default.
                assertEquals(name + n, name.startsWith("Free"), click.getBooleanExtra("IS_FREE_WIDGET", !name.startsWith("Free")));
                assertEquals(name + n, digital, click.getBooleanExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", !digital));
            }
        }
    }

    @Test
    public void hourPatternFollowsThe12or24AndTwoDigitSettings() {
        String style = "FREE_DIGITAL_CLOCK_1";
        int id = widgets.createWidget(ProviderFreeDigitalWidget1.class, R.layout.free_digital_widget_1);
        String[] expected = {"H : mm", "HH : mm", "h : mm", "hh : mm"};
        // i holds two bits: i >= 2 is the 12-hour setting and the odd bit is two-digit hours, so i
        // = 3 is 12-hour with two digits, giving "hh : mm".
        for (int i = 0; i < 4; i++) {
            store(style, i >= 2, i % 2 == 1, false);
            TextClock time = update(ProviderFreeDigitalWidget1.class, id).findViewById(R.id.widget_time);
            // With the system in 24-hour mode, the stored pattern is read back from the 24-hour
            // format.
            assertEquals(expected[i], time.getFormat24Hour().toString());
        }
        // With the system in 12-hour mode the stored pattern goes to the 12-hour format.
        systemClock("12");
        store(style, false, true, false);
        TextClock time = update(ProviderFreeDigitalWidget1.class, id).findViewById(R.id.widget_time);
        // The stored setting is 24-hour with two digits, so the 12-hour format here holds "HH :
        // mm".
        assertEquals("HH : mm", time.getFormat12Hour().toString());
        // A style with separate hour and minute clocks.
        store("PAID_DIGITAL_CLOCK_1", true, false, false);
        View paid = place(ProviderProDigitalWidget1.class, R.layout.paid_digital_clock_1);
        // A 12-hour setting without two digits gives "h" on the hour clock, and the minute clock
        // shows "mm".
        assertEquals("h", ((TextClock) paid.findViewById(R.id.widget_time_hours)).getFormat12Hour().toString());
        assertEquals("mm", ((TextClock) paid.findViewById(R.id.widget_time_minute)).getFormat12Hour().toString());
    }

    @Test
    public void amPmShowsOnlyWhenStoredVisibleIn12HourMode() {
        String style = "FREE_DIGITAL_CLOCK_10";
        int id = widgets.createWidget(ProviderFreeDigitalWidget10.class, R.layout.free_digital_widget_10);
        // Each case is {12-hour, AM/PM visible}; the same expectation holds under both system
        // modes, so the system setting never changes the marker.
        boolean[][] cases = {{true, true}, {true, false}, {false, true}};
        for (String system : new String[]{"24", "12"}) {
            systemClock(system);
            for (boolean[] c : cases) {
                store(style, c[0], true, c[1]);
                View amPm = update(ProviderFreeDigitalWidget10.class, id).findViewById(R.id.widget_time_am_pm);
                // The marker is visible only when both are true; {true, false} and {false, true}
                // both give GONE.
                assertEquals(system + " " + c[0] + " " + c[1], c[0] && c[1] ? View.VISIBLE : View.GONE, amPm.getVisibility());
            }
        }
        // Style 6 has no visibility option: its marker follows the 12/24-hour setting alone.
        int id6 = widgets.createWidget(ProviderFreeDigitalWidget6.class, R.layout.free_digital_widget_6);
        for (boolean twelveHour : new boolean[]{false, true}) {
            store("FREE_DIGITAL_CLOCK_6", twelveHour, true, false);
            assertEquals(twelveHour ? View.VISIBLE : View.GONE,
                    update(ProviderFreeDigitalWidget6.class, id6).findViewById(R.id.widget_time_am_pm).getVisibility());
        }
        // Pro digital 12 keeps the marker GONE even when stored as 12-hour with two digits.
        store("PAID_DIGITAL_CLOCK_12", true, true, false);
        assertEquals(View.GONE, place(ProviderProDigitalWidget12.class, R.layout.paid_digital_clock_12)
                .findViewById(R.id.widget_time_am_pm).getVisibility());
    }

    @Test
    public void eachPartGetsItsStoredColour() {
        String[] keys = {"HOURS_COLOR_", "MINUTE_COLOR_", "AM_OR_PM_COLOR_", "DAY_COLOR_", "DATE_COLOR_"};
        // Keys and view ids are paired by index: the n-th colour key colours the n-th view.
        int[] views = {R.id.widget_time_hours, R.id.widget_time_minute, R.id.widget_time_am_pm, R.id.widget_day, R.id.widget_date};
        for (int i = 0; i < keys.length; i++) {
            app.getSharedPreferences("ClockWidgetPreference", 0).edit()
                    .putInt(keys[i] + "PAID_DIGITAL_CLOCK_1", 0xFF102030 + i).commit();
        }
        View view = place(ProviderProDigitalWidget1.class, R.layout.paid_digital_clock_1);
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], 0xFF102030 + i, ((TextClock) view.findViewById(views[i])).getCurrentTextColor());
        }
        // The delimiter between the hours and the minutes takes the minute colour.
        assertEquals(0xFF102031, ((android.widget.TextView) view.findViewById(R.id.widget_time_delimiter)).getCurrentTextColor());
        // Free digital 8 has a single time clock, coloured by the TIME_COLOR_ key for its style.
        app.getSharedPreferences("ClockWidgetPreference", 0).edit().putInt("TIME_COLOR_FREE_DIGITAL_CLOCK_8", 0xFF00AA00).commit();
        TextClock time = place(ProviderFreeDigitalWidget8.class, R.layout.free_digital_widget_8).findViewById(R.id.widget_time);
        assertEquals(0xFF00AA00, time.getCurrentTextColor());
    }

    /** The layout a host view was inflated from, as RemoteViews tags it. */
    private static Object layoutOf(View view) {
        return view.getTag(android.R.id.widget_frame);
    }

    @Test
    public void analogLayoutFollowsTheStoredSecondHand() {
        // Nothing stored gives the second hand.
        int id = widgets.createWidget(ProviderFreeAnalogWidget1.class, R.layout.free_analog_widget_1);
        assertEquals(R.layout.free_analog_widget_1_with_second, layoutOf(update(ProviderFreeAnalogWidget1.class, id)));
        int id9 = widgets.createWidget(ProviderProAnalogWidget9.class, R.layout.pro_analog_clock_9);
        assertEquals(R.layout.pro_analog_clock_9_with_second, layoutOf(update(ProviderProAnalogWidget9.class, id9)));
        app.getSharedPreferences("ClockWidgetPreference", 0).edit()
                .putBoolean("SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_1", false)
                .putBoolean("SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_9", false).commit();
        // Storing false switches both widgets to their bare layouts; the pro widget's key uses
        // PAID_ in its style name.
        assertEquals(R.layout.free_analog_widget_1, layoutOf(update(ProviderFreeAnalogWidget1.class, id)));
        assertEquals(R.layout.pro_analog_clock_9, layoutOf(update(ProviderProAnalogWidget9.class, id9)));

        // Pro 6 has a day layout from 06:00 to 17:59 and a night one otherwise: a zone puts the
        // local hour at noon or at midnight.
        TimeZone zone = TimeZone.getDefault();
        try {
            int id6 = widgets.createWidget(ProviderProAnalogWidget6.class, R.layout.pro_analog_clock_6);
            // Current UTC hour taken from epoch milliseconds, for example 15 at 15:40 UTC.
            int utcHour = (int) (System.currentTimeMillis() / 3_600_000L % 24);
            // Offset 12 - utcHour puts the local hour at noon: at utcHour 15 the zone is
            // GMT-03:00, so local time is 12:xx, inside the day range.
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - utcHour)));
            assertEquals(R.layout.pro_analog_clock_6_with_second, layoutOf(update(ProviderProAnalogWidget6.class, id6)));
            // This offset puts the local hour at midnight while staying between -12 and +11: at
            // utcHour 15 it gives GMT+09:00 and local time 00:xx.
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", utcHour <= 12 ? -utcHour : 24 - utcHour)));
            app.getSharedPreferences("ClockWidgetPreference", 0).edit()
                    .putBoolean("SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_6", false).commit();
            // With the second hand turned off, the midnight hour selects the night layout.
            assertEquals(R.layout.pro_analog_clock_6_night, layoutOf(update(ProviderProAnalogWidget6.class, id6)));
        } finally {
            // The default zone is process-wide, so it is restored even when an assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void companionsGiveTheirWidgetsRemoteViews() throws Exception {
        int companions = 0;
        for (Object[] kind : KINDS) {
            for (int n = 1; n <= (Integer) kind[1]; n++) {
                Class<? extends AppWidgetProvider> provider = provider((String) kind[0], n);
                // invoke with a null receiver throws if buildRemoteViews is not static, so every
                // provider must offer it as a static method taking a Context.
                int own = ((RemoteViews) provider.getMethod("buildRemoteViews", Context.class).invoke(null, app)).getLayoutId();
                for (Field field : provider.getFields()) {
                    // getFields returns only public fields; static, non-primitive ones are where a
                    // companion object is found.
                    if (!Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) continue;
                    for (Method method : field.getType().getMethods()) {
                        // Every public method of the field's type that returns RemoteViews is
                        // called with the context alone and must use the provider's own layout.
                        if (method.getReturnType() != RemoteViews.class) continue;
                        RemoteViews preview = (RemoteViews) method.invoke(field.get(null), app);
                        assertEquals(provider.getSimpleName(), own, preview.getLayoutId());
                        companions++;
                    }
                }
            }
        }
        // Every provider but free analog 3 and 4, whose preview is their bare layout.
        assertEquals(52, companions);
    }

    @Test
    public void manifestDeclaresEachProviderWithItsWidgetInfo() throws Exception {
        // Providers are found as receivers of the update action in this package, with metadata so
        // each one's widget info resource can be read.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()),
                PackageManager.GET_META_DATA);
        List<String> declared = new ArrayList<>();
        for (ResolveInfo info : receivers) {
            declared.add(info.activityInfo.name);
            int xml = info.activityInfo.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
            // The parser starts before the document; the loop below moves it to the root element.
            XmlResourceParser parser = app.getResources().getXml(xml);
            while (parser.getEventType() != XmlResourceParser.START_TAG) parser.next();
            assertEquals("appwidget-provider", parser.getName());
            // initialLayout is read as a resource reference in the android namespace, or 0 if
            // absent, and must resolve to a layout.
            int initialLayout = parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
            assertNotNull(info.activityInfo.name, app.getResources().getLayout(initialLayout));
        }
        for (Object[] kind : KINDS) {
            for (int n = 1; n <= (Integer) kind[1]; n++) {
                assertTrue(kind[0] + "" + n, declared.contains(provider((String) kind[0], n).getName()));
            }
        }
        // 54 is 18 + 12 + 15 + 9 from KINDS, so no other receiver answers the update action.
        assertEquals(54, receivers.size());
        // The click receiver must not be declared as a widget provider.
        assertFalse(declared.contains(OnWidgetClickReceiver.class.getName()));
    }
}
