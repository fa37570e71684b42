// Stand-in for the app's API server. A plain JDK HTTP server on loopback that keeps its state in
// memory and answers the start-up and sign-in endpoints in the client's wrapper
// {"retCode":200,"msg":...,"data":...}; 4020 tells the client its session is gone.
package stubs.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {

    static final int SUCCESS = 200;
    static final int LOGIN_INVALID = 4020;

    /** Answers one route: returns the response's data, or a {@link Raw} body. */
    interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** A failure answered inside the wrapper with its own retCode. */
    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;
        final Object data;

        ApiError(int code, String msg) {
            this(code, msg, null);
        }

        ApiError(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** A response sent as is, outside the JSON wrapper (files, pages). */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** One request: path without the leading slash, query, headers and body. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, String> query;
        final HttpExchange exchange;
        final byte[] body;
        final Store store;
        private Map<String, Object> json;

        Call(String method, String path, Map<String, String> query, HttpExchange exchange, byte[] body, Store store) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.exchange = exchange;
            this.body = body;
            this.store = store;
        }

        String header(String name) {
            String v = exchange.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        /** The JSON body's fields (the client posts JSON objects). */
        Map<String, Object> json() throws ApiError {
            if (json == null) {
                try {
                    json = Json.parseObject(new String(body, StandardCharsets.UTF_8));
                } catch (IllegalArgumentException e) {
                    throw new ApiError(400, "Bad request body: " + e.getMessage());
                }
            }
            return json;
        }

        /** A body field (or, failing that, a query parameter) as text; "" when absent or null. */
        String str(String name) throws ApiError {
            Object v = body.length > 0 ? json().get(name) : null;
            if (v == null) v = query.get(name);
            if (v == null) return "";
            if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
            return String.valueOf(v).trim();
        }

        /** Whether the body carries the field with a non-null value. */
        boolean has(String name) throws ApiError {
            return body.length > 0 && json().get(name) != null;
        }

        long number(String name, long fallback) throws ApiError {
            String v = str(name);
            if (v.isEmpty()) return fallback;
            try {
                return Long.parseLong(v);
            } catch (NumberFormatException e) {
                throw new ApiError(400, name + " must be a number");
            }
        }

        /** The account of the request's "token" header; a missing or stale token ends the session. */
        Store.Account account() throws ApiError {
            Store.Account a = store.byToken(header("token"));
            if (a == null) throw new ApiError(LOGIN_INVALID, "Your session has expired, please log in again");
            return a;
        }

        String base() {
            return baseUrl;
        }
    }

    private static final Map<String, Handler> routes = new HashMap<>();
    private static final List<String[]> prefixKeys = new ArrayList<>();
    private static final List<Handler> prefixHandlers = new ArrayList<>();

    private static HttpServer server;
    private static ExecutorService pool;
    private static Store store;
    private static String baseUrl;

    private ApiServer() {
    }

    static void on(String method, String path, Handler h) {
        // One answer a route: each endpoint belongs to one area's file.
        if (routes.put(method + " " + path, h) != null) throw new IllegalStateException("answered twice: " + method + " " + path);
    }

    /** Routes every path under the prefix (for stored files and pages). */
    static void onPrefix(String method, String prefix, Handler h) {
        prefixKeys.add(new String[]{method, prefix});
        prefixHandlers.add(h);
    }

    /**
     * Starts the server on 127.0.0.1 with a fresh state. Port 0 takes a free port. Returns the base
     * URL the client uses, e.g. "http://127.0.0.1:40123/".
     */
    public static synchronized String start(int port) throws IOException {
        if (server != null) stop();
        routes.clear();
        prefixKeys.clear();
        prefixHandlers.clear();
        store = new Store();
        io.rong.imlib.LocalImServer.reset();
        SystemApi.register();
        LoginApi.register();
        UserApi.register();
        HomeApi.register();
        RoomApi.register();
        RoomEventsApi.register();
        RoomUserApi.register();
        HostApi.register();
        RoomExtrasApi.register();
        PkApi.register();
        SeatApi.register();
        CoHostApi.register();
        ChatApi.register();
        MomentApi.register();
        WalletApi.register();
        FamilyApi.register();
        SettingsApi.register();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-api");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", ApiServer::serve);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        SystemApi.started(store);
        server.start();
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
        pool = null;
    }

    public static synchronized String baseUrl() {
        return baseUrl;
    }

    static synchronized Store store() {
        return store;
    }

    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** The latest SMS code sent to the phone number (as typed, without the area code); null if none. */
    public static String lastCode(String phone) {
        Store s = store;
        if (s == null) return null;
        synchronized (s) {
            Store.Code c = s.codes.get(phone);
            return c == null ? null : c.code;
        }
    }

    /**
     * Blocks the account's sign-in until the given epoch second (0 = for ever) with a reason; its
     * session ends at once.
     */
    public static void ban(int uid, long unlockEpochSeconds, String reason) {
        Store s = store;
        synchronized (s) {
            Store.Account a = s.accounts.get(uid);
            if (a == null) throw new IllegalArgumentException("no account " + uid);
            a.banned = true;
            a.unlockTime = unlockEpochSeconds;
            a.banReason = reason == null ? "" : reason;
            s.tokens.values().removeIf(v -> v == uid);
        }
    }

    /** Takes the AR stickers out of the beauty panel's catalogue, keeping the makeup looks, as the operators may. */
    public static void withdrawStickers() {
        Store s = store;
        synchronized (s) {
            s.beautyCatalogue.removeIf(b -> !b.makeup);
        }
    }

    /** Sets the account's diamond balance, as recharges made earlier would have left it. */
    public static void setDiamonds(int uid, long diamonds) {
        Store s = store;
        synchronized (s) {
            s.accounts.get(uid).diamond = diamonds;
        }
    }

    /** Adds diamonds to the account, as a recharge paid on another phone would. */
    public static void deposit(int uid, long diamonds) {
        Store s = store;
        synchronized (s) {
            s.accounts.get(uid).diamond += diamonds;
        }
    }

    /** The uid behind an IM token handed out at sign-in (the userInfo's "rongappid"); null if unknown. */
    public static String imUser(String imToken) {
        Store s = store;
        if (s == null || imToken == null) return null;
        synchronized (s) {
            Integer uid = s.imTokens.get(imToken);
            return uid == null ? null : String.valueOf(uid);
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) path = path.substring(1);
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            Store s = store;
            Call call = new Call(method, path, query(ex.getRequestURI().getRawQuery()), ex, body, s);
            Handler h = routes.get(method + " " + path);
            if (h == null) {
                for (int k = 0; k < prefixKeys.size(); k++) {
                    String[] key = prefixKeys.get(k);
                    if (key[0].equals(method) && path.startsWith(key[1])) {
                        h = prefixHandlers.get(k);
                        break;
                    }
                }
            }
            if (h == null) {
                System.err.println("stub api: no handler for " + method + " /" + path);
                send(ex, new Raw(404, "text/plain", ("no handler for " + method + " /" + path).getBytes(StandardCharsets.UTF_8)));
                return;
            }
            Map<String, Object> wrapper = new LinkedHashMap<>();
            try {
                Object data;
                synchronized (s) {
                    data = h.handle(call);
                }
                if (data instanceof Raw) {
                    send(ex, (Raw) data);
                    return;
                }
                wrapper.put("retCode", SUCCESS);
                wrapper.put("msg", "success");
                wrapper.put("data", data);
            } catch (ApiError e) {
                wrapper.put("retCode", e.code);
                wrapper.put("msg", e.getMessage());
                wrapper.put("data", e.data);
            } catch (RuntimeException e) {
                e.printStackTrace();
                wrapper.put("retCode", 500);
                wrapper.put("msg", "Server error: " + e);
                wrapper.put("data", null);
            }
            send(ex, new Raw(200, "application/json;charset=utf-8", Json.write(wrapper).getBytes(StandardCharsets.UTF_8)));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, Raw r) throws IOException {
        ex.getResponseHeaders().set("Content-Type", r.contentType);
        // The server restarts on the same port between runs: clients keep no connection that a
        // restart would leave dead (a streamed upload can't be sent again on a fresh one).
        ex.getResponseHeaders().set("Connection", "close");
        for (Map.Entry<String, String> e : r.headers.entrySet()) ex.getResponseHeaders().set(e.getKey(), e.getValue());
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(r.status, head || r.body.length == 0 ? -1 : r.body.length);
        if (!head && r.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(r.body);
            }
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Starts the server (port from the first argument, default a free one) and prints its base URL. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        System.out.println(start(port));
        System.out.flush();
        // The server's threads are daemons: keep the process alive until it is killed.
        try {
            Thread.currentThread().join();
        } catch (InterruptedException ignored) {
            stop();
        }
    }
}
