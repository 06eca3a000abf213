/*
 * Lists store products in a RecyclerView, one item_store row each, and drives add-to-cart from
 * each row. onBindViewHolder lets StoreViewHolder.setData copy product fields into the views, then
 * restores per-row state kept in maps keyed by adapter position: typed quantity, whether the
 * add-succeeded panel shows, whether the VIP panel is open. A successful cart request flips the
 * row to its success panel and posts a MyRunnable on delayHandler that flips it back after 2000
 * ms. Each state change ends in notifyItemChanged, so the next bind, not the click handler,
 * decides what the recycled row shows.
 */
package com.pridador.xianxingzhe.features.store.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.app.Constants;
import com.pridador.xianxingzhe.features.cart.CartActivity;
import com.pridador.xianxingzhe.features.cart.CartLogic;
import com.pridador.xianxingzhe.features.cart.model.AddCartEvent;
import com.pridador.xianxingzhe.features.cart.model.AddCartResponse;
import com.pridador.xianxingzhe.features.cart.network.CartRequest;
import com.pridador.xianxingzhe.features.productlist.ProductDetailsActivity;
import com.pridador.xianxingzhe.features.store.model.StoreBeanResponse;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.statistics.StatisticsBean;
import com.pridador.xianxingzhe.statistics.StatisticsUtils;
import com.pridador.xianxingzhe.ui.dialog.DialogWarning;
import com.pridador.xianxingzhe.util.ListUtils;
import com.pridador.xianxingzhe.util.MobclickUtils;
import com.pridador.xianxingzhe.util.ResourcesUtils;
import com.pridador.xianxingzhe.util.StringUtils;
import com.pridador.xianxingzhe.util.Toaster;
import com.facebook.drawee.view.SimpleDraweeView;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Every row inflates the same layout and uses the default view type; rows differ only by product
 * data and position-keyed state.
 */
public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.StoreViewHolder> {

    private Context mContext;
    /**
     * Values of getTagimagetype, each mapped in onBindViewHolder to a one-character badge in
     * tvWareHot, except 1, which hides the badge.
     */
    private static final int TYPENORMAL = 1;
    private static final int TYPENEW = 2;
    private static final int TYPEHOT = 3;
    private static final int TYPESPECIAL = 4;
    private static final int TYPEEND = 5;
    private static final int TYPEPRE = 6;
    private static final int TYPETREAT = 7;
    /**
     * Shows and dismisses the page loading dialog around the cart request and refreshes the cart
     * count afterwards.
     */
    private CartLogic mCartLogic;
    private static final String PRODUCTSYSNO = "productSysNo";
    /**
     * Receives quantity taps; it must be set through setOnStoreClickListener before a row's
     * quantity view is tapped, because the click handler calls it without a null check.
     */
    public onStoreClickListener mOnStoreClickListener;
    /**
     * Held by reference, not copied, so getItemCount and every bind see outside changes to this
     * list.
     */
    private List<StoreBeanResponse.DataBean.ProductListBean> mProductListBeen;
    /**
     * Most recently scheduled hide task; the per-row copy that can be cancelled lives in
     * mRunnableMap.
     */
    public MyRunnable myRunnable;
    /**
     * Position to quantity text, written by MyEditTextListener as a decimal integer (empty text
     * stored as "0") and read back on bind and on quantity taps.
     */
    private HashMap<Integer, String> mEditMap;
    /**
     * Position to whether the add-succeeded panel replaces the row; a missing key counts as false.
     */
    private HashMap<Integer, Boolean> mBoolMap;
    /**
     * Position to the pending hide task, so the delete and panel buttons can cancel it before it
     * fires.
     */
    private HashMap<Integer, MyRunnable> mRunnableMap;
    /**
     * new Handler() binds to the looper of the thread that builds the adapter; the hide tasks run
     * there.
     */
    Handler delayHandler;
    /**
     * Position to whether the VIP panel is open; SparseBooleanArray.get returns false for
     * positions never recorded.
     */
    private SparseBooleanArray isVipShowArray;


    /**
     * Keeps the context for starting activities, warning dialogs and statistics, builds the
     * CartLogic, and starts every per-row state map empty.
     */
    public StoreListAdapter(Context context, List<StoreBeanResponse.DataBean.ProductListBean> productListBean) {
        this.mContext = context;
        this.mProductListBeen = productListBean;
        this.mCartLogic = new CartLogic(mContext);
        this.mEditMap = new HashMap<>();
        this.mBoolMap = new HashMap<>();
        this.mRunnableMap = new HashMap<>();
        delayHandler = new Handler();
        isVipShowArray=new SparseBooleanArray();
    }

    /**
     * Returns the live map, not a copy, so a caller's edits change what the next bind restores.
     */
    public HashMap<Integer, String> getmEditMap() {
        return mEditMap;
    }

    /**
     * Replaces the map that every listener and bind reads, since they reach it through the adapter
     * each time.
     */
    public void setmEditMap(HashMap<Integer, String> mEditMap) {
        this.mEditMap = mEditMap;
    }

    public void setOnStoreClickListener(onStoreClickListener mOnStoreClickListener) {
        this.mOnStoreClickListener = mOnStoreClickListener;
    }

    /**
     * Delegates to CartLogic; the add-to-cart success path calls it after posting the
     * AddCartEvent.
     */
    public void updateCartCount() {
        mCartLogic.getCartCount();
    }

    /**
     * Cancels only that position's pending hide; the map entry is left in place.
     */
    public void clearSingleRunnable(int position) {
        MyRunnable myRunnable = mRunnableMap.get(position);
        delayHandler.removeCallbacks(myRunnable);
    }

    /**
     * Cancels every pending hide task so no MyRunnable later flips a row back; mRunnableMap keeps
     * its entries.
     */
    public void clearRunnable() {
        for (MyRunnable myRunnable : mRunnableMap.values()) {
            delayHandler.removeCallbacks(myRunnable);
        }
    }

    /**
     * These states are keyed by position rather than product, so they would carry over to whatever
     * product later sits at that position; the clear methods let a caller drop them.
     */
    public void clearEditState() {
        mEditMap.clear();
    }

    public void clearBoolState() {
        mBoolMap.clear();
    }
    /**
     * Closes no visible panel by itself; the cleared state takes effect as rows are next bound.
     */
    public void clearVipShowState(){isVipShowArray.clear();}

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder gets its own MyEditTextListener, whose position is repointed on each bind;
        // attachToRoot is false because RecyclerView adds the row itself.
        return new StoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store, parent, false), viewType, parent.getContext(), new MyEditTextListener());
    }


    @Override
    public void onBindViewHolder(final StoreViewHolder holder, final int position) {
        // setData runs first; the code below then overrides visibility and text that depend on
        // adapter state rather than on the product.
        holder.setData(mProductListBeen.get(position));
        // Both branches set visibility because the holder may be recycled from a row whose panel
        // was open.
        if (isVipShowArray.get(position)) {
            holder.rlVipInfo.setVisibility(View.VISIBLE);
        } else {
            holder.rlVipInfo.setVisibility(View.GONE);
        }

        // Each listener below captures the position this bind ran for and is replaced on the next
        // bind of the holder.
        holder.rlStoreItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int productId = mProductListBeen.get(position).getProductSysNo();

                // Records the click before navigating; the product number travels as an int extra
                // named "productsysno".
                StatisticsBean b = new StatisticsBean();
                b.setView(Constants.VIEW_STORE);
                b.setAction(Constants.ACTION_CLICK);
                b.setType(Constants.STORE_CLICK_DETAIL);
                b.setProductId(String.valueOf(productId));
                StatisticsUtils.getInstance(mContext).saveData(b);

                Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                intent.putExtra("productsysno", productId);
                mContext.startActivity(intent);
            }
        });
        // Points this holder's text watcher at the current position so quantity edits are stored
        // for the right row.
        holder.listener.updatePosition(position);
        // A row with no recorded edit shows the default quantity of 1.
        if (mEditMap.containsKey(position)) {
            holder.etWareNumber.setText(mEditMap.get(position));
        } else {
            holder.etWareNumber.setText("1");
        }

        // true swaps the row for the success panel; false or no entry shows the normal row, and
        // both views are set each time for recycled holders.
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


        holder.etWareNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored quantity rather than the view, defaulting to 1; for example a
                // stored "0" passes 0 to onWareClick.
                int qt = Integer.parseInt(mEditMap.containsKey(position) ? mEditMap.get(position) : "1");
                mOnStoreClickListener.onWareClick(holder.etWareNumber, position, qt);
            }
        });

        holder.ivWareCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects empty text and a quantity of 0 with a toast asking the user to choose a
                // quantity; the text is trimmed before both checks.
                if (StringUtils.isEmpty(holder.etWareNumber.getText().toString().trim()) ||
                        Integer.parseInt(holder.etWareNumber.getText().toString().trim()) == 0) {
                    Toaster.showShortToast("请选择数量");
                    return;
                }

                // The analytics value is productSysNo|quantity, for example product 1024 with
                // quantity 3 gives "1024|3".
                MobclickUtils.onEvent("add_cart",
                        mProductListBeen.get(position).getProductSysNo() +
                                "|" + (Integer.parseInt(holder.etWareNumber.getText().toString().trim())));

                StatisticsBean b = new StatisticsBean();
                b.setView(Constants.VIEW_STORE);
                b.setAction(Constants.ACTION_CLICK);
                b.setType(Constants.STORE_CLICK_ADDCART);
                b.setProductId(String.valueOf(mProductListBeen.get(position).getProductSysNo()));
                StatisticsUtils.getInstance(mContext).saveData(b);

                // A second bean times the network call: start time here, then HTTP code and end
                // time set in onSuccess or onFailure before it is saved.
                final StatisticsBean net = new StatisticsBean();
                net.setView(Constants.VIEW_STORE);
                net.setAction(Constants.ACTION_NETWORK);
                net.setType(Constants.STORE_NETWORK_ADDCART);
                net.setProductId(String.valueOf(mProductListBeen.get(position).getProductSysNo()));
                net.setStartTime(System.currentTimeMillis());

                // Within this flow the loading dialog is dismissed only in onRightResult and
                // onFinalFailure.
                mCartLogic.showPageLoadingDialog();
                CartRequest request = new CartRequest(mContext, CartRequest.ADD_CART_NEW);
                request.setRequestMethod(RequestManager.RequestMethod.GET);
                // Parameters are productSysNo,quantity, for example "1024,3", parsed again from
                // the same trimmed text checked above.
                request.setAddParams(mProductListBeen.get(position).getProductSysNo() + "," + (Integer.parseInt(holder.etWareNumber.getText().toString().trim())));
                request.request(new JsonHandler<AddCartResponse>() {
                    @Override
                    public Class<AddCartResponse> getResponseClass() {
                        return AddCartResponse.class;
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                        super.onSuccess(statusCode, headers, responseBytes);
                        net.setHttpCode(statusCode);
                        net.setEndTime(System.currentTimeMillis());
                        StatisticsUtils.getInstance(mContext).saveData(net);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseBytes, throwable);
                        net.setHttpCode(statusCode);
                        net.setEndTime(System.currentTimeMillis());
                        StatisticsUtils.getInstance(mContext).saveData(net);
                    }

                    @Override
                    public void onRightResult(AddCartResponse response, String responseString, String uri) {
                        mCartLogic.dismissPageLoadingDialog();
                        // show the success panel, then hide it again after a delay
                        mBoolMap.put(position, true);
                        // The rebind reads mBoolMap and swaps in the success panel; storing the
                        // hide task per position lets the row buttons cancel it early.
                        StoreListAdapter.this.notifyItemChanged(position);
                        myRunnable = new MyRunnable(position);
                        mRunnableMap.put(position, myRunnable);
                        delayHandler.postDelayed(myRunnable, 2000);

                        // Other screens learn of the add through EventBus; the event carries
                        // success true plus the response and its error info.
                        AddCartEvent event = new AddCartEvent(true, response.getErrorInfo());
                        event.setResponse(response);
                        EventBus.getDefault().post(event);
                        updateCartCount();
                    }

                    @Override
                    public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                        mCartLogic.dismissPageLoadingDialog();
                        // A response with a null message shows nothing; only a missing response
                        // falls back to the generic "无法购买" warning.
                        if (response != null) {
                            if (response.getErrorMsg() != null) {
                                DialogWarning.getInstance().showOneButtonWarnDialog(mContext, response.getErrorMsg());
                            }
                        } else {
                            DialogWarning.getInstance().showOneButtonWarnDialog(mContext, "无法购买");
                        }
                    }
                });
            }

        });

        // Closes the success panel at once: cancels the pending hide, records false and rebinds.
        holder.ivStoreDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSingleRunnable(position);
                mBoolMap.put(position, false);
                notifyItemChanged(position);
            }
        });

        // 1 hides the badge and 2 to 7 show one character; any other value matches no case and
        // leaves the badge as the recycled view last had it.
        switch (mProductListBeen.get(position).getTagimagetype()) {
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

        // Both promotion buttons start hidden so a recycled row shows none unless this product's
        // list turns one on.
        holder.btnStoreGift.setVisibility(View.GONE);
        holder.btnStoreReduce.setVisibility(View.GONE);

        if (ListUtils.isEmpty(mProductListBeen.get(position).getPromotionList())) {
            holder.btnStoreGift.setVisibility(View.GONE);
            holder.btnStoreReduce.setVisibility(View.GONE);
        } else {

            // Types 0 and 1 set the gift button, and 4, 9, 11 and 12 set the reduce button; later
            // entries overwrite earlier text on the same button, and other types are ignored. For
            // example, types [1, 9] give gift "满赠" and reduce "折扣".
            for (StoreBeanResponse.DataBean.ProductListBean.PromotionListBean listBean : mProductListBeen.get(position).getPromotionList()) {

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

        // Same reset as the delete icon: cancel the hide, record false, rebind.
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
                // Resets the panel state before leaving, so the row shows normally on the next
                // bind.
                clearSingleRunnable(position);
                mBoolMap.put(position, false);
                notifyItemChanged(position);
                Intent intentCart = new Intent(mContext, CartActivity.class);
                mContext.startActivity(intentCart);
            }
        });


        holder.ivVipInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slides the panel in from one full panel width to the right over 1000 ms and
                // records it open, so rebinds keep it visible.
                holder.rlVipInfo.setVisibility(View.VISIBLE);
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 1,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0);
                translateAnimation.setDuration(1000);
                holder.rlVipInfo.setAnimation(translateAnimation);
                translateAnimation.start();
                isVipShowArray.put(position,true);
            }
        });

        holder.ivVipClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a slide to the right, then hides the panel and records it closed so
                // rebinds keep it hidden.
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0);
                translateAnimation.setDuration(1000);
                holder.rlVipInfo.setAnimation(translateAnimation);
                translateAnimation.start();
                holder.rlVipInfo.setVisibility(View.GONE);
                isVipShowArray.put(position,false);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly; callers that change it must notify the adapter.
        return mProductListBeen.size();
    }

    /**
     * Receives a quantity tap with the tapped view, the row position and the stored quantity.
     */
    public interface onStoreClickListener {
        void onWareClick(View view, final int position, int quantity);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, so they are non-null once the
     * holder exists.
     */
    public class StoreViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rl_store_success)
        RelativeLayout rlStoreSuccess;
        @Bind(R.id.rl_store_item)
        RelativeLayout rlStoreItem;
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
        @Bind(R.id.tv_ware_crossed_price)
        TextView tvCrossedPrice;
        @Bind(R.id.tv_ware_about_crossed_price)
        TextView tvAboutCrossedPrice;
        @Bind(R.id.tv_about_price_units)
        TextView tvAboutCrossedUnit;
        @Bind(R.id.tv_ware_about_title)
        TextView tvWareAboutTitle;

        /**
         * Each holder keeps the listener created for it in onCreateViewHolder, and
         * onBindViewHolder repoints it to each row.
         */
        private MyEditTextListener listener;

        /**
         * Binds the row's views into the fields before anything reads them, then keeps the
         * listener.
         */
        public StoreViewHolder(View itemView, int type, Context context, MyEditTextListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        /**
         * Copies one product into the row's views; adapter-held state such as quantity and panels
         * is applied afterwards by onBindViewHolder.
         */
        public void setData(StoreBeanResponse.DataBean.ProductListBean productListBean) {
            sdvWareImage.setImageURI(Uri.parse(productListBean.getImageUrl()));
            tvWareTitle.setText(productListBean.getProductName());
            // Label colours are reset to black first because a recycled holder may still show
            // another product's selection.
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

            // With rebates on, a selected entry at index i colours pair i+1 orange, and only
            // indices 0 to 4 have a pair; for example, a selected entry at index 2 turns tvTitle3
            // and tvValue3 orange.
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
                // These reads require at least five rebate entries; a null entry gives empty text,
                // while a shorter list makes get throw.
                tvTitle1.setText((productListBean.getRebateList().get(0)) == null ? "" : productListBean.getRebateList().get(0).getRebateName());
                tvValue1.setText((productListBean.getRebateList().get(0)) == null ? "" : productListBean.getRebateList().get(0).getRebateValue());
                tvTitle2.setText((productListBean.getRebateList().get(1)) == null ? "" : productListBean.getRebateList().get(1).getRebateName());
                tvValue2.setText((productListBean.getRebateList().get(1)) == null ? "" : productListBean.getRebateList().get(1).getRebateValue());
                tvTitle3.setText((productListBean.getRebateList().get(2)) == null ? "" : productListBean.getRebateList().get(2).getRebateName());
                tvValue3.setText((productListBean.getRebateList().get(2)) == null ? "" : productListBean.getRebateList().get(2).getRebateValue());
                tvTitle4.setText((productListBean.getRebateList().get(3)) == null ? "" : productListBean.getRebateList().get(3).getRebateName());
                tvValue4.setText((productListBean.getRebateList().get(3)) == null ? "" : productListBean.getRebateList().get(3).getRebateValue());
                tvTitle5.setText((productListBean.getRebateList().get(4)) == null ? "" : productListBean.getRebateList().get(4).getRebateName());
                tvValue5.setText((productListBean.getRebateList().get(4)) == null ? "" : productListBean.getRebateList().get(4).getRebateValue());
            }

            // The VIP info icon appears only when the product has rebates.
            if (productListBean.getIsRebate() == 1) {
                ivVipInfo.setVisibility(View.VISIBLE);
            } else {
                ivVipInfo.setVisibility(View.GONE);
            }

            if (StringUtils.isEmpty(productListBean.getPromotionWord())) {
                tvWarePromotionWord.setText("");
            } else {
                tvWarePromotionWord.setText(productListBean.getPromotionWord());
            }
            // Only 2 enables the cart icon; -1 leaves it disabled, yet per the next check it shows
            // no sold-out tip.
            if (productListBean.getIsCart() == 2) {
                ivWareCart.setEnabled(true);
            } else {
                ivWareCart.setEnabled(false);
            }

            // The sold-out tip is hidden for 2 and -1 and shown for any other value.
            if (productListBean.getIsCart() == 2 || productListBean.getIsCart() == -1) {
                tvStoreTip.setVisibility(View.GONE);
                tvStoreTip.setText("");
            } else {
                tvStoreTip.setVisibility(View.VISIBLE);
                tvStoreTip.setText("已售罄");
                tvStoreTip.setTextColor(Color.WHITE);
            }


            tvWarePrice.setText(String.valueOf(productListBean.getPrice()));
            // Unit labels are formatted strings; for example saleUnit "kg" gives "/kg", and
            // avgUnit "kg" gives "元/kg)" below.
            tvPriceUnits.setText(String.format("/%s", productListBean.getSaleUnit()));
            tvAboutCrossedUnit.setText(String.format("元/%s)", productListBean.getAvgUnit()));
            // The struck-through original price shows only when isShowCurPrice is 1, and its
            // average counterpart also needs isShowAvgBasicPriceWP to be 1. setFlags replaces the
            // paint's flags with strike-through plus anti-aliasing.
            if (productListBean.getIsShowCurPrice() == 1) {
                tvCrossedPrice.setText(productListBean.getBasicPriceWP());
                tvCrossedPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                if (productListBean.getIsShowAvgBasicPriceWP() == 1) {
                    tvAboutCrossedPrice.setText(productListBean.getAvgBasicPriceWP());
                    tvAboutCrossedPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    tvAboutCrossedPrice.setText("");
                }
            } else {
                tvCrossedPrice.setText("");
                tvAboutCrossedPrice.setText("");
            }
            if (productListBean.getShowAvgPrice() == 1) {
                tvWareAboutPrice.setText(productListBean.getAvgPrice());
            } else {
                tvWareAboutPrice.setText("");
            }
            // The average-price title and unit show if either average price is enabled, even when
            // the crossed average text was cleared because isShowCurPrice is not 1.
            if (productListBean.getShowAvgPrice() == 1 || productListBean.getIsShowAvgBasicPriceWP() == 1) {
                tvWareAboutTitle.setVisibility(View.VISIBLE);
                tvAboutCrossedUnit.setVisibility(View.VISIBLE);
            } else {
                tvWareAboutTitle.setVisibility(View.GONE);
                tvAboutCrossedUnit.setVisibility(View.GONE);
            }

            tvWareUnit.setText(productListBean.getUnit());
        }
    }

    /**
     * Hide task for one position; run sets its entry false and rebinds, which returns the row from
     * the success panel to normal.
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

    /**
     * Records quantity edits for the position last given to updatePosition.
     */
    public class MyEditTextListener implements TextWatcher {
        private int position;

        /**
         * Called on every bind, since a recycled holder's listener must follow the row it now
         * shows.
         */
        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Stores the whole current text as an integer string; for example "12" stays "12", and
            // empty text becomes "0".
            int ss;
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

}
