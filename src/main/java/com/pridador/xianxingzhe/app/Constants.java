/*
 * Holds app-wide constants: click and network action codes grouped by screen, view identifiers,
 * page sizes, preference keys, request field names, splash timing and home-ad layout sizes.
 * Nothing is computed here. Callers compare or pass these values. The white-list arrays name the
 * activity and fragment classes picked out for statistics.
 */
package com.pridador.xianxingzhe.app;

import com.pridador.xianxingzhe.features.home.HomeActivity;
import com.pridador.xianxingzhe.features.store.FragmentStore;

public class Constants {

  public static final String PATH = "/";
  // home或者store点击
  public static final int HOME_CLICK_SEARCH = 1;
  public static final int HOME_CLICK_LOCATION = 2;
  public static final int HOME_CLICK_BANNER = 3;
  public static final int HOME_CLICK_OTHERS = 4;

  /**
   * Store codes reuse the numbers of the home codes, so STORE_CLICK_ADDCART and HOME_CLICK_SEARCH
   * are both 1. A code only has meaning together with the screen and action kind it came with.
   */
  public static final int STORE_CLICK_ADDCART = 1;
  public static final int STORE_CLICK_QUERY = 2;
  public static final int STORE_CLICK_ALL = 3;
  public static final int STORE_CLICK_CHINA = 4;
  public static final int STORE_CLICK_IMPORT = 5;
  public static final int STORE_CLICK_TAIWAN = 6;
  public static final int STORE_CLICK_LEFT = 7;
  public static final int STORE_CLICK_MIDDLE = 8;
  public static final int STORE_CLICK_DETAIL = 9;
  public static final int STORE_CLICK_HOT = 10;
  public static final int DETAIL_CLICK_ADDCART = 1;
  public static final int DETAIL_CLICK_MORE_DETAIL = 2;
  /**
   * Action kinds that tell a network code from a click code, since the two groups also share
   * numbers.
   */
  public static final int ACTION_NETWORK=1;
  public static final int ACTION_CLICK=2;
  public static final int STORE_NETWORK_ADDCART=1;
  public static final int STORE_NETWORK_CATEGORY=2;
  public static final int STORE_NETWORK_STORELIST=3;
  public static final int STORE_NETWORK_HOT=4;
  public static final int DETAIL_NETWORK_ADDCART=1;
  public static final int DETAIL_NETWORK_DETAIL=2;
  public static final int VIEW_HOME = 1;
  public static final int VIEW_STORE=2;
  public static final int VIEW_PERSONAL=3;
  public static final int VIEW_CART=4;
  public static final int VIEW_PRODUCT_LIST=5;
  public static final int VIEW_PRODUCT_DETAIL=6;
  //公用
  public static final int PAGE_SIZE=30;
  public static final long BACK_DELAY_TIME = 3000L;

  // 统计白名单
  public static Class<?>[] STATISTICS_ACTIVITY_WHITE_LIST = new Class<?>[]{ //
      HomeActivity.class//
  };

  public static Class<?>[] STATISTICS_FRAGMENT_WHITE_LIST = new Class<?>[]{ //
      FragmentStore.class//
  };

  public static final String PREFERENCE_APK_ID = "apk_update_id";
  public static final String PREFERENCE_IS_FIRST_LAUNCH = "is_first_launch";
  public static final String PREFERENCE_IS_LOGIN = "isLogin";
  /**
   * Passed to StatService.setSessionTimeOut from MainApp when the app starts.
   */
  public static final int SESSION_CONTINUE_MILLIS = 30;

  public static final String CITY = "city";
  public static final String CITY_CODE = "DeliverySysNo";
  /**
   * Several of these names differ from the strings they hold. USER holds "CustomerSysNo" and
   * CITY_CODE holds "DeliverySysNo", so search by the string value.
   */
  public static final String USER = "CustomerSysNo";
  public static final String CUSTOMERID = "CustomerID";
  public static final String WEBSITESYSNO = "WebSiteSysNo";
  public static final String GUID = "userGuid";
  public static final String EXTRA_PUSH = "push_message";
  public static final String ANDROID_SOURCE = "3";
  // 计时配置
  public static final long COUNT_DOWN_NUMBER = 4;

  // 最小闪屏时间
  public static final int MIN_SPLASH_TIME = 2000;
  // 首页广告高度配置
  public static final int MODEL_1_HEIGHT = 642;
  /**
   * Heights and widths given as pairs. In int division 304 / 640 is 0, so a ratio needs a cast
   * first. MODEL_3 is float, with two widths sharing one height, so 726f / 747f keeps its
   * fraction.
   */
  public static final int MODEL_1_WIDTH = 410;
  public static final int MODEL_2_HEIGHT = 304;
  public static final int MODEL_2_WIDTH = 640;
  public static final float MODEL_3_WIDTH1 = 747f;
  public static final float MODEL_3_WIDTH2 = 489f;
  public static final float MODEL_3_HEIGHT = 726f;
  public static final int MODEL_4_HEIGHT = 134;
  public static final int MODEL_4_WIDTH = 318;
  public static final int MODEL_5_HEIGHT = 198;
  public static final int MODEL_5_WIDTH = 160;

  // 消息分页大小
  public static final int MESSAGE_PAGE_SIZE = 20;
  // 订单列表分页大小
  public static final int ORDER_PAGE_SIZE = 20;

  // 广告缓存大小
  public static final int DEFAULT_ADS_SIZE = 5;
  // 从后台返回规则广告最大个数
  public static final int MAX_ADVERTISE_COUNT = 3;
}
