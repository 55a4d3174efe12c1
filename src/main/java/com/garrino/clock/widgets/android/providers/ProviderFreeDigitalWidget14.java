/*
 * Draws a digital clock widget that shows the whole time in one view, with separate views for
 * AM/PM, weekday and date, each filled through RemoteViews format setters. onUpdate and onReceive
 * gather this provider's ids and call updateWidget, which pushes the result of buildRemoteViews to
 * AppWidgetManager. buildRemoteViews binds ClockWidgetSettings' static context, preferences and
 * editor to the "ClockWidgetPreference" file and then reads this widget's options. It decides
 * whether the AM/PM view is visible, picks a combined time pattern, applies four colours and
 * attaches a click broadcast to OnWidgetClickReceiver.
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

import app.clock.settings.WidgetUtils;

import com.garrino.clock.widgets.android.free.R;
import com.garrino.clock.widgets.android.receivers.OnWidgetClickReceiver;
import providerobjects.ProviderCompanion;

import res.ThreadLocalHolder;

import java.util.ArrayList;

import activity.ActivityUtils;

import checks.NullChecks;

public final class ProviderFreeDigitalWidget14 extends AppWidgetProvider {
    public static final ProviderCompanion Companion = new ProviderCompanion(35);


    /**
     * Checks its arguments and defers to the base class; changing the widget's size does not
     * trigger a rebuild here.
     */
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle bundle) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, bundle);
    }

    /**
     * Checks context and defers to the base class; no setup of its own runs when the first
     * instance is placed.
     */
    @Override
    public final void onEnabled(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        super.onEnabled(context);
    }

    /**
     * After the base class routes the broadcast, which sends update actions to onUpdate, every
     * instance of this provider is redrawn whatever the action was, so an update broadcast
     * rebuilds the views twice.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        // Only ids registered for this class are returned, so the sibling widgets are not redrawn;
        // an empty array skips the loop.
        ComponentName componentName = new ComponentName(context, ProviderFreeDigitalWidget14.class);
        AppWidgetManager instance = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = instance.getAppWidgetIds(componentName);
        NullChecks.checkNotNull(appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, instance, appWidgetId);
        }
    }

    /**
     * The passed appWidgetIds array is only checked for null; the ids that actually get redrawn
     * come from WidgetUtils.getWidgetIds for this class.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetManager, "appWidgetManager", appWidgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : WidgetUtils.getWidgetIds(context, ProviderFreeDigitalWidget14.class, appWidgetManager)) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * Builds a complete new RemoteViews for every id, reading the settings again each time.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        Class<OnWidgetClickReceiver> cls = OnWidgetClickReceiver.class;
        NullChecks.checkNotNullParameter(context, "context");
        // The layout free_digital_widget_14 supplies widget_time, widget_time_am_pm, widget_day,
        // widget_date and widget_date_time_holder, which the calls below target.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.free_digital_widget_14);
        // Assigned on every build and before any ClockWidgetSettings getter is called below; the
        // sibling providers set the same static fields, so the most recent build decides what they
        // hold.
        ClockWidgetSettings.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        NullChecks.checkNotNull(sharedPreferences);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        ClockWidgetSettings.editor = edit;
        ArrayList arrayList = ActivityUtils.items;
        // TextClock setter that matches the system's 12/24-hour mode
        String formatMethod;
        String timeFormat;
        // AM/PM visibility is settled before the pattern: the view is shown only when format12or24
        // and the AM/PM visibility option are both true, and hidden in every other combination.
        // The same rule runs in both system-mode branches.
        if (DateFormat.is24HourFormat(context)) {
            Boolean format12or24Free14 = ClockWidgetSettings.getFormat12or24Free14();
            NullChecks.checkNotNull(format12or24Free14);
            if (format12or24Free14.booleanValue()) {
                Boolean amPmVisibilityFree14 = ClockWidgetSettings.getAmPmVisibilityFree14();
                NullChecks.checkNotNull(amPmVisibilityFree14);
                if (amPmVisibilityFree14.booleanValue()) {
                    WidgetViewHelper.setAmPmVisible(remoteViews, true);
                } else {
                    WidgetViewHelper.setAmPmVisible(remoteViews, false);
                }
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);
            }
            // The pattern depends only on the user options: format12or24 false gives "HH:mm:ss" or
            // "H:mm:ss", true gives "hh:mm:ss" or "h:mm:ss", depending on two-digit hours. At
            // 19:05:09 with format12or24 true and two-digit on, the time reads "07:05:09" and the
            // AM/PM view, when visible, reads " PM".
            Boolean format12or24Free142 = ClockWidgetSettings.getFormat12or24Free14();
            NullChecks.checkNotNull(format12or24Free142);
            formatMethod = "setFormat24Hour";
            if (!format12or24Free142.booleanValue()) {
                Boolean hoursTwoDigitFree14 = ClockWidgetSettings.getHoursTwoDigitFree14();
                NullChecks.checkNotNull(hoursTwoDigitFree14);
                if (hoursTwoDigitFree14.booleanValue()) {
                    timeFormat = "HH:mm:ss";
                } else {
                    timeFormat = "H:mm:ss";
                }
            } else {
                Boolean hoursTwoDigitFree143 = ClockWidgetSettings.getHoursTwoDigitFree14();
                NullChecks.checkNotNull(hoursTwoDigitFree143);
                if (!hoursTwoDigitFree143.booleanValue()) {
                    timeFormat = "h:mm:ss";
                } else {
                    timeFormat = "hh:mm:ss";
                }
            }
        } else {
            // The system mode only changes the setter name to setFormat12Hour; the visibility rule
            // and the pattern choice match the branch above.
            Boolean format12or24Free143 = ClockWidgetSettings.getFormat12or24Free14();
            NullChecks.checkNotNull(format12or24Free143);
            if (format12or24Free143.booleanValue()) {
                Boolean amPmVisibilityFree142 = ClockWidgetSettings.getAmPmVisibilityFree14();
                NullChecks.checkNotNull(amPmVisibilityFree142);
                if (amPmVisibilityFree142.booleanValue()) {
                    WidgetViewHelper.setAmPmVisible(remoteViews, true);
                } else {
                    WidgetViewHelper.setAmPmVisible(remoteViews, false);
                }
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);
            }
            Boolean format12or24Free144 = ClockWidgetSettings.getFormat12or24Free14();
            NullChecks.checkNotNull(format12or24Free144);
            formatMethod = "setFormat12Hour";
            if (!format12or24Free144.booleanValue()) {
                Boolean hoursTwoDigitFree144 = ClockWidgetSettings.getHoursTwoDigitFree14();
                NullChecks.checkNotNull(hoursTwoDigitFree144);
                if (hoursTwoDigitFree144.booleanValue()) {
                    timeFormat = "HH:mm:ss";
                } else {
                    timeFormat = "H:mm:ss";
                }
            } else {
                Boolean hoursTwoDigitFree145 = ClockWidgetSettings.getHoursTwoDigitFree14();
                NullChecks.checkNotNull(hoursTwoDigitFree145);
                if (!hoursTwoDigitFree145.booleanValue()) {
                    timeFormat = "h:mm:ss";
                } else {
                    timeFormat = "hh:mm:ss";
                }
            }
        }
        // Hours, minutes and seconds share a single view and one combined pattern, so all of them
        // take one colour, the time colour.
        remoteViews.setCharSequence(R.id.widget_time, formatMethod, timeFormat);
        // The marker pattern is set even when the view is hidden; hiding is handled only by
        // setAmPmVisible above.
        remoteViews.setCharSequence(R.id.widget_time_am_pm, formatMethod, " a");
        // "EEEE" gives the full weekday name, such as "Monday", and the date pattern gives the day
        // of the month without padding, a short month name and a four-digit year.
        remoteViews.setCharSequence(R.id.widget_day, formatMethod, "EEEE");
        remoteViews.setCharSequence(R.id.widget_date, formatMethod, "d MMM yyyy");
        // Each of the four views reads its own colour option, and each value is null-checked
        // before it is unboxed.
        Integer timeColorFree14 = ClockWidgetSettings.getTimeColorFree14();
        NullChecks.checkNotNull(timeColorFree14);
        remoteViews.setTextColor(R.id.widget_time, timeColorFree14.intValue());
        Integer amPmColorFree14 = ClockWidgetSettings.getAmPmColorFree14();
        NullChecks.checkNotNull(amPmColorFree14);
        remoteViews.setTextColor(R.id.widget_time_am_pm, amPmColorFree14.intValue());
        Integer dayColorFree14 = ClockWidgetSettings.getDayColorFree14();
        NullChecks.checkNotNull(dayColorFree14);
        remoteViews.setTextColor(R.id.widget_day, dayColorFree14.intValue());
        Integer dateColorFree14 = ClockWidgetSettings.getDateColorFree14();
        NullChecks.checkNotNull(dateColorFree14);
        remoteViews.setTextColor(R.id.widget_date, dateColorFree14.intValue());
        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        // The same number, 1014, goes into this intent and into getBroadcast below. Each
        // provider uses its own value.
        Intent buildDrawableIntent = WidgetUtils.buildDrawableIntent(resources, R.color.colorTransparent, null, remoteViews, R.id.widget_date_time_holder, context, cls, "WIDGET_ID", 1014);
        // Both boolean extras are set to true on the click intent, so the receiver can read them
        // whenever this widget is tapped.
        WidgetUtils.putBooleanExtras(buildDrawableIntent, "IS_FREE_WIDGET", true, "WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // PendingIntent matching ignores extras but does compare request codes, so using this
        // provider's own code keeps its click intent from matching a sibling's. The click is bound
        // to widget_date_time_holder, the container around the time and date views.
        remoteViews.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 1014, buildDrawableIntent, 67108864));
        return remoteViews;
    }
}
