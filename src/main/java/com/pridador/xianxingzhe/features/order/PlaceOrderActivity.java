/*
 * Runs the order confirmation screen. It sends the cart contents and the current location to
 * PlaceOrderLogic for a check, renders the returned PlaceOrderResponse (prices, receiver, delivery
 * time, shipping type, score and coupon state, item list), and submits the order. Replies are
 * handled here as EventBus events; each successful handler stores the reply in mResponse and
 * redraws through setPageData, which also sets the hasAddress, hasDate and hasShip flags that
 * localCheck needs before CreateSplitOrder. Delivery time and shipping type are picked on two
 * WheelPicker panels whose confirm clicks send the picked entry back through mLogic. Only the
 * first reply fills the item list.
 */
package com.pridador.xianxingzhe.features.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.app.MemoryData;
import com.pridador.xianxingzhe.features.cart.model.PositionEvent;
import com.pridador.xianxingzhe.features.home.HomeActivity;
import com.pridador.xianxingzhe.features.message.MessageLogic;
import com.pridador.xianxingzhe.features.order.model.CouponExtra;
import com.pridador.xianxingzhe.features.order.model.CreateOrderEvent;
import com.pridador.xianxingzhe.features.order.model.PlaceOrderEvent;
import com.pridador.xianxingzhe.features.order.model.PlaceOrderResponse;
import com.pridador.xianxingzhe.features.order.model.RefreshCartEvent;
import com.pridador.xianxingzhe.features.order.model.SelectAddressEvent;
import com.pridador.xianxingzhe.features.order.model.SelectDateEvent;
import com.pridador.xianxingzhe.features.order.model.SelectShipEvent;
import com.pridador.xianxingzhe.features.order.model.UseCouponEvent;
import com.pridador.xianxingzhe.features.order.model.UseScoreEvent;
import com.pridador.xianxingzhe.features.personal.activity.AddressManagerActivity;
import com.pridador.xianxingzhe.features.personal.cashcoupon.view.OrderCouponActivity;
import com.pridador.xianxingzhe.features.personal.model.CancelCouponEvent;
import com.pridador.xianxingzhe.ui.activity.TitleBarActivity;
import com.pridador.xianxingzhe.ui.dialog.DialogWarning;
import com.pridador.xianxingzhe.util.ListUtils;
import com.pridador.xianxingzhe.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlaceOrderActivity extends TitleBarActivity {

    private final static String TAG = "PlaceOrderActivity";

    private final static String UNUSECOUPON = "";
    /**
     * Sent to mLogic.useScore: UNUSESCORE when the switch ends up unchecked and from the coupon
     * handler, USESCORE when the switch ends up checked.
     */
    private final static String UNUSESCORE = "0";
    private final static String USESCORE = "1";
    /**
     * ISFROMCART is the source flag passed to checkOrder in initRequests.
     */
    private static final String ISFROMCART = "cart";
    private static final String ISFROMORDER = "order";

    @Bind(R.id.btn_stub_one)
    Button btnStubOne;
    @Bind(R.id.btn_stub_two)
    Button btnStubTwo;
    @Bind(R.id.rv_order_details)
    RecyclerView rvOrderDetails;
    @Bind(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @Bind(R.id.tv_receiver_tel)
    TextView tvReceiverTel;
    @Bind(R.id.rl_address_select)
    RelativeLayout rlAddressSelect;
    @Bind(R.id.tv_receiver_addr)
    TextView tvReceiverAddr;
    @Bind(R.id.tv_delivery)
    TextView tvDelivery;
    @Bind(R.id.tv_delivery_type)
    TextView tvDeliveryType;
    @Bind(R.id.tv_date_confirm)
    TextView tvDateConfirm;
    @Bind(R.id.rl_date_confirm)
    RelativeLayout rlDateConfirm;
    @Bind(R.id.tv_scoreinfo)
    TextView tvScoreInfo;
    @Bind(R.id.tv_couponinfo)
    TextView tvCouponInfo;
    @Bind(R.id.switch1)
    ToggleButton scoreSwitch;
    @Bind(R.id.btn_coupon)
    Button btnCoupon;
    @Bind(R.id.tv_order_soAmt)
    TextView tvOrderSoAmt;
    @Bind(R.id.tv_order_discountAmt)
    TextView tvOrderDiscountAmt;
    @Bind(R.id.tv_order_point)
    TextView tvOrderPoint;
    @Bind(R.id.tv_order_cash_coupon)
    TextView tvOrderCashCoupon;
    @Bind(R.id.tv_total_num)
    TextView tvTotalNum;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.tv_should_pay)
    TextView tvShouldPay;
    @Bind(R.id.rl_other)
    RelativeLayout rlOther;
    @Bind(R.id.tv_other)
    TextView tvOther;
    @Bind(R.id.iv_other)
    ImageView ivOther;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @Bind(R.id.tv_order_tip)
    TextView tvOrderTip;
    @Bind(R.id.ll_price3)
    LinearLayout llPrice3;
    @Bind(R.id.ll_price4)
    LinearLayout llPrice4;
    @Bind(R.id.ll_coupon_count)
    LinearLayout llCouponCount;
    @Bind(R.id.rl_ship_confirm)
    RelativeLayout rlShipConfirm;
    @Bind(R.id.tv_ship_confirm)
    TextView tvShipConfirm;


    /**
     * Whether the item list is expanded. onClick() flips it and passes it to the adapter with
     * setOpen; it starts collapsed.
     */
    private boolean isOpen = false;


    private PlaceOrderLogic mLogic;
    private CartOrderAdatper mAdapter;
    private PlaceOrderResponse mResponse;
    private MessageLogic mMsgLogic;


    private String cartProduct;
    private List<String> deliveryData;
    private List<String> shipData;
    private String deliveryTime;
    private String shipType;
    /**
     * deliveryIndex and shipIndex hold the last positions reported by the two pickers' item
     * listeners, 0 until one fires. The confirm clicks use them as indexes into getDeliverySupport
     * and getShipTypeList.
     */
    private int deliveryIndex;
    private int shipIndex;
    /**
     * sysNo of the current shipping type. showShip sets it from the entry marked selected, and the
     * ship confirm click sets it from the picked entry. localCheck compares it with 13.
     */
    private int sysNo;
    /**
     * Flat list of order items handed to the adapter in initData. showData fills it only on the
     * first reply, and onClick() reads it to count gifts.
     */
    private List<PlaceOrderResponse.DataBean.SoItemsBean> mItemSet;
    /**
     * Rebuilt from every reply by getSelectedCoupon and passed to OrderCouponActivity inside
     * CouponExtra.
     */
    private List<PlaceOrderResponse.DataBean.UsedCashCouponInfosBean> usedCashCouponInfos;

    private String addressSysNo;
    /**
     * Coupon count from the first check reply. When it is zero, the coupon button shows a toast
     * instead of opening the coupon list.
     */
    private int validCouponCount;
    private boolean isSelectCoupon;
    /**
     * hasAddress, hasDate and hasShip are recomputed on every setPageData call. They gate
     * localCheck and decide whether the two picker panels may open.
     */
    private boolean hasAddress = false;
    private boolean hasDate = false;
    private boolean hasShip = false;
    /**
     * True only while the UseScoreEvent failure branch flips the switch back, so the switch
     * listener does not send another request.
     */
    private boolean isRestoringScore = false;

    @Bind(R.id.wp_order)
    WheelPicker wpOrder;

    @Bind(R.id.wp_order_ship)
    WheelPicker wpOrderShip;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_place_order;
    }

    @Override
    protected void onCartRefresh() {
        super.onCartRefresh();
        EventBus.getDefault().post(new RefreshCartEvent());
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("下单");
        mTitleBar.setTitleColorByResId(R.color.white);
    }

    @Override
    protected void initData() {
        super.initData();
        // cartProduct is passed unchanged to checkOrder; a missing extra gives null.
        cartProduct = getIntent().getStringExtra("cartProduct");
        usedCashCouponInfos = new ArrayList<>();
        // deliveryData is left null here. initViews creates it, and showDate clears it, so
        // initViews must run before any reply is rendered.
        deliveryData = null;
        mItemSet = new ArrayList<>();
        // The adapter receives mItemSet itself; showData appends to this same list and then
        // notifies the adapter.
        mAdapter = new CartOrderAdatper(this, mItemSet);
        isSelectCoupon = false;
        Log.d("orderdebug", "Lat=" + MemoryData.getLat() + ",Lng=" + MemoryData.getLng());


    }

    /**
     * Loads the delivery names into wpOrder and replaces its listeners; showDate calls it on every
     * reply that has a non-empty delivery list. The item listener stores the picked name in
     * deliveryTime and its position in deliveryIndex, and the date confirm click reads both.
     */
    public void createTimeView(List<String> deliveryData) {
        //设置数据
        wpOrder.setData(deliveryData);
        //设置监听
        wpOrder.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                deliveryTime = (String) data;
                deliveryIndex = position;
            }
        });
        wpOrder.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {
            }

            @Override
            public void onWheelSelected(int position) {
            }

            @Override
            public void onWheelScrollStateChanged(int state) {
                // Confirm is disabled while the wheel moves and enabled again when it goes idle. A
                // confirm click therefore reads the position of the item the wheel settled on, not
                // one passed mid-scroll.
                if (state != WheelPicker.SCROLL_STATE_IDLE) {
                    tvDateConfirm.setEnabled(false);
                } else {
                    tvDateConfirm.setEnabled(true);
                }
            }
        });
        wpOrder.setCurtainColor(0x88895463);
    }

    /**
     * Same pattern as createTimeView for wpOrderShip, but it reads the shipData field filled by
     * showShip. The picked name and position go to shipType and shipIndex.
     */
    public void createShipView() {
        //设置数据
        wpOrderShip.setData(shipData);
        //设置监听
        wpOrderShip.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                shipType = (String) data;
                shipIndex = position;
            }
        });
        wpOrderShip.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {
            }

            @Override
            public void onWheelSelected(int position) {
            }

            @Override
            public void onWheelScrollStateChanged(int state) {
                if (state != WheelPicker.SCROLL_STATE_IDLE) {
                    tvShipConfirm.setEnabled(false);
                } else {
                    tvShipConfirm.setEnabled(true);
                }
            }
        });
        wpOrderShip.setCurtainColor(0x88895463);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Creates the two picker lists that showDate and showShip clear and refill on every reply.
        deliveryData = new ArrayList<>();
        shipData = new ArrayList<>();
        scoreSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Skips the request while the UseScoreEvent failure branch is restoring the
                // previous state. The other setChecked calls are not guarded, so any setChecked
                // that changes the state sends useScore with the new value.
                if (isRestoringScore) return;
                if (!scoreSwitch.isChecked()) {
                    mLogic.useScore(UNUSESCORE);
                } else {
                    mLogic.useScore(USESCORE);
                }
            }
        });
        btnCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validCouponCount stays 0 until the first PlaceOrderEvent sets it, so a tap
                // before that reply also shows the no-coupon toast.
                if (validCouponCount == 0) {
                    Toast.makeText(mActivity, "暂无可用的优惠券", Toast.LENGTH_SHORT).show();
                } else {
                    // The coupons applied in the latest reply go into the extra together with the
                    // literal "1".
                    CouponExtra extra = new CouponExtra("1", usedCashCouponInfos);
                    simpleStartActivity(OrderCouponActivity.class, extra);
                }
            }
        });
        rvOrderDetails.setLayoutManager(new LinearLayoutManager(this));
        rvOrderDetails.setAdapter(mAdapter);
    }


    /**
     * Records whether a cash coupon is applied and sets the coupon button's background and label
     * to match. Callers pass either the reply's isIsCashCouponAmt flag or false.
     */
    public void changeCouponState(boolean isChecked) {
        if (isChecked) {
            isSelectCoupon = true;
            btnCoupon.setBackgroundResource(R.drawable.bg_coupon_used);
            btnCoupon.setText("已使用");
        } else {
            isSelectCoupon = false;
            btnCoupon.setBackgroundResource(R.drawable.bg_coupon_unuse);
            btnCoupon.setText("未使用");
        }
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        mMsgLogic = new MessageLogic(mActivity);
        mLogic = new PlaceOrderLogic(this);
        mLogic.checkOrder(cartProduct, ISFROMCART, MemoryData.getLat(), MemoryData.getLng());
    }


    /**
     * Resets only the coupon button state here; no request is sent, and the totals stay as last
     * rendered.
     */
    @Subscribe
    public void onEventMainThread(CancelCouponEvent event) {
        isSelectCoupon = false;
        changeCouponState(isSelectCoupon);
    }


    /**
     * Handles the checkOrder reply. Success with errorCode 0 shows the form, hides the bottom
     * panel, fills score and coupon info, and renders with isFirst true, which is the only path
     * that fills the item list. Success with any other code, or a failure, hides the form and
     * shows the bottom panel; only the failure branch sets tvOrderTip.
     */
    @Subscribe
    public void onEventMainThread(PlaceOrderEvent event) {
        if (event.isSuccess()) {
            rlContent.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.GONE);
            // getErrorCode must parse as a decimal int, because Integer.parseInt throws
            // NumberFormatException otherwise. The address, date, score and coupon handlers use
            // the same check.
            if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                mResponse = event.getResponse();
                tvScoreInfo.setText("可用" + mResponse.getData().getScoreInfo().getCanUseScore()
                        + "(" + mResponse.getData().getScoreInfo().getTotal() + ")");
                tvCouponInfo.setText("(可用" + mResponse.getData().getCouponCount() + "张)");
                validCouponCount = mResponse.getData().getCouponCount();
                // With no usable score the switch is disabled; nothing in this class enables it
                // again.
                if (mResponse.getData().getScoreInfo().getCanUseScore() == 0) {
                    scoreSwitch.setEnabled(false);
                }
                if (mResponse.getData().getCouponCount() == 0) {
                    changeCouponState(false);
                }
                Logger.e("orderdebug", "CouponCount" + mResponse.getData().getCouponCount());
                // A usedScore above 0 checks the switch. If this changes the state, the unguarded
                // listener sends useScore("1") or useScore("0").
                scoreSwitch.setChecked(mResponse.getData().getScoreInfo().getUsedScore() > 0);
                changeCouponState(mResponse.getData().getCheckTotal().isIsCashCouponAmt());
                setPageData(mResponse, true);
            } else {
                rlContent.setVisibility(View.GONE);
                rlBottom.setVisibility(View.VISIBLE);
                if (event.getErrorInfo() != null) {
                    Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Logger.e(TAG, "check order failure");
            rlContent.setVisibility(View.GONE);
            rlBottom.setVisibility(View.VISIBLE);
            tvOrderTip.setText("创建订单失败");
            if (event.getErrorInfo() != null) {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Handles the submission result. Success swaps the form for the bottom panel with a success
     * tip and refreshes the message count. A failure without errorInfo is shown as a network error
     * toast; otherwise the server message appears in a dialog whose button only dismisses it.
     */
    @Subscribe
    public void onEventMainThread(CreateOrderEvent event) {
        if (event.isSuccess()) {
            rlContent.setVisibility(View.GONE);
            rlBottom.setVisibility(View.VISIBLE);
            tvOrderTip.setText("恭喜你，订单提交成功\t!");
            mMsgLogic.getMsgCount();
        } else {
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, getResources().getString(R.string.request_no_network), Toast.LENGTH_SHORT).show();
            } else {
                DialogWarning.getInstance().showPlaceOrderWarnDialog(mActivity, event.getErrorInfo().getErrorMsg(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogWarning.getInstance().dismissDialog();
                    }
                });

            }

        }
    }


    /**
     * Redraws the page from the address reply. A success with a nonzero errorCode changes nothing.
     */
    @Subscribe
    public void onEventMainThread(SelectAddressEvent event) {
        if (event.isSuccess()) {
            if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                mResponse = event.getResponse();
                setPageData(mResponse, false);
            }
        } else {
            Logger.e(TAG, "select address failure");
            if (event.getErrorInfo() != null) {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe
    public void onEventMainThread(SelectDateEvent event) {
        if (event.isSuccess()) {
            if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                // Shows the picked deliveryTime first. setPageData then runs showDate, which sets
                // the label again to the entry the reply marks selected, or clears it when the
                // reply has no delivery options.
                tvDelivery.setText(deliveryTime);
                mResponse = event.getResponse();
                setPageData(mResponse, false);
            }
        } else {
            Logger.e(TAG, "select address failure");
            if (event.getErrorInfo() != null) {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs on the main thread through ThreadMode.MAIN. Unlike the other handlers, it checks only
     * isSuccess and not errorCode. tvDeliveryType gets the picked shipType, and showShip then
     * resets it the same way as the date label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectShipResult(SelectShipEvent event) {
        if (event.isSuccess()) {
            tvDeliveryType.setText(shipType);
            mResponse = event.getResponse();
            setPageData(mResponse, false);
        } else {
            Logger.e(TAG, "select ship failure");
            if (event.getErrorInfo() != null) {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe
    public void onEventMainThread(UseScoreEvent event) {
        if (event.isSuccess()) {
            if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                mResponse = event.getResponse();
                // The switch follows usedScore in the reply, which can differ from what the user
                // chose. If it does, the state change makes the listener send another useScore
                // request.
                scoreSwitch.setChecked(mResponse.getData().getScoreInfo().getUsedScore() > 0);
                setPageData(mResponse, false);
            }
        } else {
            // On failure the switch is flipped back, because the toggle was not accepted; the flip is not resent.
            isRestoringScore = true;
            scoreSwitch.setChecked(!scoreSwitch.isChecked());
            isRestoringScore = false;
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, getResources().getString(R.string.request_no_network), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A failed UseCouponEvent changes nothing on screen.
     */
    @Subscribe
    public void onEventMainThread(UseCouponEvent event) {
        if (event.isSuccess()) {
            if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                mResponse = event.getResponse();
                setPageData(mResponse, false);
                changeCouponState(mResponse.getData().getCheckTotal().isIsCashCouponAmt());
                // If the reply has no cash coupon in effect while score is still used, score use
                // is turned off by sending UNUSESCORE.
                if (!mResponse.getData().getCheckTotal().isIsCashCouponAmt() && mResponse.getData().getScoreInfo().getUsedScore() > 0) {
                    mLogic.useScore(UNUSESCORE);
                }
            }
        }
    }

    /**
     * getSelectedCoupon and showData read some values from mResponse rather than from the
     * argument, so every caller assigns mResponse to the same reply first. Only showData uses
     * isFirst.
     */
    public void setPageData(PlaceOrderResponse response, boolean isFirst) {
        getSelectedCoupon(response);
        showData(response, isFirst);
        showAddress(response, isFirst);
        showDate(response);
        showShip(response);
    }

    /**
     * Replaces usedCashCouponInfos with the reply's list. When that list is non-empty, the used
     * count shown is the size of the first entry's CashCouponIDList; for example, 3 available and
     * a first entry with 2 IDs gives a label with 3 and 2.
     */
    public void getSelectedCoupon(PlaceOrderResponse response) {
        usedCashCouponInfos.clear();
        if (!ListUtils.isEmpty(response.getData().getUsedCashCouponInfos())) {
            usedCashCouponInfos.addAll(response.getData().getUsedCashCouponInfos());
            tvCouponInfo.setText("(可用" + mResponse.getData().getCouponCount() + "张,已用" + usedCashCouponInfos.get(0).getCashCouponIDList().size() + "张)");
        } else {
            tvCouponInfo.setText("(可用" + mResponse.getData().getCouponCount() + "张)");
        }
    }

    /**
     * Toggles the expanded item list. When collapsing, the label counts hidden entries as
     * mItemSet.size() - 2 - giftCount, the same formula showData uses. For example, 6 items
     * including 1 gift give 3 other products and 1 gift.
     */
    @OnClick(R.id.ll_coupon_count)
    public void onClick() {
        isOpen = !isOpen;
        if (isOpen) {
            ivOther.setImageResource(R.mipmap.place_order_min);
            tvOther.setText("收起商品列表");
        } else {
            ivOther.setImageResource(R.mipmap.place_order_list_more);
            int giftCount = 0;
            for (PlaceOrderResponse.DataBean.SoItemsBean bean : mItemSet) {
                if (bean.getIsGift() == 1) {
                    giftCount++;
                }
            }
            if (giftCount == 0) {
                tvOther.setText("查看其他" + (mItemSet.size() - 2 - giftCount) + "种商品");
            } else {
                tvOther.setText("查看其他" + (mItemSet.size() - 2 - giftCount) + "种商品和" + giftCount + "种赠品");
            }
        }
        mAdapter.setOpen(isOpen);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Handles every bound click except ll_coupon_count. btn_stub_one and btn_stub_two post a
     * PositionEvent with a HomeActivity tab index before starting HomeActivity. All three stub
     * buttons finish this activity after starting the next one.
     */
    @OnClick({R.id.btn_stub_one, R.id.rl_address_select, R.id.btn_stub_three,
            R.id.tv_date_confirm, R.id.tv_delivery, R.id.tv_delivery_type, R.id.tv_select_balance,
            R.id.tv_ship_confirm, R.id.btn_stub_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_stub_one:
                Intent homeIntent = new Intent(this, HomeActivity.class);
                EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_HOME));
                startActivity(homeIntent);
                finish();
                break;
            case R.id.btn_stub_three:
                startActivity(new Intent(this, MyOrderActivity.class));
                finish();
                break;
            case R.id.btn_stub_two:
                Intent intentCart = new Intent(this, HomeActivity.class);
                EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_STORE));
                startActivity(intentCart);
                finish();
                break;
            case R.id.rl_address_select:
                Intent intent = new Intent(this, AddressManagerActivity.class);
                // addressSysNo is an empty string when the last reply had no selected address.
                intent.putExtra("addressSysNo", addressSysNo);
                intent.putExtra("isFromShopping", "1");
                startActivity(intent);
                break;
            case R.id.tv_delivery_type:
                // The ship panel opens only when the last reply had shipping types; otherwise a
                // warning dialog appears instead.
                if (hasShip) {
                    rlShipConfirm.setVisibility(View.VISIBLE);
                } else {
                    rlShipConfirm.setVisibility(View.GONE);
                    DialogWarning.getInstance().checkOrderWarnDialog(PlaceOrderActivity.this, "抱歉,本店打烊了");
                }
                break;
            case R.id.tv_ship_confirm:
                rlShipConfirm.setVisibility(View.GONE);
                // sysNo is updated here, before the selectShip reply arrives, so localCheck
                // already sees the new choice. shipIndex must lie within the current
                // getShipTypeList.
                sysNo = (mResponse.getData().getShipTypeList().get(shipIndex)).getSysNo();
                mLogic.selectShip(mResponse.getData().getShipTypeList().get(shipIndex).getSysNo());
                break;
            case R.id.tv_date_confirm:
                rlDateConfirm.setVisibility(View.GONE);
                // Sends the value of the delivery entry at deliveryIndex. The chosen name is put
                // into tvDelivery by the SelectDateEvent handler.
                mLogic.selectData(mResponse.getData().getDeliverySupport().get(deliveryIndex).getValue());
                break;
            case R.id.tv_delivery:
                if (hasDate) {
                    rlDateConfirm.setVisibility(View.VISIBLE);
                } else {
                    rlDateConfirm.setVisibility(View.GONE);
                    DialogWarning.getInstance().checkOrderWarnDialog(PlaceOrderActivity.this, "抱歉,本店打烊了");
                }
                break;
            case R.id.tv_select_balance:
                localCheck();
                break;
        }
    }

    /**
     * Submits only with an address plus both a delivery time and a shipping type. The address is
     * checked first, so a missing address shows its own warning even when the other checks also
     * fail. For sysNo 13 the note dialog must be confirmed before CreateSplitOrder("1") is sent;
     * for any other sysNo it is sent at once.
     */
    public void localCheck() {
        if (hasAddress) {
            if (hasDate && hasShip) {
                if (sysNo == 13) {
                    DialogWarning.getInstance().showSubmitOrderNote(PlaceOrderActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogWarning.getInstance().dismissDialog();
                            mLogic.CreateSplitOrder("1");
                        }
                    });
                } else {
                    mLogic.CreateSplitOrder("1");
                }
            } else {
                DialogWarning.getInstance().checkOrderWarnDialog(PlaceOrderActivity.this, "抱歉,本店打烊了");
            }
        } else {
            DialogWarning.getInstance().checkOrderWarnDialog(PlaceOrderActivity.this, "您还没有选择收货地址！");
        }
    }

    public void showAddress(PlaceOrderResponse response, boolean isFirst) {
        // haveSelectAddress is parsed as an int. Only 1, together with a non-null selectAddress,
        // counts as having an address. The two other cases clear hasAddress and addressSysNo but
        // leave the receiver labels as they were; isFirst is not used.
        if (Integer.parseInt(response.getData().getAddressInfo().getHaveSelectAddress()) == 1) {
            if (response.getData().getAddressInfo().getSelectAddress() != null) {
                Logger.e(TAG, "有地址");
                hasAddress = true;
                addressSysNo = response.getData().getAddressInfo().getSelectAddress().getAdressSysno() + "";
                tvReceiverName.setText(response.getData().getAddressInfo().getSelectAddress().getReceiveContact());
                tvReceiverTel.setText(response.getData().getAddressInfo().getSelectAddress().getReceiveCellPhone());
                tvReceiverAddr.setText(response.getData().getAddressInfo().getSelectAddress().getReceiveAreaName()
                        + "\t\t" + response.getData().getAddressInfo().getSelectAddress().getReceiveAddress());
            } else {
                Logger.e(TAG, "没有地址");
                hasAddress = false;
                addressSysNo = "";
            }
        } else {
            Logger.e(TAG, "没有地址");
            hasAddress = false;
            addressSysNo = "";
        }
    }

    /**
     * Refills shipData from the reply and rebuilds the ship picker. If several entries have
     * isSelect 1 the last one wins; if none does, shipType and sysNo keep their earlier values. An
     * empty list clears the label and hasShip but leaves the picker's old data.
     */
    public void showShip(PlaceOrderResponse response) {
        if (ListUtils.isEmpty(response.getData().getShipTypeList())) {
            hasShip = false;
            tvDeliveryType.setText("");
        } else {
            hasShip = true;
            shipData.clear();
            for (PlaceOrderResponse.DataBean.ShipType bean : response.getData().getShipTypeList()) {
                if (bean.getIsSelect() == 1) {
                    shipType = bean.getShipTypeName();
                    sysNo = bean.getSysNo();
                }
                shipData.add(bean.getShipTypeName());
            }
            tvDeliveryType.setText(shipType);
            createShipView();
        }

    }

    /**
     * Works like showShip for delivery options, using isSelected and distributionName. Only
     * deliveryTime is taken from the selected entry; deliveryIndex stays at the picker's last
     * reported position.
     */
    public void showDate(PlaceOrderResponse response) {
        if (ListUtils.isEmpty(response.getData().getDeliverySupport())) {
            hasDate = false;
            tvDelivery.setText("");
        } else {
            hasDate = true;
            deliveryData.clear();
            for (PlaceOrderResponse.DataBean.DeliverySupportBean bean : response.getData().getDeliverySupport()) {
                if (bean.getIsSelected() == 1) {
                    deliveryTime = bean.getDistributionName();
                }
                deliveryData.add(bean.getDistributionName());
            }
            tvDelivery.setText(deliveryTime);
            createTimeView(deliveryData);
        }
    }

    public void showData(PlaceOrderResponse response, boolean isFirst) {
        tvOrderSoAmt.setText("¥" + response.getData().getCheckTotal().getSoAmt());
        tvOrderDiscountAmt.setText("-¥" + response.getData().getCheckTotal().getDiscountAmt());
        tvScoreInfo.setText("可用" + mResponse.getData().getScoreInfo().getCanUseScore() + "(" + mResponse.getData().getScoreInfo().getTotal() + ")");
        // pointPay and cashCouponAmt are parsed as doubles, and their rows show only when the
        // value is nonzero. "0.00" hides the row and "5.5" shows -¥5.5; a value that is not a
        // number makes parseDouble throw.
        if (Double.parseDouble(response.getData().getCheckTotal().getPointPay()) != 0.0) {
            llPrice3.setVisibility(View.VISIBLE);
            tvOrderPoint.setVisibility(View.VISIBLE);
            tvOrderPoint.setText("-¥" + response.getData().getCheckTotal().getPointPay());
        } else {
            tvOrderPoint.setVisibility(View.GONE);
            llPrice3.setVisibility(View.GONE);
        }
        if (Double.parseDouble(response.getData().getCheckTotal().getCashCouponAmt()) != 0.0) {
            llPrice4.setVisibility(View.VISIBLE);
            tvOrderCashCoupon.setVisibility(View.VISIBLE);
            tvOrderCashCoupon.setText("-¥" + response.getData().getCheckTotal().getCashCouponAmt());
        } else {
            llPrice4.setVisibility(View.GONE);
            tvOrderCashCoupon.setVisibility(View.GONE);
        }
        tvTotalNum.setText("共" + response.getData().getTotalQty() + "件商品");
        tvTotalPrice.setText("合计:¥" + response.getData().getCheckTotal().getTotalAmt());
        tvTotalPrice.setTextColor(getResources().getColor(R.color.global_orange));
        // totalAmt fills both the total line and the amount-to-pay field.
        tvShouldPay.setText(response.getData().getCheckTotal().getTotalAmt());
        tvShouldPay.setTextColor(getResources().getColor(R.color.global_orange));

        if (isFirst) {
            // soItems is a list of groups, which are flattened into mItemSet in order. This runs
            // only for the first reply, so later replies leave the item list unchanged.
            for (int i = 0; i < response.getData().getSoItems().size(); i++) {
                for (PlaceOrderResponse.DataBean.SoItemsBean bean : response.getData().getSoItems().get(i)) {
                    mItemSet.add(bean);
                }
            }
            // The expander row appears only with more than 2 items, which matches the 2 subtracted
            // in the hidden-item count below.
            if (mItemSet.size() > 2) {
                llCouponCount.setVisibility(View.VISIBLE);
            } else {
                llCouponCount.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
            ivOther.setImageResource(R.mipmap.place_order_list_more);
            // Same gift count and label as the collapse branch of onClick(); since isOpen starts
            // false, the list begins collapsed.
            int giftCount = 0;
            for (PlaceOrderResponse.DataBean.SoItemsBean bean : mItemSet) {
                if (bean.getIsGift() == 1) {
                    giftCount++;
                }
            }
            if (giftCount == 0) {
                tvOther.setText("查看其他" + (mItemSet.size() - 2 - giftCount) + "种商品");
            } else {
                tvOther.setText("查看其他" + (mItemSet.size() - 2 - giftCount) + "种商品和" + giftCount + "种赠品");
            }
        }

    }

}
