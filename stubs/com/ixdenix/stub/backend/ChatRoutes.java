// Part of the back-end stand-in (see BackendStub): the chat SDK's back end. Over HTTP: each driver's
// preset messages (list, add, edit, delete), an order's chat status with its message history, newest
// first (the ride, parcel, food order or rental the stand-in holds for the calling driver, with its
// rider, sender or customer as the peer), file uploads of pictures and voice messages, a stored file's
// URL and the file itself at that URL. Over a WebSocket (Java-WebSocket
// on its own loopback port, started with the first chat and named by the setting driver.chat.socket.url):
// the chat's live messages in the SDK's own frames ({"category": "chat", "type": "message", ...});
// each message a driver sends is kept in the order's history and passed on to the other side's sockets.
// The rider's side is no app here: a test speaks for the rider through riderSays.
package com.ixdenix.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.ResponseBody;

public final class ChatRoutes {

    /** The setting that points the chat SDK's socket at this machine (read where the SDK builds the socket URL). */
    public static final String SOCKET_PROPERTY = "driver.chat.socket.url";
    /** The peer's user id in every chat: the rider of a ride or a rental, the sender of a parcel, the customer of a food order. */
    static final long PEER = 1;

    /** Order id -> the chat's messages, oldest first (the status call sends them newest first). */
    public final Map<String, List<JsonObject>> history = new ConcurrentHashMap<>();
    /** Driver id -> the driver's preset messages. */
    public final Map<String, List<JsonObject>> presets = new ConcurrentHashMap<>();
    /** File id -> the uploaded file, as its URL serves it. */
    private final Map<String, BackendStub.Reply> files = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();
    private final BackendStub stub;
    private Socket socket;

    private ChatRoutes(BackendStub stub) {
        this.stub = stub;
    }

    /** The rider writes in the order's chat: the message is kept and sent to the driver's open sockets. */
    public void riderSays(String orderId, String text) {
        JsonObject chat = new JsonObject();
        chat.addProperty("message", text);
        deliver(orderId, PEER, "message", chat, null);
    }

    public static ChatRoutes register(BackendStub stub) {
        ChatRoutes state = new ChatRoutes(stub);
        stub.route("GET", "v1/connect/preset", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonArray list = new JsonArray();
            state.presets.getOrDefault(driver.id, List.of()).forEach(list::add);
            return BackendStub.Reply.ok(list);
        });

        stub.route("POST", "v1/connect/preset", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject preset = new JsonObject();
            preset.addProperty("id", state.ids.incrementAndGet());
            preset.add("message", call.json().get("message"));
            preset.addProperty("user_id", Long.parseLong(driver.id));
            state.presets.computeIfAbsent(driver.id, k -> new CopyOnWriteArrayList<>()).add(preset);
            return BackendStub.Reply.ok(preset);
        });

        stub.route("PATCH", "v1/connect/preset", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject preset = state.preset(driver, call.queryParam("id"));
            if (preset == null) return invalidPreset();
            preset.add("message", call.json().get("message"));
            return BackendStub.Reply.ok(preset);
        });

        stub.route("DELETE", "v1/connect/preset", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            JsonObject preset = state.preset(driver, call.queryParam("id"));
            if (preset == null) return invalidPreset();
            state.presets.get(driver.id).remove(preset);
            return BackendStub.Reply.ok(new JsonObject());
        });

        // The chat of an order the caller drives: active while the order runs, closed once it ended;
        // its history newest first, as the SDK reads it.
        stub.route("GET", "v1/connect/status/([^/]+)", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            String orderId = call.match.group(1);
            JsonObject peer = new JsonObject();
            String status = state.order(driver, orderId, call.queryParam("service_type"), peer);
            if (status == null) return BackendStub.Reply.error(404, "No chat for " + orderId);
            if (status.equals("active")) state.startSocket();
            JsonArray messages = new JsonArray();
            List<JsonObject> kept = state.history.getOrDefault(orderId, List.of());
            for (int i = kept.size() - 1; i >= 0; i--) messages.add(kept.get(i));
            JsonObject res = new JsonObject();
            res.addProperty("status", status);
            res.addProperty("service_type", call.queryParam("service_type"));
            res.addProperty("session_id", orderId);
            res.addProperty("user_id", Long.parseLong(driver.id));
            res.add("chat_history", messages);
            res.add("peer_user", peer);
            res.addProperty("ping_interval", 30);
            res.addProperty("pong_wait", 60);
            res.addProperty("voice_message_enabled", true);
            res.addProperty("picture_message_enabled", true);
            return BackendStub.Reply.ok(res);
        });

        // A picture (a "type" part) or a voice message (a "duration" part) sent in the chat: the
        // file is the message, kept in the history and passed on to the other side; its bytes are
        // served at its URL.
        stub.route("POST", "v1/connect/([^/]+)/file", call -> {
            BackendStub.Driver driver = stub.caller(call);
            String orderId = call.match.group(1);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            if (state.order(driver, orderId, null, new JsonObject()) == null) return BackendStub.Reply.error(404, "No chat for " + orderId);
            BackendStub.Reply upload = fileOf(call);
            if (upload == null) return BackendStub.Reply.error(422, "No file sent");
            Map<String, String> parts = AuthRoutes.textParts(call);
            String id = "f" + state.ids.incrementAndGet();
            String url = stub.url() + "/files/" + id;
            state.files.put(id, upload);
            JsonObject file = new JsonObject();
            file.addProperty("id", id);
            JsonObject chat = new JsonObject();
            if (parts.containsKey("duration")) {
                file.addProperty("duration", Long.parseLong(parts.get("duration").trim()));
                chat.add("audio", file);
                state.deliver(orderId, Long.parseLong(driver.id), "audio", chat, "Voice message");
            } else {
                file.addProperty("url", url);
                file.addProperty("image_url", url);
                file.addProperty("thumb_url", url);
                chat.add("picture", file);
                state.deliver(orderId, Long.parseLong(driver.id), "picture", chat, "Image message");
            }
            JsonObject res = new JsonObject();
            res.addProperty("file_id", id);
            return BackendStub.Reply.ok(res);
        });

        stub.route("GET", "v1/connect/([^/]+)/file/([^/]+)", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            String id = call.match.group(2);
            if (!state.files.containsKey(id)) return BackendStub.Reply.error(404, "No such file");
            JsonObject res = new JsonObject();
            res.addProperty("url", stub.url() + "/files/" + id);
            return BackendStub.Reply.ok(res);
        });

        // A stored file at the URL the chat hands out, read without sign-in, as from a file host.
        stub.route("GET", "files/([^/]+)", call -> {
            BackendStub.Reply file = state.files.get(call.match.group(1));
            return file == null ? BackendStub.Reply.error(404, "No such file") : file;
        });
        return state;
    }

    /**
     * The chat status of the caller's order of the service named (of any service when none is): a ride
     * by its id, a parcel by its order id, a food order by its tracking id, a rental by its order id;
     * with its peer filled in: "pending" before the driver accepted it (a rental: while its offer waits
     * on the driver's fare or on the rider), "close" once it ended or was cancelled, else "active"; null
     * when the caller drives no such order.
     */
    private String order(BackendStub.Driver driver, String orderId, String serviceType, JsonObject peer) {
        JsonObject order = null;
        JsonObject person = null;
        String status = null;
        if (serviceType == null || serviceType.equals("ride")) {
            order = stub.rides.rides.get(orderId);
            if (order != null) {
                person = order.getAsJsonObject("rider");
                status = order.get("status").getAsString();
            }
        }
        if (order == null && (serviceType == null || serviceType.equals("parcel"))) {
            for (JsonObject entity : stub.rides.parcels.values()) {
                JsonObject parcel = entity.getAsJsonObject("parcel");
                if (orderId.equals(parcel.get("order_id").getAsString())) {
                    order = parcel;
                    person = parcel.getAsJsonObject("sender");
                    status = parcel.get("parcel_status").getAsString();
                }
            }
        }
        if (order == null && stub.food != null && (serviceType == null || serviceType.equals("food"))) {
            for (JsonObject food : stub.food.orders.values()) {
                if (orderId.equals(food.get("tracking_id").getAsString())) {
                    order = food;
                    person = food.getAsJsonObject("user_details");
                    status = food.get("status").getAsString();
                }
            }
        }
        if (order == null && stub.rentals != null && (serviceType == null || serviceType.equals("rental"))) {
            order = stub.rentals.orders.get(orderId);
            if (order != null) {
                person = order.getAsJsonObject("rider");
                status = order.get("status").getAsString();
            }
        }
        if (order == null || !driver.id.equals(order.get("driver_id").getAsString())) return null;
        peer.addProperty("id", PEER);
        peer.add("name", person.get("name"));
        peer.addProperty("type", "user");
        JsonElement number = person.get("number");
        peer.addProperty("number", number == null ? "" : number.getAsString());
        if (List.of("ASSIGNED", "PENDING", "ONGOING").contains(status)) return "pending";
        return List.of("ENDED", "COMPLETED", "DELIVERED", "CANCELLED", "CANCELED", "SKIP").contains(status) ? "close" : "active";
    }

    /**
     * The file part of a multipart upload (read with OkHttp's multipart reader) as the reply that
     * serves it back: its bytes, typed by what they hold or else by the file's name; null without one.
     */
    private static BackendStub.Reply fileOf(BackendStub.Call call) {
        MediaType type = MediaType.parse(String.valueOf(call.header("Content-Type")));
        if (type == null) return null;
        try (MultipartReader reader = new MultipartReader(ResponseBody.create(call.bytes, type))) {
            for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
                Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(String.valueOf(part.headers().get("Content-Disposition")));
                if (!name.find()) continue;
                byte[] bytes = part.body().readByteArray();
                String contentType = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes));
                if (contentType == null) contentType = URLConnection.guessContentTypeFromName(name.group(1));
                return new BackendStub.Reply(bytes, contentType == null ? "application/octet-stream" : contentType);
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    private JsonObject preset(BackendStub.Driver driver, String id) {
        for (JsonObject preset : presets.getOrDefault(driver.id, List.of())) {
            if (id != null && preset.get("id").getAsString().equals(id)) return preset;
        }
        return null;
    }

    private static BackendStub.Reply invalidPreset() {
        JsonObject body = new JsonObject();
        body.addProperty("code", 6001);
        body.addProperty("message", "The preset message does not exist.");
        return new BackendStub.Reply(400, body.toString());
    }

    /**
     * Keeps a message of one side in the order's history and sends it, as the SDK reads it, to the
     * sockets of the other side; a file message's history entry carries the label as its text.
     */
    private void deliver(String orderId, long user, String type, JsonObject chat, String label) {
        long now = System.currentTimeMillis();
        JsonObject entry = new JsonObject();
        entry.add("message", label == null ? chat.get("message") : new JsonPrimitive(label));
        entry.addProperty("timestamp", now);
        entry.addProperty("user", user);
        entry.addProperty("type", type);
        if (chat.has("audio")) entry.add("audio", chat.get("audio"));
        if (chat.has("picture")) entry.add("picture", chat.get("picture"));
        history.computeIfAbsent(orderId, k -> new CopyOnWriteArrayList<>()).add(entry);
        JsonObject frame = new JsonObject();
        frame.addProperty("category", "chat");
        frame.addProperty("type", type);
        frame.addProperty("user_id", String.valueOf(user));
        frame.addProperty("server_time", now);
        frame.add("chat", chat);
        sendToOthers(orderId, user, frame);
    }

    private void sendToOthers(String orderId, long user, JsonObject frame) {
        Socket server = socket;
        if (server == null) return;
        for (WebSocket conn : server.getConnections()) {
            String[] who = conn.getAttachment();
            if (who != null && who[0].equals(orderId) && !who[1].equals(String.valueOf(user)) && conn.isOpen()) {
                conn.send(frame.toString());
            }
        }
    }

    /** Starts the socket server, once, on a free loopback port, and points the setting at it. */
    private synchronized void startSocket() {
        if (socket != null) return;
        Socket server = new Socket();
        server.start();
        try {
            if (!server.started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("chat socket did not start");
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        socket = server;
        System.setProperty(SOCKET_PROPERTY, "ws://127.0.0.1:" + server.getPort());
    }

    /** Stops the socket server, if it started, and clears its setting. */
    synchronized void stop() {
        if (socket != null) {
            try {
                socket.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            socket = null;
        }
        System.clearProperty(SOCKET_PROPERTY);
    }

    /**
     * The chat socket: /v1/connect/{order id}, opened by a signed-in driver of that order (the
     * Authorization header the app's calls carry). A driver's chat message is kept and passed on; a
     * last-read mark is passed on to the other side.
     */
    private final class Socket extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Socket() {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            setReuseAddr(true);
        }

        @Override
        public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft, ClientHandshake request)
                throws InvalidDataException {
            String auth = request.getFieldValue("Authorization");
            BackendStub.Driver driver = auth == null ? null : stub.tokens.get(auth.substring(auth.indexOf(' ') + 1).trim());
            String path = request.getResourceDescriptor().replaceFirst("\\?.*", "");
            String orderId = path.substring(path.lastIndexOf('/') + 1);
            if (driver == null || !path.startsWith("/v1/connect/") || !"active".equals(order(driver, orderId, null, new JsonObject()))) {
                throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "No open chat for this caller");
            }
            conn.setAttachment(new String[] {orderId, driver.id});
            return super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            String[] who = conn.getAttachment();
            JsonObject frame = JsonParser.parseString(message).getAsJsonObject();
            if (!"chat".equals(frame.get("category").getAsString())) return;
            String type = frame.get("type").getAsString();
            if (type.equals("message")) {
                deliver(who[0], Long.parseLong(who[1]), "message", frame.getAsJsonObject("chat"), null);
            } else if (type.equals("last_read")) {
                JsonObject chat = new JsonObject();
                chat.addProperty("last_read", System.currentTimeMillis());
                frame.add("chat", chat);
                sendToOthers(who[0], Long.parseLong(who[1]), frame);
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }
}
