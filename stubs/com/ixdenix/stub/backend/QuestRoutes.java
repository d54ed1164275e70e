// Part of the back-end stand-in (see BackendStub): the quest, subscription and help calls — a
// driver's quests with their restaurants and progress, the FAQs of each ride type, the subscription packages on
// offer and what a subscription brings, the driver's packages and their details, the subscription's status, the issue reports filed against one, support
// tickets, the support centres near the driver and the sign-in to the support desk's web pages.
// Buying a package: the amount the purchase blocks, an invoice for the package, and the payment
// notification (ipn) the app sends after the wallet's payment, which records the package as bought.
// A test (or the start) puts quests, FAQs and packages in; a purchase is also recorded through
// subscribe(...).
package com.ixdenix.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class QuestRoutes {

    /** Quests in the order they were added, each as the API sends it. */
    public final List<JsonObject> quests = new CopyOnWriteArrayList<>();
    /** Quest id -> the restaurants taking part in it. */
    public final Map<String, List<JsonObject>> restaurants = new ConcurrentHashMap<>();
    /** Ride type -> its FAQs. */
    public final Map<String, List<JsonObject>> faqs = new ConcurrentHashMap<>();
    /** Packages on offer. */
    public final List<JsonObject> packages = new CopyOnWriteArrayList<>();
    /** Support centre kind ("wis", "retail") -> its centres. */
    public final Map<String, List<JsonObject>> supportCenters = new ConcurrentHashMap<>();
    /** One-time desk sign-in codes issued, code -> driver id. */
    public final Map<String, String> deskCodes = new ConcurrentHashMap<>();
    /** Support tickets filed, each the ticket JSON the app sent, in order. */
    public final List<JsonObject> tickets = new CopyOnWriteArrayList<>();
    /** Driver id -> the packages the driver bought, latest last. */
    public final Map<String, List<JsonObject>> subscriptions = new ConcurrentHashMap<>();
    /** Driver id -> the amount a package purchase blocks (none: 0). */
    public final Map<String, Double> blockAmounts = new ConcurrentHashMap<>();
    /** Invoice id -> the package invoice: its package, driver, amount and status. */
    public final Map<String, JsonObject> invoices = new ConcurrentHashMap<>();

    /** The benefits a subscription brings, and the perks every driver has, one line each. */
    public final List<String> benefits = new CopyOnWriteArrayList<>();
    public final List<String> perks = new CopyOnWriteArrayList<>();

    private static final int PAGE_SIZE = 10;

    private final BackendStub stub;

    private QuestRoutes(BackendStub stub) {
        this.stub = stub;
    }

    /** A quest of one step (its step_order is 1) whose target is its orders' target, titled in English. */
    public JsonObject addQuest(String id, String vertical, String status, int completed, int target, String title) {
        JsonObject quest = new JsonObject();
        quest.addProperty("id", id);
        quest.addProperty("vertical", vertical);
        quest.addProperty("status", status);
        JsonObject localized = new JsonObject();
        localized.addProperty("en", title);
        quest.add("title", localized);
        quest.addProperty("type", "regular");
        quest.addProperty("started_at", "2026-12-14T00:00:00Z");
        quest.addProperty("ended_at", "2026-12-20T23:59:59Z");
        quest.addProperty("duration_type", 2);
        quest.addProperty("order_completed", completed);
        quest.addProperty("order_target", target);
        quest.addProperty("step_target", target);
        quest.addProperty("step_order", 1);
        quest.addProperty("quest_restaurants", false);
        JsonObject progress = new JsonObject();
        progress.addProperty("order_completed", completed);
        progress.addProperty("order_target", target);
        progress.addProperty("total_assigned", completed);
        progress.addProperty("total_earnings", 0);
        progress.addProperty("completion_rate", target == 0 ? 0 : 100 * completed / target);
        quest.add("progress", progress);
        quests.add(quest);
        return quest;
    }

    /** The quests running now (status "active"), as home's status and quest progress tell of them. */
    public List<JsonObject> active() {
        return quests.stream().filter(quest -> "active".equals(quest.get("status").getAsString())).toList();
    }

    public JsonObject addRestaurant(String questId, String id, String name, String address) {
        JsonObject restaurant = new JsonObject();
        restaurant.addProperty("id", id);
        restaurant.addProperty("name", name);
        restaurant.addProperty("address", address);
        restaurants.computeIfAbsent(questId, k -> new CopyOnWriteArrayList<>()).add(restaurant);
        return restaurant;
    }

    public JsonObject addFaq(String rideType, String title, String details) {
        JsonObject faq = new JsonObject();
        faq.addProperty("title", title);
        faq.addProperty("details", details);
        faq.add("sub_faqs", new JsonArray());
        faqs.computeIfAbsent(rideType, k -> new CopyOnWriteArrayList<>()).add(faq);
        return faq;
    }

    public JsonObject addSupportCenter(String kind, String name, String address, double lat, double lon) {
        List<JsonObject> centers = supportCenters.computeIfAbsent(kind, k -> new CopyOnWriteArrayList<>());
        JsonObject center = new JsonObject();
        center.addProperty("id", centers.size() + 1);
        center.addProperty("name", name);
        center.addProperty("address", address);
        center.addProperty("city_id", 1);
        center.addProperty("lat", lat);
        center.addProperty("lon", lon);
        center.addProperty("type", "wis".equals(kind) ? 1 : 2);
        centers.add(center);
        return center;
    }

    public JsonObject addPackage(String id, String name, long durationDays, double price) {
        JsonObject pack = new JsonObject();
        pack.addProperty("id", id);
        pack.addProperty("name", name);
        pack.addProperty("duration", durationDays);
        pack.addProperty("price", price);
        pack.addProperty("is_most_popular", false);
        pack.addProperty("description", name + ", " + durationDays + " days");
        pack.addProperty("available", true);
        packages.add(pack);
        return pack;
    }

    /** Records that the driver bought the package on offer with this id; returns the subscription. */
    public JsonObject subscribe(BackendStub.Driver driver, String packageId, String startedAt, String expiredAt) {
        JsonObject pack = find(packages, "id", packageId);
        if (pack == null) throw new IllegalArgumentException("No package " + packageId);
        List<JsonObject> bought = subscriptions.computeIfAbsent(driver.id, k -> new CopyOnWriteArrayList<>());
        JsonObject subscription = new JsonObject();
        subscription.addProperty("id", "S" + driver.id + "-" + (bought.size() + 1));
        subscription.addProperty("package_id", packageId);
        subscription.addProperty("name", pack.get("name").getAsString());
        subscription.addProperty("duration", pack.get("duration").getAsLong());
        subscription.addProperty("price", pack.get("price").getAsDouble());
        subscription.addProperty("status", 2);
        subscription.addProperty("started_at", startedAt);
        subscription.addProperty("purchased_at", startedAt);
        subscription.addProperty("expired_at", expiredAt);
        subscription.addProperty("is_purchasable", false);
        subscription.addProperty("is_upcoming_package_exists", false);
        subscription.addProperty("is_issue_reported", false);
        subscription.addProperty("payment_method", "Wallet");
        subscription.addProperty("order_received_count", 0);
        subscription.addProperty("order_completed_count", 0);
        subscription.addProperty("total_earnings", 0.0);
        subscription.addProperty("extra_earnings", 0.0);
        bought.add(subscription);
        return subscription;
    }

    public static QuestRoutes register(BackendStub stub) {
        QuestRoutes routes = new QuestRoutes(stub);
        routes.routes();
        return routes;
    }

    private void routes() {
        stub.route("GET", "v1/subscription/subscription-benefits", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject data = new JsonObject();
            JsonArray subscription = new JsonArray();
            benefits.forEach(subscription::add);
            JsonArray regular = new JsonArray();
            perks.forEach(regular::add);
            data.add("subscription", subscription);
            data.add("regular", regular);
            return BackendStub.Reply.ok(wrap(data));
        });

        // The quests of one status, a page at a time (page counts from 1).
        stub.route("GET", "v2/quest", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            String status = call.queryParam("status");
            JsonArray matching = new JsonArray();
            for (JsonObject quest : quests) {
                if (status == null || status.equals(quest.get("status").getAsString())) matching.add(quest);
            }
            JsonObject data = new JsonObject();
            data.add("quests", page(matching, intParam(call, "page", 1), intParam(call, "limit", matching.size())));
            return BackendStub.Reply.ok(wrap(data));
        });

        stub.route("GET", "v2/quest/([^/]+)", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject quest = find(quests, "id", call.match.group(1));
            if (quest == null) return BackendStub.Reply.error(404, "No quest " + call.match.group(1));
            return BackendStub.Reply.ok(wrap(quest));
        });

        // Home's quest progress: each active quest, achieved once its orders reach the target, with
        // its localized title's languages as plain strings (en as title, bn as title_bn, np as title_np).
        stub.route("GET", "v2/quest/reward", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonArray list = new JsonArray();
            for (JsonObject quest : active()) {
                JsonObject status = new JsonObject();
                status.add("vertical", quest.get("vertical"));
                JsonObject title = quest.getAsJsonObject("title");
                for (String language : new String[] {"en", "bn", "np"}) {
                    if (title.has(language)) status.add("en".equals(language) ? "title" : "title_" + language, title.get(language));
                }
                status.add("quest_type", quest.get("type"));
                status.add("completed_ride", quest.get("order_completed"));
                status.addProperty("is_achieved", quest.get("order_completed").getAsInt() >= quest.get("order_target").getAsInt());
                list.add(status);
            }
            return BackendStub.Reply.ok(wrap(list));
        });

        stub.route("GET", "v2/quest/([^/]+)/restaurants", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            String questId = call.match.group(1);
            if (find(quests, "id", questId) == null) return BackendStub.Reply.error(404, "No quest " + questId);
            JsonArray all = new JsonArray();
            for (JsonObject restaurant : restaurants.getOrDefault(questId, List.of())) all.add(restaurant);
            int pageSize = intParam(call, "page_size", all.size());
            JsonObject data = new JsonObject();
            data.addProperty("count", all.size());
            data.addProperty("page_size", pageSize);
            data.add("results", page(all, intParam(call, "page", 1), pageSize));
            return BackendStub.Reply.ok(wrap(data));
        });

        stub.route("GET", "v1/faqs", call -> {
            JsonArray list = new JsonArray();
            String rideType = call.queryParam("ride_type");
            for (JsonObject faq : faqs.getOrDefault(rideType == null ? "" : rideType, List.of())) list.add(faq);
            return BackendStub.Reply.ok(wrap(list));
        });

        stub.route("GET", "v1/me/subscription/offered-packages", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonArray list = new JsonArray();
            for (JsonObject pack : packages) list.add(pack);
            return BackendStub.Reply.ok(wrap(list));
        });

        // The driver's latest package; a driver who never bought one gets no data.
        stub.route("GET", "v1/me/subscription/latest-package", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            List<JsonObject> bought = subscriptions.getOrDefault(driver.id, List.of());
            JsonObject root = new JsonObject();
            if (!bought.isEmpty()) root.add("data", bought.get(bought.size() - 1));
            return BackendStub.Reply.ok(root);
        });

        // The driver's packages of the asked statuses (status=2&status=3...), oldest or newest
        // first, PAGE_SIZE to a page counted from 1.
        stub.route("GET", "v1/me/subscription/subscribed-packages", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            List<String> statuses = new java.util.ArrayList<>();
            for (String pair : call.query == null ? new String[0] : call.query.split("&")) {
                if (pair.startsWith("status=")) statuses.add(pair.substring("status=".length()));
            }
            List<JsonObject> matching = new java.util.ArrayList<>();
            for (JsonObject subscription : subscriptions.getOrDefault(driver.id, List.of())) {
                if (statuses.isEmpty() || statuses.contains(subscription.get("status").getAsString())) matching.add(subscription);
            }
            if ("desc".equals(call.queryParam("order"))) java.util.Collections.reverse(matching);
            JsonArray all = new JsonArray();
            for (JsonObject subscription : matching) all.add(subscription);
            return BackendStub.Reply.ok(wrap(page(all, intParam(call, "page-number", 1), PAGE_SIZE)));
        });

        stub.route("GET", "v1/subscription/subscribed-packages/([^/]+)", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject subscription = find(subscriptions.getOrDefault(driver.id, List.of()), "id", call.match.group(1));
            if (subscription == null) return BackendStub.Reply.error(404, "No subscription " + call.match.group(1));
            return BackendStub.Reply.ok(wrap(subscription));
        });

        // The driver's subscription as home and the due screen read it: the package running now
        // (its status and the seconds left; the platform takes no commission while it runs), whether
        // the driver ever bought one, and whether any is on offer.
        stub.route("GET", "v1/me/subscription/status", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            List<JsonObject> bought = subscriptions.getOrDefault(driver.id, List.of());
            long now = System.currentTimeMillis() / 1000;
            JsonObject data = new JsonObject();
            for (JsonObject subscription : bought) {
                long started = java.time.Instant.parse(subscription.get("started_at").getAsString()).getEpochSecond();
                long expires = java.time.Instant.parse(subscription.get("expired_at").getAsString()).getEpochSecond();
                if (started > now || expires <= now) continue;
                JsonObject active = new JsonObject();
                active.add("status", subscription.get("status"));
                active.addProperty("expire_in", expires - now);
                active.addProperty("ixdenix_commission_rate", 0);
                data.add("active_package", active);
                data.addProperty("commission_rate", 0);
            }
            data.addProperty("is_old_customer", !bought.isEmpty());
            data.addProperty("is_package_available", !packages.isEmpty());
            return BackendStub.Reply.data(data);
        });

        stub.route("GET", "v1/me/subscription/purchase-block-amount", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject data = new JsonObject();
            data.addProperty("block_amount", blockAmounts.getOrDefault(driver.id, 0.0));
            return BackendStub.Reply.data(data);
        });

        // An invoice for a package on offer, at its price (in hundredths, as the wallet pays invoices),
        // waiting for the wallet's payment.
        stub.route("POST", "v1/me/subscription/create-invoice", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonElement packageId = call.json().get("package_id");
            JsonObject pack = packageId == null ? null : find(packages, "id", packageId.getAsString());
            if (pack == null) return BackendStub.Reply.error(422, "No such package");
            JsonObject invoice = new JsonObject();
            invoice.addProperty("invoice_id", "INV-" + java.util.UUID.randomUUID());
            invoice.addProperty("package_id", pack.get("id").getAsString());
            invoice.addProperty("driver_id", driver.id);
            invoice.addProperty("amount", Math.round(pack.get("price").getAsDouble() * 100));
            invoice.addProperty("status", "PENDING");
            invoices.put(invoice.get("invoice_id").getAsString(), invoice);
            JsonObject data = new JsonObject();
            data.addProperty("invoice_id", invoice.get("invoice_id").getAsString());
            return BackendStub.Reply.data(data);
        });

        // The payment's outcome for an invoice of the caller: SUCCESS records the package as bought
        // from today for its duration once the wallet has paid the invoice; CANCELLED or FAILED
        // closes an unpaid one.
        stub.route("POST", "v1/driver-subscription/ipn", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject req = call.json();
            JsonObject invoice = req.has("invoice_id") ? invoices.get(req.get("invoice_id").getAsString()) : null;
            if (invoice == null || !driver.id.equals(invoice.get("driver_id").getAsString())) {
                return BackendStub.Reply.error(422, "No such invoice");
            }
            String status = req.has("status") ? req.get("status").getAsString() : "";
            if (!List.of("SUCCESS", "CANCELLED", "FAILED").contains(status)) return BackendStub.Reply.error(422, "Unknown status " + status);
            String expected = "SUCCESS".equals(status) ? "success" : "PENDING";
            if (!expected.equals(invoice.get("status").getAsString())) {
                return BackendStub.Reply.error(422, "The invoice is " + invoice.get("status").getAsString());
            }
            invoice.addProperty("status", status);
            JsonObject data = new JsonObject();
            if ("SUCCESS".equals(status)) {
                JsonObject pack = find(packages, "id", invoice.get("package_id").getAsString());
                java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
                subscribe(driver, invoice.get("package_id").getAsString(), today + "T00:00:00Z",
                        today.plusDays(pack.get("duration").getAsLong()) + "T00:00:00Z");
                data.addProperty("message", "Package purchased");
            } else {
                data.addProperty("message", "Payment " + status.toLowerCase(java.util.Locale.ROOT));
            }
            return BackendStub.Reply.data(data);
        });

        // The support centres of one kind, nearest to the driver first, each with its distance.
        stub.route("GET", "v1/thikana/support", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            double lat = Double.parseDouble(call.queryParam("lat"));
            double lon = Double.parseDouble(call.queryParam("lon"));
            List<JsonObject> centers = new java.util.ArrayList<>();
            for (JsonObject center : supportCenters.getOrDefault(String.valueOf(call.queryParam("type")), List.of())) {
                JsonObject copy = center.deepCopy();
                double km = BackendStub.kilometres(lat, lon, center.get("lat").getAsDouble(), center.get("lon").getAsDouble());
                copy.addProperty("distance", String.format(java.util.Locale.ENGLISH, "%.1f km", km));
                copy.addProperty("km", km);
                centers.add(copy);
            }
            centers.sort(java.util.Comparator.comparingDouble(c -> c.get("km").getAsDouble()));
            JsonArray list = new JsonArray();
            for (JsonObject center : centers) {
                center.remove("km");
                list.add(center);
            }
            return BackendStub.Reply.ok(wrap(list));
        });

        // Sign-in to the support desk's web pages: a one-time code for the caller, in the URL of
        // the desk's ticket pages on this server.
        stub.route("POST", "webbifrost/v1/auth/get-otp", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            String code = java.util.UUID.randomUUID().toString();
            deskCodes.put(code, driver.id);
            JsonObject info = new JsonObject();
            info.addProperty("url", stub.url() + "/desk/" + call.queryParam("service") + "?otp=" + code);
            return BackendStub.Reply.ok(info);
        });

        // A support ticket: the app sends the ticket as a JSON string under "ticket"; the wallet's
        // report comes as that string's JSON text once more. The answer names the ticket made.
        stub.route("POST", "v2/identity/tickets", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonElement ticket = com.google.gson.JsonParser.parseString(call.json().get("ticket").getAsString());
            if (ticket.isJsonPrimitive()) ticket = com.google.gson.JsonParser.parseString(ticket.getAsString());
            tickets.add(ticket.getAsJsonObject());
            JsonObject made = new JsonObject();
            made.addProperty("id", tickets.size());
            JsonObject res = new JsonObject();
            res.add("ticket", made);
            return BackendStub.Reply.ok(res);
        });

        // Filing an issue marks the subscription, so a second report is turned away.
        stub.route("PUT", "v1/subscription/subscribed-packages/([^/]+)/issue-reported", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject subscription = find(subscriptions.getOrDefault(driver.id, List.of()), "id", call.match.group(1));
            if (subscription == null) return BackendStub.Reply.error(404, "No subscription " + call.match.group(1));
            if (subscription.get("is_issue_reported").getAsBoolean()) {
                return BackendStub.Reply.error(409, "An issue is already reported for this subscription");
            }
            subscription.addProperty("is_issue_reported", true);
            JsonObject root = new JsonObject();
            root.addProperty("data", subscription.get("id").getAsString());
            return BackendStub.Reply.ok(root);
        });
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject root = new JsonObject();
        root.add("data", data);
        return root;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject item : list) {
            if (item.has(key) && item.get(key).getAsString().equals(value)) return item;
        }
        return null;
    }

    private static int intParam(BackendStub.Call call, String name, int fallback) {
        String value = call.queryParam(name);
        return value == null ? fallback : Integer.parseInt(value);
    }

    private static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        if (size <= 0) return out;
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
        return out;
    }
}
