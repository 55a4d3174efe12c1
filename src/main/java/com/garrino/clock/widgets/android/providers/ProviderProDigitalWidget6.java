/*
 * Renders a digital clock widget style whose hours and minutes share one time view, and pushes it
 * to every placed instance of this provider. buildRemoteViews first sets the static
 * ClockWidgetSettings context, preferences and editor to the "ClockWidgetPreference" file, then
 * reads this style's format and color getters. It writes the combined time pattern, the minute,
 * AM/PM, weekday and date patterns, the colors and a tap broadcast into the views. updateWidget
 * installs the result, and onReceive and onUpdate call it once per widget id of this provider.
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

public final class ProviderProDigitalWidget6 extends AppWidgetProvider {

    /**
     * Static and final, so the class holds one companion; each provider class here passes its own
     * constructor value, here 50.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(50);



    /**
     * Builds a new RemoteViews on every call and replaces the instance's views in full;
     * appWidgetId only chooses the target widget.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.paid_digital_clock_6);
        // Set before any getter below is called. The same static fields are reused by every
        // provider style, so each build overwrites the previous one's values.
        ClockWidgetSettings.context = context;
        SharedPreferences preferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = preferences;
        // A new Editor is opened on each rebuild and is not committed in this method.
        ClockWidgetSettings.editor = preferences.edit();
        ArrayList items = ActivityUtils.items;
        // The setter follows the system clock format; the time pattern follows the widget's own settings.
        String formatMethod;
        String time;
        // Example: system in 24-hour mode, widget set to 12-hour without two-digit hours gives
        // setFormat24Hour with "h : mm", so 9:05 pm shows as "9 : 05". The spaces around the colon
        // are literal pattern text.
        if (DateFormat.is24HourFormat(context)) {
            boolean twelveHour = ClockWidgetSettings.getFormat12or24Paid6();
            formatMethod = "setFormat24Hour";
            if (twelveHour) {
                boolean twoDigit = ClockWidgetSettings.getHoursTwoDigitPaid6();
                if (twoDigit) {
                    time = "hh : mm";
                } else {
                    time = "h : mm";
                }
            } else {
                boolean twoDigit = ClockWidgetSettings.getHoursTwoDigitPaid6();
                if (twoDigit) {
                    time = "HH : mm";
                } else {
                    time = "H : mm";
                }
            }
        } else {
            boolean twelveHour = ClockWidgetSettings.getFormat12or24Paid6();
            formatMethod = "setFormat12Hour";
            if (twelveHour) {
                boolean twoDigit = ClockWidgetSettings.getHoursTwoDigitPaid6();
                if (twoDigit) {
                    time = "hh : mm";
                } else {
                    time = "h : mm";
                }
            } else {
                boolean twoDigit = ClockWidgetSettings.getHoursTwoDigitPaid6();
                if (twoDigit) {
                    time = "HH : mm";
                } else {
                    time = "H : mm";
                }
            }
        }
        // setCharSequence invokes the named setter on widget_time. Only the setter matching the
        // system mode receives the pattern.
        views.setCharSequence(R.id.widget_time, formatMethod, time);
        WidgetViewHelper.setDelimiter(views, ":");
        // widget_time_minute still gets its own "mm" pattern even though the combined time pattern
        // already contains the minutes.
        views.setCharSequence(R.id.widget_time_minute, formatMethod, "mm");
        views.setCharSequence(R.id.widget_time_am_pm, formatMethod, " a");
        views.setCharSequence(R.id.widget_day, formatMethod, "EEEE");
        // "dd MMM yyyy" renders a zero-padded day, an abbreviated month and a four-digit year, in
        // that order.
        views.setCharSequence(R.id.widget_date, formatMethod, "dd MMM yyyy");
        views.setTextColor(R.id.widget_time, ClockWidgetSettings.getTimeColorPaid6().intValue());
        // The delimiter and the minute view both use the minute color, while the combined time
        // view uses its own time color.
        views.setTextColor(R.id.widget_time_delimiter, ClockWidgetSettings.getMinuteColorPaid6().intValue());
        views.setTextColor(R.id.widget_time_minute, ClockWidgetSettings.getMinuteColorPaid6().intValue());
        views.setTextColor(R.id.widget_time_am_pm, ClockWidgetSettings.getAmPmColorPaid6().intValue());
        views.setTextColor(R.id.widget_day, ClockWidgetSettings.getDayColorPaid6().intValue());
        views.setTextColor(R.id.widget_date, ClockWidgetSettings.getDateColorPaid6().intValue());
        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        // The helper receives the views, the holder id, OnWidgetClickReceiver, the key "WIDGET_ID"
        // and 2006, and returns the intent that a tap on the date-time holder broadcasts.
        Intent intent = WidgetUtils.buildDrawableIntent(resources, R.color.colorTransparent, null, views, R.id.widget_date_time_holder, context,
                OnWidgetClickReceiver.class, "WIDGET_ID", 2006);
        // The extras mark the tap as IS_FREE_WIDGET false and WIDGET_TYPE_DIGITAL_OR_ANALOG true.
        WidgetUtils.putBooleanExtras(intent, "IS_FREE_WIDGET", false, "WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // 67108864 is PendingIntent.FLAG_IMMUTABLE. The distinct request code 2006 stops this
        // pending intent from being merged with another style's pending intent that uses an equal
        // intent.
        views.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 2006, intent, 67108864));
        return views;
    }

    /**
     * Base behaviour only, so no rebuild happens on a size change.
     */
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    /**
     * Base behaviour only when the first instance is added.
     */
    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // super routes update broadcasts to onUpdate, so such a broadcast rebuilds each instance
        // twice: once there and once in the loop below.
        super.onReceive(context, intent);
        ComponentName provider = new ComponentName(context, ProviderProDigitalWidget6.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(provider);
        // Every received action, including ones this class does not inspect, refreshes all
        // instances. An empty id array does nothing.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // The passed appWidgetIds are set aside; WidgetUtils.getWidgetIds for this class supplies
        // the ids that get refreshed.
        int[] widgetIds = WidgetUtils.getWidgetIds(context, ProviderProDigitalWidget6.class, appWidgetManager);
        for (int widgetId : widgetIds) {
            updateWidget(context, appWidgetManager, widgetId);
        }
    }
}
