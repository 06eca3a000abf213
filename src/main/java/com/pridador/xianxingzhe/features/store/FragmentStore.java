/*
 * Runs the shop tab, which has a radio group of origin filters, a list of first-level categories,
 * a header grid of second-level categories, and a paged product list with pull-to-refresh. It also
 * shows up to four hot-search keywords and a number keyboard popup for editing a product row's
 * quantity. Requests go out through StoreLogic. The public handlers getCategoryListData,
 * getStoreListData, getLoadMoreStoreList, getRecommendList and the EventBus subscribers take the
 * responses and refill lists that the adapters share. The click handlers set mMadInType,
 * mBigSysNo, mSmallSysNo, isNeedC2SysNo and mPageNo, and requestStoreList reads all of them to
 * build every product query. A category load clears categories and products, then the category
 * handler selects the first category and requests its first page.
 */
package com.pridador.xianxingzhe.features.store;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.app.Constants;
import com.pridador.xianxingzhe.features.app.LoginChangeEvent;
import com.pridador.xianxingzhe.features.app.model.ChangeCityEvent;
import com.pridador.xianxingzhe.features.authentication.model.LoginRefreshEvent;
import com.pridador.xianxingzhe.features.authentication.model.LogoutEvent;
import com.pridador.xianxingzhe.features.cart.model.AddCartEvent;
import com.pridador.xianxingzhe.features.cart.model.PositionEvent;
import com.pridador.xianxingzhe.features.home.HomeActivity;
import com.pridador.xianxingzhe.features.home.fragment.HomeBaseFragment;
import com.pridador.xianxingzhe.features.personal.model.ChangePwdEvent;
import com.pridador.xianxingzhe.features.productlist.ProductListActivity;
import com.pridador.xianxingzhe.features.productlist.model.ProductListExtra;
import com.pridador.xianxingzhe.features.search.SearchActivity;
import com.pridador.xianxingzhe.features.search.model.RecommendKeyResponse;
import com.pridador.xianxingzhe.features.store.adapter.CategoryBigAdapter;
import com.pridador.xianxingzhe.features.store.adapter.CategorySmallAdapter;
import com.pridador.xianxingzhe.features.store.adapter.SpaceItemDecoration;
import com.pridador.xianxingzhe.features.store.adapter.StoreListAdapter;
import com.pridador.xianxingzhe.features.store.model.CategoryBeanResponse;
import com.pridador.xianxingzhe.features.store.model.StoreBeanResponse;
import com.pridador.xianxingzhe.features.store.model.StoreInfoEvent;
import com.pridador.xianxingzhe.features.store.model.StoreListEvent;
import com.pridador.xianxingzhe.statistics.StatisticsBean;
import com.pridador.xianxingzhe.statistics.StatisticsUtils;
import com.pridador.xianxingzhe.ui.widget.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.pridador.xianxingzhe.ui.widget.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.pridador.xianxingzhe.ui.widget.HeaderAndFooterRecyclerView.RecyclerViewUtils;
import com.pridador.xianxingzhe.ui.widget.NumberKeyboardPopupWindow;
import com.pridador.xianxingzhe.ui.widget.RecycleViewDivider;
import com.pridador.xianxingzhe.util.LayoutUtils;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.MobclickUtils;
import com.pridador.xianxingzhe.util.PreferencesUtils;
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
 * 商城Fragment
 */
public class FragmentStore extends HomeBaseFragment implements RadioGroup.OnCheckedChangeListener, StoreListAdapter.onStoreClickListener {
    /**
     * These fields are filled when ButterKnife binds the layout and are set to null by
     * ButterKnife.unbind in onDestroyView, so they hold views only between those points.
     */
    @Bind(R.id.ll_store_common_category)
    LinearLayout storeLlCommonCategory;
    @Bind(R.id.rb_store_all)
    RadioButton storeRbAll;
    @Bind(R.id.rb_store_mic)
    RadioButton storeRbMic;
    @Bind(R.id.rb_store_import)
    RadioButton storeRbImport;
    @Bind(R.id.rb_store_taiwan)
    RadioButton storeRbTaiwan;
    @Bind(R.id.rg_store_group)
    RadioGroup storeRadioGroup;
    @Bind(R.id.rv_store_category_big)
    RecyclerView storeRvCategoryBig;
    @Bind(R.id.pf_store_ptr_frame)
    PtrClassicFrameLayout pfStorePtrFrame;
    @Bind(R.id.rv_store_commodity)
    RecyclerView storeRvCommodity;
    @Bind(R.id.bt_store_search)
    Button btStoreSearch;
    @Bind(R.id.tv_store_sale)
    TextView tvStoreSale;
    @Bind(R.id.tv_recommend_key1)
    TextView tvRecommendKey1;
    @Bind(R.id.tv_recommend_key2)
    TextView tvRecommendKey2;
    @Bind(R.id.tv_recommend_key3)
    TextView tvRecommendKey3;
    @Bind(R.id.tv_recommend_key4)
    TextView tvRecommendKey4;
    @Bind(R.id.ll_top_pop)
    LinearLayout llTopPop;
    private LinearLayoutManager mCategoryBigLayoutManager;
    private StoreBeanResponse mStoreBeanResponse;
    /**
     * First-level category id for product queries. -1 means no category; it is set to -1 by
     * initData and by every origin change, and the pull-to-refresh handler reads it to choose
     * isNeedSysNo.
     */
    private int mBigSysNo;
    /**
     * Second-level category id. -1 is the "全部" entry, for which requestStoreList turns the
     * second-level filter off. It keeps the int default 0 until the first second-level click.
     */
    private int mSmallSysNo;

    private RecyclerView storeRvCategorySmall;
    private LinearLayout llCategorySmall;

    /**
     * Whether a product query filters by mSmallSysNo. It is set true only by onClickCategorySmall,
     * and set false by a first-level click, by a category load, or by requestStoreList when
     * mSmallSysNo is -1.
     */
    private boolean isNeedC2SysNo;
    /**
     * The three lists are created in initData and handed to the adapters in initViews. Later code
     * only clears and refills them, so the adapters keep seeing the same instances.
     */
    private List<CategoryBeanResponse.DataBean> mCategoryBigBeanList;
    private List<CategoryBeanResponse.DataBean.C2ListBean> mCategorySmallBeanList;
    private List<StoreBeanResponse.DataBean.ProductListBean> mProductListBeen;

    /**
     * Origin codes passed to the category and product requests; -1 requests every origin.
     */
    private static final int TYPE_MADEIN_ALL = -1;
    private static final int TYPE_MADEIN_MIC = 0;
    private static final int TYPE_MADEIN_IMPORT = 1;
    private static final int TYPE_MADEIN_TAIWAN = 2;
    private int mMadInType;
    private CategoryBigAdapter mCategoryBigAdapter;
    private CategorySmallAdapter mCategorySmallAdapter;
    private CategoryBeanResponse mCategoryResponse;
    /**
     * Holds the single instance returned by getFragmentStoreInstance.
     */
    private static FragmentStore sFragmentStore = null;
    private StoreListAdapter mStoreListAdapter;
    private LinearLayoutManager mStoreLayoutManager;
    private View headerView;
    /**
     * Set by execRequest; until then refreshData does nothing.
     */
    private boolean isHaveLoaded;
    /**
     * Wraps mStoreListAdapter so that headerView can sit above the products. Whole-list and range
     * notifications for products go through this wrapper.
     */
    private HeaderAndFooterRecyclerViewAdapter mRootAdapter = null;
    /**
     * Number of products in the last page received. The scroll listener stops requesting pages
     * when it is 0.
     */
    private int mCurrentCounter;
    /**
     * Start offset sent with each product query, counted in items. Category and refresh paths
     * reset it to 0, and loadMoreStoreList sets it to the number of products already held.
     */
    private int mPageNo = 0;

    public FragmentStore() {
        Logger.d("storedev", "FragmentStore");
    }

    /**
     * 商城Fragment单例
     */
    public static FragmentStore getFragmentStoreInstance() {
        // Creates the instance on the first call and returns that same instance on every later
        // call.
        if (sFragmentStore == null) {
            sFragmentStore = new FragmentStore();
        }
        return sFragmentStore;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_home_store;
    }

    @Override
    protected void initData() {
        super.initData();
        // Starting at -1 makes a pull-to-refresh before any category arrives request products with
        // isNeedSysNo false.
        mBigSysNo = -1;
        mCategoryBigBeanList = new ArrayList<>();
        mCategorySmallBeanList = new ArrayList<>();
        mProductListBeen = new ArrayList<>();
        mMadInType = TYPE_MADEIN_ALL;
    }

    /**
     * 上拉加载更多
     */

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Only an empty last page (0 items) stops paging. Any nonzero count, even one below
            // PAGE_SIZE, leads to another loadMoreStoreList.
            if (mCurrentCounter == 0) {
                Logger.d("Loading", "-------end--------");
            } else {
                Logger.d("Loading", "the state is Loading, just wait..");
                loadMoreStoreList();
            }
        }
    };

    /**
     * 初始化view
     */
    @Override
    protected void initViews(View parent) {
        super.initViews(parent);
        mCategoryBigLayoutManager = new LinearLayoutManager(mActivity);//创建布局管理
        mCategoryBigLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的

        // The category adapter receives this fragment so its item clicks can call
        // onClickCategoryBig.
        mCategoryBigAdapter = new CategoryBigAdapter(this, mActivity, mCategoryBigBeanList);
        storeRvCategoryBig.setLayoutManager(mCategoryBigLayoutManager);//设置布局管理器
        storeRvCategoryBig.addItemDecoration(new RecycleViewDivider(0, getResources().getColor(R.color.store_stroke), 2, 0, 0));
        storeRvCategoryBig.setAdapter(mCategoryBigAdapter);
        storeRvCategoryBig.setHasFixedSize(true);
        // The second-level grid lives in a header row of the product list, so it scrolls away with
        // the products. It is inflated with a null root, which drops the layout's own root params,
        // so MATCH_PARENT width and WRAP_CONTENT height are set explicitly.
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.recycler_category_small, null, false);
        RecyclerView.LayoutParams headerRvParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(headerRvParams);
        storeRvCategorySmall = (RecyclerView) headerView.findViewById(R.id.rv_store_category_small);
        llCategorySmall = (LinearLayout) headerView.findViewById(R.id.ll_category_small);
        // The second-level categories are laid out four per row.
        storeRvCategorySmall.setLayoutManager(new GridLayoutManager(mActivity, 4));
        storeRvCategorySmall.addItemDecoration(new SpaceItemDecoration(2));
        mCategorySmallAdapter = new CategorySmallAdapter(mActivity, this, mCategorySmallBeanList);
        storeRvCategorySmall.setAdapter(mCategorySmallAdapter);
        storeRvCategorySmall.setHasFixedSize(true);
        // The header and the grid stay invisible until category data arrives and decides whether
        // the grid is shown.
        headerView.setVisibility(View.INVISIBLE);
        llCategorySmall.setVisibility(View.INVISIBLE);
        storeRvCategorySmall.setVisibility(View.INVISIBLE);
        mStoreLayoutManager = new LinearLayoutManager(mActivity);
        mStoreLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mStoreListAdapter = new StoreListAdapter(mActivity, mProductListBeen);
        mRootAdapter = new HeaderAndFooterRecyclerViewAdapter(mStoreListAdapter);
        storeRvCommodity.setAdapter(mRootAdapter);
        storeRvCommodity.setHasFixedSize(true);
        storeRvCommodity.setLayoutManager(mStoreLayoutManager);
        RecyclerViewUtils.setHeaderView(storeRvCommodity, headerView);
        storeRvCommodity.addOnScrollListener(mOnScrollListener);
        storeRadioGroup.setOnCheckedChangeListener(this);
        // The "all" button matches the initial TYPE_MADEIN_ALL filter, so it starts unclickable.
        // onCheckedChanged then keeps only the checked button unclickable.
        storeRbAll.setClickable(false);
        //下拉刷新
        pfStorePtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the product list is already at its top;
                // otherwise the gesture scrolls the list.
                return checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh empties the list and restarts from offset 0 with the current filters.
                // It passes isNeedSysNo true only when a first-level category is selected
                // (mBigSysNo is not -1).
                clearStoreListData();
                mPageNo = 0;
                if (mBigSysNo != -1) {
                    requestStoreList(false, true);
                } else {
                    requestStoreList(false, false);
                }

            }
        });
        mStoreListAdapter.setOnStoreClickListener(this);
        // 180dp converted to pixels for the current screen; showKeyboard uses it to lift the popup
        // above its anchor.
        popupwindowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180f, getResources().getDisplayMetrics());
        keyboardPopup = new NumberKeyboardPopupWindow(getActivity(), itemsOnClick);
        keyboardPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The typed value is applied only when it is non-empty, differs from the quantity
                // the popup opened with, and is not zero. Values above 99 are capped with a toast;
                // for example, typing 150 stores "99" for the row at mPosition and redraws that
                // row.
                if (StringUtils.isNotEmpty(keyboardPopup.getTextValue()) && !(Integer.parseInt(keyboardPopup.getTextValue()) == curQuantity) && !(Integer.parseInt(keyboardPopup.getTextValue()) == 0)) {
                    Logger.d("storedev", keyboardPopup.getTextValue());
                    int number = Integer.parseInt(keyboardPopup.getTextValue());
                    if (number > 99) {
                        Toaster.showShortToast(R.string.warn_cart_limit_no);
                        number = 99;
                    }
                    // The adapter's edit map keys a row position to its pending quantity text. It
                    // is read, updated and set back before the row is redrawn.
                    HashMap<Integer, String> mEditMap = mStoreListAdapter.getmEditMap();
                    mEditMap.put(mPosition, String.valueOf(number));
                    mStoreListAdapter.setmEditMap(mEditMap);
                    mStoreListAdapter.notifyItemChanged(mPosition);
                }
            }
        });
    }

    // 判断子视图能否继续向上滚动，用于下拉刷新
    public static boolean canChildScrollUp(View view) {
        // Before API 14 there is no canScrollVertically. An AbsListView counts as scrolled when
        // its first visible position is past 0 or its first child's top is above the top padding,
        // and any other view counts as scrolled when scrollY is positive. From API 14 on,
        // canScrollVertically(-1) asks whether the view can still move toward its top.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return view.getScrollY() > 0;
            }
        } else {
            return view.canScrollVertically(-1);
        }
    }

    /**
     * Returns true only when the content cannot scroll further up, which is the condition the
     * pull-to-refresh frame needs to start a refresh.
     */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !canChildScrollUp(content);
    }

    /**
     * 数字键盘相关
     */
    private float popupwindowHeight;
    /**
     * Any keyboard item click dismisses the popup, and the dismiss listener in initViews is what
     * applies the typed value.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            keyboardPopup.dismiss();
        }

    };
    private NumberKeyboardPopupWindow keyboardPopup;
    /**
     * Quantity the popup opened with; onDismiss ignores a typed value equal to it.
     */
    private int curQuantity;
    private String curSysNo;
    /**
     * Row index into mProductListBeen of the product being edited; onDismiss writes the edit map
     * entry and redraws the row at this index.
     */
    private int mPosition;

    @Override
    public void onWareClick(View view, int position, int qt) {
        mPosition = position;
        Logger.d("storedev", "curr click position--" + mPosition);
        showKeyboard(qt, 6, mProductListBeen.get(position).getProductSysNo() + "");
    }

    public void showKeyboard(int quantity, int length, String sysNo) {
        curQuantity = quantity;
        curSysNo = sysNo;
        // The negative y offset moves the popup up from the bottom edge of llTopPop. For example,
        // at density 3 the 180dp height is 540px, and with homeBarHeight at 150 the offset is
        // -390.
        keyboardPopup.showAsDropDown(llTopPop, 0, (int) (-popupwindowHeight + HomeActivity.homeBarHeight));
        keyboardPopup.initInputLable(quantity + "", length);
    }


    @Override
    protected void execRequest() {
        // Marks the fragment as loaded so later refreshData calls take effect. It then fetches
        // keywords and the categories for all origins; getCategoryListData issues the first
        // product request when the categories come in.
        isHaveLoaded = true;
        StoreLogic logic = new StoreLogic(mActivity);
        logic.getRecommendList();
        requestCategory(TYPE_MADEIN_ALL);
    }

    /**
     * Reloads the categories for the current origin, and does nothing before the first
     * execRequest.
     */
    public void refreshData() {
        if (isHaveLoaded) {
            requestCategory(mMadInType);
        }
    }

    /**
     * 刷新商城热销推荐词
     */
    public void refreshRecommend() {
        // Blanks and disables the four keyword views so stale keywords cannot be clicked while the
        // new list loads.
        clearRecommendButton();
        StoreLogic logic = new StoreLogic(mActivity);
        logic.getRecommendList();
    }

    @Subscribe
    public void onEventMainThread(PositionEvent event) {
        // Reacts only when the event targets the store tab and asks for a store refresh.
        if (event.getIndex() == HomeActivity.INDEX_TAB_STORE) {
            if (event.isNeedRefreshStore()) {
                refreshData();
            }
        }
    }

    @Subscribe
    public void onEventMainThread(ChangeCityEvent event) {
        // A city change or a login change can alter both the categories and the keywords, so both
        // are reloaded.
        refreshData();
        refreshRecommend();
    }

    @Subscribe
    public void onEventMainThread(LoginChangeEvent event) {
        refreshData();
        refreshRecommend();
    }

    @Subscribe
    public void onEventMainThread(ChangePwdEvent event) {
    }

    @Subscribe
    public void onEventMainThread(LoginRefreshEvent event) {
    }

    @Subscribe
    public void onEventMainThread(AddCartEvent event) {
        if (event.isSuccess()) {
            // isFirst is set only when the add succeeded and its error code string parses to 0;
            // Integer.parseInt throws NumberFormatException on a non-numeric code.
            if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                isFirst = true;
            }
        }
    }

    @Subscribe
    public void onEventMainThread(LogoutEvent event) {
    }

    /**
     * 获取可购买产地种类分类信息
     *
     * @param madeInType 产地类型
     */
    private void requestCategory(int madeInType) {
        // Clears all category and product data, requests first-level categories for the given
        // origin, and hides the second-level header until getCategoryListData decides its
        // visibility. The origin comes in as an argument, so the request does not depend on
        // mMadInType having been updated yet.
        clearCategoryData();
        clearStoreListData();
        StoreLogic logic = new StoreLogic(mActivity);
        logic.getCategoryList(0, madeInType);
        headerView.setVisibility(View.INVISIBLE);
        llCategorySmall.setVisibility(View.INVISIBLE);
        storeRvCategorySmall.setVisibility(View.INVISIBLE);
    }

    /**
     * 清除商城热点按钮数据
     */

    private void clearRecommendButton() {
        // Empties the text and disables the views; getRecommendList enables and shows them again
        // when a response arrives.
        tvRecommendKey1.setText("");
        tvRecommendKey2.setText("");
        tvRecommendKey3.setText("");
        tvRecommendKey4.setText("");
        tvRecommendKey1.setEnabled(false);
        tvRecommendKey2.setEnabled(false);
        tvRecommendKey3.setEnabled(false);
        tvRecommendKey4.setEnabled(false);
    }

    /**
     * 获取商品列表数据
     */

    private void requestStoreList(boolean isLoadMore, boolean isNeedSysNo) {
        StoreLogic logic = new StoreLogic(mActivity);
        // The "全部" entry has id -1, so selecting it drops the second-level filter even after
        // onClickCategorySmall set isNeedC2SysNo true.
        if (mSmallSysNo == -1) {
            isNeedC2SysNo = false;
        }
        // Every product query carries the current filter state: mBigSysNo, mSmallSysNo,
        // isNeedC2SysNo, the offset mPageNo, Constants.PAGE_SIZE and mMadInType, together with the
        // caller's isLoadMore and isNeedSysNo flags.
        logic.getStoreList(mBigSysNo, mSmallSysNo, isNeedC2SysNo, "", 3, mPageNo, Constants.PAGE_SIZE, 0, "", 1, mMadInType, isLoadMore, isNeedSysNo);
    }

    /**
     * 点击获得获取分类1下的分类2分类信息
     *
     * @param position 当前点击item的位置
     */
    public void onClickCategoryBig(int position, int lastPosition) {
        // Clears the selection flag on every second-level entry of the previously chosen
        // first-level category, so that category shows no stale selection when it is opened again.
        for (CategoryBeanResponse.DataBean.C2ListBean small : mCategoryBigBeanList.get(lastPosition).getC2List()) {
            small.setIsSelected(false);
        }
        StatisticsBean click = new StatisticsBean();
        click.setView(Constants.VIEW_STORE);
        click.setAction(Constants.ACTION_CLICK);
        click.setType(Constants.STORE_CLICK_LEFT);
        click.setQuery(mCategoryBigBeanList.get(position).getC1Name());
        StatisticsUtils.getInstance(getContext()).saveData(click);
        // Starts again from offset 0 with the second-level filter off, so the query covers the
        // whole first-level category; mSmallSysNo is left as it was.
        mPageNo = 0;
        mBigSysNo = mCategoryBigBeanList.get(position).getC1SysNo();
        MobclickUtils.onEvent("category_1", String.valueOf(mBigSysNo));
        isNeedC2SysNo = false;
        requestStoreList(false, true);
        // Clears the shown products and the adapter's per-row state, then rebuilds the
        // second-level list below.
        clearStoreListData();
        mCategorySmallBeanList.clear();
        // The "全部" entry (id -1, pre-selected) is put first only when the category has children.
        // For example, three children give four entries and show the grid, while no children give
        // an empty list that hides the grid but keeps the header visible.
        if (mCategoryBigBeanList.get(position).getC2List().size() != 0) {
            CategoryBeanResponse.DataBean.C2ListBean data = new CategoryBeanResponse.DataBean.C2ListBean();
            data.setC2name("全部");
            data.setC2sysno(-1);
            data.setIsSelected(true);
            mCategorySmallBeanList.add(data);
        }
        mCategorySmallBeanList.addAll(mCategoryBigBeanList.get(position).getC2List());
        if (mCategorySmallBeanList.size() > 1) {
            headerView.setVisibility(View.VISIBLE);
            llCategorySmall.setVisibility(View.VISIBLE);
            storeRvCategorySmall.setVisibility(View.VISIBLE);
        } else {
            headerView.setVisibility(View.VISIBLE);
            llCategorySmall.setVisibility(View.GONE);
            storeRvCategorySmall.setVisibility(View.GONE);
        }

        // Puts the adapter's checked index back on entry 0, the "全部" entry when one exists.
        mCategorySmallAdapter.setLastChecked(0);
        mCategorySmallAdapter.notifyDataSetChanged();
    }

    /**
     * 点击获取分类2对应商品
     *
     * @param position 获取当前分类的位置
     */
    public void onClickCategorySmall(int position) {
        // position indexes mCategorySmallBeanList, where entry 0 is "全部" with id -1. Choosing
        // entry 0 sets isNeedC2SysNo true here, but requestStoreList turns it back off.
        mPageNo = 0;
        mSmallSysNo = mCategorySmallBeanList.get(position).getC2sysno();
        MobclickUtils.onEvent("category_2", String.valueOf(mSmallSysNo));
        StatisticsBean click = new StatisticsBean();
        click.setView(Constants.VIEW_STORE);
        click.setAction(Constants.ACTION_CLICK);
        click.setType(Constants.STORE_CLICK_MIDDLE);
        click.setQuery(String.valueOf(mCategorySmallBeanList.get(position).getC2name()));
        StatisticsUtils.getInstance(getContext()).saveData(click);
        isNeedC2SysNo = true;
        requestStoreList(false, true);
        clearStoreListData();
    }


    /**
     * 清除分类信息数据
     */
    public void clearCategoryData() {
        // Empties both category lists in place, refreshes both adapters, resets each checked index
        // to 0 and resets the offset.
        mPageNo = 0;
        mCategoryBigBeanList.clear();
        mCategoryBigAdapter.notifyDataSetChanged();
        mCategoryBigAdapter.setLastChecked(0);
        mCategorySmallBeanList.clear();
        mCategorySmallAdapter.notifyDataSetChanged();
        mCategorySmallAdapter.setLastChecked(0);
    }

    /**
     * 获取分类信息
     */
    public void getCategoryListData(CategoryBeanResponse response) {
        mCategoryResponse = response;
        // A null response or an empty category list still requests products, with isNeedSysNo
        // false.
        if (mCategoryResponse == null || mCategoryResponse.getData().size() == 0) {
            requestStoreList(false, false);
            Logger.d("event", "mBigSysNo222" + mBigSysNo);
        } else {
            // Otherwise the first category is marked selected and becomes mBigSysNo, its children
            // fill the grid behind a "全部" entry, and that category's first page is requested. Here
            // "全部" is added even when there are no children, so a list of size 1 hides the grid
            // and makes the header invisible.
            mCategoryResponse.getData().get(0).setIsSelected(true);
            mCategoryBigBeanList.clear();
            mCategoryBigBeanList.addAll(mCategoryResponse.getData());
            mCategoryBigAdapter.notifyDataSetChanged();
            CategoryBeanResponse.DataBean.C2ListBean data = new CategoryBeanResponse.DataBean.C2ListBean();
            data.setC2name("全部");
            data.setC2sysno(-1);
            data.setIsSelected(true);
            mCategorySmallBeanList.clear();
            mCategorySmallBeanList.add(data);
            mCategorySmallBeanList.addAll(mCategoryResponse.getData().get(0).getC2List());
            if (mCategorySmallBeanList.size() > 1) {
                headerView.setVisibility(View.VISIBLE);
                llCategorySmall.setVisibility(View.VISIBLE);
                storeRvCategorySmall.setVisibility(View.VISIBLE);
            } else {
                headerView.setVisibility(View.INVISIBLE);
                llCategorySmall.setVisibility(View.GONE);
                storeRvCategorySmall.setVisibility(View.GONE);

            }
            mCategorySmallAdapter.notifyDataSetChanged();
            mBigSysNo = mCategoryResponse.getData().get(0).getC1SysNo();
            isNeedC2SysNo = false;
            requestStoreList(false, true);
            Logger.d("event", "mBigSysNo" + mBigSysNo);
        }
    }

    /**
     * 获取产品列表信息
     */
    public void getStoreListData(StoreBeanResponse response) {
        // Takes the first page of a product query; the pull-to-refresh indicator is ended by the
        // event handler after this returns.
        mStoreBeanResponse = response;
        // A first-page response replaces the whole list. mCurrentCounter then holds this page's
        // size for the scroll listener. A response without a list empties it.
        mProductListBeen.clear();
        List<StoreBeanResponse.DataBean.ProductListBean> product = response == null || response.getData().getProductList() == null
                ? new ArrayList<StoreBeanResponse.DataBean.ProductListBean>() : response.getData().getProductList();
        mProductListBeen.addAll(product);
        mCurrentCounter = product.size();
        // This comparison only writes to the log; paging stops only when mCurrentCounter is 0 in
        // the scroll listener.
        if (mCurrentCounter < Constants.PAGE_SIZE) {
            Logger.d("getStoreListData方法中The End");
        } else {
            Logger.d("getStoreListData方法中Normal");
        }
        // The root adapter is notified so the header row and the products redraw together.
        mRootAdapter.notifyDataSetChanged();
    }

    /**
     * 获取更多产品列表数据
     */
    public void loadMoreStoreList() {
        // The offset counts items, not pages. For example, after two full pages of 20 it becomes
        // 40, which asks for the items after the ones already listed.
        mPageNo = mProductListBeen.size();
        requestStoreList(true, true);
    }

    /**
     * 获取更多产品列表信息
     */
    public void getLoadMoreStoreList(StoreBeanResponse response) {
        mStoreBeanResponse = response;
        // Expects a response with a non-null data object and product list. Its size becomes
        // mCurrentCounter, so an empty page stops further loads.
        mCurrentCounter = response.getData().getProductList().size();
        if (mCurrentCounter < Constants.PAGE_SIZE) {
            Logger.d("getLoadMoreStoreList方法中The End");
        } else {
            Logger.d("getLoadMoreStoreList方法中Normal");
        }
        mProductListBeen.addAll(response.getData().getProductList());
        // The insert starts at the root adapter's count after the append minus the new items; for
        // example, a count of 41 after adding 20 items gives a range that starts at 21.
        mRootAdapter.notifyItemRangeInserted(mRootAdapter.getItemCount() - mCurrentCounter, mCurrentCounter);
    }

    /**
     * 商品列表请求数据失败
     */
    public void onGetStoreListFailure() {
        // Ends the pull-to-refresh indicator so it does not stay in its refreshing state after the
        // failure.
        pfStorePtrFrame.refreshComplete();
    }

    /**
     * 商品列表加载失败
     */
    public void onGetLoadMoreStoreListFailure() {
        // Sets the offset back to the current list size, which is the offset the failed request
        // used.
        mPageNo = mProductListBeen.size();
    }

    @Subscribe
    public void onEventMainThread(StoreListEvent event) {
        // A first-page result replaces the list and ends the refresh indicator. While the fragment
        // is visible, a toast appears when the response, its product list or the list's entries
        // are missing.
        if (!event.isLoadMore()) {
            getStoreListData(event.getResponse());
            pfStorePtrFrame.refreshComplete();
            if (isVisible) {
                if (event.getResponse() != null) {
                    if (event.getResponse().getData().getProductList() != null) {
                        if (event.getResponse().getData().getProductList().size() == 0) {
                            Toaster.showShortToast("暂无商品信息");
                        }
                    } else {
                        Toaster.showShortToast("暂无商品信息");
                    }
                } else {
                    Toaster.showShortToast("暂无商品信息");
                }
            }

        } else {
            // A load-more result is appended by getLoadMoreStoreList, which needs a non-null
            // response with a product list.
            getLoadMoreStoreList(event.getResponse());
        }
    }

    @Subscribe
    public void onEventMainThread(StoreInfoEvent event) {
        // Only first-page errors are handled here. Code 0 and any unlisted code show the empty
        // toast while visible, -1 shows the no-network view, and -2 shows nothing.
        if (!event.isLoadMore()) {
            if (event.getErrorCode() == 0) {
                if (isVisible) {
                    Toaster.showShortToast("暂无商品信息");
                }

            } else if (event.getErrorCode() == -1) {
                showNoNetwork();
            } else if (event.getErrorCode() == -2) {
            } else {
                if (isVisible) {
                    Toaster.showShortToast("暂无商品信息");
                }
            }

        }
    }

    @Override
    public void onReload() {
        // After the base class reloads, both the categories and the keywords are fetched again.
        super.onReload();
        refreshData();
        refreshRecommend();
    }

    public void clearStoreListData() {
        // Per-row adapter state is reset together with the rows; the edit map is keyed by row
        // position, so stale entries would otherwise apply to the next list's rows.
        mStoreListAdapter.clearRunnable();
        mStoreListAdapter.clearEditState();
        mStoreListAdapter.clearBoolState();
        mStoreListAdapter.clearVipShowState();
        mProductListBeen.clear();
        mRootAdapter.notifyDataSetChanged();
    }

    /**
     * 分类1 可购买产地种类单击命令
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every origin change clears the first-level id, so refreshes and product requests carry
        // no category until getCategoryListData selects a new one.
        mBigSysNo = -1;
        // All four buttons become clickable, then the case below disables the newly checked one,
        // which leaves only the checked button unclickable.
        storeRbAll.setClickable(true);
        storeRbMic.setClickable(true);
        storeRbImport.setClickable(true);
        storeRbTaiwan.setClickable(true);
        StatisticsBean click = new StatisticsBean();
        click.setView(Constants.VIEW_STORE);
        click.setAction(Constants.ACTION_CLICK);
        switch (checkedId) {
            case R.id.rb_store_all:
                click.setType(Constants.STORE_CLICK_ALL);
                StatisticsUtils.getInstance(getContext()).saveData(click);
                storeRbAll.setClickable(false);
                hideNoNetwork();
                // requestCategory gets the new origin as an argument; mMadInType is updated
                // afterwards for later product queries and refreshData.
                requestCategory(TYPE_MADEIN_ALL);
                mMadInType = TYPE_MADEIN_ALL;
                break;
            case R.id.rb_store_mic:
                click.setType(Constants.STORE_CLICK_CHINA);
                StatisticsUtils.getInstance(getContext()).saveData(click);
                storeRbMic.setClickable(false);
                hideNoNetwork();
                requestCategory(TYPE_MADEIN_MIC);
                mMadInType = TYPE_MADEIN_MIC;
                break;
            case R.id.rb_store_import:
                click.setType(Constants.STORE_CLICK_IMPORT);
                StatisticsUtils.getInstance(getContext()).saveData(click);
                storeRbImport.setClickable(false);
                hideNoNetwork();
                requestCategory(TYPE_MADEIN_IMPORT);
                mMadInType = TYPE_MADEIN_IMPORT;
                break;
            case R.id.rb_store_taiwan:
                click.setType(Constants.STORE_CLICK_TAIWAN);
                StatisticsUtils.getInstance(getContext()).saveData(click);
                storeRbTaiwan.setClickable(false);
                hideNoNetwork();
                requestCategory(TYPE_MADEIN_TAIWAN);
                mMadInType = TYPE_MADEIN_TAIWAN;
                break;
            default:
                break;
        }
        // This event is sent after the switch, so an unmatched id records the origin that was
        // already set.
        MobclickUtils.onEvent("made_in", String.valueOf(mMadInType));
    }

    /**
     * 获取商城热销推荐词
     */
    public void getRecommendList(RecommendKeyResponse response) {
        // A null response leaves the keyword views as they were. Otherwise all four are enabled
        // and shown, then the first n are filled from the data and the rest are disabled and
        // hidden; for example, two keywords fill key1 and key2 and hide key3 and key4.
        if (response != null) {
            tvRecommendKey1.setEnabled(true);
            tvRecommendKey2.setEnabled(true);
            tvRecommendKey3.setEnabled(true);
            tvRecommendKey4.setEnabled(true);
            tvRecommendKey1.setVisibility(View.VISIBLE);
            tvRecommendKey2.setVisibility(View.VISIBLE);
            tvRecommendKey3.setVisibility(View.VISIBLE);
            tvRecommendKey4.setVisibility(View.VISIBLE);
            switch (response.getData().size()) {
                case 0:
                    tvRecommendKey1.setEnabled(false);
                    tvRecommendKey1.setVisibility(View.INVISIBLE);
                    tvRecommendKey2.setEnabled(false);
                    tvRecommendKey2.setVisibility(View.INVISIBLE);
                    tvRecommendKey3.setEnabled(false);
                    tvRecommendKey3.setVisibility(View.INVISIBLE);
                    tvRecommendKey4.setEnabled(false);
                    tvRecommendKey4.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    tvRecommendKey1.setText(response.getData().get(0).getQuery());
                    tvRecommendKey1.setTextColor(getResources().getColor(R.color.store_hot_sale_tv));
                    tvRecommendKey2.setEnabled(false);
                    tvRecommendKey2.setVisibility(View.INVISIBLE);
                    tvRecommendKey3.setEnabled(false);
                    tvRecommendKey3.setVisibility(View.INVISIBLE);
                    tvRecommendKey4.setEnabled(false);
                    tvRecommendKey4.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    tvRecommendKey1.setText(response.getData().get(0).getQuery());
                    tvRecommendKey1.setTextColor(getResources().getColor(R.color.store_hot_sale_tv));
                    tvRecommendKey2.setText(response.getData().get(1).getQuery());
                    tvRecommendKey2.setTextColor(getResources().getColor(R.color.store_hot_sale_tv));
                    tvRecommendKey3.setEnabled(false);
                    tvRecommendKey3.setVisibility(View.INVISIBLE);
                    tvRecommendKey4.setEnabled(false);
                    tvRecommendKey4.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    tvRecommendKey1.setText(response.getData().get(0).getQuery());
                    tvRecommendKey1.setTextColor(getResources().getColor(R.color.store_hot_sale_tv));
                    tvRecommendKey2.setText(response.getData().get(1).getQuery());
                    tvRecommendKey2.setTextColor(getResources().getColor(R.color.store_hot_sale_tv));
                    tvRecommendKey3.setText(response.getData().get(2).getQuery());
                    tvRecommendKey3.setTextColor(getResources().getColor(R.color.store_hot_sale_tv));
                    tvRecommendKey4.setEnabled(false);
                    tvRecommendKey4.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    tvRecommendKey1.setText(response.getData().get(0).getQuery());
                    tvRecommendKey1.setTextColor(getResources().getColor(R.color.store_hot_sale_tv));
                    tvRecommendKey2.setText(response.getData().get(1).getQuery());
                    tvRecommendKey2.setTextColor(getResources().getColor(R.color.store_hot_sale_tv));
                    tvRecommendKey3.setText(response.getData().get(2).getQuery());
                    tvRecommendKey3.setTextColor(getResources().getColor(R.color.store_hot_sale_tv));
                    tvRecommendKey4.setText(response.getData().get(3).getQuery());
                    tvRecommendKey4.setTextColor(getResources().getColor(R.color.store_hot_sale_tv));
                    break;
                // More than four keywords fill all four views, and the extra keywords are not
                // shown.
                default:
                    tvRecommendKey1.setText(response.getData().get(0).getQuery());
                    tvRecommendKey1.setTextColor(getResources().getColor(R.color.store_hot_sale_tv));
                    tvRecommendKey2.setText(response.getData().get(1).getQuery());
                    tvRecommendKey2.setTextColor(getResources().getColor(R.color.store_hot_sale_tv));
                    tvRecommendKey3.setText(response.getData().get(2).getQuery());
                    tvRecommendKey3.setTextColor(getResources().getColor(R.color.store_hot_sale_tv));
                    tvRecommendKey4.setText(response.getData().get(3).getQuery());
                    tvRecommendKey4.setTextColor(getResources().getColor(R.color.store_hot_sale_tv));
                    break;
            }
        }
    }

    @OnClick(R.id.bt_store_search)
    public void onClick() {
        // Records the search-button click for statistics, then opens the search screen.
        StatisticsBean click = new StatisticsBean();
        click.setView(Constants.VIEW_STORE);
        click.setAction(Constants.ACTION_CLICK);
        click.setType(Constants.STORE_CLICK_QUERY);
        StatisticsUtils.getInstance(getContext()).saveData(click);
        Intent intent = new Intent(mActivity, SearchActivity.class);
        startActivity(intent);
    }

    /***
     * 点击热词搜索
     */
    @OnClick({R.id.tv_recommend_key1, R.id.tv_recommend_key2,
            R.id.tv_recommend_key3, R.id.tv_recommend_key4})
    public void onClick(View view) {
        // The cast holds because this handler is bound only to the four keyword TextViews. Their
        // text is used both in the statistics and as the query of the product list screen that
        // opens.
        TextView textView = (TextView) view;
        MobclickUtils.onEvent("hot_sale", LayoutUtils.getTextViewText(textView));
        StatisticsBean click = new StatisticsBean();
        click.setView(Constants.VIEW_STORE);
        click.setAction(Constants.ACTION_CLICK);
        click.setType(Constants.STORE_CLICK_HOT);
        click.setQuery(String.valueOf(LayoutUtils.getTextViewText(textView)));
        StatisticsUtils.getInstance(getContext()).saveData(click);
        ProductListExtra extra = new ProductListExtra(LayoutUtils.getTextViewText(textView));
        mActivity.simpleStartActivity(ProductListActivity.class, extra);
    }


    /**
     * 0 before the first onResume, 1 while resumed, 2 after onPause; onVisible and onInvisible
     * read it to decide whether to send page statistics.
     */
    private int isResume = 0;

    @Override
    public void onResume() {
        super.onResume();
        isResume = 1;
        // Starts page timing only when the fragment is the visible tab; onVisible covers a tab
        // switch that happens while the fragment is already resumed.
        if (isVisible) {
            // The page name is the class's simple name, a comma, and the stored WebSiteSysNo, or
            // "-999999" when none is stored.
            StatService.onPageStart(mActivity, this.getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999"));
            Logger.d("ZZZ", this.getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999") + "onPageStart");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = 2;
        StatService.onPageEnd(mActivity, this.getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999"));
        Logger.d("ZZZ", this.getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999") + "onPageEnd");
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Sends a page start for a tab that becomes visible only while the fragment is resumed.
        if (isResume == 1) {
            StatService.onPageStart(mActivity, this.getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999"));
            Logger.d("ZZZ", this.getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999") + "onPageStart");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        // Sends a page end when the tab is hidden, unless the fragment has never been resumed.
        if (isResume != 0) {
            StatService.onPageEnd(mActivity, this.getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999"));
            Logger.d("ZZZ", this.getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999") + "onPageEnd");
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, so no code may touch them after this point.
        ButterKnife.unbind(this);
    }
}
