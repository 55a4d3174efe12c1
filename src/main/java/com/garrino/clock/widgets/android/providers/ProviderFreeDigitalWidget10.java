/*
 * Draws a free digital clock widget whose time view, am/pm marker, weekday and date come from text
 * patterns, with the marker shown only when two Free10 settings allow it. Broadcasts and updates
 * all end in updateWidget, which rebuilds one RemoteViews per instance through buildRemoteViews
 * and hands it to the AppWidgetManager. buildRemoteViews fills the static context, preferences and
 * editor of ClockWidgetSettings first, then reads the 12/24, two-digit, visibility and color
 * settings through its getters. A tap on the date-time holder sends a broadcast to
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

public final class ProviderFreeDigitalWidget10 extends AppWidgetProvider {
    public static final ProviderCompanion Companion = new ProviderCompanion(33);


    @Override // android.appwidget.AppWidgetProvider
    public final void onReceive(Context context, Intent intent) {
        // super dispatches the standard widget actions before this loop. Then every placed
        // instance of this provider is redrawn, whatever the action was, including the actions
        // that onUpdate already handled.
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        // Only instances registered under this class are found; an empty array skips the loop.
        ComponentName componentName = new ComponentName(context, ProviderFreeDigitalWidget10.class);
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
     * Nothing extra happens on a resize or option change. The redraw comes from onReceive, which
     * loops over all instances after super dispatches here, and the bundle goes unused.
     */
    @Override // android.appwidget.AppWidgetProvider
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle bundle) {
        NullChecks.checkParameterIsNotNull(context, "context");
        NullChecks.checkParameterIsNotNull(appWidgetManager, "appWidgetManager");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, bundle);
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The given appWidgetIds are checked and passed to super only. Redrawing uses the ids from
        // WidgetUtils.getWidgetIds for this class.
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetManager, "appWidgetManager", appWidgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : WidgetUtils.getWidgetIds(context, ProviderFreeDigitalWidget10.class, appWidgetManager)) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        NullChecks.checkParameterIsNotNull(appWidgetManager, "appWidgetManager");
        // No widget id reaches buildRemoteViews, so all instances share the Free10 settings and
        // render alike.
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        String timePattern;
        NullChecks.checkParameterIsNotNull(context, "context");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.free_digital_widget_10);
        // These statics belong to ClockWidgetSettings and are shared with the other providers;
        // each build overwrites them before any getter below is called.
        ClockWidgetSettings.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        NullChecks.checkNotNull(sharedPreferences);
        ClockWidgetSettings.editor = sharedPreferences.edit();
        ArrayList items = ActivityUtils.items;
        // RemoteViews calls the method with this name on the target view. Starting from the
        // 24-hour setter and switching only on a 12-hour system means the pattern lands in the
        // slot the clock uses for the current system mode.
        String formatMethod = "setFormat24Hour";
        if (DateFormat.is24HourFormat(context)) {
            Boolean format12or24Free10 = ClockWidgetSettings.getFormat12or24Free10();
            NullChecks.checkNotNull(format12or24Free10);
            // setAmPmVisible gets true only when the widget uses 12-hour style and the visibility
            // setting is on. With the 24-hour setting it gets false, whatever the visibility
            // setting says.
            if (format12or24Free10.booleanValue()) {
                Boolean amPmVisibilityFree10 = ClockWidgetSettings.getAmPmVisibilityFree10();
                NullChecks.checkNotNull(amPmVisibilityFree10);
                if (amPmVisibilityFree10.booleanValue()) {
                    WidgetViewHelper.setAmPmVisible(remoteViews, true);
                } else {
                    WidgetViewHelper.setAmPmVisible(remoteViews, false);
                }
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);
            }
            // The 12/24 setting is read again to pick the hour pattern: false gives H or HH (0 to
            // 23), true gives h or hh (1 to 12).
            Boolean format12or24Free102 = ClockWidgetSettings.getFormat12or24Free10();
            NullChecks.checkNotNull(format12or24Free102);
            if (!format12or24Free102.booleanValue()) {
                Boolean hoursTwoDigitsFree10 = ClockWidgetSettings.getHoursTwoDigitFree10();
                NullChecks.checkNotNull(hoursTwoDigitsFree10);
                if (hoursTwoDigitsFree10.booleanValue()) {
                    timePattern = "HH : mm";
                } else {
                    timePattern = "H : mm";
                }
            } else {
                Boolean hoursTwoDigitsFree102 = ClockWidgetSettings.getHoursTwoDigitFree10();
                NullChecks.checkNotNull(hoursTwoDigitsFree102);
                if (hoursTwoDigitsFree102.booleanValue()) {
                    timePattern = "hh : mm";
                } else {
                    timePattern = "h : mm";
                }
            }
        } else {
            formatMethod = "setFormat12Hour";
            Boolean format12or24Free103 = ClockWidgetSettings.getFormat12or24Free10();
            NullChecks.checkNotNull(format12or24Free103);
            // Example: a 12-hour phone, widget set to 12-hour with the marker on and single-digit
            // hours. setFormat12Hour gets "h : mm" here and " a" below, so 21:05 shows "9 : 05"
            // beside " PM" in an English locale.
            if (format12or24Free103.booleanValue()) {
                Boolean amPmVisibilityFree102 = ClockWidgetSettings.getAmPmVisibilityFree10();
                NullChecks.checkNotNull(amPmVisibilityFree102);
                if (amPmVisibilityFree102.booleanValue()) {
                    WidgetViewHelper.setAmPmVisible(remoteViews, true);
                } else {
                    WidgetViewHelper.setAmPmVisible(remoteViews, false);
                }
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);
            }
            Boolean format12or24Free104 = ClockWidgetSettings.getFormat12or24Free10();
            NullChecks.checkNotNull(format12or24Free104);
            if (!format12or24Free104.booleanValue()) {
                Boolean hoursTwoDigitsFree103 = ClockWidgetSettings.getHoursTwoDigitFree10();
                NullChecks.checkNotNull(hoursTwoDigitsFree103);
                if (hoursTwoDigitsFree103.booleanValue()) {
                    timePattern = "HH : mm";
                } else {
                    timePattern = "H : mm";
                }
            } else {
                Boolean hoursTwoDigitsFree104 = ClockWidgetSettings.getHoursTwoDigitFree10();
                NullChecks.checkNotNull(hoursTwoDigitsFree104);
                if (hoursTwoDigitsFree104.booleanValue()) {
                    timePattern = "hh : mm";
                } else {
                    timePattern = "h : mm";
                }
            }
        }
        remoteViews.setCharSequence(R.id.widget_time, formatMethod, timePattern);
        // The marker pattern is set on every build, whatever setAmPmVisible received. The leading
        // space keeps it off the minutes when the two views sit side by side.
        remoteViews.setCharSequence(R.id.widget_time_am_pm, formatMethod, " a");
        remoteViews.setCharSequence(R.id.widget_day, formatMethod, "EEEE");
        // dd pads the day, so the 3rd reads "03", followed by the short month name and the
        // four-digit year.
        remoteViews.setCharSequence(R.id.widget_date, formatMethod, "dd MMM yyyy");
        Integer timeColorFree10 = ClockWidgetSettings.getTimeColorFree10();
        NullChecks.checkNotNull(timeColorFree10);
        // Each color is an Integer getter result, so a null value stops the build at the check or
        // at intValue before later views are styled.
        remoteViews.setTextColor(R.id.widget_time, timeColorFree10.intValue());
        Integer amPmColorFree10 = ClockWidgetSettings.getAmPmColorFree10();
        NullChecks.checkNotNull(amPmColorFree10);
        remoteViews.setTextColor(R.id.widget_time_am_pm, amPmColorFree10.intValue());
        Integer dayColorFree10 = ClockWidgetSettings.getDayColorFree10();
        NullChecks.checkNotNull(dayColorFree10);
        remoteViews.setTextColor(R.id.widget_day, dayColorFree10.intValue());
        Integer dateColorFree10 = ClockWidgetSettings.getDateColorFree10();
        NullChecks.checkNotNull(dateColorFree10);
        remoteViews.setTextColor(R.id.widget_date, dateColorFree10.intValue());
        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        // 1010 is used both here and in getBroadcast, keeping this provider apart from 1001,
        // 1011 and 1012.
        Intent intent = WidgetUtils.buildDrawableIntent(resources, R.color.colorTransparent, null, remoteViews, R.id.widget_date_time_holder, context, OnWidgetClickReceiver.class, "WIDGET_ID", 1010);
        // The two flags are added after buildDrawableIntent returns, so they travel on the same
        // Intent that getBroadcast wraps below.
        WidgetUtils.putBooleanExtras(intent, "IS_FREE_WIDGET", true, "WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // Extras do not count when PendingIntents are matched. Without its own request code, this
        // broadcast could be taken for another provider's click intent.
        remoteViews.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 1010, intent, 67108864));
        return remoteViews;
    }
}
