// Part of the back-end stand-in (see BackendStub): the calls of the profile, earnings and history
// screens — the driver's profile and documents, what the driver changes there (birth date and
// gender, payout account), saved addresses, dues, payments from the company, account deletion with an OTP, logout.
// What a driver holds lives in memory per driver; a test puts dues, payments and trips in through
// the fields and methods below. No SMS can be sent here: each deletion code issued is kept in
// otps, where a test reads the code the driver would have received.
package com.ixdenix.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class ProfileRoutes {

    /** What the driver set on the profile screens, by driver id. */
    public final Map<String, JsonObject> profiles = new ConcurrentHashMap<>();
    /** What the driver owes the company, by driver id (0 when absent). */
    public final Map<String, Double> dues = new ConcurrentHashMap<>();
    /** Payments the company made to the driver, newest first, by driver id. */
    public final Map<String, List<JsonObject>> payments = new ConcurrentHashMap<>();
    /** Deletion codes by the token the init call handed out. */
    public final Map<String, String> otps = new ConcurrentHashMap<>();
    /** What riders' ratings gave the driver: "badges", "compliments" and "improvements" arrays, by driver id. */
    public final Map<String, JsonObject> ratings = new ConcurrentHashMap<>();
    /** The driver's vehicles as the account call lists them, by driver id. */
    public final Map<String, List<JsonObject>> vehicles = new ConcurrentHashMap<>();
    /** The driver's saved addresses (home and origin), by driver id. */
    public final Map<String, List<JsonObject>> addresses = new ConcurrentHashMap<>();
    /** Drivers whose account was deleted, by id. */
    public final List<String> deleted = new ArrayList<>();

    private final BackendStub stub;

    private ProfileRoutes(BackendStub stub) {
        this.stub = stub;
    }

    public static ProfileRoutes register(BackendStub stub) {
        ProfileRoutes routes = new ProfileRoutes(stub);
        routes.profileRoutes();
        routes.moneyRoutes();
        routes.deletionRoutes();
        routes.addressRoutes();
        return routes;
    }

    static BackendStub.Reply unauthorized() {
        return BackendStub.Reply.error(401, "Unauthenticated");
    }

    private static JsonObject ok() {
        JsonObject res = new JsonObject();
        res.addProperty("success", true);
        return res;
    }

    /** What the driver set here, created on first use with the name the driver signed up with. */
    public JsonObject profileOf(BackendStub.Driver driver) {
        return profiles.computeIfAbsent(driver.id, id -> {
            JsonObject p = new JsonObject();
            p.addProperty("name", driver.settings.has("name") ? driver.settings.get("name").getAsString() : "Driver " + id);
            p.addProperty("is_verified", true);
            JsonArray types = new JsonArray();
            types.add("bKash");
            types.add("Rocket");
            p.add("account_types", types);
            return p;
        });
    }

    /** The driver's badges, compliments and improvements, empty until a test adds to them. */
    public JsonObject ratingsOf(BackendStub.Driver driver) {
        return ratings.computeIfAbsent(driver.id, id -> {
            JsonObject r = new JsonObject();
            r.add("badges", new JsonArray());
            r.add("compliments", new JsonArray());
            r.add("improvements", new JsonArray());
            return r;
        });
    }

    /** A vehicle of the driver; the account page shows the active one, compliant or not. */
    public JsonObject addVehicle(BackendStub.Driver driver, long id, String model, String registration, boolean active, boolean compliant) {
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("id", id);
        vehicle.addProperty("active", active);
        vehicle.add("compliance", compliance(compliant));
        JsonObject m = new JsonObject();
        m.addProperty("name", model);
        vehicle.add("model", m);
        JsonObject r = new JsonObject();
        r.addProperty("name", registration);
        vehicle.add("registration", r);
        vehicles.computeIfAbsent(driver.id, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(vehicle);
        return vehicle;
    }

    /** Compliance id 1 is compliant, 0 is not. */
    private static JsonObject compliance(boolean compliant) {
        JsonObject c = new JsonObject();
        c.addProperty("id", compliant ? 1 : 0);
        return c;
    }

    /** A payment to the driver, at the given unix time, with the order it paid for if any. */
    public JsonObject addPayment(BackendStub.Driver driver, double amount, long unixTime) {
        String at = java.time.Instant.ofEpochSecond(unixTime).toString().replaceFirst("Z$", "");
        JsonObject payment = new JsonObject();
        payment.addProperty("amount", amount);
        payment.addProperty("currency", "BDT");
        payment.addProperty("transaction_at", at);
        payment.addProperty("transaction_at_unix", unixTime);
        payment.addProperty("src_transaction_at", at);
        payments.computeIfAbsent(driver.id, id -> new ArrayList<>()).add(payment);
        payments.get(driver.id).sort((a, b) -> Long.compare(b.get("transaction_at_unix").getAsLong(), a.get("transaction_at_unix").getAsLong()));
        return payment;
    }

    private JsonObject profileData(BackendStub.Driver driver) {
        JsonObject p = profileOf(driver);
        JsonObject profile = new JsonObject();
        profile.addProperty("city", "Dhaka");
        profile.addProperty("country_id", 1);
        profile.add("date_of_birth", p.get("date_of_birth"));
        profile.addProperty("driver_type", 1);
        profile.addProperty("is_suspended", false);
        profile.add("is_verified", p.get("is_verified"));
        profile.add("name", p.get("name"));
        profile.addProperty("number", driver.phone);

        JsonObject account = new JsonObject();
        account.add("account_number", p.get("account_number"));
        account.add("account_type", p.get("account_type"));
        account.add("account_types", p.get("account_types"));

        JsonObject config = new JsonObject();
        // What the driver may do: people and parcels unless a test set otherwise on the profile.
        config.addProperty("can_do_people", !p.has("can_do_people") || p.get("can_do_people").getAsBoolean());
        config.addProperty("can_do_parcels", !p.has("can_do_parcels") || p.get("can_do_parcels").getAsBoolean());
        config.addProperty("can_do_food", p.has("can_do_food") && p.get("can_do_food").getAsBoolean());
        config.addProperty("is_show_commission_rate", true);

        JsonObject earning = new JsonObject();
        earning.addProperty("lifetime_earnings", 0.0);
        earning.addProperty("lifetime_trips", 0);

        JsonObject rating = new JsonObject();
        rating.addProperty("rating", "5.0");
        rating.addProperty("rating_percentage", "100");
        rating.addProperty("rating_participants", 0);

        JsonObject ride = new JsonObject();
        ride.addProperty("ride_commission_rate", 15);
        JsonObject parcel = new JsonObject();
        parcel.addProperty("parcel_commission_rate", 15);
        // Parcel requests as the driver last set them (the request settings' preference call).
        parcel.addProperty("is_open_for_parcel", CoreRoutes.flag(driver.settings, "is_open_for_parcels"));
        JsonObject food = new JsonObject();
        food.addProperty("food_commission_rate", 15);
        JsonObject visibility = new JsonObject();
        // Which request rows the settings show: none unless a test set them on the profile.
        visibility.add("preference", p.has("visibility_preference") ? p.get("visibility_preference") : new JsonObject());

        JsonObject data = new JsonObject();
        data.add("account", account);
        data.add("config", config);
        data.add("earning", earning);
        data.add("food", food);
        data.add("parcel", parcel);
        data.add("profile", profile);
        data.add("rating", rating);
        data.add("ride", ride);
        data.add("visibility", visibility);
        return data;
    }

    private static JsonObject document(String id, String name, boolean canUpdate) {
        JsonObject doc = new JsonObject();
        doc.addProperty("id", id);
        doc.addProperty("name", name);
        doc.addProperty("required", true);
        doc.addProperty("can_update", canUpdate);
        return doc;
    }

    private void profileRoutes() {
        stub.route("GET", "v2/identity/profile", call -> {
            BackendStub.Driver driver = stub.caller(call);
            return driver == null ? unauthorized() : BackendStub.Reply.data(profileData(driver));
        });
        stub.route("GET", "v3/me/account/documents", call -> {
            if (stub.caller(call) == null) return unauthorized();
            JsonArray docs = new JsonArray();
            docs.add(document("nid", "National ID", false));
            docs.add(document("dl", "Driving licence", true));
            return BackendStub.Reply.data(docs);
        });
        // Birth date and gender; the birth date must be a dd-MM-yyyy date.
        stub.route("PATCH", "v1/me", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return unauthorized();
            JsonObject req = call.json();
            JsonObject p = profileOf(driver);
            if (req.has("date_of_birth")) {
                String dob = req.get("date_of_birth").getAsString();
                if (!dob.matches("\\d{1,2}-\\d{1,2}-\\d{4}")) return BackendStub.Reply.error(422, "date_of_birth is not a date");
                String[] parts = dob.split("-");
                p.addProperty("date_of_birth", String.format("%s-%02d-%02d", parts[2], Integer.parseInt(parts[1]), Integer.parseInt(parts[0])));
            }
            for (String key : req.keySet()) if (!key.equals("date_of_birth")) p.add(key, req.get(key));
            // The driver's status reads these two from the driver's settings.
            if (p.has("date_of_birth")) driver.settings.add("date_of_birth", p.get("date_of_birth"));
            if (req.has("gender")) driver.settings.add("gender", req.get("gender"));
            JsonObject res = new JsonObject();
            res.add("data", p.deepCopy());
            res.addProperty("success", true);
            return BackendStub.Reply.ok(res);
        });
        // The payout account: the type must be one the driver may choose.
        stub.route("PATCH", "v3/driver/account", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return unauthorized();
            JsonObject req = call.json();
            JsonObject p = profileOf(driver);
            if (!req.has("account_type") || !p.getAsJsonArray("account_types").contains(req.get("account_type"))) {
                return BackendStub.Reply.error(422, "Unknown account type");
            }
            if (!req.has("account_number") || req.get("account_number").getAsString().isEmpty()) {
                return BackendStub.Reply.error(422, "account_number is required");
            }
            p.add("account_type", req.get("account_type"));
            p.add("account_number", req.get("account_number"));
            return BackendStub.Reply.ok(ok());
        });
        // Badges, compliments and improvements come from riders' ratings, which a test puts in
        // through ratingsOf(driver); none until then.
        stub.route("GET", "v1/ratings/driver/badges", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return unauthorized();
            JsonObject res = new JsonObject();
            res.add("badges", ratingsOf(driver).get("badges"));
            res.addProperty("badge_empty_message", "No badges yet");
            return BackendStub.Reply.data(res);
        });
        stub.route("GET", "v1/ratings/driver/compliments-improvements", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return unauthorized();
            JsonObject res = new JsonObject();
            res.add("compliments", ratingsOf(driver).get("compliments"));
            res.add("improvements", ratingsOf(driver).get("improvements"));
            res.addProperty("compliment_empty_message", "No compliments yet");
            res.addProperty("improvement_empty_message", "No improvements yet");
            return BackendStub.Reply.data(res);
        });
        // The account: the driver's compliance (a verified driver is compliant) and vehicles.
        stub.route("GET", "v3/me/account", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return unauthorized();
            JsonObject account = new JsonObject();
            account.add("compliance", compliance(profileOf(driver).get("is_verified").getAsBoolean()));
            JsonArray list = new JsonArray();
            for (JsonObject v : vehicles.getOrDefault(driver.id, new ArrayList<>())) list.add(v);
            account.add("vehicles", list);
            return BackendStub.Reply.data(account);
        });
        // How many badges the driver holds and how many compliments riders gave.
        stub.route("GET", "v1/ratings/driver/badges-compliment/stat", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return unauthorized();
            int compliments = 0;
            for (com.google.gson.JsonElement c : ratingsOf(driver).getAsJsonArray("compliments")) {
                compliments += c.getAsJsonObject().has("count") ? c.getAsJsonObject().get("count").getAsInt() : 1;
            }
            JsonObject stat = new JsonObject();
            stat.addProperty("badge_count", ratingsOf(driver).getAsJsonArray("badges").size());
            stat.addProperty("compliment_count", compliments);
            return BackendStub.Reply.data(stat);
        });
        stub.route("POST", "v2/auth/logout", call -> {
            String auth = call.header("Authorization");
            if (auth != null) stub.tokens.remove(auth.substring(auth.indexOf(' ') + 1).trim());
            return BackendStub.Reply.ok(ok());
        });
    }

    private void moneyRoutes() {
        stub.route("GET", "v1/plutus/due-amount", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return unauthorized();
            JsonObject due = new JsonObject();
            due.addProperty("amount", dues.getOrDefault(driver.id, 0.0));
            due.addProperty("minimum_payable_amount", 0.0);
            due.addProperty("due_statement_enabled", true);
            return BackendStub.Reply.data(due);
        });
        // Payments newest first, a page at a time from below the cursor the app sends.
        stub.route("GET", "v1/plutus/disbursements", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return unauthorized();
            int size = Integer.parseInt(call.queryParam("page_size"));
            String before = call.queryParam("last_disbursed_at_unix");
            JsonArray page = new JsonArray();
            for (JsonObject p : payments.getOrDefault(driver.id, new ArrayList<>())) {
                if (page.size() == size) break;
                if (before == null || p.get("transaction_at_unix").getAsLong() < Long.parseLong(before)) page.add(p);
            }
            return BackendStub.Reply.data(page);
        });
    }

    private void deletionRoutes() {
        // A reason starts deletion: a code goes to the driver's phone, confirmed with the token.
        stub.route("POST", "v2/auth/delete/init", call -> {
            if (stub.caller(call) == null) return unauthorized();
            JsonObject req = call.json();
            if (!req.has("reason") || req.get("reason").getAsString().isEmpty()) return BackendStub.Reply.error(422, "reason is required");
            String token = UUID.randomUUID().toString();
            otps.put(token, String.format("%06d", ThreadLocalRandom.current().nextInt(100_000, 1_000_000)));
            JsonObject res = new JsonObject();
            res.addProperty("token", token);
            res.addProperty("retry_after", 60);
            return BackendStub.Reply.ok(res);
        });
        stub.route("POST", "v2/auth/delete/account", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return unauthorized();
            JsonObject req = call.json();
            String token = req.has("token") ? req.get("token").getAsString() : "";
            String code = otps.get(token);
            if (code == null || !req.has("code") || Integer.parseInt(code) != req.get("code").getAsInt()) {
                return BackendStub.Reply.error(401, "The code is not valid");
            }
            otps.remove(token);
            deleted.add(driver.id);
            stub.drivers.remove(driver.phone);
            return BackendStub.Reply.ok(ok());
        });
    }

    /** A saved address of the driver: type 0 is home, 1 the origin. */
    public JsonObject addAddress(BackendStub.Driver driver, int type, String address, double lat, double lon) {
        List<JsonObject> saved = addresses.computeIfAbsent(driver.id, id -> new java.util.concurrent.CopyOnWriteArrayList<>());
        int next = 1;
        for (List<JsonObject> list : addresses.values()) for (JsonObject a : list) next = Math.max(next, a.get("id").getAsInt() + 1);
        JsonObject a = new JsonObject();
        a.addProperty("id", next);
        a.addProperty("user_id", Integer.parseInt(driver.id));
        a.addProperty("address_type", type);
        a.addProperty("custom_name", "");
        a.addProperty("address", address);
        a.addProperty("lat", lat);
        a.addProperty("lon", lon);
        saved.add(a);
        return a;
    }

    private JsonObject addressOf(BackendStub.Driver driver, String id) {
        for (JsonObject a : addresses.getOrDefault(driver.id, new ArrayList<>())) if (a.get("id").getAsString().equals(id)) return a;
        return null;
    }

    private void addressRoutes() {
        stub.route("GET", "v1/thikana", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return unauthorized();
            JsonArray list = new JsonArray();
            for (JsonObject a : addresses.getOrDefault(driver.id, new ArrayList<>())) list.add(a);
            return BackendStub.Reply.data(list);
        });
        stub.route("POST", "v1/thikana", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return unauthorized();
            JsonObject req = call.json();
            if (!req.has("address_type") || !req.has("lat") || !req.has("lon")) return BackendStub.Reply.error(422, "address_type, lat and lon are required");
            return BackendStub.Reply.data(addAddress(driver, req.get("address_type").getAsInt(),
                    req.has("address") && !req.get("address").isJsonNull() ? req.get("address").getAsString() : "",
                    req.get("lat").getAsDouble(), req.get("lon").getAsDouble()));
        });
        stub.route("PUT", "v1/thikana/(\\d+)", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return unauthorized();
            JsonObject a = addressOf(driver, call.match.group(1));
            if (a == null) return BackendStub.Reply.error(404, "No such address");
            JsonObject req = call.json();
            for (String key : new String[] {"address", "address_type", "lat", "lon"}) if (req.has(key)) a.add(key, req.get(key));
            return BackendStub.Reply.data(a);
        });
        stub.route("DELETE", "v1/thikana/(\\d+)", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return unauthorized();
            JsonObject a = addressOf(driver, call.match.group(1));
            if (a == null) return BackendStub.Reply.error(404, "No such address");
            addresses.get(driver.id).remove(a);
            return new BackendStub.Reply(204, "");
        });
    }
}
