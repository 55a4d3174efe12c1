package com.google.android.gms.internal.play_billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The settings store's put and get helpers (each write is applied at once) and the small string
 * helpers that the customization screens call.
 */
public final class n1_2 {
    private n1_2() {
    }

    /** The length of the view's text. */
    public static int c(TextView view) {
        return view.getText().length();
    }

    public static Boolean d(SharedPreferences preferences, String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /** The colour of a colour resource. */
    public static Integer e(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    public static String h(String text, int number) {
        return text + number;
    }

    /** A builder that starts with [text]. */
    public static StringBuilder k(Object unused, String text) {
        return new StringBuilder(text);
    }

    public static void p(SharedPreferences preferences, Boolean value, String key) {
        p(preferences.edit(), value, key);
    }

    public static void p(SharedPreferences.Editor editor, Boolean value, String key) {
        editor.putBoolean(key, value).apply();
    }

    public static void q(SharedPreferences.Editor editor, boolean value, String key, boolean apply) {
        editor.putBoolean(key, value);
        if (apply) {
            editor.apply();
        }
    }

    public static void r(SharedPreferences.Editor editor, Integer value, String key) {
        editor.putInt(key, value).apply();
    }

    public static void s(SharedPreferences.Editor editor, String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    public static boolean x(SharedPreferences preferences, String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
