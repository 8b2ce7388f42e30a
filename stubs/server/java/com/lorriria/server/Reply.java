// The shop server stand-in for the app's back end, which can't be had here: reply helpers.
package com.lorriria.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/**
 * Builds replies: the envelope {code, message, data}, JSON objects with ordered fields, pages,
 * money and times as the app reads them.
 */
final class Reply {
    static final ZoneOffset ZONE = ZoneOffset.ofHours(8);
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");

    private Reply() {
    }

    /** A call that cannot be done; its code and message become the reply. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static Fail bad(String message) {
        return new Fail(400, message);
    }

    static Fail notFound(String message) {
        return new Fail(404, message);
    }

    /** The state of the thing does not allow the call, e.g. paying a paid order. */
    static Fail conflict(String message) {
        return new Fail(409, message);
    }

    /** A numeric id from a request; anything else names nothing, so it is not found. */
    static int id(String value, String what) {
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            throw notFound(what + "不存在");
        }
    }

    /** A field of a request body as text (numbers too); null when it is missing or null. */
    static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static int number(JsonObject body, String name) {
        try {
            return Integer.parseInt(String.valueOf(text(body, name)).trim());
        } catch (NumberFormatException e) {
            throw bad(name + " 须为整数");
        }
    }

    /** A JSON array of ids (strings or numbers) as strings. */
    static List<String> strings(JsonElement array, String name) {
        if (array == null || !array.isJsonArray()) {
            throw bad(name + " 须为数组");
        }
        List<String> list = new ArrayList<>();
        array.getAsJsonArray().forEach(e -> list.add(e.isJsonNull() ? "" : e.getAsString()));
        return list;
    }

    static boolean blank(String value) {
        return value == null || value.isBlank();
    }

    static Map<String, Object> ok(Object data) {
        return ok("操作成功", data);
    }

    static Map<String, Object> ok(String message, Object data) {
        return envelope(200, message, data);
    }

    static Map<String, Object> envelope(int code, String message, Object data) {
        return obj("code", code, "message", message, "data", data);
    }

    /** A JSON object from name/value pairs, in that order: obj("id", 1, "name", "x"). */
    static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** One page of all (pageNum from 1) with the paging fields the app reads. */
    static <T> Map<String, Object> page(List<T> all, int pageNum, int pageSize, Function<T, Object> row) {
        if (pageNum < 1 || pageSize < 1) {
            throw bad("pageNum 和 pageSize 须大于 0");
        }
        List<Object> list = new ArrayList<>();
        int from = (int) Math.min((long) (pageNum - 1) * pageSize, all.size());
        for (T item : all.subList(from, Math.min(from + pageSize, all.size()))) {
            list.add(row.apply(item));
        }
        int totalPage = (all.size() + pageSize - 1) / pageSize;
        return obj("pageNum", pageNum, "pageSize", pageSize, "total", all.size(), "totalPage", totalPage, "list", list);
    }

    /** Rounds to cents. */
    static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** Two decimals, e.g. "12.50". */
    static String money2(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** An ISO time with an offset, e.g. 2026-12-01T10:00:00+08:00. */
    static String iso(long millis) {
        return OffsetDateTime.ofInstant(Instant.ofEpochMilli(millis), ZONE).format(ISO);
    }

    static long millis(String iso) {
        return OffsetDateTime.parse(iso).toInstant().toEpochMilli();
    }
}
