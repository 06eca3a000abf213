/*
 * Runs a three-step password recovery screen with a step indicator. goToNextFragment is the one
 * way steps change: it stores the step, updates the second and third indicator icons, then
 * replaces the fragment shown in fl_login_fragment. initViews opens on VERIFY_GET_CODE. The first
 * indicator icon is never changed here.
 */
package com.pridador.xianxingzhe.features.authentication;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.authentication.fragment.ResetPwdFragment;
import com.pridador.xianxingzhe.features.authentication.fragment.SettingPwdFragment;
import com.pridador.xianxingzhe.features.authentication.fragment.VerifyFragment;
import com.pridador.xianxingzhe.ui.activity.TitleBarActivity;
import com.pridador.xianxingzhe.ui.fragment.BaseFragment;
import com.pridador.xianxingzhe.util.LayoutUtils;

public class ForgetPwdActivity extends TitleBarActivity {
    /**
     * Step numbers accepted by goToNextFragment, in flow order; any other value changes only
     * currtFragment.
     */
    public static final int VERIFY_GET_CODE = 1;
    public static final int VERIFY_SETTING = 2;
    public static final int VERIFY_COMPLETE = 3;

    @Bind(R.id.iv_login_first)
    ImageView ivLoginFirst;
    @Bind(R.id.iv_login_second)
    ImageView ivLoginSecond;
    @Bind(R.id.iv_login_third)
    ImageView ivLoginThird;
    @Bind(R.id.fl_login_fragment)
    FrameLayout flLoginFragment;
    /**
     * The step last passed to goToNextFragment, starting at VERIFY_GET_CODE.
     */
    private int currtFragment = VERIFY_GET_CODE;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("找回密码");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Opens the flow on the first step, showing VerifyFragment with both later icons
        // unselected.
        goToNextFragment(VERIFY_GET_CODE);

    }


    private void replaceFragment(BaseFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_login_fragment, fragment);
        // commit schedules the replacement instead of running it at once. Each step gets a fresh
        // fragment and nothing is added to the back stack, so the previous step's fragment is
        // removed.
        fragmentTransaction.commit();
    }

    /**
     * 改变tab上方的小图标的显示
     * @param type 验证类型
     */
    private void changeTabImageView(int type){
        // Each step marks the icons up to its own as selected: VERIFY_SETTING selects only the
        // second icon, and VERIFY_COMPLETE selects both.
        switch (type){
            case VERIFY_GET_CODE:
                LayoutUtils.setImageResource(ivLoginSecond,R.mipmap.second_step_unselected);
                LayoutUtils.setImageResource(ivLoginThird,R.mipmap.third_step_unselected);
                break;
            case VERIFY_SETTING:
                LayoutUtils.setImageResource(ivLoginSecond,R.mipmap.second_step_selected);
                LayoutUtils.setImageResource(ivLoginThird,R.mipmap.third_step_unselected);
                break;
            case VERIFY_COMPLETE:
                LayoutUtils.setImageResource(ivLoginSecond,R.mipmap.second_step_selected);
                LayoutUtils.setImageResource(ivLoginThird,R.mipmap.third_step_selected);
                break;
            default:
                break;
        }
    }

    /**
     * 设置当前Fragment的类型
     *
     * @param type 验证类型
     */
    private void setCurrtFragment(int type) {
        currtFragment = type;
    }

    /**
     * An unknown type still sets currtFragment but leaves the icons and the shown fragment as they
     * were.
     */
    public void goToNextFragment(int type) {
        setCurrtFragment(type);
        changeTabImageView(type);
        switch (type) {
            case VERIFY_GET_CODE:
                replaceFragment(new VerifyFragment());
                break;
            case VERIFY_SETTING:
                replaceFragment(new SettingPwdFragment());
                break;
            case VERIFY_COMPLETE:
                replaceFragment(new ResetPwdFragment());
                break;
            default:
                break;
        }
    }
}
