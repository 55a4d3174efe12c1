/*
 * Draws a free digital clock widget with a single time view, a weekday and a date, all set as text
 * patterns and colored from the Free12 settings. Each broadcast and update ends in updateWidget,
 * which has buildRemoteViews make a fresh RemoteViews for every instance and pushes it to the
 * AppWidgetManager. buildRemoteViews fills the static context, preferences and editor of
 * ClockWidgetSettings before it reads any setting. A tap on the date-time holder broadcasts to
 * OnWidgetClickReceiver with the free and digital flags.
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

import com.garrino.clock.widgets.android.free.R;
import com.garrino.clock.widgets.android.receivers.OnWidgetClickReceiver;
import providerobjects.ProviderCompanion;

import res.ThreadLocalHolder;

import java.util.ArrayList;

import app.clock.ClockWidgetSettings;

import app.clock.settings.WidgetUtils;

import checks.NullChecks;

import activity.ActivityUtils;

public final class ProviderFreeDigitalWidget12 extends AppWidgetProvider {
    public static final ProviderCompanion Companion = new ProviderCompanion(34);


    @Override // android.appwidget.AppWidgetProvider
    public final void onReceive(Context context, Intent intent) {
        // super dispatches the standard widget actions first. Then every placed instance of this
        // provider is redrawn, for any action, so an update reaches updateWidget both here and
        // through onUpdate.
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        ComponentName componentName = new ComponentName(context, ProviderFreeDigitalWidget12.class);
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
     * Redrawing after a resize comes from onReceive's loop, which runs once super has called this
     * method; the bundle is ignored.
     */
    @Override // android.appwidget.AppWidgetProvider
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle bundle) {
        NullChecks.checkParameterIsNotNull(context, "context");
        NullChecks.checkParameterIsNotNull(appWidgetManager, "appWidgetManager");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, bundle);
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetManager, "appWidgetManager", appWidgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // The loop uses the ids WidgetUtils.getWidgetIds gives for this class; appWidgetIds only
        // goes through the null check and to super.
        for (int appWidgetId : WidgetUtils.getWidgetIds(context, ProviderFreeDigitalWidget12.class, appWidgetManager)) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        NullChecks.checkParameterIsNotNull(appWidgetManager, "appWidgetManager");
        // With no widget id passed on, every instance shows the same Free12 settings.
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        String timePattern;
        NullChecks.checkParameterIsNotNull(context, "context");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.free_digital_widget_12);
        // These statics are shared with the other providers, overwritten here and set before any
        // getter call below.
        ClockWidgetSettings.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        NullChecks.checkNotNull(sharedPreferences);
        ClockWidgetSettings.editor = sharedPreferences.edit();
        ArrayList items = ActivityUtils.items;
        // RemoteViews calls the method with this name on the target view. It stays the 24-hour
        // setter unless the system runs 12-hour time, so the pattern goes into the slot the clock
        // currently reads.
        String formatMethod = "setFormat24Hour";
        if (DateFormat.is24HourFormat(context)) {
            Boolean format12or24Free12 = ClockWidgetSettings.getFormat12or24Free12();
            NullChecks.checkNotNull(format12or24Free12);
            // false selects H or HH (0 to 23), true selects h or hh (1 to 12). Unlike the spaced
            // layouts, the colon here has no spaces around it.
            if (!format12or24Free12.booleanValue()) {
                Boolean hoursTwoDigitsFree12 = ClockWidgetSettings.getHoursTwoDigitFree12();
                NullChecks.checkNotNull(hoursTwoDigitsFree12);
                if (hoursTwoDigitsFree12.booleanValue()) {
                    timePattern = "HH:mm";
                } else {
                    timePattern = "H:mm";
                }
            } else {
                Boolean hoursTwoDigitsFree122 = ClockWidgetSettings.getHoursTwoDigitFree12();
                NullChecks.checkNotNull(hoursTwoDigitsFree122);
                if (hoursTwoDigitsFree122.booleanValue()) {
                    timePattern = "hh:mm";
                } else {
                    timePattern = "h:mm";
                }
            }
        } else {
            // Example: a 12-hour phone with the widget on 24-hour style and single-digit hours.
            // setFormat12Hour gets "H:mm", so 7:05 in the morning reads "7:05" and 19:05 reads
            // "19:05", with no marker since no am/pm view is set.
            formatMethod = "setFormat12Hour";
            Boolean format12or24Free123 = ClockWidgetSettings.getFormat12or24Free12();
            NullChecks.checkNotNull(format12or24Free123);
            if (!format12or24Free123.booleanValue()) {
                Boolean hoursTwoDigitsFree124 = ClockWidgetSettings.getHoursTwoDigitFree12();
                NullChecks.checkNotNull(hoursTwoDigitsFree124);
                if (hoursTwoDigitsFree124.booleanValue()) {
                    timePattern = "HH:mm";
                } else {
                    timePattern = "H:mm";
                }
            } else {
                Boolean hoursTwoDigitsFree125 = ClockWidgetSettings.getHoursTwoDigitFree12();
                NullChecks.checkNotNull(hoursTwoDigitsFree125);
                if (hoursTwoDigitsFree125.booleanValue()) {
                    timePattern = "hh:mm";
                } else {
                    timePattern = "h:mm";
                }
            }
        }
        remoteViews.setCharSequence(R.id.widget_time, formatMethod, timePattern);
        remoteViews.setCharSequence(R.id.widget_day, formatMethod, "EEEE");
        // d is not padded, so the 3rd reads "3", followed by the short month and the four-digit
        // year; the weekday sits in its own view as the full name.
        remoteViews.setCharSequence(R.id.widget_date, formatMethod, "d MMM yyyy");
        // Only three colors apply here. A null setting ends the build at its check or at intValue.
        Integer timeColorFree12 = ClockWidgetSettings.getTimeColorFree12();
        NullChecks.checkNotNull(timeColorFree12);
        remoteViews.setTextColor(R.id.widget_time, timeColorFree12.intValue());
        Integer dayColorFree12 = ClockWidgetSettings.getDayColorFree12();
        NullChecks.checkNotNull(dayColorFree12);
        remoteViews.setTextColor(R.id.widget_day, dayColorFree12.intValue());
        Integer dateColorFree12 = ClockWidgetSettings.getDateColorFree12();
        NullChecks.checkNotNull(dateColorFree12);
        remoteViews.setTextColor(R.id.widget_date, dateColorFree12.intValue());
        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        // The same request code 1012 is passed to buildDrawableIntent and to getBroadcast.
        Intent intent = WidgetUtils.buildDrawableIntent(resources, R.color.colorTransparent, null, remoteViews, R.id.widget_date_time_holder, context, OnWidgetClickReceiver.class, "WIDGET_ID", 1012);
        WidgetUtils.putBooleanExtras(intent, "IS_FREE_WIDGET", true, "WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // Extras are ignored when PendingIntents are matched, so this request code is what
        // separates the click broadcast from those of the other providers.
        remoteViews.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 1012, intent, 67108864));
        return remoteViews;
    }
}
