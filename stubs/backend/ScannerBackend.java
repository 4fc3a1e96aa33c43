/*
 * Runs an in-memory imitation of the app's server on the JDK HttpServer. handle parses every
 * request through read and serves stored bytes under /files/ and campaign pages under /activity/
 * directly; every other request goes to route, with the caller found from the sessionid header.
 * The static maps are shared by the pool's threads, so routing, body segmentation and file lookups
 * run inside a lock on the class, while translation and the writing of replies happen outside it.
 * Handlers report failures by throwing Answer, which handle turns into {code, message}, and any
 * other runtime error becomes code 500. Stored-file URLs and campaign links embed baseUrl, so
 * start has to run before any request or setNewerVersion.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

/**
 * Stand-in for the app's backend (http://api.example/, scanner.docscan.example): app config, guest,
 * phone and third-party login, account binding, per-user document sync with versions and a recycle
 * bin, feedback, push token, ad placements and a billing service whose orders stay unpaid unless a
 * test calls {@link #markOrderPaid}. Plain JDK HttpServer on 127.0.0.1, state in memory while it runs.
 * Answers {"code":0,"message":..,"data":..}; code 400001 means not logged in. Requests whose JSON body
 * carries "encryptData" are decoded the way ZJEncrypt encodes them (Base64 of UTF-8 JSON).
 * Start: {@code ScannerBackend.start(0)} returns the base URL; or {@code java backend.ScannerBackend [port]}.
 */
public final class ScannerBackend {
    private static final Logger LOG = Logger.getLogger("ScannerBackend");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int NOT_LOGGED_IN = 400001;
    private static final int CLOUD_FULL = 100001;
    private static final long FREE_CAPACITY = 100L * 1024 * 1024;
    private static final long VIP_CAPACITY = 10L * 1024 * 1024 * 1024;
    private static final int RECYCLE_DAYS = 30;

    private static HttpServer server;
    private static String baseUrl;
    private static JsonObject newerVersion;

    private static final AtomicLong IDS = new AtomicLong(1000);
    private static final Map<Long, User> USERS = new HashMap<>();
    private static final Map<String, Long> SESSIONS = new HashMap<>();
    private static final Map<String, Long> GUESTS = new HashMap<>();
    private static final Map<String, Long> LOGINS = new HashMap<>();
    private static final Map<String, String> CODES = new HashMap<>();
    private static final Map<String, Order> ORDERS = new LinkedHashMap<>();
    private static final Map<String, byte[]> FILES = new HashMap<>();
    private static final Map<String, JsonObject> CONVERSIONS = new HashMap<>();
    private static final List<JsonObject> FEEDBACK = new ArrayList<>();
    private static final List<JsonObject> ACTIVITIES = new ArrayList<>();
    /** One flash sale, running for a day from the stand-in's start; 'end' is its closing time, 'payPriceId' the plan its page sells. */
    static {
        JsonObject sale = new JsonObject();
        sale.addProperty("id", 1);
        sale.addProperty("appId", 1);
        sale.addProperty("duration", 24 * 60);
        sale.addProperty("title", "限时特惠");
        sale.addProperty("intro", "年度会员限时优惠");
        sale.addProperty("payPrices", "216.00");
        sale.addProperty("prompt", "活动结束后恢复原价");
        sale.addProperty("status", 1);
        sale.addProperty("payPriceId", "2");
        JsonArray coupons = new JsonArray();
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", 1);
        coupon.addProperty("money", 11800);
        coupon.addProperty("name", "年度会员立减");
        coupons.add(coupon);
        sale.add("payCoupons", coupons);
        sale.addProperty("end", System.currentTimeMillis() + 24 * 60 * 60 * 1000L);
        ACTIVITIES.add(sale);
    }
    private static final Map<String, String> DEVICE_TOKENS = new HashMap<>();
    private static final Map<Integer, Set<Long>> USERS_TAKEN_IN = new HashMap<>();

    private ScannerBackend() {
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port) and returns its base URL, ending in "/". */
    public static synchronized String start(int port) {
        if (server != null) {
            return baseUrl;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", ScannerBackend::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        LOG.info("scanner backend at " + baseUrl);
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Makes checkVersion offer this version (null: no newer version). */
    public static synchronized void setNewerVersion(int versionCode, String versionName) {
        if (versionName == null) {
            newerVersion = null;
            return;
        }
        newerVersion = new JsonObject();
        newerVersion.addProperty("versionCode", versionCode);
        newerVersion.addProperty("versionName", versionName);
        newerVersion.addProperty("downloadUrl", baseUrl + "files/app-" + versionName + ".apk");
        // the file it advertises: a placeholder package, a zip holding only the version's name
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(apk)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
            zip.write(versionName.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        FILES.put("app-" + versionName + ".apk", apk.toByteArray());
    }

    /** The push tokens the app has sent. */
    public static synchronized List<String> deviceTokens() {
        return new ArrayList<>(DEVICE_TOKENS.values());
    }

    /** A test's own call: marks an order paid and gives its user the membership. */
    public static synchronized boolean markOrderPaid(String orderNo) {
        Order order = ORDERS.get(orderNo);
        if (order == null) {
            return false;
        }
        order.status = 1;
        User user = USERS.get(order.userId);
        user.vipUntil = Math.max(user.vipUntil, System.currentTimeMillis()) + order.days * 86400000L;
        return true;
    }

    private static final class User {
        long id;
        boolean guest = true;
        String zuid;
        String nickName;
        String avatar = "";
        String intro = "";
        String mobile;
        String wx;
        String qq;
        long created = System.currentTimeMillis();
        long vipUntil;
        Map<String, Integer> freeNum = new HashMap<>();
        Map<Integer, Integer> surplus = new HashMap<>();
        long syncVersion;
        Map<Long, JsonObject> folders = new LinkedHashMap<>();
        Map<Long, JsonObject> docs = new LinkedHashMap<>();
        Map<Long, JsonObject> files = new LinkedHashMap<>();
        List<JsonObject> chat = new ArrayList<>();
        boolean artificial;
        int chatSeen;

        boolean vip() {
            return vipUntil > System.currentTimeMillis();
        }
    }

    private static final class Order {
        String orderNo;
        long userId;
        int days;
        String money;
        int status;
    }

    private static final class Req {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        JsonObject body = new JsonObject();
        Map<String, byte[]> parts = new LinkedHashMap<>();
        User user;

        String param(String key) {
            JsonElement e = body.get(key);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return query.get(key);
        }
    }

    private static final class Answer extends RuntimeException {
        final int code;

        Answer(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        JsonObject out;
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] bytes;
        try {
            Req req = read(ex);
            if (req.path.startsWith("/files/") || req.path.startsWith("/activity/")) {
                boolean stored = req.path.startsWith("/files/");
                byte[] file;
                synchronized (ScannerBackend.class) {
                    file = stored ? FILES.get(req.path.substring(7)) : campaignPage(req.path.substring(10));
                }
                if (file == null) {
                    ex.sendResponseHeaders(404, -1);
                    ex.close();
                    return;
                }
                ex.getResponseHeaders().set("Content-Type", stored ? "application/octet-stream" : "text/html; charset=utf-8");
                ex.sendResponseHeaders(200, file.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(file);
                }
                return;
            }
            // This is Baidu Translate's general-translation path: Baidu's service also checks
            // appid, salt and sign and answers an error without them, while this one ignores them
            // and answers any caller, logged in or not.
            if (req.path.equals("/api/trans/vip/translate")) {
                out = translate(req.param("q"), req.param("from"), req.param("to"));
            } else if (req.path.equals("/rest/2.0/image-classify/v1/body_seg")) {
                synchronized (ScannerBackend.class) {
                    out = bodySeg(SESSIONS.containsKey(req.param("access_token")), Base64.getDecoder().decode(req.param("image")));
                }
            } else {
                JsonElement data;
                synchronized (ScannerBackend.class) {
                    req.user = userOf(req);
                    data = route(req, ex);
                }
                out = new JsonObject();
                out.addProperty("code", 0);
                out.addProperty("message", "success");
                if (req.path.startsWith("/api/customer/") && !req.path.endsWith("FileUrl")) {
                    // the chat's answers come as {code, message, encryptData[, pageInfo]}
                    boolean page = data != null && data.isJsonObject() && data.getAsJsonObject().has("pageInfo");
                    String plain = GSON.toJson(page ? data.getAsJsonObject().get("list") : data);
                    out.addProperty("encryptData", Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8)));
                    if (page) {
                        out.add("pageInfo", data.getAsJsonObject().get("pageInfo"));
                    }
                } else {
                    out.add("data", data);
                }
            }
        } catch (Answer a) {
            status = a.code == 404 ? 404 : 200;
            out = new JsonObject();
            out.addProperty("code", a.code);
            out.addProperty("message", a.getMessage());
        } catch (RuntimeException e) {
            LOG.warning("backend error: " + e);
            out = new JsonObject();
            out.addProperty("code", 500);
            out.addProperty("message", String.valueOf(e.getMessage()));
        }
        bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        parseForm(ex.getRequestURI().getRawQuery(), req.query);
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            req.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
        }
        byte[] raw = readAll(ex.getRequestBody());
        String type = req.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9), req);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> form = new HashMap<>();
            parseForm(new String(raw, StandardCharsets.UTF_8), form);
            form.forEach(req.body::addProperty);
        } else if (raw.length > 0) {
            JsonElement json = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                req.body = json.getAsJsonObject();
            }
        }
        if (req.body.has("encryptData")) {
            String plain = new String(Base64.getDecoder().decode(req.body.get("encryptData").getAsString().trim()), StandardCharsets.UTF_8);
            JsonObject decoded = JsonParser.parseString(plain).getAsJsonObject();
            if (decoded.has("headers")) {
                for (Map.Entry<String, JsonElement> h : decoded.getAsJsonObject("headers").entrySet()) {
                    req.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().getAsString());
                }
            }
            req.body = decoded;
        }
        return req;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        in.transferTo(bos);
        return bos.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Text parts go into the body, file parts into parts in the order they came (keyed by field name; a repeated name gets a number). */
    private static void parseMultipart(byte[] raw, String boundary, Req req) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            int n = head.indexOf("name=\"");
            if (n < 0) {
                continue;
            }
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=\"")) {
                req.parts.put(req.parts.containsKey(name) ? name + req.parts.size() : name, bytes);
            } else {
                req.body.addProperty(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static User userOf(Req req) {
        Long id = SESSIONS.get(req.headers.getOrDefault("sessionid", ""));
        return id == null ? null : USERS.get(id);
    }

    private static User login(Req req) {
        if (req.user == null) {
            throw new Answer(NOT_LOGGED_IN, "未登录");
        }
        return req.user;
    }

    private static JsonElement route(Req req, HttpExchange ex) {
        String p = req.path;
        switch (p) {
            case "/api/app/getConfig":
                return config(req);
            case "/api/scanner/user/function/config":
                return functionConfig(login(req));
            case "/api/ocr/toExcel2":
                return toExcel(login(req), Base64.getDecoder().decode(req.param("image")));
            case "/api/ocr/imageToColour":
                return colour(login(req), Base64.getDecoder().decode(req.param("imageBase64Str")));
            case "/api/ocr/fileTransfor":
                return new com.google.gson.JsonPrimitive(transfer(login(req), req));
            case "/api/ocr/getFileUrlList":
                return fileUrls(req.body.getAsJsonArray("tokenList"));
            case "/api/scanner/user/getUserSurplusCount":
                return surplus(login(req), Integer.parseInt(req.param("type")));
            case "/api/scanner/user/cpcInfo":
                return cpcInfo(login(req));
            case "/api/scanner/user/reportUserCoupon":
                login(req);
                return null;
            case "/api/user/loginByUserToken":
                return guestLogin(req, ex);
            case "/api/user/getVerifyCode":
            case "/api/user/getVerifyCodeByBindMobile":
                return new com.google.gson.JsonPrimitive(issueCode(req.param("mobile")));
            case "/api/user/loginByMobile":
                checkCode(req.param("mobile"), req.param("verifyCode"));
                return loginAs(req, ex, "mobile:" + req.param("mobile"), u -> u.mobile = req.param("mobile"));
            case "/api/user/loginByWx":
            case "/api/user/loginByWxInfo":
                return loginAs(req, ex, "wx:" + thirdPartyId(req), u -> u.wx = thirdPartyId(req));
            case "/api/user/loginByQq":
                return loginAs(req, ex, "qq:" + thirdPartyId(req), u -> u.qq = thirdPartyId(req));
            case "/api/user/loginV2":
            case "/api/user/loginByGoogle":
            case "/api/user/loginByFacebook":
                return loginAs(req, ex, p + ":" + thirdPartyId(req), u -> { });
            case "/api/user/bindMobile":
                checkCode(req.param("mobile"), req.param("verifyCode"));
                return bind(login(req), "mobile:" + req.param("mobile"), () -> login(req).mobile = req.param("mobile"));
            case "/api/user/bindWx":
                return bind(login(req), "wx:" + thirdPartyId(req), () -> login(req).wx = thirdPartyId(req));
            case "/api/user/bindQq":
                return bind(login(req), "qq:" + thirdPartyId(req), () -> login(req).qq = thirdPartyId(req));
            case "/api/user/checkAccountStatus":
                return accountStatus(req);
            case "/api/user/unbindAccountByType":
                return unbind(login(req), req);
            case "/api/user/updateInfo":
                return updateInfo(login(req), req);
            case "/api/user/updateAvatar":
                return updateAvatar(login(req), req);
            case "/api/user/logout":
                return logout(login(req), req);
            case "/api/customer/userSendMsg":
                return chatSend(login(req), Integer.parseInt(req.param("type")), req.param("content"));
            case "/api/customer/getUserChatList":
                return chatPage(login(req), Integer.parseInt(req.param("page")));
            case "/api/customer/getIsArtificial":
                JsonObject artificial = new JsonObject();
                artificial.addProperty("isArtificial", login(req).artificial ? 1 : 0);
                return artificial;
            case "/api/customer/upUserServiceStatus":
                login(req).artificial = !"3".equals(req.param("type"));
                return null;
            case "/api/customer/getNoReadCount":
                JsonObject unread = new JsonObject();
                unread.addProperty("msgCount", String.valueOf(unreadCount(login(req))));
                return unread;
            case "/api/customer/getImageFileUrl":
                login(req);
                JsonArray urls = new JsonArray();
                req.parts.values().forEach(f -> urls.add(store(f, ".jpg")));
                return urls;
            case "/api/customer/getVideoFileUrl":
                login(req);
                JsonObject video = new JsonObject();
                video.addProperty("videoFileUrl", store(req.parts.values().iterator().next(), ".mp4"));
                return video;
            case "/api/user/feedback":
                return feedback(login(req), req);
            case "/api/scanner/listUserFeedback":
                return GSON.toJsonTree(FEEDBACK);
            case "/api/app/checkVersion":
                return newerVersion;
            case "/api/app/activity/list":
                return activities(req.user);
            case "/api/app/activity/takeIn":
                return takeIn(login(req), Integer.parseInt(req.param("appActivityId")));
            case "/api/vip/desc/list":
                return new JsonArray();
            case "/api/ad/report":
            case "/api/ad/unlockContent":
                return null;
            case "/api/order/getPrice":
                return prices();
            case "/api/order/getCoupons":
                JsonObject coupons = new JsonObject();
                coupons.add("payCoupons", new JsonArray());
                return coupons;
            case "/api/order/createOrder":
                return createOrder(login(req), req);
            case "/api/order/queryOrder":
                return queryOrder(login(req), req.param("orderNo"));
            case "/api/doc/sync":
                return sync(login(req), req);
            case "/api/doc/del":
                return deleteAll(login(req));
            case "/api/rcb/del":
                return recycle(login(req), req, false);
            case "/api/rcb/restore":
                return recycle(login(req), req, true);
            case "/api/pdf/localPdfAddwatermark":
            case "/api/pdf/localPdfMerge":
            case "/api/pdf/pdfRearrange":
            case "/api/pdf/pdfOptimize":
                return pdfTool(login(req), req);
            default:
                break;
        }
        String last = p.substring(p.lastIndexOf('/') + 1);
        if (p.startsWith("/api/scanner/user/function/use/")) {
            return useFunction(login(req), last);
        } else if (p.startsWith("/api/rcb/list/")) {
            return recycleBin(login(req), Integer.parseInt(last));
        } else if (p.startsWith("/api/doc/")) {
            return changesSince(login(req), Long.parseLong(last));
        } else if (p.startsWith("/api/ad/view/")) {
            return placements(last);
        } else if (p.startsWith("/api/ad/click/")) {
            return null;
        } else if (p.startsWith("/api/push/deviceToken/")) {
            DEVICE_TOKENS.put(req.user == null ? req.headers.getOrDefault("zuid", "") : String.valueOf(req.user.id), last);
            return null;
        }
        throw new Answer(404, "no such endpoint: " + p);
    }

    // ---------------------------------------------------------------- config and quotas

    private static JsonObject config(Req req) {
        User u = req.user;
        JsonObject c = new JsonObject();
        c.addProperty("isLogin", u == null ? 0 : 1);
        c.addProperty("isGuest", u == null || u.guest ? 1 : 0);
        c.addProperty("vipIsValid", u != null && u.vip() ? 1 : 0);
        c.addProperty("vipTime", u != null && u.vip() ? date(u.vipUntil) : "");
        String zuid = u != null ? u.zuid : req.headers.get("zuid");
        c.addProperty("zuid", zuid == null || zuid.isEmpty() ? newToken() : zuid);
        c.addProperty("isShowVip", "1");
        c.addProperty("isShowAd", "1");
        c.addProperty("isShowlaunchscreen", u != null && u.vip() ? "0" : "1"); // no launch-screen ad for VIP users
        c.addProperty("isAdConfirm", "1");
        c.addProperty("isShowCoupon", "0");
        c.addProperty("isCopyVIP", "0");
        c.addProperty("isShowShopButton", "1");
        c.addProperty("isShowMyRewardButton", "1");
        c.addProperty("oldPphotoRepair", 1);
        c.addProperty("formRecognition", 1);
        c.addProperty("formatConversion", 1);
        c.addProperty("isShowGiude", 1);
        c.addProperty("isShowGiudevip", 1);
        c.addProperty("isHuaweiIap", 0);
        c.addProperty("isEnableVipLogin", 0);
        c.addProperty("isBindMobile", u != null && u.mobile != null ? 1 : 0);
        c.addProperty("isBindWx", u != null && u.wx != null ? 1 : 0);
        c.addProperty("isBindQq", u != null && u.qq != null ? 1 : 0);
        if (u != null) {
            JsonObject f = functionConfig(u);
            for (String key : f.keySet()) {
                c.addProperty(key, f.get(key).getAsString());
            }
            c.addProperty("capacity", size(capacity(u)));
            c.addProperty("usedCapacity", size(used(u)));
        }
        return c;
    }

    private static JsonObject functionConfig(User u) {
        JsonObject f = new JsonObject();
        for (String key : new String[]{"literacyFreeNum", "translateFreeNum", "excelFreeNum"}) {
            f.addProperty(key, u.freeNum.computeIfAbsent(key, k -> 3));
        }
        return f;
    }

    private static JsonElement useFunction(User u, String key) {
        int left = functionConfig(u).has(key) ? u.freeNum.get(key) : -1;
        if (left == -1) {
            throw new Answer(10002, "unknown function " + key);
        }
        if (!u.vip()) {
            if (left == 0) {
                throw new Answer(10002, "免费次数已用完");
            }
            u.freeNum.put(key, --left);
        }
        return new com.google.gson.JsonPrimitive(String.valueOf(left));
    }

    private static JsonObject surplus(User u, int type) {
        JsonObject s = new JsonObject();
        s.addProperty("rechargeCount", 0);
        s.addProperty("freeCount", u.surplus.computeIfAbsent(type, t -> 1));
        s.addProperty("vipCount", u.vip() ? 10 : 0);
        return s;
    }

    /** Uses one recognition of this type (2 table, 3 old photo); a member's are not counted. */
    private static void charge(User u, int type) {
        int left = surplus(u, type).get("freeCount").getAsInt();
        if (!u.vip()) {
            if (left == 0) {
                throw new Answer(10002, "次数已用完");
            }
            u.surplus.put(type, left - 1);
        }
    }

    // ---------------------------------------------------------------- translation, table, old photo

    /** The translate API's answer: each source line comes back marked with the target language. */
    private static JsonObject translate(String q, String from, String to) {
        JsonObject out = new JsonObject();
        out.addProperty("from", from);
        out.addProperty("to", to);
        JsonArray result = new JsonArray();
        for (String line : q.split("\n")) {
            JsonObject r = new JsonObject();
            r.addProperty("src", line);
            r.addProperty("dst", "[" + to + "] " + line);
            result.add(r);
        }
        out.add("trans_result", result);
        return out;
    }

    /** tesseract reads the words with their boxes; one row per text line, one cell per column of words. */
    private static JsonObject toExcel(User u, byte[] image) {
        List<int[]> boxes = new ArrayList<>();
        List<String> words = new ArrayList<>();
        for (String line : tesseract(image).split("\n")) {
            String[] f = line.split("\t");
            if (f.length == 12 && f[0].equals("5") && !f[11].isBlank()) {
                boxes.add(new int[]{Integer.parseInt(f[6]), Integer.parseInt(f[7]), Integer.parseInt(f[8]), Integer.parseInt(f[9])});
                words.add(f[11].trim());
            }
        }
        Integer[] order = new Integer[words.size()];
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        java.util.Arrays.sort(order, (a, b) -> boxes.get(a)[1] + boxes.get(a)[3] / 2 - boxes.get(b)[1] - boxes.get(b)[3] / 2);
        // rows: words whose middles fall inside the row's height; cells: words split by a gap wider than a line height
        List<List<Integer>> rows = new ArrayList<>();
        int bottom = Integer.MIN_VALUE;
        for (int i : order) {
            int[] b = boxes.get(i);
            if (b[1] + b[3] / 2 > bottom) {
                rows.add(new ArrayList<>());
            }
            bottom = Math.max(bottom, b[1] + b[3]);
            rows.get(rows.size() - 1).add(i);
        }
        List<List<int[]>> cells = new ArrayList<>();
        List<int[]> spans = new ArrayList<>();
        for (List<Integer> row : rows) {
            row.sort((a, b) -> boxes.get(a)[0] - boxes.get(b)[0]);
            List<int[]> rowCells = new ArrayList<>();
            int[] cell = null;
            for (int w : row) {
                int[] b = boxes.get(w);
                if (cell == null || b[0] - cell[1] > b[3]) {
                    cell = new int[]{b[0], b[0] + b[2], w};
                    rowCells.add(cell);
                    spans.add(cell);
                } else {
                    cell[1] = b[0] + b[2];
                    words.set(cell[2], words.get(cell[2]) + " " + words.get(w));
                }
            }
            cells.add(rowCells);
        }
        // columns: the cells' horizontal extents that overlap, merged
        spans.sort((a, b) -> a[0] - b[0]);
        List<int[]> columns = new ArrayList<>();
        for (int[] s : spans) {
            int[] last = columns.isEmpty() ? null : columns.get(columns.size() - 1);
            if (last != null && s[0] <= last[1]) {
                last[1] = Math.max(last[1], s[1]);
            } else {
                columns.add(new int[]{s[0], s[1]});
            }
        }
        StringBuilder html = new StringBuilder("<html><meta charset=\"utf-8\"><body><table border=\"1\">");
        ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
        try (org.apache.poi.xssf.usermodel.XSSFWorkbook book = new org.apache.poi.xssf.usermodel.XSSFWorkbook()) {
            org.apache.poi.ss.usermodel.Sheet sheet = book.createSheet("Sheet1");
            for (int r = 0; r < cells.size(); r++) {
                org.apache.poi.ss.usermodel.Row row = sheet.createRow(r);
                String[] texts = new String[columns.size()];
                for (int[] cell : cells.get(r)) {
                    int c = 0;
                    while (columns.get(c)[1] < cell[0]) {
                        c++;
                    }
                    texts[c] = texts[c] == null ? words.get(cell[2]) : texts[c] + " " + words.get(cell[2]);
                    row.createCell(c).setCellValue(texts[c]);
                }
                html.append("<tr>");
                for (String t : texts) {
                    html.append("<td>").append(t == null ? "" : t.replace("&", "&amp;").replace("<", "&lt;")).append("</td>");
                }
                html.append("</tr>");
            }
            book.write(xlsx);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        charge(u, 2);
        JsonObject out = new JsonObject();
        out.addProperty("excel", store(xlsx.toByteArray(), ".xlsx"));
        out.addProperty("preview", store(html.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8), ".html"));
        return out;
    }

    private static String tesseract(byte[] image) {
        try {
            java.io.File file = java.io.File.createTempFile("table", ".png");
            try {
                javax.imageio.ImageIO.write(withoutRules(javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(image))), "png", file);
                // the rules gone, the page is read as one block of text, each table row a line
                Process p = new ProcessBuilder("tesseract", file.getPath(), "stdout", "-l", "eng+chi_sim", "--psm", "6", "tsv")
                        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
                String tsv = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
                p.waitFor();
                return tsv;
            } finally {
                file.delete();
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("tesseract: " + e);
        }
    }

    /** The table's rules whitened: runs of dark pixels longer than a quarter of the page's shorter side (tesseract reads nothing inside a grid). */
    private static java.awt.image.BufferedImage withoutRules(java.awt.image.BufferedImage page) {
        int w = page.getWidth(), h = page.getHeight(), rule = Math.min(w, h) / 4;
        boolean[][] dark = new boolean[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = page.getRGB(x, y);
                dark[y][x] = ((rgb >> 16 & 0xff) + (rgb >> 8 & 0xff) + (rgb & 0xff)) / 3 < 200;
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0, start = 0; x <= w; x++) {
                if (x < w && dark[y][x]) continue;
                if (x - start >= rule) for (int i = start; i < x; i++) page.setRGB(i, y, 0xffffff);
                start = x + 1;
            }
        }
        for (int x = 0; x < w; x++) {
            for (int y = 0, start = 0; y <= h; y++) {
                if (y < h && dark[y][x]) continue;
                if (y - start >= rule) for (int i = start; i < y; i++) page.setRGB(x, i, 0xffffff);
                start = y + 1;
            }
        }
        return page;
    }

    /** Nothing here repairs or colours a photo: the photo sent comes back as it is. */
    private static JsonObject colour(User u, byte[] image) {
        charge(u, 3);
        JsonObject out = new JsonObject();
        out.addProperty("fileUrl", store(image, ".jpg"));
        return out;
    }

    /**
     * Baidu body segmentation (type=foreground), its token being a session this server issued: the
     * pixels close to the mean of the photo's four corners are the background and become
     * transparent in the PNG sent back; the rest is the person.
     */
    private static JsonObject bodySeg(boolean token, byte[] image) {
        JsonObject out = new JsonObject();
        if (!token) {
            out.addProperty("error_code", 110);
            out.addProperty("error_msg", "Access token invalid or no longer valid");
            return out;
        }
        java.awt.image.BufferedImage photo;
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            photo = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(image));
            int w = photo.getWidth();
            int h = photo.getHeight();
            int[] corners = {photo.getRGB(0, 0), photo.getRGB(w - 1, 0), photo.getRGB(0, h - 1), photo.getRGB(w - 1, h - 1)};
            int[] ground = new int[3];
            for (int c : corners) {
                for (int i = 0; i < 3; i++) ground[i] += (c >> (16 - 8 * i) & 0xff) / 4;
            }
            java.awt.image.BufferedImage cut = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_ARGB);
            int people = 0;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int rgb = photo.getRGB(x, y);
                    int d = 0;
                    for (int i = 0; i < 3; i++) d += Math.abs((rgb >> (16 - 8 * i) & 0xff) - ground[i]);
                    if (d > 60) {
                        cut.setRGB(x, y, rgb | 0xff000000);
                        people++;
                    }
                }
            }
            javax.imageio.ImageIO.write(cut, "png", png);
            // Baidu reports how many people it found; here any pixel set apart from the corner
            // colour counts as one person, so the value is only 0 or 1.
            out.addProperty("person_num", people > 0 ? 1 : 0);
        } catch (IOException | RuntimeException e) {
            out.addProperty("error_code", 216201);
            out.addProperty("error_msg", "image format error");
            return out;
        }
        out.addProperty("log_id", IDS.incrementAndGet());
        out.addProperty("foreground", Base64.getEncoder().encodeToString(png.toByteArray()));
        return out;
    }

    private static JsonObject cpcInfo(User u) {
        JsonObject b = new JsonObject();
        b.addProperty("capacity", size(capacity(u)));
        b.addProperty("usedCapacity", size(used(u)));
        b.addProperty("cpc", String.valueOf(capacity(u) / 1024 / 1024));
        b.addProperty("usedCpc", String.valueOf(used(u) / 1024 / 1024));
        return b;
    }

    // ---------------------------------------------------------------- accounts

    private static JsonObject guestLogin(Req req, HttpExchange ex) {
        String zuid = req.headers.get("zuid");
        if (zuid == null || zuid.isEmpty()) {
            zuid = req.headers.get("adrid");
        }
        Long id = zuid == null || zuid.isEmpty() ? null : GUESTS.get(zuid);
        User u = id == null ? newUser(zuid) : USERS.get(id);
        if (id == null && zuid != null && !zuid.isEmpty()) {
            GUESTS.put(zuid, u.id);
        }
        return session(u, ex);
    }

    private static User newUser(String zuid) {
        User u = new User();
        u.id = IDS.incrementAndGet();
        u.zuid = zuid == null || zuid.isEmpty() ? newToken() : zuid;
        u.nickName = "用户" + u.id;
        USERS.put(u.id, u);
        return u;
    }

    private static JsonObject loginAs(Req req, HttpExchange ex, String key, java.util.function.Consumer<User> fill) {
        Long id = LOGINS.get(key);
        User u;
        if (id != null) {
            u = USERS.get(id);
        } else {
            u = newUser(req.headers.get("zuid"));
            LOGINS.put(key, u.id);
            fill.accept(u);
            if (req.param("nickName") != null) {
                u.nickName = req.param("nickName");
            }
            if (req.param("avatar") != null) {
                u.avatar = req.param("avatar");
            }
        }
        u.guest = false;
        return session(u, ex);
    }

    private static JsonObject session(User u, HttpExchange ex) {
        String sid = newToken().substring(0, 32);
        SESSIONS.put(sid, u.id);
        ex.getResponseHeaders().add("Set-Cookie", "sessionid=" + sid + "; Path=/");
        JsonObject login = new JsonObject();
        login.addProperty("isLogin", 1);
        login.addProperty("sessionid", sid);
        login.addProperty("vipIsValid", u.vip() ? 1 : 0);
        login.addProperty("vipTime", u.vip() ? date(u.vipUntil) : "");
        login.add("user", user(u));
        return login;
    }

    private static JsonObject user(User u) {
        JsonObject j = new JsonObject();
        j.addProperty("id", u.id);
        j.addProperty("isGuest", u.guest ? 1 : 0);
        j.addProperty("userCreateTime", date(u.created));
        j.addProperty("nickName", u.nickName);
        j.addProperty("avatar", u.avatar);
        j.addProperty("intro", u.intro);
        j.addProperty("mobile", u.mobile == null ? "" : u.mobile);
        j.addProperty("bindMobile", u.mobile != null);
        j.addProperty("bindWx", u.wx != null);
        j.addProperty("bindQq", u.qq != null);
        j.addProperty("isVip", u.vip());
        j.addProperty("vipTime", u.vip() ? date(u.vipUntil) : "");
        return j;
    }

    private static String issueCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Answer(10001, "手机号码格式不正确");
        }
        // No text message is sent: the code goes only to the log, and it stays valid until
        // checkCode accepts it or a newer code for the same number replaces it.
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(mobile, code);
        LOG.info("verify code for " + mobile + ": " + code);
        return "";
    }

    private static void checkCode(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(CODES.get(mobile))) {
            throw new Answer(10003, "验证码错误");
        }
        CODES.remove(mobile);
    }

    /**
     * The openid or code is used as the account's identity just as sent, without the exchange with
     * WeChat's or QQ's servers by which their real login turns an authorisation code into an
     * openid.
     */
    private static String thirdPartyId(Req req) {
        String id = req.param("openid") != null ? req.param("openid") : req.param("code");
        if (id == null || id.isEmpty()) {
            throw new Answer(10001, "缺少授权信息");
        }
        return id;
    }

    private static JsonElement bind(User u, String key, Runnable apply) {
        Long other = LOGINS.get(key);
        if (other != null && other != u.id) {
            throw new Answer(10004, "该账号已绑定其他用户");
        }
        apply.run();
        LOGINS.put(key, u.id);
        u.guest = false;
        return null;
    }

    private static JsonObject accountStatus(Req req) {
        int checkType = Integer.parseInt(req.param("checkType"));
        String content = req.param("content");
        String prefix = checkType == 3 ? "mobile:" : checkType == 2 ? "qq:" : "wx:";
        Long owner = LOGINS.get(prefix + content);
        JsonObject s = new JsonObject();
        boolean clash = owner != null && req.user != null && owner != req.user.id && !req.user.guest;
        s.addProperty("result", clash ? 1 : 0);
        s.addProperty("popupText", clash ? "该账号已注册，登录后将切换到该账号" : "");
        s.addProperty("content", content);
        s.addProperty("checkType", checkType);
        return s;
    }

    private static JsonElement unbind(User u, Req req) {
        int type = Integer.parseInt(req.param("type"));
        if (type == 3) {
            if (u.mobile == null || !u.mobile.equals(req.param("mobile"))) {
                throw new Answer(10005, "手机号码与绑定号码不一致");
            }
            LOGINS.remove("mobile:" + u.mobile);
            u.mobile = null;
        } else if (type == 2) {
            LOGINS.remove("wx:" + u.wx);
            u.wx = null;
        } else {
            LOGINS.remove("qq:" + u.qq);
            u.qq = null;
        }
        return null;
    }

    private static JsonObject updateInfo(User u, Req req) {
        if (req.param("nickName") != null) {
            u.nickName = req.param("nickName");
        }
        if (req.param("intro") != null) {
            u.intro = req.param("intro");
        }
        return user(u);
    }

    private static JsonObject updateAvatar(User u, Req req) {
        byte[] avatar = req.parts.get("avatar");
        if (avatar == null) {
            throw new Answer(10001, "缺少头像文件");
        }
        u.avatar = store(avatar, ".png");
        return user(u);
    }

    private static JsonElement logout(User u, Req req) {
        SESSIONS.values().removeIf(id -> id == u.id);
        if ("1".equals(req.param("isCloseAccount"))) {
            LOGINS.values().removeIf(id -> id == u.id);
            GUESTS.values().removeIf(id -> id == u.id);
            USERS.remove(u.id);
        }
        return null;
    }

    private static JsonElement feedback(User u, Req req) {
        JsonObject f = new JsonObject();
        f.addProperty("name", u.nickName);
        f.addProperty("image", u.avatar);
        f.addProperty("content", req.param("data"));
        f.addProperty("position", req.param("contacts"));
        JsonArray labels = new JsonArray();
        labels.add(req.param("type"));
        f.add("labels", labels);
        for (byte[] file : req.parts.values()) {
            labels.add(store(file, ".jpg"));
        }
        FEEDBACK.add(0, f);
        return null;
    }

    /** type 1 suggestion, 2 text (人工服务 asks for an agent), 3 picture addresses joined by &, 4 video, 5 feedback. */
    private static JsonElement chatSend(User u, int type, String content) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        for (String part : type == 3 ? content.split("&") : new String[]{content}) {
            JsonObject m = new JsonObject();
            m.addProperty("id", (int) IDS.incrementAndGet());
            m.addProperty("content", part);
            m.addProperty("createTime", time);
            m.addProperty("contentType", type == 3 ? 2 : type == 4 ? 3 : 1);
            m.addProperty("userType", 1);
            m.addProperty("type", type);
            u.chat.add(m);
        }
        if (type == 2 && "人工服务".equals(content)) {
            u.artificial = true;
        }
        return null;
    }

    /** Page 1 holds the newest 20 rows, oldest first; every page read marks the service's rows as read. */
    private static JsonElement chatPage(User u, int page) {
        int size = 20;
        int end = Math.max(0, u.chat.size() - (page - 1) * size);
        JsonArray list = new JsonArray();
        u.chat.subList(Math.max(0, end - size), end).forEach(list::add);
        u.chatSeen = u.chat.size();
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalPages", (u.chat.size() + size - 1) / size);
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.add("pageInfo", pageInfo);
        return answer;
    }

    private static int unreadCount(User u) {
        int n = 0;
        for (JsonObject m : u.chat.subList(u.chatSeen, u.chat.size())) {
            n += m.get("userType").getAsInt() == 1 ? 0 : 1;
        }
        return n;
    }

    /** The running campaigns, each with the seconds it has left, how many took part and whether this user did. */
    private static JsonArray activities(User u) {
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject a : ACTIVITIES) {
            long end = a.get("end").getAsLong();
            if (end <= now) {
                continue;
            }
            JsonObject item = a.deepCopy();
            item.remove("end");
            item.remove("payPriceId");
            item.addProperty("remainingTime", (int) ((end - now) / 1000));
            item.addProperty("peopleNumber", USERS_TAKEN_IN.getOrDefault(a.get("id").getAsInt(), new HashSet<>()).size());
            item.addProperty("takeIn", u != null && USERS_TAKEN_IN.getOrDefault(a.get("id").getAsInt(), new HashSet<>()).contains(u.id));
            item.addProperty("url", baseUrl + "activity/" + a.get("id").getAsInt());
            list.add(item);
        }
        return list;
    }

    /** The campaign's page: what it offers, and a button handing its plan, pay way and coupon to the app (android.getPayData). */
    private static byte[] campaignPage(String id) {
        for (JsonObject a : ACTIVITIES) {
            if (!a.get("id").getAsString().equals(id) || a.get("end").getAsLong() <= System.currentTimeMillis()) {
                continue;
            }
            JsonObject coupon = a.getAsJsonArray("payCoupons").get(0).getAsJsonObject();
            JsonObject plan = null;
            for (JsonElement p : prices().getAsJsonArray("payPrices")) {
                if (p.getAsJsonObject().get("id").getAsString().equals(a.get("payPriceId").getAsString())) {
                    plan = p.getAsJsonObject();
                }
            }
            JsonObject pay = new JsonObject();
            pay.addProperty("vipId", plan.get("id").getAsString());
            pay.addProperty("vipName", plan.get("name").getAsString());
            pay.addProperty("payId", prices().getAsJsonArray("payWays").get(0).getAsJsonObject().get("id").getAsString());
            pay.addProperty("payCouponId", coupon.get("id").getAsString());
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + a.get("title").getAsString() + "</title></head><body>"
                    + "<h2>" + a.get("title").getAsString() + "</h2><p>" + a.get("intro").getAsString() + "</p>"
                    + "<p>" + plan.get("name").getAsString() + " 原价 ¥" + a.get("payPrices").getAsString() + "，" + coupon.get("name").getAsString()
                    + " ¥" + coupon.get("money").getAsInt() / 100 + "，到手 ¥" + plan.get("discountPrice").getAsInt() / 100 + "</p>"
                    + "<p>" + a.get("prompt").getAsString() + "</p>"
                    + "<script>var payData = '" + GSON.toJson(pay) + "';</script>"
                    + "<button onclick=\"android.getPayData(payData)\">立即抢购</button> <button onclick=\"android.goClose()\">关闭</button>"
                    + "</body></html>";
            return html.getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }

    private static JsonElement takeIn(User u, int activityId) {
        for (JsonObject a : ACTIVITIES) {
            if (a.get("id").getAsInt() == activityId) {
                USERS_TAKEN_IN.computeIfAbsent(activityId, k -> new HashSet<>()).add(u.id);
                return null;
            }
        }
        throw new Answer(10006, "活动不存在");
    }

    private static JsonArray placements(String position) {
        JsonArray list = new JsonArray();
        JsonObject ad = new JsonObject();
        ad.addProperty("id", position.hashCode() & 0xffff);
        ad.addProperty("adLogId", (int) IDS.incrementAndGet());
        ad.addProperty("adKey", position);
        ad.addProperty("adChannel", "TOUTIAO");
        // continuous_shooting is shown on a screen without an ad container, so it is full-screen
        ad.addProperty("adType", position.contains("video") ? "rewarded" : position.contains("launch") ? "splash"
                : position.equals("continuous_shooting") ? "video"
                : position.contains("feed") ? "feed" : "banner");
        ad.addProperty("adAppId", "standin-app");
        ad.addProperty("adCodeId", "standin-" + position);
        ad.addProperty("adCount", 1);
        list.add(ad);
        return list;
    }

    // ---------------------------------------------------------------- billing (stays unpaid)

    private static JsonObject prices() {
        JsonObject m = new JsonObject();
        JsonArray products = new JsonArray();
        // prices in fen, as the app divides them by 100; intro (the crossed-out price) and remark (the tag) from them
        String[][] plans = {{"1", "月度会员", "30", "1800", "2500"}, {"2", "年度会员", "365", "9800", "21600"}};
        for (String[] plan : plans) {
            JsonObject p = new JsonObject();
            p.addProperty("id", plan[0]);
            p.addProperty("name", plan[1]);
            p.addProperty("quantity", Integer.parseInt(plan[2]));
            p.addProperty("discountPrice", plan[3]);
            p.addProperty("initialPrice", plan[4]);
            p.addProperty("intro", "原价¥" + Integer.parseInt(plan[4]) / 100);
            p.addProperty("remark", "省¥" + (Integer.parseInt(plan[4]) - Integer.parseInt(plan[3])) / 100);
            p.addProperty("priceType", 1);
            products.add(p);
        }
        JsonArray ways = new JsonArray();
        String[][] payWays = {{"1", "微信支付"}, {"2", "支付宝"}};
        for (String[] w : payWays) {
            JsonObject p = new JsonObject();
            p.addProperty("id", w[0]);
            p.addProperty("name", w[1]);
            ways.add(p);
        }
        m.add("payPrices", products);
        m.add("payWays", ways);
        return m;
    }

    private static JsonObject createOrder(User u, Req req) {
        JsonObject plan = null;
        for (JsonElement p : prices().getAsJsonArray("payPrices")) {
            if (p.getAsJsonObject().get("id").getAsString().equals(req.param("payPriceId"))) {
                plan = p.getAsJsonObject();
            }
        }
        if (plan == null) {
            throw new Answer(10007, "套餐不存在");
        }
        Order o = new Order();
        o.orderNo = "SO" + IDS.incrementAndGet();
        o.userId = u.id;
        o.days = plan.get("quantity").getAsInt();
        o.money = plan.get("discountPrice").getAsString();
        ORDERS.put(o.orderNo, o);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", o.orderNo);
        order.addProperty("money", o.money);
        order.addProperty("payUrl", baseUrl + "pay/" + o.orderNo);
        // The fields follow WeChat Pay's app request ("Sign=WXPay" is WeChat's fixed package
        // value) whatever pay way was chosen, but WeChat's SDK also needs appid, partnerid and
        // sign, and prepayid here is only the order number, so no payment completes through them.
        JsonObject pay = new JsonObject();
        pay.addProperty("prepayid", o.orderNo);
        pay.addProperty("noncestr", newToken().substring(0, 16));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("package", "Sign=WXPay");
        order.add("payParam", pay);
        return order;
    }

    private static JsonObject queryOrder(User u, String orderNo) {
        Order o = ORDERS.get(orderNo);
        if (o == null || o.userId != u.id) {
            throw new Answer(10008, "订单不存在");
        }
        JsonObject r = new JsonObject();
        r.addProperty("orderNo", o.orderNo);
        r.addProperty("orderStatus", o.status);
        return r;
    }

    // ---------------------------------------------------------------- documents, versions, recycle bin

    private static JsonObject sync(User u, Req req) {
        List<JsonObject> folders = new ArrayList<>();
        List<JsonObject> docs = new ArrayList<>();
        List<JsonObject> files = new ArrayList<>();
        long incoming = 0;
        for (String kind : new String[]{"folders", "docs", "files"}) {
            if (req.body.has(kind) && req.body.get(kind).isJsonArray()) {
                for (JsonElement e : req.body.getAsJsonArray(kind)) {
                    JsonObject o = e.getAsJsonObject();
                    String data = o.has("coverData") ? str(o, "coverData") : str(o, "imageData");
                    incoming += data == null ? 0 : data.length() * 3L / 4;
                }
            }
        }
        if (used(u) + incoming > capacity(u)) {
            throw new Answer(CLOUD_FULL, "云盘空间不足");
        }
        long version = ++u.syncVersion;
        for (String kind : new String[]{"folders", "docs", "files"}) {
            if (!req.body.has(kind) || !req.body.get(kind).isJsonArray()) {
                continue;
            }
            Map<Long, JsonObject> store = kind.equals("folders") ? u.folders : kind.equals("docs") ? u.docs : u.files;
            for (JsonElement e : req.body.getAsJsonArray(kind)) {
                Long serverId = num(e.getAsJsonObject(), "serverId");
                JsonObject o = serverId != null && store.containsKey(serverId) ? store.get(serverId) : new JsonObject();
                if (!store.containsKey(serverId)) {
                    serverId = IDS.incrementAndGet();
                }
                for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                    o.add(field.getKey(), field.getValue());
                }
                if (kind.equals("docs") && num(o, "folderServerId") == null) {
                    o.addProperty("folderServerId", serverIdOf(u.folders, num(o, "folderLocalId")));
                }
                if (kind.equals("files") && num(o, "docServerId") == null) {
                    o.addProperty("docServerId", serverIdOf(u.docs, num(o, "docLocalId")));
                }
                keepData(o, "coverData", "cover", ".jpg");
                keepData(o, "imageData", "ossPath", ".jpg");
                o.addProperty("serverId", serverId);
                o.addProperty("version", version);
                o.addProperty("updateTime", System.currentTimeMillis());
                store.put(serverId, o);
                (kind.equals("folders") ? folders : kind.equals("docs") ? docs : files).add(o);
            }
        }
        return synEntity(u, folders, docs, files);
    }

    private static JsonObject changesSince(User u, long version) {
        List<JsonObject> folders = new ArrayList<>();
        List<JsonObject> docs = new ArrayList<>();
        List<JsonObject> files = new ArrayList<>();
        collect(u.folders, folders, o -> num(o, "version") > version);
        collect(u.docs, docs, o -> num(o, "version") > version);
        collect(u.files, files, o -> num(o, "version") > version);
        return synEntity(u, folders, docs, files);
    }

    private static JsonObject recycleBin(User u, int page) {
        List<JsonObject> folders = new ArrayList<>();
        List<JsonObject> docs = new ArrayList<>();
        collect(u.folders, folders, ScannerBackend::deleted);
        collect(u.docs, docs, ScannerBackend::deleted);
        List<JsonObject> all = new ArrayList<>(folders);
        all.addAll(docs);
        all.sort((a, b) -> Long.compare(orZero(num(b, "deleteTime")), orZero(num(a, "deleteTime"))));
        int size = 20;
        List<JsonObject> pageItems = all.subList(Math.min(all.size(), (Math.max(page, 1) - 1) * size), Math.min(all.size(), Math.max(page, 1) * size));
        List<JsonObject> pf = new ArrayList<>();
        List<JsonObject> pd = new ArrayList<>();
        for (JsonObject o : pageItems) {
            // the days it has left of the bin's RECYCLE_DAYS, counted from its deletion time
            JsonObject item = o.deepCopy();
            item.addProperty("surplusDay", Math.max(0, (int) Math.ceil((orZero(num(o, "deleteTime")) + RECYCLE_DAYS * 86400000L - System.currentTimeMillis()) / 86400000.0)));
            (folders.contains(o) ? pf : pd).add(item);
        }
        return synEntity(u, pf, pd, new ArrayList<>());
    }

    /** Restores or permanently removes the folders and documents named by folderIds/docIds. */
    private static JsonElement recycle(User u, Req req, boolean restore) {
        long version = ++u.syncVersion;
        for (String kind : new String[]{"folderIds", "docIds"}) {
            if (!req.body.has(kind)) {
                continue;
            }
            Map<Long, JsonObject> store = kind.equals("folderIds") ? u.folders : u.docs;
            for (JsonElement id : req.body.getAsJsonArray(kind)) {
                long serverId = id.getAsLong();
                JsonObject o = store.get(serverId);
                if (o == null) {
                    throw new Answer(10009, "文件不存在");
                }
                List<Long> children = new ArrayList<>();
                if (kind.equals("folderIds")) {
                    u.docs.forEach((k, d) -> { if (Long.valueOf(serverId).equals(num(d, "folderServerId"))) children.add(k); });
                }
                children.add(0, serverId);
                for (long sid : children) {
                    Map<Long, JsonObject> s = sid == serverId ? store : u.docs;
                    List<Long> files = new ArrayList<>();
                    u.files.forEach((k, f) -> { if (s == u.docs && Long.valueOf(sid).equals(num(f, "docServerId"))) files.add(k); });
                    if (restore) {
                        restore(s.get(sid), version);
                        files.forEach(f -> restore(u.files.get(f), version));
                    } else {
                        drop(s.remove(sid));
                        files.forEach(f -> drop(u.files.remove(f)));
                    }
                }
            }
        }
        return null;
    }

    private static JsonElement deleteAll(User u) {
        u.folders.values().forEach(ScannerBackend::drop);
        u.docs.values().forEach(ScannerBackend::drop);
        u.files.values().forEach(ScannerBackend::drop);
        u.folders.clear();
        u.docs.clear();
        u.files.clear();
        u.syncVersion++;
        return null;
    }

    private static void restore(JsonObject o, long version) {
        o.addProperty("status", 1);
        o.remove("deleteTime");
        o.addProperty("version", version);
    }

    private static boolean deleted(JsonObject o) {
        return o.has("status") && o.get("status").getAsInt() == 2;
    }

    private static JsonObject synEntity(User u, List<JsonObject> folders, List<JsonObject> docs, List<JsonObject> files) {
        JsonObject s = new JsonObject();
        s.add("folders", GSON.toJsonTree(folders));
        s.add("docs", GSON.toJsonTree(docs));
        s.add("files", GSON.toJsonTree(files));
        s.addProperty("version", u.syncVersion);
        s.addProperty("usedCapacity", size(used(u)));
        s.addProperty("capacity", size(capacity(u)));
        s.addProperty("remainCapacity", size(Math.max(0, capacity(u) - used(u))));
        return s;
    }

    private static void collect(Map<Long, JsonObject> store, List<JsonObject> into, java.util.function.Predicate<JsonObject> keep) {
        for (JsonObject o : store.values()) {
            if (keep.test(o)) {
                into.add(o);
            }
        }
    }

    private static Long serverIdOf(Map<Long, JsonObject> store, Long localId) {
        for (JsonObject o : store.values()) {
            if (localId != null && localId.equals(num(o, "localId"))) {
                return num(o, "serverId");
            }
        }
        return null;
    }

    /** Moves base64 image data out of the record into a served file, whose URL goes in urlField. */
    private static void keepData(JsonObject o, String dataField, String urlField, String ext) {
        String data = str(o, dataField);
        o.remove(dataField);
        if (data != null && !data.isEmpty()) {
            o.addProperty(urlField, store(Base64.getMimeDecoder().decode(data), ext));
        }
    }

    private static void drop(JsonObject o) {
        for (String field : new String[]{"cover", "ossPath"}) {
            String url = o == null ? null : str(o, field);
            if (url != null && url.startsWith(baseUrl + "files/")) {
                FILES.remove(url.substring(baseUrl.length() + 6));
            }
        }
    }

    private static long used(User u) {
        long sum = 0;
        for (Map<Long, JsonObject> store : List.of(u.docs, u.files)) {
            for (JsonObject o : store.values()) {
                for (String field : new String[]{"cover", "ossPath"}) {
                    String url = str(o, field);
                    if (url != null && url.startsWith(baseUrl + "files/")) {
                        byte[] b = FILES.get(url.substring(baseUrl.length() + 6));
                        sum += b == null ? 0 : b.length;
                    }
                }
            }
        }
        if (!u.avatar.isEmpty() && u.avatar.startsWith(baseUrl)) {
            byte[] b = FILES.get(u.avatar.substring(baseUrl.length() + 6));
            sum += b == null ? 0 : b.length;
        }
        return sum;
    }

    private static long capacity(User u) {
        return u.vip() ? VIP_CAPACITY : FREE_CAPACITY;
    }

    /** Converts the uploaded file now (one use of count type 1) and answers the token its result is kept under. */
    private static String transfer(User u, Req req) {
        FileConverter.Result result;
        try {
            result = FileConverter.convert(req.parts.get("file"), Integer.parseInt(req.param("type")));
        } catch (IOException | RuntimeException e) {
            throw new Answer(500, "文件转换失败：" + e.getMessage());
        }
        charge(u, 1);
        String token = newToken();
        JsonObject entry = new JsonObject();
        entry.addProperty("token", token);
        entry.addProperty("status", "1");
        JsonArray images = new JsonArray();
        for (byte[] file : result.files) {
            String url = store(file, result.ext);
            if (result.images) {
                images.add(url);
            } else {
                entry.addProperty("fileUrl", url);
            }
        }
        entry.add("imageUrls", images);
        CONVERSIONS.put(token, entry);
        return token;
    }

    private static JsonArray fileUrls(JsonArray tokens) {
        JsonArray list = new JsonArray();
        for (JsonElement token : tokens) {
            JsonObject entry = CONVERSIONS.get(token.getAsString());
            if (entry != null) {
                list.add(entry);
            }
        }
        return list;
    }

    /** The api/pdf tools answer {token: base64 of the resulting PDF}. */
    private static JsonObject pdfTool(User u, Req req) {
        byte[] result;
        try {
            switch (req.path) {
                case "/api/pdf/localPdfAddwatermark":
                    result = PdfTools.watermark(req.parts.get("file"), req.param("watermarkText"),
                            Float.parseFloat(req.param("fontSize")), Float.parseFloat(req.param("opacity")),
                            Float.parseFloat(req.param("rotation")));
                    break;
                case "/api/pdf/localPdfMerge":
                    List<String> names = new ArrayList<>(req.parts.keySet());
                    names.sort(java.util.Comparator.comparingInt(n -> n.equals("files") ? 0 : Integer.parseInt(n.substring(5))));
                    List<byte[]> pdfs = new ArrayList<>();
                    for (String n : names) {
                        pdfs.add(req.parts.get(n));
                    }
                    result = PdfTools.merge(pdfs);
                    break;
                case "/api/pdf/pdfRearrange":
                    result = PdfTools.extract(req.parts.get("file"), req.param("pageNumbers"));
                    break;
                default:
                    result = PdfTools.optimize(req.parts.get("file"), Integer.parseInt(req.param("optimizeLevel")));
                    break;
            }
        } catch (IOException | RuntimeException e) {
            throw new Answer(500, "PDF处理失败：" + e.getMessage());
        }
        JsonObject o = new JsonObject();
        o.addProperty("token", Base64.getEncoder().encodeToString(result));
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private static String store(byte[] bytes, String ext) {
        String name = newToken().substring(0, 24) + ext;
        FILES.put(name, bytes);
        return baseUrl + "files/" + name;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : e.getAsLong();
    }

    private static long orZero(Long v) {
        return v == null ? 0 : v;
    }

    private static String newToken() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            sb.append(Character.forDigit(RANDOM.nextInt(16), 16));
        }
        return sb.toString();
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    private static String size(long bytes) {
        return bytes < 1024 * 1024 ? String.format(Locale.ROOT, "%.1fKB", bytes / 1024.0)
                : bytes < 1024L * 1024 * 1024 ? String.format(Locale.ROOT, "%.1fMB", bytes / 1024.0 / 1024)
                : String.format(Locale.ROOT, "%.1fGB", bytes / 1024.0 / 1024 / 1024);
    }
}
