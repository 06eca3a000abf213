/* Part of the API server stand-in (see StubServer): the home page of the device's city with the version check, and the unread message count. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.list;
import static stubserver.Reply.obj;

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
            List<Object> products = new ArrayList<>();
            for (Shop.FlashProduct fp : sale.products) {
                Shop.Product p = Shop.product(store, fp.sysNo);
                products.add(obj("imageUrl", p.image, "productName", p.name, "price", fp.salePrice, "saleUnit", p.saleUnit,
                        "isShowCurPrice", p.priceValue().compareTo(new java.math.BigDecimal(fp.salePrice)) > 0 ? 1 : 0,
                        "basicPriceWP", "¥" + p.price));
            }
            return list(obj("promotionSysNo", sale.promotionSysNo, "promotionName", sale.promotionName,
                    "promotionStatus", status, "promotionLastTimeSecond", sale.secondsLeft(store, now),
                    "promotionStartTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(sale.startMillis(store))),
                    "img", Shop.product(store, sale.products.get(0).sysNo).image, "productList", products));
        }
        throw new IllegalStateException("no flash sale " + promotionSysNo);
    }

    /** seed "appVersion" against the request's version: isHaveUpdate 1 when the seed's is newer. */
    private static Map<String, Object> versionCheck(Call call) {
        JsonObject app = call.store().seed.getAsJsonObject("appVersion");
        String version = app.get("version").getAsString();
        return obj("version", version, "updateUrl", app.get("updateUrl").getAsString(),
                "describe", app.get("describe").getAsString(),
                "isHaveUpdate", compareVersions(version, call.param("version", "0")) > 0 ? 1 : 0,
                "isUsual", app.get("isUsual").getAsString());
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
        return obj("count", call.intParam("Type", 0) == 1 ? Shop.userMessages(call.store(), user).size()
                : Shop.unread(call.store(), user, 0));
    }
}
