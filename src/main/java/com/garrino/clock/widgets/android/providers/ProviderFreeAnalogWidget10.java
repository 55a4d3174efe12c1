/*
 * Keeps analog clock 10 current by rebuilding the complete RemoteViews of every placed instance of
 * this provider whenever onUpdate runs or any broadcast reaches it. buildRemoteViews stores the
 * context, the preferences and a fresh editor in static ClockWidgetSettings fields, chooses the
 * second-hand or plain layout from a per-clock boolean, and binds a tap on the dial to a broadcast
 * for OnWidgetClickReceiver. Options changes and enabling only null-check and call the base class.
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

import checks.NullChecks;

import app.clock.settings.WidgetUtils;

import providerobjects.ProviderCompanion;

import app.clock.ClockWidgetSettings;

public final class ProviderFreeAnalogWidget10 extends AppWidgetProvider
{
	/**
	 * Built once at class load with 22, a number no other analog provider shown here uses.
	 */
	public static final ProviderCompanion Companion = new ProviderCompanion(22);
	
	/**
	 * Sends a full rebuild for one id; the context gets its null check in buildRemoteViews.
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
		
		// Every build replaces these shared static fields, so the last caller's context wins, and
		// the editor is opened new each time without any write made through it here.
		ClockWidgetSettings.context = context;
		ClockWidgetSettings.preferences =
				context.getSharedPreferences("ClockWidgetPreference", 0);
		
		SharedPreferences sharedPreferences = ClockWidgetSettings.preferences;
		NullChecks.checkNotNull(sharedPreferences);
		ClockWidgetSettings.editor = sharedPreferences.edit();
		
		RemoteViews views;

		// With no stored value the default true gives the second-hand layout; a stored false for
		// clock 10 gives the layout without it.
		if (PreferenceUtils.getBoolean(ClockWidgetSettings.preferences,
		                          "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_10",
		                          true))
		{
			views = new RemoteViews(context.getPackageName(),
			                        R.layout.free_analog_widget_10_with_second);
		}
		else
		{
			views = new RemoteViews(context.getPackageName(),
			                        R.layout.free_analog_widget_10);
		}

		// 3010 is also passed to getBroadcast below, so change both together. Clock 1 uses
		// 3001 and clock 11 uses 3011.
		Intent clickIntent =
				WidgetUtils.createExtraIntent(context, OnWidgetClickReceiver.class,
				                              "WIDGET_ID", 3010);
		// Analog providers here all send IS_FREE_WIDGET true and the analog/digital flag false
		// with the id.
		clickIntent.putExtra("IS_FREE_WIDGET",
		                                 true);
		clickIntent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG",
		                                 false);
		
		// The request code keeps this PendingIntent apart from the other clocks', since intents
		// that differ only in extras are otherwise treated as one.
		views.setOnClickPendingIntent(R.id.bg_dialer_img, PendingIntent.getBroadcast(context, 3010, clickIntent, 67108864));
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
		// After the base class dispatches standard actions to the callbacks below, all placed
		// instances are rebuilt regardless of the action.
		super.onReceive(context, intent);

		NullChecks.checkNotNull(context);
		ComponentName componentName =
				new ComponentName(context, ProviderFreeAnalogWidget10.class);

		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
		NullChecks.checkNotNull(appWidgetIds);

		for (int appWidgetId : appWidgetIds) updateAppWidget(context, appWidgetManager, appWidgetId);
	}

	@Override
	public final void onUpdate(Context ctx, AppWidgetManager mgr, int[] ids)
	{
		// ids is only checked for null; the refresh covers every id WidgetUtils.getWidgetIds
		// reports for this class.
		WidgetUtils.requireNonNullArgs(ctx, "context",
			mgr, "appWidgetManager", ids, "appWidgetIds");
		super.onUpdate(ctx, mgr, ids);

		int[] idsForWidget = WidgetUtils.getWidgetIds(ctx,
			ProviderFreeAnalogWidget10.class, mgr);

		for (int id : idsForWidget) updateAppWidget(ctx, mgr, id);
	}
}
