/*
 * Shows the user's cash coupons in three tabs (unused, used and expired), with a bar under the
 * tabs that slides to the chosen one. Selecting a tab clears the list, stores that tab's status
 * code (0, 2 or -1) and asks the presenter for that list. It then animates the bar from the old
 * tab to the new one. The presenter later calls back through the ICouponView methods with counts
 * and items. The status field is shared state: onFetchCoupons reads it when a response arrives to
 * decide how the adapter draws the items.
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

import butterknife.Bind;
import butterknife.OnClick;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.personal.activity.BindCouponActivity;
import com.pridador.xianxingzhe.features.personal.cashcoupon.model.NewCouponAdapter;
import com.pridador.xianxingzhe.features.personal.cashcoupon.model.bean.NewCoupon;
import com.pridador.xianxingzhe.features.personal.cashcoupon.presenter.CouponPresenter;
import com.pridador.xianxingzhe.ui.activity.TitleBarActivity;
import com.pridador.xianxingzhe.util.LayoutUtils;
import com.pridador.xianxingzhe.util.ScreenUtils;
import com.pridador.xianxingzhe.util.Toaster;

import java.util.ArrayList;

/**
 * Description: 优惠券主页面界面
 */

public class NewCouponActivity extends TitleBarActivity implements ICouponView
        , RadioGroup.OnCheckedChangeListener {

    // 标签的个数
    private final int COUNT = 3;

    @Bind(R.id.rv_new_coupon)
    RecyclerView rvNewCoupon;
    @Bind(R.id.tv_bind_coupon)
    TextView bindCoupon;
    private NewCouponAdapter mAdapter;
    private CouponPresenter mPresenter;

    // 默认"未使用"优惠券
    private int STATUS = 0;

    /**
     * Read from the launching intent's isFromShopping extra and passed unchanged with every list
     * request; it is null when the extra is absent.
     */
    private String isFromShopping;

    @Bind(R.id.rb_coupon_unused)
    RadioButton rbCouponUnused;
    @Bind(R.id.rb_coupon_used)
    RadioButton rbCouponUsed;
    @Bind(R.id.rb_coupon_overdue)
    RadioButton rbCouponOverdue;
    @Bind(R.id.coupon_radio_group)
    RadioGroup couponRadioGroup;
    @Bind(R.id.coupon_list_tab_ll_bar)
    LinearLayout couponListTabLlBar;
    // 点击时滑动条的动画时长
    private long duration = 300;
    // 下面滑动条的位置索引
    private int currIndex = 0;
    // 滑动或点击后，对应的滑动条的位置索引
    private int tabIndex = 0;
    // 用于滑动动画的原点坐标
    private int origin = 0;
    // 每个标签及下面滑动条的宽度
    private int tabWidth;

    @Bind(R.id.tv_no_coupon)
    TextView tvNoCoupon;

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("优惠券");
        mTitleBar.setTitleColorByResId(R.color.white);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_coupon2;
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new CouponPresenter(this);
        // The adapter starts in status 0, matching the unused tab that is requested first.
        mAdapter = new NewCouponAdapter(this, true, STATUS);
        isFromShopping = getIntent().getStringExtra("isFromShopping");
        // Each tab and the bar take a third of the screen width; for example, 1080 px gives
        // tabWidth 360, and the bar offsets below are multiples of it.
        tabWidth = ScreenUtils.getScreenWidth() / COUNT;
    }

    @Override
    protected void initViews() {
        super.initViews();
        rvNewCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvNewCoupon.setAdapter(mAdapter);
        couponRadioGroup.setOnCheckedChangeListener(this);
        // The tab currently selected is kept unclickable; onCheckedChanged re-enables all three
        // and the chosen handler disables the new one.
        rbCouponUnused.setClickable(false);

        ViewGroup.LayoutParams params = couponListTabLlBar.getLayoutParams();
        // tabWidth must already be set by initData here; with 0 the bar would have no width.
        params.width = tabWidth;
        couponListTabLlBar.setLayoutParams(params);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // The first load uses status 0, the unused tab.
        mPresenter.getCouponList(STATUS);
    }

    @Override
    public void refreshCoupons() {
        // Reloads whichever tab is selected, since STATUS always holds its code.
        mPresenter.getCouponList(STATUS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's EventBus registration and its view reference.
        mPresenter.onDestroy();
    }

    @Override
    public String getCouponFromType() {
        return isFromShopping;
    }

    @Override
    public void showErrorMsg(String message) {
        // String.valueOf turns a null message into the text "null" instead of passing null on.
        Toaster.showShortToast(String.valueOf(message));
    }

    @Override
    public void clearCoupons() {
        mAdapter.clear();
    }

    @Override
    public void onFetchCoupons(ArrayList<NewCoupon.DataBean.ValidListBean> couponList) {
        // STATUS is read when the response arrives, not when the request was sent. Status 0 draws
        // items as usable; 2 (used) and -1 (expired) draw them as not usable, with their own code.
        if (STATUS == 0) {
            mAdapter.setValitidy(true);
            mAdapter.setStatus(0);
        } else if (STATUS == 2) {
            mAdapter.setStatus(2);
            mAdapter.setValitidy(false);
        } else {
            mAdapter.setStatus(-1);
            mAdapter.setValitidy(false);
        }
        mAdapter.setItems(couponList);
    }

    @Override
    public void setCount(int validity, int used, int unvalidity) {
        // Each label carries its count; for example, validity 4 gives "未使用(4)".
        LayoutUtils.setText(rbCouponUnused, "未使用(" + validity + ")");
        LayoutUtils.setText(rbCouponUsed,"已使用(" + used + ")");
        LayoutUtils.setText(rbCouponOverdue,"已过期(" + unvalidity + ")");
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
    public void setCouponVisible(boolean isVisible) {
        // true shows the no-coupon hint; false removes it from the layout with GONE.
        tvNoCoupon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        Animation animation = null;
        rbCouponUnused.setClickable(true);
        rbCouponUsed.setClickable(true);
        rbCouponOverdue.setClickable(true);
        // Each tab id goes to its handler. The handler sets STATUS, requests the list and returns
        // a TranslateAnimation chosen from the old currIndex.
        switch (id){
            case R.id.rb_coupon_unused:
                animation = onLeftChecked();
                break;
            case R.id.rb_coupon_used:
                animation = onMiddleChecked();
                break;
            case R.id.rb_coupon_overdue:
                animation = onRightChecked();
                break;
        }
        // Fill-after keeps the bar drawn at the end offset, because the translation never moves
        // the bar's real layout position from the left edge.
        animation.setFillAfter(true);
        animation.setDuration(duration);
        // currIndex is updated only after the handler ran, because the handler reads the old value
        // to choose the start offset.
        currIndex = tabIndex;
        couponListTabLlBar.startAnimation(animation);
    }

    public Animation onLeftChecked() {
        Animation animation = null;
        rbCouponUnused.setClickable(false);
        mAdapter.clear();
        STATUS = 0;
        mPresenter.getCouponList(STATUS);
        tabIndex = 0;
        // Offsets are in pixels from the bar's layout position, and origin is 0. Coming from the
        // used tab (index 1), x animates from tabWidth to 0, e.g. 360 to 0.
        if (currIndex == 0) {
            animation = new TranslateAnimation(origin, origin, origin, origin);
        } else if (currIndex == 1) {
            animation = new TranslateAnimation(tabWidth, origin, origin, origin);

        } else if (currIndex == 2) {
            animation = new TranslateAnimation(2 * tabWidth, origin, origin, origin);

        }
        return animation;
    }

    private Animation onMiddleChecked() {
        Animation animation = null;
        rbCouponUsed.setClickable(false);
        mAdapter.clear();
        STATUS = 2;
        mPresenter.getCouponList(STATUS);
        tabIndex = 1;
        // From the first tab the bar goes from 0 to tabWidth; from the third, from 2*tabWidth to
        // tabWidth; staying on the same tab gives a zero-length move.
        if (currIndex == 0) {
            animation = new TranslateAnimation(origin, tabWidth, origin, origin);
        } else if (currIndex == 1) {
            animation = new TranslateAnimation(origin, origin, origin, origin);

        } else if (currIndex == 2) {
            animation = new TranslateAnimation(2 * tabWidth, tabWidth, origin, origin);
        }
        return animation;
    }

    private Animation onRightChecked() {
        Animation animation = null;
        rbCouponOverdue.setClickable(false);
        mAdapter.clear();
        STATUS = -1;
        mPresenter.getCouponList(STATUS);
        tabIndex = 2;
        // From index 0 the bar slides from 0 to 2*tabWidth, e.g. 0 to 720 when tabWidth is 360.
        if (currIndex == 0) {
            animation = new TranslateAnimation(origin, 2 * tabWidth, origin, origin);

        } else if (currIndex == 1) {
            animation = new TranslateAnimation(tabWidth, 2 * tabWidth, origin, origin);
        } else if (currIndex == 2) {
            animation = new TranslateAnimation(origin, origin, origin, origin);

        }
        return animation;
    }
}
