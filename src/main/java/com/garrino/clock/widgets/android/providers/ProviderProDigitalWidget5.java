/*
 * Renders one digital clock widget style as RemoteViews and pushes it to every placed instance of
 * this provider. buildRemoteViews first points the static ClockWidgetSettings context, preferences
 * and editor at the "ClockWidgetPreference" file, and only then calls this style's format and
 * color getters. It writes separate hour, minute, AM/PM, weekday and date patterns, the text
 * colors and a tap broadcast into the views. updateWidget hands the result to AppWidgetManager,
 * and onReceive and onUpdate both loop over the provider's widget ids calling updateWidget for
 * each.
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

public final class ProviderProDigitalWidget5 extends AppWidgetProvider {

    /**
     * Static and final, so one companion exists for the class; each provider class in this package
     * passes its own constructor value, here 19.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(19);



    /**
     * Each call builds a new RemoteViews that replaces the instance's previous views in full;
     * appWidgetId only selects which placed widget is replaced, so looping over N ids builds the
     * views N times.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.paid_digital_clock_5);
        // These static assignments come before any settings getter below is called. Every provider
        // style points the same fields at the same preference file, so each build overwrites what
        // the last build stored there.
        ClockWidgetSettings.context = context;
        SharedPreferences preferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = preferences;
        // edit() opens a new Editor on every rebuild, and nothing in this method commits it.
        ClockWidgetSettings.editor = preferences.edit();
        ArrayList items = ActivityUtils.items;
        // The setter follows the system clock format; the hour pattern follows the widget's own settings.
        String formatMethod;
        String hourFormat;
        // Example: system in 12-hour mode, widget set to 24-hour with two-digit hours gives
        // setFormat12Hour with "HH", so 9 pm shows as 21. A true getFormat12or24Paid5 picks the
        // lowercase h patterns (1 to 12), and false picks H (0 to 23).
        if (DateFormat.is24HourFormat(context)) {
            boolean twelveHour = ClockWidgetSettings.getFormat12or24Paid5();
            formatMethod = "setFormat24Hour";
            if (twelveHour) {
                boolean twoDigit = ClockWidgetSettings.getHoursTwoDigitPaid5();
                if (twoDigit) {
                    hourFormat = "hh";
                } else {
                    hourFormat = "h";
                }
            } else {
                boolean twoDigit = ClockWidgetSettings.getHoursTwoDigitPaid5();
                if (twoDigit) {
                    hourFormat = "HH";
                } else {
                    hourFormat = "H";
                }
            }
        } else {
            boolean twelveHour = ClockWidgetSettings.getFormat12or24Paid5();
            formatMethod = "setFormat12Hour";
            if (twelveHour) {
                boolean twoDigit = ClockWidgetSettings.getHoursTwoDigitPaid5();
                if (twoDigit) {
                    hourFormat = "hh";
                } else {
                    hourFormat = "h";
                }
            } else {
                boolean twoDigit = ClockWidgetSettings.getHoursTwoDigitPaid5();
                if (twoDigit) {
                    hourFormat = "HH";
                } else {
                    hourFormat = "H";
                }
            }
        }
        // RemoteViews.setCharSequence invokes the named method on the target view. Only the setter
        // matching the system mode checked above receives each pattern.
        views.setCharSequence(R.id.widget_time_hours, formatMethod, hourFormat);
        WidgetViewHelper.setDelimiter(views, ":");
        views.setCharSequence(R.id.widget_time_minute, formatMethod, "mm");
        // The leading space in " a" is literal pattern text, so the marker renders with a gap
        // before it, as in " PM".
        views.setCharSequence(R.id.widget_time_am_pm, formatMethod, " a");
        views.setCharSequence(R.id.widget_day, formatMethod, "EEEE");
        // "EEEE" gives the full weekday name, and "MMM dd" gives an abbreviated month with a
        // zero-padded day, as in Mar 07.
        views.setCharSequence(R.id.widget_date, formatMethod, "MMM dd");
        Integer color = ClockWidgetSettings.getHoursColorPaid5();
        views.setTextColor(R.id.widget_time_hours, color.intValue());
        color = ClockWidgetSettings.getMinuteColorPaid5();
        // The delimiter takes the minute color, so it changes together with the minutes. The same
        // getter is simply called again for the minute view.
        views.setTextColor(R.id.widget_time_delimiter, color.intValue());
        color = ClockWidgetSettings.getMinuteColorPaid5();
        views.setTextColor(R.id.widget_time_minute, color.intValue());
        color = ClockWidgetSettings.getAmPmColorPaid5();
        views.setTextColor(R.id.widget_time_am_pm, color.intValue());
        color = ClockWidgetSettings.getDayColorPaid5();
        views.setTextColor(R.id.widget_day, color.intValue());
        color = ClockWidgetSettings.getDateColorPaid5();
        views.setTextColor(R.id.widget_date, color.intValue());
        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        // The helper receives the views, the holder id, OnWidgetClickReceiver, the key "WIDGET_ID"
        // and 2005. The intent it returns is what a tap on the date-time holder broadcasts.
        Intent intent = WidgetUtils.buildDrawableIntent(resources, R.color.colorTransparent, null, views, R.id.widget_date_time_holder, context,
                OnWidgetClickReceiver.class, "WIDGET_ID", 2005);
        // Tags the tap with IS_FREE_WIDGET false and WIDGET_TYPE_DIGITAL_OR_ANALOG true; both
        // extras travel with the click broadcast.
        WidgetUtils.putBooleanExtras(intent, "IS_FREE_WIDGET", false, "WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // 67108864 is PendingIntent.FLAG_IMMUTABLE (0x04000000). Request code 2005 keeps this
        // pending intent apart from the other styles' ones, because the system treats pending
        // intents with equal intents and equal request codes as one.
        views.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 2005, intent, 67108864));
        return views;
    }

    /**
     * Only the base behaviour runs, so a resize does not rebuild the views here.
     */
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    /**
     * Only the base behaviour runs when the first instance is placed; rebuilding is left to
     * onReceive and onUpdate.
     */
    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // super dispatches the standard widget broadcasts, including update to onUpdate. An update
        // broadcast therefore rebuilds every instance there and again in the loop below.
        super.onReceive(context, intent);
        ComponentName provider = new ComponentName(context, ProviderProDigitalWidget5.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(provider);
        // Runs for every broadcast this provider receives, whatever its action. With no placed
        // widgets the id array is empty and nothing happens.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // The appWidgetIds argument is not what drives the loop. The ids come from
        // WidgetUtils.getWidgetIds for this provider class, so every instance it returns is
        // refreshed, not just the requested ones.
        int[] widgetIds = WidgetUtils.getWidgetIds(context, ProviderProDigitalWidget5.class, appWidgetManager);
        for (int widgetId : widgetIds) {
            updateWidget(context, appWidgetManager, widgetId);
        }
    }
}
