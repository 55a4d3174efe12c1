/*
 * Handles the feedback button of the low-rating dialog by starting an e-mail chooser with a
 * subject taken from resources, then closes the dialog.
 */
package app.clock.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.garrino.clock.widgets.android.activity.MainActivity;
import com.garrino.clock.widgets.android.free.R;

/**
 * The feedback button of the dialog shown after a rating below 4: opens an e-mail draft so the
 * user can say what to improve.
 */
public final class ReviewFeedbackListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ReviewFeedbackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // SENDTO with a bare mailto: URI limits the choice to apps that send e-mail and leaves the
        // recipient empty.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.main_feedback_subject));
        // The chooser, titled with the feedback button's text, appears every time rather than
        // going straight to a default mail app.
        activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.main_button_feedback)));
        // Dismissed after the chooser starts, so the dialog is gone when the user comes back.
        dialog.dismiss();
    }
}
