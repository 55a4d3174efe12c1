package app.clock.settings;

import android.widget.RadioGroup;

import com.garrino.clock.widgets.android.activity.AnalogCustomizationActivity;
import com.garrino.clock.widgets.android.activity.DigitalCustomizationActivity;
import com.google.android.gms.internal.play_billing.n1_2;

import app.clock.ClockWidgetSettings;
import ui.CustomizationHost;
import kotlin.jvm.internal.Intrinsics;

/**
 * Radio-group listener for the click-method dialog, shared by the analog and digital customization
 * screens.
 */
public final class WidgetMethodRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * 0 means the owner is an AnalogCustomizationActivity; any other value casts the owner to
     * DigitalCustomizationActivity.
     */
    public final int variant;
    /**
     * Typed as CustomizationHost so both activities fit; the cast happens on each event.
     */
    public final CustomizationHost owner;

    public WidgetMethodRadioListener(CustomizationHost customizationHost, int variant) {
        this.variant = variant;
        this.owner = customizationHost;
    }

    /**
     * The selection is matched against the owner's three radio buttons by view id rather than by
     * position in the group.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int variant = this.variant;
        CustomizationHost customizationHost = this.owner;
        // Stores the chosen widget click method (1, 2 or 3) and closes the dialog
        switch (variant) {
            case 0:
                AnalogCustomizationActivity analogActivity = (AnalogCustomizationActivity) customizationHost;
                // The selection is read from the group itself. If the group has no selection it
                // returns -1, which normally matches none of the three buttons.
                int analogSelectedId = radioGroup.getCheckedRadioButtonId();
                Intrinsics.checkNotNull(analogActivity.firstRadioButton);
                // First, second and third buttons store 1, 2 and 3 under the same key for both
                // screens, so analog and digital share one stored method.
                if (analogSelectedId == analogActivity.firstRadioButton.getId()) {
                    Intrinsics.checkNotNull(analogActivity.preferences);
                    n1_2.r(ClockWidgetSettings.editor, Integer.valueOf(1), "on_click_widget_saved_method");
                } else {
                    Intrinsics.checkNotNull(analogActivity.secondRadioButton);
                    if (analogSelectedId == analogActivity.secondRadioButton.getId()) {
                        Intrinsics.checkNotNull(analogActivity.preferences);
                        n1_2.r(ClockWidgetSettings.editor, Integer.valueOf(2), "on_click_widget_saved_method");
                    } else {
                        // Each button reference is null-checked only when the earlier comparisons
                        // failed, so a missing third button goes unnoticed when the first or
                        // second is picked.
                        Intrinsics.checkNotNull(analogActivity.thirdRadioButton);
                        if (analogSelectedId == analogActivity.thirdRadioButton.getId()) {
                            Intrinsics.checkNotNull(analogActivity.preferences);
                            n1_2.r(ClockWidgetSettings.editor, Integer.valueOf(3), "on_click_widget_saved_method");
                        }
                    }
                }
                // The dialog is dismissed even when no button matched and nothing was stored.
                Intrinsics.checkNotNull(analogActivity.methodDialog);
                analogActivity.methodDialog.dismiss();
                return;
            // Mirrors the analog branch but uses the digital activity's settings field and dialog.
            default:
                DigitalCustomizationActivity digitalCustomizationActivity = (DigitalCustomizationActivity) customizationHost;
                int digitalSelectedId = radioGroup.getCheckedRadioButtonId();
                Intrinsics.checkNotNull(digitalCustomizationActivity.firstRadioButton);
                if (digitalSelectedId == digitalCustomizationActivity.firstRadioButton.getId()) {
                    Intrinsics.checkNotNull(digitalCustomizationActivity.settings);
                    n1_2.r(ClockWidgetSettings.editor, Integer.valueOf(1), "on_click_widget_saved_method");
                } else {
                    Intrinsics.checkNotNull(digitalCustomizationActivity.secondRadioButton);
                    if (digitalSelectedId == digitalCustomizationActivity.secondRadioButton.getId()) {
                        Intrinsics.checkNotNull(digitalCustomizationActivity.settings);
                        n1_2.r(ClockWidgetSettings.editor, Integer.valueOf(2), "on_click_widget_saved_method");
                    } else {
                        Intrinsics.checkNotNull(digitalCustomizationActivity.thirdRadioButton);
                        if (digitalSelectedId == digitalCustomizationActivity.thirdRadioButton.getId()) {
                            Intrinsics.checkNotNull(digitalCustomizationActivity.settings);
                            n1_2.r(ClockWidgetSettings.editor, Integer.valueOf(3), "on_click_widget_saved_method");
                        }
                    }
                }
                // As on the analog side, the dialog closes whether or not a value was written.
                Intrinsics.checkNotNull(digitalCustomizationActivity.secondDialog);
                digitalCustomizationActivity.secondDialog.dismiss();
                return;
        }
    }
}
