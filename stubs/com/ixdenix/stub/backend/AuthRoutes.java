// Part of the back-end stand-in (see BackendStub): the calls that the auth screens make — login with
// the full login answer, forgot password (OTP, verify, new password), OTP login, the sign-up
// cities and vehicles of a country, and the sign-up submission. No SMS can be sent here: each OTP
// issued is kept in otps, where a test reads the code the driver would have received.
package com.ixdenix.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AuthRoutes {

    /** An OTP sent to a phone: the code, and whether it was verified for a password reset. */
    public static final class Otp {
        public final String phone;
        public final String code;
        volatile boolean verified;

        Otp(String phone, String code) {
            this.phone = phone;
            this.code = code;
        }
    }

    /** OTP token -> what was sent; reset tokens point at the verified OTP. */
    public static final Map<String, Otp> otps = new ConcurrentHashMap<>();
    /** The text fields of each sign-up received, in order. */
    public static final List<Map<String, String>> signUps = new CopyOnWriteArrayList<>();

    private static final Random RANDOM = new Random();

    private AuthRoutes() {
    }

    static void register(BackendStub stub) {
        stub.route("POST", "v2/auth/login", call -> {
            JsonObject req = call.json();
            BackendStub.Driver driver = stub.drivers.get(string(req, "username"));
            if (driver == null) return BackendStub.Reply.error(418, "No account with this phone number");
            if (!driver.password.equals(string(req, "password"))) return BackendStub.Reply.error(401, "Wrong password");
            return BackendStub.Reply.ok(loginJson(stub, driver));
        });

        // Forgot password and account unlock both send an OTP to a known phone.
        BackendStub.Handler sendOtp = call -> {
            JsonObject req = call.json();
            String phone = string(req, "number");
            if (!stub.drivers.containsKey(phone)) return BackendStub.Reply.error(404, "No account with this phone number");
            String token = UUID.randomUUID().toString();
            otps.put(token, new Otp(phone, String.format("%06d", RANDOM.nextInt(1000000))));
            JsonObject res = new JsonObject();
            res.addProperty("message", "A code was sent to " + phone);
            res.addProperty("retry_after", 60);
            res.addProperty("token", token);
            return BackendStub.Reply.ok(res);
        };
        stub.route("POST", "v2/auth/forget/password", sendOtp);
        stub.route("POST", "v2/auth/get/otp", sendOtp);

        stub.route("POST", "v2/auth/reset/verify", call -> {
            JsonObject req = call.json();
            Otp otp = matching(req, "number");
            if (otp == null) return BackendStub.Reply.error(422, "The code is not valid");
            otp.verified = true;
            String resetToken = UUID.randomUUID().toString();
            otps.put(resetToken, otp);
            JsonObject res = new JsonObject();
            res.addProperty("token", resetToken);
            return BackendStub.Reply.ok(res);
        });

        stub.route("POST", "v2/auth/reset/password", call -> {
            JsonObject req = call.json();
            Otp otp = otps.get(string(req, "token"));
            if (otp == null || !otp.verified || !otp.phone.equals(string(req, "number"))) {
                return BackendStub.Reply.error(422, "The code is not valid");
            }
            String password = string(req, "password");
            if (password.isEmpty()) return BackendStub.Reply.error(422, "password is required");
            BackendStub.Driver old = stub.drivers.get(otp.phone);
            stub.drivers.put(otp.phone, new BackendStub.Driver(otp.phone, password, old.id));
            otps.values().removeIf(o -> o == otp);
            JsonObject res = new JsonObject();
            res.addProperty("message", "Password changed");
            return BackendStub.Reply.ok(res);
        });

        stub.route("POST", "v2/auth/otp/login", call -> {
            JsonObject req = call.json();
            Otp otp = matching(req, "username");
            if (otp == null) return BackendStub.Reply.error(422, "The code is not valid");
            otps.values().removeIf(o -> o == otp);
            return BackendStub.Reply.ok(loginJson(stub, stub.drivers.get(otp.phone)));
        });

        stub.route("GET", "v1/settings/public/countries/(\\d+)/cities", call -> {
            String[][] cities = CITIES.get(Integer.parseInt(call.match.group(1)));
            if (cities == null) return BackendStub.Reply.error(404, "Unknown country");
            JsonArray data = new JsonArray();
            for (String[] city : cities) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Integer.parseInt(city[0]));
                item.add("name", text(city[1]));
                data.add(item);
            }
            return BackendStub.Reply.data(data);
        });

        stub.route("GET", "api/v3/driver/public/configs/signup", call -> {
            String cityId = call.queryParam("city_id");
            if (cityId == null || countryOf(Integer.parseInt(cityId)) == 0) return BackendStub.Reply.error(404, "Unknown city");
            JsonArray vehicles = new JsonArray();
            for (Object[] vehicle : VEHICLES) {
                JsonObject item = new JsonObject();
                item.addProperty("type", (String) vehicle[0]);
                item.add("name", text((String) vehicle[1]));
                item.addProperty("img_url", "");
                JsonArray types = new JsonArray();
                for (int i = 2; i < vehicle.length; i += 2) {
                    JsonObject type = new JsonObject();
                    type.addProperty("id", (Integer) vehicle[i]);
                    type.add("name", text((String) vehicle[i + 1]));
                    types.add(type);
                }
                item.add("driver_types", types);
                vehicles.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("vehicles", vehicles);
            return BackendStub.Reply.data(data);
        });

        // The sign-up form: text parts plus one image part; an application needs a name and a
        // phone number.
        stub.route("POST", "api/v3/driver/public/signup", call -> {
            Map<String, String> fields = textParts(call);
            String name = fields.getOrDefault("name", "");
            String phone = fields.getOrDefault("number", "");
            if (name.isEmpty() || phone.isEmpty()) return BackendStub.Reply.error(422, "name and phone are required");
            signUps.add(fields);
            JsonObject res = new JsonObject();
            res.addProperty("mesage", "Application received for " + name);
            res.addProperty("success", true);
            return BackendStub.Reply.ok(res);
        });
    }

    /** The login answer: a fresh token, the driver as stored, and whether a verification modal is due. */
    static JsonObject loginJson(BackendStub stub, BackendStub.Driver driver) {
        JsonObject user = new JsonObject();
        user.addProperty("id", Long.parseLong(driver.id));
        user.addProperty("uuid", UUID.nameUUIDFromBytes(driver.id.getBytes(StandardCharsets.UTF_8)).toString());
        user.addProperty("number", driver.phone);
        user.addProperty("name", setting(driver, "name", ""));
        user.addProperty("alternate_email", setting(driver, "alternate_email", ""));
        user.addProperty("city", setting(driver, "city", ""));
        user.addProperty("city_id", Integer.parseInt(setting(driver, "city_id", "0")));
        user.addProperty("country_id", Integer.parseInt(setting(driver, "country_id", "0")));
        user.addProperty("driver_type", Integer.parseInt(setting(driver, "driver_type", "1")));
        user.addProperty("gender", Integer.parseInt(setting(driver, "gender", "0")));
        user.addProperty("type", "driver");
        user.addProperty("is_online", Boolean.parseBoolean(setting(driver, "is_online", "false")));
        user.addProperty("is_verified", Boolean.parseBoolean(setting(driver, "is_verified", "false")));
        user.addProperty("is_suspended", false);
        user.addProperty("is_email_verified", false);
        user.addProperty("needs_to_read_tos", false);
        user.addProperty("is_media_tone_enable", false);
        user.addProperty("is_magic_request_enabled", Boolean.parseBoolean(setting(driver, "is_magic_request_enabled", "false")));
        JsonObject data = new JsonObject();
        int verification = Integer.parseInt(setting(driver, "verification_status", "0"));
        data.addProperty("should_show_verification_modal", verification != 0);
        data.addProperty("verification_status", verification);
        JsonObject res = new JsonObject();
        res.add("token", CoreRoutes.tokenJson(stub, driver));
        res.add("user", user);
        res.add("data", data);
        return res;
    }

    /** The OTP whose token, code and phone (under phoneKey) the request names, or null. */
    private static Otp matching(JsonObject req, String phoneKey) {
        Otp otp = otps.get(string(req, "token"));
        if (otp == null || !otp.code.equals(string(req, "code")) || !otp.phone.equals(string(req, phoneKey))) return null;
        return otp;
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }

    private static String setting(BackendStub.Driver driver, String key, String fallback) {
        return driver.settings.has(key) ? driver.settings.get(key).getAsString() : fallback;
    }

    private static JsonObject text(String english) {
        JsonObject json = new JsonObject();
        json.addProperty("en", english);
        return json;
    }

    private static final Map<Integer, String[][]> CITIES = Map.of(
            1, new String[][]{{"1", "Dhaka"}, {"2", "Chittagong"}, {"3", "Sylhet"}, {"5", "Khulna"}},
            2, new String[][]{{"4", "Kathmandu"}, {"6", "Pokhara"}});

    /** type, name, then the driver types (id, name) of each vehicle, as DriverType numbers them. */
    private static final Object[][] VEHICLES = {
            {"bike", "Bike", 1, "Bike"},
            {"car", "Car", 2, "Car Plus", 5, "Car Lite"},
            {"auto", "Auto", 6, "Auto"},
            {"bicycle", "Bicycle", 4, "Bicycle"},
    };

    private static int countryOf(int cityId) {
        for (Map.Entry<Integer, String[][]> country : CITIES.entrySet()) {
            for (String[] city : country.getValue()) {
                if (Integer.parseInt(city[0]) == cityId) return country.getKey();
            }
        }
        return 0;
    }

    /** The text parts of a multipart/form-data body, by part name; file parts are left out. */
    static Map<String, String> textParts(BackendStub.Call call) {
        Map<String, String> fields = new LinkedHashMap<>();
        String type = call.header("Content-Type");
        Matcher b = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (b == null || !b.find()) return fields;
        for (String part : call.body.split("--" + Pattern.quote(b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find() || head.contains("filename=")) continue;
            String value = part.substring(split + 4);
            fields.put(name.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        return fields;
    }
}
