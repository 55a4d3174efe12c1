/*
 * Runs one free analog clock home-screen widget. Each redraw inflates the fixed
 * free_analog_widget_2 layout and binds a tap on bg_dialer_img to an immutable broadcast to
 * OnWidgetClickReceiver, carrying WIDGET_ID 3002 and two flags. onUpdate and onReceive both look
 * up every placed instance of this provider and push a freshly built view to each one through
 * updateWidget. Apart from the static Companion, nothing is kept between calls.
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

import providerobjects.ProviderCompanion;

import com.garrino.clock.widgets.android.free.R;
import com.garrino.clock.widgets.android.receivers.OnWidgetClickReceiver;

import app.clock.settings.WidgetUtils;

import checks.NullChecks;

public final class ProviderFreeAnalogWidget2
    extends AppWidgetProvider
{

    /**
     * Created once when the class loads, with the argument 29; each other provider here that has a
     * companion passes a different value.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(29);

    /**
     * Builds a fresh RemoteViews from the fixed layout and hands it, with the tap intent, to
     * the AppWidgetManager for this one instance. Context and manager must be non-null.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetmanager, int appWidgetId)
    {
        // The context is checked inside buildRemoteViews, so both arguments are covered before the
        // manager is used.
        NullChecks.checkParameterNotNull(appWidgetmanager, "appWidgetManager");
        appWidgetmanager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context)
    {
        NullChecks.checkParameterNotNull(context, "context");
        // The layout must contain bg_dialer_img, because the tap is bound to that view below.
        android.widget.RemoteViews remoteviews = new RemoteViews(context.getPackageName(), R.layout.free_analog_widget_2);
        // 3002 goes into the WIDGET_ID extra and again into getBroadcast below; keep both
        // values in step.
        Intent intent = WidgetUtils.createExtraIntent(context, OnWidgetClickReceiver.class, "WIDGET_ID", 3002);
        // The click receiver gets these two flags alongside WIDGET_ID; every analog provider in
        // this document sends true and false here.
        intent.putExtra("IS_FREE_WIDGET", true);
        intent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", false);
        // 0x4000000 is PendingIntent.FLAG_IMMUTABLE. Intents to the same receiver that differ only
        // in extras count as equal, so the request code is what keeps this PendingIntent apart
        // from the other providers' ones. Without it, the system could return another widget's
        // existing intent, together with that widget's WIDGET_ID.
        remoteviews.setOnClickPendingIntent(R.id.bg_dialer_img, PendingIntent.getBroadcast(context, 3002, intent, 0x4000000));
        return remoteviews;
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appwidgetmanager, int appWidgetId, Bundle bundle)
    {
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(appwidgetmanager, "appWidgetManager");
        // The base method does nothing, so a resize keeps the view already shown.
        super.onAppWidgetOptionsChanged(context, appwidgetmanager, appWidgetId, bundle);
    }

    @Override
    public final void onEnabled(Context context)
    {
        NullChecks.checkParameterNotNull(context, "context");
        // Only the context is checked; the base method adds no work.
        super.onEnabled(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // The base call runs first and routes standard widget actions, such as an update to
        // onUpdate. The refresh below then runs for every broadcast, so an update redraws each
        // instance once there and once here.
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        ComponentName componentname = new ComponentName(context, ProviderFreeAnalogWidget2.class);
        AppWidgetManager appwidgetmanager = AppWidgetManager.getInstance(context);
        // This array is empty when no instance is placed, and the loop then does nothing.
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
        // The ids the system passed are replaced by what WidgetUtils.getWidgetIds returns for this
        // class, so the loop walks that list rather than only the requested instances.
        appWidgetIds = WidgetUtils.getWidgetIds(context, ProviderFreeAnalogWidget2.class, appWidgetmanager);
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetmanager, appWidgetId);
        }

    }
}
