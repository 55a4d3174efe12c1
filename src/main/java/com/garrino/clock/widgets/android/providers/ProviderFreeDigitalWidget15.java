/*
 * Draws a digital clock widget with separate hours and minutes views, a delimiter between them, an
 * AM/PM view, a weekday view and a date view. onUpdate and onReceive list this provider's
 * instances and call updateWidget for each, which hands the output of buildRemoteViews to
 * AppWidgetManager. buildRemoteViews binds ClockWidgetSettings' static context, preferences and
 * editor to the "ClockWidgetPreference" file before reading its options. Inside each system-mode
 * branch it writes the hour, minute, AM/PM and day patterns directly; after the branches it sets
 * the date pattern, the colours and the click broadcast to OnWidgetClickReceiver.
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

import app.clock.settings.WidgetUtils;

import com.garrino.clock.widgets.android.free.R;
import com.garrino.clock.widgets.android.receivers.OnWidgetClickReceiver;
import providerobjects.ProviderCompanion;

import res.ThreadLocalHolder;

import java.util.ArrayList;

import activity.ActivityUtils;

import checks.NullChecks;

public final class ProviderFreeDigitalWidget15 extends AppWidgetProvider {
    public static final ProviderCompanion Companion = new ProviderCompanion(5);


    /**
     * Validates context and manager and calls the base class; the views are not rebuilt when the
     * widget's size changes.
     */
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle bundle) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, bundle);
    }

    /**
     * Validates context and calls the base class, with no setup of its own for the first instance.
     */
    @Override
    public final void onEnabled(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        super.onEnabled(context);
    }

    /**
     * The base class dispatches the broadcast first, sending update actions to onUpdate;
     * afterwards every instance of this provider is rebuilt for any action received.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        // Only instances of this class are looked up, so sibling providers stay as they are; with
        // none placed, the loop is skipped.
        ComponentName componentName = new ComponentName(context, ProviderFreeDigitalWidget15.class);
        AppWidgetManager instance = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = instance.getAppWidgetIds(componentName);
        NullChecks.checkNotNull(appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, instance, appWidgetId);
        }
    }

    /**
     * Iterates the ids from WidgetUtils.getWidgetIds for this class; the incoming appWidgetIds
     * array is only checked for null.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetManager, "appWidgetManager", appWidgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : WidgetUtils.getWidgetIds(context, ProviderFreeDigitalWidget15.class, appWidgetManager)) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * Every call rebuilds the whole view tree from the current settings, with no caching between
     * ids.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        Class<OnWidgetClickReceiver> cls = OnWidgetClickReceiver.class;
        NullChecks.checkNotNullParameter(context, "context");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.free_digital_widget_15);
        // Reassigned on each build, before any settings getter runs below; the other providers
        // write the same static fields, so the latest build determines them.
        ClockWidgetSettings.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        NullChecks.checkNotNull(sharedPreferences);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        ClockWidgetSettings.editor = edit;
        ArrayList arrayList = ActivityUtils.items;
        // TextClock setter that matches the system's 12/24-hour mode
        String formatMethod;
        // Here formatMethod is used only for the date view after the branches; the hour, minute,
        // AM/PM and day calls inside each branch write the setter name out directly.
        if (DateFormat.is24HourFormat(context)) {
            Boolean format12or24Free15 = ClockWidgetSettings.getFormat12or24Free15();
            NullChecks.checkNotNull(format12or24Free15);
            formatMethod = "setFormat24Hour";
            // format12or24 false gives "HH" or "H" and true gives "hh" or "h", depending on
            // two-digit hours, and the 12-hour branch below maps the options the same way. At
            // 09:30, two-digit on with format12or24 false shows "09", and two-digit off with
            // format12or24 true shows "9".
            if (!format12or24Free15.booleanValue()) {
                Boolean hoursTwoDigitFree15 = ClockWidgetSettings.getHoursTwoDigitFree15();
                NullChecks.checkNotNull(hoursTwoDigitFree15);
                if (hoursTwoDigitFree15.booleanValue()) {
                    remoteViews.setCharSequence(R.id.widget_time_hours, "setFormat24Hour", "HH");
                } else {
                    remoteViews.setCharSequence(R.id.widget_time_hours, "setFormat24Hour", "H");
                }
            } else {
                Boolean hoursTwoDigitFree152 = ClockWidgetSettings.getHoursTwoDigitFree15();
                NullChecks.checkNotNull(hoursTwoDigitFree152);
                if (hoursTwoDigitFree152.booleanValue()) {
                    remoteViews.setCharSequence(R.id.widget_time_hours, "setFormat24Hour", "hh");
                } else {
                    remoteViews.setCharSequence(R.id.widget_time_hours, "setFormat24Hour", "h");
                }
            }
            // The delimiter is ":" in both modes; it is set through WidgetViewHelper rather than a
            // format pattern, and it takes the minute colour below.
            WidgetViewHelper.setDelimiter(remoteViews, ":");
            remoteViews.setCharSequence(R.id.widget_time_minute, "setFormat24Hour", "mm");
            remoteViews.setCharSequence(R.id.widget_time_am_pm, "setFormat24Hour", " a");
            // In 24-hour mode the day view gets the abbreviated weekday "EEE", such as "Mon",
            // while the 12-hour branch uses the full name "EEEE".
            remoteViews.setCharSequence(R.id.widget_day, "setFormat24Hour", "EEE");
        } else {
            Boolean format12or24Free152 = ClockWidgetSettings.getFormat12or24Free15();
            NullChecks.checkNotNull(format12or24Free152);
            formatMethod = "setFormat12Hour";
            if (!format12or24Free152.booleanValue()) {
                Boolean hoursTwoDigitFree153 = ClockWidgetSettings.getHoursTwoDigitFree15();
                NullChecks.checkNotNull(hoursTwoDigitFree153);
                if (hoursTwoDigitFree153.booleanValue()) {
                    remoteViews.setCharSequence(R.id.widget_time_hours, "setFormat12Hour", "HH");
                } else {
                    remoteViews.setCharSequence(R.id.widget_time_hours, "setFormat12Hour", "H");
                }
            } else {
                Boolean hoursTwoDigitFree154 = ClockWidgetSettings.getHoursTwoDigitFree15();
                NullChecks.checkNotNull(hoursTwoDigitFree154);
                if (hoursTwoDigitFree154.booleanValue()) {
                    remoteViews.setCharSequence(R.id.widget_time_hours, "setFormat12Hour", "hh");
                } else {
                    remoteViews.setCharSequence(R.id.widget_time_hours, "setFormat12Hour", "h");
                }
            }
            WidgetViewHelper.setDelimiter(remoteViews, ":");
            remoteViews.setCharSequence(R.id.widget_time_minute, "setFormat12Hour", "mm");
            remoteViews.setCharSequence(R.id.widget_time_am_pm, "setFormat12Hour", " a");
            remoteViews.setCharSequence(R.id.widget_day, "setFormat12Hour", "EEEE");
        }
        // The date view also gets "EEE", an abbreviated weekday, in both modes.
        remoteViews.setCharSequence(R.id.widget_date, formatMethod, "EEE");
        // This widget has no seconds view, so only the hours, minutes, delimiter, AM/PM, day and
        // date views are coloured.
        Integer hoursColorFree15 = ClockWidgetSettings.getHoursColorFree15();
        NullChecks.checkNotNull(hoursColorFree15);
        remoteViews.setTextColor(R.id.widget_time_hours, hoursColorFree15.intValue());
        Integer minuteColorFree15 = ClockWidgetSettings.getMinuteColorFree15();
        NullChecks.checkNotNull(minuteColorFree15);
        // The minute colour is read twice and applied to both the delimiter and the minutes view,
        // so they always match.
        remoteViews.setTextColor(R.id.widget_time_delimiter, minuteColorFree15.intValue());
        Integer minuteColorFree152 = ClockWidgetSettings.getMinuteColorFree15();
        NullChecks.checkNotNull(minuteColorFree152);
        remoteViews.setTextColor(R.id.widget_time_minute, minuteColorFree152.intValue());
        Integer amPmColorFree15 = ClockWidgetSettings.getAmPmColorFree15();
        NullChecks.checkNotNull(amPmColorFree15);
        remoteViews.setTextColor(R.id.widget_time_am_pm, amPmColorFree15.intValue());
        Integer dayColorFree15 = ClockWidgetSettings.getDayColorFree15();
        NullChecks.checkNotNull(dayColorFree15);
        remoteViews.setTextColor(R.id.widget_day, dayColorFree15.intValue());
        Integer dateColorFree15 = ClockWidgetSettings.getDateColorFree15();
        NullChecks.checkNotNull(dateColorFree15);
        remoteViews.setTextColor(R.id.widget_date, dateColorFree15.intValue());
        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        // The same number, 1015, goes into this intent and into getBroadcast below. Each
        // provider uses its own value.
        Intent buildDrawableIntent = WidgetUtils.buildDrawableIntent(resources, R.color.colorTransparent, null, remoteViews, R.id.widget_date_time_holder, context, cls, "WIDGET_ID", 1015);
        // Both boolean extras are set to true before the PendingIntent wraps the intent, so the
        // receiver finds them on every tap.
        WidgetUtils.putBooleanExtras(buildDrawableIntent, "IS_FREE_WIDGET", true, "WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // Request codes count toward PendingIntent matching while extras do not, so using this
        // provider's own code keeps its click intent separate from the siblings'. Taps anywhere on
        // widget_date_time_holder send the broadcast.
        remoteViews.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 1015, buildDrawableIntent, 67108864));
        return remoteViews;
    }
}
