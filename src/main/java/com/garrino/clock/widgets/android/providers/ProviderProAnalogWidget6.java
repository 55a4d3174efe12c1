package com.garrino.clock.widgets.android.providers;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RemoteViews;

import app.clock.ClockWidgetSettings;
import app.clock.settings.WidgetUtils;
import com.garrino.clock.widgets.android.free.R;
import com.garrino.clock.widgets.android.receivers.OnWidgetClickReceiver;
import providerobjects.ProviderCompanion;
import app.clock.PreferenceUtils;
import checks.NullChecks;

import java.util.Calendar;

public final class ProviderProAnalogWidget6 extends AppWidgetProvider {

    public static final ProviderCompanion Companion = new ProviderCompanion(44);

    /**
     * Builds the RemoteViews for widget id i from one of four layouts, chosen by second-hand
     * setting and by day or night, then hands it to the AppWidgetManager.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int i) {
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        appWidgetManager.updateAppWidget(i, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        // Every call overwrites these statics. The preferences must be set before the layout
        // check, which reads ClockWidgetSettings.preferences.
        ClockWidgetSettings.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        NullChecks.checkNotNull(sharedPreferences);
        ClockWidgetSettings.editor = sharedPreferences.edit();
        // Day layouts from 06:00 to 17:59, night layouts otherwise
        int hour = Calendar.getInstance().get(11);
        // Calendar field 11 is HOUR_OF_DAY, 0 to 23, in the default time zone. Hours 5 and 18 give
        // night, and hours 6 and 17 give day.
        boolean isDaytime = 6 <= hour && hour < 18;
        // The time is read only when an update runs, so the layout switches at 06:00 and 18:00
        // only on the next broadcast or onUpdate. A true result from PreferenceUtils.getBoolean selects the
        // second-hand variants.
        RemoteViews remoteViews = PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_6", true) ? new RemoteViews(context.getPackageName(), (isDaytime ? R.layout.pro_analog_clock_6_with_second : R.layout.pro_analog_clock_6_night_with_second)) : new RemoteViews(context.getPackageName(), (isDaytime ? R.layout.pro_analog_clock_6 : R.layout.pro_analog_clock_6_night));
        // 4006 is both the WIDGET_ID extra and the second argument of getBroadcast, so change
        // both together. The other designs use 4001 to 4005 and 4007.
        Intent createExtraIntent = WidgetUtils.createExtraIntent(context, OnWidgetClickReceiver.class, "WIDGET_ID", 4006);
        // Both flags are false for every pro analog provider.
        createExtraIntent.putExtra("IS_FREE_WIDGET", false);
        createExtraIntent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", false);
        remoteViews.setOnClickPendingIntent(R.id.bg_dialer_img, PendingIntent.getBroadcast(context, 4006, createExtraIntent, 67108864));
        return remoteViews;
    }

    /**
     * A resize does not redraw, so the day or night choice is not refreshed here.
     */
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int i, Bundle bundle) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, i, bundle);
    }

    @Override
    public final void onEnabled(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        super.onEnabled(context);
    }

    /**
     * After super's dispatch, every broadcast, whatever its action, redraws all placed instances
     * and rechecks the hour. An empty id array does nothing.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        NullChecks.checkNotNull(context);
        ComponentName componentName = new ComponentName(context, ProviderProAnalogWidget6.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        NullChecks.checkNotNull(appWidgetIds);
        for (int i : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, i);
        }
    }

    /**
     * iArr is only null-checked and passed to super. All ids from getWidgetIds are redrawn.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetManager, "appWidgetManager", iArr, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, iArr);

        int[] widgetIds = WidgetUtils.getWidgetIds(context, ProviderProAnalogWidget6.class, appWidgetManager);
        for (int i : widgetIds) {
            updateAppWidget(context, appWidgetManager, i);
        }
    }
}
