/*
 * Adds to BaseRequest a builder of fixed app and device fields that any caller can attach to its
 * own request parameters.
 */
package com.pridador.xianxingzhe.network.request;

import android.content.Context;

import com.pridador.xianxingzhe.app.Constants;
import com.pridador.xianxingzhe.util.CommonUtils;
import com.pridador.xianxingzhe.util.SystemUtils;
import com.loopj.android.http.RequestParams;

/**
 * 通用请求基类
 *
 */
public class CommonRequest extends BaseRequest {
    public CommonRequest(Context context) {
        super(context);
    }

    public CommonRequest(Context context, RequestManager.RequestMethod requestMethod) {
        super(context, requestMethod);
    }

    /**
     * 获取固定请求参数
     */
    public RequestParams getBaseRequestParams() {
        // A new set is built per call and not stored, so callers must merge it and pass it to
        // setRequestParams; the device ID read needs a non-null context.
        RequestParams params = new RequestParams();
        params.add("version", SystemUtils.getVersionName());
        params.add("systemversion", SystemUtils.getSystemVersion());
        params.add("phonemodel", SystemUtils.getPhoneModel());

        params.add("source", Constants.ANDROID_SOURCE);

        String deviceID = CommonUtils.getDeviceID(mContext);
        params.add("DeviceID", deviceID);
        return params;
    }
}
