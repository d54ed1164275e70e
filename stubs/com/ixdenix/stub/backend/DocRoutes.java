// Part of the back-end stand-in (see BackendStub): the driver's documents — the account's and each
// vehicle's documents with their options, image uploads (stored in memory, answered with the
// stored file's address) and the filled-in option a driver submits, which becomes the document's
// current option with the submitted values. Tests register it as DocRoutes.register(stub).
package com.ixdenix.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DocRoutes {

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]+)\"");

    /** Driver id -> the account's documents, each as the API sends it. */
    public final Map<String, List<JsonObject>> accountDocuments = new ConcurrentHashMap<>();
    /** Vehicle id -> the vehicle's documents. */
    public final Map<Long, List<JsonObject>> vehicleDocuments = new ConcurrentHashMap<>();
    /** Uploaded files: address -> the form field it was uploaded for. */
    public final Map<String, String> files = new ConcurrentHashMap<>();

    private final BackendStub stub;

    private DocRoutes(BackendStub stub) {
        this.stub = stub;
    }

    public JsonObject addAccountDocument(BackendStub.Driver driver, String documentJson) {
        JsonObject document = JsonParser.parseString(documentJson).getAsJsonObject();
        accountDocuments.computeIfAbsent(driver.id, k -> new CopyOnWriteArrayList<>()).add(document);
        return document;
    }

    public JsonObject addVehicleDocument(long vehicleId, String documentJson) {
        JsonObject document = JsonParser.parseString(documentJson).getAsJsonObject();
        vehicleDocuments.computeIfAbsent(vehicleId, k -> new CopyOnWriteArrayList<>()).add(document);
        return document;
    }

    public static DocRoutes register(BackendStub stub) {
        DocRoutes routes = new DocRoutes(stub);
        routes.routes();
        return routes;
    }

    private void routes() {
        stub.route("GET", "v3/me/account/documents", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            return BackendStub.Reply.ok(wrap(array(accountDocuments.getOrDefault(driver.id, List.of()))));
        });

        stub.route("GET", "v3/me/account/vehicles/(\\d+)/documents", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            return BackendStub.Reply.ok(wrap(array(vehicleDocuments.getOrDefault(Long.parseLong(call.match.group(1)), List.of()))));
        });

        // One image a call, as a multipart part named for its form field.
        stub.route("POST", "v2/documents", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            Matcher name = PART_NAME.matcher(call.body);
            if (!name.find()) return BackendStub.Reply.error(422, "No file sent");
            String address = stub.url() + "/files/" + UUID.randomUUID() + ".jpg";
            files.put(address, name.group(1));
            JsonObject stored = new JsonObject();
            stored.addProperty("key", name.group(1));
            stored.addProperty("value", address);
            JsonArray data = new JsonArray();
            data.add(stored);
            JsonObject root = wrap(data);
            root.addProperty("success", true);
            return BackendStub.Reply.ok(root);
        });

        stub.route("PATCH", "v3/me/account/documents/([^/]+)/options/([^/]+)", call -> {
            BackendStub.Driver driver = stub.caller(call);
            if (driver == null) return BackendStub.Reply.error(401, "Unauthenticated");
            return submit(accountDocuments.getOrDefault(driver.id, List.of()), call.match.group(1), call.match.group(2), call);
        });

        stub.route("PATCH", "v3/me/account/vehicles/(\\d+)/documents/([^/]+)/options/([^/]+)", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthenticated");
            return submit(vehicleDocuments.getOrDefault(Long.parseLong(call.match.group(1)), List.of()), call.match.group(2), call.match.group(3), call);
        });
    }

    /** Makes the option the document's current one, with the submitted values in its fields. */
    private BackendStub.Reply submit(List<JsonObject> documents, String documentId, String optionId, BackendStub.Call call) {
        JsonObject document = find(documents, documentId);
        if (document == null) return BackendStub.Reply.error(404, "No document " + documentId);
        JsonObject option = null;
        for (JsonElement element : document.getAsJsonArray("options")) {
            if (optionId.equals(element.getAsJsonObject().get("id").getAsString())) option = element.getAsJsonObject();
        }
        if (option == null) return BackendStub.Reply.error(404, "No option " + optionId);
        JsonArray sent = call.json().getAsJsonObject("data").getAsJsonArray("fields");
        for (JsonElement value : sent) {
            String id = value.getAsJsonObject().get("id").getAsString();
            if (!option.has("fields")) continue;
            for (JsonElement field : option.getAsJsonArray("fields")) {
                JsonObject f = field.getAsJsonObject();
                if (id.equals(f.get("id").getAsString())) {
                    if (f.has("required") && f.get("required").getAsBoolean() && value.getAsJsonObject().get("value").getAsString().isEmpty()) {
                        return BackendStub.Reply.error(422, f.get("name").getAsString() + " is required");
                    }
                    f.add("value", value.getAsJsonObject().get("value"));
                }
            }
        }
        document.addProperty("current", optionId);
        return BackendStub.Reply.ok(wrap(option));
    }

    private static JsonObject find(List<JsonObject> documents, String id) {
        for (JsonObject document : documents) {
            if (document.get("id").getAsString().equals(id)) return document;
        }
        return null;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject item : list) out.add(item);
        return out;
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject root = new JsonObject();
        root.add("data", data);
        return root;
    }
}
