/*
 * Draws the fifth pro analog clock design from one fixed layout, with no preference read and no
 * second-hand option. Both redraw paths, onUpdate and onReceive, gather this provider's widget ids
 * and pass each to updateAppWidget, which pushes the result of buildRemoteViews. The only
 * interaction is a tap on the dial image, which sends a broadcast to OnWidgetClickReceiver
 * carrying 4005 as WIDGET_ID.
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

import app.clock.settings.WidgetUtils;
import com.garrino.clock.widgets.android.free.R;
import com.garrino.clock.widgets.android.receivers.OnWidgetClickReceiver;
import providerobjects.ProviderCompanion;
import checks.NullChecks;

public final class ProviderProAnalogWidget5 extends AppWidgetProvider {

    /**
     * Constructed at class load with 13, which differs from the values of the other six providers.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(13);

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int i) {
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        appWidgetManager.updateAppWidget(i, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        // The layout is fixed, so ClockWidgetSettings and the preference file are never consulted
        // for this design.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.pro_analog_clock_5);
        // 4005 appears both as the WIDGET_ID extra and as the second argument of
        // getBroadcast. Keep the two equal and distinct from the other designs' 4001 to 4007.
        Intent createExtraIntent = WidgetUtils.createExtraIntent(context, OnWidgetClickReceiver.class, "WIDGET_ID", 4005);
        createExtraIntent.putExtra("IS_FREE_WIDGET", false);
        createExtraIntent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", false);
        // Extras are ignored when Android decides whether two PendingIntents are the same. The
        // distinct request code is what keeps this design's WIDGET_ID from being swapped with
        // another's.
        remoteViews.setOnClickPendingIntent(R.id.bg_dialer_img, PendingIntent.getBroadcast(context, 4005, createExtraIntent, 67108864));
        return remoteViews;
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int i, Bundle bundle) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        // Only the argument checks are added here. The options broadcast still ends in the full
        // redraw in onReceive.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, i, bundle);
    }

    @Override
    public final void onEnabled(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        super.onEnabled(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Runs the base dispatch first, so an update broadcast reaches onUpdate before the loop
        // below.
        super.onReceive(context, intent);

        NullChecks.checkNotNull(context);
        ComponentName componentName = new ComponentName(context, ProviderProAnalogWidget5.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        NullChecks.checkNotNull(appWidgetIds);
        // Rebuilds every copy for any intent received, whatever its action.
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetManager, "appWidgetManager", iArr, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, iArr);

        // The system-provided iArr is only checked. The ids drawn come from
        // WidgetUtils.getWidgetIds.
        int[] widgetIds = WidgetUtils.getWidgetIds(context, ProviderProAnalogWidget5.class, appWidgetManager);
        for (int i : widgetIds) {
            updateAppWidget(context, appWidgetManager, i);
        }
    }
}
