/*
 * Places pro analog widget 3, then for each saved click method from 1 to 3 stores the method, taps
 * the dial and records the next activity started, if any. The same placed view is tapped each time
 * and the outcome changes with the stored value, so the receiver reads
 * on_click_widget_saved_method from ClockWidgetPreference at tap time. Each tap is followed by an
 * idle so the broadcast reaches OnWidgetClickReceiver before the started activity is read.
 */
package com.garrino.clock.widgets.android.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garrino.clock.widgets.android.activity.MainActivity;
import com.garrino.clock.widgets.android.free.R;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** A tap on a placed widget does the click action saved in the settings. */
@RunWith(RobolectricTestRunner.class)
public class OnWidgetClickReceiverTest {

    @Test
    public void tapDoesTheSavedClickAction() {
        Application app = RuntimeEnvironment.getApplication();
        // Idles the application's startup work before the widget is placed.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        View dial = widgets.getViewFor(widgets.createWidget(ProviderProAnalogWidget3.class, R.layout.pro_analog_clock_3))
                .findViewById(R.id.bg_dialer_img);

        // Size 4 lets the method numbers 1 to 3 index the array directly; slot 0 stays null.
        Intent[] started = new Intent[4];
        for (int action = 1; action <= 3; action++) {
            app.getSharedPreferences("ClockWidgetPreference", 0).edit().putInt("on_click_widget_saved_method", action).commit();
            dial.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each tap sees only its own
            // start, or null.
            started[action] = shadowOf(app).getNextStartedActivity();
        }

        // 1: nothing.
        assertNull(started[1]);
        // 2: the app, told which widget was tapped.
        assertEquals(MainActivity.class.getName(), started[2].getComponent().getClassName());
        // 4003 is pro analog's base 4000 plus widget number 3.
        assertEquals(4003, started[2].getIntExtra("WIDGET_ID", 0));
        assertEquals(false, started[2].getBooleanExtra("IS_FREE_WIDGET", true));
        assertEquals(false, started[2].getBooleanExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", true));
        assertTrue(started[2].getBooleanExtra("on_click_widget", false));
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that is not an
        // activity.
        assertTrue((started[2].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // 3: the alarms screen.
        assertEquals("android.intent.action.SHOW_ALARMS", started[3].getAction());
    }
}
