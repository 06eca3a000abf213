/* Part of the API server stand-in (see StubServer): the home page of the device's city with the version check, and the unread message count. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeApi implements StubServer.Api {

    @Override
    public void register(StubServer server) {
        server.route("/IHome/GetAPPHomePage", this::homePage);
        server.route("/IMessage/GetMsgCustomerCount", this::msgCount);
    }

    /**
     * lotType 1: the banner blocks, 2: the other blocks of seed "homePages" for the device's city
     * (a block without "cities" is for every city). Flash-sale blocks (11, 12) name a promotion and
     * are filled from the flash sales as they stand now.
     */
    private Object homePage(Call call) throws ApiError {
        int lotType = call.intParam("lotType", 0);
        if (lotType != 1 && lotType != 2) {
            throw new ApiError("1", "lotType错误");
        }
        int city = SiteApi.city(call);
        List<JsonObject> blocks = new ArrayList<>();
        for (JsonElement e : call.store().seedArray("homePages")) {
            JsonObject block = e.getAsJsonObject();
            boolean forCity = !block.has("cities") || block.getAsJsonArray("cities").contains(StubServer.GSON.toJsonTree(city));
            if ((block.get("lotType").getAsInt() == 1) != (lotType == 1) || !forCity) {
                continue;
            }
            block.remove("cities");
            if (block.has("promotionSysNo")) {
                block.add("list", StubServer.GSON.toJsonTree(flashSale(call.store(), block.remove("promotionSysNo").getAsInt())));
            }
            blocks.add(block);
        }
        return new Reply(blocks, versionCheck(call));
    }

    /** The one-entry list of a flash-sale block: the promotion, its countdown and its products. */
    private static List<Object> flashSale(Store store, int promotionSysNo) throws ApiError {
        for (Shop.FlashSale sale : Shop.flashSales(store)) {
            if (sale.promotionSysNo != promotionSysNo) {
                continue;
            }
            long now = System.currentTimeMillis();
            int status = sale.status(store, now);
            long until = status == 1 ? sale.startMillis(store) : sale.endMillis(store);
            List<Object> products = new ArrayList<>();
            for (Shop.FlashProduct fp : sale.products) {
                Shop.Product p = Shop.product(store, fp.sysNo);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("imageUrl", p.image);
                item.put("productName", p.name);
                item.put("price", fp.salePrice);
                item.put("saleUnit", p.saleUnit);
                item.put("isShowCurPrice", p.priceValue().compareTo(new java.math.BigDecimal(fp.salePrice)) > 0 ? 1 : 0);
                item.put("basicPriceWP", "¥" + p.price);
                products.add(item);
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("promotionSysNo", sale.promotionSysNo);
            entry.put("promotionName", sale.promotionName);
            entry.put("promotionStatus", status);
            entry.put("promotionLastTimeSecond", status == 3 ? 0 : (until - now) / 1000);
            entry.put("promotionStartTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(sale.startMillis(store))));
            entry.put("img", Shop.product(store, sale.products.get(0).sysNo).image);
            entry.put("productList", products);
            List<Object> list = new ArrayList<>();
            list.add(entry);
            return list;
        }
        throw new IllegalStateException("no flash sale " + promotionSysNo);
    }

    /** seed "appVersion" against the request's version: isHaveUpdate 1 when the seed's is newer. */
    private static Map<String, Object> versionCheck(Call call) {
        JsonObject app = call.store().seed.getAsJsonObject("appVersion");
        String version = app.get("version").getAsString();
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("version", version);
        result.put("updateUrl", app.get("updateUrl").getAsString());
        result.put("describe", app.get("describe").getAsString());
        result.put("isHaveUpdate", compareVersions(version, call.param("version", "0")) > 0 ? 1 : 0);
        result.put("isUsual", app.get("isUsual").getAsString());
        return result;
    }

    /** Compares dotted versions part by part as numbers ("1.10.0" is newer than "1.9.2"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** The logged-in user's messages not read yet (Type 1: all of them). */
    private Object msgCount(Call call) throws ApiError {
        Store.User user = call.requireUser();
        int count = 0;
        for (Shop.Message m : Shop.userMessages(call.store(), user)) {
            if (call.intParam("Type", 0) == 1 || !Shop.readMessages(user).contains(m.MsgID)) {
                count++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", count);
        return data;
    }
}
