// Part of the back-end stand-in (see BackendStub): the calls the parcel screens and the pay tab make
// beyond RideRoutes' parcel steps — a parcel found by its id or its order id (the history, due
// statement and notifications open it by order id), the parcel, rental and ride cancellation reasons, whether a
// parcel may be reported and the report itself (which marks the parcel as under review), support
// tickets, and a driver's due with the invoice that pays it. A test registers it with
// ParcelPayRoutes.register(backend) and sets a driver's due with setDue(...).
package com.ixdenix.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ParcelPayRoutes {

    /** Support tickets received, each the ticket JSON the app sent. */
    public final List<JsonObject> tickets = new CopyOnWriteArrayList<>();
    /** Each driver's due by driver id: amount, minimum payable amount and blocked withdraw balance. */
    public final Map<String, JsonObject> dues = new ConcurrentHashMap<>();
    /** Invoices issued by invoice id, each with its amount in hundredths and the driver id. */
    public final Map<String, JsonObject> invoices = new ConcurrentHashMap<>();

    private final BackendStub stub;

    private ParcelPayRoutes(BackendStub stub) {
        this.stub = stub;
    }

    public static ParcelPayRoutes register(BackendStub stub) {
        ParcelPayRoutes routes = new ParcelPayRoutes(stub);
        routes.parcels();
        routes.pay();
        return routes;
    }

    public void setDue(BackendStub.Driver driver, double amount, double minimumPayable, double withdrawBlocked) {
        JsonObject due = new JsonObject();
        due.addProperty("amount", amount);
        due.addProperty("minimum_payable_amount", minimumPayable);
        due.addProperty("withdraw_block_amount", withdrawBlocked);
        dues.put(driver.id, due);
    }

    /** The caller's parcel whose id or order id is the given key, or null. */
    private JsonObject parcel(BackendStub.Driver driver, String key) {
        for (JsonObject entity : stub.rides.parcels.values()) {
            JsonObject parcel = entity.getAsJsonObject("parcel");
            boolean mine = parcel.has("driver_id") && parcel.get("driver_id").getAsString().equals(driver.id);
            if (mine && (key.equals(parcel.get("id").getAsString()) || key.equals(string(parcel, "order_id")))) return entity;
        }
        return null;
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    /** An error in the shape the app's parcel calls read: {"errors": {"message": ...}}. */
    private static BackendStub.Reply parcelError(int code, String message) {
        JsonObject errors = new JsonObject();
        errors.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return new BackendStub.Reply(code, body.toString());
    }

    private static BackendStub.Reply success(boolean success) {
        JsonObject res = new JsonObject();
        res.addProperty("success", success);
        return BackendStub.Reply.ok(res);
    }

    private static JsonObject reason(int id, String slug, String title) {
        JsonObject reason = new JsonObject();
        reason.addProperty("id", id);
        reason.addProperty("slug", slug);
        reason.addProperty("title", title);
        reason.addProperty("is_note_enabled", false);
        return reason;
    }

    private void parcels() {
        stub.route("GET", "v1/me/ondemand/parcels/(\\w+)", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject entity = parcel(driver, call.match.group(1));
            return entity == null ? parcelError(404, "No such parcel") : BackendStub.Reply.ok(entity);
        });
        stub.route("GET", "v1/ratings/cancellation-reasons", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonArray reasons = new JsonArray();
            if ("PARCEL".equals(call.queryParam("platform")) && "driver".equals(call.queryParam("user_type"))) {
                reasons.add(reason(1, "sender_unreachable", "Sender can't be reached"));
                reasons.add(reason(2, "parcel_too_large", "Parcel is too large"));
            } else if ("RENTAL".equals(call.queryParam("platform")) && "driver".equals(call.queryParam("user_type"))) {
                reasons.add(reason(3, "driver_unavailable", "I can't make it at that time"));
                reasons.add(reason(4, "vehicle_issue", "My vehicle has a problem"));
            } else if ("RIDE".equals(call.queryParam("platform")) && "driver".equals(call.queryParam("user_type"))) {
                reasons.add(reason(5, "rider_unreachable", "The rider can't be reached"));
                reasons.add(reason(6, "vehicle_issue", "My vehicle has a problem"));
            }
            JsonObject res = new JsonObject();
            res.add("reasons", reasons);
            return BackendStub.Reply.ok(res);
        });
        // Whether the parcel may still be reported: not once a report is under review.
        stub.route("GET", "v1/me/parcels/(\\w+)/tickets", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject entity = parcel(driver, call.match.group(1));
            if (entity == null) return BackendStub.Reply.error(404, "No such parcel");
            JsonObject parcel = entity.getAsJsonObject("parcel");
            if (parcel.has("is_review_requested_driver") && parcel.get("is_review_requested_driver").getAsBoolean()) {
                return parcelError(422, "This parcel is already under review");
            }
            return success(true);
        });
        stub.route("POST", "v1/me/parcels/(\\w+)/tickets", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject entity = parcel(driver, call.match.group(1));
            if (entity == null) return BackendStub.Reply.error(404, "No such parcel");
            JsonObject req = call.json();
            if (!req.has("requested") || !req.get("requested").getAsBoolean()) return BackendStub.Reply.error(422, "requested is required");
            entity.getAsJsonObject("parcel").addProperty("is_review_requested_driver", true);
            return success(true);
        });
        stub.route("POST", "v2/identity/tickets", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            String ticket = string(call.json(), "ticket");
            if (ticket == null) return BackendStub.Reply.error(422, "ticket is required");
            tickets.add(JsonParser.parseString(ticket).getAsJsonObject());
            return BackendStub.Reply.ok(new JsonObject());
        });
    }

    private void pay() {
        stub.route("GET", "v1/plutus/due-amount", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject due = dues.get(driver.id);
            if (due == null) {
                due = new JsonObject();
                due.addProperty("amount", 0.0);
                due.addProperty("minimum_payable_amount", 0.0);
            }
            return BackendStub.Reply.data(due);
        });
        // An invoice for part or all of the due, in hundredths of the currency unit.
        stub.route("POST", "v1/plutus/pay_due", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject req = call.json();
            long amount = req.has("amount") ? req.get("amount").getAsLong() : 0;
            JsonObject due = dues.get(driver.id);
            long owed = due == null ? 0 : Math.round(due.get("amount").getAsDouble() * 100);
            if (amount <= 0 || amount > owed) return BackendStub.Reply.error(422, "The amount must be between 0 and the due");
            String id = "inv-" + UUID.randomUUID().toString().substring(0, 8);
            JsonObject invoice = new JsonObject();
            invoice.addProperty("invoice_id", id);
            invoice.addProperty("amount", amount);
            invoice.addProperty("currency", string(req, "currency"));
            invoice.addProperty("driver_id", driver.id);
            invoices.put(id, invoice);
            return BackendStub.Reply.data(invoice);
        });
    }
}
