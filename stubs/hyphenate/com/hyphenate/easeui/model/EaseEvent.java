/*
 * Stand-in for EaseIMKit's event: a named change that the IM screens listen for.
 */
package com.hyphenate.easeui.model;

public class EaseEvent {
    public enum TYPE {
        CONTACT, MESSAGE, GROUP, NOTIFY
    }

    public String event;
    public TYPE type;
    public String message;

    public static EaseEvent create(String event, TYPE type) {
        EaseEvent easeEvent = new EaseEvent();
        easeEvent.event = event;
        easeEvent.type = type;
        return easeEvent;
    }
}
