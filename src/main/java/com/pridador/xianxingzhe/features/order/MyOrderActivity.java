/*
 * Shows the user's orders in a pull-to-refresh list with endless scrolling, filtered by one of
 * four status tabs, with count badges on three tab buttons. A tab change, pull-down or cancel
 * event sets STATUS, resets the page offset and asks MyOrderLogic for the first page; reaching the
 * list's end asks for the next page only when the last page came back full. Results are handled in
 * the @Subscribe MyOrderEvent method, which replaces or appends rows in mOrderSet (the list the
 * adapter renders), then updates the badges and the empty view. Buy-again builds an item string
 * for CartLogic and answers AddCartAgainEvent with a dialog.
 */
package com.pridador.xianxingzhe.features.order;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.app.Constants;
import com.pridador.xianxingzhe.features.cart.CartActivity;
import com.pridador.xianxingzhe.features.cart.CartLogic;
import com.pridador.xianxingzhe.features.cart.model.AddCartAgainEvent;
import com.pridador.xianxingzhe.features.cart.model.PositionEvent;
import com.pridador.xianxingzhe.features.home.HomeActivity;
import com.pridador.xianxingzhe.features.order.model.CancelSuccessEvent;
import com.pridador.xianxingzhe.features.order.model.MyOrderEvent;
import com.pridador.xianxingzhe.features.order.model.MyOrderExtra;
import com.pridador.xianxingzhe.features.order.model.MyOrderResponse;
import com.pridador.xianxingzhe.features.order.model.OrderTypeExtra;
import com.pridador.xianxingzhe.ui.activity.TitleBarActivity;
import com.pridador.xianxingzhe.ui.dialog.DialogWarning;
import com.pridador.xianxingzhe.ui.widget.BadgeView;
import com.pridador.xianxingzhe.ui.widget.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.pridador.xianxingzhe.util.ListUtils;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.StringUtils;
import com.pridador.xianxingzhe.util.Toaster;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the adapter's click listener and as the radio group's listener, so tab switches and
 * row actions all come back into this class.
 */
public class MyOrderActivity extends TitleBarActivity implements MyOrderAdapter.onOrderClickListener, RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.rv_order)
    RecyclerView rvOrder;
    @Bind(R.id.order_list_rb_unpay)
    RadioButton orderListRbUnpay;
    @Bind(R.id.order_list_rb_distribution)
    RadioButton orderListRbDistribution;
    @Bind(R.id.order_list_rb_completed)
    RadioButton orderListRbCompleted;
    @Bind(R.id.order_list_rb_cancel)
    RadioButton orderListRbCancel;
    @Bind(R.id.order_list_radio_group)
    RadioGroup orderListRadioGroup;
    @Bind(R.id.order_list_tab_ll_bar)
    LinearLayout orderListTabLlBar;
    @Bind(R.id.rv_order_none)
    RelativeLayout rvOrderNone;
    @Bind(R.id.pf_order_ptr_frame)
    PtrClassicFrameLayout pfOrderPtrFrame;
    @Bind(R.id.btn_unpay_badge)
    Button unPayBadge;
    @Bind(R.id.btn_delivery_badge)
    Button deliveryBadge;
    @Bind(R.id.btn_outofstock_badge)
    Button outOfStockBadge;

    /**
     * Badges drawn over the three badge buttons; created in initViews and updated only through
     * setOrderBadge.
     */
    private BadgeView unPayView;
    private BadgeView deliveryView;
    private BadgeView outOfStockView;

    private MyOrderAdapter mAdapter;
    private MyOrderLogic mLogic;
    /**
     * Shared with MyOrderAdapter, which renders this same list, so every change to it must be
     * followed by a notify call on mAdapter.
     */
    private List<MyOrderResponse.DataBean.WapListBean> mOrderSet;
    private CartLogic mCartLogic;

    private OrderTypeExtra typeExtra;
    /**
     * Status code sent with each list request; onCheckedChanged sets it before each request so a
     * page is always fetched for the selected tab.
     */
    public  int   STATUS= UN_AUDIT;
    public static final int CANCEL    = 0; //已取消
    public static final int UN_AUDIT  = 1; //未审核
    public static final int AUDITED   = 2; //已审核
    public static final int CHU_KU    = 3; //已出库

    public static final String ORDERSOID = "ordersoid";

    public int OFFSET = 0;
    public int LIMIT  = 20;

    private MyOrderResponse       mResponse;

    /**
     * Length of the tab indicator's slide, in milliseconds.
     */
    private long duration = 300;
    /**
     * Number of tabs; the screen width is split into this many equal slots for the indicator.
     */
    private final int COUNT = 4;
    /**
     * Tab slot the indicator currently sits in (0 to 3); it is the start point of the next slide.
     */
    private int currIndex = 0;
    /**
     * Pixel x-offsets of tab slots 1, 2 and 3, set in initViews from the screen width.
     */
    private int one;
    private int two;
    private int three;
    private int zero = 0;
    private int tabIndex = 0;
    /**
     * Despite its name this is a row offset: it grows by ORDER_PAGE_SIZE for each loaded page, so
     * with a page size of 10 it goes 0, 10, 20.
     */
    private int mPageNo = 0;
    /**
     * Size of the most recent page received; a page shorter than ORDER_PAGE_SIZE means the end was
     * reached, and it stops further load-more calls.
     */
    private int mCurrentCounter;
    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("我的订单");
    }

    @Override
    protected void initData() {
        super.initData();
        // The list and adapter are created here so that initViews can attach the adapter to the
        // RecyclerView.
        mOrderSet = new ArrayList<>();
        mAdapter  = new MyOrderAdapter(this,mOrderSet);
        mAdapter.setOnOrderClickListener(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Fixed size is safe because data changes alter the rows only, not the RecyclerView's own
        // bounds.
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setHasFixedSize(true);
        rvOrder.setAdapter(mAdapter);
        rvOrder.addOnScrollListener(mOnScrollListener);

        orderListRadioGroup.setOnCheckedChangeListener(this);

        unPayView = new BadgeView(this,unPayBadge);
        deliveryView = new BadgeView(this,deliveryBadge);
        outOfStockView = new BadgeView(this,outOfStockBadge);

        Display currDisplay = this.getWindowManager().getDefaultDisplay();//获取屏幕当前分辨率
        int displayWidth = currDisplay.getWidth();

        // With a 1080-pixel-wide display, one = 270, two = 540 and three = 810, which are the left
        // edges of tabs 1 to 3.
        one = displayWidth / COUNT;
        two = one * 2;
        three = one * 3;

        //设置动画条宽度
        ViewGroup.LayoutParams lp = orderListTabLlBar.getLayoutParams();
        // The indicator is one tab wide, so sliding it by multiples of one keeps it under the
        // selected tab.
        lp.width = one;
        orderListTabLlBar.setLayoutParams(lp);

        // A pull-down is allowed only when the content is scrolled to its top; starting a refresh
        // reloads the first page of the current tab.
        pfOrderPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // requestOrderList(false) resets mPageNo too, so this line only repeats that
                // reset.
                mPageNo = 0;
                requestOrderList(false);
            }
        });

    }
    /**
     * After an order is cancelled elsewhere, reloads the first page of the current tab so the list
     * and badges reflect it.
     */
    @Subscribe
    public void onEventMainThread(CancelSuccessEvent event){
        mPageNo = 0;
        requestOrderList(false);
    }

    /**
     * Returns true only when the content cannot scroll further up; frame and header are not used.
     */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !canChildScrollUp(content);
    }

    public static boolean canChildScrollUp(View view) {
        // Below Ice Cream Sandwich, canScrollVertically cannot be relied on, so a list counts as
        // scrolled if its first visible row is past index 0 or its top row sits above the top
        // padding; other views use scrollY.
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
            // A negative direction asks whether the view can still scroll toward its top.
            return view.canScrollVertically(-1);
        }
    }
    @Override
    protected void initRequests() {
        super.initRequests();
        mLogic = new MyOrderLogic(this);
        mCartLogic = new CartLogic(this);

        // The caller can choose the starting tab through an OrderTypeExtra; without one the
        // unaudited tab is shown.
        typeExtra = (OrderTypeExtra) getExtraFromJumpIntent(OrderTypeExtra.getExtraName());
        int mId = 0;
        // The status code maps to a tab as follows: UN_AUDIT is tab 0, AUDITED tab 1, CHU_KU tab 2
        // and CANCEL tab 3; the status order and the tab order differ.
        int type = typeExtra == null ? UN_AUDIT : typeExtra.getType();
        switch (type) {
            case CANCEL:
                orderListRbCancel.setChecked(true);
                mId = R.id.order_list_rb_cancel;
                break;
            case UN_AUDIT:
                orderListRbUnpay.setChecked(true);
                mId = R.id.order_list_rb_unpay;
                break;
            case AUDITED:
                orderListRbDistribution.setChecked(true);
                mId = R.id.order_list_rb_distribution;
                break;
            case CHU_KU:
                orderListRbCompleted.setChecked(true);
                mId = R.id.order_list_rb_completed;
                break;
        }
        // Call onchanged
        onCheckedChanged(orderListRadioGroup, mId);
    }

    /**
     * 获取订单列表
     *
     * @param isLoadMore 是否是上拉加载更多
     */
    private void requestOrderList(boolean isLoadMore) {
        // A non-load-more request always starts from offset 0, whatever the caller left in
        // mPageNo.
        if (!isLoadMore) {
            mPageNo = 0;
        }
        // mLogic is created in initRequests before the first call here; the reply arrives later as
        // a MyOrderEvent carrying the same isLoadMore flag.
        mLogic.getMyOrderInfo(STATUS,mPageNo,Constants.ORDER_PAGE_SIZE,isLoadMore);
    }



    // 上拉加载更多监听事件
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Only asks for more when the last page was full; for example, a 7-row page with a
            // page size of 20 ends the paging.
            if (mCurrentCounter >= Constants.ORDER_PAGE_SIZE) {
                Logger.d("Loading", "the state is Loading, just wait..");
                // 加载更多区域，loading
                loadMoreProductList();
            }
        }
    };

    // 加载更多区域，loading
    public void loadMoreProductList() {
        // Advances the offset before the request; the failure path below undoes it so that a retry
        // fetches the same page.
        mPageNo += Constants.ORDER_PAGE_SIZE;
        requestOrderList(true);
    }

    /**
     * 请求列表数据---上拉加载数据失败
     */
    public void onGetLoadMoreStoreListFailure() {
        // Rolls back the offset that loadMoreProductList added, so the failed page is requested
        // again on the next scroll.
        mPageNo -= Constants.ORDER_PAGE_SIZE;
    }

    /**
     * 请求列表数据---下拉刷新失败
     */
    public void onGetStoreListFailure() {
        // Only stops the refresh spinner; the rows already shown stay until the MyOrderEvent
        // handler decides otherwise.
        pfOrderPtrFrame.refreshComplete();
    }

    @Override
    public void onItemClick(View v, int pos, String soid) {
        switch (v.getId()) {
            // Only taps on a row's image strip open the details; other view ids are ignored.
            case R.id.ll_order_img_list:
                MyOrderExtra extra = new MyOrderExtra();
                // The extra's name is set through a static setter, so it applies before the extra
                // is handed to the details screen.
                MyOrderExtra.setExtraName(ORDERSOID);
                extra.setSoid(soid);
                simpleStartActivity(MyOrderDetailsActivity.class, extra);
                break;
        }
    }

    @Override
    public void onBuyAgain(View v, int pos) {
        // Builds one "productSysNo,quantity_" entry per non-gift item; products 101 x2 and 205 x1
        // give "101,2_205,1_", and the trailing underscore is kept.
        StringBuffer sysno = new StringBuffer();
        for(MyOrderResponse.DataBean.WapListBean.ProductListBean bean :mOrderSet.get(pos).getProductList()){
            if(bean.getIsGift() == 0){
                sysno.append(bean.getProductSysNo()+","+bean.getQuantity()+"_");
            } }
            // An order made up only of gift items yields an empty string, so a toast is shown and
            // nothing is sent to the cart.
            if(StringUtils.isEmpty(sysno))
                Toaster.showShortToast("无法再次购买");
            else
                mCartLogic.addCartAgain(sysno.toString());
    }
    @Subscribe
    public void onEventMainThread(MyOrderEvent event) {
        if (event.isSuccess()) {
            // The error code arrives as a string and is parsed as an int; a success whose code is
            // not 0 changes nothing on screen.
            if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                pfOrderPtrFrame.setVisibility(View.VISIBLE);
                rvOrder.setVisibility(View.VISIBLE);
                rvOrderNone.setVisibility(View.GONE);
                // A first-page reply replaces the list and a load-more reply appends to it.
                if(!event.isLoadMore())
                    getProductListData(event.getResponse().getData().getWapList(),event.isLoadMore());
                else
                    getLoadMoreProductListData(event.getResponse().getData().getWapList());
                // The three counts feed the unpaid, delivery and out-of-stock badges in that
                // order.
                int unPayTotal = event.getResponse().getData().getUnOrderCount();
                int deliveryTotal = event.getResponse().getData().getIngOrderCount();
                int outedCount = event.getResponse().getData().getOutedOrderCount();
                //替换图标
                setOrderBadge(unPayTotal,deliveryTotal,outedCount);
            }
        } else {
            // On failure the badge counts come from the event itself rather than from a response
            // body.
            Logger.d("orderdebug", event.getUnCount() + "---" + event.getIngCount());
            setOrderBadge(event.getUnCount(),event.getIngCount(),event.getOutedCount());
            // A failed load-more keeps the rows and rolls back the offset; a failed refresh stops
            // the spinner and empties the list only when the error code is "1".
            if(event.isLoadMore())
                onGetLoadMoreStoreListFailure();
            else{
                onGetStoreListFailure();
                if(event.getErrorInfo() != null) {
                    if (StringUtils.isEquals(event.getErrorInfo().getErrorCode(),"1")) {
                        clearOrderList();
                    }
                }
            }
            // The empty-state layout replaces the list whenever no rows remain after a failure.
            if(ListUtils.isEmpty(mOrderSet)){
                pfOrderPtrFrame.setVisibility(View.GONE);
                rvOrder.setVisibility(View.GONE);
                rvOrderNone.setVisibility(View.VISIBLE);
            }else{
                pfOrderPtrFrame.setVisibility(View.VISIBLE);
                rvOrder.setVisibility(View.VISIBLE);
                rvOrderNone.setVisibility(View.GONE);
            }

        }
    }
    /**
     * Each badge is shown with its number, then hidden when the count is 0, and its text becomes
     * "99+" above 99; for example, 150 shows "99+" and 0 shows nothing.
     */
    public void setOrderBadge(int unPay,int delivery,int outOfStock){
        unPayView.setText(unPay+"");
        unPayView.setTextSize(10);
        unPayView.setBadgeBackgroundColor(getResources().getColor(R.color.global_orange));
        unPayView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        unPayView.show();
        deliveryView.setText(delivery+"");
        deliveryView.setTextSize(10);
        deliveryView.setBadgeBackgroundColor(getResources().getColor(R.color.global_orange));
        deliveryView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        deliveryView.show();
        outOfStockView.setText(outOfStock+"");
        outOfStockView.setTextSize(10);
        outOfStockView.setBadgeBackgroundColor(getResources().getColor(R.color.global_orange));
        outOfStockView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        outOfStockView.show();
        if(unPay == 0){
            unPayView.hide();
        }
        if(unPay > 99){
            unPayView.setText("99+");
        }

        if(delivery == 0){
            deliveryView.hide();
        }
        if(delivery > 99){
            deliveryView.setText("99+");
        }

        if(outOfStock == 0){
            outOfStockView.hide();
        }
        if(outOfStock > 99){
            outOfStockView.setText("99+");
        }
    }
    @Subscribe
    public void onEventMainThread(AddCartAgainEvent event) {
        // The cart count is refreshed on every reply, successful or not.
        mCartLogic.getCartCount();	// 更新购物车数量
		if (event.isSuccess()) {
			if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                // This intent targets HomeActivity and is used by the first button; the second
                // button builds its own intent for CartActivity.
                final Intent intentCart = new Intent(MyOrderActivity.this, HomeActivity.class);
                // Both buttons close the dialog and finish this screen. "Continue shopping" posts
                // the store tab's PositionEvent before opening HomeActivity. "Go to cart" opens
                // CartActivity.
                DialogWarning.getInstance().showBuyAgainDialog(MyOrderActivity.this, null, "添加购物车成功!", "继续逛逛", "去购物车", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogWarning.getInstance().dismissDialog();
                        //使用EventBus发送消息
                        EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_STORE));
                        startActivity(intentCart);
                        MyOrderActivity.this.finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogWarning.getInstance().dismissDialog();
                        Intent intent = new Intent(MyOrderActivity.this, CartActivity.class);
                        startActivity(intent);
                        MyOrderActivity.this.finish();
                    }
                });
			}
		} else {
			// A failure without error info shows no dialog.
			if (event.getErrorInfo() != null) {
                DialogWarning.getInstance().showOneButtonWarnDialog(MyOrderActivity.this, String.valueOf(event.getErrorInfo().getErrorMsg()));
			}
		}
    }

    /**
     * Called only for first-page replies; isLoadMore is false there, so the list is always cleared
     * before the new rows are added.
     */
    public void getProductListData(List<MyOrderResponse.DataBean.WapListBean> mdeta,boolean isLoadMore) {
        if (!isLoadMore) {
            mOrderSet.clear();
        }
        // Recording the page size here is what lets onLoadNextPage decide whether another page may
        // exist.
        mCurrentCounter = mdeta.size();
        mOrderSet.addAll(mdeta);
        mAdapter.notifyDataSetChanged();
        pfOrderPtrFrame.refreshComplete();
        // Toggles between the list and the empty-state layout, so a first page with no rows shows
        // the empty state.
        if(ListUtils.isEmpty(mOrderSet)){
            pfOrderPtrFrame.setVisibility(View.GONE);
            rvOrder.setVisibility(View.GONE);
            rvOrderNone.setVisibility(View.VISIBLE);
        }else{
            pfOrderPtrFrame.setVisibility(View.VISIBLE);
            rvOrder.setVisibility(View.VISIBLE);
            rvOrderNone.setVisibility(View.GONE);
        }

    }

    // 加载更多
    public void getLoadMoreProductListData(List<MyOrderResponse.DataBean.WapListBean> mdeta) {
        // Appends without clearing, then notifies only the inserted range so rows already on
        // screen are not rebound.
        mOrderSet.addAll(mdeta);
        mCurrentCounter = mdeta.size();
        // With 20 rows already present and 20 new ones, the item count is 40, so the range starts
        // at 20 and covers 20 items.
        mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - mCurrentCounter, mCurrentCounter);
    }
    /**
     * Empties the shared list and redraws, so rows from the previous tab do not show while the new
     * tab loads.
     */
    private void clearOrderList() {
        mOrderSet.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        TranslateAnimation animation = null;
        switch (checkedId) {
            case R.id.order_list_rb_unpay:
                clearOrderList();
                STATUS = UN_AUDIT;
                requestOrderList(false);
                tabIndex = 0;
                // The slide starts at the indicator's current slot, so the bar moves from where it
                // rests to the new tab instead of jumping.
                if(currIndex == 0){
                    animation = new TranslateAnimation(zero, zero, zero, zero);
                }else if(currIndex == 1){
                    animation = new TranslateAnimation(one, zero, zero, zero);
                }else if(currIndex == 2){
                    animation = new TranslateAnimation(two, zero, zero, zero);
                }else if(currIndex == 3){
                    animation = new TranslateAnimation(three, zero, zero, zero);
                }
                break;
            case R.id.order_list_rb_distribution:
                clearOrderList();
                STATUS = AUDITED;
                requestOrderList(false);
                tabIndex = 1;
                if(currIndex == 0){
                    animation = new TranslateAnimation(zero, one, zero, zero);
                }else if(currIndex == 1){
                    animation = new TranslateAnimation(one, one, zero, zero);
                }else if(currIndex == 2){
                    animation = new TranslateAnimation(two, one, zero, zero);
                }else if(currIndex == 3){
                    animation = new TranslateAnimation(three, one, zero, zero);
                }
                break;
            case R.id.order_list_rb_completed:
                clearOrderList();
                STATUS = CHU_KU;
                requestOrderList(false);
                tabIndex = 2;
                if(currIndex == 0){
                    animation = new TranslateAnimation(zero, two, zero, zero);
                }else if(currIndex == 1){
                    animation = new TranslateAnimation(one, two, zero, zero);
                }else if(currIndex == 2){
                    animation = new TranslateAnimation(two, two, zero, zero);
                }else if(currIndex == 3){
                    animation = new TranslateAnimation(three, two, zero, zero);
                }
                break;
            case R.id.order_list_rb_cancel:
                clearOrderList();
                STATUS = CANCEL;
                requestOrderList(false);
                tabIndex = 3;
                if(currIndex == 0){
                    animation = new TranslateAnimation(zero, three, zero, zero);
                }else if(currIndex == 1){
                    animation = new TranslateAnimation(one, three, zero, zero);
                }else if(currIndex == 2){
                    animation = new TranslateAnimation(two, three, zero, zero);
                }else if(currIndex == 3){
                    animation = new TranslateAnimation(three, three, zero, zero);
                }
                break;
        }

        // Must follow the switch, because each case reads the old currIndex to pick the slide's
        // start.
        currIndex = tabIndex;

        assert animation != null;
        // fillAfter keeps the bar at the end position after the animation, because the bar's
        // layout position itself never changes.
        animation.setFillAfter(true);
        animation.setDuration(duration);
        orderListTabLlBar.startAnimation(animation);


    }
}
