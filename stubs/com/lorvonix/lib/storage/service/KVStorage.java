/** Stand-in for the host's key-value storage (KVStorage): one named store over SharedPreferences. */
package com.lorvonix.lib.storage.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * A key-value store kept in the SharedPreferences file of its name. Strings, booleans, ints, longs
 * and floats are stored as they are; any other value is stored as its JSON (Gson). Putting null
 * removes the key. Reading with a class gives the stored value when it is of that class, else
 * the stored value converted through JSON to it, or null when it can't be.
 */
public class KVStorage {

    private static final String TAG = "KVStorage";

    private final String name;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public KVStorage(Context context, String name) {
        this.name = name;
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getName() {
        return name;
    }

    /** Stores the value under the key (null removes it); true when it was written. */
    public boolean put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, gson.toJson(value));
        }
        return editor.commit();
    }

    /** The value stored under the key as the given class, or null when there is none or it can't be read as one. */
    public <T> T get(String key, Class<T> type) {
        Object stored = preferences.getAll().get(key);
        if (stored == null || type == null) {
            return null;
        }
        if (type.isInstance(stored)) {
            return type.cast(stored);
        }
        try {
            String json = stored instanceof String ? (String) stored : gson.toJson(stored);
            return gson.fromJson(json, type);
        } catch (JsonParseException | NumberFormatException e) {
            Log.w(TAG, name + ": value of " + key + " is not a " + type.getName(), e);
            return null;
        }
    }

    /** The value stored under the key, read as the class of the default value; the default value when there is none. */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        if (defaultValue == null) {
            Object stored = preferences.getAll().get(key);
            return (T) stored;
        }
        T value = (T) get(key, defaultValue.getClass());
        return value != null ? value : defaultValue;
    }
}
