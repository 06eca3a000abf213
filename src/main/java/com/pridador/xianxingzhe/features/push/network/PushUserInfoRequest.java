/*
 * Builds the request that registers a device with the SetUserDeviceInfo endpoint. setRequestParams
 * starts from the base parameters and adds the device id only when CommonUtils reports a non-empty
 * one. It then adds the city number and client id and stores the set on the request.
 */
package com.pridador.xianxingzhe.features.push.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.pridador.xianxingzhe.util.CommonUtils;
import com.loopj.android.http.RequestParams;

public class PushUserInfoRequest extends CommonRequest {

    public PushUserInfoRequest(Context context) {
        super(context);
        this.setUrl("https://api.shop.example/IMessage/SetUserDeviceInfo");
    }

    public void setRequestParams(String ClientID, int CityNo) {
        RequestParams requestParams = getBaseRequestParams();
        String DeviceID = CommonUtils.getDeviceID(mContext);

        // An empty device id is left out completely, so the server gets no DeviceID key at all
        // rather than a blank value.
        if (CommonUtils.isEmpty(DeviceID) == false) {
            requestParams.add("DeviceID", DeviceID + "");
        }

        requestParams.add("CityNo", CityNo + "");
        // Concatenating with "" turns a null ClientID into the text "null" rather than skipping
        // the key.
        requestParams.add("ClientID", ClientID + "");

        setRequestParams(requestParams);
    }
}
