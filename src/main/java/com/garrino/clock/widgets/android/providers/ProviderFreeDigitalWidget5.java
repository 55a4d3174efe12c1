/*
 * Keeps the instances of a free digital clock widget that shows a combined hour-and-minute view,
 * an am/pm view, a full weekday and a day-with-month date. onReceive and onUpdate collect this
 * provider's instance ids and push the same buildRemoteViews result to each. buildRemoteViews sets
 * the static ClockWidgetSettings fields before reading the Free5 getters. Those values decide
 * am/pm visibility and the time pattern, and give one color shared by time and am/pm plus separate
 * day and date colors. A tap sends a broadcast to OnWidgetClickReceiver.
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

public final class ProviderFreeDigitalWidget5 extends AppWidgetProvider {
    /**
     * Static companion built with this provider's own number, distinct from the other free digital
     * providers.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(39);


    /**
     * Null-checks and defers to the platform; resizing does not rebuild the views here.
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
        // The base class handles widget actions first, so an update broadcast that carries ids is
        // drawn in onUpdate and again in this loop; any other broadcast also redraws every
        // instance.
        super.onReceive(context, intent);
        Context context1 = context;
        NullChecks.checkNotNull(context1);
        ComponentName cn =  new ComponentName(context1, ProviderFreeDigitalWidget5.class);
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
        // Ids come from WidgetUtils.getWidgetIds for this class; the appWidgetIds argument is only
        // checked and passed to super.
        int[] widgetIds = WidgetUtils.getWidgetIds(context, ProviderFreeDigitalWidget5.class, appWidgetManager);
        int length = widgetIds.length;
        for (int i = 0; i < length; i++) {
            int widgetId = widgetIds[i];
            updateWidget(context, appWidgetManager, widgetId);
        }
    }

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        // Views are rebuilt and settings reread once per id; the result holds nothing specific to
        // widgetId.
        appWidgetManager.updateAppWidget(widgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        String str;
        String str2;
        NullChecks.checkNotNullParameter(context, "context");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.free_digital_widget_5);
        // The other providers also write these static fields, so they are set here before any
        // Free5 getter is called.
        ClockWidgetSettings.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        NullChecks.checkNotNull(sharedPreferences);
        ClockWidgetSettings.editor = sharedPreferences.edit();
        ArrayList activities = ActivityUtils.items;
        // Used only for the day and date views; the time and am/pm views get literal setter names
        // in each branch.
        String methodName = "setFormat12Hour";
        // Both branches run the same flag logic and differ only in the setter name, which follows
        // the system 24-hour setting.
        if (DateFormat.is24HourFormat(context)) {
            methodName = "setFormat24Hour";
            Boolean format12or24Free = ClockWidgetSettings.getFormat12or24Free5();
            NullChecks.checkNotNull(format12or24Free);
            // The am/pm text shows only when the Free5 12-hour choice and the am/pm visibility
            // flag are both on; otherwise it is hidden.
            if (format12or24Free) {
                Boolean amPmVisibilityFree = ClockWidgetSettings.getAmPmVisibilityFree5();
                NullChecks.checkNotNull(amPmVisibilityFree);
                if (amPmVisibilityFree) {
                    WidgetViewHelper.setAmPmVisible(remoteViews, true);
                } else {
                    WidgetViewHelper.setAmPmVisible(remoteViews, false);
                }
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);
            }
            // Read again rather than reusing the value above; false gives an uppercase H pattern
            // (0-23) and true a lowercase h pattern (1-12).
            Boolean format12or24Freex = ClockWidgetSettings.getFormat12or24Free5();
            NullChecks.checkNotNull(format12or24Freex);
            if (!format12or24Freex) {
                Boolean hoursTwoDigitFree3 = ClockWidgetSettings.getHoursTwoDigitFree5();
                NullChecks.checkNotNull(hoursTwoDigitFree3);
                // Example: flag false, two-digit on gives "HH : mm", so 09:05 reads "09 : 05" and
                // setAmPmVisible was passed false.
                if (hoursTwoDigitFree3) {
                    str2 = "HH : mm";
                } else {
                    str2 = "H : mm";
                }


                remoteViews.setCharSequence(R.id.widget_time, "setFormat24Hour", str2);
                // The am/pm pattern " a" keeps a leading space and is written even when the view
                // was made not visible.
                remoteViews.setCharSequence(R.id.widget_time_am_pm, "setFormat24Hour", " a");
            } else {
                Boolean hoursTwoDigitFree4 = ClockWidgetSettings.getHoursTwoDigitFree5();
                NullChecks.checkNotNull(hoursTwoDigitFree4);
                if (!hoursTwoDigitFree4) {
                    str2 = "h : mm";

                } else {
                    str2 = "hh : mm";

                }


                remoteViews.setCharSequence(R.id.widget_time, "setFormat24Hour", str2);
                remoteViews.setCharSequence(R.id.widget_time_am_pm, "setFormat24Hour", " a");
            }
        } else {
            // Same visibility rule and pattern choice as the 24-hour branch, written through
            // "setFormat12Hour" instead.
            Boolean format12or24Freex2 = ClockWidgetSettings.getFormat12or24Free5();
            NullChecks.checkNotNull(format12or24Freex2);
            if (format12or24Freex2) {
                Boolean amPmVisibilityFree2 = ClockWidgetSettings.getAmPmVisibilityFree5();
                NullChecks.checkNotNull(amPmVisibilityFree2);
                if (amPmVisibilityFree2) {
                    WidgetViewHelper.setAmPmVisible(remoteViews, true);
                } else {
                    WidgetViewHelper.setAmPmVisible(remoteViews, false);
                }
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);
            }
            Boolean format12or24Freex3 = ClockWidgetSettings.getFormat12or24Free5();
            NullChecks.checkNotNull(format12or24Freex3);
            if (!format12or24Freex3) {
                Boolean hoursTwoDigitFree5 = ClockWidgetSettings.getHoursTwoDigitFree5();
                NullChecks.checkNotNull(hoursTwoDigitFree5);
                if (hoursTwoDigitFree5) {
                    str = "HH : mm";
                } else {
                    str = "H : mm";
                }


                remoteViews.setCharSequence(R.id.widget_time, "setFormat12Hour", str);
                remoteViews.setCharSequence(R.id.widget_time_am_pm, "setFormat12Hour", " a");
            } else {
                Boolean hoursTwoDigitFree52 = ClockWidgetSettings.getHoursTwoDigitFree5();
                NullChecks.checkNotNull(hoursTwoDigitFree52);
                if (!hoursTwoDigitFree52) {
                    // Example: flag true, two-digit off gives "h : mm", so 14:05 reads "2 : 05",
                    // with the pm marker shown only if the am/pm flag is on.
                    str = "h : mm";

                } else {
                    str = "hh : mm";
                }


                remoteViews.setCharSequence(R.id.widget_time, "setFormat12Hour", str);
                remoteViews.setCharSequence(R.id.widget_time_am_pm, "setFormat12Hour", " a");
            }
        }
        // "EEEE" gives the full weekday name and "d MMMM" the day number with the full month name;
        // unlike the time view, these go through methodName.
        remoteViews.setCharSequence(R.id.widget_day, methodName, "EEEE");
        remoteViews.setCharSequence(R.id.widget_date, methodName, "d MMMM");
        // The time color is read twice and painted on both the time and the am/pm view.
        Integer timeColorFree = ClockWidgetSettings.getTimeColorFree5();
        NullChecks.checkNotNull(timeColorFree);
        remoteViews.setTextColor(R.id.widget_time, timeColorFree);


        Integer timeColorFree2 = ClockWidgetSettings.getTimeColorFree5();
        NullChecks.checkNotNull(timeColorFree2);
        remoteViews.setTextColor(R.id.widget_time_am_pm, timeColorFree2);


        Integer dayColorFree = ClockWidgetSettings.getDayColorFree5();
        NullChecks.checkNotNull(dayColorFree);
        remoteViews.setTextColor(R.id.widget_day, dayColorFree);


        Integer dateColorFree = ClockWidgetSettings.getDateColorFree5();
        NullChecks.checkNotNull(dateColorFree);
        remoteViews.setTextColor(R.id.widget_date, dateColorFree);
        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        // The number 1005 goes with the "WIDGET_ID" key here and is reused as the request code
        // below; each free digital provider uses its own.
        Intent intent = WidgetUtils.buildDrawableIntent(resources, R.color.colorTransparent, null, remoteViews, R.id.widget_date_time_holder, context, OnWidgetClickReceiver.class, "WIDGET_ID", 1005);
        WidgetUtils.putBooleanExtras(intent, "IS_FREE_WIDGET", true, "WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // A request code distinct from the other providers keeps their broadcast PendingIntents
        // from being merged into one.
        remoteViews.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 1005, intent, 67108864));
        return remoteViews;



    }

}
