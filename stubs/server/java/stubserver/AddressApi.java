/* Part of the API server stand-in (see StubServer): the logged-in user's delivery addresses. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class AddressApi implements StubServer.Api {

    @Override
    public void register(StubServer server) {
        server.route("/IUserHome/Addresses", this::addresses);
    }

    /** The user's addresses (seed users[].addresses); the one in use, the default, has isSelected "1". */
    private Object addresses(Call call) throws ApiError {
        Store.User user = call.requireUser();
        JsonArray list = new JsonArray();
        for (JsonElement e : user.info.getAsJsonArray("addresses")) {
            JsonObject address = e.getAsJsonObject().deepCopy();
            address.remove("isDefault");
            address.addProperty("isSelected", e.getAsJsonObject().get("isDefault").getAsInt() == 1 ? "1" : "0");
            list.add(address);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("hasAddress", list.size() > 0 ? "1" : "0");
        data.put("addressList", list);
        return data;
    }
}
