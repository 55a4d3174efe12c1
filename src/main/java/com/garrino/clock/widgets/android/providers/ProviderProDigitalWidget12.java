/*
 * Renders a home-screen clock widget as separate hour, minute, AM/PM, weekday and three date
 * views, each given a date-format pattern and a text color from ClockWidgetSettings.
 * buildRemoteViews does all the work and keeps nothing itself. updateWidget pushes its result for
 * one id, and onReceive and onUpdate call updateWidget for every instance of this provider.
 * Settings are read through static fields of ClockWidgetSettings that buildRemoteViews assigns
 * before its first getter call. A tap on the clock sends a broadcast to OnWidgetClickReceiver
 * carrying this widget's number 2012.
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

import androidx.core.content.res.ResourcesCompat;
import res.ThreadLocalHolder;

import java.util.ArrayList;

import app.clock.ClockWidgetSettings;
import app.clock.settings.WidgetUtils;
import activity.ActivityUtils;

public final class ProviderProDigitalWidget12 extends AppWidgetProvider {

    public static final ProviderCompanion Companion = new ProviderCompanion(17);


    /**
     * Builds a fresh RemoteViews for widget instance i and hands it to the AppWidgetManager. Nothing is
     * kept between calls, so every setting is read again on each update.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int i) {
        appWidgetManager.updateAppWidget(i, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        // Defaults that the branches below may replace: hourPattern12 holds the 12-hour letters
        // until the two-digit check, hourPattern is the 24-hour letter kept when the two-digit
        // option is off, and formatMethod names the setter that every pattern below is sent to.
        String hourPattern12 = "hh";
        String hourPattern = "H";
        String formatMethod = "setFormat24Hour";
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.paid_digital_clock_12);
        // These three static fields are shared by every caller of ClockWidgetSettings; they are
        // assigned here before the first getter call below, and whichever provider builds last
        // leaves its context in place.
        ClockWidgetSettings.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        ClockWidgetSettings.editor = sharedPreferences.edit();
        ArrayList arrayList = ActivityUtils.items;
        // The two halves of this if differ only in formatMethod; within each, format12or24Paid12
        // true selects the 12-hour letters h or hh and false selects the 24-hour letters H or HH,
        // whatever the system setting is.
        if (DateFormat.is24HourFormat(context)) {
            // setAmPmVisible gets true only when the 12-hour option and the AM/PM visibility
            // option are both on; with the 24-hour option it always gets false.
            Boolean format12or24Paid12 = ClockWidgetSettings.getFormat12or24Paid12();
            if (format12or24Paid12.booleanValue()) {
                Boolean amPmVisibilityPaid12 = ClockWidgetSettings.getAmPmVisibilityPaid12();
                WidgetViewHelper.setAmPmVisible(remoteViews, amPmVisibilityPaid12.booleanValue());
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);
            }
            Boolean format12or24Paid122 = ClockWidgetSettings.getFormat12or24Paid12();
            formatMethod = "setFormat24Hour";
            // Trace with the 12-hour option off: two-digit on gives HH, so 7 in the morning shows
            // as 07; two-digit off keeps H and shows 7.
            if (!format12or24Paid122.booleanValue()) {
                Boolean hoursTwoDigitPaid12 = ClockWidgetSettings.getHoursTwoDigitPaid12();
                if (hoursTwoDigitPaid12.booleanValue()) {
                    hourPattern = "HH";
                }
            } else {
                // With the 12-hour option on, two-digit off turns hh into h, so 19:00 shows as 7;
                // two-digit on keeps hh and shows 07.
                Boolean hoursTwoDigitPaid122 = ClockWidgetSettings.getHoursTwoDigitPaid12();
                if (!hoursTwoDigitPaid122.booleanValue()) {
                    hourPattern12 = "h";
                }
                hourPattern = hourPattern12;
            }
        } else {
            Boolean format12or24Paid124 = ClockWidgetSettings.getFormat12or24Paid12();
            if (format12or24Paid124.booleanValue()) {
                Boolean amPmVisibilityPaid123 = ClockWidgetSettings.getAmPmVisibilityPaid12();
                WidgetViewHelper.setAmPmVisible(remoteViews, amPmVisibilityPaid123.booleanValue());
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);
            }
            Boolean format12or24Paid125 = ClockWidgetSettings.getFormat12or24Paid12();
            // Same selection as the branch above; only the setter name changes.
            formatMethod = "setFormat12Hour";
            if (!format12or24Paid125.booleanValue()) {
                Boolean hoursTwoDigitPaid123 = ClockWidgetSettings.getHoursTwoDigitPaid12();
                if (hoursTwoDigitPaid123.booleanValue()) {
                    hourPattern = "HH";
                }
            } else {
                Boolean hoursTwoDigitPaid124 = ClockWidgetSettings.getHoursTwoDigitPaid12();
                if (!hoursTwoDigitPaid124.booleanValue()) {
                    hourPattern12 = "h";
                }
                hourPattern = hourPattern12;
            }
        }
        // Patterns go through the format setter that matches the system 12/24-hour setting
        remoteViews.setCharSequence(R.id.widget_time_hours, formatMethod, hourPattern);
        WidgetViewHelper.setDelimiter(remoteViews, ":");
        remoteViews.setCharSequence(R.id.widget_time_minute, formatMethod, "mm");
        remoteViews.setCharSequence(R.id.widget_time_am_pm, formatMethod, "a");
        // The date is split over separate views: the full weekday name, the day of month without
        // padding, the month number without padding and the four-digit year.
        remoteViews.setCharSequence(R.id.widget_day, formatMethod, "EEEE");
        remoteViews.setCharSequence(R.id.widget_date, formatMethod, "d");
        remoteViews.setCharSequence(R.id.widget_date_2_clock_premium, formatMethod, "M");
        remoteViews.setCharSequence(R.id.widget_date_3_clock_premium, formatMethod, "yyyy");
        // Each getter is called once per view it colors; the delimiter reuses the minute color,
        // and all three date views share the date color.
        Integer hoursColorPaid12 = ClockWidgetSettings.getHoursColorPaid12();
        remoteViews.setTextColor(R.id.widget_time_hours, hoursColorPaid12.intValue());
        Integer minuteColorPaid12 = ClockWidgetSettings.getMinuteColorPaid12();
        remoteViews.setTextColor(R.id.widget_time_delimiter, minuteColorPaid12.intValue());
        Integer minuteColorPaid122 = ClockWidgetSettings.getMinuteColorPaid12();
        remoteViews.setTextColor(R.id.widget_time_minute, minuteColorPaid122.intValue());
        Integer amPmColorPaid12 = ClockWidgetSettings.getAmPmColorPaid12();
        remoteViews.setTextColor(R.id.widget_time_am_pm, amPmColorPaid12.intValue());
        Integer dayColorPaid12 = ClockWidgetSettings.getDayColorPaid12();
        remoteViews.setTextColor(R.id.widget_day, dayColorPaid12.intValue());
        Integer dateColorPaid12 = ClockWidgetSettings.getDateColorPaid12();
        remoteViews.setTextColor(R.id.widget_date, dateColorPaid12.intValue());
        Integer dateColorPaid122 = ClockWidgetSettings.getDateColorPaid12();
        remoteViews.setTextColor(R.id.widget_date_2_clock_premium, dateColorPaid122.intValue());
        Integer dateColorPaid123 = ClockWidgetSettings.getDateColorPaid12();
        remoteViews.setTextColor(R.id.widget_date_3_clock_premium, dateColorPaid123.intValue());
        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        // Both the background layer and the holder get the transparent color resource; the null
        // argument asks ResourcesCompat for the color without a theme.
        WidgetViewHelper.setBackgroundColor(remoteViews, R.id.widget_date_time_background_color, ResourcesCompat.getColor(resources, R.color.colorTransparent, null));
        WidgetViewHelper.setBackgroundColor(remoteViews, R.id.widget_date_time_holder, ResourcesCompat.getColor(context.getResources(), R.color.colorTransparent, null));
        // The intent names OnWidgetClickReceiver explicitly; its extras say this is not a free
        // widget and set the digital-or-analog flag to true for the receiver to read.
        Intent intent = new Intent(context, OnWidgetClickReceiver.class);
        // 2012 identifies this widget. It goes into the WIDGET_ID extra and is also passed to
        // getBroadcast. Keep the two equal and distinct from the other providers' 2002, 2003
        // and 2004.
        intent.putExtra("WIDGET_ID", 2012);
        intent.putExtra("IS_FREE_WIDGET", false);
        intent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // Android treats two PendingIntents as the same when their intents match apart from extras
        // and their request codes match, so request code 2012 is what keeps this widget's extras
        // apart from another provider's broadcast to the same receiver.
        remoteViews.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 2012, intent, 67108864));
        return remoteViews;
    }

    /**
     * Size changes go only to the base class, so resizing does not rebuild the views here.
     */
    @Override // android.appwidget.AppWidgetProvider
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int i, Bundle bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, i, bundle);
    }

    /**
     * Only the base behaviour runs; the first placed instance gets no setup of its own.
     */
    @Override // android.appwidget.AppWidgetProvider
    public final void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override // android.appwidget.AppWidgetProvider, android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // super runs first so update broadcasts still reach onUpdate; afterwards every broadcast,
        // whatever its action, rebuilds each placed instance of this provider, and with none
        // placed the loop does nothing.
        super.onReceive(context, intent);
        ComponentName componentName = new ComponentName(context, ProviderProDigitalWidget12.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        for (int i : appWidgetIds) {
            updateWidget(context, appWidgetManager, i);
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The ids passed in are not used; the loop rebuilds every id WidgetUtils.getWidgetIds
        // returns for this class, each with its own RemoteViews built from the same settings.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        int[] widgetIds = WidgetUtils.getWidgetIds(context, ProviderProDigitalWidget12.class, appWidgetManager);
        int length = widgetIds.length;
        for (int i = 0; i < length; i++) {
            updateWidget(context, appWidgetManager, widgetIds[i]);
        }
    }
}
