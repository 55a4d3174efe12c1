/*
 * Handles a checked-state change for the analog widget customization screen and does one of
 * several jobs, picked by the variant given at construction. Variant 0 turns the wallpaper preview
 * on or off and asks for storage read permission first when it is missing. Variant 1 stores the
 * second-hand visibility under a per-widget key, updates the activity's flag, re-inflates the
 * preview and broadcasts an update to the matching widget provider. Any other variant treats the
 * target as a Chip and does nothing. The listener keeps no state of its own beyond the two final
 * fields set in the constructor.
 */
package app.clock.settings;

import android.app.WallpaperManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.garrino.clock.widgets.android.activity.AnalogCustomizationActivity;
import com.garrino.clock.widgets.android.free.R;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget1;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget10;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget11;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget12;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget13;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget14;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget15;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget2;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget3;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget4;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget5;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget6;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget7;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget8;
import com.garrino.clock.widgets.android.providers.ProviderFreeAnalogWidget9;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget1;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget2;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget3;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget4;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget5;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget6;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget7;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget8;
import com.garrino.clock.widgets.android.providers.ProviderProAnalogWidget9;
import androidx.core.content.ContextCompat;
import app.clock.PreferenceUtils;
import com.google.android.material.chip.Chip;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import app.clock.ClockWidgetSettings;
import kotlin.jvm.internal.Intrinsics;
import checks.NullChecks;

/**
 * The variant and the target's runtime type must agree. Cases 0 and 1 cast the target to
 * AnalogCustomizationActivity and the default case casts it to Chip, so a mismatched pair throws
 * ClassCastException on the first toggle.
 */
public final class AnalogCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Chooses the branch in onCheckedChanged: 0 for the wallpaper toggle, 1 for the second-hand
     * toggle and anything else for the Chip case.
     */
    public final int variant;
    /**
     * Typed as KeyEvent.Callback, which both Activity and View implement, so an activity or a Chip
     * can be stored here; the cast to the concrete type happens on each event.
     */
    public final KeyEvent.Callback target;

    /**
     * Only stores its arguments and validates nothing, so a wrong pairing first shows up in
     * onCheckedChanged.
     */
    public AnalogCheckedListener(KeyEvent.Callback callback, int variant) {
        this.variant = variant;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int variant = this.variant;
        KeyEvent.Callback callback = this.target;
        // variant selects which owner registered this listener
        switch (variant) {
            case 0:
                // Wallpaper toggle: checking it shows the current system wallpaper in the preview,
                // and unchecking it clears the preview to a dark gray background. The setting is
                // saved on both paths, except when the permission is still missing.
                AnalogCustomizationActivity analogActivity = (AnalogCustomizationActivity) callback;
                if (isChecked) {
                    // Kotlin's Intrinsics.checkNotNull throws NullPointerException on a null
                    // reference, so a null activityInstance fails here rather than inside
                    // ContextCompat.
                    Intrinsics.checkNotNull(analogActivity.activityInstance);
                    // checkSelfPermission returns 0 (PackageManager.PERMISSION_GRANTED) when
                    // reading external storage is already allowed. Any other result starts a
                    // permission request and returns without touching the preview or the saved
                    // setting, so the button stays checked while the stored value keeps its old
                    // state.
                    if (ContextCompat.checkSelfPermission(analogActivity.activityInstance, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                        Intrinsics.checkNotNull(analogActivity.activityInstance);
                        // The request code 1234 is handed back unchanged to the activity's
                        // permission result callback, which is where the user's answer arrives.
                        ActivityCompat.requestPermissions(analogActivity.activityInstance, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1234);
                        return;
                    }
                    Intrinsics.checkNotNull(analogActivity.wallpaperPreview);
                    // WallpaperManager.getDrawable returns the current system wallpaper image, and
                    // reading it is what the storage permission check above is for.
                    analogActivity.wallpaperPreview.setImageDrawable(WallpaperManager.getInstance(analogActivity.activityInstance).getDrawable());
                    NullChecks.checkNotNull(analogActivity.preferences);
                    // isChecked is true on this path, so this records that the wallpaper should be
                    // shown.
                    ClockWidgetSettings.setShouldWallpaperShow(isChecked);
                    return;
                }
                NullChecks.checkNotNull(analogActivity.preferences);
                // Unchecked path: the setting is saved as false first, then the preview image is
                // removed and replaced with a solid colorExtraDarkGray background.
                ClockWidgetSettings.setShouldWallpaperShow(isChecked);
                analogActivity.wallpaperPreview.setImageDrawable(null);
                Intrinsics.checkNotNull(analogActivity.wallpaperPreview);
                // Passing a null theme to ResourcesCompat.getColor resolves the color resource
                // without any theme attributes.
                analogActivity.wallpaperPreview.setBackgroundColor(ResourcesCompat.getColor(analogActivity.getResources(), R.color.colorExtraDarkGray, null));
                return;
            case 1:
                // Second-hand toggle: the activity edits either a free widget (ids 3001 to 3015)
                // or a pro widget (ids 4001 to 4009), and that id picks both the preference key
                // and the provider to refresh.
                AnalogCustomizationActivity analogCustomizationActivity = (AnalogCustomizationActivity) callback;
                if (!analogCustomizationActivity.isFreeWidget) {
                    // Each pro id maps to the key with the same trailing number. For example,
                    // proWidgetId 4003 writes isChecked under
                    // SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_3, and an id outside 4001 to 4009
                    // matches no case, so nothing is written.
                    switch (analogCustomizationActivity.proWidgetId) {
                        case 4001:
                            NullChecks.checkNotNull(analogCustomizationActivity.preferences);
                            // PreferenceUtils.putBoolean takes the editor first, then the value,
                            // then the key, and every case below uses the same argument order.
                            PreferenceUtils.putBoolean(ClockWidgetSettings.editor, isChecked, "SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_1");
                            break;
                        case 4002:
                            NullChecks.checkNotNull(analogCustomizationActivity.preferences);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.editor, isChecked, "SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_2");
                            break;
                        case 4003:
                            NullChecks.checkNotNull(analogCustomizationActivity.preferences);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.editor, isChecked, "SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_3");
                            break;
                        case 4004:
                            NullChecks.checkNotNull(analogCustomizationActivity.preferences);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.editor, isChecked, "SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_4");
                            break;
                        case 4005:
                            NullChecks.checkNotNull(analogCustomizationActivity.preferences);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.editor, isChecked, "SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_5");
                            break;
                        case 4006:
                            NullChecks.checkNotNull(analogCustomizationActivity.preferences);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.editor, isChecked, "SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_6");
                            break;
                        case 4007:
                            NullChecks.checkNotNull(analogCustomizationActivity.preferences);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.editor, isChecked, "SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_7");
                            break;
                        case 4008:
                            NullChecks.checkNotNull(analogCustomizationActivity.preferences);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.editor, isChecked, "SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_8");
                            break;
                        case 4009:
                            NullChecks.checkNotNull(analogCustomizationActivity.preferences);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.editor, isChecked, "SECOND_HAND_VISIBILITY_PAID_ANALOG_CLOCK_9");
                            break;
                    }
                } else {
                    // Free ids map the same way over a longer range. For example, freeWidgetId
                    // 3012 writes to SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_12, and ids past
                    // 3015 write nothing.
                    switch (analogCustomizationActivity.freeWidgetId) {
                        case 3001:
                            NullChecks.checkNotNull(analogCustomizationActivity.preferences);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.editor, isChecked, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_1");
                            break;
                        case 3002:
                            NullChecks.checkNotNull(analogCustomizationActivity.preferences);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.editor, isChecked, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_2");
                            break;
                        case 3003:
                            NullChecks.checkNotNull(analogCustomizationActivity.preferences);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.editor, isChecked, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_3");
                            break;
                        case 3004:
                            NullChecks.checkNotNull(analogCustomizationActivity.preferences);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.editor, isChecked, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_4");
                            break;
                        case 3005:
                            NullChecks.checkNotNull(analogCustomizationActivity.preferences);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.editor, isChecked, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_5");
                            break;
                        case 3006:
                            NullChecks.checkNotNull(analogCustomizationActivity.preferences);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.editor, isChecked, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_6");
                            break;
                        case 3007:
                            NullChecks.checkNotNull(analogCustomizationActivity.preferences);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.editor, isChecked, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_7");
                            break;
                        case 3008:
                            NullChecks.checkNotNull(analogCustomizationActivity.preferences);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.editor, isChecked, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_8");
                            break;
                        case 3009:
                            NullChecks.checkNotNull(analogCustomizationActivity.preferences);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.editor, isChecked, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_9");
                            break;
                        case 3010:
                            NullChecks.checkNotNull(analogCustomizationActivity.preferences);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.editor, isChecked, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_10");
                            break;
                        case 3011:
                            NullChecks.checkNotNull(analogCustomizationActivity.preferences);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.editor, isChecked, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_11");
                            break;
                        case 3012:
                            NullChecks.checkNotNull(analogCustomizationActivity.preferences);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.editor, isChecked, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_12");
                            break;
                        case 3013:
                            NullChecks.checkNotNull(analogCustomizationActivity.preferences);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.editor, isChecked, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_13");
                            break;
                        case 3014:
                            NullChecks.checkNotNull(analogCustomizationActivity.preferences);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.editor, isChecked, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_14");
                            break;
                        case 3015:
                            NullChecks.checkNotNull(analogCustomizationActivity.preferences);
                            PreferenceUtils.putBoolean(ClockWidgetSettings.editor, isChecked, "SECOND_HAND_VISIBILITY_FREE_ANALOG_CLOCK_15");
                            break;
                    }
                }
                // This step and the next run for every id, matched or not, so the preview follows
                // the toggle even when no key was written. The flag is assigned before
                // inflateWidgetLayout is called, so anything that method reads from it already
                // sees the new value.
                analogCustomizationActivity.secondHandVisible = isChecked;
                analogCustomizationActivity.inflateWidgetLayout();
                // After the preview, an APPWIDGET_UPDATE intent goes to the one provider class
                // that matches the id; for example, proWidgetId 4005 targets
                // ProviderProAnalogWidget5. The intent carries only the action and the component,
                // with no widget id extras.
                if (!analogCustomizationActivity.isFreeWidget) {
                    switch (analogCustomizationActivity.proWidgetId) {
                        case 4001:
                            // The Intent(action, uri, context, class) constructor makes the intent
                            // explicit, so only the named provider class receives the broadcast.
                            analogCustomizationActivity.sendBroadcast(new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, analogCustomizationActivity, ProviderProAnalogWidget1.class));
                            return;
                        case 4002:
                            analogCustomizationActivity.sendBroadcast(new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, analogCustomizationActivity, ProviderProAnalogWidget2.class));
                            return;
                        case 4003:
                            analogCustomizationActivity.sendBroadcast(new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, analogCustomizationActivity, ProviderProAnalogWidget3.class));
                            return;
                        case 4004:
                            analogCustomizationActivity.sendBroadcast(new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, analogCustomizationActivity, ProviderProAnalogWidget4.class));
                            return;
                        case 4005:
                            analogCustomizationActivity.sendBroadcast(new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, analogCustomizationActivity, ProviderProAnalogWidget5.class));
                            return;
                        case 4006:
                            analogCustomizationActivity.sendBroadcast(new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, analogCustomizationActivity, ProviderProAnalogWidget6.class));
                            return;
                        case 4007:
                            analogCustomizationActivity.sendBroadcast(new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, analogCustomizationActivity, ProviderProAnalogWidget7.class));
                            return;
                        case 4008:
                            analogCustomizationActivity.sendBroadcast(new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, analogCustomizationActivity, ProviderProAnalogWidget8.class));
                            return;
                        case 4009:
                            analogCustomizationActivity.sendBroadcast(new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, analogCustomizationActivity, ProviderProAnalogWidget9.class));
                            return;
                        // A pro id outside 4001 to 4009 sends no broadcast.
                        default:
                            return;
                    }
                }
                // Reached only for free widgets, because every case of the pro switch above,
                // including default, returns.
                switch (analogCustomizationActivity.freeWidgetId) {
                    case 3001:
                        analogCustomizationActivity.sendBroadcast(new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, analogCustomizationActivity, ProviderFreeAnalogWidget1.class));
                        return;
                    case 3002:
                        analogCustomizationActivity.sendBroadcast(new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, analogCustomizationActivity, ProviderFreeAnalogWidget2.class));
                        return;
                    case 3003:
                        analogCustomizationActivity.sendBroadcast(new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, analogCustomizationActivity, ProviderFreeAnalogWidget3.class));
                        return;
                    case 3004:
                        analogCustomizationActivity.sendBroadcast(new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, analogCustomizationActivity, ProviderFreeAnalogWidget4.class));
                        return;
                    case 3005:
                        analogCustomizationActivity.sendBroadcast(new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, analogCustomizationActivity, ProviderFreeAnalogWidget5.class));
                        return;
                    case 3006:
                        analogCustomizationActivity.sendBroadcast(new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, analogCustomizationActivity, ProviderFreeAnalogWidget6.class));
                        return;
                    case 3007:
                        analogCustomizationActivity.sendBroadcast(new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, analogCustomizationActivity, ProviderFreeAnalogWidget7.class));
                        return;
                    case 3008:
                        analogCustomizationActivity.sendBroadcast(new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, analogCustomizationActivity, ProviderFreeAnalogWidget8.class));
                        return;
                    case 3009:
                        analogCustomizationActivity.sendBroadcast(new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, analogCustomizationActivity, ProviderFreeAnalogWidget9.class));
                        return;
                    case 3010:
                        analogCustomizationActivity.sendBroadcast(new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, analogCustomizationActivity, ProviderFreeAnalogWidget10.class));
                        return;
                    case 3011:
                        analogCustomizationActivity.sendBroadcast(new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, analogCustomizationActivity, ProviderFreeAnalogWidget11.class));
                        return;
                    case 3012:
                        analogCustomizationActivity.sendBroadcast(new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, analogCustomizationActivity, ProviderFreeAnalogWidget12.class));
                        return;
                    case 3013:
                        analogCustomizationActivity.sendBroadcast(new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, analogCustomizationActivity, ProviderFreeAnalogWidget13.class));
                        return;
                    case 3014:
                        analogCustomizationActivity.sendBroadcast(new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, analogCustomizationActivity, ProviderFreeAnalogWidget14.class));
                        return;
                    case 3015:
                        analogCustomizationActivity.sendBroadcast(new Intent("android.appwidget.action.APPWIDGET_UPDATE", null, analogCustomizationActivity, ProviderFreeAnalogWidget15.class));
                        return;
                    // A free id outside 3001 to 3015 ends without a broadcast.
                    default:
                        return;
                }
            default:
                // Every variant other than 0 and 1 lands here, and the cast still runs, so the
                // target must be a Chip even though the value is not used afterwards.
                Chip chip = (Chip) callback;
                // The served Chip (material 1.0.0) keeps its internal listener private and calls it
                // from its own setChecked, so there is nothing left to forward here.
                return;
        }
    }
}
