// Stands in for the app's REST backend, which can't be had: a small HTTP server on 127.0.0.1 that keeps its data in
// memory (seeded from seed.json) and answers each endpoint that ServerManager and AppUtility call, computed from the
// requests. GoogleStandIn answers the Google Translate and Directions calls on the same port.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

public final class BackendStandIn {

    /** Set to the stand-in's URL once it runs; the JVM-wide mark that it was started. */
    public static final String URL_PROPERTY = "syaanh.standin.url";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static String url;
    private static JsonObject db;
    private static long lastId;
    private static final Map<String, byte[]> uploads = new HashMap<>();
    private static final List<Route> routes = new ArrayList<>();
    private static volatile String failPath, failHow;
    /** Set by a test's own call (payNextForTest) only: the payment service lets the next payment through. */
    private static boolean payNext;

    private BackendStandIn() {
    }

    /**
     * Starts the server once per JVM on a free port and points the app at it (system properties
     * syaanh.api.url, syaanh.translate.url, syaanh.directions.url, each unless already set; and
     * Firebase's https hosts). Call it
     * before the app's classes load. Returns the server's URL.
     */
    public static String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        String running = System.getProperty(URL_PROPERTY);
        if (running != null) return running;
        seed();
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", BackendStandIn::serve);
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
        System.setProperty(URL_PROPERTY, url);
        for (String key : new String[]{"syaanh.api.url", "syaanh.translate.url", "syaanh.directions.url"}) {
            if (System.getProperty(key) == null) System.setProperty(key, url);
        }
        // Firebase's https hosts (Installations, Remote Config) answer from here; other https hosts stay unreachable.
        String server = url;
        try {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    if (!u.getHost().matches("firebase(installations|remoteconfig)\\.googleapis\\.com")) {
                        throw new UnknownHostException(u.getHost());
                    }
                    return new URL(server + u.getFile()).openConnection();
                }
            });
        } catch (Error factoryAlreadySet) {
            // this JVM has its own handlers: Firebase stays unreachable
        }
        return url;
    }

    /** Puts the seeded data back (between tests). */
    public static void reset() {
        control("/standin/reset");
    }

    /**
     * A copy of all stored data (keys as in seed.json: agents, orders, offers, notifications, cards,
     * payments, ...), for tests to inspect.
     */
    public static JsonObject state() {
        return JsonParser.parseString(control("/standin/state")).getAsJsonObject();
    }

    /** One stored item of a collection of state(), or null. */
    public static JsonObject find(String collection, String key, String value) {
        return first(state().getAsJsonArray(collection), key, value);
    }

    /** Sets a Firebase Remote Config value that the app fetches (seeded empty: no status, no settings). */
    public static void remoteConfig(String key, String value) {
        control("/standin/remote-config?key=" + key + "&value=" + URLEncoder.encode(value, StandardCharsets.UTF_8));
    }

    /** Requests to path fail until reset: "drop" closes the connection unanswered, "empty" answers 200 with no body. */
    public static void fail(String path, String how) {
        control("/standin/fail?path=" + path + "&how=" + how);
    }

    /**
     * For tests only: the next payment goes through, the web page's or one that the PayFort SDK
     * reports (FortSdk.succeedNextForTest calls this). Without it every payment is declined.
     */
    public static void payNextForTest() {
        control("/standin/pay-next");
    }

    /** Adds copies of a stored item under new ids (its key), for tests that need more than the seed (paging). */
    public static void copy(String collection, String key, String value, int times) {
        control("/standin/copy?collection=" + collection + "&key=" + key + "&value=" + value + "&times=" + times);
    }

    /** Runs the stand-in beside the app: java standin.backend.BackendStandIn [port] */
    public static void main(String[] args) throws InterruptedException {
        System.out.println("Backend stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0)
                + " (agent@standin.example / Passw0rd!)");
        Thread.currentThread().join();
    }

    // Reset and state go over HTTP, so a copy of this class in another class loader (Robolectric
    // sandboxes) reaches the one server of the JVM.
    private static String control(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(start() + path).openConnection();
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized void seed() {
        InputStream in = BackendStandIn.class.getResourceAsStream("seed.json");
        if (in == null) throw new IllegalStateException("standin/backend/seed.json is not on the class path");
        db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        lastId = 20000;
        failPath = null;
        payNext = false;
        uploads.clear();
    }

    // ---- HTTP ----

    /** One request: path segments after the route's fixed part, query/body values, the signed-in agent. */
    static final class Req {
        String method, path, lang, country, token;
        List<String> args = new ArrayList<>();
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        JsonObject agent;

        String q(String key) {
            String v = query.get(key);
            return v != null ? v : str(body, key);
        }

        int qInt(String key, int def) {
            try {
                return Integer.parseInt(q(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String arg(int i) {
            return args.get(i);
        }
    }

    interface Handler {
        Object handle(Req r) throws IOException;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean signedIn;
        final Handler handler;

        Route(String method, String pattern, boolean signedIn, Handler handler) {
            this.method = method;
            this.parts = pattern.substring(1).split("/");
            this.signedIn = signedIn;
            this.handler = handler;
        }

        /** The values of the {x} segments, or null when the path does not match. */
        List<String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != parts.length) return null;
            List<String> args = new ArrayList<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) args.add(path[i]);
                else if (!parts[i].equals(path[i])) return null;
            }
            return args;
        }
    }

    private static void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, pattern.startsWith("/api/agent/"), handler));
    }

    private static void open(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, false, handler));
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            String lang = ex.getRequestHeaders().getFirst("Accept-Language");
            r.lang = lang != null && lang.startsWith("ar") ? "ar" : "en";
            r.country = ex.getRequestHeaders().getFirst("country");
            readParams(ex.getRequestURI().getRawQuery(), r.query);
            InputStream body = ex.getRequestBody();
            // Firebase sends its request bodies gzipped.
            if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) body = new GZIPInputStream(body);
            String text = new String(body.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (r.path.equals(failPath)) {
                if (failHow.equals("empty")) send(ex, 200, "application/json", new byte[0]);
                else ex.close();
                return;
            }
            if (text.startsWith("{")) r.body = JsonParser.parseString(text).getAsJsonObject();
            else readParams(text, r.query);
            Object answer;
            synchronized (BackendStandIn.class) {
                r.token = bareToken(ex.getRequestHeaders().getFirst("Authorization"));
                r.agent = signedInAgent(r.token);
                answer = dispatch(r);
            }
            if (answer instanceof byte[]) {
                String type = r.path.endsWith(".png") ? "image/png" : "image/jpeg";
                send(ex, 200, type, (byte[]) answer);
            } else if (answer instanceof String) {
                send(ex, 200, "text/html; charset=utf-8", ((String) answer).getBytes(StandardCharsets.UTF_8));
            } else if (answer == null) {
                send(ex, 404, "application/json", "{\"success\":1,\"message\":\"Not found\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                String json = GSON.toJson(answer).replace("{base}", url);
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", ("{\"success\":1,\"message\":\"Stand-in error: " + e + "\"}")
                    .replace("\n", " ").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Object dispatch(Req r) throws IOException {
        String[] path = r.path.substring(1).split("/");
        for (Route route : routes) {
            List<String> args = route.match(r.method, path);
            if (args == null) continue;
            if (route.signedIn && r.agent == null) return fail("Your session has ended. Please sign in again.");
            r.args = args;
            return route.handler.handle(r);
        }
        if (r.path.startsWith("/api/")) {
            System.err.println("backend stand-in: no endpoint " + r.method + " " + r.path);
            return fail("The stand-in has no endpoint " + r.method + " " + r.path);
        }
        return GoogleStandIn.handle(r);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void readParams(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.merge(key, value, (a, b) -> a + "\u0000" + b);
        }
    }

    /** The app sends the token as login gave it ("Bearer ..."); the web payment page sends it bare. */
    private static String bareToken(String authorization) {
        return authorization == null ? "" : authorization.replaceFirst("^Bearer\\s+", "").trim();
    }

    private static JsonObject signedInAgent(String token) {
        JsonElement id = db.getAsJsonObject("tokens").get(token);
        return id == null ? null : first(db.getAsJsonArray("agents"), "providerId", id.getAsString());
    }

    // ---- endpoints ----

    static {
        open("GET", "/standin/reset", r -> {
            seed();
            return ok("reset");
        });
        open("GET", "/standin/state", r -> db.deepCopy());
        open("GET", "/standin/pay-next", r -> {
            payNext = true;
            return ok("The next payment goes through.");
        });
        open("GET", "/standin/remote-config", r -> {
            db.getAsJsonObject("remoteConfig").addProperty(r.q("key"), r.q("value"));
            return ok("set");
        });
        open("GET", "/standin/fail", r -> {
            failHow = r.q("how");
            failPath = r.q("path");
            return ok("set");
        });
        // Firebase, whose https hosts a test sends here: an installation, then the Remote Config template.
        open("POST", "/v1/projects/{project}/installations", r -> {
            JsonObject installation = put(new JsonObject(), "name", "projects/" + r.arg(0) + "/installations/" + r.q("fid"),
                    "fid", r.q("fid"), "refreshToken", "standin-refresh-token");
            installation.add("authToken", put(new JsonObject(), "token", "standin-installation-token", "expiresIn", "604800s"));
            return installation;
        });
        open("POST", "/v1/projects/{project}/namespaces/{namespace}", r -> {
            JsonObject template = put(new JsonObject(), "state", "UPDATE", "templateVersion", "1");
            template.add("entries", db.getAsJsonObject("remoteConfig").deepCopy());
            return template;
        });
        open("GET", "/standin/copy", r -> {
            JsonArray items = db.getAsJsonArray(r.q("collection"));
            JsonObject item = first(items, r.q("key"), r.q("value"));
            for (int i = 0; i < r.qInt("times", 0); i++) {
                JsonObject copy = item.deepCopy();
                copy.addProperty(r.q("key"), String.valueOf(++lastId));
                items.add(copy);
            }
            return ok("copied");
        });

        // Orders
        on("GET", "/api/agent/orders", r -> page(sorted(myOrders(r, r.qInt("status", 0)), r.qInt("sort", 0)),
                r.qInt("per_page", 20), r.qInt("page", 1), BackendStandIn::order));
        on("GET", "/api/agent/orders/search", r -> {
            String text = r.q("search").toLowerCase(Locale.ROOT).trim();
            JsonArray found = new JsonArray();
            for (JsonObject o : myOrders(r, 0)) {
                String all = String.join(" ", str(o, "service_id"), str(o, "category"), str(o, "sub_category"),
                        str(o, "notes"), str(o, "location"), str(o, "areas")).toLowerCase(Locale.ROOT);
                if (all.contains(text)) found.add(o);
            }
            return page(sorted(list(found), 0), r.qInt("per_page", 20), r.qInt("page", 1), BackendStandIn::order);
        });
        on("GET", "/api/agent/orders/paid", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject o : sorted(myOrders(r, 3), 0)) {
                JsonObject row = new JsonObject();
                double cost = num(str(o, "agentCost")), percentage = num(str(o, "agentPercentage"));
                put(row, "service_id", str(o, "service_id"), "service_category_name", str(o, "category"),
                        "service_category_image", str(o, "categoryImage"), "created_date", str(o, "created_at"),
                        "notes", str(o, "notes"), "cost", str(o, "agentCost"),
                        "materialsCost", str(o, "agentMaterialsCost"),
                        // The app shows "percentage" as the QR amount due and "percentage_value" as the rate (%).
                        "percentage", money(cost * percentage / 100), "percentage_value", str(o, "agentPercentage"));
                rows.add(row);
            }
            return page(list(rows), 20, r.qInt("page", 1), o -> o);
        });
        on("GET", "/api/agent/orders/{id}/rating", r -> {
            JsonObject o = myOrder(r, r.arg(0));
            if (o == null || !o.has("_rating")) {
                return put(fail("No rating yet"), "status_code", "Not rated", "details", "The customer has not rated this order yet.");
            }
            JsonObject answer = o.getAsJsonObject("_rating").deepCopy();
            answer.addProperty("success", 0);
            answer.addProperty("message", "");
            return answer;
        });
        on("GET", "/api/agent/orders/{id}", r -> {
            JsonObject o = myOrder(r, r.arg(0));
            return o == null ? fail("This order was not found.") : data(one(order(o)));
        });
        on("POST", "/api/agent/read", r -> {
            String id = r.q("id");
            if (r.qInt("type", 0) == 3) {
                JsonObject n = first(db.getAsJsonArray("notifications"), "idOfNotification", id);
                if (n == null || !mine(n, r)) return fail("This notification was not found.");
                n.addProperty("read", true);
                return ok("Marked as read");
            }
            JsonObject o = myOrder(r, id);
            if (o == null) return fail("This order was not found.");
            o.addProperty("read", true);
            return ok("Marked as read");
        });
        on("POST", "/api/agent/orders/action", r -> {
            JsonObject o = myOrder(r, r.q("service_id"));
            if (o == null) return fail("This order was not found.");
            int action = r.qInt("action", 0);
            if (action == 3) {
                put(o, "typeID", "3", "agentStatus", "Completed", "agentCompletedDate", now(), "completionDate", now());
                return ok("The order is completed.");
            }
            if (action == 4) {
                o.addProperty("_contacted", now());
                return ok("We told the customer that you called.");
            }
            return fail("Unknown action " + action);
        });

        // Reminder and visit steps
        on("POST", "/api/agent/reminder/call-status", r -> step(r, "callStatus", "1", "Call recorded."));
        on("POST", "/api/agent/reminder/call-answer", r -> r.qInt("answer", 0) == 1
                ? step(r, "callDone", "1", "Thank you, the customer answered.")
                : step(r, "callDone", "0", "We will remind the customer to answer."));
        on("POST", "/api/agent/reminder/date", r -> r.q("date_time").isEmpty()
                ? fail("Please choose a date and time.") : step(r, "agentDate", r.q("date_time"), "The visit date is saved."));
        on("POST", "/api/agent/reminder/not-complete", r -> step(r, "agentStatus", "Not completed", "Saved: the service is not completed yet."));
        on("POST", "/api/agent/reminder/cancel", r -> {
            String reason = r.q("reason");
            if (!r.q("reason_id").isEmpty()) {
                JsonObject known = first(db.getAsJsonArray("reasons"), "id", r.q("reason_id"));
                if (known == null) return fail("Please choose a reason.");
                reason = str(known, "en".equals(r.lang) ? "reason_en" : "reason_ar");
            }
            if (reason.trim().isEmpty()) return fail("Please give a reason.");
            JsonObject o = myOrder(r, r.q("service_id"));
            if (o == null) return fail("This order was not found.");
            put(o, "agentCanceled", "1", "cancelReason", reason, "agentStatus", "cancel");
            return ok("The order is cancelled.");
        });
        on("POST", "/api/agent/reminder/cost", r -> num(r.q("cost")) <= 0
                ? fail("Please enter the cost.") : step(r, "agentCost", r.q("cost"), "The cost is saved."));
        on("POST", "/api/agent/reminder/materials-cost", r -> {
            JsonObject o = myOrder(r, r.q("service_id"));
            if (o == null) return fail("This order was not found.");
            o.addProperty("agentMaterialsCost", r.q("materials_cost"));
            JsonArray images = r.body.has("invoice_images") ? r.body.getAsJsonArray("invoice_images") : new JsonArray();
            if (images.size() > 0) o.addProperty("invoiceImage", upload(images.get(0).getAsString()));
            return ok("The materials cost is saved.");
        });
        on("POST", "/api/agent/visit/close", r -> {
            JsonObject offer = first(db.getAsJsonArray("offers"), "offerId", r.q("offer_id"));
            if (offer == null || !str(offer, "agentId").equals(str(r.agent, "providerId"))) return fail("This offer was not found.");
            JsonObject o = first(db.getAsJsonArray("orders"), "service_id", str(offer, "serviceId"));
            boolean agree = r.qInt("is_agree", 0) == 1;
            if (agree) {
                if (num(r.q("final_cost")) <= 0) return fail("Please enter the final cost.");
                offer.addProperty("isclosvisit", "1");
                offer.addProperty("finalCost", r.q("final_cost"));
                put(o, "isCloseVisit", "1", "agentCost", r.q("final_cost"),
                        "agentMaterialsCost", r.q("materials_cost"));
                JsonObject unit = first(db.getAsJsonArray("units"), "id", r.q("unit_id"));
                if (unit != null) o.addProperty("unitType", " " + str(unit, "title_en"));
                return ok("The visit is closed and the final cost was sent to the customer.");
            }
            String reason = r.q("other_reason");
            JsonObject known = first(db.getAsJsonArray("reasons"), "id", r.q("reason_id"));
            if (known != null) reason = str(known, "reason_en");
            if (reason.trim().isEmpty()) return fail("Please give a reason.");
            offer.addProperty("isclosvisit", "2");
            offer.addProperty("reason", reason);
            o.addProperty("isCloseVisit", "2");
            o.addProperty("offerCancelReason", reason);
            return ok("The visit is closed.");
        });
        open("GET", "/api/categories/{id}/units", r -> {
            JsonArray units = new JsonArray();
            for (JsonObject u : list(db.getAsJsonArray("units"))) {
                if (str(u, "category_id").equals(r.arg(0))) units.add(u);
            }
            return data(units);
        });

        // Offers
        on("GET", "/api/agent/offers/previous", r -> {
            JsonArray found = new JsonArray();
            for (JsonObject offer : list(db.getAsJsonArray("offers"))) {
                JsonObject o = first(db.getAsJsonArray("orders"), "service_id", str(offer, "serviceId"));
                if (mineOffer(offer, r) && (r.q("category_id").isEmpty() || str(o, "service_category_id").equals(r.q("category_id")))) {
                    found.add(offer);
                }
            }
            List<JsonObject> offers = list(found);
            offers.sort(Comparator.comparing((JsonObject x) -> str(x, "offerDate")).reversed());
            return page(offers, 20, r.qInt("page", 1), BackendStandIn::offer);
        });
        on("POST", "/api/agent/offers/images/delete", r -> {
            JsonArray ids = r.body.has("image_ids") ? r.body.getAsJsonArray("image_ids") : new JsonArray();
            for (JsonObject offer : list(db.getAsJsonArray("offers"))) {
                if (!mineOffer(offer, r) || !offer.has("image")) continue;
                JsonArray kept = new JsonArray();
                for (JsonElement image : offer.getAsJsonArray("image")) {
                    if (!ids.contains(image.getAsJsonObject().get("imgId"))) kept.add(image);
                }
                offer.add("image", kept);
            }
            return ok("The images were removed.");
        });
        on("POST", "/api/agent/offers/{id}/images", r -> {
            JsonObject offer = first(db.getAsJsonArray("offers"), "offerId", r.arg(0));
            if (offer == null || !mineOffer(offer, r)) return fail("This offer was not found.");
            if (r.q("image").isEmpty()) return fail("The image is empty.");
            String path = upload(r.q("image"));
            JsonObject image = put(new JsonObject(), "imgId", ++lastId, "imagePath", path, "thumbnail", path,
                    "type", "image", "videoPath", "");
            if (!offer.has("image")) offer.add("image", new JsonArray());
            offer.getAsJsonArray("image").add(image);
            return ok("The image was uploaded.");
        });
        on("GET", "/api/agent/offers/{id}", r -> {
            // The app passes an offer id (from a notification) or the id of the order it offered on.
            JsonArray found = new JsonArray();
            for (JsonObject offer : list(db.getAsJsonArray("offers"))) {
                if (mineOffer(offer, r) && (str(offer, "offerId").equals(r.arg(0)) || str(offer, "serviceId").equals(r.arg(0)))) {
                    found.add(offer(offer));
                    break;
                }
            }
            JsonObject answer = data(found);
            if (found.size() == 0) answer.addProperty("message", "This offer was not found.");
            return answer;
        });
        on("POST", "/api/agent/offers", r -> {
            JsonObject o = myOrder(r, r.q("serviceId"));
            if (o == null || !"1".equals(str(o, "typeID"))) return fail("This order does not take offers any more.");
            for (JsonObject offer : list(db.getAsJsonArray("offers"))) {
                if (mineOffer(offer, r) && str(offer, "serviceId").equals(str(o, "service_id"))) {
                    return fail("You have already sent an offer for this order.");
                }
            }
            String problem = offerProblem(r.body);
            if (problem != null) return fail(problem);
            JsonObject offer = new JsonObject();
            put(offer, "offerId", String.valueOf(++lastId), "agentId", str(r.agent, "providerId"), "accepted", "false",
                    "offerDate", now());
            offer.add("image", new JsonArray());
            fillOffer(offer, r.body);
            db.getAsJsonArray("offers").add(offer);
            put(o, "_agentId", str(r.agent, "providerId"), "agentHasOffer", "true", "agentStatus", "Offer sent",
                    "offers", String.valueOf((int) num(str(o, "offers")) + 1), "price", str(offer, "offerPrice"),
                    "offerDuration", str(offer, "offerDuration"), "isFinalCost", str(offer, "isFinalCost"),
                    "agentCostAfterVisit", str(offer, "isCostAfterVisit"), "visitCost", str(offer, "visitOfCost"));
            JsonObject answer = ok("Your offer was sent to the customer.");
            answer.addProperty("requestId", str(offer, "offerId"));
            answer.addProperty("OffersInstructions", "The customer will be notified. You will get a notification when the offer is accepted.");
            return answer;
        });
        on("PUT", "/api/agent/offers/{id}", r -> {
            JsonObject offer = first(db.getAsJsonArray("offers"), "offerId", r.arg(0));
            if (offer == null || !mineOffer(offer, r)) return fail("This offer was not found.");
            if ("true".equals(str(offer, "accepted"))) return fail("An accepted offer can't be changed.");
            String problem = offerProblem(r.body);
            if (problem != null) return fail(problem);
            fillOffer(offer, r.body);
            JsonObject o = first(db.getAsJsonArray("orders"), "service_id", str(offer, "serviceId"));
            if (o != null) {
                put(o, "price", str(offer, "offerPrice"), "offerDuration", str(offer, "offerDuration"),
                        "visitCost", str(offer, "visitOfCost"));
            }
            return ok("Your offer was updated.");
        });

        // Ratings
        on("GET", "/api/agent/ratings", r -> {
            String agentId = r.q("agent_id").isEmpty() ? str(r.agent, "providerId") : r.q("agent_id");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject rating : list(db.getAsJsonArray("ratings"))) {
                if (str(rating, "_agentId").equals(agentId)) found.add(rating);
            }
            return page(found, r.qInt("per_page", 20), r.qInt("page", 1), BackendStandIn::pub);
        });

        // Account and profile
        open("POST", "/api/agent/login", r -> {
            String user = r.q("username").trim();
            String digits = user.replaceAll("\\D", "");
            for (JsonObject a : list(db.getAsJsonArray("agents"))) {
                String mobile = str(a, "providerNumber");
                boolean same = user.equalsIgnoreCase(str(a, "email"))
                        || (!mobile.isEmpty() && !user.contains("@") && digits.endsWith(mobile));
                if (same && str(a, "_password").equals(r.q("password"))) {
                    String token = UUID.randomUUID().toString().replace("-", "");
                    db.getAsJsonObject("tokens").addProperty(token, a.get("providerId").getAsInt());
                    JsonObject answer = data(profile(a));
                    answer.addProperty("message", "Welcome back");
                    answer.addProperty("token", "Bearer " + token);
                    return answer;
                }
            }
            return fail("The e-mail/mobile number or the password is wrong.");
        });
        open("POST", "/api/agent/reset-password", r -> first(db.getAsJsonArray("agents"), "email", r.q("email").trim()) == null
                ? fail("No account uses this e-mail.") : ok("We sent you an e-mail to reset your password."));
        open("POST", "/api/agent/register", r -> {
            List<String> details = new ArrayList<>();
            String email = r.q("email").trim(), mobile = r.q("mobile").replaceAll("\\D", "");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) details.add("Please enter a valid e-mail.");
            if (r.q("name").trim().isEmpty()) details.add("Please enter your name.");
            if (r.q("password").length() < 6) details.add("The password needs at least 6 characters.");
            if (mobile.length() < 8) details.add("Please enter a valid mobile number.");
            if (!r.body.has("services") || r.body.getAsJsonArray("services").size() == 0) details.add("Please choose your services.");
            if (!r.body.has("areas") || r.body.getAsJsonArray("areas").size() == 0) details.add("Please choose your areas.");
            for (JsonObject a : list(db.getAsJsonArray("agents"))) {
                if (str(a, "email").equalsIgnoreCase(email)) details.add("This e-mail is already registered.");
                if (!mobile.isEmpty() && str(a, "providerNumber").equals(mobile)) details.add("This mobile number is already registered.");
            }
            if (!details.isEmpty()) {
                return put(fail("The registration could not be completed."), "details", details);
            }
            JsonObject a = new JsonObject();
            int id = 1;
            for (JsonObject other : list(db.getAsJsonArray("agents"))) id = Math.max(id, other.get("providerId").getAsInt() + 1);
            boolean company = r.qInt("isCompany", 0) == 1;
            put(a, "providerId", id, "companyNameSubmitted", 0, "isCompany", company ? 1 : 0, "is_starred", 0,
                    "country_id", r.country == null || r.country.isEmpty() ? "1" : r.country,
                    "providerName", company ? r.q("companyName") : r.q("name"), "providerNameAr", r.q("companyNameAr"),
                    "providerDesc", "", "providerImage", r.q("image").isEmpty() ? "" : upload(r.q("image")),
                    "providerType", company ? "Company" : "Individual", "providerNumber", mobile, "email", email,
                    "credit", "0", "percentage", "10", "totalSum", "0", "min_payable", "50",
                    "_password", r.q("password"));
            a.add("_services", strings(r.body.getAsJsonArray("services")));
            a.add("_areas", strings(r.body.getAsJsonArray("areas")));
            a.addProperty("_documents", r.body.has("documents") ? r.body.getAsJsonArray("documents").size() : 0);
            a.addProperty("_language", r.lang);
            db.getAsJsonArray("agents").add(a);
            return ok("Thank you for registering. You can sign in now.");
        });
        on("GET", "/api/agent/profile", r -> data(profile(r.agent)));
        on("POST", "/api/agent/profile", r -> {
            String name = r.q("providerName").trim();
            if (!r.q("providerId").isEmpty() && !r.q("providerId").equals(str(r.agent, "providerId"))) return fail("This is not your profile.");
            if (name.isEmpty()) return fail("Please enter your display name.");
            r.agent.addProperty("providerName", name);
            r.agent.addProperty("providerNameAr", r.q("providerNameAr").trim());
            r.agent.addProperty("providerDesc", r.q("providerDesc").trim());
            if (!r.q("providerImage").isEmpty()) r.agent.addProperty("providerImage", upload(r.q("providerImage")));
            r.agent.addProperty("companyNameSubmitted", 1);
            JsonObject answer = data(profile(r.agent));
            answer.addProperty("message", "Your profile is saved.");
            return answer;
        });
        on("POST", "/api/agent/logout", r -> {
            db.getAsJsonObject("tokens").remove(r.token);
            JsonObject device = first(db.getAsJsonArray("deviceTokens"), "token", r.q("device_token"));
            if (device != null) db.getAsJsonArray("deviceTokens").remove(device);
            return ok("You are signed out.");
        });
        on("POST", "/api/agent/language", r -> {
            if (!r.q("language").matches("en|ar")) return fail("Unknown language.");
            r.agent.addProperty("_language", r.q("language"));
            return ok("The language is saved.");
        });
        open("GET", "/api/categories", r -> data(categories(r, null)));
        on("GET", "/api/agent/services", r -> data(categories(r, r.agent.getAsJsonArray("_services"))));
        on("POST", "/api/agent/services", r -> choose(r, "categories", "cat_id", "_services", "categories", "Your services are updated."));
        open("GET", "/api/areas", r -> data(areas(r, null)));
        on("GET", "/api/agent/areas", r -> data(areas(r, r.agent.getAsJsonArray("_areas"))));
        on("POST", "/api/agent/areas", r -> choose(r, "area", "area_id", "_areas", "areas", "Your areas are updated."));
        on("GET", "/api/agent/badges", r -> data(mine(db.getAsJsonArray("badges"), r)));
        on("GET", "/api/agent/previous-work", r -> {
            JsonObject answer = ok("");
            answer.add("works", mine(db.getAsJsonArray("previousWork"), r));
            return answer;
        });
        on("POST", "/api/agent/orders/report", r -> {
            if (r.q("report").trim().isEmpty()) {
                return put(fail("The report is empty."), "details", "Please describe the problem.");
            }
            if (myOrder(r, r.q("service_id")) == null) return fail("This order was not found.");
            JsonObject report = new JsonObject();
            put(report, "service_id", r.q("service_id"), "report", r.q("report"),
                    "_agentId", str(r.agent, "providerId"));
            db.getAsJsonArray("reports").add(report);
            return ok("Thank you, we received your report.");
        });

        // Comments
        on("GET", "/api/agent/comments", r -> {
            JsonObject o = myOrder(r, r.q("service_id"));
            if (o == null) return fail("This order was not found.");
            JsonArray found = new JsonArray();
            for (JsonObject c : list(db.getAsJsonArray("comments"))) {
                if (str(c, "service_id").equals(r.q("service_id")) && str(c, "offer_id").equals(r.q("offer_id"))) {
                    JsonObject row = pub(c);
                    put(row, "for_offer", r.q("offer_id").isEmpty() ? 0 : 1,
                            "companyType", str(r.agent, "providerType"),
                            "isCompany", String.valueOf(r.agent.get("isCompany").getAsInt()));
                    found.add(row);
                }
            }
            o.addProperty("unreadAgentComments", "0");
            JsonObject offer = first(db.getAsJsonArray("offers"), "offerId", r.q("offer_id"));
            if (offer != null && mineOffer(offer, r)) offer.addProperty("unreadAgentComments", "0");
            return data(found);
        });
        on("POST", "/api/agent/comments", r -> {
            JsonObject o = myOrder(r, r.q("service_id"));
            if (o == null) return fail("This order was not found.");
            if (r.q("comment").trim().isEmpty()) return fail("The message is empty.");
            JsonObject c = new JsonObject();
            put(c, "service_id", r.q("service_id"), "offer_id", r.q("offer_id"), "isAgent", 1, "isImage", 0,
                    "mCommentText", r.q("comment"), "username", str(r.agent, "providerName"), "time", now(),
                    "image", str(r.agent, "providerImage"), "_agentId", str(r.agent, "providerId"));
            db.getAsJsonArray("comments").add(c);
            o.addProperty("commentsCount", String.valueOf((int) num(str(o, "commentsCount")) + 1));
            return ok("Sent");
        });

        // Notifications and push
        on("GET", "/api/agent/notifications/count", r -> {
            int unread = 0;
            for (JsonElement n : mine(db.getAsJsonArray("notifications"), r)) {
                if (!n.getAsJsonObject().get("read").getAsBoolean()) unread++;
            }
            JsonObject answer = ok("");
            answer.addProperty("count", unread);
            return answer;
        });
        on("GET", "/api/agent/notifications", r -> {
            List<JsonObject> found = list(mine(db.getAsJsonArray("notifications"), r));
            found.sort(Comparator.comparing((JsonObject n) -> str(n, "created_at")).reversed());
            return page(found, 25, r.qInt("page", 1), o -> o);
        });
        open("POST", "/api/device-token", r -> {
            if (r.q("token").isEmpty()) return fail("The device token is empty.");
            JsonObject token = new JsonObject();
            put(token, "token", r.q("token"), "user_type", r.q("user_type"),
                    "_agentId", r.agent == null ? "" : str(r.agent, "providerId"));
            db.getAsJsonArray("deviceTokens").add(token);
            return ok("The device is registered.");
        });

        // Payments and cards
        on("GET", "/api/agent/cards", r -> data(mine(db.getAsJsonArray("cards"), r)));
        on("POST", "/api/agent/cards", r -> {
            if (r.q("token").isEmpty() || r.q("card_number").isEmpty()) return fail("The card could not be saved.");
            JsonArray cards = db.getAsJsonArray("cards");
            JsonObject card = first(cards, "token", r.q("token"));
            if (card == null) cards.add(card = new JsonObject());
            for (String key : new String[]{"card_number", "card_expiry_date", "card_type", "token"}) card.addProperty(key, r.q(key));
            card.addProperty("_agentId", str(r.agent, "providerId"));
            return ok("The card is saved.");
        });
        on("DELETE", "/api/agent/cards/{token}", r -> {
            JsonObject card = first(db.getAsJsonArray("cards"), "token", r.arg(0));
            if (card == null || !mine(card, r)) return fail("This card was not found.");
            db.getAsJsonArray("cards").remove(card);
            return ok("The card is removed.");
        });
        on("POST", "/api/agent/payfort/transaction", r -> {
            double amount = num(r.q("amount"));
            if (amount <= 0) return fail("Please enter an amount.");
            JsonObject answer = ok("");
            answer.addProperty("sdk_token", "standin-sdk-" + (++lastId));
            if (r.qInt("is_new_card", 0) == 1) {
                answer.addProperty("transaction_id", -1);
                return answer;
            }
            JsonObject payment = payment(r.agent, amount, "Pending", "0");
            answer.addProperty("transaction_id", Long.parseLong(str(payment, "transaction_id")));
            return answer;
        });
        on("POST", "/api/agent/payfort/status", r -> {
            JsonObject fort = r.body.has("fort_response") ? r.body.getAsJsonObject("fort_response") : new JsonObject();
            if ("-1".equals(r.q("transaction_id"))) return ok("The card was checked.");
            JsonObject payment = first(db.getAsJsonArray("payments"), "transaction_id", r.q("transaction_id"));
            if (payment == null || !mine(payment, r)) return fail("This transaction was not found.");
            if (!"Pending".equals(str(payment, "status"))) return fail("This transaction is already closed.");
            // Only a transaction that the payment service let through (a test's call) is paid.
            boolean paid = "14".equals(str(fort, "status")) && paymentGoesThrough();
            payment.addProperty("status", paid ? "Paid" : "Failed");
            payment.addProperty("is_completed", paid ? "1" : "0");
            if (paid) addCredit(r.agent, num(str(payment, "amount")));
            return ok(paid ? "Thank you, your credit is updated." : "The payment failed.");
        });
        on("GET", "/api/agent/payment/url", r -> {
            if (num(r.q("amount")) <= 0) return fail("Please enter an amount.");
            JsonObject answer = ok("");
            answer.addProperty("url", payPage(r));
            return answer;
        });
        on("GET", "/api/agent/payment/qpay", r -> {
            if (num(r.q("amount")) <= 0) return fail("Please enter an amount.");
            JsonObject answer = ok("");
            JsonObject params = new JsonObject();
            params.addProperty("PG_REDIRECT_URL", payPage(r));
            JsonObject data = new JsonObject();
            data.add("PayOneParams", params);
            answer.addProperty("url", "");
            answer.add("data", data);
            return answer;
        });
        on("GET", "/api/agent/payments", r -> {
            List<JsonObject> found = list(mine(db.getAsJsonArray("payments"), r));
            found.sort(Comparator.comparing((JsonObject p) -> str(p, "date")).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject p : found) rows.add(pub(p));
            return data(rows);
        });
        // The web payment page (WebviewPaymentActivity): it takes no money; "Pay" is declined unless a test let
        // the payment through (payNextForTest).
        open("GET", "/qPay", BackendStandIn::payForm);
        open("GET", "/pay", BackendStandIn::payForm);
        open("GET", "/pay/done", r -> {
            JsonObject agent = signedInAgent(bareToken(r.q("token")));
            double amount = num(r.q("amount"));
            if (agent == null || amount <= 0) return "<html><body>Payment refused.</body></html>";
            boolean paid = paymentGoesThrough();
            if (paid) addCredit(agent, amount);
            payment(agent, amount, paid ? "Paid" : "Failed", paid ? "1" : "0");
            return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + url + "/pay/result?Response_Status="
                    + (paid ? "0000" : "0013") + "\"></head><body>Payment " + (paid ? "recorded" : "declined") + " (stand-in).</body></html>";
        });

        open("GET", "/pay/result", r -> "<html><body>Done.</body></html>");

        // Calls made by AppUtility
        open("GET", "/api/countries", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : list(db.getAsJsonArray("countries"))) {
                JsonObject copy = pub(c);
                copy.addProperty("name", str(c, "ar".equals(r.lang) ? "name_ar" : "name_en"));
                out.add(copy);
            }
            return data(out);
        });
        on("GET", "/api/agent/reasons", r -> data(db.getAsJsonArray("reasons")));
        open("GET", "/api/users/{id}/status", r -> {
            JsonObject answer = ok("");
            answer.addProperty("isDeleted", db.getAsJsonArray("deletedUsers").contains(new com.google.gson.JsonPrimitive(r.arg(0))));
            return answer;
        });
        open("GET", "/images/{name}", r -> {
            byte[] bytes = uploads.get(r.arg(0));
            return bytes != null ? bytes : GoogleStandIn.png(r.arg(0));
        });
    }

    // ---- handler helpers ----

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", 0);
        o.addProperty("message", message);
        return o;
    }

    /** Sets key/value pairs on o (texts, numbers, booleans or JSON). */
    private static JsonObject put(JsonObject o, Object... keyValues) {
        for (int i = 0; i < keyValues.length; i += 2) o.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", 1);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject data(JsonElement data) {
        JsonObject o = ok("");
        o.add("data", data);
        return o;
    }

    /** The asked page of items (1-based), with the total count. */
    private static JsonObject page(List<JsonObject> items, int perPage, int page, java.util.function.Function<JsonObject, JsonObject> shape) {
        JsonArray rows = new JsonArray();
        int from = Math.max(0, (page - 1) * Math.max(1, perPage));
        for (int i = from; i < Math.min(items.size(), from + perPage); i++) rows.add(shape.apply(items.get(i)));
        JsonObject o = data(rows);
        o.addProperty("totalItems", items.size());
        return o;
    }

    static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(String text) {
        try {
            return Double.parseDouble(text.replaceAll("[^0-9.\\-]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.ROOT, "%.2f", value);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : array) items.add(e.getAsJsonObject());
        return items;
    }

    private static JsonArray strings(JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) out.add(e.getAsString());
        return out;
    }

    private static JsonArray one(JsonObject item) {
        JsonArray a = new JsonArray();
        a.add(item);
        return a;
    }

    private static JsonObject first(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (str(e.getAsJsonObject(), key).equalsIgnoreCase(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A copy without the stand-in's own keys (those starting with _). */
    private static JsonObject pub(JsonObject o) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) copy.add(e.getKey(), e.getValue().deepCopy());
        }
        return copy;
    }

    private static boolean mine(JsonObject item, Req r) {
        return str(item, "_agentId").equals(str(r.agent, "providerId"));
    }

    private static boolean mineOffer(JsonObject offer, Req r) {
        return str(offer, "agentId").equals(str(r.agent, "providerId"));
    }

    private static JsonArray mine(JsonArray items, Req r) {
        JsonArray found = new JsonArray();
        for (JsonObject item : list(items)) {
            if (mine(item, r)) found.add(pub(item));
        }
        return found;
    }

    /** An agent sees the orders taken by them, and new orders nobody took yet in the agent's services. */
    private static boolean visible(JsonObject order, Req r) {
        String owner = str(order, "_agentId");
        if (!owner.isEmpty()) return owner.equals(str(r.agent, "providerId"));
        return "1".equals(str(order, "typeID"))
                && r.agent.getAsJsonArray("_services").contains(order.get("service_category_id"));
    }

    /** status 0: all; 1 new, 5 in progress, 3 completed (the order's typeID). */
    private static List<JsonObject> myOrders(Req r, int status) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : list(db.getAsJsonArray("orders"))) {
            if (visible(o, r) && (status == 0 || str(o, "typeID").equals(String.valueOf(status)))) found.add(o);
        }
        return found;
    }

    private static JsonObject myOrder(Req r, String serviceId) {
        JsonObject o = first(db.getAsJsonArray("orders"), "service_id", serviceId);
        return o != null && visible(o, r) ? o : null;
    }

    /** sort 0: newest first; 1: by location; 3: by service type. */
    private static List<JsonObject> sorted(List<JsonObject> orders, int sort) {
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject o) -> str(o, "created_at")).reversed();
        if (sort == 1) orders.sort(Comparator.comparing((JsonObject o) -> str(o, "location")).thenComparing(newest));
        else if (sort == 3) orders.sort(Comparator.comparing((JsonObject o) -> str(o, "category")).thenComparing(newest));
        else orders.sort(newest);
        return orders;
    }

    private static JsonObject order(JsonObject o) {
        JsonObject out = pub(o);
        JsonArray accepted = new JsonArray();
        for (JsonObject offer : list(db.getAsJsonArray("offers"))) {
            if (str(offer, "serviceId").equals(str(o, "service_id")) && "true".equals(str(offer, "accepted"))) accepted.add(offer(offer));
        }
        out.add("acceptedOffers", accepted);
        return out;
    }

    private static JsonObject offer(JsonObject offer) {
        JsonObject out = pub(offer);
        JsonObject agent = first(db.getAsJsonArray("agents"), "providerId", str(offer, "agentId"));
        JsonObject o = first(db.getAsJsonArray("orders"), "service_id", str(offer, "serviceId"));
        JsonObject p = profile(agent);
        put(out, "company", str(p, "providerName"), "companyLogo", str(p, "providerImage"),
                "companyType", str(p, "providerType"), "isCompany", str(p, "isCompany"),
                "companyRate", str(p, "providerOverallRating"), "offersCompeted", str(p, "completedOrdersCount"),
                "defaultCategoryImage", str(o, "categoryImage"));
        // the agent's badges in the order's category
        JsonArray badges = new JsonArray();
        for (JsonObject b : list(db.getAsJsonArray("badges"))) {
            if (str(b, "_agentId").equals(str(offer, "agentId")) && str(b, "categoryId").equals(str(o, "service_category_id"))) {
                badges.addAll(b.getAsJsonArray("badgesData"));
            }
        }
        out.add("badgesData", badges);
        return out;
    }

    /** The agent as the app reads it (ServiceProvider), with counts computed from the stored data. */
    private static JsonObject profile(JsonObject agent) {
        JsonObject p = pub(agent);
        String id = str(agent, "providerId");
        double sum = 0;
        int reviews = 0, completed = 0;
        for (JsonObject rating : list(db.getAsJsonArray("ratings"))) {
            if (str(rating, "_agentId").equals(id)) {
                sum += num(str(rating, "companyRate"));
                reviews++;
            }
        }
        for (JsonObject o : list(db.getAsJsonArray("orders"))) {
            if (str(o, "_agentId").equals(id) && "3".equals(str(o, "typeID"))) completed++;
        }
        put(p, "providerOverallRating", reviews == 0 ? "0" : String.format(Locale.ROOT, "%.1f", sum / reviews),
                "providerNoOfReviews", String.valueOf(reviews), "number_of_reviews", String.valueOf(reviews),
                "completedOrdersCount", String.valueOf(completed));
        return p;
    }

    private static JsonObject step(Req r, String key, String value, String message) {
        JsonObject o = myOrder(r, r.q("service_id"));
        if (o == null) return fail("This order was not found.");
        o.addProperty(key, value);
        return ok(message);
    }

    private static String offerProblem(JsonObject body) {
        if ("1".equals(str(body, "isCostAfterVisit"))) {
            return num(str(body, "visitOfCost")) <= 0 ? "Please enter the visit cost." : null;
        }
        if ("1".equals(str(body, "isFinalCost")) && num(str(body, "offerPrice")) <= 0) return "Please enter the cost.";
        return str(body, "offerDescrip").trim().isEmpty() ? "Please describe your offer." : null;
    }

    private static void fillOffer(JsonObject offer, JsonObject body) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getValue().isJsonPrimitive()) offer.addProperty(e.getKey(), e.getValue().getAsString());
        }
        if ("-1".equals(str(offer, "unit_id"))) offer.addProperty("unit_id", "");
        JsonObject unit = first(db.getAsJsonArray("units"), "id", str(offer, "unit_id"));
        offer.addProperty("costUnit", unit == null ? "" : str(unit, "title_en"));
    }

    private static JsonArray categories(Req r, JsonArray chosen) {
        JsonArray out = new JsonArray();
        for (JsonObject c : list(db.getAsJsonArray("categories"))) {
            JsonObject copy = localized(c, r);
            JsonArray subs = new JsonArray();
            for (JsonObject s : list(c.getAsJsonArray("subCat"))) subs.add(localized(s, r));
            copy.add("subCat", subs);
            copy.addProperty("selected", chosen != null && chosen.contains(c.get("id")) ? 1 : 0);
            out.add(copy);
        }
        return out;
    }

    /** The areas of the country the app sends (all when it sends none). */
    private static JsonArray areas(Req r, JsonArray chosen) {
        JsonArray out = new JsonArray();
        for (JsonObject a : list(db.getAsJsonArray("areas"))) {
            if (r.country != null && !r.country.isEmpty() && !str(a, "_country").equals(r.country)) continue;
            JsonObject copy = localized(a, r);
            copy.addProperty("name", str(copy, "title"));
            copy.addProperty("selected", chosen != null && chosen.contains(a.get("id")) ? 1 : 0);
            out.add(copy);
        }
        return out;
    }

    private static JsonObject localized(JsonObject o, Req r) {
        JsonObject copy = pub(o);
        copy.addProperty("title", str(o, "ar".equals(r.lang) ? "title_ar" : "title_en"));
        return copy;
    }

    /** Keeps the agent's chosen services or areas: body {listKey:[{idKey:"3"},..]}, ids must exist. */
    private static JsonObject choose(Req r, String listKey, String idKey, String agentKey, String known, String message) {
        JsonArray ids = new JsonArray();
        JsonArray items = r.body.has(listKey) ? r.body.getAsJsonArray(listKey) : new JsonArray();
        for (JsonElement item : items) {
            String id = str(item.getAsJsonObject(), idKey);
            if (first(db.getAsJsonArray(known), "id", id) == null) return fail("Unknown id " + id + ".");
            ids.add(id);
        }
        if (ids.size() == 0) return fail("Please choose at least one.");
        r.agent.add(agentKey, ids);
        return ok(message);
    }

    /** Keeps an uploaded image (Base64) and gives its URL; a URL is kept as it is. */
    private static String upload(String image) {
        if (image.startsWith("http") || image.startsWith("{base}")) return image;
        String name = "upload-" + (++lastId) + ".jpg";
        try {
            uploads.put(name, Base64.getMimeDecoder().decode(image));
        } catch (IllegalArgumentException e) {
            uploads.put(name, image.getBytes(StandardCharsets.UTF_8));
        }
        return "{base}/images/" + name;
    }

    private static JsonObject payment(JsonObject agent, double amount, String status, String completed) {
        JsonObject p = new JsonObject();
        put(p, "transaction_id", String.valueOf(++lastId), "date", now(), "status", status, "amount", money(amount),
                "is_completed", completed, "_agentId", str(agent, "providerId"));
        db.getAsJsonArray("payments").add(p);
        return p;
    }

    private static void addCredit(JsonObject agent, double amount) {
        agent.addProperty("credit", money(num(str(agent, "credit")) + amount));
    }

    /** Whether the payment service lets this payment through: once after a test's payNextForTest. */
    private static boolean paymentGoesThrough() {
        boolean paid = payNext;
        payNext = false;
        return paid;
    }

    private static String payPage(Req r) {
        return "{base}/pay?amount=" + money(num(r.q("amount"))) + "&token=" + encode(r.token);
    }

    private static Object payForm(Req r) {
        String amount = money(num(r.q("amount")));
        return "<html><body><p>Payment stand-in: no money is taken.</p><p>Amount: " + amount + "</p><a href=\"" + url
                + "/pay/done?amount=" + amount + "&token=" + encode(r.q("token")) + "\">Pay</a></body></html>";
    }

    private static String encode(String text) {
        return java.net.URLEncoder.encode(text, StandardCharsets.UTF_8);
    }
}
