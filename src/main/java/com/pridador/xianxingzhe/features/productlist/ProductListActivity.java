/*
 * Shows a paged, pull-to-refresh product list that can be sorted by sales, price or time, or, when
 * the intent marks it as coming from a subject page, a subject product list with no sort bar.
 * Setup is split across the onCreate, initData, initViews and initRequests overrides. Each request
 * goes through ProductLogic, and ProductListEvent results are added to the shared mProductList
 * that the adapter displays. The refresh, scroll and tab-click paths share mPageNo, mSortType and
 * mCurrentCounter: a re-sort or refresh clears the list and restarts at 0, and load-more sends the
 * current list size. Tapping an item's quantity opens a numeric keyboard, and when the keyboard
 * closes the new value is written into the adapter's edit map.
 */
package com.pridador.xianxingzhe.features.productlist;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.app.Constants;
import com.pridador.xianxingzhe.features.authentication.model.LoginRefreshEvent;
import com.pridador.xianxingzhe.features.productlist.model.ProductListEvent;
import com.pridador.xianxingzhe.features.productlist.model.ProductListExtra;
import com.pridador.xianxingzhe.features.search.SearchActivity;
import com.pridador.xianxingzhe.features.store.model.StoreBeanResponse;
import com.pridador.xianxingzhe.ui.activity.BaseActivity;
import com.pridador.xianxingzhe.ui.widget.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.pridador.xianxingzhe.ui.widget.NumberKeyboardPopupWindow;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.MobclickUtils;
import com.pridador.xianxingzhe.util.StatusBarUtils;
import com.pridador.xianxingzhe.util.StringUtils;
import com.pridador.xianxingzhe.util.Toaster;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 商品列表
 */
public class ProductListActivity extends BaseActivity implements ProductListAdapter.onStoreClickListener {
    /**
     * Intent extra keys read in initData: where is a boolean, the other two are ints, and the last
     * two are used only for the subject request.
     */
    public static final String INTENT_WHERE = "where";
    public static final String INTENT_APP_PAGE_NO = "AppSpecificPageID";
    public static final String INTENT_SYS_NO = "SysNo";

    //根据 INTENT_WHERE 判断是否是从专题来的
    private boolean isFromSubject;
    /**
     * Subject request parameters, defaulting to 1 and 0 when the intent lacks them.
     */
    private int AppSpecificPageID;
    private int SysNo;

    /**
     * Sort codes passed to ProductLogic and to the sort_type analytics event; in each pair the odd
     * code is UP and the even code is DOWN, for example 7 is sales up and 8 is sales down.
     */
    private static final int TYPE_SORT_TIME_UP = 1;
    private static final int TYPE_SORT_TIME_DOWN = 2;
    private static final int TYPE_SORT_PRICE_UP = 3;
    private static final int TYPE_SORT_PRICE_DOWN = 4;
    private static final int TYPE_SORT_POPULAR_UP = 5;
    private static final int TYPE_SORT_POPULAR_DOWN = 6;
    private static final int TYPE_SORT_SALES_UP = 7;
    private static final int TYPE_SORT_SALES_DOWN = 8;

    /**
     * The three LinearLayouts whose names contain Rb are the clickable sort tabs; each has a label
     * TextView and an arrow ImageView that setStatus recolours and flips.
     */
    @Bind(R.id.ll_product_list_sales)
    LinearLayout productListRbSales;
    @Bind(R.id.tv_product_list_sales)
    TextView tvProductListSales;
    @Bind(R.id.iv_product_list_sales)
    ImageView ivProductListSales;
    @Bind(R.id.ll_product_list_price)
    LinearLayout productListRbPrice;
    @Bind(R.id.tv_product_list_price)
    TextView tvProductListPrice;
    @Bind(R.id.iv_product_list_price)
    ImageView ivProductListPrice;
    @Bind(R.id.ll_product_list_time)
    LinearLayout productListRbTime;
    @Bind(R.id.tv_product_list_time)
    TextView tvProductListTime;
    @Bind(R.id.iv_product_list_time)
    ImageView ivProductListTime;
    @Bind(R.id.product_list_radio_group)
    LinearLayout productListRadioGroup;
    @Bind(R.id.product_list_tab_ll_bar)
    LinearLayout productListTabLlBar;
    @Bind(R.id.product_list_rv_commodity)
    RecyclerView productListRvCommodity;
    @Bind(R.id.iv_product_back)
    ImageView ivProductBack;
    @Bind(R.id.tv_product_title)
    TextView tvProductTitle;
    @Bind(R.id.ll_product_search)
    LinearLayout llProductSearch;
    @Bind(R.id.pf_product_ptr_frame)
    PtrClassicFrameLayout pfProductPtrFrame;

    @Bind(R.id.rl_product_bar)
    RelativeLayout rlProductBar;

    @Bind(R.id.ll_top_bar)
    LinearLayout llTopBar;

    private LinearLayoutManager mProductListLayoutManager;
    private ProductListAdapter mProductListAdapter;
    private List<StoreBeanResponse.DataBean.ProductListBean> mProductList;
    /**
     * Each flag remembers its tab's last direction, so switching back to a tab restores the order
     * it had rather than resetting it.
     */
    private boolean isUpSales;
    private boolean isUpTime;
    private boolean isUpPrice;
    /**
     * Current sort code; it starts as TYPE_SORT_SALES_DOWN and is changed only by the tab clicks.
     */
    private int mSortType;
    private ProductListExtra mExtra;

    /**
     * one is the width of one tab in pixels and the indicator's X for the middle tab; two is the X
     * for the third tab. On a 1080px wide screen they are 360 and 720.
     */
    private int one;//单个item宽度, 滑动距离
    private int two;

    private final int COUNT = 3;// 3个tab
    /**
     * currIndex is where the indicator rests: 0 sales, 1 price, 2 time. tabIndex is the tab just
     * clicked, and zero is the X of the first tab.
     */
    private int currIndex = 0;  //当前选定的tab
    private int zero = 0; //起始位置
    private int tabIndex = 0; //点击的tab

    /**
     * Size of the last batch received; when it is 0 the scroll listener stops asking for more
     * pages.
     */
    private int mCurrentCounter;
    /**
     * Sent as the page parameter: 0 for a fresh load, otherwise the number of items already loaded
     * (20 loaded items means 20 is sent).
     */
    private int mPageNo = 0;

    //键盘弹出相关
    private NumberKeyboardPopupWindow keyboardPopup;
    /**
     * 180dp converted to pixels in initViews, used to lift the keyboard popup above its anchor.
     */
    private float popupwindowHeight;

    /**
     * lastCheckedId is the selected tab's view ID. mPosition, curQuantity and curSysNo describe
     * the item whose quantity keyboard is open, and onDismiss reads mPosition and curQuantity.
     */
    private int lastCheckedId;
    private int mPosition;
    private int curQuantity;
    private String curSysNo;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // itemsOnClick is a field initialiser, so it is already set when the constructor finishes
        // and is non-null here.
        keyboardPopup = new NumberKeyboardPopupWindow(this, itemsOnClick);
        keyboardPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The typed value is applied only if it is non-empty, differs from the quantity
                // the keyboard opened with, and is not 0; otherwise dismissing leaves the item
                // unchanged.
                if (StringUtils.isNotEmpty(keyboardPopup.getTextValue())
                        && Integer.parseInt(keyboardPopup.getTextValue()) != curQuantity
                        && 0 != Integer.parseInt(keyboardPopup.getTextValue())) {
                    Logger.d("devtag", keyboardPopup.getTextValue());
                    int number = Integer.parseInt(keyboardPopup.getTextValue());
                    // Quantities above 99 are capped with a warning, so typing 150 stores "99".
                    if (number > 99) {
                        Toaster.showShortToast(R.string.warn_cart_limit_no);
                        number = 99;
                    }
                    // The adapter's per-position edit map holds the pending quantity as a string,
                    // and notifyItemChanged redraws only that row.
                    HashMap<Integer, String> mEditMap = mProductListAdapter.getmEditMap();
                    mEditMap.put(mPosition, String.valueOf(number));
                    mProductListAdapter.setmEditMap(mEditMap);
                    mProductListAdapter.notifyItemChanged(mPosition);
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // mExtra carries the list filter that getProductList receives on every non-subject
        // request.
        mExtra = (ProductListExtra) getExtraFromJumpIntent(ProductListExtra.getExtraName());
        mProductList = new ArrayList<>();
        // Default state is sales descending, with the sales tab highlighted and a down arrow,
        // matching lastCheckedId and currIndex 0.
        mSortType = TYPE_SORT_SALES_DOWN;
        setStatus(R.id.ll_product_list_sales, false);
        lastCheckedId = R.id.ll_product_list_sales;

        isFromSubject = getIntent().getBooleanExtra(INTENT_WHERE, false);
        AppSpecificPageID = getIntent().getIntExtra(INTENT_APP_PAGE_NO, 1);
        SysNo = getIntent().getIntExtra(INTENT_SYS_NO, 0);
        // A subject list is never re-sorted, so the tab row and the product bar are hidden.
        if (isFromSubject) {
            productListRadioGroup.setVisibility(View.GONE);
            rlProductBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        StatusBarUtils.setColorResource(this, R.color.global_green_transparent);

        mProductListLayoutManager = new LinearLayoutManager(this);
        mProductListLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mProductListAdapter = new ProductListAdapter(this, mProductList);
        // The adapter shares the mProductList instance, so every clear or addAll below must be
        // followed by a notify call for the list to redraw.
        productListRvCommodity.setHasFixedSize(true);
        productListRvCommodity.setLayoutManager(mProductListLayoutManager);
        productListRvCommodity.setAdapter(mProductListAdapter);
        // mOnScrollListener is also a field initialiser, so it exists before initViews runs.
        productListRvCommodity.addOnScrollListener(mOnScrollListener);


        Display currDisplay = getWindowManager().getDefaultDisplay();//获取屏幕当前分辨率
        int displayWidth = currDisplay.getWidth();
        // Integer division splits the screen into three equal tab widths, and the indicator bar is
        // set to one tab's width.
        one = displayWidth / COUNT;  //单个item宽度, 滑动距离
        two = one * 2;
        ViewGroup.LayoutParams params = productListTabLlBar.getLayoutParams();
        params.width = one;
        productListTabLlBar.setLayoutParams(params);

        pfProductPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling down starts a refresh only when the list cannot scroll further up, that
                // is when it is already showing its top.
                return ProductListActivity.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh wipes the adapter state and the items, then reloads the first page
                // from offset 0 with the current sort.
                clearStoreListData();
                mPageNo = 0;
                requestProductList(false);
            }
        });

        mProductListAdapter.setOnStoreClickListener(this);

        // Converting 180 dp gives 180 * density pixels, for example 540 at density 3.0.
        popupwindowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, getResources().getDisplayMetrics());
    }

    /**
     * Resets the adapter's per-row runnables, edit values, flags and VIP animation state together
     * with the items, so no row state survives for positions that will hold different products;
     * unlike clearProductList it leaves mPageNo alone.
     */
    public void clearStoreListData() {
        mProductListAdapter.clearRunnable();
        mProductListAdapter.clearEditState();
        mProductListAdapter.clearBoolState();
        mProductListAdapter.clearVipShowState();//清除会员动画
        mProductList.clear();
        mProductListAdapter.notifyDataSetChanged();
    }

    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !canChildScrollUp(content);
    }

    /**
     * On versions before Ice Cream Sandwich, an AbsListView counts as at the top when it is empty,
     * or when its first item is visible with its top at or below the padding; any other view
     * counts as at the top when scrollY is 0 or less. Newer versions ask canScrollVertically(-1),
     * where the negative direction means up.
     */
    public static boolean canChildScrollUp(View view) {
        boolean canScrollUp = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                AbsListView absListView = (AbsListView) view;
                if (absListView.getChildCount() <= 0 || absListView.getFirstVisiblePosition() <= 0 && absListView.getChildAt(0).getTop() >= absListView.getPaddingTop()) {
                    canScrollUp = false;
                }
            } else if (view.getScrollY() <= 0) {
                canScrollUp = false;
            }
        } else {
            canScrollUp = view.canScrollVertically(-1);
        }
        return canScrollUp;
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // Loads the first page with the default sort and mPageNo 0.
        requestProductList(false);
    }

    /**
     * Chooses the request by origin: the filtered and sorted product list, or the subject list by
     * page ID and SysNo with Constants.PAGE_SIZE. The isLoadMore flag decides whether results
     * replace or extend the list.
     */
    private void requestProductList(boolean isLoadMore) {
        ProductLogic logic = new ProductLogic(this);
        if (!isFromSubject) {//不是来自专题
            logic.getProductList(mExtra, mSortType, mPageNo, isLoadMore);
        } else {
            logic.getAppSubjectNewList(AppSpecificPageID, SysNo, mPageNo, Constants.PAGE_SIZE, isLoadMore);
        }
    }

    //获取更多数据
    public void loadMoreProductList() {
        // The next offset is the number of items already loaded.
        mPageNo = mProductList.size();
        requestProductList(true);
    }

    public void onGetLoadMoreStoreListFailure() {
        // The offset is reset to the current size so the next scroll to the end asks for the same
        // batch again.
        mPageNo = mProductList.size();
        Toaster.showShortToast("加载更多失败");
    }

    public void onGetStoreListFailure() {
        // Stops the refresh header, which otherwise keeps spinning after a failed first load.
        pfProductPtrFrame.refreshComplete();
        Toaster.showShortToast("加载数据失败");
    }

    public void onEventMainThread(ProductListEvent event) {
        // Events for the other list type are ignored, so the subject and normal lists do not mix
        // results when both are posting.
        if (isFromSubject == event.isFromSubject()) {
            if (!event.isLoadMore()) {
                // A first load or refresh replaces the list, and an empty result also shows a
                // notice.
                getProductListData(event.getResponse().getData().getProductList(), event.isLoadMore());
                if (event.getResponse().getData().getProductList().size() == 0) {
                    Toaster.showShortToast("暂无商品信息");
                }
            } else {
                getLoadMoreProductListData(event.getResponse().getData().getProductList());
            }


        }
    }

    @Subscribe
    public void onEventMainThread(LoginRefreshEvent event) {
        if (event.isSuccess()) {
            // After a successful login whose error code parses to 0, the list is reloaded from
            // offset 0, presumably so per-user data shows up.
            if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                clearStoreListData();
                mPageNo = 0;
                requestProductList(false);
            }
        }
    }

    public void getProductListData(List<StoreBeanResponse.DataBean.ProductListBean> productListBeen, boolean isLoadMore) {
        if (!isLoadMore) {
            // Replacing clears old items first; mCurrentCounter records the batch size so an empty
            // batch disables further load-more.
            mProductList.clear();
        }
        mCurrentCounter = productListBeen.size();
        mProductList.addAll(productListBeen);
        mProductListAdapter.notifyDataSetChanged();
        pfProductPtrFrame.refreshComplete();
    }

    public void getLoadMoreProductListData(List<StoreBeanResponse.DataBean.ProductListBean> productListBeen) {
        mProductList.addAll(productListBeen);
        mCurrentCounter = productListBeen.size();
        // The inserted range starts at the adapter count minus the new items: with 30 reported
        // after adding 10, rows 20 to 29 are announced.
        mProductListAdapter.notifyItemRangeInserted(mProductListAdapter.getItemCount() - mCurrentCounter, mCurrentCounter);
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            // super.onLoadNextPage runs first, and more is requested only if the previous batch
            // was non-empty.
            super.onLoadNextPage(view);
            // 上一页没有数据时不再加载更多
            if (mCurrentCounter != 0) {
                Logger.d("Loading", "the state is Loading, just wait..");
                loadMoreProductList();
            }
        }
    };

    /**
     * Same clearing as clearStoreListData, plus resetting mPageNo to 0, used before each re-sort.
     */
    private void clearProductList() {
        mPageNo = 0;
        mProductListAdapter.clearBoolState();
        mProductListAdapter.clearEditState();
        mProductListAdapter.clearRunnable();
        mProductListAdapter.clearVipShowState();
        mProductList.clear();
        mProductListAdapter.notifyDataSetChanged();
    }

    /**
     * The three tab cases share one pattern: work out the new sort code, log it, clear the list
     * and reload from offset 0, then slide the indicator only if the selected tab changed.
     */
    @OnClick({R.id.ll_product_list_sales, R.id.ll_product_list_price, R.id.ll_product_list_time, R.id.iv_product_back, R.id.ll_product_search})
    public void onClick(View view) {
        Animation animation = null;
        switch (view.getId()) {
            case R.id.ll_product_list_sales:
                // Clicking the already selected tab flips its direction: sales down (8) becomes up
                // (7), and anything else becomes down.
                if (lastCheckedId == R.id.ll_product_list_sales) {
                    if (mSortType == TYPE_SORT_SALES_DOWN) {
                        mSortType = TYPE_SORT_SALES_UP;
                        isUpSales = true;
                        setStatus(R.id.ll_product_list_sales, true);
                    } else {
                        mSortType = TYPE_SORT_SALES_DOWN;
                        isUpSales = false;
                        setStatus(R.id.ll_product_list_sales, false);
                    }
                } else {
                    // Coming from another tab, the remembered direction is reused and the flag
                    // stays unchanged.
                    if (isUpSales) {
                        mSortType = TYPE_SORT_SALES_UP;
                        setStatus(R.id.ll_product_list_sales, true);
                    } else {
                        mSortType = TYPE_SORT_SALES_DOWN;
                        setStatus(R.id.ll_product_list_sales, false);
                    }
                }

                MobclickUtils.onEvent("sort_type", String.valueOf(mSortType));

                //销量排序
                clearProductList();
                // The list is cleared before the request so rows from the old order are not shown
                // while the new order loads.
                requestProductList(false);

                tabIndex = 0;
                // The animation runs from the indicator's current X (0, one or two) to 0; it is
                // built on every click but only started when the tab actually changes.
                if (currIndex == 0)
                    animation = new TranslateAnimation(0 + 0.0f, 0 + 0.0f, 0, 0);//第一个参数是x轴上的移动，第二个参数x轴上的滑动
                else if (currIndex == 1)
                    animation = new TranslateAnimation(one, 0 + 0.0f, 0, 0);
                else if (currIndex == 2)
                    animation = new TranslateAnimation(two, 0, 0, 0);

                // setFillAfter keeps the indicator at its end X after the 300 ms slide, and
                // currIndex is updated so the next slide starts from there.
                if (lastCheckedId != R.id.ll_product_list_sales) {
                    //切换到销量
                    lastCheckedId = R.id.ll_product_list_sales;
                    currIndex = tabIndex;
                    assert animation != null;
                    animation.setFillAfter(true);
                    animation.setDuration(300);
                    productListTabLlBar.startAnimation(animation);
                }
                break;

            case R.id.ll_product_list_price:
                // Same toggle as sales, using the price codes 4 (down) and 3 (up) and isUpPrice.
                if (lastCheckedId == R.id.ll_product_list_price) {
                    if (mSortType == TYPE_SORT_PRICE_DOWN) {
                        mSortType = TYPE_SORT_PRICE_UP;
                        isUpPrice = true;
                        setStatus(R.id.ll_product_list_price, true);
                    } else {
                        mSortType = TYPE_SORT_PRICE_DOWN;
                        isUpPrice = false;
                        setStatus(R.id.ll_product_list_price, false);
                    }
                } else {
                    if (isUpPrice) {
                        mSortType = TYPE_SORT_PRICE_UP;
                        setStatus(R.id.ll_product_list_price, true);
                    } else {
                        mSortType = TYPE_SORT_PRICE_DOWN;
                        setStatus(R.id.ll_product_list_price, false);
                    }
                }

                MobclickUtils.onEvent("sort_type", String.valueOf(mSortType));

                clearProductList();
                requestProductList(false);

                tabIndex = 1;
                // The indicator slides to X = one from 0, from one, or from two.
                if (currIndex == 0)
                    animation = new TranslateAnimation(zero, one, 0.0f, 0.0f);//第一个参数是x轴上的移动，第二个参数x轴上的滑动
                else if (currIndex == 1)
                    animation = new TranslateAnimation(0.0f, one, 0.0f, 0.0f);
                else if (currIndex == 2)
                    animation = new TranslateAnimation(two, one, 0.0f, 0.0f);

                if (lastCheckedId != R.id.ll_product_list_price) {
                    //切换到价格
                    lastCheckedId = R.id.ll_product_list_price;
                    currIndex = tabIndex;
                    assert animation != null;
                    animation.setFillAfter(true);
                    animation.setDuration(300);
                    productListTabLlBar.startAnimation(animation);
                }
                break;

            case R.id.ll_product_list_time:
                // Same toggle using the time codes 2 (down) and 1 (up) and isUpTime.
                if (lastCheckedId == R.id.ll_product_list_time) {
                    if (mSortType == TYPE_SORT_TIME_DOWN) {
                        mSortType = TYPE_SORT_TIME_UP;
                        isUpTime = true;
                        setStatus(R.id.ll_product_list_time, true);
                    } else {
                        mSortType = TYPE_SORT_TIME_DOWN;
                        isUpTime = false;
                        setStatus(R.id.ll_product_list_time, false);
                    }
                } else {
                    if (isUpTime) {
                        mSortType = TYPE_SORT_TIME_UP;
                        setStatus(R.id.ll_product_list_time, true);
                    } else {
                        mSortType = TYPE_SORT_TIME_DOWN;
                        setStatus(R.id.ll_product_list_time, false);
                    }
                }
                MobclickUtils.onEvent("sort_type", String.valueOf(mSortType));

                clearProductList();
                requestProductList(false);

                tabIndex = 2;
                // The indicator slides to X = two from wherever it currently rests.
                if (currIndex == 0)
                    animation = new TranslateAnimation(zero, two, 0.0f, 0.0f);//第一个参数是x轴上的移动，第二个参数x轴上的滑动
                else if (currIndex == 1)
                    animation = new TranslateAnimation(one, two, 0.0f, 0.0f);
                else if (currIndex == 2)
                    animation = new TranslateAnimation(0, two, 0.0f, 0.0f);

                if (lastCheckedId != R.id.ll_product_list_time) {
                    //切换到时间排序
                    lastCheckedId = R.id.ll_product_list_time;
                    currIndex = tabIndex;
                    assert animation != null;
                    animation.setFillAfter(true);
                    animation.setDuration(300);
                    productListTabLlBar.startAnimation(animation);
                }

                break;

            case R.id.iv_product_back:
                // The back arrow behaves like the system back key.
                onBackPressed();
                break;

            case R.id.ll_product_search:
                // Search opens a separate screen and leaves this list's state as it is.
                simpleStartActivity(SearchActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * All three labels are first reset to the unchecked colour and only the given tab is
     * highlighted; only that tab's arrow is set, so the other arrows keep their last direction
     * icon.
     */
    private void setStatus(int id, boolean isUp) {
        tvProductListSales.setTextColor(getResources().getColor(R.color.store_rb_textUnCheckColor));
        tvProductListPrice.setTextColor(getResources().getColor(R.color.store_rb_textUnCheckColor));
        tvProductListTime.setTextColor(getResources().getColor(R.color.store_rb_textUnCheckColor));

        switch (id) {
            case R.id.ll_product_list_sales:
                tvProductListSales.setTextColor(getResources().getColor(R.color.store_rb_textCheckColor));
                if (isUp) {
                    ivProductListSales.setImageResource(R.mipmap.ic_select_up);
                } else {
                    ivProductListSales.setImageResource(R.mipmap.ic_select_down);
                }
                break;
            case R.id.ll_product_list_price:
                tvProductListPrice.setTextColor(getResources().getColor(R.color.store_rb_textCheckColor));
                if (isUp) {
                    ivProductListPrice.setImageResource(R.mipmap.ic_select_up);
                } else {
                    ivProductListPrice.setImageResource(R.mipmap.ic_select_down);
                }
                break;
            case R.id.ll_product_list_time:
                tvProductListTime.setTextColor(getResources().getColor(R.color.store_rb_textCheckColor));
                if (isUp) {
                    ivProductListTime.setImageResource(R.mipmap.ic_select_up);
                } else {
                    ivProductListTime.setImageResource(R.mipmap.ic_select_down);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onWareClick(View view, int position, int qt) {
        // The position is saved for onDismiss, and the keyboard opens with the row's current
        // quantity, a 6-character input limit and the product's SysNo as a string.
        mPosition = position;
        Logger.d("devtag", "curr click position--" + mPosition);
        showKeyboard(qt, 6, mProductList.get(position).getProductSysNo() + "");
    }

    public void showKeyboard(int quantity, int length, String sysNo) {
        // curQuantity must be set before the popup opens, because onDismiss compares the typed
        // value against it.
        curQuantity = quantity;
        curSysNo = sysNo;
        // The popup hangs from the top bar, moved up by its own 180dp height.
        keyboardPopup.showAsDropDown(llTopBar, 0, (int) -popupwindowHeight);
        keyboardPopup.initInputLable(quantity + "", length);
    }

    /**
     * 响应键盘按钮点击事件，关闭键盘
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Any keyboard button closes the popup, and the dismiss listener set in onCreate then
            // applies the typed quantity.
            keyboardPopup.dismiss();
        }
    };
}
