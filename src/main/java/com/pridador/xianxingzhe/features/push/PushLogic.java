/*
 * Shared entry point for push work. processPushMessage turns an incoming push payload into a
 * notification. uploadUserInfo registers a push client ID together with a city number.
 * uploadMsgStatistics reports a message ID, as PushBlankActivity does when a notification is
 * opened. Both uploads are GET requests whose handlers only log the outcome and leave the parsed
 * result unused.
 */
package com.pridador.xianxingzhe.features.push;

import android.content.Context;

import com.pridador.xianxingzhe.app.MainApp;
import com.pridador.xianxingzhe.features.app.CommonLogic;
import com.pridador.xianxingzhe.features.push.network.PushSetMsgRequest;
import com.pridador.xianxingzhe.features.push.network.PushUserInfoRequest;
import com.pridador.xianxingzhe.features.siteselection.model.DBLocationCityBean;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.util.CommonUtils;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.NotificationUtils;
import com.pridador.xianxingzhe.util.StringUtils;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;

public class PushLogic {
    /**
     * Created by getInstance on first use and then reused for every later call.
     */
    private static PushLogic sInstance;
    /**
     * Taken from MainApp when the instance is created; every request and every CommonLogic built
     * here gets it.
     */
    private Context mContext = MainApp.getInstance();

    private PushLogic() {
    }

    public static PushLogic getInstance() {
        if (sInstance == null) {
            sInstance = new PushLogic();
        }
        return sInstance;
    }

    public void processPushMessage(String message) {
        try {
            // Both the parsed object and the raw JSON string are passed to NotificationUtils. If
            // parsing or notifying throws, the exception is logged and the method returns
            // normally.
            PushMessage pushMsg = new Gson().fromJson(message, PushMessage.class);
            NotificationUtils.notify(pushMsg, message);
        } catch (Exception e) {
            Logger.e("", e);
        }
    }

    /**
     * Synchronized on the singleton, so concurrent callers build and send their requests one after
     * another. An empty cid, as judged by CommonUtils.isEmpty, makes the call do nothing.
     */
    public synchronized void uploadUserInfo(String cid) {
        if (!CommonUtils.isEmpty(cid)) {
            CommonLogic commonLogic = new CommonLogic(mContext);
            DBLocationCityBean locationDB = commonLogic.getLocationDB();
            // Falls back to 120 when no location has been stored; otherwise the stored city number
            // is used.
            int cityNo = 120;
            if (locationDB != null) {
                cityNo = locationDB.getCityNo();
            }
            PushUserInfoRequest request = new PushUserInfoRequest(mContext);
            request.setRequestMethod(RequestManager.RequestMethod.GET);
            request.setRequestParams(cid, cityNo);
            request.request(new JsonHandler<BaseResponse>() {
                @Override
                public Class<BaseResponse> getResponseClass() {
                    return BaseResponse.class;
                }

                @Override
                public void onRightResult(BaseResponse response, String content, String uri) {

                }

                // onSuccess and onFailure call super first, so JsonHandler's own handling still
                // runs before the log line. onRightResult and onFinalFailure are left empty.
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                    super.onSuccess(statusCode, headers, responseBytes);
                    Logger.d("uploadUserInfo Success" + StringUtils.byteArrayToString(responseBytes));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
                    super.onFailure(statusCode, headers, responseBytes, error);
                    Logger.d("uploadUserInfo Failure", "onFailure:\n" + getRequestURI());
                }

                @Override
                public void onFinalFailure(FailureType failureInfo, String uri, BaseResponse errorRes) {

                }
            });
        }

    }

    /**
     * Unlike uploadUserInfo, this method is not synchronized and sends mid without any check, so a
     * zero or negative ID is sent unchanged.
     */
    public void uploadMsgStatistics(int mid) {
        PushSetMsgRequest request = new PushSetMsgRequest(mContext);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setRequestParams(mid);
        request.request(new JsonHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onRightResult(BaseResponse response, String content, String uri) {

            }

            // The success log prints the raw response body converted by StringUtils; the failure
            // log prints the request URI instead.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                Logger.d("uploadMsgStatistics Success" + StringUtils.byteArrayToString(responseBytes));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
                super.onFailure(statusCode, headers, responseBytes, error);
                Logger.d("uploadMsgStatistics Failure", "onFailure:\n" + getRequestURI());
            }

            @Override
            public void onFinalFailure(JsonHandler.FailureType failureInfo, String uri, BaseResponse errorRes) {

            }
        });
    }


}
