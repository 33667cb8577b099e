/*
 * Serves every endpoint from one JSON tree held in memory under a single class lock, so nothing
 * survives stop or reset. Payment, SMS delivery and WeChat login never reach the outside services.
 * Instead, in-process hooks and console output let callers complete those steps themselves.
 */
package com.example.administrator.backend;

// Stand-in for the app's backend: JSON over HTTP on 127.0.0.1, state in memory seeded from stubs/server/seed.json.

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer {
    interface H { void run(JsonObject q, JsonObject r); }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static final Map<String, H> API = new HashMap<>();
    static final long DAY = 86400000L;
    static final Random RND = new Random();
    static final Gson GSON = new Gson();
    static HttpServer server;
    static String base;
    static JsonObject db;
    static final Map<String, String[]> sms = new HashMap<>();
    static final Map<String, Long> verified = new HashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static byte[] upload;

    // ---- test and start hooks (in-process only) ----

    public static synchronized String start(int port) throws IOException {
        if (server != null) return base;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", BackendServer::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        reset();
        return base;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static synchronized void reset() {
        try {
            File f = new File(System.getProperty("backend.seed", "stubs/server/seed.json"));
            InputStream in = f.exists() ? Files.newInputStream(f.toPath()) : BackendServer.class.getResourceAsStream("/seed.json");
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            in.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        sms.clear();
        verified.clear();
        files.clear();
        db = fix(db, "").getAsJsonObject();
        for (String k : new String[]{"dividends", "recharges", "advisories", "feedback", "specifics", "collects"}) db.add(k, new JsonArray());
        for (JsonObject o : all("orders")) {
            fill(o, commodity(i(o, "orderType"), i(o, "commodityId"), i(o, "formatId")).out);
            int st = i(o, "status");
            if (st == 10 || st == 11) divide(o, st == 11 ? 1 : 0);
        }
    }

    /**
     * Returns the code that getSms stored for this phone, so a caller can read it directly,
     * because no text message is ever delivered.
     */
    public static synchronized String smsCode(String phone) {
        String[] c = sms.get(phone);
        return c == null ? null : c[0];
    }

    /**
     * Moves an unpaid order (status 0) to paid through the same paid() path. No WeChat Pay or
     * Alipay notification ever reaches this server, so this hook is the only way a method 1 or 2
     * order becomes paid.
     */
    public static synchronized boolean markPaid(int orderId) {
        JsonObject o = find("orders", "orderId", orderId);
        if (o == null || i(o, "status") != 0) return false;
        paid(o);
        return true;
    }

    public static synchronized int lastOrderId() {
        return nextId("orders", "orderId") - 1;
    }

    public static void main(String[] args) throws IOException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + url + " (set -Dapi.host=" + url + ")");
    }

    // ---- HTTP ----

    static void handle(HttpExchange x) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            String path = x.getRequestURI().getPath();
            String query = x.getRequestURI().getRawQuery();
            byte[] body = read(x.getRequestBody());
            synchronized (BackendServer.class) {
                H h = API.get(path);
                if (h != null) {
                    out = api(h, x.getRequestHeaders().getFirst("Content-Type"), body).getBytes(StandardCharsets.UTF_8);
                } else if (files.containsKey(path)) {
                    out = files.get(path);
                    type = "application/octet-stream";
                } else if (path.startsWith("/img/")) {
                    // Every /img/ path is answered with a generated placeholder rather than a
                    // stored picture. Two different paths can therefore point at the same kind of
                    // image and only differ in colour.
                    out = png(path);
                    type = "image/png";
                } else if (path.startsWith("/m/")) {
                    // The /m/ share pages are minimal HTML built from the in-memory records, with
                    // only a title, a few fields and the sharer's nickname.
                    out = page(path, query).getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                } else {
                    status = 404;
                    out = "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = ("{\"code\":500,\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, out.length);
        OutputStream os = x.getResponseBody();
        os.write(out);
        os.close();
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    static String api(H h, String contentType, byte[] body) {
        JsonObject q = new JsonObject();
        upload = null;
        if (contentType != null && contentType.startsWith("multipart/")) {
            multipart(contentType.substring(contentType.indexOf("boundary=") + 9), body, q);
        } else if (body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) q = e.getAsJsonObject();
        }
        JsonObject r = new JsonObject();
        r.addProperty("code", 0);
        r.addProperty("msg", "成功");
        try {
            h.run(q, r);
        } catch (RuntimeException e) {
            if (!(e instanceof Fail)) e.printStackTrace();
            r = new JsonObject();
            r.addProperty("code", e instanceof Fail ? ((Fail) e).code : 1);
            r.addProperty("msg", e instanceof Fail ? e.getMessage() : "参数错误");
        }
        return r.toString();
    }

    static void multipart(String boundary, byte[] body, JsonObject q) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split("--" + Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep);
            String content = part.substring(sep + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fn.find()) {
                upload = bytes;
                q.addProperty("filename", fn.group(1));
            } else {
                q.addProperty(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        // The hue comes from the low 16 bits of the path's hashCode, so the same path always gives
        // the same single-colour 240x160 PNG.
        Color c = Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f);
        for (int y = 0; y < 160; y++) for (int x = 0; x < 240; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return b.toByteArray();
    }

    static String page(String path, String query) throws IOException {
        Map<String, String> p = new HashMap<>();
        if (query != null) for (String kv : query.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) p.put(kv.substring(0, e), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
        JsonObject ref = find("users", "userId", num(p.get("sourceId")));
        String title, text;
        JsonObject o;
        if (path.equals("/m/course.jsp") && (o = find("courses", "courseId", num(p.get("courseId")))) != null) {
            title = s(o, "courseName");
            text = s(agency(i(o, "agencyId")), "agencyName") + " · ￥" + money(o, "sellingPrice") + "<p>" + esc(s(o, "courseDesc"));
        } else if (path.equals("/m/activity.jsp") && (o = find("activities", "activityId", num(p.get("activityId")))) != null) {
            title = s(o, "activityName");
            text = s(o, "address") + " · ￥" + money(o, "sellingPrice") + "<p>" + esc(s(o, "activityDesc"));
        } else if (path.equals("/m/agency.jsp") && (o = agency(num(p.get("agencyId")))) != null) {
            title = s(o, "agencyName");
            text = s(o, "address") + "<p>" + esc(s(o, "agencyDesc"));
        } else if (path.equals("/m/qrCodeSpread.jsp") && ref != null) {
            title = "邀请注册";
            text = esc(s(ref, "nickName")) + " 邀请您注册，报名课程与活动享优惠。";
        } else if (path.equals("/m/problem.jsp")) {
            title = "常见问题";
            StringBuilder b = new StringBuilder();
            for (JsonObject e : all("problems")) b.append("<h3>").append(s(e, "q")).append("</h3><p>").append(s(e, "a"));
            text = b.toString();
        } else {
            title = "页面不存在";
            text = "";
        }
        if (ref != null && !path.equals("/m/qrCodeSpread.jsp")) text += "<p>分享人：" + esc(s(ref, "nickName"));
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + text + "</body></html>";
    }

    static String esc(String t) {
        return t == null ? "" : t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- state helpers ----

    static JsonElement fix(JsonElement e, String key) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) o.add(m.getKey(), fix(m.getValue(), m.getKey()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement c : e.getAsJsonArray()) a.add(fix(c, key));
            return a;
        }
        if (!e.isJsonPrimitive()) return e;
        JsonPrimitive p = e.getAsJsonPrimitive();
        // Relative /img, /m and /files paths in the seed get the live base URL prefixed, so seeded
        // links point back at this server's port.
        if (p.isString() && p.getAsString().matches("/(img|m|files)/.*")) return new JsonPrimitive(base + p.getAsString());
        // Seed numbers under keys ending in Time, named time or starting with validity are day
        // offsets, not timestamps. For example, -2 becomes now minus 2 × 86400000 ms, so seeded
        // dates move with every reset.
        if (p.isNumber() && (key.endsWith("Time") || key.equals("time") || key.startsWith("validity"))) {
            return new JsonPrimitive(System.currentTimeMillis() + (long) (p.getAsDouble() * DAY));
        }
        return e;
    }

    static List<JsonObject> all(String k) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(k)) l.add(e.getAsJsonObject());
        return l;
    }

    static List<JsonObject> where(String k, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : all(k)) if (p.test(o)) l.add(o);
        return l;
    }

    static JsonObject find(String k, String key, Integer id) {
        if (id == null) return null;
        for (JsonObject o : all(k)) if (id.equals(i(o, key))) return o;
        return null;
    }

    static JsonObject need(String k, String key, Integer id, String what) {
        JsonObject o = find(k, key, id);
        if (o == null) throw new Fail(1, what + "不存在");
        return o;
    }

    static int nextId(String k, String key) {
        int m = 0;
        for (JsonObject o : all(k)) m = Math.max(m, i(o, key));
        return m + 1;
    }

    static JsonObject add(String k, JsonObject o) {
        db.getAsJsonArray(k).add(o);
        return o;
    }

    static JsonElement val(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e;
    }

    static Integer i(JsonObject o, String k) {
        JsonElement e = val(o, k);
        try {
            return e == null ? null : (int) e.getAsDouble();
        } catch (RuntimeException x) {
            return null;
        }
    }

    static Double d(JsonObject o, String k) {
        JsonElement e = val(o, k);
        try {
            return e == null ? null : e.getAsDouble();
        } catch (RuntimeException x) {
            return null;
        }
    }

    static long l(JsonObject o, String k) {
        JsonElement e = val(o, k);
        return e == null ? 0 : e.getAsLong();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = val(o, k);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean empty(String t) {
        return t == null || t.trim().isEmpty();
    }

    static Integer num(String t) {
        try {
            return t == null ? null : Integer.valueOf(t.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static double money(JsonObject o, String k) {
        Double v = d(o, k);
        return v == null ? 0 : v;
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) {
            Object v = kv[n + 1];
            o.add((String) kv[n], v == null ? null : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (val(src, k) != null) o.add(k, src.get(k));
        return o;
    }

    static void fill(JsonObject to, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) if (!to.has(e.getKey())) to.add(e.getKey(), e.getValue());
    }

    static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    static boolean in(JsonObject o, String k, Integer id) {
        if (id == null || val(o, k) == null) return false;
        for (JsonElement e : o.getAsJsonArray(k)) if (e.getAsInt() == id) return true;
        return false;
    }

    static List<JsonObject> page(List<JsonObject> l, JsonObject q, JsonObject r) {
        Integer pn = i(q, "pageNo"), ps = i(q, "pageSize");
        int no = pn == null ? 1 : Math.max(1, pn), size = ps == null || ps < 1 ? 10 : ps;
        r.addProperty("pageNo", no);
        r.addProperty("pageSize", size);
        r.addProperty("totalPage", Math.max(1, (l.size() + size - 1) / size));
        return l.subList(Math.min(l.size(), (no - 1) * size), Math.min(l.size(), no * size));
    }

    static Comparator<JsonObject> by(String k, boolean desc) {
        Comparator<JsonObject> c = Comparator.comparingDouble(o -> money(o, k));
        return desc ? c.reversed() : c;
    }

    static JsonObject me(JsonObject q) {
        JsonObject u = find("users", "userId", i(q, "userId"));
        if (u == null) throw new Fail(1, "请先登录");
        return u;
    }

    static int uid(JsonObject q) {
        return i(me(q), "userId");
    }

    static JsonObject agency(Integer id) {
        return find("agencies", "agencyId", id);
    }

    static String req(JsonObject q, String k, String label) {
        String v = s(q, k);
        if (empty(v)) throw new Fail(1, "请填写" + label);
        return v.trim();
    }

    static String phone(JsonObject q, String k) {
        String p = s(q, k);
        if (p == null || !p.matches("1\\d{10}")) throw new Fail(1, "手机号格式不正确");
        return p;
    }

    static long time(String t) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f).parse(t).getTime();
            } catch (ParseException | RuntimeException e) {
                // next format
            }
        }
        return -1;
    }

    static String date(long t, String f) {
        return new SimpleDateFormat(f).format(t);
    }

    static long dayStart(int offset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, offset);
        return c.getTimeInMillis();
    }

    static boolean inRange(JsonObject q, long t) {
        long a = q.has("startTime") ? time(s(q, "startTime")) : -1, b = q.has("endTime") ? time(s(q, "endTime")) : -1;
        return (a < 0 || t >= a) && (b < 0 || t <= b);
    }

    static List<JsonObject> orderItems(List<JsonObject> orders) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) {
            JsonObject e = pick(o, "orderId", "orderNum", "status", "orderType", "commodityId", "commodityName", "commodityNum", "formatName",
                    "agencyName", "realPrice", "evaluate");
            e.addProperty("commodityImg", s(o, "img"));
            out.add(e);
        }
        return out;
    }

    static void msg(int userId, String title, String text, int type) {
        add("messages", obj("messageId", nextId("messages", "messageId"), "userId", userId, "title", title, "msg", text,
                "msgType", type, "status", 0, "createTime", System.currentTimeMillis()));
    }

    static void ledger(JsonObject u, int source, double amount, String desc) {
        double over = r2(money(u, "over") + (source > 0 ? amount : -amount));
        u.addProperty("over", over);
        add("ledger", obj("logId", nextId("ledger", "logId"), "userId", i(u, "userId"), "source", source, "logType", source > 0 ? 1 : 0,
                "amount", r2(amount), "over", over, "logDesc", desc, "time", System.currentTimeMillis()));
    }

    // ---- catalogue ----

    static double[] pos(JsonObject q, JsonObject city) {
        Double lat = d(q, "curLat"), lng = d(q, "curLng");
        return lat != null && lng != null ? new double[]{lat, lng} : new double[]{money(city, "lat"), money(city, "lng")};
    }

    static double km(double[] p, Double lat, Double lng) {
        if (lat == null || lng == null) return 0;
        double r = Math.PI / 180, a = Math.sin((lat - p[0]) * r / 2), b = Math.sin((lng - p[1]) * r / 2);
        double h = a * a + Math.cos(p[0] * r) * Math.cos(lat * r) * b * b;
        return Math.round(12742 * Math.asin(Math.sqrt(h)) * 10) / 10.0;
    }

    static JsonObject city(JsonObject q) {
        Integer code = i(q, "cityCode");
        String name = s(q, "cityName");
        for (JsonObject c : all("cities")) if (code != null && code.equals(i(c, "code"))) return c;
        for (JsonObject c : all("cities")) if (!empty(name) && (name.startsWith(s(c, "name")) || s(c, "name").startsWith(name))) return c;
        JsonObject best = all("cities").get(0);
        if (q.has("curLat") && q.has("curLng")) {
            for (JsonObject c : all("cities")) if (km(pos(q, c), d(c, "lat"), d(c, "lng")) < km(pos(q, best), d(best, "lat"), d(best, "lng"))) best = c;
        }
        return best;
    }

    static boolean cityFilter(JsonObject q) {
        return q.has("cityCode") || !empty(s(q, "cityName")) || (!q.has("agencyId") && empty(s(q, "keywork")));
    }

    static void echoCity(JsonObject r, JsonObject c) {
        r.addProperty("curCityCode", i(c, "code"));
        r.addProperty("curCityName", s(c, "name"));
    }

    static boolean typeMatch(String have, String want) {
        return empty(want) || (have != null && have.startsWith(want));
    }

    static boolean kw(JsonObject q, String... texts) {
        String k = s(q, "keywork");
        if (empty(k)) return true;
        for (String t : texts) if (t != null && t.contains(k.trim())) return true;
        return false;
    }

    static List<JsonObject> reviews(Predicate<JsonObject> course) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject rv : all("reviews")) if (course.test(find("courses", "courseId", i(rv, "courseId")))) l.add(rv);
        return l;
    }

    static double score(List<JsonObject> l) {
        double t = 0;
        for (JsonObject o : l) t += money(o, "score");
        return l.isEmpty() ? 0 : Math.round(t / l.size() * 10) / 10.0;
    }

    static boolean collected(JsonObject q, int type, Integer id) {
        Integer u = i(q, "userId");
        return u != null && !where("collects", c -> u.equals(i(c, "userId")) && i(c, "type") == type && id.equals(i(c, "collectId"))).isEmpty();
    }

    static JsonArray tree(String k, JsonObject q) {
        String sup = s(q, "superTypeCode");
        boolean cascade = Integer.valueOf(1).equals(i(q, "cascade"));
        List<JsonObject> nodes = all(k);
        if (!empty(sup)) {
            nodes = new ArrayList<>();
            for (JsonObject n : all(k)) if (sup.equals(s(n, "typeCode"))) for (JsonElement c : n.getAsJsonArray("list")) nodes.add(c.getAsJsonObject());
        }
        JsonArray a = new JsonArray();
        for (JsonObject n : nodes) a.add(cascade ? n : pick(n, "typeId", "typeCode", "typeName", "imgUrl"));
        return a;
    }

    static JsonObject courseItem(JsonObject c, double[] p) {
        JsonObject o = pick(c, "courseId", "courseName", "listImg", "marketPrice", "sellingPrice", "popularity", "sellNum");
        o.addProperty("agencyName", s(agency(i(c, "agencyId")), "agencyName"));
        o.addProperty("distance", km(p, d(c, "teachLat"), d(c, "teachLng")));
        o.addProperty("evaluateScore", score(reviews(x -> x == c)));
        return o;
    }

    static JsonObject agencyItem(JsonObject a, double[] p) {
        JsonObject o = pick(a, "agencyId", "agencyName", "logoImg", "labels", "popularity");
        List<JsonObject> rv = reviews(x -> x != null && i(x, "agencyId").equals(i(a, "agencyId")));
        o.addProperty("distance", km(p, d(a, "lat"), d(a, "lng")));
        o.addProperty("evaluateNum", rv.size());
        o.addProperty("evaluateScore", score(rv));
        return o;
    }

    static void sort(List<JsonObject> l, String order, String byDefault) {
        if ("active".equals(order)) l.sort(by("popularity", true));
        else if ("money".equals(order)) l.sort(by("sellingPrice", false));
        else if ("score".equals(order)) l.sort(by("evaluateScore", true));
        else l.sort(by(byDefault, false));
    }

    static class Com {
        JsonObject out = new JsonObject(), stock, item, agency;
        double price;
        boolean open;
    }

    static Com commodity(Integer type, Integer id, Integer formatId) {
        Com c = new Com();
        if (Integer.valueOf(1).equals(type)) {
            c.item = need("activities", "activityId", id, "活动");
            JsonArray fl = c.item.getAsJsonArray("formatList");
            c.stock = fl.get(0).getAsJsonObject();
            for (JsonElement f : fl) if (f.getAsJsonObject().get("formatId").getAsInt() == (formatId == null ? -1 : formatId)) c.stock = f.getAsJsonObject();
            c.open = l(c.item, "endTime") > System.currentTimeMillis();
            c.out = obj("commodityId", id, "commodityType", 1, "commodityName", s(c.item, "activityName"), "business", "平台活动",
                    "agencyId", 0, "agencyName", "平台活动", "formatId", i(c.stock, "formatId"), "formatName", s(c.stock, "formatName"),
                    "img", s(c.item, "listImg"), "address", s(c.item, "address"), "lat", d(c.item, "lat"), "lng", d(c.item, "lng"),
                    "phone", s(c.item, "phone"));
        } else {
            c.item = c.stock = need("courses", "courseId", id, "课程");
            c.agency = agency(i(c.item, "agencyId"));
            c.open = Integer.valueOf(1).equals(i(c.item, "status"));
            c.out = obj("commodityId", id, "commodityType", 0, "commodityName", s(c.item, "courseName"), "business", s(c.agency, "agencyName"),
                    "agencyId", i(c.agency, "agencyId"), "agencyName", s(c.agency, "agencyName"), "formatId", -1, "formatName", "",
                    "img", s(c.item, "listImg"), "address", s(c.item, "teachAddr"), "lat", d(c.item, "teachLat"), "lng", d(c.item, "teachLng"),
                    "phone", s(c.agency, "phone"), "agencyAddress", s(c.agency, "address"), "agencyLat", d(c.agency, "lat"), "agencyLng", d(c.agency, "lng"));
        }
        c.price = money(c.stock, "sellingPrice");
        c.out.addProperty("price", c.price);
        return c;
    }

    // ---- orders, money, dividends ----

    static JsonObject myOrder(JsonObject q) {
        JsonObject o = need("orders", "orderId", i(q, "orderId"), "订单");
        if (q.has("userId") && !i(q, "userId").equals(i(o, "userId"))) {
            JsonObject a = agency(i(o, "agencyId"));
            if (a == null || !(in(a, "employees", i(q, "userId")) || in(a, "shareholders", i(q, "userId")))) throw new Fail(1, "订单不存在");
        }
        return o;
    }

    static void paid(JsonObject o) {
        o.addProperty("status", 10);
        o.addProperty("payTime", System.currentTimeMillis());
        JsonObject item = commodity(i(o, "orderType"), i(o, "commodityId"), i(o, "formatId")).item;
        item.addProperty("sellNum", money(item, "sellNum") + i(o, "commodityNum"));
        divide(o, 0);
        msg(i(o, "userId"), "支付成功", "订单 " + s(o, "orderNum") + "（" + s(o, "commodityName") + "）已支付成功。", 1);
    }

    static void divide(JsonObject o, int status) {
        JsonObject buyer = find("users", "userId", i(o, "userId"));
        JsonObject a = agency(i(o, "agencyId"));
        JsonObject ratio = db.getAsJsonObject("ratios");
        double base = money(o, "realPrice");
        Integer ref = i(buyer, "referrerId");
        if (ref != null) {
            boolean emp = a != null && in(a, "employees", ref);
            dividend(ref, o, emp ? 1 : 2, base * money(ratio, emp ? "employee" : "fans"), status);
        }
        if (a != null) {
            JsonArray sh = a.getAsJsonArray("shareholders");
            for (JsonElement e : sh) dividend(e.getAsInt(), o, 0, base * money(ratio, "shareholder") / sh.size(), status);
        }
    }

    static void dividend(int user, JsonObject o, int type, double money, int status) {
        add("dividends", obj("dividendsId", nextId("dividends", "dividendsId"), "userId", user, "orderId", i(o, "orderId"),
                "agencyId", i(o, "agencyId"), "commodityName", s(o, "commodityName"), "money", r2(money), "type", type,
                "status", status, "createTime", l(o, "payTime")));
    }

    static boolean sold(JsonObject o) {
        int st = i(o, "status");
        return st == 10 || st == 11 || (st >= 20 && st <= 22);
    }

    static JsonObject account(JsonObject u, double need) {
        boolean ok = money(u, "over") >= need;
        return obj("userId", i(u, "userId"), "over", money(u, "over"), "status", ok ? 1 : 0, "oddMsg", ok ? "" : "余额不足，请选择其他支付方式");
    }

    static void payData(JsonObject r, String orderNum, double amount, String subject, int method) {
        JsonObject pay = db.getAsJsonObject("pay");
        String nonce = Long.toHexString(RND.nextLong()), ts = String.valueOf(System.currentTimeMillis() / 1000);
        r.addProperty("payMethod", method);
        r.addProperty("method", method);
        if (method == 1) {
            // The prepayId is made from the order number instead of coming from WeChat Pay's
            // unified order call. The sign is eight hex digits of a Java hashCode, not the MD5 or
            // HMAC-SHA256 signature with the merchant key that WeChat Pay checks, so a real WeChat
            // client would reject these values.
            String prepay = "wx" + orderNum;
            r.add("weixinRequest", obj("appId", s(pay, "appId"), "partnerId", s(pay, "partnerId"), "prepayId", prepay,
                    "packageValue", "Sign=WXPay", "nonceStr", nonce, "timeStamp", ts,
                    "sign", String.format("%08X", (prepay + nonce + ts).hashCode())));
        } else {
            // Alipay's app-pay order string expects URL-encoded values and an RSA2 signature. Here
            // the values go in raw and the sign is a hashCode in hex, so the string only looks
            // like an Alipay request.
            String a = "app_id=" + s(pay, "alipayAppId") + "&method=alipay.trade.app.pay&out_trade_no=" + orderNum
                    + "&total_amount=" + r2(amount) + "&subject=" + subject + "&timestamp=" + ts;
            r.addProperty("alipayRequest", a + "&sign=" + String.format("%08X", a.hashCode()));
        }
    }

    static List<JsonObject> clients(int agencyId) {
        Map<Integer, Long> first = new LinkedHashMap<>();
        for (JsonObject o : all("orders")) {
            if (!Integer.valueOf(agencyId).equals(i(o, "agencyId")) || !sold(o)) continue;
            first.merge(i(o, "userId"), l(o, "payTime"), Math::min);
        }
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : first.entrySet()) {
            JsonObject u = find("users", "userId", e.getKey());
            JsonObject f = fan(u);
            f.addProperty("firstTime", e.getValue());
            f.addProperty("referrerId", i(u, "referrerId"));
            l.add(f);
        }
        return l;
    }

    static JsonObject fan(JsonObject u) {
        return obj("userId", i(u, "userId"), "nickname", s(u, "nickName"), "avatar", s(u, "avatar"), "registerTime", l(u, "registerTime"));
    }

    static void fans(JsonObject r, JsonObject q, List<JsonObject> l) {
        r.addProperty("totalNum", l.size());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : page(l, q, r)) out.add(pick(f, "userId", "nickname", "avatar", "registerTime"));
        r.add("dataList", arr(out));
    }

    static double sales(int agencyId, long from, long to, boolean count) {
        double t = 0;
        for (JsonObject o : all("orders")) {
            long p = l(o, "payTime");
            if (Integer.valueOf(agencyId).equals(i(o, "agencyId")) && sold(o) && p >= from && p < to) t += count ? 1 : money(o, "realPrice");
        }
        return r2(t);
    }

    static List<JsonObject> dividends(JsonObject q, boolean byStatus) {
        Integer u = uid(q), type = i(q, "type"), status = i(q, "status"), ag = i(q, "agencyId");
        List<JsonObject> l = where("dividends", v -> u.equals(i(v, "userId")) && (type == null || type.equals(i(v, "type")))
                && (!byStatus || status == null || status.equals(i(v, "status"))) && (ag == null || ag.equals(i(v, "agencyId")))
                && inRange(q, l(v, "createTime")));
        l.sort(by("createTime", true));
        return l;
    }

    static void totals(JsonObject r, List<JsonObject> l) {
        double a = 0, b = 0;
        for (JsonObject v : l) if (i(v, "status") == 1) a += money(v, "money"); else b += money(v, "money");
        r.addProperty("settled", r2(a));
        r.addProperty("unsettlement", r2(b));
    }

    static JsonObject coupon(JsonObject t, Integer user) {
        JsonObject o = pick(t, "couponId", "couponName", "faceValue", "stockNum", "useAgencyId", "validityStart", "validityEnd");
        JsonObject a = agency(i(t, "useAgencyId"));
        o.addProperty("useAgencyName", a == null ? "全平台通用" : s(a, "agencyName"));
        boolean got = user != null && !where("userCoupons", c -> user.equals(i(c, c.has("claimer") ? "claimer" : "userId")) && i(t, "couponId").equals(i(c, "templateId"))).isEmpty();
        o.addProperty("status", got ? 1 : i(t, "stockNum") <= 0 ? 2 : 0);
        return o;
    }

    static List<JsonObject> myCoupons(int user, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : where("userCoupons", c -> i(c, "userId") == user)) {
            JsonObject o = pick(c, "couponId", "agencyId", "money", "validityEnd");
            int st = i(c, "status");
            o.addProperty("status", st == 10 && l(c, "validityEnd") < System.currentTimeMillis() ? 0 : st);
            JsonObject a = agency(i(c, "agencyId"));
            o.addProperty("agencyName", a == null ? "全平台通用" : s(a, "agencyName"));
            if (p.test(o)) l.add(0, o);
        }
        return l;
    }

    static JsonObject user(JsonObject q, String k) {
        return find("users", k, i(q, k));
    }

    static JsonObject byPhone(String phone) {
        for (JsonObject u : all("users")) if (phone.equals(s(u, "phone"))) return u;
        return null;
    }

    static void checkSms(String phone, String code) {
        String[] c = sms.get(phone);
        if (c == null || code == null || !c[0].equals(code.trim()) || System.currentTimeMillis() - Long.parseLong(c[1]) > 600000) {
            throw new Fail(1, "验证码错误或已过期");
        }
        sms.remove(phone);
    }

    static void login(JsonObject r, JsonObject u) {
        r.add("user", pick(u, "userId", "roleType", "phone"));
        r.addProperty("msg", "登录成功");
    }

    // ---- endpoints ----

    static {
        on("/util/sms/getSms.shtml", (q, r) -> {
            // The code is six random digits, kept with its send time for the 10-minute check in
            // checkSms. It is printed to standard output rather than sent to the phone.
            String p = phone(q, "toPhone"), code = String.format("%06d", RND.nextInt(1000000));
            sms.put(p, new String[]{code, String.valueOf(System.currentTimeMillis())});
            System.out.println("[SMS] to " + p + ": 您的验证码是 " + code + "，10 分钟内有效。");
            r.addProperty("msg", "验证码已发送");
        });
        on("/sys/isPhoneExist.shtml", (q, r) -> r.addProperty("exist", byPhone(phone(q, "phone")) == null ? 0 : 1));
        on("/sys/login.shtml", (q, r) -> {
            String p = s(q, "phone"), pw = s(q, "password"), open = s(q, "openId");
            if (empty(p)) {
                if (empty(open)) throw new Fail(1, "请输入手机号");
                for (JsonObject u : all("users")) if (open.equals(s(u, "openId"))) { login(r, u); return; }
                throw new Fail(2, "该微信尚未绑定手机号，请先绑定");
            }
            JsonObject u = byPhone(p);
            if (u == null || !s(u, "password").equals(pw)) throw new Fail(1, "手机号或密码错误");
            if (!empty(open)) u.addProperty("openId", open);
            login(r, u);
        });
        on("/sys/register.shtml", (q, r) -> {
            String p = phone(q, "phone");
            if (byPhone(p) != null) throw new Fail(1, "该手机号已注册");
            String pw = req(q, "password", "密码");
            if (pw.length() < 6) throw new Fail(1, "密码至少 6 位");
            checkSms(p, s(q, "smsCode"));
            JsonObject u = add("users", obj("userId", nextId("users", "userId"), "phone", p, "password", pw, "nickName", "用户" + p.substring(7),
                    "sex", 1, "birthday", "", "avatar", base + "/img/avatar.png", "roleType", 0, "over", 0.0, "registerTime", System.currentTimeMillis(),
                    "referrerId", find("users", "userId", i(q, "sourceId")) == null ? null : i(q, "sourceId"), "openId", s(q, "openId")));
            login(r, u);
            r.addProperty("msg", "注册成功");
        });
        on("/util/sms/codeVerify.shtml", (q, r) -> {
            String p = phone(q, "phone");
            checkSms(p, s(q, "smsCode"));
            verified.put(p, System.currentTimeMillis());
            r.addProperty("msg", "验证成功");
        });
        on("/sys/resetPwd.shtml", (q, r) -> {
            String p = phone(q, "phone");
            Long v = verified.get(p);
            JsonObject u = byPhone(p);
            if (u == null) throw new Fail(1, "该手机号未注册");
            if (v == null || System.currentTimeMillis() - v > 600000) throw new Fail(1, "请先验证手机号");
            String pw = req(q, "password", "新密码");
            if (pw.length() < 6) throw new Fail(1, "密码至少 6 位");
            u.addProperty("password", pw);
            verified.remove(p);
            r.addProperty("msg", "密码已重置，请重新登录");
        });
        // WeChat's OAuth code is never exchanged with WeChat. The openId is just "wx_" plus the
        // code, so the same code always maps to the same openId.
        on("/sys/weixinGetOpenIdByCode.shtml", (q, r) -> r.addProperty("openId", "wx_" + req(q, "code", "授权码")));
        on("/manage/util/file/upload.shtml", (q, r) -> {
            if (upload == null || upload.length == 0) throw new Fail(1, "没有收到文件");
            String name = s(q, "filename"), ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
            String dir = empty(s(q, "path")) ? "/upload" : s(q, "path");
            // Uploaded bytes stay only in the files map, which handle serves back by this path and
            // reset clears. The name is numbered by the map's size, e.g. the third upload to the
            // default folder becomes /files/upload/3 plus its extension.
            String src = "/files" + (dir.startsWith("/") ? dir : "/" + dir) + "/" + (files.size() + 1) + ext;
            files.put(src, upload);
            r.addProperty("fileHttp", base);
            r.addProperty("src", src);
            r.addProperty("msg", "上传成功");
        });
        on("/user/personalInfo.shtml", (q, r) -> {
            JsonObject u = pick(me(q), "userId", "nickName", "sex", "birthday", "avatar", "phone", "roleType");
            fill(r, u);
            r.add("user", u);
        });
        on("/user/updatePersonalInfo.shtml", (q, r) -> {
            JsonObject u = me(q);
            String k = s(q, "key"), v = s(q, "value");
            if ("nickName".equals(k)) u.addProperty(k, req(q, "value", "昵称"));
            else if ("sex".equals(k) && ("0".equals(v) || "1".equals(v))) u.addProperty(k, Integer.parseInt(v));
            else if ("birthday".equals(k) && v != null && v.matches("\\d{4}-\\d{2}-\\d{2}")) u.addProperty(k, v);
            else if ("avatar".equals(k) && !empty(v)) u.addProperty(k, v.startsWith("/") ? base + v : v);
            else throw new Fail(1, "参数错误");
            r.addProperty("msg", "保存成功");
        });
        on("/user/getRealVerify.shtml", (q, r) -> {
            JsonObject u = me(q);
            r.addProperty("status", empty(s(u, "realName")) ? 0 : 1);
            fill(r, pick(u, "realName", "idCard"));
        });
        on("/user/realVerify.shtml", (q, r) -> {
            JsonObject u = me(q);
            String name = req(q, "realName", "真实姓名"), id = req(q, "idCard", "身份证号");
            if (!id.matches("\\d{17}[\\dXx]")) throw new Fail(1, "身份证号格式不正确");
            checkSms(s(u, "phone"), s(q, "smsCode"));
            u.addProperty("realName", name);
            u.addProperty("idCard", id);
            r.addProperty("msg", "实名认证成功");
        });

        on("/sys/appStartAd.shtml", (q, r) -> r.add("rbean", db.get("startAd")));
        on("/util/indexSlide.shtml", (q, r) -> {
            r.add("dataList", db.get("banners"));
            r.add("indexAd", db.get("indexAd"));
        });
        on("/util/type/agency.shtml", (q, r) -> r.add("list", tree("categories", q)));
        on("/util/type/activity.shtml", (q, r) -> r.add("list", tree("activityTypes", q)));
        on("/util/openCity.shtml", (q, r) -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : all("cities")) l.add(pick(c, "code", "name", "list"));
            r.add("cityList", arr(l));
        });
        on("/news/typeList.shtml", (q, r) -> r.add("dataList", db.get("newsTypes")));
        on("/news/list.shtml", (q, r) -> {
            Integer t = i(q, "typeId");
            List<JsonObject> l = where("news", n -> t == null || t.equals(i(n, "typeId")));
            l.sort(by("createTime", true));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : page(l, q, r)) out.add(pick(n, "newsId", "title", "listImg", "createTime", "typeId"));
            r.add("dataList", arr(out));
        });
        on("/news/details.shtml", (q, r) -> r.add("newsDetails", pick(need("news", "newsId", i(q, "newsId"), "资讯"), "title", "createTime", "content")));
        on("/sys/newVersion.shtml", (q, r) -> {
            Integer p = i(q, "platform");
            for (JsonObject v : all("version")) if (i(v, "platform").equals(p == null ? 0 : p)) { r.add("version", v); return; }
            throw new Fail(1, "暂无该平台的版本");
        });
        on("/util/getSystemConstant.shtml", (q, r) -> {
            String k = s(q, "id") != null ? String.valueOf(i(q, "id")) : s(q, "key");
            String v = k == null ? null : s(db.getAsJsonObject("constants"), k);
            if (v == null) throw new Fail(1, "没有该系统常量");
            r.addProperty("content", v);
        });
        on("/util/submitOpinionFeedback.shtml", (q, r) -> {
            add("feedback", obj("userId", uid(q), "msg", req(q, "msg", "反馈内容"), "time", System.currentTimeMillis()));
            r.addProperty("msg", "感谢您的反馈");
        });
        on("/util/submitSpecific.shtml", (q, r) -> {
            JsonObject o = pick(q, "contactName", "sex", "phone", "address", "age", "typeId");
            req(q, "contactName", "联系人");
            phone(q, "phone");
            o.addProperty("userId", i(q, "userId"));
            add("specifics", o);
            r.addProperty("msg", "提交成功，顾问将尽快与您联系");
        });
        on("/agency/sendAdvisory.shtml", (q, r) -> {
            Integer t = i(q, "advisoryType"), id = i(q, "advisoryId");
            if (t == null || t < 0 || t > 2) throw new Fail(1, "咨询类型错误");
            need(new String[]{"agencies", "courses", "activities"}[t], new String[]{"agencyId", "courseId", "activityId"}[t], id, "咨询对象");
            req(q, "fullName", "姓名");
            phone(q, "phone");
            add("advisories", pick(q, "advisoryId", "advisoryType", "fullName", "phone", "title", "desc", "userId"));
            r.addProperty("msg", "提交成功，我们会尽快与您联系");
        });

        on("/course/courseList.shtml", (q, r) -> {
            JsonObject c = city(q);
            boolean cf = cityFilter(q);
            Integer county = i(q, "countyCode"), ag = i(q, "agencyId");
            double[] p = pos(q, c);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject co : all("courses")) {
                JsonObject a = agency(i(co, "agencyId"));
                if ((cf && !i(a, "cityCode").equals(i(c, "code"))) || (county != null && !county.equals(i(a, "countyCode")))
                        || (ag != null && !ag.equals(i(a, "agencyId"))) || !typeMatch(s(co, "typeCode"), s(q, "typeCode"))
                        || !kw(q, s(co, "courseName"), s(a, "agencyName"))) continue;
                l.add(courseItem(co, p));
            }
            sort(l, s(q, "order"), "distance");
            r.add("courseList", arr(page(l, q, r)));
            echoCity(r, c);
        });
        on("/course/details.shtml", (q, r) -> {
            JsonObject co = need("courses", "courseId", i(q, "courseId"), "课程");
            JsonObject a = agency(i(co, "agencyId"));
            co.addProperty("popularity", i(co, "popularity") + 1);
            JsonObject o = pick(co, "courseId", "courseName", "sellingPrice", "marketPrice", "agencyId", "courseDesc", "teachAddr",
                    "teachLat", "teachLng", "popularity", "status", "stock", "listImg", "imgList");
            fill(o, pick(a, "agencyName", "agencyDesc", "phone"));
            r.add("details", o);
            r.addProperty("collect", collected(q, 2, i(co, "courseId")) ? 1 : 0);
            Integer u = i(q, "userId");
            r.addProperty("try", where("trials", t -> t.get("courseId").equals(co.get("courseId")) && u != null && u.equals(i(t, "userId")) && i(t, "status") >= 0).isEmpty() ? 0 : 1);
        });
        on("/course/evaluate.shtml", (q, r) -> {
            Integer id = i(q, "courseId");
            List<JsonObject> l = where("reviews", v -> i(v, "courseId").equals(id));
            l.sort(by("time", true));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : page(l, q, r)) {
                JsonObject u = find("users", "userId", i(v, "userId"));
                out.add(obj("nickName", s(u, "nickName"), "userAvatar", s(u, "avatar"), "score", d(v, "score"), "desc", s(v, "desc"),
                        "time", date(l(v, "time"), "yyyy-MM-dd")));
            }
            r.add("list", arr(out));
        });
        on("/course/courseTry.shtml", (q, r) -> {
            int u = uid(q);
            JsonObject co = need("courses", "courseId", i(q, "courseId"), "课程");
            String name = req(q, "fullName", "姓名"), p = phone(q, "phone");
            int id = nextId("trials", "tryId");
            add("trials", obj("tryId", id, "tryNum", "T" + date(System.currentTimeMillis(), "yyyyMMdd") + String.format("%03d", id), "userId", u,
                    "courseId", i(co, "courseId"), "fullName", name, "phone", p, "tryDesc", s(q, "tryDesc"), "status", 0, "auditMag", "",
                    "applyTime", System.currentTimeMillis()));
            r.addProperty("tryId", id);
            r.addProperty("msg", "申请成功，机构将尽快回复");
        });
        on("/user/courseTry/list.shtml", (q, r) -> {
            int u = uid(q);
            Integer st = i(q, "status");
            List<JsonObject> l = where("trials", t -> i(t, "userId") == u && i(t, "status") >= 0 && (st == null || st.equals(i(t, "status"))));
            l.sort(by("applyTime", true));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : page(l, q, r)) {
                JsonObject co = find("courses", "courseId", i(t, "courseId"));
                JsonObject o = pick(t, "tryId", "tryNum", "status");
                fill(o, pick(co, "courseName", "listImg"));
                o.addProperty("agencyName", s(agency(i(co, "agencyId")), "agencyName"));
                out.add(o);
            }
            r.add("dataList", arr(out));
        });
        on("/user/courseTry/getCourseTry.shtml", (q, r) -> {
            int u = uid(q);
            JsonObject t = need("trials", "tryId", i(q, "tryId"), "体验申请");
            if (i(t, "userId") != u || i(t, "status") < 0) throw new Fail(1, "体验申请不存在");
            JsonObject co = find("courses", "courseId", i(t, "courseId")), a = agency(i(co, "agencyId"));
            JsonObject o = pick(t, "tryId", "tryNum", "courseId", "status", "applyTime", "tryDesc", "auditMag");
            fill(o, obj("courseName", s(co, "courseName"), "listImg", s(co, "listImg"), "price", d(co, "sellingPrice"), "agencyId", i(a, "agencyId"),
                    "agencyName", s(a, "agencyName"), "agencyAddress", s(a, "address"), "agencyLat", d(a, "lat"), "agencyLng", d(a, "lng"),
                    "teacAddress", s(co, "teachAddr"), "teacLat", d(co, "teachLat"), "teacLng", d(co, "teachLng")));
            r.add("tryDetails", o);
        });
        on("/user/courseTry/cancelApply.shtml", (q, r) -> {
            int u = uid(q);
            JsonObject t = need("trials", "tryId", i(q, "tryId"), "体验申请");
            if (i(t, "userId") != u || i(t, "status") != 0) throw new Fail(1, "该申请已回复，不能取消");
            t.addProperty("status", -1);
            r.addProperty("msg", "已取消申请");
        });

        on("/agency/list.shtml", (q, r) -> {
            JsonObject c = city(q);
            boolean cf = cityFilter(q);
            Integer county = i(q, "countyCode");
            String type = s(q, "typeCode");
            double[] p = pos(q, c);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : all("agencies")) {
                int id = i(a, "agencyId");
                if ((cf && !i(a, "cityCode").equals(i(c, "code"))) || (county != null && !county.equals(i(a, "countyCode")))
                        || (!empty(type) && where("courses", co -> i(co, "agencyId") == id && typeMatch(s(co, "typeCode"), type)).isEmpty())
                        || !kw(q, s(a, "agencyName"), s(a, "labels"))) continue;
                l.add(agencyItem(a, p));
            }
            sort(l, s(q, "order"), "distance");
            r.add("agencyList", arr(page(l, q, r)));
            echoCity(r, c);
        });
        on("/agency/details.shtml", (q, r) -> {
            JsonObject a = need("agencies", "agencyId", i(q, "agencyId"), "机构");
            a.addProperty("popularity", i(a, "popularity") + 1);
            JsonObject o = pick(a, "agencyId", "agencyName", "address", "popularity", "imgList", "agencyDesc", "phone");
            o.addProperty("latitude", s(a, "lat"));
            o.addProperty("longitude", s(a, "lng"));
            o.addProperty("distance", km(pos(q, city(obj("cityCode", i(a, "cityCode")))), d(a, "lat"), d(a, "lng")));
            o.addProperty("collect", collected(q, 1, i(a, "agencyId")) ? 1 : 0);
            r.add("agency", o);
        });

        on("/activity/list.shtml", (q, r) -> {
            JsonObject c = city(q);
            boolean cf = cityFilter(q);
            Integer county = i(q, "countyCode");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : all("activities")) {
                if ((cf && !i(a, "cityCode").equals(i(c, "code"))) || (county != null && !county.equals(i(a, "countyCode")))
                        || !typeMatch(s(a, "typeCode"), s(q, "typeCode")) || !kw(q, s(a, "activityName"))) continue;
                JsonObject o = pick(a, "activityId", "activityName", "listImg", "marketPrice", "sellingPrice", "popularity", "sellNum", "startTime");
                o.addProperty("status", l(a, "endTime") > System.currentTimeMillis() ? 1 : 2);
                l.add(o);
            }
            sort(l, s(q, "order"), "startTime");
            r.add("dataList", arr(page(l, q, r)));
            echoCity(r, c);
        });
        on("/activity/details.shtml", (q, r) -> {
            JsonObject a = need("activities", "activityId", i(q, "activityId"), "活动");
            a.addProperty("popularity", i(a, "popularity") + 1);
            JsonObject o = pick(a, "activityId", "activityName", "listImg", "imgList", "marketPrice", "sellingPrice", "popularity", "phone",
                    "startTime", "endTime", "address", "activityDesc", "formatList");
            o.addProperty("status", l(a, "endTime") > System.currentTimeMillis() ? 1 : 2);
            o.addProperty("collect", collected(q, 3, i(a, "activityId")) ? 1 : 0);
            r.add("data", o);
        });

        H collect = (q, r) -> {
            int u = uid(q);
            Integer t = i(q, "type"), id = i(q, "collectId");
            if (t == null || t < 1 || t > 3) throw new Fail(1, "收藏类型错误");
            need(new String[]{"agencies", "courses", "activities"}[t - 1], new String[]{"agencyId", "courseId", "activityId"}[t - 1], id, "收藏对象");
            boolean on = r.has("on");
            r.remove("on");
            JsonArray c = db.getAsJsonArray("collects");
            for (int n = c.size() - 1; n >= 0; n--) {
                JsonObject e = c.get(n).getAsJsonObject();
                if (i(e, "userId") == u && t.equals(i(e, "type")) && id.equals(i(e, "collectId"))) c.remove(n);
            }
            if (on) add("collects", obj("userCollectId", nextId("collects", "userCollectId"), "userId", u, "type", t, "collectId", id,
                    "time", System.currentTimeMillis()));
            r.addProperty("msg", on ? "收藏成功" : "已取消收藏");
        };
        on("/user/collect/collect-1.shtml", (q, r) -> {
            r.addProperty("on", true);
            collect.run(q, r);
        });
        on("/user/collect/collect-0.shtml", collect);
        on("/user/collect/collectList.shtml", (q, r) -> {
            int u = uid(q);
            Integer t = i(q, "type");
            List<JsonObject> l = where("collects", c -> i(c, "userId") == u && (t == null || t.equals(i(c, "type"))));
            l.sort(by("time", true));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : page(l, q, r)) {
                int type = i(c, "type");
                Integer id = i(c, "collectId");
                JsonObject o = pick(c, "userCollectId", "collectId"), x;
                if (type == 1) {
                    x = agency(id);
                    fill(o, obj("title", s(x, "agencyName"), "img", s(x, "logoImg"), "address", s(x, "address")));
                } else if (type == 2) {
                    x = find("courses", "courseId", id);
                    fill(o, obj("title", s(x, "courseName"), "img", s(x, "listImg"), "address", s(x, "teachAddr")));
                } else {
                    x = find("activities", "activityId", id);
                    fill(o, obj("title", s(x, "activityName"), "img", s(x, "listImg"), "address", s(x, "address"),
                            "startTime", date(l(x, "startTime"), "yyyy-MM-dd HH:mm"), "endTime", date(l(x, "endTime"), "yyyy-MM-dd HH:mm")));
                }
                fill(o, pick(x, "marketPrice", "sellingPrice", "popularity"));
                out.add(o);
            }
            r.add("list", arr(out));
        });

        on("/order/confirm.shtml", (q, r) -> {
            JsonObject u = me(q);
            Com c = commodity(i(q, "type"), i(q, "commodityId"), i(q, "formatId"));
            int n = q.has("commodityNum") ? i(q, "commodityNum") : 1;
            if (!c.open) throw new Fail(1, "该商品暂停报名");
            if (n < 1 || i(c.stock, "stock") < n) throw new Fail(1, "库存不足");
            c.out.addProperty("commodityNum", n);
            r.add("commodity", c.out);
            r.add("account", account(u, c.price * n));
            r.addProperty("offlinePay", c.agency == null ? 0 : i(c.agency, "offlinePay"));
        });
        on("/order/order.shtml", (q, r) -> {
            JsonObject u = me(q);
            Integer type = i(q, "commodityType"), pm = i(q, "payMethod"), cid = i(q, "couponId");
            Com c = commodity(type, i(q, "commodityId"), i(q, "formatId"));
            int n = q.has("commodityNum") ? i(q, "commodityNum") : 1;
            if (pm == null || !(pm == 1 || pm == 2 || pm == 3 || pm == 5)) throw new Fail(1, "请选择支付方式");
            if (!c.open) throw new Fail(1, "该商品暂停报名");
            if (n < 1 || i(c.stock, "stock") < n) throw new Fail(1, "库存不足");
            double total = r2(c.price * n), off = 0;
            JsonObject cp = null;
            if (cid != null) {
                int ag = i(c.out, "agencyId");
                List<JsonObject> ok = myCoupons(i(u, "userId"), x -> i(x, "couponId").equals(cid) && i(x, "status") == 10 && (i(x, "agencyId") == 0 || i(x, "agencyId") == ag));
                if (ok.isEmpty()) throw new Fail(1, "优惠券不可用");
                cp = find("userCoupons", "couponId", cid);
                off = money(cp, "money");
            }
            int id = nextId("orders", "orderId");
            JsonObject o = add("orders", obj("orderId", id, "orderNum", date(System.currentTimeMillis(), "yyyyMMddHHmmss") + String.format("%04d", id),
                    "userId", i(u, "userId"), "status", 0, "orderType", i(c.out, "commodityType"), "commodityNum", n, "unitPrice", c.price,
                    "totalPrice", total, "realPrice", r2(Math.max(0, total - off)), "couponId", cid, "couponFaceValue", off, "payMethod", pm,
                    "evaluate", 0, "createTime", System.currentTimeMillis()));
            fill(o, c.out);
            c.stock.addProperty("stock", i(c.stock, "stock") - n);
            if (cp != null) {
                cp.addProperty("status", 1);
                cp.addProperty("orderId", id);
            }
            if (money(o, "realPrice") == 0) paid(o);
            r.add("order", pick(o, "orderId", "orderNum", "status", "payMethod", "totalPrice", "realPrice"));
            r.addProperty("msg", "下单成功");
        });
        on("/order/pay.shtml", (q, r) -> {
            JsonObject o = need("orders", "orderId", i(q, "orderId"), "订单");
            Integer pm = i(q, "payMethod");
            int st = i(o, "status");
            if (st == 10 || st == 11) { r.addProperty("msg", "订单已支付"); return; }
            if (st != 0) throw new Fail(1, "订单状态不可支付");
            if (pm == null || pm < 1 || pm == 4 || pm > 5) throw new Fail(1, "请选择支付方式");
            o.addProperty("payMethod", pm);
            r.addProperty("payMethod", pm);
            // Balance payment completes at once. The user's over is debited through ledger and the
            // order goes to status 10 in the same request.
            if (pm == 3) {
                JsonObject u = find("users", "userId", i(o, "userId"));
                if (money(u, "over") < money(o, "realPrice")) throw new Fail(1, "余额不足");
                ledger(u, -1, money(o, "realPrice"), "购买 " + s(o, "commodityName"));
                paid(o);
                r.addProperty("msg", "支付成功");
            } else if (pm == 5) {
                r.addProperty("msg", "请到机构完成线下支付");
            } else {
                payData(r, s(o, "orderNum"), money(o, "realPrice"), s(o, "commodityName"), pm);
                r.addProperty("code", 2);
                r.addProperty("msg", "请完成支付");
            }
        });
        on("/order/orderPayInfo.shtml", (q, r) -> {
            JsonObject o = need("orders", "orderId", i(q, "orderId"), "订单");
            Com c = commodity(i(o, "orderType"), i(o, "commodityId"), i(o, "formatId"));
            c.out.addProperty("commodityNum", i(o, "commodityNum"));
            r.addProperty("offlinePay", c.agency == null ? 0 : i(c.agency, "offlinePay"));
            r.add("account", account(find("users", "userId", i(o, "userId")), money(o, "realPrice")));
            r.add("commodity", c.out);
            fill(r, pick(o, "realPrice", "totalPrice", "orderNum", "orderId"));
            r.addProperty("payMethod", s(o, "payMethod"));
            r.addProperty("status", i(o, "status"));
        });
        on("/order/list.shtml", (q, r) -> {
            Integer ag = i(q, "agencyId"), st = i(q, "status"), ot = i(q, "orderType");
            Integer u = ag == null ? uid(q) : null;
            List<JsonObject> l = where("orders", o -> (ag != null ? ag.equals(i(o, "agencyId")) : u.equals(i(o, "userId"))) && i(o, "status") >= 0
                    && (st == null || (st == 20 ? i(o, "status") >= 20 : st.equals(i(o, "status")))) && (ot == null || ot.equals(i(o, "orderType")))
                    && inRange(q, l(o, "createTime")));
            l.sort(by("createTime", true));
            r.add("dataList", arr(orderItems(page(l, q, r))));
        });
        on("/order/details.shtml", (q, r) -> {
            JsonObject o = myOrder(q), e = pick(o, "orderId", "orderNum", "status", "orderType", "commodityId", "commodityName", "commodityNum",
                    "unitPrice", "totalPrice", "realPrice", "couponFaceValue", "formatId", "formatName", "agencyName", "agencyAddress", "agencyLat",
                    "agencyLng", "address", "phone", "lat", "lng", "createTime", "payTime", "cancelTime", "payMethod", "evaluate", "userId");
            e.addProperty("commodityImg", s(o, "img"));
            r.add("details", e);
        });
        on("/order/cancel.shtml", (q, r) -> {
            uid(q);
            JsonObject o = myOrder(q);
            if (i(o, "status") != 0) throw new Fail(1, "只有待支付的订单可以取消");
            o.addProperty("status", 1);
            o.addProperty("cancelTime", System.currentTimeMillis());
            JsonObject stock = commodity(i(o, "orderType"), i(o, "commodityId"), i(o, "formatId")).stock;
            stock.addProperty("stock", i(stock, "stock") + i(o, "commodityNum"));
            JsonObject cp = find("userCoupons", "couponId", i(o, "couponId"));
            if (cp != null) {
                cp.addProperty("status", 10);
                cp.remove("orderId");
            }
            r.addProperty("msg", "订单已取消");
        });
        on("/order/applyRefund.shtml", (q, r) -> {
            uid(q);
            JsonObject o = myOrder(q);
            if (i(o, "status") != 10) throw new Fail(1, "该订单不能申请退款");
            o.addProperty("status", 20);
            o.addProperty("applyMsg", s(q, "applyMsg"));
            r.addProperty("msg", "退款申请已提交");
        });
        on("/order/cancelApplyRefund.shtml", (q, r) -> {
            uid(q);
            JsonObject o = myOrder(q);
            if (i(o, "status") != 20) throw new Fail(1, "该订单没有待处理的退款申请");
            o.addProperty("status", 10);
            r.addProperty("msg", "已取消退款申请");
        });
        on("/order/submitOrderEvaluate.shtml", (q, r) -> {
            int u = uid(q);
            JsonObject o = myOrder(q);
            Integer sc = i(q, "score");
            if (i(o, "userId") != u || i(o, "status") != 11 || i(o, "orderType") != 0 || i(o, "evaluate") != 0) throw new Fail(1, "该订单不能评价");
            if (sc == null || sc < 1 || sc > 5) throw new Fail(1, "请选择评分");
            o.addProperty("evaluate", 1);
            add("reviews", obj("courseId", i(o, "commodityId"), "userId", u, "orderId", i(o, "orderId"), "score", sc,
                    "desc", s(q, "desc") == null ? "" : s(q, "desc"), "time", System.currentTimeMillis()));
            r.addProperty("msg", "评价成功");
        });
        on("/user/evaluate/evaluateList.shtml", (q, r) -> {
            int u = uid(q);
            Integer ev = i(q, "evaluate");
            List<JsonObject> l = where("orders", o -> i(o, "userId") == u && i(o, "status") == 11 && i(o, "orderType") == 0
                    && (ev == null || ev.equals(i(o, "evaluate"))));
            l.sort(by("createTime", true));
            r.add("dataList", arr(orderItems(page(l, q, r))));
        });

        on("/user/coupon/list.shtml", (q, r) -> {
            List<JsonObject> l = myCoupons(uid(q), x -> true);
            double t = 0;
            for (JsonObject c : l) if (i(c, "status") == 10) t += money(c, "money");
            r.addProperty("totalFaceValue", r2(t));
            r.add("dataList", arr(page(l, q, r)));
        });
        on("/user/coupon/give.shtml", (q, r) -> {
            JsonObject u = me(q), to = byPhone(phone(q, "phone"));
            Integer cid = i(q, "couponId");
            if (to == null) throw new Fail(1, "该手机号未注册");
            if (to == u) throw new Fail(1, "不能赠送给自己");
            if (myCoupons(i(u, "userId"), x -> i(x, "couponId").equals(cid) && i(x, "status") == 10).isEmpty()) throw new Fail(1, "优惠券不可赠送");
            find("userCoupons", "couponId", cid).addProperty("userId", i(to, "userId"));
            msg(i(to, "userId"), "收到优惠券", s(u, "nickName") + " 赠送了您一张优惠券。", 0);
            r.addProperty("msg", "赠送成功");
        });
        on("/user/coupon/available.shtml", (q, r) -> {
            Integer ag = i(q, "agencyId");
            r.add("dataList", arr(myCoupons(uid(q), x -> i(x, "status") == 10 && (i(x, "agencyId") == 0 || i(x, "agencyId").equals(ag)))));
        });
        on("/util/popCoupon.shtml", (q, r) -> {
            Integer u = user(q, "userId") == null ? null : i(q, "userId");
            for (JsonObject t : where("coupons", t -> i(t, "pop") == 1 && l(t, "validityEnd") > System.currentTimeMillis())) {
                JsonObject c = coupon(t, u);
                if (i(c, "status") == 0) { r.add("popCoupon", c); return; }
            }
        });
        on("/util/receiveCoupon.shtml", (q, r) -> {
            int u = uid(q);
            JsonObject t = need("coupons", "couponId", i(q, "couponId"), "优惠券");
            int st = i(coupon(t, u), "status");
            if (st == 1) throw new Fail(1, "您已领取过该优惠券");
            if (st == 2 || l(t, "validityEnd") < System.currentTimeMillis()) throw new Fail(1, "优惠券已领完");
            t.addProperty("stockNum", i(t, "stockNum") - 1);
            add("userCoupons", obj("couponId", nextId("userCoupons", "couponId"), "templateId", i(t, "couponId"), "userId", u, "claimer", u,
                    "agencyId", i(t, "useAgencyId"), "money", d(t, "faceValue"), "status", 10, "validityEnd", l(t, "validityEnd"),
                    "createTime", System.currentTimeMillis()));
            r.addProperty("msg", "领取成功");
        });
        on("/util/utilCouponList.shtml", (q, r) -> {
            Integer u = user(q, "userId") == null ? null : i(q, "userId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : all("coupons")) l.add(coupon(t, u));
            r.add("dataList", arr(page(l, q, r)));
        });

        on("/user/account/getOver.shtml", (q, r) -> {
            int u = uid(q);
            double t = 0;
            for (JsonObject e : where("ledger", e -> i(e, "userId") == u && i(e, "logType") == 1)) t += money(e, "amount");
            r.addProperty("over", money(me(q), "over"));
            r.addProperty("totalAmount", r2(t));
        });
        on("/user/account/list.shtml", (q, r) -> {
            int u = uid(q);
            Integer src = i(q, "source");
            List<JsonObject> l = where("ledger", e -> i(e, "userId") == u && (src == null || src.equals(i(e, "source"))));
            l.sort(by("time", true));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : page(l, q, r)) out.add(pick(e, "logId", "logType", "amount", "over", "logDesc", "time"));
            r.add("dataList", arr(out));
        });
        on("/user/account/extractApply.shtml", (q, r) -> {
            JsonObject u = me(q);
            Double m = d(q, "money");
            if (m == null || m <= 0) throw new Fail(1, "请输入提现金额");
            if (m > money(u, "over")) throw new Fail(1, "余额不足");
            JsonObject card = find("bankCards", "userBankId", i(q, "userBankId"));
            if (card == null || !i(card, "userId").equals(i(u, "userId"))) throw new Fail(1, "请选择银行卡");
            String no = s(card, "bankCard");
            // A withdrawal is final here: the amount leaves over immediately and is logged with
            // source -2, and no bank transfer or later review step follows.
            ledger(u, -2, m, "提现至" + s(find("banks", "bankId", i(card, "bankId")), "bankName") + "（尾号" + no.substring(no.length() - 4) + "）");
            r.addProperty("msg", "提现申请已提交");
        });
        on("/user/account/recharge.shtml", (q, r) -> {
            int u = uid(q);
            Double m = d(q, "money");
            Integer way = i(q, "method");
            if (m == null || m <= 0) throw new Fail(1, "请输入充值金额");
            if (way == null || (way != 1 && way != 2)) throw new Fail(1, "请选择支付方式");
            String no = "R" + date(System.currentTimeMillis(), "yyyyMMddHHmmss") + String.format("%04d", db.getAsJsonArray("recharges").size() + 1);
            // The recharge is stored with status 0. No code in this server ever marks it paid or
            // adds the amount to the user's over.
            add("recharges", obj("orderNum", no, "userId", u, "money", m, "method", way, "status", 0, "createTime", System.currentTimeMillis()));
            r.addProperty("orderNum", no);
            payData(r, no, m, "账户充值", way);
            r.remove("payMethod");
        });
        on("/util/bankList.shtml", (q, r) -> r.add("list", db.get("banks")));
        on("/user/bank/list.shtml", (q, r) -> {
            int u = uid(q);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : where("bankCards", c -> i(c, "userId") == u)) {
                JsonObject o = pick(c, "userBankId", "bankId", "bankCard");
                fill(o, pick(find("banks", "bankId", i(c, "bankId")), "bankName", "logoImg"));
                l.add(o);
            }
            r.add("list", arr(l));
        });
        on("/user/bank/getBank.shtml", (q, r) -> {
            JsonObject c = need("bankCards", "userBankId", i(q, "userBankId"), "银行卡");
            JsonObject o = pick(c, "userBankId", "userId", "bankId", "bankCard", "openName", "openRow");
            o.addProperty("bankName", s(find("banks", "bankId", i(c, "bankId")), "bankName"));
            r.add("userBank", o);
        });
        on("/user/bank/saveBank.shtml", (q, r) -> {
            int u = uid(q);
            need("banks", "bankId", i(q, "bankId"), "银行");
            String no = req(q, "bankCard", "银行卡号").replace(" ", "");
            if (!no.matches("\\d{12,19}")) throw new Fail(1, "银行卡号格式不正确");
            req(q, "openName", "开户人");
            req(q, "openRow", "开户行");
            JsonObject c = find("bankCards", "userBankId", i(q, "userBankId"));
            if (c != null && i(c, "userId") != u) throw new Fail(1, "银行卡不存在");
            if (c == null) c = add("bankCards", obj("userBankId", nextId("bankCards", "userBankId"), "userId", u));
            for (String k : new String[]{"bankId", "openName", "openRow"}) c.add(k, q.get(k));
            c.addProperty("bankCard", no);
            r.addProperty("msg", "保存成功");
        });
        on("/user/bank/del.shtml", (q, r) -> {
            int u = uid(q);
            JsonObject c = need("bankCards", "userBankId", i(q, "userBankId"), "银行卡");
            if (i(c, "userId") != u) throw new Fail(1, "银行卡不存在");
            db.getAsJsonArray("bankCards").remove(c);
            r.addProperty("msg", "已解绑");
        });

        on("/user/msg/list.shtml", (q, r) -> {
            int u = uid(q);
            Integer st = i(q, "status"), t = i(q, "msgType");
            List<JsonObject> l = where("messages", m -> i(m, "userId") == u && (st == null || st.equals(i(m, "status"))) && (t == null || t.equals(i(m, "msgType"))));
            l.sort(by("createTime", true));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : page(l, q, r)) out.add(pick(m, "messageId", "title", "msg", "createTime", "status", "msgType"));
            r.add("dataList", arr(out));
        });
        H msgs = (q, r) -> {
            int u = uid(q);
            boolean del = r.has("del");
            r.remove("del");
            Set<Integer> ids = new HashSet<>();
            for (String t : String.valueOf(s(q, "messageIds")).split(",")) if (num(t) != null) ids.add(num(t));
            int n = 0;
            for (JsonObject m : where("messages", m -> i(m, "userId") == u && ids.contains(i(m, "messageId")))) {
                if (del) db.getAsJsonArray("messages").remove(m); else m.addProperty("status", 1);
                n++;
            }
            if (n == 0) throw new Fail(1, "消息不存在");
            r.addProperty("msg", del ? "已删除" : "已标为已读");
        };
        on("/user/msg/update/read.shtml", msgs);
        on("/user/msg/update/del.shtml", (q, r) -> {
            r.addProperty("del", true);
            msgs.run(q, r);
        });

        on("/user/indexBasicInfo.shtml", (q, r) -> {
            r.addProperty("guestPhone", s(db, "guestPhone"));
            r.addProperty("commonProblemUrl", base + "/m/problem.jsp");
            JsonObject u = user(q, "userId");
            if (u == null) return;
            int id = i(u, "userId");
            JsonObject o = pick(u, "userId", "nickName", "avatar", "roleType");
            o.addProperty("real", empty(s(u, "realName")) ? 0 : 1);
            o.addProperty("bank", where("bankCards", c -> i(c, "userId") == id).size());
            r.add("user", o);
            int[] n = new int[5];
            for (JsonObject x : where("orders", x -> i(x, "userId") == id)) {
                int st = i(x, "status");
                n[st == 0 ? 0 : st == 10 ? 1 : st == 11 ? 2 : st >= 20 ? 3 : st == 1 ? 4 : 0] += st == 0 || st == 1 || st >= 10 ? 1 : 0;
            }
            r.add("order", obj("waitp", n[0], "already", n[1], "complete", n[2], "refund", n[3], "cancel", n[4]));
            int[] c = new int[4];
            for (JsonObject x : where("collects", x -> i(x, "userId") == id)) c[i(x, "type")]++;
            r.add("collect", obj("agency", c[1], "course", c[2], "activity", c[3]));
        });

        on("/user/fansNum.shtml", (q, r) -> {
            int u = uid(q);
            List<JsonObject> a = where("users", x -> Integer.valueOf(u).equals(i(x, "referrerId")));
            int b = 0;
            for (JsonObject f : a) b += where("users", x -> i(f, "userId").equals(i(x, "referrerId"))).size();
            r.addProperty("num1", a.size());
            r.addProperty("num2", b);
            r.addProperty("fansCount", a.size() + b);
        });
        on("/user/fansList.shtml", (q, r) -> {
            int u = uid(q), lv = i(q, "level") == null ? 1 : i(q, "level");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : where("users", x -> Integer.valueOf(u).equals(i(x, "referrerId")))) {
                if (lv == 1) l.add(fan(f));
                else for (JsonObject g : where("users", x -> i(f, "userId").equals(i(x, "referrerId")))) l.add(fan(g));
            }
            l.sort(by("registerTime", true));
            r.addProperty("level", lv);
            fans(r, q, l);
        });
        on("/user/dividends/total.shtml", (q, r) -> totals(r, dividends(q, false)));
        on("/user/dividends/list.shtml", (q, r) -> {
            totals(r, dividends(q, false));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : page(dividends(q, true), q, r)) out.add(pick(v, "dividendsId", "userId", "orderId", "commodityName", "money", "type", "status", "createTime"));
            r.add("dataList", arr(out));
        });
        on("/user/agency/myAgency.shtml", (q, r) -> {
            JsonObject u = me(q);
            int id = i(u, "userId");
            long d0 = dayStart(0), d1 = dayStart(1), dy = dayStart(-1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : where("agencies", a -> in(a, "employees", id) || in(a, "shareholders", id))) {
                int ag = i(a, "agencyId");
                List<JsonObject> cl = clients(ag);
                int mine = 0, today = 0, todayMine = 0;
                for (JsonObject c : cl) {
                    boolean m = Integer.valueOf(id).equals(i(c, "referrerId")), t = l(c, "firstTime") >= d0;
                    mine += m ? 1 : 0;
                    today += t ? 1 : 0;
                    todayMine += m && t ? 1 : 0;
                }
                double dt = 0, dd = 0;
                for (JsonObject v : where("dividends", v -> i(v, "userId") == id && Integer.valueOf(ag).equals(i(v, "agencyId")))) {
                    dt += money(v, "money");
                    dd += l(v, "createTime") >= d0 ? money(v, "money") : 0;
                }
                l.add(obj("agencyId", ag, "agencyName", s(a, "agencyName"), "contribution", r2(dt), "createTime", l(a, "joinTime"),
                        "agencyDataRbean", obj("agencyClient", cl.size(), "myClient", mine, "todayAddedAgencyClient", today,
                                "todayAddedMyClient", todayMine, "todaySales", sales(ag, d0, d1, false), "yesterdaySales", sales(ag, dy, d0, false),
                                "todayOrderNum", (int) sales(ag, d0, d1, true), "yesterdayOrderNum", (int) sales(ag, dy, d0, true),
                                "todayDividends", r2(dd), "totalDividends", r2(dt))));
            }
            r.addProperty("roleType", i(u, "roleType"));
            r.add("agencyList", arr(l));
        });
        on("/user/agency/agencyClient.shtml", (q, r) -> fans(r, q, clients(i(need("agencies", "agencyId", i(q, "agencyId"), "机构"), "agencyId"))));
        on("/user/agency/employeeClient.shtml", (q, r) -> {
            Integer u = uid(q);
            List<JsonObject> l = clients(i(need("agencies", "agencyId", i(q, "agencyId"), "机构"), "agencyId"));
            l.removeIf(c -> !u.equals(i(c, "referrerId")));
            fans(r, q, l);
        });
        on("/user/agency/salesReport.shtml", (q, r) -> {
            int ag = i(need("agencies", "agencyId", i(q, "agencyId"), "机构"), "agencyId");
            int days = i(q, "dayNum") == null || i(q, "dayNum") < 1 ? 7 : i(q, "dayNum");
            long from = q.has("timeStart") && time(s(q, "timeStart")) > 0 ? time(s(q, "timeStart")) : dayStart(1 - days);
            List<JsonObject> l = new ArrayList<>();
            for (int n = 0; n < days; n++) {
                long a = from + n * DAY;
                l.add(obj("time", date(a, "yyyy-MM-dd"), "sumPrice", sales(ag, a, a + DAY, false)));
            }
            r.add("dataList", arr(l));
        });
    }

    static void on(String path, H h) {
        API.put(path, h);
    }
}
