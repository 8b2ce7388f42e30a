package com.lorriria.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to one SharedPreferences file, chosen by init().
 */
public class Remember {

    private static SharedPreferences preferences;
    private static Remember instance;

    public static synchronized Remember init(Context context, String prefsName) {
        preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        if (instance == null) {
            instance = new Remember();
        }
        return instance;
    }

    public static Remember putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
        return instance;
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static Remember putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
        return instance;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
