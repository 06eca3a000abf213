/*
 * Loads home-screen data and the home advertisement over GET and reports the outcome to the home
 * screen. getHomeInfo requests either the banner or the rest of the page and times the call into a
 * StatisticsBean, which is saved on both success and failure. It hands parsed data straight to the
 * HomeActivity. On final failure of a non-banner load it posts a HomeErrorEvent carrying the JSON
 * seen and an error code. getAdvertises posts a HomeAdEvent on both the result and the failure
 * path, flagged true or false.
 */
package com.pridador.xianxingzhe.features.home;

import android.content.Context;

import com.pridador.xianxingzhe.app.Constants;
import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.features.home.model.HomeAdEvent;
import com.pridador.xianxingzhe.features.home.model.HomeBeanResponse;
import com.pridador.xianxingzhe.features.home.model.HomeErrorEvent;
import com.pridador.xianxingzhe.features.home.network.GetHomeInfoRequest;
import com.pridador.xianxingzhe.features.launch.LauncherLogic;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.statistics.StatisticsBean;
import com.pridador.xianxingzhe.statistics.StatisticsUtils;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.StringUtils;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

public class HomeLogic extends BaseLogic {


    /**
     * Codes put on HomeErrorEvent when there is no server error code: -2 for a cancel, -1 for any
     * other failure that is not an abnormal result.
     */
    public static final int NO_NETWORK = -1;
    public static final int ON_CANCEL = -2;

    /**
     * Values for the type argument of getHomeInfo; the same value goes to the request, the
     * statistics bean and getFragmentHomeData.
     */
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_OTHERS = 2;


    public HomeLogic(Context context) {
        super(context);
    }


    /**
     * Field initializers run after super(context) returns, so this cast sees the mContext held by
     * BaseLogic at that point; a context that is not a HomeActivity makes the constructor throw
     * ClassCastException.
     */
    HomeActivity activity = (HomeActivity) mContext;

    /**
     * 获取首页信息
     * type=1 首页轮播图
     * type=2 首页列表其他信息
     **/
    public void getHomeInfo(final int type) {
        // Only the full-page load shows the blocking dialog; the banner load runs without it.
        // onSuccess and onFailure dismiss it under the same type check, so only a dialog that was
        // shown gets dismissed.
        if (type == TYPE_OTHERS) {
            showPageLoadingDialog();
        }
        GetHomeInfoRequest request = new GetHomeInfoRequest(mContext);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setRequestParams(type);

        // Start time is taken before the request is sent, and onSuccess and onFailure set the end
        // time and HTTP code before saving. The record spans the round trip, e.g. start 1000 and
        // end 1350 gives a 350 ms call.
        final StatisticsBean bean = new StatisticsBean();
        bean.setView(Constants.VIEW_HOME);
        bean.setAction(Constants.ACTION_NETWORK);
        bean.setType(type);
        bean.setStartTime(System.currentTimeMillis());
        // Created once per call and shared by the callbacks below: onGetJsonData fills in the JSON
        // and onFinalFailure adds the error code before posting it.
        final HomeErrorEvent homeErrorEvent = new HomeErrorEvent();

        request.request(new JsonHandler<HomeBeanResponse>() {
            @Override
            public Class<HomeBeanResponse> getResponseClass() {
                return HomeBeanResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                bean.setHttpCode(statusCode);
                bean.setEndTime(System.currentTimeMillis());
                StatisticsUtils.getInstance(activity).saveData(bean);
                Logger.d("getHomeInfo Success", StringUtils.byteArrayToString(responseBody));
                if (type == TYPE_OTHERS)
                    dismissPageLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                bean.setHttpCode(statusCode);
                bean.setEndTime(System.currentTimeMillis());
                StatisticsUtils.getInstance(activity).saveData(bean);
                Logger.d("getHomeInfo Failure", "onFailure:\n" + getRequestURI());
                if (type == TYPE_OTHERS)
                    dismissPageLoadingDialog();
            }

            @Override
            public void onRightResult(HomeBeanResponse object,
                                      String responseString, String requestURI) {
                // Forwards the parsed response under the type it was requested with; any type
                // other than 1 or 2 is dropped.
                switch (type) {
                    case TYPE_BANNER:
                        activity.getFragmentHomeData(TYPE_BANNER, object);
                        break;
                    case TYPE_OTHERS:
                        activity.getFragmentHomeData(TYPE_OTHERS, object);
                        break;
                }
            }

            @Override
            public void onGetJsonData(String mJson) {
                super.onGetJsonData(mJson);
                homeErrorEvent.setJsonString(mJson);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String requestURI,
                                       BaseResponse mErrBean) {
                Logger.d("devone", "" + type);
                // Banner failures post nothing, so only the full-page load produces an error
                // event.
                if (type != HomeLogic.TYPE_BANNER) {
                    Logger.d("devone", "FailureType==" + failureType);
                    // Integer.parseInt needs the server error code to be a decimal string such as
                    // "401"; a non-numeric code throws NumberFormatException here.
                    if (failureType == FailureType.ABNORMAL_RESULT) {
                        homeErrorEvent.setErrorCode(Integer
                                .parseInt(mErrBean.getErrorCode()));
                        homeErrorEvent.setErrorMessage(String
                                .valueOf(mErrBean.getErrorMsg()));
                    } else if (failureType == FailureType.ON_CANCEL) {
                        homeErrorEvent.setErrorCode(ON_CANCEL);
                    } else {
                        homeErrorEvent.setErrorCode(NO_NETWORK);
                    }
                    HomeLogic.this.postEvent(homeErrorEvent);
                }
            }
        });
    }

    /**
     * 获取首页广告信息
     **/
    public void getAdvertises() {
        // Built directly on CommonRequest: base params plus type set to LauncherLogic.DIALOG, sent
        // as GET.
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        RequestParams params = request.getBaseRequestParams();
        params.put("type", LauncherLogic.DIALOG);
        request.setRequestParams(params);
        request.setUrl("https://api.shop.example/IHome/GetVCAD");
        request.request(new JsonHandler<LauncherLogic.LauncherAdvertiseResponse>() {

            @Override
            public Class<LauncherLogic.LauncherAdvertiseResponse> getResponseClass() {
                return LauncherLogic.LauncherAdvertiseResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Logger.d("devtwo", StringUtils.byteArrayToString(responseBody));
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(LauncherLogic.LauncherAdvertiseResponse object, String responseString, String requestURI) {
                HomeAdEvent event = new HomeAdEvent(true, object.getErrorInfo());
                event.setAdvertise(object.getData());
                HomeLogic.this.postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType type, String requestURI, BaseResponse mErrBean) {
                // Only an abnormal result carries server error info; any other failure type posts
                // a failed event with null info.
                if (type.equals(FailureType.ABNORMAL_RESULT)) {
                    HomeLogic.this.postEvent(new HomeAdEvent(false, mErrBean.getErrorInfo()));
                } else {
                    HomeLogic.this.postEvent(new HomeAdEvent(false, null));
                }
            }
        });
    }
}
