/*
 * Builds cart-related HTTP requests. The constructor picks one endpoint from a request-type
 * constant and passes it to setUrl. One of the parameter setters then fills in the form fields for
 * that endpoint. Every setter starts from getBaseRequestParams, adds its own keys and hands the
 * result to setRequestParams, so the setter called must match the type given to the constructor
 * for the server to get the fields it expects.
 */
package com.pridador.xianxingzhe.features.cart.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class CartRequest extends CommonRequest {

    /**
     * Request-type codes read by the constructor's switch; they only decide which URL is set.
     */
    public static final int GET_CART_LIST = 1;//获取购物车信息
    public static final int GET_CART_COUNT = 2;//购物车商品数量

    /**
     * type 为新增类型
     */
    public static final int ADD_CART_NEW = 3;
    public static final int UPDATE_CART = 4;           //同新增状态
    public static final int DELETE_CARTS = 5;
    public static final int CHECK_VALIDATE = 6;
    public static final int SELECT_CART = 7;    //改变选中商品
    public static final int SELECT_GIFT = 8; //选择赠品


    /**
     * 初始化必要的数据
     *
     * @param context
     * @param requestType   {@link CartRequest#GET_CART_LIST}
     *                      {@link CartRequest#GET_CART_COUNT}
     *                      {@link CartRequest#ADD_CART_NEW}
     *                      {@link CartRequest#UPDATE_CART}
     *                      {@link CartRequest#DELETE_CARTS}
     */
    public CartRequest(final Context context, int requestType) {
        super(context);

        // A type outside 1 to 8 matches no case, so this stays null and setUrl then receives null.
        String requestUrl = null;
        switch (requestType) {
            case GET_CART_LIST:
                requestUrl = "https://api.shop.example/ICart/GetPromotionCart";
                break;
            case GET_CART_COUNT:
                requestUrl = "https://api.shop.example/ICart/GetPromotionCartCount";
                break;
            case ADD_CART_NEW:
            // Adding and updating share one endpoint; the server tells them apart by the type
            // field, which setAddParams sets to add and setUpdateParams sets to update.
            case UPDATE_CART:
                requestUrl = "https://api.shop.example/ICart/AddShoppingCartNew";
                break;
            case DELETE_CARTS:
                requestUrl = "https://api.shop.example/ICart/DeleteCarts";
                break;
            case CHECK_VALIDATE:
                requestUrl = "https://api.shop.example/IShopping/PromotionsCheckValidateForAPP";
                break;
            case SELECT_CART:
                requestUrl = "https://api.shop.example/ICart/SetSelectProduct";
                break;
            case SELECT_GIFT:
                requestUrl = "https://api.shop.example/ICart/SetSelectGift";
                break;
            default:
                break;
        }
        setUrl(requestUrl);
    }

    /**
     * Form for DELETE_CARTS; with loopj RequestParams, add (unlike put) lets a key carry more than
     * one value.
     */
    public void setDeleteParams(String productSysNo) {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.add("productSysNo", productSysNo);
        requestParams.add("IsPromotions", "1");
        setRequestParams(requestParams);
    }


    /**
     * Sends only the base parameters, with no cart-specific keys.
     */
    public void setRequestParams() {
        RequestParams requestParams = getBaseRequestParams();
        setRequestParams(requestParams);
    }

    /**
     * Same add form as setAddParams plus old=0, which is the only difference between the two.
     */
    public void setAddCartAgain(String productID) {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.add("productSysNo", productID);
        requestParams.add("type", "add");
        requestParams.add("old", "0");
        setRequestParams(requestParams);

    }

    public void setAddParams(String productID) {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.add("productSysNo", productID);
        requestParams.add("type", "add");
        setRequestParams(requestParams);
    }

    /**
     * Update form for the shared add/update endpoint; like setDeleteParams it also sends
     * IsPromotions=1.
     */
    public void setUpdateParams(String productId) {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.add("productSysNo", productId);
        requestParams.add("type", "update");
        requestParams.add("IsPromotions", "1");
        setRequestParams(requestParams);
    }

    public void setCheckValidateParams(String cartProduct) {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.add("cartProduct", cartProduct);
        setRequestParams(requestParams);
    }

    /**
     * Uses put, so productId replaces any value already under that key rather than being appended.
     */
    public void setSelectCart(String productId) {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.put("productId", productId);
        setRequestParams(requestParams);
    }

    /**
     * Maps psn to PromotionSysNo, ceng to Ceng and gnn to GiftNoNum; all five values are sent as
     * given, with no null or empty check.
     */
    public void setSelectGift(String psn, String type, String ceng, String gnn, String ProductSysNo) {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.put("PromotionSysNo", psn);
        requestParams.put("type", type);
        requestParams.put("Ceng", ceng);
        requestParams.put("GiftNoNum", gnn);
        requestParams.put("ProductSysNo", ProductSysNo);
        setRequestParams(requestParams);
    }
}
