/*
 * Keeps the third pro analog clock design drawn on every placed copy. onUpdate and any broadcast
 * reaching onReceive collect this provider's ids and pass each to updateAppWidget, which pushes a
 * tree newly built by buildRemoteViews. Each build reads
 * SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_3 to pick the layout with or without a second hand. It
 * attaches a tap broadcast to OnWidgetClickReceiver tagged 4003, and it reassigns the
 * ClockWidgetSettings static fields.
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

public final class ProviderProAnalogWidget3 extends AppWidgetProvider {

    /**
     * Constructed at class load with 12, a value distinct from the numbers the other six providers
     * pass.
     */
    public static final ProviderCompanion Companion = new ProviderCompanion(12);

    /**
     * Builds the RemoteViews for widget id i and hands it, with its click intent, to
     * the AppWidgetManager.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int i) {
        NullChecks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        // Nothing in the built views depends on i, so all copies of this design look alike and
        // share one click intent.
        appWidgetManager.updateAppWidget(i, buildRemoteViews(context));
    }

    /** Builds this widget's RemoteViews, click intent included; also the preview its companion hands out. */
    public static RemoteViews buildRemoteViews(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        // Assigns static fields shared with providers 1, 2 and 6. Each build replaces whatever was
        // there before.
        ClockWidgetSettings.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ClockWidgetPreference", 0);
        ClockWidgetSettings.preferences = sharedPreferences;
        NullChecks.checkNotNull(sharedPreferences);
        ClockWidgetSettings.editor = sharedPreferences.edit();
        // A true result from PreferenceUtils.getBoolean picks the layout with a second hand, and false picks the plain
        // one.
        RemoteViews remoteViews = PreferenceUtils.getBoolean(ClockWidgetSettings.preferences, "SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_3", true) ? new RemoteViews(context.getPackageName(), R.layout.pro_analog_clock_3_with_second) : new RemoteViews(context.getPackageName(), R.layout.pro_analog_clock_3);
        // 4003 identifies this design. It is both the WIDGET_ID extra and the second argument of
        // getBroadcast, so change both together. The other providers use 4001, 4002 and 4004
        // to 4007.
        Intent createExtraIntent = WidgetUtils.createExtraIntent(context, OnWidgetClickReceiver.class, "WIDGET_ID", 4003);
        createExtraIntent.putExtra("IS_FREE_WIDGET", false);
        createExtraIntent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", false);
        // Without its own request code, the system could hand back an existing PendingIntent from
        // another design, since extras are not part of the match. A tap would then report the
        // wrong WIDGET_ID.
        remoteViews.setOnClickPendingIntent(R.id.bg_dialer_img, PendingIntent.getBroadcast(context, 4003, createExtraIntent, 67108864));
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
        // Adds nothing past the argument check. The enable broadcast still leads to a redraw
        // through the loop in onReceive.
        NullChecks.checkNotNullParameter(context, "context");
        super.onEnabled(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base class first routes standard widget actions to onUpdate and the other callbacks.
        // Afterwards every copy is rebuilt, no matter which action arrived.
        super.onReceive(context, intent);

        NullChecks.checkNotNull(context);
        ComponentName componentName = new ComponentName(context, ProviderProAnalogWidget3.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        // getAppWidgetIds gives an empty array when no copy is placed, so the loop then does
        // nothing.
        NullChecks.checkNotNull(appWidgetIds);
        for (int i : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, i);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetManager, "appWidgetManager", iArr, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, iArr);

        // Uses the ids WidgetUtils.getWidgetIds reports for this class instead of iArr, which only
        // goes through the checks above.
        int[] widgetIds = WidgetUtils.getWidgetIds(context, ProviderProAnalogWidget3.class, appWidgetManager);
        for (int i : widgetIds) {
            updateAppWidget(context, appWidgetManager, i);
        }
    }
}
