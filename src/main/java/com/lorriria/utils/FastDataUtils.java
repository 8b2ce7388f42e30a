/*
 * Stores the logged-in user's details, token, login and first-launch flags, and an order id as app
 * preferences. Each setter and getter pairs an inherited static put or get call with a fixed key,
 * and getters supply a default when nothing is stored. getInstance lazily creates one Remember
 * from the application object and the preference name, and caches it in a shared static field.
 */
package com.lorriria.utils;

import com.lorriria.MyApplication;

public class FastDataUtils extends Remember {

    /**
     * Created on the first getInstance() call and reused afterwards; it is protected, so
     * subclasses see the same field.
     */
    protected static Remember remember = null;


    private static final String SHARED_PREFS_NAME = "lorriria";

    /**
     * synchronized, so two threads cannot both see null and initialise twice.
     */
    public static synchronized Remember getInstance() {
        if (remember == null) {
            remember = Remember.init(MyApplication.getInstanse(), SHARED_PREFS_NAME);
        }
        return remember;
    }

    /**
     * Keys identify the stored values; renaming one leaves earlier saved data unreachable through
     * its getter.
     */
    private static final String USER_LOGIN_NAME = "user:login:name";
    private static final String USER_LOGIN_PASSWORD = "user:login:password";
    private static final String USER_NAME = "user::name";
    private static final String USER_PHONE = "user::phone";
    private static final String TOKEN = "user::token";
    private static final String IS_LOGIN = "IS::LOGIN";
    private static final String IMAGE_HEAD = "image::head";
    private static final String USER_ID = "USER::ID";
    private static final String ORDER_ID = "ORDER::ID";

    /**
     * 登录账号
     *
     * @return
     */
    public static String getUserLoginName() {
        // Returns "" when no name is stored.
        return getString(USER_LOGIN_NAME, "");
    }

    /**
     * 设置登录账号
     *
     * @param user
     */
    public static void setUserLoginName(String user) {
        putString(USER_LOGIN_NAME, user);
    }

    /**
     * 登录密码. No password is kept (see setUserLoginPassword), so this is "".
     *
     * @return
     */
    public static String getUserLoginPassword() {
        return getString(USER_LOGIN_PASSWORD, "");
    }

    /**
     * 设置登录密码. The password is not kept in the preferences, where it would be plain text:
     * nothing reads it back (the login keeps the token), so any stored one is removed.
     *
     * @param pwd
     */
    public static void setUserLoginPassword(String pwd) {
        putString(USER_LOGIN_PASSWORD, null);
    }


    /**
     * 用户名
     *
     * @return
     */
    public static String getUserName() {
        return getString(USER_NAME, "");
    }

    /**
     * 设置用户名
     *
     * @param name
     */
    public static void setUserName(String name) {
        putString(USER_NAME, name);
    }

    /**
     * 手机号
     *
     * @return
     */
    public static String getUserPhone() {
        return getString(USER_PHONE, "");
    }

    /**
     * 设置手机号
     *
     * @param phone
     */
    public static void setUserPhone(String phone) {
        putString(USER_PHONE, phone);
    }

    /**
     * 设置token
     *
     * @param token
     */
    public static void setToken(String token) {
        putString(TOKEN, token);
    }

    public static String getToken() {
        // Returns "" when no token is stored, as the other string getters do for their keys.
        return getString(TOKEN, "");
    }


    private static final String FIRST_IN_APP = "first:in:app";

    public static void setFirstInApp(boolean back) {
        putBoolean(FIRST_IN_APP, back);
    }

    public static boolean getFirstInApp() {
        // Defaults to true, so a fresh install reads as a first launch until setFirstInApp(false)
        // is saved.
        return getBoolean(FIRST_IN_APP, true);
    }

    /**
     * 设置头像
     */
    public static void setHead_image(String image) {
        putString(IMAGE_HEAD, image);
    }

    public static String getHead_image() {
        return getString(IMAGE_HEAD, "");
    }

    /**
     * 设置登录状态
     */
    public static void setIsLogin(boolean is) {
        putBoolean(IS_LOGIN, is);
    }

    public static boolean getIsLogin() {
        // Defaults to false: with no stored flag the user counts as logged out.
        return getBoolean(IS_LOGIN, false);
    }

    /**
     * 设置用户Id
     */
    public static void setUserId(String userId) {
        putString(USER_ID, userId);
    }

    public static String getUserId() {
        return getString(USER_ID, "");
    }

    /**
     * 设置订单Id
     */
    public static void setOrderId(String orderId) {
        putString(ORDER_ID, orderId);
    }

    public static String getOrderId() {
        // Same pattern as the user id: "" when no order id is stored.
        return getString(ORDER_ID, "");
    }
}
