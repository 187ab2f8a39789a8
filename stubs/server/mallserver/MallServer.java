/*
 * Stand-in of the mall server (test code, not the real server). One JDK HttpServer answers for every
 * host the app names (API host www.mallhost.example, captcha/help/image hosts www.mall.example and
 * www.shop.example, about.mall.example, the fir.im update check): the app reaches it through the JVM's
 * HTTP proxy setting (http.proxyHost/http.proxyPort), so requests arrive with absolute URIs and are
 * routed by path only.
 *
 * Wire format (the app's net.PelretiaService): POST /<methodName>, form fields sid, varJSON,
 * pageIndex, pageRows and the specials name, invalidate, validateCode, mobileNumber, regFlag, smsCode
 * (query parameters are accepted too). Answer: {"status","count","data","msg"} (see Api).
 * Other paths: GET /imageValidate (captcha PNG of the cookie session), GET /wsAction?name=
 * getProductMiddleCategory, GET /apps/latest/<token> (fir.im), /pages/*.html and /mobilebusiness/*
 * (static pages), any other GET: a placeholder PNG.
 *
 * Run by hand: java -cp <test classpath> mallserver.MallServer [port]   (default 8089).
 */
package mallserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MallServer {
    static final String COOKIE = "MALLSESSION";

    private final HttpServer http;
    private final Store store;
    private final Api api;

    private MallServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.api = new Api(store);
    }

    /** Starts a server seeded from seed.json on the loopback port (0 = a free port). */
    public static MallServer start(int port) {
        return start(port, Store.seeded());
    }

    /** Starts a server on an existing store. */
    public static MallServer start(int port, Store store) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            MallServer server = new MallServer(http, store);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        MallServer server = start(port);
        System.out.println("mall server on 127.0.0.1:" + server.port()
                + " (point http.proxyHost/http.proxyPort here); accounts qiye/qiye123, geren/geren123");
    }

    // ------------------------------------------------------------------ http

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String name = path == null ? "" : path.replaceAll("^/+", "");
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            }
            Map<String, Object> cookieSession = cookieSession(ex);

            if (name.equals("imageValidate")) {
                String code = api.newCaptcha(cookieSession);
                send(ex, 200, "image/png", Png.digits(code));
            } else if (name.equals("wsAction")) {
                sendJson(ex, api.wsAction(params.get("name")));
            } else if (name.startsWith("apps/latest/")) {
                sendJson(ex, api.firLatest());
            } else if (name.startsWith("pages/") || name.startsWith("mobilebusiness")) {
                send(ex, 200, "text/html; charset=utf-8",
                        ("<html><body><h3>" + name + "</h3><p>帮助与关于</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (!name.contains("/") && !name.contains(".") && Api.has(name)) {
                Req req = new Req(store, name, params, cookieSession);
                Object answer;
                synchronized (store.root()) {
                    answer = Api.call(api, name, req);
                }
                sendJson(ex, answer);
            } else if ("GET".equalsIgnoreCase(ex.getRequestMethod())) {
                send(ex, 200, "image/png", Png.solid(64, 64, colourOf(name)));
            } else {
                sendJson(ex, Api.fail("未知接口: " + name));
            }
        } catch (IOException gone) {
            // the client went away (test over, request cancelled): nothing to answer
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                sendJson(ex, Api.fail("服务器错误: " + t));
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    /** A colour per image path, so different pictures look different. */
    private static int colourOf(String path) {
        int h = path.hashCode();
        return 0x404040 | (h & 0xBFBFBF);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> cookieSession(HttpExchange ex) {
        String id = null;
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String h : headers) {
                for (String part : h.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(COOKIE)) {
                        id = kv[1];
                    }
                }
            }
        }
        synchronized (store.root()) {
            Map<String, Object> sessions = (Map<String, Object>) store.root().get("cookieSessions");
            Map<String, Object> s = id == null ? null : (Map<String, Object>) sessions.get(id);
            if (s == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                s = new LinkedHashMap<>();
                sessions.put(id, s);
                ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + id + "; Path=/");
            }
            return s;
        }
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, Object body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ------------------------------------------------------------------ request

    /** One API request: its form/query parameters, the cookie session and the store. */
    public static class Req {
        final Store store;
        final String method;
        final Map<String, String> params;
        final Map<String, Object> cookie;
        private Map<String, Object> json;

        Req(Store store, String method, Map<String, String> params, Map<String, Object> cookie) {
            this.store = store;
            this.method = method;
            this.params = params;
            this.cookie = cookie;
        }

        String p(String name) {
            return params.get(name);
        }

        /** varJSON as a map (empty when absent). */
        @SuppressWarnings("unchecked")
        Map<String, Object> json() {
            if (json == null) {
                String s = params.get("varJSON");
                json = s == null || s.trim().isEmpty() ? new LinkedHashMap<String, Object>()
                        : (Map<String, Object>) Store.plain(new com.google.gson.JsonParser().parse(s));
            }
            return json;
        }

        /** A varJSON value as a string ("" when absent; integral numbers without ".0"). */
        String j(String key) {
            return Api.str(json().get(key));
        }

        int page() {
            return intParam("pageIndex", 1);
        }

        int rows() {
            return intParam("pageRows", 10);
        }

        private int intParam(String name, int def) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (Exception e) {
                return def;
            }
        }

        /** The user of the sid, or null when the sid is missing or unknown. */
        Map<String, Object> user() {
            String sid = params.get("sid");
            if (sid == null || sid.isEmpty()) {
                return null;
            }
            Map<String, Object> s = store.find("sessions", "Sid", sid);
            return s == null ? null : store.find("users", "UserId", (String) s.get("UserId"));
        }
    }

    static Object invoke(Method m, Object target, Req req) throws Throwable {
        try {
            return m.invoke(target, req);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
