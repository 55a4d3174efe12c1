/*
 * Listens to a radio group owned by either the analog or the digital customization activity, and
 * the variant says which of the two it is. Each event reads the group's checked id and compares it
 * with the owner's first, second and third radio buttons in that order. It writes the matching
 * position through the shared ClockWidgetSettings editor and then dismisses the owner's dialog.
 */
package app.clock.settings;

import android.widget.RadioGroup;

import com.garrino.clock.widgets.android.activity.AnalogCustomizationActivity;
import com.garrino.clock.widgets.android.activity.DigitalCustomizationActivity;
import app.clock.PreferenceUtils;

import app.clock.ClockWidgetSettings;
import androidx.appcompat.app.AppCompatActivity;
import checks.NullChecks;

public final class WidgetMethodRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * 0 means the owner is an AnalogCustomizationActivity; any other value casts it to
     * DigitalCustomizationActivity.
     */
    public final int variant;
    /**
     * Typed as AppCompatActivity so both activities fit; the cast happens on each event.
     */
    public final AppCompatActivity owner;

    public WidgetMethodRadioListener(AppCompatActivity customizationHost, int variant) {
        this.variant = variant;
        this.owner = customizationHost;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int variant = this.variant;
        AppCompatActivity customizationHost = this.owner;
        // Stores the chosen widget click method (1, 2 or 3) and closes the dialog
        switch (variant) {
            case 0:
                AnalogCustomizationActivity analogActivity = (AnalogCustomizationActivity) customizationHost;
                // The id is read back from the group instead of using checkedId. If it matches
                // none of the three buttons, for example -1 after the group is cleared, nothing is
                // stored but the dialog is still dismissed.
                int analogSelectedId = radioGroup.getCheckedRadioButtonId();
                NullChecks.checkNotNull(analogActivity.firstRadioButton);
                if (analogSelectedId == analogActivity.firstRadioButton.getId()) {
                    NullChecks.checkNotNull(analogActivity.preferences);
                    PreferenceUtils.putInt(ClockWidgetSettings.editor, 1, "on_click_widget_saved_method");
                } else {
                    NullChecks.checkNotNull(analogActivity.secondRadioButton);
                    if (analogSelectedId == analogActivity.secondRadioButton.getId()) {
                        NullChecks.checkNotNull(analogActivity.preferences);
                        PreferenceUtils.putInt(ClockWidgetSettings.editor, 2, "on_click_widget_saved_method");
                    } else {
                        NullChecks.checkNotNull(analogActivity.thirdRadioButton);
                        if (analogSelectedId == analogActivity.thirdRadioButton.getId()) {
                            NullChecks.checkNotNull(analogActivity.preferences);
                            PreferenceUtils.putInt(ClockWidgetSettings.editor, 3, "on_click_widget_saved_method");
                        }
                    }
                }
                // Dismissal runs on every event whether or not a button matched, so a single
                // selection closes the dialog.
                NullChecks.checkNotNull(analogActivity.methodDialog);
                analogActivity.methodDialog.dismiss();
                return;
            default:
                // The digital screen does the same comparisons but keeps its preferences in
                // settings and its dialog in secondDialog. Both screens write the same key, so the
                // last choice made on either screen is the one stored.
                DigitalCustomizationActivity digitalCustomizationActivity = (DigitalCustomizationActivity) customizationHost;
                int digitalSelectedId = radioGroup.getCheckedRadioButtonId();
                NullChecks.checkNotNull(digitalCustomizationActivity.firstRadioButton);
                if (digitalSelectedId == digitalCustomizationActivity.firstRadioButton.getId()) {
                    NullChecks.checkNotNull(digitalCustomizationActivity.settings);
                    PreferenceUtils.putInt(ClockWidgetSettings.editor, 1, "on_click_widget_saved_method");
                } else {
                    NullChecks.checkNotNull(digitalCustomizationActivity.secondRadioButton);
                    if (digitalSelectedId == digitalCustomizationActivity.secondRadioButton.getId()) {
                        NullChecks.checkNotNull(digitalCustomizationActivity.settings);
                        PreferenceUtils.putInt(ClockWidgetSettings.editor, 2, "on_click_widget_saved_method");
                    } else {
                        NullChecks.checkNotNull(digitalCustomizationActivity.thirdRadioButton);
                        if (digitalSelectedId == digitalCustomizationActivity.thirdRadioButton.getId()) {
                            NullChecks.checkNotNull(digitalCustomizationActivity.settings);
                            PreferenceUtils.putInt(ClockWidgetSettings.editor, 3, "on_click_widget_saved_method");
                        }
                    }
                }
                NullChecks.checkNotNull(digitalCustomizationActivity.secondDialog);
                digitalCustomizationActivity.secondDialog.dismiss();
                return;
        }
    }
}
