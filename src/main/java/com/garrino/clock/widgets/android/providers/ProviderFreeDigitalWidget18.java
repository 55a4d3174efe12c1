/*
 * Renders a digital clock widget whose hours and minutes share one TextClock pattern such as
 * "h:mm", alongside separate minute, delimiter, AM/PM, weekday and date views. Every lifecycle
 * path funnels into updateWidget, which hands one instance a RemoteViews fresh from
 * buildRemoteViews. That builder points ClockWidgetSettings' shared static context, preferences
 * and editor at the current context before reading any setting. It then picks formats by the
 * system 12/24-hour mode and the widget's own flags, colours the views and wires a tap on the
 * date/time holder to a broadcast for OnWidgetClickReceiver.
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

public final class ProviderFreeDigitalWidget18 extends AppWidgetProvider {
    public static final ProviderCompanion Companion = new ProviderCompanion(37);


    @Override
    public void onEnabled(Context context) {
        // No view is built at this point; onReceive redraws every instance after the framework has
        // dispatched to this method.
        NullChecks.checkNotNullParameter(context, "context");
        super.onEnabled(context);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // Options such as size only pass null checks and the default handling; no layout change
        // follows here, though onReceive still redraws afterwards.
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetManager, "appWidgetManager", appWidgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // WidgetUtils.getWidgetIds supplies the ids for this class, so appWidgetIds matters only
        // in that it must be non-null.
        int[] widgetIds = WidgetUtils.getWidgetIds(context, ProviderFreeDigitalWidget18.class, appWidgetManager);
        for (int appWidgetId : widgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super routes standard widget actions to the callbacks above first; then every instance
        // of this provider is rebuilt for any broadcast, regardless of action, and nothing happens
        // when none exists.
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        ComponentName widget = new ComponentName(context, ProviderFreeDigitalWidget18.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(widget);
        NullChecks.checkNotNull(allWidgetIds);
        for (int widgetId : allWidgetIds) {
            updateWidget(context, appWidgetManager, widgetId);
        }
    }

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        // updateAppWidget swaps in the whole view tree, so settings buildRemoteViews skips revert
        // to the layout's XML values.
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        String str;
        NullChecks.checkNotNullParameter(context, "context");

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.free_digital_widget_18);

        // These shared static fields are rewritten on each build and must be in place before any
        // ClockWidgetSettings getter runs; mode 0 is Context.MODE_PRIVATE.
        ClockWidgetSettings.context = context;
        ClockWidgetSettings.preferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        NullChecks.checkNotNull(ClockWidgetSettings.preferences);
        ClockWidgetSettings.editor = ClockWidgetSettings.preferences.edit();


        // The system mode decides only whether patterns go to format24Hour or format12Hour, the
        // property TextClock shows in that mode; the widget's flags choose the patterns the same
        // way in both branches.
        if (DateFormat.is24HourFormat(context)) {
            Boolean format12or24Free18 = ClockWidgetSettings.getFormat12or24Free18();
            NullChecks.checkNotNull(format12or24Free18);
            // The marker is shown only when both the 12-hour flag and the AM/PM visibility setting
            // are true; with 0–23 hours it is always hidden.
            if (format12or24Free18) {
                Boolean amPmVisibilityFree18 = ClockWidgetSettings.getAmPmVisibilityFree18();
                NullChecks.checkNotNull(amPmVisibilityFree18);
                if (amPmVisibilityFree18) {
                    WidgetViewHelper.setAmPmVisible(remoteViews, true);

                } else {
                    WidgetViewHelper.setAmPmVisible(remoteViews, false);

                }
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);

            }
            Boolean format12or24Free182 = ClockWidgetSettings.getFormat12or24Free18();
            NullChecks.checkNotNull(format12or24Free182);
            // Flag true gives "hh:mm" or "h:mm", false gives "HH:mm" or "H:mm" by the two-digit
            // flag; at 14:05 these show "02:05", "2:05", "14:05" and "14:05".
            if (format12or24Free182) {
                Boolean hoursTwoDigitFree18 = ClockWidgetSettings.getHoursTwoDigitFree18();
                NullChecks.checkNotNull(hoursTwoDigitFree18);
                if (hoursTwoDigitFree18) {
                    remoteViews.setCharSequence(R.id.widget_time, "setFormat24Hour", "hh:mm");

                } else {
                    remoteViews.setCharSequence(R.id.widget_time, "setFormat24Hour", "h:mm");
                }
            } else {
                Boolean hoursTwoDigitFree182 = ClockWidgetSettings.getHoursTwoDigitFree18();
                NullChecks.checkNotNull(hoursTwoDigitFree182);
                if (hoursTwoDigitFree182) {
                    remoteViews.setCharSequence(R.id.widget_time, "setFormat24Hour", "HH:mm");

                } else {
                    remoteViews.setCharSequence(R.id.widget_time, "setFormat24Hour", "H:mm");
                }
            }

            WidgetViewHelper.setDelimiter(remoteViews, ":");

            // widget_time_minute gets its own "mm" pattern in addition to the minutes already
            // inside widget_time.
            remoteViews.setCharSequence(R.id.widget_time_minute, "setFormat24Hour", "mm");
            // Unlike the separate-hour widgets, "a" has no leading space here.
            remoteViews.setCharSequence(R.id.widget_time_am_pm, "setFormat24Hour", "a");
            // The 24-hour branch uses the short weekday "EEE" (e.g. "Fri") while the 12-hour
            // branch uses "EEEE" ("Friday"); "MM/dd EEE" renders e.g. "03/07 Fri".
            remoteViews.setCharSequence(R.id.widget_day, "setFormat24Hour", "EEE");

            str = "MM/dd EEE";
            remoteViews.setCharSequence(R.id.widget_date, "setFormat24Hour", str);
        } else {
            Boolean format12or24Free183 = ClockWidgetSettings.getFormat12or24Free18();
            NullChecks.checkNotNull(format12or24Free183);
            if (format12or24Free183) {
                Boolean amPmVisibilityFree182 = ClockWidgetSettings.getAmPmVisibilityFree18();
                NullChecks.checkNotNull(amPmVisibilityFree182);
                if (amPmVisibilityFree182) {
                    WidgetViewHelper.setAmPmVisible(remoteViews, true);
                } else {
                    WidgetViewHelper.setAmPmVisible(remoteViews, false);
                }
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);
            }
            Boolean format12or24Free184 = ClockWidgetSettings.getFormat12or24Free18();
            NullChecks.checkNotNull(format12or24Free184);
            if (format12or24Free184) {
                Boolean hoursTwoDigitFree183 = ClockWidgetSettings.getHoursTwoDigitFree18();
                NullChecks.checkNotNull(hoursTwoDigitFree183);
                if (hoursTwoDigitFree183) {
                    str = "hh:mm";
                } else {
                    str = "h:mm";
                }
            } else {
                Boolean hoursTwoDigitFree184 = ClockWidgetSettings.getHoursTwoDigitFree18();
                NullChecks.checkNotNull(hoursTwoDigitFree184);
                if (hoursTwoDigitFree184) {
                    str = "HH:mm";
                } else {
                    str = "H:mm";

                }

            }
            // Same choice of time pattern as the 24-hour branch, stored in format12Hour instead.
            remoteViews.setCharSequence(R.id.widget_time, "setFormat12Hour", str);
            WidgetViewHelper.setDelimiter(remoteViews, ":");
            remoteViews.setCharSequence(R.id.widget_time_minute, "setFormat12Hour", "mm");
            remoteViews.setCharSequence(R.id.widget_time_am_pm, "setFormat12Hour", "a");
            // str is reused: it held the combined time pattern and now holds the weekday pattern.
            str = "EEEE";
            remoteViews.setCharSequence(R.id.widget_day, "setFormat12Hour", str);
            remoteViews.setCharSequence(R.id.widget_date, "setFormat12Hour", "MM/dd EEE");

        }


        Integer timeColorFree18 = ClockWidgetSettings.getTimeColorFree18();
        NullChecks.checkNotNull(timeColorFree18);
        // widget_time takes the time colour while the delimiter and minute view share the minute
        // colour; each Integer is checked before being unboxed.
        remoteViews.setTextColor(R.id.widget_time, timeColorFree18);
        Integer minuteColorFree182 = ClockWidgetSettings.getMinuteColorFree18();
        NullChecks.checkNotNull(minuteColorFree182);
        remoteViews.setTextColor(R.id.widget_time_delimiter, minuteColorFree182);
        Integer minuteColorFree183 = ClockWidgetSettings.getMinuteColorFree18();
        NullChecks.checkNotNull(minuteColorFree183);
        remoteViews.setTextColor(R.id.widget_time_minute, minuteColorFree183);
        Integer amPmColorFree18 = ClockWidgetSettings.getAmPmColorFree18();
        NullChecks.checkNotNull(amPmColorFree18);
        remoteViews.setTextColor(R.id.widget_time_am_pm, amPmColorFree18);
        Integer dayColorFree18 = ClockWidgetSettings.getDayColorFree18();
        NullChecks.checkNotNull(dayColorFree18);
        remoteViews.setTextColor(R.id.widget_day, dayColorFree18);
        Integer dateColorFree18 = ClockWidgetSettings.getDateColorFree18();
        NullChecks.checkNotNull(dateColorFree18);
        remoteViews.setTextColor(R.id.widget_date, dateColorFree18);
        // 1018 serves both as the WIDGET_ID extra and as the number given to getBroadcast. It
        // differs from the other providers' numbers.
        Intent intentWidgetAction = WidgetUtils.buildDrawableIntent(context.getResources(),
                R.color.colorTransparent,
                null, remoteViews,
                R.id.widget_date_time_holder, context,
                OnWidgetClickReceiver.class,
                "WIDGET_ID", 1018);

        // Adds two boolean extras, both true for this provider, to the intent the click broadcast
        // carries.
        WidgetUtils.putBooleanExtras(intentWidgetAction,
                "IS_FREE_WIDGET", true,
                "WIDGET_TYPE_DIGITAL_OR_ANALOG", true);

        // A PendingIntent is matched by request code and intent, not extras, so sharing a code
        // with an otherwise equal intent would return the earlier one with its old extras;
        // FLAG_IMMUTABLE freezes the extras and is a mutability flag Android 12 requires.
        remoteViews.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 1018, intentWidgetAction, PendingIntent.FLAG_IMMUTABLE));
        return remoteViews;
    }
}
