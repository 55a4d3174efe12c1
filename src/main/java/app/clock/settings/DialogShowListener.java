package app.clock.settings;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.TextView;

import com.garrino.clock.widgets.android.activity.MainActivity;
import com.garrino.clock.widgets.android.free.R;

import kotlin.jvm.internal.Intrinsics;
import compat.AlertDialogWrapper;
import res.ResourceColors;
import res.ThreadLocalHolder;

/**
 * OnShowListener for the feedback suggestion dialog in {@link MainActivity}.
 * Colors the dialog's text view blue.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialogWrapper dialog;
    public final MainActivity activity;

    public DialogShowListener(AlertDialogWrapper dialog, MainActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Colors the message view once the dialog is showing. The null theme argument means the color
     * resolves without a theme.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int mint = MainActivity.ZERO_CONSTANT;
        Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The wrapper must expose its controller's message view at this point; a null view throws
        // here.
        TextView messageView = dialog.controller.messageView;
        Resources resources = activity.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        messageView.setTextColor(ResourceColors.getColor(
                resources,
                R.color.colorBlue,
                null));
    }
}
