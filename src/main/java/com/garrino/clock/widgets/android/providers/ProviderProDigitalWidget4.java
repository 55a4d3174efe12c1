/*
 * Renders a clock widget with separate hour, minute and AM/PM views plus weekday and date fields,
 * using patterns and colors read from ClockWidgetSettings. buildRemoteViews assigns the shared
 * ClockWidgetSettings statics and picks the hour letters from the system 12/24-hour setting and
 * two saved options. It then colors each field and attaches a click broadcast numbered 2004.
 * updateWidget sends the result for one id, and onReceive and onUpdate call updateWidget for every
 * instance of this provider.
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

public final class ProviderProDigitalWidget4 extends AppWidgetProvider {

    public static final ProviderCompanion Companion = new ProviderCompanion(49);


    /**
     * No state is kept here; each call builds new views and hands them to the manager for id i.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int i) {
        appWidgetManager.updateAppWidget(i, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        // This default 24-hour letter is kept only when the 12-hour and two-digit options are both
        // off; formatMethod is replaced in both branches.
        String hourPattern = "H";
        String formatMethod = "setFormat24Hour";
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.paid_digital_clock_4);
        // These static fields are assigned before the first getter call below and are overwritten
        // by whichever provider builds next.
        ClockWidgetSettings.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        ClockWidgetSettings.editor = sharedPreferences.edit();
        ArrayList arrayList = ActivityUtils.items;
        // This method sets no AM/PM visibility, so whether that view shows is not changed here.
        if (DateFormat.is24HourFormat(context)) {
            Boolean format12or24Paid4 = ClockWidgetSettings.getFormat12or24Paid4();
            formatMethod = "setFormat24Hour";
            // With the 24-hour option, two-digit on gives HH, so 8 in the morning shows as 08;
            // with two-digit off, H stays and shows 8.
            if (!format12or24Paid4.booleanValue()) {
                Boolean hoursTwoDigitPaid4 = ClockWidgetSettings.getHoursTwoDigitPaid4();
                if (hoursTwoDigitPaid4.booleanValue()) {
                    hourPattern = "HH";
                }
            } else {
                // The 12-hour option sets the letter explicitly in both cases: h shows 20:00 as 8
                // and hh shows it as 08.
                Boolean hoursTwoDigitPaid42 = ClockWidgetSettings.getHoursTwoDigitPaid4();
                if (!hoursTwoDigitPaid42.booleanValue()) {
                    hourPattern = "h";
                } else {
                    hourPattern = "hh";
                }
            }
        } else {
            Boolean format12or24Paid43 = ClockWidgetSettings.getFormat12or24Paid4();
            // Same choice as above, sent to setFormat12Hour instead.
            formatMethod = "setFormat12Hour";
            if (!format12or24Paid43.booleanValue()) {
                Boolean hoursTwoDigitPaid43 = ClockWidgetSettings.getHoursTwoDigitPaid4();
                if (hoursTwoDigitPaid43.booleanValue()) {
                    hourPattern = "HH";
                }
            } else {
                Boolean hoursTwoDigitPaid44 = ClockWidgetSettings.getHoursTwoDigitPaid4();
                if (!hoursTwoDigitPaid44.booleanValue()) {
                    hourPattern = "h";
                } else {
                    hourPattern = "hh";
                }
            }
        }
        // Patterns go through the format setter that matches the system 12/24-hour setting
        remoteViews.setCharSequence(R.id.widget_time_hours, formatMethod, hourPattern);
        WidgetViewHelper.setDelimiter(remoteViews, ":");
        remoteViews.setCharSequence(R.id.widget_time_minute, formatMethod, "mm");
        remoteViews.setCharSequence(R.id.widget_time_am_pm, formatMethod, " a");
        remoteViews.setCharSequence(R.id.widget_day, formatMethod, "EEE,");
        // This date pattern repeats the weekday after the month and day, while widget_day also
        // gets its own short weekday.
        remoteViews.setCharSequence(R.id.widget_date, formatMethod, "MMM dd, EEE");
        Integer hoursColorPaid4 = ClockWidgetSettings.getHoursColorPaid4();
        remoteViews.setTextColor(R.id.widget_time_hours, hoursColorPaid4.intValue());
        // The delimiter takes the minute color, so the hours can be colored apart from the colon
        // and minutes.
        Integer minuteColorPaid4 = ClockWidgetSettings.getMinuteColorPaid4();
        remoteViews.setTextColor(R.id.widget_time_delimiter, minuteColorPaid4.intValue());
        Integer minuteColorPaid42 = ClockWidgetSettings.getMinuteColorPaid4();
        remoteViews.setTextColor(R.id.widget_time_minute, minuteColorPaid42.intValue());
        Integer amPmColorPaid4 = ClockWidgetSettings.getAmPmColorPaid4();
        remoteViews.setTextColor(R.id.widget_time_am_pm, amPmColorPaid4.intValue());
        Integer dayColorPaid4 = ClockWidgetSettings.getDayColorPaid4();
        remoteViews.setTextColor(R.id.widget_day, dayColorPaid4.intValue());
        Integer dateColorPaid4 = ClockWidgetSettings.getDateColorPaid4();
        remoteViews.setTextColor(R.id.widget_date, dateColorPaid4.intValue());
        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        // 2004 is both the WIDGET_ID value and the number passed to getBroadcast. Keep them
        // equal and unique among the providers.
        Intent buildDrawableIntent = WidgetUtils.buildDrawableIntent(resources, R.color.colorTransparent, null, remoteViews, R.id.widget_date_time_holder, context, OnWidgetClickReceiver.class, "WIDGET_ID", 2004);
        buildDrawableIntent.putExtra("IS_FREE_WIDGET", false);
        buildDrawableIntent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // Request code 2004 must stay unique among the providers, since Android ignores extras
        // when deciding whether two PendingIntents are the same.
        remoteViews.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 2004, buildDrawableIntent, 67108864));
        return remoteViews;
    }

    /**
     * Delegates only; a resize leaves the views as they are.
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
        // The base dispatch runs first, then every placed instance is rebuilt for any broadcast;
        // with none placed the loop is empty.
        super.onReceive(context, intent);
        ComponentName componentName = new ComponentName(context, ProviderProDigitalWidget4.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        for (int i : appWidgetIds) {
            updateWidget(context, appWidgetManager, i);
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Uses the ids from WidgetUtils.getWidgetIds for this class instead of the array passed
        // in.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        int[] widgetIds = WidgetUtils.getWidgetIds(context, ProviderProDigitalWidget4.class, appWidgetManager);
        int length = widgetIds.length;
        for (int i = 0; i < length; i++) {
            updateWidget(context, appWidgetManager, widgetIds[i]);
        }
    }
}
