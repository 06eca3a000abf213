/*
 * Runs the app's main screen: five tab fragments in a pager driven by a radio group of tab
 * buttons, plus an advertisement overlay, cart and message count badges, and handling of push and
 * advertisement links. The radio group and the pager keep each other in step through
 * onCheckedChanged and onPageSelected, and curPosition records the selected tab. initRequests
 * starts loading home content, counts and advertisements; the results come back as EventBus events
 * or through getFragmentHomeData, which hands them to the home fragment. Advertisement pictures
 * fill mImageSrc, which the overlay's own pager, its dots and its tap handler all read. The badge
 * views, the cart logic and the current tab are public statics shared by every instance of this
 * class.
 */
package com.pridador.xianxingzhe.features.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.app.Constants;
import com.pridador.xianxingzhe.app.MainApp;
import com.pridador.xianxingzhe.features.app.LoginChangeEvent;
import com.pridador.xianxingzhe.features.app.model.ChangeCityEvent;
import com.pridador.xianxingzhe.features.cart.CartLogic;
import com.pridador.xianxingzhe.features.cart.FragmentCart;
import com.pridador.xianxingzhe.features.cart.model.CartCountEvent;
import com.pridador.xianxingzhe.features.cart.model.PositionEvent;
import com.pridador.xianxingzhe.features.home.fragment.HomeBaseFragment;
import com.pridador.xianxingzhe.features.home.fragment.HomeFragment;
import com.pridador.xianxingzhe.features.home.model.HomeAdEvent;
import com.pridador.xianxingzhe.features.home.model.HomeBeanResponse;
import com.pridador.xianxingzhe.features.launch.model.AdExtra;
import com.pridador.xianxingzhe.features.launch.model.AdMessage;
import com.pridador.xianxingzhe.features.launch.model.LauncherAdvertise;
import com.pridador.xianxingzhe.features.message.MessageCountEvent;
import com.pridador.xianxingzhe.features.message.MessageFragment;
import com.pridador.xianxingzhe.features.message.MessageLogic;
import com.pridador.xianxingzhe.features.message.SetMsgReadEvent;
import com.pridador.xianxingzhe.features.order.model.CreateOrderEvent;
import com.pridador.xianxingzhe.features.personal.FragmentPersonals;
import com.pridador.xianxingzhe.features.personal.PersonalLogic;
import com.pridador.xianxingzhe.features.push.PushLogic;
import com.pridador.xianxingzhe.features.push.PushMessage;
import com.pridador.xianxingzhe.features.store.FragmentStore;
import com.pridador.xianxingzhe.ui.activity.BaseActivity;
import com.pridador.xianxingzhe.ui.dialog.DialogWarning;
import com.pridador.xianxingzhe.ui.widget.BadgeView;
import com.pridador.xianxingzhe.ui.widget.NoScrollViewPager;
import com.pridador.xianxingzhe.util.ListUtils;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.ScreenUtils;
import com.pridador.xianxingzhe.util.StatusBarUtils;
import com.pridador.xianxingzhe.util.SystemUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity
        implements RadioGroup.OnCheckedChangeListener, IFragmentHomeData, ViewPager.OnPageChangeListener {
    public static final String TAG = "HomeActivity";
    /**
     * These indexes serve at once as the page numbers in ContentVpAdapter.getItem, the values of
     * curPosition and the PositionEvent indexes, so the switches in onCheckedChanged,
     * onPageSelected and the PositionEvent handler must stay in agreement with them.
     */
    public static final int INDEX_TAB_HOME = 0;
    public static final int INDEX_TAB_STORE = 1;
    public static final int INDEX_TAB_PERSONAL = 2;
    public static final int INDEX_TAB_CART = 3;
    public static final int INDEX_TAB_MESSAGE = 4;
    private FragmentManager mFragmentManager;
    @Bind(R.id.vp_content)
    NoScrollViewPager vp_Content;

    @Bind(R.id.rb_home)
    RadioButton rb_Home;
    @Bind(R.id.rb_store)
    RadioButton rb_Store;
    @Bind(R.id.rb_personal)
    RadioButton rb_Personal;
    @Bind(R.id.rb_cart)
    RadioButton rb_Cart;
    @Bind(R.id.rb_message)
    RadioButton rb_Message;
    @Bind(R.id.rg_tab)
    RadioGroup rg_Tab;
    public PersonalLogic mPersonalLogic;
    private long mLastBackPressedTime;
    /**
     * Created in initViews on btnBadge and btnMessage; the count handlers below write to them, so
     * they are null until initViews has run.
     */
    public static BadgeView mBadgeView;
    public static BadgeView mBadgeMessage;
    private MessageLogic mMessageLogic;
    @Bind(R.id.btn_badge)
    Button btnBadge;
    @Bind(R.id.btn_message)
    Button btnMessage;

    /**
     * Set only in onCheckedChanged, and read by the login handler to leave the login button alone
     * on the personal tab.
     */
    public static int curPosition = 0; //当前所在的页面
    @Bind(R.id.rl_home_bar)
    RelativeLayout rlHomeBar;
    /**
     * Static and assigned in initRequests; the city, order and refresh handlers call it to reload
     * the cart badge.
     */
    public static CartLogic mCartLogic;
    //首页广告条部分
    @Bind(R.id.vp_ads)
    ViewPager vpAds;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.ll_vp_indicator)
    LinearLayout llVpIndicator;
    @Bind(R.id.rl_ads)
    RelativeLayout rlAds;

    /**
     * Taken from the advertisement's isUsual flag in excuseAds; when true, showAds opens the
     * overlay every time, otherwise only the first time.
     */
    private boolean isUsual;
    private List<AdMessage> mImageSrc;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * mBannerPosition is the advertisement page last selected; previousDot is the index of the
     * indicator dot currently enabled, which setIndicator disables before it enables the new one.
     */
    private int mBannerPosition,previousDot;
    private ViewGroup.LayoutParams params;
    /**
     * Advertisement page index kept by DotChangeListener and used by the tap handler to pick the
     * entry in mImageSrc.
     */
    private int currentPosition;
    /**
     * Set by the first showAds call and never cleared, so a non-usual advertisement appears at
     * most once per activity instance.
     */
    private boolean isFirstAds = false; //广告是否已显示过

    public static int homeBarHeight;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_home;
    }


    @Override
    protected void initRequests() {
        // HomeLogic receives this activity, which implements IFragmentHomeData, so home results
        // can reach getFragmentHomeData; the count and advertisement results arrive as the events
        // handled below.
        HomeLogic homeLogic = new HomeLogic(this);
        mCartLogic = new CartLogic(this);
        mPersonalLogic = new PersonalLogic(this);
        mMessageLogic = new MessageLogic(mActivity);
        homeLogic.getHomeInfo(HomeLogic.TYPE_BANNER);
        homeLogic.getHomeInfo(HomeLogic.TYPE_OTHERS);
        mCartLogic.getCartCount();
        mMessageLogic.getMsgCount();
        homeLogic.getAdvertises();
    }

    /**
     * A push opened while this (singleTask) activity runs arrives here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
        // Replacing the stored intent makes getGPushMessage read the new push extra instead of the
        // one that first started the activity.
        setIntent(intent);
        getGPushMessage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHomeAd(HomeAdEvent homeAdEvent) {
        //广告条显示逻辑
        if (homeAdEvent.isSuccess()) {
            // On success, excuseAds picks the pictures and the layout; a failed request just hides
            // the overlay.
            excuseAds(homeAdEvent.getAdvertise());
        } else {
            rlAds.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The push SDK is started with the application context, so it does not hold on to this
        // activity.
        PushManager.getInstance().initialize(this.getApplicationContext());
    }

    private void getAdData() {
        AdMessage adMessage;
        // The extra comes from the intent that opened this screen. When no advertisement was
        // passed, nothing happens; otherwise the ad's type selects the page that JumpToUtils opens
        // with the ad's url.
        AdExtra adExtra = getExtraFromJumpIntent(AdExtra.getExtraName());

        if (adExtra != null) {
            adMessage = adExtra.getAdMessage();
            JumpToUtils.JUMP_TO jump_to = JumpToUtils.JUMP_TO.getJumpTo(adMessage.getType());
            JumpToUtils.getInstance(mActivity).goNextPage(jump_to, adMessage.getUrl());
        }
    }

    private void getGPushMessage() {
        MessageLogic logic = new MessageLogic(MainApp.getInstance());
        // This runs on every call, whether or not a push payload is present.
        logic.setMsgCustomer();
        String str = getIntent().getStringExtra("push_message"); // 获取个人推送
        // A missing extra means the activity was not opened from a push, so no navigation happens.
        if (str != null) {
            // The payload is JSON parsed with Gson into PushMessage; its mid is reported for click
            // statistics before any navigation.
            PushMessage messageInstance = new Gson().fromJson(str, PushMessage.class);
            Logger.d("推送消息",""+str);
            PushLogic.getInstance().uploadMsgStatistics(messageInstance.getMid()); //统计点击数
            HomeBeanResponse.DataBean.ListBean listBean = new HomeBeanResponse.DataBean.ListBean();
            // The push fields are copied into a home list item so JumpToUtils can treat the push
            // like a tapped home entry. If a getter throws, for example when getUrl() returns null
            // at the first valueApp line, the exception is only logged. Type and id are already
            // set but no ValueApp is attached, and the jump below still runs with that partial
            // item.
            try {
                listBean.setTypeApp(messageInstance.getType());
                listBean.setId(messageInstance.getId());
                HomeBeanResponse.DataBean.ListBean.ValueAppBean valueAppBean = new HomeBeanResponse.DataBean.ListBean.ValueAppBean();

                valueAppBean.setC1SysNo(messageInstance.getUrl().getC1SysNo());
                valueAppBean.setC2SysNo(messageInstance.getUrl().getC2SysNo());
                valueAppBean.setC3SysNo(messageInstance.getUrl().getC3SysNo());
                valueAppBean.setQuery(messageInstance.getUrl().getQuery());
                valueAppBean.setSort(messageInstance.getUrl().getSort());
                valueAppBean.setOffset(messageInstance.getUrl().getOffset());
                valueAppBean.setLimit(messageInstance.getUrl().getLimit());
                valueAppBean.setExtCode(messageInstance.getUrl().getExtCode());
                valueAppBean.setFilter(messageInstance.getUrl().getFilter());
                valueAppBean.setSType(messageInstance.getUrl().getSType());
                valueAppBean.setMadeIn(messageInstance.getUrl().getMadeIn());
                valueAppBean.setUrl(messageInstance.getUrl().getUrl());
                valueAppBean.setProductSysNo(messageInstance.getUrl().getProductSysNo());
                valueAppBean.setAppSpecificPageID(messageInstance.getUrl().getASPID());
                valueAppBean.setSysNo(messageInstance.getUrl().getSysNo());
                listBean.setValueApp(valueAppBean);
            } catch (Exception e) {
                Logger.e("" + e);
            }
            JumpToUtils.JUMP_TO jump_to = JumpToUtils.JUMP_TO.getJumpTo(listBean.getTypeApp());
            Logger.e("Type = " + listBean.getTypeApp());
            // The target page is chosen from the item's app type.
            JumpToUtils.getInstance(HomeActivity.this).goNextPage(jump_to, listBean);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        getGPushMessage();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The fragment manager must exist before initViewPager builds the adapter from it. The tab
        // listener must be set before rb_Home is checked, so that the check runs onCheckedChanged
        // and selects page 0.
        initFragmentManager();
        initRadioGroup();
        initViewPager();
        rb_Home.setChecked(true);
        // a tab asked for by a link (JumpToUtils) before this activity existed
        PositionEvent pending = EventBus.getDefault().removeStickyEvent(PositionEvent.class);
        // Handled after rb_Home is checked, so a pending tab request replaces the default home
        // tab; removing the sticky copy first stops it from being delivered again.
        if (pending != null) onEventMainThread(pending);
        // The badge views are created only here, after the layout is bound; the count handlers
        // rely on them existing.
        mBadgeView = new BadgeView(this, btnBadge);
        mBadgeMessage = new BadgeView(this, btnMessage);
        StatusBarUtils.setTransparent(this);

        //首页广告部分处理
        mImageSrc = new ArrayList<>();
        // The advertisement pager starts empty; excuseAds fills mImageSrc and then notifies this
        // adapter.
        viewPagerAdapter = new ViewPagerAdapter(mActivity);
        vpAds.setAdapter(viewPagerAdapter);
        // Keeps the dots and currentPosition in line with the visible advertisement.
        vpAds.addOnPageChangeListener(new DotChangeListener());

        //广告条 点击关闭
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAds();
            }
        });

        //点击广告跳转处理

        getAdData();

    }



    private void initViewPager() {
        // Tabs change through setCurrentItem from the radio group. An offscreen limit of 5 keeps
        // every page within five of the current one alive, so all five tab fragments stay created
        // once built.
        vp_Content.setNoScroll(true);
        vp_Content.setOffscreenPageLimit(5);
        // Page changes feed onPageSelected, which checks the matching radio button.
        vp_Content.addOnPageChangeListener(this);
        vp_Content.setAdapter(new ContentVpAdapter(mFragmentManager));

    }

    private void initRadioGroup() {
        rg_Tab.setOnCheckedChangeListener(this);
    }

    private void initFragmentManager() {
        mFragmentManager = getSupportFragmentManager();

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab case records curPosition, jumps to its page without animation and keeps the
        // home bar visible. When onPageSelected then checks the same button, RadioGroup ignores an
        // id that is already checked, so the two listeners do not keep calling each other.
        switch (checkedId) {

            case R.id.rb_home:
                curPosition = INDEX_TAB_HOME;
                vp_Content.setCurrentItem(INDEX_TAB_HOME, false);
                rlHomeBar.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_store:
                curPosition = INDEX_TAB_STORE;
                vp_Content.setCurrentItem(INDEX_TAB_STORE, false);
                rlHomeBar.setVisibility(View.VISIBLE);


                break;
            case R.id.rb_personal:
                curPosition = INDEX_TAB_PERSONAL;
                vp_Content.setCurrentItem(INDEX_TAB_PERSONAL, false);
                rlHomeBar.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_cart:
                curPosition = INDEX_TAB_CART;
                vp_Content.setCurrentItem(INDEX_TAB_CART, false);
                rlHomeBar.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_message:
                curPosition = INDEX_TAB_MESSAGE;
                vp_Content.setCurrentItem(INDEX_TAB_MESSAGE, false);
                rlHomeBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    public class ContentVpAdapter extends FragmentPagerAdapter {

        public ContentVpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages come from each fragment class's shared-instance getter; a position without a
            // case returns null. FragmentPagerAdapter asks only for pages it has not yet added to
            // the fragment manager.
            HomeBaseFragment fragment = null;
            switch (position) {
                case INDEX_TAB_HOME:
                    fragment = HomeFragment.getFragmentHomeInstance();
                    break;
                case INDEX_TAB_STORE:
                    fragment = FragmentStore.getFragmentStoreInstance();
                    break;
                case INDEX_TAB_PERSONAL:
                    fragment = FragmentPersonals.getFragmentPersonals();
                    break;
                case INDEX_TAB_CART:
                    fragment = FragmentCart.getFragmentCartInstance();
                    break;
                case INDEX_TAB_MESSAGE:
                    fragment = MessageFragment.getFragmentMessageInstance();
                    break;
            }
            return fragment;


        }

        @Override
        public int getCount() {

            // The page count follows the number of children in the tab radio group, so a child
            // added there needs a matching case in getItem.
            return rg_Tab.getChildCount();
        }
    }

    @Override
    public void getFragmentHomeData(int type, HomeBeanResponse homeBeanResponse) {
        if (HomeFragment.getFragmentHomeInstance().getView() == null) { // home tab not built yet: after the next layout
            // The posted call runs later on the main thread and posts itself again until the home
            // fragment has a view, so data that arrives before the fragment is laid out is not
            // lost.
            vp_Content.post(() -> getFragmentHomeData(type, homeBeanResponse));
            return;
        }
        // Banner data and the rest of the home content build separate parts of the fragment; any
        // other type is ignored.
        switch (type) {
            case HomeLogic.TYPE_BANNER:
                HomeFragment.getFragmentHomeInstance().createBannerView(homeBeanResponse);
                break;
            case HomeLogic.TYPE_OTHERS:
                HomeFragment.getFragmentHomeInstance().createOtherView(homeBeanResponse);
                break;
        }
    }

    private void excuseAds(LauncherAdvertise message) {
        if (message != null) {
            // An advertisement with no pictures opens no overlay and may instead raise the
            // business time reminder.
            if (!ListUtils.isEmpty(message.getPicUrl())) {
                mImageSrc.clear();
                // At most Constants.DEFAULT_ADS_SIZE pictures are kept, in order. If the limit
                // were three and five pictures arrived, indexes 0 to 2 would be used.
                if (message.getPicUrl().size() > Constants.DEFAULT_ADS_SIZE) {
                    for (int i = 0; i < Constants.DEFAULT_ADS_SIZE; i++) {
                        mImageSrc.add(message.getPicUrl().get(i));
                    }
                } else {
                    mImageSrc.addAll(message.getPicUrl());
                }
                params = vpAds.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Type 1 gets a pager 200 dp tall and every other type 400 dp; the width always
                // fills the parent.
                if (message.getType() == 1) {
                    params.height = ScreenUtils.dpToPx(200);
                } else {
                    params.height = ScreenUtils.dpToPx(400);
                }
                vpAds.setLayoutParams(params);

                // Resetting the dots and both positions keeps previousDot 0 valid for the new dots.
                llVpIndicator.removeAllViews();
                mBannerPosition = 0;
                previousDot = 0;

                for (AdMessage bean : mImageSrc) {
                    View dotView = new View(this);
                    dotView.setBackgroundResource(R.drawable.sl_launch_vp_dot);
                    // Each dot is 15 by 15 pixels with a 20 pixel left margin and starts disabled;
                    // one dot is added per kept picture.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(15, 15);
                    lp.leftMargin = 20;
                    dotView.setLayoutParams(lp);
                    dotView.setEnabled(false);
                    llVpIndicator.addView(dotView);
                }
                // The adapter is notified only after mImageSrc holds the new list. The pager then
                // returns to the first picture, whose dot is enabled next.
                viewPagerAdapter.notifyDataSetChanged();
                vpAds.setCurrentItem(mBannerPosition);
                if (llVpIndicator.getChildCount() > 0) {// 设置第一个点为可用
                    llVpIndicator.getChildAt(0).setEnabled(true);
                }
                // A single picture needs no indicator, so the dots are hidden for one picture and
                // shown for two or more.
                if (mImageSrc.size() <= 1) {
                    llVpIndicator.setVisibility(View.GONE);
                } else {
                    llVpIndicator.setVisibility(View.VISIBLE);
                }
                final GestureDetector tapGestureDetector = new GestureDetector(this, new TapGestureListener());
                // The gesture detector only watches for single taps. Returning false leaves the
                // event to the pager, so swiping still works.
                vpAds.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        tapGestureDetector.onTouchEvent(event);
                        return false;
                    }
                });
                // Both branches call showAds; only the isUsual value they store differs, and that
                // value decides whether the overlay may open again.
                if (message.getIsUsual() == 1) {
                    isUsual = true;
                    showAds();
                } else {
                    isUsual = false;
                    showAds();
                }
            } else {
                showBusinessTimeDialog(message);  //弹出营业时间提醒
            }
        } else {
            // A null advertisement closes the overlay.
            dismissAds();
        }
    }

    private void showBusinessTimeDialog(LauncherAdvertise message) {
        LauncherAdvertise.RemindBean remind = message.getRemind();
        // The reminder dialog opens only when the remind bean's isInRange value is 0.
        if (remind.getIsInRange() == 0) {
            //弹出营业时间提醒
            DialogWarning.getInstance().homeBusinessTimeDialog(HomeActivity.this, remind, getSupportFragmentManager());  //dialog显示逻辑
        }
    }

    private void showAds() {
        // A usual advertisement is shown every time. Otherwise the overlay opens only while
        // isFirstAds is still false, and the flag is then set either way.
        if (isUsual) {
            rlAds.setVisibility(View.VISIBLE);
        } else {
            if (isFirstAds) {

            } else {
                rlAds.setVisibility(View.VISIBLE);
            }
            isFirstAds = true;
        }

    }

    private void dismissAds() {
        rlAds.setVisibility(View.GONE);

    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
    private void setIndicator(int position) {  //广告切换时更新指示点
        // Page 0 is selected again without animation before the dots move.
        if (position == 0) {

            vpAds.setCurrentItem(position, false);
        }
        mBannerPosition = position;
            // The dot at previousDot is turned off and the one at position is turned on. Both
            // indexes must be below the dot count; excuseAds resets previousDot to 0 with each new
            // set of dots for this reason.
            llVpIndicator.getChildAt(previousDot).setEnabled(false);
            llVpIndicator.getChildAt(position).setEnabled(true);
            previousDot = position;
    }

    @Override
    public void onPageSelected(int position) {
        // Brings the radio group in line with a page change made from code, such as setCurrentItem
        // in onCheckedChanged.
        switch (position) {

            case INDEX_TAB_HOME:
                rg_Tab.check(R.id.rb_home);
                break;
            case INDEX_TAB_STORE:
                rg_Tab.check(R.id.rb_store);
                break;
            case INDEX_TAB_PERSONAL:
                rg_Tab.check(R.id.rb_personal);
                break;
            case INDEX_TAB_CART:
                rg_Tab.check(R.id.rb_cart);
                break;
            case INDEX_TAB_MESSAGE:
                rg_Tab.check(R.id.rb_message);
            default:
                break;
        }
        // The floating login button is hidden on the personal and message tabs and shown on the
        // home, store and cart tabs.
        if (position == INDEX_TAB_PERSONAL || position == INDEX_TAB_MESSAGE) {  //分页悬浮窗口逻辑
            getLoginButton().dismiss();
        } else if (position == INDEX_TAB_HOME) {
            getLoginButton().show();
        } else {
            getLoginButton().show();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Subscribe
    public void onEventMainThread(ChangeCityEvent event) {

        // A city change reloads both badge counts.
        mMessageLogic.getMsgCount();
        mCartLogic.getCartCount();
    }

    @Subscribe
    public void onEventMainThread(CartCountEvent event) {

        if (event.isSuccess()) {
            // The badge text follows the count: 0 hides the badge, 5 shows 5, and 150 shows 99+. A
            // failed request hides the badge.
            int cartCount = event.getResponse().getData().getTotalCount();
            mBadgeView.setText("" + cartCount);
            mBadgeView.setBadgeBackgroundColor(getResources().getColor(R.color.global_orange));
            mBadgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            mBadgeView.show();
            if (cartCount == 0) {
                mBadgeView.hide();
            }
            if (cartCount > 99) {
                mBadgeView.setText("99+");
            }
        } else {
            mBadgeView.hide();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageCount(MessageCountEvent messageCountEvent){  //获取未读信息数量
        // Same rules as the cart badge: a count of 0 hides it, a count above 99 reads 99+, and a
        // failed request hides it.
        if (messageCountEvent.isSuccess()) {
            int messageCount = messageCountEvent.getMessageCount().getData().getCount();
            mBadgeMessage.setText(String.valueOf(messageCount));
            mBadgeMessage.setBadgeBackgroundColor(getResources().getColor(R.color.global_orange));
            mBadgeMessage.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            mBadgeMessage.show();
            if (messageCount == 0) {
                mBadgeMessage.hide();
            }
            if (messageCount > 99) {
                mBadgeMessage.setText("99+");
            }
        } else {
            mBadgeMessage.hide();
        }
    }


    @Subscribe
    public void onEventMainThread(CreateOrderEvent response) {
        // The cart count reloads only for a successful order whose error code parses to 0. A code
        // that is not a number makes parseInt throw NumberFormatException.
        if (response.isSuccess() && Integer.parseInt(response.getErrorInfo().getErrorCode()) == 0) {
            mCartLogic.getCartCount();
        }
    }

    @Subscribe
    public void onEventMainThread(PositionEvent event) {
        // Removing the sticky copy keeps the same tab request from being applied again by a later
        // registration or by initViews.
        EventBus.getDefault().removeStickyEvent(event);
        switch (event.getIndex()) {
            case INDEX_TAB_HOME:
                rg_Tab.check(R.id.rb_home);
                break;
            case INDEX_TAB_STORE:
                rg_Tab.check(R.id.rb_store);
                break;
            case INDEX_TAB_PERSONAL:
                rg_Tab.check(R.id.rb_personal);
                break;
            case INDEX_TAB_CART:
                rg_Tab.check(R.id.rb_cart);
                break;
            case INDEX_TAB_MESSAGE:
                rg_Tab.check(R.id.rb_message);
                break;
            // Any unknown index falls back to the home tab.
            default:
                rg_Tab.check(R.id.rb_home);
        }
    }

    /**
     * Reloads the home banner, the home content and the cart badge; the message count and the
     * advertisements are not requested again.
     */
    public void onRefreshHomeData() {

        HomeLogic homeLogic = new HomeLogic(this);
        homeLogic.getHomeInfo(HomeLogic.TYPE_BANNER);
        homeLogic.getHomeInfo(HomeLogic.TYPE_OTHERS);
        mCartLogic.getCartCount();
    }

    @Override
    public void onBackPressed() {
        // While the advertisement overlay is on screen, back only closes it. Otherwise the first
        // press shows a toast and records the time, and a second press within
        // Constants.BACK_DELAY_TIME milliseconds kills the process. Because the stored time starts
        // at 0, the first press gets the toast.
        if (!rlAds.isShown()) {
            long currTimeMills = System.currentTimeMillis();

            if (currTimeMills - mLastBackPressedTime >= Constants.BACK_DELAY_TIME) {
                mLastBackPressedTime = currTimeMills;
                Toast.makeText(mActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            } else {
                SystemUtils.killProcess();
            }
        } else {
            dismissAds();
        }
    }


    @Override
    public void onEventMainThread(LoginChangeEvent event) {
        Logger.d("CCC", event.toString());
        // A change in login state refreshes the message badge. A login hides the login button; a
        // logout shows it, except on the personal tab, where it stays as it is.
        mMessageLogic.getMsgCount();
        if (event.getStatus() == LoginChangeEvent.Status.Login) { //登录成功隐藏
            getLoginButton().dismiss();
        } else {
            if (curPosition == INDEX_TAB_PERSONAL) {
                //我的界面 保持不变
            } else {
                getLoginButton().show();
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMsgRead(SetMsgReadEvent msgReadEvent){
         // Unlike the count handlers, a failed read update leaves the badge untouched. On success,
         // 0 hides the badge and a count above 99 reads 99+.
         if (msgReadEvent.isSuccess()){
             mBadgeMessage.setText(String.valueOf(msgReadEvent.getMsgRead().getData().getCount()));
             int messageCount = msgReadEvent.getMsgRead().getData().getCount();
             mBadgeMessage.show();
             if (messageCount == 0) {
                 mBadgeMessage.hide();
             }else if (messageCount > 99) {
                 mBadgeMessage.setText("99+");
             }
         }
    }

    /**
     * This listener serves the advertisement pager and is separate from the activity's own
     * listener, which serves the tab pager.
     */
    private class DotChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setIndicator(position);
            currentPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            dismissAds();
            AdMessage adMessage = mImageSrc.get(currentPosition);
            JumpToUtils.JUMP_TO jump_to = JumpToUtils.JUMP_TO.getJumpTo(adMessage.getType());
            JumpToUtils.getInstance(mActivity).goNextPage(jump_to, adMessage.getUrl());
            return false;
        }
    }

    /**
     * Pages are views inflated from include_home_ads_image, so isViewFromObject compares by
     * identity. The count and the images come from mImageSrc as it is when each page is built.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private LayoutInflater mInflater;
        public ViewPagerAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            return mImageSrc.size();
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
        @Override
        public void finishUpdate(ViewGroup container) {

        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View parent = mInflater.inflate(R.layout.include_home_ads_image, container, false);
            SimpleDraweeView ivImage = (SimpleDraweeView) parent.findViewById(R.id.sdv_home_ads_image);
            if (!ListUtils.isEmpty(mImageSrc)) {
                // The picture's content string is parsed as a URI and loaded into the drawee view.
                ivImage.setImageURI(Uri.parse(mImageSrc.get(position).getContent()));
            }
            container.addView(parent);
            return parent;
        }
    }
}
