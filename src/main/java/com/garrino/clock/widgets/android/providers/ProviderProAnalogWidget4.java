package com.garrino.clock.widgets.android.providers;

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
import com.google.android.gms.internal.ads.ln1;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderProAnalogWidget4 extends AppWidgetProvider {

    public static final ln1 Companion = new ln1(13, 0);

    /**
     * Unlike designs 1 to 3 and 6, this design reads no preferences and leaves the
     * ClockWidgetSettings statics untouched. It always uses pro_analog_clock_4.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.pro_analog_clock_4);
        // 4004 is both the WIDGET_ID extra and the second argument of setClickAndUpdate, so change
        // both together. The other designs use 4001 to 4003 and 4005 to 4007.
        Intent createExtraIntent = WidgetUtils.createExtraIntent(context, OnWidgetClickReceiver.class, "WIDGET_ID", 4004);
        // Both flags are false for every pro analog provider.
        createExtraIntent.putExtra("IS_FREE_WIDGET", false);
        createExtraIntent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", false);
        WidgetUtils.setClickAndUpdate(context, 4004, createExtraIntent, 67108864, remoteViews, R.id.bg_dialer_img, appWidgetManager, i, remoteViews);
    }

    /**
     * A resize does not redraw.
     */
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int i, Bundle bundle) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, i, bundle);
    }

    @Override
    public final void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onEnabled(context);
    }

    /**
     * After super's dispatch, every broadcast, of any action, redraws all placed instances. No
     * placed instances means no work.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        Intrinsics.checkNotNull(context);
        ComponentName componentName = new ComponentName(context, ProviderProAnalogWidget4.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        Intrinsics.checkNotNull(appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * iArr is only null-checked and handed to super. The redraw uses the ids from getWidgetIds,
     * not iArr.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        WidgetUtils.requireNonNullArgs(context, "context", appWidgetManager, "appWidgetManager", iArr, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, iArr);

        int[] widgetIds = WidgetUtils.getWidgetIds(context, ProviderProAnalogWidget4.class, appWidgetManager);
        for (int i : widgetIds) {
            updateAppWidget(context, appWidgetManager, i);
        }
    }
}
