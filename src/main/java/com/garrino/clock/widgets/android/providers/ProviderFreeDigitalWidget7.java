/*
 * Renders a digital clock widget showing hours, minutes, an am/pm marker, day and date as
 * RemoteViews, where each text view is given a date pattern instead of fixed text.
 * buildRemoteViews loads the layout and points the shared static fields of ClockWidgetSettings at
 * this context and its preferences. It then reads the user's 12/24-hour, am/pm visibility,
 * leading-zero and colour settings and attaches a click broadcast to OnWidgetClickReceiver.
 * updateWidget pushes the result to one widget id, and onReceive and onUpdate call it for each id
 * of this provider, so each broadcast redraws all placed instances from the current settings.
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

public final class ProviderFreeDigitalWidget7 extends AppWidgetProvider {
    /**
     * Built once when the class loads, with the argument 40, a value of this provider's own that
     * differs from the other providers' companions.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(40);


    /**
     * Every call builds fresh views from the context and stored settings alone; appWidgetId only
     * selects the target, so all instances show the same content.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.free_digital_widget_7);
        // Shared static fields, overwritten on every build with the latest context and its
        // preferences, and set here ahead of all the getter calls below. Mode 0 is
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
            Boolean format12or24Free7 = ClockWidgetSettings.getFormat12or24Free7();
            NullChecks.checkNotNull(format12or24Free7);
            // The marker shows only when the 12-hour setting and the separate am/pm visibility
            // setting are both true; with the 24-hour setting it stays hidden whatever the
            // visibility setting holds.
            if (format12or24Free7.booleanValue()) {
                Boolean amPmVisibilityFree7 = ClockWidgetSettings.getAmPmVisibilityFree7();
                NullChecks.checkNotNull(amPmVisibilityFree7);
                if (amPmVisibilityFree7.booleanValue()) {
                    WidgetViewHelper.setAmPmVisible(remoteViews, true);
                } else {
                    WidgetViewHelper.setAmPmVisible(remoteViews, false);
                }
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);
            }
            // The setting is read again here, and this second read, not the first, decides the
            // hour pattern below.
            Boolean format12or24Free72 = ClockWidgetSettings.getFormat12or24Free7();
            NullChecks.checkNotNull(format12or24Free72);
            formatMethod = "setFormat24Hour";
            // False is the 24-hour setting, so the capital-H patterns apply; with leading zeros
            // on, seven in the morning shows as 07, otherwise as 7.
            if (!format12or24Free72.booleanValue()) {
                Boolean hoursTwoDigitFree7 = ClockWidgetSettings.getHoursTwoDigitFree7();
                NullChecks.checkNotNull(hoursTwoDigitFree7);
                if (hoursTwoDigitFree7.booleanValue()) {
                    hourPattern = "HH";
                } else {
                    hourPattern = "H";
                }
            } else {
                Boolean hoursTwoDigitFree72 = ClockWidgetSettings.getHoursTwoDigitFree7();
                NullChecks.checkNotNull(hoursTwoDigitFree72);
                if (hoursTwoDigitFree72.booleanValue()) {
                    hourPattern = "hh";
                } else {
                    hourPattern = "h";
                }
            }
        } else {
            Boolean format12or247 = ClockWidgetSettings.getFormat12or24Free7();
            NullChecks.checkNotNull(format12or247);
            // Same visibility rule as the 24-hour system branch: shown only when both the 12-hour
            // setting and the visibility setting are true.
            if (format12or247.booleanValue()) {
                Boolean amPmVisibilityFree72 = ClockWidgetSettings.getAmPmVisibilityFree7();
                NullChecks.checkNotNull(amPmVisibilityFree72);
                if (amPmVisibilityFree72.booleanValue()) {
                    WidgetViewHelper.setAmPmVisible(remoteViews, true);
                } else {
                    WidgetViewHelper.setAmPmVisible(remoteViews, false);
                }
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);
            }
            Boolean format12or247Free7 = ClockWidgetSettings.getFormat12or24Free7();
            NullChecks.checkNotNull(format12or247Free7);
            // Only the setter name differs from the branch above; on a 12-hour system the 24-hour
            // setting still yields "HH" or "H".
            formatMethod = "setFormat12Hour";
            if (!format12or247Free7.booleanValue()) {
                Boolean hoursTwoDigitFree73 = ClockWidgetSettings.getHoursTwoDigitFree7();
                NullChecks.checkNotNull(hoursTwoDigitFree73);
                if (hoursTwoDigitFree73.booleanValue()) {
                    hourPattern = "HH";
                } else {
                    hourPattern = "H";
                }
            } else {
                Boolean hoursTwoDigitFree74 = ClockWidgetSettings.getHoursTwoDigitFree7();
                NullChecks.checkNotNull(hoursTwoDigitFree74);
                if (hoursTwoDigitFree74.booleanValue()) {
                    hourPattern = "hh";
                } else {
                    hourPattern = "h";
                }
            }
        }
        // RemoteViews stores the setter name and invokes it by reflection on the inflated view, so
        // every target view needs a setFormat24Hour or setFormat12Hour method taking a
        // CharSequence, as TextClock has.
        remoteViews.setCharSequence(R.id.widget_time_hours, formatMethod, hourPattern);
        WidgetViewHelper.setDelimiter(remoteViews, ":");
        remoteViews.setCharSequence(R.id.widget_time_minute, formatMethod, "mm");
        // "a" yields AM or PM with no leading space; whether it is seen depends on the visibility
        // chosen above.
        remoteViews.setCharSequence(R.id.widget_time_am_pm, formatMethod, "a");
        // "EEE" gives the abbreviated day name and "dd" the day of the month padded to two digits,
        // the 5th becoming 05.
        remoteViews.setCharSequence(R.id.widget_day, formatMethod, "EEE");
        remoteViews.setCharSequence(R.id.widget_date, formatMethod, "dd");
        Integer hoursColorFree7 = ClockWidgetSettings.getHoursColorFree7();
        NullChecks.checkNotNull(hoursColorFree7);
        remoteViews.setTextColor(R.id.widget_time_hours, hoursColorFree7.intValue());
        Integer minuteColorFree7 = ClockWidgetSettings.getMinuteColorFree7();
        NullChecks.checkNotNull(minuteColorFree7);
        // The delimiter is coloured with the minute colour, so it always matches the minutes
        // rather than the hours.
        remoteViews.setTextColor(R.id.widget_time_delimiter, minuteColorFree7.intValue());
        Integer minuteColorFree72 = ClockWidgetSettings.getMinuteColorFree7();
        NullChecks.checkNotNull(minuteColorFree72);
        remoteViews.setTextColor(R.id.widget_time_minute, minuteColorFree72.intValue());
        Integer amPmColorFree7 = ClockWidgetSettings.getAmPmColorFree7();
        NullChecks.checkNotNull(amPmColorFree7);
        remoteViews.setTextColor(R.id.widget_time_am_pm, amPmColorFree7.intValue());
        Integer dayColorFree7 = ClockWidgetSettings.getDayColorFree7();
        NullChecks.checkNotNull(dayColorFree7);
        remoteViews.setTextColor(R.id.widget_day, dayColorFree7.intValue());
        Integer dateColorFree7 = ClockWidgetSettings.getDateColorFree7();
        NullChecks.checkNotNull(dateColorFree7);
        remoteViews.setTextColor(R.id.widget_date, dateColorFree7.intValue());
        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        // The same 1007 is passed here and to getBroadcast below, and each provider uses its
        // own number.
        Intent intent = WidgetUtils.buildDrawableIntent(resources, R.color.colorTransparent, null, remoteViews, R.id.widget_date_time_holder, context, OnWidgetClickReceiver.class, "WIDGET_ID", 1007);
        // Adds two boolean extras to the click intent, both true.
        WidgetUtils.putBooleanExtras(intent, "IS_FREE_WIDGET", true, "WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // 67108864 is PendingIntent.FLAG_IMMUTABLE; without FLAG_UPDATE_CURRENT, a repeat call
        // with an equal intent and the same request code hands back the existing PendingIntent and
        // keeps its original extras, because extras are not part of intent equality.
        remoteViews.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 1007, intent, 67108864));
        return remoteViews;
    }

    /**
     * The inherited version does nothing, so a resize leaves the current views in place.
     */
    @Override // android.appwidget.AppWidgetProvider
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle bundle) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, bundle);
    }

    /**
     * The base method is empty; nothing is drawn here when the first instance is added.
     */
    @Override // android.appwidget.AppWidgetProvider
    public final void onEnabled(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        super.onEnabled(context);
    }

    @Override // android.appwidget.AppWidgetProvider, android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // super.onReceive routes the standard widget broadcasts to onUpdate and the other
        // callbacks, so an update broadcast rebuilds every instance twice, once there and once in
        // the loop below.
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        AppWidgetManager instance = AppWidgetManager.getInstance(context);
        // The ids come from the manager for this provider class, not from the intent; when no
        // instance is placed the array is empty and nothing is updated.
        int[] appWidgetIds = instance.getAppWidgetIds(new ComponentName(context, (Class<?>) ProviderFreeDigitalWidget7.class));
        NullChecks.checkNotNull(appWidgetIds);
        for (int i : appWidgetIds) {
            updateWidget(context, instance, i);
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] widgetIds) {
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetManager, "appWidgetManager", widgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, widgetIds);
        // Iterates the ids WidgetUtils.getWidgetIds returns for this class; the widgetIds argument
        // is only checked and handed to super.
        for (int i : WidgetUtils.getWidgetIds(context, ProviderFreeDigitalWidget7.class, appWidgetManager)) {
            updateWidget(context, appWidgetManager, i);
        }
    }
}
