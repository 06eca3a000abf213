/*
 * Holds one HTTP request's context, URL, method and body, then request() dispatches it through a
 * new RequestManager to the shared async client. Callers set the URL and either form params or a
 * raw JSON string, and the two setters clear each other so only one body source is live. A missing
 * context, handler or URL, or no network, is reported to the handler as a failure and nothing is
 * sent.
 */
package com.pridador.xianxingzhe.network.request;

import android.content.Context;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.util.NetworkUtils;
import com.pridador.xianxingzhe.util.RequestUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

import java.util.Map;

/**
 * 请求基类
 *
 */
public class BaseRequest {
    protected Context mContext; //请求执行环境
    protected String mUrl; //请求url地址
    protected RequestParams mRequestParams; //请求参数
    protected RequestManager.RequestMethod mRequestMethod = RequestManager.RequestMethod.POST; //请求方法
    /**
     * Raw string body, sent as application/json, and read only by the POST branch.
     */
    protected String mRequestEntityData;

    public BaseRequest(Context context) {
        mContext = context;
    }

    public BaseRequest(Context context, RequestManager.RequestMethod requestMethod) {
        mContext = context;
        mRequestMethod = requestMethod;
    }

    /**
     * 设置请求方式，默认RequestMethod.POST
     */
    public void setRequestMethod(RequestManager.RequestMethod requestMethod) {
        mRequestMethod = requestMethod;
    }

    /**
     * 设置请求参数
     */
    public void setRequestParams(RequestParams requestParams) {
        mRequestParams = requestParams;
        // Clearing the string body makes POST fall back to these params.
        mRequestEntityData = null;
    }

    /**
     * 设置请求参数
     */
    public void setRequestParams(Map requestParams) {
        mRequestParams = new RequestParams(requestParams);
        mRequestEntityData = null;
    }

    /**
     * 设置请求单一对象参数
     */
    public void setRequestEntityData(String entityData) {
        mRequestEntityData = entityData;
        // With the params nulled, GET and PUT then send no parameters, since only POST reads this
        // string.
        mRequestParams = null;
    }

    /**
     * 设置请求url
     */
    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * 执行请求
     */
    public RequestHandle request(AsyncHttpResponseHandler responseHandler) {
        // Stays null when nothing is sent, so callers must null-check the returned handle before
        // cancelling through it.
        RequestHandle requestHandle = null;
        if (mContext != null && responseHandler != null && mUrl != null) {
            //判断网络状况
            if (!NetworkUtils.isNetworkOn(mContext)) {
                // No request is made, and the failure is raised with the no-network string
                // resource.
                RequestUtils.callOnFailure(responseHandler, R.string.request_no_network);
            } else {
                RequestManager requestManager = new RequestManager(mContext);

                switch (mRequestMethod) {
                    case GET:
                        requestHandle = requestManager.get(mUrl, mRequestParams, responseHandler);
                        break;
                    case POST:
                        if (mRequestEntityData != null) {
                            requestHandle = requestManager.post(mUrl, mRequestEntityData, responseHandler);
                        } else {
                            requestHandle = requestManager.post(mUrl, mRequestParams, responseHandler);
                        }

                        break;
                    case PUT:
                        requestHandle = requestManager.put(mUrl, mRequestParams, responseHandler);
                        break;
                    case DELETE:
                        // DELETE sends only the URL, and any params or string body set on this
                        // object are ignored.
                        requestHandle = requestManager.delete(mUrl, responseHandler);
                        break;
                    default:
                        break;
                }
            }
        } else {
            RequestUtils.callOnFailure(responseHandler, R.string.request_error_status);
        }

        return requestHandle;
    }


}
