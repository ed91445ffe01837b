/*
 * Stand-in for the app's own backend server and for WeChat's sign-in API (neither can be had
 * here): a small working replacement on 127.0.0.1 that answers every endpoint of the app's
 * UserApi, OrderApi and ReportApi from what it is sent and from the data files under
 * resources/backend/, in the app's wire format:
 *  - requests carry the query params SignatureInterceptor adds and `sign`, the lowercase hex
 *    HMAC-SHA1 of the sorted "k=v&..." of all other query params, keyed with the app's
 *    signing-certificate SHA1 (given here as signKey); a bad or missing sign is refused;
 *  - answers are the envelope {success, state, message, data}, 3DES/ECB/PKCS5 encrypted with the
 *    response key and Base64-encoded (what NativeUtils.nativeDecryptThreeDESECB undoes);
 *  - WeChat's sns/oauth2/access_token and sns/userinfo are served plainly under /weixin/;
 *  - an object-store PUT (what the Aliyun OSS SDK sends) is kept and answered with an ETag;
 *  - images it makes are served under /files/.
 * Payments are never taken: an order stays unpaid until a test calls markPaid.
 * Start: java stubs.backend.BackendServer [port] [responseKey] [signKey]
 */
package stubs.backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * All state lives in in-memory maps guarded by this object's lock, so it lasts only while the
 * server runs. Where the server imitates outside services, it makes none of their calls and skips
 * their checks. Its WeChat tokens, Alipay and WeChat Pay order fields and upload credentials are
 * made up locally, and the real services would not accept them.
 */
public final class BackendServer {
    /** The signing key tests pass when none is given: system property idphoto.signKey. */
    public static final String SIGN_KEY_PROPERTY = "idphoto.signKey";

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private static final int UNPAID = 1, PAID = 2;

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final String key, signKey;
    private final Map<String, Object> config, specifications;
    private final List<Object> portraitCategories, messages;
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() / 1000 * 1000);
    private final Map<Long, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> orders = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> tasks = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>(), objects = new HashMap<>();
    private final Map<String, Map<String, Object>> objectChecks = new HashMap<>();
    private final Map<String, String> weixinTokens = new HashMap<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private final List<Long> trialUsed = new ArrayList<>();
    private Object[] queuedMessage;

    private BackendServer(int port, String key, String signKey) throws IOException {
        this.key = key;
        this.signKey = signKey;
        config = asMap(load("config.json"));
        specifications = asMap(load("specifications.json"));
        portraitCategories = asList(load("portraits.json"));
        messages = asList(load("messages.json"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts on 127.0.0.1 (port 0 = a free port); signKey from system property idphoto.signKey. */
    public static BackendServer start(int port, String key) {
        return start(port, key, System.getProperty(SIGN_KEY_PROPERTY, ""));
    }

    /**
     * @param key     the 3DES response key (what the app's NativeUtils decrypts with)
     * @param signKey the app's signing-certificate SHA1, lowercase hex without colons
     */
    public static BackendServer start(int port, String key, String signKey) {
        try {
            return new BackendServer(port, key, signKey);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        String key = args.length > 1 ? args[1] : System.getProperty("idphoto.key", "");
        BackendServer s = args.length > 2 ? start(port, key, args[2]) : start(port, key);
        System.out.println("backend stand-in at " + s.url());
    }

    // ---- test hooks (only a test's own call changes these states) ----

    /** Marks an order paid, as a payment notice would; a VIP product grants its days. */
    public synchronized void markPaid(String orderId) {
        Map<String, Object> order = orders.get(Long.parseLong(orderId));
        if (order == null || num(order.get("orderState")) == PAID) return;
        order.put("orderState", PAID);
        order.put("payTime", LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        Map<String, Object> user = users.get(num(order.get("userId")));
        for (Object p : asList(order.get("products"))) {
            Object days = asMap(p).get("vipDays");
            if (days != null && user != null) {
                LocalDateTime now = LocalDateTime.now(), end = user.get("vipEndTime") == null ? now
                        : LocalDateTime.parse((String) user.get("vipEndTime"));
                LocalDateTime from = end.isAfter(now) ? end : now;
                if (!end.isAfter(now)) user.put("vipStartTime", fmt(now));
                user.put("vipEndTime", fmt(from.plusDays(num(days))));
            }
        }
    }

    /** Sets or clears a user's VIP flag. */
    public synchronized void setVip(String userId, boolean vip) {
        Map<String, Object> user = users.get(Long.parseLong(userId));
        if (user != null) user.put("vipFlag", vip);
    }

    /** The next API answer carries this server message (states 1001–1004). */
    public synchronized void queueMessage(int state, String message) {
        queuedMessage = new Object[]{state, message};
    }

    /** Finishes an AI-portrait task now instead of after the polls. */
    public synchronized void finishTask(String taskId) {
        Map<String, Object> task = tasks.get(taskId);
        if (task != null) {
            task.put("taskStatus", 1);
            advance(task);
        }
    }

    /** The reports received by report/submit, oldest first. */
    public synchronized List<Map<String, Object>> reports() {
        return new ArrayList<>(reports);
    }

    // ---- HTTP ----

    private static final class ApiError extends RuntimeException {
        ApiError(String message) {
            super(message);
        }
    }

    private static final class Request {
        final String method, path;
        final Map<String, String> query = new TreeMap<>();
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> parts = new HashMap<>();
        byte[] body;

        Request(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) parseMultipart(type);
        }

        private void parseMultipart(String type) {
            String boundary = type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delimiter, start);
                if (headersEnd < 0 || next < 0) break;
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
                String name = headers.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                if (headers.contains("filename=")) parts.put(name, content);
                else fields.put(name, new String(content, StandardCharsets.UTF_8));
                at = next;
            }
        }

        Map<String, Object> json() {
            Object o = parse(new String(body, StandardCharsets.UTF_8));
            if (!(o instanceof Map)) throw new ApiError("请求参数错误");
            return asMap(o);
        }

        long longParam(String name) {
            try {
                return Long.parseLong(query.getOrDefault(name, ""));
            } catch (NumberFormatException e) {
                throw new ApiError("缺少参数 " + name);
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Request req = new Request(ex);
            if (req.method.equals("PUT")) {
                putObject(ex, req);
            } else if (req.path.startsWith("files/")) {
                byte[] file;
                synchronized (this) {
                    file = files.get(req.path.substring(6));
                }
                if (file == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, req.path.endsWith(".png") ? "image/png" : "application/octet-stream", file);
            } else if (req.path.startsWith("weixin/")) {
                send(ex, 200, "application/json;charset=UTF-8", write(weixin(req)).getBytes(StandardCharsets.UTF_8));
            } else {
                api(ex, req);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, Request req) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            checkSign(req.query);
            Object data;
            synchronized (this) {
                data = route(req);
            }
            envelope.put("success", true);
            envelope.put("state", 0);
            envelope.put("message", "");
            envelope.put("data", data);
        } catch (ApiError e) {
            envelope.put("success", false);
            envelope.put("state", 0);
            envelope.put("message", e.getMessage());
            envelope.put("data", null);
        }
        synchronized (this) {
            if (queuedMessage != null) {
                envelope.put("state", queuedMessage[0]);
                envelope.put("message", queuedMessage[1]);
                queuedMessage = null;
            }
        }
        send(ex, 200, "application/json;charset=UTF-8", encrypt(write(envelope), key).getBytes(StandardCharsets.UTF_8));
    }

    private void checkSign(Map<String, String> query) {
        String given = query.get("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (e.getKey().equals("sign")) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        if (given == null || !given.equals(hmacSha1Hex(sb.toString(), signKey))) throw new ApiError("签名错误");
    }

    private Object route(Request req) {
        switch (req.path) {
            case "config/get": return appConfig(req.query.get("appVersion"));
            case "config/isOriginal": return Boolean.TRUE.equals(config.get("isOriginal"));
            case "idphoto/user/login": return login(req.json());
            case "idphoto/user/delete": return deleteUser(req.longParam("userId"));
            case "idphoto/image/parse": return parse(req);
            case "idphoto/specification/get": return mixSpecification();
            case "idphoto/order/bind": return bindOrders(req.json());
            case "idphoto/image/cartoon": return cartoon(req);
            case "idphoto/image/cartoon/freeTrial": return freeTrial(req.longParam("userId"));
            case "idportrait/category/list": return portraitCategories();
            case "idportrait/gettoken": return token(req.json());
            case "idportrait/portrait/upload": return uploadPortrait(req.json());
            case "idportrait/portrait/task/submit": return submitTask(req.json());
            case "idportrait/portrait/task/query": return queryTasks(req);
            case "idportrait/portrait/task/restart": return restartTask(req.json());
            case "message/list": return message(req.longParam("userId"), req.query.get("bundleId"));
            case "order/create/idphoto": return createOrder(req.json());
            case "order/create/requestPay": return requestPay(req.longParam("orderId"), (int) req.longParam("payType"));
            case "order/query": return orderView(order(req.longParam("orderId")));
            case "report/submit": return report(req);
            default: throw new ApiError("接口不存在: " + req.path);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- config, specifications, messages ----

    private Map<String, Object> appConfig(String appVersion) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("products", config.get("products"));
        Map<String, Object> update = asMap(config.get("update"));
        // an update is offered only to an app older than the version on file
        out.put("update", update != null && compareVersions((String) update.get("version"), appVersion) > 0 ? update : null);
        out.put("adConfigs", config.get("adConfigs"));
        return out;
    }

    private static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).split("\\."), y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D.*", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Categories with each spec's category filled in, and the specs open for registration each month. */
    private Map<String, Object> mixSpecification() {
        List<Object> categories = new ArrayList<>();
        List<Map<String, Object>> all = new ArrayList<>();
        for (Object c : asList(specifications.get("categories"))) {
            Map<String, Object> category = new LinkedHashMap<>(asMap(c));
            List<Object> specs = new ArrayList<>();
            for (Object s : asList(category.get("specifications"))) {
                Map<String, Object> spec = new LinkedHashMap<>(asMap(s));
                spec.put("categoryId", category.get("id"));
                spec.put("categoryName", category.get("categoryName"));
                spec.putIfAbsent("type", "NORMAL");
                specs.add(spec);
                all.add(spec);
            }
            category.put("specifications", specs);
            categories.add(category);
        }
        List<Object> months = new ArrayList<>();
        int current = LocalDateTime.now().getMonthValue();
        for (int i = 0; i < 12; i++) {
            int month = (current - 1 + i) % 12 + 1;
            List<Object> open = new ArrayList<>();
            for (Map<String, Object> spec : all) {
                if (spec.get("registrationStartMonth") == null || spec.get("registrationEndMonth") == null) continue;
                long from = num(spec.get("registrationStartMonth")), to = num(spec.get("registrationEndMonth"));
                if (from <= to ? month >= from && month <= to : month >= from || month <= to) open.add(spec);
            }
            if (open.isEmpty()) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("month", month);
            m.put("monthTitle", month + "月报名");
            m.put("specifications", open);
            months.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("categories", categories);
        out.put("monthSpecifications", months);
        out.put("commonSpecificationIds", specifications.get("commonSpecificationIds"));
        out.put("searchSpecificationNames", specifications.get("searchSpecificationNames"));
        return out;
    }

    /** The newest message for this app meant for this user or for everyone. */
    private Map<String, Object> message(long userId, String bundleId) {
        Map<String, Object> best = null;
        for (Object o : messages) {
            Map<String, Object> m = asMap(o);
            long to = num(m.get("userId"));
            if ((to == 0 || to == userId) && m.get("bundleId").equals(bundleId)
                    && (best == null || num(m.get("id")) > num(best.get("id")))) best = m;
        }
        if (best == null) throw new ApiError("暂无消息");
        Map<String, Object> out = new LinkedHashMap<>(best);
        out.put("userId", userId);
        return out;
    }

    // ---- users ----

    private Map<String, Object> login(Map<String, Object> info) {
        String type = (String) info.get("thirdType"), primary = (String) info.get("thirdIdPrimary");
        if (type == null || type.isEmpty() || primary == null || primary.isEmpty()) throw new ApiError("登录信息不完整");
        Map<String, Object> user = null;
        for (Map<String, Object> u : users.values()) {
            if (type.equals(u.get("thirdType")) && primary.equals(u.get("thirdIdPrimary"))) user = u;
        }
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("id", ids.incrementAndGet());
            user.put("vipFlag", false);
            users.put(num(user.get("id")), user);
        }
        for (String k : new String[]{"thirdType", "thirdIdPrimary", "thirdIdSecondary", "nickname", "sex", "headImage", "province", "city", "country"}) {
            user.put(k, info.get(k) != null ? info.get(k) : k.equals("sex") ? 0 : "");
        }
        user.put("accessToken", UUID.randomUUID().toString().replace("-", ""));
        return userView(user);
    }

    private Map<String, Object> userView(Map<String, Object> user) {
        Map<String, Object> out = new LinkedHashMap<>(user);
        out.remove("vipFlag");
        out.put("isVip", isVip(user) ? 1 : 0);
        return out;
    }

    private static boolean isVip(Map<String, Object> user) {
        if (Boolean.TRUE.equals(user.get("vipFlag"))) return true;
        Object end = user.get("vipEndTime");
        return end != null && LocalDateTime.parse((String) end).isAfter(LocalDateTime.now());
    }

    private Object deleteUser(long userId) {
        if (users.remove(userId) == null) throw new ApiError("用户不存在");
        return null;
    }

    private Map<String, Object> user(long userId) {
        Map<String, Object> user = users.get(userId);
        if (user == null) throw new ApiError("用户不存在");
        return user;
    }

    /** Moves the listed orders that nobody else owns to the user. */
    private Object bindOrders(Map<String, Object> dto) {
        long userId = num(dto.get("userId"));
        user(userId);
        for (Object id : asList(dto.get("bindOrderIds"))) {
            Map<String, Object> order = orders.get(num(id));
            if (order != null && (num(order.get("userId")) == 0 || num(order.get("userId")) == userId)) order.put("userId", userId);
        }
        return null;
    }

    // ---- orders ----

    private Map<String, Object> createOrder(Map<String, Object> dto) {
        long userId = num(dto.get("userId"));
        if (userId != 0) user(userId);
        List<Object> products = new ArrayList<>();
        double fee = 0;
        for (Object code : asList(dto.get("productCodes"))) {
            Map<String, Object> product = product(String.valueOf(code));
            products.add(product);
            fee += ((Number) product.get("price")).doubleValue();
        }
        if (products.isEmpty()) throw new ApiError("请选择商品");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderId", ids.incrementAndGet());
        order.put("userId", userId);
        order.put("payFee", Math.round(fee * 100) / 100.0);
        order.put("products", products);
        order.put("orderState", UNPAID);
        order.put("createTime", fmt(LocalDateTime.now()));
        orders.put(num(order.get("orderId")), order);
        return orderView(order);
    }

    private Map<String, Object> product(String code) {
        for (Object p : asList(config.get("products"))) {
            Map<String, Object> product = asMap(p);
            if (code.equals(product.get("id"))) return product;
        }
        throw new ApiError("商品不存在: " + code);
    }

    private Map<String, Object> order(long orderId) {
        Map<String, Object> order = orders.get(orderId);
        if (order == null) throw new ApiError("订单不存在");
        return order;
    }

    private static Map<String, Object> orderView(Map<String, Object> order) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : new String[]{"orderId", "payFee", "products", "orderState"}) out.put(k, order.get(k));
        out.put("aliPayOrderInfo", null);
        out.put("wxPayOrder", null);
        return out;
    }

    /** payType 3 = Alipay (an app order string), 4 = WeChat Pay (the PayReq fields). */
    private Map<String, Object> requestPay(long orderId, int payType) {
        Map<String, Object> order = order(orderId);
        if (num(order.get("orderState")) == PAID) throw new ApiError("订单已支付");
        Map<String, Object> pay = asMap(config.get("payment"));
        Map<String, Object> out = orderView(order);
        String amount = String.format("%.2f", ((Number) order.get("payFee")).doubleValue());
        String subject = (String) asMap(asList(order.get("products")).get(0)).get("name");
        long now = System.currentTimeMillis() / 1000;
        if (payType == 3) {
            String biz = write(Map.of("out_trade_no", String.valueOf(orderId), "total_amount", amount,
                    "subject", subject, "product_code", "QUICK_MSECURITY_PAY"));
            TreeMap<String, String> p = new TreeMap<>(Map.of("app_id", (String) pay.get("alipayAppId"),
                    "biz_content", biz, "charset", "utf-8", "method", "alipay.trade.app.pay", "sign_type", "RSA2",
                    "timestamp", fmt(LocalDateTime.now()).replace('T', ' '), "version", "1.0",
                    "notify_url", url() + "pay/notify"));
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) sb.append(e.getKey()).append('=').append(encodeParam(e.getValue())).append('&');
            // The sign is an HMAC-SHA256 of the URL-encoded parameter string, keyed with the 3DES
            // response key. It is not the RSA2 signature that sign_type names, which Alipay
            // verifies against the merchant's key, so Alipay itself would refuse this order
            // string.
            sb.append("sign=").append(encodeParam(Base64.getEncoder().encodeToString(hmac("HmacSHA256", sb.toString(), key))));
            out.put("aliPayOrderInfo", sb.toString());
        } else if (payType == 4) {
            TreeMap<String, String> p = new TreeMap<>();
            p.put("appid", (String) pay.get("wxAppId"));
            p.put("partnerid", (String) pay.get("wxPartnerId"));
            // WeChat Pay hands out prepay ids from its unified-order call. This one is made up
            // from "wx", the current epoch second and the order id, so WeChat would not recognise
            // it.
            p.put("prepayid", "wx" + now + orderId);
            p.put("package", "Sign=WXPay");
            p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            p.put("timestamp", String.valueOf(now));
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            Map<String, Object> wx = new LinkedHashMap<>();
            // The sign follows WeChat Pay's MD5 layout: sorted k=v& pairs, then key=, then
            // uppercase hex. It is keyed with this server's response key, whereas WeChat checks it
            // against the merchant's API key.
            wx.put("sign", md5Hex((sb + "key=" + key).getBytes(StandardCharsets.UTF_8)).toUpperCase());
            wx.put("prepayId", p.get("prepayid"));
            wx.put("partnerId", p.get("partnerid"));
            wx.put("appId", p.get("appid"));
            wx.put("packageValue", p.get("package"));
            wx.put("timeStamp", p.get("timestamp"));
            wx.put("nonceStr", p.get("noncestr"));
            out.put("wxPayOrder", wx);
        } else {
            throw new ApiError("不支持的支付方式");
        }
        order.put("payType", payType);
        return out;
    }

    // ---- images ----

    private String serve(String name, byte[] bytes) {
        files.put(name, bytes);
        return url() + "files/" + name;
    }

    private static byte[] upload(Request req) {
        byte[] file = req.parts.get("file");
        if (file == null && !req.parts.isEmpty()) file = req.parts.values().iterator().next();
        if (file == null || file.length == 0) throw new ApiError("请上传图片");
        return file;
    }

    /** Face box, landmarks, cutout and head of the uploaded photo (IdPhotoFace). */
    private Map<String, Object> parse(Request req) {
        BufferedImage image = ImageWork.decode(upload(req));
        if (image == null) throw new ApiError("图片无法识别");
        ImageWork work = ImageWork.analyse(image);
        if (work.failure != null) throw new ApiError(work.failure);
        String parseId = "p" + ids.incrementAndGet();
        BufferedImage cutout = work.cutout();
        int[] hb = work.headBox();
        double sharpness = work.sharpness();
        String check = work.check(sharpness);
        Map<String, Object> head = new LinkedHashMap<>();
        head.put("x", hb[0]);
        head.put("y", hb[1]);
        head.put("width", hb[2]);
        head.put("height", hb[3]);
        head.put("url", serve(parseId + "-head.png", ImageWork.png(cutout.getSubimage(hb[0], hb[1], hb[2], hb[3]))));
        Map<String, Object> quality = new LinkedHashMap<>();
        quality.put("blur", (float) Math.max(0, 1 - sharpness / 10));
        quality.put("fnf", 0f);
        quality.put("glass", 0f);
        quality.put("illu", (float) work.brightness());
        quality.put("mask", 0f);
        quality.put("noise", 0f);
        quality.put("pose", (float) Math.abs(work.roll) / 90f);
        Map<String, Object> face = new LinkedHashMap<>();
        face.put("parseId", parseId);
        face.put("rectangle", List.of(work.face[0], work.face[1], work.face[2], work.face[3]));
        face.put("landmarks", work.landmarks());
        face.put("poses", List.of(0f, 0f, (float) work.roll));
        face.put("eyeLocation", work.eyes());
        face.put("segmentUrl", serve(parseId + "-cutout.png", ImageWork.png(cutout)));
        face.put("segmentWidth", work.width);
        face.put("segmentHeight", work.height);
        face.put("qualityWarning", !"PHOTO_CLARITY_LOW".equals(check) ? null
                : work.face[2] < work.width / 10 ? "人脸太小，请靠近一些重新拍摄" : "照片不够清晰，请重新拍摄");
        face.put("quality", quality);
        face.put("head", head);
        face.put("imageValidResult", check == null ? "OK" : check);
        return face;
    }

    private boolean freeTrial(long userId) {
        user(userId);
        return !trialUsed.contains(userId);
    }

    /** A cartoon of the upload, for a paid order, a VIP or the user's one free trial. */
    private String cartoon(Request req) {
        long userId = req.longParam("userId"), orderId = req.longParam("orderId");
        Map<String, Object> user = user(userId);
        Map<String, Object> order = orders.get(orderId);
        boolean paid = order != null && num(order.get("orderState")) == PAID;
        if (!paid && !isVip(user)) {
            if (trialUsed.contains(userId)) throw new ApiError("订单未支付");
            trialUsed.add(userId);
        }
        BufferedImage image = ImageWork.decode(upload(req));
        if (image == null) throw new ApiError("图片无法识别");
        return serve("cartoon-" + ids.incrementAndGet() + ".png", ImageWork.png(ImageWork.cartoon(image)));
    }

    // ---- AI portrait ----

    private List<Object> portraitCategories() {
        List<Object> out = new ArrayList<>();
        for (Object c : portraitCategories) {
            Map<String, Object> category = new LinkedHashMap<>(asMap(c));
            List<Object> list = new ArrayList<>();
            for (Object p : asList(category.get("portraitList"))) {
                Map<String, Object> portrait = new LinkedHashMap<>(asMap(p));
                long id = num(portrait.get("portraitId"));
                int rgb = Color.decode((String) portrait.remove("color")).getRGB() & 0xFFFFFF;
                portrait.put("coverUrl", files.containsKey("cover-" + id + ".png") ? url() + "files/cover-" + id + ".png"
                        : serve("cover-" + id + ".png", ImageWork.solid(120, 160, rgb)));
                List<Object> templates = new ArrayList<>();
                for (int i = 0; i < num(portrait.get("templates")); i++) {
                    int shade = new Color(rgb).darker().getRGB() & 0xFFFFFF;
                    templates.add(Map.of("url", serve("template-" + id + "-" + i + ".png", ImageWork.solid(120, 160, i % 2 == 0 ? rgb : shade))));
                }
                portrait.put("templates", templates);
                list.add(portrait);
            }
            category.put("portraitList", list);
            out.add(category);
        }
        return out;
    }

    private Map<String, Object> portrait(long portraitId) {
        for (Object c : portraitCategories) for (Object p : asList(asMap(c).get("portraitList"))) {
            if (num(asMap(p).get("portraitId")) == portraitId) return asMap(p);
        }
        return null;
    }

    /** Upload credentials and the object id; a photo already checked is named with its result. */
    private Map<String, Object> token(Map<String, Object> dto) {
        String type = (String) dto.get("contentType"), ext = (String) dto.get("extension"), hash = (String) dto.get("hashCode");
        if (type == null || !type.startsWith("image/") || ext == null) throw new ApiError("不支持的文件类型");
        String objectId = "portrait/" + (hash != null ? hash : UUID.randomUUID().toString().replace("-", "")) + "." + ext;
        Map<String, Object> check = objectChecks.get(objectId);
        Map<String, Object> out = new LinkedHashMap<>();
        // These credentials are random strings that no real object store would accept. The PUT
        // handler here never looks at them, so any client can upload with them.
        out.put("securityToken", UUID.randomUUID().toString());
        out.put("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        out.put("accessKeyId", "STS." + Long.toHexString(ids.incrementAndGet()));
        out.put("objectId", objectId);
        out.put("exist", check != null && objects.containsKey(objectId));
        out.put("faceCheckVO", check);
        return out;
    }

    /**
     * Any PUT is stored, whatever its path, with no Authorization check, whereas OSS verifies the
     * request signature made from STS credentials. The body is kept under the full path and, when
     * the path holds a slash, also without its first segment. So a path-style
     * bucket/portrait/x.jpg and a host-style portrait/x.jpg both end up under portrait/x.jpg.
     */
    private void putObject(HttpExchange ex, Request req) throws IOException {
        String md5 = md5Hex(req.body);
        synchronized (this) {
            objects.put(req.path, req.body);
            int slash = req.path.indexOf('/'); // path-style requests start with the bucket
            if (slash > 0) objects.put(req.path.substring(slash + 1), req.body);
        }
        ex.getResponseHeaders().set("ETag", "\"" + md5.toUpperCase() + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        send(ex, 200, "application/xml", new byte[0]);
    }

    private Map<String, Object> uploadPortrait(Map<String, Object> dto) {
        String objectId = (String) dto.get("objectId"), hash = (String) dto.get("hashCode");
        byte[] bytes = objects.get(objectId);
        if (bytes == null) throw new ApiError("图片未上传");
        Map<String, Object> check = hash != null && !hash.equalsIgnoreCase(md5Hex(bytes))
                ? new LinkedHashMap<>(Map.of("objectStatus", 3, "errorInfo", "图片校验失败"))
                : ImageWork.portraitCheck(bytes);
        objectChecks.put(objectId, check);
        return check;
    }

    private Map<String, Object> submitTask(Map<String, Object> dto) {
        String objectId = (String) dto.get("objectId");
        Map<String, Object> check = objectChecks.get(objectId);
        if (check == null || num(check.get("objectStatus")) != 9) throw new ApiError("图片未通过检测");
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("taskId", "t" + ids.incrementAndGet());
        task.put("portraitId", dto.get("portraitId"));
        task.put("userId", dto.get("userId"));
        task.put("objectId", objectId);
        task.put("taskStatus", 0);
        tasks.put((String) task.get("taskId"), task);
        return Map.of("taskId", task.get("taskId"));
    }

    /** Each query moves a task one step: 0 queued, 1 making, then 9 done with its images (2 failed). */
    private List<Object> queryTasks(Request req) {
        Object list = parse(new String(req.body, StandardCharsets.UTF_8));
        if (!(list instanceof List)) throw new ApiError("请求参数错误");
        List<Object> out = new ArrayList<>();
        for (Object o : asList(list)) {
            String id = String.valueOf(asMap(o).get("taskId"));
            Map<String, Object> task = tasks.get(id);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("taskId", id);
            if (task == null) {
                result.put("taskStatus", 2);
                result.put("targetList", null);
                result.put("errorInfo", "任务不存在");
            } else {
                advance(task);
                result.put("taskStatus", task.get("taskStatus"));
                result.put("targetList", task.get("targetList"));
                result.put("errorInfo", task.get("errorInfo"));
            }
            out.add(result);
        }
        return out;
    }

    private void advance(Map<String, Object> task) {
        long status = num(task.get("taskStatus"));
        if (status == 0) {
            task.put("taskStatus", 1);
        } else if (status == 1) {
            BufferedImage image = ImageWork.decode(objects.get((String) task.get("objectId")));
            ImageWork work = image == null ? null : ImageWork.analyse(image);
            if (work == null || work.failure != null) {
                task.put("taskStatus", 2);
                task.put("errorInfo", "制作失败");
                return;
            }
            Map<String, Object> style = null;
            try {
                style = portrait(Long.parseLong(String.valueOf(task.get("portraitId"))));
            } catch (NumberFormatException ignored) {
                // not a portrait id: the first style
            }
            if (style == null) style = asMap(asList(asMap(portraitCategories.get(0)).get("portraitList")).get(0));
            Color color = Color.decode((String) style.get("color"));
            List<Object> targets = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                targets.add(Map.of("url", serve(task.get("taskId") + "-" + i + ".png", ImageWork.png(work.portrait(color, 0.15 + 0.2 * i)))));
            }
            task.put("taskStatus", 9);
            task.put("targetList", targets);
        }
    }

    private Object restartTask(Map<String, Object> dto) {
        Map<String, Object> task = tasks.get(String.valueOf(dto.get("taskId")));
        if (task == null) throw new ApiError("任务不存在");
        task.put("taskStatus", 0);
        task.remove("targetList");
        task.remove("errorInfo");
        return true;
    }

    // ---- reports ----

    private Object report(Request req) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : new String[]{"userId", "resourceType", "resourceId", "resourceConfig"}) r.put(k, req.fields.get(k));
        byte[] file = req.parts.values().stream().findFirst().orElse(new byte[0]);
        r.put("fileSize", file.length);
        r.put("time", fmt(LocalDateTime.now()));
        reports.add(r);
        return null;
    }

    // ---- WeChat sign-in ----

    private synchronized Map<String, Object> weixin(Request req) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (req.path.equals("weixin/sns/oauth2/access_token")) {
            String code = req.query.get("code");
            // Only the code parameter is read. The appid, secret and grant_type, which WeChat
            // requires and checks, are ignored, and any non-empty code is accepted.
            if (code == null || code.isEmpty()) return weixinError(out, 40029, "invalid code");
            // The openid is "o" plus the first 27 hex digits of the MD5 of "openid:" and the code.
            // The same code therefore always gives the same openid, and it can be sent again,
            // whereas WeChat refuses a code after its first use.
            String openId = "o" + md5Hex(("openid:" + code).getBytes(StandardCharsets.UTF_8)).substring(0, 27);
            String token = UUID.randomUUID().toString().replace("-", "");
            // Tokens are kept with no expiry, even though expires_in announces 7200 seconds.
            weixinTokens.put(token, openId);
            out.put("access_token", token);
            out.put("expires_in", 7200);
            // The refresh token is random, and no endpoint here accepts it. WeChat's refresh and
            // token-check paths fall through to the 40066 answer below.
            out.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            out.put("openid", openId);
            out.put("scope", "snsapi_userinfo");
            out.put("unionid", "u" + openId.substring(1));
        } else if (req.path.equals("weixin/sns/userinfo")) {
            String openId = weixinTokens.get(req.query.getOrDefault("access_token", ""));
            if (openId == null || !openId.equals(req.query.get("openid"))) return weixinError(out, 40001, "invalid credential");
            out.put("openid", openId);
            // The nickname is made up from the last four characters of the openid, where WeChat
            // would return the user's own profile.
            out.put("nickname", "微信用户" + openId.substring(openId.length() - 4));
            out.put("sex", 0);
            out.put("province", "");
            out.put("city", "");
            out.put("country", "CN");
            // The avatar is a solid 64×64 PNG served by this server rather than the user's WeChat
            // picture. Its colour is the six hex digits after the leading o, so an openid starting
            // o1a2b3c gives 0x1A2B3C.
            int rgb = Integer.parseInt(openId.substring(1, 7), 16);
            out.put("headimgurl", serve("avatar-" + openId + ".png", ImageWork.solid(64, 64, rgb)));
            out.put("privilege", List.of());
            out.put("unionid", "u" + openId.substring(1));
        } else {
            return weixinError(out, 40066, "invalid url");
        }
        return out;
    }

    private static Map<String, Object> weixinError(Map<String, Object> out, int code, String message) {
        out.put("errcode", code);
        out.put("errmsg", message);
        return out;
    }

    // ---- encoding ----

    /** 3DES/ECB/PKCS5 + Base64, with the key normalised to 24 characters as ThreeDES.java does. */
    static String encrypt(String text, String key) {
        if (key.length() > 24) key = key.substring(0, 24);
        else if (key.length() < 24) key = key + String.format("%0" + (24 - key.length()) + "d", 0);
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede")
                    .generateSecret(new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8))));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("3DES key must give 24 bytes: " + e, e);
        }
    }

    static String hmacSha1Hex(String data, String key) {
        StringBuilder sb = new StringBuilder();
        for (byte b : hmac("HmacSHA1", data, key)) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static byte[] hmac(String algorithm, String data, String key) {
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(key.isEmpty() ? new byte[1] : key.getBytes(StandardCharsets.UTF_8), algorithm));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5Hex(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String encodeParam(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String fmt(LocalDateTime time) {
        return time.withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- JSON (Moshi's untyped adapter; whole numbers written as integers) ----

    private static Object load(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name)) {
            if (in == null) throw new IllegalStateException("missing data file backend/" + name);
            return parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object parse(String text) {
        try {
            return integers(JSON.fromJson(text));
        } catch (IOException | RuntimeException e) {
            throw new ApiError("请求参数错误");
        }
    }

    private static Object integers(Object o) {
        if (o instanceof Double d && d == Math.rint(d) && Math.abs(d) < 1e15) return d.longValue();
        if (o instanceof Map<?, ?> m) {
            Map<String, Object> out = new LinkedHashMap<>();
            m.forEach((k, v) -> out.put((String) k, integers(v)));
            return out;
        }
        if (o instanceof List<?> l) {
            List<Object> out = new ArrayList<>();
            for (Object v : l) out.add(integers(v));
            return out;
        }
        return o;
    }

    private static String write(Object o) {
        return JSON.serializeNulls().toJson(o);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> asList(Object o) {
        return o == null ? List.of() : (List<Object>) o;
    }

    private static long num(Object o) {
        return o == null ? 0 : ((Number) o).longValue();
    }
}
