/* Part of the API server stand-in (see StubServer): categories, product lists, subject pages, product details, flash sales. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.obj;
import static stubserver.Shop.money;

final class CatalogApi implements StubServer.Api {

    @Override
    public void register(StubServer server) {
        server.route("/ICategory/C1ListNew", this::categories);
        server.route("/IProductList/ListNew", this::productList);
        server.route("/IHome/GetAppSubjectNew", this::subject);
        server.route("/IProduct/ProductDetailShowNew", this::productDetails);
        server.route("/IProductList/GetSaleDownList", this::saleDownList);
    }

    /** The categories (and their small categories) that hold products of the origin madeIn (absent: all). */
    private Object categories(Call call) {
        int madeIn = call.intParam("madeIn", -1);
        List<Shop.Product> products = Shop.products(call.store());
        JsonArray result = new JsonArray();
        for (JsonElement e : call.store().seedArray("categories")) {
            JsonObject c1 = e.getAsJsonObject();
            JsonArray c2List = new JsonArray();
            for (JsonElement c2 : c1.getAsJsonArray("c2List")) {
                int c2SysNo = c2.getAsJsonObject().get("c2sysno").getAsInt();
                if (products.stream().anyMatch(p -> p.c2 == c2SysNo && (madeIn < 0 || p.madeIn == madeIn))) {
                    c2List.add(c2);
                }
            }
            int c1SysNo = c1.get("c1SysNo").getAsInt();
            if (products.stream().anyMatch(p -> p.c1 == c1SysNo && (madeIn < 0 || p.madeIn == madeIn))) {
                c1.add("c2List", c2List);
                result.add(c1);
            }
        }
        return result;
    }

    /**
     * Products by category, origin and name, sorted by the code "sort": 1/2 time on shelf, 3/4
     * price, 5/6 popularity (units in carts, then sales), 7/8 sales; odd ascending, even descending.
     */
    private Object productList(Call call) {
        int c1 = call.intParam("c1SysNo", 0);
        int c2 = call.intParam("c2SysNo", 0);
        int c3 = call.intParam("c3SysNo", 0);
        int madeIn = call.intParam("madeIn", -1);
        String query = call.param("query", "");
        List<Shop.Product> found = new ArrayList<>();
        for (Shop.Product p : Shop.products(call.store())) {
            if ((c1 <= 0 || p.c1 == c1) && (c2 <= 0 || p.c2 == c2) && (c3 <= 0 || p.c3 == c3)
                    && (madeIn < 0 || p.madeIn == madeIn) && p.name.contains(query)) {
                found.add(p);
            }
        }
        int sort = call.intParam("sort", 8);
        Comparator<Shop.Product> order;
        switch ((sort + 1) / 2) {
            case 1:
                order = Comparator.comparing(p -> p.onShelf);
                break;
            case 2:
                order = Comparator.comparing(Shop.Product::priceValue);
                break;
            case 3:
                order = Comparator.<Shop.Product>comparingInt(p -> inCarts(call.store(), p.sysNo)).thenComparingInt(p -> p.sales);
                break;
            default:
                order = Comparator.comparingInt(p -> p.sales);
                break;
        }
        found.sort(sort % 2 == 1 ? order : order.reversed());
        return page(call, found);
    }

    /** The products of a subject page: seed "subjects" {AppSpecificPageID: [product sysNos]}. */
    private Object subject(Call call) throws ApiError {
        JsonElement ids = call.store().seed.getAsJsonObject("subjects").get(call.param("AppSpecificPageID", ""));
        List<Shop.Product> found = new ArrayList<>();
        if (ids != null) {
            for (JsonElement id : ids.getAsJsonArray()) {
                found.add(Shop.product(call.store(), id.getAsInt()));
            }
        }
        return page(call, found);
    }

    private Object productDetails(Call call) throws ApiError {
        Shop.Product p = Shop.product(call.store(), Integer.parseInt(call.required("productSysNo")));
        return obj("productSysNo", p.sysNo, "productName", p.name, "price", p.price, "saleUnit", p.saleUnit,
                "promotionWord", p.promotionWord, "isCart", p.stock > 0 ? 2 : 1, "imageUrls", p.pictures);
    }

    /**
     * The flash-sale sessions as tabs (times counted from now) and the products of the chosen one:
     * PromotionSysNo if it names a session, else the running one, else the first.
     */
    private Object saleDownList(Call call) throws ApiError {
        Store store = call.store();
        long now = System.currentTimeMillis();
        List<Shop.FlashSale> sales = Shop.flashSales(store);
        int wanted = call.intParam("PromotionSysNo", 0);
        Shop.FlashSale chosen = null;
        for (Shop.FlashSale s : sales) {
            if (s.promotionSysNo == wanted) {
                chosen = s;
            }
        }
        for (Shop.FlashSale s : sales) {
            if (chosen == null && s.status(store, now) == 2) {
                chosen = s;
            }
        }
        if (chosen == null && !sales.isEmpty()) {
            chosen = sales.get(0);
        }
        SimpleDateFormat dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<Object> titles = new ArrayList<>();
        for (Shop.FlashSale s : sales) {
            int status = s.status(store, now);
            titles.add(obj("promotionSysNo", s.promotionSysNo, "promotionName", s.promotionName,
                    "promotionTitle", new SimpleDateFormat("HH:mm").format(new Date(s.startMillis(store))),
                    "promotionStatus", status, "promotionLastTimeSecond", s.secondsLeft(store, now),
                    "promotionStartTime", dateTime.format(new Date(s.startMillis(store))),
                    "currentTime", dateTime.format(new Date(now)), "isSelect", s == chosen ? 1 : 0));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        if (chosen != null) {
            int status = chosen.status(store, now);
            for (Shop.FlashProduct f : chosen.products) {
                Shop.Product p = Shop.product(store, f.sysNo);
                Map<String, Object> row = row(call, p);
                boolean soldOut = f.sold >= f.total;
                row.put("price", f.salePrice);
                row.put("isShowCurPrice", 1);
                row.put("basicPriceWP", p.price);
                row.put("isCart", status == 2 && !soldOut && p.stock > 0 ? 2 : soldOut ? 1 : -1);
                row.put("saleDownPre", String.valueOf((double) f.sold / f.total));
                row.put("saleDownStatus", status == 1 ? 0 : status == 3 ? 3 : soldOut ? 4 : 1);
                row.put("saleDownStatusName", status == 1 ? "未开始" : status == 3 ? "已结束" : soldOut ? "已抢光" : "抢购中");
                rows.add(row);
            }
        }
        return obj("title", titles, "productList", call.page(rows, 30));
    }

    /** data.productList: the rows of offset .. offset+limit. */
    private Object page(Call call, List<Shop.Product> products) {
        List<Object> rows = new ArrayList<>();
        for (Shop.Product p : call.page(products, 30)) {
            rows.add(row(call, p));
        }
        return obj("productList", rows);
    }

    /** One product as the lists show it (keys of StoreBeanResponse.ProductListBean). */
    private static Map<String, Object> row(Call call, Shop.Product p) {
        List<Object> rebates = new ArrayList<>();
        if (p.rebate == 1) {
            Store.User user = call.user();
            int level = 0;
            for (JsonElement e : call.store().seedArray("rebateLevels")) {
                JsonObject l = e.getAsJsonObject();
                level++;
                rebates.add(obj("isSelect", user != null && user.info.get("currentRebate").getAsInt() == level ? 1 : 0,
                        "rebateName", l.get("rebateName").getAsString(),
                        "rebateValue", money(p.priceValue().multiply(new BigDecimal(l.get("rate").getAsString())))));
            }
        }
        List<Object> promotions = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Shop.FlashSale s : Shop.flashSales(call.store())) {
            if (s.status(call.store(), now) == 2 && s.products.stream().anyMatch(f -> f.sysNo == p.sysNo)) {
                promotions.add(obj("promotionType", 11));
                break;
            }
        }
        return obj("productSysNo", p.sysNo, "productName", p.name, "imageUrl", p.image, "price", p.price,
                "saleUnit", p.saleUnit, "unit", p.unit, "showAvgPrice", 0, "isShowCurPrice", p.basicPrice.isEmpty() ? 0 : 1,
                "basicPriceWP", p.basicPrice, "isShowAvgBasicPriceWP", 0, "promotionWord", p.promotionWord,
                "isCart", p.stock > 0 ? 2 : 1, "isRebate", p.rebate, "rebateList", rebates, "tagimagetype", p.tag,
                "promotionList", promotions);
    }

    /** Units of the product in all users' carts. */
    private static int inCarts(Store store, int sysNo) {
        int n = 0;
        for (Store.User u : store.users.values()) {
            Shop.CartLine line = Shop.cart(u).get(sysNo);
            n += line == null ? 0 : line.quantity;
        }
        return n;
    }
}
