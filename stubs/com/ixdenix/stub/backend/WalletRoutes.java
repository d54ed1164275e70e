// Part of the back-end stand-in (see BackendStub): the wallet's own back end (paths under wallet/) and
// the host back end's withdraw OTP calls (v1/wallet/withdraw/...). Accounts live in memory: sign-up
// with an OTP, login with the host app's token, profile and its name, PIN with its check, reset and
// lock, balance, the transfer whitelist, transfers between accounts with their transactions, paying
// a host invoice (a due, a subscription package or a top-up), and withdrawals (channels, charge,
// start, OTP, confirm, history, ATM booths, an ATM withdrawal's code and its confirmation). No SMS
// can be sent here: each code issued is kept in otps, where a test reads the code the user would
// have received.
//
// PIN rules: three wrong PINs in a row lock the wallet for LOCK_MINUTES (403020); three more after
// that lock it until the PIN is reset with a code (403013). A right PIN starts the count again.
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
        public String name;
        public String email;
        public String pin;
        /** Wrong PINs since the last right one or reset. */
        public int wrongPins;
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
    static final int WRONG_PINS_TO_LOCK = 3;
    static final int LOCK_MINUTES = 5;
    /** How long an ATM withdrawal's code stays valid, in seconds. */
    static final long ATM_CODE_SECONDS = 1800;

    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** wallet access token -> account */
    public final Map<String, Account> tokens = new ConcurrentHashMap<>();
    /** The last code sent, by phone (sign-up) or by withdraw OTP id. */
    public final Map<String, String> otps = new ConcurrentHashMap<>();
    /** Started withdrawals by request id. */
    private final Map<String, JsonObject> pending = new ConcurrentHashMap<>();
    /** Withdraw OTP id -> request id. */
    private final Map<String, String> otpRequests = new ConcurrentHashMap<>();
    /** Receivers each account may send to, by account phone: label and phone of each. */
    public final Map<String, List<JsonObject>> whitelists = new ConcurrentHashMap<>();
    /** ATM booths of the ATM channel: name, address and location. */
    public final List<JsonObject> booths = new ArrayList<>();
    private final BackendStub stub;

    private WalletRoutes(BackendStub stub) {
        this.stub = stub;
    }

    public static WalletRoutes register(BackendStub stub) {
        WalletRoutes state = new WalletRoutes(stub);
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

    /** Lets the account with this phone send to the receiver (who may have no account yet). */
    public void allow(String phone, String label, String receiverPhone) {
        JsonObject receiver = new JsonObject();
        receiver.addProperty("label", label);
        receiver.addProperty("phone", receiverPhone);
        receiver.addProperty("type", "partner");
        whitelists.computeIfAbsent(phone, p -> new ArrayList<>()).add(receiver);
    }

    public void addBooth(String name, String address, double lat, double lng) {
        JsonObject booth = new JsonObject();
        booth.addProperty("name", name);
        booth.addProperty("addr", address);
        JsonObject location = new JsonObject();
        location.addProperty("lat", lat);
        location.addProperty("lng", lng);
        booth.add("location", location);
        booths.add(booth);
    }

    private static String now(long plusSeconds) {
        return java.time.Instant.now().plusSeconds(plusSeconds).toString().replaceFirst("(\\.\\d+)?Z$", ".000Z");
    }

    /** A new code: its third digit tells the app whether the phone signs up (1 to 4) or logs in. */
    private static String code(boolean signUp) {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        int third = signUp ? 1 + random.nextInt(4) : "056789".charAt(random.nextInt(6)) - '0';
        return String.format("%02d%d%03d", random.nextInt(100), third, random.nextInt(1000));
    }

    /**
     * Checks a PIN under the lock rules: null when it is right, else the error to answer. A timed
     * lock that has run out is lifted first.
     */
    BackendStub.Reply checkPin(Account account, String pin) {
        if (account.locked && account.lockExpiresAt != null && java.time.Instant.parse(account.lockExpiresAt).isBefore(java.time.Instant.now())) {
            account.locked = false;
            account.lockExpiresAt = null;
        }
        if (account.locked) {
            return account.lockExpiresAt == null ? error(403, "403013", "Your wallet is locked") : error(403, "403020", "Your wallet is locked for a while");
        }
        if (account.pin != null && account.pin.equals(pin)) {
            account.wrongPins = 0;
            return null;
        }
        account.wrongPins++;
        if (account.wrongPins % WRONG_PINS_TO_LOCK != 0) return error(403, "403017", "PIN is incorrect");
        account.locked = true;
        if (account.wrongPins > WRONG_PINS_TO_LOCK) return error(403, "403013", "Your wallet is locked");
        account.lockExpiresAt = now(LOCK_MINUTES * 60);
        return error(403, "403020", "Your wallet is locked for a while");
    }

    private JsonObject profile(Account account) {
        JsonObject profile = new JsonObject();
        profile.addProperty("id", account.id);
        profile.addProperty("name", account.name);
        profile.addProperty("phone", account.phone);
        profile.addProperty("is_pin_set", account.pin != null);
        profile.addProperty("enable", true);
        JsonObject email = new JsonObject();
        email.addProperty("address", account.email);
        email.addProperty("verified", false);
        profile.add("email", email);
        return profile;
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
            otps.put(phone, code(!accounts.containsKey(phone)));
            return data(new JsonObject());
        });
        stub.route("POST", "wallet/v1/auth/register", call -> {
            JsonObject req = call.json();
            String phone = string(req, "phone");
            if (phone == null || !string(req, "otp").equals(otps.get(phone))) return error(422, "422001", "The code is not valid");
            if (accounts.containsKey(phone)) return error(422, "422002", "User already exists");
            otps.remove(phone);
            Account account = addAccount(phone, string(req, "name"), string(req, "pin"), 0);
            account.email = string(req, "email");
            return data(session(account));
        });
        // The host app logs the user in with its own token; the account is found by phone.
        BackendStub.Handler login = call -> {
            JsonObject req = call.json();
            Account account = accounts.get(String.valueOf(string(req, "phone")));
            if (account == null) return error(401, "401001", "User not found");
            if (string(req, "email") != null && !string(req, "email").isEmpty()) account.email = string(req, "email");
            return data(session(account));
        };
        stub.route("POST", "wallet/v1/auth/login", login);
        stub.route("POST", "wallet/v1/auth/login/rides", login);
        stub.route("GET", "wallet/v1/me", call -> {
            Account account = caller(call);
            if (account == null) return error(401, "401000", "Unauthorized");
            return data(profile(account));
        });
        stub.route("PATCH", "wallet/v1/me", call -> {
            Account account = caller(call);
            if (account == null) return error(401, "401000", "Unauthorized");
            String name = string(call.json(), "name");
            if (name == null || name.trim().isEmpty()) return error(422, "422004", "Name is required");
            account.name = name.trim();
            if (string(call.json(), "email") != null) account.email = string(call.json(), "email");
            return data(profile(account));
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
        // A PIN reset starts with a code sent to the account's phone (kept in otps): asked for from
        // a locked wallet, the account screen, the lock dialogs or the verification screen's resend.
        BackendStub.Handler sendResetCode = call -> {
            Account account = caller(call);
            if (account == null) return error(401, "401000", "Unauthorized");
            otps.put(account.phone, code(false));
            return data(new JsonObject());
        };
        stub.route("POST", "wallet/v1/pin/verification", sendResetCode);
        stub.route("GET", "wallet/v1/pin/reset", sendResetCode);
        stub.route("POST", "wallet/v1/pin/recover", sendResetCode);
        // The code sets a new PIN and lifts any lock.
        stub.route("POST", "wallet/v1/pin/reset", call -> {
            Account account = caller(call);
            if (account == null) return error(401, "401000", "Unauthorized");
            JsonObject req = call.json();
            if (!String.valueOf(string(req, "otp")).equals(otps.get(account.phone))) return error(422, "422001", "The code is not valid");
            String pin = string(req, "pin");
            if (pin == null || !pin.matches("\\d{4}")) return error(422, "422003", "PIN must be 4 digits");
            otps.remove(account.phone);
            account.pin = pin;
            account.wrongPins = 0;
            account.locked = false;
            account.lockExpiresAt = null;
            return data(new JsonObject());
        });
        stub.route("PUT", "wallet/v1/pin", call -> {
            Account account = caller(call);
            if (account == null) return error(401, "401000", "Unauthorized");
            JsonObject req = call.json();
            BackendStub.Reply refused = checkPin(account, string(req, "old_pin"));
            if (refused != null) return refused;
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
            BackendStub.Reply refused = checkPin(from, string(req, "pin"));
            if (refused != null) return refused;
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
            txn.addProperty("created_at", now(0));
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
        stub.route("GET", "wallet/v1/whitelist", call -> {
            Account account = caller(call);
            if (account == null) return error(401, "401000", "Unauthorized");
            JsonArray receivers = new JsonArray();
            for (JsonObject allowed : whitelists.getOrDefault(account.phone, new ArrayList<>())) {
                JsonObject receiver = allowed.deepCopy();
                Account to = accounts.get(string(allowed, "phone"));
                if (to != null) receiver.addProperty("user_id", to.id);
                receivers.add(receiver);
            }
            return data(receivers);
        });
        // Pays a host invoice (a driver's due, issued by ParcelPayRoutes, a subscription package's,
        // issued by QuestRoutes, or a top-up's, issued by TopUpRoutes) from the balance.
        stub.route("POST", "wallet/v1/invoices/consent", call -> {
            Account account = caller(call);
            if (account == null) return error(401, "401000", "Unauthorized");
            JsonObject req = call.json();
            JsonObject invoice = stub.pay.invoices.get(String.valueOf(string(req, "invoice_id")));
            boolean forDue = invoice != null;
            if (invoice == null) invoice = stub.quests.invoices.get(String.valueOf(string(req, "invoice_id")));
            // A top-up's invoice is its top-up: payable while it is processing, never once cancelled.
            JsonObject topUp = invoice == null ? stub.topUp.invoices.get(String.valueOf(string(req, "invoice_id"))) : null;
            if (topUp != null) invoice = topUp;
            if (invoice == null) return error(404, "404003", "Invoice not found");
            String status = string(invoice, topUp == null ? "status" : "final_status");
            if ("success".equals(status)) return error(422, "422005", "Invoice already paid");
            if ("cancelled".equals(status)) return error(422, "422006", "Invoice cancelled");
            long amount = invoice.get("amount").getAsLong();
            BackendStub.Reply refused = checkPin(account, string(req, "pin"));
            if (refused == null && amount > account.balance) refused = error(422, "422024", "Insufficient Balance");
            // A refused payment fails its top-up; the invoice stays payable.
            if (refused != null && topUp != null) stub.topUp.settle(topUp, "failed");
            if (refused != null) return refused;
            account.balance -= amount;
            if (topUp == null) invoice.addProperty("status", "success"); else stub.topUp.settle(topUp, "success");
            JsonObject due = forDue ? stub.pay.dues.get(string(invoice, "driver_id")) : null;
            if (due != null) due.addProperty("amount", due.get("amount").getAsDouble() - amount / 100.0);
            JsonObject txn = new JsonObject();
            txn.addProperty("id", "t" + UUID.randomUUID().toString().substring(0, 8));
            txn.addProperty("type", "payment");
            txn.addProperty("amount", amount);
            txn.addProperty("note", "Invoice " + string(req, "invoice_id"));
            txn.addProperty("created_at", now(0));
            account.transactions.add(0, txn);
            JsonObject result = new JsonObject();
            result.addProperty("invoice_id", string(req, "invoice_id"));
            result.addProperty("status", "success");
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

    private static final JsonObject[] CHANNELS = {
        channel("bkash", "bKash", "mfs", 5000, 2500000),
        channel("rocket", "Rocket", "mfs", 5000, 2500000),
        channel("atm", "ATM", "atm", 50000, 2000000),
    };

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
        // Registered first, so the named paths below (channels, charges, ...) answer before it.
        stub.route("GET", "wallet/v1/withdraw/([^/]+)", call -> {
            Account account = caller(call);
            if (account == null) return error(401, "401000", "Unauthorized");
            JsonObject withdrawal = withdrawal(account, call.match.group(1));
            return withdrawal == null ? error(404, "404004", "Withdrawal not found") : data(shown(withdrawal));
        });
        stub.route("GET", "wallet/v1/withdraw/channels", call -> {
            if (caller(call) == null) return error(401, "401000", "Unauthorized");
            JsonArray channels = new JsonArray();
            for (JsonObject channel : CHANNELS) channels.add(channel);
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
            for (JsonObject channel : CHANNELS) {
                if (!channel.get("channel").getAsString().equals(string(req, "channel"))) continue;
                withdrawal.addProperty("channel_name", string(channel, "name"));
                withdrawal.addProperty("channel_type", string(channel, "type"));
                // At an ATM the driver enters this code before it times out.
                boolean atm = "atm".equals(string(channel, "type"));
                if (atm) withdrawal.addProperty("qr_code", String.format("%016d", ThreadLocalRandom.current().nextLong((long) 1e16)));
                withdrawal.addProperty("timeout", atm ? ATM_CODE_SECONDS : 0);
            }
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
            BackendStub.Reply confirmed = confirm(call);
            if (confirmed.code != 200) return confirmed;
            JsonObject result = new JsonObject();
            result.addProperty("message", "Withdrawal requested");
            return data(result);
        });
        // The ATM path: the same confirmation, answered with the withdrawal and its ATM code.
        stub.route("POST", "v1/wallet/withdraw/otp/verify-info", this::confirm);
        // The driver confirms the cash came out of the ATM.
        stub.route("POST", "wallet/v1/withdraw/([^/]+)/verify", call -> {
            Account account = caller(call);
            if (account == null) return error(401, "401000", "Unauthorized");
            JsonObject withdrawal = withdrawal(account, call.match.group(1));
            if (withdrawal == null) return error(404, "404004", "Withdrawal not found");
            withdrawal.addProperty("status", "success");
            JsonObject result = new JsonObject();
            result.addProperty("id", string(withdrawal, "id"));
            return data(result);
        });
        // Booths of the channel nearest first, with their distance from the caller in km.
        stub.route("GET", "wallet/v1/withdraw/atm-booths", call -> {
            if (caller(call) == null) return error(401, "401000", "Unauthorized");
            double lat = Double.parseDouble(call.queryParam("lat"));
            double lng = Double.parseDouble(call.queryParam("lng"));
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject booth : booths) {
                JsonObject found = booth.deepCopy();
                JsonObject at = booth.getAsJsonObject("location");
                found.addProperty("dist", BackendStub.kilometres(lat, lng, at.get("lat").getAsDouble(), at.get("lng").getAsDouble()));
                near.add(found);
            }
            near.sort((a, b) -> Double.compare(a.get("dist").getAsDouble(), b.get("dist").getAsDouble()));
            JsonArray items = new JsonArray();
            near.forEach(items::add);
            return data(items);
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
            for (int i = (page - 1) * size; i < Math.min(page * size, matching.size()); i++) items.add(shown(matching.get(i)));
            return data(items);
        });
    }

    /** The withdrawal as answered: an ATM code's timeout is the seconds it has left. */
    private static JsonObject shown(JsonObject withdrawal) {
        JsonObject copy = withdrawal.deepCopy();
        if (copy.has("qr_code") && copy.has("created_at")) {
            long left = java.time.Duration.between(java.time.Instant.now(), java.time.Instant.parse(string(copy, "created_at")).plusSeconds(ATM_CODE_SECONDS)).getSeconds();
            copy.addProperty("timeout", Math.max(0, left));
        }
        return copy;
    }

    private static JsonObject withdrawal(Account account, String id) {
        for (JsonObject w : account.withdrawals) if (id.equals(string(w, "id"))) return w;
        return null;
    }

    /** Confirms a started withdrawal with its OTP: the amount and charge leave the balance. */
    private BackendStub.Reply confirm(BackendStub.Call call) {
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
        withdrawal.addProperty("created_at", now(0));
        account.withdrawals.add(0, withdrawal);
        return data(withdrawal);
    }
}
