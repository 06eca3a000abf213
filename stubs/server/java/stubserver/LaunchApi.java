/* Part of the API server stand-in (see StubServer): launch pages, home ads, statistics upload. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

final class LaunchApi implements StubServer.Api {

    @Override
    public void register(StubServer server) {
        server.route("/IHome/GetVCAD", this::getVcad);
        server.route("/IMessage/UploadAPPStatisticsCustomerLog", this::uploadStatistics);
    }

    /** type 1: the launch pages; type 2: the home ads, with the business-hours notice. */
    private Object getVcad(Call call) throws ApiError {
        int type = call.intParam("type", 1);
        if (type != 1 && type != 2) {
            throw new ApiError("1", "type错误");
        }
        JsonElement seeded = call.store().seed.get(type == 1 ? "launchPages" : "homeAds");
        if (seeded == null || seeded.isJsonNull()) {
            return null; // none set up: no data
        }
        JsonObject ads = seeded.getAsJsonObject().deepCopy();
        if (type == 2) {
            JsonArray hours = call.store().seedArray("businessHours");
            JsonObject remind = new JsonObject();
            StringBuilder text = new StringBuilder("营业时间");
            for (JsonElement h : hours) {
                JsonObject span = h.getAsJsonObject();
                text.append(' ').append(span.get("OrderBeginTime").getAsString())
                        .append('-').append(span.get("OrderEndTime").getAsString());
            }
            remind.addProperty("Description", text.toString());
            remind.addProperty("IsInRange", inBusinessHours(hours, LocalTime.now()) ? 1 : 0);
            remind.add("BusinssHours", hours);
            ads.add("Remind", remind);
        }
        return ads;
    }

    /** Whether the time falls in one of the spans "HH:mm"-"HH:mm". */
    static boolean inBusinessHours(JsonArray hours, LocalTime now) {
        for (JsonElement h : hours) {
            LocalTime begin = LocalTime.parse(h.getAsJsonObject().get("OrderBeginTime").getAsString());
            LocalTime end = LocalTime.parse(h.getAsJsonObject().get("OrderEndTime").getAsString());
            if (!now.isBefore(begin) && now.isBefore(end)) {
                return true;
            }
        }
        return false;
    }

    /** Keeps each upload of the statistics file, per device. */
    private Object uploadStatistics(Call call) throws ApiError {
        String bytes = call.required("bytes");
        List<String> uploads = call.store().state("statistics:" + call.param("DeviceID", ""), ArrayList::new);
        uploads.add(bytes);
        return null;
    }
}
