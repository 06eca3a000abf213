/*
 * Builds the home screen under a pull-to-refresh frame: a title bar with the stored city and a
 * search entry, an auto-advancing image banner with one dot per image, and a column of image rows
 * laid out by lot type. Pulls, reloads and city, login, logout and password events call
 * homeActivity.onRefreshHomeData. The results arrive through createBannerView and createOtherView,
 * whose shared flags decide when the refresh header closes. The banner pager shows ten virtual
 * pages per image so it can wrap, and a Timer posts page advances to the UI thread. Image taps
 * record a StatisticsBean and hand the item to JumpToUtils.
 */
package com.pridador.xianxingzhe.features.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.app.Constants;
import com.pridador.xianxingzhe.features.app.CommonLogic;
import com.pridador.xianxingzhe.features.app.model.ChangeCityEvent;
import com.pridador.xianxingzhe.features.authentication.model.LoginRefreshEvent;
import com.pridador.xianxingzhe.features.authentication.model.LogoutEvent;
import com.pridador.xianxingzhe.features.home.HomeActivity;
import com.pridador.xianxingzhe.features.home.HomeLogic;
import com.pridador.xianxingzhe.features.home.JumpToUtils;
import com.pridador.xianxingzhe.features.home.model.HomeBeanResponse;
import com.pridador.xianxingzhe.features.home.model.HomeErrorEvent;
import com.pridador.xianxingzhe.features.home.model.UpdateBean;
import com.pridador.xianxingzhe.features.personal.model.ChangePwdEvent;
import com.pridador.xianxingzhe.features.search.SearchActivity;
import com.pridador.xianxingzhe.features.siteselection.SiteSelectionActivity;
import com.pridador.xianxingzhe.features.siteselection.model.DBLocationCityBean;
import com.pridador.xianxingzhe.network.ErrorCodes;
import com.pridador.xianxingzhe.statistics.StatisticsBean;
import com.pridador.xianxingzhe.statistics.StatisticsUtils;
import com.pridador.xianxingzhe.ui.dialog.DialogWarning;
import com.pridador.xianxingzhe.ui.widget.NestingViewPager;
import com.pridador.xianxingzhe.util.ListUtils;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.MobclickUtils;
import com.pridador.xianxingzhe.util.PreferencesUtils;
import com.pridador.xianxingzhe.util.SystemUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

public class FragmentHome extends HomeBaseFragment {

    /**
     * Virtual pages per real banner image: with 3 images the pager reports 30 pages, so the user
     * can swipe many times in either direction before reaching an end.
     */
    private final int MULTIPLE = 10;
    /**
     * DEFAULT_BANNER_SIZE is the real image count and FAKE_BANNER_SIZE is the pager's page count
     * (DEFAULT_BANNER_SIZE * MULTIPLE); both stay 0 until createBannerView gets data, so the pager
     * starts with no pages.
     */
    private int DEFAULT_BANNER_SIZE, FAKE_BANNER_SIZE;
    /**
     * Banner items in page order; the adapter reads each image URL from here and the tap listener
     * reads the item at a real index.
     */
    private List<HomeBeanResponse.DataBean.ListBean> mImageSrc;

    /**
     * startTimer creates both, and stopTimer cancels and nulls both; a null pair means no
     * auto-advance is scheduled.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * mBannerPosition is the virtual page the timer advances from, mCurrentPosition is its real
     * index (mBannerPosition % DEFAULT_BANNER_SIZE) used for taps, and previousDot is the dot
     * currently enabled.
     */
    private int mBannerPosition, mCurrentPosition, previousDot;
    /**
     * isRefresh is set when a pull starts, and the other two are set once createBannerView and
     * createOtherView have run. The builders close the header only when all three are set, and
     * none of them is set back to false in this class.
     */
    private boolean isRefresh, isBannerComplete, isOtherComplete;
    /**
     * Set in onAttach and used to ask the host to reload the home data.
     */
    private HomeActivity homeActivity;

    /**
     * Lot type codes from the server matched in createOtherView; in this order they pick row
     * layouts with 3, 1, 3, 2 and 4 images.
     */
    private static final int LOT_TYPE_1 = 2;
    private static final int LOT_TYPE_2 = 3;
    private static final int LOT_TYPE_3 = 4;
    private static final int LOT_TYPE_4 = 6;
    private static final int LOT_TYPE_5 = 8;

    /**
     * Holds the one instance handed out by getFragmentHomeInstance.
     */
    private static FragmentHome sFragmentHome;
    /**
     * Screen size in pixels, read in initData; createOtherView sizes the row images from
     * displayWidth.
     */
    private int displayWidth, displayHeight;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * The view fields below are filled by FragmentHome$$ViewBinder and set back to null by
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.fg_home_other)
    LinearLayout fgHomeOther;
    @Bind(R.id.fg_home_ptr_frame)
    PtrClassicFrameLayout fgHomePtrFrame;
    @Bind(R.id.fg_home_viewpager)
    NestingViewPager fgHomeViewpager;
    @Bind(R.id.ll_titlebar_word)
    LinearLayout llTitlebarWord;
    @Bind(R.id.tv_titlebar_home_location)
    TextView tvTitlebarLocation;
    @Bind(R.id.ll_titlebar_home_location)
    LinearLayout llTitlebarLocation;
    @Bind(R.id.ll_home_vp_indicator)
    public LinearLayout llPointGroup;

    /**
     * Creates the fragment on the first call and returns that same object on every later call.
     */
    public static FragmentHome getFragmentHomeInstance() {
        if (sFragmentHome == null) {
            sFragmentHome = new FragmentHome();
        }
        return sFragmentHome;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_home_home;
    }

    /**
     * Reads the screen size, resets the banner state and attaches an adapter that has no pages
     * until createBannerView sets the sizes.
     */
    @Override
    protected void initData() {
        super.initData();

        Display currDisplay = getActivity().getWindowManager().getDefaultDisplay();
        displayWidth = currDisplay.getWidth();
        displayHeight = currDisplay.getHeight();

        mBannerPosition = 0;
        previousDot = 0;
        mCurrentPosition = 0;
        mImageSrc = new ArrayList<>();

        viewPagerAdapter = new ViewPagerAdapter(mActivity);
        fgHomeViewpager.setAdapter(viewPagerAdapter);
        // The page listener keeps the dots and the stored positions in step with whichever page
        // the user or the timer selects.
        fgHomeViewpager.addOnPageChangeListener(new dotChangeListener());
    }


    /**
     * Installs the pull-to-refresh handler and then fills in the city label.
     */
    @Override
    protected void initViews(View v) {
        super.initViews(v);
        // A pull may start only while the content is scrolled to its top; starting one asks
        // HomeActivity to reload and marks the load as a refresh so the builders can close the
        // header.
        fgHomePtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                homeActivity.onRefreshHomeData();
                isRefresh = true;
            }
        });

        showLocation();
    }

    /**
     * Shows the city name stored through CommonLogic, or a fixed failure message when none is
     * stored.
     */
    private void showLocation() {
        CommonLogic logic = new CommonLogic(mActivity);
        DBLocationCityBean bean = logic.getLocationDB();
        if (bean != null)
            tvTitlebarLocation.setText(bean.getCityName());
        else
            tvTitlebarLocation.setText("城市定位失败");
    }

    /**
     * Reports whether view can still scroll toward its top. API 14 and later use
     * canScrollVertically(-1). On earlier versions a list counts as scrolled when its first
     * visible position is past 0 or its first child's top is above the top padding; for example,
     * position 0 with the child top equal to paddingTop returns false. Any other view counts as
     * scrolled when scrollY is above 0.
     */
    public static boolean canChildScrollUp(View view) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView
                        .getChildAt(0).getTop() < absListView.getPaddingTop());
            } else {
                return view.getScrollY() > 0;
            }
        } else {
            return view.canScrollVertically(-1);
        }
    }

    /**
     * Allows a pull only when content cannot scroll up; frame and header do not affect the result.
     */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !canChildScrollUp(content);
    }

    /**
     * Serves FAKE_BANNER_SIZE pages. Each page is a freshly inflated banner view for the real
     * image at position modulo DEFAULT_BANNER_SIZE, and the page object is the view itself, so
     * isViewFromObject compares by identity and destroyItem removes that view.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        private LayoutInflater mInflater;

        public ViewPagerAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return FAKE_BANNER_SIZE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Maps a virtual page to a real image: with 3 images, page 17 shows image 17 % 3 = 2.
            final int newPosition = position % DEFAULT_BANNER_SIZE;

            View view = mInflater.inflate(R.layout.include_home_type_banner, container, false);
            SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.sdv_home_type_banner);
            // With an empty image list the page is still added, but without an image.
            if (!ListUtils.isEmpty(mImageSrc)) {
                imageView.setImageURI(Uri.parse(mImageSrc.get(newPosition).getImg()));
            }

            container.addView(view);
            return view;
        }

        @Override
        public void finishUpdate(ViewGroup container) {
        }

    }

    /**
     * Resets the banner indices and removes all row views; the banner images, the dots and the
     * timer are left as they are.
     */
    private void clearAllView() {
        mBannerPosition = 0;
        previousDot = 0;
        mCurrentPosition = 0;

        fgHomeOther.removeAllViews();
    }

    /**
     * Rebuilds the banner from the first data group of homeBeanResponse; a null response does
     * nothing.
     */
    public void createBannerView(HomeBeanResponse homeBeanResponse) {
        if (homeBeanResponse != null) {
            // The old auto-advance stops and the positions go back to the first page before any
            // new data is read.
            stopTimer();
            mBannerPosition = 0;
            previousDot = 0;
            mCurrentPosition = 0;

            isBannerComplete = true;

            // Closes the pull header when a pull is under way and the rows have also been built at
            // least once.
            if (isRefresh && isBannerComplete && isOtherComplete)
                fgHomePtrFrame.refreshComplete();

            // With no data groups it returns here: the timer stays stopped, and the previous
            // images and dots stay on screen.
            if (homeBeanResponse.getData().size() == 0) return;
            HomeBeanResponse.DataBean dataBean = homeBeanResponse.getData().get(0);
            mImageSrc.clear();
            // One dot per image, 20 by 20 pixels with a 10 pixel left gap, each created disabled
            // so that only the current image's dot is enabled.
            llPointGroup.removeAllViews();
            for (HomeBeanResponse.DataBean.ListBean listBean : dataBean.getList()) {
                mImageSrc.add(listBean);
                View pointView = new View(getActivity());
                pointView.setBackgroundResource(R.drawable.sl_home_vp_dot);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
                layoutParams.leftMargin = 10;
                pointView.setLayoutParams(layoutParams);
                pointView.setEnabled(false);
                llPointGroup.addView(pointView);
            }

            // Example: 4 images give DEFAULT_BANNER_SIZE 4 and FAKE_BANNER_SIZE 40; the pager is
            // then told to show page 0, and the first dot is enabled.
            DEFAULT_BANNER_SIZE = mImageSrc.size();
            FAKE_BANNER_SIZE = DEFAULT_BANNER_SIZE * MULTIPLE;
            viewPagerAdapter.notifyDataSetChanged();
            fgHomeViewpager.setCurrentItem(mBannerPosition);
            if (llPointGroup.getChildCount() > 0) {
                llPointGroup.getChildAt(0).setEnabled(true);
            }
            // Leaves mTimer and mTimerTask null so that startTimer builds new ones; Java will not
            // schedule a cancelled Timer or TimerTask again.
            stopTimer();
            // One image or none needs no dots and no cycling.
            if (mImageSrc.size() <= 1) {
                llPointGroup.setVisibility(View.GONE);
            } else {
                llPointGroup.setVisibility(View.VISIBLE);
                startTimer();
            }

            // The touch listener passes every event to the detector and returns false, so the
            // pager still handles swipes and only a confirmed single tap reaches
            // TapGestureListener. Each call installs a new detector in place of the old one.
            final GestureDetector tapGestureDetector = new GestureDetector(
                    mActivity, new TapGestureListener());
            fgHomeViewpager.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    tapGestureDetector.onTouchEvent(event);
                    return false;
                }
            });
        }

    }

    /**
     * Records which title-bar area was clicked, then opens city selection for the location area or
     * search for the search area.
     */
    @OnClick({R.id.ll_titlebar_home_location, R.id.ll_titlebar_word})
    public void onClick(View view) {
        Intent intent = null;
        StatisticsBean bean = new StatisticsBean();
        bean.setAction(Constants.ACTION_CLICK);
        bean.setView(Constants.VIEW_HOME);
        switch (view.getId()) {
            case R.id.ll_titlebar_home_location:
                bean.setType(Constants.HOME_CLICK_LOCATION);
                StatisticsUtils.getInstance(getContext()).saveData(bean);

                intent = new Intent(mActivity, SiteSelectionActivity.class);
                break;
            case R.id.ll_titlebar_word:
                bean.setType(Constants.HOME_CLICK_SEARCH);
                StatisticsUtils.getInstance(getContext()).saveData(bean);

                intent = new Intent(mActivity, SearchActivity.class);
                break;
        }
        startActivity(intent);
    }

    /**
     * Keeps the dots and positions in step with the selected virtual page. Page 0 moves without
     * animation to page DEFAULT_BANNER_SIZE, which shows the same image, and a position equal to
     * FAKE_BANNER_SIZE moves to DEFAULT_BANNER_SIZE - 1. Example with 3 images: selecting page 0
     * jumps to page 3, real index 0.
     */
    private void setIndicator(int position) {
        if (position == 0) {
            position = DEFAULT_BANNER_SIZE;
            fgHomeViewpager.setCurrentItem(position, false);
        } else if (position == FAKE_BANNER_SIZE) {
            position = DEFAULT_BANNER_SIZE - 1;
            fgHomeViewpager.setCurrentItem(position, false);
        }

        mBannerPosition = position;
        mCurrentPosition = position % DEFAULT_BANNER_SIZE;
        // Example: with 3 images, moving from page 4 to page 5 disables dot 1 and enables dot 2 (5
        // % 3).
        llPointGroup.getChildAt(previousDot).setEnabled(false);
        llPointGroup.getChildAt(mCurrentPosition).setEnabled(true);

        previousDot = mCurrentPosition;
    }

    /**
     * Only page selection matters here; scroll progress and state changes are ignored.
     */
    private class dotChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            setIndicator(position);
        }
    }

    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Opens the banner item at mCurrentPosition, the real index that setIndicator last stored
         * for the selected page.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (mImageSrc.isEmpty()) return false; // a banner entry without images: nothing to open
            HomeBeanResponse.DataBean.ListBean homeBean = mImageSrc.get(mCurrentPosition);
            Logger.d("XXX", homeBean.getSysNo());
            MobclickUtils.onEvent("home_banner", "banner_sysno=" + homeBean.getSysNo());

            // The click record carries the item's app type and, when the item has a valueApp, the
            // values copied from it.
            StatisticsBean bean = new StatisticsBean();
            bean.setView(Constants.VIEW_HOME);
            bean.setAction(Constants.ACTION_CLICK);
            bean.setType(Constants.HOME_CLICK_BANNER);
            bean.setTypeApp(homeBean.getTypeApp());
            if (homeBean.getValueApp() != null) { // an image without a link has none of these
                bean.setC1SysNo(homeBean.getValueApp().getC1SysNo());
                bean.setC2SysNo(homeBean.getValueApp().getC2SysNo());
                bean.setC3SysNo(homeBean.getValueApp().getC3SysNo());
                bean.setMadeIn(homeBean.getValueApp().getMadeIn());
                bean.setQuery(String.valueOf(homeBean.getValueApp().getQuery()));
                bean.setProductId(String.valueOf(homeBean.getValueApp().getProductSysNo()));
            }
            StatisticsUtils.getInstance(getContext()).saveData(bean);

            // The destination is chosen from the app type just copied into bean, so that copy has
            // to come before this line.
            JumpToUtils.JUMP_TO jump_to = JumpToUtils.JUMP_TO.getJumpTo(bean.getTypeApp());
            JumpToUtils.getInstance(mActivity).goNextPage(jump_to, homeBean);
            return false;
        }
    }

    /**
     * Milliseconds: the first advance comes 5 s after startTimer, then one every 5 s.
     */
    private int delay = 5000;
    private int period = 5000;

    /**
     * 创建定时器，来控制viewpager定时的切换显示的id
     */
    private void startTimer() {
        // Creates a Timer and a task only when they are absent, so after stopTimer the schedule
        // call below gets fresh objects.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                public void run() {
                    // This runs on the Timer thread; the advance and the page change are posted to
                    // the UI thread, where swipes also move mBannerPosition. On reaching the last
                    // virtual page, the pager jumps without animation to DEFAULT_BANNER_SIZE-1.
                    // onPageSelected then resets mBannerPosition from that page.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (fgHomeViewpager == null) return; // the view is gone (onDestroyView)
                            // Example with 3 images (30 pages): from page 28 the next step is 29,
                            // the last page, so the pager jumps to page 2, which shows the same
                            // image because 29 % 3 = 2.
                            mBannerPosition = (mBannerPosition + 1) % FAKE_BANNER_SIZE;
                            if (mBannerPosition == FAKE_BANNER_SIZE - 1) {
                                fgHomeViewpager.setCurrentItem(DEFAULT_BANNER_SIZE - 1, false);
                            } else {
                                fgHomeViewpager.setCurrentItem(mBannerPosition);
                            }
                        }
                    });
                }
            };
        }
        if (mTimer != null && mTimerTask != null)
            mTimer.schedule(mTimerTask, delay, period);
    }

    /**
     * Cancels and forgets both objects; when the timer is already stopped it does nothing.
     */
    private void stopTimer() {
        if (this.mTimer != null) {
            this.mTimer.cancel();
            this.mTimer = null;
        }

        if (this.mTimerTask != null) {
            this.mTimerTask.cancel();
            this.mTimerTask = null;
        }
    }

    /**
     * Holds the four images of an include_home_type_05 row; the constructor fills them through
     * FragmentHome$ViewHolder5$$ViewBinder.
     */
    class ViewHolder5 {
        @Bind(R.id.sdv_home_type_05_01)
        SimpleDraweeView sdvHomeType0501;
        @Bind(R.id.sdv_home_type_05_02)
        SimpleDraweeView sdvHomeType0502;
        @Bind(R.id.sdv_home_type_05_03)
        SimpleDraweeView sdvHomeType0503;
        @Bind(R.id.sdv_home_type_05_04)
        SimpleDraweeView sdvHomeType0504;

        ViewHolder5(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the two images of an include_home_type_04 row, filled by ButterKnife in the
     * constructor.
     */
    class ViewHolder4 {
        @Bind(R.id.sdv_home_type_04_01)
        SimpleDraweeView sdvHomeType0401;
        @Bind(R.id.sdv_home_type_04_02)
        SimpleDraweeView sdvHomeType0402;

        ViewHolder4(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the left column and the three images of an include_home_type_03 row, filled by
     * ButterKnife in the constructor.
     */
    class ViewHolder3 {
        @Bind(R.id.ll_sdv_home_type_03)
        LinearLayout llSdvHomeType03;
        @Bind(R.id.sdv_home_type_03_01)
        SimpleDraweeView sdvHomeType0301;
        @Bind(R.id.sdv_home_type_03_02)
        SimpleDraweeView sdvHomeType0302;
        @Bind(R.id.sdv_home_type_03_03)
        SimpleDraweeView sdvHomeType0303;

        ViewHolder3(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the single image of an include_home_type_02 row.
     */
    class ViewHolder2 {
        @Bind(R.id.sdv_home_type_02_01)
        SimpleDraweeView sdvHomeType0201;

        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the three images of an include_home_type_01 row, filled by ButterKnife in the
     * constructor.
     */
    class ViewHolder1 {
        @Bind(R.id.sdv_home_type_01_01)
        SimpleDraweeView sdvHomeType0101;
        @Bind(R.id.sdv_home_type_01_02)
        SimpleDraweeView sdvHomeType0102;
        @Bind(R.id.sdv_home_type_01_03)
        SimpleDraweeView sdvHomeType0103;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Click handler for one row image: it keeps the item and works out its jump target once, at
     * construction, from the item's app type.
     */
    private class HomeOtherClickListener implements View.OnClickListener {

        private HomeBeanResponse.DataBean.ListBean listBean;
        private JumpToUtils.JUMP_TO jump_to;

        public HomeOtherClickListener(HomeBeanResponse.DataBean.ListBean listBean) {
            this.listBean = listBean;
            jump_to = JumpToUtils.JUMP_TO.getJumpTo(listBean.getTypeApp());
        }

        /**
         * Each click logs the item, sends an analytics event and a click record, then navigates to
         * the target chosen at construction.
         */
        @Override
        public void onClick(View v) {
            Logger.d("XXX", listBean.getSysNo());
            MobclickUtils.onEvent("home_configure", "configure_sysno=" + listBean.getSysNo());

            Logger.d("Jump to Type:" + jump_to.toString());

            StatisticsBean bean = new StatisticsBean();
            bean.setView(Constants.VIEW_HOME);
            bean.setAction(Constants.ACTION_CLICK);
            bean.setType(Constants.HOME_CLICK_OTHERS);
            bean.setTypeApp(listBean.getTypeApp());
            if (listBean.getValueApp() != null) { // a row image without a link has none of these
                bean.setC1SysNo(listBean.getValueApp().getC1SysNo());
                bean.setC2SysNo(listBean.getValueApp().getC2SysNo());
                bean.setC3SysNo(listBean.getValueApp().getC3SysNo());
                bean.setMadeIn(listBean.getValueApp().getMadeIn());
                bean.setQuery(String.valueOf(listBean.getValueApp().getQuery()));
                bean.setProductId(String.valueOf(listBean.getValueApp().getProductSysNo()));
            }
            StatisticsUtils.getInstance(getContext()).saveData(bean);

            JumpToUtils.getInstance(mActivity).goNextPage(jump_to, listBean);
        }
    }

    /**
     * Replaces all row views with one row per data group in the response, appends a version
     * footer, and may offer an update; homeBeanResponse must not be null.
     */
    public void createOtherView(HomeBeanResponse homeBeanResponse) {
        fgHomeOther.removeAllViews();
        isOtherComplete = true;
        if (isRefresh && isBannerComplete && isOtherComplete)
            fgHomePtrFrame.refreshComplete();

        // Each group's list must hold at least as many items as its layout has images, or get
        // throws IndexOutOfBoundsException; groups with other lot types are skipped.
        for (HomeBeanResponse.DataBean dataBean : homeBeanResponse.getData()) {
            int width, height;
            View view = null;
            ViewGroup.LayoutParams layoutParams;

            switch (dataBean.getLotType()) {
                case LOT_TYPE_1:
                    view = mActivity.getLayoutInflater().inflate(R.layout.include_home_type_01, null);
                    ViewHolder1 viewHolder1 = new ViewHolder1(view);
                    // Three images share one LayoutParams, each a third of the screen wide with
                    // its height from the MODEL_1 ratio; on a 1080 px screen each is 360 px wide.
                    // Multiplying before dividing means the integer result is rounded only once.
                    width = displayWidth / 3;
                    height = width * Constants.MODEL_1_HEIGHT / Constants.MODEL_1_WIDTH;
                    layoutParams = viewHolder1.sdvHomeType0101.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    viewHolder1.sdvHomeType0101.setLayoutParams(layoutParams);
                    viewHolder1.sdvHomeType0102.setLayoutParams(layoutParams);
                    viewHolder1.sdvHomeType0103.setLayoutParams(layoutParams);

                    viewHolder1.sdvHomeType0101.setImageURI(Uri.parse(dataBean.getList().get(0).getImg()));
                    viewHolder1.sdvHomeType0101.setOnClickListener(new FragmentHome.HomeOtherClickListener(dataBean.getList().get(0)));
                    viewHolder1.sdvHomeType0102.setImageURI(Uri.parse(dataBean.getList().get(1).getImg()));
                    viewHolder1.sdvHomeType0102.setOnClickListener(new FragmentHome.HomeOtherClickListener(dataBean.getList().get(1)));
                    viewHolder1.sdvHomeType0103.setImageURI(Uri.parse(dataBean.getList().get(2).getImg()));
                    viewHolder1.sdvHomeType0103.setOnClickListener(new FragmentHome.HomeOtherClickListener(dataBean.getList().get(2)));

                    break;
                case LOT_TYPE_2:
                    view = mActivity.getLayoutInflater().inflate(R.layout.include_home_type_02, null);
                    ViewHolder2 viewHolder2 = new ViewHolder2(view);
                    layoutParams = viewHolder2.sdvHomeType0201.getLayoutParams();
                    // One full-width image, with its height from the MODEL_2 ratio.
                    width = displayWidth;
                    height = displayWidth * Constants.MODEL_2_HEIGHT / Constants.MODEL_2_WIDTH;
                    layoutParams.width = width;
                    layoutParams.height = height;
                    viewHolder2.sdvHomeType0201.setLayoutParams(layoutParams);

                    viewHolder2.sdvHomeType0201.setImageURI(Uri.parse(dataBean.getList().get(0).getImg()));
                    viewHolder2.sdvHomeType0201.setOnClickListener(new FragmentHome.HomeOtherClickListener(dataBean.getList().get(0)));
                    break;
                case LOT_TYPE_3:
                    view = mActivity.getLayoutInflater().inflate(R.layout.include_home_type_03, null);
                    ViewHolder3 viewHolder3 = new ViewHolder3(view);
                    layoutParams = viewHolder3.sdvHomeType0303.getLayoutParams();
                    // The right image (0303) takes the MODEL_3_WIDTH2 share of the screen width
                    // and keeps the MODEL_3_HEIGHT to MODEL_3_WIDTH2 ratio; the left column gets
                    // the remaining width at the same height.
                    width = (int) (Constants.MODEL_3_WIDTH2 / (Constants.MODEL_3_WIDTH1 + Constants.MODEL_3_WIDTH2) * displayWidth);
                    height = (int) (Constants.MODEL_3_HEIGHT * (Constants.MODEL_3_WIDTH2 / (Constants.MODEL_3_WIDTH1 + Constants.MODEL_3_WIDTH2) * displayWidth) / Constants.MODEL_3_WIDTH2);
                    layoutParams.width = width;
                    layoutParams.height = height;
                    viewHolder3.sdvHomeType0303.setLayoutParams(layoutParams);
                    width = displayWidth - width;
                    layoutParams = viewHolder3.llSdvHomeType03.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    viewHolder3.llSdvHomeType03.setLayoutParams(layoutParams);
                    // The two left images share one LayoutParams: the column's width and half its
                    // height, so they stack to fill the column.
                    layoutParams = viewHolder3.sdvHomeType0301.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height / 2;
                    viewHolder3.sdvHomeType0301.setLayoutParams(layoutParams);
                    viewHolder3.sdvHomeType0302.setLayoutParams(layoutParams);

                    viewHolder3.sdvHomeType0301.setImageURI(Uri.parse(dataBean.getList().get(0).getImg()));
                    viewHolder3.sdvHomeType0301.setOnClickListener(new FragmentHome.HomeOtherClickListener(dataBean.getList().get(0)));
                    viewHolder3.sdvHomeType0302.setImageURI(Uri.parse(dataBean.getList().get(1).getImg()));
                    viewHolder3.sdvHomeType0302.setOnClickListener(new FragmentHome.HomeOtherClickListener(dataBean.getList().get(1)));
                    viewHolder3.sdvHomeType0303.setImageURI(Uri.parse(dataBean.getList().get(2).getImg()));
                    viewHolder3.sdvHomeType0303.setOnClickListener(new FragmentHome.HomeOtherClickListener(dataBean.getList().get(2)));

                    break;
                case LOT_TYPE_4:
                    view = mActivity.getLayoutInflater().inflate(R.layout.include_home_type_04, null);
                    ViewHolder4 viewHolder4 = new ViewHolder4(view);
                    // Two half-width images, 540 px each on a 1080 px screen, with their height
                    // from the MODEL_4 ratio.
                    width = displayWidth / 2;
                    height = width * Constants.MODEL_4_HEIGHT / Constants.MODEL_4_WIDTH;
                    layoutParams = viewHolder4.sdvHomeType0401.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    viewHolder4.sdvHomeType0401.setLayoutParams(layoutParams);
                    viewHolder4.sdvHomeType0402.setLayoutParams(layoutParams);

                    viewHolder4.sdvHomeType0401.setImageURI(Uri.parse(dataBean.getList().get(0).getImg()));
                    viewHolder4.sdvHomeType0401.setOnClickListener(new FragmentHome.HomeOtherClickListener(dataBean.getList().get(0)));
                    viewHolder4.sdvHomeType0402.setImageURI(Uri.parse(dataBean.getList().get(1).getImg()));
                    viewHolder4.sdvHomeType0402.setOnClickListener(new FragmentHome.HomeOtherClickListener(dataBean.getList().get(1)));
                    break;
                case LOT_TYPE_5:
                    view = mActivity.getLayoutInflater().inflate(R.layout.include_home_type_05, null);
                    ViewHolder5 viewHolder5 = new ViewHolder5(view);
                    // Four quarter-width images, 270 px each on a 1080 px screen, with their
                    // height from the MODEL_5 ratio.
                    width = displayWidth / 4;
                    height = width * Constants.MODEL_5_HEIGHT / Constants.MODEL_5_WIDTH;
                    layoutParams = viewHolder5.sdvHomeType0501.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    viewHolder5.sdvHomeType0501.setLayoutParams(layoutParams);
                    viewHolder5.sdvHomeType0502.setLayoutParams(layoutParams);
                    viewHolder5.sdvHomeType0503.setLayoutParams(layoutParams);
                    viewHolder5.sdvHomeType0504.setLayoutParams(layoutParams);

                    viewHolder5.sdvHomeType0501.setImageURI(Uri.parse(dataBean.getList().get(0).getImg()));
                    viewHolder5.sdvHomeType0501.setOnClickListener(new FragmentHome.HomeOtherClickListener(dataBean.getList().get(0)));
                    viewHolder5.sdvHomeType0502.setImageURI(Uri.parse(dataBean.getList().get(1).getImg()));
                    viewHolder5.sdvHomeType0502.setOnClickListener(new FragmentHome.HomeOtherClickListener(dataBean.getList().get(1)));
                    viewHolder5.sdvHomeType0503.setImageURI(Uri.parse(dataBean.getList().get(2).getImg()));
                    viewHolder5.sdvHomeType0503.setOnClickListener(new FragmentHome.HomeOtherClickListener(dataBean.getList().get(2)));
                    viewHolder5.sdvHomeType0504.setImageURI(Uri.parse(dataBean.getList().get(3).getImg()));
                    viewHolder5.sdvHomeType0504.setOnClickListener(new FragmentHome.HomeOtherClickListener(dataBean.getList().get(3)));
                    break;
            }

            // unknown lot types produce no view
            if (view != null) fgHomeOther.addView(view);
        }
        // The footer is added after all rows and shows "v" plus the app's version name.
        View view = mActivity.getLayoutInflater().inflate(R.layout.include_home_type_copyright, null);
        TextView tvVersion = (TextView) view.findViewById(R.id.tv_version_info);
        tvVersion.setText("v" + SystemUtils.getVersionName());
        fgHomeOther.addView(view);

        // An update is offered only when isHaveUpdate is 1. When isUsual is "1" the dialog appears
        // on every load; otherwise it appears only until the user picks the dialog's first action,
        // which stores the version under a key equal to itself.
        if (homeBeanResponse.getDataComplement() != null) {
            final String version = homeBeanResponse.getDataComplement().getVersion();
            final String updateUrl = homeBeanResponse.getDataComplement().getUpdateUrl();
            String describe = homeBeanResponse.getDataComplement().getDescribe();
            if (homeBeanResponse.getDataComplement().getIsHaveUpdate() == 1) {
                if (homeBeanResponse.getDataComplement().getIsUsual().equals("1")) {
                    showUpdateDialog(updateUrl, describe, true, version);
                } else {
                    if (!PreferencesUtils.getString(version, "").equals(version))
                        showUpdateDialog(updateUrl, describe, true, version);
                }
            }
        }
    }

    /**
     * Nothing to do here; every reload in this class goes through homeActivity.onRefreshHomeData.
     */
    @Override
    protected void execRequest() {
    }


    /**
     * The host must be a HomeActivity; any other activity makes the cast below throw
     * ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        homeActivity = (HomeActivity) activity;
    }

    /**
     * Unbinding nulls the view fields first. A timer step that is already posted then finds
     * fgHomeViewpager null and returns, and stopTimer prevents any further steps.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        stopTimer();
        Logger.e("devuser", "fragment home destroy");
    }


    /**
     * A new city needs fresh data and a new title-bar label.
     */
    @Subscribe
    public void onEventMainThread(ChangeCityEvent event) {
        homeActivity.onRefreshHomeData();
        showLocation();
    }

    /**
     * The password, login and logout handlers reload only when the event reports success; login
     * also redraws the city label.
     */
    @Subscribe
    public void onEventMainThread(ChangePwdEvent event) {
        if (event.isSuccess()) {
            homeActivity.onRefreshHomeData();
        }
    }

    @Subscribe
    public void onEventMainThread(LoginRefreshEvent event) {
        if (event.isSuccess()) {
            homeActivity.onRefreshHomeData();
            showLocation();
        }
    }

    @Subscribe
    public void onEventMainThread(LogoutEvent event) {
        if (event.isSuccess()) {
            homeActivity.onRefreshHomeData();
        }
    }

    /**
     * Handles a failed home load; the pull header is closed for every error code.
     */
    @Subscribe
    public void onEventMainThread(final HomeErrorEvent event) {
        fgHomePtrFrame.refreshComplete();
        // An expired build gets a dialog with its cancel flag false: the first action ends the
        // process, and the second reads the update URL from the event's JSON and starts the
        // download.
        if (event.getErrorCode() == ErrorCodes.EXPIRED) {
            DialogWarning.getInstance().showUpdateWarnDialog(mActivity, event.getErrorMessage(), false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemUtils.killProcess();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UpdateBean updateBean = new Gson().fromJson(event.getJsonString(), UpdateBean.class);
                    new CommonLogic(mActivity).downloadApp(updateBean.getDataComplement().getUpdateUrl());
                }
            });
        } else if (event.getErrorCode() == 0) {
            showNoNetwork();
        } else if (event.getErrorCode() == HomeLogic.NO_NETWORK) {
            showNoNetwork();
        } else if (event.getErrorCode() != HomeLogic.ON_CANCEL) {
            showNoNetwork();
        }
    }

    /**
     * The reload action repeats the request through HomeActivity.
     */
    @Override
    public void onReload() {
        super.onReload();
        homeActivity.onRefreshHomeData();
    }

    /**
     * The first action stores version under a key equal to itself and closes the dialog, so
     * createOtherView skips a non-usual update for that version later; the second action downloads
     * from downPath.
     */
    private void showUpdateDialog(final String downPath, String updateMessage, boolean isCanCancel, final String version) {
        DialogWarning.getInstance().showUpdateWarnDialog(mActivity, updateMessage, isCanCancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesUtils.putString(version, version);
                DialogWarning.getInstance().dismissDialog();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonLogic commonLogic = new CommonLogic(mActivity);
                commonLogic.downloadApp(downPath);
            }
        });
    }

    /**
     * Log tag for the page start and end messages below.
     */
    private static final String ANALYTICS_TAG = "ZZZ";
    /**
     * 0 before the first onResume, 1 while resumed, 2 after onPause; the visibility callbacks read
     * it.
     */
    private int isResume = 0;
    @Override
    public void onResume() {
        super.onResume();
        isResume = 1;
        // A page view starts here only when the page is also visible, and onVisible covers a page
        // that becomes visible later. The page name is the class name plus the stored
        // WebSiteSysNo, or a fallback value when none is stored.
        if (isVisible) {
            StatService.onPageStart(mActivity,
                    getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999"));
            Logger.d(ANALYTICS_TAG,
                    getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999") + "onPageStart");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = 2;
        if (isVisible) { // hidden, its page has already ended
            StatService.onPageEnd(mActivity,
                    getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999"));
            Logger.d(ANALYTICS_TAG,
                    getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999") + "onPageEnd");
        }
    }

    /**
     * Example: resuming while hidden sends nothing, and becoming visible then sends the start
     * here. A later pause ends it in onPause, and becoming hidden after that pause does not end it
     * again.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isResume == 1) {
            StatService.onPageStart(mActivity,
                    getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999"));
            Logger.d(ANALYTICS_TAG,
                    getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999") + "onPageStart");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Only a resumed page sends a page end; onPause has ended a paused one.
        if (isResume == 1) {
            StatService.onPageEnd(mActivity,
                    getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999"));
            Logger.d(ANALYTICS_TAG,
                    getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999") + "onPageEnd");
        }
    }
}
