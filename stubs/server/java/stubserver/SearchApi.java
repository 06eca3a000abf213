/* Part of the API server stand-in (see StubServer): the recommended search words. */
package stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class SearchApi implements StubServer.Api {

    @Override
    public void register(StubServer server) {
        server.route("/IProductList/RecommendSearchKey", this::recommendSearchKey);
    }

    private Object recommendSearchKey(Call call) {
        List<Map<String, String>> words = new ArrayList<>();
        for (JsonElement w : call.store().seed.getAsJsonArray("hotWords")) {
            words.add(Collections.singletonMap("query", w.getAsString()));
        }
        return words;
    }
}
