/*
 * Renders the pro analog clock 8 widget from one fixed layout and makes its dial clickable.
 * buildRemoteViews reads no settings, so every placed instance gets identical views. updateWidget
 * pushes them to one id, and both onReceive and onUpdate loop over every id of this provider and
 * call it. A tap on the dial broadcasts to OnWidgetClickReceiver with the widget id and two
 * boolean flags.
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

public final class ProviderProAnalogWidget8 extends AppWidgetProvider {
    /**
     * Built once when the class loads; each provider in this package passes its own number to
     * ProviderCompanion.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(45);

    /**
     * The context is checked inside buildRemoteViews, which runs afresh for each id, so three
     * placed instances mean three builds.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        NullChecks.checkParameter(appWidgetManager, "appWidgetManager");
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        NullChecks.checkParameter(context, "context");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.pro_analog_clock_8);
        // 4008 is given with the WIDGET_ID key here and again to getBroadcast below, so
        // change both together.
        Intent createExtraIntent = WidgetUtils.createExtraIntent(context, OnWidgetClickReceiver.class, "WIDGET_ID", 4008);
        // Both flags are false here, whereas the digital providers set the digital-or-analog key
        // to true.
        createExtraIntent.putExtra("IS_FREE_WIDGET", false);
        createExtraIntent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", false);
        // getBroadcast matches PendingIntents by request code and Intent.filterEquals, which
        // ignores extras, so a code shared with another widget could return one carrying that
        // widget's extras.
        remoteViews.setOnClickPendingIntent(R.id.bg_dialer_img, PendingIntent.getBroadcast(context, 4008, createExtraIntent, 67108864));
        return remoteViews;
    }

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
        // super first dispatches the standard widget broadcasts, so an update broadcast runs
        // onUpdate and then this loop, rebuilding each instance twice; any other broadcast
        // delivered here also refreshes all instances.
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        ComponentName componentName = new ComponentName(context, ProviderProAnalogWidget8.class);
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

        // Ids come from WidgetUtils.getWidgetIds for this class; the appWidgetIds argument is only
        // null-checked and passed to super.
        for (int widgetId : WidgetUtils.getWidgetIds(context, ProviderProAnalogWidget8.class, appWidgetManager)) {
            updateWidget(context, appWidgetManager, widgetId);
        }
    }
}
