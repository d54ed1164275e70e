// Part of the back-end stand-in (see BackendStub): the calls that app-core's jobs make — login,
// token refresh, the server clock, FCM token registration, acknowledgements of pushes and socket
// messages, location batches, driver status, the app settings, what a driver sets and the surge heat map.
package com.ixdenix.stub.backend;

import com.google.gson.JsonObject;

final class CoreRoutes {

    private CoreRoutes() {
    }

    static void register(BackendStub stub) {
        // Login: the username is the phone; an unknown phone or a wrong password is refused.
        stub.route("POST", "v2/auth/login", call -> {
            JsonObject req = call.json();
            String phone = req.has("username") ? req.get("username").getAsString() : "";
            String password = req.has("password") ? req.get("password").getAsString() : "";
            BackendStub.Driver driver = stub.drivers.get(phone);
            if (driver == null) return BackendStub.Reply.error(418, "No account with this phone number");
            if (!driver.password.equals(password)) return BackendStub.Reply.error(401, "Wrong password");
            return BackendStub.Reply.ok(tokenJson(stub, driver));
        });

        stub.route("POST", "v1/devices/set_fcm_token", call -> {
            JsonObject req = call.json();
            if (!req.has("token") || req.get("token").getAsString().isEmpty()) {
                return BackendStub.Reply.error(422, "token is required");
            }
            BackendStub.Driver driver = stub.caller(call);
            stub.fcmTokens.put(driver == null ? "" : driver.id, req.get("token").getAsString());
            JsonObject res = new JsonObject();
            res.addProperty("message", "ok");
            return BackendStub.Reply.ok(res);
        });

        // A push or socket message acknowledged by the app: the body must name the message.
        stub.route("POST", "v1/ack-message", call -> {
            JsonObject req = call.json();
            if (req.size() == 0) return BackendStub.Reply.error(422, "nothing to acknowledge");
            stub.acks.add(req);
            JsonObject res = new JsonObject();
            res.addProperty("message", "ok");
            return BackendStub.Reply.ok(res);
        });

        // Location batches, for every host and service path the code posts them to.
        stub.route("POST", "v1/me(/\\w+)?/batch", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject req = call.json();
            stub.locations.add(req);
            JsonObject res = new JsonObject();
            res.addProperty("message", "ok");
            res.addProperty("count", stub.locations.size());
            return BackendStub.Reply.ok(res);
        });

        // The surge heat map: its hash names its content, so a caller holding the current hash learns
        // that nothing changed (see heatmapAnswer); an empty map has no hexes. The app asks again after refresh s.
        stub.route("GET", "v2/incentives/heatmap", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject res = stub.heatmapAnswer();
            String hash = res.get("hash").getAsString();
            res.addProperty("has_changed", !hash.equals(call.queryParam("hash")));
            res.addProperty("hex_count", res.getAsJsonArray("hex").size());
            res.addProperty("refresh", 60);
            return BackendStub.Reply.ok(res);
        });

        // What a driver sets (going online, preferences) is what the status read answers later.
        BackendStub.Handler setSettings = call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject req = call.json();
            for (String key : req.keySet()) driver.settings.add(key, req.get(key));
            JsonObject res = new JsonObject();
            res.addProperty("message", "ok");
            return BackendStub.Reply.ok(res);
        };
        stub.route("PATCH", "v3/driver/online", setSettings);
        stub.route("POST", "v3/driver/preference", setSettings);
        stub.route("GET", "v2/identity/status", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject status = driver.settings.deepCopy();
            status.addProperty("id", driver.id);
            addStatusSections(stub, driver, status);
            return BackendStub.Reply.data(status);
        });

        // Token refresh: a refresh token this server issued buys a fresh pair; any other is refused.
        stub.route("POST", "v2/auth/authorize", call -> {
            JsonObject req = call.json();
            String refresh = req.has("refresh_token") ? req.get("refresh_token").getAsString() : "";
            BackendStub.Driver driver = stub.tokens.get(refresh);
            if (driver == null) return BackendStub.Reply.error(401, "Unknown refresh token");
            return BackendStub.Reply.ok(tokenJson(stub, driver));
        });

        // The app settings: the wallet and mobile top-up are on for a driver whose settings
        // wallet_active and topup_active say so.
        stub.route("GET", "v1/driver/settings", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject wallet = new JsonObject();
            wallet.addProperty("is_wallet_active", flag(driver.settings, "wallet_active"));
            JsonObject topUp = new JsonObject();
            topUp.addProperty("is_topup_active", flag(driver.settings, "topup_active"));
            topUp.addProperty("is_beta_version_enabled", false);
            JsonObject data = new JsonObject();
            data.add("wallet", wallet);
            data.add("topup", topUp);
            JsonObject res = new JsonObject();
            res.add("setting_data", data);
            return BackendStub.Reply.ok(res);
        });

        // The server clock, in seconds, that magic requests measure an offer's age against.
        stub.route("GET", "v1/servertime", call -> {
            JsonObject res = new JsonObject();
            res.addProperty("timestamp", System.currentTimeMillis() / 1000);
            return BackendStub.Reply.ok(res);
        });
    }

    static boolean flag(JsonObject settings, String key) {
        return settings.has(key) && settings.get(key).isJsonPrimitive() && settings.get(key).getAsBoolean();
    }

    /**
     * The sections the status screen and routing read: the orders the driver holds, the online
     * state and what the driver opened up for, as set through the calls above. A driver known here
     * has signed up, so reads as verified; a cool-down is locked while one is put on the driver
     * (settings cooldown_end_after, cooldown_full_duration, in seconds); the wallet and the in-app chat are on for
     * a driver whose settings wallet_active and in_app_chat_active say so; quests are on while one is active; suspensions read as off; a subscription is required of a driver whose setting subscription_required says so.
     */
    static void addStatusSections(BackendStub stub, BackendStub.Driver driver, JsonObject status) {
        JsonObject settings = driver.settings;
        JsonObject active = new JsonObject();
        active.addProperty("active_food", false);
        active.addProperty("active_parcel", stub.rides.hasActiveParcel(driver));
        active.addProperty("active_ride", stub.rides.hasOpenRide(driver));
        active.addProperty("active_rental", stub.rentals.hasActiveRental(driver));
        status.add("active_order", active);

        // A cool-down put on the driver: seconds left and its full length.
        long endAfter = settings.has("cooldown_end_after") ? settings.get("cooldown_end_after").getAsLong() : 0;
        long full = settings.has("cooldown_full_duration") ? settings.get("cooldown_full_duration").getAsLong() : endAfter;
        JsonObject duration = new JsonObject();
        duration.addProperty("end_after", endAfter);
        duration.addProperty("started_at", endAfter > 0 ? System.currentTimeMillis() / 1000 - (full - endAfter) : 0);
        duration.addProperty("full_duration_in_sec", full);
        JsonObject cooldown = new JsonObject();
        cooldown.addProperty("cooldown_locked", endAfter > 0);
        cooldown.add("duration", duration);
        status.add("cooldown", cooldown);

        JsonObject profile = new JsonObject();
        profile.addProperty("is_verified", true);
        profile.addProperty("open_for_deliveries", flag(settings, "online"));
        profile.addProperty("uuid", "u" + driver.id);
        profile.addProperty("is_online", flag(settings, "online"));
        profile.addProperty("is_subscription_required", flag(settings, "subscription_required"));
        // Birth date and gender as the profile update stored them on the driver.
        for (String key : new String[] {"date_of_birth", "gender"}) if (settings.has(key)) profile.add(key, settings.get(key));
        status.add("profile", profile);

        JsonObject appSettings = new JsonObject();
        appSettings.addProperty("quest_active", !stub.quests.active().isEmpty());
        appSettings.addProperty("wallet_active", flag(settings, "wallet_active"));
        appSettings.addProperty("is_in_app_chat_active", flag(settings, "in_app_chat_active"));
        appSettings.addProperty("is_foodman_slotting_enabled", false);
        appSettings.addProperty("is_offer_model_active", false);
        appSettings.addProperty("is_rental_active", flag(settings, "is_open_for_rental"));
        status.add("settings", appSettings);

        status.add("support", new JsonObject());
        JsonObject suspended = new JsonObject();
        suspended.addProperty("is_suspended", false);
        status.add("suspended", suspended);

        JsonObject config = new JsonObject();
        config.addProperty("can_do_people", true);
        config.addProperty("can_do_parcels", true);
        config.addProperty("can_do_food", false);
        config.addProperty("can_do_intercity", flag(settings, "is_open_for_intercity"));
        config.addProperty("can_do_food_forward_dispatch", false);
        config.addProperty("can_do_rental", flag(settings, "can_do_rental"));
        config.addProperty("is_open_for_rental", flag(settings, "is_open_for_rental"));
        config.addProperty("has_rides", stub.rides.hasOpenRide(driver));
        status.add("config", config);

        // The ride offers button on home: on while the stand-in holds open offers, which it lists to every driver.
        JsonObject rideOffers = new JsonObject();
        rideOffers.addProperty("is_enabled", !stub.rides.offers.isEmpty());
        status.add("food_config", rideOffers);
    }

    static JsonObject tokenJson(BackendStub stub, BackendStub.Driver driver) {
        JsonObject json = new JsonObject();
        json.addProperty("access_token", stub.issueToken(driver));
        json.addProperty("token_type", "Bearer");
        json.addProperty("refresh_token", stub.issueToken(driver));
        json.addProperty("expire_ttl", 3600L);
        return json;
    }
}
