/*
 * Keeps one static SharedPreferences handle that the constructor sets, so every static method
 * depends on a helper having been built. A second construction just points the handle at the same
 * file again. Writes use apply, except that setBooleanValue lets the caller ask for a synchronous
 * commit.
 */
package com.android.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference file. Built once with the application context; put/get keep the type
 * of the value: get returns the stored value, or the given default (whose type picks the reader).
 */
public class SharedPreferencesHelper {

    private static final String FILE_NAME = "share_data";
    /**
     * This is null until the constructor runs, so a static call before then throws
     * NullPointerException.
     */
    private static SharedPreferences sp;

    public SharedPreferencesHelper(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, Double included, is stored as its toString text. A null value stores
            // null, which SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            // The default's type must match how the key was written: an int key read with a
            // Boolean default throws ClassCastException.
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // For example, get(key, 3.5) reads a String with default "3.5" and returns that String,
        // not a Double.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static String getString(String key) {
        return sp.getString(key, "");
    }

    public static boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public static void remove(String key) {
        sp.edit().remove(key).apply();
    }

    /**
     * Writes value under key; commit writes it through before returning, otherwise it is applied
     * in the background.
     */
    public static void setBooleanValue(String key, boolean commit, boolean value) {
        SharedPreferences.Editor editor = sp.edit().putBoolean(key, value);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
