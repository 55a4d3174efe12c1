/*
 * Each thread reading threadLocal sees only its own TypedValue, which stays null until that thread
 * sets one.
 */
package res;

import android.util.TypedValue;

/** A per-thread TypedValue for resource look-ups, read by the widget providers. */
public final class ThreadLocalHolder {
    public static final ThreadLocal<TypedValue> threadLocal = new ThreadLocal<>();

    private ThreadLocalHolder() {
    }
}
