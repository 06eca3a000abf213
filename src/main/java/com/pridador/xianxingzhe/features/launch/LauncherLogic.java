/*
 * Requests launch-screen ads and reports the outcome on the event bus rather than by return value.
 * getAdvertises sends a GET with the base parameters plus type LAUNCHER. The handler then posts a
 * GetLauncherAdvertiseEvent, carrying the parsed data on success or false on final failure, which
 * LauncherActivity subscribes to.
 */
package com.pridador.xianxingzhe.features.launch;

import android.content.Context;

import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.features.launch.model.GetLauncherAdvertiseEvent;
import com.pridador.xianxingzhe.features.launch.model.LauncherAdvertise;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

public class LauncherLogic extends BaseLogic
{
    /**
     * Sent as the type parameter so the server returns launch-screen ads.
     */
    public static final int LAUNCHER = 1;// 启动页请求码
    public static final int DIALOG = 2;// 启动页弹窗请求码

    public LauncherLogic(Context context)
    {
        super(context);
    }

    /**
     * 请求获得广告内容
     */
    public void getAdvertises()
    {
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        RequestParams params = commonRequest.getBaseRequestParams();
        params.put("type", LAUNCHER);
        commonRequest.setRequestParams(params);
        commonRequest.setUrl("https://api.shop.example/IHome/GetVCAD");
        commonRequest.request(new JsonHandler<LauncherAdvertiseResponse>()
        {
            @Override
            public Class<LauncherAdvertiseResponse> getResponseClass()
            {
                // Tells the handler which class to parse the response body into before
                // onRightResult runs.
                return LauncherAdvertiseResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes)
            {
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onRightResult(LauncherAdvertiseResponse response, String responseString, String uri)
            {
                // The posted data may be null; LauncherActivity handles a null ad the same way as
                // a failure.
                postEvent(new GetLauncherAdvertiseEvent(response.getData()));
            }

            @Override
            public void onFinalFailure(JsonHandler.FailureType failureType, String uri, BaseResponse response)
            {
                // Posted on final failure so the launch screen still leaves after its minimum
                // splash time.
                postEvent(new GetLauncherAdvertiseEvent(false));
            }
        });
    }

    /**
     * Adds only the data payload; any other response fields come from BaseResponse.
     */
    public class LauncherAdvertiseResponse extends BaseResponse
    {
        private LauncherAdvertise data;

        public LauncherAdvertise getData()
        {
            return data;
        }

        public void setData(LauncherAdvertise data)
        {
            this.data = data;
        }
    }
}
