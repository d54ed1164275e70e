// Stand-in for the app's back end (api.rideshare.example, the location hosts and the other hosts the
// code names), which can't be had here. A plain HTTP server on a loopback port: a route table that
// answers each call from what the call sends, with in-memory state (drivers, tokens, what a driver
// sets). Other parts add their routes in files of this folder through route(...).
package com.ixdenix.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStub {

    /** The setting that points the app's base URLs at this server (see BackendUrl). */
    public static final String URL_PROPERTY = "driver.backend.url";

    public interface Handler {
        Reply handle(Call call);
    }

    /** One request: method, path (without the leading slash), query, headers and body (as text and as sent). */
    public static final class Call {
        public final String method;
        public final String path;
        public final String query;
        public final String body;
        public final byte[] bytes;
        public final Map<String, List<String>> headers;
        public final Matcher match;

        Call(String method, String path, String query, byte[] bytes, Map<String, List<String>> headers, Matcher match) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = new String(bytes, StandardCharsets.UTF_8);
            this.bytes = bytes;
            this.headers = headers;
            this.match = match;
        }

        public JsonObject json() {
            if (body == null || body.isEmpty()) return new JsonObject();
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        public String queryParam(String name) {
            if (query == null) return null;
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0 && pair.substring(0, i).equals(name)) return java.net.URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            }
            return null;
        }
    }

    public static final class Reply {
        public final int code;
        public final String body;
        /** What is sent: the JSON body's bytes, or a file's. */
        final byte[] bytes;
        final String contentType;

        public Reply(int code, String body) {
            this.code = code;
            this.body = body;
            this.bytes = body.getBytes(StandardCharsets.UTF_8);
            this.contentType = "application/json";
        }

        /** A file's bytes, sent with their content type. */
        public Reply(byte[] file, String contentType) {
            this.code = 200;
            this.body = "";
            this.bytes = file;
            this.contentType = contentType;
        }

        public static Reply ok(JsonElement json) {
            return new Reply(200, json.toString());
        }

        /** The answer wrapped as {"data": ...}, as most of the back end's calls answer. */
        public static Reply data(JsonElement data) {
            JsonObject json = new JsonObject();
            json.add("data", data);
            return ok(json);
        }

        /** One page of a list under key, with its pagination: {key: [...], "pagination": {total, per_page, current_page}}. */
        public static Reply paged(String key, JsonArray items, int total, int perPage, int page) {
            JsonObject pagination = new JsonObject();
            pagination.addProperty("total", total);
            pagination.addProperty("per_page", perPage);
            pagination.addProperty("current_page", page);
            JsonObject json = new JsonObject();
            json.add(key, items);
            json.add("pagination", pagination);
            return ok(json);
        }

        public static Reply error(int code, String message) {
            JsonObject json = new JsonObject();
            json.addProperty("error", message);
            return new Reply(code, json.toString());
        }
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    /** A driver known to the back end: what signup or a test registered, and what the driver set. */
    public static final class Driver {
        public final String phone;
        public final String password;
        public final String id;
        public final JsonObject settings = new JsonObject();

        public Driver(String phone, String password, String id) {
            this.phone = phone;
            this.password = password;
            this.id = id;
        }
    }

    private final List<Route> routes = new CopyOnWriteArrayList<>();
    public final Map<String, Driver> drivers = new ConcurrentHashMap<>();
    /** access token -> driver */
    public final Map<String, Driver> tokens = new ConcurrentHashMap<>();
    /** Every call received, "METHOD path", in order. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    /** Bodies posted to the location batch hosts, in order. */
    public final List<JsonObject> locations = new CopyOnWriteArrayList<>();
    /** Acknowledgements of pushes and socket messages received, in order. */
    public final List<JsonObject> acks = new CopyOnWriteArrayList<>();
    /** FCM tokens registered, by driver id ("" before login). */
    public final Map<String, String> fcmTokens = new ConcurrentHashMap<>();

    /** The rides and parcels calls (see RideRoutes), with the rides, offers and parcels they hold. */
    public final RideRoutes rides;
    /** The quest, subscription and help calls (see QuestRoutes), with what they hold. */
    public final QuestRoutes quests;
    /** The wallet's back end (see WalletRoutes), with its accounts. */
    public final WalletRoutes wallet;
    /** The dues and the invoices that pay them (see ParcelPayRoutes); the wallet pays the invoices. */
    public final ParcelPayRoutes pay;
    /** The top-up SDK's calls (see TopUpRoutes), with the operators, offers and top-ups they hold. */
    public final TopUpRoutes topUp;
    /** The chat SDK's calls and socket (see ChatRoutes), with each order's messages and each driver's presets. */
    public final ChatRoutes chat;
    /** The food orders and the rental orders that answer: the last registered of each (see FoodRoutes, RentalRoutes). */
    FoodRoutes food;
    RentalRoutes rentals;
    /** The surge heat map the incentive call answers: its "hex", "marker", "fence" and "color" arrays. */
    public final JsonObject heatmap = new JsonObject();

    /** The heat map as the incentive call answers it, with the hash that names its content. */
    public JsonObject heatmapAnswer() {
        JsonObject res = new JsonObject();
        for (String key : new String[] {"hex", "marker", "fence", "color"}) {
            res.add(key, heatmap.has(key) ? heatmap.get(key) : new JsonArray());
        }
        res.addProperty("hash", UUID.nameUUIDFromBytes(res.toString().getBytes(StandardCharsets.UTF_8)).toString());
        return res;
    }

    private HttpServer server;

    public BackendStub() {
        CoreRoutes.register(this);
        AuthRoutes.register(this);
        PopupRoutes.register(this);
        HomeRoutes.register(this);
        rides = RideRoutes.register(this);
        // The other parts' calls, so that the app started against this stand-in finds each of them;
        // a test that registers one again gets its own copy, which answers first.
        RideScreenRoutes.register(this);
        HistoryRoutes.foods(this, FoodRoutes.register(this));
        wallet = WalletRoutes.register(this);
        CarRoutes.register(this);
        DocRoutes.register(this);
        ProfileRoutes.register(this);
        pay = ParcelPayRoutes.register(this);
        HistoryRoutes.register(this);
        EarningRoutes.register(this);
        HistoryRoutes.rentals(this, RentalRoutes.register(this));
        quests = QuestRoutes.register(this);
        topUp = TopUpRoutes.register(this);
        chat = ChatRoutes.register(this);
    }

    public void route(String method, String pathRegex, Handler handler) {
        // Later routes win, so a part can answer a path more precisely than the core table.
        routes.add(0, new Route(method, Pattern.compile(pathRegex), handler));
    }

    public Driver addDriver(String phone, String password) {
        Driver driver = new Driver(phone, password, String.valueOf(1000 + drivers.size()));
        drivers.put(phone, driver);
        return driver;
    }

    /** The driver that the call's Authorization header names, or null. */
    public Driver caller(Call call) {
        String auth = call.header("Authorization");
        if (auth == null) return null;
        String token = auth.substring(auth.indexOf(' ') + 1).trim();
        return tokens.get(token);
    }

    public String issueToken(Driver driver) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, driver);
        return token;
    }

    /** Starts on a free loopback port and sets the setting that points the app at it. */
    public BackendStub start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        System.setProperty(URL_PROPERTY, url());
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        chat.stop();
        System.clearProperty(URL_PROPERTY);
    }

    /** The great-circle distance between two points, in km. */
    static double kilometres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] body = exchange.getRequestBody().readAllBytes();
        received.add(method + " " + path);
        Reply reply = Reply.error(404, "no route for " + method + " " + path);
        for (Route route : new ArrayList<>(routes)) {
            Matcher m = route.path.matcher(path);
            if (route.method.equals(method) && m.matches()) {
                try {
                    reply = route.handler.handle(new Call(method, path, exchange.getRequestURI().getRawQuery(), body, exchange.getRequestHeaders(), m));
                } catch (RuntimeException e) {
                    reply = Reply.error(400, String.valueOf(e.getMessage()));
                }
                break;
            }
        }
        byte[] bytes = reply.bytes;
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
