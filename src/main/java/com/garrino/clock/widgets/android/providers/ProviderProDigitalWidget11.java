/*
 * Renders the pro digital clock 11 widget, whose hours, minutes, am/pm, day and date views receive
 * setFormat patterns and per-part colours from the widget's stored settings. buildRemoteViews
 * first assigns the static ClockWidgetSettings fields to the ClockWidgetPreference store, then
 * sets the am/pm view's visibility. It chooses the setter from the system 24-hour mode and the
 * hour pattern from the widget's 12/24 and two-digit settings, and wires a click broadcast on the
 * date-time holder. updateWidget applies one build to one id, and onReceive and onUpdate run it
 * for every placed instance.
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

import checks.NullChecks;

public final class ProviderProDigitalWidget11 extends AppWidgetProvider {
    /**
     * Created once at class load with a number of its own for ProviderCompanion.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(47);


    /**
     * Each call performs a complete build, so all settings are re-read for every id updated.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        NullChecks.checkParameter(appWidgetManager, "appWidgetManager");
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        NullChecks.checkParameter(context, "context");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.paid_digital_clock_11);
        // These static fields are shared with the other providers and replaced on every build.
        // They must be set before the getters below run.
        ClockWidgetSettings.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        NullChecks.checkNotNull(sharedPreferences);
        ClockWidgetSettings.editor = sharedPreferences.edit();
        ArrayList items = ActivityUtils.items;

        // TextClock setter follows the system 24-hour mode, the hour pattern follows the widget settings
        String formatMethod;
        String hoursPattern;
        // The system mode picks only the setter name. Example: with the system in 24-hour mode,
        // the widget set to 24-hour (false) and two-digit on, the result is setFormat24Hour with
        // "HH", so 07:15 shows the hours as "07".
        if (DateFormat.is24HourFormat(context)) {
            Boolean format12 = ClockWidgetSettings.getFormat12or24Paid11();
            NullChecks.checkNotNull(format12);
            // The am/pm view is visible only for a 12-hour widget setting with am/pm visibility
            // true. The block is identical under both system modes, so the system mode never
            // affects it.
            if (format12) {
                Boolean amPmVisible = ClockWidgetSettings.getAmPmVisibilityPaid11();
                NullChecks.checkNotNull(amPmVisible);
                if (amPmVisible) {
                    WidgetViewHelper.setAmPmVisible(remoteViews, true);
                } else {
                    WidgetViewHelper.setAmPmVisible(remoteViews, false);
                }
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);
            }
            // The 12/24 setting is read a second time here, to choose between 24-hour and 12-hour
            // hour patterns.
            Boolean format12Again = ClockWidgetSettings.getFormat12or24Paid11();
            NullChecks.checkNotNull(format12Again);
            boolean booleanValue = format12Again;
            formatMethod = "setFormat24Hour";
            // false gives "HH" (07) or "H" (7) and true gives "hh" (07) or "h" (7), depending on
            // the two-digit setting.
            if (!booleanValue) {
                Boolean twoDigitHours = ClockWidgetSettings.getHoursTwoDigitPaid11();
                NullChecks.checkNotNull(twoDigitHours);
                if (twoDigitHours) {
                    hoursPattern = "HH";
                } else {
                    hoursPattern = "H";
                }
            } else {
                Boolean twoDigitHours = ClockWidgetSettings.getHoursTwoDigitPaid11();
                NullChecks.checkNotNull(twoDigitHours);
                if (!twoDigitHours) {
                    hoursPattern = "h";
                } else {
                    hoursPattern = "hh";
                }
            }
        } else {
            Boolean format12 = ClockWidgetSettings.getFormat12or24Paid11();
            NullChecks.checkNotNull(format12);
            if (format12) {
                Boolean amPmVisible = ClockWidgetSettings.getAmPmVisibilityPaid11();
                NullChecks.checkNotNull(amPmVisible);
                if (amPmVisible) {
                    WidgetViewHelper.setAmPmVisible(remoteViews, true);
                } else {
                    WidgetViewHelper.setAmPmVisible(remoteViews, false);
                }
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);
            }
            Boolean format12Again = ClockWidgetSettings.getFormat12or24Paid11();
            NullChecks.checkNotNull(format12Again);
            boolean booleanValue = format12Again;
            formatMethod = "setFormat12Hour";
            if (!booleanValue) {
                Boolean twoDigitHours = ClockWidgetSettings.getHoursTwoDigitPaid11();
                NullChecks.checkNotNull(twoDigitHours);
                if (twoDigitHours) {
                    hoursPattern = "HH";
                } else {
                    hoursPattern = "H";
                }
            } else {
                Boolean twoDigitHours = ClockWidgetSettings.getHoursTwoDigitPaid11();
                NullChecks.checkNotNull(twoDigitHours);
                if (!twoDigitHours) {
                    hoursPattern = "h";
                } else {
                    hoursPattern = "hh";
                }
            }
        }
        // Setters are called by name through RemoteViews, so each target view must have a
        // CharSequence setter with the chosen name. Only the current system mode's format is set;
        // the other keeps its layout value.
        remoteViews.setCharSequence(R.id.widget_time_hours, formatMethod, hoursPattern);
        WidgetViewHelper.setDelimiter(remoteViews, ":");
        remoteViews.setCharSequence(R.id.widget_time_minute, formatMethod, "mm");
        // Unlike clocks 1 and 10, this pattern has no leading space, so the rendered text is only
        // the marker itself.
        remoteViews.setCharSequence(R.id.widget_time_am_pm, formatMethod, "a");
        remoteViews.setCharSequence(R.id.widget_day, formatMethod, "EEEE");
        // Abbreviated weekday, unpadded day and full month name, while the day view above shows
        // the full weekday.
        remoteViews.setCharSequence(R.id.widget_date, formatMethod, "EEE, d MMMM");

        Integer hoursColorPaid11 = ClockWidgetSettings.getHoursColorPaid11();
        NullChecks.checkNotNull(hoursColorPaid11);
        remoteViews.setTextColor(R.id.widget_time_hours, hoursColorPaid11.intValue());
        Integer minuteColorPaid11 = ClockWidgetSettings.getMinuteColorPaid11();
        NullChecks.checkNotNull(minuteColorPaid11);
        // The delimiter shares the minute colour, which is fetched again for the minutes view.
        remoteViews.setTextColor(R.id.widget_time_delimiter, minuteColorPaid11.intValue());
        Integer minuteColorPaid112 = ClockWidgetSettings.getMinuteColorPaid11();
        NullChecks.checkNotNull(minuteColorPaid112);
        remoteViews.setTextColor(R.id.widget_time_minute, minuteColorPaid112.intValue());
        Integer amPmColorPaid11 = ClockWidgetSettings.getAmPmColorPaid11();
        NullChecks.checkNotNull(amPmColorPaid11);
        remoteViews.setTextColor(R.id.widget_time_am_pm, amPmColorPaid11.intValue());
        Integer dayColorPaid11 = ClockWidgetSettings.getDayColorPaid11();
        NullChecks.checkNotNull(dayColorPaid11);
        remoteViews.setTextColor(R.id.widget_day, dayColorPaid11.intValue());
        Integer dateColorPaid11 = ClockWidgetSettings.getDateColorPaid11();
        NullChecks.checkNotNull(dateColorPaid11);
        remoteViews.setTextColor(R.id.widget_date, dateColorPaid11.intValue());

        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        // 2011 is given with the WIDGET_ID key here and again to getBroadcast, so keep the
        // two equal.
        Intent intent = WidgetUtils.buildDrawableIntent(
                resources,
                R.color.colorTransparent,
                null,
                remoteViews,
                R.id.widget_date_time_holder,
                context, OnWidgetClickReceiver.class,
                "WIDGET_ID",
                2011);

        // The widget is marked as not free, and the digital-or-analog key is true, as in the other
        // digital providers.
        WidgetUtils.putBooleanExtras(intent, "IS_FREE_WIDGET", false, "WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // A request code distinct from the other providers' keeps getBroadcast from returning
        // their PendingIntent, because its matching ignores extras.
        remoteViews.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 2011, intent, 67108864));
        return remoteViews;
    }

    /**
     * Only validation and delegation; option changes do not rebuild the views.
     */
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle bundle) {
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(appWidgetManager, "appWidgetManager");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, bundle);
    }

    @Override
    public final void onEnabled(Context context) {
        NullChecks.checkParameter(context, "context");
        super.onEnabled(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // After super's dispatch, which already runs onUpdate for update broadcasts, any broadcast
        // here rebuilds every instance of this provider.
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        ComponentName componentName = new ComponentName(context, ProviderProDigitalWidget11.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        NullChecks.checkNotNull(appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetManager, "appWidgetManager", appWidgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Refreshes the ids WidgetUtils.getWidgetIds gives for this class; the appWidgetIds passed
        // in are only null-checked and handed to super.
        for (int widgetId : WidgetUtils.getWidgetIds(context, ProviderProDigitalWidget11.class, appWidgetManager)) {
            updateWidget(context, appWidgetManager, widgetId);
        }
    }
}
