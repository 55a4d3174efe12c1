/*
 * Renders a digital clock widget style with separate hour and minute views and a full month name,
 * and pushes it to each placed instance of this provider. buildRemoteViews assigns the static
 * ClockWidgetSettings context, preferences and editor to the "ClockWidgetPreference" file before
 * calling this style's format and color getters. It then sets the text patterns, the colors and a
 * tap broadcast on the views. updateWidget installs the result, and onReceive and onUpdate loop
 * over this provider's ids calling it.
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

public final class ProviderProDigitalWidget7 extends AppWidgetProvider {

    /**
     * Static and final, so one companion exists for the class; each provider class passes its own
     * constructor value, here 20.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(20);



    /**
     * A new RemoteViews is built per call and fully replaces the widget's views; the id only picks
     * which widget is replaced.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.paid_digital_clock_7);
        // Placed ahead of every getter call below. These fields are shared by all provider styles,
        // so each build overwrites them.
        ClockWidgetSettings.context = context;
        SharedPreferences preferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = preferences;
        // A new Editor is opened on each rebuild and is not committed here.
        ClockWidgetSettings.editor = preferences.edit();
        ArrayList items = ActivityUtils.items;
        // The setter follows the system clock format; the hour pattern follows the widget's own settings.
        String formatMethod;
        String time;
        // Example: system in 12-hour mode, widget set to 12-hour with two-digit hours gives
        // setFormat12Hour with "hh", so 9 pm shows as 09. A true getFormat12or24Paid7 always leads
        // to an h pattern, and false always leads to an H pattern.
        if (DateFormat.is24HourFormat(context)) {
            boolean twelveHour = ClockWidgetSettings.getFormat12or24Paid7();
            formatMethod = "setFormat24Hour";
            if (twelveHour) {
                boolean twoDigit = ClockWidgetSettings.getHoursTwoDigitPaid7();
                if (twoDigit) {
                    time = "hh";
                } else {
                    time = "h";
                }
            } else {
                boolean twoDigit = ClockWidgetSettings.getHoursTwoDigitPaid7();
                if (twoDigit) {
                    time = "HH";
                } else {
                    time = "H";
                }
            }
        } else {
            boolean twelveHour = ClockWidgetSettings.getFormat12or24Paid7();
            formatMethod = "setFormat12Hour";
            if (twelveHour) {
                boolean twoDigit = ClockWidgetSettings.getHoursTwoDigitPaid7();
                if (twoDigit) {
                    time = "hh";
                } else {
                    time = "h";
                }
            } else {
                boolean twoDigit = ClockWidgetSettings.getHoursTwoDigitPaid7();
                if (twoDigit) {
                    time = "HH";
                } else {
                    time = "H";
                }
            }
        }
        // setCharSequence calls the named setter on the hour view. Only the setter for the
        // system's current mode is set.
        views.setCharSequence(R.id.widget_time_hours, formatMethod, time);
        WidgetViewHelper.setDelimiter(views, ":");
        views.setCharSequence(R.id.widget_time_minute, formatMethod, "mm");
        // The leading space in " a" is literal text, so the marker renders as " AM" or " PM".
        views.setCharSequence(R.id.widget_time_am_pm, formatMethod, " a");
        views.setCharSequence(R.id.widget_day, formatMethod, "EEEE");
        // "MMMM dd" gives the full month name and a zero-padded day, as in March 07.
        views.setCharSequence(R.id.widget_date, formatMethod, "MMMM dd");
        views.setTextColor(R.id.widget_time_hours, ClockWidgetSettings.getHoursColorPaid7().intValue());
        // The delimiter shares the minute color; the getter is simply called a second time for the
        // minute view.
        views.setTextColor(R.id.widget_time_delimiter, ClockWidgetSettings.getMinuteColorPaid7().intValue());
        views.setTextColor(R.id.widget_time_minute, ClockWidgetSettings.getMinuteColorPaid7().intValue());
        views.setTextColor(R.id.widget_time_am_pm, ClockWidgetSettings.getAmPmColorPaid7().intValue());
        views.setTextColor(R.id.widget_day, ClockWidgetSettings.getDayColorPaid7().intValue());
        views.setTextColor(R.id.widget_date, ClockWidgetSettings.getDateColorPaid7().intValue());
        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        // The helper is given the views, the holder id, OnWidgetClickReceiver, the key "WIDGET_ID"
        // and 2007. The returned intent is what a tap on the date-time holder broadcasts.
        Intent intent = WidgetUtils.buildDrawableIntent(resources, R.color.colorTransparent, null, views, R.id.widget_date_time_holder, context,
                OnWidgetClickReceiver.class, "WIDGET_ID", 2007);
        // The tap carries IS_FREE_WIDGET false and WIDGET_TYPE_DIGITAL_OR_ANALOG true.
        WidgetUtils.putBooleanExtras(intent, "IS_FREE_WIDGET", false, "WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // 67108864 is PendingIntent.FLAG_IMMUTABLE. Request code 2007 keeps this pending intent
        // distinct from the other styles' pending intents with equal intents.
        views.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 2007, intent, 67108864));
        return views;
    }

    /**
     * Only the base class runs on an options change; the views are not rebuilt.
     */
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    /**
     * Only the base class runs when the first instance is placed.
     */
    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base onReceive forwards update broadcasts to onUpdate, so an update broadcast
        // rebuilds each instance there and again below.
        super.onReceive(context, intent);
        ComponentName provider = new ComponentName(context, ProviderProDigitalWidget7.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(provider);
        // Runs after any broadcast, regardless of action. No placed widgets means an empty array
        // and no work.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Ignores the appWidgetIds argument for the loop and refreshes every id
        // WidgetUtils.getWidgetIds returns for this class.
        int[] widgetIds = WidgetUtils.getWidgetIds(context, ProviderProDigitalWidget7.class, appWidgetManager);
        for (int widgetId : widgetIds) {
            updateWidget(context, appWidgetManager, widgetId);
        }
    }
}
