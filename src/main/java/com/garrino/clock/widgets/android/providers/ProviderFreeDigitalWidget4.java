/*
 * Keeps the instances of a free digital clock widget that shows only hours and minutes, in two
 * separately colored views. onReceive and onUpdate gather this provider's instance ids and push
 * buildRemoteViews to each, and the views never depend on the id. buildRemoteViews sets the static
 * ClockWidgetSettings fields, then reads the Free4 getters. They choose an hour pattern and the
 * two colors, and the method attaches a tap broadcast to OnWidgetClickReceiver.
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

import activity.ActivityUtils;

import checks.NullChecks;

import com.garrino.clock.widgets.android.free.R;
import com.garrino.clock.widgets.android.receivers.OnWidgetClickReceiver;
import providerobjects.ProviderCompanion;

import java.util.ArrayList;

import res.ThreadLocalHolder;

import app.clock.ClockWidgetSettings;

import app.clock.settings.WidgetUtils;

public final class ProviderFreeDigitalWidget4 extends AppWidgetProvider {
    /**
     * Static companion built with this provider's own number, unlike the other free digital
     * providers.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(8);


    /**
     * Null-checks and defers to the platform; no redraw on resize.
     */
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public final void onEnabled(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        super.onEnabled(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Widget actions go through the base class first, so an update broadcast that carries ids
        // is drawn in onUpdate and redrawn by this loop; other broadcasts redraw all instances
        // too.
        super.onReceive(context, intent);
        Context context1 = context;
        NullChecks.checkNotNull(context1);
        ComponentName cn =  new ComponentName(context1, ProviderFreeDigitalWidget4.class);
        AppWidgetManager appWidgetManager;
        
            appWidgetManager = AppWidgetManager.getInstance(context1) ;
        
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(cn);
        NullChecks.checkNotNull(allWidgetIds);
        int length = allWidgetIds.length;
        for (int i = 0; i < length; i++) {

            int widgetId = allWidgetIds[i];
            updateWidget(context, appWidgetManager, widgetId);
        }




    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetManager, "appWidgetManager", appWidgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // The loop uses ids from WidgetUtils.getWidgetIds for this class, not the appWidgetIds
        // argument.
        int[] widgetIds = WidgetUtils.getWidgetIds(context, ProviderFreeDigitalWidget4.class, appWidgetManager);
        int length = widgetIds.length;

        for (int i = 0; i < length; i = i + 1) {
            int widgetId = widgetIds[i];
            updateWidget(context, appWidgetManager, widgetId);
        }
    }

    /**
     * Builds the hours and minutes views for one instance from the Free4 settings and hands them
     * to the AppWidgetManager.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        appWidgetManager.updateAppWidget(widgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.free_digital_widget_4);
        // Shared static fields, also written by the other providers, must be set before the Free4
        // getters run.
        ClockWidgetSettings.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        NullChecks.checkNotNull(sharedPreferences);
        ClockWidgetSettings.editor = sharedPreferences.edit();
        ArrayList activities = ActivityUtils.items;
        // Used only for the minute view; each branch below writes the hour pattern with a literal
        // setter name.
        String methodName = "setFormat12Hour";
        // The setter follows the system 24-hour setting; the pattern choice is identical in both
        // branches.
        if (DateFormat.is24HourFormat(context)) {
            String str;
            methodName = "setFormat24Hour";
            Boolean format12or24Free = ClockWidgetSettings.getFormat12or24Free4();
            NullChecks.checkNotNull(format12or24Free);
            // False picks an uppercase H hour (0-23) and true a lowercase h hour (1-12); the
            // Boolean is checked before the if unboxes it.
            if (!format12or24Free) {
                Boolean hoursTwoDigitFree4 = ClockWidgetSettings.getHoursTwoDigitFree4();
                NullChecks.checkNotNull(hoursTwoDigitFree4);
                if (hoursTwoDigitFree4) {
                    str = "HH";
                } else {
                    str = "H";
                }



            } else {
                Boolean hoursTwoDigitFree42 = ClockWidgetSettings.getHoursTwoDigitFree4();
                NullChecks.checkNotNull(hoursTwoDigitFree42);
                // Example: flag true, two-digit off gives "h", so 14:05 shows hours "2" and
                // minutes "05"; this widget sets no am/pm text, so nothing marks the afternoon.
                if (!hoursTwoDigitFree42) {
                    str = "h";

                } else {
                    str = "hh";

                }
            }


            remoteViews.setCharSequence(R.id.widget_time_hours, "setFormat24Hour", str);
        } else {
            String str2;
            Boolean format12or24Freex = ClockWidgetSettings.getFormat12or24Free4();
            NullChecks.checkNotNull(format12or24Freex);
            // Example: system in 12-hour mode, flag false, two-digit on gives "HH" through
            // setFormat12Hour, so 21:30 shows "21".
            if (!format12or24Freex) {
                Boolean hoursTwoDigitFree5 = ClockWidgetSettings.getHoursTwoDigitFree4();
                NullChecks.checkNotNull(hoursTwoDigitFree5);
                if (hoursTwoDigitFree5) {
                    str2 = "HH";
                } else {
                    str2 = "H";
                }


            } else {
                Boolean hoursTwoDigitFree52 = ClockWidgetSettings.getHoursTwoDigitFree4();
                NullChecks.checkNotNull(hoursTwoDigitFree52);
                if (!hoursTwoDigitFree52) {
                    str2 = "h";

                } else {
                    str2 = "hh";

                }
            }


            remoteViews.setCharSequence(R.id.widget_time_hours, "setFormat12Hour", str2);
        }
        // Minutes are always two digits, so 14:05 shows "05" whatever hour pattern was chosen.
        remoteViews.setCharSequence(R.id.widget_time_minute, methodName, "mm");
        Integer hoursColorFree4 = ClockWidgetSettings.getHoursColorFree4();
        NullChecks.checkNotNull(hoursColorFree4);
        remoteViews.setTextColor(R.id.widget_time_hours, hoursColorFree4);


        Integer minuteColorFree4 = ClockWidgetSettings.getMinuteColorFree4();
        NullChecks.checkNotNull(minuteColorFree4);
        remoteViews.setTextColor(R.id.widget_time_minute, minuteColorFree4);

        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        // The number 1004 goes with the "WIDGET_ID" key here and is reused as the request code
        // below; each provider has its own.
        Intent intent = WidgetUtils.buildDrawableIntent(resources, R.color.colorTransparent, null, remoteViews, R.id.widget_date_time_holder, context, OnWidgetClickReceiver.class, "WIDGET_ID", 1004);
        WidgetUtils.putBooleanExtras(intent, "IS_FREE_WIDGET", true, "WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // The distinct request code keeps this broadcast PendingIntent apart from those of the
        // other providers.
        remoteViews.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 1004, intent, 67108864));
        return remoteViews;

    }
}
