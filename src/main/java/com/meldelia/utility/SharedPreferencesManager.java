/*
 * Wraps one private preferences file of string keys. Every getter and setter opens that file by
 * name, so renaming PREF_NAME leaves the values stored earlier unread.
 */
package com.meldelia.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's preferences, all kept in one file.
 */
public class SharedPreferencesManager {
    private static final String PREF_NAME = "app_prefs";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringValue(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void setStringValue(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // following get already sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanValue(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void setBooleanValue(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
