/*
 * Runs the two-step coupon binding. checkCouponInfo looks the coupon up by ID and password and
 * posts a CheckCouponInfoEvent with its details. After the user confirms, requestBindCoupon sends
 * the same two values to bind it and posts a BindCouponEvent. Both calls show the page loading
 * dialog and dismiss it on every outcome. showTvShakeAnim is the UI helper for showing an error on
 * a TextView.
 */
package com.pridador.xianxingzhe.features.personal;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.features.personal.model.BindCouponEvent;
import com.pridador.xianxingzhe.features.personal.model.BindCouponResponse;
import com.pridador.xianxingzhe.features.personal.model.CheckCouponInfoEvent;
import com.pridador.xianxingzhe.network.Params;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.util.Logger;
import com.loopj.android.http.RequestParams;

/**
 * 添加优惠券：先按序列号和密码查询优惠券信息（CheckCouponInfoEvent），确认后绑定（BindCouponEvent）
 */
public class BindCouponLogic extends BaseLogic {

    public BindCouponLogic(Context context) {
        super(context);
    }

    /**
     * 显示水平抖动的动画
     */
    public void showTvShakeAnim(final TextView tv, final String errorInfo) {
        // Posting with a delay of 0 queues the work on the view's message queue. The text and
        // animation are then set on the UI thread after the current message finishes.
        tv.postDelayed(new Runnable() {

            @Override
            public void run() {
                tv.setText(errorInfo);

                // The animation is loaded from the horizontal_shake resource with the logic's
                // context and attached to the view.
                Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.horizontal_shake);
                tv.setAnimation(shakeAnim);

            }
        }, 0);
    }

    /**
     * 查询优惠券信息
     */
    public void checkCouponInfo(String cashCouponID, String cashCouponPwd) {
        showPageLoadingDialog();

        // A plain CommonRequest is used, with GET given to the constructor, so the URL and
        // parameters are set here rather than in a request subclass.
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl("https://api.shop.example/IUserHome/GetCashCouponInfo");
        RequestParams params = request.getBaseRequestParams();
        // The ID and password are added under the keys from Params with put. As this is a GET,
        // they travel in the request URL.
        params.put(Params.CASHCOUPONID, cashCouponID);
        params.put(Params.CASHCOUPONPWD, cashCouponPwd);
        request.setRequestParams(params);

        request.request(new JsonHandler<BindCouponResponse>() {
            @Override
            public Class<BindCouponResponse> getResponseClass() {
                return BindCouponResponse.class;
            }

            @Override
            public void onRightResult(BindCouponResponse response, String jsonString, String requestURI) {
                dismissPageLoadingDialog();
                CheckCouponInfoEvent event = new CheckCouponInfoEvent(true, response.getErrorInfo());
                // The parsed coupon details go into the event so that the confirmation screen can
                // show them before binding.
                event.setBindCouponResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String requestURI, BaseResponse baseResponse) {
                dismissPageLoadingDialog();
                Logger.d("check coupon failure", "onFinalFailure:\n" + requestURI);
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    // An ABNORMAL_RESULT passes the server's error info on, for example a wrong
                    // password message. Other failures post null error info.
                    postEvent(new CheckCouponInfoEvent(false, baseResponse.getErrorInfo()));
                } else {
                    postEvent(new CheckCouponInfoEvent(false, null));
                }
            }
        });
    }

    /**
     * 绑定优惠券
     */
    public void requestBindCoupon(String cashCouponID, String cashCouponPwd) {
        showPageLoadingDialog();

        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl("https://api.shop.example/IUserHome/BindCashCouponInfo");
        // The parameters are the same as in checkCouponInfo; the two calls differ only in URL and
        // in how the reply is handled.
        RequestParams params = request.getBaseRequestParams();
        params.put(Params.CASHCOUPONID, cashCouponID);
        params.put(Params.CASHCOUPONPWD, cashCouponPwd);
        request.setRequestParams(params);

        // The reply is parsed only as BaseResponse because nothing past its status and error info
        // is read.
        request.request(new JsonHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onRightResult(BaseResponse response, String jsonString, String requestURI) {
                dismissPageLoadingDialog();
                // No response is attached, so BindCouponEvent tells subscribers only whether
                // binding worked and the server's error info.
                postEvent(new BindCouponEvent(true, response.getErrorInfo()));
            }

            @Override
            public void onFinalFailure(FailureType failureType, String requestURI, BaseResponse baseResponse) {
                dismissPageLoadingDialog();
                Logger.d("bind coupon failure", "onFinalFailure:\n" + requestURI);
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new BindCouponEvent(false, baseResponse.getErrorInfo()));
                } else {
                    postEvent(new BindCouponEvent(false, null));
                }
            }
        });
    }
}
