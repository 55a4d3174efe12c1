/*
 * Reacts to the full-screen ad's lifecycle for MainActivity. When the ad appears, it sets
 * isFlagSet and drops adHelper. When the ad is dismissed or fails to show, it drops adHelper and
 * opens the customization screen for the selected widget. The selected widget is the widgetList
 * entry at activity.boxedValue, which must be set before the ad shows, and its isDigital flag
 * picks the digital or analog screen. Both screens get the same three extras and report back under
 * activity.requestCode.
 */
package app.clock.settings;

import android.content.Intent;

import com.garrino.clock.widgets.android.activity.AnalogCustomizationActivity;
import com.garrino.clock.widgets.android.activity.DigitalCustomizationActivity;
import com.garrino.clock.widgets.android.activity.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import checks.NullChecks;
import model.WidgetInfo;

/**
 * FullScreenContentCallback attached to the ad loaded before launching a customization activity
 * (digital or analog, based on the selected widget type).
 * Forwards lifecycle events to update state and navigate to the appropriate customization screen.
 */
public final class AdCustomizationCallback extends FullScreenContentCallback {
    public final MainActivity activity;

    public AdCustomizationCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        MainActivity activity = this.activity;
        // Only the showing path sets isFlagSet; the dismiss and failure paths leave it unchanged.
        activity.isFlagSet = true;
        activity.adHelper = null;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        MainActivity activity = this.activity;
        // Every path of this callback clears adHelper, so MainActivity holds no ad once its
        // full-screen content has ended or failed.
        activity.adHelper = null;
        // Each checkNotNull throws before the lookup if boxedValue is null, and the entry is
        // looked up again for every extra.
        NullChecks.checkNotNull(activity.boxedValue);
        // A digital widget opens DigitalCustomizationActivity and any other widget opens the
        // analog screen; both branches add identical extras.
        if (((WidgetInfo) activity.widgetList.get(activity.boxedValue)).isDigital) {
            Intent intent = new Intent(activity, DigitalCustomizationActivity.class);
            NullChecks.checkNotNull(activity.boxedValue);
            intent.putExtra("WIDGET_ID", ((WidgetInfo) activity.widgetList.get(activity.boxedValue)).widgetId);
            NullChecks.checkNotNull(activity.boxedValue);
            intent.putExtra("IS_FREE_WIDGET", ((WidgetInfo) activity.widgetList.get(activity.boxedValue)).isFree);
            NullChecks.checkNotNull(activity.boxedValue);
            intent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", ((WidgetInfo) activity.widgetList.get(activity.boxedValue)).isDigital);
            activity.startActivityForResult(intent, activity.requestCode);
        } else {
            Intent intent = new Intent(activity, AnalogCustomizationActivity.class);
            NullChecks.checkNotNull(activity.boxedValue);
            intent.putExtra("WIDGET_ID", ((WidgetInfo) activity.widgetList.get(activity.boxedValue)).widgetId);
            NullChecks.checkNotNull(activity.boxedValue);
            intent.putExtra("IS_FREE_WIDGET", ((WidgetInfo) activity.widgetList.get(activity.boxedValue)).isFree);
            NullChecks.checkNotNull(activity.boxedValue);
            intent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", ((WidgetInfo) activity.widgetList.get(activity.boxedValue)).isDigital);
            activity.startActivityForResult(intent, activity.requestCode);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        MainActivity activity = this.activity;
        activity.adHelper = null;
        NullChecks.checkNotNull(activity.boxedValue);
        // A failed show still opens the customization screen, with the same intent the dismiss
        // path builds.
        Intent intent = ((WidgetInfo) activity.widgetList.get(activity.boxedValue)).isDigital
                ? new Intent(activity, DigitalCustomizationActivity.class)
                : new Intent(activity, AnalogCustomizationActivity.class);
        NullChecks.checkNotNull(activity.boxedValue);
        intent.putExtra("WIDGET_ID", ((WidgetInfo) activity.widgetList.get(activity.boxedValue)).widgetId);
        NullChecks.checkNotNull(activity.boxedValue);
        intent.putExtra("IS_FREE_WIDGET", ((WidgetInfo) activity.widgetList.get(activity.boxedValue)).isFree);
        NullChecks.checkNotNull(activity.boxedValue);
        intent.putExtra("WIDGET_TYPE_DIGITAL_OR_ANALOG", ((WidgetInfo) activity.widgetList.get(activity.boxedValue)).isDigital);
        activity.startActivityForResult(intent, activity.requestCode);
    }
}
