// Part of the back-end stand-in (see BackendStub): the calls of the earnings screens — what a driver
// earned in a period per service (ride 1, food 2, parcel 3, rental 5) and today over all of them, the performance of that
// period, the breakdown with its day-by-day figures, the due statement, and the referral programme
// (the driver's code, the people the driver referred, what that earned, the campaigns on offer),
// and the leaderboards of the drivers held here by earnings and by completed trips.
// Each answer is worked out from the orders, statement lines and referrals a test (or the start)
// puts in through the methods below, for the period and page the call asks for.
package com.ixdenix.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EarningRoutes {

    /** Orders by driver id: vertical, date (yyyy-MM-dd), earning, cash collected, completed. */
    public final Map<String, List<JsonObject>> orders = new ConcurrentHashMap<>();
    /** Due statement lines by driver id, oldest first: id, title, due (what the line adds), time. */
    public final Map<String, List<JsonObject>> statement = new ConcurrentHashMap<>();
    /** People each driver referred, by driver id, each with its order count and target. */
    public final Map<String, List<JsonObject>> referred = new ConcurrentHashMap<>();
    /** The referral campaign on offer: its schemes (empty: no campaign). */
    public final List<JsonObject> schemes = new CopyOnWriteArrayList<>();

    private static final int STATEMENT_PAGE = 20;

    private final BackendStub stub;

    private EarningRoutes(BackendStub stub) {
        this.stub = stub;
    }

    public static EarningRoutes register(BackendStub stub) {
        EarningRoutes routes = new EarningRoutes(stub);
        routes.earningRoutes();
        routes.statementRoutes();
        routes.referralRoutes();
        routes.leaderboardRoutes();
        return routes;
    }

    /** An order of one service on a day; a completed one earned the amount, of which cash was collected. */
    public JsonObject addOrder(BackendStub.Driver driver, int vertical, String date, double earning, double collected, boolean completed) {
        JsonObject order = new JsonObject();
        order.addProperty("vertical", vertical);
        order.addProperty("date", date);
        order.addProperty("earning", earning);
        order.addProperty("collected", collected);
        order.addProperty("completed", completed);
        orders.computeIfAbsent(driver.id, id -> new CopyOnWriteArrayList<>()).add(order);
        return order;
    }

    /**
     * A due statement line: what it adds to the due (negative: a payment), at a UTC time (2026-12-01T10:00:00Z),
     * with the order it came from (source type 1 ride, 3 food, 4 parcel, 5 rental) if any.
     */
    public JsonObject addStatementLine(BackendStub.Driver driver, String title, double due, String at, Integer srcType, String srcId) {
        List<JsonObject> lines = statement.computeIfAbsent(driver.id, id -> new CopyOnWriteArrayList<>());
        JsonObject line = new JsonObject();
        line.addProperty("id", lines.size() + 1L);
        line.addProperty("title", title);
        line.addProperty("due", due);
        line.addProperty("transaction_at", at);
        line.addProperty("src_type", srcType);
        line.addProperty("src_id", srcId);
        lines.add(line);
        return line;
    }

    /** Someone the driver referred, who has completed orderCount of the target orders. */
    public JsonObject addReferred(BackendStub.Driver driver, String name, String number, int orderCount, int target, double incentive) {
        JsonObject person = new JsonObject();
        person.addProperty("name", name);
        person.addProperty("number", number);
        person.addProperty("order_count", orderCount);
        person.addProperty("target", target);
        person.addProperty("incentive", incentive);
        referred.computeIfAbsent(driver.id, id -> new CopyOnWriteArrayList<>()).add(person);
        return person;
    }

    /** A scheme of the campaign: the vertical, the orders the referred must complete, the reward. */
    public JsonObject addScheme(int vertical, int target, double referrerReward, double referredReward) {
        JsonObject scheme = new JsonObject();
        scheme.addProperty("id", schemes.size() + 1L);
        scheme.addProperty("vertical_id", vertical);
        scheme.add("targets", typeOne(target));
        scheme.add("referrer_incentives", typeOne(referrerReward));
        scheme.add("referred_incentives", typeOne(referredReward));
        schemes.add(scheme);
        return scheme;
    }

    /** A target (orders) or incentive (reward) list of one entry of type 1. */
    private static JsonArray typeOne(Number value) {
        JsonObject entry = new JsonObject();
        entry.addProperty("type_id", 1);
        entry.addProperty("value", value);
        JsonArray list = new JsonArray();
        list.add(entry);
        return list;
    }

    /** The driver's orders of every vertical from..to (yyyy-MM-dd, both included). */
    private List<JsonObject> ordersIn(BackendStub.Driver driver, String from, String to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : orders.getOrDefault(driver.id, new ArrayList<>())) {
            String date = o.get("date").getAsString();
            if (date.compareTo(from) >= 0 && date.compareTo(to) <= 0) found.add(o);
        }
        return found;
    }

    /** The driver's orders of the vertical from..to (yyyy-MM-dd, both included). */
    private List<JsonObject> ordersIn(BackendStub.Driver driver, int vertical, String from, String to) {
        List<JsonObject> found = ordersIn(driver, from, to);
        found.removeIf(o -> o.get("vertical").getAsInt() != vertical);
        return found;
    }

    private static double sum(List<JsonObject> orders, String key) {
        double total = 0;
        for (JsonObject o : orders) if (o.get("completed").getAsBoolean()) total += o.get(key).getAsDouble();
        return total;
    }

    private static int completed(List<JsonObject> orders) {
        int n = 0;
        for (JsonObject o : orders) if (o.get("completed").getAsBoolean()) n++;
        return n;
    }

    private static String param(BackendStub.Call call, String name) {
        String value = call.queryParam(name);
        if (value == null || value.isEmpty()) throw new IllegalArgumentException(name + " is required");
        return value;
    }

    private static String money(double amount) {
        return String.format(Locale.US, "৳ %.2f", amount);
    }

    private static JsonObject row(String title, String value, String type) {
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("value", value);
        row.addProperty("type", type);
        return row;
    }

    private void earningRoutes() {
        // The total of a period for one service; no order in the period: no amount.
        stub.route("GET", "v1/plutus/earnings-summary", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return ProfileRoutes.unauthorized();
            List<JsonObject> found = ordersIn(driver, Integer.parseInt(param(call, "vertical_id")), param(call, "from"), param(call, "to"));
            JsonElement amount = found.isEmpty() ? com.google.gson.JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(sum(found, "earning"));
            JsonObject total = new JsonObject();
            total.add("amount", amount);
            JsonObject data = new JsonObject();
            data.add("earning", amount);
            data.add("total", amount);
            JsonObject res = new JsonObject();
            res.add("earning", total);
            res.add("summary", total.deepCopy());
            res.add("data", data);
            return BackendStub.Reply.ok(res);
        });
        stub.route("GET", "v1/me/rides/performance", call -> performance(call, 1));
        stub.route("GET", "v1/me/ondemand/performance", call -> performance(call, 3));
        stub.route("GET", "v3/me/foodstats", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return ProfileRoutes.unauthorized();
            List<JsonObject> found = ordersIn(driver, 2, param(call, "from"), param(call, "to"));
            JsonObject stats = new JsonObject();
            stats.addProperty("request_received", found.size());
            stats.addProperty("total_completed", completed(found));
            stats.addProperty("completion_ratio", found.isEmpty() ? "0" : String.valueOf(completed(found) * 100 / found.size()));
            stats.addProperty("customer_satisfactory_per", "0");
            stats.addProperty("total_earning", sum(found, "earning"));
            stats.addProperty("total_collected", sum(found, "collected"));
            JsonObject res = new JsonObject();
            res.addProperty("success", true);
            res.add("stats", stats);
            return BackendStub.Reply.ok(res);
        });

        // Today's earnings on home's quick actions: what the driver's completed orders of every service earned today.
        stub.route("GET", "v1/plutus/today-earnings", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            String today = LocalDate.now().toString();
            JsonObject data = new JsonObject();
            data.addProperty("total_earnings", sum(ordersIn(driver, today, today), "earning"));
            return BackendStub.Reply.data(data);
        });

        // The breakdown of a period: earnings and cash collected, and each day's earning (none on
        // a day without orders).
        stub.route("GET", "v2/plutus/earnings", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return ProfileRoutes.unauthorized();
            int vertical = Integer.parseInt(param(call, "vertical_id"));
            LocalDate from = LocalDate.parse(param(call, "from"));
            LocalDate to = LocalDate.parse(param(call, "to"));
            if (to.isBefore(from)) return BackendStub.Reply.error(422, "to is before from");
            List<JsonObject> found = ordersIn(driver, vertical, from.toString(), to.toString());
            JsonArray earnings = new JsonArray();
            JsonArray collections = new JsonArray();
            if (!found.isEmpty()) {
                earnings.add(row("Completed orders", String.valueOf(completed(found)), "h2"));
                earnings.add(row("Total earning", money(sum(found, "earning")), "h1"));
                if (sum(found, "collected") > 0) collections.add(row("Cash collected", money(sum(found, "collected")), "h1"));
            }
            JsonArray days = new JsonArray();
            for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
                List<JsonObject> ofDay = ordersIn(driver, vertical, day.toString(), day.toString());
                JsonObject entry = new JsonObject();
                if (ofDay.isEmpty()) entry.add("Amount", com.google.gson.JsonNull.INSTANCE);
                else entry.addProperty("Amount", sum(ofDay, "earning"));
                entry.addProperty("Currency", "BDT");
                entry.addProperty("Date", day.toString());
                entry.addProperty("DayName", day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US));
                days.add(entry);
            }
            JsonObject data = new JsonObject();
            data.add("earning_breakdowns", earnings);
            data.add("collection_breakdowns", collections);
            data.add("day_wise_earnings", days);
            return BackendStub.Reply.data(data);
        });
    }

    private BackendStub.Reply performance(BackendStub.Call call, int vertical) {
        BackendStub.Driver driver = stub.caller(call);
        if (driver == null) return ProfileRoutes.unauthorized();
        List<JsonObject> found = ordersIn(driver, vertical, param(call, "from"), param(call, "to"));
        JsonObject res = new JsonObject();
        res.addProperty("request_received", found.size());
        res.addProperty("completed_trips", completed(found));
        res.addProperty("completion_rate", found.isEmpty() ? 0.0 : completed(found) * 100.0 / found.size());
        res.addProperty("earnings", sum(found, "earning"));
        return BackendStub.Reply.ok(res);
    }

    private void statementRoutes() {
        // Newest first, twenty a page below the cursor (the last id seen); each line with the
        // balance after it and before it.
        stub.route("GET", "v1/plutus/due-statement", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return ProfileRoutes.unauthorized();
            String cursor = call.queryParam("cursor");
            int size = Integer.parseInt(param(call, "page_size"));
            List<JsonObject> lines = statement.getOrDefault(driver.id, new ArrayList<>());
            double balance = 0;
            List<JsonObject> withBalance = new ArrayList<>();
            for (JsonObject line : lines) {
                JsonObject shown = line.deepCopy();
                shown.addProperty("prev_balance", balance);
                balance += line.get("due").getAsDouble();
                shown.addProperty("balance", balance);
                shown.addProperty("logo", "");
                withBalance.add(0, shown);
            }
            JsonArray page = new JsonArray();
            Long lastId = null;
            for (JsonObject line : withBalance) {
                if (page.size() == size) break;
                long id = line.get("id").getAsLong();
                if (cursor == null || id < Long.parseLong(cursor)) {
                    page.add(line);
                    lastId = id;
                }
            }
            JsonObject pagination = new JsonObject();
            pagination.addProperty("last_id", lastId);
            JsonObject res = new JsonObject();
            res.add("data", page);
            res.add("pagination", pagination);
            return BackendStub.Reply.ok(res);
        });
    }

    private void referralRoutes() {
        stub.route("GET", "v1/me/referrals", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return ProfileRoutes.unauthorized();
            JsonObject code = new JsonObject();
            code.addProperty("referral_code", "ref" + driver.id);
            JsonObject res = new JsonObject();
            res.add("referrals", code);
            return BackendStub.Reply.ok(res);
        });
        // What the referrals earned (those that reached their target) and could earn (all).
        stub.route("GET", "v1/me/sawyer/v1/drivers/own/earnings", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return ProfileRoutes.unauthorized();
            double earned = 0, possible = 0;
            for (JsonObject p : referred.getOrDefault(driver.id, new ArrayList<>())) {
                possible += p.get("incentive").getAsDouble();
                if (p.get("order_count").getAsInt() >= p.get("target").getAsInt()) earned += p.get("incentive").getAsDouble();
            }
            JsonObject data = new JsonObject();
            data.addProperty("total_earned", earned);
            data.addProperty("total_possible", possible);
            return BackendStub.Reply.data(data);
        });
        // Nobody referred the drivers held here: no progress of their own.
        stub.route("GET", "v1/me/sawyer/v1/drivers/own/progress", call -> {
            if (stub.caller(call) == null) return ProfileRoutes.unauthorized();
            return BackendStub.Reply.data(com.google.gson.JsonNull.INSTANCE);
        });
        stub.route("GET", "v1/me/sawyer/v1/drivers/referred/progress", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return ProfileRoutes.unauthorized();
            int pageNo = Integer.parseInt(param(call, "current_page"));
            int perPage = Integer.parseInt(param(call, "per_page"));
            List<JsonObject> all = referred.getOrDefault(driver.id, new ArrayList<>());
            JsonArray page = new JsonArray();
            for (int i = (pageNo - 1) * perPage; i < Math.min(all.size(), pageNo * perPage); i++) {
                JsonObject p = all.get(i);
                JsonObject person = new JsonObject();
                person.addProperty("id", i + 1L);
                person.add("name", p.get("name"));
                person.add("number", p.get("number"));
                JsonObject entry = new JsonObject();
                entry.add("referred", person);
                entry.add("order_count", p.get("order_count"));
                entry.addProperty("condition_met", p.get("order_count").getAsInt() >= p.get("target").getAsInt() ? 1 : 0);
                entry.add("targets", typeOne(p.get("target").getAsInt()));
                entry.add("incentives", typeOne(p.get("incentive").getAsDouble()));
                page.add(entry);
            }
            return BackendStub.Reply.paged("data", page, all.size(), perPage, pageNo);
        });
        stub.route("GET", "v1/sawyer/v1/campaigns/active", call -> {
            if (stub.caller(call) == null) return ProfileRoutes.unauthorized();
            param(call, "city_id");
            JsonObject res = new JsonObject();
            if (schemes.isEmpty()) {
                res.add("data", com.google.gson.JsonNull.INSTANCE);
            } else {
                JsonObject campaign = new JsonObject();
                campaign.addProperty("id", 1);
                campaign.addProperty("name", "Refer a driver");
                JsonArray list = new JsonArray();
                for (JsonObject s : schemes) list.add(s);
                campaign.add("schemes", list);
                res.add("data", campaign);
            }
            return BackendStub.Reply.ok(res);
        });
    }

    private void leaderboardRoutes() {
        stub.route("GET", "v1/me/leaderboard/earning", call -> leaderboard(call, "total_earnings", true));
        stub.route("GET", "v1/me/leaderboard/trip", call -> leaderboard(call, "completed_trips", false));
    }

    /** The drivers with completed orders, best first, by what they earned or how many they completed. */
    private BackendStub.Reply leaderboard(BackendStub.Call call, String key, boolean byEarning) {
        if (stub.caller(call) == null) return ProfileRoutes.unauthorized();
        List<JsonObject> board = new ArrayList<>();
        for (BackendStub.Driver d : stub.drivers.values()) {
            List<JsonObject> all = orders.getOrDefault(d.id, new ArrayList<>());
            if (completed(all) == 0) continue;
            JsonObject driver = new JsonObject();
            driver.addProperty("name", d.settings.has("name") ? d.settings.get("name").getAsString() : "Driver " + d.id);
            JsonObject entry = new JsonObject();
            entry.add("driver", driver);
            entry.addProperty("score", byEarning ? sum(all, "earning") : completed(all));
            entry.addProperty(key, byEarning ? String.format(Locale.US, "%.0f", sum(all, "earning")) : String.valueOf(completed(all)));
            board.add(entry);
        }
        board.sort((a, b) -> Double.compare(b.get("score").getAsDouble(), a.get("score").getAsDouble()));
        JsonArray list = new JsonArray();
        for (JsonObject entry : board) {
            entry.remove("score");
            list.add(entry);
        }
        JsonObject res = new JsonObject();
        res.add("leaderboard", list);
        return BackendStub.Reply.ok(res);
    }
}
