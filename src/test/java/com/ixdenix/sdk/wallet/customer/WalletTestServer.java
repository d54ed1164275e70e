package com.ixdenix.sdk.wallet.customer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * A wallet back end on loopback for the wallet tests: each test sets the answers of the routes it
 * calls, and reads the requests that arrived. The app's setting "driver.backend.url" points the
 * wallet's calls at it.
 */
public final class WalletTestServer {

    /** A recorded request: method, path with query, Authorization header and body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String authorization;
        public final String body;

        Request(String method, String path, String authorization, String body) {
            this.method = method;
            this.path = path;
            this.authorization = authorization;
            this.body = body;
        }
    }

    private static final class Answer {
        final int status;
        final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private static HttpServer server;
    private static final Map<String, Answer> answers = new ConcurrentHashMap<>();
    public static final List<Request> requests = new CopyOnWriteArrayList<>();

    private WalletTestServer() {
    }

    /** Starts the server once and points the wallet at it; clears the answers and requests. */
    public static synchronized void reset() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                String query = exchange.getRequestURI().getRawQuery();
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                requests.add(new Request(exchange.getRequestMethod(), query == null ? path : path + "?" + query,
                        exchange.getRequestHeaders().getFirst("Authorization"), body));
                Answer answer = answers.getOrDefault(exchange.getRequestMethod() + " " + path,
                        new Answer(404, "{\"errors\":[{\"status\":404,\"code\":\"404000\",\"title\":\"no route\"}]}"));
                byte[] out = answer.body.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                exchange.sendResponseHeaders(answer.status, out.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
            });
            server.start();
        }
        System.setProperty("driver.backend.url", "http://127.0.0.1:" + server.getAddress().getPort());
        answers.clear();
        requests.clear();
    }

    /** Points the app's back-end setting away from this server again. */
    public static void release() {
        System.clearProperty("driver.backend.url");
    }

    public static void answer(String methodAndPath, int status, String body) {
        answers.put(methodAndPath, new Answer(status, body));
    }

    /** Runs the main looper until the condition holds, for at most thirty seconds (a loaded machine is slow). */
    public static void awaitOnMain(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
