// Part of the back-end stand-in (see BackendStub): the calls the food job makes — the driver's open
// food orders, and an order's status steps (accept or skip an assigned order, place it at the
// restaurant, pick it up, deliver it, or cancel it with a reason). A test (or the start) assigns
// orders through addOrder(...).
package com.ixdenix.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FoodRoutes {

    /** The status steps an order goes through when the driver moves it on, in order. */
    static final List<String> ORDER_STEPS = Arrays.asList("ASSIGNED", "ACCEPTED", "PLACED", "PICKED_UP", "DELIVERED");
    /** Statuses that end an order; it then leaves the open list. */
    static final List<String> CLOSED = Arrays.asList("DELIVERED", "CANCELED", "SKIP");

    /** Orders by order id, each with the id of the driver it is assigned to under "driver_id". */
    public final Map<String, JsonObject> orders = new ConcurrentHashMap<>();

    /** The delivery-slot calls (see FoodSlotRoutes), with the zones, slots and bookings they hold. */
    public final FoodSlotRoutes slots;

    private final BackendStub stub;

    private FoodRoutes(BackendStub stub) {
        this.stub = stub;
        this.slots = new FoodSlotRoutes(stub);
    }

    public static FoodRoutes register(BackendStub stub) {
        FoodRoutes routes = new FoodRoutes(stub);
        routes.routes();
        routes.orderRoutes();
        stub.food = routes;
        return routes;
    }

    /** An order assigned to the driver, as the open-orders call lists it. */
    public JsonObject addOrder(BackendStub.Driver driver, String orderId, double customerPays, double driverPays) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject order = new JsonObject();
        order.addProperty("id", orderId);
        order.addProperty("tracking_id", "T" + orderId);
        order.addProperty("created_at", "2026-01-01T10:00:00.000Z");
        order.addProperty("status", "ASSIGNED");
        order.addProperty("driver_id", driver.id);
        order.addProperty("city", 1);
        order.addProperty("driver_type", 1);
        order.addProperty("customer_pays", customerPays);
        order.addProperty("driver_pays", driverPays);
        order.addProperty("drivers_cut", customerPays - driverPays);
        order.addProperty("drop_off_lat", 23.78);
        order.addProperty("drop_off_lon", 90.41);
        order.addProperty("address", "House 1, Road 1");
        order.addProperty("payment_mode", "CASH_ON_DELIVERY");
        JsonObject restaurant = new JsonObject();
        restaurant.addProperty("id", "R" + orderId);
        restaurant.addProperty("name", "Restaurant " + orderId);
        restaurant.addProperty("address", "Road 2");
        restaurant.addProperty("latitude", 23.79);
        restaurant.addProperty("longitude", 90.40);
        restaurant.addProperty("phone", "+8801700000001");
        order.add("restaurant", restaurant);
        JsonObject user = new JsonObject();
        user.addProperty("name", "Customer " + orderId);
        user.addProperty("number", "+8801700000002");
        order.add("user_details", user);
        JsonObject active = new JsonObject();
        active.addProperty("assigned_at", now);
        active.addProperty("server_time", now);
        active.addProperty("waiting_time", 30);
        order.add("active_info", active);
        JsonObject features = new JsonObject();
        features.addProperty("can_phone_call", true);
        features.addProperty("update_cart_enabled", false);
        order.add("available_features", features);
        JsonArray items = new JsonArray();
        for (int i = 1; i <= 2; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("item_id", orderId + "-" + i);
            item.addProperty("name", "Item " + i);
            item.addProperty("quantity", i);
            items.add(item);
        }
        order.add("items", items);
        order.addProperty("reported_by_driver", false);
        orders.put(orderId, order);
        return order;
    }

    private void routes() {
        stub.route("GET", "v1/me/foods/v6/orders/open", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonArray open = new JsonArray();
            for (JsonObject order : orders.values()) {
                if (ownedBy(order, driver) && !CLOSED.contains(string(order, "status"))) open.add(order);
            }
            return BackendStub.Reply.ok(open);
        });

        stub.route("PATCH", "v1/me/foods/v3/orders/([^/]+)", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject order = orders.get(call.match.group(1));
            if (order == null || !ownedBy(order, driver)) return BackendStub.Reply.error(404, "No such order");
            JsonObject req = call.json();
            String to = string(req, "status");
            String from = string(order, "status");
            if (to == null && req.has("driver_pay_status")) {
                if (!"DELIVERED".equals(from)) return BackendStub.Reply.error(422, "The order is not delivered");
                order.addProperty("driver_pay_status", req.get("driver_pay_status").getAsInt());
                JsonObject reply = new JsonObject();
                reply.addProperty("message", "Payment confirmed");
                return BackendStub.Reply.ok(reply);
            }
            if ("CART_UPDATE_INIT".equals(to)) return updateCart(order, req);
            if (to == null || !canMove(from, to)) {
                return BackendStub.Reply.error(422, "An order in " + from + " can't move to " + to);
            }
            if ("CANCELED".equals(to)) {
                String reason = string(req, "cancellation_reason");
                if (reason == null || reason.isEmpty()) return BackendStub.Reply.error(422, "A cancel needs a reason");
                order.addProperty("cancellation_reason", reason);
            }
            order.addProperty("status", to);
            return BackendStub.Reply.ok(order);
        });
    }

    /** Issues the driver may raise about the cart, as the update-cart config lists them. */
    public final JsonArray cartIssues = new JsonArray();
    /** Ratings of customers by order id: one of the rating screen's two options, 0 or 1. */
    public final Map<String, JsonObject> ratings = new ConcurrentHashMap<>();

    private void orderRoutes() {
        stub.route("GET", "v1/me/foods/v7/orders/([^/]+)", call -> {
            JsonObject order = owned(call);
            if (order == null) return BackendStub.Reply.error(404, "No such order");
            JsonObject detail = order.deepCopy();
            detail.addProperty("city", string(order, "city"));
            detail.addProperty("is_flagged", false);
            detail.addProperty("order_batched", false);
            JsonArray receipt = new JsonArray();
            JsonArray group = new JsonArray();
            for (String key : new String[]{"customer_pays", "driver_pays", "drivers_cut"}) {
                JsonObject row = new JsonObject();
                row.addProperty("title", key);
                row.addProperty("value", order.get(key).getAsString());
                group.add(row);
            }
            receipt.add(group);
            detail.add("fare_receipt", receipt);
            return BackendStub.Reply.ok(detail);
        });

        // Whether the driver already reported the order; only a finished order may be reported.
        stub.route("GET", "v1/me/foods/orders/issue/([^/]+)", call -> {
            JsonObject order = owned(call);
            if (order == null) return BackendStub.Reply.error(404, "No such order");
            if (!CLOSED.contains(string(order, "status"))) return BackendStub.Reply.error(422, "Only a finished order can be reported");
            JsonObject reply = new JsonObject();
            reply.addProperty("reported", order.get("reported_by_driver").getAsBoolean());
            return BackendStub.Reply.ok(reply);
        });

        stub.route("PATCH", "v1/me/foods/orders/issue/([^/]+)", call -> {
            JsonObject order = owned(call);
            if (order == null) return BackendStub.Reply.error(404, "No such order");
            String reason = string(call.json(), "reason");
            if (reason == null || reason.isEmpty()) return BackendStub.Reply.error(422, "A report needs a reason");
            if (order.get("reported_by_driver").getAsBoolean()) return BackendStub.Reply.error(422, "Already reported");
            order.addProperty("reported_by_driver", true);
            order.addProperty("issue_reason", reason);
            return BackendStub.Reply.ok(new JsonObject());
        });

        stub.route("POST", "v1/me/foods/rating", call -> {
            JsonObject req = call.json();
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject order = orders.get(String.valueOf(string(req, "order")));
            if (order == null || !ownedBy(order, driver)) return BackendStub.Reply.error(404, "No such order");
            int rating = req.has("rating") ? req.get("rating").getAsInt() : -1;
            if (!"DELIVERED".equals(string(order, "status")) || rating < 0 || rating > 1) {
                return BackendStub.Reply.error(400, "Only a delivered order takes a rating of 0 or 1");
            }
            JsonObject saved = new JsonObject();
            saved.addProperty("order", string(order, "id"));
            saved.addProperty("rating", rating);
            saved.addProperty("message", "Thanks");
            ratings.put(string(order, "id"), saved);
            return BackendStub.Reply.ok(saved);
        });

        stub.route("GET", "v1/me/foods/feature-configs/update_cart_flow", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            return BackendStub.Reply.ok(cartIssues);
        });
    }

    /**
     * A cart update on an accepted order (or one whose last update the customer took): it waits
     * for the customer as CART_UPDATE_INIT; without an action it only opens the update; with one,
     * the unavailable items named are taken off the order. Each unknown item is refused.
     */
    private BackendStub.Reply updateCart(JsonObject order, JsonObject req) {
        String from = string(order, "status");
        if (!"ACCEPTED".equals(from) && !"CART_UPDATED".equals(from)) return cartError("The cart can't be changed now");
        String action = string(req, "action");
        if (action != null) {
            JsonArray keep = new JsonArray();
            List<String> gone = new java.util.ArrayList<>();
            if (req.has("unavailable_items") && req.get("unavailable_items").isJsonArray()) {
                for (JsonElement id : req.getAsJsonArray("unavailable_items")) gone.add(id.getAsString());
            }
            for (JsonElement item : order.getAsJsonArray("items")) {
                if (!gone.remove(string(item.getAsJsonObject(), "item_id"))) keep.add(item);
            }
            if (!gone.isEmpty()) return cartError("No such item " + gone.get(0));
            order.add("items", keep);
            order.addProperty("update_cart_message", action);
        }
        order.addProperty("status", "CART_UPDATE_INIT");
        return BackendStub.Reply.ok(order);
    }

    private static BackendStub.Reply cartError(String message) {
        JsonObject errors = new JsonObject();
        errors.addProperty("code", "422");
        errors.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return new BackendStub.Reply(422, body.toString());
    }

    private JsonObject owned(BackendStub.Call call) {
        BackendStub.Driver driver = stub.caller(call);
        JsonObject order = orders.get(call.match.group(1));
        return driver == null || order == null || !ownedBy(order, driver) ? null : order;
    }

    /**
     * The next step in ORDER_STEPS is allowed; an assigned order may also be skipped, and one not yet
     * picked up may be cancelled. An order whose cart update the customer took goes on as accepted.
     */
    static boolean canMove(String from, String to) {
        if ("CART_UPDATED".equals(from)) from = "ACCEPTED";
        int at = ORDER_STEPS.indexOf(from);
        if ("SKIP".equals(to)) return "ASSIGNED".equals(from);
        if ("CANCELED".equals(to)) return at >= 1 && at < ORDER_STEPS.indexOf("PICKED_UP");
        return at >= 0 && ORDER_STEPS.indexOf(to) == at + 1;
    }

    private static boolean ownedBy(JsonObject item, BackendStub.Driver driver) {
        return item.has("driver_id") && item.get("driver_id").getAsString().equals(driver.id);
    }

    private static String string(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
