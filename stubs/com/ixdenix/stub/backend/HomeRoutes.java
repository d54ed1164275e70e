// Part of the back-end stand-in (see BackendStub): the calls the home part's screens make — the
// calling driver's notification inbox, read a page at a time, and its unseen count; each city's
// hot zones by event; the voice-training audios and their files; the password change; the preferred-destination
// zones, each driver's choice of one or of a searched place and the choices left (three a day); address suggestions
// from the known places whose address holds the typed words, and a point's address (the nearest
// known place); the test notification, sent when the driver has registered a device; the cards
// stuck on a screen and the device the app reports. A test (or the start) puts notifications,
// zones, audios and cards in; reading an inbox page marks what it holds as seen.
package com.ixdenix.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HomeRoutes {

    /** Driver id -> that driver's notifications, newest first (each as the API sends it). */
    public static final Map<String, List<JsonObject>> inbox = new ConcurrentHashMap<>();
    /** City id -> that city's hot zones (name, event, rules), as the zone list sends them. */
    public static final Map<String, List<JsonObject>> hotZones = new ConcurrentHashMap<>();
    /** The voice-training audios (id, title, content, audio size) every driver is offered; see addTrainingAudio. */
    public static final List<JsonObject> trainingAudios = new CopyOnWriteArrayList<>();
    /** Audio id -> the training audio's bytes, served at files/training/<id>, the URL the list gives it. */
    private static final Map<String, byte[]> trainingFiles = new ConcurrentHashMap<>();
    /** The zones a driver may pick as preferred destination (zone id, name, local name). */
    public static final List<JsonObject> destinationZones = new CopyOnWriteArrayList<>();
    private static final int DESTINATION_LIMIT = 3;
    /** Places the map search knows (address, lat, lon). */
    public static final List<JsonObject> places = new CopyOnWriteArrayList<>();
    /** Screen name ("map") -> the cards stuck on that screen (type TEXT or IMAGE, title, body, image url, link). */
    public static final Map<String, List<JsonObject>> stickies = new ConcurrentHashMap<>();
    /** Driver id -> the device that driver's app last reported (its id and name). */
    public static final Map<String, JsonObject> devices = new ConcurrentHashMap<>();

    private HomeRoutes() {
    }

    /** Puts a notification at the top of the driver's inbox; returns it so a test may add fields. */
    public static JsonObject add(BackendStub.Driver driver, String type, String text, String createdAt) {
        JsonObject body = new JsonObject();
        body.addProperty("en", text);
        JsonObject notification = new JsonObject();
        notification.add("title", body.deepCopy());
        notification.add("body", body);
        notification.addProperty("notification_type", type);
        notification.addProperty("created_at", createdAt);
        notification.addProperty("seen", false);
        notification.add("payload", new JsonObject());
        inbox.computeIfAbsent(driver.id, id -> new CopyOnWriteArrayList<>()).add(0, notification);
        return notification;
    }

    /** Offers every driver a voice-training audio: listed with its title and size, its bytes served here. */
    public static void addTrainingAudio(long id, String title, byte[] bytes) {
        JsonObject metadata = new JsonObject();
        metadata.addProperty("filesize", bytes.length);
        JsonObject audio = new JsonObject();
        audio.add("metadata", metadata);
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("title", title);
        row.addProperty("content", "");
        row.add("audio", audio);
        trainingFiles.put(String.valueOf(id), bytes);
        trainingAudios.add(row);
    }

    static void register(BackendStub stub) {
        stub.route("GET", "v3/sonar/city/(-?\\d+)/zonelist", call -> {
            String event = call.queryParam("event");
            JsonArray zones = new JsonArray();
            for (JsonObject zone : hotZones.getOrDefault(call.match.group(1), new CopyOnWriteArrayList<>())) {
                if (event == null || event.equals(zone.get("event").getAsString())) zones.add(zone);
            }
            return BackendStub.Reply.data(zones);
        });

        stub.route("GET", "v2/help/faqs/top", call -> {
            JsonArray audios = new JsonArray();
            if ("voice-training".equals(call.queryParam("faq_for"))) for (JsonObject row : trainingAudios) {
                JsonObject copy = row.deepCopy();
                copy.getAsJsonObject("audio").addProperty("url", stub.url() + "/files/training/" + row.get("id").getAsString());
                audios.add(copy);
            }
            return BackendStub.Reply.data(audios);
        });
        // A training audio's bytes, read without sign-in, as from a file host.
        stub.route("GET", "files/training/(\\d+)", call -> {
            byte[] bytes = trainingFiles.get(call.match.group(1));
            return bytes == null ? BackendStub.Reply.error(404, "No such audio") : new BackendStub.Reply(bytes, "audio/mpeg");
        });

        // Preferred destination: the status (choices left today, the choice and its name), the zones
        // with the driver's choice marked (a searched place is listed with them), the driver's saved
        // addresses (none are kept here), and choosing a zone or a searched place.
        stub.route("GET", "v1/me/choice/v1/users", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject status = new JsonObject();
            status.addProperty("global", true);
            status.addProperty("eligibility", true);
            status.addProperty("limit", DESTINATION_LIMIT);
            status.addProperty("remaining", remainingDestinations(driver));
            JsonObject chosen = chosenDestination(driver);
            if (chosen != null) {
                status.add("zone_id", chosen.get("zone"));
                status.add("zone_name", chosen.get("name"));
                if (chosen.has("local_name")) status.add("local_zone_name", chosen.get("local_name"));
            }
            return BackendStub.Reply.data(status);
        });
        stub.route("GET", "v1/path-finder/zone/fence", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonArray zones = new JsonArray();
            List<JsonObject> listed = new java.util.ArrayList<>(destinationZones);
            if (driver.settings.has("destination_place")) listed.add(driver.settings.getAsJsonObject("destination_place"));
            JsonObject chosen = chosenDestination(driver);
            for (JsonObject zone : listed) {
                JsonObject copy = zone.deepCopy();
                copy.addProperty("is_selected", zone == chosen);
                zones.add(copy);
            }
            return BackendStub.Reply.data(zones);
        });
        stub.route("GET", "v1/thikana", call -> {
            return BackendStub.Reply.data(new JsonArray());
        });
        stub.route("POST", "v1/me/choice/v1/users", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject req = call.json();
            if (req.get("zone_id").getAsLong() == 0) {
                // Home's clear button: the choice is dropped, which takes none of the day's choices.
                driver.settings.remove("destination_zone");
                driver.settings.remove("destination_place");
                JsonObject update = new JsonObject();
                update.addProperty("zone_id", 0);
                return BackendStub.Reply.data(update);
            }
            if (remainingDestinations(driver) <= 0) return BackendStub.Reply.error(422, "No preferred destination left today");
            JsonObject zone = null;
            JsonObject point = req.has("zone_point") && req.get("zone_point").isJsonObject() ? req.getAsJsonObject("zone_point") : null;
            boolean searched = point != null && point.has("lat") && point.has("lon");
            if (searched) {
                // A place the driver found by search: kept, with its point, under the name the driver chose it by.
                zone = new JsonObject();
                zone.add("zone", req.get("zone_id"));
                zone.add("name", req.get("zone_name"));
                zone.add("lat", point.get("lat"));
                zone.add("lon", point.get("lon"));
            } else {
                for (JsonObject z : destinationZones) if (z.get("zone").equals(req.get("zone_id"))) zone = z;
            }
            if (zone == null) return BackendStub.Reply.error(422, "Unknown zone");
            driver.settings.add("destination_zone", zone.get("zone"));
            if (searched) driver.settings.add("destination_place", zone); else driver.settings.remove("destination_place");
            driver.settings.addProperty("destinations_left", remainingDestinations(driver) - 1);
            JsonObject update = new JsonObject();
            update.add("zone_id", zone.get("zone"));
            update.add("zone_name", zone.get("name"));
            if (zone.has("local_name")) update.add("local_zone_name", zone.get("local_name"));
            return BackendStub.Reply.data(update);
        });

        stub.route("GET", "v1/gmaps/autocomplete/([^/]+)/([^/]+)/(.+)", call -> {
            String keyword = java.net.URLDecoder.decode(call.match.group(3), java.nio.charset.StandardCharsets.UTF_8).toLowerCase();
            JsonArray found = new JsonArray();
            for (JsonObject place : places) {
                if (place.get("address").getAsString().toLowerCase().contains(keyword)) found.add(place);
            }
            return BackendStub.Reply.data(found);
        });

        // Reverse geocoding: the address of the nearest known place within about a kilometre, else
        // the point itself written out.
        stub.route("GET", "v1/gmaps/geocode/([^/]+)/([^/]+)", call -> {
            double lat = Double.parseDouble(call.match.group(1));
            double lng = Double.parseDouble(call.match.group(2));
            String address = String.format(java.util.Locale.US, "%.5f, %.5f", lat, lng);
            double nearest = 0.01 * 0.01;
            for (JsonObject place : places) {
                double dLat = place.get("lat").getAsDouble() - lat, dLng = place.get("lon").getAsDouble() - lng;
                if (dLat * dLat + dLng * dLng <= nearest) {
                    nearest = dLat * dLat + dLng * dLng;
                    address = place.get("address").getAsString();
                }
            }
            JsonObject res = new JsonObject();
            res.addProperty("address", address);
            return BackendStub.Reply.ok(res);
        });

        // The cards stuck on a screen, in one group.
        stub.route("GET", "v1/attha/stickies", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonArray cards = new JsonArray();
            stickies.getOrDefault(String.valueOf(call.queryParam("screen")), List.of()).forEach(cards::add);
            JsonObject group = new JsonObject();
            group.add("cards", cards);
            JsonArray groups = new JsonArray();
            groups.add(group);
            return BackendStub.Reply.data(groups);
        });

        // The device the app runs on, reported once a day.
        stub.route("POST", "v1/driver-device/clone/", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            devices.put(driver.id, call.json());
            JsonObject res = new JsonObject();
            res.addProperty("ok", true);
            return BackendStub.Reply.ok(res);
        });

        // A test notification goes to the device the signed-in driver registered for pushes.
        stub.route("GET", "v1/me/notificationtest", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            if (!stub.fcmTokens.containsKey(driver.id)) return BackendStub.Reply.error(422, "No device registered for notifications");
            JsonObject res = new JsonObject();
            res.addProperty("success", true);
            return BackendStub.Reply.ok(res);
        });

        // The signed-in driver's password changes only when the current one is given right.
        stub.route("POST", "v2/auth/change/pass", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject req = call.json();
            BackendStub.Driver current = stub.drivers.get(driver.phone);
            if (!req.has("old_password") || !current.password.equals(req.get("old_password").getAsString())) {
                return BackendStub.Reply.error(403, "The current password is wrong");
            }
            BackendStub.Driver changed = new BackendStub.Driver(driver.phone, req.get("password").getAsString(), driver.id);
            current.settings.entrySet().forEach(e -> changed.settings.add(e.getKey(), e.getValue()));
            stub.drivers.put(driver.phone, changed);
            JsonObject res = new JsonObject();
            res.addProperty("message", "Password changed");
            return BackendStub.Reply.ok(res);
        });

        stub.route("GET", "v2/me/notifications/list", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            List<JsonObject> all = inbox.getOrDefault(driver.id, new CopyOnWriteArrayList<>());
            int page = Math.max(1, intParam(call, "page", 1));
            int perPage = Math.max(1, intParam(call, "per_page", 20));
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) {
                // Sent as it was before this read, then marked seen for the next one.
                items.add(all.get(i).deepCopy());
                all.get(i).addProperty("seen", true);
            }
            return BackendStub.Reply.paged("notifications", items, all.size(), perPage, page);
        });

        stub.route("GET", "v1/me/notifications/unseen_count", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            int unseen = 0;
            for (JsonObject n : inbox.getOrDefault(driver.id, new CopyOnWriteArrayList<>())) {
                if (!n.get("seen").getAsBoolean()) unseen++;
            }
            JsonObject res = new JsonObject();
            res.addProperty("notifications", unseen);
            return BackendStub.Reply.ok(res);
        });
    }

    /** The driver's preferred destination: the searched place chosen last, else the listed zone chosen; null when none is. */
    private static JsonObject chosenDestination(BackendStub.Driver driver) {
        if (driver.settings.has("destination_place")) return driver.settings.getAsJsonObject("destination_place");
        for (JsonObject zone : destinationZones) if (zone.get("zone").equals(driver.settings.get("destination_zone"))) return zone;
        return null;
    }

    private static int remainingDestinations(BackendStub.Driver driver) {
        return driver.settings.has("destinations_left") ? driver.settings.get("destinations_left").getAsInt() : DESTINATION_LIMIT;
    }

    private static int intParam(BackendStub.Call call, String name, int fallback) {
        String value = call.queryParam(name);
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
