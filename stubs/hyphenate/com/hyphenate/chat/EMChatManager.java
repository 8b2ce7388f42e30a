/*
 * Stand-in for the Hyphenate (Easemob) IM SDK: conversations kept in memory. There is no IM
 * server here, so a sent message is stored in its conversation and no answer comes.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new HashMap<>();

    public EMConversation getConversation(String conversationId) {
        EMConversation conversation = conversations.get(conversationId);
        if (conversation == null) {
            conversation = new EMConversation(conversationId);
            conversations.put(conversationId, conversation);
        }
        return conversation;
    }

    public void sendMessage(EMMessage message, EMCallBack callBack) {
        if (!EMClient.getInstance().isLoggedInBefore()) {
            callBack.onError(201, "User is not logged in");
            return;
        }
        getConversation(message.getTo()).insertMessage(message);
        callBack.onSuccess();
    }
}
