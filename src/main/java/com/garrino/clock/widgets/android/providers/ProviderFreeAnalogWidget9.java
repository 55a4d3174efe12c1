/*
 * Drives free analog clock widget 9. Each build inflates the fixed free_analog_widget_9 layout and
 * binds a tap on bg_dialer_img to an immutable broadcast to OnWidgetClickReceiver, carrying
 * WIDGET_ID 3009 and two flags. onUpdate and onReceive each fetch every placed instance of this
 * provider and push a new view to it through updateWidget. The only state kept is the static
 * Companion.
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

public final class ProviderFreeAnalogWidget9
    extends AppWidgetProvider
{

    /**
     * Created once at class load with the argument 32, which no other provider here uses.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(32);

    /**
     * Builds a new RemoteViews each call and hands it, with the tap intent, to the AppWidgetManager for one
     * instance. Context and manager must be non-null.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetmanager, int appWidgetId)
    {
        // The context is validated by buildRemoteViews, not here.
        NullChecks.checkParameterNotNull(appWidgetmanager, "appWidgetManager");
        appWidgetmanager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context)
    {
        NullChecks.checkParameterNotNull(context, "context");
        // This layout must include bg_dialer_img, since the tap is attached to it below.
        android.widget.RemoteViews remoteviews = new RemoteViews(context.getPackageName(), R.layout.free_analog_widget_9);
        // 3009 is used as the WIDGET_ID extra and again in getBroadcast; change both
        // together.
        Intent intent = WidgetUtils.createExtraIntent(context, OnWidgetClickReceiver.class, "WIDGET_ID", 3009);
        // The click receiver receives these flags with WIDGET_ID; every analog provider here
        // passes the same two values.
        intent.putExtra("IS_FREE_WIDGET", true);
        intent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", false);
        // 0x4000000 is FLAG_IMMUTABLE. Extras do not count when PendingIntents are matched, so the
        // distinct request code stops the system from handing back another widget's intent and its
        // WIDGET_ID.
        remoteviews.setOnClickPendingIntent(R.id.bg_dialer_img, PendingIntent.getBroadcast(context, 3009, intent, 0x4000000));
        return remoteviews;
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appwidgetmanager, int appWidgetId, Bundle bundle)
    {
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(appwidgetmanager, "appWidgetManager");
        // A resize leaves the view unchanged, because the base method does nothing.
        super.onAppWidgetOptionsChanged(context, appwidgetmanager, appWidgetId, bundle);
    }

    @Override
    public final void onEnabled(Context context)
    {
        NullChecks.checkParameterNotNull(context, "context");
        // The base method is empty; this only checks the context.
        super.onEnabled(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // The base dispatch runs first and sends an update to onUpdate. The redraw below follows
        // every broadcast, so an update touches each instance twice.
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        ComponentName componentname = new ComponentName(context, ProviderFreeAnalogWidget9.class);
        AppWidgetManager appwidgetmanager = AppWidgetManager.getInstance(context);
        // This is empty when no instance is placed, so the loop does nothing.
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
        // The system's ids are swapped for the list WidgetUtils.getWidgetIds returns for this
        // class.
        appWidgetIds = WidgetUtils.getWidgetIds(context, ProviderFreeAnalogWidget9.class, appWidgetmanager);
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetmanager, appWidgetId);
        }

    }

}
