/*
 * Runs free analog clock widget 4 with a choice of two faces. The
 * SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_4 flag, read from the ClockWidgetPreference store,
 * picks the face with or without a second hand. Every build first writes the context, the store
 * and a new editor into static fields of ClockWidgetSettings, which providers 3 and 8 also write.
 * The tap on bg_dialer_img sends an immutable broadcast to OnWidgetClickReceiver with WIDGET_ID
 * 3004. Every placed instance is redrawn from onUpdate and from onReceive.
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

public final class ProviderFreeAnalogWidget4
    extends AppWidgetProvider
{

    public static final int baseOffset = 0;

    public static void updateWidget(Context context, AppWidgetManager appWidgetmanager, int appWidgetId)
    {
        // buildRemoteViews does the context check, so only the manager is checked here.
        NullChecks.checkParameterNotNull(appWidgetmanager, "appWidgetManager");
        appWidgetmanager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context)
    {
        NullChecks.checkParameterNotNull(context, "context");
        // This static state is shared, so each call replaces the values that the last build of
        // widget 3, 4 or 8 left there.
        ClockWidgetSettings.context = context;
        // Mode 0 is Context.MODE_PRIVATE, and the store name matches the one used by widgets 3 and
        // 8.
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        NullChecks.checkNotNull(sharedPreferences);
        ClockWidgetSettings.editor = sharedPreferences.edit();
        RemoteViews remoteviews;
        // An unset key reads as true, so the face with the second hand is the default.
        if (PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_4", true))
        {
            remoteviews = new RemoteViews(context.getPackageName(), R.layout.free_analog_widget_4_with_second);
        } else
        {
            remoteviews = new RemoteViews(context.getPackageName(), R.layout.free_analog_widget_4);
        }
        // 3004 is used here and in getBroadcast below; keep them equal.
        Intent intent = WidgetUtils.createExtraIntent(context, OnWidgetClickReceiver.class, "WIDGET_ID", 3004);
        intent.putExtra("IS_FREE_WIDGET", true);
        intent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", false);
        // 0x4000000 is FLAG_IMMUTABLE. Because extras do not count when matching PendingIntents,
        // request code 3004 is what separates this one from other widgets'; with a shared code, an
        // older intent and its WIDGET_ID could be reused.
        remoteviews.setOnClickPendingIntent(R.id.bg_dialer_img, PendingIntent.getBroadcast(context, 3004, intent, 0x4000000));
        return remoteviews;
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appwidgetmanager, int appWidgetId, Bundle bundle)
    {
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(appwidgetmanager, "appWidgetManager");
        // The base method is empty, so a size change leaves the current view in place.
        super.onAppWidgetOptionsChanged(context, appwidgetmanager, appWidgetId, bundle);
    }

    @Override
    public final void onEnabled(Context context)
    {
        NullChecks.checkParameterNotNull(context, "context");
        // The base method is empty; only the context is checked.
        super.onEnabled(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // The base dispatch runs first. After it, every broadcast this provider gets triggers a
        // full redraw, whatever its action.
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        ComponentName componentname = new ComponentName(context, ProviderFreeAnalogWidget4.class);
        AppWidgetManager appwidgetmanager = AppWidgetManager.getInstance(context);
        // If no instance is placed, this is an empty array and nothing is drawn.
        int[] appWidgetIds = appwidgetmanager.getAppWidgetIds(componentname);
        NullChecks.checkNotNull(appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appwidgetmanager, appWidgetId);
        }

    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetmanager, int appWidgetIds[])
    {
        // Null checks cover all three arguments, each paired with its name.
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetmanager, "appWidgetManager", appWidgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetmanager, appWidgetIds);
        // The system's list is discarded in favour of what WidgetUtils.getWidgetIds returns for
        // this class.
        appWidgetIds = WidgetUtils.getWidgetIds(context, ProviderFreeAnalogWidget4.class, appWidgetmanager);
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetmanager, appWidgetId);
        }

    }

}
