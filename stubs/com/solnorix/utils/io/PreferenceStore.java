/* Stand-in for the host's key/value preference store: see the class comment. */
package com.solnorix.utils.io;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the host's key/value preference store (com.solnorix.utils.io.PreferenceStore and
 * the other preference helper names pointed here): keeps values in the app's SharedPreferences.
 * A store is opened for a file name (open, of, getInstance); getInstance(context) opens the app's
 * default file "&lt;package&gt;_preferences". The static forms take the context and file name on
 * every call. put/putValue store a String, Integer, Long, Float or Boolean as that type and any
 * other value as its text (null as ""); reads of a missing key give the default (0, false or "").
 */
public final class PreferenceStore {
    private final SharedPreferences preferences;

    private PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    // opening a store

    public static PreferenceStore open(Context context, String name) {
        return new PreferenceStore(prefs(context, name));
    }

    public static PreferenceStore of(Context context, String name) {
        return open(context, name);
    }

    public static PreferenceStore getInstance(Context context, String name) {
        return open(context, name);
    }

    public static PreferenceStore getInstance(Context context) {
        return open(context, context.getPackageName() + "_preferences");
    }

    // one store

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        putTyped(editor, key, value);
        editor.apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    // static forms: context, file name, key

    public static void put(Context context, String name, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context, name).edit();
        putTyped(editor, key, value);
        editor.apply();
    }

    public static void putValue(Context context, String name, String key, Object value) {
        put(context, name, key, value);
    }

    public static String getString(Context context, String name, String key, String defaultValue) {
        return prefs(context, name).getString(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String name, String key) {
        return prefs(context, name).getBoolean(key, false);
    }

    public static boolean getBoolean(Context context, String name, String key, boolean defaultValue) {
        return prefs(context, name).getBoolean(key, defaultValue);
    }

    public static int getInt(Context context, String name, String key, int defaultValue) {
        return prefs(context, name).getInt(key, defaultValue);
    }

    public static boolean contains(Context context, String name, String key) {
        return prefs(context, name).contains(key);
    }

    /** Removes every key of the file. */
    public static void remove(Context context, String name) {
        prefs(context, name).edit().clear().apply();
    }

    public static void remove(Context context, String name, String key) {
        prefs(context, name).edit().remove(key).apply();
    }

    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static void putTyped(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? "" : String.valueOf(value));
        }
    }
}
