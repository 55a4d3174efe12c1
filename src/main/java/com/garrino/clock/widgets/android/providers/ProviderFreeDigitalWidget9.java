/*
 * Renders a digital clock widget showing hours, minutes and an am/pm marker as RemoteViews, each
 * text view given a date pattern instead of fixed text. buildRemoteViews loads the layout and
 * points the shared static fields of ClockWidgetSettings at this context and its preferences. It
 * reads the 12/24-hour, am/pm visibility, leading-zero and colour settings, then attaches a click
 * broadcast to OnWidgetClickReceiver. updateWidget pushes the views to one widget id, and
 * onReceive and onUpdate call it for each id of this provider, so every placed instance is redrawn
 * from the current settings.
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

import app.clock.ClockWidgetSettings;

import com.garrino.clock.widgets.android.free.R;
import com.garrino.clock.widgets.android.receivers.OnWidgetClickReceiver;
import providerobjects.ProviderCompanion;

import res.ThreadLocalHolder;

import java.util.ArrayList;

import activity.ActivityUtils;

import app.clock.settings.WidgetUtils;

import checks.NullChecks;

public final class ProviderFreeDigitalWidget9 extends AppWidgetProvider {
    /**
     * Built once at class load with the argument 41, a value of this provider's own that differs
     * from the other providers' companions.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(41);


    /**
     * Fresh views are built on every call from the context and stored settings only; appWidgetId
     * just picks the target, so all instances look alike.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.free_digital_widget_9);
        // Static fields shared by all users of ClockWidgetSettings, overwritten on each build with
        // the latest context and assigned here before the getter calls below. Mode 0 is
        // Context.MODE_PRIVATE.
        ClockWidgetSettings.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        NullChecks.checkNotNull(sharedPreferences);
        ClockWidgetSettings.editor = sharedPreferences.edit();
        ArrayList list = ActivityUtils.items;
        String formatMethod;
        String hourPattern;
        // The settings pick a 24-hour ("H") or 12-hour ("h") hour pattern, with or without a leading zero
        if (DateFormat.is24HourFormat(context)) {
            Boolean format12or24Free9 = ClockWidgetSettings.getFormat12or24Free9();
            NullChecks.checkNotNull(format12or24Free9);
            // The marker is shown only when the 12-hour setting and the separate visibility
            // setting are both true; under the 24-hour setting it is hidden regardless of the
            // visibility setting.
            if (format12or24Free9.booleanValue()) {
                Boolean amPmVisibilityFree9 = ClockWidgetSettings.getAmPmVisibilityFree9();
                NullChecks.checkNotNull(amPmVisibilityFree9);
                if (amPmVisibilityFree9.booleanValue()) {
                    WidgetViewHelper.setAmPmVisible(remoteViews, true);
                } else {
                    WidgetViewHelper.setAmPmVisible(remoteViews, false);
                }
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);
            }
            // The setting is fetched a second time, and this second value is what picks the hour
            // pattern below.
            Boolean format12or24Free92 = ClockWidgetSettings.getFormat12or24Free9();
            NullChecks.checkNotNull(format12or24Free92);
            formatMethod = "setFormat24Hour";
            // False is the 24-hour setting, so the capital-H patterns apply; seven in the morning
            // reads 07 with leading zeros and 7 without.
            if (!format12or24Free92.booleanValue()) {
                Boolean hoursTwoDigitFree9 = ClockWidgetSettings.getHoursTwoDigitFree9();
                NullChecks.checkNotNull(hoursTwoDigitFree9);
                if (hoursTwoDigitFree9.booleanValue()) {
                    hourPattern = "HH";
                } else {
                    hourPattern = "H";
                }
            } else {
                Boolean hoursTwoDigitFree92 = ClockWidgetSettings.getHoursTwoDigitFree9();
                NullChecks.checkNotNull(hoursTwoDigitFree92);
                if (hoursTwoDigitFree92.booleanValue()) {
                    hourPattern = "hh";
                } else {
                    hourPattern = "h";
                }
            }
        } else {
            Boolean format12or249 = ClockWidgetSettings.getFormat12or24Free9();
            NullChecks.checkNotNull(format12or249);
            // Same rule as in the 24-hour system branch: visible only when both the 12-hour
            // setting and the visibility setting are true.
            if (format12or249.booleanValue()) {
                Boolean amPmVisibilityFree92 = ClockWidgetSettings.getAmPmVisibilityFree9();
                NullChecks.checkNotNull(amPmVisibilityFree92);
                if (amPmVisibilityFree92.booleanValue()) {
                    WidgetViewHelper.setAmPmVisible(remoteViews, true);
                } else {
                    WidgetViewHelper.setAmPmVisible(remoteViews, false);
                }
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);
            }
            Boolean format12or249Free9 = ClockWidgetSettings.getFormat12or24Free9();
            NullChecks.checkNotNull(format12or249Free9);
            // Only the setter name differs from the 24-hour system branch; the pattern choice is
            // identical.
            formatMethod = "setFormat12Hour";
            if (!format12or249Free9.booleanValue()) {
                Boolean hoursTwoDigitFree93 = ClockWidgetSettings.getHoursTwoDigitFree9();
                NullChecks.checkNotNull(hoursTwoDigitFree93);
                if (hoursTwoDigitFree93.booleanValue()) {
                    hourPattern = "HH";
                } else {
                    hourPattern = "H";
                }
            } else {
                Boolean hoursTwoDigitFree94 = ClockWidgetSettings.getHoursTwoDigitFree9();
                NullChecks.checkNotNull(hoursTwoDigitFree94);
                if (hoursTwoDigitFree94.booleanValue()) {
                    hourPattern = "hh";
                } else {
                    hourPattern = "h";
                }
            }
        }
        // RemoteViews calls the named setter by reflection on the inflated view, so each of these
        // views must offer setFormat24Hour and setFormat12Hour with a CharSequence argument, as
        // TextClock does.
        remoteViews.setCharSequence(R.id.widget_time_hours, formatMethod, hourPattern);
        WidgetViewHelper.setDelimiter(remoteViews, ":");
        remoteViews.setCharSequence(R.id.widget_time_minute, formatMethod, "mm");
        // "a" renders AM or PM with no leading space; the visibility chosen above decides whether
        // it appears.
        remoteViews.setCharSequence(R.id.widget_time_am_pm, formatMethod, "a");
        Integer hoursColorFree9 = ClockWidgetSettings.getHoursColorFree9();
        NullChecks.checkNotNull(hoursColorFree9);
        remoteViews.setTextColor(R.id.widget_time_hours, hoursColorFree9.intValue());
        Integer minuteColorFree9 = ClockWidgetSettings.getMinuteColorFree9();
        NullChecks.checkNotNull(minuteColorFree9);
        // The delimiter uses the minute colour, so it always matches the minutes, not the hours.
        remoteViews.setTextColor(R.id.widget_time_delimiter, minuteColorFree9.intValue());
        Integer minuteColorFree92 = ClockWidgetSettings.getMinuteColorFree9();
        NullChecks.checkNotNull(minuteColorFree92);
        remoteViews.setTextColor(R.id.widget_time_minute, minuteColorFree92.intValue());
        Integer amPmColorFree9 = ClockWidgetSettings.getAmPmColorFree9();
        NullChecks.checkNotNull(amPmColorFree9);
        remoteViews.setTextColor(R.id.widget_time_am_pm, amPmColorFree9.intValue());
        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        // The same 1009 is passed here and to getBroadcast below, and each provider uses its
        // own number.
        Intent intent = WidgetUtils.buildDrawableIntent(resources, R.color.colorTransparent, null, remoteViews, R.id.widget_date_time_holder, context, OnWidgetClickReceiver.class, "WIDGET_ID", 1009);
        // Adds two boolean extras to the click intent, both set to true.
        WidgetUtils.putBooleanExtras(intent, "IS_FREE_WIDGET", true, "WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // 67108864 is PendingIntent.FLAG_IMMUTABLE; with no FLAG_UPDATE_CURRENT, a later equal
        // intent with the same request code gets back the first PendingIntent and its original
        // extras, because extras are ignored by intent equality.
        remoteViews.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 1009, intent, 67108864));
        return remoteViews;
    }

    /**
     * The inherited method does nothing, so a resize does not rebuild the views.
     */
    @Override // android.appwidget.AppWidgetProvider
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle bundle) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, bundle);
    }

    /**
     * The base method is empty; adding the first instance triggers no drawing here.
     */
    @Override // android.appwidget.AppWidgetProvider
    public final void onEnabled(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        super.onEnabled(context);
    }

    @Override // android.appwidget.AppWidgetProvider, android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // super.onReceive passes the standard widget broadcasts on to onUpdate, so an update
        // broadcast redraws each instance twice, once there and once below.
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        AppWidgetManager instance = AppWidgetManager.getInstance(context);
        // The ids are queried for this provider class instead of read from the intent; with no
        // instances the array is empty and the loop is skipped.
        int[] appWidgetIds = instance.getAppWidgetIds(new ComponentName(context, (Class<?>) ProviderFreeDigitalWidget9.class));
        NullChecks.checkNotNull(appWidgetIds);
        for (int i : appWidgetIds) {
            updateWidget(context, instance, i);
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] widgetIds) {
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetManager, "appWidgetManager", widgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, widgetIds);
        // Iterates the ids WidgetUtils.getWidgetIds returns for this class; widgetIds is only
        // null-checked and passed to super.
        for (int i : WidgetUtils.getWidgetIds(context, ProviderFreeDigitalWidget9.class, appWidgetManager)) {
            updateWidget(context, appWidgetManager, i);
        }
    }
}
