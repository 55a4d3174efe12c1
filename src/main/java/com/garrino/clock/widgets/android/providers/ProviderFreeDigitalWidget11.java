/*
 * Draws a free digital clock widget that splits the time into separate hour, delimiter, minute and
 * am/pm views, each with its own pattern or text and color. Every broadcast and update leads to
 * updateWidget, which gets a newly built RemoteViews from buildRemoteViews for each instance and
 * passes it to the AppWidgetManager. buildRemoteViews first sets the shared static context,
 * preferences and editor on ClockWidgetSettings, then reads the Free11 settings. A tap on the
 * date-time holder sends a broadcast to OnWidgetClickReceiver flagged as free and digital.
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

import checks.NullChecks;

import activity.ActivityUtils;

public final class ProviderFreeDigitalWidget11 extends AppWidgetProvider {
    public static final ProviderCompanion Companion = new ProviderCompanion(3);


    @Override // android.appwidget.AppWidgetProvider
    public final void onReceive(Context context, Intent intent) {
        // Once super has dispatched the standard actions, every instance of this provider is
        // redrawn, whatever action the broadcast carried.
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        ComponentName componentName = new ComponentName(context, ProviderFreeDigitalWidget11.class);
        AppWidgetManager instance = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = instance.getAppWidgetIds(componentName);
        NullChecks.checkNotNull(appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, instance, appWidgetId);
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onEnabled(Context context) {
        NullChecks.checkParameterIsNotNull(context, "context");
        super.onEnabled(context);
    }

    /**
     * No work of its own is needed here: onReceive redraws all instances after super calls this
     * method, and the bundle is not read.
     */
    @Override // android.appwidget.AppWidgetProvider
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle bundle) {
        NullChecks.checkParameterIsNotNull(context, "context");
        NullChecks.checkParameterIsNotNull(appWidgetManager, "appWidgetManager");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, bundle);
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Only the ids from WidgetUtils.getWidgetIds for this class are redrawn; the appWidgetIds
        // argument is checked and passed to super.
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetManager, "appWidgetManager", appWidgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : WidgetUtils.getWidgetIds(context, ProviderFreeDigitalWidget11.class, appWidgetManager)) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        NullChecks.checkParameterIsNotNull(appWidgetManager, "appWidgetManager");
        // All instances are built from the same Free11 settings, since no widget id reaches
        // buildRemoteViews.
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        String timePattern;
        NullChecks.checkParameterIsNotNull(context, "context");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.free_digital_widget_11);
        // These shared statics are overwritten on each build and set before the first
        // ClockWidgetSettings getter runs.
        ClockWidgetSettings.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        NullChecks.checkNotNull(sharedPreferences);
        ClockWidgetSettings.editor = sharedPreferences.edit();
        ArrayList items = ActivityUtils.items;
        // The named method is called on the view by RemoteViews. Switching it to the 12-hour
        // setter only on a 12-hour system targets the format slot the clock actually uses.
        String formatMethod = "setFormat24Hour";
        if (DateFormat.is24HourFormat(context)) {
            Boolean format12or24Free11 = ClockWidgetSettings.getFormat12or24Free11();
            NullChecks.checkNotNull(format12or24Free11);
            // The am/pm marker shows with the 12-hour setting only.
            WidgetViewHelper.setAmPmVisible(remoteViews, format12or24Free11.booleanValue());
            // Only the hour goes into this pattern: false gives H or HH (0 to 23), true gives h or
            // hh (1 to 12). Minutes get their own view below.
            if (!format12or24Free11.booleanValue()) {
                Boolean hoursTwoDigitsFree11 = ClockWidgetSettings.getHoursTwoDigitFree11();
                NullChecks.checkNotNull(hoursTwoDigitsFree11);
                if (hoursTwoDigitsFree11.booleanValue()) {
                    timePattern = "HH";
                } else {
                    timePattern = "H";
                }
            } else {
                Boolean hoursTwoDigitsFree112 = ClockWidgetSettings.getHoursTwoDigitFree11();
                NullChecks.checkNotNull(hoursTwoDigitsFree112);
                if (hoursTwoDigitsFree112.booleanValue()) {
                    timePattern = "hh";
                } else {
                    timePattern = "h";
                }
            }
        } else {
            // Example: a 12-hour phone, widget on 12-hour style, single-digit hours. The hour view
            // gets "h" and the minute view "mm", so 21:05 reads "9", ":", "05" and " PM" in an
            // English locale.
            formatMethod = "setFormat12Hour";
            Boolean format12or24Free113 = ClockWidgetSettings.getFormat12or24Free11();
            NullChecks.checkNotNull(format12or24Free113);
            WidgetViewHelper.setAmPmVisible(remoteViews, format12or24Free113.booleanValue());
            if (!format12or24Free113.booleanValue()) {
                Boolean hoursTwoDigitsFree114 = ClockWidgetSettings.getHoursTwoDigitFree11();
                NullChecks.checkNotNull(hoursTwoDigitsFree114);
                if (hoursTwoDigitsFree114.booleanValue()) {
                    timePattern = "HH";
                } else {
                    timePattern = "H";
                }
            } else {
                Boolean hoursTwoDigitsFree115 = ClockWidgetSettings.getHoursTwoDigitFree11();
                NullChecks.checkNotNull(hoursTwoDigitsFree115);
                if (hoursTwoDigitsFree115.booleanValue()) {
                    timePattern = "hh";
                } else {
                    timePattern = "h";
                }
            }
        }
        remoteViews.setCharSequence(R.id.widget_time_hours, formatMethod, timePattern);
        // The delimiter is plain text set through WidgetViewHelper.setDelimiter rather than a
        // clock pattern. It is colored with the minute color below.
        WidgetViewHelper.setDelimiter(remoteViews, ":");
        remoteViews.setCharSequence(R.id.widget_time_minute, formatMethod, "mm");
        // The leading space separates the marker from the minutes.
        remoteViews.setCharSequence(R.id.widget_time_am_pm, formatMethod, " a");
        // The weekday is part of the date view as a short name ("EEE"), and widget_day gets no
        // pattern here, only a color.
        remoteViews.setCharSequence(R.id.widget_date, formatMethod, "EEE, d MMM");
        Integer hoursColorFree11 = ClockWidgetSettings.getHoursColorFree11();
        NullChecks.checkNotNull(hoursColorFree11);
        remoteViews.setTextColor(R.id.widget_time_hours, hoursColorFree11.intValue());
        Integer minuteColorFree11 = ClockWidgetSettings.getMinuteColorFree11();
        NullChecks.checkNotNull(minuteColorFree11);
        remoteViews.setTextColor(R.id.widget_time_delimiter, minuteColorFree11.intValue());
        // The minute color is read twice: once for the delimiter and once for the minute view, so
        // both always match.
        Integer minuteColorFree112 = ClockWidgetSettings.getMinuteColorFree11();
        NullChecks.checkNotNull(minuteColorFree112);
        remoteViews.setTextColor(R.id.widget_time_minute, minuteColorFree112.intValue());
        // Each color getter returns an Integer; a null value ends the build at the check or at
        // intValue.
        Integer amPmColorFree11 = ClockWidgetSettings.getAmPmColorFree11();
        NullChecks.checkNotNull(amPmColorFree11);
        remoteViews.setTextColor(R.id.widget_time_am_pm, amPmColorFree11.intValue());
        Integer dayColorFree11 = ClockWidgetSettings.getDayColorFree11();
        NullChecks.checkNotNull(dayColorFree11);
        remoteViews.setTextColor(R.id.widget_day, dayColorFree11.intValue());
        Integer dateColorFree11 = ClockWidgetSettings.getDateColorFree11();
        NullChecks.checkNotNull(dateColorFree11);
        remoteViews.setTextColor(R.id.widget_date, dateColorFree11.intValue());
        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        // The request code 1011 is passed to buildDrawableIntent and, unchanged, to getBroadcast
        // below.
        Intent intent = WidgetUtils.buildDrawableIntent(resources, R.color.colorTransparent, null, remoteViews, R.id.widget_date_time_holder, context, OnWidgetClickReceiver.class, "WIDGET_ID", 1011);
        WidgetUtils.putBooleanExtras(intent, "IS_FREE_WIDGET", true, "WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // PendingIntent matching ignores extras, so this distinct request code keeps the click
        // broadcast from merging with another provider's.
        remoteViews.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 1011, intent, 67108864));
        return remoteViews;
    }
}
