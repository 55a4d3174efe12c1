/*
 * Handles free analog clock widget 7. A build inflates the single free_analog_widget_7 layout and
 * sets a tap on bg_dialer_img to send an immutable broadcast to OnWidgetClickReceiver, with
 * WIDGET_ID 3007 and two flags. onUpdate and onReceive each gather every placed instance of this
 * provider and redraw it through updateWidget. Beyond the static Companion, no state is held.
 */
package com.garrino.clock.widgets.android.providers;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.garrino.clock.widgets.android.free.R;
import com.garrino.clock.widgets.android.receivers.OnWidgetClickReceiver;
import providerobjects.ProviderCompanion;

import app.clock.settings.WidgetUtils;

import checks.NullChecks;

public final class ProviderFreeAnalogWidget7
    extends AppWidgetProvider
{

    /**
     * Made once when the class loads, with the argument 31; no other provider here passes that
     * value.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(31);

    /**
     * Inflates a new RemoteViews and hands it, with the tap intent, to the AppWidgetManager for one
     * instance. Context and manager must be non-null.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetmanager, int appWidgetId)
    {
        // buildRemoteViews checks the context, so it is not repeated here.
        NullChecks.checkParameterNotNull(appWidgetmanager, "appWidgetManager");
        appWidgetmanager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context)
    {
        NullChecks.checkParameterNotNull(context, "context");
        // The tap binding below needs bg_dialer_img to be present in this layout.
        android.widget.RemoteViews remoteviews = new RemoteViews(context.getPackageName(), R.layout.free_analog_widget_7);
        // 3007 feeds both the WIDGET_ID extra and getBroadcast below; keep them identical.
        Intent intent = WidgetUtils.createExtraIntent(context, OnWidgetClickReceiver.class, "WIDGET_ID", 3007);
        // These flags reach the click receiver next to WIDGET_ID; the same pair is sent by each
        // analog provider in these files.
        intent.putExtra("IS_FREE_WIDGET", true);
        intent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", false);
        // 0x4000000 is FLAG_IMMUTABLE. Two intents that differ only in extras are treated as one,
        // so the unique request code keeps this widget from reusing another widget's PendingIntent
        // and its WIDGET_ID.
        remoteviews.setOnClickPendingIntent(R.id.bg_dialer_img, PendingIntent.getBroadcast(context, 3007, intent, 0x4000000));
        return remoteviews;
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appwidgetmanager, int appWidgetId, Bundle bundle)
    {
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(appwidgetmanager, "appWidgetManager");
        // Because the base method does nothing, the view stays as it was after a resize.
        super.onAppWidgetOptionsChanged(context, appwidgetmanager, appWidgetId, bundle);
    }

    @Override
    public final void onEnabled(Context context)
    {
        NullChecks.checkParameterNotNull(context, "context");
        // The base call adds no work; only the context is checked.
        super.onEnabled(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // The base class handles standard actions before anything else. The redraw that follows
        // runs on every broadcast, so an update refreshes each instance twice.
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        ComponentName componentname = new ComponentName(context, ProviderFreeAnalogWidget7.class);
        AppWidgetManager appwidgetmanager = AppWidgetManager.getInstance(context);
        // With no instance placed, this array is empty and the loop skips.
        int[] appWidgetIds = appwidgetmanager.getAppWidgetIds(componentname);
        NullChecks.checkNotNull(appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appwidgetmanager, appWidgetId);
        }

    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetmanager, int appWidgetIds[])
    {
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetmanager, "appWidgetManager", appWidgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetmanager, appWidgetIds);
        // This replaces the system's ids with the ones WidgetUtils.getWidgetIds returns for this
        // class.
        appWidgetIds = WidgetUtils.getWidgetIds(context, ProviderFreeAnalogWidget7.class, appWidgetmanager);
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetmanager, appWidgetId);
        }

    }

}
