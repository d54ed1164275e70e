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

    /**
     * The next step in ORDER_STEPS is allowed; an assigned order may also be skipped, and one not yet
     * picked up may be cancelled.
     */
    static boolean canMove(String from, String to) {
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
