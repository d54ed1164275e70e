// Part of the back-end stand-in (see BackendStub): the mobile top-up calls of the top-up SDK —
// operators with their amount limits and number prefixes, each operator's offers, the invoice that
// orders a top-up (refused outside the operator's limits or for a number of another operator), the
// cancel callback, each driver's top-up history with its details, and the report's issue id on a
// top-up. An invoiced top-up reads as processing until the wallet pays its invoice (WalletRoutes),
// which makes it successful, or refuses its payment (a wrong PIN, too little balance), which fails it
// (a later payment of the invoice still succeeds), or the cancel callback cancels it. A test (or the start) adds
// operators and offers through addOperator and addOffer; amounts are given in whole units and kept
// in subunits (hundredths), as the API sends them.
package com.ixdenix.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TopUpRoutes {

    /** Operators as the operator list sends them. */
    public final List<JsonObject> operators = new CopyOnWriteArrayList<>();
    /** Operator id -> its offers, as the offer calls send them. */
    public final Map<Integer, List<JsonObject>> offers = new ConcurrentHashMap<>();
    /** Driver id -> the driver's top-ups, newest first. */
    public final Map<String, List<JsonObject>> history = new ConcurrentHashMap<>();
    /** Invoice id -> the top-up it ordered. */
    final Map<String, JsonObject> invoices = new ConcurrentHashMap<>();

    private TopUpRoutes() {
    }

    /** An active operator; amounts in whole units, for prepaid and postpaid alike. */
    public JsonObject addOperator(int id, String name, int minAmount, int maxAmount, String... prefixes) {
        JsonObject operator = new JsonObject();
        operator.addProperty("operator_id", id);
        operator.addProperty("name", name);
        operator.addProperty("is_active", true);
        for (String type : new String[] {"prepaid", "postpaid"}) {
            operator.addProperty(type + "_min_topup_amount", minAmount * 100);
            operator.addProperty(type + "_max_topup_amount", maxAmount * 100);
        }
        JsonArray list = new JsonArray();
        for (String prefix : prefixes) list.add(prefix);
        operator.add("operator_prefix", list);
        operators.add(operator);
        return operator;
    }

    /** An active offer of an operator: type "data", "voice", "sms" or "bundle", with what it gives. */
    public JsonObject addOffer(int operatorId, long id, String title, int amountToPay, String type, String amount, String expireMinutes) {
        JsonObject offer = new JsonObject();
        offer.addProperty("id", id);
        offer.addProperty("title", title);
        offer.addProperty("is_active", true);
        offer.addProperty("operator_id", operatorId);
        offer.addProperty("operator_type", 1);
        offer.addProperty("amount_to_pay", amountToPay);
        offer.addProperty("type", type);
        String prefix = type.equals("bundle") ? "bundle_data" : type;
        offer.addProperty(prefix + "_amount", amount);
        offer.addProperty((type.equals("bundle") ? "bundle" : type) + "_expire_time_min", expireMinutes);
        offers.computeIfAbsent(operatorId, k -> new CopyOnWriteArrayList<>()).add(offer);
        return offer;
    }

    public static TopUpRoutes register(BackendStub stub) {
        TopUpRoutes state = new TopUpRoutes();
        stub.route("GET", "v1/top_up/operators", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonArray list = new JsonArray();
            state.operators.forEach(list::add);
            return BackendStub.Reply.ok(list);
        });

        // Offers a page at a time: "from" counts pages from 1, "count" is the page size; "type" filters.
        stub.route("GET", "v2/top_up/operator/(\\d+)/offers", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            String type = call.queryParam("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject offer : state.offers.getOrDefault(Integer.parseInt(call.match.group(1)), List.of())) {
                if (type == null || type.equals(offer.get("type").getAsString())) rows.add(offer);
            }
            return BackendStub.Reply.ok(page(rows, call.queryParam("from"), call.queryParam("count")));
        });

        stub.route("GET", "v2/top_up/operator/(\\d+)/offer/(\\d+)", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject offer = state.offer(Integer.parseInt(call.match.group(1)), Long.parseLong(call.match.group(2)));
            return offer == null ? BackendStub.Reply.error(404, "No such offer") : BackendStub.Reply.ok(offer);
        });

        stub.route("POST", "v1/me/top_up/invoice", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            return state.invoice(driver, call.json());
        });

        // The app gives up on an invoice it did not pay: its top-up is cancelled.
        stub.route("POST", "v1/me/top_up/cancel_callback", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject topUp = state.invoices.get(call.json().get("invoice_id").getAsString());
            if (topUp == null) return BackendStub.Reply.error(404, "No such invoice");
            topUp.addProperty("final_status", "cancelled");
            topUp.addProperty("updated_at", now());
            return BackendStub.Reply.ok(new JsonObject());
        });

        // The driver's top-ups with one of the asked statuses (each sent as its own "status"), a page at a time.
        stub.route("GET", "v1/me/top_up/history", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            List<String> statuses = new ArrayList<>();
            for (String pair : call.query == null ? new String[0] : call.query.split("&")) {
                if (pair.startsWith("status=")) statuses.add(URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject topUp : state.history.getOrDefault(driver.id, List.of())) {
                if (statuses.isEmpty() || statuses.contains(topUp.get("final_status").getAsString())) rows.add(topUp);
            }
            return BackendStub.Reply.ok(page(rows, call.queryParam("from"), call.queryParam("count")));
        });

        stub.route("GET", "v2/me/top_up/history/(\\d+)", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject topUp = state.topUp(driver, Long.parseLong(call.match.group(1)));
            return topUp == null ? BackendStub.Reply.error(404, "No such top-up") : BackendStub.Reply.ok(topUp);
        });

        // The issue filed on a top-up: its ticket id is kept on the top-up; the answer has no body.
        stub.route("POST", "v1/me/top_up/update-zen-desk-issue-id", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject req = call.json();
            JsonObject topUp = state.topUp(driver, req.get("topup_id").getAsLong());
            if (topUp == null) return BackendStub.Reply.error(404, "No such top-up");
            topUp.add("zen_desk_issue_id", req.get("zen_desk_issue_id"));
            return new BackendStub.Reply(200, "");
        });
        return state;
    }

    /** The wallet paid the top-up's invoice ("success") or refused its payment ("failed"). */
    void settle(JsonObject topUp, String status) {
        topUp.addProperty("final_status", status);
        topUp.addProperty("updated_at", now());
    }

    /** An invoice for a valid order; else 422 with the messages by field, as the app reads them. */
    private BackendStub.Reply invoice(BackendStub.Driver driver, JsonObject req) {
        int operatorId = req.has("operator_id") ? req.get("operator_id").getAsInt() : 0;
        int type = req.has("operator_type") ? req.get("operator_type").getAsInt() : 0;
        String number = req.has("mobile_number") ? req.get("mobile_number").getAsString() : "";
        long offerId = req.has("offer_id") ? req.get("offer_id").getAsLong() : 0;
        int amount = req.has("amount") ? req.get("amount").getAsInt() : 0;
        JsonObject operator = null;
        for (JsonObject o : operators) {
            if (o.get("operator_id").getAsInt() == operatorId && o.get("is_active").getAsBoolean()) operator = o;
        }
        if (!number.matches("01\\d{9}")) return refuse("mobile_number", "The mobile number is invalid.");
        if (operator == null) return refuse("operator_id", "The selected operator is invalid.");
        if (!operator.getAsJsonArray("operator_prefix").toString().contains("\"" + number.substring(0, 3) + "\"")) {
            return refuse("operator_id", "The number does not belong to " + operator.get("name").getAsString() + ".");
        }
        if (type != 1 && type != 2) return refuse("operator_type", "The number type is invalid.");
        JsonObject offer = null;
        if (offerId > 0) {
            offer = offer(operatorId, offerId);
            if (offer == null || offer.get("amount_to_pay").getAsInt() * 100 != amount) return refuse("offer_id", "The selected offer is invalid.");
        } else {
            String kind = type == 1 ? "prepaid" : "postpaid";
            int min = operator.get(kind + "_min_topup_amount").getAsInt();
            int max = operator.get(kind + "_max_topup_amount").getAsInt();
            if (amount < min || amount > max) {
                return refuse("amount", "The amount must be between " + min / 100 + " and " + max / 100 + ".");
            }
        }
        List<JsonObject> list = history.computeIfAbsent(driver.id, k -> new CopyOnWriteArrayList<>());
        JsonObject topUp = new JsonObject();
        synchronized (list) {
            topUp.addProperty("id", 1 + history.values().stream().mapToInt(List::size).sum());
            topUp.addProperty("amount", amount);
            topUp.addProperty("mobile_no", number);
            topUp.addProperty("operator_id", operatorId);
            topUp.addProperty("operator_type", type);
            topUp.addProperty("offer_id", offerId);
            topUp.addProperty("final_status", "processing");
            topUp.addProperty("payment_gateway", "wallet");
            topUp.addProperty("created_at", now());
            topUp.addProperty("updated_at", now());
            topUp.addProperty("is_offer_active", offer != null);
            topUp.addProperty("is_refund_processed", false);
            if (offer != null) {
                JsonObject bought = new JsonObject();
                bought.add("title", offer.get("title"));
                topUp.add("offer", bought);
            }
            list.add(0, topUp);
        }
        String invoiceId = "TU" + topUp.get("id").getAsLong();
        invoices.put(invoiceId, topUp);
        JsonObject res = new JsonObject();
        res.addProperty("invoice_id", invoiceId);
        return BackendStub.Reply.ok(res);
    }

    private static BackendStub.Reply refuse(String field, String message) {
        JsonObject body = new JsonObject();
        JsonArray messages = new JsonArray();
        messages.add(message);
        body.add(field, messages);
        return new BackendStub.Reply(422, body.toString());
    }

    private JsonObject offer(int operatorId, long offerId) {
        for (JsonObject offer : offers.getOrDefault(operatorId, List.of())) {
            if (offer.get("id").getAsLong() == offerId) return offer;
        }
        return null;
    }

    private JsonObject topUp(BackendStub.Driver driver, long id) {
        for (JsonObject topUp : history.getOrDefault(driver.id, List.of())) {
            if (topUp.get("id").getAsLong() == id) return topUp;
        }
        return null;
    }

    /** Page "from" (counting from 1) of "count" rows. */
    private static JsonArray page(List<JsonObject> rows, String from, String count) {
        return HistoryRoutes.page(rows, (from == null ? 1 : Integer.parseInt(from)) - 1, count == null ? 10 : Integer.parseInt(count));
    }

    /** The server clock in UTC, as the app reads these times. */
    private static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }
}
