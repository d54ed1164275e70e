// Part of the back-end stand-in (see BackendStub): the car catalogue the car sign-up form reads —
// the makes, a make's models and a model's years. A test (or the start) fills the catalogue
// through addModel(...).
package com.ixdenix.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CarRoutes {

    /** Make id -> make name. */
    private final Map<String, String> makes = new LinkedHashMap<>();
    /** Make id -> model -> years. */
    private final Map<String, Map<String, List<String>>> models = new LinkedHashMap<>();

    private CarRoutes() {
    }

    public static CarRoutes register(BackendStub stub) {
        CarRoutes cars = new CarRoutes();
        stub.route("GET", "v1/cars/company", call -> {
            JsonArray list = new JsonArray();
            synchronized (cars) {
                cars.makes.forEach((id, name) -> {
                    JsonObject make = new JsonObject();
                    make.addProperty("id", id);
                    make.addProperty("name", name);
                    list.add(make);
                });
            }
            return BackendStub.Reply.ok(list);
        });
        stub.route("GET", "v1/cars/company/([^/]+)/models", call -> {
            String make = call.match.group(1);
            synchronized (cars) {
                if (!cars.models.containsKey(make)) return BackendStub.Reply.error(404, "Unknown make");
                JsonObject res = new JsonObject();
                res.addProperty("id", make);
                res.addProperty("company", cars.makes.get(make));
                JsonArray names = new JsonArray();
                cars.models.get(make).keySet().forEach(names::add);
                res.add("models", names);
                return BackendStub.Reply.ok(res);
            }
        });
        stub.route("GET", "v1/cars/company/([^/]+)/models/([^/]+)/year", call -> {
            String make = call.match.group(1);
            String model = call.match.group(2);
            synchronized (cars) {
                List<String> years = cars.models.getOrDefault(make, Map.of()).get(model);
                if (years == null) return BackendStub.Reply.error(404, "Unknown model");
                JsonObject res = new JsonObject();
                res.addProperty("id", make);
                res.addProperty("company", cars.makes.get(make));
                res.addProperty("models", model);
                JsonArray list = new JsonArray();
                years.forEach(list::add);
                res.add("year", list);
                return BackendStub.Reply.ok(res);
            }
        });
        return cars;
    }

    /** A model of a make, with the years it was made in. */
    public synchronized void addModel(String makeId, String makeName, String model, String... years) {
        makes.put(makeId, makeName);
        models.computeIfAbsent(makeId, id -> new LinkedHashMap<>()).put(model, List.of(years));
    }
}
