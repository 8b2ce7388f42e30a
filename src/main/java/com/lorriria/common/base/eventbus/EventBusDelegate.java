/*
 * Wraps registering and unregistering on the default EventBus, and swallows any Throwable so that
 * a repeated or unmatched call does not raise an error.
 */
package com.lorriria.common.base.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus代理类，避免多重注册及反注册
 */
public class EventBusDelegate {

    private static final String TAG = "EventBusDelegate";

    public static void register(Object object) {
        try {
            EventBus.getDefault().register(object);
        } catch (Throwable tr) {
        }
    }

    public static void unregister(Object object) {
        try {
            EventBus.getDefault().unregister(object);
        } catch (Throwable tr) {
        }
    }

}
