/*
 * A stand-in for the shop's HTTP server, which is not to be had. It answers the endpoints of the
 * app's app/api interfaces with real logic over in-memory state (Store) seeded from this module's
 * seed files, in the JSON the app's models read: {code, msg, data}, code 1 a success,
 * 0 a refusal, and 401 (with HTTP status 401) where a login is needed and no known token came.
 * The login token comes in the header "token" (ApiClient sends it with every call) or in a form
 * field "token". Each area of the shop registers its endpoints in its own class (AREAS).
 * Requests are handled one at a time, so the state needs no locks.
 * Start: ShopServer [port] (8080 by default); tests: ShopServer.start(0) on a free port.
 */
package com.ralmetra.xper3.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShopServer {

    /** Every area of the shop; each registers its own endpoints. */
    static final List<Area> AREAS = List.of(new CommonArea(), new UserArea(), new ShopArea(), new MineArea(),
            new AccountArea(), new WalletArea(), new OrderArea(), new AfterSaleArea(), new CouponArea(), new FindArea());

    /** A part of the shop: registers its paths (on), each with its handler and whether it needs a logged-in user. */
    public interface Area {
        void register(ShopServer server);
    }

    public interface Endpoint {
        /** An {@link Answer}, or the data of a success. */
        Object answer(Req req) throws Exception;
    }

    private record Route(boolean login, Endpoint endpoint) {
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    /** Object storage's PUT of an object (FindArea's), taken before any route. */
    public HttpHandler objects;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(url());
        for (Area area : AREAS) {
            area.register(this);
        }
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the port (0: a free one). */
    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port);
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("shop server stand-in on " + server.url());
    }

    /** The address the app's api.host setting points at, e.g. http://127.0.0.1:8080 */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers an endpoint; paths match without case, leading or trailing slashes. */
    public void on(String path, boolean login, Endpoint endpoint) {
        routes.put(key(path), new Route(login, endpoint));
    }

    private static String key(String path) {
        return path.trim().toLowerCase(Locale.ROOT).replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (objects != null && exchange.getRequestMethod().equals("PUT")) {
                objects.handle(exchange);
                return;
            }
            String path = key(exchange.getRequestURI().getPath());
            if (path.startsWith("uploads/") || path.startsWith("static/")) {
                serveFile(exchange, path);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, 404, new Answer(0, "no such endpoint: " + path, null));
                return;
            }
            Req req = new Req(exchange, store);
            if (route.login() && req.user == null) {
                send(exchange, 401, new Answer(401, "请先登录", null));
                return;
            }
            Object result = route.endpoint().answer(req);
            send(exchange, 200, result instanceof Answer ? (Answer) result : Answer.ok(result));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, new Answer(0, String.valueOf(e), null));
        }
    }

    private void send(HttpExchange exchange, int status, Answer answer) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", answer.code);
        body.put("msg", answer.msg);
        body.put("time", String.valueOf(Store.now()));
        body.put("data", answer.data);
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An uploaded file (uploads/NAME) or one shipped with the seed data (static/NAME). */
    private void serveFile(HttpExchange exchange, String path) throws IOException {
        Req.Upload file = path.startsWith("uploads/") ? store.files.get(path.substring("uploads/".length())) : null;
        if (file == null && path.startsWith("static/")) {
            try (InputStream in = ShopServer.class.getResourceAsStream("/" + path)) {
                if (in != null) {
                    file = new Req.Upload(path, "image/png", in.readAllBytes());
                }
            }
        }
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", file.contentType());
        exchange.sendResponseHeaders(200, file.bytes().length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file.bytes());
        }
    }
}
