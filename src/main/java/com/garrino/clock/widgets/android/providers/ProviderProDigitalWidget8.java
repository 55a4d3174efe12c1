/*
 * Renders a digital clock widget style with one combined time view, an AM/PM label whose
 * visibility is configurable, and a long date, and pushes it to every placed instance of this
 * provider. buildRemoteViews points the static ClockWidgetSettings context, preferences and editor
 * at the "ClockWidgetPreference" file before calling any getter of this style. It then decides
 * AM/PM visibility, picks the setter and time pattern, and writes patterns, colors and a tap
 * broadcast into the views. updateWidget installs the result, and onReceive and onUpdate call it
 * for each widget id of this provider.
 */
package com.garrino.clock.widgets.android.providers;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import views.WidgetViewHelper;

import com.garrino.clock.widgets.android.free.R;
import com.garrino.clock.widgets.android.receivers.OnWidgetClickReceiver;
import providerobjects.ProviderCompanion;

import res.ThreadLocalHolder;

import java.util.ArrayList;

import app.clock.ClockWidgetSettings;

import app.clock.settings.WidgetUtils;

import activity.ActivityUtils;

public final class ProviderProDigitalWidget8 extends AppWidgetProvider {

    /**
     * Static and final, so the class has one companion; each provider class passes its own
     * constructor value, here 51.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(51);



    /**
     * Each call builds a new RemoteViews that replaces the widget's views in full; the id only
     * selects the target.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.paid_digital_clock_8);
        // These fields are shared by all provider styles and must hold this file before the
        // getters below run; each build overwrites them.
        ClockWidgetSettings.context = context;
        SharedPreferences preferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = preferences;
        // A new Editor is opened per rebuild and nothing here commits it.
        ClockWidgetSettings.editor = preferences.edit();
        ArrayList items = ActivityUtils.items;
        // The setter follows the system clock format; the time pattern and AM/PM label follow the widget's own settings.
        String formatMethod;
        String time;
        if (DateFormat.is24HourFormat(context)) {
            boolean twelveHour = ClockWidgetSettings.getFormat12or24Paid8();
            // The AM/PM label is shown only when the widget is set to 12-hour and its visibility
            // setting is on. In 24-hour mode it is always hidden, whatever the visibility setting
            // says. The branch is the same under both system modes.
            if (twelveHour) {
                boolean amPmVisible = ClockWidgetSettings.getAmPmVisibilityPaid8();
                if (amPmVisible) {
                    WidgetViewHelper.setAmPmVisible(views, true);
                } else {
                    WidgetViewHelper.setAmPmVisible(views, false);
                }
            } else {
                WidgetViewHelper.setAmPmVisible(views, false);
            }
            // The format setting is read a second time here to choose the hour pattern.
            twelveHour = ClockWidgetSettings.getFormat12or24Paid8();
            // Example: system in 24-hour mode, widget set to 12-hour with two-digit hours gives
            // setFormat24Hour with "hh : mm", so 9:05 pm shows as "09 : 05", with the label shown
            // if enabled.
            formatMethod = "setFormat24Hour";
            if (twelveHour) {
                boolean twoDigit = ClockWidgetSettings.getHoursTwoDigitPaid8();
                if (twoDigit) {
                    time = "hh : mm";
                } else {
                    time = "h : mm";
                }
            } else {
                boolean twoDigit = ClockWidgetSettings.getHoursTwoDigitPaid8();
                if (twoDigit) {
                    time = "HH : mm";
                } else {
                    time = "H : mm";
                }
            }
        } else {
            boolean twelveHour = ClockWidgetSettings.getFormat12or24Paid8();
            if (twelveHour) {
                boolean amPmVisible = ClockWidgetSettings.getAmPmVisibilityPaid8();
                if (amPmVisible) {
                    WidgetViewHelper.setAmPmVisible(views, true);
                } else {
                    WidgetViewHelper.setAmPmVisible(views, false);
                }
            } else {
                WidgetViewHelper.setAmPmVisible(views, false);
            }
            twelveHour = ClockWidgetSettings.getFormat12or24Paid8();
            formatMethod = "setFormat12Hour";
            if (twelveHour) {
                boolean twoDigit = ClockWidgetSettings.getHoursTwoDigitPaid8();
                if (twoDigit) {
                    time = "hh : mm";
                } else {
                    time = "h : mm";
                }
            } else {
                boolean twoDigit = ClockWidgetSettings.getHoursTwoDigitPaid8();
                if (twoDigit) {
                    time = "HH : mm";
                } else {
                    time = "H : mm";
                }
            }
        }
        // setCharSequence calls the named setter on widget_time. Only the setter for the system's
        // current mode receives the pattern.
        views.setCharSequence(R.id.widget_time, formatMethod, time);
        WidgetViewHelper.setDelimiter(views, ":");
        views.setCharSequence(R.id.widget_time_minute, formatMethod, "mm");
        // Unlike the other styles, the AM/PM pattern here has no leading space, so the marker
        // renders as "PM" alone.
        views.setCharSequence(R.id.widget_time_am_pm, formatMethod, "a");
        views.setCharSequence(R.id.widget_day, formatMethod, "EEEE");
        // "EEEE dd MMMM" gives the weekday, a zero-padded day and the full month, as in Friday 07
        // March. The weekday therefore also appears in widget_day above.
        views.setCharSequence(R.id.widget_date, formatMethod, "EEEE dd MMMM");
        views.setTextColor(R.id.widget_time, ClockWidgetSettings.getTimeColorPaid8().intValue());
        // The delimiter uses the minute color, and the combined time view uses its own time color.
        views.setTextColor(R.id.widget_time_delimiter, ClockWidgetSettings.getMinuteColorPaid8().intValue());
        views.setTextColor(R.id.widget_time_minute, ClockWidgetSettings.getMinuteColorPaid8().intValue());
        views.setTextColor(R.id.widget_time_am_pm, ClockWidgetSettings.getAmPmColorPaid8().intValue());
        views.setTextColor(R.id.widget_day, ClockWidgetSettings.getDayColorPaid8().intValue());
        views.setTextColor(R.id.widget_date, ClockWidgetSettings.getDateColorPaid8().intValue());
        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        // Receives the views, the holder id, OnWidgetClickReceiver, the key "WIDGET_ID" and 2008,
        // and returns the intent that a tap on the date-time holder broadcasts.
        Intent intent = WidgetUtils.buildDrawableIntent(resources, R.color.colorTransparent, null, views, R.id.widget_date_time_holder, context,
                OnWidgetClickReceiver.class, "WIDGET_ID", 2008);
        // The tap carries IS_FREE_WIDGET false and WIDGET_TYPE_DIGITAL_OR_ANALOG true.
        WidgetUtils.putBooleanExtras(intent, "IS_FREE_WIDGET", false, "WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // 67108864 is PendingIntent.FLAG_IMMUTABLE. Request code 2008 keeps this pending intent
        // separate from the other styles' ones, since equal intents with equal request codes
        // resolve to one pending intent.
        views.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 2008, intent, 67108864));
        return views;
    }

    /**
     * Only the base class handles option changes, so a resize does not rebuild here.
     */
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    /**
     * Only the base class runs when the first instance is added.
     */
    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // super routes update broadcasts to onUpdate, so such a broadcast refreshes every instance
        // there and once more in the loop below.
        super.onReceive(context, intent);
        ComponentName provider = new ComponentName(context, ProviderProDigitalWidget8.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(provider);
        // Runs for every action this provider receives. An empty id array leaves the widgets
        // untouched.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // The appWidgetIds argument is not used for the loop; the ids come from
        // WidgetUtils.getWidgetIds for this provider class.
        int[] widgetIds = WidgetUtils.getWidgetIds(context, ProviderProDigitalWidget8.class, appWidgetManager);
        // An indexed loop over the same array, equivalent to the for-each loops used elsewhere; a
        // zero length skips the loop.
        int length = widgetIds.length;
        for (int index = 0; index < length; index++) {
            updateWidget(context, appWidgetManager, widgetIds[index]);
        }
    }
}
