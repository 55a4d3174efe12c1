/*
 * Looks up theme attributes. resolve asks the context's theme with reference resolution turned on
 * and returns a new TypedValue on each call. resolveOrThrow builds on it and turns a missing
 * attribute into an IllegalArgumentException naming the attribute's resource. Utils.getThemeColor
 * uses both.
 */
package util;

import android.content.Context;
import android.util.TypedValue;

/** Reads attributes of a context's theme. */
public final class ThemeAttributes {
    /** The attribute's value, with references resolved, or null when the theme does not set it. */
    public static TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    /** Like resolve, but an attribute the theme does not set throws, naming the component that needs it. */
    public static TypedValue resolveOrThrow(int attr, Context context, String component) {
        TypedValue value = resolve(context, attr);
        if (value == null)
            throw new IllegalArgumentException(component + " requires a value for the "
                    + context.getResources().getResourceName(attr) + " attribute to be set in your app theme.");
        return value;
    }
}
