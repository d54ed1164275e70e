// Part of the back-end stand-in (see BackendStub): the trip history calls of the history screens
// and of the help home's last ride. A driver's past rides, parcels and food orders are the ones
// the stand-in holds for that driver (see RideRoutes and FoodRoutes) that ended or were
// cancelled, newest first, a page at a time; so are rentals (see RentalRoutes).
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
        routes.parcelRoutes();
        return routes;
    }

    /** Lists the food orders that the given food state holds as the driver's food history. */
    public static void foods(BackendStub stub, FoodRoutes food) {
        // Pages count from 1; "next" names the following page while there is one.
        stub.route("GET", "v1/me/foods/v4/orders-list", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : food.orders.values()) {
                String status = string(order, "status");
                if (!driver.id.equals(string(order, "driver_id")) || !("DELIVERED".equals(status) || "CANCELED".equals(status))) continue;
                JsonObject row = new JsonObject();
                for (String key : new String[] {"id", "created_at", "status", "driver_pays", "drivers_cut"}) row.add(key, order.get(key));
                row.addProperty("is_flagged", order.has("is_flagged") && order.get("is_flagged").getAsBoolean());
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JsonObject r) -> string(r, "created_at")).thenComparing(r -> string(r, "id")).reversed());
            int page = Integer.parseInt(call.queryParam("page"));
            String size = call.queryParam("page_size");
            JsonObject res = new JsonObject();
            res.add("results", page(rows, String.valueOf(page - 1), size));
            int pageSize = size == null ? PAGE_SIZE : Integer.parseInt(size);
            if (rows.size() > page * pageSize) res.addProperty("next", page + 1);
            else res.add("next", com.google.gson.JsonNull.INSTANCE);
            return BackendStub.Reply.ok(res);
        });
    }

    private static String string(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The status a past ride or rental has in the history: COMPLETED once it ended, CANCELED once cancelled, else null. */
    static String historyStatus(String status) {
        if ("ENDED".equals(status) || "COMPLETED".equals(status)) return "COMPLETED";
        if ("CANCELLED".equals(status) || "CANCELED".equals(status)) return "CANCELED";
        return null;
    }

    /** Zero-based page {@code page} of {@code perPage} rows of the list. */
    static JsonArray page(List<JsonObject> rows, String page, String perPage) {
        return page(rows, page == null ? 0 : Integer.parseInt(page), perPage == null ? PAGE_SIZE : Integer.parseInt(perPage));
    }

    /** Zero-based page {@code page} of {@code size} rows of the list. */
    static JsonArray page(List<JsonObject> rows, int page, int size) {
        int from = page * size;
        JsonArray res = new JsonArray();
        for (int i = Math.max(from, 0); i < rows.size() && i < from + size; i++) res.add(rows.get(i));
        return res;
    }

    /** Lists the rentals that the given rental state holds and that ended or were cancelled as the driver's rental history. */
    public static void rentals(BackendStub stub, RentalRoutes rental) {
        // status is COMPLETED or CANCELED.
        stub.route("GET", "v1/me/rides/rentals", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            String wanted = call.queryParam("status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : rental.orders.values()) {
                if (!driver.id.equals(string(order, "driver_id")) || wanted == null || !wanted.equals(historyStatus(string(order, "status")))) continue;
                JsonObject row = new JsonObject();
                for (String key : new String[] {"order_id", "currency", "currency_symbol", "created_at", "ride_type", "is_round_trip"}) {
                    if (order.has(key)) row.add(key, order.get(key));
                }
                // The order holds its fare in cents; the history row reads it as an amount.
                if (order.has("fare")) row.addProperty("fare", Math.round(order.get("fare").getAsLong() / 100.0));
                row.addProperty("status", wanted);
                rows.add(row);
            }
            rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("created_at").getAsLong()).thenComparing(r -> string(r, "order_id")).reversed());
            return BackendStub.Reply.ok(page(rows, call.queryParam("page"), call.queryParam("per_page")));
        });
    }

    /** A ride as a history row: the keys the history list and the last-ride card read. */
    static JsonObject rideRow(JsonObject ride, String status) {
        JsonObject row = new JsonObject();
        for (String key : new String[] {"ride_id", "hashed_id", "rider", "pickup_address", "dropoff_address",
                "payment_type", "ride_type", "city_id", "country_id", "city", "ride_distance", "ride_duration", "created_at", "rider_rating", "is_flagged"}) {
            if (ride.has(key)) row.add(key, ride.get(key));
        }
        row.addProperty("status", status);
        // An issue already filed for the ride (see RideScreenRoutes) puts it under review.
        row.addProperty("review_requested", ride.has("tickets") && ride.getAsJsonArray("tickets").size() > 0 ? 1 : 0);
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

    private void parcelRoutes() {
        // status is COMPLETED or CANCELLED, the words the parcel calls use.
        stub.route("GET", "v1/me/ondemand/history", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            String wanted = call.queryParam("status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject entity : stub.rides.parcels.values()) {
                JsonObject parcel = entity.getAsJsonObject("parcel");
                if (!driver.id.equals(string(parcel, "driver_id")) || wanted == null || !wanted.equals(string(parcel, "parcel_status"))) continue;
                JsonObject row = new JsonObject();
                for (String key : new String[] {"parcel_status", "payment_type", "created_at", "driver_cut", "order_id"}) {
                    if (parcel.has(key)) row.add(key, parcel.get(key));
                }
                if (parcel.has("charge")) row.addProperty("charge", Math.round(parcel.get("charge").getAsDouble()));
                // The details call finds a parcel by its order id, which stands for the hashed id here.
                row.add("hashed_id", parcel.has("hashed_id") ? parcel.get("hashed_id") : parcel.get("order_id"));
                row.add("id", parcel.get("id"));
                rows.add(row);
            }
            rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("id").getAsLong()).reversed());
            return BackendStub.Reply.data(page(rows, call.queryParam("page"), call.queryParam("per_page")));
        });
    }
}
