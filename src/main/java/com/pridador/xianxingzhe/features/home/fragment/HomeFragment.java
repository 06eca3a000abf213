/*
 * Shows the home screen: a pull-to-refresh list of banner items followed by configurable cards, a
 * title bar that fades from transparent to white as the list scrolls, and a footer with the app
 * version. Two responses fill the list separately. createBannerView and createOtherView each
 * refill their own sub-list and rebuild the shared list the adapter draws, and a running
 * pull-to-refresh ends once both have arrived. createOtherView also starts a countdown for the
 * first flash-sale card and may offer an app update. Lifecycle and visibility callbacks are paired
 * to report page start and end to Baidu statistics.
 */
package com.pridador.xianxingzhe.features.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.pridador.xianxingzhe.features.home.adapter.HomeFragmentAdapter;
import com.pridador.xianxingzhe.features.home.adapter.InnerClick;
import com.pridador.xianxingzhe.features.home.model.HomeBeanResponse;
import com.pridador.xianxingzhe.features.home.model.HomeErrorEvent;
import com.pridador.xianxingzhe.features.home.model.UpdateBean;
import com.pridador.xianxingzhe.features.personal.model.ChangePwdEvent;
import com.pridador.xianxingzhe.features.productlist.network.ProductTimer;
import com.pridador.xianxingzhe.features.search.SearchActivity;
import com.pridador.xianxingzhe.features.siteselection.SiteSelectionActivity;
import com.pridador.xianxingzhe.features.siteselection.model.DBLocationCityBean;
import com.pridador.xianxingzhe.features.timetobuy.SpikeExtra;
import com.pridador.xianxingzhe.features.timetobuy.SpikeListActivity;
import com.pridador.xianxingzhe.network.ErrorCodes;
import com.pridador.xianxingzhe.statistics.StatisticsBean;
import com.pridador.xianxingzhe.statistics.StatisticsUtils;
import com.pridador.xianxingzhe.ui.dialog.DialogWarning;
import com.pridador.xianxingzhe.ui.widget.DividerItemDecoration;
import com.pridador.xianxingzhe.util.ColorUtils;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.MobclickUtils;
import com.pridador.xianxingzhe.util.PreferencesUtils;
import com.pridador.xianxingzhe.util.ResourcesUtils;
import com.pridador.xianxingzhe.util.ScreenUtils;
import com.pridador.xianxingzhe.util.SystemUtils;
import com.pridador.xianxingzhe.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends HomeBaseFragment implements InnerClick {

  /**
   * Filled by the view binder and nulled in onDestroyView, so these are only usable while the
   * fragment has its view.
   */
  @Bind(R.id.rv_home_fragment) RecyclerView rvHomeFragment;
  @Bind(R.id.ll_titlebar_word) LinearLayout llTitlebarWord;
  @Bind(R.id.tv_titlebar_home_location) TextView tvTitlebarLocation;
  @Bind(R.id.ll_titlebar_home_location) LinearLayout llTitlebarLocation;
  @Bind(R.id.fg_home_ptr_frame) PtrClassicFrameLayout ptrHomeFragment;

  @Bind(R.id.rl_titlebar_home_root) RelativeLayout rlTitleBar;
  @Bind(R.id.tv_titlebar_home_title) TextView tvTitleBarHomeTitle;
  @Bind(R.id.iv_titlebar_logo) ImageView ivTitlebarLogo;
  @Bind(R.id.iv_titlebar_location) ImageView ivTitlebarLocation;
  @Bind(R.id.iv_search) ImageView ivSearch;

  /**
   * Built over mTotalList, which is cleared and refilled in place on every update rather than
   * replaced.
   */
  private HomeFragmentAdapter mHomeAdapter;
  /**
   * Holds the banner items followed by the card items. It is rebuilt from mBannerList and
   * mHomeCardList whenever either of them changes.
   */
  private List<HomeBeanResponse.DataBean> mTotalList;
  private List<HomeBeanResponse.DataBean> mBannerList;
  private List<HomeBeanResponse.DataBean> mHomeCardList;
  private LinearLayoutManager linearLayoutManager;

  /**
   * 首页滚动 Y值
   */
  private int mTotalScrolledY = 0;

  /**
   * 是否刷新
   */
  private boolean isRefresh;

  /**
   * Set when the banner response and the card response have each arrived. A running refresh is
   * ended by whichever response finds the other flag already set.
   */
  private boolean isBannerComplete;
  private boolean isOtherComplete;
  private HomeActivity homeActivity;
  private static HomeFragment sFragmentHome;
  /**
   * Countdown for the single flash-sale card chosen in handleSpikeData; null when no qualifying
   * sale card was found.
   */
  private SpikeTimer mSpikeTimer;

  /**
   * Returns one shared instance for the whole process, created on the first call.
   */
  public static HomeFragment getFragmentHomeInstance() {
    if (sFragmentHome == null) {
      sFragmentHome = new HomeFragment();
    }
    return sFragmentHome;
  }

  @Override public int getLayoutResID() {
    return R.layout.fragment_home_home_new;
  }

  /**
   * initViews hands mTotalList to the adapter, so these lists have to exist before the views are
   * set up.
   */
  @Override protected void initData() {
    super.initData();
    mBannerList = new ArrayList<>();
    mHomeCardList = new ArrayList<>();
    mTotalList = new ArrayList<>();
  }

  /**
   * Callback from the adapter, registered in createOtherView, that forwards a promotion number to
   * the flash-sale list.
   */
  @Override public void innerClick(int sysno) {
    jumpToSpikeListActivity(sysno);
  }

  public void jumpToSpikeListActivity(int sysno) {
    mActivity.simpleStartActivity(SpikeListActivity.class, new SpikeExtra(sysno));
  }

  /**
   * Builds the adapter with the version footer and attaches it to a vertical list with dividers.
   * It then hooks pull-to-refresh and scroll tracking to the title bar.
   */
  @Override protected void initViews(View parent) {
    super.initViews(parent);
    mHomeAdapter = new HomeFragmentAdapter(mTotalList, mActivity);
    // Each card type lays out up to four image slots, and the slot's id picks the index into the
    // card's list. For example, sdv_home_type_05_04 opens entry 3. Both flash-sale layouts open
    // the list screen for entry 0's promotion number.
    mHomeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Log.d("xiezhen", "onItemChildClick: ");
        HomeBeanResponse.DataBean homeCardInfo = (HomeBeanResponse.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
          case R.id.sdv_home_type_01_01:
            homeCardJumpTo(homeCardInfo.getList().get(0));
            break;
          case R.id.sdv_home_type_01_02:
            homeCardJumpTo(homeCardInfo.getList().get(1));
            break;
          case R.id.sdv_home_type_01_03:
            homeCardJumpTo(homeCardInfo.getList().get(2));
            break;
          case R.id.sdv_home_type_02_01:
            homeCardJumpTo(homeCardInfo.getList().get(0));
            break;
          case R.id.sdv_home_type_03_01:
            homeCardJumpTo(homeCardInfo.getList().get(0));
            break;
          case R.id.sdv_home_type_03_02:
            homeCardJumpTo(homeCardInfo.getList().get(1));
            break;
          case R.id.sdv_home_type_03_03:
            homeCardJumpTo(homeCardInfo.getList().get(2));
            break;
          case R.id.sdv_home_type_04_01:
            homeCardJumpTo(homeCardInfo.getList().get(0));
            break;
          case R.id.sdv_home_type_04_02:
            homeCardJumpTo(homeCardInfo.getList().get(1));
            break;
          case R.id.sdv_home_type_05_01:
            homeCardJumpTo(homeCardInfo.getList().get(0));
            break;
          case R.id.sdv_home_type_05_02:
            homeCardJumpTo(homeCardInfo.getList().get(1));
            break;
          case R.id.sdv_home_type_05_03:
            homeCardJumpTo(homeCardInfo.getList().get(2));
            break;
          case R.id.sdv_home_type_05_04:
            homeCardJumpTo(homeCardInfo.getList().get(3));
            break;
          case R.id.ll_home_spike:
          case R.id.ll_spike_type12:
            jumpToSpikeListActivity(homeCardInfo.getList().get(0).getPromotionSysNo());
            break;
          default:
            break;
        }
      }
    });
    //首页末尾版权信息
    View copyright = mActivity.getLayoutInflater().inflate(R.layout.include_home_type_copyright, null);
    TextView tvVersion = (TextView) copyright.findViewById(R.id.tv_version_info);
    tvVersion.setText(String.format("v%s", SystemUtils.getVersionName()));
    ptrHomeFragment.setEnabledNextPtrAtOnce(true);
    mHomeAdapter.addFooterView(copyright);

    linearLayoutManager = new LinearLayoutManager(mActivity);
    rvHomeFragment.setLayoutManager(linearLayoutManager);
    rvHomeFragment.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
    rvHomeFragment.setHasFixedSize(true);
    rvHomeFragment.setAdapter(mHomeAdapter);

    ptrHomeFragment.setPtrHandler(new PtrHandler() {
      @Override
      public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Allows the pull only when the list cannot scroll further up, that is, when it is at its
        // top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
      }

      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        // Makes the bar fully opaque while the reload runs.
        rlTitleBar.setAlpha(1);
        homeActivity.onRefreshHomeData();
        isRefresh = true;
        // Stops the countdown while data reloads; handleSpikeData sets up a fresh one from the new
        // data.
        if (mSpikeTimer != null) {
          mSpikeTimer.cancel();
        }
      }
    });
    rvHomeFragment.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Adds each vertical delta to a running offset from the top, which the colour blend is
        // computed from.
        mTotalScrolledY += dy;
        handleTitleBarColorByScrolledY();
      }
    });

    //显示定位城市名称
    showLocation();
  }

  /**
   * 根据用户滑动距离处理titlebar颜色
   */
  private void handleTitleBarColorByScrolledY() {
    int titleHeight = ScreenUtils.dpToPx(46);
    // Blending starts once the list has moved half a title-bar height and completes 180 dp later.
    // If dpToPx doubled its input, the title would be 92 px. Scrolling 46 px would then give 0,
    // 226 px would give 180 / 360 = 0.5, and 406 px or more would be clamped to 1.
    float fraction = ((float) mTotalScrolledY - (float) titleHeight / 2) / ((float) ScreenUtils.dpToPx(180));

    if (fraction < 0) {
      fraction = 0;
    }
    if (fraction > 1) {
      fraction = 1;
    }
    rlTitleBar.setAlpha(1);

    // At the end of the range the final colours are applied directly: a white bar, dark location
    // text, a gray title and tinted icons.
    if (fraction == 1) {
      PorterDuffColorFilter colorFilter =
          new PorterDuffColorFilter(ResourcesUtils.getColor(R.color.bl_color_gray_dark1),
              PorterDuff.Mode.SRC_ATOP);
      PorterDuffColorFilter searchFilter =
          new PorterDuffColorFilter(ResourcesUtils.getColor(R.color.bl_color_gray3),
              PorterDuff.Mode.SRC_ATOP);
      rlTitleBar.setBackgroundColor(ResourcesUtils.getColor(R.color.white));
      tvTitlebarLocation.setTextColor(ResourcesUtils.getColor(R.color.bl_color_gray_dark1));
      tvTitleBarHomeTitle.setTextColor(ResourcesUtils.getColor(R.color.bl_color_gray3));
      ivTitlebarLocation.setColorFilter(colorFilter);
      ivSearch.setColorFilter(searchFilter);
    } else {
      // At the very top the bar shows its drawable background instead of a blended colour. In
      // between, its colour runs from transparent to white by fraction.
      if (fraction == 0) {
        rlTitleBar.setBackgroundResource(R.drawable.title_test);
      } else {
        rlTitleBar.setBackgroundColor(
            ColorUtils.getNewColorByStartEndColor(mActivity.getApplicationContext(), fraction,
                R.color.transparent, R.color.white));
      }
      // Text and icon tints blend from white toward their final grays by the same fraction, so all
      // parts of the bar change together.
      tvTitlebarLocation.setTextColor(
          ColorUtils.getNewColorByStartEndColor(mActivity.getApplicationContext(), fraction,
              R.color.white, R.color.bl_color_gray_dark1));
      tvTitleBarHomeTitle.setTextColor(
          ColorUtils.getNewColorByStartEndColor(mActivity.getApplicationContext(), fraction,
              R.color.white, R.color.bl_color_gray3));

      PorterDuffColorFilter colorFilter =
          new PorterDuffColorFilter(ColorUtils.getNewColorByStartEndColor(
              mActivity.getApplicationContext(), fraction, R.color.white,
              R.color.bl_color_gray_dark1), PorterDuff.Mode.SRC_ATOP);
      PorterDuffColorFilter searchFilter =
          new PorterDuffColorFilter(ColorUtils.getNewColorByStartEndColor(
              mActivity.getApplicationContext(), fraction, R.color.white, R.color.bl_color_gray3),
              PorterDuff.Mode.SRC_ATOP);
      ivTitlebarLocation.setColorFilter(colorFilter);
      ivSearch.setColorFilter(searchFilter);
    }
  }

  /**
   * 首页推荐栏跳转
   * @param listBean
   */
  public void homeCardJumpTo(HomeBeanResponse.DataBean.ListBean listBean) {
    // typeApp selects the kind of destination, and the same listBean is passed on to goNextPage.
    JumpToUtils.JUMP_TO jump_to = JumpToUtils.JUMP_TO.getJumpTo(listBean.getTypeApp());
    Logger.d("XXX", listBean.getSysNo());
    // Each card click is reported twice: once as a Mobclick event carrying the card's sysNo, and
    // once as a StatisticsBean saved through StatisticsUtils.
    MobclickUtils.onEvent("home_configure", "configure_sysno=" + listBean.getSysNo());
    Logger.d("Jump to Type:" + jump_to.toString());

    StatisticsBean bean = new StatisticsBean();
    bean.setView(Constants.VIEW_HOME);
    bean.setAction(Constants.ACTION_CLICK);
    bean.setType(Constants.HOME_CLICK_OTHERS);
    bean.setTypeApp(listBean.getTypeApp());
    if (listBean.getValueApp() != null) { // a card without a link has none of these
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

  /**
   * 显示定位区域
   */
  private void showLocation() {
    // Reads the stored location city; when none is stored, the label shows a fixed failure text.
    CommonLogic logic = new CommonLogic(mActivity);
    DBLocationCityBean bean = logic.getLocationDB();
    if (bean != null) {
      tvTitlebarLocation.setText(bean.getCityName());
    } else {
      tvTitlebarLocation.setText("城市定位失败");
    }
  }


  /**
   * 0 before the first onResume, 1 while resumed, 2 after onPause. The visibility callbacks use it
   * to report page changes only while the fragment is resumed.
   */
  private int isResume = 0; //1 为调用了onResume，2,为调用 了onPause

  //如果mVisible=true-->onResume之后调用onPageStart,界面逐步隐藏调用onPageEnd
  @Override public void onResume() {
    super.onResume();
    isResume = 1;
    if (isVisible) {
      // The page name is the class name plus the saved WebSiteSysNo, or -999999 when none is
      // stored, so each site is counted separately. onPageEnd uses the same name to close it.
      StatService.onPageStart(mActivity, getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999"));
    }
  }

  //mVisible返回false，也会调用onPageEnd
  @Override public void onPause() {
    super.onPause();
    isResume = 2;
    if (isVisible) { // hidden, its page has already ended
      StatService.onPageEnd(mActivity, getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999"));
    }
  }

  //mVisible=true-->onResume之后调用onPageStart
  @Override protected void onVisible() {
    super.onVisible();
    // Starts the page when the fragment becomes visible while resumed. If it is not yet resumed,
    // onResume starts the page instead.
    if (isResume == 1) {
      StatService.onPageStart(mActivity, getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999"));
    }
  }

  @Override protected void onInvisible() {
    super.onInvisible();
    // The page is ended only while resumed. Being hidden before the first onResume, or while
    // paused (onPause has ended it), reports nothing.
    if (isResume == 1) {
      StatService.onPageEnd(mActivity, getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999"));
    }
  }

  /**
   * Does nothing here; the reload paths in this class go through homeActivity.onRefreshHomeData.
   */
  @Override protected void execRequest() {

  }

  /**
   * Each title-bar tap first saves a click record typed as search or location. It then opens
   * SearchActivity or SiteSelectionActivity respectively.
   */
  @OnClick({R.id.ll_titlebar_home_location, R.id.ll_titlebar_word}) public void onClick(View view) {
    StatisticsBean bean = new StatisticsBean();
    bean.setAction(Constants.ACTION_CLICK);
    bean.setView(Constants.VIEW_HOME);
    Intent intent = null;
    switch (view.getId()) {
      case R.id.ll_titlebar_word:
        bean.setType(Constants.HOME_CLICK_SEARCH);
        StatisticsUtils.getInstance(getContext()).saveData(bean);
        intent = new Intent(mActivity, SearchActivity.class);
        break;
      case R.id.ll_titlebar_home_location:
        bean.setType(Constants.HOME_CLICK_LOCATION);
        StatisticsUtils.getInstance(getContext()).saveData(bean);
        intent = new Intent(mActivity, SiteSelectionActivity.class);
        break;
      default:
        break;
    }
    startActivity(intent);
  }

  /**
   * Marks the banner response as arrived and ends a running refresh if the card response is
   * already in. The banner items then replace the front of the shared list, and the cards keep
   * their place behind them.
   */
  public void createBannerView(HomeBeanResponse homeBeanResponse) {
    if (homeBeanResponse != null) {
      isBannerComplete = true;
      if (isRefresh && isOtherComplete) {
        ptrHomeFragment.refreshComplete();
      }
    }
    if (homeBeanResponse == null) return; // nothing to show: the list stays as it is
    mBannerList.clear();
    mBannerList.addAll(homeBeanResponse.getData());
    mTotalList.clear();
    mTotalList.addAll(mBannerList);
    mTotalList.addAll(mHomeCardList);
    mHomeAdapter.setShouldRefreshVp(true);
    mHomeAdapter.notifyDataSetChanged();
  }

  /**
   * Prepares countdown fields for the first card whose lotType is 11 or 12 and returns the same
   * list it was given. A timer is created only for promotionStatus 1 or 2; createOtherView starts
   * it.
   */
  public List<HomeBeanResponse.DataBean> handleSpikeData(List<HomeBeanResponse.DataBean> dataList) {
    if (mSpikeTimer != null) {
      mSpikeTimer.cancel();
      mSpikeTimer = null; // createOtherView starts only a timer this data sets
    }
    // The loop stops at the first sale card found, so at most one countdown exists at a time.
    for (HomeBeanResponse.DataBean dataBean : dataList) {
      //过滤出限时抢购类型
      if (dataBean.getLotType() == 11 || dataBean.getLotType() == 12) {
        // Only the card's first entry receives the hour, minute and second values the countdown
        // writes. Remaining time is promotionLastTimeSecond in milliseconds, so 3725 s becomes
        // 3,725,000 ms. The 1000L keeps that product in long arithmetic, so large values cannot
        // overflow int.
        HomeBeanResponse.DataBean.ListBean listBean = dataBean.getList().get(0);
        //设置进行时/预购时时间
        listBean.setHour(TimeUtils.getSpikeHours(listBean.getPromotionLastTimeSecond() * 1000L));
        listBean.setMinute(TimeUtils.getSpikeMinutes(listBean.getPromotionLastTimeSecond() * 1000L));
        listBean.setSecond(TimeUtils.getSpikeSeconds(listBean.getPromotionLastTimeSecond() * 1000L));
        //设置结束时间
        listBean.setEndHour(TimeUtils.getHour(TimeUtils.getMillis(listBean.getPromotionStartTime(), true)));
        listBean.setEndMinute(TimeUtils.getMinute(TimeUtils.getMillis(listBean.getPromotionStartTime(), true)));
        listBean.setEndSecond(TimeUtils.getSecond(TimeUtils.getMillis(listBean.getPromotionStartTime(), true)));
        //启动亮抢购倒计时
        if (listBean.getPromotionStatus() == 1 || listBean.getPromotionStatus() == 2) {
          // Ticks every 1000 ms over the remaining time. onTick writes into this listBean in
          // place, and the adapter reads the new values on refreshTimer.
          mSpikeTimer = new SpikeTimer(listBean.getPromotionLastTimeSecond() * 1000L, 1000,
              listBean);
        }
        break;
      }
    }
    return dataList;
  }

  /**
   * Marks the card response as arrived and ends a running refresh if the banner response is
   * already in. It then rebuilds the card part of the list with the flash-sale countdown prepared.
   */
  public void createOtherView(HomeBeanResponse homeBeanResponse) {
    isOtherComplete = true;
    if (isRefresh && isBannerComplete) {
      ptrHomeFragment.refreshComplete();
    }
    mHomeCardList.clear();
    mHomeCardList.addAll(handleSpikeData(homeBeanResponse.getData()));
    mTotalList.clear();
    mTotalList.addAll(mBannerList);
    mTotalList.addAll(mHomeCardList);
    mHomeAdapter.setmInnerClick(this);
    mHomeAdapter.setShouldRefreshVp(true);
    // Starts only the timer that handleSpikeData created for this data; the field stays null when
    // no sale card qualified.
    if (mSpikeTimer != null) {
      mSpikeTimer.start();
    }
    mHomeAdapter.notifyDataSetChanged();
    // An update is offered only when isHaveUpdate is 1. When isUsual is "1", the dialog is shown
    // on every response. Otherwise it is skipped once the preference keyed by the version string
    // holds that same version, which the dialog's first listener writes.
    if (homeBeanResponse.getDataComplement() != null) {
      String version = homeBeanResponse.getDataComplement().getVersion();
      String updateUrl = homeBeanResponse.getDataComplement().getUpdateUrl();
      String desc = homeBeanResponse.getDataComplement().getDescribe();
      if (homeBeanResponse.getDataComplement().getIsHaveUpdate() == 1) {
        if (homeBeanResponse.getDataComplement().getIsUsual().equals("1")) {
          showUpdateDialog(updateUrl, desc, true, version);
        } else {
          //非强制用户选择忽略不在提醒条件
          if (!PreferencesUtils.getString(version, "").equals(version)) {
            showUpdateDialog(updateUrl, desc, true, version);
          }
        }
      }
    }
  }

  /**
   * Changing city reloads the home data, refreshes the location label and fetches advertisements
   * again.
   */
  @Subscribe //切换城市
  public void onEventMainThread(ChangeCityEvent event) {
    homeActivity.onRefreshHomeData();
    showLocation();
    HomeLogic logic = new HomeLogic(getActivity());
    logic.getAdvertises();
  }

  /**
   * Only a successful change triggers a reload; a failed one leaves the screen as it is.
   */
  @Subscribe //修改密码
  public void onEventMainThread(ChangePwdEvent event) {
    if (event.isSuccess()) {
      homeActivity.onRefreshHomeData();
    }
  }

  /**
   * After a successful login, the data is reloaded and the location label is read again.
   */
  @Subscribe //登录
  public void onEventMainThread(LoginRefreshEvent event) {
    if (event.isSuccess()) {
      homeActivity.onRefreshHomeData();
      showLocation();
    }
  }

  /**
   * Only a successful logout reloads the home data.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) //退出登录
  public void onEventMainThread(LogoutEvent event) {
    if (event.isSuccess()) {
      homeActivity.onRefreshHomeData();
    }
  }

  /**
   * Stops the refresh indicator for any error. For EXPIRED, it shows a dialog with false as the
   * cancel flag. The dialog's first listener kills the process, and its second downloads from the
   * update URL parsed out of the event's raw JSON. ON_CANCEL does nothing. Code 0, NO_NETWORK and
   * every other code show the no-network view.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) //首页接口
  public void onEventMainThread(final HomeErrorEvent event) {
    ptrHomeFragment.refreshComplete();
    if (event.getErrorCode() == ErrorCodes.EXPIRED) {
      DialogWarning.getInstance()
          .showUpdateWarnDialog(mActivity, event.getErrorMessage(), false, new View.OnClickListener() {
            @Override public void onClick(View v) {
              SystemUtils.killProcess();
            }
          }, new View.OnClickListener() {
            @Override public void onClick(View v) {
              UpdateBean bean = new Gson().fromJson(event.getJsonString(), UpdateBean.class);
              new CommonLogic(mActivity).downloadApp(bean.getDataComplement().getUpdateUrl());
            }
          });
      //错误信息
    } else if (event.getErrorCode() == 0) {
      showNoNetwork();
    } else if (event.getErrorCode() == HomeLogic.NO_NETWORK) {
      showNoNetwork();
    } else if (event.getErrorCode() == HomeLogic.ON_CANCEL) {
      //服务器异常
    } else {
      showNoNetwork();
    }
  }

  /**
   * After the base handling, asks the host activity to fetch the home data again.
   */
  @Override public void onReload() {
    super.onReload();
    homeActivity.onRefreshHomeData();
  }

  /**
   * 跟新Dialog
   *
   * @param downPath 下载链接
   * @param updateMessage 跟新信息内容
   * @param isCanCancel 是否可取消
   * @param version 跟新版本号
   */
  private void showUpdateDialog(final String downPath, String updateMessage, boolean isCanCancel,
      final String version) {
    // The first listener stores version under its own string as key, which createOtherView checks
    // before offering that version again, and then closes the dialog. The second listener starts
    // the download from downPath.
    DialogWarning.getInstance()
        .showUpdateWarnDialog(mActivity, updateMessage, isCanCancel, new View.OnClickListener() {
          @Override public void onClick(View v) {
            PreferencesUtils.putString(version, version);
            DialogWarning.getInstance().dismissDialog();
          }
        }, new View.OnClickListener() {
          @Override public void onClick(View v) {
            new CommonLogic(mActivity).downloadApp(downPath);
          }
        });
  }

  /**
   * The host must be a HomeActivity; any other activity fails the cast here. The reloads in this
   * class go through this reference.
   */
  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    homeActivity = (HomeActivity) activity;
  }

  /**
   * Counts down the remaining sale time for one card entry. On each tick it writes hours, minutes
   * and seconds into the entry and asks the adapter to redraw the timer.
   */
  private class SpikeTimer extends ProductTimer {
    private HomeBeanResponse.DataBean.ListBean listBean;

    public SpikeTimer(long millisInFuture, long countDownInterval,
        HomeBeanResponse.DataBean.ListBean listBean) {
      super(millisInFuture, countDownInterval);
      this.listBean = listBean;
    }

    @Override public void onTick(long millisUntilFinished) {
      long hours = TimeUtils.getSpikeHours(millisUntilFinished);
      long minutes = TimeUtils.getSpikeMinutes(millisUntilFinished);
      long second = TimeUtils.getSpikeSeconds(millisUntilFinished);
      try {
        listBean.setHour(hours);
        listBean.setMinute(minutes);
        listBean.setSecond(second);
        mHomeAdapter.refreshTimer();
      } catch (NullPointerException e) {
      }
    }

    /**
     * When the sale time runs out, the whole home data is reloaded, so the card and its timer are
     * rebuilt from fresh data.
     */
    @Override public void onFinish() {
      homeActivity.onRefreshHomeData();
    }
  }

  /**
   * unbind runs first and nulls the bound views, so the lines after it must not touch them. The
   * timer is cancelled so it stops writing into the list and reloading after the view is gone.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
    if (mSpikeTimer != null) {
      mSpikeTimer.cancel();
    }
    mHomeAdapter.stopViewPager();
    mHomeAdapter.notifyDataSetChanged();
    Logger.e("xiezhen", "home fragment home destroy");
  }
}
