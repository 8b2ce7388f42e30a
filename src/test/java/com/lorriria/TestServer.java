// Test helper: the shop server stand-in (for the app's back end, which can't be had here) in this process.
package com.lorriria;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorriria.server.ShopServer;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;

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
     * A second shop stand-in on a free port, started from the seed as `edit` changes it, with the
     * app pointed at it; the caller stops it.
     */
    public static ShopServer startWith(Consumer<JsonObject> edit) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/server/seed.json"))).getAsJsonObject();
        edit.accept(seed);
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        System.setProperty("lorriria.server.seed", file.toString());
        try {
            ShopServer server = ShopServer.start(0);
            System.setProperty("lorriria.api.url", "http://127.0.0.1:" + server.port() + "/");
            return server;
        } finally {
            System.clearProperty("lorriria.server.seed");
        }
    }

    /**
     * A second shop stand-in whose seed has `more` copies of the entry at `index` of its list
     * `array` (ids from 5000 up), with the app pointed at it; the caller stops it.
     */
    public static ShopServer withCopies(String array, int index, int more) throws IOException {
        return startWith(seed -> {
            JsonArray entries = seed.getAsJsonArray(array);
            JsonObject entry = entries.get(index).getAsJsonObject();
            for (int i = 0; i < more; i++) {
                JsonObject copy = entry.deepCopy();
                copy.addProperty("id", 5000 + i);
                entries.add(copy);
            }
        });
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
