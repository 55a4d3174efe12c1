/*
 * Shows the fourth pro analog clock design, which has a single fixed layout and reads no settings.
 * onUpdate and onReceive collect this provider's ids and call updateAppWidget for each, which
 * pushes a tree from buildRemoteViews. That tree carries one tap broadcast to
 * OnWidgetClickReceiver tagged with this design's number. Unlike designs 1, 2, 3 and 6, nothing
 * here touches ClockWidgetSettings.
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

public final class ProviderProAnalogWidget4 extends AppWidgetProvider {

    /**
     * Built at class load with 43. Each of the seven providers passes a different value.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(43);

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int i) {
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        // A fresh tree is built for each id, even though its content never differs between ids.
        appWidgetManager.updateAppWidget(i, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        // There is no second-hand variant and no preference lookup, so no stored setting changes
        // how this design is drawn.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.pro_analog_clock_4);
        // 4004 is both the WIDGET_ID extra and the second argument of getBroadcast, so change
        // both together. The other designs use 4001 to 4003 and 4005 to 4007.
        Intent createExtraIntent = WidgetUtils.createExtraIntent(context, OnWidgetClickReceiver.class, "WIDGET_ID", 4004);
        createExtraIntent.putExtra("IS_FREE_WIDGET", false);
        createExtraIntent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", false);
        // Request codes must differ per design because PendingIntent matching ignores extras. A
        // shared code would let one design's WIDGET_ID reach another's taps.
        remoteViews.setOnClickPendingIntent(R.id.bg_dialer_img, PendingIntent.getBroadcast(context, 4004, createExtraIntent, 67108864));
        return remoteViews;
    }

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

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Standard widget broadcasts reach onUpdate through this call before the redraw loop below
        // runs over every id.
        super.onReceive(context, intent);

        NullChecks.checkNotNull(context);
        ComponentName componentName = new ComponentName(context, ProviderProAnalogWidget4.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        NullChecks.checkNotNull(appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetManager, "appWidgetManager", iArr, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, iArr);

        // Redraws the ids from WidgetUtils.getWidgetIds, not the iArr given by the system.
        int[] widgetIds = WidgetUtils.getWidgetIds(context, ProviderProAnalogWidget4.class, appWidgetManager);
        for (int i : widgetIds) {
            updateAppWidget(context, appWidgetManager, i);
        }
    }
}
