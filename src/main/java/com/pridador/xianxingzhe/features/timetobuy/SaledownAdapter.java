/*
 * Shows a list of time-limited sale products in a RecyclerView and lets the user add a chosen
 * quantity of each to the cart. onBindViewHolder fills the row through ViewHolder.setData, then
 * restores per-row state kept in maps keyed by adapter position: the typed quantity, whether the
 * added-to-cart panel is up, and whether the rebate panel is open. A successful add-to-cart
 * request flips the row to its success panel and posts a MyRunnable on a Handler that flips it
 * back two seconds later. The row's close and panel buttons cancel that runnable and flip the row
 * back at once. Every state change is shown through notifyItemChanged, which rebinds the row from
 * the maps.
 */
package com.pridador.xianxingzhe.features.timetobuy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.cart.CartActivity;
import com.pridador.xianxingzhe.features.cart.CartLogic;
import com.pridador.xianxingzhe.features.cart.model.AddCartEvent;
import com.pridador.xianxingzhe.features.cart.model.AddCartResponse;
import com.pridador.xianxingzhe.features.cart.network.CartRequest;
import com.pridador.xianxingzhe.features.productlist.ProductDetailsActivity;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.ui.dialog.DialogWarning;
import com.pridador.xianxingzhe.util.ListUtils;
import com.pridador.xianxingzhe.util.MobclickUtils;
import com.pridador.xianxingzhe.util.ResourcesUtils;
import com.pridador.xianxingzhe.util.StringUtils;
import com.pridador.xianxingzhe.util.Toaster;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class SaledownAdapter extends RecyclerView.Adapter<SaledownAdapter.ViewHolder> {

    /**
     * Sale status values compared against getSaleDownStatus; in this class only RUN is tested, and
     * it decides between the cart icon and the status label.
     */
    public static final int UN_START = 0;  //尚未开始
    public static final int RUN = 1;       //进行中
    public static final int END = 3;       //结束
    public static final int NO_AVAIL = 4;
    /**
     * Values of getTagimagetype, each mapped in onBindViewHolder to a one-character badge on
     * tvWareHot; TYPENORMAL hides the badge.
     */
    private static final int TYPENORMAL = 1;  //普通
    private static final int TYPENEW = 2;   //新品
    private static final int TYPEHOT = 3;   //热销
    private static final int TYPESPECIAL = 4;
    private static final int TYPEEND = 5;
    private static final int TYPEPRE = 6;
    private static final int TYPETREAT = 7;
    private static final String PRODUCTSYSNO = "productSysNo";

    private Context mContext;
    private List<SaledownProduct> mProductListBeen;
    private CartLogic mCartLogic;
    private onStoreClickListener mOnStoreClickListener;
    /**
     * Maps position to quantity text. onBindViewHolder shows it in etWareNumber and the quantity
     * tap reads it; a missing key means a quantity of 1.
     */
    private HashMap<Integer, String> mEditMap;//存放输入的数量
    /**
     * Maps position to a success flag: true shows rlStoreSuccess in place of rlStoreItem, while
     * false or absent shows the item row.
     */
    private HashMap<Integer, Boolean> mBoolMap;
    /**
     * Maps position to the delayed reset runnable last posted for that row, so the row's buttons
     * can cancel it; a later add for the same row replaces the entry.
     */
    private HashMap<Integer, MyRunnable> mRunnableMap;
    private MyRunnable myRunnable;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds the adapter, and the reset runnables call notifyItemChanged on that thread.
     */
    private Handler delayHandler;
    /**
     * Maps position to whether the rebate panel is open; get returns false for positions never
     * stored, so rows start closed.
     */
    private SparseBooleanArray isVipShowArray;

    public SaledownAdapter(Context context, List<SaledownProduct> productListBeen) {
        mContext = context;
        mProductListBeen = productListBeen;
        mCartLogic = new CartLogic(mContext);
        mEditMap = new HashMap<>();
        mBoolMap = new HashMap<>();
        mRunnableMap = new HashMap<>();
        delayHandler = new Handler();
        isVipShowArray = new SparseBooleanArray();
    }

    /**
     * Returns the live map field itself, so callers see and change the same quantities the rows
     * use.
     */
    public HashMap<Integer, String> getmEditMap() {
        return mEditMap;
    }

    /**
     * Replacing the map takes effect on the next bind and the next text change, because every
     * reader goes through the mEditMap field rather than a saved reference.
     */
    public void setmEditMap(HashMap<Integer, String> mEditMap) {
        this.mEditMap = mEditMap;
    }

    public void setOnStoreClickListener(onStoreClickListener onStoreClickListener) {
        mOnStoreClickListener = onStoreClickListener;
    }

    /**
     * Delegates to CartLogic; it is called after each successful add so the cart count is
     * refreshed.
     */
    public void updateCartCount() {
        mCartLogic.getCartCount();
    }

    public void clearSingleRunnable(int position) {

        // Cancels only the runnable stored for this position; one that has already run is
        // unaffected.
        MyRunnable myRunnable = mRunnableMap.get(position);
        delayHandler.removeCallbacks(myRunnable);
    }

    public void clearRunnable() {
        // Cancels every stored runnable but keeps the map entries and the mBoolMap flags, so rows
        // already on the success panel stay there until the flags are cleared.
        Iterator<MyRunnable> iterator = mRunnableMap.values().iterator();
        while (iterator.hasNext()) {
            MyRunnable next = iterator.next();
            delayHandler.removeCallbacks(next);
        }
    }

    //    清除输入的数量
    public void clearEditState() {
        mEditMap.clear();
    }

    /**
     * Clearing the flags shows each row's item panel on its next bind; pending reset runnables are
     * not cancelled here and will still write false when they fire.
     */
    public void clearBoolState() {
        mBoolMap.clear();
    }

    public void clearVipShowState() {
        isVipShowArray.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets its own MyEditTextListener, whose position onBindViewHolder updates on
        // every bind; viewType and the context are passed on, but the holder constructor does not
        // keep them.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.saledown_productlist, parent, false),
                viewType, parent.getContext(), new MyEditTextListener());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // setData fills what depends only on the product. The state below depends on the maps and
        // must follow it, because setData leaves the visibility of rlVipInfo, rlStoreItem and
        // rlStoreSuccess untouched.
        holder.setData(mProductListBeen.get(position));


        // Both branches set the panel's visibility, since a recycled holder may still show the
        // panel opened for another position.
        if (isVipShowArray.get(position)) {
            holder.rlVipInfo.setVisibility(View.VISIBLE);
        } else {
            holder.rlVipInfo.setVisibility(View.GONE);
        }


        holder.rlStoreItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                // Opens product details for this row, passing its product number under the key
                // productsysno.
                intent.putExtra("productsysno", mProductListBeen.get(position).getProductSysNo());
                mContext.startActivity(intent);
            }
        });

        // Points this holder's listener at the current position, so quantity text it records lands
        // under the right key after the holder is recycled.
        holder.listener.updatePosition(position);
        // Shows the recorded quantity, or 1 when nothing is recorded for this position.
        if (mEditMap.containsKey(position)) {
            holder.etWareNumber.setText(mEditMap.get(position));
        } else {
            holder.etWareNumber.setText("1");
        }
        if (mBoolMap.containsKey(position)) {
            if (mBoolMap.get(position)) {
                holder.rlStoreItem.setVisibility(View.GONE);
                holder.rlStoreSuccess.setVisibility(View.VISIBLE);
            } else {
                holder.rlStoreItem.setVisibility(View.VISIBLE);
                holder.rlStoreSuccess.setVisibility(View.GONE);
            }

        } else {
            holder.rlStoreItem.setVisibility(View.VISIBLE);
            holder.rlStoreSuccess.setVisibility(View.GONE);
        }

//        设置数量
        holder.etWareNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the quantity from mEditMap, defaulting to 1, and hands the view, position
                // and quantity to the listener; for example, a stored "3" gives qt 3.
                // setOnStoreClickListener must have been called before this tap, as the call has
                // no null check.
                int qt = 0;
                if (mEditMap.containsKey(position)) {
                    qt = Integer.parseInt(mEditMap.get(position));
                } else {
                    qt = Integer.parseInt("1");
                }
                mOnStoreClickListener.onWareClick(holder.etWareNumber, position, qt);
            }
        });

//        加入购物车
        holder.ivWareCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Proceeds only when the trimmed quantity text is non-empty and parses to a
                // non-zero number; otherwise a toast asks the user to choose a quantity. For
                // product 1024 with quantity 3, the analytics value is "1024|3" and the request's
                // add parameter is "1024,3".
                if (!StringUtils.isEmpty(holder.etWareNumber.getText().toString().trim()) && Integer.parseInt(holder.etWareNumber.getText().toString().trim()) != 0) {
                    mCartLogic.showPageLoadingDialog();

                MobclickUtils.onEvent("add_cart", mProductListBeen.get(position).getProductSysNo() + "|" + Integer.parseInt(holder.etWareNumber.getText().toString().trim()));

                CartRequest request = new CartRequest(mContext, CartRequest.ADD_CART_NEW);
                request.setRequestMethod(RequestManager.RequestMethod.GET);
                request.setAddParams(mProductListBeen.get(position).getProductSysNo() + "," +
                        Integer.parseInt(holder.etWareNumber.getText().toString().trim()));
                request.request(new JsonHandler<AddCartResponse>() {
                    @Override
                    public Class<AddCartResponse> getResponseClass() {
                        return AddCartResponse.class;
                    }

                    @Override
                    public void onRightResult(AddCartResponse response, String responseString, String uri) {

                        mCartLogic.dismissPageLoadingDialog();

                        // On success the row flips to the success panel and a reset is scheduled
                        // 2000 ms later; the runnable is stored per position so the row's buttons
                        // can cancel it.
                        mBoolMap.put(position, true);

                        notifyItemChanged(position);

                        myRunnable = new MyRunnable(position);

                        mRunnableMap.put(position, myRunnable);

                        delayHandler.postDelayed(myRunnable, 2000);

                        // Other screens learn of the add through an EventBus AddCartEvent that
                        // carries the response; the cart count is then refreshed.
                        AddCartEvent event = new AddCartEvent(true, response.getErrorInfo());
                        event.setResponse(response);
                        EventBus.getDefault().post(event);

                        updateCartCount();
                    }

                    @Override
                    public void onFinalFailure(JsonHandler.FailureType failureType, String uri, BaseResponse response) {

                        // The loading dialog is dismissed on every outcome. A response with an
                        // error message shows that message, a response without one shows nothing,
                        // and a null response shows the fixed 无法购买 warning.
                        mCartLogic.dismissPageLoadingDialog();
                        if (response != null) {
                            if (response.getErrorMsg() != null) {
                                DialogWarning.getInstance().showOneButtonWarnDialog(mContext,
                                        response.getErrorMsg());
                            }
                        } else {
                            DialogWarning.getInstance().showOneButtonWarnDialog(mContext, "无法购买");
                        }

                    }
                });
                } else {

                    Toaster.showShortToast("请选择数量");
                }
            }
        });


        holder.ivStoreDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing the success panel cancels the stored reset and sets the flag to false
                // before rebinding, so the stored runnable does not fire afterwards.
                clearSingleRunnable(position);

                mBoolMap.put(position, false);

                notifyItemChanged(position);


            }
        });
        /*1：普通
        2：最新
        3：热销
        5：完成
        6：预*/

        switch (mProductListBeen.get(position).getTagimagetype()) {
            // A tag value outside the listed cases changes nothing, so tvWareHot keeps whatever
            // visibility and text the recycled holder last had.
            case TYPENORMAL:
                holder.tvWareHot.setVisibility(View.GONE);
                break;
            case TYPENEW:
                holder.tvWareHot.setVisibility(View.VISIBLE);
                holder.tvWareHot.setText("新");
                break;
            case TYPEHOT:
                holder.tvWareHot.setVisibility(View.VISIBLE);
                holder.tvWareHot.setText("热");
                break;
            case TYPESPECIAL:
                holder.tvWareHot.setVisibility(View.VISIBLE);
                holder.tvWareHot.setText("促");
                break;
            case TYPEEND:
                holder.tvWareHot.setVisibility(View.VISIBLE);
                holder.tvWareHot.setText("完");
                break;
            case TYPEPRE:
                holder.tvWareHot.setVisibility(View.VISIBLE);
                holder.tvWareHot.setText("预");
                break;
            case TYPETREAT:
                holder.tvWareHot.setVisibility(View.VISIBLE);
                holder.tvWareHot.setText("宴");
                break;

        }
        // Both promotion buttons are hidden first, so a recycled row does not keep another
        // product's badges.
        holder.btnStoreGift.setVisibility(View.GONE);
        holder.btnStoreReduce.setVisibility(View.GONE);
        if (ListUtils.isEmpty(mProductListBeen.get(position).getPromotionList())) {
            holder.btnStoreGift.setVisibility(View.GONE);
            holder.btnStoreReduce.setVisibility(View.GONE);

        } else {
            // Types 0 and 1 share the gift button, and types 4, 9, 11 and 12 share the reduce
            // button, so the last matching entry sets each button's text. With types [4, 9] the
            // reduce button reads 折扣, and with [9, 4] it reads 满减.
            for (SaledownProduct.PromotionListBean listBean : mProductListBeen.get(position).getPromotionList()) {
                if (listBean.getPromotionType() == 0) {
                    holder.btnStoreGift.setVisibility(View.VISIBLE);
                    holder.btnStoreGift.setText("全赠");
                }
                if (listBean.getPromotionType() == 1) {
                    holder.btnStoreGift.setVisibility(View.VISIBLE);

                    holder.btnStoreGift.setText("满赠");
                }
                if (listBean.getPromotionType() == 4) {
                    holder.btnStoreReduce.setVisibility(View.VISIBLE);

                    holder.btnStoreReduce.setText("满减");
                }
                if (listBean.getPromotionType() == 9) {
                    holder.btnStoreReduce.setVisibility(View.VISIBLE);

                    holder.btnStoreReduce.setText("折扣");
                }
                if (listBean.getPromotionType() == 11 || listBean.getPromotionType() == 12) {
                    holder.btnStoreReduce.setVisibility(View.VISIBLE);
                    holder.btnStoreReduce.setText("限抢");
                }
            }
        }

        // Both success-panel buttons cancel the reset and return the row to its item panel;
        // btnToCart also opens the cart screen.
        holder.btnToRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clearSingleRunnable(position);

                mBoolMap.put(position, false);


                notifyItemChanged(position);
            }
        });


        holder.btnToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clearSingleRunnable(position);
                mBoolMap.put(position, false);


                notifyItemChanged(position);

                Intent intentCart = new Intent(mContext, CartActivity.class);
                mContext.startActivity(intentCart);
            }
        });

        // Opening the rebate panel slides it in from one own-width to the right over one second
        // and records the open state, so a rebind keeps the panel visible.
        holder.ivVipInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                holder.rlVipInfo.setVisibility(View.VISIBLE);
                TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
                        1.0f, TranslateAnimation.RELATIVE_TO_SELF,
                        0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f);

                animation.setDuration(1000);

                holder.rlVipInfo.setAnimation(animation);
                animation.start();

                isVipShowArray.put(position, true);


            }
        });

        holder.ivVipClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Records the closed state so that later binds keep the panel hidden.
                TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
                        0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                        1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f);

                animation.setDuration(1000);

                holder.rlVipInfo.setAnimation(animation);
                animation.start();


                holder.rlVipInfo.setVisibility(View.GONE);
                isVipShowArray.put(position, false);

            }
        });
    }


    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, which is held by reference, so callers that
        // change the list must notify the adapter.
        return mProductListBeen.size();
    }

    /**
     * Holds the row views that ButterKnife binds in the constructor, plus the row's quantity
     * listener; setData writes the product's fields into them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.sdv_ware_image)
        SimpleDraweeView sdvWareImage;
        @Bind(R.id.tv_ware_hot)
        TextView tvWareHot;
        @Bind(R.id.tv_ware_title)
        TextView tvWareTitle;
        @Bind(R.id.tv_ware_amount)
        TextView tvWarePromotionWord;
        @Bind(R.id.tv_ware_price)
        TextView tvWarePrice;
        @Bind(R.id.tv_price_units)
        TextView tvPriceUnits;
        @Bind(R.id.tv_ware_about_price)
        TextView tvWareAboutPrice;
        @Bind(R.id.et_ware_number)
        TextView etWareNumber;
        @Bind(R.id.tv_ware_unit)
        TextView tvWareUnit;
        @Bind(R.id.iv_ware_cart)
        ImageView ivWareCart;
        @Bind(R.id.tv_ware_cart)
        TextView tvWareCart;
        @Bind(R.id.rl_store_success)
        RelativeLayout rlStoreSuccess;
        @Bind(R.id.rl_store_item)
        RelativeLayout rlStoreItem;
        @Bind(R.id.tv_store_tip)
        TextView tvStoreTip;
        @Bind(R.id.iv_store_delete)
        ImageView ivStoreDelete;
        @Bind(R.id.btn_to_cart)
        Button btnToCart;
        @Bind(R.id.btn_to_random)
        Button btnToRandom;
        @Bind(R.id.btn_store_gift)
        Button btnStoreGift;
        @Bind(R.id.btn_store_reduce)
        Button btnStoreReduce;
        @Bind(R.id.iv_vip_info)
        ImageView ivVipInfo;
        @Bind(R.id.rl_vip_info)
        RelativeLayout rlVipInfo;
        @Bind(R.id.iv_vip_close)
        ImageView ivVipClose;
        @Bind(R.id.tv_store_item_title1)
        TextView tvTitle1;
        @Bind(R.id.tv_store_item_title2)
        TextView tvTitle2;
        @Bind(R.id.tv_store_item_title3)
        TextView tvTitle3;
        @Bind(R.id.tv_store_item_title4)
        TextView tvTitle4;
        @Bind(R.id.tv_store_item_title5)
        TextView tvTitle5;
        @Bind(R.id.tv_store_item_value1)
        TextView tvValue1;
        @Bind(R.id.tv_store_item_value2)
        TextView tvValue2;
        @Bind(R.id.tv_store_item_value3)
        TextView tvValue3;
        @Bind(R.id.tv_store_item_value4)
        TextView tvValue4;
        @Bind(R.id.tv_store_item_value5)
        TextView tvValue5;
        @Bind(R.id.tv_product_list_crossed_price)
        TextView tvCrossedPrice;
        @Bind(R.id.pb_saledown)
        ProgressBar pbSaledown;
        @Bind(R.id.tv_saledown_progress)
        TextView tvSaledownProgress;
        private MyEditTextListener listener;

        /**
         * type and context are accepted but not stored.
         */
        public ViewHolder(View itemView, int type, Context context, MyEditTextListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        public void setData(SaledownProduct productListBean) {
            sdvWareImage.setImageURI(Uri.parse(productListBean.getImageUrl()));
            tvWareTitle.setText(productListBean.getProductName());

            // All ten rebate labels are reset to black first, so orange left over from a
            // previously bound product does not carry over.
            tvTitle1.setTextColor(ResourcesUtils.getColor(R.color.black));
            tvValue1.setTextColor(ResourcesUtils.getColor(R.color.black));

            tvTitle2.setTextColor(ResourcesUtils.getColor(R.color.black));
            tvValue2.setTextColor(ResourcesUtils.getColor(R.color.black));

            tvTitle3.setTextColor(ResourcesUtils.getColor(R.color.black));
            tvValue3.setTextColor(ResourcesUtils.getColor(R.color.black));

            tvTitle4.setTextColor(ResourcesUtils.getColor(R.color.black));
            tvValue4.setTextColor(ResourcesUtils.getColor(R.color.black));

            tvTitle5.setTextColor(ResourcesUtils.getColor(R.color.black));
            tvValue5.setTextColor(ResourcesUtils.getColor(R.color.black));
            // Each selected rebate entry at index i colours row i + 1 orange; indexes past 4 have
            // no matching row and are ignored.
            if (productListBean.getIsRebate() == 1) {
                for (int i = 0; i < productListBean.getRebateList().size(); i++) {
                    if (productListBean.getRebateList().get(i).getIsSelect() == 1) {
                        switch (i + 1) {
                            case 1:
                                tvTitle1.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                tvValue1.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                break;
                            case 2:
                                tvTitle2.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                tvValue2.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                break;
                            case 3:
                                tvTitle3.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                tvValue3.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                break;
                            case 4:
                                tvTitle4.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                tvValue4.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                break;
                            case 5:
                                tvTitle5.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                tvValue5.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                break;
                        }
                    }
                }
                // Rows 1 to 5 read entries 0 to 4 unconditionally whenever isRebate is 1, so the
                // rebate list must then hold at least five entries; a null entry gives empty text.
                tvTitle1.setText(productListBean.getRebateList().get(0) == null ? "" : productListBean.getRebateList().get(0).getRebateName());
                tvValue1.setText(productListBean.getRebateList().get(0) == null ? "" : productListBean.getRebateList().get(0).getRebateValue());

                tvTitle2.setText(productListBean.getRebateList().get(1) == null ? "" : productListBean.getRebateList().get(1).getRebateName());
                tvValue2.setText(productListBean.getRebateList().get(1) == null ? "" : productListBean.getRebateList().get(1).getRebateValue());

                tvTitle3.setText(productListBean.getRebateList().get(2) == null ? "" : productListBean.getRebateList().get(2).getRebateName());
                tvValue3.setText(productListBean.getRebateList().get(2) == null ? "" : productListBean.getRebateList().get(2).getRebateValue());

                tvTitle4.setText(productListBean.getRebateList().get(3) == null ? "" : productListBean.getRebateList().get(3).getRebateName());
                tvValue4.setText(productListBean.getRebateList().get(3) == null ? "" : productListBean.getRebateList().get(3).getRebateValue());

                tvTitle5.setText(productListBean.getRebateList().get(4) == null ? "" : productListBean.getRebateList().get(4).getRebateName());
                tvValue5.setText(productListBean.getRebateList().get(4) == null ? "" : productListBean.getRebateList().get(4).getRebateValue());
            }
            // The info icon that opens the rebate panel appears only for rebate products.
            if (productListBean.getIsRebate() == 1) {
                ivVipInfo.setVisibility(View.VISIBLE);
            } else {
                ivVipInfo.setVisibility(View.GONE);

            }

            if (!StringUtils.isEmpty(productListBean.getPromotionWord())) {


                tvWarePromotionWord.setText(productListBean.getPromotionWord());
            } else {
                tvWarePromotionWord.setText("");
            }
            // Only isCart 2 enables the cart icon. Values 2 and -1 hide the sold-out tip, and
            // every other value shows it in white.
            if (productListBean.getIsCart() == 2) {
                ivWareCart.setEnabled(true);
            } else {
                ivWareCart.setEnabled(false);

            }

            if (productListBean.getIsCart() == 2 || productListBean.getIsCart() == -1) {
                tvStoreTip.setVisibility(View.GONE);

                tvStoreTip.setText("");
            } else {
                tvStoreTip.setVisibility(View.VISIBLE);


                tvStoreTip.setText("已售罄");
                tvStoreTip.setTextColor(0XFFFFFFFF);

            }

            // The price is shown per sale unit; a price of 12.5 with sale unit kg shows 12.5 and
            // /kg.
            tvWarePrice.setText(productListBean.getPrice() + "");

            tvPriceUnits.setText("/" + productListBean.getSaleUnit());


            // With showAvgPrice 1, an average price of 3.2 with average unit kg gives (约3.2元/kg);
            // otherwise the text is cleared.
            if (productListBean.getShowAvgPrice() == 1) {
                tvWareAboutPrice.setText("(约" + productListBean.getAvgPrice() + "元/" + productListBean.getAvgUnit() + ")");
            } else {

                tvWareAboutPrice.setText("");
            }

            tvWareUnit.setText(productListBean.getUnit());

            tvCrossedPrice.setVisibility(productListBean.getIsShowCurPrice() == 1 ? View.VISIBLE : View.GONE);

            // Builds the struck-through reference price, for example ¥15/kg; when
            // isShowAvgBasicPriceWP is 1 it appends a tab and (约3元/kg).
            if (productListBean.getIsShowCurPrice() == 1) {
                StringBuilder sb = new StringBuilder();
                sb.append("¥").append(productListBean.getBasicPriceWP()).append("/").append(productListBean.getSaleUnit());
                if (productListBean.getIsShowAvgBasicPriceWP() == 1) {

                    sb.append("\t").append("(约").append(productListBean.getAvgBasicPriceWP()).append("元").append("/").append(productListBean.getAvgUnit()).append(")");

                }

                tvCrossedPrice.setText(
                        sb.toString()
                );
                // setFlags replaces the paint's flags with only strike-through and anti-alias.
                tvCrossedPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


            } else {
                tvCrossedPrice.setText("");

            }

            // getSaleDownPre is a fraction in text form and must parse as a double. It is scaled
            // to a percent and truncated, so 0.456 gives progress 45 and the label 已售45%.
            double pre = Double.parseDouble(productListBean.getSaleDownPre());

            int progress = (int) (pre * 100);


            pbSaledown.setProgress(progress);

            tvSaledownProgress.setText(String.format(Locale.US, "已售%s", progress + "%"));

            // A running sale shows the cart icon; any other status hides the icon and shows the
            // status name instead.
            ivWareCart.setVisibility(productListBean.getSaleDownStatus() == RUN ? View.VISIBLE : View.GONE);
            tvWareCart.setVisibility(productListBean.getSaleDownStatus() == RUN ? View.GONE : View.VISIBLE);
            tvWareCart.setText(productListBean.getSaleDownStatusName());
        }
    }

    /**
     * Records quantity text under the position set by updatePosition; one instance lives in each
     * holder and is repointed at each bind.
     */
    public class MyEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int ss;
            // Empty text is stored as 0. Any other text must be a whole number, since
            // Integer.parseInt throws otherwise; "05" is stored as "5".
            if (StringUtils.isEmpty(s)) {
                ss = 0;
            } else {
                ss = Integer.parseInt(s.toString());
            }
            mEditMap.put(position, ss + "");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

    public interface onStoreClickListener {
        /**
         * Called when the quantity view is tapped, with the quantity currently recorded for the
         * row, or 1.
         */
        void onWareClick(View v, int position, int qt);
    }

    /**
     * Scheduled 2000 ms after a successful add. run clears the row's success flag and rebinds the
     * row, returning it to its item panel.
     */
    class MyRunnable implements Runnable {
        private int position;

        public MyRunnable(int position) {
            this.position = position;
        }

        @Override
        public void run() {
            mBoolMap.put(position, false);
            notifyItemChanged(position);
        }
    }
}
