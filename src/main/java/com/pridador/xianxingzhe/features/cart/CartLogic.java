/*
 * Runs the cart's server calls and turns each reply into an event posted for subscribers. Each
 * public method builds a fresh CartRequest for one operation, sets GET and that operation's
 * parameters, then sends it with a JsonHandler typed to the expected response class. onRightResult
 * posts a success event holding the response; onFinalFailure posts a failure event, reading the
 * server's error info only for ABNORMAL_RESULT and passing null otherwise. Every method but
 * getCartCount shows the page loading dialog before sending and dismisses it in both of those
 * callbacks, and several carry a caller string through unchanged so the event can hand it back.
 */
package com.pridador.xianxingzhe.features.cart;

import android.content.Context;

import com.pridador.xianxingzhe.app.Constants;
import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.features.cart.model.AddCartAgainEvent;
import com.pridador.xianxingzhe.features.cart.model.AddCartEvent;
import com.pridador.xianxingzhe.features.cart.model.AddCartResponse;
import com.pridador.xianxingzhe.features.cart.model.CartCountEvent;
import com.pridador.xianxingzhe.features.cart.model.CartCountResponse;
import com.pridador.xianxingzhe.features.cart.model.CartEvent;
import com.pridador.xianxingzhe.features.cart.model.CartResponse;
import com.pridador.xianxingzhe.features.cart.model.DeleteCartEvent;
import com.pridador.xianxingzhe.features.cart.model.UpdateCartEvent;
import com.pridador.xianxingzhe.features.cart.network.CartRequest;
import com.pridador.xianxingzhe.features.order.model.CheckValidateEvent;
import com.pridador.xianxingzhe.features.order.model.SelectGiftEvent;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.statistics.StatisticsBean;
import com.pridador.xianxingzhe.statistics.StatisticsUtils;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.StringUtils;

import cz.msebera.android.httpclient.Header;

/**
 * 购物车逻辑
 */

public class CartLogic extends BaseLogic {
    public CartLogic(Context context) {
        super(context);
    }
    /**
     * 加载购物车数据
     */
    public void getCartInfo(final String checkStr) {
        // checkStr is not sent with the request; the inner handler captures it, which is why it
        // must be final, and returns it inside every CartEvent, success or failure.
        showPageLoadingDialog();
        CartRequest request = new CartRequest(mContext, CartRequest.GET_CART_LIST);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        // The list call adds no cart fields of its own and uses the parameters that
        // setRequestParams() builds.
        request.setRequestParams();

        // getCartInfo returns no value, so the cart reaches callers only through the posted
        // CartEvent.
        request.request(new JsonHandler<CartResponse>() {
            @Override
            public Class<CartResponse> getResponseClass() {
                return CartResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(CartResponse response, String content, String requestId) {
                dismissPageLoadingDialog();
                Logger.d("zhaoliu","onRightResult"+content);
                // The event takes the error info and checkStr, then the whole response, so a
                // subscriber reads the cart contents from the event rather than from this handler.
                CartEvent event = new CartEvent(true, response.getErrorInfo(),checkStr);
                event.setResponse(response);
                postEvent(event);

            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
            }

            @Override
            public void onFinalFailure(FailureType type, String errorContent, BaseResponse response) {
                dismissPageLoadingDialog();
                // response is read only for ABNORMAL_RESULT; for every other type the event gets
                // null info and response is never touched, so a null response there cannot throw
                // here.
                if (type == FailureType.ABNORMAL_RESULT) {
                    postEvent(new CartEvent(false, response.getErrorInfo(),checkStr));
                } else {
                    postEvent(new CartEvent(false, null,checkStr));
                }
            }
        });
    }

    public static final String CART_UPDATE = "update";
    /**
     * 更新购物车
     */
    public void updateCart(String checkStr,final String updateStr) {
        // Here checkStr is the payload, set through setUpdateParams, while updateStr is never sent
        // and only returns in the UpdateCartEvent on both paths.
        showPageLoadingDialog();
        CartRequest request = new CartRequest(mContext, CartRequest.UPDATE_CART);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setUpdateParams(checkStr);
        request.request(new JsonHandler<CartResponse>() {
            @Override
            public Class<CartResponse> getResponseClass() {
                return CartResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(CartResponse response, String content, String requestId) {
                dismissPageLoadingDialog();
                Logger.d("wangwu","onRightResult"+content);
                // This is the same event type that changeSelect posts; the updateStr passed in is
                // the one difference a caller controls between the two.
                UpdateCartEvent event = new UpdateCartEvent(true, response.getErrorInfo(),updateStr);
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType type, String errorContent, BaseResponse response) {
                dismissPageLoadingDialog();
                if (type == FailureType.ABNORMAL_RESULT) {
                    // updateStr is passed on failure too, so the subscriber gets it back either
                    // way.
                    postEvent(new UpdateCartEvent(false, response.getErrorInfo(),updateStr));
                } else {
                    postEvent(new UpdateCartEvent(false, null,updateStr));
                }
            }
        });
    }
    public static final String CART_ADD = "add";
    /**
     * 添加to购物车
     */
    public void addCartNew(final String addStr) {
        // addStr does double duty: it is the request's add parameters and, as text, the product id
        // in the statistics record.
        showPageLoadingDialog();
        CartRequest request = new CartRequest(mContext, CartRequest.ADD_CART_NEW);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setAddParams(addStr);

        // 统计接口请求耗时与结果
        final StatisticsBean bean = new StatisticsBean();
        // The record is tagged as a product-detail network action of the add-cart type, whichever
        // screen calls addCartNew.
        bean.setView(Constants.VIEW_PRODUCT_DETAIL);
        bean.setAction(Constants.ACTION_NETWORK);
        bean.setType(Constants.DETAIL_NETWORK_ADDCART);
        // String.valueOf on a String returns the same text, or the text "null" when addStr is
        // null.
        bean.setProductId(String.valueOf(addStr));
        // The start time is taken before request() is called and setEndTime runs in onSuccess or
        // onFailure, so a call stamped at 1000 and then 1350 ms records a span of 350 ms.
        bean.setStartTime(System.currentTimeMillis());

        request.request(new JsonHandler<AddCartResponse>() {
            @Override
            public Class<AddCartResponse> getResponseClass() {
                return AddCartResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                // The bean is final and shared by both HTTP callbacks; whichever one runs fills in
                // the status code and end time, then saves the record.
                bean.setHttpCode(statusCode);
                bean.setEndTime(System.currentTimeMillis());

                // Statistics are saved only from the two HTTP callbacks, never from onRightResult
                // or onFinalFailure.
                StatisticsUtils.getInstance(mContext).saveData(bean);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);

                bean.setHttpCode(statusCode);
                bean.setEndTime(System.currentTimeMillis());

                StatisticsUtils.getInstance(mContext).saveData(bean);
            }

            @Override
            public void onRightResult(AddCartResponse response, String content, String requestId) {
                dismissPageLoadingDialog();
                Logger.d("wangwu","onRightResult"+content);
                // AddCartEvent takes no echo string, unlike CartEvent and DeleteCartEvent, so
                // subscribers get only the flag, the error info and the response.
                AddCartEvent event = new AddCartEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType type, String errorContent, BaseResponse response) {
                dismissPageLoadingDialog();
                if (type == FailureType.ABNORMAL_RESULT) {
                    postEvent(new AddCartEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new AddCartEvent(false, null));
                }
            }
        });
    }
    /**
     * 购物车总数数量
     * */
    public void getCartCount() {
        // Unlike the other calls here it shows no loading dialog, so neither callback dismisses
        // one.
        CartRequest request = new CartRequest(mContext, CartRequest.GET_CART_COUNT);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setRequestParams();
        request.request(new JsonHandler<CartCountResponse>() {
            @Override
            public Class<CartCountResponse> getResponseClass() {
                return CartCountResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(CartCountResponse response, String content, String requestId) {
                Logger.d("wangwu","onRightResult"+content);
                // CartCountEvent carries the parsed CartCountResponse, and whoever receives the
                // event reads the count from that response.
                CartCountEvent event = new CartCountEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
            }

            @Override
            public void onFinalFailure(FailureType type, String errorContent, BaseResponse response) {
                // Failure follows the same rule as the other calls: error info only for
                // ABNORMAL_RESULT, null otherwise.
                if (type == FailureType.ABNORMAL_RESULT) {
                    postEvent(new CartCountEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new CartCountEvent(false, null));
                }
            }
        });
    }
    /**
     * 购物车删除
     * */
    public void deleteCart(final String deleteStr, final String checkStr){
        // Only deleteStr is sent, through setDeleteParams; checkStr returns in DeleteCartEvent on
        // success and failure alike.
        showPageLoadingDialog();
        CartRequest request = new CartRequest(mContext, CartRequest.DELETE_CARTS);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setDeleteParams(deleteStr);
        request.request(new JsonHandler<CartResponse>() {
            @Override
            public Class<CartResponse> getResponseClass() {
                return CartResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The raw body is logged as text before super handles it.
                Logger.d("wangwu","onsuccess"+ StringUtils.byteArrayToString(responseBody));
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(CartResponse response, String content, String requestId) {
                dismissPageLoadingDialog();
                Logger.d("wangwu","onRightResult"+content);
                // The reply uses CartResponse, the same class as the list call, and goes into the
                // event whole.
                DeleteCartEvent event = new DeleteCartEvent(true, response.getErrorInfo(),checkStr);
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                // Logs the failed body as text after super has run.
                Logger.d("wangwu","onFailure"+StringUtils.byteArrayToString(responseBody));
            }

            @Override
            public void onFinalFailure(FailureType type, String errorContent, BaseResponse response) {
                dismissPageLoadingDialog();
                if (type == FailureType.ABNORMAL_RESULT) {
                    // checkStr is passed on failure too, matching the success event.
                    postEvent(new DeleteCartEvent(false, response.getErrorInfo(),checkStr));
                } else {
                    postEvent(new DeleteCartEvent(false, null,checkStr));
                }
            }
        });
    }
    /**
     * 再次购买
     * */
    public void addCartAgain(String checkStr) {
        showPageLoadingDialog();
        // This uses the same call, ADD_CART_NEW, as addCartNew but sets its parameters with
        // setAddCartAgain. It posts AddCartAgainEvent, so subscribers can keep the two results
        // apart.
        CartRequest request = new CartRequest(mContext, CartRequest.ADD_CART_NEW);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        // Unlike getCartInfo, checkStr here is the payload sent through setAddCartAgain and is not
        // echoed back; AddCartAgainEvent has no slot for it.
        request.setAddCartAgain(checkStr);
        request.request(new JsonHandler<AddCartResponse>() {
            @Override
            public Class<AddCartResponse> getResponseClass() {
                return AddCartResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(AddCartResponse response, String content, String requestId) {
                dismissPageLoadingDialog();
                Logger.d("wangwu","onRightResult"+content);
                AddCartAgainEvent event = new AddCartAgainEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType type, String errorContent, BaseResponse response) {
                dismissPageLoadingDialog();
                if (type == FailureType.ABNORMAL_RESULT) {
                    // AddCartAgainEvent follows the same failure rule as AddCartEvent: error info
                    // only for ABNORMAL_RESULT.
                    postEvent(new AddCartAgainEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new AddCartAgainEvent(false, null));
                }
            }
        });
    }
    /**
     * 结算
     * */
    public void checkValidate(String cartProduct,final String checkStr) {
        // cartProduct is the payload; checkStr is not sent and only comes back in
        // CheckValidateEvent.
        showPageLoadingDialog();

        CartRequest request = new CartRequest(mContext, CartRequest.CHECK_VALIDATE);
        request.setRequestMethod(RequestManager.RequestMethod.GET);

        request.setCheckValidateParams(cartProduct);

        // The handler is typed to plain BaseResponse, so the event carries only the base fields
        // and no cart data.
        request.request(new JsonHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(BaseResponse response, String content, String requestId) {
                dismissPageLoadingDialog();
                Logger.d("zhaoliu","checkValidate onRightResult"+content);
                // The event is built with checkStr, so a subscriber gets back the same string it
                // passed to checkValidate.
                CheckValidateEvent event = new CheckValidateEvent(true, response.getErrorInfo(),checkStr);
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType type, String errorContent, BaseResponse response) {
                // The log line comes before the dialog is dismissed and the failure event is
                // posted.
                Logger.d("zhaoliu","checkValidate onFinalFailure");
                dismissPageLoadingDialog();
                if (type == FailureType.ABNORMAL_RESULT) {
                    postEvent(new CheckValidateEvent(false, response.getErrorInfo(),checkStr));
                } else {
                    postEvent(new CheckValidateEvent(false, null,checkStr));
                }
            }

        });
    }

    /***
     * 是否选中
     *
     * **/
    public void changeSelect(String checkStr,final String updateStr) {
        // Same shape as updateCart but for SELECT_CART: checkStr is sent through setSelectCart,
        // and updateStr returns in an UpdateCartEvent, the very event type that updateCart posts.
        showPageLoadingDialog();
        CartRequest request = new CartRequest(mContext, CartRequest.SELECT_CART);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setSelectCart(checkStr);
        request.request(new JsonHandler<CartResponse>() {
            @Override
            public Class<CartResponse> getResponseClass() {
                return CartResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Logger.d("wangwu","onsuccess"+StringUtils.byteArrayToString(responseBody));
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(CartResponse response, String content, String requestId) {
                dismissPageLoadingDialog();
                Logger.d("wangwu","onRightResult"+content);
                UpdateCartEvent event = new UpdateCartEvent(true, response.getErrorInfo(),updateStr);
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public  void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                Logger.d("wangwu","onFailure"+StringUtils.byteArrayToString(responseBody));
            }

            @Override
            public void onFinalFailure(FailureType type, String errorContent, BaseResponse response) {
                dismissPageLoadingDialog();
                if (type == FailureType.ABNORMAL_RESULT) {
                    postEvent(new UpdateCartEvent(false, response.getErrorInfo(),updateStr));
                } else {
                    postEvent(new UpdateCartEvent(false, null,updateStr));
                }
            }

        });
    }

    public void selectGift(String psn,String type, String ceng, String gnn, String productSysNo) {
        // All five strings are sent through setSelectGift, and none of them is echoed back.
        showPageLoadingDialog();
        // SELECT_GIFT is sent by GET, like every other call in this class.
        CartRequest request = new CartRequest(mContext, CartRequest.SELECT_GIFT);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setSelectGift(psn,type,ceng,gnn, productSysNo);
        request.request(new JsonHandler<CartResponse>() {
            @Override
            public Class<CartResponse> getResponseClass() {
                return CartResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(CartResponse response, String content, String requestId) {
                dismissPageLoadingDialog();
                Logger.d("wangwu","onRightResult"+content);
                // The reply is parsed as CartResponse but posted as a SelectGiftEvent from the
                // order package, which takes only the flag and error info before the response is
                // set.
                SelectGiftEvent event = new SelectGiftEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType type, String errorContent, BaseResponse response) {
                dismissPageLoadingDialog();
                if (type == FailureType.ABNORMAL_RESULT) {
                    postEvent(new SelectGiftEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new SelectGiftEvent(false, null));
                }
            }
        });
    }
}
