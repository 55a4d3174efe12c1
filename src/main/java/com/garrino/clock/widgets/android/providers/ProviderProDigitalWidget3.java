/*
 * Renders a clock widget with one time view, AM/PM, short weekday and month-day fields, each given
 * a date-format pattern and a color from ClockWidgetSettings. buildRemoteViews assigns the static
 * ClockWidgetSettings fields before reading any option. It picks the time pattern from the system
 * 12/24-hour setting plus the saved 12-hour and two-digit options, colors three views and attaches
 * a click broadcast numbered 2003. updateWidget pushes the result for one id, and onReceive and
 * onUpdate call updateWidget for every instance of this provider.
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

public final class ProviderProDigitalWidget3 extends AppWidgetProvider {

    public static final ProviderCompanion Companion = new ProviderCompanion(18);


    /**
     * Each call builds a new RemoteViews and replaces what the host shows for id i.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int i) {
        appWidgetManager.updateAppWidget(i, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        // This start value is kept only when both the 12-hour and two-digit options are on; every
        // other path replaces it.
        String timePattern = "hh:mm";
        String formatMethod = "setFormat24Hour";
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.paid_digital_clock_3);
        // These shared statics must be set before the first ClockWidgetSettings getter below, and
        // the last provider to build leaves its context there.
        ClockWidgetSettings.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        ClockWidgetSettings.editor = sharedPreferences.edit();
        ArrayList arrayList = ActivityUtils.items;
        // Neither branch makes an AM/PM visibility call, so this method never changes whether
        // widget_time_am_pm is shown.
        if (DateFormat.is24HourFormat(context)) {
            Boolean format12or24Paid3 = ClockWidgetSettings.getFormat12or24Paid3();
            formatMethod = "setFormat24Hour";
            // With the 24-hour option, two-digit on gives HH:mm, so 7:30 in the morning reads
            // 07:30; with two-digit off it gives H:mm and reads 7:30.
            if (!format12or24Paid3.booleanValue()) {
                Boolean hoursTwoDigitPaid3 = ClockWidgetSettings.getHoursTwoDigitPaid3();
                if (hoursTwoDigitPaid3.booleanValue()) {
                    timePattern = "HH:mm";
                } else {
                    timePattern = "H:mm";
                }
            } else {
                // With the 12-hour option, two-digit off gives h:mm, so 19:30 reads 7:30;
                // two-digit on keeps hh:mm and reads 07:30.
                Boolean hoursTwoDigitPaid32 = ClockWidgetSettings.getHoursTwoDigitPaid3();
                if (!hoursTwoDigitPaid32.booleanValue()) {
                    timePattern = "h:mm";
                }
            }
        } else {
            Boolean format12or24Paid33 = ClockWidgetSettings.getFormat12or24Paid3();
            // Same selection as the branch above; only the setter name changes.
            formatMethod = "setFormat12Hour";
            if (!format12or24Paid33.booleanValue()) {
                Boolean hoursTwoDigitPaid33 = ClockWidgetSettings.getHoursTwoDigitPaid3();
                if (hoursTwoDigitPaid33.booleanValue()) {
                    timePattern = "HH:mm";
                } else {
                    timePattern = "H:mm";
                }
            } else {
                Boolean hoursTwoDigitPaid34 = ClockWidgetSettings.getHoursTwoDigitPaid3();
                if (!hoursTwoDigitPaid34.booleanValue()) {
                    timePattern = "h:mm";
                }
            }
        }
        // Patterns go through the format setter that matches the system 12/24-hour setting
        remoteViews.setCharSequence(R.id.widget_time, formatMethod, timePattern);
        WidgetViewHelper.setDelimiter(remoteViews, ":");
        remoteViews.setCharSequence(R.id.widget_time_minute, formatMethod, "mm");
        remoteViews.setCharSequence(R.id.widget_time_am_pm, formatMethod, " a");
        remoteViews.setCharSequence(R.id.widget_day, formatMethod, "EEE,");
        // The date is the month abbreviation and two-digit day after a leading space, following
        // the comma that ends the weekday view.
        remoteViews.setCharSequence(R.id.widget_date, formatMethod, " MMM dd");
        // Only the time, day and date views are colored here; the AM/PM view gets no color from
        // this method.
        Integer timeColorPaid3 = ClockWidgetSettings.getTimeColorPaid3();
        remoteViews.setTextColor(R.id.widget_time, timeColorPaid3.intValue());
        Integer dayColorPaid3 = ClockWidgetSettings.getDayColorPaid3();
        remoteViews.setTextColor(R.id.widget_day, dayColorPaid3.intValue());
        Integer dateColorPaid3 = ClockWidgetSettings.getDateColorPaid3();
        remoteViews.setTextColor(R.id.widget_date, dateColorPaid3.intValue());
        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        // 2003 is both the WIDGET_ID value and the number passed to getBroadcast. Keep them
        // equal and unique among the providers.
        Intent intent = WidgetUtils.buildDrawableIntent(resources, R.color.colorTransparent, null, remoteViews, R.id.widget_date_time_holder, context, OnWidgetClickReceiver.class, "WIDGET_ID", 2003);
        intent.putExtra("IS_FREE_WIDGET", false);
        intent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // Request code 2003 keeps this PendingIntent apart from the other providers', because
        // extras do not count when Android matches PendingIntents.
        remoteViews.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 2003, intent, 67108864));
        return remoteViews;
    }

    /**
     * Delegates only; resizing does not rebuild the views.
     */
    @Override // android.appwidget.AppWidgetProvider
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int i, Bundle bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, i, bundle);
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override // android.appwidget.AppWidgetProvider, android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // After super dispatches the broadcast, every placed instance is rebuilt, whatever the
        // action was; with none placed the loop is empty.
        super.onReceive(context, intent);
        ComponentName componentName = new ComponentName(context, ProviderProDigitalWidget3.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        for (int i : appWidgetIds) {
            updateWidget(context, appWidgetManager, i);
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The ids parameter is unused; the loop covers every id WidgetUtils.getWidgetIds returns
        // for this class.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        int[] widgetIds = WidgetUtils.getWidgetIds(context, ProviderProDigitalWidget3.class, appWidgetManager);
        int length = widgetIds.length;
        for (int i = 0; i < length; i++) {
            updateWidget(context, appWidgetManager, widgetIds[i]);
        }
    }
}
