/*
 * Draws a digital clock widget whose hours, minutes, seconds, AM/PM, day and date each sit in
 * their own view and get their text from clock format patterns applied through RemoteViews.
 * onUpdate and onReceive both collect this provider's widget ids and call updateWidget for each
 * one, and updateWidget pushes a fresh result of buildRemoteViews to AppWidgetManager.
 * buildRemoteViews first points the static context, preferences and editor of ClockWidgetSettings
 * at the "ClockWidgetPreference" file, then reads the user's options from it, so that state is
 * shared with the sibling providers that do the same. It then picks the patterns, applies the
 * colours and wires a click broadcast to OnWidgetClickReceiver.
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

import app.clock.ClockWidgetSettings;

import app.clock.settings.WidgetUtils;

import com.garrino.clock.widgets.android.free.R;
import com.garrino.clock.widgets.android.receivers.OnWidgetClickReceiver;
import providerobjects.ProviderCompanion;

import res.ThreadLocalHolder;

import java.util.ArrayList;

import activity.ActivityUtils;

import checks.NullChecks;

public final class ProviderFreeDigitalWidget13 extends AppWidgetProvider {
    public static final ProviderCompanion Companion = new ProviderCompanion(4);


    /**
     * Only checks context and manager, then hands off to the base class; a resize does not rebuild
     * the views here, so the widget keeps the layout that was last pushed.
     */
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle bundle) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, bundle);
    }

    /**
     * Checks context and hands off to the base class; nothing specific to this provider runs when
     * its first instance is placed.
     */
    @Override
    public final void onEnabled(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        super.onEnabled(context);
    }

    /**
     * The base class routes the broadcast first, sending an update action to onUpdate, and then
     * every placed instance is redrawn whatever the intent's action was. An update broadcast
     * therefore reaches updateWidget both through onUpdate and through this loop.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        // Ids are looked up for this exact class, so instances of the sibling providers are left
        // alone; when none are placed the array is empty and the loop does nothing.
        ComponentName componentName = new ComponentName(context, ProviderFreeDigitalWidget13.class);
        AppWidgetManager instance = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = instance.getAppWidgetIds(componentName);
        NullChecks.checkNotNull(appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, instance, appWidgetId);
        }
    }

    /**
     * All three arguments are checked, but the loop redraws the ids that WidgetUtils.getWidgetIds
     * returns for this class rather than the appWidgetIds array passed in.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetManager, "appWidgetManager", appWidgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : WidgetUtils.getWidgetIds(context, ProviderFreeDigitalWidget13.class, appWidgetManager)) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * Each call does a full build from the current settings, so updating two ids in a row means
     * two separate builds; context is checked inside buildRemoteViews, not here.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        Class<OnWidgetClickReceiver> cls = OnWidgetClickReceiver.class;
        NullChecks.checkNotNullParameter(context, "context");
        // The layout free_digital_widget_13 supplies every view id that the calls below target.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.free_digital_widget_13);
        // These static fields are reassigned on every build, before any ClockWidgetSettings getter
        // runs below, and the sibling providers overwrite them in the same way, so they always
        // hold the context of the most recent build.
        ClockWidgetSettings.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        NullChecks.checkNotNull(sharedPreferences);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        ClockWidgetSettings.editor = edit;
        ArrayList arrayList = ActivityUtils.items;
        // TextClock setter that matches the system's 12/24-hour mode
        String formatMethod;
        String hourFormat;
        // The system mode only decides the setter name; the hour pattern comes from the two user
        // options, and both branches map them the same way: format12or24 false gives "HH" or "H"
        // (two-digit on or off), true gives "hh" or "h". At 19:05, format12or24 true with
        // two-digit off shows "7", and false with two-digit on shows "19".
        if (DateFormat.is24HourFormat(context)) {
            Boolean format12or24Free13 = ClockWidgetSettings.getFormat12or24Free13();
            NullChecks.checkNotNull(format12or24Free13);
            formatMethod = "setFormat24Hour";
            if (!format12or24Free13.booleanValue()) {
                Boolean hoursTwoDigitFree13 = ClockWidgetSettings.getHoursTwoDigitFree13();
                NullChecks.checkNotNull(hoursTwoDigitFree13);
                if (hoursTwoDigitFree13.booleanValue()) {
                    hourFormat = "HH";
                } else {
                    hourFormat = "H";
                }
            } else {
                Boolean hoursTwoDigitFree132 = ClockWidgetSettings.getHoursTwoDigitFree13();
                NullChecks.checkNotNull(hoursTwoDigitFree132);
                if (!hoursTwoDigitFree132.booleanValue()) {
                    hourFormat = "h";
                } else {
                    hourFormat = "hh";
                }
            }
        } else {
            Boolean format12or24Free132 = ClockWidgetSettings.getFormat12or24Free13();
            NullChecks.checkNotNull(format12or24Free132);
            formatMethod = "setFormat12Hour";
            if (!format12or24Free132.booleanValue()) {
                Boolean hoursTwoDigitFree133 = ClockWidgetSettings.getHoursTwoDigitFree13();
                NullChecks.checkNotNull(hoursTwoDigitFree133);
                if (hoursTwoDigitFree133.booleanValue()) {
                    hourFormat = "HH";
                } else {
                    hourFormat = "H";
                }
            } else {
                Boolean hoursTwoDigitFree134 = ClockWidgetSettings.getHoursTwoDigitFree13();
                NullChecks.checkNotNull(hoursTwoDigitFree134);
                if (!hoursTwoDigitFree134.booleanValue()) {
                    hourFormat = "h";
                } else {
                    hourFormat = "hh";
                }
            }
        }
        // setCharSequence names a setter that is invoked on the target view when the host applies
        // the views, so only the pattern for the device's current mode is replaced here; the other
        // format keeps its value from the layout.
        remoteViews.setCharSequence(R.id.widget_time_hours, formatMethod, hourFormat);
        remoteViews.setCharSequence(R.id.widget_time_minute, formatMethod, "mm");
        remoteViews.setCharSequence(R.id.widget_time_second, formatMethod, "ss");
        // The leading space is part of the rendered marker, giving for example " PM".
        remoteViews.setCharSequence(R.id.widget_time_am_pm, formatMethod, " a");
        // The date view shows only the day of the month, padded to two digits, such as "05".
        remoteViews.setCharSequence(R.id.widget_date, formatMethod, "dd");
        // The hours, minute and second colours are each read twice, once for the digit view and
        // once for its matching title view, so each digit and its title share one colour; the date
        // colour likewise covers both widget_title_date and widget_date.
        Integer hoursColorFree13 = ClockWidgetSettings.getHoursColorFree13();
        NullChecks.checkNotNull(hoursColorFree13);
        remoteViews.setTextColor(R.id.widget_time_hours, hoursColorFree13.intValue());
        Integer minuteColorFree13 = ClockWidgetSettings.getMinuteColorFree13();
        NullChecks.checkNotNull(minuteColorFree13);
        remoteViews.setTextColor(R.id.widget_time_minute, minuteColorFree13.intValue());
        Integer secondColorFree13 = ClockWidgetSettings.getSecondColorFree13();
        NullChecks.checkNotNull(secondColorFree13);
        remoteViews.setTextColor(R.id.widget_time_second, secondColorFree13.intValue());
        Integer hoursColorFree132 = ClockWidgetSettings.getHoursColorFree13();
        NullChecks.checkNotNull(hoursColorFree132);
        remoteViews.setTextColor(R.id.widget_title_hour, hoursColorFree132.intValue());
        Integer minuteColorFree132 = ClockWidgetSettings.getMinuteColorFree13();
        NullChecks.checkNotNull(minuteColorFree132);
        remoteViews.setTextColor(R.id.widget_title_minute, minuteColorFree132.intValue());
        Integer secondColorFree132 = ClockWidgetSettings.getSecondColorFree13();
        NullChecks.checkNotNull(secondColorFree132);
        remoteViews.setTextColor(R.id.widget_title_second, secondColorFree132.intValue());
        Integer dateColorFree13 = ClockWidgetSettings.getDateColorFree13();
        NullChecks.checkNotNull(dateColorFree13);
        remoteViews.setTextColor(R.id.widget_title_date, dateColorFree13.intValue());
        // AM/PM and day each have a colour option of their own.
        Integer amPmColorFree13 = ClockWidgetSettings.getAmPmColorFree13();
        NullChecks.checkNotNull(amPmColorFree13);
        remoteViews.setTextColor(R.id.widget_time_am_pm, amPmColorFree13.intValue());
        Integer dayColorFree13 = ClockWidgetSettings.getDayColorFree13();
        NullChecks.checkNotNull(dayColorFree13);
        remoteViews.setTextColor(R.id.widget_day, dayColorFree13.intValue());
        Integer dateColorFree132 = ClockWidgetSettings.getDateColorFree13();
        NullChecks.checkNotNull(dateColorFree132);
        remoteViews.setTextColor(R.id.widget_date, dateColorFree132.intValue());
        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        // The same number, 1013, goes into this intent and into getBroadcast below. Each
        // provider uses its own value, 1014 and 1015 in the others.
        Intent buildDrawableIntent = WidgetUtils.buildDrawableIntent(resources, R.color.colorTransparent, null, remoteViews, R.id.widget_date_time_holder, context, cls, "WIDGET_ID", 1013);
        // Both flags are set to true before the PendingIntent is created, so the receiver finds
        // them on every click that comes from this widget.
        WidgetUtils.putBooleanExtras(buildDrawableIntent, "IS_FREE_WIDGET", true, "WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // PendingIntents are matched by request code and intent filter data, not by extras, so the
        // per-provider code keeps this click intent separate from the siblings' intents. The
        // intent is bound to widget_date_time_holder, so a tap anywhere in that container sends
        // the broadcast.
        remoteViews.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 1013, buildDrawableIntent, 67108864));
        return remoteViews;
    }
}
