/*
 * Renders a digital clock widget from separate hour, minute, AM/PM, weekday and date views, adding
 * a user-chosen background colour for the time area and AM/PM visibility tied to the widget's
 * 12-hour choice. All lifecycle callbacks end in updateWidget, which pushes a RemoteViews freshly
 * made by buildRemoteViews for one instance id. buildRemoteViews must assign ClockWidgetSettings'
 * shared static context, preferences and editor before reading any setting. It finishes by wiring
 * a tap on the date/time holder to a broadcast for OnWidgetClickReceiver.
 */
package com.garrino.clock.widgets.android.providers;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import views.WidgetViewHelper;

import com.garrino.clock.widgets.android.free.R;
import com.garrino.clock.widgets.android.receivers.OnWidgetClickReceiver;
import providerobjects.ProviderCompanion;

import app.clock.ClockWidgetSettings;

import app.clock.settings.WidgetUtils;

import checks.NullChecks;

public final class ProviderFreeDigitalWidget17 extends AppWidgetProvider {
    public static final ProviderCompanion Companion = new ProviderCompanion(6);


    @Override
    public void onEnabled(Context context) {
        // Nothing is built on enabling; the rebuild happens in onReceive after the framework has
        // dispatched here.
        NullChecks.checkNotNullParameter(context, "context");
        super.onEnabled(context);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // A new size or other option only passes null checks and default handling; the following
        // onReceive loop still redraws each instance.
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetManager, "appWidgetManager", appWidgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // The ids come from WidgetUtils.getWidgetIds for this class rather than from appWidgetIds,
        // which is only checked for null.
        int[] widgetIds = WidgetUtils.getWidgetIds(context, ProviderFreeDigitalWidget17.class, appWidgetManager);
        for (int appWidgetId : widgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // After super has routed standard widget actions to the callbacks above, every broadcast,
        // whatever its action, redraws all instances of this provider; an empty id array leaves
        // the loop idle.
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        ComponentName widget = new ComponentName(context, ProviderFreeDigitalWidget17.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(widget);
        NullChecks.checkNotNull(allWidgetIds);
        for (int widgetId : allWidgetIds) {
            updateWidget(context, appWidgetManager, widgetId);
        }
    }

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        // The full view tree of the instance is replaced, so any view property left unset in
        // buildRemoteViews reverts to the layout's default.
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        String hoursFormat;
        NullChecks.checkNotNullParameter(context, "context");

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.free_digital_widget_17);
        // Every build overwrites these static fields shared by all ClockWidgetSettings callers,
        // and they must be set before its getters run; mode 0 is Context.MODE_PRIVATE.
        ClockWidgetSettings.context = context;
        ClockWidgetSettings.preferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        NullChecks.checkNotNull(ClockWidgetSettings.preferences);
        ClockWidgetSettings.editor = ClockWidgetSettings.preferences.edit();

        // The system mode picks only the TextClock property the patterns go to, format24Hour or
        // format12Hour; the widget's own flags decide hour style and marker visibility identically
        // in both branches.
        if (DateFormat.is24HourFormat(context)) {
            Boolean format12or24Free17 = ClockWidgetSettings.getFormat12or24Free17();
            NullChecks.checkNotNull(format12or24Free17);
            // The marker is shown only when the widget's 12-hour flag and its AM/PM visibility
            // setting are both true; with 0–23 hours it is always hidden, so e.g. "14" never
            // appears beside "PM".
            if (format12or24Free17) {
                Boolean amPmVisibilityFree17 = ClockWidgetSettings.getAmPmVisibilityFree17();
                NullChecks.checkNotNull(amPmVisibilityFree17);
                if (amPmVisibilityFree17) {
                    WidgetViewHelper.setAmPmVisible(remoteViews, true);
                } else {
                    WidgetViewHelper.setAmPmVisible(remoteViews, false);
                }
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);
            }

            Boolean format12or24Free172 = ClockWidgetSettings.getFormat12or24Free17();
            NullChecks.checkNotNull(format12or24Free172);
            // Flag false gives 0–23 hours, true 1–12, and the two-digit flag pads them: at 09:05
            // "H" shows "9" and "HH" "09"; at 14:05 "h" shows "2" and "hh" "02".
            if (!format12or24Free172) {
                Boolean hoursTwoDigitFree17 = ClockWidgetSettings.getHoursTwoDigitFree17();
                NullChecks.checkNotNull(hoursTwoDigitFree17);
                hoursFormat = hoursTwoDigitFree17 ? "HH" : "H";

            } else {
                Boolean hoursTwoDigitFree172 = ClockWidgetSettings.getHoursTwoDigitFree17();
                NullChecks.checkNotNull(hoursTwoDigitFree172);
                hoursFormat = !hoursTwoDigitFree172 ? "h" : "hh";
            }
            remoteViews.setCharSequence(R.id.widget_time_hours, "setFormat24Hour", hoursFormat);
            WidgetViewHelper.setDelimiter(remoteViews, "X");
            remoteViews.setCharSequence(R.id.widget_time_minute, "setFormat24Hour", "mm");
            remoteViews.setCharSequence(R.id.widget_time_am_pm, "setFormat24Hour", " a");
            remoteViews.setCharSequence(R.id.widget_day, "setFormat24Hour", "EEEE");
            // "EEEE, MMMM dd" renders e.g. "Friday, March 07", repeating the weekday that
            // widget_day shows.
            remoteViews.setCharSequence(R.id.widget_date, "setFormat24Hour", "EEEE, MMMM dd");
        } else {
            Boolean format12or24Free173 = ClockWidgetSettings.getFormat12or24Free17();
            NullChecks.checkNotNull(format12or24Free173);
            if (format12or24Free173) {
                Boolean amPmVisibilityFree172 = ClockWidgetSettings.getAmPmVisibilityFree17();
                NullChecks.checkNotNull(amPmVisibilityFree172);
                if (amPmVisibilityFree172) {
                    WidgetViewHelper.setAmPmVisible(remoteViews, true);
                } else {
                    WidgetViewHelper.setAmPmVisible(remoteViews, false);
                }
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);
            }
            Boolean format12or24Free174 = ClockWidgetSettings.getFormat12or24Free17();
            NullChecks.checkNotNull(format12or24Free174);
            if (!format12or24Free174) {
                Boolean hoursTwoDigitFree173 = ClockWidgetSettings.getHoursTwoDigitFree17();
                NullChecks.checkNotNull(hoursTwoDigitFree173);
                hoursFormat = hoursTwoDigitFree173 ? "HH" : "H";
            } else {
                Boolean hoursTwoDigitFree174 = ClockWidgetSettings.getHoursTwoDigitFree17();
                NullChecks.checkNotNull(hoursTwoDigitFree174);
                hoursFormat = !hoursTwoDigitFree174 ? "h" : "hh";
            }
            // Same hour logic and patterns as above, set on format12Hour for a system in 12-hour
            // mode.
            remoteViews.setCharSequence(R.id.widget_time_hours, "setFormat12Hour", hoursFormat);
            WidgetViewHelper.setDelimiter(remoteViews, "X");
            remoteViews.setCharSequence(R.id.widget_time_minute, "setFormat12Hour", "mm");
            remoteViews.setCharSequence(R.id.widget_time_am_pm, "setFormat12Hour", " a");
            remoteViews.setCharSequence(R.id.widget_day, "setFormat12Hour", "EEEE");
            remoteViews.setCharSequence(R.id.widget_date, "setFormat12Hour", "EEEE, MMMM dd");
        }

        Integer hoursColorFree17 = ClockWidgetSettings.getHoursColorFree17();
        NullChecks.checkNotNull(hoursColorFree17);
        remoteViews.setTextColor(R.id.widget_time_hours, hoursColorFree17);
        Integer timeBackgroundColorFree17 = ClockWidgetSettings.getTimeBackgroundColorFree17();
        NullChecks.checkNotNull(timeBackgroundColorFree17);
        // The delimiter's text colour is the time background colour, the same value later applied
        // as the background of widget_date_time_background_color.
        remoteViews.setTextColor(R.id.widget_time_delimiter, timeBackgroundColorFree17);
        Integer minuteColorFree17 = ClockWidgetSettings.getMinuteColorFree17();
        NullChecks.checkNotNull(minuteColorFree17);
        remoteViews.setTextColor(R.id.widget_time_minute, minuteColorFree17);
        Integer amPmColorFree17 = ClockWidgetSettings.getAmPmColorFree17();
        NullChecks.checkNotNull(amPmColorFree17);
        remoteViews.setTextColor(R.id.widget_time_am_pm, amPmColorFree17);
        Integer dayColorFree17 = ClockWidgetSettings.getDayColorFree17();
        NullChecks.checkNotNull(dayColorFree17);
        remoteViews.setTextColor(R.id.widget_day, dayColorFree17);
        Integer dateColorFree17 = ClockWidgetSettings.getDateColorFree17();
        NullChecks.checkNotNull(dateColorFree17);
        remoteViews.setTextColor(R.id.widget_date, dateColorFree17);

        // The shared settings fields are assigned again with the same context right before the
        // background colour is read.
        ClockWidgetSettings.context = context;
        ClockWidgetSettings.preferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        NullChecks.checkNotNull(ClockWidgetSettings.preferences);
        ClockWidgetSettings.editor = ClockWidgetSettings.preferences.edit();

        int marginType = R.id.widget_date_time_background_color;
        Integer timeBackgroundColorFree172 = ClockWidgetSettings.getTimeBackgroundColorFree17();
        NullChecks.checkNotNull(timeBackgroundColorFree172);
        // marginType holds the target view id handed to WidgetViewHelper.setBackgroundColor.
        WidgetViewHelper.setBackgroundColor(remoteViews, marginType, timeBackgroundColorFree172);

        // 1017 is used both as the WIDGET_ID extra and as the number given to getBroadcast.
        Intent intentWidgetAction = WidgetUtils.buildDrawableIntent(context.getResources(),
                R.color.colorTransparent,
                null, remoteViews,
                R.id.widget_date_time_holder, context,
                OnWidgetClickReceiver.class,
                "WIDGET_ID", 1017);

        // Adds two boolean extras, both true for this provider, to the intent the click broadcast
        // delivers.
        WidgetUtils.putBooleanExtras(intentWidgetAction,
                "IS_FREE_WIDGET", true,
                "WIDGET_TYPE_DIGITAL_OR_ANALOG", true);

        // PendingIntents are matched on request code and intent but not extras, so reusing a code
        // with an otherwise equal intent would hand back an earlier PendingIntent and its old
        // extras; FLAG_IMMUTABLE keeps the extras fixed and is a mutability flag Android 12
        // requires.
        remoteViews.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 1017, intentWidgetAction, PendingIntent.FLAG_IMMUTABLE));
        return remoteViews;
    }
}
