/*
 * Draws a free digital clock widget: the layout's clock views get time, weekday and date text
 * patterns, and their colors come from ClockWidgetSettings. Every broadcast and every update ends
 * in updateWidget, which asks buildRemoteViews for a fresh RemoteViews per instance and pushes it
 * to the AppWidgetManager. Before reading any setting, buildRemoteViews stores the context, the
 * "ClockWidgetPreference" preferences and an editor in static fields of ClockWidgetSettings. A tap
 * on the date-time holder sends a broadcast to OnWidgetClickReceiver, with extras marking the
 * widget as free and digital.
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

public final class ProviderFreeDigitalWidget1 extends AppWidgetProvider {
    public static final ProviderCompanion Companion = new ProviderCompanion(2);


    @Override // android.appwidget.AppWidgetProvider
    public final void onReceive(Context context, Intent intent) {
        // super runs first, so standard widget actions reach onUpdate, onEnabled or
        // onAppWidgetOptionsChanged before this loop. Whatever the action, every placed instance
        // of this provider is then rebuilt, so an update broadcast reaches updateWidget both
        // through onUpdate and through this loop.
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        // Ids are looked up by this class's ComponentName, so instances of other providers are
        // left alone; with no instances placed the loop does nothing.
        ComponentName componentName = new ComponentName(context, ProviderFreeDigitalWidget1.class);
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
     * A size or option change needs no work of its own, because onReceive redraws every instance
     * right after super dispatches here; the bundle is never read.
     */
    @Override // android.appwidget.AppWidgetProvider
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle bundle) {
        NullChecks.checkParameterIsNotNull(context, "context");
        NullChecks.checkParameterIsNotNull(appWidgetManager, "appWidgetManager");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, bundle);
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // appWidgetIds is only checked and handed to super. The loop walks the ids that
        // WidgetUtils.getWidgetIds returns for this class instead.
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetManager, "appWidgetManager", appWidgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : WidgetUtils.getWidgetIds(context, ProviderFreeDigitalWidget1.class, appWidgetManager)) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * Builds a new RemoteViews for one instance and hands it to the AppWidgetManager.
     * Nothing from an earlier view state is carried over, so every property has to be set again on
     * each call.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        NullChecks.checkParameterIsNotNull(appWidgetManager, "appWidgetManager");
        // buildRemoteViews takes no widget id, so every instance is drawn from the same Free1
        // settings and looks the same.
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        String timePattern;
        NullChecks.checkParameterIsNotNull(context, "context");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.free_digital_widget_1);
        // These static fields are shared with the other providers and overwritten on every build.
        // They are assigned before the first ClockWidgetSettings getter below runs.
        ClockWidgetSettings.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        NullChecks.checkNotNull(sharedPreferences);
        ClockWidgetSettings.editor = sharedPreferences.edit();
        ArrayList items = ActivityUtils.items;
        // Starts as the 24-hour setter and is switched when the system uses 12-hour time.
        // RemoteViews calls the method with this name on each view, so only the pattern the clock
        // uses in the current system mode is replaced.
        String formatMethod = "setFormat24Hour";
        // The system mode picks only the setter. The widget's own 12/24 setting picks the pattern,
        // which is why both outer branches hold the same four patterns.
        if (DateFormat.is24HourFormat(context)) {
            Boolean format12or24Free1 = ClockWidgetSettings.getFormat12or24Free1();
            NullChecks.checkNotNull(format12or24Free1);
            // false selects 24-hour style: H runs 0 to 23 and HH pads to two digits. At 9:05 in
            // the morning, "HH : mm" gives "09 : 05" and "H : mm" gives "9 : 05".
            if (!format12or24Free1.booleanValue()) {
                Boolean hoursTwoDigitsFree1 = ClockWidgetSettings.getHoursTwoDigitFree1();
                NullChecks.checkNotNull(hoursTwoDigitsFree1);
                if (hoursTwoDigitsFree1.booleanValue()) {
                    timePattern = "HH : mm";
                } else {
                    timePattern = "H : mm";
                }
            } else {
                Boolean hoursTwoDigitsFree12 = ClockWidgetSettings.getHoursTwoDigitFree1();
                NullChecks.checkNotNull(hoursTwoDigitsFree12);
                if (hoursTwoDigitsFree12.booleanValue()) {
                    timePattern = "hh : mm";
                } else {
                    timePattern = "h : mm";
                }
            }
        } else {
            // Example: a 12-hour phone with the widget set to 24-hour and two-digit hours hands
            // setFormat12Hour "HH : mm", so 14:05 still reads "14 : 05".
            formatMethod = "setFormat12Hour";
            Boolean format12or24Free12 = ClockWidgetSettings.getFormat12or24Free1();
            NullChecks.checkNotNull(format12or24Free12);
            if (!format12or24Free12.booleanValue()) {
                Boolean hoursTwoDigitsFree13 = ClockWidgetSettings.getHoursTwoDigitFree1();
                NullChecks.checkNotNull(hoursTwoDigitsFree13);
                if (hoursTwoDigitsFree13.booleanValue()) {
                    timePattern = "HH : mm";
                } else {
                    timePattern = "H : mm";
                }
            } else {
                Boolean hoursTwoDigitsFree14 = ClockWidgetSettings.getHoursTwoDigitFree1();
                NullChecks.checkNotNull(hoursTwoDigitsFree14);
                if (hoursTwoDigitsFree14.booleanValue()) {
                    timePattern = "hh : mm";
                } else {
                    timePattern = "h : mm";
                }
            }
        }
        remoteViews.setCharSequence(R.id.widget_time, formatMethod, timePattern);
        // The weekday pattern ends in a comma and a space, and the date pattern starts with a
        // space. For a Monday the 3rd of March, the views read "Monday, " and " 3 March".
        remoteViews.setCharSequence(R.id.widget_day, formatMethod, "EEEE, ");
        remoteViews.setCharSequence(R.id.widget_date, formatMethod, " d MMMM");
        Integer timeColorFree1 = ClockWidgetSettings.getTimeColorFree1();
        NullChecks.checkNotNull(timeColorFree1);
        remoteViews.setTextColor(R.id.widget_time, timeColorFree1.intValue());
        Integer hoursColorFree1 = ClockWidgetSettings.getHoursColorFree1();
        NullChecks.checkNotNull(hoursColorFree1);
        // The hours, delimiter, minute and am/pm views get colors here but no pattern. The
        // delimiter takes the minute color, which is read a second time for the minute view.
        remoteViews.setTextColor(R.id.widget_time_hours, hoursColorFree1.intValue());
        Integer minuteColorFree1 = ClockWidgetSettings.getMinuteColorFree1();
        NullChecks.checkNotNull(minuteColorFree1);
        remoteViews.setTextColor(R.id.widget_time_delimiter, minuteColorFree1.intValue());
        Integer minuteColorFree12 = ClockWidgetSettings.getMinuteColorFree1();
        NullChecks.checkNotNull(minuteColorFree12);
        remoteViews.setTextColor(R.id.widget_time_minute, minuteColorFree12.intValue());
        Integer amPmColorFree1 = ClockWidgetSettings.getAmPmColorFree1();
        NullChecks.checkNotNull(amPmColorFree1);
        remoteViews.setTextColor(R.id.widget_time_am_pm, amPmColorFree1.intValue());
        Integer dayColorFree1 = ClockWidgetSettings.getDayColorFree1();
        NullChecks.checkNotNull(dayColorFree1);
        remoteViews.setTextColor(R.id.widget_day, dayColorFree1.intValue());
        Integer dateColorFree1 = ClockWidgetSettings.getDateColorFree1();
        NullChecks.checkNotNull(dateColorFree1);
        remoteViews.setTextColor(R.id.widget_date, dateColorFree1.intValue());
        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        // The same 1001 goes to getBroadcast below. The other providers use 1010, 1011 and
        // 1012 in both places.
        Intent buildDrawableIntent = WidgetUtils.buildDrawableIntent(resources, R.color.colorTransparent, null, remoteViews, R.id.widget_date_time_holder, context, OnWidgetClickReceiver.class, "WIDGET_ID", 1001);
        buildDrawableIntent.putExtra("IS_FREE_WIDGET", true);
        buildDrawableIntent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // Android ignores extras when it matches PendingIntents, so the request code is what keeps
        // this click broadcast apart from the other providers' broadcasts.
        remoteViews.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 1001, buildDrawableIntent, 67108864));
        return remoteViews;
    }
}
