/*
 * Renders the pro analog clock 9 widget and makes its dial clickable. A stored per-widget
 * preference chooses between a layout with a second hand and one without. buildRemoteViews first
 * points the shared static fields of ClockWidgetSettings at the ClockWidgetPreference store, then
 * reads the second-hand key, picks the layout and attaches a broadcast to OnWidgetClickReceiver.
 * updateWidget pushes the result to one id, and onReceive and onUpdate call it for every placed
 * instance, so all instances show the same layout.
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
import providerobjects.ProviderCompanion;
import app.clock.PreferenceUtils;

import app.clock.ClockWidgetSettings;

import app.clock.settings.WidgetUtils;

import checks.NullChecks;

public final class ProviderProAnalogWidget9 extends AppWidgetProvider {
    /**
     * Created once at class load with this provider's own ProviderCompanion number.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(15);

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        NullChecks.checkParameter(appWidgetManager, "appWidgetManager");
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        NullChecks.checkParameter(context, "context");
        // These ClockWidgetSettings fields are static and shared with the other providers, so each
        // build overwrites whatever the last build of any provider stored there.
        ClockWidgetSettings.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        NullChecks.checkNotNull(sharedPreferences);
        ClockWidgetSettings.editor = sharedPreferences.edit();
        // The preferences field is read straight away, so it must be assigned above. The
        // with-second layout is used when PreferenceUtils.getBoolean returns true for this key.
        RemoteViews remoteViews = PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_9", true) ? new RemoteViews(context.getPackageName(), R.layout.pro_analog_clock_9_with_second) : new RemoteViews(context.getPackageName(), R.layout.pro_analog_clock_9);
        // 4009 is given with the WIDGET_ID key and again to getBroadcast, so keep the two
        // equal.
        Intent createExtraIntent = WidgetUtils.createExtraIntent(context, OnWidgetClickReceiver.class, "WIDGET_ID", 4009);
        // The widget is marked as not free, and the digital-or-analog key is false here, where the
        // digital providers set it to true.
        createExtraIntent.putExtra("IS_FREE_WIDGET", false);
        createExtraIntent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", false);
        // Both candidate layouts must contain bg_dialer_img, since the click target is set on that
        // id whichever layout was picked. The request code keeps this PendingIntent apart from
        // other widgets' ones, because matching ignores extras.
        remoteViews.setOnClickPendingIntent(R.id.bg_dialer_img, PendingIntent.getBroadcast(context, 4009, createExtraIntent, 67108864));
        return remoteViews;
    }

    /**
     * Option changes such as a resize only validate and delegate. Neither layout is rebuilt here,
     * so a changed second-hand setting shows only when the views are next built.
     */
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
        // Any broadcast reaching this provider rebuilds all its instances after super's dispatch.
        // For update broadcasts that dispatch has already run onUpdate, so those instances are
        // rebuilt twice.
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        ComponentName componentName = new ComponentName(context, ProviderProAnalogWidget9.class);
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

        // Refreshes every id that WidgetUtils.getWidgetIds returns for this class, rather than
        // only the appWidgetIds passed in.
        for (int widgetId : WidgetUtils.getWidgetIds(context, ProviderProAnalogWidget9.class, appWidgetManager)) {
            updateWidget(context, appWidgetManager, widgetId);
        }
    }
}
