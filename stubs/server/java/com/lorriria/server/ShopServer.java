// The shop server stand-in for the app's back end, which can't be had here: the HTTP server.
package com.lorriria.server;

import static com.lorriria.server.Reply.bad;
import static com.lorriria.server.Reply.envelope;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonParseException;
import com.lorriria.server.Model.Member;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * The shop server that the app talks to, with its state in memory, started from the seed
 * (system property lorriria.server.seed, default stubs/server/seed.json). It answers the paths of
 * com.lorriria.ApiService, the login, address and followed-store calls, the weather query, and
 * object upload and download for the OSS SDK (path style: /bucket/key).
 *
 * <p>Replies are {code, message, data} with HTTP status 200; code 200 is success. A call that
 * needs a member takes the token of a login from the Authorization header ("Bearer " optional).
 */
public final class ShopServer {
    /** The bucket that the seed's pictures live in; "{oss}" in the seed stands for its URL. */
    static final String BUCKET = "scc-oss-master";

    private static final Map<String, byte[]> PICTURES = new ConcurrentHashMap<>();

    private final HttpServer http;
    private final Path seed;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Function<Call, Object>> routes = new HashMap<>();
    private final Map<String, StoredObject> objects = new HashMap<>();
    private Model model;
    private Catalog catalog;
    private Members members;
    private Orders orders;
    private Tasks tasks;

    /** Runs the server on the port of system property lorriria.server.port (default 8080). */
    public static void main(String[] args) {
        ShopServer server = start(Integer.getInteger("lorriria.server.port", 8080));
        System.out.println("[shop-server] listening on http://127.0.0.1:" + server.port() + "/ (seed " + server.seed + ")");
    }

    /** Starts a server on the loopback address; port 0 takes a free one. */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private ShopServer(int port) throws IOException {
        seed = Paths.get(System.getProperty("lorriria.server.seed", "stubs/server/seed.json"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        routes();
        reset();
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Puts everything back as the seed has it; stored objects and logins are dropped. */
    public synchronized void reset() {
        String text;
        try {
            text = Files.readString(seed);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        objects.clear();
        Matcher pictures = Pattern.compile("\\{oss}/([^\"]+)").matcher(text);
        while (pictures.find()) {
            objects.put("/" + BUCKET + "/" + pictures.group(1), new StoredObject("image/png", picture(pictures.group(1))));
        }
        model = Model.load(text.replace("{oss}", "http://127.0.0.1:" + port() + "/" + BUCKET));
        catalog = new Catalog(model);
        members = new Members(model, catalog);
        orders = new Orders(model, members);
        tasks = new Tasks(model);
    }

    /** The last SMS code sent to a phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return model.sentCodes.get(phone);
    }

    /** The applications (purchaser, store inspector) that a member has sent, as sent. */
    public synchronized List<JsonObject> applications(String phone) {
        List<JsonObject> sent = new ArrayList<>();
        model.members.stream().filter(m -> m.phone.equals(phone)).forEach(m -> m.applications.forEach(a -> sent.add(a.deepCopy())));
        return sent;
    }

    public void stop() {
        http.stop(0);
    }

    private void routes() {
        get("home", c -> catalog.home(c.memberOrNull()));
        get("product/new", c -> catalog.newProducts(c.num("pageNum"), c.num("pageSize")));
        get("product/bargain", c -> catalog.bargainProducts(c.num("pageNum"), c.num("pageSize")));
        get("product/hot", c -> catalog.hotProducts(c.num("pageNum"), c.num("pageSize"), c.memberOrNull()));
        get("product/category",
                c -> catalog.categoryProducts(c.num("sort"), c.q("id"), c.num("pageNum"), c.num("pageSize")));
        get("product/search", c -> catalog.search(c.q("keyword"), c.num("pageNum"), c.num("pageSize"), c.num("sort")));
        get("product/detail", c -> catalog.detail(c.q("id"), c.memberOrNull()));
        get("brand/recommend", c -> catalog.recommendBrands(c.num("pageNum"), c.num("pageSize")));
        get("brand/detail", c -> catalog.brandDetail(c.num("brandId")));
        get("brand/products", c -> catalog.brandProducts(c.num("brandId"), c.num("pageNum"), c.num("pageSize")));
        get("productCategory/treeList", c -> catalog.categoryTree());
        get("car/list", c -> catalog.cars());
        get("task/refuseReason", c -> catalog.refuseReasons());
        get("simpleWeather/query", c -> catalog.weather(c.q("city"), c.q("key")));

        get("sso/getAuthCode", c -> members.sendCode(c.q("telephone")));
        post("sso/loginByCode", c -> members.loginByCode(c.q("telephone"), c.q("authCode")));
        post("sso/login", c -> members.login(c.q("username"), c.q("password")));
        get("sso/info", c -> members.info(c.member(), c.q("username")));
        post("sso/updateInfo", c -> members.updateInfo(c.member(), c.json()));
        post("sso/updateTelephone", c -> members.updateTelephone(c.member(), c.json()));
        get("member/remind", c -> members.remind(c.member()));
        get("member/address/list", c -> members.addresses(c.member()));
        get("collection/product/detail", c -> members.collected(c.memberOrNull(), c.q("productId")));
        post("collection/product/add", c -> members.collect(c.member(), c.json()));
        post("collection/product/delete", c -> members.uncollect(c.member(), c.q("productId")));
        get("collection/product/list", c -> members.collections(c.member(), c.num("pageNum"), c.num("pageSize")));
        get("attention/detail", c -> members.followed(c.memberOrNull(), c.q("brandId")));
        post("attention/add", c -> members.follow(c.member(), c.json()));
        post("attention/delete", c -> members.unfollow(c.member(), c.q("brandId")));
        get("attention/list", c -> members.follows(c.member()));
        post("coupon/add", c -> members.receiveCoupon(c.member(), c.q("couponId")));
        get("coupon/list", c -> members.coupons(c.member(), c.q("useStatus")));
        post("apply/submit", c -> members.apply(c.member(), c.json()));

        post("cart/add", c -> orders.addLine(c.member(), c.json()));
        get("cart/list", c -> orders.cart(c.member()));
        post("cart/update/quantity", c -> orders.setQuantity(c.member(), c.json()));
        post("cart/delete", c -> orders.deleteLines(c.member(), c.ids()));
        post("order/confirm", c -> orders.confirm(c.member(), c.ids()));
        post("order/generate", c -> orders.generate(c.member(), c.json()));
        get("order/list", c -> orders.list(c.member(), c.num("pageNum"), c.num("pageSize"), c.q("status")));
        get("order/detail", c -> orders.detail(c.member(), c.q("orderId")));
        post("order/cancel", c -> orders.cancel(c.member(), c.q("orderId")));
        post("order/delete", c -> orders.delete(c.member(), c.q("orderId")));
        post("order/confirmReceive", c -> orders.confirmReceipt(c.member(), c.q("orderId")));
        post("order/paySuccess", c -> orders.paid(c.member(), c.q("orderId"), c.q("payType")));
        get("pay/alipay/sign", c -> orders.alipaySign(c.member(), c.q("orderId")));
        get("pay/wx/sign", c -> orders.wechatSign(c.member(), c.q("orderId")));
        post("returnApply/create", c -> orders.applyReturn(c.member(), c.json()));

        // The hall is for members only, though it is the same for all of them.
        get("task/hall", c -> {
            c.member();
            return tasks.hall(c.num("pageNum"), c.num("pageSize"));
        });
        get("task/hall/detail", c -> {
            c.member();
            return tasks.hallDetail(c.q("taskId"));
        });
        post("task/confirm", c -> tasks.take(c.member(), c.q("taskId")));
        get("task/mine", c -> tasks.mine(c.member()));
        get("task/mine/detail", c -> tasks.mineDetail(c.member(), c.q("taskId")));
        post("task/pickUp", c -> tasks.pickUp(c.member(), c.q("id")));
        post("task/complete", c -> tasks.complete(c.member(), c.q("id")));
        post("task/refuse", c -> tasks.refuse(c.member(), c.q("code"), c.q("infoId"), c.q("remark")));
        post("task/refuseComplete", c -> tasks.refuseComplete(c.member(), c.q("id")));
    }

    private void get(String path, Function<Call, Object> route) {
        routes.put("GET /" + path, route);
    }

    private void post(String path, Function<Call, Object> route) {
        routes.put("POST /" + path, route);
    }

    private void handle(HttpExchange exchange) {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            Function<Call, Object> route = routes.get(method + " " + path);
            if (route == null) {
                if (!serveObject(exchange, method, path, body)) {
                    sendJson(exchange, 404, envelope(404, "没有这个接口：" + method + " " + path, null));
                }
                return;
            }
            Object reply;
            synchronized (this) {
                try {
                    reply = route.apply(new Call(exchange, body));
                } catch (Reply.Fail fail) {
                    reply = envelope(fail.code, fail.getMessage(), null);
                }
            }
            sendJson(exchange, 200, reply);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            try {
                sendJson(exchange, 500, envelope(500, "服务器内部错误", null));
            } catch (IOException | RuntimeException ignored) {
                // the reply had begun, or the client has gone
            }
        } finally {
            exchange.close();
        }
    }

    private void sendJson(HttpExchange exchange, int status, Object reply) throws IOException {
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /** PUT stores /bucket/key and GET returns it; false when the request is neither. */
    private synchronized boolean serveObject(HttpExchange exchange, String method, String path, byte[] body)
            throws IOException {
        String[] parts = path.split("/", 3);
        if (parts.length < 3 || parts[1].isEmpty() || parts[2].isEmpty()) {
            return false;
        }
        // Any PUT to a path of two segments is stored without checking the request's signature or
        // the bucket, whereas real OSS rejects an upload whose Authorization header does not
        // verify.
        if (method.equals("PUT")) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            objects.put(path, new StoredObject(type == null ? "application/octet-stream" : type, body));
            exchange.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            exchange.sendResponseHeaders(200, -1);
            return true;
        }
        StoredObject object = objects.get(path);
        // A missing key, or a method other than GET or PUT (HEAD and DELETE included), falls
        // through to the JSON 404 envelope of the caller, whereas real OSS answers a missing key
        // with an XML NoSuchKey error and supports HEAD and DELETE on objects.
        if (object == null || !method.equals("GET")) {
            return false;
        }
        exchange.getResponseHeaders().set("Content-Type", object.type);
        exchange.getResponseHeaders().set("ETag", "\"" + md5(object.bytes) + "\"");
        // The whole object is always sent with status 200 and any Range header is ignored, whereas
        // OSS answers a valid range with 206 and just those bytes.
        exchange.sendResponseHeaders(200, object.bytes.length);
        exchange.getResponseBody().write(object.bytes);
        return true;
    }

    /** A plain framed square whose colour comes from its name, for the seed's picture URLs. */
    private static byte[] picture(String name) {
        return PICTURES.computeIfAbsent(name, ShopServer::drawPicture);
    }

    private static byte[] drawPicture(String name) {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        int colour = 0x404040 | (name.hashCode() & 0xBFBFBF);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 120; x++) {
                boolean frame = x < 12 || y < 12 || x >= 108 || y >= 108;
                image.setRGB(x, y, frame ? 0xFFFFFF : colour);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class StoredObject {
        final String type;
        final byte[] bytes;

        StoredObject(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One request: its query, its body and the member whose token it carries. */
    private final class Call {
        private final Map<String, String> query = new HashMap<>();
        private final String body;
        private final Member member;

        Call(HttpExchange exchange, byte[] body) {
            this.body = new String(body, StandardCharsets.UTF_8);
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String name = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                            URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
            String token = exchange.getRequestHeaders().getFirst("Authorization");
            if (token != null && token.regionMatches(true, 0, "Bearer ", 0, 7)) {
                token = token.substring(7);
            }
            Integer id = token == null ? null : model.tokens.get(token.trim());
            this.member = id == null ? null
                    : model.members.stream().filter(m -> m.id == id).findFirst().orElse(null);
        }

        /** A query parameter, or null. */
        String q(String name) {
            return query.get(name);
        }

        int num(String name) {
            try {
                return Integer.parseInt(String.valueOf(q(name)).trim());
            } catch (NumberFormatException e) {
                throw bad("参数 " + name + " 须为整数");
            }
        }

        JsonObject json() {
            JsonElement json = parse();
            if (!json.isJsonObject()) {
                throw bad("请求体须为 JSON 对象");
            }
            return json.getAsJsonObject();
        }

        List<String> ids() {
            return Reply.strings(parse(), "请求体");
        }

        Member member() {
            if (member == null) {
                throw new Reply.Fail(401, "请先登录");
            }
            return member;
        }

        Member memberOrNull() {
            return member;
        }

        private JsonElement parse() {
            try {
                return JsonParser.parseString(body);
            } catch (JsonParseException e) {
                throw bad("请求体不是 JSON");
            }
        }
    }
}
