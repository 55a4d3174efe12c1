/*
 * Asks Android's Log whether the FragmentManager tag is enabled at a given level; it is a single
 * static check with no state.
 */
package fragment;

import android.util.Log;

/** Whether the "FragmentManager" log tag prints at a level. */
public final class FragmentLogger {
    private FragmentLogger() {
    }

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
