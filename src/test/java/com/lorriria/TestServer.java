// Test helper: the shop server stand-in (for the app's back end, which can't be had here) in this process.
package com.lorriria;

import com.lorriria.server.ShopServer;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Starts the shop server stand-in on a free port, once per class loader (Robolectric's sandbox),
 * and points Api, the object storage (OSS) and the weather service at it. Every call puts the
 * server back to its seed, so each test starts from the same data.
 */
public final class TestServer {
    private static ShopServer server;

    private TestServer() {
    }

    public static synchronized ShopServer start() {
        if (server == null) {
            server = ShopServer.start(0);
        }
        server.reset();
        forgetEarlierScreens();
        TestApp.allowLocation();
        System.setProperty("lorriria.api.url", "http://127.0.0.1:" + server.port() + "/");
        System.setProperty("lorriria.oss.endpoint", "http://127.0.0.1:" + server.port() + "/");
        System.setProperty("lorriria.weather.url", "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /**
     * Robolectric never destroys the screens of earlier tests, so they would stay registered on
     * the default event bus and answer this test's events: start a new default bus.
     */
    private static void forgetEarlierScreens() {
        try {
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
