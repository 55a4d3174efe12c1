/*
 * Renders a digital clock widget showing hours, minutes, an am/pm marker, day and date as
 * RemoteViews, where each text view is handed a date pattern rather than fixed text.
 * buildRemoteViews loads the layout and points the shared static fields of ClockWidgetSettings at
 * this context and its preferences. It then reads the user's 12/24-hour, leading-zero and colour
 * settings and wires a click broadcast to OnWidgetClickReceiver. updateWidget pushes those views
 * to one widget id, and onReceive and onUpdate call it for each id of this provider, so every
 * placed instance is redrawn from the current settings.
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

import app.clock.ClockWidgetSettings;

import com.garrino.clock.widgets.android.free.R;
import com.garrino.clock.widgets.android.receivers.OnWidgetClickReceiver;
import providerobjects.ProviderCompanion;

import res.ThreadLocalHolder;

import java.util.ArrayList;

import activity.ActivityUtils;

import app.clock.settings.WidgetUtils;

import checks.NullChecks;

public final class ProviderFreeDigitalWidget6 extends AppWidgetProvider {
    /**
     * Built once when the class loads, with the argument 9, a value of this provider's own that
     * differs from the other providers' companions.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(9);


    /**
     * A new RemoteViews is built on every call, and it depends only on the context and the stored
     * settings, not on appWidgetId, so all instances of this provider get identical content.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.free_digital_widget_6);
        // These static fields are shared by every user of ClockWidgetSettings and are overwritten
        // on each build with the context passed last; they are assigned here, ahead of every
        // getter call below. Mode 0 is Context.MODE_PRIVATE.
        ClockWidgetSettings.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        NullChecks.checkNotNull(sharedPreferences);
        ClockWidgetSettings.editor = sharedPreferences.edit();
        ArrayList list = ActivityUtils.items;
        String formatMethod;
        String hourPattern;
        // The settings pick a 24-hour ("H") or 12-hour ("h") hour pattern, with or without a leading zero
        if (DateFormat.is24HourFormat(context)) {
            Boolean format12or24Free6 = ClockWidgetSettings.getFormat12or24Free6();
            NullChecks.checkNotNull(format12or24Free6);
            // The am/pm marker shows with the 12-hour setting only.
            WidgetViewHelper.setAmPmVisible(remoteViews, format12or24Free6.booleanValue());
            formatMethod = "setFormat24Hour";
            // False is the 24-hour setting, so the capital-H patterns apply here; with leading
            // zeros seven in the morning shows as 07, without them as 7.
            if (!format12or24Free6.booleanValue()) {
                Boolean hoursTwoDigitFree6 = ClockWidgetSettings.getHoursTwoDigitFree6();
                NullChecks.checkNotNull(hoursTwoDigitFree6);
                if (hoursTwoDigitFree6.booleanValue()) {
                    hourPattern = "HH";
                } else {
                    hourPattern = "H";
                }
            } else {
                Boolean hoursTwoDigitFree62 = ClockWidgetSettings.getHoursTwoDigitFree6();
                NullChecks.checkNotNull(hoursTwoDigitFree62);
                if (hoursTwoDigitFree62.booleanValue()) {
                    hourPattern = "hh";
                } else {
                    hourPattern = "h";
                }
            }
        } else {
            Boolean format12or246 = ClockWidgetSettings.getFormat12or24Free6();
            NullChecks.checkNotNull(format12or246);
            WidgetViewHelper.setAmPmVisible(remoteViews, format12or246.booleanValue());
            // Same choice as the branch above with only the setter name changed, so on a 12-hour
            // system the 24-hour setting still yields "HH" or "H", passed through setFormat12Hour.
            formatMethod = "setFormat12Hour";
            if (!format12or246.booleanValue()) {
                Boolean hoursTwoDigitFree63 = ClockWidgetSettings.getHoursTwoDigitFree6();
                NullChecks.checkNotNull(hoursTwoDigitFree63);
                if (hoursTwoDigitFree63.booleanValue()) {
                    hourPattern = "HH";
                } else {
                    hourPattern = "H";
                }
            } else {
                Boolean hoursTwoDigitFree64 = ClockWidgetSettings.getHoursTwoDigitFree6();
                NullChecks.checkNotNull(hoursTwoDigitFree64);
                if (hoursTwoDigitFree64.booleanValue()) {
                    hourPattern = "hh";
                } else {
                    hourPattern = "h";
                }
            }
        }
        // RemoteViews records the setter by name and calls it by reflection on the inflated view,
        // so each target view must have a setFormat24Hour or setFormat12Hour method taking a
        // CharSequence, as TextClock does.
        remoteViews.setCharSequence(R.id.widget_time_hours, formatMethod, hourPattern);
        WidgetViewHelper.setDelimiter(remoteViews, ":");
        remoteViews.setCharSequence(R.id.widget_time_minute, formatMethod, "mm");
        // " a" puts a space before the marker, giving " AM" or " PM"; the view's visibility was
        // already set above.
        remoteViews.setCharSequence(R.id.widget_time_am_pm, formatMethod, " a");
        // "EEE" yields an abbreviated day name and "dd" a two-digit day of the month, so the 5th
        // shows as 05.
        remoteViews.setCharSequence(R.id.widget_day, formatMethod, "EEE");
        remoteViews.setCharSequence(R.id.widget_date, formatMethod, "dd");
        Integer hoursColorFree6 = ClockWidgetSettings.getHoursColorFree6();
        NullChecks.checkNotNull(hoursColorFree6);
        remoteViews.setTextColor(R.id.widget_time_hours, hoursColorFree6.intValue());
        Integer minuteColorFree6 = ClockWidgetSettings.getMinuteColorFree6();
        NullChecks.checkNotNull(minuteColorFree6);
        // The delimiter takes the minute colour rather than the hours colour, so it always matches
        // the minutes.
        remoteViews.setTextColor(R.id.widget_time_delimiter, minuteColorFree6.intValue());
        Integer minuteColorFree62 = ClockWidgetSettings.getMinuteColorFree6();
        NullChecks.checkNotNull(minuteColorFree62);
        remoteViews.setTextColor(R.id.widget_time_minute, minuteColorFree62.intValue());
        Integer amPmColorFree6 = ClockWidgetSettings.getAmPmColorFree6();
        NullChecks.checkNotNull(amPmColorFree6);
        remoteViews.setTextColor(R.id.widget_time_am_pm, amPmColorFree6.intValue());
        Integer dayColorFree6 = ClockWidgetSettings.getDayColorFree6();
        NullChecks.checkNotNull(dayColorFree6);
        remoteViews.setTextColor(R.id.widget_day, dayColorFree6.intValue());
        Integer dateColorFree6 = ClockWidgetSettings.getDateColorFree6();
        NullChecks.checkNotNull(dateColorFree6);
        remoteViews.setTextColor(R.id.widget_date, dateColorFree6.intValue());
        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        // The same 1006 is passed here and to getBroadcast below, and each provider uses its
        // own number.
        Intent intent = WidgetUtils.buildDrawableIntent(resources, R.color.colorTransparent, null, remoteViews, R.id.widget_date_time_holder, context, OnWidgetClickReceiver.class, "WIDGET_ID", 1006);
        // Marks the click intent with two boolean extras, both set to true.
        WidgetUtils.putBooleanExtras(intent, "IS_FREE_WIDGET", true, "WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // 67108864 is PendingIntent.FLAG_IMMUTABLE; since FLAG_UPDATE_CURRENT is absent, a later
        // call with an equal intent and the same request code returns the existing PendingIntent
        // with its first extras, because extras do not count toward intent equality.
        remoteViews.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 1006, intent, 67108864));
        return remoteViews;
    }

    /**
     * AppWidgetProvider's own version does nothing, so resizing an instance leaves its views
     * untouched.
     */
    @Override // android.appwidget.AppWidgetProvider
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle bundle) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, bundle);
    }

    /**
     * The base implementation is empty; enabling the first instance draws nothing until an update
     * arrives.
     */
    @Override // android.appwidget.AppWidgetProvider
    public final void onEnabled(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        super.onEnabled(context);
    }

    @Override // android.appwidget.AppWidgetProvider, android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches the standard widget broadcasts to onUpdate and the other
        // callbacks, so an update broadcast rebuilds each instance twice: once through onUpdate
        // and once in the loop below.
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        AppWidgetManager instance = AppWidgetManager.getInstance(context);
        // Ids are fetched fresh for this provider class rather than read from the intent; with no
        // instances placed the array is empty and the loop does nothing.
        int[] appWidgetIds = instance.getAppWidgetIds(new ComponentName(context, (Class<?>) ProviderFreeDigitalWidget6.class));
        NullChecks.checkNotNull(appWidgetIds);
        for (int i : appWidgetIds) {
            updateWidget(context, instance, i);
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] widgetIds) {
        // The loop runs over the ids WidgetUtils.getWidgetIds returns for this class, not over
        // widgetIds, which is only checked and passed on to super.
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetManager, "appWidgetManager", widgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, widgetIds);
        for (int i : WidgetUtils.getWidgetIds(context, ProviderFreeDigitalWidget6.class, appWidgetManager)) {
            updateWidget(context, appWidgetManager, i);
        }
    }
}
