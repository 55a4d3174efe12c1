package app.clock.settings;

import android.content.DialogInterface;

import com.garrino.clock.widgets.android.activity.MainActivity;

/**
 * OnDismissListener used by {@link MainActivity}.
 * Performs no action on dismiss.
 */
public final class DismissLogListener implements DialogInterface.OnDismissListener {

    /**
     * Dismissal through this listener has no side effect.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
