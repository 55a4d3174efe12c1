/*
 * Runs free analog clock widget 8, whose face either includes or omits a second hand, depending on
 * the SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_8 flag in the ClockWidgetPreference store. Every
 * build places the context, that store and a new editor in static fields of ClockWidgetSettings,
 * the same fields that providers 3 and 4 write. The tap on bg_dialer_img fires an immutable
 * broadcast to OnWidgetClickReceiver with WIDGET_ID 3008. onUpdate and onReceive redraw all placed
 * instances through updateWidget.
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

public final class ProviderFreeAnalogWidget8
    extends AppWidgetProvider
{

    /**
     * Created at class load with the argument 1, a value that differs from the other companions
     * here.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(1);

    public static void updateWidget(Context context, AppWidgetManager appWidgetmanager, int appWidgetId)
    {
        // The context check happens inside buildRemoteViews.
        NullChecks.checkParameterNotNull(appWidgetmanager, "appWidgetManager");
        appWidgetmanager.updateAppWidget(appWidgetId, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context)
    {
        NullChecks.checkParameterNotNull(context, "context");
        // The fields are static and shared, so after this call they hold widget 8's context, store
        // and editor until another build replaces them.
        ClockWidgetSettings.context = context;
        // Mode 0 is Context.MODE_PRIVATE; widgets 3 and 4 open the same named store.
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        NullChecks.checkNotNull(sharedPreferences);
        ClockWidgetSettings.editor = sharedPreferences.edit();
        RemoteViews remoteviews;
        // The flag defaults to true, so the second hand is shown until it is explicitly turned
        // off.
        if (PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_8", true))
        {
            remoteviews = new RemoteViews(context.getPackageName(), R.layout.free_analog_widget_8_with_second);
        } else
        {
            remoteviews = new RemoteViews(context.getPackageName(), R.layout.free_analog_widget_8);
        }
        // 3008 is passed here and to getBroadcast below; keep both in step.
        Intent intent = WidgetUtils.createExtraIntent(context, OnWidgetClickReceiver.class, "WIDGET_ID", 3008);
        intent.putExtra("IS_FREE_WIDGET", true);
        intent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", false);
        // 0x4000000 is FLAG_IMMUTABLE. PendingIntent matching ignores extras, so request code 3008
        // is what keeps a tap here from delivering another widget's WIDGET_ID.
        remoteviews.setOnClickPendingIntent(R.id.bg_dialer_img, PendingIntent.getBroadcast(context, 3008, intent, 0x4000000));
        return remoteviews;
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appwidgetmanager, int appWidgetId, Bundle bundle)
    {
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(appwidgetmanager, "appWidgetManager");
        // The base method is empty, so resizing does not rebuild the view.
        super.onAppWidgetOptionsChanged(context, appwidgetmanager, appWidgetId, bundle);
    }

    @Override
    public final void onEnabled(Context context)
    {
        NullChecks.checkParameterNotNull(context, "context");
        // Apart from the context check, nothing runs, because the base method is empty.
        super.onEnabled(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Standard widget actions pass through the base class first. This method then redraws
        // every instance after any broadcast, update included.
        super.onReceive(context, intent);
        NullChecks.checkNotNull(context);
        ComponentName componentname = new ComponentName(context, ProviderFreeAnalogWidget8.class);
        AppWidgetManager appwidgetmanager = AppWidgetManager.getInstance(context);
        // When no instance is placed, this comes back empty and nothing is drawn.
        int[] appWidgetIds = appwidgetmanager.getAppWidgetIds(componentname);
        NullChecks.checkNotNull(appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appwidgetmanager, appWidgetId);
        }

    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetmanager, int appWidgetIds[])
    {
        // All three arguments are checked, each given with its name.
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetmanager, "appWidgetManager", appWidgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetmanager, appWidgetIds);
        // The passed ids are replaced by those WidgetUtils.getWidgetIds reports for this class, so
        // the redraw is not limited to the requested instances.
        appWidgetIds = WidgetUtils.getWidgetIds(context, ProviderFreeAnalogWidget8.class, appWidgetmanager);
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetmanager, appWidgetId);
        }

    }

}
