// Part of the back-end stand-in (see BackendStub): the trip history calls of the history screens
// and of the help home's last ride. A driver's past rides are the rides the stand-in holds for
// that driver (see RideRoutes) that ended or were cancelled, newest first, a page at a time.
package com.ixdenix.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class HistoryRoutes {

    /** Rows a page holds when the call names no page size. */
    static final int PAGE_SIZE = 10;

    private final BackendStub stub;

    private HistoryRoutes(BackendStub stub) {
        this.stub = stub;
    }

    public static HistoryRoutes register(BackendStub stub) {
        HistoryRoutes routes = new HistoryRoutes(stub);
        routes.rideRoutes();
        return routes;
    }

    private static String string(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The status a past ride has in the history: COMPLETED once it ended, CANCELED once cancelled, else null. */
    static String historyStatus(String status) {
        if ("ENDED".equals(status) || "COMPLETED".equals(status)) return "COMPLETED";
        if ("CANCELLED".equals(status) || "CANCELED".equals(status)) return "CANCELED";
        return null;
    }

    /** Zero-based page {@code page} of {@code size} rows of the list. */
    static JsonArray page(List<JsonObject> rows, String page, String perPage) {
        int size = perPage == null ? PAGE_SIZE : Integer.parseInt(perPage);
        int from = (page == null ? 0 : Integer.parseInt(page)) * size;
        JsonArray res = new JsonArray();
        for (int i = Math.max(from, 0); i < rows.size() && i < from + size; i++) res.add(rows.get(i));
        return res;
    }

    /** A ride as a history row: the keys the history list and the last-ride card read. */
    static JsonObject rideRow(JsonObject ride, String status) {
        JsonObject row = new JsonObject();
        for (String key : new String[] {"ride_id", "hashed_id", "rider", "pickup_address", "dropoff_address",
                "payment_type", "ride_type", "city_id", "country_id", "city", "ride_distance", "ride_duration", "created_at", "rider_rating", "is_flagged"}) {
            if (ride.has(key)) row.add(key, ride.get(key));
        }
        row.addProperty("status", status);
        JsonElement fare = ride.has("final_fare_cent") ? ride.get("final_fare_cent") : ride.get("estimated_fare_cent");
        if ("COMPLETED".equals(status) && fare != null) row.add("driver_cut_cent", fare);
        return row;
    }

    private void rideRoutes() {
        // status is COMPLETED or CANCELED; ride_type, when the ride holds one, must match it.
        stub.route("GET", "v1/me/rides", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            String wanted = call.queryParam("status");
            if (!"COMPLETED".equals(wanted) && !"CANCELED".equals(wanted)) {
                return BackendStub.Reply.error(422, "status must be COMPLETED or CANCELED");
            }
            String rideType = call.queryParam("ride_type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ride : stub.rides.rides.values()) {
                if (!driver.id.equals(string(ride, "driver_id"))) continue;
                if (!wanted.equals(historyStatus(string(ride, "status")))) continue;
                if (rideType != null && ride.has("ride_type") && !rideType.equals(string(ride, "ride_type"))) continue;
                rows.add(rideRow(ride, wanted));
            }
            rows.sort(Comparator.comparingLong((JsonObject r) -> r.has("created_at") ? r.get("created_at").getAsLong() : 0L)
                    .thenComparing(r -> string(r, "ride_id")).reversed());
            return BackendStub.Reply.ok(page(rows, call.queryParam("page"), call.queryParam("per_page")));
        });
    }
}
