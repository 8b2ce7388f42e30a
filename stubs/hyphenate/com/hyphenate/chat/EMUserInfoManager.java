/*
 * Stand-in for the Hyphenate (Easemob) IM SDK: keeps the signed-in user's profile attributes.
 */
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.EnumMap;
import java.util.Map;

public class EMUserInfoManager {
    private final Map<EMUserInfo.EMUserInfoType, String> ownInfo = new EnumMap<>(EMUserInfo.EMUserInfoType.class);

    public void updateOwnInfoByAttribute(EMUserInfo.EMUserInfoType type, String value, EMValueCallBack<String> callBack) {
        if (!EMClient.getInstance().isLoggedInBefore()) {
            callBack.onError(201, "User is not logged in");
            return;
        }
        // The value is kept only in this object's map and the callback runs at once on the calling
        // thread, unlike the Hyphenate SDK, which sends the change to its server and answers
        // asynchronously.
        ownInfo.put(type, value);
        callBack.onSuccess(value);
    }

    public String getOwnInfo(EMUserInfo.EMUserInfoType type) {
        return ownInfo.get(type);
    }
}
