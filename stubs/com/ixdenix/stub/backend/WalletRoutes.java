// Part of the back-end stand-in (see BackendStub): the wallet's own back end (paths under wallet/) and
// the host back end's withdraw OTP calls (v1/wallet/withdraw/...). Accounts live in memory: sign-up
// with an OTP, login with the host app's token, PIN and its check, balance and lock, transfers
// between accounts with their transactions, and withdrawals (channels, charge, start, OTP, confirm,
// history). No SMS can be sent here: each code issued is kept in otps, where a test reads the code
// the user would have received.
package com.ixdenix.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class WalletRoutes {

    /** A wallet account: amounts are in hundredths of the currency unit. */
    public static final class Account {
        public final String id;
        public final String phone;
        public final String name;
        public String pin;
        public long balance;
        /** A locked wallet: until lockExpiresAt (ISO time) or, when that is null, until a PIN check. */
        public boolean locked;
        public String lockExpiresAt;
        public final List<JsonObject> transactions = new ArrayList<>();
        public final List<JsonObject> withdrawals = new ArrayList<>();

        Account(String id, String phone, String name, String pin) {
            this.id = id;
            this.phone = phone;
            this.name = name;
            this.pin = pin;
        }
    }

    /** Withdraw charge: 1.85 % of the amount, rounded down. */
    static final long CHARGE_PER_TEN_THOUSAND = 185;

    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** wallet access token -> account */
    public final Map<String, Account> tokens = new ConcurrentHashMap<>();
    /** The last code sent, by phone (sign-up) or by withdraw OTP id. */
    public final Map<String, String> otps = new ConcurrentHashMap<>();
    /** Started withdrawals by request id. */
    private final Map<String, JsonObject> pending = new ConcurrentHashMap<>();
    /** Withdraw OTP id -> request id. */
    private final Map<String, String> otpRequests = new ConcurrentHashMap<>();

    private WalletRoutes() {
    }

    public static WalletRoutes register(BackendStub stub) {
        WalletRoutes state = new WalletRoutes();
        state.registerAccounts(stub);
        state.registerMoney(stub);
        state.registerWithdraw(stub);
        return state;
    }

    public Account addAccount(String phone, String name, String pin, long balance) {
        Account account = new Account("w" + (100 + accounts.size()), phone, name, pin);
        account.balance = balance;
        accounts.put(phone, account);
        return account;
    }

    static BackendStub.Reply error(int status, String code, String title) {
        JsonObject error = new JsonObject();
        error.addProperty("status", status);
        error.addProperty("code", code);
        error.addProperty("title", title);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return new BackendStub.Reply(status, body.toString());
    }

    static BackendStub.Reply data(Object value) {
        JsonObject body = new JsonObject();
        if (value instanceof JsonObject) body.add("data", (JsonObject) value);
        else if (value instanceof JsonArray) body.add("data", (JsonArray) value);
        else body.addProperty("data", String.valueOf(value));
        body.addProperty("status", 200);
        return BackendStub.Reply.ok(body);
    }

    private Account caller(BackendStub.Call call) {
        String auth = call.header("Authorization");
        return auth == null ? null : tokens.get(auth.substring(auth.indexOf(' ') + 1).trim());
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    private JsonObject session(Account account) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        JsonObject session = new JsonObject();
        session.addProperty("access_token", token);
        session.addProperty("token_type", "Bearer");
        session.addProperty("refresh_token", UUID.randomUUID().toString());
        session.addProperty("expires_in", 3600);
        session.addProperty("user_data", account.id);
        return session;
    }

    private void registerAccounts(BackendStub stub) {
        stub.route("POST", "wallet/v1/auth/otp", call -> {
            String phone = string(call.json(), "phone");
            if (phone == null) return error(422, "422000", "Phone is required");
            otps.put(phone, String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000)));
            return data(new JsonObject());
        });
        stub.route("POST", "wallet/v1/auth/register", call -> {
            JsonObject req = call.json();
            String phone = string(req, "phone");
            if (phone == null || !string(req, "otp").equals(otps.get(phone))) return error(422, "422001", "The code is not valid");
            if (accounts.containsKey(phone)) return error(422, "422002", "User already exists");
            otps.remove(phone);
            return data(session(addAccount(phone, string(req, "name"), string(req, "pin"), 0)));
        });
        // The host app logs the user in with its own token; the account is found by phone.
        BackendStub.Handler login = call -> {
            JsonObject req = call.json();
            Account account = accounts.get(String.valueOf(string(req, "phone")));
            if (account == null) return error(401, "401001", "User not found");
            return data(session(account));
        };
        stub.route("POST", "wallet/v1/auth/login", login);
        stub.route("POST", "wallet/v1/auth/login/rides", login);
        stub.route("GET", "wallet/v1/me", call -> {
            Account account = caller(call);
            if (account == null) return error(401, "401000", "Unauthorized");
            JsonObject profile = new JsonObject();
            profile.addProperty("id", account.id);
            profile.addProperty("name", account.name);
            profile.addProperty("phone", account.phone);
            profile.addProperty("is_pin_set", account.pin != null);
            profile.addProperty("enable", true);
            return data(profile);
        });
        stub.route("GET", "wallet/v1/me/settings", call -> {
            Account account = caller(call);
            if (account == null) return error(401, "401000", "Unauthorized");
            JsonObject settings = new JsonObject();
            settings.addProperty("user_payment_pin", account.pin != null);
            settings.addProperty("is_recharge_on", false);
            return data(settings);
        });
        stub.route("POST", "wallet/v1/pin", call -> {
            Account account = caller(call);
            if (account == null) return error(401, "401000", "Unauthorized");
            String pin = string(call.json(), "pin");
            if (pin == null || !pin.matches("\\d{4}")) return error(422, "422003", "PIN must be 4 digits");
            account.pin = pin;
            return data(new JsonObject());
        });
        // A locked wallet's PIN check: the code is sent to the account's phone (kept in otps).
        stub.route("POST", "wallet/v1/pin/verification", call -> {
            Account account = caller(call);
            if (account == null) return error(401, "401000", "Unauthorized");
            otps.put(account.phone, String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000)));
            return data(new JsonObject());
        });
        stub.route("PUT", "wallet/v1/pin", call -> {
            Account account = caller(call);
            if (account == null) return error(401, "401000", "Unauthorized");
            JsonObject req = call.json();
            if (account.pin == null || !account.pin.equals(string(req, "old_pin"))) return error(403, "403017", "PIN is incorrect");
            String pin = string(req, "pin");
            if (pin == null || !pin.matches("\\d{4}")) return error(422, "422003", "PIN must be 4 digits");
            account.pin = pin;
            return data(new JsonObject());
        });
    }

    private static JsonObject wallet(Account account) {
        JsonObject wallet = new JsonObject();
        wallet.addProperty("id", account.id);
        wallet.addProperty("type", "user");
        wallet.addProperty("amount", account.balance);
        wallet.addProperty("is_locked", account.locked);
        if (account.locked && account.lockExpiresAt != null) wallet.addProperty("lock_expires_at", account.lockExpiresAt);
        return wallet;
    }

    private void registerMoney(BackendStub stub) {
        stub.route("GET", "wallet/v1/wallet", call -> {
            Account account = caller(call);
            return account == null ? error(401, "401000", "Unauthorized") : data(wallet(account));
        });
        stub.route("GET", "wallet/v1/customers", call -> {
            if (caller(call) == null) return error(401, "401000", "Unauthorized");
            Account found = accounts.get(String.valueOf(call.queryParam("query")));
            return found == null ? error(404, "404002", "User not found") : data(found.id);
        });
        stub.route("POST", "wallet/v1/transfers", call -> {
            Account from = caller(call);
            if (from == null) return error(401, "401000", "Unauthorized");
            JsonObject req = call.json();
            if (from.pin == null || !from.pin.equals(string(req, "pin"))) return error(403, "403017", "PIN is incorrect");
            Account to = null;
            for (Account a : accounts.values()) if (a.id.equals(string(req, "receiver_user_id"))) to = a;
            if (to == null || to == from) return error(404, "404002", "User not found");
            long amount = req.has("amount") ? req.get("amount").getAsLong() : 0;
            if (amount <= 0) return error(403, "403014", "Invalid amount");
            if (amount > from.balance) return error(422, "422024", "Insufficient Balance");
            from.balance -= amount;
            to.balance += amount;
            JsonObject txn = new JsonObject();
            txn.addProperty("id", "t" + UUID.randomUUID().toString().substring(0, 8));
            txn.addProperty("type", "transfer");
            txn.addProperty("amount", amount);
            txn.addProperty("note", string(req, "note"));
            txn.addProperty("created_at", java.time.Instant.now().toString().replaceFirst("(\\.\\d+)?Z$", ".000Z"));
            JsonObject source = new JsonObject();
            source.addProperty("id", from.id);
            source.addProperty("phone", from.phone);
            txn.add("source_user", source);
            from.transactions.add(0, txn);
            to.transactions.add(0, txn);
            JsonObject result = new JsonObject();
            result.addProperty("transaction_id", string(txn, "id"));
            return data(result);
        });
        stub.route("GET", "wallet/v1/transactions", call -> {
            Account account = caller(call);
            if (account == null) return error(401, "401000", "Unauthorized");
            int size = Integer.parseInt(call.queryParam("page_size"));
            int page = Integer.parseInt(call.queryParam("page"));
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(page * size, account.transactions.size()); i++) {
                items.add(account.transactions.get(i));
            }
            JsonObject meta = new JsonObject();
            meta.addProperty("total", account.transactions.size());
            meta.addProperty("current_page", page);
            meta.addProperty("per_page", size);
            meta.addProperty("total_page", (account.transactions.size() + size - 1) / size);
            JsonObject body = new JsonObject();
            body.add("data", items);
            body.add("meta", meta);
            return BackendStub.Reply.ok(body);
        });
    }

    private static JsonObject channel(String id, String name, String type, long min, long max) {
        JsonObject channel = new JsonObject();
        channel.addProperty("channel", id);
        channel.addProperty("name", name);
        channel.addProperty("type", type);
        channel.addProperty("min_amount", min);
        channel.addProperty("max_amount", max);
        return channel;
    }

    private void registerWithdraw(BackendStub stub) {
        stub.route("GET", "wallet/v1/withdraw/channels", call -> {
            if (caller(call) == null) return error(401, "401000", "Unauthorized");
            JsonArray channels = new JsonArray();
            channels.add(channel("bkash", "bKash", "mfs", 5000, 2500000));
            channels.add(channel("rocket", "Rocket", "mfs", 5000, 2500000));
            channels.add(channel("atm", "ATM", "atm", 50000, 2000000));
            return data(channels);
        });
        stub.route("GET", "wallet/v1/withdraw/charges", call -> {
            if (caller(call) == null) return error(401, "401000", "Unauthorized");
            long amount = Long.parseLong(call.queryParam("amount"));
            JsonObject charge = new JsonObject();
            charge.addProperty("channel", call.queryParam("channel"));
            charge.addProperty("amount", amount);
            charge.addProperty("charge", amount * CHARGE_PER_TEN_THOUSAND / 10000);
            return data(charge);
        });
        stub.route("POST", "wallet/v1/withdraw/init", call -> {
            Account account = caller(call);
            if (account == null) return error(401, "401000", "Unauthorized");
            JsonObject req = call.json();
            long amount = req.has("amount") ? req.get("amount").getAsLong() : 0;
            long total = amount + amount * CHARGE_PER_TEN_THOUSAND / 10000;
            if (amount <= 0) return error(403, "403014", "Invalid amount");
            if (total > account.balance) return error(422, "422024", "Insufficient Balance");
            String id = "wr" + UUID.randomUUID().toString().substring(0, 8);
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("id", id);
            withdrawal.addProperty("user_id", account.id);
            withdrawal.addProperty("phone", account.phone);
            withdrawal.addProperty("receiver_phone", string(req, "receiver_phone"));
            withdrawal.addProperty("channel", string(req, "channel"));
            withdrawal.addProperty("amount", amount);
            withdrawal.addProperty("charge", total - amount);
            withdrawal.addProperty("charged_amount", total);
            withdrawal.addProperty("status", "pending");
            pending.put(id, withdrawal);
            JsonObject result = new JsonObject();
            result.addProperty("withdraw_request_id", id);
            return data(result);
        });
        // The host back end sends the OTP that confirms a started withdrawal.
        stub.route("POST", "v1/wallet/withdraw/otp", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthorized");
            String requestId = string(call.json(), "withdraw_request_id");
            JsonObject withdrawal = requestId == null ? null : pending.get(requestId);
            if (withdrawal == null) return BackendStub.Reply.error(404, "No such withdrawal");
            String uuid = UUID.randomUUID().toString();
            otps.put(uuid, String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000)));
            otpRequests.put(uuid, requestId);
            JsonObject sent = new JsonObject();
            sent.addProperty("retry_in", 60);
            sent.addProperty("sent_to", string(withdrawal, "phone"));
            sent.addProperty("uuid", uuid);
            return data(sent);
        });
        stub.route("POST", "v1/wallet/withdraw/otp/verify", call -> {
            if (stub.caller(call) == null) return BackendStub.Reply.error(401, "Unauthorized");
            JsonObject req = call.json();
            String uuid = String.valueOf(string(req, "uuid"));
            if (!otps.containsKey(uuid) || !otps.get(uuid).equals(string(req, "code"))) {
                return new BackendStub.Reply(400, "{\"error\":{\"code\":400,\"message\":\"The code is not valid\"}}");
            }
            JsonObject withdrawal = pending.remove(otpRequests.remove(uuid));
            otps.remove(uuid);
            Account account = null;
            for (Account a : accounts.values()) if (a.id.equals(string(withdrawal, "user_id"))) account = a;
            long total = withdrawal.get("charged_amount").getAsLong();
            if (account == null || total > account.balance) return error(422, "422024", "Insufficient Balance");
            account.balance -= total;
            withdrawal.addProperty("created_at", java.time.Instant.now().toString().replaceFirst("(\\.\\d+)?Z$", ".000Z"));
            account.withdrawals.add(0, withdrawal);
            JsonObject result = new JsonObject();
            result.addProperty("message", "Withdrawal requested");
            return data(result);
        });
        stub.route("GET", "wallet/v1/withdraw", call -> {
            Account account = caller(call);
            if (account == null) return error(401, "401000", "Unauthorized");
            boolean ongoing = "true".equals(call.queryParam("ongoing"));
            int size = Integer.parseInt(call.queryParam("page_size"));
            int page = Integer.parseInt(call.queryParam("page"));
            List<JsonObject> matching = new ArrayList<>();
            for (JsonObject w : account.withdrawals) {
                if (!ongoing || "pending".equals(string(w, "status"))) matching.add(w);
            }
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(page * size, matching.size()); i++) items.add(matching.get(i));
            return data(items);
        });
    }
}
