/*
 * Renders the pro digital clock 10 widget, whose hours, minutes, am/pm, day and full date views
 * get setFormat patterns and colours from the widget's stored settings. buildRemoteViews assigns
 * the static ClockWidgetSettings fields first. It then picks the setter from the system 24-hour
 * mode and the hour pattern from the widget's 12/24 and two-digit settings, and attaches a click
 * broadcast to the date-time holder. Unlike clocks 1 and 11, it never changes the am/pm view's
 * visibility, so that view shows as the layout declares. updateWidget pushes one build to one id,
 * and onReceive and onUpdate do so for every placed instance.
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

public final class ProviderProDigitalWidget10 extends AppWidgetProvider {
    /**
     * Made once at class load; each provider passes a different number.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(16);


    /**
     * Builds anew for each id, re-reading every setting.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        NullChecks.checkParameter(appWidgetManager, "appWidgetManager");
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        NullChecks.checkParameter(context, "context");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.paid_digital_clock_10);
        // These shared statics are overwritten on each build by any provider, and they are
        // assigned before the getters below are called.
        ClockWidgetSettings.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        NullChecks.checkNotNull(sharedPreferences);
        ClockWidgetSettings.editor = sharedPreferences.edit();
        ArrayList items = ActivityUtils.items;

        // TextClock setter follows the system 24-hour mode, the hour pattern follows the widget settings
        String formatMethod;
        String hoursPattern;
        // The setter follows the system mode and the pattern follows the widget setting. Example:
        // with the system in 12-hour mode, the widget set to 24-hour (false) and two-digit off,
        // the result is setFormat12Hour with "H", so 09:30 shows the hours as "9".
        if (DateFormat.is24HourFormat(context)) {
            Boolean format12 = ClockWidgetSettings.getFormat12or24Paid10();
            NullChecks.checkNotNull(format12);
            boolean booleanValue = format12;
            formatMethod = "setFormat24Hour";
            // false means the 24-hour patterns H or HH and true means the 12-hour patterns h or
            // hh; the two-digit setting picks the padded form.
            if (!booleanValue) {
                Boolean twoDigitHours = ClockWidgetSettings.getHoursTwoDigitPaid10();
                NullChecks.checkNotNull(twoDigitHours);
                if (twoDigitHours) {
                    hoursPattern = "HH";
                } else {
                    hoursPattern = "H";
                }
            } else {
                Boolean twoDigitHours = ClockWidgetSettings.getHoursTwoDigitPaid10();
                NullChecks.checkNotNull(twoDigitHours);
                if (!twoDigitHours) {
                    hoursPattern = "h";
                } else {
                    hoursPattern = "hh";
                }
            }
        } else {
            Boolean format12 = ClockWidgetSettings.getFormat12or24Paid10();
            NullChecks.checkNotNull(format12);
            boolean booleanValue = format12;
            formatMethod = "setFormat12Hour";
            if (!booleanValue) {
                Boolean twoDigitHours = ClockWidgetSettings.getHoursTwoDigitPaid10();
                NullChecks.checkNotNull(twoDigitHours);
                if (twoDigitHours) {
                    hoursPattern = "HH";
                } else {
                    hoursPattern = "H";
                }
            } else {
                Boolean twoDigitHours = ClockWidgetSettings.getHoursTwoDigitPaid10();
                NullChecks.checkNotNull(twoDigitHours);
                if (!twoDigitHours) {
                    hoursPattern = "h";
                } else {
                    hoursPattern = "hh";
                }
            }
        }
        // Each view's setter is invoked by name through RemoteViews, so the layout views must
        // offer a CharSequence setter with that name. The format for the other system mode is left
        // as the layout has it.
        remoteViews.setCharSequence(R.id.widget_time_hours, formatMethod, hoursPattern);
        WidgetViewHelper.setDelimiter(remoteViews, ":");
        remoteViews.setCharSequence(R.id.widget_time_minute, formatMethod, "mm");
        // The am/pm pattern is set even though this provider never toggles that view's visibility;
        // the leading space is part of the rendered text.
        remoteViews.setCharSequence(R.id.widget_time_am_pm, formatMethod, " a");
        remoteViews.setCharSequence(R.id.widget_day, formatMethod, "EEEE");
        // Full weekday, unpadded day and full month name, while the day view repeats the full
        // weekday on its own.
        remoteViews.setCharSequence(R.id.widget_date, formatMethod, "EEEE d MMMM");

        Integer hoursColorPaid10 = ClockWidgetSettings.getHoursColorPaid10();
        NullChecks.checkNotNull(hoursColorPaid10);
        remoteViews.setTextColor(R.id.widget_time_hours, hoursColorPaid10.intValue());
        Integer minuteColorPaid10 = ClockWidgetSettings.getMinuteColorPaid10();
        NullChecks.checkNotNull(minuteColorPaid10);
        // The delimiter uses the minute colour, and getMinuteColorPaid10 is read once more for the
        // minutes view.
        remoteViews.setTextColor(R.id.widget_time_delimiter, minuteColorPaid10.intValue());
        Integer minuteColorPaid102 = ClockWidgetSettings.getMinuteColorPaid10();
        NullChecks.checkNotNull(minuteColorPaid102);
        remoteViews.setTextColor(R.id.widget_time_minute, minuteColorPaid102.intValue());
        Integer amPmColorPaid10 = ClockWidgetSettings.getAmPmColorPaid10();
        NullChecks.checkNotNull(amPmColorPaid10);
        remoteViews.setTextColor(R.id.widget_time_am_pm, amPmColorPaid10.intValue());
        Integer dayColorPaid10 = ClockWidgetSettings.getDayColorPaid10();
        NullChecks.checkNotNull(dayColorPaid10);
        remoteViews.setTextColor(R.id.widget_day, dayColorPaid10.intValue());
        Integer dateColorPaid10 = ClockWidgetSettings.getDateColorPaid10();
        NullChecks.checkNotNull(dateColorPaid10);
        remoteViews.setTextColor(R.id.widget_date, dateColorPaid10.intValue());

        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        // 2010 is given with the WIDGET_ID key here and again to getBroadcast, so keep the
        // two equal.
        Intent intent = WidgetUtils.buildDrawableIntent(
                resources,
                R.color.colorTransparent,
                null,
                remoteViews,
                R.id.widget_date_time_holder,
                context,
                OnWidgetClickReceiver.class,
                "WIDGET_ID",
                2010);

        // The widget is marked as not free, and the digital-or-analog key is true, matching the
        // other digital providers.
        WidgetUtils.putBooleanExtras(intent, "IS_FREE_WIDGET", false, "WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // 2010 differs from the request codes of the other providers here, which keeps
        // getBroadcast, matching on request code plus Intent.filterEquals and ignoring extras,
        // from returning another widget's PendingIntent.
        remoteViews.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 2010, intent, 67108864));
        return remoteViews;
    }

    /**
     * Option changes are validated and passed on without a rebuild.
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
        // Every broadcast reaching this provider refreshes all its instances after super has
        // dispatched; for update broadcasts that dispatch has already run onUpdate.
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        ComponentName componentName = new ComponentName(context, ProviderProDigitalWidget10.class);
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

        // Uses the ids from WidgetUtils.getWidgetIds for this class, not the appWidgetIds
        // argument.
        for (int widgetId : WidgetUtils.getWidgetIds(context, ProviderProDigitalWidget10.class, appWidgetManager)) {
            updateWidget(context, appWidgetManager, widgetId);
        }
    }
}
