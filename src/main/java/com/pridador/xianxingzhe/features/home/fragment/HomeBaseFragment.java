/*
 * Base for home tab fragments that load their data once, on first sight, and can cover their page
 * with a no-network overlay. onCreateView sets isPrepared and the pager's visibility callback sets
 * isVisible. lazyLoad calls execRequest only when both are set and isFirst is still false.
 * Destroying the view clears the flags, so a rebuilt view loads again.
 */
package com.pridador.xianxingzhe.features.home.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.ui.fragment.BaseFragment;

/**
 * 首页各个 Tab 的 Fragment 基类（放在 ViewPager 中，懒加载）。
 * 视图建好并且对用户可见、isFirst 仍为 false 时调用 execRequest()；
 * 子类在数据加载好后把 isFirst 置为 true，以后再切回来就不再请求。
 * 页面布局外面包了一层，showNoNetwork() 在页面上盖一层“网络不可用，重新加载”，点击调用 onReload()。
 */
public abstract class HomeBaseFragment extends BaseFragment {

    /**
     * 首次数据已加载
     */
    protected boolean isFirst;
    /**
     * 当前对用户可见
     */
    protected boolean isVisible;
    /**
     * 视图已建好
     */
    private boolean isPrepared;

    private View mNoNetworkView;

    @Override
    protected View createRootView(LayoutInflater inflater, View content) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Inflated against root but not attached, so it gets FrameLayout params; it is added after
        // the content, so it draws on top of it.
        mNoNetworkView = inflater.inflate(R.layout.view_no_network, root, false);
        mNoNetworkView.setVisibility(View.GONE);
        mNoNetworkView.findViewById(R.id.no_network_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReload();
            }
        });
        root.addView(mNoNetworkView);
        return root;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        isPrepared = true;
        // setUserVisibleHint(true) can arrive before the view exists, and lazyLoad then returns
        // early because isPrepared is false; this check covers that case once the view is ready.
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 变为可见（默认：需要时加载数据）
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * 变为不可见
     */
    protected void onInvisible() {
    }

    private void lazyLoad() {
        // Example: a tab swiped into view gets setUserVisibleHint(true) and requests its data;
        // once the subclass sets isFirst, swiping away and back returns here without a request.
        if (!isPrepared || !isVisible || isFirst) {
            return;
        }
        execRequest();
    }

    /**
     * 第一次对用户可见（且视图已建好）时请求数据
     */
    protected abstract void execRequest();

    public void showNoNetwork() {
        if (mNoNetworkView != null) {
            mNoNetworkView.setVisibility(View.VISIBLE);
        }
    }

    public void hideNoNetwork() {
        if (mNoNetworkView != null) {
            mNoNetworkView.setVisibility(View.GONE);
        }
    }

    /**
     * 点了“重新加载”：先去掉无网络提示，子类再重新请求
     */
    public void onReload() {
        // Overrides should call super, so the overlay is hidden before the new request starts.
        hideNoNetwork();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        // Reset so that execRequest runs again for the rebuilt view; dropping the overlay makes
        // showNoNetwork do nothing until a new overlay is built.
        isFirst = false;
        mNoNetworkView = null;
    }
}
