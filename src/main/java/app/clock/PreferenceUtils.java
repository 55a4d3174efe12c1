/*
 * Thin wrappers over SharedPreferences whose overloads differ in argument order, boxing and
 * whether the write is applied. apply updates the in-memory copy at once and writes to disk in the
 * background.
 */
package app.clock;

import android.content.SharedPreferences;
import android.widget.TextView;

/**
 * The settings store's put and get helpers (each write is applied at once, unless a call says
 * otherwise) and the text length that the customization screens check.
 */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    /** The length of the view's text. */
    public static int textLength(TextView view) {
        return view.getText().length();
    }

    public static boolean getBoolean(SharedPreferences preferences, String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Opens a fresh editor for this one value, so nothing pending in another editor goes out with
     * it.
     */
    public static void putBoolean(SharedPreferences preferences, Boolean value, String key) {
        putBoolean(preferences.edit(), value, key);
    }

    public static void putBoolean(SharedPreferences.Editor editor, Boolean value, String key) {
        // The Boolean is unboxed, so a null value throws NullPointerException before anything is
        // written.
        editor.putBoolean(key, value).apply();
    }

    /**
     * The same write, taking the key before the value and a primitive boolean.
     */
    public static void putBoolean(SharedPreferences.Editor editor, String key, boolean value) {
        putBoolean(editor, Boolean.valueOf(value), key);
    }

    /**
     * With apply false, the value stays only in this editor until the caller applies or commits
     * it, so several puts can go out together.
     */
    public static void putBoolean(SharedPreferences.Editor editor, boolean value, String key, boolean apply) {
        editor.putBoolean(key, value);
        if (apply) {
            editor.apply();
        }
    }

    public static void putInt(SharedPreferences.Editor editor, Integer value, String key) {
        // As in the Boolean form, a null Integer throws on unboxing.
        editor.putInt(key, value).apply();
    }
}
