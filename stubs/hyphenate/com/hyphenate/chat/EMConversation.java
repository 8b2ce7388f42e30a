/*
 * Stand-in for the Hyphenate (Easemob) IM SDK: the messages exchanged with one peer, in memory.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EMConversation {
    private final String conversationId;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String conversationId() {
        return conversationId;
    }

    public List<EMMessage> getAllMessages() {
        return Collections.unmodifiableList(messages);
    }

    void insertMessage(EMMessage message) {
        messages.add(message);
    }
}
