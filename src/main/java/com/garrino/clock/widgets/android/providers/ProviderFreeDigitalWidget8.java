/*
 * Renders a digital clock widget with one time view and one date view as RemoteViews, each given a
 * date pattern instead of fixed text. buildRemoteViews loads the layout, points the shared static
 * fields of ClockWidgetSettings at this context and its preferences, and reads the 12/24-hour,
 * leading-zero and two colour settings. It then attaches a click broadcast to
 * OnWidgetClickReceiver. updateWidget pushes the views to one widget id, and onReceive and
 * onUpdate call it for each id of this provider, so every placed instance is redrawn from the
 * current settings.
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

import app.clock.ClockWidgetSettings;

import com.garrino.clock.widgets.android.free.R;
import com.garrino.clock.widgets.android.receivers.OnWidgetClickReceiver;
import providerobjects.ProviderCompanion;

import res.ThreadLocalHolder;

import java.util.ArrayList;

import activity.ActivityUtils;

import app.clock.settings.WidgetUtils;

import checks.NullChecks;

public final class ProviderFreeDigitalWidget8 extends AppWidgetProvider {
    /**
     * Built once at class load with the argument 10, a value of this provider's own that differs
     * from the other providers' companions.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(10);


    /**
     * The views are rebuilt on each call from the context and stored settings only, so all
     * instances receive identical content.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.free_digital_widget_8);
        // Static fields shared across ClockWidgetSettings, overwritten on every build and set here
        // before any getter below is called. Mode 0 is Context.MODE_PRIVATE.
        ClockWidgetSettings.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        NullChecks.checkNotNull(sharedPreferences);
        ClockWidgetSettings.editor = sharedPreferences.edit();
        ArrayList list = ActivityUtils.items;
        String formatMethod;
        String timePattern;
        // The settings pick a 24-hour ("H") or 12-hour ("h") hour pattern, with or without a leading zero
        if (DateFormat.is24HourFormat(context)) {
            Boolean format12or24Free8 = ClockWidgetSettings.getFormat12or24Free8();
            NullChecks.checkNotNull(format12or24Free8);
            formatMethod = "setFormat24Hour";
            // False is the 24-hour setting, which selects the capital-H patterns; the leading-zero
            // setting turns 7 into 07.
            if (!format12or24Free8.booleanValue()) {
                Boolean hoursTwoDigitFree8 = ClockWidgetSettings.getHoursTwoDigitFree8();
                NullChecks.checkNotNull(hoursTwoDigitFree8);
                if (hoursTwoDigitFree8.booleanValue()) {
                    timePattern = "HH : mm";
                } else {
                    timePattern = "H : mm";
                }
            } else {
                Boolean hoursTwoDigitFree82 = ClockWidgetSettings.getHoursTwoDigitFree8();
                NullChecks.checkNotNull(hoursTwoDigitFree82);
                if (hoursTwoDigitFree82.booleanValue()) {
                    timePattern = "hh : mm";
                } else {
                    timePattern = "h : mm";
                }
            }
        } else {
            Boolean format12or248 = ClockWidgetSettings.getFormat12or24Free8();
            NullChecks.checkNotNull(format12or248);
            // Mirrors the branch above with only the setter changed, so a 12-hour system with the
            // 24-hour setting still passes "HH : mm" or "H : mm".
            formatMethod = "setFormat12Hour";
            if (!format12or248.booleanValue()) {
                Boolean hoursTwoDigitFree83 = ClockWidgetSettings.getHoursTwoDigitFree8();
                NullChecks.checkNotNull(hoursTwoDigitFree83);
                if (hoursTwoDigitFree83.booleanValue()) {
                    timePattern = "HH : mm";
                } else {
                    timePattern = "H : mm";
                }
            } else {
                Boolean hoursTwoDigitFree84 = ClockWidgetSettings.getHoursTwoDigitFree8();
                NullChecks.checkNotNull(hoursTwoDigitFree84);
                if (hoursTwoDigitFree84.booleanValue()) {
                    timePattern = "hh : mm";
                } else {
                    timePattern = "h : mm";
                }
            }
        }
        // Hours and minutes share one view here, so the spaces around the colon are part of the
        // pattern and everything in the view gets the single time colour set below.
        remoteViews.setCharSequence(R.id.widget_time, formatMethod, timePattern);
        // "EEEE" and "MMMM" spell out the day and month names in full, and "dd" pads the day to
        // two digits, the 5th becoming 05.
        remoteViews.setCharSequence(R.id.widget_date, formatMethod, "EEEE, MMMM dd");
        Integer timeColorFree8 = ClockWidgetSettings.getTimeColorFree8();
        NullChecks.checkNotNull(timeColorFree8);
        remoteViews.setTextColor(R.id.widget_time, timeColorFree8.intValue());
        Integer dateColorFree8 = ClockWidgetSettings.getDateColorFree8();
        NullChecks.checkNotNull(dateColorFree8);
        remoteViews.setTextColor(R.id.widget_date, dateColorFree8.intValue());
        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        // The same 1008 is passed here and to getBroadcast below, and each provider uses its
        // own number.
        Intent intent = WidgetUtils.buildDrawableIntent(resources, R.color.colorTransparent, null, remoteViews, R.id.widget_date_time_holder, context, OnWidgetClickReceiver.class, "WIDGET_ID", 1008);
        // Adds two boolean extras to the click intent, both true.
        WidgetUtils.putBooleanExtras(intent, "IS_FREE_WIDGET", true, "WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // 67108864 is PendingIntent.FLAG_IMMUTABLE; without FLAG_UPDATE_CURRENT, an equal intent
        // with the same request code returns the earlier PendingIntent unchanged, extras included,
        // since extras do not count toward intent equality.
        remoteViews.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 1008, intent, 67108864));
        return remoteViews;
    }

    /**
     * The inherited version does nothing, so resizing keeps the current views.
     */
    @Override // android.appwidget.AppWidgetProvider
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle bundle) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, bundle);
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onEnabled(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        super.onEnabled(context);
    }

    @Override // android.appwidget.AppWidgetProvider, android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches the standard widget broadcasts to onUpdate, so an update
        // broadcast redraws each instance twice, there and in the loop below.
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        AppWidgetManager instance = AppWidgetManager.getInstance(context);
        // Ids are looked up for this provider class rather than taken from the intent; an empty
        // array means no instance is placed and nothing runs.
        int[] appWidgetIds = instance.getAppWidgetIds(new ComponentName(context, (Class<?>) ProviderFreeDigitalWidget8.class));
        NullChecks.checkNotNull(appWidgetIds);
        for (int i : appWidgetIds) {
            updateWidget(context, instance, i);
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] widgetIds) {
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetManager, "appWidgetManager", widgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, widgetIds);
        // The loop covers the ids WidgetUtils.getWidgetIds returns for this class, not widgetIds,
        // which is only checked and given to super.
        for (int i : WidgetUtils.getWidgetIds(context, ProviderFreeDigitalWidget8.class, appWidgetManager)) {
            updateWidget(context, appWidgetManager, i);
        }
    }
}
