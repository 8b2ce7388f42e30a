/*
 * Stand-in for the Hyphenate (Easemob) IM SDK: the attributes of a user's profile.
 */
package com.hyphenate.chat;

public class EMUserInfo {
    public enum EMUserInfoType {
        NICKNAME, AVATAR_URL
    }
}
