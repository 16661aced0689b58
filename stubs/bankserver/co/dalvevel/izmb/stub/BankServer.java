/*
 * Bank server stand-in: the bank's servers the app talks to through Retrofit (app.network.api.*),
 * which can't be had here. One plain HTTP server on loopback (JDK com.sun.net.httpserver + Gson)
 * serves every base URL the app reads in app.di.ApiServiceModule on one port (PORT, 8777):
 *   main_base_url              http://127.0.0.1:8777/        (AuthApi, CustomerService, DepositService, ...)
 *   push_base_url              http://127.0.0.1:8777/push/   (PushApi)
 *   destinations_sync_base_url http://127.0.0.1:8777/sync/   (DestinationsSyncService)
 *   customers_club_base_url    http://127.0.0.1:8777/club/   (CustomersClubService, AuthArea)
 *   url_shenas                 http://127.0.0.1:8777/kyc/    (the identity service, KycArea)
 * It keeps its state in memory (Bank, seeded from seed.json) and computes each answer from the
 * request and that state. Bodies are the JSON of the app's own models (their field names and
 * @SerializedName keys); an error is a BasicResponse (status, error, message) with a 4xx code,
 * which the app's error mapping reads ("13" device not registered, "28" bank login needed, "31"
 * temporary login session gone). Each area of the bank is one class that registers its routes in
 * start(); later areas add their class there.
 * Run in-process by the tests and the start command (start(port) / stop()), or alone:
 * main([port]).
 */
package co.dalvevel.izmb.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BankServer {

    /** The port the app's base-URL strings point at. */
    public static final int PORT = 8777;

    interface Handler {
        JsonElement handle(Call call);
    }

    /** A route that answers with a file's bytes (e.g. a report) rather than JSON. */
    interface RawHandler {
        byte[] handle(Call call);
    }

    private static final class Route {
        final String method;
        final String[] path;
        final RawHandler handler;

        Route(String method, String path, RawHandler handler) {
            this.method = method;
            this.path = path.split("/");
            this.handler = handler;
        }

        /** The path variables ({name} segments) when method and path match, else null. */
        Map<String, String> match(String method, String[] segments) {
            if (!this.method.equals(method) || segments.length != path.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String segment = URLDecoder.decode(segments[i].replace("+", "%2B"), UTF_8);
                if (path[i].startsWith("{")) vars.put(path[i].substring(1, path[i].length() - 1), segment);
                else if (!path[i].equals(segment)) return null;
            }
            return vars;
        }
    }

    /** One request: its path variables, headers and body, and the device session it carries. */
    static final class Call {
        private final Bank bank;
        private final HttpExchange exchange;
        private final Map<String, String> vars;
        private final String body;
        /** The body's bytes as sent (a multipart upload's files). */
        final byte[] raw;

        Call(Bank bank, HttpExchange exchange, Map<String, String> vars) throws IOException {
            this.bank = bank;
            this.exchange = exchange;
            this.vars = vars;
            this.raw = exchange.getRequestBody().readAllBytes();
            this.body = new String(raw, UTF_8);
        }

        String var(String name) {
            return vars.get(name);
        }

        /** A query parameter, or null. */
        String query(String name) {
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null)
                for (String pair : query.split("&"))
                    if (pair.startsWith(name + "=")) return URLDecoder.decode(pair.substring(name.length() + 1), UTF_8);
            return null;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }

        JsonArray jsonList() {
            return JsonParser.parseString(body).getAsJsonArray();
        }

        /** A form body (@FormUrlEncoded); Retrofit leaves out fields whose value is null. */
        Map<String, String> form() {
            Map<String, String> fields = new HashMap<>();
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) fields.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
            return fields;
        }

        /** The registered device whose session (Basic serverToken:uuid) the request carries. */
        Bank.Device device() {
            return bank.device(header("Authorization"));
        }
    }

    /** An error answer: a BasicResponse body with the HTTP code. */
    static final class ApiError extends RuntimeException {
        final int http;
        final String error;

        ApiError(int http, String error, String message) {
            super(message);
            this.http = http;
            this.error = error;
        }

        JsonObject toJson() {
            JsonObject body = new JsonObject();
            body.addProperty("status", http);
            body.addProperty("error", error);
            body.addProperty("message", getMessage());
            body.addProperty("responseDate", System.currentTimeMillis());
            return body;
        }
    }

    /** A successful BasicResponse, for the areas to fill in. */
    static JsonObject ok() {
        JsonObject body = new JsonObject();
        body.addProperty("status", 200);
        body.addProperty("responseDate", System.currentTimeMillis());
        return body;
    }

    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private Bank bank;

    public static void main(String[] args) throws IOException {
        new BankServer().start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
    }

    /** Loads the seed afresh and listens on 127.0.0.1:port (0 picks a free port, see port()). */
    public void start(int port) throws IOException {
        bank = Bank.load();
        routes.clear();
        new AuthArea(bank).register(this);
        new CustomerArea(bank).register(this);
        new DepositArea(bank).register(this);
        new CardArea(bank).register(this);
        new AppArea(bank).register(this);
        new PushArea(bank).register(this);
        new DestinationsArea(bank).register(this);
        TransferArea transfers = new TransferArea(bank);
        transfers.register(this);
        new LoanArea(bank, transfers).register(this);
        new AutoTransferArea(bank, transfers).register(this);
        new FlightArea(bank, transfers).register(this);
        new TopupArea(bank, transfers).register(this);
        new MoreArea(bank).register(this);
        new BillArea(bank, transfers).register(this);
        new SignatureArea(bank).register(this);
        new ChequeArea(bank).register(this);
        new ToolsArea(bank).register(this);
        new BookletArea(bank, transfers).register(this);
        new KycArea(bank).register(this);
        new GatewayArea(bank).register(this);
        new AccountArea(bank).register(this);
        // answer at once rather than after the client's delayed ACK (read once, when the JDK server first loads)
        System.setProperty("sun.net.httpserver.nodelay", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        Bank.log("listening on http://127.0.0.1:" + port() + "/");
    }

    public void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The state it keeps, e.g. for a test to read the SMS it sent. */
    public Bank bank() {
        return bank;
    }

    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, call -> handler.handle(call).toString().getBytes(UTF_8)));
    }

    void rawRoute(String method, String path, RawHandler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        byte[] bytes;
        try {
            bytes = dispatch(exchange);
        } catch (ApiError e) {
            code = e.http;
            bytes = e.toJson().toString().getBytes(UTF_8);
        } catch (RuntimeException e) {
            // a body or path the route can't read
            e.printStackTrace();
            code = 400;
            bytes = new ApiError(400, "bad.request", "درخواست نامعتبر است").toJson().toString().getBytes(UTF_8);
        }
        Bank.log(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " -> " + code);
        boolean json = bytes.length > 0 && (bytes[0] == '{' || bytes[0] == '[');
        exchange.getResponseHeaders().set("Content-Type", json ? "application/json; charset=utf-8" : "application/octet-stream");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private byte[] dispatch(HttpExchange exchange) throws IOException {
        String[] segments = exchange.getRequestURI().getRawPath().substring(1).split("/");
        for (Route route : routes) {
            Map<String, String> vars = route.match(exchange.getRequestMethod(), segments);
            if (vars != null) return route.handler.handle(new Call(bank, exchange, vars));
        }
        throw new ApiError(404, "not.found", "سرویس یافت نشد");
    }
}
