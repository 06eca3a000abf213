/*
 * Sends the message-centre GET requests and turns every outcome into an event, never into UI. Each
 * method builds a CommonRequest with the base parameters plus its own keys, sets the endpoint and
 * hands a JsonHandler whose getResponseClass picks the type to parse. onRightResult wraps the
 * parsed response in a success event; onFinalFailure posts a failure event whose ErrorInfo is
 * present only for ABNORMAL_RESULT. setMsgCustomer chains into getMsgCount, so marking messages
 * read is followed by a fresh count.
 */
package com.pridador.xianxingzhe.features.message;

import android.content.Context;

import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.StringUtils;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

/**
 * 消息中心的请求。也会用 Application 的 Context 创建（推送打开时），所以这里不弹任何对话框；
 * 结果都以事件发出。
 */
public class MessageLogic extends BaseLogic {

    /**
     * 未读消息数的类型参数：0 未读，1 全部。
     */
    public static final int MSG_COUNT_UNREAD = 0;

    public MessageLogic(Context context) {
        super(context);
    }

    /**
     * 消息中心首页：各类消息的最新一条与未读数，结果为 MsgHomeEvent。
     */
    public void getMsgHome() {
        // Only the base parameters are sent; this endpoint takes no extra keys.
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setRequestParams(request.getBaseRequestParams());
        request.setUrl("https://api.shop.example/IMessage/GetMsgHome");
        request.request(new JsonHandler<MsgHomeResponse>() {
            @Override
            public Class<MsgHomeResponse> getResponseClass() {
                return MsgHomeResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Calling super keeps JsonHandler's own handling of the body; this override only
                // adds a log of the raw response.
                super.onSuccess(statusCode, headers, responseBody);
                Logger.d("getMsgHome Success", StringUtils.byteArrayToString(responseBody));
            }

            @Override
            public void onRightResult(MsgHomeResponse response, String responseString, String uri) {
                // The success event carries both the response's ErrorInfo and the whole parsed
                // response.
                MsgHomeEvent event = new MsgHomeEvent(true, response.getErrorInfo());
                event.setTotalMessage(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                // Only ABNORMAL_RESULT brings a parsed response whose ErrorInfo can be passed on;
                // any other failure type posts a null ErrorInfo, which subscribers treat as no
                // network.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new MsgHomeEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new MsgHomeEvent(false, null));
                }
            }
        });
    }

    /**
     * 未读消息数，结果为 MessageCountEvent。
     */
    public void getMsgCount() {
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        RequestParams params = request.getBaseRequestParams();
        // Sent as Type=0, which asks the server for the unread count only.
        params.add("Type", MSG_COUNT_UNREAD + "");
        request.setRequestParams(params);
        request.setUrl("https://api.shop.example/IMessage/GetMsgCustomerCount");
        request.request(new JsonHandler<MsgCountResponse>() {
            @Override
            public Class<MsgCountResponse> getResponseClass() {
                return MsgCountResponse.class;
            }

            @Override
            public void onRightResult(MsgCountResponse response, String responseString, String uri) {
                MessageCountEvent event = new MessageCountEvent(true, response.getErrorInfo());
                event.setMessageCount(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                // Same split as getMsgHome: ErrorInfo only for ABNORMAL_RESULT, null otherwise.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new MessageCountEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new MessageCountEvent(false, null));
                }
            }
        });
    }

    /**
     * 设置消息已读，结果为 SetMsgReadEvent（带回此时的未读数），随后再取一次未读数（MessageCountEvent）。
     */
    public void setMsgCustomer() {
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setRequestParams(request.getBaseRequestParams());
        request.setUrl("https://api.shop.example/IMessage/SetMsgCustomer");
        request.request(new JsonHandler<MsgCountResponse>() {
            @Override
            public Class<MsgCountResponse> getResponseClass() {
                return MsgCountResponse.class;
            }

            @Override
            public void onRightResult(MsgCountResponse response, String responseString, String uri) {
                // SetMsgReadEvent is posted before the follow-up count request starts, so
                // subscribers see it first and MessageCountEvent afterwards.
                SetMsgReadEvent event = new SetMsgReadEvent(true, response.getErrorInfo());
                event.setMsgRead(response);
                postEvent(event);
                getMsgCount();  // after the push's SetMsgStatistics, sent after this call, marked it read
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    // A failure posts only SetMsgReadEvent; no count request follows.
                    postEvent(new SetMsgReadEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new SetMsgReadEvent(false, null));
                }
            }
        });
    }

    /**
     * 某一类消息的列表（type：0 所有，1 系统，2 活动，3 订单），结果为 MsgListEvent。
     */
    public void getMsgCustomer(String type, int offset, int limit) {
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        RequestParams params = request.getBaseRequestParams();
        // The category string is sent unchanged; offset and limit go as decimal strings, e.g.
        // offset=20 and limit=10 for the third page of 10.
        params.add("Type", type);
        params.add("offset", offset + "");
        params.add("limit", limit + "");
        request.setRequestParams(params);
        request.setUrl("https://api.shop.example/IMessage/GetMsgCustomer");
        request.request(new JsonHandler<MsgListResponse>() {
            @Override
            public Class<MsgListResponse> getResponseClass() {
                return MsgListResponse.class;
            }

            @Override
            public void onRightResult(MsgListResponse response, String responseString, String uri) {
                MsgListEvent event = new MsgListEvent(true, response.getErrorInfo());
                event.setMsgList(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                // Failure path as in the other requests; MessageListActivity rolls its offset back
                // on this event.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new MsgListEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new MsgListEvent(false, null));
                }
            }
        });
    }
}
