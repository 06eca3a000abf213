/*
 * Turns a home-page link code into navigation. JUMP_TO.getJumpTo maps an integer code to a
 * constant, and goNextPage switches on that constant. Depending on the constant it starts a
 * product, list, web, cart, order or home screen, or posts a sticky PositionEvent naming a
 * HomeActivity tab index. One shared instance holds the Context used for every startActivity call.
 * The deprecated overload reads link data from a ListBean and handles codes 11 to 13 with a login
 * check, while the current overloads read a ValueAppBean and open order detail only through code
 * 22 with a supplied order id.
 */
package com.pridador.xianxingzhe.features.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pridador.xianxingzhe.app.MemoryData;
import com.pridador.xianxingzhe.features.authentication.LoginActivity;
import com.pridador.xianxingzhe.features.cart.CartActivity;
import com.pridador.xianxingzhe.features.cart.model.PositionEvent;
import com.pridador.xianxingzhe.features.home.model.HomeBeanResponse;
import com.pridador.xianxingzhe.features.order.MyOrderActivity;
import com.pridador.xianxingzhe.features.order.MyOrderDetailsActivity;
import com.pridador.xianxingzhe.features.order.model.MyOrderExtra;
import com.pridador.xianxingzhe.features.order.model.OrderTypeExtra;
import com.pridador.xianxingzhe.features.productlist.ProductDetailsActivity;
import com.pridador.xianxingzhe.features.productlist.ProductListActivity;
import com.pridador.xianxingzhe.features.productlist.model.ProductListExtra;
import com.pridador.xianxingzhe.features.webview.WebViewActivity;
import com.pridador.xianxingzhe.util.ComponentUtils;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.Toaster;

import org.greenrobot.eventbus.EventBus;

public class JumpToUtils {

    /**
     * Values of the from extra passed to LoginActivity when an order link is opened while logged
     * out.
     */
    public static final String ORDER_DETAIL = "order_detail";
    public static final String ORDER_LIST = "order_list";
    private static JumpToUtils jumpToUtils;
    private Context mContext;

    private JumpToUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Creates the instance on the first call only; the Context passed then is kept, and contexts
     * passed to later calls are ignored.
     */
    public static JumpToUtils getInstance(Context context) {
        if (jumpToUtils == null) {
            jumpToUtils = new JumpToUtils(context);
        }
        return jumpToUtils;
    }

    //已废弃
    @Deprecated
    public void goNextPage(JUMP_TO jumpTo, HomeBeanResponse.DataBean.ListBean listBean) {
        // TYPE_22 has no case here, so a code-22 link does nothing in this overload.
        switch (jumpTo) {
            case TYPE_1:
                if (listBean.getValueApp() == null) break; // no link (getJumpTo also gives TYPE_1 for unknown codes)
                Intent intent1 = new Intent(mContext, ProductDetailsActivity.class);
                intent1.putExtra("productsysno", listBean.getValueApp().getProductSysNo());
                mContext.startActivity(intent1);
                break;
            case TYPE_2:
                // TYPE_2 shows a toast when the link data is missing, while the other cases just
                // skip navigation.
                if (listBean.getValueApp() != null) {
                    ComponentUtils.simpleStartActivity(ProductListActivity.class, new ProductListExtra(listBean.getValueApp().getC1SysNo(),
                            listBean.getValueApp().getC2SysNo(), listBean.getValueApp().getC3SysNo(), listBean.getValueApp().getQuery(), listBean.getValueApp().getMadeIn()));
                } else {
                    Toaster.showLongToast("商品信息无效");
                }

                break;
            // Codes 3, 4 and 5 all open the same thematic product list; the page shown depends
            // only on the ids in the link data.
            case TYPE_3://专题页 ASPID
                toThematicProductActivity(listBean);
                break;
            case TYPE_4://频道页 ASPID
                toThematicProductActivity(listBean);
                break;
            case TYPE_5://关键字 ASPID
                toThematicProductActivity(listBean);
                break;
            case TYPE_6:
                toWebViewActivity(listBean, "");
                break;
            case TYPE_7://首页
                // Here the sticky event is posted before HomeActivity starts; EventBus keeps
                // sticky events, so a subscriber that registers after the start still receives it.
                EventBus.getDefault().postSticky(new PositionEvent(HomeActivity.INDEX_TAB_HOME));
                toHomePage();
                break;
            case TYPE_8:
                // The store tab is the only tab event that asks for a refresh.
                PositionEvent positionEvent = new PositionEvent(HomeActivity.INDEX_TAB_STORE);
                positionEvent.setNeedRefreshStore(true);
                EventBus.getDefault().postSticky(positionEvent);
                toHomePage();
                break;
            case TYPE_9://个人中心
                EventBus.getDefault().postSticky(new PositionEvent(HomeActivity.INDEX_TAB_PERSONAL));
                toHomePage();
                break;
            case TYPE_10:
                Logger.e("进入TYPE_10，购物车");
                // The cart opens directly, with no login check, unlike the order cases.
                Intent intent = new Intent(mContext, CartActivity.class);
                mContext.startActivity(intent);
                break;
            // Order detail takes the order id from the list item itself; when logged out it opens
            // LoginActivity with from=ORDER_DETAIL and the same id as ordersoid.
            case Type_11:
                if (MemoryData.isLogin()) {
                    MyOrderExtra extra = new MyOrderExtra();
                    extra.setSoid(listBean.getId());
                    // Static setter, so the extra name is set on MyOrderExtra as a class before
                    // the screen starts.
                    MyOrderExtra.setExtraName("ordersoid");
                    ComponentUtils.simpleStartActivity(MyOrderDetailsActivity.class, extra);
                } else {
                    Intent intent2 = new Intent(mContext, LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", ORDER_DETAIL);
                    bundle.putString("ordersoid", listBean.getId());
                    intent2.putExtras(bundle);
                    mContext.startActivity(intent2);
                }
                break;
            // Codes 12 and 13 behave the same: logged in opens MyOrderActivity with order type 3,
            // logged out opens LoginActivity with from=ORDER_LIST and no order id.
            case Type_12:
                if (MemoryData.isLogin()) {
                    ComponentUtils.simpleStartActivity(MyOrderActivity.class, new OrderTypeExtra(3));
                } else {
                    Intent intent2 = new Intent(mContext, LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", ORDER_LIST);
                    intent2.putExtras(bundle);
                    mContext.startActivity(intent2);
                }
                break;
            case Type_13:
                if (MemoryData.isLogin()) {
                    ComponentUtils.simpleStartActivity(MyOrderActivity.class, new OrderTypeExtra(3));
                } else {
                    Intent intent2 = new Intent(mContext, LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", ORDER_LIST);
                    intent2.putExtras(bundle);
                    mContext.startActivity(intent2);
                }
                break;
        }

    }

    /**
     * Delegates with an empty soid, so TYPE_22 links do nothing through this overload because that
     * case needs a non-empty id.
     */
    public void goNextPage(JUMP_TO jumpTo, HomeBeanResponse.DataBean.ListBean.ValueAppBean valueAppBean) {
        goNextPage(jumpTo, valueAppBean, "");
    }

    public void goNextPage(JUMP_TO jumpTo, HomeBeanResponse.DataBean.ListBean.ValueAppBean valueAppBean, String soid) {
        // Codes 11, 12 and 13 have no case here and leave the switch without navigating.
        switch (jumpTo) {
            case TYPE_1:
                if (valueAppBean == null) break; // no link (getJumpTo also gives TYPE_1 for unknown codes)
                // Product detail receives only the product number, under the productsysno key.
                Intent intent1 = new Intent(mContext, ProductDetailsActivity.class);
                intent1.putExtra("productsysno", valueAppBean.getProductSysNo());
                mContext.startActivity(intent1);
                break;
            case TYPE_2:
                if (valueAppBean != null) {
                    ComponentUtils.simpleStartActivity(ProductListActivity.class, new ProductListExtra(valueAppBean.getC1SysNo(),
                            valueAppBean.getC2SysNo(), valueAppBean.getC3SysNo(), valueAppBean.getQuery(), valueAppBean.getMadeIn()));
                } else {
                    Toaster.showLongToast("商品信息无效");
                }

                break;
            case TYPE_3://专题页 ASPID
                toThematicProductActivity(valueAppBean);
                break;
            case TYPE_4://频道页 ASPID
                toThematicProductActivity(valueAppBean);
                break;
            case TYPE_5://关键字 ASPID
                toThematicProductActivity(valueAppBean);
                break;
            case TYPE_6:
                toWebViewActivity(valueAppBean, "");
                break;
            case TYPE_7://首页
                // Starts HomeActivity first and posts the sticky tab event after; the deprecated
                // overload posts first.
                toHomePage();
                EventBus.getDefault().postSticky(new PositionEvent(HomeActivity.INDEX_TAB_HOME));
                break;
            case TYPE_8:
                PositionEvent positionEvent = new PositionEvent(HomeActivity.INDEX_TAB_STORE);
                positionEvent.setNeedRefreshStore(true);
                toHomePage();
                EventBus.getDefault().postSticky(positionEvent);
                break;
            case TYPE_9://个人中心
                toHomePage();
                EventBus.getDefault().postSticky(new PositionEvent(HomeActivity.INDEX_TAB_PERSONAL));
                break;
            case TYPE_10:
                Logger.e("进入TYPE_10，购物车");
                Intent intent = new Intent(mContext, CartActivity.class);
                mContext.startActivity(intent);
                break;
            case TYPE_22:
                // TextUtils.isEmpty treats null and "" alike, so order detail opens only with a
                // non-empty id, and no login check is made on this path.
                if (!TextUtils.isEmpty(soid)) {
                    MyOrderExtra extra2 = new MyOrderExtra();
                    extra2.setSoid(soid);
                    MyOrderExtra.setExtraName("ordersoid");
                    ComponentUtils.simpleStartActivity(MyOrderDetailsActivity.class, extra2);
                }

                break;
        }
    }

    /**
     * The intent carries no tab; the tab cases send the tab separately as a sticky PositionEvent.
     */
    private void toHomePage() {
        Intent intent = new Intent(mContext, HomeActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * listBean must not be null; a null getValueApp skips the launch, and otherwise this matches
     * the ValueAppBean overload below.
     */
    @Deprecated
    private void toThematicProductActivity(HomeBeanResponse.DataBean.ListBean listBean) {
        if (listBean.getValueApp() != null) {
            Intent intent = new Intent(mContext, ProductListActivity.class);
            intent.putExtra("where", true);
            if (listBean.getValueApp().getAppSpecificPageID() > 0) {
                intent.putExtra("AppSpecificPageID", listBean.getValueApp().getAppSpecificPageID());
            } else {
                intent.putExtra("AppSpecificPageID", listBean.getValueApp().getASPID());
            }

            intent.putExtra("SysNo", listBean.getValueApp().getSysNo());
            mContext.startActivity(intent);
        }
    }

    private void toThematicProductActivity(HomeBeanResponse.DataBean.ListBean.ValueAppBean valueAppBean) {
        if (valueAppBean != null) {
            Intent intent = new Intent(mContext, ProductListActivity.class);
            // where=true is set only on this path; code 2 opens the same activity through
            // ProductListExtra instead.
            intent.putExtra("where", true);
            // A positive AppSpecificPageID wins and zero or negative falls back to ASPID, e.g.
            // AppSpecificPageID 0 and ASPID 57 sends 57 under the AppSpecificPageID key.
            if (valueAppBean.getAppSpecificPageID() > 0) {
                intent.putExtra("AppSpecificPageID", valueAppBean.getAppSpecificPageID());
            } else {
                intent.putExtra("AppSpecificPageID", valueAppBean.getASPID());
            }

            intent.putExtra("SysNo", valueAppBean.getSysNo());
            mContext.startActivity(intent);
        }
    }

    /**
     * listBean must not be null; a null getValueApp skips the launch, and goNextPage passes an
     * empty title.
     */
    @Deprecated
    private void toWebViewActivity(HomeBeanResponse.DataBean.ListBean listBean, String title) {
        if (listBean.getValueApp() == null) return; // no link
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra(WebViewActivity.IMAGE_SHOW_KEY, WebViewActivity.IMAGE_SHOW_VALUE);
        intent.putExtra(WebViewActivity.INTENT_URL, String.valueOf(listBean.getValueApp().getUrl()));
        intent.putExtra(WebViewActivity.INTENT_TITLE, String.valueOf(title));
        mContext.startActivity(intent);
    }

    private void toWebViewActivity(HomeBeanResponse.DataBean.ListBean.ValueAppBean valueAppBean, String title) {
        if (valueAppBean == null) return; // no link
        Intent intent = new Intent(mContext, WebViewActivity.class);
        // The image-display flag is set on every web launch; the title goes through
        // String.valueOf, and the caller here passes "".
        intent.putExtra(WebViewActivity.IMAGE_SHOW_KEY, WebViewActivity.IMAGE_SHOW_VALUE);
        intent.putExtra(WebViewActivity.INTENT_URL, String.valueOf(valueAppBean.getUrl()));
        intent.putExtra(WebViewActivity.INTENT_TITLE, String.valueOf(title));
        mContext.startActivity(intent);
    }

    /**
     * Link codes as they appear in home data; the numbers jump from 13 to 22.
     */
    public enum JUMP_TO {
        TYPE_1("商品详情", 1),
        TYPE_2("商品列表", 2),
        TYPE_3("专题页", 3),
        TYPE_4("频道页", 4),
        TYPE_5("关键字", 5),
        TYPE_6("网址链接", 6),
        TYPE_7("首页", 7),
        TYPE_8("商城", 8),
        TYPE_9("个人中心", 9),
        TYPE_10("购物车", 10),
        Type_11("订单详情", 11),
        Type_12("订单列表", 12),
        Type_13("订单列表", 13),
        TYPE_22("订单详情", 22);

        /**
         * Both arguments are discarded, so the constants hold no code or label at runtime, and
         * getJumpTo's switch is the only mapping from code to constant.
         */
        JUMP_TO(String description, int mCode) {
        }

        public static JUMP_TO getJumpTo(int code) {
            // Defaults to TYPE_1, so codes that match no case, such as 0, 14 or 21, are treated as
            // product detail.
            JUMP_TO jump_to = TYPE_1;
            switch (code) {
                case 1:
                    jump_to = TYPE_1;
                    break;
                case 2:
                    jump_to = TYPE_2;
                    break;
                case 3:
                    jump_to = TYPE_3;
                    break;
                case 4:
                    jump_to = TYPE_4;
                    break;
                case 5:
                    jump_to = TYPE_5;
                    break;
                case 6:
                    jump_to = TYPE_6;
                    break;
                case 7:
                    jump_to = TYPE_7;
                    break;
                case 8:
                    jump_to = TYPE_8;
                    break;
                case 9:
                    jump_to = TYPE_9;
                    break;
                case 10:
                    jump_to = TYPE_10;
                    break;
                case 11:
                    jump_to = Type_11;
                    break;
                case 12:
                    jump_to = Type_12;
                    break;
                case 13:
                    jump_to = Type_13;
                    break;
                case 22:
                    jump_to = TYPE_22;
                    break;
            }
            return jump_to;
        }
    }
}
