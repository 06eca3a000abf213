/* Part of the API server stand-in (see StubServer): the logged-in user's cart, its ticks, gifts and promotions. */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Reply.list;
import static stubserver.Reply.obj;
import static stubserver.Shop.money;

final class CartApi implements StubServer.Api {

    /**
     * A promotion of seed.json "promotions": on the amount of the ticked lines (RangeType 1) or on
     * the quantity of one product (RangeType 3).
     */
    static final class Promotion {
        int PromotionsSysNo;
        int RangeType;
        /** 8 满减, 6 满赠 (order level); 1 满件赠 (product level) */
        int PromotionType;
        String PromotionsName;
        String MeetAmt;
        String ReduceAmt;
        int ProductSysNo;
        int MeetQty;
        List<Gift> gifts = new ArrayList<>();

        /** More than one gift: the customer picks one. */
        boolean choosable() {
            return gifts.size() > 1;
        }
    }

    static final class Gift {
        int SysNo;
        int Quantity;
    }

    /** What the promotions make of some lines (product number → quantity). */
    static final class Hits {
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal discount = BigDecimal.ZERO;
        final List<Promotion> hit = new ArrayList<>();
        final Map<Promotion, String> missed = new LinkedHashMap<>();
        /** The gift each hit gift promotion gives. */
        final Map<Promotion, Gift> gifts = new HashMap<>();
    }

    @Override
    public void register(StubServer server) {
        server.route("/ICart/AddShoppingCartNew", this::addShoppingCart);
        server.route("/ICart/GetPromotionCartCount", this::cartCount);
        server.route("/ICart/GetPromotionCart", call -> cart(call.store(), call.requireUser()));
        server.route("/ICart/SetSelectProduct", this::select);
        server.route("/ICart/DeleteCarts", this::delete);
        server.route("/ICart/SetSelectGift", this::selectGift);
    }

    /**
     * type add: "sysNo,qty[_sysNo,qty_…]" into the cart (old=0: buy again, same);
     * type update: "sysNo,qty" sets the quantity of a line, answered with the whole cart.
     */
    private Object addShoppingCart(Call call) throws ApiError {
        Store.User user = call.requireUser();
        String type = call.param("type", "add");
        if ("update".equals(type)) {
            String[] pair = call.required("productSysNo").split(",");
            Shop.CartLine line = Shop.cart(user).get(Integer.parseInt(pair[0].trim()));
            int qty = Integer.parseInt(pair[1].trim());
            if (line == null) {
                throw new ApiError("1", "购物车中没有该商品");
            }
            Shop.Product product = Shop.product(call.store(), line.sysNo);
            if (qty <= 0 || qty > product.stock) {
                throw new ApiError("2", product.name + "库存不足");
            }
            line.quantity = qty;
            return cart(call.store(), user);
        }
        if (!"add".equals(type)) {
            throw new ApiError("1", "不支持的操作" + type);
        }
        Shop.addToCart(call.store(), user, call.required("productSysNo"));
        return null;
    }

    private Object cartCount(Call call) throws ApiError {
        return obj("TotalCount", Shop.cartCount(call.requireUser()));
    }

    /** productId "sys1,sys2," are the ticked lines, the others are unticked ("" none). */
    private Object select(Call call) throws ApiError {
        Store.User user = call.requireUser();
        Set<String> ticked = new HashSet<>(Arrays.asList(call.param("productId", "").split(",")));
        for (Shop.CartLine line : Shop.cart(user).values()) {
            line.selected = ticked.contains(String.valueOf(line.sysNo));
        }
        return cart(call.store(), user);
    }

    /** productSysNo "sysNo,qty[_sysNo,qty]": those lines leave the cart. */
    private Object delete(Call call) throws ApiError {
        Store.User user = call.requireUser();
        for (String pair : call.required("productSysNo").split("_")) {
            if (!pair.trim().isEmpty()) {
                Shop.cart(user).remove(Integer.parseInt(pair.split(",")[0].trim()));
            }
        }
        return cart(call.store(), user);
    }

    /** GiftNoNum "giftSysNo,qty" becomes the gift of promotion PromotionSysNo. */
    private Object selectGift(Call call) throws ApiError {
        Store.User user = call.requireUser();
        int promotionSysNo = Integer.parseInt(call.required("PromotionSysNo"));
        int giftSysNo = Integer.parseInt(call.required("GiftNoNum").split(",")[0].trim());
        for (Promotion p : promotions(call.store())) {
            if (p.PromotionsSysNo != promotionSysNo) {
                continue;
            }
            for (Gift g : p.gifts) {
                if (g.SysNo == giftSysNo) {
                    if (Shop.product(call.store(), g.SysNo).stock < g.Quantity) {
                        throw new ApiError("1", "该赠品已赠完");
                    }
                    giftChoices(user).put(p.PromotionsSysNo, g.SysNo);
                    return cart(call.store(), user);
                }
            }
            throw new ApiError("1", "该赠品不属于此促销");
        }
        throw new ApiError("1", "促销不存在");
    }

    static List<Promotion> promotions(Store store) {
        return store.seedList("promotions", Promotion.class);
    }

    /** The gift the user chose for each promotion, by promotion number. */
    private static Map<Integer, Integer> giftChoices(Store.User user) {
        return user.state("giftChoices", HashMap::new);
    }

    /** The chosen gift if it is still in stock, else the first gift in stock, else none. */
    private static Gift gift(Store store, Store.User user, Promotion p) throws ApiError {
        Integer chosen = giftChoices(user).get(p.PromotionsSysNo);
        Gift first = null;
        for (Gift g : p.gifts) {
            if (Shop.product(store, g.SysNo).stock >= g.Quantity) {
                if (chosen != null && chosen == g.SysNo) {
                    return g;
                }
                first = first == null ? g : first;
            }
        }
        return first;
    }

    /** Which promotions the lines meet, what they take off and which gifts they give. */
    static Hits evaluate(Store store, Store.User user, Map<Integer, Integer> lines) throws ApiError {
        Hits h = new Hits();
        for (Map.Entry<Integer, Integer> e : lines.entrySet()) {
            h.amount = h.amount.add(Shop.product(store, e.getKey()).priceValue().multiply(BigDecimal.valueOf(e.getValue())));
        }
        for (Promotion p : promotions(store)) {
            String missing;
            if (p.RangeType == 1) {
                BigDecimal short_ = new BigDecimal(p.MeetAmt).subtract(h.amount);
                missing = short_.signum() > 0 ? "还差" + money(short_) + "元" : null;
            } else {
                Integer qty = lines.get(p.ProductSysNo);
                if (qty == null) {
                    continue;
                }
                missing = qty < p.MeetQty ? "再买" + (p.MeetQty - qty) + "件即可获赠" : null;
            }
            if (missing != null) {
                h.missed.put(p, missing);
                continue;
            }
            h.hit.add(p);
            if (p.PromotionType == 8) {
                h.discount = h.discount.add(new BigDecimal(p.ReduceAmt));
            }
            Gift g = p.gifts.isEmpty() ? null : gift(store, user, p);
            if (g != null) {
                h.gifts.put(p, g);
            }
        }
        return h;
    }

    /** The cart as CartResponse.data: lines, ticks, totals and promotions of the ticked lines. */
    static Map<String, Object> cart(Store store, Store.User user) throws ApiError {
        Map<Integer, Integer> ticked = new LinkedHashMap<>();
        for (Shop.CartLine line : Shop.cart(user).values()) {
            if (line.selected && Shop.product(store, line.sysNo).stock >= line.quantity) {
                ticked.put(line.sysNo, line.quantity);
            }
        }
        Hits hits = evaluate(store, user, ticked);
        int rebatePercent = user.info.get("currentRebate") == null ? 0 : user.info.get("currentRebate").getAsInt();
        int totalRebate = 0;
        List<Object> singles = new ArrayList<>();
        List<Object> plain = new ArrayList<>();
        for (Shop.CartLine line : Shop.cart(user).values()) {
            Shop.Product p = Shop.product(store, line.sysNo);
            int rebate = p.rebate == 1 ? p.priceValue().multiply(BigDecimal.valueOf(line.quantity * rebatePercent))
                    .divide(BigDecimal.valueOf(100), 0, RoundingMode.DOWN).intValue() : 0;
            totalRebate += ticked.containsKey(line.sysNo) ? rebate : 0;
            Map<String, Object> product = obj("SysNo", p.sysNo, "ProductName", p.name, "Price", p.price,
                    "Quantity", line.quantity, "IsSelected", line.selected ? 1 : 0,
                    "IsInvertory", p.stock >= line.quantity ? 1 : 0, "IsUseCoupon", 1, "IsRebate", p.rebate,
                    "RebatePointValue", rebate, "ProductBigSrc", p.image);
            Promotion own = null;
            for (Promotion h : hits.hit) {
                own = h.RangeType == 3 && h.ProductSysNo == p.sysNo ? h : own;
            }
            if (own == null) {
                plain.add(product);
                continue;
            }
            singles.add(obj("Product", product, "AppHitBaseList", list(obj("HitBaseType", own.PromotionType,
                    "HitBaseName", own.PromotionsName, "PromotionsSysNo", own.PromotionsSysNo,
                    "PromotionType", own.PromotionType, "HitCeng", 1,
                    "AppSelectPromotions", selected(store, hits.gifts.get(own)),
                    "AppHitBaseDescList", gifts(store, own, "HitBaseName")))));
        }
        List<Object> unHits = new ArrayList<>();
        for (Map.Entry<Promotion, String> e : hits.missed.entrySet()) {
            Promotion p = e.getKey();
            unHits.add(obj("RangeType", p.RangeType, "PromotionType", p.PromotionType, "PromotionsName", p.PromotionsName,
                    "Msg", e.getValue(), "PSysNos", p.RangeType == 3 ? String.valueOf(p.ProductSysNo) : ""));
        }
        List<Object> full = new ArrayList<>();
        for (Promotion p : hits.hit) {
            if (p.RangeType != 1) {
                continue;
            }
            full.add(obj("HitBaseType", p.PromotionType, "PromotionsTypeName", p.PromotionsName,
                    "IsGift", p.choosable() ? 1 : 0, "PromotionsSysNo", p.PromotionsSysNo, "PromotionType", p.PromotionType,
                    "HitCeng", 1, "AppGift", obj("GiftProductList", gifts(store, p, "ProductName")),
                    "AppSelectPromotion", selected(store, hits.gifts.get(p))));
        }
        return obj("TotalAmt", money(hits.amount), "DisCountAmt", hits.discount.signum() == 0 ? "" : money(hits.discount),
                "TotalSelectAmt", money(hits.amount.subtract(hits.discount)), "TotalRebatePointValue", totalRebate,
                "IsShowNextRebate", 0, "TotalNextRebatePointValue", "", "NextRebateGrowthNeed", "",
                "AppSingleProductList", singles, "AppPromotionsProductList", plain,
                "UnHitsPromotionsObject", unHits, "AppFullPromotionList", full);
    }

    /** The promotion's gifts, each with its name under nameKey and whether it is in stock. */
    private static List<Object> gifts(Store store, Promotion p, String nameKey) throws ApiError {
        List<Object> result = new ArrayList<>();
        for (Gift g : p.gifts) {
            Shop.Product gp = Shop.product(store, g.SysNo);
            result.add(obj("SysNo", g.SysNo, nameKey, gp.name, "Quantity", g.Quantity,
                    "IsInvertory", gp.stock >= g.Quantity ? 1 : 0));
        }
        return result;
    }

    /** [{AppSelectProduct: [the gift]}], or [] without a gift. */
    private static List<Object> selected(Store store, Gift g) throws ApiError {
        if (g == null) {
            return new ArrayList<>();
        }
        return list(obj("AppSelectProduct", list(obj("SysNo", g.SysNo, "ProductName",
                Shop.product(store, g.SysNo).name, "Quantity", g.Quantity))));
    }
}
