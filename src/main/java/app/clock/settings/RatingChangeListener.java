package app.clock.settings;

import android.widget.RatingBar;

import com.garrino.clock.widgets.android.activity.MainActivity;

/**
 * OnRatingBarChangeListener for the rating bar in the rate-us dialog of {@link MainActivity}.
 */
public final class RatingChangeListener
        implements RatingBar.OnRatingBarChangeListener {

    /**
     * The new rating is ignored here. The value is read from the bar when the submit button is
     * clicked.
     */
    @Override
    public final void onRatingChanged(RatingBar ratingBar, float v, boolean value) {
    }
}
