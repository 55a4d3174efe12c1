/*
 * Renders the pro digital clock 1 widget, whose hours, minutes, am/pm, day and date views take
 * setFormat12Hour or setFormat24Hour patterns, as TextClock does, plus colours from the widget's
 * stored settings. buildRemoteViews first points the static ClockWidgetSettings fields at the
 * ClockWidgetPreference store. It then takes which format setter to call from the system 24-hour
 * mode, and which hour pattern to use from the widget's own 12/24 and two-digit settings. A tap on
 * the date-time holder broadcasts to OnWidgetClickReceiver. updateWidget pushes one build to one
 * id, and onReceive and onUpdate call it for every placed instance.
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

import checks.NullChecks;

public final class ProviderProDigitalWidget1 extends AppWidgetProvider {
    /**
     * Made once at class load; the number passed differs from one provider to the next.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(46);


    /**
     * Rebuilds the full views on each call and re-reads every setting, so a changed colour or
     * format reaches an instance on its next update.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        NullChecks.checkParameter(appWidgetManager, "appWidgetManager");
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        NullChecks.checkParameter(context, "context");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.paid_digital_clock_1);
        // These three fields are static and shared by every provider that builds views, so they
        // hold whatever the latest build assigned. They are set before any ClockWidgetSettings
        // getter below runs.
        ClockWidgetSettings.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        NullChecks.checkNotNull(sharedPreferences);
        ClockWidgetSettings.editor = sharedPreferences.edit();
        ArrayList items = ActivityUtils.items;

        // TextClock setter follows the system 24-hour mode, the hour pattern follows the widget settings
        String formatMethod;
        String hoursPattern;
        // Only the setter name depends on the system mode; the hour pattern depends on the widget
        // setting alone. Example: with the system in 24-hour mode, the setting true (12-hour) and
        // two-digit on, the result is setFormat24Hour with "hh", so 14:05 shows the hours as "02".
        if (DateFormat.is24HourFormat(context)) {
            Boolean format12 = ClockWidgetSettings.getFormat12or24Paid1();
            NullChecks.checkNotNull(format12);
            // The am/pm view is shown only when the widget is set to 12-hour and its am/pm
            // visibility setting is true; otherwise it is hidden. The same block runs under both
            // system modes.
            if (format12) {
                Boolean amPmVisible = ClockWidgetSettings.getAmPmVisibilityPaid1();
                NullChecks.checkNotNull(amPmVisible);
                if (amPmVisible) {
                    WidgetViewHelper.setAmPmVisible(remoteViews, true);
                } else {
                    WidgetViewHelper.setAmPmVisible(remoteViews, false);
                }
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);
            }
            Boolean format12Again = ClockWidgetSettings.getFormat12or24Paid1();
            NullChecks.checkNotNull(format12Again);
            boolean booleanValue = format12Again;
            formatMethod = "setFormat24Hour";
            // false selects 24-hour patterns ("HH" gives 09, "H" gives 9) and true selects 12-hour
            // ones ("hh" gives 09, "h" gives 9), with the two-digit setting choosing the padded
            // form.
            if (!booleanValue) {
                Boolean twoDigitHours = ClockWidgetSettings.getHoursTwoDigitPaid1();
                NullChecks.checkNotNull(twoDigitHours);
                if (twoDigitHours) {
                    hoursPattern = "HH";
                } else {
                    hoursPattern = "H";
                }
            } else {
                Boolean twoDigitHours = ClockWidgetSettings.getHoursTwoDigitPaid1();
                NullChecks.checkNotNull(twoDigitHours);
                if (!twoDigitHours) {
                    hoursPattern = "h";
                } else {
                    hoursPattern = "hh";
                }
            }
        } else {
            Boolean format12 = ClockWidgetSettings.getFormat12or24Paid1();
            NullChecks.checkNotNull(format12);
            if (format12) {
                Boolean amPmVisible = ClockWidgetSettings.getAmPmVisibilityPaid1();
                NullChecks.checkNotNull(amPmVisible);
                if (amPmVisible) {
                    WidgetViewHelper.setAmPmVisible(remoteViews, true);
                } else {
                    WidgetViewHelper.setAmPmVisible(remoteViews, false);
                }
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);
            }
            Boolean format12Again = ClockWidgetSettings.getFormat12or24Paid1();
            NullChecks.checkNotNull(format12Again);
            boolean booleanValue = format12Again;
            formatMethod = "setFormat12Hour";
            if (!booleanValue) {
                Boolean twoDigitHours = ClockWidgetSettings.getHoursTwoDigitPaid1();
                NullChecks.checkNotNull(twoDigitHours);
                if (twoDigitHours) {
                    hoursPattern = "HH";
                } else {
                    hoursPattern = "H";
                }
            } else {
                Boolean twoDigitHours = ClockWidgetSettings.getHoursTwoDigitPaid1();
                NullChecks.checkNotNull(twoDigitHours);
                if (!twoDigitHours) {
                    hoursPattern = "h";
                } else {
                    hoursPattern = "hh";
                }
            }
        }

        // RemoteViews calls the named setter by reflection with the pattern, so each of these
        // views must have a CharSequence setter of that name. Only the format for the current
        // system mode is set; the other keeps its layout value.
        remoteViews.setCharSequence(R.id.widget_time_hours, formatMethod, hoursPattern);
        WidgetViewHelper.setDelimiter(remoteViews, ":");
        remoteViews.setCharSequence(R.id.widget_time_minute, formatMethod, "mm");
        // The leading space is part of the rendered text, so the marker appears as " PM".
        remoteViews.setCharSequence(R.id.widget_time_am_pm, formatMethod, " a");
        remoteViews.setCharSequence(R.id.widget_day, formatMethod, "EEE");
        // Abbreviated weekday, unpadded day of month and abbreviated month, while the day view
        // shows the abbreviated weekday alone.
        remoteViews.setCharSequence(R.id.widget_date, formatMethod, "EEE, d MMM");

        Integer hoursColorPaid1 = ClockWidgetSettings.getHoursColorPaid1();
        NullChecks.checkNotNull(hoursColorPaid1);
        // Each colour goes through NullChecks before intValue, which would throw on a null
        // Integer.
        remoteViews.setTextColor(R.id.widget_time_hours, hoursColorPaid1.intValue());
        Integer minuteColorPaid1 = ClockWidgetSettings.getMinuteColorPaid1();
        NullChecks.checkNotNull(minuteColorPaid1);
        // The delimiter takes the minute colour rather than one of its own, and the getter is
        // called again for the minutes view.
        remoteViews.setTextColor(R.id.widget_time_delimiter, minuteColorPaid1.intValue());
        Integer minuteColorPaid12 = ClockWidgetSettings.getMinuteColorPaid1();
        NullChecks.checkNotNull(minuteColorPaid12);
        remoteViews.setTextColor(R.id.widget_time_minute, minuteColorPaid12.intValue());
        Integer amPmColorPaid1 = ClockWidgetSettings.getAmPmColorPaid1();
        NullChecks.checkNotNull(amPmColorPaid1);
        remoteViews.setTextColor(R.id.widget_time_am_pm, amPmColorPaid1.intValue());
        Integer dayColorPaid1 = ClockWidgetSettings.getDayColorPaid1();
        NullChecks.checkNotNull(dayColorPaid1);
        remoteViews.setTextColor(R.id.widget_day, dayColorPaid1.intValue());
        Integer dateColorPaid1 = ClockWidgetSettings.getDateColorPaid1();
        NullChecks.checkNotNull(dateColorPaid1);
        remoteViews.setTextColor(R.id.widget_date, dateColorPaid1.intValue());
        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        // 2001 is given with the WIDGET_ID key here and again to getBroadcast, so keep the
        // two equal. The same holder view is also the click target below.
        Intent intent = WidgetUtils.buildDrawableIntent(
                resources,
                R.color.colorTransparent,
                null,
                remoteViews,
                R.id.widget_date_time_holder, context,
                OnWidgetClickReceiver.class,
                "WIDGET_ID",
                2001);

        // The widget is marked as not free, and the digital-or-analog key is true here, where the
        // analog providers pass false.
        WidgetUtils.putBooleanExtras(intent, "IS_FREE_WIDGET", false, "WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // Keeping 2001 unique stops getBroadcast from matching another widget's PendingIntent,
        // since it compares the request code and Intent.filterEquals, which ignores extras.
        remoteViews.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 2001, intent, 67108864));
        return remoteViews;
    }

    /**
     * Resizing only validates and delegates; the text views are not rebuilt here.
     */
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle bundle) {
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(appWidgetManager, "appWidgetManager");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, bundle);
    }

    @Override
    public final void onEnabled(Context context) {
        NullChecks.checkParameter(context, "context");
        super.onEnabled(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // After super dispatches the standard widget actions, with update broadcasts reaching
        // onUpdate first, every broadcast here rebuilds all instances of this provider. An empty
        // id array leaves nothing to do.
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        ComponentName componentName = new ComponentName(context, ProviderProDigitalWidget1.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        NullChecks.checkNotNull(appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetManager, "appWidgetManager", appWidgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Refreshes the ids WidgetUtils.getWidgetIds yields for this class; the appWidgetIds
        // argument only goes through the null check and super.
        for (int widgetId : WidgetUtils.getWidgetIds(context, ProviderProDigitalWidget1.class, appWidgetManager)) {
            updateWidget(context, appWidgetManager, widgetId);
        }
    }
}
