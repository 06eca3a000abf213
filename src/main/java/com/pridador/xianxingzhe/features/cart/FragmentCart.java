/*
 * Shows the shopping cart. It asks CartLogic for cart data, receives the results as EventBus
 * events, and redraws the product list, totals, promotion banners, gift rows and rebate note from
 * each response. Cart, update, delete and validation results are filtered by the event's type
 * against the fragment's from value, so two cart screens do not act on each other's results. User
 * actions from CartAdapter callbacks, the check-all box, the number keyboard and the bottom
 * buttons go back through CartLogic, and successful replies call setData again. Field binding
 * happens in FragmentCart$$ViewBinder and is released in onDestroyView.
 */
package com.pridador.xianxingzhe.features.cart;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.app.model.ChangeCityEvent;
import com.pridador.xianxingzhe.features.authentication.model.LoginRefreshEvent;
import com.pridador.xianxingzhe.features.authentication.model.LogoutEvent;
import com.pridador.xianxingzhe.features.cart.model.AddCartAgainEvent;
import com.pridador.xianxingzhe.features.cart.model.AddCartEvent;
import com.pridador.xianxingzhe.features.cart.model.CartCountEvent;
import com.pridador.xianxingzhe.features.cart.model.CartEvent;
import com.pridador.xianxingzhe.features.cart.model.CartResponse;
import com.pridador.xianxingzhe.features.cart.model.DeleteCartEvent;
import com.pridador.xianxingzhe.features.cart.model.PositionEvent;
import com.pridador.xianxingzhe.features.cart.model.UpdateCartEvent;
import com.pridador.xianxingzhe.features.home.HomeActivity;
import com.pridador.xianxingzhe.features.home.fragment.HomeBaseFragment;
import com.pridador.xianxingzhe.features.order.GiftActivity;
import com.pridador.xianxingzhe.features.order.PlaceOrderActivity;
import com.pridador.xianxingzhe.features.order.model.CheckValidateEvent;
import com.pridador.xianxingzhe.features.order.model.CreateOrderEvent;
import com.pridador.xianxingzhe.features.order.model.RefreshCartEvent;
import com.pridador.xianxingzhe.features.order.model.SelectGiftEvent;
import com.pridador.xianxingzhe.features.personal.model.ChangePwdEvent;
import com.pridador.xianxingzhe.ui.dialog.DialogWarning;
import com.pridador.xianxingzhe.ui.dialog.GlobalDialog;
import com.pridador.xianxingzhe.ui.widget.FakeStatusBar;
import com.pridador.xianxingzhe.ui.widget.NumberKeyboardPopupWindow;
import com.pridador.xianxingzhe.util.ListUtils;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.PreferencesUtils;
import com.pridador.xianxingzhe.util.ScreenUtils;
import com.pridador.xianxingzhe.util.StringUtils;
import com.pridador.xianxingzhe.util.Toaster;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentCart extends HomeBaseFragment implements CartAdapter.onCartClickListener {

    /**
     * Issues every cart request; created in initRequests and used by all the event handlers and
     * click handlers below.
     */
    private CartLogic mLogic;
    private CartAdapter mAdapter;
    /**
     * Last response passed to setData; the totals and discount shown at the bottom are read from
     * it.
     */
    private CartResponse mResponse;
    /**
     * Rows shown by mAdapter. initData hands this same list object to CartAdapter, so it is always
     * cleared and refilled in place and followed by a notify call. It holds both single products
     * and promotion products, the latter wrapped in a new AppSingleProductListBean.
     */
    private List<CartResponse.DataBean.AppSingleProductListBean> mCartSet; //购物车
    /**
     * Gift products of the last met cash-gift promotion; refilled in setFullPromotion and sent to
     * GiftActivity when the user chooses again.
     */
    private List<CartResponse.DataBean.AppFullPromotionListBean.AppGiftBean.GiftProductListBean> mGiftSet; //已满足促销

    private List<CartResponse.DataBean.AppFullPromotionListBean> fullPromotionList; //更换赠品
    private List<CartResponse.DataBean.UnHitsPromotionsObjectBean> unHitsPromotionsList; //未满足促销

    @Bind(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @Bind(R.id.rv_cart_list)
    RecyclerView rvCartList;
    /**
     * setSelectProduct sets this from each response and changeSelectAll flips it. A tap on the
     * check-all box therefore deselects everything when it is true and selects everything when it
     * is false.
     */
    private boolean isSelectAll = true;

    @Bind(R.id.tv_totalAmt)
    TextView tvTotalAmt;
    @Bind(R.id.tv_discountAmt)
    TextView tvDiscountAmt;
    @Bind(R.id.tv_selectAmt)
    TextView tvSelectAmt;
    @Bind(R.id.tv_select_balance)
    TextView tvSelectBalance;

    @Bind(R.id.iv_cart_title)
    ImageView ivCartTitle;
    @Bind(R.id.tv_cart_title)
    TextView tvCartTitle;

    @Bind(R.id.rl_pop)
    RelativeLayout rlPop;
    @Bind(R.id.rl_cart_bottom)
    RelativeLayout rlCartBottom;

    /**
     * Keyboard popup height in pixels (180dp converted in initViews), used to lift the popup above
     * the bottom bar.
     */
    private float popupwindowHeight;

    @Bind(R.id.tv_cart_count)
    TextView tvCartCount;

    @Bind(R.id.ll_cart_full_promotion)  //满减
            LinearLayout llCartFullPromotion;
    @Bind(R.id.tv_full_cash_promotion)
    TextView tvFullCashPromotion;
    @Bind(R.id.btn_full_cash_promotion)
    Button btnFullCashPromotion;


    @Bind(R.id.ll_cart_full_gift_promotion) //满赠
            LinearLayout llCartFullGiftPromotion;
    @Bind(R.id.tv_full_gift_promotion)
    TextView tvFullGiftPromotion;
    @Bind(R.id.btn_full_gift_promotion)
    Button btnFullGiftPromotion;


    @Bind(R.id.ll_gift_list)
    LinearLayout llGiftList;

    /**
     * Shared instance returned by getFragmentCartInstance; reset to null in onDestroyView so the
     * next call builds a new fragment.
     */
    private static FragmentCart sFragmentCart;
    @Bind(R.id.cart_title_line)
    View cartTitleLine;

    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.rl_unContent)
    RelativeLayout rlUnContent;

    @Bind(R.id.cart_status_bar)
    FakeStatusBar statusBar;

    private NumberKeyboardPopupWindow keyboardPopup;
    private LinearLayout rlKeyboard;
    /**
     * Quantity and product number of the row whose keyboard is open. itemsOnClick compares the
     * typed value with curQuantity and sends curSysNo with the update.
     */
    private int curQuantity;
    private String curSysNo;
    GlobalDialog dialog = null;

    @Bind(R.id.btn_cart_random)
    Button btnCartRandom;
    @Bind(R.id.btn_cart_discount)
    Button btnCartDiscount;

    @Bind(R.id.ll_bottom_discount)
    LinearLayout llBottomDiscount;
    @Bind(R.id.rl_bottom_undiscount)
    RelativeLayout rlBottomUnDiscount;
    @Bind(R.id.tv_single_price)
    TextView tvSinglePrice;

    @Bind(R.id.rl_total_rebate)
    RelativeLayout rlTotalRebate;
    @Bind(R.id.tv_total_rebate)
    TextView tvTotalRebate;

    /**
     * Promotion type codes matched against the promotion type and hit base type fields of the
     * response.
     */
    public static final int SINGLENUMALLGIFT = 0;//单品满件满赠
    public static final int SINGLENUMGIFT = 1;//满件赠
    public static final int SINGLENUMREDUCE = 4;
    public static final int FULLCASHGIFT = 6;//满金额赠
    public static final int FULLCASHREDUCE = 8;//满金额减
    public static final int SINGLENUMDISCOUNT = 9;//单品满件折扣
    public static final int SINGLESALEDOWN = 11;//单品降价
    public static final int SINGLESALEDOWN2 = 12;//单品促销促降价
    /**
     * Selected products as "sysNo,quantity_" pairs. checkValidate builds it, and the
     * CheckValidateEvent handler reads it back, so it must stay unchanged between the request and
     * its reply.
     */
    private StringBuffer cartProduct;
    /**
     * Screen variant: "0" by default, replaced by the "from" argument. It is sent with each
     * CartLogic request and compared with each reply's type.
     */
    private String from = "0";
    private int navBar;
    /**
     * onVisible and onInvisible consult this, so page statistics start only while resumed and end
     * only after a first resume.
     */
    private int isResume = 0;       //0为默认值，1为resume，2为pause

    /**
     * Creates one shared fragment on first use and returns that same object until onDestroyView
     * clears it.
     */
    public static FragmentCart getFragmentCartInstance() {
        if (sFragmentCart == null) {
            sFragmentCart = new FragmentCart();
        }
        return sFragmentCart;
    }

    public FragmentCart() {
        Logger.d("cart_debug", "FragmentCart");
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_home_cart;
    }

    /**
     * Creates the lists and the adapter that initViews attaches to the list, and reads from from
     * the arguments; when there are no arguments, from stays "0".
     */
    @Override
    protected void initData() {
        super.initData();
        mCartSet = new ArrayList<>();
        mGiftSet = new ArrayList<>();
        fullPromotionList = new ArrayList<>();
        unHitsPromotionsList = new ArrayList<>();
        mAdapter = new CartAdapter(mActivity, mCartSet);
        mAdapter.setOnCartClickListener(this);
        cartProduct = new StringBuffer();
        navBar = getNavigationBarHeight(getActivity());

        if (getArguments() != null) {
            from = getArguments().getString("from");
        }
    }

    @Override
    protected void initViews(View parent) {
        super.initViews(parent);
        // Variant "1" hides the fake status bar and shows the back image, whose click finishes the
        // host activity; any other variant hides the back image.
        if (from.equals("1")) {
            statusBar.setVisibility(View.GONE);
            ivCartTitle.setVisibility(View.VISIBLE);
        } else {
            ivCartTitle.setVisibility(View.GONE);
        }
        rvCartList.setLayoutManager(new LinearLayoutManager(mActivity));
        // Tells RecyclerView that adapter changes do not change the list's own size, so updates
        // skip relayout of the list container.
        rvCartList.setHasFixedSize(true);
        rvCartList.setAdapter(mAdapter);

        // The request depends on isSelectAll, not on the box's checked state at the moment of the
        // tap.
        cbCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSelectAll(isSelectAll);
            }
        });
        // 180dp converted to pixels for the current screen density, e.g. 360 px at density 2.0.
        popupwindowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, getResources().getDisplayMetrics());

        // itemsOnClick is a field initializer, so it already exists when the popup is built here.
        keyboardPopup = new NumberKeyboardPopupWindow(getActivity(), itemsOnClick);
    }


    /**
     * Passing true clears every product's selection and sends an empty list; passing false selects
     * all products and sends every sysNo. isSelectAll then flips so the next tap does the
     * opposite.
     */
    public void changeSelectAll(boolean isChecked) {
        if (isChecked) {
            mLogic.changeSelect(setProductId(isChecked), from);
            isSelectAll = false;
        } else {
            mLogic.changeSelect(setProductId(isChecked), from);
            isSelectAll = true;
        }
    }

    /**
     * 全部取消选择或全部选中，返回选中商品的编号串
     */
    public String setProductId(boolean isChecked) {
        String s;
        StringBuffer stringBuffer = new StringBuffer();
        // Here true means everything is currently selected, so each row is cleared and the result
        // is empty. False selects each row and lists its sysNo with a trailing comma, e.g.
        // products 101 and 205 give "101,205,".
        if (isChecked) {

            for (int i = 0; i < mCartSet.size(); i++) {
                mCartSet.get(i).getProduct().setIsSelected(0);
            }
            // The local flags change first so the rows redraw before the server answers.
            mAdapter.notifyItemRangeChanged(0, mCartSet.size());
            s = "";
        } else {

            for (int i = 0; i < mCartSet.size(); i++) {
                mCartSet.get(i).getProduct().setIsSelected(1);
                stringBuffer.append(mCartSet.get(i).getProduct().getSysNo() + ",");
            }
            mAdapter.notifyItemRangeChanged(0, mCartSet.size());
            s = stringBuffer.toString();
        }
        return s;
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        mLogic = new CartLogic(mActivity);
    }

    /**
     * Requests the cart for this variant and sets the inherited isFirst flag, which the
     * add-to-cart and city events later clear.
     */
    @Override
    protected void execRequest() {
        mLogic.getCartInfo(from);
        isFirst = true;
    }

    /**
     * Refetches the cart each time the fragment is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            execRequest();
        }
    }

    /**
     * ButterKnife.unbind nulls the bound view fields, and clearing sFragmentCart makes
     * getFragmentCartInstance create a new fragment afterwards.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        sFragmentCart = null;
    }

    /**
     * Empties the shared list in place and redraws it, keeping the adapter's reference valid.
     */
    public void clearViews() {
        mCartSet.clear();
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Ignores replies for the other variant. On success the list is cleared and redrawn only when
     * the error code is 0. On failure the empty layout is shown and the count is refetched; when
     * there is no error info at all, the no-network view replaces the empty layout.
     */
    @Subscribe
    public void onEventMainThread(CartEvent event) {
        if (event.getType().equals(from)) {
            if (event.isSuccess()) {
                clearViews();
                if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                    setData(event.getResponse());
                }
            } else {
                clearViews();
                rlContent.setVisibility(View.GONE);
                rlUnContent.setVisibility(View.VISIBLE);
                mLogic.getCartCount();  //获取购物车数量
                if (event.getErrorInfo() == null) {
                    rlUnContent.setVisibility(View.GONE);
                    showNoNetwork();
                }
            }
        }
    }

    /**
     * Retries the cart request for this variant.
     */
    @Override
    public void onReload() {
        super.onReload();
        mLogic.getCartInfo(from);
    }

    /**
     * Redraws the whole screen from one response: it toggles the content and empty layouts, fills
     * the totals, rebuilds mCartSet, attaches unmet and met promotions, then refreshes the adapter
     * and the check-all box. setUnHitsPromotion searches mCartSet, so the list must be filled
     * first, and setSelectProduct reads the rebuilt rows.
     */
    public void setData(CartResponse cartResponse) {
        rlContent.setVisibility(View.VISIBLE);
        rlUnContent.setVisibility(View.GONE);
        // The empty layout is shown only when both product lists are empty; either list alone
        // keeps the content visible.
        if (ListUtils.isEmpty(cartResponse.getData().getAppSingleProductList()) && ListUtils.isEmpty(cartResponse.getData().getAppPromotionsProductList())) {
            rlUnContent.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);
        }
        mCartSet.clear();
        // The badge count comes from a separate request answered by CartCountEvent.
        mLogic.getCartCount();
        mResponse = cartResponse;
        tvTotalAmt.setText(mResponse.getData().getTotalAmt());
        // Without a discount amount, the plain total layout is used and the discount text shows
        // zero. Otherwise the discount row is shown, e.g. an amount of 5 gives "-", tab, "5", tab,
        // "=".
        if (StringUtils.isEmpty(mResponse.getData().getDisCountAmt())) {
            llBottomDiscount.setVisibility(View.GONE);
            rlBottomUnDiscount.setVisibility(View.VISIBLE);
            tvSinglePrice.setText(mResponse.getData().getTotalSelectAmt());
            tvDiscountAmt.setText("-" + "\t" + "0" + "\t=");
        } else {
            llBottomDiscount.setVisibility(View.VISIBLE);
            rlBottomUnDiscount.setVisibility(View.GONE);
            tvDiscountAmt.setText(("-\t" + mResponse.getData().getDisCountAmt()).toString() + "\t=");
        }
        tvSelectAmt.setText(mResponse.getData().getTotalSelectAmt());

        for (CartResponse.DataBean.AppSingleProductListBean bean : cartResponse.getData().getAppSingleProductList()) {
            mCartSet.add(bean);
        }
        // Promotion products arrive as bare ProductBean objects, so each is wrapped to share the
        // list's row type.
        for (CartResponse.DataBean.ProductBean bean : cartResponse.getData().getAppPromotionsProductList()) {
            CartResponse.DataBean.AppSingleProductListBean singleBean = new CartResponse.DataBean.AppSingleProductListBean();
            singleBean.setProduct(bean);
            mCartSet.add(singleBean);
        }
        setUnHitsPromotion(cartResponse.getData());
        setFullPromotion(cartResponse.getData());
        mAdapter.notifyDataSetChanged();
        setSelectProduct();


        // The rebate row is hidden for zero or negative points. When the next-rebate flag is 1,
        // the text also gives the spend still needed and the next reward.
        if (cartResponse.getData().getTotalRebatePointValue() <= 0) {
            rlTotalRebate.setVisibility(View.GONE);
        } else {
            if (cartResponse.getData().getIsShowNextRebate() == 1) {
                tvTotalRebate.setText("预计共返还约" + cartResponse.getData().getTotalRebatePointValue() + "积分，在购买"
                        + cartResponse.getData().getTotalNextRebatePointValue() + "元，即有机会获得共"
                        + cartResponse.getData().getNextRebateGrowthNeed() + "的返点哦～");
            } else {
                tvTotalRebate.setText("预计共返还约" + cartResponse.getData().getTotalRebatePointValue() + "积分");
            }
            rlTotalRebate.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 获取虚拟按键的高度
     *
     * @param context
     * @return
     */
    public static int getNavigationBarHeight(Context context) {
        // Returns 0 when no navigation bar is detected or the platform dimen is not found.
        int result = 0;
        if (hasNavBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    //检查虚拟按键是否打开
    private static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        // Reads the platform's config flag by name; an id of 0 means the resource is missing. In
        // that case the fallback assumes a bar exists exactly when there is no permanent menu key.
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // check override flag
            String sNavBarOverride = getNavBarOverride();
            // The emulator property overrides the config: "1" forces no bar and "0" forces one,
            // while null or any other value keeps the config value.
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { // fallback
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    /**
     * Reads the system property through reflection because SystemProperties is not public API. Any
     * failure, or an SDK below KitKat, returns null, which hasNavBar treats as no override.
     */
    private static String getNavBarOverride() {
        String sNavBarOverride = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return sNavBarOverride;
    }

    /**
     * @param dataBean 未满足的促销
     */
    public void setUnHitsPromotion(CartResponse.DataBean dataBean) {
        // Both banners start hidden, so a banner shown for an earlier response disappears when its
        // promotion is gone. setFullPromotion runs afterwards and may show them again.
        llCartFullPromotion.setVisibility(View.GONE);
        llCartFullGiftPromotion.setVisibility(View.GONE);
        if (ListUtils.isEmpty(dataBean.getUnHitsPromotionsObject())) {
            llCartFullPromotion.setVisibility(View.GONE);
            cartTitleLine.setVisibility(View.GONE);
            llCartFullGiftPromotion.setVisibility(View.GONE);
        } else {
            for (CartResponse.DataBean.UnHitsPromotionsObjectBean bean : dataBean.getUnHitsPromotionsObject()) {
                // Range type 1 drives the cart-wide banners, and range type 3 attaches the
                // promotion to matching product rows. Other range types and other promotion types
                // pass through without effect.
                switch (bean.getRangeType()) {
                    case 1:
                        switch (bean.getPromotionType()) {
                            case FULLCASHGIFT:     //满赠
                                llCartFullGiftPromotion.setVisibility(View.VISIBLE);
                                tvFullGiftPromotion.setText(bean.getPromotionsName() + "," + bean.getMsg());
                                tvFullGiftPromotion.setTextColor(getResources().getColor(R.color.light_black));
                                btnFullGiftPromotion.setVisibility(View.VISIBLE);
                                btnFullGiftPromotion.setText("去凑单");
                                // The listener is replaced on each response; a tap posts a
                                // PositionEvent for the store tab.
                                btnFullGiftPromotion.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_STORE));
                                    }
                                });
                                break;
                            case FULLCASHREDUCE:     //满减
                                llCartFullPromotion.setVisibility(View.VISIBLE);
                                tvFullCashPromotion.setText(bean.getPromotionsName() + "," + bean.getMsg());
                                tvFullCashPromotion.setTextColor(getResources().getColor(R.color.light_black));
                                // This button's click binding comes from the view binder, and
                                // onClick posts the same store-tab event.
                                btnFullCashPromotion.setVisibility(View.VISIBLE);
                                break;
                        }
                        break;
                    case 3:
                        for (CartResponse.DataBean.AppSingleProductListBean singleBean : mCartSet) {
                            // Matching is whole-string equality with the row's sysNo, e.g. "101"
                            // matches product 101 but "101,205" matches no row.
                            if (StringUtils.isEquals(bean.getPSysNos(), singleBean.getProduct().getSysNo() + "")) {
                                switch (bean.getPromotionType()) {
                                    case SINGLENUMGIFT: //满件赠
                                        singleBean.getProduct().setUnGiftBean(bean);
                                        break;
                                    case SINGLENUMREDUCE: //满件减
                                        singleBean.getProduct().setUnCashBean(bean);
                                        break;
                                    case SINGLENUMALLGIFT:// 满件满赠
                                        singleBean.getProduct().setUnAllGiftBean(bean);
                                        break;
                                    case SINGLENUMDISCOUNT:     //单品满件折扣
                                        singleBean.getProduct().setUnDiscountBean(bean);
                                }
                            }
                        }
                        break;
                }
            }
        }

    }

    /**
     * Shows met promotions after setUnHitsPromotion. It rebuilds the gift rows from scratch and,
     * for a met cash gift or cash reduction, colors the banner green and changes the button. When
     * isGift is 0, the fixed gifts are listed and the button hides; otherwise the chosen gifts are
     * listed and the button opens GiftActivity to choose again.
     */
    public void setFullPromotion(CartResponse.DataBean dataBean) {
        llGiftList.removeAllViews();
        if (!ListUtils.isEmpty(dataBean.getAppFullPromotionList())) {                     //已满足的促销
            for (final CartResponse.DataBean.AppFullPromotionListBean bean : dataBean.getAppFullPromotionList()) {
                // Stays 0 when no gift has been chosen; otherwise it holds the first chosen
                // product's sysNo and is passed on as SelectGift.
                int selectgift = 0;
                switch (bean.getHitBaseType()) {
                    case FULLCASHGIFT: //满赠
                        // Each cash-gift promotion clears the set, so mGiftSet ends up holding
                        // only the last one in the list.
                        mGiftSet.clear();
                        mGiftSet.addAll(bean.getAppGift().getGiftProductList());
                        llCartFullGiftPromotion.setVisibility(View.VISIBLE);
                        tvFullGiftPromotion.setText(bean.getPromotionsTypeName());
                        tvFullGiftPromotion.setTextColor(getResources().getColor(R.color.global_green));
                        if (bean.getIsGift() == 0) {
                            btnFullGiftPromotion.setVisibility(View.GONE);
                            if (!ListUtils.isEmpty(bean.getAppGift().getGiftProductList())) {
                                for (int i = 0; i < bean.getAppGift().getGiftProductList().size(); i++) {
                                    llGiftList.addView(createGiftVIew(bean.getAppGift().getGiftProductList().get(i).getProductName(), bean.getAppGift().getGiftProductList().get(i).getQuantity() + ""));
                                }
                            } else {
                                break;
                            }
                        } else {  //选择赠品
                            if (!ListUtils.isEmpty(bean.getAppSelectPromotion()) && !ListUtils.isEmpty(bean.getAppSelectPromotion().get(0).getAppSelectProduct())) {
                                selectgift = bean.getAppSelectPromotion().get(0).getAppSelectProduct().get(0).getSysNo();
                            }
                            btnFullGiftPromotion.setVisibility(View.VISIBLE);
                            btnFullGiftPromotion.setText("重新选择");
                            // Copied to a final local so the anonymous listener can capture it.
                            final int finalSelectgift = selectgift;
                            btnFullGiftPromotion.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mActivity, GiftActivity.class);
                                    intent.putExtra("From", "father");
                                    // mGiftSet is the ArrayList created in initData, so the cast
                                    // to Serializable holds.
                                    intent.putExtra("AppGift", (Serializable) mGiftSet);
                                    intent.putExtra("PromotionSysNo", bean.getPromotionsSysNo() + "");
                                    intent.putExtra("type", bean.getPromotionType() + "");
                                    intent.putExtra("Ceng", bean.getHitCeng() + "");
                                    intent.putExtra("ProductSysNo", "-1");
                                    intent.putExtra("SelectGift", finalSelectgift + "");
                                    FragmentCart.this.startActivity(intent);
                                }
                            });
                            if (!ListUtils.isEmpty(bean.getAppSelectPromotion())) {
                                for (int i = 0; i < bean.getAppSelectPromotion().size(); i++) {
                                    for (int j = 0; j < bean.getAppSelectPromotion().get(i).getAppSelectProduct().size(); j++) {
                                        // 显示已选择的赠品
                                        llGiftList.addView(createGiftVIew(bean.getAppSelectPromotion().get(i).getAppSelectProduct().get(j).getProductName(), bean.getAppSelectPromotion().get(i).getAppSelectProduct().get(j).getQuantity() + ""));
                                    }
                                }
                            } else {
                                break;
                            }
                        }
                        break;
                    case FULLCASHREDUCE: //满减
                        llCartFullPromotion.setVisibility(View.VISIBLE);
                        tvFullCashPromotion.setText(bean.getPromotionsTypeName());
                        tvFullCashPromotion.setTextColor(getResources().getColor(R.color.global_green));

                        // A met reduction needs no user action, so its button hides.
                        btnFullCashPromotion.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }


    /**
     * Builds one gift row. The name takes the remaining width through weight 1, and the count sits
     * on the right with a 20dp margin, e.g. title "Cup" and number "2" show "Cup" and "x2件".
     */
    public View createGiftVIew(String title, String number) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout view = new LinearLayout(getActivity());
        view.setLayoutParams(lp);
        view.setPadding(0, 0, 0, ScreenUtils.dpToPx(2));
        view.setOrientation(LinearLayout.HORIZONTAL);

        // param 1
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.weight = 1;
        // param 2
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.rightMargin = ScreenUtils.dpToPx(20);

        TextView tvTitle = new TextView(getActivity());
        TextView tvValue = new TextView(getActivity());
        tvTitle.setLayoutParams(params1);
        tvValue.setLayoutParams(params2);
        tvTitle.setText(title);
        tvTitle.setGravity(Gravity.LEFT);
        tvTitle.setTextColor(getResources().getColor(R.color.light_grey));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tvValue.setText("x" + number + "件");
        tvValue.setGravity(Gravity.RIGHT);
        tvValue.setTextColor(getResources().getColor(R.color.light_grey));
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        view.addView(tvTitle);
        view.addView(tvValue);
        return view;
    }

    /**
     * A successful login reloads the cart for this variant.
     */
    @Subscribe
    public void onEventMainThread(LoginRefreshEvent event) {
        if (event.isSuccess() && Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
            mLogic.getCartInfo(from); //获取购物车信息
        }
    }

    /**
     * A successful logout shows the empty layout without sending a request; a password change
     * below does the same.
     */
    @Subscribe
    public void onEventMainThread(LogoutEvent event) {
        if (event.isSuccess() && Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
            rlContent.setVisibility(View.GONE);
            rlUnContent.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEventMainThread(ChangePwdEvent event) {
        if (event.isSuccess() && Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
            rlContent.setVisibility(View.GONE);
            rlUnContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A successful add only clears the inherited isFirst flag; the cart itself is not reloaded
     * here.
     */
    @Subscribe
    public void onEventMainThread(AddCartEvent event) { //添加成功
        Logger.e("cart_debug","FragmentCart---AddCartEvent");
        if (event.isSuccess()) {
            if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                isFirst = false;
            }
        }
    }

    /**
     * Clears isFirst whatever the outcome.
     */
    @Subscribe
    public void onEventMainThread(AddCartAgainEvent event) { //添加成功
        isFirst = false;
        if (event.isSuccess()) {
            if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
            }
        }
    }

    /**
     * On failure the empty layout is shown and the count is refetched. A failed update, by
     * contrast, keeps the current list and shows a toast.
     */
    @Subscribe
    public void onEventMainThread(DeleteCartEvent event) {
        if (event.getType().equals(from)) {
            if (event.isSuccess()) {
                if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                    clearViews();
                    setData(event.getResponse());
                }
            } else {
                mLogic.getCartCount();  //获取购物车数量
                rlContent.setVisibility(View.GONE);
                rlUnContent.setVisibility(View.VISIBLE);
            }
        }
    }


    @Subscribe
    public void onEventMainThread(UpdateCartEvent event) {
        if (event.getType().equals(from)) {
            if (event.isSuccess()) {
                if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) { //返回购物车信息
                    clearViews();
                    setData(event.getResponse());
                }
            } else {
                if (event.getErrorInfo() != null) {
                    Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Shows the count in brackets, e.g. "(3)". A failed request clears the text but leaves the
     * view's visibility as it was.
     */
    @Subscribe
    public void onEventMainThread(CartCountEvent event) {
        if (event.isSuccess()) { //返回商品数量
            if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                tvCartCount.setVisibility(View.VISIBLE);
                int totalCount = event.getResponse().getData().getTotalCount();
                tvCartCount.setText("(" + totalCount + ")");
            }
        } else {
            tvCartCount.setText("");
        }
    }

    /**
     * Opens order placement with the string built by checkValidate, and only after the server
     * accepts it.
     */
    @Subscribe
    public void onEventMainThread(CheckValidateEvent event) {
        if (event.getType().equals(from)) {
            if (event.isSuccess()) {
                if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                    Intent intent = new Intent(mActivity, PlaceOrderActivity.class);
                    intent.putExtra("cartProduct", cartProduct.toString());
                    startActivity(intent);
                }
            } else {
                if (event.getErrorInfo() != null) {
                    Toaster.showShortToast(event.getErrorInfo().getErrorMsg() + "");
                }
            }
        }
    }

    /**
     * Set by a refreshed cart or a created order; onResume reloads once and then clears it.
     */
    private boolean isCreateOrderSuccess = false;

    @Subscribe
    public void onEventMainThread(RefreshCartEvent event) {
        isCreateOrderSuccess = true;
    }

    @Subscribe
    public void onEventMainThread(CreateOrderEvent event) {
        if (event.isSuccess()) {
            if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                isCreateOrderSuccess = true;
            }
        }
    }

    /**
     * A gift choice returns the full cart, so the screen is redrawn from it; this handler is not
     * filtered by from.
     */
    @Subscribe
    public void onEventMainThread(SelectGiftEvent event) {
        if (event.isSuccess()) {
            if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                // 重新获取购物车
                clearViews();
                setData(event.getResponse());
            }
        } else {
            if (event.getErrorInfo() != null) {
                Toaster.showShortToast(event.getErrorInfo().getErrorMsg() + "");
            }
        }
    }

    @Subscribe
    public void onEventMainThread(ChangeCityEvent event) { //切换城市
        isFirst = false;
    }


    @Override
    public void onItemClick(View view, int position) { //item的点击事件
        Toaster.showShortToast("点击");
    }

    /**
     * Deletes only after the dialog is confirmed, sending "sysNo,quantity" for the row, e.g.
     * "101,2". The position is captured when the dialog opens, so it refers to mCartSet as it is
     * at confirmation.
     */
    @Override
    public void onItemDelete(View view, final int position) {  //删除item
        DialogWarning.getInstance().showTwoButtonWarnDialog(mActivity, "提示", "确定要删除选中的商品吗？", null, null, null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogWarning.getInstance().dismissDialog();
                        mLogic.deleteCart(mCartSet.get(position).getProduct().getSysNo() + "," + mCartSet.get(position).getProduct().getQuantity(), from);
                    }
                });
    }

    /**
     * Opens the number keyboard prefilled with the row's quantity, passing 6 as the input length.
     */
    @Override
    public void onItemUpdate(View view, int position) {     //修改数量
        showKeyboard(mCartSet.get(position).getProduct().getQuantity(), 6, mCartSet.get(position).getProduct().getSysNo() + "");
    }

    /**
     * Flips the tapped row locally, then sends the full set of selected sysNos, not just the
     * change. For example, with 101 selected, checking 205 sends "101,205,".
     */
    @Override
    public void onItemChecked(View view, int position) {   //选择商品
        StringBuffer stringBuffer = new StringBuffer();
        if (mCartSet.get(position).getProduct().getIsSelected() == 1) {
            mCartSet.get(position).getProduct().setIsSelected(0);
            for (int i = 0; i < mCartSet.size(); i++) {
                if (mCartSet.get(i).getProduct().getIsSelected() == 1) {
                    stringBuffer.append(mCartSet.get(i).getProduct().getSysNo() + ",");
                }
            }
            mLogic.changeSelect(stringBuffer.toString(), from);
        } else {
            mCartSet.get(position).getProduct().setIsSelected(1);
            for (int i = 0; i < mCartSet.size(); i++) {
                if (mCartSet.get(i).getProduct().getIsSelected() == 1) {
                    stringBuffer.append(mCartSet.get(i).getProduct().getSysNo() + ",");
                }
            }
            mLogic.changeSelect(stringBuffer.toString(), from);
        }
        mAdapter.notifyItemChanged(position);
    }

    /**
     * The row is stored before the popup shows because itemsOnClick reads curQuantity and curSysNo
     * later. The popup drops below rlCartBottom, shifted up by popupwindowHeight.
     */
    public void showKeyboard(int quantity, int length, String sysNo) {
        curQuantity = quantity;
        curSysNo = sysNo;
        keyboardPopup.showAsDropDown(rlCartBottom, 0, (int) -popupwindowHeight);
        keyboardPopup.initInputLable(quantity + "", length);
    }

    /**
     * Any keyboard button closes the popup, but only OK may update. The update is skipped for an
     * empty value, zero, or the current quantity; e.g. current 2 and typed 5 sends curSysNo
     * followed by ",5".
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            keyboardPopup.dismiss();
            switch (v.getId()) {
                case R.id.digitkeypad_ok:
                    //更新购物车
                    if (StringUtils.isNotEmpty(keyboardPopup.getTextValue())) {
                        if (Integer.parseInt(keyboardPopup.getTextValue()) != curQuantity && Integer.parseInt(keyboardPopup.getTextValue()) != 0) {
                            Logger.e("cart_debug", keyboardPopup.getTextValue());
                            mLogic.updateCart(curSysNo + "," + keyboardPopup.getTextValue(), from);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Handles the five views given click bindings in the view binder.
     */
    @OnClick({R.id.iv_cart_title, R.id.tv_select_balance, R.id.btn_full_cash_promotion,      //触发下单,跳转到主页面
            R.id.btn_cart_random, R.id.btn_cart_discount})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cart_title:
                getActivity().finish();
                break;
            case R.id.tv_select_balance:   //选择商品下单
                checkValidate();
                break;
            case R.id.btn_full_cash_promotion:
                EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_STORE));
                break;
            case R.id.btn_cart_random:
                //随机购
                if (from.equals("0")) {
                    EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_STORE));
                } else {
                    EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_STORE));
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.btn_cart_discount:
                //优惠购
                if (from.equals("0")) {
                    EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_HOME));
                } else {
                    EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_HOME));
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    startActivity(intent);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Reuses the cartProduct buffer: it is emptied, then filled with "sysNo,quantity_" for each
     * selected row, e.g. "101,2_205,1_". An empty result shows a toast instead of sending a
     * request.
     */
    private void checkValidate() {
        cartProduct.delete(0, cartProduct.length());

        for (CartResponse.DataBean.AppSingleProductListBean checkBean : mCartSet) {
            if (checkBean.getProduct().getIsSelected() == 1) {
                cartProduct.append(checkBean.getProduct().getSysNo() + "," + checkBean.getProduct().getQuantity() + "_");
            }
        }
        if (StringUtils.isEmpty(cartProduct.toString())) {
            Toaster.showShortToast("产品不能为空");
        } else {
            mLogic.checkValidate(cartProduct.toString(), from);
        }
    }

    /**
     * The box is checked unless some row whose getIsInvertory is 1 is unselected; other rows are
     * ignored, and an empty list leaves the box checked.
     */
    private void setSelectProduct() {
        isSelectAll = true;
        for (CartResponse.DataBean.AppSingleProductListBean selectBean : mCartSet) {
            if (selectBean.getProduct().getIsSelected() == 1 || selectBean.getProduct().getIsInvertory() != 1) {
            } else {
                isSelectAll = false;
                break;
            }
        }
        cbCheckAll.setChecked(isSelectAll);
    }

    /**
     * Reloads when an order was created since the last resume or the fragment is marked visible.
     * It then clears the order flag, so one order causes one reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.d("event", "onResume");
        if (isCreateOrderSuccess || isVisible) {
            mLogic.getCartInfo(from);
        }
        isCreateOrderSuccess = false;
        isResume = 1;

        // Page statistics start here only when visible; onVisible covers visibility that arrives
        // later. The page key is the class name and the stored WebSiteSysNo joined by a comma,
        // e.g. "FragmentCart,12".
        if (isVisible) {
            StatService.onPageStart(mActivity, getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999"));
            Logger.d("ZZZ", getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999") + "onPageStart");
        }
    }

    /**
     * Ends the page statistics whether or not the fragment was visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        isResume = 2;
        //百度统计
        StatService.onPageEnd(mActivity, getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999"));
        Logger.d("ZZZ", getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999") + "onPageEnd");
    }

    /**
     * Starts page statistics on becoming visible only while resumed; before the first resume, or
     * after a pause, onResume handles the start.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isResume == 1) {
            StatService.onPageStart(mActivity, getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999"));
            Logger.d("ZZZ", getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999") + "onPageStart");
        }
    }

    /**
     * Ends the statistics once the fragment has been resumed at least once.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        //百度统计
        if (isResume != 0) {
            StatService.onPageEnd(mActivity, getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999"));
            Logger.d("ZZZ", getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999") + "onPageEnd");
        }
    }
}
