/*
 * Keeps every placed instance of a free digital clock widget drawn from values read through
 * ClockWidgetSettings. onReceive asks the AppWidgetManager for this provider's instance ids, and
 * onUpdate gets them from WidgetUtils.getWidgetIds. Both hand each id the result of
 * buildRemoteViews, which never sees the id, so all instances show the same views.
 * buildRemoteViews points ClockWidgetSettings' static fields at the "ClockWidgetPreference" file
 * before any Free2 getter runs, then sets patterns and colors for separate hour, minute, am/pm,
 * day and date views and attaches a tap broadcast.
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

import views.WidgetViewHelper;

public final class ProviderFreeDigitalWidget2 extends AppWidgetProvider {
    /**
     * Static companion built with this provider's own number; each of the other free digital
     * providers passes a different one.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(7);


    /**
     * Only null-checks and defers to the platform, so resizing an instance does not rebuild its
     * views here.
     */
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle bundle) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, bundle);
    }

    @Override
    public final void onEnabled(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        super.onEnabled(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base class dispatches widget actions first, so an update broadcast that carries ids
        // reaches onUpdate and is then redrawn again by the loop below; any other broadcast also
        // redraws every instance.
        super.onReceive(context, intent);
        Context context1 = context;
        NullChecks.checkNotNull(context1);
        ComponentName cn =  new ComponentName(context1, ProviderFreeDigitalWidget2.class);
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
        // The loop walks the ids from WidgetUtils.getWidgetIds for this class, not the
        // appWidgetIds argument, which is only null-checked and passed to super.
        int[] widgetIds = WidgetUtils.getWidgetIds(context, ProviderFreeDigitalWidget2.class, appWidgetManager);
        int length = widgetIds.length;

        for (int i = 0; i < length; i = i + 1) {
            int widgetId = widgetIds[i];
            updateWidget(context, appWidgetManager, widgetId);
        }
    }

    
    /**
     * Builds the whole view set for one instance and hands it to the AppWidgetManager. Both onReceive
     * and onUpdate call it.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        // Views are rebuilt and settings reread once per id, since buildRemoteViews takes no
        // widget id.
        appWidgetManager.updateAppWidget(widgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.free_digital_widget_2);
        // The other providers assign these same static fields on each build, so whichever build
        // ran last owns them; they must be set before the getters below are called.
        ClockWidgetSettings.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        NullChecks.checkNotNull(sharedPreferences);
        ClockWidgetSettings.editor = sharedPreferences.edit();
        ArrayList activities = ActivityUtils.items;
        String methodName = "setFormat12Hour";
        String format;
        // Only the setter name follows the system 24-hour setting; both branches choose the hour
        // pattern the same way. These setter names are TextClock's, which uses its 24-hour pattern
        // in 24-hour mode and its 12-hour pattern otherwise, so only the pattern for the current
        // mode is written.
        if (DateFormat.is24HourFormat(context)) {
            methodName = "setFormat24Hour";
            // Checked before the if unboxes it. False picks an uppercase H pattern (0-23), true a
            // lowercase h pattern (1-12).
            Boolean format12or24Free = ClockWidgetSettings.getFormat12or24Free2();
            NullChecks.checkNotNull(format12or24Free);
            if (!format12or24Free) {
                Boolean hoursTwoDigitFree = ClockWidgetSettings.getHoursTwoDigitFree2();
                NullChecks.checkNotNull(hoursTwoDigitFree);
                if (hoursTwoDigitFree) {
                    format = "HH";
                } else {
                    format = "H";
                }

            } else {
                Boolean hoursTwoDigitFree = ClockWidgetSettings.getHoursTwoDigitFree2();
                NullChecks.checkNotNull(hoursTwoDigitFree);
                // Example: flag true and two-digit off give "h" through setFormat24Hour, so 14:05
                // shows hours "2" although the system is in 24-hour mode.
                if (!hoursTwoDigitFree) {
                    format = "h";

                } else {
                    format = "hh";

                }
            }
        } else {
            // Same choice with methodName left as "setFormat12Hour": flag false and two-digit on
            // still give "HH", so 21:30 shows "21".
            Boolean format12or24Freex = ClockWidgetSettings.getFormat12or24Free2();
            NullChecks.checkNotNull(format12or24Freex);
            if (!format12or24Freex) {
                Boolean hourFormatFree = ClockWidgetSettings.getHoursTwoDigitFree2();
                NullChecks.checkNotNull(hourFormatFree);
                if (hourFormatFree) {
                    format = "HH";
                } else {
                    format = "H";


                }
            } else {
                Boolean hoursTwoDigitFree = ClockWidgetSettings.getHoursTwoDigitFree2();
                NullChecks.checkNotNull(hoursTwoDigitFree);
                if (!hoursTwoDigitFree) {
                    format = "h";

                } else {
                    format = "hh";

                }
            }
        }

        // setCharSequence invokes the named method on the view by reflection, so every view
        // targeted this way must accept setFormat12Hour and setFormat24Hour.
        remoteViews.setCharSequence(R.id.widget_time_hours, methodName, format);
        WidgetViewHelper.setDelimiter(remoteViews, ":");
        remoteViews.setCharSequence(R.id.widget_time_minute, methodName, "mm");
        // This widget has no am/pm visibility switch; the "a" pattern is set whatever hour pattern
        // was chosen.
        remoteViews.setCharSequence(R.id.widget_time_am_pm, methodName, "a");
        remoteViews.setCharSequence(R.id.widget_day, methodName, "EEE");
        remoteViews.setCharSequence(R.id.widget_date, methodName, "EEE, d MMM");
        Integer hoursColorFree = ClockWidgetSettings.getHoursColorFree2();
        NullChecks.checkNotNull(hoursColorFree);

        remoteViews.setTextColor(R.id.widget_time_hours, hoursColorFree);
        Integer minuteColorFree = ClockWidgetSettings.getMinuteColorFree2();
        NullChecks.checkNotNull(minuteColorFree);

        // The delimiter reuses the minute color; there is no separate delimiter color.
        remoteViews.setTextColor(R.id.widget_time_delimiter, minuteColorFree);

        Integer minuteColorFree2 = ClockWidgetSettings.getMinuteColorFree2();
        NullChecks.checkNotNull(minuteColorFree2);

        remoteViews.setTextColor(R.id.widget_time_minute, minuteColorFree2);

        Integer amPmColorFree = ClockWidgetSettings.getAmPmColorFree2();
        NullChecks.checkNotNull(amPmColorFree);

        remoteViews.setTextColor(R.id.widget_time_am_pm, amPmColorFree);

        Integer dayColorFree = ClockWidgetSettings.getDayColorFree2();
        NullChecks.checkNotNull(dayColorFree);

        remoteViews.setTextColor(R.id.widget_day, dayColorFree);

        Integer dateColorFree = ClockWidgetSettings.getDateColorFree2();
        NullChecks.checkNotNull(dateColorFree);

        remoteViews.setTextColor(R.id.widget_date, dateColorFree);

        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        Intent intent = WidgetUtils.buildDrawableIntent(resources, R.color.colorTransparent, null, remoteViews, R.id.widget_date_time_holder, context, OnWidgetClickReceiver.class
                ,"WIDGET_ID", 1002);
        WidgetUtils.putBooleanExtras(intent, "IS_FREE_WIDGET", true, "WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // The request code 1002 matches the number passed with "WIDGET_ID" above and differs from
        // the other providers' codes, so their broadcast PendingIntents are not merged into one.
        remoteViews.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 1002, intent, 67108864));
        return remoteViews;
    }
}
