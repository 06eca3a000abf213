/*
 * Lets the user change their password. The confirm tap checks the three fields, passes the old and
 * new passwords through MD5Uitls.md5 and hands them to mLogic. A successful ChangePwdEvent hides
 * the form panel and shows the success panel, whose two buttons both return to HomeActivity on the
 * store tab. A LoginRefreshEvent with code 0 also closes this screen.
 */
package com.pridador.xianxingzhe.features.personal.activity;

import android.content.Intent;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.authentication.model.LoginRefreshEvent;
import com.pridador.xianxingzhe.features.cart.model.PositionEvent;
import com.pridador.xianxingzhe.features.home.HomeActivity;
import com.pridador.xianxingzhe.features.personal.ChangePwdLogic;
import com.pridador.xianxingzhe.features.personal.model.ChangePwdEvent;
import com.pridador.xianxingzhe.ui.activity.TitleBarActivity;
import com.pridador.xianxingzhe.util.LayoutUtils;
import com.pridador.xianxingzhe.util.MD5Uitls;
import com.pridador.xianxingzhe.util.StringUtils;
import com.pridador.xianxingzhe.util.Toaster;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChangePwdActivity extends TitleBarActivity {
    @Bind(R.id.et_enter_pwd)
    EditText etEnterPwd;
    @Bind(R.id.et_enter_new_pwd)
    EditText etEnterNewPwd;
    @Bind(R.id.et_enter_new_pwd2)
    EditText etEnterNewPwd2;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.prl_change_content)
    PercentRelativeLayout prlChangeContent;
    @Bind(R.id.prl_change_succeed)
    PercentRelativeLayout prlChangeSucceed;
    @Bind(R.id.tv_change_success)
    TextView tvChangeSuccess;
    @Bind(R.id.btn_stub_one)
    Button btnStubOne;
    @Bind(R.id.btn_stub_two)
    Button btnStubTwo;
    /**
     * Created in initRequests; the confirm handler depends on it.
     */
    private ChangePwdLogic mLogic;

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("修改密码");
        mTitleBar.setTitleColorByResId(R.color.white);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
        super.initViews();
    }


    @Override
    protected void initRequests() {
        super.initRequests();
        mLogic = new ChangePwdLogic(this);
    }

    /**
     * Validation stops at the first problem and shows one toast, checking in this order: empty old
     * password, empty new password, empty confirmation, then a mismatch. For example, a new
     * password of "abc" with a confirmation of "abd" shows compare_old_new and sends nothing.
     */
    @OnClick(R.id.btn_confirm)
    public void onClick() {
        String oldPwd = LayoutUtils.getTextViewText(etEnterPwd);
        if (StringUtils.isEmpty(oldPwd)) {
            Toaster.showShortToast(R.string.change_pwd_old);
        } else {
            String newPwd = LayoutUtils.getTextViewText(etEnterNewPwd);
            if (StringUtils.isEmpty(newPwd)) {
                Toaster.showShortToast(R.string.change_pwd_new);
            } else {
                String new2Pwd = LayoutUtils.getTextViewText(etEnterNewPwd2);
                if (StringUtils.isEmpty(new2Pwd)) {
                    Toaster.showShortToast(R.string.change_pwd_new2);
                } else if (!StringUtils.isEquals(newPwd, new2Pwd)) {
                    Toaster.showShortToast(R.string.compare_old_new);
                } else {
                    // Only the transformed strings leave this method; the confirmation copy is
                    // used just for the comparison.
                    String mOldPwd = MD5Uitls.md5(oldPwd);
                    String mNewPwd = MD5Uitls.md5(newPwd);
                    mLogic.changePassword(mOldPwd, mNewPwd);

                }
            }
        }
    }

    @Subscribe
    public void onEventMainThread(ChangePwdEvent event) {
        if (event.isSuccess()) {
            onShowSucceed();
        } else {
            // A failure without error info shows nothing.
            if (event.getErrorInfo() != null) {
                Toaster.showShortToast(String.valueOf(event.getErrorInfo().getErrorMsg()));
            }
        }
    }

    @Subscribe
    public void onEventMainThread(LoginRefreshEvent event) {
        if (event.isSuccess()) {
            // The error code is a numeric string, and only 0 finishes the screen.
            int res = Integer.parseInt(event.getErrorInfo().getErrorCode());
            if (res == 0) {
                finish();
            }
        }
    }

    /**
     * Swaps panels in place instead of leaving the screen: GONE removes the form from the layout,
     * and the success panel appears in its place.
     */
    public void onShowSucceed() {
        prlChangeSucceed.setVisibility(View.VISIBLE);
        prlChangeContent.setVisibility(View.GONE);
    }
    @OnClick({R.id.btn_stub_one, R.id.btn_stub_two})
    public void onClick(View view) {
        // Both buttons do the same navigation and differ only in the toast text.
        switch (view.getId()) {
            case R.id.btn_stub_one:
                Toaster.showShortToast("随便逛");
                 Intent intent = new Intent(this, HomeActivity.class);
                // PositionEvent is posted before HomeActivity starts, so it reaches only the
                // subscribers registered at that moment. It carries INDEX_TAB_STORE as the tab
                // index.
                EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_STORE));
                startActivity(intent);
                // Finishing removes the password screen, so pressing Back from home does not
                // return to it.
                this.finish();
                break;
            case R.id.btn_stub_two:
                Toaster.showShortToast("去优惠");
                Intent intentCart = new Intent(this, HomeActivity.class);
                EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_STORE));
                startActivity(intentCart);
                this.finish();
                break;
        }
    }

}
