/*
 * Runs the store screen's network calls: the category list, store list pages and recommended
 * search keys. Each method builds a request and fills a StatisticsBean with view, action, type and
 * start time. It then sends the request with a JsonHandler, whose onSuccess or onFailure stamps
 * the HTTP code and end time and saves the bean. Parsed results go either straight to the
 * FragmentStore singleton or onto the event bus through postEvent, and final failures become a
 * StoreInfoEvent with an error code. The first two calls open a page loading dialog, which both
 * the result path and the final-failure path close.
 */
package com.pridador.xianxingzhe.features.store;

import android.content.Context;

import com.pridador.xianxingzhe.app.Constants;
import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.features.search.model.RecommendKeyResponse;
import com.pridador.xianxingzhe.features.search.network.SearchRequest;
import com.pridador.xianxingzhe.features.store.model.CategoryBeanResponse;
import com.pridador.xianxingzhe.features.store.model.StoreBeanResponse;
import com.pridador.xianxingzhe.features.store.model.StoreInfoEvent;
import com.pridador.xianxingzhe.features.store.model.StoreListEvent;
import com.pridador.xianxingzhe.features.store.network.StoreCategoryListRequest;
import com.pridador.xianxingzhe.features.store.network.StoreListRequest;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.statistics.StatisticsBean;
import com.pridador.xianxingzhe.statistics.StatisticsUtils;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.StringUtils;

import cz.msebera.android.httpclient.Header;

public class StoreLogic extends BaseLogic {

    /**
     * Kept apart from BaseLogic's mContext and used only to reach StatisticsUtils; the requests
     * themselves are built with mContext.
     */
    private Context context;

    public StoreLogic(Context context) {
        super(context);
        this.context = context;
    }

    // Get Category List
    public void getCategoryList(int requireSearchContent, final int madeIn) {
        // The dialog opened here is closed only in onRightResult and onFinalFailure, so any new
        // exit from the handler must close it as well.
        showPageLoadingDialog();
        StoreCategoryListRequest storeCategoryListRequest = new StoreCategoryListRequest(mContext);
        storeCategoryListRequest.setRequestMethod(RequestManager.RequestMethod.GET);
        storeCategoryListRequest.setCategoryRequestParams(requireSearchContent, madeIn);
        // Declared final so the anonymous handler can update and save this same bean when the
        // response arrives.
        final StatisticsBean bean = new StatisticsBean();
        bean.setView(Constants.VIEW_STORE);
        bean.setAction(Constants.ACTION_NETWORK);
        bean.setType(Constants.STORE_NETWORK_CATEGORY);
        bean.setMadeIn(madeIn);
        // The start time is taken before the request is sent, so end minus start covers the whole
        // round trip; for example, a start of 1000 and an end of 1350 give 350 ms.
        bean.setStartTime(System.currentTimeMillis());
        storeCategoryListRequest.request(new JsonHandler<CategoryBeanResponse>() {
            @Override
            public Class<CategoryBeanResponse> getResponseClass() {
                return CategoryBeanResponse.class;
            }

            // Records the HTTP status and timing only; what the parsed body means is handled
            // separately in onRightResult or onFinalFailure.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonBytes) {
                super.onSuccess(statusCode, headers, rawJsonBytes);
                bean.setHttpCode(statusCode);
                bean.setEndTime(System.currentTimeMillis());
                StatisticsUtils.getInstance(StoreLogic.this.context).saveData(bean);
                Logger.d("getCategoryList Success" + StringUtils.byteArrayToString(rawJsonBytes));
            }

            @Override
            public void onRightResult(CategoryBeanResponse response, String rawJsonResponse, String rawJsonData) {
                // Categories go straight to the FragmentStore instance rather than onto the event
                // bus, so this relies on getFragmentStoreInstance returning a live fragment when
                // the reply arrives.
                StoreLogic.this.dismissPageLoadingDialog();
                FragmentStore.getFragmentStoreInstance().getCategoryListData(response);
            }

            // Saves the bean with the failing status instead of onSuccess, so each response leaves
            // one saved record.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] rawJsonData, Throwable throwable) {
                super.onFailure(statusCode, headers, rawJsonData, throwable);
                bean.setHttpCode(statusCode);
                bean.setEndTime(System.currentTimeMillis());
                StatisticsUtils.getInstance(StoreLogic.this.context).saveData(bean);
                Logger.d("getCategoryList Failure", "onFailure:\n" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType failureType, String failureMessage, BaseResponse response) {
                StoreLogic.this.dismissPageLoadingDialog();
                Logger.d("event", "category");
                // A final failure is reported as an event marked unsuccessful, with no data
                // attached.
                StoreInfoEvent storeInfoEvent = new StoreInfoEvent(false, null);
                // For ABNORMAL_RESULT the server's error code string is parsed, so response must
                // be non-null and the code numeric; for example, "401" becomes 401.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    storeInfoEvent.setErrorCode(Integer.parseInt(response.getErrorCode()));
                } else if (failureType == FailureType.ON_CANCEL) {
                    // -2 marks a cancelled request, and -1 covers every other failure type.
                    storeInfoEvent.setErrorCode(-2);
                } else {
                    storeInfoEvent.setErrorCode(-1);
                }
                // Category requests have no paging, so this event always reports a first load.
                storeInfoEvent.setLoadMore(false);
                StoreLogic.this.postEvent(storeInfoEvent);
            }
        });
    }

    // Get Store List
    public void getStoreList(int c1SysNo, int c2SysNo, boolean isNeedC2SysNo, String query, int sortType, int offset, int limit, int extCode, String filter, int sType, final int madeIn, final boolean isLoadMore, boolean isNeedSysNo) {
        // All filter, sort and paging arguments pass straight to StoreListRequest; this method
        // adds only the dialog, the statistics and the routing of results.
        showPageLoadingDialog();
        StoreListRequest storeListRequest = new StoreListRequest(mContext);
        storeListRequest.setRequestMethod(RequestManager.RequestMethod.GET);
        storeListRequest.setRequestParams(c1SysNo, c2SysNo, isNeedC2SysNo, query, sortType, offset, limit, extCode, filter, sType, madeIn, isNeedSysNo);
        final StatisticsBean bean = new StatisticsBean();
        bean.setView(Constants.VIEW_STORE);
        bean.setAction(Constants.ACTION_NETWORK);
        bean.setType(Constants.STORE_NETWORK_STORELIST);
        bean.setC1SysNo(c1SysNo);
        bean.setC2SysNo(c2SysNo);
        // This call has no third-level category, so C3 is recorded as 0.
        bean.setC3SysNo(0);
        bean.setMadeIn(madeIn);
        bean.setStartTime(System.currentTimeMillis());
        storeListRequest.request(new JsonHandler<StoreBeanResponse>() {
            @Override
            public Class<StoreBeanResponse> getResponseClass() {
                return StoreBeanResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonBytes) {
                super.onSuccess(statusCode, headers, rawJsonBytes);
                bean.setHttpCode(statusCode);
                bean.setEndTime(System.currentTimeMillis());
                StatisticsUtils.getInstance(StoreLogic.this.context).saveData(bean);
                Logger.d("getStoreList Success" + StringUtils.byteArrayToString(rawJsonBytes));
            }

            @Override
            public void onRightResult(StoreBeanResponse response, String rawJsonResponse, String rawJsonData) {
                StoreLogic.this.dismissPageLoadingDialog();
                // isLoadMore travels with the event so receivers can tell a further page from a
                // first page.
                StoreListEvent theStoreListEvent = new StoreListEvent(response, isLoadMore);
                StoreLogic.this.postEvent(theStoreListEvent);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] rawJsonData, Throwable throwable) {
                super.onFailure(statusCode, headers, rawJsonData, throwable);
                bean.setHttpCode(statusCode);
                bean.setEndTime(System.currentTimeMillis());
                StatisticsUtils.getInstance(StoreLogic.this.context).saveData(bean);
                Logger.d("getStoreList Failure", "onFailure:\n" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType failureType, String failureMessage, BaseResponse response) {
                StoreLogic.this.dismissPageLoadingDialog();
                // The fragment is told directly which kind of load failed, and the event below is
                // posted as well, so both the fragment and bus subscribers see the failure.
                if (isLoadMore) {
                    FragmentStore.getFragmentStoreInstance().onGetLoadMoreStoreListFailure();
                } else {
                    FragmentStore.getFragmentStoreInstance().onGetStoreListFailure();
                }
                StoreInfoEvent storeInfoEvent = new StoreInfoEvent(false, null);
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    storeInfoEvent.setErrorCode(Integer.parseInt(response.getErrorCode()));
                } else if (failureType == FailureType.ON_CANCEL) {
                    storeInfoEvent.setErrorCode(-2);
                } else {
                    storeInfoEvent.setErrorCode(-1);
                }
                // Unlike the category path, this request's own load-more flag is kept on the
                // failure event.
                storeInfoEvent.setLoadMore(isLoadMore);
                StoreLogic.this.postEvent(storeInfoEvent);
            }
        });
    }

    // Get Recommend List
    public void getRecommendList() {
        // No loading dialog is opened here, so no path of this handler has one to close.
        SearchRequest searchRequest = new SearchRequest(mContext);
        searchRequest.setRecommendParams();
        searchRequest.setRequestMethod(RequestManager.RequestMethod.GET);
        final StatisticsBean bean = new StatisticsBean();
        bean.setView(Constants.VIEW_STORE);
        bean.setAction(Constants.ACTION_NETWORK);
        // A separate type keeps these timings apart from the category and store list records.
        bean.setType(Constants.STORE_NETWORK_HOT);
        bean.setStartTime(System.currentTimeMillis());
        searchRequest.request(new JsonHandler<RecommendKeyResponse>() {
            @Override
            public Class<RecommendKeyResponse> getResponseClass() {
                return RecommendKeyResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonBytes) {
                super.onSuccess(statusCode, headers, rawJsonBytes);
                bean.setHttpCode(statusCode);
                bean.setEndTime(System.currentTimeMillis());
                StatisticsUtils.getInstance(StoreLogic.this.context).saveData(bean);
                Logger.d("getRecommendList Success" + StringUtils.byteArrayToString(rawJsonBytes));
            }

            @Override
            public void onRightResult(RecommendKeyResponse response, String rawJsonResponse, String rawJsonData) {
                // Recommended keys go straight to the FragmentStore instance; no event is posted
                // for them.
                FragmentStore.getFragmentStoreInstance().getRecommendList(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] rawJsonData, Throwable throwable) {
                super.onFailure(statusCode, headers, rawJsonData, throwable);
                bean.setHttpCode(statusCode);
                bean.setEndTime(System.currentTimeMillis());
                StatisticsUtils.getInstance(StoreLogic.this.context).saveData(bean);
                Logger.d("getRecommendList Failure", "onFailure:\n" + getRequestURI());
            }

            // Empty body: with no dialog to close, a final failure here posts no event and does
            // not call the fragment.
            @Override
            public void onFinalFailure(FailureType failureType, String failureMessage, BaseResponse response) {

            }
        });
    }
}
