/*
 * Renders a digital clock home-screen widget from separate hour, minute, AM/PM, weekday and date
 * views, each driven by a TextClock format pattern. Every lifecycle path ends in updateWidget,
 * which pushes a RemoteViews freshly made by buildRemoteViews for one instance id.
 * buildRemoteViews first points ClockWidgetSettings' shared static context, preferences and editor
 * at the current context, then reads the user's choices through its getters. Finally it wires a
 * tap on the date/time holder to a broadcast for OnWidgetClickReceiver, carrying this widget's
 * number and two boolean flags.
 */
package com.garrino.clock.widgets.android.providers;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import views.WidgetViewHelper;

import com.garrino.clock.widgets.android.free.R;
import com.garrino.clock.widgets.android.receivers.OnWidgetClickReceiver;
import providerobjects.ProviderCompanion;

import app.clock.ClockWidgetSettings;

import app.clock.settings.WidgetUtils;

import checks.NullChecks;

public final class ProviderFreeDigitalWidget16 extends AppWidgetProvider {
    public static final ProviderCompanion Companion = new ProviderCompanion(36);


    @Override
    public void onEnabled(Context context) {
        // Only checks context and defers to the framework; nothing is drawn here, but onReceive,
        // which dispatches to this method, rebuilds every instance once it returns.
        NullChecks.checkNotNullParameter(context, "context");
        super.onEnabled(context);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // Option changes such as a new size get only null checks and default handling; the layout
        // is not resized here, though onReceive rebuilds all instances afterwards.
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetManager, "appWidgetManager", appWidgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Loops over the ids WidgetUtils.getWidgetIds yields for this class, not over
        // appWidgetIds, so the argument only has to be non-null.
        int[] widgetIds = WidgetUtils.getWidgetIds(context, ProviderFreeDigitalWidget16.class, appWidgetManager);
        for (int appWidgetId : widgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive runs first so standard widget actions reach the callbacks above; the
        // loop below then rebuilds every instance for any broadcast, whatever its action, and does
        // nothing when no instance exists.
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        ComponentName widget = new ComponentName(context, ProviderFreeDigitalWidget16.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(widget);
        NullChecks.checkNotNull(allWidgetIds);
        for (int widgetId : allWidgetIds) {
            updateWidget(context, appWidgetManager, widgetId);
        }
    }

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        // updateAppWidget replaces the instance's whole view tree, so anything buildRemoteViews
        // does not set falls back to the layout's XML value.
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        String hoursFormat;
        NullChecks.checkNotNullParameter(context, "context");

        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.free_digital_widget_16);
        // These shared static fields are overwritten on every build and must be set before any
        // ClockWidgetSettings getter below runs; mode 0 is Context.MODE_PRIVATE.
        ClockWidgetSettings.context = context;
        ClockWidgetSettings.preferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        NullChecks.checkNotNull(ClockWidgetSettings.preferences);
        ClockWidgetSettings.editor = ClockWidgetSettings.preferences.edit();

        // The system setting only chooses which TextClock property gets the patterns, since
        // TextClock shows format24Hour in 24-hour mode and format12Hour otherwise; both branches
        // pick the hour pattern the same way.
        if (DateFormat.is24HourFormat(context)) {
            Boolean format12or24Free16 = ClockWidgetSettings.getFormat12or24Free16();
            NullChecks.checkNotNull(format12or24Free16);
            // Flag false gives 0–23 hours, true gives 1–12, and the two-digit flag pads them: at
            // 09:05 false gives "9" or "09", at 14:05 true gives "2" or "02".
            if (!format12or24Free16) {
                Boolean hoursTwoDigitFree16 = ClockWidgetSettings.getHoursTwoDigitFree16();
                NullChecks.checkNotNull(hoursTwoDigitFree16);
                hoursFormat = hoursTwoDigitFree16 ? "HH" : "H";

            } else {
                Boolean hoursTwoDigitFree162 = ClockWidgetSettings.getHoursTwoDigitFree16();
                NullChecks.checkNotNull(hoursTwoDigitFree162);
                hoursFormat = !hoursTwoDigitFree162 ? "h" : "hh";
            }
            view.setCharSequence(R.id.widget_time_hours, "setFormat24Hour", hoursFormat);
            WidgetViewHelper.setDelimiter(view, ":");
            view.setCharSequence(R.id.widget_time_minute, "setFormat24Hour", "mm");
            // The leading space puts a gap before the marker, e.g. " PM".
            view.setCharSequence(R.id.widget_time_am_pm, "setFormat24Hour", " a");
            view.setCharSequence(R.id.widget_day, "setFormat24Hour", "EEEE");
            // In an English locale "EEEE" shows e.g. "Friday" and "dd MMM" shows "07 Mar".
            view.setCharSequence(R.id.widget_date, "setFormat24Hour", "dd MMM");
        } else {
            Boolean format12or24Free163 = ClockWidgetSettings.getFormat12or24Free16();
            NullChecks.checkNotNull(format12or24Free163);
            if (!format12or24Free163) {
                Boolean hoursTwoDigitFree163 = ClockWidgetSettings.getHoursTwoDigitFree16();
                NullChecks.checkNotNull(hoursTwoDigitFree163);
                hoursFormat = hoursTwoDigitFree163 ? "HH" : "H";
            } else {
                Boolean hoursTwoDigitFree164 = ClockWidgetSettings.getHoursTwoDigitFree16();
                NullChecks.checkNotNull(hoursTwoDigitFree164);
                hoursFormat = !hoursTwoDigitFree164 ? "h" : "hh";
            }
            view.setCharSequence(R.id.widget_time_hours, "setFormat12Hour", hoursFormat);
            WidgetViewHelper.setDelimiter(view, ":");
            view.setCharSequence(R.id.widget_time_minute, "setFormat12Hour", "mm");
            view.setCharSequence(R.id.widget_time_am_pm, "setFormat12Hour", " a");
            view.setCharSequence(R.id.widget_day, "setFormat12Hour", "EEEE");
            view.setCharSequence(R.id.widget_date, "setFormat12Hour", "dd MMM");
        }
        Integer hoursColorFree16 = ClockWidgetSettings.getHoursColorFree16();
        NullChecks.checkNotNull(hoursColorFree16);
        view.setTextColor(R.id.widget_time_hours, hoursColorFree16);
        Integer minuteColorFree16 = ClockWidgetSettings.getMinuteColorFree16();
        NullChecks.checkNotNull(minuteColorFree16);
        // The delimiter takes the minute colour; each colour is checked before it is unboxed into
        // setTextColor's int argument.
        view.setTextColor(R.id.widget_time_delimiter, minuteColorFree16);
        Integer minuteColorFree162 = ClockWidgetSettings.getMinuteColorFree16();
        NullChecks.checkNotNull(minuteColorFree162);
        view.setTextColor(R.id.widget_time_minute, minuteColorFree162);
        Integer amPmColorFree16 = ClockWidgetSettings.getAmPmColorFree16();
        NullChecks.checkNotNull(amPmColorFree16);
        view.setTextColor(R.id.widget_time_am_pm, amPmColorFree16);
        Integer dayColorFree16 = ClockWidgetSettings.getDayColorFree16();
        NullChecks.checkNotNull(dayColorFree16);
        view.setTextColor(R.id.widget_day, dayColorFree16);
        Integer dateColorFree16 = ClockWidgetSettings.getDateColorFree16();
        NullChecks.checkNotNull(dateColorFree16);
        view.setTextColor(R.id.widget_date, dateColorFree16);

        // 1016 is passed both as the WIDGET_ID extra and to getBroadcast. Each provider uses
        // its own number.
        Intent intentWidgetAction = WidgetUtils.buildDrawableIntent(context.getResources(),
                R.color.colorTransparent,
                null, view,
                R.id.widget_date_time_holder, context,
                OnWidgetClickReceiver.class,
                "WIDGET_ID", 1016);

        WidgetUtils.putBooleanExtras(intentWidgetAction,
                "IS_FREE_WIDGET", true,
                "WIDGET_TYPE_DIGITAL_OR_ANALOG", true);

        // PendingIntents are matched on request code and intent, not extras, so a code shared with
        // an otherwise equal intent would return the earlier PendingIntent with its old extras;
        // FLAG_IMMUTABLE keeps the extras fixed and meets the mutability flag Android 12 requires.
        view.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 1016, intentWidgetAction, PendingIntent.FLAG_IMMUTABLE));
        return view;
    }
}
