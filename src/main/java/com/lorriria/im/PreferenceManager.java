/*
 * Stores the IM user's nickname and avatar under two keys of the private preferences file "im".
 * Writes use apply(), which updates the in-memory values at once and saves them to disk in the
 * background.
 */
package com.lorriria.im;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorriria.MyApplication;

/**
 * The IM user's nickname and avatar, kept in their own preferences file.
 */
public class PreferenceManager {
    private static final String PREFERENCE_NAME = "im";
    private static final String CURRENT_USER_NICK = "current_user_nick";
    private static final String CURRENT_USER_AVATAR = "current_user_avatar";

    private final SharedPreferences preferences;

    private PreferenceManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new wrapper on the Application context. Android caches SharedPreferences
     * per file name, so all wrappers share the same data. MyApplication.onCreate must have run
     * first.
     */
    public static PreferenceManager getInstance() {
        return new PreferenceManager(MyApplication.getInstanse());
    }

    public void setCurrentUserNick(String nick) {
        preferences.edit().putString(CURRENT_USER_NICK, nick).apply();
    }

    public void setCurrentUserAvatar(String avatar) {
        preferences.edit().putString(CURRENT_USER_AVATAR, avatar).apply();
    }
}
