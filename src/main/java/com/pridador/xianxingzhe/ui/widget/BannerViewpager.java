/*
 * Shows a horizontally paged list of banner images with indicator dots and timed auto-advance.
 * createViewpager() replaces the shared mList, which the adapter reads for page count and content,
 * rebuilds the dots and starts mBannerTask; the task reposts itself every interval while
 * mTaskRunning is true. Window attach and detach pause and resume the posting without changing
 * mTaskRunning. A tap on a page records a statistics entry and an analytics event before
 * JumpToUtils opens the target.
 */
package com.pridador.xianxingzhe.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.app.Constants;
import com.pridador.xianxingzhe.features.home.JumpToUtils;
import com.pridador.xianxingzhe.features.home.model.HomeBeanResponse;
import com.pridador.xianxingzhe.statistics.StatisticsBean;
import com.pridador.xianxingzhe.statistics.StatisticsUtils;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.MobclickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图：每页一张 getImg() 图片，底部指示点，多于一张时每 BANNER_INTERVAL_MILLIS 自动翻页（到最后一张回到第一张）。
 * 点击一张图：记统计（首页 view 1、点击 action 2、轮播 type 3）、百度事件 home_banner，再由 JumpToUtils 按 typeApp 跳转。
 */
public class BannerViewpager extends FrameLayout {

    public static final long BANNER_INTERVAL_MILLIS = 3000L;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    /**
     * Owned copy of the caller's list; the adapter and the auto-advance task both read it, so it
     * is only changed in createViewpager() after the task is stopped.
     */
    private final List<HomeBeanResponse.DataBean.ListBean> mList = new ArrayList<>();
    private final BannerAdapter mAdapter = new BannerAdapter();
    /**
     * True between startBannerTask() and stopBannerTask(); survives detach so reattaching resumes
     * auto-advance.
     */
    private boolean mTaskRunning;

    private final Runnable mBannerTask = new Runnable() {
        @Override
        public void run() {
            // Re-checked on each run, so a stopped flag or a list down to one page ends the loop.
            if (!mTaskRunning || mList.size() <= 1) {
                return;
            }
            // Wraps to the first page: with 3 pages, current 2 gives (2 + 1) % 3 = 0.
            int next = (mViewPager.getCurrentItem() + 1) % mList.size();
            // The wrap back to page 0 jumps without animation instead of scrolling back across
            // every page; other moves animate.
            mViewPager.setCurrentItem(next, next != 0);
            // Reposting from inside run() keeps one pending callback at a time.
            postDelayed(this, BANNER_INTERVAL_MILLIS);
        }
    };

    public BannerViewpager(Context context) {
        this(context, null);
    }

    public BannerViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(R.id.banner_pager);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });

        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(8);
        addView(mIndicator, indicatorParams);
    }

    /**
     * 用这些图片重建轮播（从第一张开始），多于一张时开始自动翻页
     */
    public void createViewpager(List<HomeBeanResponse.DataBean.ListBean> list) {
        // Stopping first keeps a queued task from advancing while the list is being swapped.
        stopBannerTask();
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        // getItemPosition() returns POSITION_NONE, so this drops every existing page view and
        // rebuilds them from the new list.
        mAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);

        mIndicator.removeAllViews();
        // A single banner gets no dots and no auto-advance.
        if (mList.size() > 1) {
            for (int i = 0; i < mList.size(); i++) {
                View dot = new View(getContext());
                dot.setBackgroundResource(R.drawable.sl_home_vp_dot);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
                lp.leftMargin = dp(4);
                lp.rightMargin = dp(4);
                mIndicator.addView(dot, lp);
            }
            updateIndicator(0);
            startBannerTask();
        }
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            // Exactly one dot, the current page's, is enabled.
            mIndicator.getChildAt(i).setEnabled(i == position);
        }
    }

    private void startBannerTask() {
        if (mList.size() <= 1) {
            return;
        }
        // Removing first prevents two chains of callbacks from running side by side.
        removeCallbacks(mBannerTask);
        mTaskRunning = true;
        postDelayed(mBannerTask, BANNER_INTERVAL_MILLIS);
    }

    /**
     * 停止自动翻页
     */
    public void stopBannerTask() {
        mTaskRunning = false;
        removeCallbacks(mBannerTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // mTaskRunning is left as is, so onAttachedToWindow() can restart the cycle.
        removeCallbacks(mBannerTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTaskRunning) {
            removeCallbacks(mBannerTask);
            // Restarts with a full interval rather than firing immediately.
            postDelayed(mBannerTask, BANNER_INTERVAL_MILLIS);
        }
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    private void onBannerClick(HomeBeanResponse.DataBean.ListBean bean) {
        Logger.d("BannerViewpager", String.valueOf(bean.getSysNo()));
        MobclickUtils.onEvent("home_banner", "banner_sysno=" + bean.getSysNo());

        // The view, action and type constants mark a home-page banner click; the remaining fields
        // copy the tap target from getValueApp() when present.
        StatisticsBean statistics = new StatisticsBean();
        statistics.setView(Constants.VIEW_HOME);
        statistics.setAction(Constants.ACTION_CLICK);
        statistics.setType(Constants.HOME_CLICK_BANNER);
        statistics.setTypeApp(bean.getTypeApp());
        HomeBeanResponse.DataBean.ListBean.ValueAppBean value = bean.getValueApp();
        if (value != null) {
            statistics.setC1SysNo(value.getC1SysNo());
            statistics.setC2SysNo(value.getC2SysNo());
            statistics.setC3SysNo(value.getC3SysNo());
            statistics.setMadeIn(value.getMadeIn());
            statistics.setQuery(String.valueOf(value.getQuery()));
            statistics.setProductId(String.valueOf(value.getProductSysNo()));
        }
        StatisticsUtils.getInstance(getContext()).saveData(statistics);

        // typeApp chooses the kind of destination; the whole bean is passed on for its details.
        JumpToUtils.JUMP_TO jumpTo = JumpToUtils.JUMP_TO.getJumpTo(bean.getTypeApp());
        JumpToUtils.getInstance(getContext()).goNextPage(jumpTo, bean);
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem() returns the page view itself, so identity comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final HomeBeanResponse.DataBean.ListBean bean = mList.get(position);
            SimpleDraweeView image = new SimpleDraweeView(container.getContext());
            image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            // A null image URL leaves the page blank but still clickable.
            if (bean.getImg() != null) {
                image.setImageURI(Uri.parse(bean.getImg()));
            }
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBannerClick(bean);
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Forces every page to be recreated on notifyDataSetChanged(), at the cost of
            // rebuilding views that did not change.
            return POSITION_NONE;
        }
    }
}
