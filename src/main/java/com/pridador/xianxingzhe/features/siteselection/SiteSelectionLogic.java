/*
 * Sends the two site-selection requests and turns their replies into events for the activity. Each
 * call shows a page loading dialog that onSuccess or onFailure dismisses. A well-formed reply is
 * posted as a SiteEvent whose isSiteChange flag separates list results from change results. The
 * list request keeps the raw JSON in a SiteErrorEvent, so an abnormal result carries it along with
 * the error code and message. An abnormal change result only shows a toast.
 */
package com.pridador.xianxingzhe.features.siteselection;

import android.content.Context;

import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.features.siteselection.model.SiteChangeResponse;
import com.pridador.xianxingzhe.features.siteselection.model.SiteErrorEvent;
import com.pridador.xianxingzhe.features.siteselection.model.SiteEvent;
import com.pridador.xianxingzhe.features.siteselection.model.SiteListBeanResponse;
import com.pridador.xianxingzhe.features.siteselection.network.SiteChangedRequest;
import com.pridador.xianxingzhe.features.siteselection.network.SiteListRequest;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.StringUtils;
import com.pridador.xianxingzhe.util.Toaster;

import cz.msebera.android.httpclient.Header;

public class SiteSelectionLogic extends BaseLogic {
    /**
     * Created fresh in each getSiteList call and filled by that request's onGetJsonData and
     * onFinalFailure callbacks.
     */
    private SiteErrorEvent errorEvent;

    public SiteSelectionLogic(Context context) {
        super(context);
    }

    public void getSiteList() {
        // Must exist before the request starts, because the handler callbacks write into it.
        this.errorEvent = new SiteErrorEvent();
        showPageLoadingDialog();
        SiteListRequest siteListRequest = new SiteListRequest(this.mContext);
        siteListRequest.setRequestParams();
        siteListRequest.setRequestMethod(RequestManager.RequestMethod.GET);
        siteListRequest.request(new JsonHandler<SiteListBeanResponse>() {
            public Class<SiteListBeanResponse> getResponseClass() {
                return SiteListBeanResponse.class;
            }

            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                Logger.d("getSiteList Success", StringUtils.byteArrayToString(responseBody));
                SiteSelectionLogic.this.dismissPageLoadingDialog();
            }

            public void onRightResult(SiteListBeanResponse baseResponse, String rawJsonResponse, String uri) {
                SiteEvent event = new SiteEvent();
                event.setSiteListBeanResponse(baseResponse);
                // false marks a list reply, which the activity uses to fill the city list.
                event.setSiteChange(false);
                SiteSelectionLogic.this.postEvent(event);
            }

            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                Logger.d("getSiteList Failure", "onFailure:\n" + getRequestURI());
                SiteSelectionLogic.this.dismissPageLoadingDialog();
            }

            public void onGetJsonData(String json) {
                super.onGetJsonData(json);
                // The raw JSON is kept so the activity can parse an UpdateBean from it when the
                // code is EXPIRED.
                SiteSelectionLogic.this.errorEvent.setJsonString(json);
            }

            public void onFinalFailure(JsonHandler.FailureType failureType, String uri, BaseResponse errorResponse) {
                // Only abnormal results become events; other failure types post nothing.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    // The error code string is parsed as an integer so the activity can compare it
                    // with ErrorCodes.
                    SiteSelectionLogic.this.errorEvent.setErrorCode(Integer.parseInt(errorResponse.getErrorCode()));
                    SiteSelectionLogic.this.errorEvent.setErrorMessage(String.valueOf(errorResponse.getErrorMsg()));
                    SiteSelectionLogic.this.postEvent(SiteSelectionLogic.this.errorEvent);
                }

            }
        });
    }

    public void getChangeSite(int CityNo) {
        showPageLoadingDialog();
        SiteChangedRequest request = new SiteChangedRequest(this.mContext);
        request.setRequestParams(CityNo);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.request(new JsonHandler<SiteChangeResponse>() {
            public Class<SiteChangeResponse> getResponseClass() {
                return SiteChangeResponse.class;
            }

            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                Logger.d("getChangeSite Success" + StringUtils.byteArrayToString(responseBody));
                SiteSelectionLogic.this.dismissPageLoadingDialog();

            }

            public void onRightResult(SiteChangeResponse baseResponse, String rawJsonResponse, String uri) {
                SiteEvent event = new SiteEvent();
                event.setSiteChangeResponse(baseResponse);
                // true marks a change reply, so the activity navigates away instead of filling the
                // list.
                event.setSiteChange(true);
                SiteSelectionLogic.this.postEvent(event);
            }

            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                Logger.d("getChangeSite Failure", "onFailure:\n" + getRequestURI());
                SiteSelectionLogic.this.dismissPageLoadingDialog();

            }

            public void onFinalFailure(JsonHandler.FailureType failureType, String uri, BaseResponse errorResponse) {
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    // An abnormal change result only shows a toast and posts no event. The
                    // activity stays open, and the city that changeCity already saved locally
                    // remains stored.
                    Toaster.showShortToast(String.valueOf(errorResponse.getErrorMsg()));
                }
            }
        });
    }
}
