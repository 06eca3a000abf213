/*
 * Loads product lists for a ProductListActivity from two requests: ProductListRequest, driven by a
 * ProductListExtra plus sort and offset, and SubjectNewRequest for a special page. Both parse into
 * StoreBeanResponse, show the page loading dialog before sending, and close it in onSuccess or
 * onFinalFailure. A parsed result is wrapped in a ProductListEvent marked with isLoadMore and with
 * whether it came from the subject request, then passed straight to the activity's
 * onEventMainThread. A final failure calls one of two activity failure methods depending on
 * isLoadMore.
 */
package com.pridador.xianxingzhe.features.productlist;

import android.content.Context;

import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.features.productlist.model.ProductListEvent;
import com.pridador.xianxingzhe.features.productlist.model.ProductListExtra;
import com.pridador.xianxingzhe.features.productlist.network.ProductListRequest;
import com.pridador.xianxingzhe.features.productlist.network.SubjectNewRequest;
import com.pridador.xianxingzhe.features.store.model.StoreBeanResponse;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.StringUtils;

import cz.msebera.android.httpclient.Header;

public class ProductLogic extends BaseLogic {

    /**
     * Set by the constructor cast; list results and failures are delivered by calling this
     * activity's methods directly.
     */
    ProductListActivity mActivity;

    public ProductLogic(Context context) {
        super(context);
        // The cast means this logic can only be built with a ProductListActivity; any other
        // Context throws ClassCastException.
        mActivity = (ProductListActivity) context;
    }

    /**
     * isLoadMore is read inside the anonymous handler, so it must stay effectively final.
     */
    public void getProductList(ProductListExtra extra, int sort, int offset, boolean isLoadMore) {
        // A null extra returns before the dialog is shown or a request is sent, so the activity
        // gets neither a result nor a failure call.
        if (extra == null) {
            return;
        }
        showPageLoadingDialog();
        ProductListRequest productListRequest = new ProductListRequest(mContext);
        productListRequest.setRequestMethod(RequestManager.RequestMethod.GET);
        productListRequest.setRequestParams(extra, sort, offset);
        productListRequest.request(new JsonHandler<StoreBeanResponse>() {
            @Override
            public Class<StoreBeanResponse> getResponseClass() {
                return StoreBeanResponse.class;
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                Logger.d("getStoreList Success" + StringUtils.byteArrayToString(responseBody));
                // Here the dialog is closed in the raw onSuccess callback rather than in
                // onRightResult.
                dismissPageLoadingDialog();
            }

            @Override
            public void onRightResult(StoreBeanResponse respObj, String result, String requestUri) {
                ProductListEvent event = new ProductListEvent();
                event.setLoadMore(isLoadMore);
                event.setResponse(respObj);
                // fromSubject false lets the activity tell this result apart from
                // getAppSubjectNewList's, which sets it true.
                event.setFromSubject(false);
                mActivity.onEventMainThread(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                Logger.d("getStoreList Failure", "onFailure:\n" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType type, String requestUri, BaseResponse response) {
                dismissPageLoadingDialog();
                // isLoadMore picks which failure method runs: a failed next page calls
                // onGetLoadMoreStoreListFailure, while a failed first load calls
                // onGetStoreListFailure.
                if (isLoadMore) {
                    mActivity.onGetLoadMoreStoreListFailure();
                } else {
                    mActivity.onGetStoreListFailure();
                }
            }
        });
    }

    // 获取特殊页面列表
    public void getAppSubjectNewList(int AppSpecificPageID, int SysNo, int offset, int limit, boolean isLoadMore) {
        // Unlike getProductList there is no guard; the four ints go straight to SubjectNewRequest,
        // and the same StoreBeanResponse handling follows.
        showPageLoadingDialog();
        SubjectNewRequest productListRequest = new SubjectNewRequest(mContext);
        productListRequest.setRequestMethod(RequestManager.RequestMethod.GET);
        productListRequest.setRequestParams(AppSpecificPageID, SysNo, offset, limit);
        productListRequest.request(new JsonHandler<StoreBeanResponse>() {
            @Override
            public Class<StoreBeanResponse> getResponseClass() {
                return StoreBeanResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                Logger.d("getStoreList Success" + StringUtils.byteArrayToString(responseBody));
                dismissPageLoadingDialog();
            }

            @Override
            public void onRightResult(StoreBeanResponse respObj, String result, String requestUri) {
                ProductListEvent event = new ProductListEvent();
                event.setLoadMore(isLoadMore);
                event.setResponse(respObj);
                // Marked as coming from the subject list so the activity can handle it apart from
                // the ordinary product list.
                event.setFromSubject(true);
                mActivity.onEventMainThread(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                Logger.d("getStoreList Failure", "onFailure:\n" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType type, String requestUri, BaseResponse response) {
                dismissPageLoadingDialog();
                if (isLoadMore) {
                    mActivity.onGetLoadMoreStoreListFailure();
                } else {
                    mActivity.onGetStoreListFailure();
                }
            }
        });
    }
}
