// Part of the back-end stand-in (see BackendStub): the in-app pop-up calls — the pop-ups that wait
// for the calling driver, grouped by target screen, and the acknowledgement of one shown pop-up,
// after which it is no longer sent. A test (or the start) puts pop-ups in through add(...).
package com.ixdenix.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PopupRoutes {

    /** Target screen -> the pop-ups waiting there, in order (each as the API sends it). */
    public static final Map<String, List<JsonObject>> popups = new ConcurrentHashMap<>();
    /** Ids of the pop-ups acknowledged, in order. */
    public static final List<Long> acknowledged = new CopyOnWriteArrayList<>();
    /** Whether the app acknowledges a pop-up as it shows it (initial_ack), and the refresh interval in seconds. */
    public static volatile boolean initialAck = false;
    public static volatile int refreshInterval = 300;

    private PopupRoutes() {
    }

    /** Puts a pop-up on a screen for the given placement; returns it so a test may add fields. */
    public static JsonObject add(String screen, long id, String placement, String title, String body, String deepLink) {
        JsonObject popup = new JsonObject();
        popup.addProperty("id", id);
        popup.addProperty("type", "popup");
        popup.addProperty("placement", placement);
        popup.addProperty("title", title);
        popup.addProperty("body", body);
        popup.addProperty("deep_link", deepLink);
        popup.addProperty("screen_duration", 0);
        popups.computeIfAbsent(screen, k -> new CopyOnWriteArrayList<>()).add(popup);
        return popup;
    }

    static void register(BackendStub stub) {
        stub.route("GET", "v2/popups", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            return BackendStub.Reply.ok(answer());
        });

        // Acknowledging a pop-up takes it off its screen; the answer is the pop-ups left.
        stub.route("PUT", "v2/popups/(\\d+)", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            long id = Long.parseLong(call.match.group(1));
            boolean found = false;
            for (List<JsonObject> list : popups.values()) {
                found |= list.removeIf(p -> p.get("id").getAsLong() == id);
            }
            if (!found) return BackendStub.Reply.error(404, "No pop-up " + id);
            acknowledged.add(id);
            return BackendStub.Reply.ok(answer());
        });
    }

    private static JsonObject answer() {
        JsonObject byScreen = new JsonObject();
        for (Map.Entry<String, List<JsonObject>> e : popups.entrySet()) {
            JsonArray list = new JsonArray();
            e.getValue().forEach(list::add);
            byScreen.add(e.getKey(), list);
        }
        JsonObject data = new JsonObject();
        data.addProperty("initial_ack", initialAck);
        data.add("popups", byScreen);
        data.addProperty("refresh_interval", refreshInterval);
        JsonObject res = new JsonObject();
        res.add("data", data);
        return res;
    }
}
