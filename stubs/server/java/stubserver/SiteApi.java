/* Part of the API server stand-in (see StubServer): the delivery cities, and the city each device chose. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Reply.obj;

final class SiteApi implements StubServer.Api {

    @Override
    public void register(StubServer server) {
        server.route("/IHome/SiteList", this::siteList);
        server.route("/IHome/SiteChanged", this::siteChanged);
    }

    /** The cities by area (seed "sites") and the hot cities (seed "hotCities", city numbers). */
    private Object siteList(Call call) {
        List<Object> hot = new ArrayList<>();
        for (JsonElement no : call.store().seedArray("hotCities")) {
            hot.add(obj("CityNo", no.getAsInt(), "CityName", cityName(call.store(), no.getAsInt())));
        }
        return obj("list", call.store().seedArray("sites"), "hotlist", hot);
    }

    /** Remembers the device's city; the message tells which city it is now. */
    private Object siteChanged(Call call) throws ApiError {
        int no = call.intParam("deliverySysNo", -1);
        String name = cityName(call.store(), no);
        if (name == null) {
            throw new ApiError("1", "该城市暂未开通");
        }
        call.device().put("city", no);
        return new Reply(obj("DeliverySysNo", no, "City", name), null, "已切换到" + name);
    }

    /** The city the device chose, else the first city of the list. */
    static int city(Call call) {
        Integer chosen = call.device().get("city");
        if (chosen != null) {
            return chosen;
        }
        JsonArray sites = call.store().seedArray("sites");
        return sites.get(0).getAsJsonObject().getAsJsonArray("City").get(0).getAsJsonObject().get("CityNo").getAsInt();
    }

    static String cityName(Store store, int no) {
        for (JsonElement area : store.seed.getAsJsonArray("sites")) {
            for (JsonElement c : area.getAsJsonObject().getAsJsonArray("City")) {
                JsonObject city = c.getAsJsonObject();
                if (city.get("CityNo").getAsInt() == no) {
                    return city.get("CityName").getAsString();
                }
            }
        }
        return null;
    }
}
