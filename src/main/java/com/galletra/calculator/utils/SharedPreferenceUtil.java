package com.galletra.calculator.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps every screen's inputs and outputs as strings in one preferences file, so the last values
 * come back on the next visit and the next start.
 */
public class SharedPreferenceUtil {

    private static final String PREFERENCES_NAME = "calculator";
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    public static void init(Context context) {
        preferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static void putValue(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public static void save() {
        editor.commit();
    }

    public static void clear() {
        editor.clear();
        editor.commit();
    }
}
