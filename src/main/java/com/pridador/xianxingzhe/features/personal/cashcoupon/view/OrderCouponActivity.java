/*
 * Shows the user's cash coupons for an order in two tabs, usable (STATUS -2) and unusable (STATUS
 * -3), and lets the user pick coupons to apply. initData reads the coupon batch and IDs already
 * chosen from the launch extra, initViews wires the list, tab group and indicator bar, and
 * initRequests asks OrderCouponPresenter for the -2 list. The presenter answers through
 * IOrderCouponView, and onFetchCoupons marks preselected and remembered coupons before refreshing
 * the adapter. Switching tabs clears the adapter, refetches for the new STATUS and slides the
 * indicator bar. The right title button or Back then submits the selection or asks before dropping
 * it.
 */
package com.pridador.xianxingzhe.features.personal.cashcoupon.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.order.model.CouponExtra;
import com.pridador.xianxingzhe.features.order.model.UseCouponEvent;
import com.pridador.xianxingzhe.features.personal.activity.BindCouponActivity;
import com.pridador.xianxingzhe.features.personal.cashcoupon.model.NewCouponLogic;
import com.pridador.xianxingzhe.features.personal.cashcoupon.model.OrderCouponAdapter;
import com.pridador.xianxingzhe.features.personal.cashcoupon.model.bean.NewCoupon;
import com.pridador.xianxingzhe.features.personal.cashcoupon.presenter.OrderCouponPresenter;
import com.pridador.xianxingzhe.features.personal.model.BindCouponRefresh;
import com.pridador.xianxingzhe.ui.activity.TitleBarActivity;
import com.pridador.xianxingzhe.ui.dialog.DialogWarning;
import com.pridador.xianxingzhe.ui.widget.TitleBar;
import com.pridador.xianxingzhe.util.LayoutUtils;
import com.pridador.xianxingzhe.util.ListUtils;
import com.pridador.xianxingzhe.util.ResourcesUtils;
import com.pridador.xianxingzhe.util.ScreenUtils;
import com.pridador.xianxingzhe.util.StringUtils;
import com.pridador.xianxingzhe.util.Toaster;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OrderCouponActivity extends TitleBarActivity implements IOrderCouponView, RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.rv_new_coupon)
    RecyclerView rvNewCoupon;
    @Bind(R.id.tv_bind_coupon)
    TextView bindCoupon;
    private OrderCouponPresenter mPresenter;
    /**
     * IDs selected on the usable tab. recordCoupon captures them before the switch to the unusable
     * tab, and onFetchCoupons marks them again when the usable list comes back.
     */
    private ArrayList<String> coupons;
    private OrderCouponAdapter mAdapter;
    private String isFromShopping;
    /**
     * Coupon IDs from the first used-coupon entry in the launch extra; empty when none were
     * passed.
     */
    private List<String> couponIdList;
    /**
     * True only when the activity started with preselected coupons; it decides whether Back may
     * need a confirmation dialog.
     */
    private boolean isSelect;
    private int batchNo;

    @Bind(R.id.rb_coupon_unused)
    RadioButton rbCouponUnused;
    @Bind(R.id.rb_coupon_used)
    RadioButton rbCouponUsed;
    @Bind(R.id.rb_coupon_overdue)
    RadioButton rbCouponOverdue;
    @Bind(R.id.coupon_radio_group)
    RadioGroup couponRadioGroup;

    private final int COUNT = 2;


    private int one;                            //单个水平动画位移
    private int STATUS = -2;                //默认未使用状态
    /**
     * Stays true until the unusable tab is first opened; onFetchCoupons applies the passed-in
     * batch only while it holds.
     */
    private boolean isFirst;
    @Bind(R.id.coupon_list_tab_ll_bar)
    LinearLayout couponListTabLlBar;     //水平滚动条

    private long duration = 300;                //动画时间
    /**
     * currIndex is the tab the indicator currently sits on and tabIndex the one being moved to;
     * both are 0 or 1.
     */
    private int currIndex = 0;
    /**
     * Never assigned, so it stays 0 and serves as the start position and the vertical offsets in
     * every TranslateAnimation.
     */
    private int zero;
    private int tabIndex = 0;
    @Bind(R.id.tv_no_coupon)
    TextView tvNoCoupon;
    @Bind(R.id.ll_coupon_add)
    LinearLayout llCouponAdd;

    public OrderCouponActivity() {
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightText).setTitle("优惠券")
                .setTitleColorByResId(R.color.white).setRightText("确定")
                .setRightTextColorByResId(R.color.white);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_coupon2;
    }

    @Override
    protected void initData() {
        super.initData();
        isFirst = true;
        // Width of one tab and of the indicator bar. With COUNT 2 on a 1080-pixel-wide screen this
        // is 540, so the bar moves from 0 to 540 when the right tab is chosen.
        one = ScreenUtils.getScreenWidth() / COUNT;
        mPresenter = new OrderCouponPresenter(this);
        couponIdList = new ArrayList<>();
        coupons = new ArrayList<>();
        mAdapter = new OrderCouponAdapter(this, true);
        CouponExtra couponExtra = getExtraFromJumpIntent(CouponExtra.getExtraName());
        // Without an extra the source type defaults to "1"; getCouponFromType returns this value.
        isFromShopping = couponExtra == null ? "1" : couponExtra.getIsFromShopping();

        // 把传过来的优惠券信息添加到list
        if (couponExtra != null && !ListUtils.isEmpty(couponExtra.getUsedCashCouponInfos())) {
            // Only the first used-coupon entry is read; its batch number and its ID list seed the
            // preselection.
            batchNo = couponExtra.getUsedCashCouponInfos().get(0).getBatchNo();
            couponIdList.addAll(couponExtra.getUsedCashCouponInfos().get(0).getCashCouponIDList());
        }

        isSelect = !(ListUtils.isEmpty(couponIdList));

    }

    @Override
    protected void initViews() {
        super.initViews();
        // Hiding the used tab and the add-coupon area leaves the unused and overdue tabs, which
        // matches COUNT of 2.
        rbCouponUsed.setVisibility(View.GONE);
        llCouponAdd.setVisibility(View.GONE);
        rvNewCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvNewCoupon.setAdapter(mAdapter);
        couponRadioGroup.setOnCheckedChangeListener(this);
        // Matches onLeftChecked: the active tab is made unclickable so tapping it again doesn't
        // reload. onCheckedChanged makes both tabs clickable again before choosing.
        rbCouponUnused.setClickable(false);
        ViewGroup.LayoutParams params = couponListTabLlBar.getLayoutParams();
        params.width = one;
        couponListTabLlBar.setLayoutParams(params);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        mPresenter.getCouponList(STATUS);
    }

    public void refreshCoupons() {
        mPresenter.getCouponList(STATUS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public String getCouponFromType() {
        return isFromShopping;
    }

    @Override
    public void showErrorMsg(String message) {
        Toaster.showShortToast(String.valueOf(message));
    }

    @Override
    public void clearCoupons() {
        mAdapter.clear();
    }

    public void recordCoupon(){
        coupons.clear();
        coupons.addAll(mAdapter.getSelectCoupons());
    }

    public void restoreCoupon(){

    }

    @Override
    public void setCouponVisible(boolean isVisible) {
        tvNoCoupon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFetchCoupons(ArrayList<NewCoupon.DataBean.ValidListBean> couponList) {
        // For every passed-in ID the whole list is scanned, so the work grows with IDs times
        // beans. An ID found in the batch's ID list is set to true in that bean's cashCouponMap.
        for (String id : couponIdList) {
            for (NewCoupon.DataBean.ValidListBean bean : couponList) {
                // Only beans in the batch passed in with the extra are pre-marked and locked. batchNo
                // stays 0 when no extra was given. isFirst becomes false once the unusable tab is
                // opened: after that the passed-in batch and IDs are no longer applied, and only
                // the selections recorded in coupons are restored.
                if (batchNo == bean.getBatchNo() && isFirst) {
                    mAdapter.setBatchString(String.valueOf(batchNo));
                    for (String string: bean.getCashCouponIDList()){
                        if (StringUtils.isEquals(id, string)) {
                            bean.getCashCouponMap().put(id, true);
                        }
                    }

                }
            }
        }

        // Tells the adapter whether the rows belong to the usable tab (-2) or the unusable tab
        // (-3).
        if (STATUS == -2) {
            mAdapter.setValitidy(true);
        } else {
            mAdapter.setValitidy(false);
        }

        mAdapter.setItems(couponList);
        // 记录选中优惠券
        if ( !ListUtils.isEmpty(coupons)) {
            for (NewCoupon.DataBean.ValidListBean couponBean : mAdapter.getCouponList()) {
                for (NewCoupon.DataBean.ValidListBean.CashCouponJsonModelListBean item : couponBean.getCashCouponJsonModelList()) {
                    for (String selected : coupons) {
                        if (StringUtils.isEquals(selected, item.getCashCouponID())) {
                            couponBean.getCashCouponMap().put(selected, true);
                        }
                    }
                }

            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventMainThread(UseCouponEvent useCouponEvent) {
        if (useCouponEvent.isSuccess()) {
            // On success the screen closes only when the event's from value is 1; other sources
            // leave it open.
            if (useCouponEvent.getFrom() == 1) {
                finish();
            }
        } else {
            // A null error info is shown as the no-network message; otherwise the error text
            // carried by the event is shown.
            if (useCouponEvent.getErrorInfo() == null) {
                Toast.makeText(mActivity, ResourcesUtils.getString(R.string.request_no_network), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, useCouponEvent.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With no preselection Back simply closes. With one, it closes without asking if the
        // unusable tab is showing or if any bean still has a selected coupon. It asks only when
        // every selection was cleared on the usable tab.
        if (isSelect) {
            if(STATUS != -3){
                for(NewCoupon.DataBean.ValidListBean couponList : mAdapter.getCouponList()){
                    if(couponList.getCashCouponMap().containsValue(true)){
                        finish();
                        return;
                    }
                }
            }else{
                finish();
                return;
            }


            // The first listener dismisses the dialog and closes the screen. The second dismisses
            // it and calls NewCouponLogic.chooseCoupon with an empty string.
            DialogWarning.getInstance().showTwoButtonWarnDialog(mActivity, "提示", "确定取消优惠券?",
                    "返回", "确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogWarning.getInstance().dismissDialog();
                            finish();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogWarning.getInstance().dismissDialog();
                            new NewCouponLogic(mActivity).chooseCoupon("");
                        }
                    });
        } else {
            finish();
        }
    }

    @Override
    protected void onTitleBarRightClick() {
        super.onTitleBarRightClick();

        // If any batch has a selected coupon, the adapter's selection is submitted through the
        // presenter. With none, the same confirmation dialog as Back is shown.
        for(NewCoupon.DataBean.ValidListBean couponList : mAdapter.getCouponList()){
            if(couponList.getCashCouponMap().containsValue(true)){
                mPresenter.chooseCoupon(mAdapter.getSelectCoupon());
                return;
            }
        }

        DialogWarning.getInstance().showTwoButtonWarnDialog(mActivity, "提示", "确定取消优惠券?",
                "返回", "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogWarning.getInstance().dismissDialog();
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogWarning.getInstance().dismissDialog();
                        new NewCouponLogic(mActivity).chooseCoupon("");
                    }
                });

    }

    @Subscribe
    public void onEventMainThread(BindCouponRefresh bindCouponRefresh) {
        // Reloads the list for whichever tab is active whenever a BindCouponRefresh event arrives.
        mPresenter.getCouponList(STATUS);
    }

    @OnClick(R.id.tv_bind_coupon)
    public void bindCoupon() {
        mPresenter.bindCoupon();
    }

    @Override
    public void jumpToBindPage() {
        simpleStartActivity(BindCouponActivity.class);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

        Animation animation = null;
        // Both tabs are made clickable first; the chosen branch then disables the tab just
        // selected.
        rbCouponUnused.setClickable(true);
        rbCouponOverdue.setClickable(true);

        switch (checkedId) {
            case R.id.rb_coupon_unused:
                restoreCoupon();
                animation = onLeftChecked();
                break;

            case R.id.rb_coupon_overdue:
                // The selection is saved before onRightChecked clears the adapter, since the
                // cleared list can no longer report it.
                recordCoupon();
                animation = onRightChecked();
                break;
            default:
                break;
        }

        animation.setFillAfter(true); //true动画执行结束后动画状态停在最后一帧

        animation.setDuration(duration);
        // currIndex is updated only after the animation is built, because onLeftChecked and
        // onRightChecked read it as the starting tab.
        currIndex = tabIndex;
        couponListTabLlBar.startAnimation(animation);

    }

    public Animation onLeftChecked() {
        Animation animation = null;
        mTitleBar.setRightVisibility(true);
        rbCouponUnused.setClickable(false);
        mAdapter.clear();
        STATUS = -2;
        mPresenter.getCouponList(STATUS);
        tabIndex = 0;
        if (currIndex == 0) {
            // Already at position 0, the move has zero length. From tab 1 the bar slides from one
            // back to 0.
            animation = new TranslateAnimation(zero, zero, zero, zero);

        } else if (currIndex == 1) {
            animation = new TranslateAnimation(one, zero, zero, zero);

        }
        return animation;
    }

    public Animation onRightChecked() {
        Animation animation = null;
        isFirst = false;
        // Hiding the confirm button means no selection can be submitted from the unusable tab.
        mTitleBar.setRightVisibility(false);
        rbCouponOverdue.setClickable(false);
        mAdapter.clear();
        STATUS = -3;
        mPresenter.getCouponList(STATUS);
        tabIndex = 1;
        if (currIndex == 0) {
            // From tab 0 the bar slides from 0 to one; if already at tab 1 it stays at one.
            animation = new TranslateAnimation(zero, one, zero, zero);

        } else if (currIndex == 1) {
            animation = new TranslateAnimation(one, one, zero, zero);

        }
        return animation;
    }

    @Override
    public void setCount(int validity,int unvalidity){
        // Writes the usable and unusable counts into the two tab labels.
        LayoutUtils.setText(rbCouponUnused, "可使用("+validity+")");
        LayoutUtils.setText(rbCouponOverdue, "不可使用("+unvalidity+")");
    }
}
