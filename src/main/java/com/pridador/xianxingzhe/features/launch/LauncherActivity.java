/*
 * Runs the launch screen. It clears a stored session cookie, starts a location lookup and requests
 * launch ads. It then either shows the returned ad images in a pager or, after a minimum splash
 * time, leaves for site selection or home. Ad results and the last-page image signal arrive as
 * event-bus callbacks, and along with page changes they feed dependToShowClick, which shows the
 * skip or start buttons and starts a countdown. Buttons, countdown and failures all leave through
 * dependToJump, while a single tap on an ad opens home with that ad.
 */
package com.pridador.xianxingzhe.features.launch;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.app.Constants;
import com.pridador.xianxingzhe.app.MainApp;
import com.pridador.xianxingzhe.app.MemoryData;
import com.pridador.xianxingzhe.base.adapter.FragmentAdapter;
import com.pridador.xianxingzhe.features.home.HomeActivity;
import com.pridador.xianxingzhe.features.launch.model.AdExtra;
import com.pridador.xianxingzhe.features.launch.model.AdMessage;
import com.pridador.xianxingzhe.features.launch.model.GetLauncherAdvertiseEvent;
import com.pridador.xianxingzhe.features.launch.model.LauncherAdvertise;
import com.pridador.xianxingzhe.features.launch.model.OnLastPageImageReceivedEvent;
import com.pridador.xianxingzhe.features.launch.model.SiteExtra;
import com.pridador.xianxingzhe.features.siteselection.SiteSelectionActivity;
import com.pridador.xianxingzhe.location.LocationServiceManager;
import com.pridador.xianxingzhe.statistics.StatisticsUtils;
import com.pridador.xianxingzhe.ui.activity.BaseActivity;
import com.pridador.xianxingzhe.util.ComponentUtils;
import com.pridador.xianxingzhe.util.LayoutUtils;
import com.pridador.xianxingzhe.util.ListUtils;
import com.pridador.xianxingzhe.util.PreferencesUtils;
import com.pridador.xianxingzhe.util.ResourcesUtils;
import com.pridador.xianxingzhe.util.StatusBarUtils;
import com.loopj.android.http.PersistentCookieStore;

import cz.msebera.android.httpclient.cookie.Cookie;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class LauncherActivity extends BaseActivity
{
    /**
     * Milliseconds per countdown step; the countdown lasts COUNT_DOWN_NUMBER of these and rewrites
     * the skip label once per step.
     */
    public static final int UNIT_TIME = 1000;
    private LauncherLogic mLogic;
    private CountDownTimer mTimer;
    /**
     * Index of the page on screen, set by the page listener and read by the tap handler and the
     * last-image event; it starts at 0 to match the first page.
     */
    private int mCurrPosition;
    private List<AdMessage> advertiseUrlList;// 广告url集合
    /**
     * Set once the countdown has started on the last page of a multi-image pager, so returning to
     * that page does not start it again.
     */
    private boolean isLastPageFirstShown;// 在滚动到最后一页时是否第一次显示跳转按钮
    /**
     * The countdown is never started until this is true, because dependToShowClick checks it on
     * both branches.
     */
    private boolean isLastPageImageReceived;// 最后一页图片是否接受成功;
    /**
     * Page count after the cap in drawSelf; 0 until an ad is drawn.
     */
    private int mImageSize;// 图片的数量;

    @Bind(R.id.ll_indicator) LinearLayout ll_Indicator;
    @Bind(R.id.vp_content) ViewPager vp_Content;
    @Bind(R.id.tv_skip) TextView tvSkip;
    @Bind(R.id.tv_start_app) TextView tvStartApp;
    /**
     * Recorded before the ad request is made, so the minimum splash time is measured from here.
     */
    private long startTime;//启动开始时间
    @Override
    public int getLayoutResID()
    {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData()
    {
        //先清空cookie中的sessionId
        PersistentCookieStore mCookieStore = new PersistentCookieStore(this);
        // Deletes each stored cookie whose name matches the session cookie's name; all other
        // cookies are kept.
        List<Cookie> cookies = mCookieStore.getCookies();
        for (Cookie cookie : cookies)
        {
            if (cookie.getName().equals("ASP.NET_SessionId"))
            {
                mCookieStore.deleteCookie(cookie);
            }
        }

        startTime = System.currentTimeMillis();
        mLogic = new LauncherLogic(this);
        StatisticsUtils statisticsUtils = StatisticsUtils.getInstance(MainApp.getInstance());
        //上传文件到服务器
        if (statisticsUtils.isFilesSizeMoreThan()) {
            statisticsUtils.uploadFilesToServer();
        }

        // The service is started before the listener is registered, and onDestroy stops it.
        LocationServiceManager.getLocationServiceManagerInstance().start();
        BDLocationListener bdListener = new LatAndLngListener(this);
        LocationServiceManager.getLocationServiceManagerInstance().getLocationInfo(bdListener);
    }

    @Override
    protected void initViews()
    {
        StatusBarUtils.setTransparent(this);
        // Both buttons stay hidden until dependToShowClick decides, so nothing can be tapped
        // before an ad is drawn.
        tvSkip.setVisibility(View.GONE);// 初始化跳转按钮
        tvStartApp.setVisibility(View.GONE);// 初始化立即体验按钮
    }

    @Override
    protected void initRequests()
    {
        mLogic.getAdvertises();
    }

    /**
     * 初始化首页广告下面，对应图片滑动对应的指示点
     */
    public void initIndicators()
    {
        // With zero or one image no dots are added, and the row is hidden.
        if (mImageSize <= 1) {
            ll_Indicator.setVisibility(View.GONE);
        } else {
            int width = (int) ResourcesUtils.getDimension(R.dimen.adv_indicator_width);// 指示点的大小
            int topMargin = (int) ResourcesUtils.getDimension(R.dimen.adv_indicator_margin_top);// 指示点的上边距
            int leftMargin = (int) ResourcesUtils.getDimension(R.dimen.adv_indicator_margin_left);
            int halfLeftMargin = (int) ResourcesUtils.getDimension(R.dimen.adv_indicator_margin_half_left);
            // Example with three images: index 0 gets the first-dot margins, 2 the last-dot
            // margins and 1 the middle ones.
            for (int i = 0; i < mImageSize; i++) {
                ImageView iv_Indicator = (ImageView) View.inflate(this, R.layout.item_add_indicator, null);

                // The first and last dots swap the full and half horizontal margin values and
                // middle dots use the half value twice, so the row stays symmetric.
                if (i == 0)// 第一个指示点
                    LayoutUtils.setLinearParams(iv_Indicator, width, width, topMargin, leftMargin, halfLeftMargin, topMargin);
                else
                    if (i == mImageSize - 1)// 最后一个指示点
                        LayoutUtils.setLinearParams(iv_Indicator, width, width, topMargin, halfLeftMargin, leftMargin, topMargin);
                    else
                        LayoutUtils.setLinearParams(iv_Indicator, width, width, topMargin, halfLeftMargin, halfLeftMargin, topMargin);

                ll_Indicator.addView(iv_Indicator);// 将指示点加入布局
            }
        }

        lightIndicator(0);// 点亮第一个指示点
    }

    /**
     * 点亮指示点
     */
    private void lightIndicator(int selectedPosition)
    {
        // Marks only the child at selectedPosition as selected and clears the rest; a position out
        // of range clears them all.
        for (int i = 0; i < ll_Indicator.getChildCount(); i++) {
            View view = ll_Indicator.getChildAt(i);
            view.setSelected(selectedPosition == i);
        }
    }

    /**
     * Skip and start leave the same way, through dependToJump.
     */
    @OnClick(R.id.tv_skip) public void skip()
    {
        dependToJump();
    }

    @OnClick(R.id.tv_start_app) public void startApp()
    {
        dependToJump();
    }

    @Subscribe
    public void onEventMainThread(GetLauncherAdvertiseEvent event)
    {
        // A successful event with a non-null ad draws it and returns; a failed event or a null ad
        // falls through to leaving the screen.
        if (event.isSuccess()) {
            LauncherAdvertise advertise = event.getAdvertise();
            if (advertise != null) {
                drawSelf(advertise);
                return;
            }
        }
        final long diffTime = System.currentTimeMillis() - startTime;
        // The screen stays up at least MIN_SPLASH_TIME from startTime. If that limit were 2000 ms
        // and the failure came 500 ms in, the task sleeps the remaining 1500 ms; a later failure
        // jumps at once.
        if (diffTime < Constants.MIN_SPLASH_TIME) {
            // The sleep runs off the main thread, and onPostExecute brings the jump back onto it,
            // unless the screen was closed meanwhile.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    SystemClock.sleep(Constants.MIN_SPLASH_TIME - diffTime);// 保证启动页至少展示2s
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    if (!isFinishing()) {
                        dependToJump();
                    }
                }
            }.execute();
        } else {
            dependToJump();
        }
    }

    /**
     * 绘制自身画面
     */
    public void drawSelf(LauncherAdvertise advertise)
    {// 将返回来的URL保存到广告页集合
        this.advertiseUrlList = advertise.getPicUrl();// 过滤list
        // subList keeps only the first MAX_ADVERTISE_COUNT entries. For example, with a cap of 3,
        // five URLs shrink to indices 0 to 2, and mImageSize then counts three.
        if (advertiseUrlList.size() > Constants.MAX_ADVERTISE_COUNT) {
            advertiseUrlList = advertiseUrlList.subList(0, Constants.MAX_ADVERTISE_COUNT);// 最多只能展示三张
        }
        mImageSize = advertiseUrlList.size();
        // An empty list leaves the screen at once, without the minimum splash wait used on
        // failure.
        if (ListUtils.isEmpty(advertiseUrlList)) {
            dependToJump();
        } else {
            // The order matters: the indicators need mImageSize, the pager needs the capped list,
            // and dependToShowClick(0) sets the buttons for the first page.
            setData(advertise);// 设置相关数据
            initIndicators();// 根据返回来的URL来初始化广告下面的指示点
            initViewPager(advertiseUrlList);// 初始化ViewPager
            dependToShowClick(0);// 根据当前自身及数据的情况，依赖其展示对应的点击按钮
        }
    }

    /**
     * 设置相关数据
     */
    private void setData(LauncherAdvertise advertise)
    {
        // An isUsual value of 1 turns on showing the ad whenever the app returns from the
        // background; any other value turns it off.
        MemoryData.setAlwaysShowAdvertiseWhileFromBackground(advertise.getIsUsual() == 1);

        int position = advertise.getDescribe();
        List<AdMessage> advertiseUrlList = advertise.getPicUrl();

        // describe is used as an index into the full list from the response, not the capped one.
        // An index outside 0 to size-1 leaves the stored background ad unchanged.
        if (position >= 0 && position < advertiseUrlList.size()) {
            MemoryData.setAdvertiseWhileFromBackground(advertiseUrlList.get(position));
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager(List<AdMessage> advertiseUrlList)
    {
        AdvertiseAdapter advertiseAdapter = new AdvertiseAdapter(LauncherActivity.this, getFragments(advertiseUrlList));
        vp_Content.setAdapter(advertiseAdapter);
        vp_Content.addOnPageChangeListener(mOnPageChangeListener);

        final GestureDetector tapGestureDetector = new GestureDetector(mActivity, new TapGestureListener());
        // Touches go to the tap detector, but onTouch returns false, so the pager still receives
        // them and swiping keeps working.
        vp_Content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tapGestureDetector.onTouchEvent(event);
                return false;
            }
        });

        // Keeps up to three pages on each side alive rather than the default one.
        vp_Content.setOffscreenPageLimit(3);
        vp_Content.setVisibility(View.VISIBLE);
    }

    /**
     * 根据返回来的URL，创建Fragment去加载图片
     */
    private List<AdvertiseFragment> getFragments(List<AdMessage> advertiseUrlList)
    {
        List<AdvertiseFragment> fragmentList = new ArrayList<AdvertiseFragment>();

        for (int i = 0; i < advertiseUrlList.size(); i++) {
            AdvertiseFragment fragment = new AdvertiseFragment();
            Bundle bundle = new Bundle();
            bundle.putString("image_url", advertiseUrlList.get(i).getContent());
            // Only the final fragment gets is_last_page true; with three URLs that is index 2.
            bundle.putBoolean("is_last_page", i == advertiseUrlList.size() - 1);
            fragment.setArguments(bundle);

            fragmentList.add(fragment);
        }

        return fragmentList;
    }
    /**
     * 根据展示的内容展示进入应用按钮
     */
    private void dependToShowClick(int position)
    {
        // With one image the start button shows at once, and the skip countdown begins once the
        // image has arrived. A repeat call restarts the countdown, because startTimer cancels any
        // running timer.
        if (mImageSize == 1) {
            tvStartApp.setVisibility(View.VISIBLE);
            if (isLastPageImageReceived) {
                tvSkip.setVisibility(View.VISIBLE);
                startTimer();
            }
        } else {
            // With several images, the last page shows only the start button and the other pages
            // show the dots and skip. For three images, position 1 shows the dots and skip, and
            // position 2 hides them and shows start.
            tvStartApp.setVisibility(position == mImageSize - 1 ? View.VISIBLE : View.GONE);
            ll_Indicator.setVisibility(position != mImageSize - 1 ? View.VISIBLE : View.GONE);
            tvSkip.setVisibility(ll_Indicator.getVisibility());// 跳过和指示点的状态同步
            // Page changes and the last-image event both call this, so the countdown starts on
            // whichever of the two comes second, and only once.
            if (!isLastPageFirstShown && isLastPageImageReceived && position == mImageSize - 1) {// 第一次滚动到最后一页，并且得到图片后调用
                isLastPageFirstShown = true;
                tvSkip.setVisibility(View.VISIBLE);
                startTimer();
            }
        }
    }

    private void dependToJump()
    {
        // Cancelling first keeps a running countdown from calling this a second time.
        stopTimer();
        // is_first_launch defaults to true, so when the preference is absent the user goes to site
        // selection.
        if (PreferencesUtils.getBoolean("is_first_launch", true)) {
            ComponentUtils.singleTopStartActivity(SiteSelectionActivity.class, new SiteExtra(true));
            finish();
        } else {
            simpleStartActivity(HomeActivity.class, true);
        }
    }

    /**
     * 计时器，4s后跳走
     */
    private void startTimer()
    {
        stopTimer();
        mTimer = new CountDownTimer(Constants.COUNT_DOWN_NUMBER * UNIT_TIME, UNIT_TIME) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 3998 ms left shows as 3.
                long unFinishedTime = millisUntilFinished / UNIT_TIME;
                tvSkip.setText(unFinishedTime + "秒");
            }

            @Override
            public void onFinish() {

                // When the countdown runs out, the screen leaves the same way the buttons do.
                dependToJump();
            }
        };
        mTimer.start();
    }

    private void stopTimer()
    {
        if (mTimer != null) mTimer.cancel();
    }

    @Subscribe
    public void onEventMainThread(OnLastPageImageReceivedEvent event)
    {
        // The last-page image may arrive before the user reaches that page, so the flag is kept
        // and the buttons are worked out again for the current page.
        isLastPageImageReceived = true;// 设置最后一页接受图片结束标识为true
        dependToShowClick(mCurrPosition);// 根据当前ViewPager滑动到的位置，依赖其展示跳转或者立即体验
    }

    @Override
    public void finish()
    {
        // Stops the countdown so onFinish cannot call dependToJump after the screen has closed.
        stopTimer();
        super.finish();
    }

    @Override
    protected void onDestroy()
    {
        stopTimer();
        LocationServiceManager.getLocationServiceManagerInstance().stop();
        super.onDestroy();
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener()
    {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
        }

        @Override
        public void onPageSelected(int position)
        {
            // Stored so the tap handler and the last-image event act on this page.
            mCurrPosition = position;
            lightIndicator(position);// 点亮对应指示符
            dependToShowClick(position);// 依赖于位置，展示跳转或者立即体验
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {
        }
    };

    /**
     * 广告页adapter
     */
    public class AdvertiseAdapter extends FragmentAdapter<AdvertiseFragment>
    {
        public <T extends FragmentActivity> AdvertiseAdapter(T context, List<AdvertiseFragment> fragmentList)
        {
            // Passes the activity and the fragment list to FragmentAdapter unchanged.
            super(context, fragmentList);
        }
    }

    /**
     * onSingleTapConfirmed fires only for a tap that is not followed by a second tap, so swipes
     * and double taps do not open an ad.
     */
    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e)
        {
            // The ad opened is the one at mCurrPosition, which is passed to home before this
            // screen finishes.
            AdMessage adMessage = advertiseUrlList.get(mCurrPosition);
            simpleStartActivity(HomeActivity.class, new AdExtra(adMessage));
            finish();
            return false;
        }
    }

    /**
     * 回调中不持有匿名内部类，避免 Activity 关闭时无法回收，使用弱引用解决
     */
    private static class LatAndLngListener implements BDLocationListener
    {
        private final WeakReference<LauncherActivity> mActivity;

        public LatAndLngListener(LauncherActivity mActivity)
        {
            this.mActivity = new WeakReference<>(mActivity);
        }

        /**
         * 获取位置信息数据
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation)
        {
            // Latitude and longitude are cleared first, so a result other than GPS, network or
            // offline leaves them cleared; the three handled types store the coordinates as
            // strings.
            MemoryData.setLat("");
            MemoryData.setLng("");
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation) {
                //当前为GPS定位结果
                MemoryData.setLat(String.valueOf(bdLocation.getLatitude()));
                MemoryData.setLng(String.valueOf(bdLocation.getLongitude()));
            } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                //当前为网络定位结果
                MemoryData.setLat(String.valueOf(bdLocation.getLatitude()));
                MemoryData.setLng(String.valueOf(bdLocation.getLongitude()));
            } else if (bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {
                //当前为离线定位结果
                MemoryData.setLat(String.valueOf(bdLocation.getLatitude()));
                MemoryData.setLng(String.valueOf(bdLocation.getLongitude()));
            }
            Log.d("location", "Lat=" + MemoryData.getLat() + ",Lng=" + MemoryData.getLng());
        }
    }

}
