/*
 * Shows analog clock 15, which has a single fixed layout: unlike the other analog providers here
 * it reads no preference and leaves ClockWidgetSettings untouched. onUpdate and every broadcast
 * rebuild the full RemoteViews for each placed instance, and each build makes a tap on the dial
 * send a broadcast to OnWidgetClickReceiver carrying the id and two flags. The options-changed and
 * enabled callbacks only null-check and pass to the base class.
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

import checks.NullChecks;

import app.clock.settings.WidgetUtils;

public final class ProviderFreeAnalogWidget15 extends AppWidgetProvider
{
	/**
	 * Built once at class load with 28; no other analog provider shown passes 28.
	 */
	public static final ProviderCompanion Companion = new ProviderCompanion(28);
	
	/**
	 * Sends the rebuilt views for one id, replacing what it showed; the context is checked in
	 * buildRemoteViews.
	 */
	public static void updateAppWidget(Context context,
	                                   AppWidgetManager appWidgetManager,
	                                   int appWidgetId)
	{
		NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
		appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context));
	}

	/** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
	public static RemoteViews buildRemoteViews(Context context)
	{
		NullChecks.checkNotNullParameter(context, "context");
		
		// The same layout is used on every build, since this clock has no second-hand setting to
		// consult.
		RemoteViews views =
			new RemoteViews(context.getPackageName(),
				R.layout.free_analog_widget_15);
		
		// 3015 is also passed to getBroadcast below, so change both together. Clock 14 uses
		// 3014.
		Intent clickIntent =
				WidgetUtils.createExtraIntent(context, OnWidgetClickReceiver.class,
				                              "WIDGET_ID", 3015);
		// As with every analog provider here, the flags are free true and analog/digital false.
		clickIntent.putExtra("IS_FREE_WIDGET",
		                                 true);
		clickIntent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG",
		                                 false);
		
		// Only the dial image responds to taps; the request code keeps this PendingIntent from
		// matching another clock's, because intents differing only in extras count as equal.
		views.setOnClickPendingIntent(R.id.bg_dialer_img, PendingIntent.getBroadcast(context, 3015, clickIntent, 67108864));
		return views;
	}
	
	@Override
	public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle bundle)
	{
		NullChecks.checkNotNullParameter(context, "context");
		NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
		super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, bundle);
	}
	
	@Override
	public final void onEnabled(Context context)
	{
		NullChecks.checkNotNullParameter(context, "context");
		super.onEnabled(context);
	}
	
	@Override
	public final void onReceive(Context context, Intent intent)
	{
		// Standard actions first go through the base class to the callbacks here; then all placed
		// instances are rebuilt on any action.
		super.onReceive(context, intent);

		NullChecks.checkNotNull(context);
		ComponentName componentName =
				new ComponentName(context, ProviderFreeAnalogWidget15.class);

		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
		NullChecks.checkNotNull(appWidgetIds);

		for (int appWidgetId : appWidgetIds) updateAppWidget(context, appWidgetManager, appWidgetId);
	}

	@Override
	public final void onUpdate(Context ctx, AppWidgetManager mgr, int[] ids)
	{
		// Apart from the null check the given ids are unused; the refresh loops over what
		// WidgetUtils.getWidgetIds returns for this class.
		WidgetUtils.requireNonNullArgs(ctx, "context",
			mgr, "appWidgetManager", ids, "appWidgetIds");
		super.onUpdate(ctx, mgr, ids);

		int[] idsForWidget = WidgetUtils.getWidgetIds(ctx,
			ProviderFreeAnalogWidget15.class, mgr);

		for (int id : idsForWidget) updateAppWidget(ctx, mgr, id);
	}
}
