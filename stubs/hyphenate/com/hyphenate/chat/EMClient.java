/*
 * Stand-in for the Hyphenate (Easemob) IM SDK's client, whose served build needs native libraries
 * that the Robolectric host lacks. Login and logout answer at once through their callbacks; the
 * session, the profile and the conversations live in memory.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private String currentUser;
    private EMUserInfoManager userInfoManager = new EMUserInfoManager();
    private EMChatManager chatManager = new EMChatManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String userName, String password, EMCallBack callBack) {
        if (userName == null || userName.isEmpty()) {
            callBack.onError(101, "Username is invalid");
            return;
        }
        currentUser = userName;
        callBack.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callBack) {
        currentUser = null;
        userInfoManager = new EMUserInfoManager();
        chatManager = new EMChatManager();
        callBack.onSuccess();
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
