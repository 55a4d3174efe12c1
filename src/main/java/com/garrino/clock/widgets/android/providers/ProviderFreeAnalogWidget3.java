/*
 * Runs free analog clock widget 3, whose face has two layouts: one with a second hand and one
 * without. The SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_3 flag in the ClockWidgetPreference store
 * picks between them. Each build also stores the context, that store and a new editor in static
 * fields of ClockWidgetSettings, and providers 4 and 8 write the same fields. A tap on
 * bg_dialer_img becomes an immutable broadcast to OnWidgetClickReceiver with WIDGET_ID 3003.
 * onUpdate and onReceive redraw every placed instance through updateWidget.
 */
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

import com.garrino.clock.widgets.android.free.R;
import com.garrino.clock.widgets.android.receivers.OnWidgetClickReceiver;
import app.clock.PreferenceUtils;

import app.clock.ClockWidgetSettings;

import app.clock.settings.WidgetUtils;

import checks.NullChecks;

public final class ProviderFreeAnalogWidget3
    extends AppWidgetProvider
{

    public static final int baseOffset = 0;

    public static void updateWidget(Context context, AppWidgetManager appWidgetmanager, int appWidgetId)
    {
        // The context is checked later, in buildRemoteViews.
        NullChecks.checkParameterNotNull(appWidgetmanager, "appWidgetManager");
        appWidgetmanager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context)
    {
        NullChecks.checkParameterNotNull(context, "context");
        // These static fields are overwritten on every build, so they hold whatever the most
        // recent build by any of these providers stored.
        ClockWidgetSettings.context = context;
        // Mode 0 is Context.MODE_PRIVATE; widgets 4 and 8 open the same store by name.
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        NullChecks.checkNotNull(sharedPreferences);
        ClockWidgetSettings.editor = sharedPreferences.edit();
        RemoteViews remoteviews;
        // A missing key counts as true, so the second hand shows until the flag is written as
        // false.
        if (PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_3", true))
        {
            remoteviews = new RemoteViews(context.getPackageName(), R.layout.free_analog_widget_3_with_second);
        } else
        {
            remoteviews = new RemoteViews(context.getPackageName(), R.layout.free_analog_widget_3);
        }
        // 3003 appears here and in getBroadcast below; change both together.
        Intent intent = WidgetUtils.createExtraIntent(context, OnWidgetClickReceiver.class, "WIDGET_ID", 3003);
        intent.putExtra("IS_FREE_WIDGET", true);
        intent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", false);
        // 0x4000000 is FLAG_IMMUTABLE. Intents that are equal except for their extras match, so
        // the request code 3003 keeps this PendingIntent from being taken for another widget's,
        // whose stored extras would then be sent on a tap.
        remoteviews.setOnClickPendingIntent(R.id.bg_dialer_img, PendingIntent.getBroadcast(context, 3003, intent, 0x4000000));
        return remoteviews;
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appwidgetmanager, int appWidgetId, Bundle bundle)
    {
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(appwidgetmanager, "appWidgetManager");
        // Resizing rebuilds nothing here, because the base method is empty.
        super.onAppWidgetOptionsChanged(context, appwidgetmanager, appWidgetId, bundle);
    }

    @Override
    public final void onEnabled(Context context)
    {
        NullChecks.checkParameterNotNull(context, "context");
        // Only the context is checked before the empty base method runs.
        super.onEnabled(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Standard widget actions go through the base class first. This refresh then runs on any
        // broadcast at all, including one the base already handled as an update.
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        ComponentName componentname = new ComponentName(context, ProviderFreeAnalogWidget3.class);
        AppWidgetManager appwidgetmanager = AppWidgetManager.getInstance(context);
        // When nothing is placed, the array is empty and the loop is skipped.
        int[] appWidgetIds = appwidgetmanager.getAppWidgetIds(componentname);
        NullChecks.checkNotNull(appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appwidgetmanager, appWidgetId);
        }

    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetmanager, int appWidgetIds[])
    {
        // Each argument is paired with its name for the check.
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetmanager, "appWidgetManager", appWidgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetmanager, appWidgetIds);
        // The passed ids are swapped for those that WidgetUtils.getWidgetIds reports for this
        // class, so redraws are not limited to the instances the system asked for.
        appWidgetIds = WidgetUtils.getWidgetIds(context, ProviderFreeAnalogWidget3.class, appWidgetmanager);
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetmanager, appWidgetId);
        }

    }

}
