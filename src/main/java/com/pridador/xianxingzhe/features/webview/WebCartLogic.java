/*
 * Adds one product to the cart with a GET request and reports the outcome as a WebAddCartEvent
 * posted through BaseLogic's event channel. A page loading dialog is shown before the request is
 * sent and dismissed on both the success and the final-failure path, so callers only need to
 * listen for the event. WebViewActivity subscribes to that event and picks the dialog to show.
 */
package com.pridador.xianxingzhe.features.webview;

import android.content.Context;

import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.features.cart.model.AddCartResponse;
import com.pridador.xianxingzhe.features.cart.network.CartRequest;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.util.Logger;

import cz.msebera.android.httpclient.Header;

public class WebCartLogic extends BaseLogic {

    public WebCartLogic(Context context) {
        super(context);
    }

    public void addCartNew(final String productNo) {
        showPageLoadingDialog();
        CartRequest request = new CartRequest(mContext, CartRequest.ADD_CART_NEW);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        // The product number string from the page goes into the request as it is, with no parsing
        // or checking here.
        request.setAddParams(productNo);
        request.request(new JsonHandler<AddCartResponse>() {
            @Override
            public Class<AddCartResponse> getResponseClass() {
                return AddCartResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBodys) {
                super.onSuccess(statusCode, headers, responseBodys);
            }

            @Override
            public void onRightResult(AddCartResponse response, String responseBodys, String requestTag) {
                dismissPageLoadingDialog();
                Logger.d("xiezhen", "onRightResult" + responseBodys);
                // A success event carries both the response's error info and the whole response,
                // so a subscriber can still read the server's message after a successful add.
                WebAddCartEvent event = new WebAddCartEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType type, String requestTag, BaseResponse response) {
                dismissPageLoadingDialog();
                // Only an ABNORMAL_RESULT failure comes with a server response to read error info
                // from. Every other failure type posts null error info, which WebViewActivity
                // turns into a fixed generic message.
                if (type == FailureType.ABNORMAL_RESULT) {
                    postEvent(new WebAddCartEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new WebAddCartEvent(false, null));
                }
            }
        });
    }
}
