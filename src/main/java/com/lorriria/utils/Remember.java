/*
 * init must run before any get or put: it records the file name that every later call passes to
 * getSharedPreferences, and the put methods return the instance init created so that calls can be
 * chained.
 */
package com.lorriria.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorriria.MyApplication;

/**
 * Static access to one SharedPreferences file, named by init() and looked up through the running
 * application on each call.
 */
public class Remember {

    private static String preferencesName;
    private static Remember instance;

    /**
     * Calling init again switches every later call to the new file name, but it returns the
     * instance created the first time.
     */
    public static synchronized Remember init(Context context, String prefsName) {
        preferencesName = prefsName;
        if (instance == null) {
            instance = new Remember();
        }
        return instance;
    }

    private static SharedPreferences preferences() {
        return MyApplication.getInstanse().getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }

    public static Remember putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getString right after sees the new value.
        preferences().edit().putString(key, value).apply();
        // Returning the instance lets puts chain, e.g. Remember.putString(a, b).putBoolean(c,
        // true).
        return instance;
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static Remember putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
        return instance;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }
}
