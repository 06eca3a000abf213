/* Part of the API server stand-in (see StubServer): one request, its parameters, session and device. */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public final class Call {
    public final String path;
    public final String host;
    public final String method;
    /** Query and form parameters; names are matched without regard to case. */
    public final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    final Map<String, String> requestCookies = new TreeMap<>();
    final Map<String, String> cookies = new LinkedHashMap<>();
    final Store store;
    String newSession;
    private String mCustomerId;

    Call(HttpExchange ex, Store store) throws IOException {
        this.store = store;
        path = ex.getRequestURI().getPath();
        method = ex.getRequestMethod();
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h == null ? "" : h.replaceAll(":\\d+$", "");
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = StubServer.readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
        String cookieHeader = ex.getRequestHeaders().getFirst("Cookie");
        if (cookieHeader != null) {
            for (String part : cookieHeader.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    requestCookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                }
            }
        }
        String sid = requestCookies.get(StubServer.SESSION_COOKIE);
        mCustomerId = sid == null ? null : store.sessions.get(sid);
    }

    private void parseForm(String s) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(name, value);
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(head + 4).replaceAll("\r\n$", "");
            params.put(key, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The page of the list that the parameters offset (default 0) and limit (default given) ask for. */
    public <T> List<T> page(List<T> all, int defaultLimit) {
        int offset = Math.min(Math.max(0, intParam("offset", 0)), all.size());
        return all.subList(offset, Math.min(offset + intParam("limit", defaultLimit), all.size()));
    }

    /** A parameter the endpoint cannot do without. */
    public String required(String name) throws ApiError {
        String v = params.get(name);
        if (v == null || v.isEmpty()) {
            throw new ApiError("1", "缺少参数" + name);
        }
        return v;
    }

    public Store store() {
        return store;
    }

    /** State kept for the device that sent the request (every request carries DeviceID). */
    public Store.Device device() {
        return store.device(param("DeviceID", ""));
    }

    /** The user of the session cookie, or null. */
    public Store.User user() {
        return mCustomerId == null ? null : store.users.get(mCustomerId);
    }

    public Store.User requireUser() throws ApiError {
        Store.User user = user();
        if (user == null) {
            throw ApiError.notLogin();
        }
        return user;
    }

    /** Starts a session for the user: the answer sets the session cookie. */
    public void login(Store.User user) {
        newSession = UUID.randomUUID().toString().replace("-", "");
        store.sessions.put(newSession, user.customerID);
        mCustomerId = user.customerID;
    }

    public void logout() {
        store.sessions.values().remove(mCustomerId);
        mCustomerId = null;
    }

    /** A cookie for the host of this request (no Domain attribute). */
    public void setCookie(String name, String value) {
        cookies.put(name, value);
    }
}
