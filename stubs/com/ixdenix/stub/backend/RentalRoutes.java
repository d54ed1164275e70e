// Part of the back-end stand-in (see BackendStub), added by the rides part: a driver's rental
// orders in the shape the rental screens read, the driver's offers on them (the offer detail, a
// counter offer or agreeing to the rider's fare while the offer is open, withdrawing it), the
// order's status steps (one-way or round trip) up to the end, the cancellation of an accepted order
// before its cancel time, the completion with the rating of the rider, and the order's issue report.
package com.ixdenix.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RentalRoutes {

    /** The steps of a one-way rental, in order; the rating step then completes an ENDED order. */
    static final List<String> ONE_WAY = Arrays.asList("ACCEPTED", "PICKINGUP", "WAITING", "STARTED", "ENDED", "COMPLETED");
    /** The steps of a round trip: after the first leg the driver waits at the layover and drives back. */
    static final List<String> ROUND_TRIP = Arrays.asList("ACCEPTED", "PICKINGUP", "WAITING", "STARTED", "LAYOVER",
            "RPICKINGUP", "RWAITING", "RSTARTED", "ENDED", "COMPLETED");

    /** Rental orders by order id, each with the id of its driver under "driver_id". */
    public final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    /** Offers by offer id, each naming its driver under "driver_id" and its order under "order_id", with its own "status". */
    public final Map<String, JsonObject> offers = new ConcurrentHashMap<>();

    private RentalRoutes() {
    }

    public static RentalRoutes register(BackendStub stub) {
        RentalRoutes state = new RentalRoutes();
        state.registerOrders(stub);
        stub.rentals = state;
        return state;
    }

    /** A one-way rental order accepted by the driver, from the pickup to the drop-off. */
    public JsonObject addOrder(BackendStub.Driver driver, String orderId, long fareCent) {
        JsonObject order = new JsonObject();
        order.addProperty("order_id", orderId);
        order.addProperty("uuid", "u" + orderId);
        order.addProperty("driver_id", driver.id);
        order.addProperty("status", "ACCEPTED");
        order.addProperty("ride_type", 2);
        order.addProperty("fare", fareCent);
        order.addProperty("offer_amount", fareCent);
        order.addProperty("city_id", 1);
        order.addProperty("city_name", "Dhaka");
        order.addProperty("country_id", 1);
        order.addProperty("currency", "BDT");
        order.addProperty("currency_symbol", "৳");
        long now = System.currentTimeMillis() / 1000;
        order.addProperty("created_at", now);
        order.addProperty("server_time", now);
        order.addProperty("pickup_at", now + 3600);
        order.addProperty("cancel_before", now + 1800);
        order.addProperty("is_paid", 0);
        order.addProperty("is_round_trip", false);
        order.add("estimated_pickup", address(23.78, 90.41, "Pickup " + orderId));
        order.add("estimated_dropoff", address(23.80, 90.42, "Dropoff " + orderId));
        JsonObject directions = new JsonObject();
        directions.addProperty("distance", 2500);
        directions.addProperty("duration", 900);
        directions.addProperty("pickup_address", "Pickup " + orderId);
        directions.addProperty("pickup_lat", 23.78);
        directions.addProperty("pickup_lng", 90.41);
        directions.addProperty("dropoff_address", "Dropoff " + orderId);
        directions.addProperty("dropoff_lat", 23.80);
        directions.addProperty("dropoff_lng", 90.42);
        order.add("directions", directions);
        JsonObject payment = new JsonObject();
        payment.addProperty("payment_type", 1);
        payment.addProperty("payment_method", "cash");
        payment.addProperty("payment_type_name", "Cash");
        payment.addProperty("payment_icon", "");
        order.add("payment_info", payment);
        JsonObject rider = new JsonObject();
        rider.addProperty("name", "Rider " + orderId);
        rider.addProperty("number", "+8801700000000");
        rider.addProperty("rating", "4.8");
        order.add("rider", rider);
        order.add("stoppage", new JsonArray());
        orders.put(orderId, order);
        return order;
    }

    /** The driver's offer on the given order, accepted by the rider; a test sets another "status". */
    public JsonObject addOffer(BackendStub.Driver driver, String offerId, String orderId) {
        JsonObject offer = new JsonObject();
        offer.addProperty("driver_id", driver.id);
        offer.addProperty("offer_id", offerId);
        offer.addProperty("order_id", orderId);
        offer.addProperty("status", "ACCEPTED");
        offers.put(offerId, offer);
        return offer;
    }

    /** Whether the driver's offer on a rental order was accepted and the order hasn't ended or been cancelled. */
    public boolean hasActiveRental(BackendStub.Driver driver) {
        for (JsonObject offer : offers.values()) {
            JsonObject order = orders.get(string(offer, "order_id"));
            if (driver.id.equals(string(offer, "driver_id")) && "ACCEPTED".equals(string(offer, "status")) && order != null
                    && !Arrays.asList("ENDED", "COMPLETED", "CANCELED").contains(string(order, "status"))) return true;
        }
        return false;
    }

    /**
     * The offer with its order as the offer detail reads it. Until the order's cancel time the
     * driver may cancel it and the rider's number is held back; "cancel_before" is then how long
     * before the pickup that time is.
     */
    private static JsonObject offerDetail(JsonObject offer, JsonObject order) {
        JsonObject detail = offer.deepCopy();
        long now = System.currentTimeMillis() / 1000;
        long cancelBefore = order.get("cancel_before").getAsLong();
        for (String key : new String[] {"ride_type", "offer_amount", "pickup_at", "is_round_trip", "return_at"}) {
            if (order.has(key)) detail.add(key, order.get(key));
        }
        detail.add("order_status", order.get("status"));
        detail.addProperty("server_time", now);
        detail.addProperty("cancel_before", order.get("pickup_at").getAsLong() - cancelBefore);
        detail.addProperty("can_driver_offer", "PENDING".equals(string(offer, "status")));
        JsonObject limits = new JsonObject();
        limits.addProperty("min", order.get("fare").getAsLong());
        limits.addProperty("max", order.get("fare").getAsLong() * 2);
        detail.add("driver_limits", limits);
        detail.add("pickup", place(order.getAsJsonObject("estimated_pickup")));
        detail.add("dropoff", place(order.getAsJsonObject("estimated_dropoff")));
        JsonObject directions = order.getAsJsonObject("directions").deepCopy();
        directions.addProperty("polyline", "");
        detail.add("directions", directions);
        JsonObject rider = order.getAsJsonObject("rider").deepCopy();
        if (now < cancelBefore) rider.remove("number");
        detail.add("rider", rider);
        return detail;
    }

    private static JsonObject place(JsonObject address) {
        JsonObject place = new JsonObject();
        place.add("long", address.get("address"));
        place.add("short", address.get("full_address"));
        return place;
    }

    private static JsonObject address(double lat, double lng, String text) {
        JsonObject address = new JsonObject();
        address.addProperty("lat", lat);
        address.addProperty("lng", lng);
        address.addProperty("address", text);
        address.addProperty("full_address", text + ", Dhaka");
        return address;
    }

    private JsonObject ownOrder(BackendStub stub, BackendStub.Call call) {
        BackendStub.Driver driver = stub.caller(call);
        JsonObject order = orders.get(call.match.group(1));
        if (driver == null || order == null || !order.get("driver_id").getAsString().equals(driver.id)) return null;
        return order;
    }

    /** The caller's offer with the given id, or null. */
    private JsonObject ownOffer(BackendStub stub, BackendStub.Call call, String offerId) {
        BackendStub.Driver driver = stub.caller(call);
        JsonObject offer = offerId == null ? null : offers.get(offerId);
        if (driver == null || offer == null || !offer.get("driver_id").getAsString().equals(driver.id)) return null;
        return offer;
    }

    /** Whether the rider may still take the offer: it waits on the driver's fare or on the rider. */
    private static boolean isOpen(JsonObject offer) {
        return "PENDING".equals(string(offer, "status")) || "ONGOING".equals(string(offer, "status"));
    }

    private static String string(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private void registerOrders(BackendStub stub) {
        stub.route("GET", "v1/me/rides/rentals/offers/(\\w+)", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject offer = ownOffer(stub, call, call.match.group(1));
            return offer == null ? BackendStub.Reply.error(404, "No such offer") : BackendStub.Reply.ok(offerDetail(offer, orders.get(string(offer, "order_id"))));
        });

        // The driver's fare on an open offer: a counter offer within the order's limits, or the
        // rider's own fare when the driver agrees to it. The offer then waits for the rider.
        stub.route("POST", "v1/me/rides/rentals/offers", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject req = call.json();
            JsonObject offer = ownOffer(stub, call, string(req, "offer_id"));
            if (offer == null || !string(offer, "order_id").equals(string(req, "order_id"))) return BackendStub.Reply.error(404, "No such offer");
            if (!isOpen(offer)) return BackendStub.Reply.error(409, "This offer is closed");
            long fare = orders.get(string(offer, "order_id")).get("fare").getAsLong();
            long amount = req.has("amount") ? req.get("amount").getAsLong() : -1;
            if (amount < fare || amount > fare * 2) return BackendStub.Reply.error(422, "The fare must lie between " + fare + " and " + fare * 2);
            offer.addProperty("status", "ONGOING");
            offer.addProperty("counter_offer_amount", amount);
            JsonObject res = new JsonObject();
            res.addProperty("status", true);
            res.add("offer_id", offer.get("offer_id"));
            res.add("order_id", offer.get("order_id"));
            res.addProperty("offered_fare", amount);
            return BackendStub.Reply.ok(res);
        });

        // The driver withdraws an offer the rider hasn't taken yet.
        stub.route("DELETE", "v1/me/rides/rentals/offers/(\\w+)", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject offer = ownOffer(stub, call, call.match.group(1));
            if (offer == null) return BackendStub.Reply.error(404, "No such offer");
            if (!isOpen(offer)) return BackendStub.Reply.error(409, "This offer can no longer be withdrawn");
            offer.addProperty("status", "CANCELED");
            JsonObject res = new JsonObject();
            res.addProperty("status", true);
            return BackendStub.Reply.ok(res);
        });

        stub.route("GET", "v1/me/rides/rentals/(\\w+)", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject order = ownOrder(stub, call);
            return order == null ? BackendStub.Reply.error(404, "No such rental") : BackendStub.Reply.ok(order);
        });

        // The driver's offers by where they stand: open for the driver's fare, waiting on the rider,
        // and accepted on an order not yet over. Registered after the single order, which would
        // otherwise take "offers" for an order id.
        stub.route("GET", "v1/me/rides/rentals/offers", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject res = new JsonObject();
            for (String list : new String[] {"requests", "ongoing", "accepted"}) res.add(list, new JsonArray());
            for (JsonObject offer : offers.values()) {
                JsonObject order = orders.get(string(offer, "order_id"));
                if (order == null || !offer.get("driver_id").getAsString().equals(driver.id)) continue;
                String status = string(offer, "status");
                String orderStatus = string(order, "status");
                String list = "PENDING".equals(status) ? "requests" : "ONGOING".equals(status) ? "ongoing"
                        : "ACCEPTED".equals(status) && !"COMPLETED".equals(orderStatus) && !"CANCELED".equals(orderStatus) ? "accepted" : null;
                if (list != null) res.getAsJsonArray(list).add(offerDetail(offer, order));
            }
            return BackendStub.Reply.ok(res);
        });

        // A status step: only the next one of the order's kind is taken, or a cancellation (kept
        // with its reason); the rating comes with the step that completes an ended order.
        stub.route("PATCH", "v1/me/rides/rentals/(\\w+)", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject order = ownOrder(stub, call);
            if (order == null) return BackendStub.Reply.error(404, "No such rental");
            JsonObject req = call.json();
            String to = string(req, "status");
            String from = string(order, "status");
            List<String> steps = order.get("is_round_trip").getAsBoolean() ? ROUND_TRIP : ONE_WAY;
            int at = steps.indexOf(from);
            if ("CANCELED".equals(to)) {
                // The driver may cancel an accepted order up to its cancel time, no later.
                if (!"ACCEPTED".equals(from) || System.currentTimeMillis() / 1000 >= order.get("cancel_before").getAsLong()) {
                    return BackendStub.Reply.error(403, "This rental can no longer be cancelled");
                }
            } else if (to == null || at < 0 || steps.indexOf(to) != at + 1) {
                return BackendStub.Reply.error(422, "A rental in " + from + " can't move to " + to);
            }
            order.addProperty("status", to);
            if (req.has("cancelation_reason")) order.add("cancelation_reason", req.get("cancelation_reason"));
            if (req.has("rider_rating")) order.add("rating", req.get("rider_rating"));
            JsonObject res = new JsonObject();
            res.addProperty("success", true);
            res.add("info", com.google.gson.JsonNull.INSTANCE);
            return BackendStub.Reply.ok(res);
        });

        // The driver's issue report on an order: each report is kept, in order, under "tickets".
        stub.route("POST", "v1/me/rides/rentals/(\\w+)/ticket", call -> {
            JsonObject order = ownOrder(stub, call);
            if (order == null) return BackendStub.Reply.error(404, "No such rental");
            if (!order.has("tickets")) order.add("tickets", new JsonArray());
            order.getAsJsonArray("tickets").add(call.json());
            order.addProperty("review_requested", "1");
            JsonObject res = new JsonObject();
            res.addProperty("success", true);
            return BackendStub.Reply.ok(res);
        });
    }
}
