// Part of the back-end stand-in (see BackendStub): the calls that the rides and parcels jobs make —
// a driver's open rides and their status steps (accept, arrive, start, stop, end, cancel, skip), ride
// offers with accept, decline and counter-offer, and a parcel's status steps and rating.
package com.ixdenix.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RideRoutes {

    /** The status steps a ride goes through, in order; the rating step then completes an ENDED ride. */
    static final List<String> RIDE_STEPS = Arrays.asList("ASSIGNED", "ACCEPTED", "WAITING", "STARTED", "ENDED");
    /** The words a ride ends with for the driver, as the app spells them: completed, cancelled, or skipped while assigned. */
    static final List<String> RIDE_CLOSED = Arrays.asList("COMPLETED", "CANCELED", "SKIP");
    /** The status steps a parcel goes through, in order; CANCELLED may follow any but COMPLETED. */
    static final List<String> PARCEL_STEPS = Arrays.asList("ASSIGNED", "ACCEPTED", "PICKED", "STARTED", "COMPLETED");

    /** Rides by ride id, each with the id of the driver it belongs to under "driver_id". */
    public final Map<String, JsonObject> rides = new ConcurrentHashMap<>();
    /** Open ride offers by offer id. */
    public final Map<String, JsonObject> offers = new ConcurrentHashMap<>();
    /** Parcels by parcel id, each under the "parcel" key the app reads. */
    public final Map<String, JsonObject> parcels = new ConcurrentHashMap<>();

    private RideRoutes() {
    }

    public static RideRoutes register(BackendStub stub) {
        RideRoutes state = new RideRoutes();
        state.registerRides(stub);
        state.registerOffers(stub);
        state.registerParcels(stub);
        return state;
    }

    /** A ride assigned to the driver, as the open-rides call lists it. */
    public JsonObject addRide(BackendStub.Driver driver, String rideId, double pickupLat, double pickupLon,
                              double dropLat, double dropLon, long fareCent) {
        JsonObject ride = new JsonObject();
        ride.addProperty("ride_id", rideId);
        ride.addProperty("hashed_id", "h" + rideId);
        ride.addProperty("uuid", "u" + rideId);
        ride.addProperty("driver_id", driver.id);
        ride.addProperty("status", "ASSIGNED");
        ride.addProperty("is_active", true);
        ride.addProperty("is_paid", 0);
        ride.addProperty("payment_type", 1);
        ride.addProperty("estimated_fare_cent", fareCent);
        ride.addProperty("estimated_pickup_latitude", pickupLat);
        ride.addProperty("estimated_pickup_longitude", pickupLon);
        ride.addProperty("estimated_dropoff_latitude", dropLat);
        ride.addProperty("estimated_dropoff_longitude", dropLon);
        ride.addProperty("pickup_address", "Pickup " + rideId);
        ride.addProperty("dropoff_address", "Dropoff " + rideId);
        ride.addProperty("estimated_ride_distance", String.format(java.util.Locale.ENGLISH, "%.1f km",
                BackendStub.kilometres(pickupLat, pickupLon, dropLat, dropLon)));
        // The fare and the rider are shown while the ride is live; the driver has 30 s to accept it.
        JsonArray live = new JsonArray();
        for (String step : RIDE_STEPS) if (!"ENDED".equals(step)) live.add(step);
        ride.add("show_price_statuses", live);
        ride.add("show_destination_statuses", live);
        ride.addProperty("is_show_user_profile", true);
        long now = System.currentTimeMillis() / 1000;
        ride.addProperty("created_at", now);
        ride.addProperty("assigned_at", now);
        ride.addProperty("server_time", now);
        ride.addProperty("waiting_time", 30);
        JsonObject rider = new JsonObject();
        rider.addProperty("name", "Rider " + rideId);
        rider.addProperty("number", "+8801700000000");
        rider.addProperty("user_rating", "4.8");
        ride.add("rider", rider);
        ride.add("stoppage", new JsonArray());
        rides.put(rideId, ride);
        return ride;
    }

    /** An offer open to every driver until one accepts it. */
    public JsonObject addOffer(String offerId, String rideId, long amountCent) {
        JsonObject offer = new JsonObject();
        offer.addProperty("offer_id", offerId);
        offer.addProperty("ride_id", rideId);
        offer.addProperty("offer_amount", amountCent);
        offer.addProperty("can_driver_offer", true);
        offer.addProperty("server_time", System.currentTimeMillis() / 1000);
        offer.addProperty("expires_at", System.currentTimeMillis() / 1000 + 30);
        offer.addProperty("driver_waiting_timeout", 30);
        offers.put(offerId, offer);
        return offer;
    }

    /** A parcel assigned to the driver. */
    public JsonObject addParcel(BackendStub.Driver driver, long parcelId, double charge) {
        JsonObject parcel = new JsonObject();
        parcel.addProperty("id", parcelId);
        parcel.addProperty("order_id", "P" + parcelId);
        parcel.addProperty("parcel_status", "ASSIGNED");
        parcel.addProperty("charge", charge);
        parcel.addProperty("driver_id", driver.id);
        parcel.addProperty("pickup_address_text", "House " + parcelId + ", Road 1");
        parcel.addProperty("receiver_name", "Receiver " + parcelId);
        parcel.addProperty("receiver_phone_number", "+8801800000000");
        parcel.addProperty("receiver_address_text", "House " + parcelId + ", Road 9");
        parcel.addProperty("will_pay", "receiver");
        parcel.addProperty("payment_type", 1);
        parcel.addProperty("is_paid", 0);
        parcel.addProperty("created_at", System.currentTimeMillis() / 1000);
        // What the driver earns from it: its charge, as a ride's history counts its fare.
        parcel.addProperty("driver_cut", charge);
        // The pickup and the receiver about 1.5 km apart in Dhaka; the breakdown's distance is the
        // straight line between them, in metres.
        double[] from = {23.7808, 90.4070}, to = {23.7940, 90.4043};
        parcel.addProperty("pickup_address_latitude", String.valueOf(from[0]));
        parcel.addProperty("pickup_address_longitude", String.valueOf(from[1]));
        parcel.addProperty("receiver_address_latitude", String.valueOf(to[0]));
        parcel.addProperty("receiver_address_longitude", String.valueOf(to[1]));
        JsonObject category = new JsonObject();
        category.addProperty("name", "Document");
        parcel.add("category", category);
        JsonObject breakdown = new JsonObject();
        breakdown.addProperty("charge", charge);
        breakdown.addProperty("discount", 0.0);
        breakdown.addProperty("charge_after_discount", charge);
        breakdown.addProperty("distance", Math.round(1000 * BackendStub.kilometres(from[0], from[1], to[0], to[1])));
        parcel.add("breakdown", breakdown);
        JsonObject sender = new JsonObject();
        sender.addProperty("name", "Sender " + parcelId);
        sender.addProperty("number", "+8801700000000");
        parcel.add("sender", sender);
        // The one who booked the parcel, as the parcel's report and details read it.
        JsonObject rider = new JsonObject();
        rider.addProperty("name", "Rider " + parcelId);
        rider.addProperty("type", "bike");
        JsonObject city = new JsonObject();
        city.addProperty("id", 1);
        city.addProperty("name", "Dhaka");
        rider.add("city", city);
        parcel.add("rider", rider);
        JsonObject entity = new JsonObject();
        entity.add("parcel", parcel);
        parcels.put(String.valueOf(parcelId), entity);
        return parcel;
    }

    /** Whether the driver holds a ride that has not ended, completed or been cancelled. */
    public boolean hasOpenRide(BackendStub.Driver driver) {
        for (JsonObject ride : rides.values()) {
            String status = string(ride, "status");
            if (ownedBy(ride, driver) && !"ENDED".equals(status) && !RIDE_CLOSED.contains(status)) return true;
        }
        return false;
    }

    /** Whether the driver holds a parcel that is neither completed nor cancelled. */
    public boolean hasActiveParcel(BackendStub.Driver driver) {
        for (JsonObject entity : parcels.values()) {
            JsonObject parcel = entity.getAsJsonObject("parcel");
            String status = string(parcel, "parcel_status");
            if (ownedBy(parcel, driver) && !"COMPLETED".equals(status) && !"CANCELLED".equals(status)) return true;
        }
        return false;
    }

    private static boolean ownedBy(JsonObject item, BackendStub.Driver driver) {
        return item.has("driver_id") && item.get("driver_id").getAsString().equals(driver.id);
    }

    private static String string(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * A parcel step is allowed when it is the next one in the list, or a cancel before the last two steps.
     */
    static boolean canMove(List<String> steps, String from, String to) {
        int at = steps.indexOf(from);
        if ("CANCELLED".equals(to)) return at >= 0 && at < steps.size() - 2;
        return at >= 0 && steps.indexOf(to) == at + 1;
    }

    /** A ride step is allowed when it is the next one, a cancel before the start, or a skip of an assigned ride. */
    static boolean canMoveRide(String from, String to) {
        int at = RIDE_STEPS.indexOf(from);
        if ("SKIP".equals(to)) return at == 0;
        if ("CANCELED".equals(to)) return at >= 0 && at < RIDE_STEPS.indexOf("STARTED");
        return at >= 0 && RIDE_STEPS.indexOf(to) == at + 1;
    }

    private void registerRides(BackendStub stub) {
        stub.route("GET", "v3/me/rides/open", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            // An ended ride stays listed until the driver's rating completes it.
            JsonArray open = new JsonArray();
            for (JsonObject ride : rides.values()) {
                String status = string(ride, "status");
                if (ownedBy(ride, driver) && !RIDE_CLOSED.contains(status)) {
                    ride.addProperty("server_time", System.currentTimeMillis() / 1000);
                    open.add(ride);
                }
            }
            return BackendStub.Reply.ok(open);
        });

        stub.route("GET", "v1/me/rides/(\\w+)", call -> {
            BackendStub.Driver driver = stub.caller(call);
            JsonObject ride = rides.get(call.match.group(1));
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            if (ride == null || !ownedBy(ride, driver)) return BackendStub.Reply.error(404, "No such ride");
            return BackendStub.Reply.ok(ride);
        });

        // One path takes every change of a ride: a status step, a reached stop, or the note that
        // the driver called the rider. The reply carries what each caller reads.
        stub.route("PATCH", "v1/me/rides/(\\w+)", call -> {
            BackendStub.Driver driver = stub.caller(call);
            JsonObject ride = rides.get(call.match.group(1));
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            if (ride == null || !ownedBy(ride, driver)) return BackendStub.Reply.error(404, "No such ride");
            JsonObject req = call.json();
            String to = string(req, "status");
            if (to != null) {
                String from = string(ride, "status");
                // After the end, the rating step completes the ride.
                boolean rated = "COMPLETED".equals(to) && "ENDED".equals(from);
                if (!rated && !canMoveRide(from, to)) {
                    return BackendStub.Reply.error(422, "A ride in " + from + " can't move to " + to);
                }
                ride.addProperty("status", to);
                // The distance driven, in metres as the ride's details and history read it: here the
                // straight line from pickup to drop-off.
                if ("ENDED".equals(to)) {
                    ride.addProperty("ride_distance", String.valueOf(Math.round(1000 * BackendStub.kilometres(
                            ride.get("estimated_pickup_latitude").getAsDouble(), ride.get("estimated_pickup_longitude").getAsDouble(),
                            ride.get("estimated_dropoff_latitude").getAsDouble(), ride.get("estimated_dropoff_longitude").getAsDouble()))));
                }
                if (req.has("cancelation_reason")) ride.add("cancelation_reason", req.get("cancelation_reason"));
                if (req.has("rider_rating")) ride.add("rider_rating", req.get("rider_rating"));
            }
            if (req.has("stop") && req.get("stop").isJsonObject()) {
                JsonElement sequence = req.getAsJsonObject("stop").get("sequence");
                for (JsonElement stop : ride.getAsJsonArray("stoppage")) {
                    if (sequence != null && sequence.equals(stop.getAsJsonObject().get("sequence"))) {
                        stop.getAsJsonObject().addProperty("is_reached", true);
                    }
                }
            }
            if (req.has("is_driver_contacted")) ride.add("is_driver_contacted", req.get("is_driver_contacted"));
            JsonObject res = ride.deepCopy();
            res.addProperty("success", true);
            res.add("info", com.google.gson.JsonNull.INSTANCE);
            return BackendStub.Reply.ok(res);
        });
    }

    private void registerOffers(BackendStub stub) {
        stub.route("GET", "v1/me/rides/offers", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonArray list = new JsonArray();
            for (JsonObject offer : offers.values()) list.add(offer);
            return BackendStub.Reply.data(list);
        });

        // Accept (the offered amount) or counter-offer (another amount): an accept assigns the
        // ride to the driver and closes the offer; a counter-offer is kept on the offer.
        stub.route("POST", "v1/me/rides/offers", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject req = call.json();
            String rideId = string(req, "ride_id");
            JsonObject offer = null;
            for (JsonObject o : offers.values()) if (o.get("ride_id").getAsString().equals(rideId)) offer = o;
            if (offer == null) return BackendStub.Reply.error(409, "The offer is no longer open");
            long amount = req.has("amount") ? req.get("amount").getAsLong() : offer.get("offer_amount").getAsLong();
            JsonObject res = new JsonObject();
            res.addProperty("status", true);
            res.addProperty("ride_id", rideId);
            res.addProperty("offer_id", offer.get("offer_id").getAsString());
            res.addProperty("offered_fare", amount);
            if (amount == offer.get("offer_amount").getAsLong()) {
                offers.remove(offer.get("offer_id").getAsString());
                addRide(driver, rideId, 0, 0, 0, 0, amount);
                res.addProperty("counter_offer", 0);
            } else {
                offer.addProperty("counter_offer_amount", amount);
                res.addProperty("counter_offer", 1);
            }
            return BackendStub.Reply.ok(res);
        });

        // Decline: the offer stays open for other drivers, but not for this one.
        stub.route("PATCH", "v1/me/rides/offers/(\\w+)", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject offer = offers.get(call.match.group(1));
            if (offer == null) return BackendStub.Reply.error(404, "No such offer");
            JsonArray declined = offer.has("declined_by") ? offer.getAsJsonArray("declined_by") : new JsonArray();
            declined.add(driver.id);
            offer.add("declined_by", declined);
            JsonObject res = new JsonObject();
            res.addProperty("status", true);
            return BackendStub.Reply.ok(res);
        });
    }

    /** An error in the shape the app's parcel calls read (see ParcelErrorParser). */
    private static BackendStub.Reply parcelError(int code, String message) {
        JsonObject errors = new JsonObject();
        errors.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return new BackendStub.Reply(code, body.toString());
    }

    private void registerParcels(BackendStub stub) {
        stub.route("GET", "v1/me/ondemand/active", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return parcelError(401, "Unauthenticated");
            for (JsonObject entity : parcels.values()) {
                JsonObject parcel = entity.getAsJsonObject("parcel");
                String status = string(parcel, "parcel_status");
                // A completed parcel stays active until the driver has rated the sender.
                boolean rated = "COMPLETED".equals(status) && parcel.has("rating_to_user");
                if (ownedBy(parcel, driver) && !"CANCELLED".equals(status) && !rated) {
                    return BackendStub.Reply.ok(entity);
                }
            }
            return parcelError(404, "No active parcel");
        });

        stub.route("GET", "v1/me/ondemand/parcels/(\\w+)", call -> {
            BackendStub.Driver driver = stub.caller(call);
            JsonObject entity = parcels.get(call.match.group(1));
            if (driver == null) return parcelError(401, "Unauthenticated");
            if (entity == null || !ownedBy(entity.getAsJsonObject("parcel"), driver)) {
                return parcelError(404, "No such parcel");
            }
            return BackendStub.Reply.ok(entity);
        });

        stub.route("POST", "v2/me/ondemand/parcels/(\\w+)", call -> {
            BackendStub.Driver driver = stub.caller(call);
            JsonObject entity = parcels.get(call.match.group(1));
            if (driver == null) return parcelError(401, "Unauthenticated");
            if (entity == null || !ownedBy(entity.getAsJsonObject("parcel"), driver)) {
                return parcelError(404, "No such parcel");
            }
            JsonObject parcel = entity.getAsJsonObject("parcel");
            String to = string(call.json(), "status");
            String from = string(parcel, "parcel_status");
            if (to == null || !canMove(PARCEL_STEPS, from, to)) {
                return parcelError(422, "A parcel in " + from + " can't move to " + to);
            }
            parcel.addProperty("parcel_status", to);
            if (call.json().has("cancelation_reason")) parcel.add("cancelation_reason", call.json().get("cancelation_reason"));
            return BackendStub.Reply.ok(entity);
        });

        stub.route("POST", "v1/me/ondemand/parcels/(\\w+)/rating", call -> {
            JsonObject entity = parcels.get(call.match.group(1));
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            if (entity == null) return BackendStub.Reply.error(404, "No such parcel");
            JsonObject req = call.json();
            JsonElement rating = req.get("rating");
            if (rating == null || rating.getAsInt() < 1 || rating.getAsInt() > 5) {
                return BackendStub.Reply.error(422, "rating must be 1 to 5");
            }
            entity.getAsJsonObject("parcel").add("rating_to_user", rating);
            JsonObject res = new JsonObject();
            res.add("parcels", new JsonObject());
            return BackendStub.Reply.ok(res);
        });
    }
}
