// Part of the back-end stand-in (see BackendStub): the food delivery-slot calls — zones, their
// sub-zones and each sub-zone's time slots by day, booking slots (refusing slots that are gone,
// already booked or overlapping), the driver's upcoming and completed bookings, today's status,
// a booking's stats and reporting an issue on it. A test (or the start) adds zones, sub-zones and
// slots through addZone/addSubZone/addSlot and moves a booking on through its "status".
package com.ixdenix.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FoodSlotRoutes {

    public final Map<String, JsonObject> zones = new ConcurrentHashMap<>();
    public final Map<String, JsonObject> subZones = new ConcurrentHashMap<>();
    public final Map<String, JsonObject> slots = new ConcurrentHashMap<>();
    /** Bookings by slot id: the slot's fields plus driver_id, status (pending, running, completed), is_reported. */
    public final Map<String, JsonObject> bookings = new ConcurrentHashMap<>();
    /** How many slots a driver may hold, and how many one booking call may take. */
    public int slotLimit = 3;
    public int perCallLimit = 2;
    public int dayLimit = 7;

    private final BackendStub stub;

    FoodSlotRoutes(BackendStub stub) {
        this.stub = stub;
        routes();
    }

    public JsonObject addZone(String id, String name) {
        JsonObject zone = new JsonObject();
        zone.addProperty("id", id);
        zone.addProperty("name", name);
        zone.addProperty("description", name);
        zone.addProperty("is_active", true);
        zones.put(id, zone);
        return zone;
    }

    public JsonObject addSubZone(String zoneId, String id, String name) {
        JsonObject sub = new JsonObject();
        sub.addProperty("id", id);
        sub.addProperty("zone_id", zoneId);
        sub.addProperty("name", name);
        JsonArray polygon = new JsonArray();
        for (double[] p : new double[][]{{23.78, 90.40}, {23.79, 90.41}, {23.77, 90.42}}) {
            JsonObject point = new JsonObject();
            point.addProperty("latitude", p[0]);
            point.addProperty("longitude", p[1]);
            polygon.add(point);
        }
        sub.add("polygon_points", polygon);
        subZones.put(id, sub);
        return sub;
    }

    /** A bookable slot of a sub-zone; times as the app reads them, e.g. 2026-12-16T10:00:00+0000. */
    public JsonObject addSlot(String subZoneId, String id, String startAt, String endAt) {
        JsonObject slot = new JsonObject();
        slot.addProperty("id", id);
        slot.addProperty("subzone_id", subZoneId);
        slot.addProperty("start_at", startAt);
        slot.addProperty("end_at", endAt);
        slot.addProperty("status", "available");
        slots.put(id, slot);
        return slot;
    }

    /** Books the slot for the driver as a pending booking with the slot's zone and sub-zone. */
    public JsonObject book(BackendStub.Driver driver, String slotId) {
        JsonObject booking = slots.get(slotId).deepCopy();
        JsonObject sub = subZones.get(string(booking, "subzone_id"));
        JsonObject zone = zones.get(string(sub, "zone_id"));
        booking.addProperty("subzone_id", Integer.parseInt(string(sub, "id")));
        booking.addProperty("subzone_name", string(sub, "name"));
        booking.addProperty("zone_id", Integer.parseInt(string(zone, "id")));
        booking.addProperty("zone_name", string(zone, "name"));
        booking.addProperty("driver_id", driver.id);
        booking.addProperty("status", "pending");
        booking.addProperty("is_reported", false);
        bookings.put(slotId, booking);
        return booking;
    }

    private void routes() {
        stub.route("GET", "v1/me/foods/zones", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            return ok(array(zones.values()));
        });

        stub.route("GET", "v1/me/foods/zones/([^/]+)/subzones", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            String zoneId = call.match.group(1);
            if (!zones.containsKey(zoneId)) return BackendStub.Reply.error(404, "No such zone");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject sub : subZones.values()) if (zoneId.equals(string(sub, "zone_id"))) list.add(sub);
            return ok(array(list));
        });

        stub.route("GET", "v1/me/foods/subzones/([^/]+)", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject sub = subZones.get(call.match.group(1));
            if (sub == null) return BackendStub.Reply.error(404, "No such sub-zone");
            JsonObject data = sub.deepCopy();
            data.addProperty("zone_id", Integer.parseInt(string(sub, "zone_id")));
            data.addProperty("id", Integer.parseInt(string(sub, "id")));
            return ok(data);
        });

        stub.route("GET", "v1/me/foods/subzones/([^/]+)/time-slots", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            String subZoneId = call.match.group(1);
            String date = call.queryParam("date");
            if (!subZones.containsKey(subZoneId) || date == null) return BackendStub.Reply.error(400, "No slots");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject slot : slots.values()) {
                if (subZoneId.equals(string(slot, "subzone_id")) && string(slot, "start_at").startsWith(date)) {
                    JsonObject shown = slot.deepCopy();
                    shown.addProperty("status", bookings.containsKey(string(slot, "id")) ? "booked" : "available");
                    list.add(shown);
                }
            }
            list.sort(Comparator.comparing(s -> string(s, "start_at")));
            JsonObject data = new JsonObject();
            // How many more slots the driver may take (0 once the slots held reach the limit).
            data.addProperty("limit", Math.max(0, slotLimit - heldBy(driver)));
            data.addProperty("per_api_limit", perCallLimit);
            data.add("slots", array(list));
            return ok(data);
        });

        stub.route("POST", "v1/me/foods/time-slots", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonElement ids = call.json().get("slot_ids");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                return BackendStub.Reply.error(422, "slot_ids is required");
            }
            List<String> wanted = new ArrayList<>();
            for (JsonElement id : ids.getAsJsonArray()) wanted.add(id.getAsString());
            JsonArray gone = new JsonArray();
            JsonArray conflicting = new JsonArray();
            boolean alreadyMine = false;
            for (String id : wanted) {
                JsonObject slot = slots.get(id);
                JsonObject booking = bookings.get(id);
                if (booking != null && ownedBy(booking, driver)) alreadyMine = true;
                else if (slot == null || booking != null) gone.add(id);
                else if (overlapsAnother(driver, slot, wanted)) conflicting.add(id);
            }
            if (gone.size() > 0) return slotError("FOOD_0001", gone);
            if (alreadyMine) return slotError("FOOD_0002", new JsonArray());
            if (conflicting.size() > 0) return slotError("FOOD_0003", conflicting);
            if (wanted.size() > perCallLimit || heldBy(driver) + wanted.size() > slotLimit) {
                return BackendStub.Reply.error(422, "Slot limit reached");
            }
            for (String id : wanted) book(driver, id);
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            reply.addProperty("message", wanted.size() + " slot(s) booked");
            return BackendStub.Reply.ok(reply);
        });

        stub.route("GET", "v1/me/foods/booked/time-slots", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            boolean completed = "completed".equals(call.queryParam("status"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : mine(driver)) {
                if ("completed".equals(string(b, "status")) == completed) list.add(b);
            }
            return ok(array(list));
        });

        stub.route("GET", "v1/me/foods/time-slots/today", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject data = new JsonObject();
            for (JsonObject b : mine(driver)) {
                String status = string(b, "status");
                if ("running".equals(status) && !data.has("current")) {
                    JsonObject current = b.deepCopy();
                    current.add("polygon_points", subZones.get(String.valueOf(b.get("subzone_id").getAsInt())).get("polygon_points"));
                    current.addProperty("expires_in_seconds", 3600);
                    data.add("current", current);
                } else if ("pending".equals(status) && !data.has("upcoming")) {
                    JsonObject upcoming = b.deepCopy();
                    upcoming.addProperty("expires_in_seconds", 3600);
                    data.add("upcoming", upcoming);
                }
            }
            data.addProperty("slot_booking_day_limit", dayLimit);
            data.addProperty("slot_booking_exclude_today", false);
            return ok(data);
        });

        stub.route("GET", "v1/me/foods/time-slots/([^/]+)/stats", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject b = bookings.get(call.match.group(1));
            if (b == null || !ownedBy(b, driver)) return BackendStub.Reply.error(404, "No such booking");
            JsonObject data = b.deepCopy();
            for (String key : new String[]{"request_received", "request_accepted", "request_completed",
                    "request_cancelled", "request_skipped", "total_earning", "active_durations_in_seconds"}) {
                if (!data.has(key)) data.addProperty(key, 0);
            }
            int received = data.get("request_received").getAsInt();
            data.addProperty("completion_rate", received == 0 ? 0 : 100 * data.get("request_completed").getAsInt() / received);
            return ok(data);
        });

        stub.route("POST", "v1/me/foods/time-slots/([^/]+)/issue-report", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject b = bookings.get(call.match.group(1));
            if (b == null || !ownedBy(b, driver)) return BackendStub.Reply.error(404, "No such booking");
            if (!"completed".equals(string(b, "status")) || b.get("is_reported").getAsBoolean()) {
                return BackendStub.Reply.error(422, "This slot can't be reported");
            }
            b.addProperty("is_reported", true);
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            reply.addProperty("message", "Reported");
            return BackendStub.Reply.ok(reply);
        });
    }

    private List<JsonObject> mine(BackendStub.Driver driver) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : bookings.values()) if (ownedBy(b, driver)) list.add(b);
        list.sort(Comparator.comparing(b -> string(b, "start_at")));
        return list;
    }

    private int heldBy(BackendStub.Driver driver) {
        int n = 0;
        for (JsonObject b : mine(driver)) if (!"completed".equals(string(b, "status"))) n++;
        return n;
    }

    /** Whether the slot overlaps one the driver holds or another slot asked for in the same call. */
    private boolean overlapsAnother(BackendStub.Driver driver, JsonObject slot, List<String> wanted) {
        List<JsonObject> others = new ArrayList<>(mine(driver));
        for (String id : wanted) if (slots.containsKey(id) && !id.equals(string(slot, "id"))) others.add(slots.get(id));
        for (JsonObject o : others) {
            if (string(o, "start_at").compareTo(string(slot, "end_at")) < 0
                    && string(slot, "start_at").compareTo(string(o, "end_at")) < 0) return true;
        }
        return false;
    }

    private static BackendStub.Reply slotError(String code, JsonArray ids) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.add("data", ids);
        return new BackendStub.Reply(400, body.toString());
    }

    private static BackendStub.Reply ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("message", "");
        reply.add("data", data);
        return BackendStub.Reply.ok(reply);
    }

    private static JsonArray array(Iterable<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) array.add(item);
        return array;
    }

    private static boolean ownedBy(JsonObject item, BackendStub.Driver driver) {
        return item.has("driver_id") && item.get("driver_id").getAsString().equals(driver.id);
    }

    private static String string(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
