/*
 * Handles clicks from several MainActivity dialog buttons in one class, with mode choosing the
 * action. The rating path reads the RatingBar: high ratings open the app's store listing, and low
 * ones store do_not_show_again and replace the rate-us dialog with a feedback dialog. Mode 1 opens
 * a web page and dismisses the reset dialog, and every other mode closes the user guide and stops
 * its video. The rate-us and user-guide dialogs are read from MainActivity fields at click time,
 * so they must be set before the click.
 */
package app.clock.settings;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RatingBar;
import android.widget.VideoView;

import com.garrino.clock.widgets.android.activity.MainActivity;
import com.garrino.clock.widgets.android.free.R;
import androidx.appcompat.app.AlertDialog;

import checks.NullChecks;
import kotlin.jvm.internal.Ref;
import tasks.DelayedTask;
import activity.ActivityUtils;

import java.util.ArrayList;

/**
 * Unified OnClickListener for multiple buttons in various dialogs of {@link MainActivity}.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * mode picks the handler. 0 submits the rating, 1 handles the reset dialog link, and anything
     * else closes the user guide. payload must match the mode: a RatingBar, a Ref.ObjectRef holding
     * the Dialog, or a VideoView.
     */
    public final int mode;
    public final MainActivity activity;
    public final Object payload;

    public DialogButtonClickListener(MainActivity activity, Object payload, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                NullChecks.checkParameterNotNull(activity, "this$0");
                NullChecks.checkParameterNotNull(payload, "$ratingbar");
                // pendingFlag is set before either branch, so when the rate-us dialog is dismissed
                // below, RatingPromptDismissListener sees a submitted rating and leaves the prompt
                // schedule as it is.
                activity.pendingFlag = true;
                // A rating of 4.0 or more goes to the store; 3.5 takes the feedback path.
                if (((RatingBar) payload).getRating() >= 4.0F) {
                    ArrayList arraylist = ActivityUtils.items;
                    try {
                        Uri uri = Uri.parse("market://details?id=com.garrino.clock.widgets.android.free");
                        activity.startActivity(new Intent("android.intent.action.VIEW", uri).addFlags(
                                Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK));
                    } catch (ActivityNotFoundException activitynotfoundexception) {
                        ArrayList arraylist2 = ActivityUtils.items;
                        Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=com.garrino.clock.widgets.android.free");
                        activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                    }
                    // DelayedTask with code 7 is posted to this thread's Looper and runs 1500 ms
                    // later, after the store has been opened.
                    new Handler().postDelayed(new DelayedTask(7, activity), 1500L);
                    Dialog dialog = activity.rateUsDialog;
                    NullChecks.checkNotNull(dialog);
                    dialog.dismiss();
                } else {
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.activity);
                    // apply() returns before the preference reaches disk.
                    sharedPreferences.edit().putBoolean("do_not_show_again", true).apply();
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                    dialogBuilder.setCancelable(true);
                    String suggestmessage = activity.getResources().getString(R.string.main_message_suggest_us);
                    dialogBuilder.setMessage(suggestmessage);
                    String suggestbuttonmessage = activity.getResources().getString(R.string.main_button_feedback);
                    ReviewFeedbackListener dialogfeedbakclickListener = new ReviewFeedbackListener(activity);
                    dialogBuilder.setPositiveButton(suggestbuttonmessage, dialogfeedbakclickListener);
                    Dialog dialog = activity.rateUsDialog;
                    NullChecks.checkNotNull(dialog);
                    // The rate-us dialog is dismissed before the feedback dialog is shown, so only
                    // one of them is on screen.
                    dialog.dismiss();
                    AlertDialog alertDialog = dialogBuilder.create();
                    // The message is colored in the show listener because the message view exists
                    // only once the dialog is showing.
                    alertDialog.setOnShowListener(new DialogShowListener(alertDialog, activity));
                    alertDialog.show();
                }
                break;
            }

            case 1: {
                Ref.ObjectRef resetDialog = (Ref.ObjectRef) payload;
                NullChecks.checkParameterNotNull(activity, "this$0");
                NullChecks.checkParameterNotNull(resetDialog, "$dialogResetAllSettings");
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://unsplash.com/collections/H5L_D-VRbSI/clockwallpaper"));
                activity.startActivity(browser);
                ((Dialog) resetDialog.element).dismiss();
                break;
            }

            default: {
                NullChecks.checkParameterNotNull(activity, "this$0");
                NullChecks.checkParameterNotNull(payload, "$vvUserGuide");
                Dialog dialog3 = activity.userGuideDialog;
                NullChecks.checkNotNull(dialog3);
                dialog3.dismiss();
                VideoView vv = (VideoView) payload;
                // The dialog is dismissed first, then playback is stopped on the guide's
                // VideoView.
                vv.stopPlayback();
                break;
            }
        }
    }
}
