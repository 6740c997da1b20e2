// Stand-in for the app builder's back end (server.example): a small HTTP server that answers the
// app's calls from its data file (stubs/server/app.json) and from what the requests changed.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackEnd {

    static final String P = "/native/api/v19/apps/YOUR_APP_UID";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** An answer with an HTTP error status; the body becomes {"error":{"message":...}}. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: path groups, query and form fields, JSON body, the signed-in user's token. */
    static class Req {
        Matcher m;
        Map<String, String> query = new LinkedHashMap<>(), form = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        String token;

        long id(int group) {
            return Long.parseLong(m.group(group));
        }

        String param(String key) {
            String v = form.containsKey(key) ? form.get(key) : query.get(key);
            return v != null ? v : find(body, key);
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    record Route(String method, Pattern pattern, Handler handler) {
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<Route> routes = new ArrayList<>();
    private final Random random = new Random();
    /** The whole state: the data file plus what requests changed (carts, codes, results...). */
    private final JsonObject data;

    public static BackEnd start(int port) throws IOException {
        String file = System.getProperty("backend.data", "stubs/server/app.json");
        return new BackEnd(port, JsonParser.parseString(Files.readString(Paths.get(file))).getAsJsonObject());
    }

    public static void main(String[] args) throws IOException {
        BackEnd backEnd = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backEnd.url());
    }

    BackEnd(int port, JsonObject data) throws IOException {
        this.data = data;
        for (String key : new String[]{"carts", "sms_codes", "form_results", "device_tokens", "sessions"})
            data.add(key, new JsonObject());
        for (String key : new String[]{"catalog_paid", "used_stripe_tokens", "orders"})
            data.add(key, new JsonArray());
        addRoutes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- test accessors

    /** The state (read access; tests may also change it). */
    public synchronized JsonObject state() {
        return data;
    }

    public synchronized String lastSmsCode(String phone) {
        return str(data.getAsJsonObject("sms_codes"), phone);
    }

    /** The test-only way to make a catalog subscription paid (the back end can't check one). */
    public synchronized void setCatalogPaid(long gadgetId, boolean paid) {
        JsonArray ids = data.getAsJsonArray("catalog_paid");
        ids.remove(new JsonPrimitive(gadgetId));
        if (paid) ids.add(gadgetId);
    }

    public synchronized JsonObject user(String email) {
        for (JsonElement u : data.getAsJsonArray("users"))
            if (email.equals(str(u.getAsJsonObject().getAsJsonObject("user"), "email"))) return u.getAsJsonObject();
        return null;
    }

    // ---- routes

    private void on(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path.replace("{id}", "(\\d+)")), handler));
    }

    private void addRoutes() {
        on("GET", P + "/status.json", r -> status());
        on("GET", P + "\\.json", r -> data.get("content"));
        on("GET", P + "/credentials.json", r -> data.get("credentials"));
        on("GET", "/native/api/v19/countries.json", r -> data.get("countries"));
        on("GET", P + "/gadgets/{id}\\.json", r -> gadget(r.id(1)));
        on("GET", P + "/gadgets/{id}/promo/datas.json", r -> of(data.getAsJsonObject("promo_datas"), r.m.group(1), "No promo content"));
        on("GET", P + "/datas_search.json", r -> search(r.query.getOrDefault("q[text]", "")));
        on("POST", P + "/end_users/register_device", r -> {
            data.getAsJsonObject("device_tokens").addProperty(r.param("udid"), r.param("token"));
            return new JsonObject();
        });
        // users
        on("POST", P + "/end_users/signin.json", this::signIn);
        on("GET", P + "/end_users/me/check.json", r -> {
            JsonObject user = r.token == null ? null : session(r.token), answer = new JsonObject();
            answer.addProperty("exists", user != null);
            if (user != null) answer.addProperty("phone_confirmed", user.get("phone_confirmed").getAsBoolean());
            return answer;
        });
        on("POST", P + "/end_users/me/confirm.json", r -> sendCode(phoneOf(me(r))));
        on("POST", P + "/end_users/me/confirm/sms.json", r -> {
            JsonObject user = me(r);
            checkCode(phoneOf(user), r.param("code"));
            user.addProperty("phone_confirmed", true);
            return null;
        });
        on("POST", P + "/end_users/forgot_password.json", r -> sendCode(phoneOf(byPhone(r.param("phone")))));
        on("POST", P + "/end_users/reset_password.json", r -> {
            JsonObject user = byPhone(r.param("phone"));
            String password = r.param("password");
            if (password == null || password.isEmpty()) throw new Fail(422, "Password can't be blank");
            checkCode(phoneOf(user), r.param("code"));
            user.addProperty("password", password);
            return null;
        });
        // status gadget
        on("GET", P + "/gadgets/{id}/status/current_status", r -> currentStatus(r.id(1)));
        on("GET", P + "/gadgets/{id}/status/all_statuses", r -> wrap("statuses", statuses(r.id(1)).get("list")));
        on("POST", P + "/gadgets/{id}/status/set_status", r -> {
            String id = r.param("status_id") != null ? r.param("status_id") : r.param("id");
            JsonObject statuses = statuses(r.id(1));
            for (JsonElement s : statuses.getAsJsonArray("list"))
                if (String.valueOf(s.getAsJsonObject().get("id")).equals(id)) {
                    statuses.addProperty("current", Long.parseLong(id));
                    return s;
                }
            throw new Fail(404, "Unknown status " + id);
        });
        // form editor and catalog
        on("POST", P + "/gadgets/{id}/form_editor/create_result.json", r -> saveResult(r, false));
        on("POST", P + "/gadgets/{id}/form_editor/update_result.json", r -> saveResult(r, true));
        on("GET", P + "/gadgets/{id}/form_editor/my_result.json", this::myResult);
        on("GET", P + "/gadgets/{id}/catalog/check_subscription", r -> {
            JsonObject answer = new JsonObject();
            if (catalogPaid(r.id(1))) answer.add("subscription_to", catalog(r.id(1)).get("subscription_to"));
            return answer;
        });
        on("GET", P + "/gadgets/{id}/catalog/cancel_subscription", r -> {
            if (!catalogPaid(r.id(1))) throw new Fail(422, "No subscription to cancel");
            setCatalogPaid(r.id(1), false);
            return new JsonObject();
        });
        on("GET", P + "/gadgets/{id}/catalog/subscribe", r -> html(subscriptionPage(r.id(1))));
        on("GET", P + "/gadgets/{id}/catalog/subscribe/pay", r -> html(
                "<p>No payment service is reachable here: the subscription stays unpaid.</p>"));
        // take-away
        String cart = P + "/gadgets/{id}/take_away/cart";
        on("GET", cart + "\\.json", r -> order(r));
        on("POST", cart + "/process.json", r -> {
            nonEmptyOrder(r);
            return new JsonObject();
        });
        on("POST", cart + "/request_invoice.json", r -> pay(r, "invoice"));
        on("POST", cart + "/purchase/points.json", r -> {
            JsonObject user = me(r);
            double total = order(r).get("total_price").getAsDouble();
            if (user.get("points").getAsDouble() < total) throw new Fail(422, "Not enough points");
            user.addProperty("points", user.get("points").getAsDouble() - total);
            return pay(r, "points");
        });
        on("POST", cart + "/confirm.json", r -> {
            throw new Fail(402, "PayPal payment " + r.param("identifier") + " not found");
        });
        on("POST", cart + "/purchase/stripe.json", r -> {
            String cardId = r.param("payment_method");
            if (cardId != null && card(cardId) == null) throw new Fail(404, "No such card: " + cardId);
            nonEmptyOrder(r);
            if (cardId == null) useStripeToken(r.param("stripe_token"));
            return pay(r, "stripe");
        });
        on("POST", cart + "/purchase/add_card.json", r -> {
            String token = r.param("stripe_token");
            useStripeToken(token);
            JsonObject card = new JsonObject();
            card.addProperty("id", "card_" + UUID.randomUUID().toString().substring(0, 8));
            card.addProperty("last4", token.matches(".*\\d{4}") ? token.substring(token.length() - 4) : "0000");
            data.getAsJsonArray("cards").add(card);
            return card;
        });
        on("GET", cart + "/purchase/cards_list.json", r -> data.get("cards"));
        on("GET", cart + "/midtrans/token.json", r -> {
            nonEmptyOrder(r);
            JsonObject answer = new JsonObject();
            String orderId = "order-" + random.nextInt(1_000_000);
            answer.addProperty("token", UUID.randomUUID().toString());
            answer.addProperty("client_key", str(data.getAsJsonObject("payments"), "midtrans_client_key"));
            answer.addProperty("order_id", orderId);
            return answer;
        });
        on("POST", cart + "/purchase/vipps.json", r -> {
            nonEmptyOrder(r);
            String phone = r.param("phone");
            if (phone == null || phone.isBlank()) throw new Fail(422, "Phone can't be blank");
            JsonObject answer = new JsonObject();
            String orderId = "vipps-" + random.nextInt(1_000_000);
            answer.addProperty("url", "vipps://checkout?orderId=" + orderId + "&fallback=" + URLEncoder.encode(r.param("[vipps]fallback"), StandardCharsets.UTF_8));
            answer.addProperty("orderId", orderId);
            return answer;
        });
        // media and pages
        on("GET", "/images/(circle|rect|triangle)_([0-9a-fA-F]{6})_(\\d+)\\.png", r -> png(r.m.group(1),
                Integer.parseInt(r.m.group(2), 16), Integer.parseInt(r.m.group(3))));
        on("GET", "/rss/{id}\\.xml", r -> rss(r.m.group(1)));
        on("GET", "/pages/([\\w-]+)\\.html", r -> html(str(data.getAsJsonObject("pages"), r.m.group(1))));
    }

    // ---- serving

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Matcher radio = Pattern.compile("/radio/(\\d+)").matcher(path);
        if (radio.matches()) {
            streamRadio(ex, radio.group(1));
            return;
        }
        int status = 200;
        Object answer;
        try {
            synchronized (this) {
                answer = answer(ex, path);
            }
        } catch (Fail f) {
            status = f.status;
            answer = error(f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = error(String.valueOf(e));
        }
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        if (answer instanceof byte[] b) {
            bytes = b;
            type = "image/png";
        } else if (answer instanceof Page page) {
            bytes = page.text.replace("{server}", url()).getBytes(StandardCharsets.UTF_8);
            type = page.type;
        } else {
            bytes = answer == null ? new byte[0] : GSON.toJson(answer).replace("{server}", url()).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object answer(HttpExchange ex, String path) throws Exception {
        Req r = new Req();
        r.token = ex.getRequestHeaders().getFirst("X-User-Token");
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("application/x-www-form-urlencoded")) parseForm(body, r.form);
        else if (body.trim().startsWith("{")) r.body = JsonParser.parseString(body).getAsJsonObject();
        for (Route route : routes) {
            r.m = route.pattern().matcher(path);
            if (route.method().equals(ex.getRequestMethod()) && r.m.matches()) return route.handler().handle(r);
        }
        throw new Fail(404, "Not found: " + ex.getRequestMethod() + " " + path);
    }

    record Page(String text, String type) {
    }

    static Page html(String text) {
        if (text == null) throw new Fail(404, "No such page");
        return new Page("<html><body>" + text + "</body></html>", "text/html; charset=utf-8");
    }

    static JsonObject error(String message) {
        JsonObject error = new JsonObject(), root = new JsonObject();
        error.addProperty("message", message);
        root.add("error", error);
        return root;
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** The first primitive value named key in the object or in the objects it holds. */
    static String find(JsonObject o, String key) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equals(key) && e.getValue().isJsonPrimitive()) return e.getValue().getAsString();
            if (e.getValue().isJsonObject()) {
                String v = find(e.getValue().getAsJsonObject(), key);
                if (v != null) return v;
            }
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static JsonElement of(JsonObject o, String key, String missing) {
        if (o == null || !o.has(key)) throw new Fail(404, missing);
        return o.get(key);
    }

    static JsonObject wrap(String key, JsonElement list) {
        JsonObject o = new JsonObject();
        o.add(key, list);
        return o;
    }

    // ---- app and gadgets

    private JsonObject status() {
        JsonObject status = data.getAsJsonObject("status").deepCopy();
        JsonArray updates = new JsonArray();
        for (JsonElement g : data.getAsJsonArray("gadgets")) {
            JsonObject update = new JsonObject();
            update.add("id", g.getAsJsonObject().get("id"));
            update.add("updated_at", g.getAsJsonObject().get("updated_at"));
            updates.add(update);
        }
        status.add("added_widgets", updates);
        return status;
    }

    private JsonObject gadget(long id) {
        for (JsonElement g : data.getAsJsonArray("gadgets"))
            if (g.getAsJsonObject().get("id").getAsLong() == id) return g.getAsJsonObject();
        throw new Fail(404, "No gadget " + id);
    }

    private JsonArray search(String text) {
        JsonArray found = new JsonArray();
        String q = text.toLowerCase(Locale.ROOT);
        for (JsonElement e : data.getAsJsonArray("gadgets")) {
            JsonObject g = e.getAsJsonObject();
            if (q.isEmpty()) break;
            if (String.valueOf(str(g, "title")).toLowerCase(Locale.ROOT).contains(q)) found.add(searchItem(g, null));
            if (g.has("items"))
                for (JsonElement item : g.getAsJsonArray("items"))
                    if (String.valueOf(str(item.getAsJsonObject(), "title")).toLowerCase(Locale.ROOT).contains(q))
                        found.add(searchItem(g, item.getAsJsonObject()));
        }
        return found;
    }

    private static JsonObject searchItem(JsonObject gadget, JsonObject item) {
        JsonObject o = new JsonObject();
        o.add("gadget_id", gadget.get("id"));
        o.add("gadget_key", gadget.get("key"));
        if (item != null) o.add("item_id", item.get("id"));
        o.add("title", (item != null ? item : gadget).get("title"));
        return o;
    }

    private JsonObject statuses(long gadgetId) {
        return of(data.getAsJsonObject("statuses"), String.valueOf(gadgetId), "No statuses for gadget " + gadgetId).getAsJsonObject();
    }

    private JsonElement currentStatus(long gadgetId) {
        JsonObject statuses = statuses(gadgetId);
        for (JsonElement s : statuses.getAsJsonArray("list"))
            if (s.getAsJsonObject().get("id").equals(statuses.get("current"))) return s;
        throw new Fail(404, "No current status");
    }

    // ---- users

    private JsonObject signIn(Req r) {
        String login = r.param("email") != null ? r.param("email") : r.param("phone");
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject(), user = u.getAsJsonObject("user");
            if (login != null && (login.equalsIgnoreCase(str(user, "email")) || login.equals(str(user, "phone")))) {
                if (!u.get("password").getAsString().equals(r.param("password"))) throw new Fail(401, "Wrong email or password");
                String token = UUID.randomUUID().toString();
                data.getAsJsonObject("sessions").addProperty(token, str(user, "email"));
                return userJson(u, token);
            }
        }
        throw new Fail(401, "Wrong email or password");
    }

    private static JsonObject userJson(JsonObject u, String token) {
        JsonObject user = u.getAsJsonObject("user").deepCopy();
        user.addProperty("token", token);
        return user;
    }

    private JsonObject session(String token) {
        String email = str(data.getAsJsonObject("sessions"), token);
        return email == null ? null : user(email);
    }

    private JsonObject me(Req r) {
        JsonObject user = r.token == null ? null : session(r.token);
        if (user == null) throw new Fail(401, "Please sign in");
        return user;
    }

    private JsonObject byPhone(String phone) {
        for (JsonElement e : data.getAsJsonArray("users"))
            if (phone != null && phone.equals(phoneOf(e.getAsJsonObject()))) return e.getAsJsonObject();
        throw new Fail(404, "No user with phone " + phone);
    }

    private static String phoneOf(JsonObject u) {
        String phone = str(u.getAsJsonObject("user"), "phone");
        if (phone == null) throw new Fail(422, "No phone number");
        return phone;
    }

    private Object sendCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        data.getAsJsonObject("sms_codes").addProperty(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return null;
    }

    private void checkCode(String phone, String code) {
        JsonObject codes = data.getAsJsonObject("sms_codes");
        if (code == null || !code.equals(str(codes, phone))) throw new Fail(422, "Wrong SMS code");
        codes.remove(phone);
    }

    // ---- form editor and catalog

    private String who(Req r) {
        return r.m.group(1) + ":" + (r.token == null ? "" : r.token);
    }

    private Object saveResult(Req r, boolean update) {
        JsonObject results = data.getAsJsonObject("form_results");
        boolean sent = results.has(who(r));
        if (update && !sent) throw new Fail(422, "No result to update");
        JsonObject result = new JsonObject();
        // A repeated create stores the new values, as an update does.
        result.addProperty("id", sent ? results.getAsJsonObject(who(r)).get("id").getAsLong() : results.size() + 1);
        result.add("fields", GSON.toJsonTree(r.form));
        results.add(who(r), result);
        return null;
    }

    /** The last sent result: the "values[<item id>]" fields (each form's value to restore) by item id. */
    private JsonArray myResult(Req r) {
        JsonArray list = new JsonArray();
        JsonObject saved = data.getAsJsonObject("form_results").getAsJsonObject(who(r));
        if (saved == null) return list;
        JsonObject values = new JsonObject();
        for (Map.Entry<String, JsonElement> e : saved.getAsJsonObject("fields").entrySet()) {
            Matcher m = Pattern.compile("values\\[(\\d+)]").matcher(e.getKey());
            if (m.matches()) values.add(m.group(1), e.getValue());
        }
        JsonObject result = wrap("result", wrap("values", values));
        result.add("id", saved.get("id"));
        list.add(result);
        return list;
    }

    private JsonObject catalog(long gadgetId) {
        return of(data.getAsJsonObject("catalogs"), String.valueOf(gadgetId), "No catalog " + gadgetId).getAsJsonObject();
    }

    private boolean catalogPaid(long gadgetId) {
        return data.getAsJsonArray("catalog_paid").contains(new JsonPrimitive(gadgetId));
    }

    private String subscriptionPage(long gadgetId) {
        return "<h1>" + str(gadget(gadgetId), "title") + "</h1><p>" + str(catalog(gadgetId), "text") + "</p>"
                + (catalogPaid(gadgetId) ? "<p>Subscribed</p>"
                : "<a id=\"pay\" href=\"{server}" + P + "/gadgets/" + gadgetId + "/catalog/subscribe/pay\">Pay</a>");
    }

    // ---- take-away

    /** The cart of the request's session (a copy of the data's cart at first sight) as a TakeAwayOrder. */
    private JsonObject order(Req r) {
        String session = r.param("api_session_token");
        if (session == null || session.isEmpty()) throw new Fail(401, "No session");
        JsonObject carts = data.getAsJsonObject("carts");
        if (!carts.has(session)) carts.add(session, data.getAsJsonObject("cart").deepCopy());
        JsonObject order = carts.getAsJsonObject(session);
        double total = 0;
        for (JsonElement item : order.getAsJsonArray("items"))
            total += item.getAsJsonObject().get("price").getAsDouble() * item.getAsJsonObject().get("quantity").getAsInt();
        order.addProperty("total_price", total);
        return order;
    }

    private JsonObject nonEmptyOrder(Req r) {
        JsonObject order = order(r);
        if (order.getAsJsonArray("items").isEmpty()) throw new Fail(422, "Your cart is empty");
        return order;
    }

    /** Records the order and empties the cart. */
    private JsonObject pay(Req r, String how) {
        JsonObject order = nonEmptyOrder(r).deepCopy();
        order.addProperty("paid_by", how);
        data.getAsJsonArray("orders").add(order);
        order(r).add("items", new JsonArray());
        return new JsonObject();
    }

    private void useStripeToken(String token) {
        if (token == null || token.isEmpty()) throw new Fail(422, "No stripe token");
        JsonArray used = data.getAsJsonArray("used_stripe_tokens");
        if (used.contains(new JsonPrimitive(token))) throw new Fail(500, "Cannot use stripe token more than once");
        used.add(token);
    }

    private JsonObject card(String id) {
        for (JsonElement c : data.getAsJsonArray("cards"))
            if (id.equals(str(c.getAsJsonObject(), "id"))) return c.getAsJsonObject();
        return null;
    }

    // ---- images, RSS, radio

    static byte[] png(String shape, int rgb, int size) throws IOException {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        switch (shape) {
            case "circle" -> g.fillOval(0, 0, size, size);
            case "rect" -> g.fillRect(0, 0, size, size);
            default -> g.fillPolygon(new Polygon(new int[]{size / 2, size, 0}, new int[]{0, size, size}, 3));
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private Page rss(String gadgetId) {
        JsonObject feed = of(data.getAsJsonObject("feeds"), gadgetId, "No feed " + gadgetId).getAsJsonObject();
        SimpleDateFormat rfc822 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
        rfc822.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>")
                .append("<title>").append(xml(str(feed, "title"))).append("</title><link>{server}</link>");
        for (JsonElement e : feed.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            xml.append("\n<item><title>").append(xml(str(item, "title"))).append("</title><link>")
                    .append(xml(str(item, "link"))).append("</link><description>").append(xml(str(item, "description")))
                    .append("</description><pubDate>").append(rfc822.format(new java.util.Date(item.get("date").getAsLong() * 1000)))
                    .append("</pubDate><guid>").append(xml(str(item, "link"))).append("</guid></item>");
        }
        return new Page(xml.append("</channel></rss>\n").toString(), "application/rss+xml; charset=utf-8");
    }

    static String xml(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * An endless ICY (Shoutcast) stream of silence: with "Icy-MetaData: 1" a metadata block
     * StreamTitle='artist-song' follows every icy-metaint bytes; the song changes every few blocks.
     */
    private void streamRadio(HttpExchange ex, String itemId) throws IOException {
        JsonArray songs;
        synchronized (this) {
            JsonObject streams = data.getAsJsonObject("streams");
            songs = streams.has(itemId) ? streams.getAsJsonArray(itemId) : null;
        }
        if (songs == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        int metaInt = 4000;
        boolean meta = "1".equals(ex.getRequestHeaders().getFirst("Icy-MetaData"));
        ex.getResponseHeaders().set("Content-Type", "audio/mpeg");
        ex.getResponseHeaders().set("icy-name", "Station " + itemId);
        if (meta) ex.getResponseHeaders().set("icy-metaint", String.valueOf(metaInt));
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = ex.getResponseBody()) {
            for (int block = 0; !Thread.currentThread().isInterrupted(); block++) {
                out.write(new byte[metaInt]);
                if (meta) {
                    byte[] title = ("StreamTitle='" + songs.get(block / 8 % songs.size()).getAsString() + "';")
                            .getBytes(StandardCharsets.UTF_8);
                    int length = (title.length + 15) / 16;
                    byte[] block16 = new byte[1 + length * 16];
                    block16[0] = (byte) length;
                    System.arraycopy(title, 0, block16, 1, title.length);
                    out.write(block16);
                }
                out.flush();
                Thread.sleep(250);
            }
        } catch (IOException | InterruptedException e) {
            // the player went away or the back end stops
        }
    }
}
