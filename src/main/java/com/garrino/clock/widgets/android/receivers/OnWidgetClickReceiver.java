/*
 * Handles a tap on a clock widget by reading the saved click action, then either opening
 * MainActivity with the widget's identity extras or showing the system alarm list. Settings are
 * initialized from the receiving context before each read of that action.
 */
package com.garrino.clock.widgets.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.clock.ClockWidgetSettings;

import com.garrino.clock.widgets.android.activity.MainActivity;

import app.clock.settings.WidgetUtils;

import checks.NullChecks;

public final class OnWidgetClickReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        NullChecks.checkNotNull(intent);

        int widgetId;
        boolean isFreeWidget;
        boolean booleanExtra;
        // Missing extras fall back to 1001 and to true for both flags.
        int intExtra = intent.getIntExtra("WIDGET_ID", 1001);
        widgetId = intExtra;
        isFreeWidget = intent.getBooleanExtra("IS_FREE_WIDGET", true);
        booleanExtra = intent.getBooleanExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", true);
        ClockWidgetSettings settings = ClockWidgetSettings.INSTANCE;
        NullChecks.checkNotNull(context);
        settings.initialize(context);
        // Saved click action: 1 does nothing, 2 opens the app, 3 shows the alarms
        if (ClockWidgetSettings.getOnClickWidgetSavedMethod() != 1) {
            settings.initialize(context);
            if (ClockWidgetSettings.getOnClickWidgetSavedMethod() == 2) {
                Intent createExtraIntent = WidgetUtils.createExtraIntent(context, MainActivity.class, "WIDGET_ID", widgetId);
                createExtraIntent.putExtra("IS_FREE_WIDGET", isFreeWidget);
                createExtraIntent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", booleanExtra);
                // MainActivity receives the widget's id and both flags, plus on_click_widget set
                // to true.
                createExtraIntent.putExtra("on_click_widget", true);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed because a receiver's context
                // is not an activity.
                createExtraIntent.setFlags(268435456);
                context.startActivity(createExtraIntent);
            } else {
                settings.initialize(context);
                if (ClockWidgetSettings.getOnClickWidgetSavedMethod() == 3) {
                    Intent flags = new Intent("android.intent.action.SHOW_ALARMS").setFlags(268435456);
                    context.startActivity(flags);
                }
            }
        }
    }
}
