/*
 * Stand-in for the app's backend (user, park and gateway APIs), which can't be had: a small working
 * server on 127.0.0.1 with a store loaded from stubs/server/data/*.json, token logins, the reply
 * envelope NetHelper reads ({repCode, repMsg, repData}) and paging. Each *Api class registers the
 * paths of one part of the app.
 */
package park.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {

    /** repCode of success, of a missing or bad token, and of a refused request. */
    public static final int OK = 0, NOT_LOGIN = 401, FAIL = 500;

    /** One endpoint: the reply's repData, or an {@link ApiError}. */
    public interface Handler {
        Object handle(Req req) throws ApiError;
    }

    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public ApiError(String msg) {
            this(FAIL, msg);
        }
    }

    /** A request: its query, form or JSON parameters and the logged-in user (null on open paths). */
    public static class Req {
        public final Map<String, String> params = new LinkedHashMap<>();
        public JSONObject json = new JSONObject();
        public JSONObject user;
        public String token;
        /** The raw body and its Content-Type (multipart uploads). */
        public byte[] body;
        public String type;

        /** A parameter from the query, the form or the JSON body. */
        public String get(String name) {
            String v = params.get(name);
            return v != null ? v : json.getString(name);
        }

        public String require(String name) throws ApiError {
            String v = get(name);
            if (v == null || v.trim().isEmpty()) throw new ApiError(name + "不能为空");
            return v;
        }

        public int getInt(String name, int def) {
            String v = get(name);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public final Store store;
    private final HttpServer http;
    private final Map<String, Handler> open = new LinkedHashMap<>();
    private final Map<String, Handler> secured = new LinkedHashMap<>();
    private final Map<String, String> pages = new LinkedHashMap<>();

    public StubServer() throws IOException {
        store = Store.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        ShellApi.register(this);
        CompanyApi.register(this);
        HousingApi.register(this);
        MarketingApi.register(this);
        ArticleApi.register(this);
        PolicyApi.register(this);
        PartyApi.register(this);
        ParkingApi.register(this);
        TeamVisitApi.register(this);
        SnackApi.register(this);
        RenovationApi.register(this);
        PhotoApi.register(this);
        LoginApi.register(this);
        MainApi.register(this);
        VersionApi.register(this);
        AssetsApi.register(this);
        SharedResourceApi.register(this);
        CardStopApi.register(this);
        PatrolApi.register(this);
        WorkOrderApi.register(this);
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** A path anyone may call. */
    public void open(String path, Handler h) {
        open.put(path, h);
    }

    /** A path that needs the token of a login. */
    public void secured(String path, Handler h) {
        secured.put(path, h);
    }

    /** A web page (path without query). */
    public void page(String path, String html) {
        pages.put(path, html);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (pages.containsKey(path)) {
                write(ex, 200, "text/html; charset=utf-8", pages.get(path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] file = store.file(path);
            if (file != null) {
                write(ex, 200, "application/octet-stream", file);
                return;
            }
            Handler h = open.get(path);
            boolean needsLogin = h == null;
            if (h == null) h = secured.get(path);
            if (h == null) {
                write(ex, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = parse(ex);
            req.user = store.userOfToken(req.token);
            if (needsLogin && req.user == null) throw new ApiError(NOT_LOGIN, "登录已过期，请重新登录");
            Object data = h.handle(req);
            reply(ex, OK, "成功", data);
        } catch (ApiError e) {
            reply(ex, e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, FAIL, "服务器错误: " + e, null);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        decode(ex.getRequestURI().getRawQuery(), req.params);
        req.body = ex.getRequestBody().readAllBytes();
        String body = new String(req.body, StandardCharsets.UTF_8);
        String type = req.type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") && !body.isEmpty()) {
            Object parsed = JSON.parse(body);
            if (parsed instanceof JSONObject) req.json = (JSONObject) parsed;
        } else if (!type.startsWith("multipart/")) {
            decode(body, req.params);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        req.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : req.params.get("token");
        return req;
    }

    private static void decode(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange ex, int code, String msg, Object data) throws IOException {
        JSONObject env = new JSONObject(true);
        env.put("repCode", code);
        env.put("repMsg", msg);
        env.put("repData", data);
        write(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void write(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
