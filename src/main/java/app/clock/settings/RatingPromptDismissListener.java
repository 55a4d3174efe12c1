package app.clock.settings;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garrino.clock.widgets.android.activity.MainActivity;

import checks.NullChecks;

/**
 * OnDismissListener for the rate-us dialog in {@link MainActivity}.
 * Restarts the rating prompt schedule when the dialog is dismissed after having been shown
 * without a rating being submitted.
 */
public final class RatingPromptDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public RatingPromptDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MainActivity activity = this.activity;
        NullChecks.checkParameterNotNull(activity, "this$0");
        // Runs only when the dialog was shown on a back press and no rating button set pendingFlag.
        // A dismissal that follows a rating click leaves the schedule as it is.
        if (!activity.pendingFlag && activity.showRatingOnExit) {
            MainActivity context = activity.activity;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            // Resetting the launch time to now and the launch count to 0 restarts counting toward
            // the thresholds written below (5 launches, 3 days).
            editor.putLong("app_first_launch_time", System.currentTimeMillis());
            editor.putInt("count_launchs", 0);
            editor.apply();
            // This is a second, separate edit, and each editor applies asynchronously.
            SharedPreferences.Editor requirementsEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            requirementsEditor.putInt("is_launches_required", 5);
            requirementsEditor.putInt("day_required_for_rating", 3);
            requirementsEditor.apply();
        }
    }
}
