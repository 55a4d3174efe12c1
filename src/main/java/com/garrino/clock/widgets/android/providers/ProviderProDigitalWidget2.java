/*
 * Renders a widget whose hours and minutes share one time view, next to AM/PM, short weekday and
 * full date fields, with patterns and colors taken from ClockWidgetSettings. buildRemoteViews
 * assigns the static ClockWidgetSettings fields and chooses the time pattern from the system
 * 12/24-hour setting and two saved options. It then colors the views and attaches a click
 * broadcast marked with the number 2002. updateWidget pushes that result for one id, and onReceive
 * and onUpdate call updateWidget for every instance of this provider.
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

public final class ProviderProDigitalWidget2 extends AppWidgetProvider {

    public static final ProviderCompanion Companion = new ProviderCompanion(48);


    /**
     * Each call builds new views, so several instances updated in one loop each get their own
     * RemoteViews.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int i) {
        appWidgetManager.updateAppWidget(i, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        // This start value is kept only when the 12-hour option and the two-digit option are both
        // on; every other path assigns its own pattern.
        String timePattern = "hh:mm";
        String formatMethod = "setFormat24Hour";
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.paid_digital_clock_2);
        // The static settings fields are assigned before any getter call below; a provider that
        // builds later overwrites them with its own context.
        ClockWidgetSettings.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        ClockWidgetSettings.editor = sharedPreferences.edit();
        ArrayList arrayList = ActivityUtils.items;
        if (DateFormat.is24HourFormat(context)) {
            // setAmPmVisible gets true only when the 12-hour option and the AM/PM option are both
            // on; otherwise it gets false.
            Boolean format12or24Paid2 = ClockWidgetSettings.getFormat12or24Paid2();
            if (format12or24Paid2.booleanValue()) {
                Boolean amPmVisibilityPaid2 = ClockWidgetSettings.getAmPmVisibilityPaid2();
                WidgetViewHelper.setAmPmVisible(remoteViews, amPmVisibilityPaid2.booleanValue());
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);
            }
            Boolean format12or24Paid22 = ClockWidgetSettings.getFormat12or24Paid2();
            formatMethod = "setFormat24Hour";
            // With the 24-hour option, 9:05 in the morning reads 09:05 with two-digit on (HH:mm)
            // and 9:05 with it off (H:mm), while 9:05 in the evening reads 21:05 either way.
            if (!format12or24Paid22.booleanValue()) {
                Boolean hoursTwoDigitPaid2 = ClockWidgetSettings.getHoursTwoDigitPaid2();
                if (hoursTwoDigitPaid2.booleanValue()) {
                    timePattern = "HH:mm";
                } else {
                    timePattern = "H:mm";
                }
            } else {
                // With the 12-hour option, two-digit off gives h:mm, so 21:05 reads 9:05;
                // two-digit on keeps hh:mm and reads 09:05.
                Boolean hoursTwoDigitPaid22 = ClockWidgetSettings.getHoursTwoDigitPaid2();
                if (!hoursTwoDigitPaid22.booleanValue()) {
                    timePattern = "h:mm";
                }
            }
        } else {
            Boolean format12or24Paid24 = ClockWidgetSettings.getFormat12or24Paid2();
            if (format12or24Paid24.booleanValue()) {
                Boolean amPmVisibilityPaid22 = ClockWidgetSettings.getAmPmVisibilityPaid2();
                WidgetViewHelper.setAmPmVisible(remoteViews, amPmVisibilityPaid22.booleanValue());
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);
            }
            Boolean format12or24Paid25 = ClockWidgetSettings.getFormat12or24Paid2();
            // This branch repeats the choice above, with setFormat12Hour as the setter.
            formatMethod = "setFormat12Hour";
            if (!format12or24Paid25.booleanValue()) {
                Boolean hoursTwoDigitPaid23 = ClockWidgetSettings.getHoursTwoDigitPaid2();
                if (hoursTwoDigitPaid23.booleanValue()) {
                    timePattern = "HH:mm";
                } else {
                    timePattern = "H:mm";
                }
            } else {
                Boolean hoursTwoDigitPaid24 = ClockWidgetSettings.getHoursTwoDigitPaid2();
                if (!hoursTwoDigitPaid24.booleanValue()) {
                    timePattern = "h:mm";
                }
            }
        }
        // Patterns go through the format setter that matches the system 12/24-hour setting
        remoteViews.setCharSequence(R.id.widget_time, formatMethod, timePattern);
        WidgetViewHelper.setDelimiter(remoteViews, ":");
        remoteViews.setCharSequence(R.id.widget_time_minute, formatMethod, "mm");
        // The leading spaces in the AM/PM and date patterns put a gap after the time and after the
        // weekday's comma, so the AM/PM view renders " PM" with its own space.
        remoteViews.setCharSequence(R.id.widget_time_am_pm, formatMethod, " a");
        remoteViews.setCharSequence(R.id.widget_day, formatMethod, "EEE,");
        remoteViews.setCharSequence(R.id.widget_date, formatMethod, " dd MMM yyyy");
        // The AM/PM view takes the time color rather than a color of its own; the getter is called
        // once per view.
        Integer timeColorPaid2 = ClockWidgetSettings.getTimeColorPaid2();
        remoteViews.setTextColor(R.id.widget_time, timeColorPaid2.intValue());
        Integer timeColorPaid22 = ClockWidgetSettings.getTimeColorPaid2();
        remoteViews.setTextColor(R.id.widget_time_am_pm, timeColorPaid22.intValue());
        Integer dayColorPaid2 = ClockWidgetSettings.getDayColorPaid2();
        remoteViews.setTextColor(R.id.widget_day, dayColorPaid2.intValue());
        Integer dateColorPaid2 = ClockWidgetSettings.getDateColorPaid2();
        remoteViews.setTextColor(R.id.widget_date, dateColorPaid2.intValue());
        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        // The WIDGET_ID value 2002 must match the number passed to getBroadcast below and
        // differ from the other providers' numbers.
        Intent intent = WidgetUtils.buildDrawableIntent(resources, R.color.colorTransparent, null, remoteViews, R.id.widget_date_time_holder, context, OnWidgetClickReceiver.class, "WIDGET_ID", 2002);
        intent.putExtra("IS_FREE_WIDGET", false);
        intent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // Request code 2002 keeps this PendingIntent from being matched with another provider's,
        // since extras play no part in that matching.
        remoteViews.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 2002, intent, 67108864));
        return remoteViews;
    }

    /**
     * Only the base behaviour runs; a resize does not rebuild the views.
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
        // super runs first so update broadcasts still reach onUpdate, then every received
        // broadcast rebuilds each placed instance.
        super.onReceive(context, intent);
        ComponentName componentName = new ComponentName(context, ProviderProDigitalWidget2.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        for (int i : appWidgetIds) {
            updateWidget(context, appWidgetManager, i);
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The ids passed in are ignored; the loop rebuilds every id WidgetUtils.getWidgetIds gives
        // for this class.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        int[] widgetIds = WidgetUtils.getWidgetIds(context, ProviderProDigitalWidget2.class, appWidgetManager);
        int length = widgetIds.length;
        for (int i = 0; i < length; i++) {
            updateWidget(context, appWidgetManager, widgetIds[i]);
        }
    }
}
