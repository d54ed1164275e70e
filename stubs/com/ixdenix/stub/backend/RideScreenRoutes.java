// Part of the back-end stand-in (see BackendStub), added by the rides part and registered by the
// tests that need it, the way FoodRoutes is: ride offers in the shape the offer screen reads
// (addresses, pickup ETA, the driver's counter-offer limits), accepting an offer at its amount
// (PATCH, which assigns the ride to the driver) and withdrawing a counter-offer (DELETE); a ride's
// issue tickets, its fraud flag and the driver's reconciliation (appeal) of it.
package com.ixdenix.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class RideScreenRoutes {

    private final RideRoutes rides;

    private RideScreenRoutes(RideRoutes rides) {
        this.rides = rides;
    }

    public static RideScreenRoutes register(BackendStub stub) {
        RideScreenRoutes state = new RideScreenRoutes(stub.rides);
        state.registerOffers(stub);
        state.registerTrips(stub);
        return state;
    }

    /** An open offer with a pickup 1.2 km away and counter-offers allowed from half to twice its amount. */
    public JsonObject addOffer(String offerId, String rideId, long amountCent) {
        JsonObject offer = rides.addOffer(offerId, rideId, amountCent);
        offer.add("pickup", address("Pickup " + rideId));
        offer.add("dropoff", address("Dropoff " + rideId));
        JsonObject eta = new JsonObject();
        eta.addProperty("distance", 1200);
        eta.addProperty("duration", 240);
        offer.add("pickup_eta", eta);
        JsonObject limits = new JsonObject();
        limits.addProperty("min", amountCent / 2);
        limits.addProperty("max", amountCent * 2);
        offer.add("driver_limits", limits);
        offer.add("counter_offer_recommended_fares", new JsonArray());
        offer.add("stoppage", new JsonArray());
        return offer;
    }

    private static JsonObject address(String text) {
        JsonObject address = new JsonObject();
        address.addProperty("long", text + ", Dhaka");
        address.addProperty("short", text);
        return address;
    }

    private static BackendStub.Reply done() {
        JsonObject res = new JsonObject();
        res.addProperty("status", true);
        res.add("data", new JsonObject());
        return BackendStub.Reply.ok(res);
    }

    private void registerOffers(BackendStub stub) {
        // Accept at the offered amount: the offer closes and the ride is the driver's.
        stub.route("PATCH", "v1/me/rides/offers/(\\w+)", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject offer = rides.offers.remove(call.match.group(1));
            if (offer == null) return BackendStub.Reply.error(409, "The offer is no longer open");
            long amount = call.json().get("amount").getAsLong();
            rides.addRide(driver, offer.get("ride_id").getAsString(), 23.78, 90.41, 23.80, 90.42, amount);
            return done();
        });

        // Withdraw the driver's counter-offer: the offer stays open at its own amount.
        stub.route("DELETE", "v1/me/rides/offers/(\\w+)", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject offer = rides.offers.get(call.match.group(1));
            if (offer == null) return BackendStub.Reply.error(409, "The offer is no longer open");
            offer.remove("counter_offer_amount");
            return done();
        });
    }

    private JsonObject ownRide(BackendStub stub, BackendStub.Call call, String rideId) {
        BackendStub.Driver driver = stub.caller(call);
        JsonObject ride = rides.rides.get(rideId);
        if (driver == null || ride == null || !ride.get("driver_id").getAsString().equals(driver.id)) return null;
        return ride;
    }

    private void registerTrips(BackendStub stub) {
        // An issue ticket on one of the driver's rides: each body is kept, in order, under "tickets".
        stub.route("POST", "v1/me/rides/(\\w+)/ticket", call -> {
            JsonObject ride = ownRide(stub, call, call.match.group(1));
            if (ride == null) return BackendStub.Reply.error(404, "No such ride");
            if (!ride.has("tickets")) ride.add("tickets", new JsonArray());
            ride.getAsJsonArray("tickets").add(call.json());
            JsonObject res = new JsonObject();
            res.addProperty("success", true);
            return BackendStub.Reply.ok(res);
        });

        // The ride's fraud flag: 0 when the ride was never flagged or appealed.
        stub.route("GET", "v1/fraud/rides/(\\w+)/flag/driver-app/", call -> {
            JsonObject ride = ownRide(stub, call, call.match.group(1));
            if (ride == null) return BackendStub.Reply.error(404, "No such ride");
            JsonObject res = new JsonObject();
            res.addProperty("reconciliation_status", ride.has("reconciliation") ? 4 : 0);
            return BackendStub.Reply.ok(res);
        });

        // The driver's appeal: a reason is needed; the ride keeps the request and counts as appealed.
        stub.route("POST", "v1/fraud/reconciliation/ride/driver-app/", call -> {
            JsonObject req = call.json();
            JsonObject ride = ownRide(stub, call, req.has("ride_mask_id") ? req.get("ride_mask_id").getAsString() : "");
            if (ride == null) return BackendStub.Reply.error(404, "No such ride");
            if (!req.has("request_reason") || req.get("request_reason").getAsString().isEmpty()) {
                return BackendStub.Reply.error(422, "request_reason is required");
            }
            ride.add("reconciliation", req);
            JsonObject res = new JsonObject();
            res.addProperty("id", rides.rides.size());
            res.addProperty("status", 1);
            res.add("request_reason", req.get("request_reason"));
            return BackendStub.Reply.ok(res);
        });
    }
}
