/*
 * Runs the account network calls: login, recommended city, verification code, code check and
 * password reset. Each call shows the page loading dialog, builds a GET request and gives it a
 * JsonHandler whose onRightResult or onFinalFailure dismisses the dialog and posts a result event
 * through postEvent. Callers learn outcomes only from those events, never from return values.
 * Failure events carry the server's error info only for ABNORMAL_RESULT failures and null
 * otherwise. showTvShakeAnim is a UI helper that sets an error text on a view and applies a
 * horizontal shake animation to it.
 */
package com.pridador.xianxingzhe.features.authentication;

import android.content.Context;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.features.authentication.model.CheckVerifyCodeEvent;
import com.pridador.xianxingzhe.features.authentication.model.GetVerifyCodeEvent;
import com.pridador.xianxingzhe.features.authentication.model.LoginBeanResponse;
import com.pridador.xianxingzhe.features.authentication.model.LoginEvent;
import com.pridador.xianxingzhe.features.authentication.model.RecommendCityBean;
import com.pridador.xianxingzhe.features.authentication.model.RecommendCityEvent;
import com.pridador.xianxingzhe.features.authentication.model.ResetPwdEvent;
import com.pridador.xianxingzhe.features.authentication.network.LoginRequest;
import com.pridador.xianxingzhe.features.authentication.network.RecommendCityRequest;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.StringUtils;
import com.pridador.xianxingzhe.util.Toaster;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

/**
 * 登录逻辑业务
 */

public class LoginLogic extends BaseLogic {

    /**
     * Copied into every LoginEvent posted by Login, so subscribers see the value the creating
     * caller passed in.
     */
    private int from;

    private static final int FORGET_PWD = 2;

    public LoginLogic(Context context, int from) {
        super(context);
        this.from = from;
    }

    /**
     * 登录
     */
    public void Login(String uid, String pwd, final int loginType) {
        // The request parameters are uid, the already-hashed password and the login type, sent as
        // a GET.
        LoginRequest loginRequest = new LoginRequest(mContext);
        loginRequest.setRequestMethod(RequestManager.RequestMethod.GET);
        loginRequest.setRequestParams(uid, pwd, loginType);

        // The dialog shown here is dismissed in onRightResult or onFinalFailure; onFailure below
        // only logs.
        showPageLoadingDialog();
        loginRequest.request(new JsonHandler<LoginBeanResponse>() {
            @Override
            public Class<LoginBeanResponse> getResponseClass() {
                return LoginBeanResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                Logger.d("login onSuccess", "onSuccess:\n" + getRequestURI());

                String str = StringUtils.byteArrayToString(responseBytes);
                Logger.d("login success", str);
            }

            @Override
            public void onRightResult(LoginBeanResponse response, String jsonString, String requestURI) {
                dismissPageLoadingDialog();

                Toaster.showShortToast("登录成功");
                // The success event carries the full response and from. LoginActivity uses them to
                // save the customer id and compare cities.
                LoginEvent messageEvent = new LoginEvent(true, response.getErrorInfo());
                messageEvent.setResponse(response);
                messageEvent.setFrom(from);
                postEvent(messageEvent);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                super.onFailure(statusCode, headers, responseBytes, throwable);
                Logger.d("login failure", "onFailure:\n" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType failureType, String requestURI, BaseResponse baseResponse) {
                dismissPageLoadingDialog();

                // Only an ABNORMAL_RESULT failure reads baseResponse's error info. Every other
                // failure type posts a null error info, so receivers must handle null.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new LoginEvent(false, baseResponse.getErrorInfo()));
                } else {
                    postEvent(new LoginEvent(false, null));
                }
            }
        });
    }

    /**
     * 显示水平抖动的动画
     */
    public void showTvShakeAnim(final TextView tv, final int errorInfo) {
        // postDelayed with 0 queues the update on the view's message queue instead of running it
        // now, so the text and animation are applied on that view's thread after the current work.
        // This overload takes a string resource id.
        tv.postDelayed(new Runnable() {

            @Override
            public void run() {
                tv.setText(errorInfo);

                Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.horizontal_shake);
                tv.setAnimation(shakeAnim);

            }
        }, 0);
    }

    /**
     * 显示水平抖动的动画
     */
    public void showTvShakeAnim(final TextView tv, final String errorInfo) {
        // Same as the resource-id overload but with literal text, used for server error messages.
        tv.postDelayed(new Runnable() {

            @Override
            public void run() {
                tv.setText(errorInfo);

                Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.horizontal_shake);
                tv.setAnimation(shakeAnim);

            }
        }, 0);
    }

    /**
     * 根据城市代码获取推荐城市
     */
    public void changeRecommendCity(int cityCode) {
        // Only a successful result posts RecommendCityEvent. Both failure callbacks just dismiss
        // the dialog, so a failed lookup posts nothing.
        showPageLoadingDialog();

        RecommendCityRequest recommendCityRequest = new RecommendCityRequest(mContext);
        recommendCityRequest.setRequestMethod(RequestManager.RequestMethod.GET);
        // LoginActivity passes its saved location's city number here.
        recommendCityRequest.setRequestParams(cityCode);
        recommendCityRequest.request(new JsonHandler<RecommendCityBean>() {
            @Override
            public Class<RecommendCityBean> getResponseClass() {
                return RecommendCityBean.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                Logger.d("changeRecommendCity onSuccess", "onSuccess:\n" + getRequestURI());

                String str = StringUtils.byteArrayToString(responseBytes);
                Logger.d("changeRecommendCity success", str);
            }

            @Override
            public void onRightResult(RecommendCityBean response, String jsonString, String requestURI) {
                dismissPageLoadingDialog();
                RecommendCityEvent messageEvent = new RecommendCityEvent();
                messageEvent.setRecommendCityBean(response);
                postEvent(messageEvent);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                super.onFailure(statusCode, headers, responseBytes, throwable);
                Logger.d("changeRecommendCity failure", "onFailure:\n" + getRequestURI());
                dismissPageLoadingDialog();
            }

            @Override
            public void onFinalFailure(FailureType failureType, String requestURI, BaseResponse baseResponse) {
                dismissPageLoadingDialog();
            }
        });
    }

    /**
     * 获取验证码
     */
    public void getVerifyCode(String customerID) {
        showPageLoadingDialog();

        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl("https://api.vendor.example/IAccount/GetVerifyCode");
        RequestParams params = request.getBaseRequestParams();
        // customerID is added on top of the base parameters returned by getBaseRequestParams.
        params.put("customerID", customerID);
        request.setRequestParams(params);

        request.request(new JsonHandler<BaseResponse>() {

            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onRightResult(BaseResponse response, String jsonString, String requestURI) {
                dismissPageLoadingDialog();
                // Success posts GetVerifyCodeEvent(true) with the response's error info. Failures
                // follow the same ABNORMAL_RESULT rule as Login.
                GetVerifyCodeEvent event = new GetVerifyCodeEvent(true, response.getErrorInfo());
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String requestURI, BaseResponse baseResponse) {
                dismissPageLoadingDialog();
                if (failureType.equals(FailureType.ABNORMAL_RESULT)) {
                    postEvent(new GetVerifyCodeEvent(false, baseResponse.getErrorInfo()));
                } else {
                    postEvent(new GetVerifyCodeEvent(false, null));
                }
            }
        });
    }


    /**
     * 校验验证码
     */
    public void checkVerifyCode(String customerID, String verifyCode) {
        showPageLoadingDialog();

        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl("https://api.vendor.example/IAccount/CheckVerifyCode");
        RequestParams params = request.getBaseRequestParams();
        params.put("customerID", customerID);
        // Sends both the customer id and the entered code; the result arrives only as a
        // CheckVerifyCodeEvent.
        params.put("VerifyCode", verifyCode);
        request.setRequestParams(params);

        request.request(new JsonHandler<BaseResponse>() {

            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onRightResult(BaseResponse response, String jsonString, String requestURI) {
                dismissPageLoadingDialog();
                CheckVerifyCodeEvent event = new CheckVerifyCodeEvent(true, response.getErrorInfo());
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String requestURI, BaseResponse baseResponse) {
                dismissPageLoadingDialog();
                if (failureType.equals(FailureType.ABNORMAL_RESULT)) {
                    postEvent(new CheckVerifyCodeEvent(false, baseResponse.getErrorInfo()));
                } else {
                    postEvent(new CheckVerifyCodeEvent(false, null));
                }
            }
        });
    }

    /**
     * 重置密码
     */
    public void ResetPwd(String md5Pwd) {
        showPageLoadingDialog();

        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl("https://api.vendor.example/IAccount/ResetPassword");
        RequestParams params = request.getBaseRequestParams();
        // OldPwd is sent empty with Type 2; only the new password's MD5 hash carries a value.
        params.put("OldPwd", "");
        params.put("NewPwd", md5Pwd);
        params.put("Type", 2);
        request.setRequestParams(params);

        request.request(new JsonHandler<BaseResponse>() {

            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onRightResult(BaseResponse response, String jsonString, String requestURI) {
                dismissPageLoadingDialog();
                ResetPwdEvent event = new ResetPwdEvent(true, response.getErrorInfo());
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String requestURI, BaseResponse baseResponse) {
                dismissPageLoadingDialog();
                // This failure path also logs the request URI with android.util.Log before posting
                // ResetPwdEvent, which the other handlers do not.
                Log.d("JsonHandler", "onFinalFailure: " + requestURI);
                if (failureType.equals(FailureType.ABNORMAL_RESULT)) {
                    postEvent(new ResetPwdEvent(false, baseResponse.getErrorInfo()));
                } else {
                    postEvent(new ResetPwdEvent(false, null));
                }
            }
        });
    }
}
