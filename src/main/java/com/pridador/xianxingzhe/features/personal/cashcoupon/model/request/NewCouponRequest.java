/*
 * Builds the network request for the cash coupon screens. The constructor picks one of three
 * endpoint URLs from a type code. One of the three parameter setters then fills in the body. Each
 * setter starts from the base parameters of CommonRequest, adds its own fields and stores the
 * result, so callers pass the type code for the endpoint and then call the setter that matches it.
 */
package com.pridador.xianxingzhe.features.personal.cashcoupon.model.request;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

/**
 * Description: 新优惠券请求数据类
 */
public class NewCouponRequest extends CommonRequest {

    /**
     * 获取优惠券url标识
     */
    public static final String GET_COUPON = "1";

    /**
     * 选择优惠券url标识
     */
    public static final String CHOOSE_COUPON = "2";

    /**
     * 新的获取优惠券url标识
     */
    public static final String GET_NEW_COUPON = "3";

    public NewCouponRequest(Context context, String urlType) {
        super(context);
        String url = null;
        // urlType must not be null, because a switch on a String dereferences it; any code other
        // than "1", "2" or "3" leaves url null.
        switch (urlType) {
            case GET_COUPON:
                url = "https://api.shop.example/IUserHome/GetCashCouponInfoListForAPP";
                break;
            case CHOOSE_COUPON:
                url = "https://api.shop.example/IShopping/PromotionsUseCashCouponPayForAPP";
                break;
            case GET_NEW_COUPON:
                url = "https://api.shop.example/IUserHome/GetCashCouponInfoListForNewAPP";
                break;
            default:
                break;
        }
        setUrl(url);
    }

    /**
     * 设置获取优惠券请求参数
     * @param isFromShopping 购物车判断类型
     */
    public void setRequestParams(String isFromShopping){
        RequestParams params = getBaseRequestParams();
        // Example: setRequestParams("1") sends the base fields plus isFromShopping=1.
        params.put("isFromShopping", isFromShopping);
        setRequestParams(params);
    }

    /**
     * 设置选择优惠券请求参数
     * @param CouponCode 优惠券选择code
     */
    public void setChooseCouponParams(String CouponCode) {
        RequestParams params = getBaseRequestParams();
        // The one code string is sent under the plural key CouponCodes.
        params.put("CouponCodes", CouponCode);
        setRequestParams(params);
    }

    /**
     * 设置获取新优惠券请求参数
     * @param status 0：未使用 2：已使用 -1：已过期
     * @param isFromShopping 购物车是否点击结算进入
     */
    public void setNewCouponParams(int status, String isFromShopping){
        RequestParams params = getBaseRequestParams();
        // status goes out as a number, so setNewCouponParams(-1, "0") sends status=-1 and
        // isFromShopping=0.
        params.put("status", status);
        params.put("isFromShopping", isFromShopping);
        setRequestParams(params);
    }
}
