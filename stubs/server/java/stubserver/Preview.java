/* Part of the API server stand-in (see StubServer): the order being prepared on the place-order screen. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.list;
import static stubserver.Reply.obj;
import static stubserver.Shop.money;

/**
 * The order preview: made by IShopping/PromotionsCheckOrderForAPP from the checked-out cart lines,
 * changed by each choice on the place-order screen, turned into an order by
 * PromotionsCreateSplitOrderForAPP. It is kept per device (DeviceID), because PromotionsShipType
 * goes to a host where the session cookie does not go; it names its customer, and a call that
 * does carry a session must come from that customer. Every answer about it is {@link #data}.
 * Another endpoint changes it so: {@code Preview p = Preview.of(call); p.addressSysno = …;
 * return p.data(call.store());}
 */
final class Preview {
    /** Points per yuan when paying with points. */
    static final int POINTS_PER_YUAN = 100;

    final String customerID;
    /** product number → quantity (the cartProduct of the check) */
    final Map<Integer, Integer> lines;
    /** adressSysno of one of the user's addresses, "" none */
    String addressSysno;
    /** Value of the chosen DeliverySupport entry, "" none */
    String distribution;
    /** SysNo of the chosen ship type, 0 none */
    int shipType;
    boolean useScore;
    /** CashCouponIDs applied to the order */
    final List<String> couponCodes = new ArrayList<>();

    /** Amounts of the preview as they stand. */
    static final class Totals {
        CartApi.Hits hits;
        /** The user's unused coupons whose batch's MeetAmt the amount after promotions reaches. */
        List<Shop.Coupon> usable = new ArrayList<>();
        BigDecimal couponAmt = BigDecimal.ZERO;
        List<Shop.Coupon> coupons = new ArrayList<>();
        int canUseScore;
        int usedScore;
        BigDecimal pointPay;
        BigDecimal total;
    }

    private Preview(String customerID, Map<Integer, Integer> lines) {
        this.customerID = customerID;
        this.lines = lines;
    }

    /** A new preview for the device: the default address, the first delivery date and ship type. */
    static Preview start(Call call, Store.User user, Map<Integer, Integer> lines) {
        Preview p = new Preview(user.customerID, lines);
        p.addressSysno = "";
        for (JsonElement a : user.info.getAsJsonArray("addresses")) {
            JsonObject address = a.getAsJsonObject();
            if (p.addressSysno.isEmpty() || address.get("isDefault").getAsInt() == 1) {
                p.addressSysno = address.get("adressSysno").getAsString();
            }
        }
        List<Map<String, Object>> dates = p.deliverySupport(call.store());
        p.distribution = dates.isEmpty() ? "" : (String) dates.get(0).get("Value");
        List<Map<String, Object>> ships = p.shipTypes(call.store());
        p.shipType = ships.isEmpty() ? 0 : (Integer) ships.get(0).get("SysNo");
        call.device().put("preview", p);
        return p;
    }

    /** The device's preview; refused when there is none or it is another customer's. */
    static Preview of(Call call) throws ApiError {
        Preview p = call.device().get("preview");
        Store.User user = call.user();
        if (p == null || (user != null && !user.customerID.equals(p.customerID))) {
            throw new ApiError("1", "订单已失效，请重新结算");
        }
        return p;
    }

    static void drop(Call call) {
        call.device().put("preview", null);
    }

    Store.User user(Store store) {
        return store.users.get(customerID);
    }

    /** The chosen address of the user, or null. */
    JsonObject address(Store store) {
        return Shop.address(user(store), addressSysno);
    }

    /** seed "delivery": each slot of each of the next `days` days, counted from today. */
    List<Map<String, Object>> deliverySupport(Store store) {
        JsonObject delivery = store.seed.getAsJsonObject("delivery");
        List<Map<String, Object>> result = new ArrayList<>();
        for (int d = 1; d <= delivery.get("days").getAsInt(); d++) {
            LocalDate day = LocalDate.now().plusDays(d);
            int i = 0;
            for (JsonElement slot : delivery.getAsJsonArray("slots")) {
                String value = day.format(DateTimeFormatter.BASIC_ISO_DATE) + "-" + (++i);
                result.add(obj("Value", value, "DistributionName",
                        day.format(DateTimeFormatter.ofPattern("M月d日")) + " " + slot.getAsString(),
                        "IsSelected", value.equals(distribution) ? 1 : 0));
            }
        }
        return result;
    }

    /** seed "delivery".shipTypes, the chosen one marked. */
    List<Map<String, Object>> shipTypes(Store store) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonObject("delivery").getAsJsonArray("shipTypes")) {
            int sysNo = e.getAsJsonObject().get("SysNo").getAsInt();
            result.add(obj("SysNo", sysNo, "ShipTypeName", e.getAsJsonObject().get("ShipTypeName").getAsString(),
                    "IsSelect", sysNo == shipType ? 1 : 0));
        }
        return result;
    }

    Totals totals(Store store) throws ApiError {
        Totals t = new Totals();
        t.hits = CartApi.evaluate(store, user(store), lines);
        BigDecimal afterPromotions = t.hits.amount.subtract(t.hits.discount);
        for (Shop.Coupon c : Shop.userCoupons(store, user(store), 0)) {
            BigDecimal meetAmt = new BigDecimal(Shop.couponBatch(store, c.BatchNo).get("MeetAmt").getAsString());
            if (meetAmt.compareTo(afterPromotions) <= 0) {
                t.usable.add(c);
            }
        }
        for (Shop.Coupon c : t.usable) {
            if (couponCodes.contains(c.CashCouponID)) {
                t.coupons.add(c);
                t.couponAmt = t.couponAmt.add(new BigDecimal(Shop.couponBatch(store, c.BatchNo).get("CashCouponAmt").getAsString()));
            }
        }
        BigDecimal rest = afterPromotions.subtract(t.couponAmt).max(BigDecimal.ZERO);
        int points = user(store).info.get("point").getAsInt();
        t.canUseScore = Math.min(points, rest.multiply(BigDecimal.valueOf(POINTS_PER_YUAN)).intValue());
        t.usedScore = useScore ? t.canUseScore : 0;
        t.pointPay = BigDecimal.valueOf(t.usedScore).divide(BigDecimal.valueOf(POINTS_PER_YUAN), 2, RoundingMode.DOWN);
        t.total = rest.subtract(t.pointPay);
        return t;
    }

    /** The preview as PlaceOrderResponse.data. */
    Map<String, Object> data(Store store) throws ApiError {
        Totals t = totals(store);
        List<Object> items = new ArrayList<>();
        int qty = 0;
        for (Map.Entry<Integer, Integer> e : lines.entrySet()) {
            Shop.Product p = Shop.product(store, e.getKey());
            items.add(obj("ProductSysno", String.valueOf(p.sysNo), "ProductName", p.name, "Price", p.price,
                    "Quantity", e.getValue(), "IsUseCoupon", 1, "IsGift", 0));
            qty += e.getValue();
        }
        for (CartApi.Gift g : t.hits.gifts.values()) {
            items.add(obj("ProductSysno", String.valueOf(g.SysNo), "ProductName", Shop.product(store, g.SysNo).name,
                    "Price", "0.00", "Quantity", g.Quantity, "IsUseCoupon", 0, "IsGift", 1));
        }
        Map<Integer, List<String>> byBatch = new LinkedHashMap<>();
        for (Shop.Coupon c : t.coupons) {
            byBatch.computeIfAbsent(c.BatchNo, n -> new ArrayList<>()).add(c.CashCouponID);
        }
        List<Object> used = new ArrayList<>();
        for (Map.Entry<Integer, List<String>> e : byBatch.entrySet()) {
            used.add(obj("BatchNo", e.getKey(), "CashCouponIDList", e.getValue()));
        }
        JsonObject a = address(store);
        Object selectAddress = a == null ? null : obj("adressSysno", a.get("adressSysno").getAsString(),
                "receiveContact", a.get("receiveContact").getAsString(), "receiveCellPhone", a.get("receiveCellPhone").getAsString(),
                "receiveAreaName", a.get("receiveAreaName").getAsString(), "receiveAddress", a.get("receiveAddress").getAsString());
        return obj("ScoreInfo", obj("CanUseScore", t.canUseScore, "Total", user(store).info.get("point").getAsInt(),
                        "UsedScore", t.usedScore),
                "CouponCount", t.usable.size(),
                "CheckTotal", obj("IsCashCouponAmt", t.couponAmt.signum() > 0, "SoAmt", money(t.hits.amount),
                        "DiscountAmt", money(t.hits.discount), "PointPay", money(t.pointPay),
                        "CashCouponAmt", money(t.couponAmt), "TotalAmt", money(t.total)),
                "UsedCashCouponInfos", used,
                "AddressInfo", obj("HaveSelectAddress", a == null ? "0" : "1", "SelectAddress", selectAddress),
                "ShipTypeList", shipTypes(store), "DeliverySupport", deliverySupport(store),
                "TotalQty", qty, "SoItems", list(items));
    }
}
