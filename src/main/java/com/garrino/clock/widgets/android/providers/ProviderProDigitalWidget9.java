/*
 * Draws a digital clock home-screen widget and keeps every placed instance in step with saved
 * preferences. buildRemoteViews points the shared ClockWidgetSettings statics at this context's
 * preferences, reads the format, AM/PM and colour settings, and writes patterns, colours and a tap
 * broadcast into one RemoteViews. updateWidget pushes that result to one id, and onUpdate and
 * onReceive call it for each id of this provider, so all instances show identical views.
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

import views.WidgetViewHelper;

import com.garrino.clock.widgets.android.free.R;
import com.garrino.clock.widgets.android.receivers.OnWidgetClickReceiver;
import providerobjects.ProviderCompanion;

import res.ThreadLocalHolder;

import java.util.ArrayList;

import app.clock.settings.WidgetUtils;

import activity.ActivityUtils;

import checks.NullChecks;

public final class ProviderProDigitalWidget9 extends AppWidgetProvider {
    public static final ProviderCompanion Companion = new ProviderCompanion(21);


    /**
     * Rebuilds the whole view tree from current settings instead of patching it, so the id only
     * picks which instance receives it.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int i) {
        NullChecks.checkParameter(appWidgetManager, "appWidgetManager");
        appWidgetManager.updateAppWidget(i, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        NullChecks.checkParameter(context, "context");

        String formatMethod;
        String timeFormat;
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.paid_digital_clock_9);

        // Static fields shared across the app are set before any ClockWidgetSettings getter below
        // runs; each build overwrites them with this context, its private (mode 0) preference file
        // and a fresh editor.
        ClockWidgetSettings.context = context;
        ClockWidgetSettings.preferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        SharedPreferences sharedPreferences = ClockWidgetSettings.preferences;
        NullChecks.checkNotNull(sharedPreferences);
        ClockWidgetSettings.editor = sharedPreferences.edit();

        ArrayList arrayList = ActivityUtils.items;
        // The system 24-hour setting only picks which format setter receives the pattern; both
        // branches pick the same pattern and AM/PM visibility from the saved flags.
        if (DateFormat.is24HourFormat(context)) {
            // AM/PM is shown only when the saved format flag and the AM/PM flag are both true.
            Boolean paid9 = ClockWidgetSettings.getFormat12or24Paid9();
            NullChecks.checkNotNull(paid9);
            if (paid9.booleanValue()) {
                Boolean paid92 = ClockWidgetSettings.getAmPmVisibilityPaid9();
                NullChecks.checkNotNull(paid92);
                if (paid92.booleanValue()) {
                    WidgetViewHelper.setAmPmVisible(remoteViews, true);
                } else {
                    WidgetViewHelper.setAmPmVisible(remoteViews, false);
                }
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);
            }
            Boolean paid93 = ClockWidgetSettings.getFormat12or24Paid9();
            NullChecks.checkNotNull(paid93);
            formatMethod = "setFormat24Hour";
            // A false format flag gives a 0–23 hour, true gives 1–12, and the two-digit flag adds
            // a leading zero: at 14:05, false with two digits gives "HH : mm" as 14 : 05, while
            // true without two digits gives "h : mm" as 2 : 05.
            if (!paid93.booleanValue()) {
                Boolean paid94 = ClockWidgetSettings.getHoursTwoDigitPaid9();
                NullChecks.checkNotNull(paid94);
                if (paid94.booleanValue()) {
                    timeFormat = "HH : mm";
                } else {
                    timeFormat = "H : mm";
                }
            } else {
                Boolean paid95 = ClockWidgetSettings.getHoursTwoDigitPaid9();
                NullChecks.checkNotNull(paid95);
                if (!paid95.booleanValue()) {
                    timeFormat = "h : mm";
                } else {
                    timeFormat = "hh : mm";
                }
            }
        } else {
            Boolean paid911 = ClockWidgetSettings.getFormat12or24Paid9();
            NullChecks.checkNotNull(paid911);
            if (paid911.booleanValue()) {
                Boolean paid912 = ClockWidgetSettings.getAmPmVisibilityPaid9();
                NullChecks.checkNotNull(paid912);
                if (paid912.booleanValue()) {
                    WidgetViewHelper.setAmPmVisible(remoteViews, true);
                } else {
                    WidgetViewHelper.setAmPmVisible(remoteViews, false);
                }
            } else {
                WidgetViewHelper.setAmPmVisible(remoteViews, false);
            }
            Boolean paid913 = ClockWidgetSettings.getFormat12or24Paid9();
            NullChecks.checkNotNull(paid913);
            // Same choices as the 24-hour branch; only the setter differs, filling the slot used
            // when the system is not on 24-hour time.
            formatMethod = "setFormat12Hour";
            if (!paid913.booleanValue()) {
                Boolean paid914 = ClockWidgetSettings.getHoursTwoDigitPaid9();
                NullChecks.checkNotNull(paid914);
                if (paid914.booleanValue()) {
                    timeFormat = "HH : mm";
                } else {
                    timeFormat = "H : mm";
                }
            } else {
                Boolean paid915 = ClockWidgetSettings.getHoursTwoDigitPaid9();
                NullChecks.checkNotNull(paid915);
                if (!paid915.booleanValue()) {
                    timeFormat = "h : mm";
                } else {
                    timeFormat = "hh : mm";
                }
            }
        }
        // Each call makes the view invoke the named setter when the RemoteViews is applied; the
        // AM/PM pattern keeps a leading space to separate it from the minutes.
        remoteViews.setCharSequence(R.id.widget_time, formatMethod, timeFormat);
        WidgetViewHelper.setDelimiter(remoteViews, ":");
        remoteViews.setCharSequence(R.id.widget_time_minute, formatMethod, "mm");
        remoteViews.setCharSequence(R.id.widget_time_am_pm, formatMethod, " a");
        remoteViews.setCharSequence(R.id.widget_day, formatMethod, "EEEE");
        remoteViews.setCharSequence(R.id.widget_date, formatMethod, "d MMM, yyyy");
        // The time colour is applied to both the time and AM/PM views so they match; day and date
        // take their own colours.
        Integer paid917 = ClockWidgetSettings.getTimeColorPaid9();
        NullChecks.checkNotNull(paid917);
        remoteViews.setTextColor(R.id.widget_time, paid917.intValue());
        Integer paid918 = ClockWidgetSettings.getTimeColorPaid9();
        NullChecks.checkNotNull(paid918);
        remoteViews.setTextColor(R.id.widget_time_am_pm, paid918.intValue());
        Integer paid919 = ClockWidgetSettings.getDayColorPaid9();
        NullChecks.checkNotNull(paid919);
        remoteViews.setTextColor(R.id.widget_day, paid919.intValue());
        Integer paid920 = ClockWidgetSettings.getDateColorPaid9();
        NullChecks.checkNotNull(paid920);
        remoteViews.setTextColor(R.id.widget_date, paid920.intValue());
        Resources resources = context.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        int i2 = R.color.colorTransparent;
        // 2009 is passed with the "WIDGET_ID" key here and again as the first number given to
        // getBroadcast. Taps on the date-time holder go to OnWidgetClickReceiver.
        Intent clickIntent = WidgetUtils.buildDrawableIntent(resources, i2, null, remoteViews, R.id.widget_date_time_holder, context, OnWidgetClickReceiver.class, "WIDGET_ID", 2009);
        // The receiver defaults both flags to true when absent, so IS_FREE_WIDGET must be written
        // as false for this paid widget.
        WidgetUtils.putBooleanExtras(clickIntent, "IS_FREE_WIDGET", false, "WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        // 67108864 is PendingIntent.FLAG_IMMUTABLE; since every instance gets the same intent and
        // request code, all taps resolve to one PendingIntent.
        remoteViews.setOnClickPendingIntent(R.id.widget_date_time_holder, PendingIntent.getBroadcast(context, 2009, clickIntent, 67108864));
        return remoteViews;
    }

    /**
     * Only validates and delegates; the options broadcast also passes through onReceive, which
     * rebuilds every instance after this returns.
     */
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId,
            Bundle newOptions) {
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(appWidgetManager, "appWidgetManager");

        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public final void onEnabled(Context context) {
        NullChecks.checkParameter(context, "context");
        super.onEnabled(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Calling super first lets the framework dispatch widget actions to onUpdate and the other
        // callbacks; then, for any broadcast at all, every instance of this provider is rebuilt.
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        ComponentName componentName = new ComponentName(context, ProviderProDigitalWidget9.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] widgetIds = appWidgetManager.getAppWidgetIds(componentName);
        NullChecks.checkNotNull(widgetIds);
        for (int appWidgetId : widgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetManager, "appWidgetManager", appWidgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // The passed appWidgetIds are only null-checked; the ids to refresh come from getWidgetIds
        // for this provider class.
        int[] widgetIds = WidgetUtils.getWidgetIds(context, ProviderProDigitalWidget9.class, appWidgetManager);
        for (int appWidgetId : widgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

}
