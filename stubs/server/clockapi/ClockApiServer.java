/*
 * Stand-in for the app's own server, https://www.clock-api.example/prod-api/ (app/network/ApiClient.kt), which can't be
 * had. It serves the endpoints the app calls, on 127.0.0.1, in the {code, msg, data} envelope that AuthInterceptor
 * unwraps (200 ok, 500 shows msg, 1006 logs out); "Authorization: Bearer <user_token>" decides the user.
 * Catalogue data (prices, white noise, videos, signatures, app config) comes from clock-api-data.json; users and
 * orders live in memory. Billing stays unpaid: only a test's own call to markPaid() pays an order.
 * Media URLs point at placeholders served under /media/ (see Placeholders), as do the solar-term pictures of the
 * app's media host (clock.media.url).
 */
package clockapi;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ClockApiServer {
    public static final String API = "/prod-api/";
    public static final String MEDIA = "/media/";
    private static final Set<String> URL_KEYS = Set.of("cover", "noiseMusic", "downloadUrl", "apkDownloadUrl");
    private static final long HOUR = 3_600_000L;
    private static ClockApiServer shared;

    private HttpServer http;
    private final JsonObject data;
    private final Set<String> mediaPaths = new HashSet<>();
    private static final SecureRandom random = new SecureRandom();
    private final byte[] signKey = new byte[32];
    private final Map<String, User> usersByAccount = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private long nextUserId = 10001;

    private static final class User {
        final long id;
        final String app;
        String name, avatar, token, vipType;
        long vipExpireTime;
        boolean paidVip;
        final Set<String> freeVipTaken = new HashSet<>();

        User(long id, String app) { this.id = id; this.app = app; }

        boolean isVip() { return vipExpireTime > System.currentTimeMillis(); }
    }

    private static final class Order {
        final String orderNo, prepayId, vipType;
        final User user;
        final int days;
        boolean paid;

        Order(String orderNo, String prepayId, String vipType, User user, int days) {
            this.orderNo = orderNo; this.prepayId = prepayId; this.vipType = vipType; this.user = user; this.days = days;
        }
    }

    /** A reply with a code other than 200. */
    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    private ClockApiServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(ClockApiServer.class.getResourceAsStream("clock-api-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        collectMedia(data);
        // the media host's solar-term pictures (SolarTermDialog, clock.media.url), pic_1 to pic_24
        for (int i = 1; i <= 24; i++) mediaPaths.add("media/24solarTerms/pic_" + i + ".png");
        random.nextBytes(signKey);
        restart(port);
    }

    /** Serves on 127.0.0.1:port; after stop() it serves again there, with its users and orders (a test's server-down case). */
    public void restart(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static ClockApiServer start(int port) throws IOException {
        return new ClockApiServer(port);
    }

    /**
     * One server per test JVM (class loader) on a free port; points ApiClient at it through the system property
     * clock.api.url (and the media host at its /media/ through clock.media.url), so call it before the app first uses
     * ApiClient.
     */
    public static synchronized ClockApiServer forTests() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty("clock.api.url", shared.baseUrl());
            System.setProperty("clock.media.url", shared.baseUrl().replace(API, MEDIA));
        }
        return shared;
    }

    public static void main(String[] args) throws IOException {
        ClockApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + API;
    }

    public void stop() {
        http.stop(0);
    }

    /** The test's stand-in for WeChat's payment notice: pays the order and grants its VIP. False if unknown or paid. */
    public synchronized boolean markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || order.paid) return false;
        order.paid = true;
        grant(order.user, order.vipType, order.days * 24L * HOUR, true);
        return true;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith(MEDIA) && mediaPaths.contains(path.substring(1))) {
                send(ex, 200, Placeholders.contentType(path), Placeholders.bytes(path));
            } else if (path.startsWith(API)) {
                JsonElement result = route(ex, ex.getRequestMethod() + " " + path.substring(API.length()), query(ex));
                reply(ex, 200, 200, "ok", result);
            } else {
                reply(ex, 404, 404, "not found", null);
            }
        } catch (ApiError e) {
            reply(ex, e.code == 404 ? 404 : 200, e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            reply(ex, 200, 500, "服务器错误", null);
        }
    }

    private JsonElement route(HttpExchange ex, String call, Map<String, String> query) throws IOException {
        switch (call) {
            case "POST open/user/login": return login(body(ex));
            case "GET ssm/app/getUserInfo": return userInfo(user(ex));
            case "POST clock/app/updateUserInfo": updateUserInfo(user(ex), body(ex)); return null;
            case "GET clock/app/vip/getVipList": return vipList();
            case "GET clock/app/noise/list": return withUrls(data.get("whiteNoise"), ex);
            case "GET open/clock/getSignature": return data.get("signatures");
            case "GET clock/app/config": return withUrls(appConfig(required(query, "appName")), ex);
            case "GET clock/app/video/category": return data.get("videoCategories");
            case "GET clock/app/video/list": return withUrls(sceneVideos(required(query, "menuType")), ex);
            case "POST clock/pay/wechat/appPay": return appPay(user(ex), body(ex));
            case "GET clock/pay/wechat/getSign": return sign(user(ex), required(query, "prepayId"));
            case "GET clock/pay/wechat/queryOrderStatus": orderStatus(user(ex), required(query, "orderNo")); return null;
            case "POST clock/giveVip": giveVip(user(ex), body(ex)); return null;
            default: throw new ApiError(404, "接口不存在");
        }
    }

    private JsonElement login(JsonObject body) {
        String sourceType = text(body, "sourceType"), openId = text(body, "openId");
        if (sourceType.isEmpty() || openId.isEmpty()) throw new ApiError(500, "登录信息不完整");
        User user = usersByAccount.get(sourceType + ":" + openId);
        if (user == null) {
            user = new User(nextUserId++, text(body, "loginType"));
            String nickname = text(body, "nickname");
            user.name = nickname.isEmpty() ? "用户" + user.id : nickname;
            usersByAccount.put(sourceType + ":" + openId, user);
        }
        user.avatar = text(body, "avatar");
        if (user.token != null) usersByToken.remove(user.token);
        user.token = hex(16);
        usersByToken.put(user.token, user);
        return new JsonPrimitive(user.token);
    }

    private JsonElement userInfo(User user) {
        JsonObject info = new JsonObject();
        info.addProperty("id", user.id);
        info.addProperty("name", user.name);
        info.addProperty("avatar", user.avatar);
        info.addProperty("isVip", user.isVip());
        info.addProperty("vipType", user.isVip() ? user.vipType : null);
        info.addProperty("vipExpireTime", user.isVip() ? user.vipExpireTime : 0);
        return info;
    }

    private void updateUserInfo(User user, JsonObject body) {
        if (!body.has("id") || body.get("id").isJsonNull() || body.get("id").getAsLong() != user.id) {
            throw new ApiError(500, "用户信息不匹配");
        }
        String nickName = text(body, "nickName").trim();
        if (nickName.isEmpty()) throw new ApiError(500, "昵称不能为空");
        if (!user.isVip()) throw new ApiError(500, "开通vip即可修改昵称~");
        user.name = nickName;
    }

    private JsonArray vipList() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("vipPrices")) {
            JsonObject price = e.getAsJsonObject().deepCopy();
            price.remove("days");
            list.add(price);
        }
        return list;
    }

    private JsonObject appConfig(String appName) {
        JsonObject config = data.getAsJsonObject("appConfig").getAsJsonObject(appName);
        if (config == null) throw new ApiError(500, "未知的应用");
        return config;
    }

    private JsonArray sceneVideos(String menuType) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("sceneVideos")) {
            if (e.getAsJsonObject().get("categoryId").getAsString().equals(menuType)) list.add(e);
        }
        return list;
    }

    private JsonObject appPay(User user, JsonObject body) {
        String vipType = text(body, "vipTypeEnum");
        for (JsonElement e : data.getAsJsonArray("vipPrices")) {
            JsonObject price = e.getAsJsonObject();
            if (price.get("vipType").getAsString().equals(vipType)) {
                String orderNo = "CK" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + hex(4);
                Order order = new Order(orderNo, "wx" + hex(15), vipType, user, price.get("days").getAsInt());
                orders.put(orderNo, order);
                JsonObject result = new JsonObject();
                result.addProperty("orderNo", order.orderNo);
                result.addProperty("payInfo", order.prepayId);
                return result;
            }
        }
        throw new ApiError(500, "未知的会员类型");
    }

    /** The fields of WeChat's PayReq for an order of this user, signed with this server's key. */
    private JsonObject sign(User user, String prepayId) {
        boolean known = orders.values().stream().anyMatch(o -> o.user == user && o.prepayId.equals(prepayId) && !o.paid);
        if (!known) throw new ApiError(500, "订单不存在");
        JsonObject pay = data.getAsJsonObject("wechatPay");
        Map<String, String> fields = new TreeMap<>();
        fields.put("appid", pay.get("appId").getAsString());
        fields.put("partnerid", pay.get("partnerId").getAsString());
        fields.put("prepayid", prepayId);
        fields.put("noncestr", hex(16));
        fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        fields.put("package", pay.get("packageValue").getAsString());
        StringBuilder signed = new StringBuilder();
        fields.forEach((k, v) -> signed.append(signed.length() == 0 ? "" : "&").append(k).append('=').append(v));
        JsonObject order = new JsonObject();
        order.addProperty("appId", fields.get("appid"));
        order.addProperty("partnerId", fields.get("partnerid"));
        order.addProperty("prepayId", prepayId);
        order.addProperty("nonceStr", fields.get("noncestr"));
        order.addProperty("timeStamp", fields.get("timestamp"));
        order.addProperty("packageValue", fields.get("package"));
        // Unlike a real WeChat Pay sign, which is made with the merchant's key so that WeChat can
        // check it, this HMAC uses the random key drawn in the constructor, so only this server
        // could verify it.
        order.addProperty("sign", hmac(signed.toString()));
        return order;
    }

    private void orderStatus(User user, String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || order.user != user) throw new ApiError(500, "订单不存在");
        if (!order.paid) throw new ApiError(500, "订单未支付");
    }

    /** Free VIP by the rules in freeVip: once-per-user gifts once, config-switched gifts only while switched on. */
    private void giveVip(User user, JsonObject body) {
        String type = text(body, "vipTypeEnum");
        JsonObject rule = data.getAsJsonObject("freeVip").getAsJsonObject(type);
        if (rule == null) throw new ApiError(500, "不支持的会员类型");
        if (rule.has("needsConfig")) {
            JsonObject config = user.app == null ? null : data.getAsJsonObject("appConfig").getAsJsonObject(user.app);
            if (config == null || !config.get(rule.get("needsConfig").getAsString()).getAsBoolean()) {
                throw new ApiError(500, "活动未开启");
            }
        }
        if (rule.get("oncePerUser").getAsBoolean() && !user.freeVipTaken.add(type)) {
            throw new ApiError(500, "您已领取过该会员");
        }
        grant(user, type, rule.get("hours").getAsLong() * HOUR, false);
    }

    /** Extends the user's VIP; a free grant during a paid VIP keeps the paid type. */
    private void grant(User user, String type, long millis, boolean paid) {
        boolean active = user.isVip();
        user.vipExpireTime = Math.max(user.vipExpireTime, System.currentTimeMillis()) + millis;
        if (paid || !active || !user.paidVip) {
            user.vipType = type;
            user.paidVip = paid;
        }
    }

    private User user(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        User user = auth != null && auth.startsWith("Bearer ") ? usersByToken.get(auth.substring(7).trim()) : null;
        if (user == null) throw new ApiError(1006, "登录已失效，请重新登录");
        return user;
    }

    private JsonElement withUrls(JsonElement element, HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        String root = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort()) + "/";
        JsonElement copy = element.deepCopy();
        for (JsonObject o : objects(copy)) {
            for (String key : URL_KEYS) {
                if (o.has(key) && o.get(key).getAsString().startsWith("media/")) o.addProperty(key, root + o.get(key).getAsString());
            }
        }
        return copy;
    }

    private void collectMedia(JsonElement element) {
        for (JsonObject o : objects(element)) {
            for (String key : URL_KEYS) {
                if (o.has(key) && o.get(key).getAsString().startsWith("media/")) mediaPaths.add(o.get(key).getAsString());
            }
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (!e.getValue().isJsonPrimitive()) collectMedia(e.getValue());
            }
        }
    }

    private static Iterable<JsonObject> objects(JsonElement element) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        if (element.isJsonObject()) list.add(element.getAsJsonObject());
        if (element.isJsonArray()) element.getAsJsonArray().forEach(e -> { if (e.isJsonObject()) list.add(e.getAsJsonObject()); });
        return list;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        try {
            return JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(500, "请求参数错误");
        }
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static String required(Map<String, String> query, String name) {
        String value = query.get(name);
        if (value == null || value.isEmpty()) throw new ApiError(500, "缺少参数" + name);
        return value;
    }

    private static String text(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signKey, "HmacSHA256"));
            StringBuilder s = new StringBuilder();
            for (byte x : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) s.append(String.format("%02X", x));
            return s.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange ex, int status, int code, String msg, JsonElement data) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        if (data != null) envelope.add("data", data);
        String json = new GsonBuilder().disableHtmlEscaping().create().toJson(envelope);
        send(ex, status, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
