/*
 * Renders the second pro analog clock design and redraws every placed instance whenever onUpdate
 * runs or any broadcast reaches it. Both paths fetch this provider's ids and hand each to
 * updateAppWidget, which builds views through buildRemoteViews and pushes them to the manager.
 * Building reads the SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_2 setting to choose between two
 * layouts and wires the dial image to a broadcast for OnWidgetClickReceiver. Building also
 * replaces the static context, preferences and editor in ClockWidgetSettings, which providers 1, 3
 * and 6 also write.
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

import app.clock.ClockWidgetSettings;
import app.clock.settings.WidgetUtils;
import com.garrino.clock.widgets.android.free.R;
import com.garrino.clock.widgets.android.receivers.OnWidgetClickReceiver;
import providerobjects.ProviderCompanion;
import app.clock.PreferenceUtils;
import checks.NullChecks;

public final class ProviderProAnalogWidget2 extends AppWidgetProvider {

    /**
     * Built when the class loads, with 42 as its argument. No other provider in this set passes
     * 42.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(42);

    /**
     * Builds the RemoteViews for widget id i and hands it, with its click intent, to
     * the AppWidgetManager.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int i) {
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        // buildRemoteViews runs once per id and rereads the preference each time. A setting
        // changed partway through one pass could therefore give two ids different layouts.
        appWidgetManager.updateAppWidget(i, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        ClockWidgetSettings.context = context;
        // This is the same file name the other preference-reading providers open, so each design's
        // second-hand setting sits in one file under its own key.
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        NullChecks.checkNotNull(sharedPreferences);
        ClockWidgetSettings.editor = sharedPreferences.edit();
        // If PreferenceUtils.getBoolean returns true, the layout with a second hand is used; otherwise the plain one
        // is used.
        RemoteViews remoteViews = PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_2", true) ? new RemoteViews(context.getPackageName(), R.layout.pro_analog_clock_2_with_second) : new RemoteViews(context.getPackageName(), R.layout.pro_analog_clock_2);
        // 4002 is this design's number. It is both the WIDGET_ID extra and the second argument of
        // getBroadcast, so keep the two equal and distinct from 4001 and 4003 to 4007.
        Intent createExtraIntent = WidgetUtils.createExtraIntent(context, OnWidgetClickReceiver.class, "WIDGET_ID", 4002);
        createExtraIntent.putExtra("IS_FREE_WIDGET", false);
        createExtraIntent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", false);
        // Taps are caught only on bg_dialer_img. Android treats PendingIntents with equal request
        // codes and equal Intents, extras aside, as one, which is why each design needs its own
        // code here.
        remoteViews.setOnClickPendingIntent(R.id.bg_dialer_img, PendingIntent.getBroadcast(context, 4002, createExtraIntent, 67108864));
        return remoteViews;
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int i, Bundle bundle) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        // Adds no work of its own beyond the argument checks. The options broadcast is still
        // followed by a full redraw in onReceive.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, i, bundle);
    }

    @Override
    public final void onEnabled(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        super.onEnabled(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Lets the base class dispatch update, enable and option-change broadcasts first. For an
        // update broadcast, onUpdate has therefore run before the loop below redraws every id
        // again.
        super.onReceive(context, intent);

        NullChecks.checkNotNull(context);
        ComponentName componentName = new ComponentName(context, ProviderProAnalogWidget2.class);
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

        // Iterates the ids WidgetUtils.getWidgetIds gives for this class. iArr is only checked,
        // not iterated.
        int[] widgetIds = WidgetUtils.getWidgetIds(context, ProviderProAnalogWidget2.class, appWidgetManager);
        for (int i : widgetIds) {
            updateAppWidget(context, appWidgetManager, i);
        }
    }
}
