package com.google.android.gms.internal.play_billing;

import android.content.SharedPreferences;

/** Reads a stored flag. */
public final class TextViewHelper {
    private TextViewHelper() {
    }

    public static boolean getBoolean(SharedPreferences preferences, String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
