/*
 * Stand-in for the shop's API server: a small working replacement written from the app's callers.
 * HTTP on 127.0.0.1:80 and HTTPS on 127.0.0.1:443 (self-signed certificate in ../../server.p12),
 * answering every host name the app calls by path. State lives in memory, seeded from
 * ../../seed.json; every answer is computed from that state and the request.
 *
 * The JVM reaches it through settings alone: -Djdk.net.hosts.file=stubs/server/hosts and the
 * trust store stubs/server/truststore.p12 (see pom.xml, property stub.net).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    /** One area of endpoints: registers its routes on the server. */
    public interface Api {
        void register(StubServer server);
    }

    /** One endpoint: returns the envelope's "data", or a {@link Reply}, or throws {@link ApiError}. */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    /** Every area of the API; each adds its own routes. */
    private static final Api[] APIS = {
            new LaunchApi(),
            new SiteApi(), new HomeApi(),
            new AccountApi(),
            new CartApi(),
            new SearchApi(),
            new AddressApi(),
            new CouponApi(),
            new MessageApi(),
            new OrderApi(),
            new CatalogApi(),
    };

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final String SESSION_COOKIE = "ASP.NET_SessionId";

    private static StubServer sInstance;

    private final Map<String, Route> mRoutes = new LinkedHashMap<>();
    private volatile Store mStore = new Store(null);
    private HttpServer mHttp;
    private HttpsServer mHttps;
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    private StubServer() {
        for (Api api : APIS) {
            api.register(this);
        }
    }

    public void route(String path, Route route) {
        mRoutes.put(path.toLowerCase(), route);
    }

    /**
     * Starts the server once per JVM. When the ports are taken by a server started from another
     * class loader (Robolectric gives each sandbox its own), that one is used.
     */
    public static synchronized void ensureStarted() throws Exception {
        if (sInstance != null || ping()) {
            return;
        }
        StubServer server = new StubServer();
        try {
            server.start(80, 443);
        } catch (BindException e) {
            throw new IOException("ports 80/443 are taken by another program", e);
        }
        sInstance = server;
    }

    /** What the running server keeps under a key of its state, as JSON (for tests). */
    public static String state(String key) throws IOException {
        return get("/__stub/state/" + key);
    }

    /** Resets the running server with seed.json, its top-level keys replaced by those of the patch. */
    public static void reset(String seedPatch) throws IOException {
        request("/__stub/seed", seedPatch);
    }

    /** Puts the running server (whichever class loader started it) back to its seeded state. */
    public static void reset() throws IOException {
        get("/__stub/reset");
    }

    public static void main(String[] args) throws Exception {
        ensureStarted();
        System.out.println("stub server on http://127.0.0.1:80 and https://127.0.0.1:443");
    }

    private static boolean ping() {
        try {
            return "pong".equals(get("/__stub/ping"));
        } catch (IOException e) {
            return false;
        }
    }

    private static String get(String path) throws IOException {
        return request(path, null);
    }

    /** Asks the running server over HTTP: a GET, or with a body a POST; answers the reply's text. */
    private static String request(String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:80" + path).openConnection();
        c.setConnectTimeout(2000);
        c.setReadTimeout(5000);
        try {
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        } finally {
            c.disconnect();
        }
    }

    private void start(int httpPort, int httpsPort) throws Exception {
        mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        mHttps = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 0);
        mHttps.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (HttpServer s : new HttpServer[]{mHttp, mHttps}) {
            s.createContext("/", this::serve);
            s.setExecutor(mExecutor);
            s.start();
        }
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file("server.p12"))) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** A file of stubs/server, found from the project directory (surefire's "basedir"). */
    static File file(String name) {
        return new File(System.getProperty("basedir", "."), "stubs/server/" + name);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/__stub/")) {
                String answer = "ok";
                if (path.equals("/__stub/reset")) {
                    mStore = new Store(null);
                } else if (path.equals("/__stub/seed")) {
                    // a test's own seed: its top-level keys replace those of seed.json
                    mStore = new Store(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
                } else if (path.equals("/__stub/ping")) {
                    answer = "pong";
                } else if (path.startsWith("/__stub/state/")) {
                    // lets a test read what the server keeps, e.g. /__stub/state/statistics:<DeviceID>
                    synchronized (mStore) {
                        answer = GSON.toJson(mStore.peek(path.substring("/__stub/state/".length())));
                    }
                }
                send(ex, 200, "text/plain; charset=utf-8", answer);
                return;
            }
            if (path.endsWith(".png") || path.endsWith(".jpg")) {
                // the image host (img.shop.example): every picture is a generated PNG
                send(ex, 200, "image/png", Images.png(path));
                return;
            }
            Store store = mStore;
            Call call = new Call(ex, store);
            Route route = mRoutes.get(path.toLowerCase());
            Reply reply;
            String code = "0";
            String msg = "";
            synchronized (store) {
                try {
                    if (route == null) {
                        throw new ApiError("404", "no such API: " + path);
                    }
                    Object result = route.handle(call);
                    reply = result instanceof Reply ? (Reply) result : new Reply(result);
                    msg = reply.msg;
                } catch (ApiError e) {
                    code = e.code;
                    msg = e.getMessage();
                    reply = e.reply;
                }
                // the app's CookieLogic reads IsLogin on every answer
                call.setCookie("IsLogin", call.user() != null ? "true" : "false");
            }
            Map<String, Object> envelope = Reply.obj("errorCode", code, "errorMsg", msg, "data", reply.data,
                    "dataComplement", reply.dataComplement, "dataAD", null);
            if (call.newSession != null) {
                ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + call.newSession + "; Path=/");
            }
            for (Map.Entry<String, String> c : call.cookies.entrySet()) {
                ex.getResponseHeaders().add("Set-Cookie", c.getKey() + "=" + c.getValue() + "; Path=/");
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
