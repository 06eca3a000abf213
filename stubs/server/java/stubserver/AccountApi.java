/*
 * Part of the API server stand-in (see StubServer): customers (log in and out, recommended city,
 * password reset by SMS code and change), applications, and the personal centre's figures.
 */
package stubserver;

import com.google.gson.JsonElement;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.obj;

final class AccountApi implements StubServer.Api {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(StubServer server) {
        server.route("/IAccount/Login", this::login);
        server.route("/IAccount/Logout", this::logout);
        server.route("/IAccount/GetRecommendationCityInfoNew", this::recommendCity);
        server.route("/IAccount/GetVerifyCode", this::getVerifyCode);
        server.route("/IAccount/CheckVerifyCode", this::checkVerifyCode);
        server.route("/IAccount/ResetPassword", this::resetPassword);
        server.route("/IAccount/RegisterApply", this::registerApply);
        server.route("/IUserHome/AreaInfo", this::areaInfo);
        server.route("/IUserHome/index", this::personalInfo);
        server.route("/IUserHome/GetCashCouponInfoList", this::couponCount);
    }

    /** Checks the customer id and MD5 password against the users; starts a session. */
    private Object login(Call call) throws ApiError {
        Store.User user = call.store().users.get(call.param("customerID", ""));
        if (user == null || !user.str("md5Pwd").equalsIgnoreCase(call.param("md5Pwd", ""))) {
            throw new ApiError("1", "用户名或密码错误");
        }
        call.login(user);
        return obj("customerInfo", obj("customerID", user.customerID),
                "nowDeliverySysno", user.info.get("nowDeliverySysno").getAsInt());
    }

    private Object logout(Call call) throws ApiError {
        call.requireUser();
        call.logout();
        return null;
    }

    /** CityCode is the city the app has stored; the user's own delivery city is recommended. */
    private Object recommendCity(Call call) throws ApiError {
        call.required("CityCode");
        int cityNo = call.requireUser().info.get("nowDeliverySysno").getAsInt();
        String name = SiteApi.cityName(call.store(), cityNo);
        if (name == null) {
            throw new ApiError("1", "没有可推荐的城市");
        }
        return obj("City", name, "CityNo", cityNo, "Proprotal", "您选择的城市是{0}，您的账户属于{1}，已为您切换到{1}");
    }

    /**
     * Makes a new code for the customer: the device keeps it for the check, and the server-wide
     * state "sms" (customer id → last code) is the text message the customer reads.
     */
    private Object getVerifyCode(Call call) throws ApiError {
        String id = call.required("customerID");
        if (!call.store().users.containsKey(id)) {
            throw new ApiError("1", "用户不存在");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        Store.Device device = call.device();
        device.put("verifyCustomer", id);
        device.put("verifyCode", code);
        device.put("verifiedCustomer", null);
        call.store().<Map<String, String>>state("sms", LinkedHashMap::new).put(id, code);
        return null;
    }

    private Object checkVerifyCode(Call call) throws ApiError {
        String id = call.required("customerID");
        Store.Device device = call.device();
        if (!id.equals(device.get("verifyCustomer")) || !call.param("VerifyCode", "").equals(device.get("verifyCode"))) {
            throw new ApiError("1", "验证码错误");
        }
        device.put("verifiedCustomer", id);
        device.put("verifyCode", null);
        return null;
    }

    /**
     * Type 2: a new password for the customer this device verified by code. Otherwise a change by
     * the logged-in user with the old password, which ends the session.
     */
    private Object resetPassword(Call call) throws ApiError {
        String newPwd = call.required("NewPwd");
        Store.User user;
        if (call.intParam("Type", 0) == 2) {
            Store.Device device = call.device();
            user = call.store().users.get(device.<String>get("verifiedCustomer"));
            if (user == null) {
                throw new ApiError("1", "请先验证手机号");
            }
            device.put("verifiedCustomer", null);
        } else {
            user = call.requireUser();
            if (!user.str("md5Pwd").equalsIgnoreCase(call.param("OldPwd", ""))) {
                throw new ApiError("1", "原密码错误");
            }
            if (newPwd.equalsIgnoreCase(user.str("md5Pwd"))) {
                throw new ApiError("1", "新密码不能与原密码相同");
            }
            call.logout();
        }
        user.info.addProperty("md5Pwd", newPwd);
        return null;
    }

    /** Registration (type 0, with a shop name) or supplier application (type 1, with what it supplies). */
    private Object registerApply(Call call) throws ApiError {
        String type = call.param("type", "0");
        String phone = call.required("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError("1", "手机号码格式不正确");
        }
        String area = call.param("areaSysNo", "");
        if (!districts(call.store()).contains(area)) {
            throw new ApiError("1", "请选择所在地区");
        }
        Map<String, String> form = new LinkedHashMap<>();
        for (String key : new String[]{"type", "name", "phone", "areaSysNo", "address",
                "1".equals(type) ? "describe" : "shopName"}) {
            form.put(key, call.required(key));
        }
        List<Map<String, String>> applications = call.store().state("applications", ArrayList::new);
        for (Map<String, String> a : applications) {
            if (a.get("type").equals(type) && a.get("phone").equals(phone)) {
                throw new ApiError("1", "该手机号已提交过申请");
            }
        }
        applications.add(form);
        return null;
    }

    private static List<String> districts(Store store) {
        List<String> result = new ArrayList<>();
        for (JsonElement p : store.seed.getAsJsonArray("areas")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("citys")) {
                for (JsonElement d : c.getAsJsonObject().getAsJsonArray("districts")) {
                    result.add(d.getAsJsonObject().get("sysno").getAsString());
                }
            }
        }
        return result;
    }

    private Object areaInfo(Call call) {
        return obj("areaInfo", call.store().seedArray("areas"));
    }

    /** The user's figures and order counts; logged out, loginInfo.isLogin "0". */
    private Object personalInfo(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return obj("loginInfo", obj("isLogin", "0"));
        }
        int[] counts = Shop.orderCounts(user);
        return obj("loginInfo", obj("customerID", user.customerID, "customerName", user.str("customerName"), "isLogin", "1"),
                "isShowRebate", user.info.get("isShowRebate").getAsInt(),
                "iconPay", obj("Balance", "¥" + user.str("balance"), "Point", user.info.get("point").getAsInt(),
                        "GiftCardCount", 0, "CouponCount", Shop.userCoupons(call.store(), user, 0).size()),
                "customerServicePhone", call.store().seed.get("servicePhone").getAsString(),
                "originCount", counts[1], "auditCount", counts[2], "outStockCount", counts[3],
                "currentRebate", user.info.get("currentRebate").getAsInt());
    }

    /** The number of the user's unused, valid coupons. */
    private Object couponCount(Call call) throws ApiError {
        return obj("totalCount", Shop.userCoupons(call.store(), call.requireUser(), 0).size());
    }
}
