/*
 * Whenever it runs, it sets do_not_show_again to true in the default shared preferences of
 * activity.activity. The type field is stored but run never reads it.
 */
package tasks;

import android.preference.PreferenceManager;

import com.garrino.clock.widgets.android.activity.MainActivity;

/**
 * Posted by the rate-us dialog once the store listing has been opened for a rating of 4 or more:
 * the user has rated, so the rating prompt is not offered again.
 */
public final class DelayedTask implements Runnable {
    /** Which posted step this is; the rate-us dialog posts 7. */
    public final int type;
    public final MainActivity activity;

    public DelayedTask(int type, MainActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // apply queues the disk write, so run returns at once, and a repeated run just writes true
        // again.
        PreferenceManager.getDefaultSharedPreferences(activity.activity)
                .edit().putBoolean("do_not_show_again", true).apply();
    }
}
