/*
 * Adds a coupon to the account in two server round trips. A confirm tap validates the serial
 * number and password, and mLogic then checks the coupon. The CheckCouponInfoEvent handler shows
 * the coupon's details in a DialogWarning, and confirming that dialog sends the bind request. The
 * BindCouponEvent handler posts BindCouponRefresh and closes the screen, and every validation or
 * server failure is reported by shaking a message into prompt.
 */
package com.pridador.xianxingzhe.features.personal.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.personal.BindCouponLogic;
import com.pridador.xianxingzhe.features.personal.model.BindCoupon;
import com.pridador.xianxingzhe.features.personal.model.BindCouponEvent;
import com.pridador.xianxingzhe.features.personal.model.BindCouponRefresh;
import com.pridador.xianxingzhe.features.personal.model.CheckCouponInfoEvent;
import com.pridador.xianxingzhe.ui.activity.TitleBarActivity;
import com.pridador.xianxingzhe.ui.dialog.DialogWarning;
import com.pridador.xianxingzhe.util.LayoutUtils;
import com.pridador.xianxingzhe.util.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 添加优惠券：先查询优惠券信息，确认后绑定。
 **/
public class BindCouponActivity extends TitleBarActivity {

    @Bind(R.id.number)
    EditText number;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.prompt)
    TextView prompt;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Created in initRequests and used by every step of the check-then-bind flow.
     */
    BindCouponLogic mLogic;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_bind_coupon;
    }


    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("添加优惠券").setTitleColorByResId(R.color.white);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        mLogic = new BindCouponLogic(mActivity);
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        checkCouponInfo();
    }

    private void checkCouponInfo() {
        // The checks run in order, so when both fields are empty only the serial number message is
        // shown.
        if (LayoutUtils.isTextViewEmpty(number)) {
            mLogic.showTvShakeAnim(prompt, "请输入优惠券序列号");
        } else if (LayoutUtils.isTextViewEmpty(password)) {
            mLogic.showTvShakeAnim(prompt, "请输入优惠券密码");
        } else {
            mLogic.checkCouponInfo(LayoutUtils.getTextViewText(number), LayoutUtils.getTextViewText(password));
        }
    }

    private void bindCoupon() {
        // Reads both fields again at the moment the dialog is confirmed, rather than reusing the
        // values that were checked.
        mLogic.requestBindCoupon(LayoutUtils.getTextViewText(number), LayoutUtils.getTextViewText(password));
    }


    /**
     * 查询优惠券的反馈通知
     **/
    @Subscribe
    public void onEventMainThread(CheckCouponInfoEvent event) {
        if (event.isSuccess()) {
            setCouponData(event.getBindCouponResponse().getData());
        } else {
            // A failure without error info gets a fixed message, while one with error info shows
            // the server's text.
            if (event.getErrorInfo() == null) {
                mLogic.showTvShakeAnim(prompt, "查看优惠券信息失败");
                return;
            }
            mLogic.showTvShakeAnim(prompt, event.getErrorInfo().getErrorMsg());
        }
    }

    @Subscribe
    public void onEventMainThread(BindCouponEvent event) {
        if (event.isSuccess()) {
            // BindCouponRefresh is posted before finish, so subscribers registered elsewhere hear
            // about the new coupon before this screen closes.
            EventBus.getDefault().post(new BindCouponRefresh());
            finish();
        } else {
            // Uses the same fallback rule as the coupon check handler.
            if (event.getErrorInfo() == null) {
                mLogic.showTvShakeAnim(prompt, "优惠券绑定失败");
                return;
            }
            mLogic.showTvShakeAnim(prompt, event.getErrorInfo().getErrorMsg());
        }
    }


    public void setCouponData(BindCoupon bindCoupon) {
        String yuan = bindCoupon.getCashCouponAmt();
        // Example: a meetAmt of 100 and a cashCouponAmt of 10 give "满100减10".
        String manjian = "满" + bindCoupon.getMeetAmt() + "减" + bindCoupon.getCashCouponAmt();
        // Concatenating with an empty string turns the batch number into its string form.
        String batchNo = bindCoupon.getBatchNo() + "";

        // The validity times are parsed and treated as seconds, then multiplied by 1000L into
        // milliseconds before formatting; for example, "60" becomes 60000. A non-numeric string
        // makes parseLong throw.
        String validTimeFrom = TimeUtils.getFormatDate(Long.parseLong(bindCoupon.getValidForTime()) * 1000L, "yyyy-MM-dd");
        String validTimeTo = TimeUtils.getFormatDate(Long.parseLong(bindCoupon.getValidToTime()) * 1000L, "yyyy-MM-dd");
        String validTime = validTimeFrom + "至" + validTimeTo;
        String type;
        // Rule type 1 adds the note that some goods are excluded, and every other type shows the
        // range name alone.
        if (bindCoupon.getCashCouponBatchRuleType() == 1) {
            type = bindCoupon.getCashCouponRangeName() + "(个别商品除外)";
        } else {
            type = bindCoupon.getCashCouponRangeName();
        }
        DialogWarning.getInstance().bindCouponDialog(mActivity, yuan, manjian, batchNo, validTime, type, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogWarning.getInstance().dismissDialog();
                // Binding starts only after the user confirms the coupon shown in the dialog.
                bindCoupon();
            }
        });
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent runs only for touches that no view consumed, so tapping empty
        // space hides the keyboard. The hide call's result is returned as the consumed flag, and
        // super is skipped.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }
}
