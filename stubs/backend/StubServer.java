/*
 * StubServer: a small stand-in for the app's REST backend, which cannot be had here.
 * It serves every route the app's Retrofit interfaces call (see ../shared/inventory/api.md) from
 * in-memory state: accounts, bearer tokens, restaurants, items and loans, returns, notifications,
 * payment methods. Catalog data (cities, tags, restaurants, item codes, bins, levels, news, ...)
 * is read from seed.json (system property `stub.seed`, default `stubs/backend/seed.json`).
 * It listens on 127.0.0.1 only. Base URL: http://127.0.0.1:PORT/ (all routes at the root).
 * Run: java -cp gson.jar:CLASSES backend.StubServer [port]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.MessageFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class StubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final long HOUR = 3_600_000L;
    private static final int DEFAULT_PORT = 8080;

    // ---------------------------------------------------------------- state

    static final class User {
        int id;
        String userId, email, salt, passwordHash, provider;
        String firstName, lastName, title, relevoCode, deviceToken, lang = "de", currency = "EUR";
        JsonObject notificationConfig = config("NONE", "NONE");
        boolean termsAccepted, newsletter, notificationsOptIn;
        Integer settingStatus;
        JsonObject sepa, creditCard, payPalAccount;
        String partnerCustomer, partnerToken;
        final Map<String, JsonObject> experiences = new HashMap<>();
        final List<Note> notes = new ArrayList<>();

        boolean isConfigured() { return sepa != null || creditCard != null || payPalAccount != null; }
        String name() { return (nz(firstName) + " " + nz(lastName)).trim(); }
    }

    static final class Item { int id; String uId; JsonObject type; String restaurantId; }
    static final class Bin { int id; String uId; String restaurantId; }

    static final class Loan {
        int id, userId;
        Item item;
        String restaurantId, status = "NOT_RETURNED", source;
        long time, expiry;
        Long returned;
        boolean extended, transferred;
    }

    static final class Note { int id; String title, body, type, buttonText; long time; boolean read; }

    private final JsonObject seed;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Integer> socialAccounts = new HashMap<>();
    private final Map<String, Integer> partnerLinks = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Map<String, Item> itemsByCode = new HashMap<>();
    private final Map<Integer, Item> itemsById = new HashMap<>();
    private final Map<String, Bin> binsByCode = new HashMap<>();
    private final Map<Integer, Bin> binsById = new HashMap<>();
    private final Map<String, JsonObject> restaurants = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> categories = new HashMap<>();
    private final List<Loan> loans = new ArrayList<>();
    private final List<JsonObject> outbox = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1, nextLoanId = 1, nextNoteId = 1;

    private final HttpServer http;
    private final ExecutorService executor;
    private final CountDownLatch stopped = new CountDownLatch(1);

    // ---------------------------------------------------------------- lifecycle

    public static StubServer start(int port) throws IOException {
        Path seedPath = Path.of(System.getProperty("stub.seed", "stubs/backend/seed.json"));
        JsonObject seed = JsonParser.parseString(Files.readString(seedPath, StandardCharsets.UTF_8)).getAsJsonObject();
        return new StubServer(seed, port);
    }

    private StubServer(JsonObject seed, int port) throws IOException {
        this.seed = seed;
        Map<String, JsonObject> types = new HashMap<>();
        for (JsonElement e : seed.getAsJsonArray("productTypes")) types.put(str(e, "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("restaurants")) restaurants.put(str(e, "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("metaCategories")) {
            JsonObject c = e.getAsJsonObject();
            categories.put(c.get("id").getAsInt(), c);
            if (c.has("subcategories")) for (JsonElement s : c.getAsJsonArray("subcategories")) {
                s.getAsJsonObject().addProperty("parentId", c.get("id").getAsInt());
                categories.put(s.getAsJsonObject().get("id").getAsInt(), s.getAsJsonObject());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("items")) {
            Item it = new Item();
            it.id = e.getAsJsonObject().get("id").getAsInt();
            it.uId = str(e, "uId");
            it.type = types.get(str(e, "type"));
            it.restaurantId = str(e, "restaurantId");
            itemsByCode.put(it.uId.toUpperCase(Locale.ROOT), it);
            itemsById.put(it.id, it);
        }
        for (JsonElement e : seed.getAsJsonArray("bins")) {
            Bin b = new Bin();
            b.id = e.getAsJsonObject().get("id").getAsInt();
            b.uId = str(e, "uId");
            b.restaurantId = str(e, "restaurantId");
            binsByCode.put(b.uId.toUpperCase(Locale.ROOT), b);
            binsById.put(b.id, b);
        }
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** What a user last told about an event (experience, feedback, details), or null: for a test's checks. */
    public synchronized JsonObject experience(int userId, String eventKey) {
        JsonObject saved = users.get(userId).experiences.get(eventKey);
        return saved == null ? null : saved.deepCopy();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        stopped.countDown();
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
        server.stopped.await();
    }

    // ---------------------------------------------------------------- routing

    /** PUBLIC: the auth client's routes, header ignored. OPTIONAL: a token that is sent must be valid. USER: token required. */
    enum Auth { PUBLIC, OPTIONAL, USER }

    record Route(String method, String[] pattern, Auth auth, Function<Req, Reply> handler) {}

    record Reply(int code, JsonElement body) {}

    static final class Fail extends RuntimeException {
        final int code;
        private static final long serialVersionUID = 1L;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    static final class Req {
        String method, token;
        Map<String, String> path = new HashMap<>(), query = new HashMap<>();
        JsonObject body = new JsonObject();
        User user;
    }

    private final List<Route> routes = new ArrayList<>();

    private void on(String method, String pattern, Auth auth, Function<Req, Reply> handler) {
        routes.add(new Route(method, pattern.split("/"), auth, handler));
    }

    private void handle(HttpExchange ex) {
        Reply reply;
        try {
            synchronized (this) {
                reply = dispatch(ex);
            }
        } catch (Fail f) {
            reply = error(f.code, f.getMessage());
        } catch (NumberFormatException | IllegalStateException | UnsupportedOperationException | ClassCastException e) {
            reply = error(400, "Bad request: " + e.getMessage()); // a field of the wrong JSON type
        } catch (RuntimeException | IOException e) {
            reply = error(500, "Server error: " + e);
        }
        byte[] bytes = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        try (ex) {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(reply.code, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private Reply dispatch(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
        String[] segs = raw.isEmpty() ? new String[0] : raw.split("/");
        for (int i = 0; i < segs.length; i++) segs[i] = decode(segs[i]);
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) for (String kv : rawQuery.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            r.query.put(decode(eq < 0 ? kv : kv.substring(0, eq)), eq < 0 ? "" : decode(kv.substring(eq + 1)));
        }
        Route found = null;
        boolean pathMatched = false;
        for (Route route : routes) {
            Map<String, String> params = match(route.pattern, segs);
            if (params == null) continue;
            pathMatched = true;
            if (route.method.equals(r.method)) {
                found = route;
                r.path = params;
                break;
            }
        }
        if (found == null) throw new Fail(pathMatched ? 405 : 404, "No route " + r.method + " /" + raw);

        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (!text.isEmpty()) {
            JsonElement parsed;
            try {
                parsed = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw new Fail(400, "Malformed JSON body");
            }
            if (!parsed.isJsonObject()) throw new Fail(400, "The body must be a JSON object");
            r.body = parsed.getAsJsonObject();
        }

        if (found.auth != Auth.PUBLIC) {
            String header = ex.getRequestHeaders().getFirst("Authorization");
            if (header != null && !header.isBlank()) {
                String token = header.trim();
                if (token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
                Integer uid = tokens.get(token);
                if (uid == null) throw new Fail(401, "Invalid or expired token");
                r.token = token;
                r.user = users.get(uid);
            }
            if (found.auth == Auth.USER && r.user == null) throw new Fail(401, "Authentication required");
            if (r.user != null && r.path.containsKey("userId") && !r.path.get("userId").equals(String.valueOf(r.user.id))) {
                throw new Fail(403, "The token does not belong to user " + r.path.get("userId"));
            }
        }
        return found.handler.apply(r);
    }

    private static Map<String, String> match(String[] pattern, String[] segs) {
        if (pattern.length != segs.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) params.put(pattern[i].substring(1, pattern[i].length() - 1), segs[i]);
            else if (!pattern[i].equals(segs[i])) return null;
        }
        return params;
    }

    private void routes() {
        // auth client (AuthApi)
        on("POST", "login", Auth.PUBLIC, this::login);
        on("POST", "register", Auth.PUBLIC, this::register);
        on("POST", "forgotPassword", Auth.PUBLIC, this::forgotPassword);
        on("POST", "login/google", Auth.PUBLIC, r -> socialLogin(r, "google"));
        on("POST", "login/facebook", Auth.PUBLIC, r -> socialLogin(r, "facebook"));
        // opt-ins (AuthApi, TermsApi)
        on("POST", "users/{userId}/terms", Auth.USER, r -> flag(r, "terms", true));
        on("POST", "users/{userId}/newsletter", Auth.USER, r -> flag(r, "newsletter", true));
        on("DELETE", "users/{userId}/newsletter", Auth.USER, r -> flag(r, "newsletter", false));
        on("POST", "users/{userId}/notifications", Auth.USER, r -> flag(r, "notifications", true));
        on("DELETE", "users/{userId}/notifications", Auth.USER, r -> flag(r, "notifications", false));
        // profile (ProfileApi)
        on("GET", "users/{userId}", Auth.USER, r -> ok(profileJson(r.user)));
        on("PUT", "users/{userId}", Auth.USER, this::updateProfile);
        on("DELETE", "users/{userId}", Auth.USER, this::deleteUser);
        on("POST", "logoutUser", Auth.USER, this::logout);
        on("POST", "version", Auth.OPTIONAL, this::version);
        on("POST", "changeSetting", Auth.USER, this::changeSetting);
        // dashboard
        on("GET", "users/{userId}/user-info", Auth.USER, r -> ok(obj("isConfigured", r.user.isConfigured(), "isTrial", false)));
        on("GET", "meta-categories", Auth.USER, this::metaCategories);
        // home
        on("GET", "restaurants", Auth.OPTIONAL, this::restaurantList);
        on("GET", "cities", Auth.OPTIONAL, r -> ok(seed.get("cities").deepCopy()));
        on("GET", "tags", Auth.OPTIONAL, r -> ok(seed.get("tags").deepCopy()));
        on("GET", "restaurants/{restaurantId}/users/{userId}/stats", Auth.USER, this::restaurantStats);
        // scan
        on("GET", "products/scannedItemV2/{userId}/{scanItemId}", Auth.USER, this::scan);
        on("GET", "products/u-ids", Auth.USER, this::uIds);
        on("POST", "products/transferItem", Auth.USER, this::transfer);
        on("POST", "products/returnItems", Auth.USER, this::returnItems);
        on("PUT", "users/{userId}/relevos", Auth.USER, this::assignOffline);
        on("GET", "users/{userId}/experience/event-to-show", Auth.USER, this::eventToShow);
        // inventory
        on("GET", "products", Auth.USER, this::products);
        on("POST", "products/{id}/extend", Auth.USER, this::extend);
        // contact us / feedback
        on("POST", "contactus/sendmail", Auth.USER, this::contactUs);
        on("GET", "users/{userId}/experience/feedback-list", Auth.USER, this::feedbackList);
        on("POST", "users/{userId}/experience", Auth.USER, this::saveExperience);
        on("GET", "users/{userId}/experience/feedback-survey", Auth.USER,
                r -> ok(obj("feedbackSurveyUrl", str(seed, "feedbackSurveyUrl") + "?user=" + r.user.userId)));
        // payments
        on("GET", "users/{userId}/payments", Auth.USER, r -> ok(paymentDetails(r.user)));
        on("POST", "users/{userId}/payments", Auth.USER, r -> ok(simple(r.user.isConfigured()
                ? "Payment method is active" : "No payment method on file", 200)));
        on("POST", "users/{userId}/payments/sepa", Auth.USER, this::saveSepa);
        on("DELETE", "users/{userId}/payments/sepa", Auth.USER, this::deleteSepa);
        on("POST", "users/{userId}/payments/braintree", Auth.USER, this::saveNonce);
        // notifications, more
        on("GET", "notifications", Auth.USER, this::notifications);
        on("POST", "notifications/set-read-status", Auth.USER, this::markAllRead);
        on("GET", "notifications/count", Auth.USER, r -> ok(obj(
                "readCount", (int) r.user.notes.stream().filter(n -> n.read).count(),
                "unreadCount", (int) r.user.notes.stream().filter(n -> !n.read).count())));
        on("GET", "news", Auth.OPTIONAL, r -> ok(byLanguage(r, "news")));
        on("GET", "about-us", Auth.OPTIONAL, r -> ok(byLanguage(r, "aboutUs")));
        // stats (BraroViaApi)
        on("GET", "stats/community", Auth.OPTIONAL, r -> ok(obj("totalSaves", loans.size(), "totalUsers", users.size())));
        on("GET", "stats/user", Auth.USER, this::userStats);
        on("GET", "stats-info/happy-nature-index-levels", Auth.OPTIONAL, r -> ok(seed.get("levels").deepCopy()));
        // partner hand-off (KamasysDataRequest)
        on("POST", "kamasysLogin", Auth.USER, this::kamasysLogin);
    }

    // ---------------------------------------------------------------- accounts

    private Reply login(Req r) {
        String email = lower(str(r.body, "email"));
        User u = email == null ? null : findByEmail(email);
        if (u == null || u.passwordHash == null || !u.passwordHash.equals(hash(u.salt, nz(str(r.body, "password"))))) {
            throw new Fail(401, "Wrong e-mail or password");
        }
        if (!nz(str(r.body, "deviceToken")).isBlank()) u.deviceToken = str(r.body, "deviceToken");
        return ok(session(u, "Logged in", false));
    }

    private Reply register(Req r) {
        String email = lower(str(r.body, "email"));
        String password = nz(str(r.body, "password"));
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "A valid e-mail is required");
        if (password.length() < 6) throw new Fail(400, "The password must have at least 6 characters");
        if (findByEmail(email) != null) throw new Fail(409, "An account with this e-mail already exists");
        User u = newUser();
        u.email = email;
        u.salt = HexFormat.of().formatHex(bytes(8));
        u.passwordHash = hash(u.salt, password);
        if (!nz(str(r.body, "deviceToken")).isBlank()) u.deviceToken = str(r.body, "deviceToken");
        addNote(u, "welcome", u.name());
        return ok(session(u, "Registered", false));
    }

    private Reply socialLogin(Req r, String provider) {
        String token = nz(str(r.body, "token")).trim();
        if (token.isEmpty()) throw new Fail(401, "Missing " + provider + " token");
        Integer id = socialAccounts.get(provider + ":" + token);
        User u = id == null ? null : users.get(id);
        boolean created = u == null;
        if (created) {
            u = newUser();
            u.provider = provider;
            socialAccounts.put(provider + ":" + token, u.id);
            addNote(u, "welcome", u.name());
        }
        if (!nz(str(r.body, "deviceToken")).isBlank()) u.deviceToken = str(r.body, "deviceToken");
        return ok(session(u, created ? "Registered with " + provider : "Logged in with " + provider, created));
    }

    private Reply forgotPassword(Req r) {
        String email = lower(str(r.body, "email"));
        User u = email == null ? null : findByEmail(email);
        if (u == null || u.passwordHash == null) throw new Fail(404, "No account with this e-mail");
        outbox.add(obj("to", u.email, "subject", "Password reset", "code", HexFormat.of().formatHex(bytes(4)),
                "time", System.currentTimeMillis()));
        return ok(simple("A password reset e-mail was sent to " + u.email, 200));
    }

    private Reply flag(Req r, String which, boolean on) {
        User u = r.user;
        switch (which) {
            case "terms" -> u.termsAccepted = true;
            case "newsletter" -> u.newsletter = on;
            default -> {
                u.notificationsOptIn = on;
                u.notificationConfig = on ? config("PUSH", "PUSH") : config("NONE", "NONE");
            }
        }
        return ok(simple(which + (on ? " accepted" : " declined"), 200));
    }

    private Reply updateProfile(Req r) {
        User u = r.user;
        JsonObject b = r.body;
        if (present(b, "email")) {
            String email = lower(str(b, "email"));
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "A valid e-mail is required");
            User other = findByEmail(email);
            if (other != null && other != u) throw new Fail(409, "An account with this e-mail already exists");
        }
        if (present(b, "title") && !List.of("Miss", "Mister", "Unspecified").contains(str(b, "title"))) {
            throw new Fail(400, "Unknown title " + str(b, "title"));
        }
        JsonObject cfg = null;
        if (present(b, "notificationConfig")) {
            cfg = b.getAsJsonObject("notificationConfig");
            for (String k : List.of("return", "other")) {
                if (!List.of("PUSH", "EMAIL", "NONE").contains(nz(str(cfg, k)))) throw new Fail(400, "notificationConfig." + k + " must be PUSH, EMAIL or NONE");
            }
        }
        if (present(b, "email")) u.email = lower(str(b, "email"));
        if (present(b, "firstName")) u.firstName = str(b, "firstName");
        if (present(b, "lastName")) u.lastName = str(b, "lastName");
        if (present(b, "title")) u.title = str(b, "title");
        if (present(b, "relevoCode")) u.relevoCode = str(b, "relevoCode");
        if (cfg != null) u.notificationConfig = config(str(cfg, "return"), str(cfg, "other"));
        return ok(profileJson(u));
    }

    private Reply deleteUser(Req r) {
        User u = r.user;
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        socialAccounts.values().removeIf(id -> id == u.id);
        partnerLinks.values().removeIf(id -> id == u.id);
        loans.removeIf(l -> l.userId == u.id);
        return ok(obj("message", "Account deleted"));
    }

    private Reply logout(Req r) {
        tokens.remove(r.token);
        return ok(simple("Logged out", 200));
    }

    private Reply version(Req r) {
        String deviceToken = str(r.body, "device_token");
        String lang = str(r.body, "lang"), currency = str(r.body, "currency");
        if (r.user != null) {
            if (!nz(deviceToken).isBlank()) r.user.deviceToken = deviceToken;
            if (lang != null) r.user.lang = lang;
            if (currency != null) r.user.currency = currency;
        } else if (!nz(deviceToken).isBlank()) {
            devices.put(deviceToken, obj("lang", lang, "currency", currency, "device_type", str(r.body, "device_type")));
        }
        return ok(obj("data", obj("android_version", str(seed, "androidVersion")), "message", "OK", "status", "200"));
    }

    /** What the server holds for a device token (lang, currency), for a test's own check; null if unknown. */
    public synchronized JsonObject device(String deviceToken) {
        for (User u : users.values()) if (deviceToken.equals(u.deviceToken)) return obj("lang", u.lang, "currency", u.currency);
        return devices.get(deviceToken);
    }

    private Reply changeSetting(Req r) {
        if (!present(r.body, "status")) throw new Fail(400, "status is required");
        r.user.settingStatus = r.body.get("status").getAsInt();
        return ok(simple("Setting saved", 200));
    }

    private Reply kamasysLogin(Req r) {
        String customer = nz(str(r.body, "customer")).trim(), token = nz(str(r.body, "token")).trim();
        if (customer.isEmpty() || token.isEmpty()) throw new Fail(400, "customer and token are required");
        Integer linked = partnerLinks.get(customer);
        if (linked != null && linked != r.user.id) throw new Fail(409, "This partner customer is linked to another account");
        if (r.user.partnerCustomer != null) partnerLinks.remove(r.user.partnerCustomer);
        partnerLinks.put(customer, r.user.id);
        r.user.partnerCustomer = customer;
        r.user.partnerToken = token;
        return ok(simple("Partner customer " + customer + " linked", 200));
    }

    // ---------------------------------------------------------------- catalog

    private Reply metaCategories(Req r) {
        String qUser = r.query.get("userId");
        if (qUser != null && !qUser.equals(String.valueOf(r.user.id))) throw new Fail(403, "userId does not match the token");
        boolean activeOnly = "true".equalsIgnoreCase(r.query.get("isActive"));
        List<Integer> held = new ArrayList<>();
        for (Loan l : activeLoans(r.user)) held.add(l.item.type.get("metaCategoryId").getAsInt());
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("metaCategories")) {
            JsonObject c = categoryJson(e.getAsJsonObject().get("id").getAsInt());
            if (activeOnly) {
                JsonArray subs = new JsonArray();
                for (JsonElement s : c.getAsJsonArray("subcategories")) {
                    if (held.contains(s.getAsJsonObject().get("id").getAsInt())) subs.add(s);
                }
                if (!held.contains(c.get("id").getAsInt()) && subs.isEmpty()) continue;
                c.add("subcategories", subs);
            }
            out.add(c);
        }
        return ok(out);
    }

    private JsonObject categoryJson(int id) {
        JsonObject src = categories.get(id);
        JsonObject c = obj("id", id, "name", str(src, "name"), "color", str(src, "color"), "iconUrl", str(src, "iconUrl"),
                "type", str(src, "type"), "parentId", src.has("parentId") ? src.get("parentId").getAsInt() : null,
                "isSelected", false);
        if (!src.has("parentId")) {
            JsonArray subs = new JsonArray();
            if (src.has("subcategories")) for (JsonElement s : src.getAsJsonArray("subcategories")) {
                subs.add(categoryJson(s.getAsJsonObject().get("id").getAsInt()));
            }
            c.add("subcategories", subs);
        }
        return c;
    }

    private Reply restaurantList(Req r) {
        int today = LocalDate.now(ZoneId.systemDefault()).getDayOfWeek().getValue() % 7; // 0 = Sunday
        JsonArray out = new JsonArray();
        for (JsonObject src : restaurants.values()) {
            JsonObject city = null;
            for (JsonElement c : seed.getAsJsonArray("cities")) if (str(c, "id").equals(str(src, "cityId"))) city = c.getAsJsonObject().deepCopy();
            JsonArray tags = new JsonArray();
            for (JsonElement t : seed.getAsJsonArray("tags")) if (src.getAsJsonArray("tagIds").contains(t.getAsJsonObject().get("id"))) tags.add(t.deepCopy());
            JsonArray obreRel = new JsonArray();
            for (JsonElement id : src.getAsJsonArray("metaCategoryIds")) obreRel.add(categoryJson(id.getAsInt()));
            JsonArray todayHours = new JsonArray();
            for (JsonElement d : src.getAsJsonArray("openingHours")) {
                if (d.getAsJsonObject().get("day").getAsInt() == today) todayHours = d.getAsJsonObject().getAsJsonArray("periods").deepCopy();
            }
            out.add(obj("id", str(src, "id"), "city", city, "latitude", str(src, "latitude"), "longitude", str(src, "longitude"),
                    "phoneNumber", str(src, "phoneNumber"), "promotions", src.get("promotions").deepCopy(),
                    "restaurantDetail", str(src, "restaurantDetail"), "restaurantName", str(src, "restaurantName"),
                    "isPromotedRestaurant", src.get("isPromotedRestaurant").getAsBoolean(), "streetName", str(src, "streetName"),
                    "websiteLink", str(src, "websiteLink"), "rating", src.get("rating").deepCopy(), "tags", tags,
                    "todayOpeningHours", todayHours, "openingHours", src.get("openingHours").deepCopy(), "distance", null,
                    "savings", r.user == null ? 0 : savesAt(r.user, str(src, "id")), "obreRel", obreRel,
                    "imagesUrls", src.get("imagesUrls").deepCopy(), "deliverers", src.get("deliverers").deepCopy(),
                    "isDescriptionExtended", false));
        }
        return ok(out);
    }

    private Reply restaurantStats(Req r) {
        String rid = r.path.get("restaurantId");
        if (!restaurants.containsKey(rid)) throw new Fail(404, "Unknown restaurant " + rid);
        return ok(obj("saves", savesAt(r.user, rid)));
    }

    private int savesAt(User u, String rid) {
        return (int) loans.stream().filter(l -> l.userId == u.id && l.restaurantId.equals(rid)).count();
    }

    private JsonArray byLanguage(Req r, String key) {
        JsonArray all = seed.getAsJsonArray(key), mine = new JsonArray();
        if (r.user != null) for (JsonElement e : all) if (str(e, "language").equalsIgnoreCase(r.user.lang)) mine.add(e.deepCopy());
        return mine.isEmpty() ? all.deepCopy() : mine;
    }

    // ---------------------------------------------------------------- scanning, loans, returns

    private Reply scan(Req r) {
        User u = r.user;
        String code = codeOf(r.path.get("scanItemId"));
        long now = System.currentTimeMillis();
        Bin bin = binsByCode.get(code);
        if (bin != null) {
            List<Loan> mine = activeLoans(u);
            if (mine.isEmpty()) return ok(scanStatus(404, "You have no items to return", null));
            if (mine.size() == 1) returnLoans(u, mine, bin, now);
            JsonArray items = new JsonArray();
            for (Loan l : mine) items.add(scanItem(l, now));
            return ok(scanStatus(200, mine.size() == 1 ? "Item returned" : "Select the items to return",
                    scanData(null, obj("id", bin.id), items, u)));
        }
        Item item = itemsByCode.get(code);
        if (item == null) return ok(scanStatus(404, "Unknown code " + code, null));
        Loan holder = holderOf(item);
        if (holder != null && holder.userId == u.id) return ok(scanStatus(409, item.type.get("productName").getAsString() + " is already in your items", null));
        if (!u.isConfigured()) return ok(scanStatus(412, "Add a payment method to borrow items", null));
        if (holder != null) {
            return ok(scanStatus(411, "This item is borrowed by another user", scanData(String.valueOf(item.id), null, new JsonArray(), u)));
        }
        Loan loan = borrow(u, item, now, "scan");
        JsonArray items = new JsonArray();
        items.add(scanItem(loan, now));
        return ok(scanStatus(200, "Item borrowed", scanData(String.valueOf(item.id), null, items, u)));
    }

    private Reply transfer(Req r) {
        User u = r.user;
        if (!String.valueOf(u.id).equals(str(r.body, "user_id"))) throw new Fail(403, "user_id does not match the token");
        String pid = nz(str(r.body, "product_id")).trim();
        Item item = pid.matches("\\d+") ? itemsById.get(Integer.parseInt(pid)) : itemsByCode.get(codeOf(pid));
        if (item == null) throw new Fail(404, "Unknown item " + pid);
        Loan holder = holderOf(item);
        if (holder != null && holder.userId == u.id) throw new Fail(409, "This item is already in your items");
        if (!u.isConfigured()) throw new Fail(412, "Add a payment method to borrow items");
        long now = System.currentTimeMillis();
        if (holder != null) endByTransfer(holder, now);
        Loan loan = borrow(u, item, now, "transfer");
        JsonArray items = new JsonArray();
        items.add(scanItem(loan, now));
        return ok(scanStatus(200, "Item transferred to you", scanData(String.valueOf(item.id), null, items, u)));
    }

    private Reply returnItems(Req r) {
        User u = r.user;
        if (!present(r.body, "user_id") || r.body.get("user_id").getAsInt() != u.id) throw new Fail(403, "user_id does not match the token");
        Bin bin = present(r.body, "bin_id") ? binsById.get(r.body.get("bin_id").getAsInt()) : null;
        if (bin == null) throw new Fail(404, "Unknown bin");
        if (!present(r.body, "items") || r.body.getAsJsonArray("items").isEmpty()) throw new Fail(400, "No items to return");
        List<Loan> selected = new ArrayList<>();
        for (JsonElement e : r.body.getAsJsonArray("items")) {
            Item item = itemsById.get(e.getAsInt());
            Loan l = item == null ? null : holderOf(item);
            if (l == null || l.userId != u.id) throw new Fail(409, "Item " + e.getAsInt() + " is not in your items");
            if (!selected.contains(l)) selected.add(l);
        }
        returnLoans(u, selected, bin, System.currentTimeMillis());
        return ok(obj("message", selected.size() + " item(s) returned", "status", 200, "data", obj(
                "natureIndex", String.valueOf(score(u)), "returnPercent", String.valueOf(returnPercent(u)))));
    }

    private Reply assignOffline(Req r) {
        User u = r.user;
        JsonArray assigned = new JsonArray(), notAssigned = new JsonArray();
        JsonArray list = present(r.body, "items") ? r.body.getAsJsonArray("items") : new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            String uId = nz(str(o, "uId"));
            String code = codeOf(o.has("params") && o.get("params").isJsonObject() && present(o.getAsJsonObject("params"), "uid")
                    ? str(o.getAsJsonObject("params"), "uid") : uId);
            Item item = itemsByCode.get(code);
            long at = present(o, "borrowingTimestamp") ? o.get("borrowingTimestamp").getAsLong() : System.currentTimeMillis();
            Loan holder = item == null ? null : holderOf(item);
            if (item == null || !u.isConfigured() || (holder != null && (holder.userId == u.id || holder.time > at))) {
                notAssigned.add(uId);
                continue;
            }
            if (holder != null) endByTransfer(holder, at);
            Loan loan = borrow(u, item, at, r.query.getOrDefault("creationSource", "mobile-offline"));
            assigned.add(relevoItem(loan, assigned.size()));
        }
        return ok(obj("assignedItems", assigned, "notAssignedItems", notAssigned));
    }

    private Reply uIds(Req r) {
        String q = nz(r.query.get("uId")).toUpperCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (Item it : itemsById.values()) if (!q.isEmpty() && it.uId.toUpperCase(Locale.ROOT).contains(q)) out.add(it.uId);
        return ok(out);
    }

    private Reply products(Req r) {
        User u = r.user;
        String status = r.query.get("status");
        long now = System.currentTimeMillis();
        List<Loan> mine = new ArrayList<>();
        for (Loan l : loans) {
            if (l.userId != u.id) continue;
            boolean active = l.status.equals("NOT_RETURNED");
            if (status == null || ("active".equals(status) && active) || ("inactive".equals(status) && !active)) mine.add(l);
        }
        if (status != null && !status.equals("active") && !status.equals("inactive")) throw new Fail(400, "status must be active or inactive");
        JsonArray items = new JsonArray();
        if ("inactive".equals(status)) {
            mine.sort(Comparator.comparingLong((Loan l) -> l.returned == null ? l.time : l.returned).reversed());
            int perPage = seed.get("defaultPerPage").getAsInt();
            int page = Math.max(1, parseInt(r.query.get("page"), 1));
            int lastPage = Math.max(1, (mine.size() + perPage - 1) / perPage);
            for (int i = (page - 1) * perPage; i < Math.min(mine.size(), page * perPage); i++) items.add(relevoItem(mine.get(i), i));
            return ok(obj("items", items, "lastPage", lastPage, "perPage", perPage, "timestamp", String.valueOf(now), "total", mine.size()));
        }
        mine.sort(Comparator.comparingLong((Loan l) -> l.time).reversed());
        for (int i = 0; i < mine.size(); i++) items.add(relevoItem(mine.get(i), i));
        return ok(obj("items", items, "lastPage", 1, "perPage", Math.max(mine.size(), seed.get("defaultPerPage").getAsInt()), "timestamp", String.valueOf(now), "total", mine.size()));
    }

    private Reply extend(Req r) {
        int id = parseInt(r.path.get("id"), -1);
        Loan loan = loans.stream().filter(l -> l.id == id && l.userId == r.user.id).findFirst().orElse(null);
        if (loan == null) throw new Fail(404, "Unknown item " + r.path.get("id"));
        if (!canBeExtended(loan, System.currentTimeMillis())) throw new Fail(409, "This item cannot be extended");
        loan.extended = true;
        loan.expiry += seed.get("extendHours").getAsLong() * HOUR;
        addNote(r.user, "extended", loan.item.type.get("productName").getAsString(),
                DateTimeFormatter.ofPattern("dd.MM.yyyy").format(Instant.ofEpochMilli(loan.expiry).atZone(ZoneId.systemDefault())));
        return ok(relevoItem(loan, null));
    }

    private Loan borrow(User u, Item item, long at, String source) {
        Loan l = new Loan();
        l.id = nextLoanId++;
        l.userId = u.id;
        l.item = item;
        l.restaurantId = item.restaurantId;
        l.time = at;
        l.expiry = at + seed.get("loanHours").getAsLong() * HOUR;
        l.source = source;
        loans.add(l);
        return l;
    }

    private void endByTransfer(Loan holder, long at) {
        holder.status = "RETURNED";
        holder.returned = at;
        holder.transferred = true;
        User previous = users.get(holder.userId);
        if (previous != null) addNote(previous, "transferred", holder.item.type.get("productName").getAsString());
    }

    private void returnLoans(User u, List<Loan> selected, Bin bin, long at) {
        for (Loan l : selected) {
            l.status = "RETURNED";
            l.returned = at;
            l.item.restaurantId = bin.restaurantId;
        }
        addNote(u, "returned", selected.size(), score(u));
    }

    private Loan holderOf(Item item) {
        for (Loan l : loans) if (l.item == item && l.status.equals("NOT_RETURNED")) return l;
        return null;
    }

    private List<Loan> activeLoans(User u) {
        List<Loan> out = new ArrayList<>();
        for (Loan l : loans) if (l.userId == u.id && l.status.equals("NOT_RETURNED")) out.add(l);
        return out;
    }

    private List<Loan> returnedLoans(User u) {
        List<Loan> out = new ArrayList<>();
        for (Loan l : loans) if (l.userId == u.id && l.status.equals("RETURNED") && !l.transferred) out.add(l);
        return out;
    }

    /** Nature index: the points of every container the user brought back. */
    private int score(User u) {
        int s = 0;
        for (Loan l : returnedLoans(u)) s += l.item.type.get("points").getAsInt();
        return s;
    }

    private int onTimeReturns(User u) {
        return (int) returnedLoans(u).stream().filter(l -> l.returned <= l.expiry).count();
    }

    /** Share of returns made before the due date, in percent. */
    private double returnPercent(User u) {
        int returned = returnedLoans(u).size();
        return returned == 0 ? 0.0 : Math.round(1000.0 * onTimeReturns(u) / returned) / 10.0;
    }

    private static boolean canBeExtended(Loan l, long now) {
        return l.status.equals("NOT_RETURNED") && !l.extended && now < l.expiry;
    }

    /** The item code from a path value: a whole scanned link gives its uid parameter. */
    private static String codeOf(String value) {
        String v = nz(value).trim();
        int q = v.indexOf('?');
        if (q >= 0) for (String kv : v.substring(q + 1).split("&")) {
            if (kv.startsWith("uid=")) return decode(kv.substring(4)).trim().toUpperCase(Locale.ROOT);
        }
        return v.toUpperCase(Locale.ROOT);
    }

    // ---------------------------------------------------------------- feedback, contact

    private Reply eventToShow(Req r) {
        String action = r.query.get("action");
        String key;
        if ("borrow".equals(action)) key = loans.stream().anyMatch(l -> l.userId == r.user.id) ? "first_borrow" : null;
        else if ("return".equals(action)) key = returnedLoans(r.user).isEmpty() ? null : "first_return";
        else throw new Fail(400, "action must be borrow or return");
        if (key != null && r.user.experiences.containsKey(key)) key = null;
        return ok(obj("eventKey", key, "componentType", key == null ? null : "EMOJI"));
    }

    private Reply feedbackList(Req r) {
        JsonObject chips = seed.getAsJsonObject("feedbackChips").getAsJsonObject(nz(r.query.get("eventKey")));
        if (chips == null) throw new Fail(400, "Unknown eventKey " + r.query.get("eventKey"));
        int experience = parseInt(r.query.get("experience"), -1);
        if (experience < 0 || experience > 100) throw new Fail(400, "experience must be 0 to 100");
        int best = -1;
        for (String k : chips.keySet()) if (Integer.parseInt(k) <= experience && Integer.parseInt(k) > best) best = Integer.parseInt(k);
        return ok(best < 0 ? new JsonArray() : chips.get(String.valueOf(best)).deepCopy());
    }

    private Reply saveExperience(Req r) {
        String key = str(r.body, "eventKey");
        if (!seed.getAsJsonObject("feedbackChips").has(nz(key))) throw new Fail(400, "Unknown eventKey " + key);
        JsonObject saved = r.user.experiences.computeIfAbsent(key, k -> obj("experience", 0));
        if (present(r.body, "experience")) {
            int e = r.body.get("experience").getAsInt();
            if (e < 0 || e > 100) throw new Fail(400, "experience must be 0 to 100");
            saved.addProperty("experience", e);
        }
        if (present(r.body, "feedback")) saved.add("feedback", r.body.get("feedback").deepCopy());
        if (present(r.body, "details")) saved.add("details", r.body.get("details").deepCopy());
        return ok(obj("experience", saved.get("experience").getAsInt(), "userId", String.valueOf(r.user.id)));
    }

    private Reply contactUs(Req r) {
        if (!String.valueOf(r.user.id).equals(str(r.body, "user_id"))) throw new Fail(403, "user_id does not match the token");
        String subject = nz(str(r.body, "subject")).trim(), description = nz(str(r.body, "description")).trim();
        if (subject.isEmpty() || description.isEmpty()) throw new Fail(400, "subject and description are required");
        outbox.add(obj("from", r.user.email, "userId", r.user.id, "subject", subject, "description", description,
                "time", System.currentTimeMillis()));
        return ok(simple("Your message was sent", 200));
    }

    // ---------------------------------------------------------------- payments

    private JsonObject paymentDetails(User u) {
        return obj("clientToken", Base64.getEncoder().encodeToString(bytes(24)), "sepa", copy(u.sepa),
                "creditCard", u.creditCard == null ? null : obj("cardholderName", u.name(), "cardType", str(u.creditCard, "cardType"),
                        "last4", str(u.creditCard, "last4")), "payPalAccount", copy(u.payPalAccount));
    }

    private Reply saveSepa(Req r) {
        String first = nz(str(r.body, "firstName")).trim(), last = nz(str(r.body, "lastName")).trim();
        String iban = nz(str(r.body, "iban")).replaceAll("\\s", "").toUpperCase(Locale.ROOT);
        if (first.isEmpty() || last.isEmpty()) throw new Fail(400, "firstName and lastName are required");
        if (!validIban(iban)) throw new Fail(400, "Invalid IBAN");
        clearPayment(r.user);
        r.user.sepa = obj("name", first + " " + last, "last4", iban.substring(iban.length() - 4));
        return ok(simple("SEPA mandate saved", 200));
    }

    private Reply deleteSepa(Req r) {
        if (r.user.sepa == null) throw new Fail(404, "No SEPA mandate on file");
        r.user.sepa = null;
        return ok(simple("SEPA mandate deleted", 200));
    }

    private Reply saveNonce(Req r) {
        String nonce = nz(str(r.body, "dropinNonce")).trim();
        if (nonce.isEmpty()) throw new Fail(400, "dropinNonce is required");
        User u = r.user;
        clearPayment(u);
        String n = nonce.toLowerCase(Locale.ROOT);
        if (n.contains("paypal")) {
            u.payPalAccount = obj("email", nz(u.email));
        } else {
            String type = n.contains("mastercard") ? "MasterCard" : n.contains("maestro") ? "Maestro"
                    : n.contains("amex") ? "American Express" : "Visa";
            String digits = nonce.replaceAll("\\D", "");
            String last4 = digits.length() >= 4 ? digits.substring(digits.length() - 4)
                    : String.format("%04d", Math.floorMod(nonce.hashCode(), 10000));
            u.creditCard = obj("cardType", type, "last4", last4); // the holder is the account's name
        }
        return ok(simple("Payment method saved", 200));
    }

    private static void clearPayment(User u) {
        u.sepa = null;
        u.creditCard = null;
        u.payPalAccount = null;
    }

    private static boolean validIban(String iban) {
        if (!iban.matches("[A-Z]{2}\\d{2}[A-Z0-9]{11,30}")) return false;
        StringBuilder digits = new StringBuilder();
        for (char c : (iban.substring(4) + iban.substring(0, 4)).toCharArray()) digits.append(Character.getNumericValue(c));
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    // ---------------------------------------------------------------- notifications, stats

    private Reply notifications(Req r) {
        int offset = parseInt(r.query.get("offset"), 0), limit = parseInt(r.query.get("limit"), 10);
        if (offset < 0 || limit < 1) throw new Fail(400, "offset must be >= 0 and limit >= 1");
        String isRead = r.query.get("isRead"), type = r.query.get("type");
        List<Note> match = new ArrayList<>();
        for (Note n : r.user.notes) {
            if (isRead != null && (n.read ? 1 : 0) != parseInt(isRead, -1)) continue;
            if (type != null && !type.equals(n.type)) continue;
            match.add(n);
        }
        match.sort(Comparator.comparingInt((Note n) -> n.id).reversed());
        JsonArray items = new JsonArray();
        for (int i = offset * limit; i < Math.min(match.size(), (offset + 1) * limit); i++) {
            Note n = match.get(i);
            String iso = Instant.ofEpochMilli(n.time).toString();
            items.add(obj("id", String.valueOf(n.id), "title", n.title, "link", null, "body", n.body,
                    "userId", String.valueOf(r.user.id), "buttonText", n.buttonText, "type", n.type, "imageUrl", null,
                    "timeStamp", String.valueOf(n.time), "createdAt", iso, "updatedAt", iso, "isExtended", false));
        }
        return ok(obj("items", items, "count", match.size(), "totalPages", (match.size() + limit - 1) / limit));
    }

    private Reply markAllRead(Req r) {
        int changed = 0;
        for (Note n : r.user.notes) if (!n.read) { n.read = true; changed++; }
        return ok(simple(changed + " notification(s) marked as read", 200));
    }

    private void addNote(User u, String kind, Object... args) {
        JsonObject t = seed.getAsJsonObject("notificationTexts").getAsJsonObject(kind);
        String lang = t.has(u.lang) ? u.lang : "en";
        Note n = new Note();
        n.id = nextNoteId++;
        n.title = MessageFormat.format(str(t.getAsJsonObject(lang), "title").replace("'", "''"), args).trim();
        n.body = MessageFormat.format(str(t.getAsJsonObject(lang), "body").replace("'", "''"), args);
        n.type = str(t, "type");
        n.buttonText = str(t.getAsJsonObject("buttonText"), lang);
        n.time = System.currentTimeMillis();
        u.notes.add(n);
    }

    private Reply userStats(Req r) {
        int score = score(r.user);
        JsonObject level = null;
        for (JsonElement e : seed.getAsJsonArray("levels")) {
            JsonObject l = e.getAsJsonObject();
            if (level == null || score >= l.get("min").getAsInt()) level = l;
        }
        return ok(obj("levelData", level.deepCopy(), "score", score, "seeds", String.valueOf(onTimeReturns(r.user))));
    }

    // ---------------------------------------------------------------- JSON shapes

    private JsonObject session(User u, String message, boolean oauth) {
        String token = HexFormat.of().formatHex(bytes(24));
        tokens.put(token, u.id);
        return obj("message", message, "token", token, "user", userJson(u), "isOAuthRegistration", oauth);
    }

    private User newUser() {
        User u = new User();
        u.id = nextUserId++;
        u.userId = "RLV" + String.format("%06d", u.id) + HexFormat.of().formatHex(bytes(2)).toUpperCase(Locale.ROOT);
        users.put(u.id, u);
        return u;
    }

    private User findByEmail(String email) {
        for (User u : users.values()) if (email.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    private static JsonObject userJson(User u) {
        return obj("id", u.id, "email", u.email, "relevoCode", u.relevoCode, "title", u.title, "firstName", u.firstName,
                "lastName", u.lastName, "userId", u.userId, "notificationConfig", copy(u.notificationConfig),
                "isTermsAccepted", u.termsAccepted);
    }

    private static JsonObject profileJson(User u) {
        JsonObject o = userJson(u);
        o.addProperty("id", String.valueOf(u.id));
        return o;
    }

    private JsonObject scanItem(Loan l, long scanTime) {
        JsonObject t = l.item.type;
        JsonObject category = obj("id", String.valueOf(t.get("metaCategoryId").getAsInt()), "category_group", str(t, "group"));
        User u = users.get(l.userId);
        return obj("expiry_time_stamp", String.valueOf(l.expiry), "time_stamp", String.valueOf(scanTime),
                "products", obj("image", str(t, "image"), "id", String.valueOf(l.item.id), "category", category,
                        "product_name", str(t, "productName")),
                "user", obj("city", null, "email", u.email, "id", u.id, "name", u.name()),
                "product_name", str(t, "productName"), "category", category.deepCopy(), "isSelected", false,
                "restaurant", obj("restaurantName", str(restaurants.get(l.restaurantId), "restaurantName")));
    }

    private JsonObject scanData(String productId, JsonObject bin, JsonArray items, User u) {
        return obj("product_id", productId, "productId", productId, "bin", bin, "items", items,
                "natureIndex", (double) score(u), "returnPercent", returnPercent(u));
    }

    private static JsonObject scanStatus(int status, String message, JsonObject data) {
        return obj("data", data, "message", message, "status", status);
    }

    private JsonObject relevoItem(Loan l, Integer position) {
        JsonObject t = l.item.type;
        JsonObject product = obj("icon", str(t, "icon"), "productName", str(t, "productName"), "image", str(t, "image"),
                "metaCategory", categoryJson(t.get("metaCategoryId").getAsInt()), "uId", l.item.uId);
        User u = users.get(l.userId);
        return obj("id", l.id, "canBeExtended", canBeExtended(l, System.currentTimeMillis()),
                "returnTimeStamp", l.returned == null ? null : String.valueOf(l.returned),
                "expiryTimeStamp", String.valueOf(l.expiry), "isExtended", l.extended, "itemStatus", l.status,
                "products", product.deepCopy(), "product", product,
                "restaurant", obj("restaurantName", str(restaurants.get(l.restaurantId), "restaurantName")),
                "restaurantId", Integer.parseInt(l.restaurantId), "timeStamp", String.valueOf(l.time),
                "user", obj("city", null, "email", u.email, "id", u.id, "name", u.name()), "position", position);
    }

    private static JsonObject config(String ret, String other) { return obj("return", ret, "other", other); }

    private static JsonObject simple(String message, int status) { return obj("message", message, "status", status); }

    private static Reply ok(JsonElement body) { return new Reply(200, body); }

    private static Reply error(int code, String message) { return new Reply(code, simple(message, code)); }

    // ---------------------------------------------------------------- helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement e ? e : GSON.toJsonTree(v));
        }
        return o;
    }

    private static JsonObject copy(JsonObject o) { return o == null ? null : o.deepCopy(); }

    private static String str(JsonElement e, String key) {
        if (e == null || !e.isJsonObject()) return null;
        JsonElement v = e.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    private static boolean present(JsonObject o, String key) { return o.has(key) && !o.get(key).isJsonNull(); }

    private static String nz(String s) { return s == null ? "" : s; }

    private static String lower(String s) { return s == null ? null : s.trim().toLowerCase(Locale.ROOT); }

    private static int parseInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "Not a number: " + s);
        }
    }

    private static String decode(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
