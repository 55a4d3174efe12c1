/*
 * Keeps the instances of a free digital clock widget whose hour and minutes share one view, with a
 * pattern such as "HH : mm", beside a separate am/pm view. onReceive and onUpdate collect this
 * provider's instance ids and push the same buildRemoteViews result to each. buildRemoteViews
 * first sets the static ClockWidgetSettings fields, then reads the Free3 getters. The 12-hour flag
 * and the am/pm flag decide am/pm visibility, the flag and the two-digit choice pick the time
 * pattern, and one time color paints both text views.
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

public final class ProviderFreeDigitalWidget3 extends AppWidgetProvider {
    /**
     * Static companion built with this provider's own number, distinct from the other free digital
     * providers.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(38);


    /**
     * Null-checks and defers to the platform; a resize does not redraw the views here.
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
        // Widget actions are dispatched by the base class first, so an update broadcast that
        // carries ids is drawn by onUpdate and again by this loop; every other broadcast also
        // redraws all instances.
        super.onReceive(context, intent);
        Context context1 = context;
        NullChecks.checkNotNull(context1);
        ComponentName cn =  new ComponentName(context1, ProviderFreeDigitalWidget3.class);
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
        // checked and handed to super.
        int[] widgetIds = WidgetUtils.getWidgetIds(context, ProviderFreeDigitalWidget3.class, appWidgetManager);
        int length = widgetIds.length;

        for (int i = 0; i < length; i = i + 1) {
            int widgetId = widgetIds[i];
            updateWidget(context, appWidgetManager, widgetId);
        }
    }

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        // The views are built once per id and hold nothing specific to widgetId.
        appWidgetManager.updateAppWidget(widgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        String str;
        String str2;
        NullChecks.checkNotNullParameter(context, "context");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.free_digital_widget_3);
        // These static fields are also assigned by the other providers; they are set here before
        // the Free3 getters are called.
        ClockWidgetSettings.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        NullChecks.checkNotNull(sharedPreferences);
        ClockWidgetSettings.editor = sharedPreferences.edit();
        ArrayList activities = ActivityUtils.items;
        // The two branches differ only in the literal setter name, "setFormat24Hour" here and
        // "setFormat12Hour" below; the flag logic is the same in both.
        if (DateFormat.is24HourFormat(context)) {
            Boolean format12or24Free = ClockWidgetSettings.getFormat12or24Free3();
            NullChecks.checkNotNull(format12or24Free);
            // Example: flag true with the am/pm flag on makes setAmPmVisible receive true; flag
            // true with it off, or flag false, makes it receive false.
            if (format12or24Free) {
                Boolean amPmVisibilityFree = ClockWidgetSettings.getAmPmVisibilityFree3();
                NullChecks.checkNotNull(amPmVisibilityFree);
                if (amPmVisibilityFree) {
                    WidgetViewHelper.setAmPmVisible(remoteViews, true);
                } else {
                    WidgetViewHelper.setAmPmVisible(remoteViews, false);
                }
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);
            }
            // The flag is read again here rather than reused; false gives an uppercase H pattern
            // (0-23) and true a lowercase h pattern (1-12).
            Boolean format12or24Freex = ClockWidgetSettings.getFormat12or24Free3();
            NullChecks.checkNotNull(format12or24Freex);
            if (!format12or24Freex) {
                Boolean hourFormatFree = ClockWidgetSettings.getHoursTwoDigitFree3();
                NullChecks.checkNotNull(hourFormatFree);
                if (hourFormatFree) {
                    str2 = "HH : mm";
                } else {
                    str2 = "H : mm";
                }


                // The spaces around the colon belong to the pattern, so 09:05 with "HH : mm" reads
                // "09 : 05".
                remoteViews.setCharSequence(R.id.widget_time, "setFormat24Hour", str2);
                // The am/pm pattern " a" carries a leading space and is written whether or not the
                // view was made visible above.
                remoteViews.setCharSequence(R.id.widget_time_am_pm, "setFormat24Hour", " a");
            } else {
                Boolean hoursTwoDigitFree = ClockWidgetSettings.getHoursTwoDigitFree3();
                NullChecks.checkNotNull(hoursTwoDigitFree);
                if (!hoursTwoDigitFree) {
                    str2 = "h : mm";

                } else {
                    str2 = "hh : mm";
                }


                // Example: flag true, am/pm flag on, two-digit off gives "h : mm", so 14:05 shows
                // "2 : 05" with the pm marker beside it.
                remoteViews.setCharSequence(R.id.widget_time, "setFormat24Hour", str2);
                remoteViews.setCharSequence(R.id.widget_time_am_pm, "setFormat24Hour", " a");
            }
        } else {
            Boolean format12or24Freex2 = ClockWidgetSettings.getFormat12or24Free3();
            NullChecks.checkNotNull(format12or24Freex2);
            if (format12or24Freex2) {
                Boolean amPmVisibilityFree2 = ClockWidgetSettings.getAmPmVisibilityFree3();
                NullChecks.checkNotNull(amPmVisibilityFree2);
                if (amPmVisibilityFree2) {
                    WidgetViewHelper.setAmPmVisible(remoteViews, true);
                } else {
                    WidgetViewHelper.setAmPmVisible(remoteViews, false);
                }
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);
            }
            Boolean format12or24Freex3 = ClockWidgetSettings.getFormat12or24Free3();
            NullChecks.checkNotNull(format12or24Freex3);
            // Example: system in 12-hour mode, flag false, two-digit on gives "HH : mm" through
            // setFormat12Hour, so 21:07 shows "21 : 07" and setAmPmVisible was passed false.
            if (!format12or24Freex3) {
                Boolean hoursTwoDigitFree4 = ClockWidgetSettings.getHoursTwoDigitFree3();
                NullChecks.checkNotNull(hoursTwoDigitFree4);
                if (hoursTwoDigitFree4) {
                    str = "HH : mm";
                } else {
                    str = "H : mm";
                }


                remoteViews.setCharSequence(R.id.widget_time, "setFormat12Hour", str);
                remoteViews.setCharSequence(R.id.widget_time_am_pm, "setFormat12Hour", " a");
            } else {
                Boolean hoursTwoDigitFree5 = ClockWidgetSettings.getHoursTwoDigitFree3();
                NullChecks.checkNotNull(hoursTwoDigitFree5);
                if (!hoursTwoDigitFree5) {
                    str = "h : mm";

                } else {
                    str = "hh : mm";
                }


                remoteViews.setCharSequence(R.id.widget_time, "setFormat12Hour", str);
                remoteViews.setCharSequence(R.id.widget_time_am_pm, "setFormat12Hour", " a");
            }
        }
        // The time color is read twice and painted on both the time and the am/pm view; there is
        // no separate am/pm color here.
        Integer timeColorFree = ClockWidgetSettings.getTimeColorFree3();
        NullChecks.checkNotNull(timeColorFree);

        remoteViews.setTextColor(R.id.widget_time, timeColorFree);


        Integer timeColorFree2 = ClockWidgetSettings.getTimeColorFree3();
        NullChecks.checkNotNull(timeColorFree2);

        remoteViews.setTextColor(R.id.widget_time_am_pm, timeColorFree2);

        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        // The number 1003 goes both with the "WIDGET_ID" key here and as the request code below;
        // each free digital provider uses its own number.
        Intent intent = WidgetUtils.buildDrawableIntent(resources, R.color.colorTransparent, null, remoteViews, R.id.widget_date_time_holder, context, OnWidgetClickReceiver.class,"WIDGET_ID", 1003);
        WidgetUtils.putBooleanExtras(intent, "IS_FREE_WIDGET", true, "WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // A request code distinct from the other providers keeps their broadcast PendingIntents
        // from being treated as one.
        remoteViews.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 1003, intent, 67108864));
        return remoteViews;

                    
    }

}
