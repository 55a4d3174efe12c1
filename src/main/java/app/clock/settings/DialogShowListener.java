package app.clock.settings;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.TextView;

import com.garrino.clock.widgets.android.activity.MainActivity;
import com.garrino.clock.widgets.android.free.R;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import checks.NullChecks;
import res.ThreadLocalHolder;

/**
 * OnShowListener for the feedback suggestion dialog in {@link MainActivity}.
 * Colors the dialog's text view blue.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final MainActivity activity;

    public DialogShowListener(AlertDialog dialog, MainActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Colors the message view once the dialog is showing. The null theme argument means the color
     * resolves without a theme.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        NullChecks.checkParameterNotNull(dialog, "$alertDialog");
        NullChecks.checkParameterNotNull(activity, "this$0");
        // The dialog's message view must exist at this point; a null view throws here.
        TextView messageView = dialog.findViewById(android.R.id.message);
        Resources resources = activity.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        messageView.setTextColor(ResourcesCompat.getColor(
                resources,
                R.color.colorBlue,
                null));
    }
}
