/*
 * Base class for the app's screens that fixes the creation order: layout, view binding and event
 * bus registration, then the initData, initViews and initRequests hooks for subclasses to
 * override. onDestroy undoes the registration and the binding. It reports page start and end to
 * the statistics service except for listed screens. It also starts other screens with an optional
 * serializable extra, reads that extra back, and lazily adds a floating login button to the
 * content frame.
 */
package com.pridador.xianxingzhe.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobstat.StatService;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.app.Constants;
import com.pridador.xianxingzhe.app.MemoryData;
import com.pridador.xianxingzhe.base.BaseExtra;
import com.pridador.xianxingzhe.features.app.LoginChangeEvent;
import com.pridador.xianxingzhe.features.authentication.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Activity 基类。onCreate 中依次：设置布局 getLayoutResID()、ButterKnife 绑定、注册 EventBus，
 * 然后 initData() → initViews() → initRequests()。onDestroy 时注销 EventBus 并解绑。
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected BaseActivity mActivity;
    private LoginButton mLoginButton;

    /**
     * 本页面的布局
     */
    public abstract int getLayoutResID();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any hook runs, so subclasses can use mActivity as their context in every init
        // method.
        mActivity = this;
        setContentLayout();
        // Binding must follow setContentLayout because it looks up views in the layout just set;
        // initViews runs later, so the bound fields are ready there.
        ButterKnife.bind(this);
        // Registered before the init hooks, so an event posted by a request started in
        // initRequests reaches this page.
        EventBus.getDefault().register(this);
        initData();
        initViews();
        initRequests();
    }

    /**
     * 设置页面内容；TitleBarActivity 在这里把标题栏放到页面布局上面
     */
    protected void setContentLayout() {
        setContentView(getLayoutResID());
    }

    protected void initData() {
    }

    protected void initViews() {
    }

    protected void initRequests() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Screens in the white list skip both this call and the one in onPause, so page starts and
        // ends always come in pairs.
        if (!isInStatisticsWhiteList()) {
            StatService.onPageStart(this, getClass().getSimpleName());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!isInStatisticsWhiteList()) {
            StatService.onPageEnd(this, getClass().getSimpleName());
        }
    }

    /**
     * 白名单里的页面（如首页）由它的各个 Fragment 自己统计
     */
    private boolean isInStatisticsWhiteList() {
        for (Class<?> clazz : Constants.STATISTICS_ACTIVITY_WHITE_LIST) {
            // Compares the exact runtime class, so a subclass of a listed screen is not treated as
            // listed.
            if (clazz == getClass()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Checked first, so onDestroy also works when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Done after unregistering, so no event handler can run against views that have already
        // been unbound.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * 登录状态变化。基类什么也不做（它同时保证每个页面都至少有一个订阅方法，可以注册 EventBus），
     * 需要的页面重写它。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginChangeEvent event) {
    }

    public void simpleStartActivity(Class<? extends Activity> clazz) {
        simpleStartActivity(clazz, null, false);
    }

    public void simpleStartActivity(Class<? extends Activity> clazz, BaseExtra extra) {
        simpleStartActivity(clazz, extra, false);
    }

    public void simpleStartActivity(Class<? extends Activity> clazz, boolean finishSelf) {
        simpleStartActivity(clazz, null, finishSelf);
    }

    /**
     * 启动 clazz，extra 放在 BaseExtra.getExtraName() 下；finishSelf 为 true 时关闭本页
     */
    public void simpleStartActivity(Class<? extends Activity> clazz, BaseExtra extra, boolean finishSelf) {
        Intent intent = new Intent(this, clazz);
        if (extra != null) {
            intent.putExtra(BaseExtra.getExtraName(), extra);
        }
        startActivity(intent);
        // finish() runs after startActivity, so the new screen has already been requested when
        // this one closes.
        if (finishSelf) {
            finish();
        }
    }

    /**
     * 取出启动本页时放在 name 下的 extra；没有时为 null
     */
    @SuppressWarnings("unchecked")
    public <T extends BaseExtra> T getExtraFromJumpIntent(String name) {
        Intent intent = getIntent();
        if (intent == null) {
            return null;
        }
        // Unchecked cast: asking for the wrong T fails with a ClassCastException where the caller
        // assigns the result, not here.
        return (T) intent.getSerializableExtra(name);
    }

    /**
     * 悬浮的“登录”按钮（第一次取时加到页面上，默认隐藏）
     */
    public LoginButton getLoginButton() {
        // Created on the first request, which adds the view to the content frame exactly once;
        // later calls return the same button.
        if (mLoginButton == null) {
            mLoginButton = new LoginButton();
        }
        return mLoginButton;
    }

    /**
     * 页面右下角的悬浮登录按钮：show() 只在未登录时显示，点击打开登录页
     */
    public class LoginButton {
        private final View mView;

        LoginButton() {
            // The button is added to the android.R.id.content FrameLayout above the page layout,
            // so getLoginButton should be called only after onCreate has set the content.
            FrameLayout content = (FrameLayout) findViewById(android.R.id.content);
            // attachToRoot is false: inflating with the parent gives proper layout params, and
            // addView below attaches the view with its own bottom-end params.
            mView = getLayoutInflater().inflate(R.layout.view_login_button, content, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.END);
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.login_button_margin_right);
            params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.login_button_margin_bottom);
            mView.setVisibility(View.GONE);
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    simpleStartActivity(LoginActivity.class);
                }
            });
            content.addView(mView, params);
        }

        public void show() {
            // Reads the login state at the moment of the call, so show() must be called again
            // after the login state changes.
            mView.setVisibility(MemoryData.isLogin() ? View.GONE : View.VISIBLE);
        }

        public void dismiss() {
            mView.setVisibility(View.GONE);
        }

        public boolean isShowing() {
            // Only VISIBLE counts, so a show() made while logged in leaves the button GONE and
            // this returns false.
            return mView.getVisibility() == View.VISIBLE;
        }
    }
}
