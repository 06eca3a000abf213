/* Part of the API server stand-in (see StubServer): the user's coupons, looking one up and binding it, coupons for an order. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.obj;

final class CouponApi implements StubServer.Api {

    @Override
    public void register(StubServer server) {
        server.route("/IUserHome/GetCashCouponInfoListForNewAPP", this::couponList);
        server.route("/IUserHome/GetCashCouponInfo", this::couponInfo);
        server.route("/IUserHome/BindCashCouponInfo", this::bindCoupon);
        server.route("/IShopping/PromotionsUseCashCouponPayForAPP", this::useCoupons);
    }

    /**
     * The three counts, and the coupons of the asked status (0 unused, 2 used, -1 expired) by batch;
     * for the order being prepared, -2 the unused coupons its amount can use and -3 the others, with
     * these two as ValidCount and NotValidCount.
     */
    private Object couponList(Call call) throws ApiError {
        Store.User user = call.requireUser();
        Store store = call.store();
        int status = call.intParam("status", 0);
        if (status != 0 && status != 2 && status != -1 && status != -2 && status != -3) {
            throw new ApiError("1", "不支持的优惠券状态" + status);
        }
        List<Shop.Coupon> coupons;
        int validCount;
        int notValidCount;
        if (status < -1) {
            List<Shop.Coupon> usable = Preview.of(call).totals(store).usable;
            List<Shop.Coupon> unusable = Shop.userCoupons(store, user, 0);
            unusable.removeAll(usable);
            coupons = status == -2 ? usable : unusable;
            validCount = usable.size();
            notValidCount = unusable.size();
        } else {
            coupons = Shop.userCoupons(store, user, status);
            validCount = Shop.userCoupons(store, user, 0).size();
            notValidCount = Shop.userCoupons(store, user, -1).size();
        }
        Map<Integer, List<Shop.Coupon>> byBatch = new LinkedHashMap<>();
        for (Shop.Coupon c : coupons) {
            byBatch.computeIfAbsent(c.BatchNo, n -> new ArrayList<>()).add(c);
        }
        JsonArray validList = new JsonArray();
        for (Map.Entry<Integer, List<Shop.Coupon>> e : byBatch.entrySet()) {
            JsonObject batch = Shop.couponBatch(store, e.getKey()).deepCopy();
            String from = batch.get("ValidForTime").getAsString().replace('-', '.');
            String to = batch.get("ValidToTime").getAsString().replace('-', '.');
            batch.addProperty("ValidForTime", from);
            batch.addProperty("ValidToTime", to);
            JsonArray ids = new JsonArray();
            JsonArray models = new JsonArray();
            for (Shop.Coupon c : e.getValue()) {
                ids.add(c.CashCouponID);
                JsonObject model = new JsonObject();
                model.addProperty("CashCouponID", c.CashCouponID);
                model.addProperty("CashCouponAmt", batch.get("CashCouponAmt").getAsString());
                model.addProperty("ValidForTime", from);
                model.addProperty("ValidToTime", to);
                models.add(model);
            }
            batch.addProperty("CashCouponCount", e.getValue().size());
            batch.add("CashCouponIDList", ids);
            batch.add("CashCouponJsonModelList", models);
            validList.add(batch);
        }
        return obj("ValidCount", validCount, "NotValidCount", notValidCount,
                "UsedCount", Shop.userCoupons(store, user, 2).size(), "total", coupons.size(), "ValidList", validList);
    }

    /** CouponCodes "A1,A2," (or "" for none): the coupons the order uses, each one it can use. */
    private Object useCoupons(Call call) throws ApiError {
        call.requireUser();
        Preview p = Preview.of(call);
        List<String> ids = new ArrayList<>();
        for (Shop.Coupon c : p.totals(call.store()).usable) {
            ids.add(c.CashCouponID);
        }
        List<String> codes = new ArrayList<>();
        for (String code : call.param("CouponCodes", "").split(",")) {
            if (!code.trim().isEmpty()) {
                if (!ids.contains(code.trim())) {
                    throw new ApiError("1", "优惠券" + code.trim() + "不可用于该订单");
                }
                codes.add(code.trim());
            }
        }
        p.couponCodes.clear();
        p.couponCodes.addAll(codes);
        return p.data(call.store());
    }

    /** The coupon of a serial and password that nobody has bound yet, with its batch (dates in epoch seconds). */
    private Object couponInfo(Call call) throws ApiError {
        call.requireUser();
        Shop.Coupon coupon = freeCoupon(call);
        JsonObject batch = Shop.couponBatch(call.store(), coupon.BatchNo).deepCopy();
        batch.addProperty("ValidForTime", epochSeconds(batch.get("ValidForTime").getAsString()));
        batch.addProperty("ValidToTime", epochSeconds(batch.get("ValidToTime").getAsString()));
        batch.addProperty("CashCouponCount", 1);
        JsonArray ids = new JsonArray();
        ids.add(coupon.CashCouponID);
        batch.add("CashCouponIDList", ids);
        return batch;
    }

    /** Makes the coupon of a serial and password the user's own. */
    private Object bindCoupon(Call call) throws ApiError {
        Store.User user = call.requireUser();
        freeCoupon(call).owner = user.customerID;
        return null;
    }

    private static Shop.Coupon freeCoupon(Call call) throws ApiError {
        String id = call.param("CashCouponID", "");
        String pwd = call.param("CashCouponPWD", "");
        for (Shop.Coupon c : Shop.coupons(call.store())) {
            if (c.CashCouponID.equals(id) && c.pwd.equals(pwd)) {
                if (c.owner != null) {
                    throw new ApiError("2", "该优惠券已被绑定");
                }
                return c;
            }
        }
        throw new ApiError("1", "优惠券序列号或密码错误");
    }

    private static String epochSeconds(String date) {
        return String.valueOf(LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
    }
}
