/* Part of the API server stand-in (see StubServer): the in-memory state, seeded from seed.json. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public final class Store {

    /** A customer of seed.json "users"; areas keep their per-user state in {@link #state}. */
    public static final class User {
        public final String customerID;
        public final JsonObject info;
        private final Map<String, Object> mState = new HashMap<>();

        User(JsonObject info) {
            this.info = info;
            this.customerID = info.get("customerID").getAsString();
        }

        public String str(String key) {
            JsonElement e = info.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        @SuppressWarnings("unchecked")
        public <T> T state(String key, Supplier<T> create) {
            return (T) mState.computeIfAbsent(key, k -> create.get());
        }
    }

    /** State kept per DeviceID, for hosts where the session cookie does not go. */
    public static final class Device {
        private final Map<String, Object> mState = new HashMap<>();

        public void put(String key, Object value) {
            mState.put(key, value);
        }

        @SuppressWarnings("unchecked")
        public <T> T get(String key) {
            return (T) mState.get(key);
        }
    }

    public final JsonObject seed;
    /** When this state began (the server's start or its last reset). */
    public final long bornMillis = System.currentTimeMillis();
    public final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Device> mDevices = new HashMap<>();
    private final Map<String, Object> mState = new HashMap<>();

    Store(String seedPatch) {
        try (Reader in = new InputStreamReader(new FileInputStream(StubServer.file("seed.json")), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("stubs/server/seed.json", e);
        }
        if (seedPatch != null) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(seedPatch).getAsJsonObject().entrySet()) {
                seed.add(e.getKey(), e.getValue());
            }
        }
        for (JsonElement u : seed.getAsJsonArray("users")) {
            User user = new User(u.getAsJsonObject().deepCopy());
            users.put(user.customerID, user);
        }
    }

    public Device device(String id) {
        return mDevices.computeIfAbsent(id, k -> new Device());
    }

    /** A list of seed.json as server-wide state: its records as the given type, made on first use. */
    public <T> List<T> seedList(String key, Class<T> type) {
        return state(key, () -> StubServer.GSON.fromJson(seed.get(key),
                TypeToken.getParameterized(List.class, type).getType()));
    }

    public JsonArray seedArray(String key) {
        return seed.getAsJsonArray(key).deepCopy();
    }

    Object peek(String key) {
        return mState.get(key);
    }

    /** Server-wide state of an area, created on first use. */
    @SuppressWarnings("unchecked")
    public <T> T state(String key, Supplier<T> create) {
        return (T) mState.computeIfAbsent(key, k -> create.get());
    }
}
