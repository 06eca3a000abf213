/*
 * Shows one order: its items, tracking entries, receiver details and price breakdown. It also lets
 * the user cancel the order from the title bar. initData reads the order id from the jump intent
 * and creates the two lists and their adapters. initViews attaches the adapters, and initRequests
 * asks for the details. The answer arrives as a MyOrderDetailsEvent, and setData then fills the
 * views and appends to the shared lists. Cancelling goes through a confirm dialog and a cancel
 * request, whose CancelOrderEvent closes the screen. The ll_count row calls showProductMore, which
 * switches the item list between the first two items and all of them.
 */
package com.pridador.xianxingzhe.features.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.order.model.CancelOrderEvent;
import com.pridador.xianxingzhe.features.order.model.CancelSuccessEvent;
import com.pridador.xianxingzhe.features.order.model.MyOrderDetailsEvent;
import com.pridador.xianxingzhe.features.order.model.MyOrderDetailsResponse;
import com.pridador.xianxingzhe.features.order.model.MyOrderExtra;
import com.pridador.xianxingzhe.ui.activity.TitleBarActivity;
import com.pridador.xianxingzhe.ui.dialog.DialogWarning;
import com.pridador.xianxingzhe.ui.widget.TitleBar;
import com.pridador.xianxingzhe.util.StringUtils;
import com.pridador.xianxingzhe.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Function: 订单详情
 */
public class MyOrderDetailsActivity extends TitleBarActivity {

    @Bind(R.id.rv_order_details)
    RecyclerView rvOrderDetails;//商品详情列表
    @Bind(R.id.tv_order_number_default)
    TextView tvOrderNumberDefault;//订单编号
    @Bind(R.id.tv_order_state_default)
    TextView tvOrderStateDefault;//订单状态
    @Bind(R.id.tv_order_time_default)
    TextView tvOrderTimeDefault;//下单时间
    @Bind(R.id.tv_recevier_default)
    TextView tvRecevierDefault;//收货人
    @Bind(R.id.tv_tel_default)
    TextView tvTelDefault;//电话
    @Bind(R.id.tv_addr_default)
    TextView tvAddrDefault;//收货地址
    @Bind(R.id.tv_total_num)
    TextView tvTotalNum;//总数
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;//总计
    @Bind(R.id.rv_ems_details)
    RecyclerView rvEmsDetails;//物流详情列表
    @Bind(R.id.tv_other)
    TextView tvOther;//其他数量商品
    @Bind(R.id.iv_other)
    ImageView ivOther;//其他数量商品图标
    @Bind(R.id.rl_other)
    RelativeLayout rlOther;//其他数量商品整条样式
    @Bind(R.id.tv_order_soAmt)
    TextView tvOrderSoAmt;//商品总额
    @Bind(R.id.tv_order_discountAmt)
    TextView tvOrderDiscountAmt;//促销折扣
    @Bind(R.id.tv_order_cash_coupon)
    TextView tvOrderCashCoupon;//现金券
    @Bind(R.id.tv_order_point)
    TextView tvOrderPoint;//积分
    @Bind(R.id.ll_price3)
    LinearLayout llPrice3;//积分部分
    @Bind(R.id.ll_price4)
    LinearLayout llPrice4;//现金券部分
    @Bind(R.id.ll_count)
    LinearLayout llCount;//更多商品按钮

    /**
     * Gets the same list object as mItemSet in its constructor. Items added to mItemSet here show
     * up in the list once notifyDataSetChanged is called.
     */
    private MyOrderDetailsAdatper mAdapter;
    private List<MyOrderDetailsResponse.DataBean.SoinfoBean> mItemSet;
    private TimeLineAdapter mTrackAdapter;//物流详情适配器
    private List<MyOrderDetailsResponse.DataBean.OrderTrackBean> mTrackSet;
    private String ORDERTYPE = "";//订单类型
    /**
     * Read from the jump extra in initData, and used both for the details request and for the
     * cancel request.
     */
    private String soid;//订單id
    /**
     * Kept in step with the adapter's own flag through setOpen in showProductMore.
     */
    private boolean isOpen = false;//是否展開

    /**
     * The cancel text is shown from the start. setData later clears it and disables the title bar
     * unless the order status is "0".
     */
    @Override
    protected void initTitleBar() {

        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightText);

        mTitleBar.setRightTextColorByResId(R.color.white);

        mTitleBar.setRightText("取消订单");

        mTitleBar.setTitle(getString(R.string.my_order_details));

        mTitleBar.setTitleColorByResId(R.color.white);
    }

    /**
     * Cancelling needs a second confirmation. Only the dialog's confirm listener dismisses the
     * dialog and sends the cancel request with soid. The result comes back as a CancelOrderEvent.
     */
    @Override
    protected void onTitleBarRightClick() {
        super.onTitleBarRightClick();

        DialogWarning.getInstance().showTwoButtonWarnDialog(this, null,
                "是否取消订单", null, null, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {

                        DialogWarning.getInstance().dismissDialog();

                        MyOrderLogic logic = new MyOrderLogic(MyOrderDetailsActivity.this);
                        logic.cancelOrder(soid,ORDERTYPE);
                    }
                });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initData() {
        super.initData();

        // The intent must carry a MyOrderExtra under "ordersoid". Any other type throws
        // ClassCastException here, and a missing extra fails at getSoid.
        MyOrderExtra mExtra = (MyOrderExtra) getExtraFromJumpIntent("ordersoid");

        soid = mExtra.getSoid();

        // The lists are created before the adapters because each adapter is given the list to
        // show. setData only appends to them afterwards.
        mItemSet = new ArrayList<>();

        mAdapter = new MyOrderDetailsAdatper(this, mItemSet);

        mTrackSet = new ArrayList<>();

        mTrackAdapter = new TimeLineAdapter(this, mTrackSet);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // This needs the adapters created in initData to exist already.
        rvOrderDetails.setLayoutManager(new LinearLayoutManager(this));
        rvOrderDetails.setAdapter(mAdapter);

        rvEmsDetails.setLayoutManager(new LinearLayoutManager(this));
        rvEmsDetails.setAdapter(mTrackAdapter);
    }

    @Override
    protected void initRequests() {
        super.initRequests();

        // Only starts the request. The details come back later through
        // onEventMainThread(MyOrderDetailsEvent).
        MyOrderDetailsLogic mLogic = new MyOrderDetailsLogic(this);
        mLogic.getMyOrderDetailsInfo(soid);
    }

    @Subscribe
    public void onEventMainThread(MyOrderDetailsEvent event) {
        MyOrderDetailsResponse mResponse = event.getResponse();
        // The views are filled only when the event reports success and the error code parses to 0.
        // A non-numeric code makes Integer.parseInt throw.
        if (event.isSuccess()) {
            if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                setData(mResponse);
            }
        }
    }
    @Subscribe
    public void onEventMainThread(CancelOrderEvent event) {
        // Posts CancelSuccessEvent so other subscribers can react, then closes this screen. A
        // failed cancel leaves the screen open and gives no feedback here.
        if(event.isSuccess()){
            EventBus.getDefault().post(new CancelSuccessEvent());
            finish();
        }
    }

    public void setData(MyOrderDetailsResponse response) {

        // Only status "0" keeps the cancel action. Any other status blanks its text and disables
        // the title bar.
        if(StringUtils.isEquals(response.getData().getStatus(),"0")){
            mTitleBar.setRightText("取消订单");
            mTitleBar.setEnabled(true);
        }else {//隐藏取消按钮
            mTitleBar.setRightText("");
            mTitleBar.setEnabled(false);
        }

        // Items are added to what is already in the list, not swapped in.
        for (MyOrderDetailsResponse.DataBean.SoinfoBean item : response.getData().getSoinfo()) {
            mItemSet.add(item);
        }
        // The toggle row is shown only for more than two items. This matches getItemCount, which
        // shows two items until the list is opened.
        if(mItemSet.size() > 2){
            llCount.setVisibility(View.VISIBLE);
        }else {
            llCount.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();

        tvOrderNumberDefault.setText(response.getData().getSOID());
        tvOrderStateDefault.setText(response.getData().getStatusName());

        //服务器返回时间为s为单位，乘以1000！！！直接用毫秒,不能用s！！
        long orderDate = Long.parseLong(response.getData().getOrderDate()) * 1000;

        // The millisecond value is formatted with the pattern held in R.string.date_unit.
        tvOrderTimeDefault.setText(TimeUtils.getFormatDate(orderDate,
                getString(R.string.date_unit)));
        tvRecevierDefault.setText(response.getData().getReceiveContact());
        tvTelDefault.setText(response.getData().getReceiveCellPhone());
        tvAddrDefault.setText(response.getData().getReceiveAddress());
        // The total quantity is filled into the format string total_product_number.
        tvTotalNum.setText(getString(R.string.total_product_number,
                response.getData().getTotalQty()));
        tvTotalPrice.setText(getString(R.string.total_price)+response.getData().getTotalAmt());

        // Tracking entries are appended the same way, then the timeline list is refreshed.
        for (MyOrderDetailsResponse.DataBean.OrderTrackBean item : response.getData().getOrderTrack()) {
            mTrackSet.add(item);
        }
        mTrackAdapter.notifyDataSetChanged();

        //计算赠品数量
        int i = 0;
        // Counts the items whose isGift is 1. The label then subtracts the two items always shown
        // and the gifts. For example, 5 items with 1 gift gives 5-2-1 = 2, which reads
        // "查看其他2种商品和1种赠品".
        for (MyOrderDetailsResponse.DataBean.SoinfoBean item : mItemSet) {
            if(item.getIsGift() == 1){
                i ++;
            }
        }
        if(i == 0){
            tvOther.setText("查看其他" + (mItemSet.size() - 2 - i) + "种商品");
        }else {
            tvOther.setText("查看其他" + (mItemSet.size() - 2 - i) + "种商品和" + i + "种赠品");
        }

        tvOrderSoAmt.setText("¥" + response.getData().getSoAmt());
        tvOrderDiscountAmt.setText("-¥" + response.getData().getDiscountAmt());
        // The cash coupon row is hidden when the amount parses to exactly zero, so "0" and "0.00"
        // both hide it. A null or non-numeric value makes parseDouble throw.
        if(Double.parseDouble(response.getData().getCashCouponAmt()) == 0){
            llPrice4.setVisibility(View.GONE);
        }else {
            llPrice4.setVisibility(View.VISIBLE);
        }
        // The points row follows the same zero rule, using pointPay.
        if(Double.parseDouble(response.getData().getPointPay()) == 0){
            llPrice3.setVisibility(View.GONE);
        }else {
            llPrice3.setVisibility(View.VISIBLE);
        }
        // Both texts are set even when their rows are hidden, so showing a row again needs no
        // second update.
        tvOrderCashCoupon.setText("-¥" + response.getData().getCashCouponAmt());
        tvOrderPoint.setText("-¥" + response.getData().getPointPay());
    }

    /**
     * This is the method that the ViewBinder attaches to the ll_count row through a debounced
     * listener.
     */
    @OnClick(R.id.ll_count)
    public void onClick() {
        showProductMore();//点击更多
    }

    //展开多余列表内容
    private void showProductMore() {

        // Every tap flips the state. An even number of taps leaves the list collapsed.
        isOpen = !isOpen;//当isOpen 为true时展开

        if (isOpen) {
            ivOther.setImageResource(R.mipmap.place_order_min);
            tvOther.setText(R.string.retract_list);
        } else {
            // Collapsing rebuilds the same label that setData writes, from the current mItemSet.
            ivOther.setImageResource(R.mipmap.place_order_list_more);

            int i = 0;//赠品数量
            for (MyOrderDetailsResponse.DataBean.SoinfoBean item : mItemSet) {
                if(item.getIsGift() == 1){
                    i ++;
                }
            }
            if(i == 0){
                tvOther.setText("查看其他" + (mItemSet.size() - 2 - i) + "种商品");
            }else {
                tvOther.setText("查看其他" + (mItemSet.size() - 2 - i) + "种商品和" + i + "种赠品");
            }
        }

        // The flag must reach the adapter before notifyDataSetChanged, because getItemCount reads
        // it to decide between two rows and all rows.
        mAdapter.setOpen(isOpen);
        mAdapter.notifyDataSetChanged();
    }
}
