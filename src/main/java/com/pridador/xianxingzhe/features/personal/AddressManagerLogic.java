/*
 * Runs two address calls: fetching the user's address list, and choosing an address while placing
 * an order. Each method shows the page loading dialog, builds an AddressManagerRequest in the
 * matching mode, sends it as GET and reports back only by posting an event. Screens therefore must
 * subscribe before calling. Every outcome dismisses the dialog and posts one event. Success
 * carries the parsed response, an ABNORMAL_RESULT failure carries the server's error info, and
 * every other failure carries none.
 */
package com.pridador.xianxingzhe.features.personal;

import android.content.Context;

import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.features.order.model.PlaceOrderResponse;
import com.pridador.xianxingzhe.features.order.model.SelectAddressEvent;
import com.pridador.xianxingzhe.features.personal.model.AddressManagerEvent;
import com.pridador.xianxingzhe.features.personal.model.AddressManagerResponse;
import com.pridador.xianxingzhe.features.personal.network.AddressManagerRequest;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.util.Logger;

/**
 * 收货地址：获取地址列表（AddressManagerEvent），下单时选择地址（SelectAddressEvent，带回新的订单预览）
 */
public class AddressManagerLogic extends BaseLogic {

    public AddressManagerLogic(Context context) {
        super(context);
    }

    /**
     * 获取地址列表
     * @param isFromShopping "1" 来自下单页，"0" 来自个人中心
     */
    public void getAddressInfo(String isFromShopping) {
        // The dialog is shown before the request starts and both callbacks dismiss it. Any new
        // exit path from the callbacks needs its own dismiss, or the dialog stays up.
        showPageLoadingDialog();
        // The mode constant has to match the parameter setter used: GET_ADDRESS goes with
        // setRequestParams, and CHOOSE_ADDRESS further down goes with setChooseAddressParams.
        AddressManagerRequest request = new AddressManagerRequest(mContext, AddressManagerRequest.GET_ADDRESS);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setRequestParams(isFromShopping);
        // JsonHandler parses the reply into the class given by getResponseClass. It then calls
        // onRightResult with that object, or onFinalFailure.
        request.request(new JsonHandler<AddressManagerResponse>() {
            @Override
            public Class<AddressManagerResponse> getResponseClass() {
                return AddressManagerResponse.class;
            }

            @Override
            public void onRightResult(AddressManagerResponse response, String result, String uri) {
                dismissPageLoadingDialog();
                // Even a success event carries the response's error info, so a screen can show a
                // server message on success as well.
                AddressManagerEvent event = new AddressManagerEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                Logger.d("get address failure", "onFinalFailure:\n" + uri);
                // Only an ABNORMAL_RESULT passes the reply's error info on. Every other failure
                // type posts null, so subscribers must handle a null error info.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new AddressManagerEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new AddressManagerEvent(false, null));
                }
            }
        });
    }

    /**
     * 选择收货地址
     * @param sysNo 地址编号
     */
    public void chooseAddress(String sysNo) {
        showPageLoadingDialog();
        // The reply here is a PlaceOrderResponse, meaning the refreshed order preview, not an
        // address list, so it is parsed with that class.
        AddressManagerRequest request = new AddressManagerRequest(mContext, AddressManagerRequest.CHOOSE_ADDRESS);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setChooseAddressParams(sysNo);
        request.request(new JsonHandler<PlaceOrderResponse>() {
            @Override
            public Class<PlaceOrderResponse> getResponseClass() {
                return PlaceOrderResponse.class;
            }

            @Override
            public void onRightResult(PlaceOrderResponse response, String result, String uri) {
                dismissPageLoadingDialog();
                // It is posted as a SelectAddressEvent rather than an AddressManagerEvent. This
                // keeps subscribers to the address list from taking the new order preview as a
                // list result.
                SelectAddressEvent event = new SelectAddressEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                Logger.d("choose address failure", "onFinalFailure:\n" + uri);
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new SelectAddressEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new SelectAddressEvent(false, null));
                }
            }
        });
    }
}
