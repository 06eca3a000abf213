/*
 * Gives every fragment the same view setup: inflate getLayoutResID(), optionally wrap it in
 * createRootView(), bind ButterKnife views, register with EventBus, then call the three init
 * hooks. onDestroyView reverses the registration and binding, so each view recreation pairs one
 * register with one unregister.
 */
package com.pridador.xianxingzhe.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridador.xianxingzhe.ui.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;

/**
 * Fragment 基类。onCreateView 中依次：加载 getLayoutResID()、ButterKnife 绑定、注册 EventBus，
 * 然后 initData() → initViews(View) → initRequests()。onDestroyView 时注销 EventBus 并解绑。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 宿主 Activity（不是 BaseActivity 时为 null）
     */
    protected BaseActivity mActivity;
    protected View mRootView;

    public abstract int getLayoutResID();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity stays null when the host is not a BaseActivity, so subclasses must check
        // before using it.
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View content = inflater.inflate(getLayoutResID(), container, false);
        // Binding runs on the wrapped root, so views added by an overriding createRootView() can
        // be bound too.
        mRootView = createRootView(inflater, content);
        ButterKnife.bind(this, mRootView);
        // Registered before the init hooks, so events posted while they run can already reach this
        // fragment.
        register();
        initData();
        initViews(mRootView);
        initRequests();
        return mRootView;
    }

    /**
     * 包装页面布局（默认原样返回）
     */
    protected View createRootView(LayoutInflater inflater, View content) {
        return content;
    }

    protected void initData() {
    }

    protected void initViews(View parent) {
    }

    protected void initRequests() {
    }

    private void register() {
        // Skips a second registration, which EventBus rejects with an exception.
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // 没有 @Subscribe 方法的 Fragment 不需要接收事件
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.unbind(this);
    }
}
