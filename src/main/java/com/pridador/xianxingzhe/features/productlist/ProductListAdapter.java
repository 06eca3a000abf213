/*
 * Shows a list of products as RecyclerView rows, each with an image, price lines, a tag, promotion
 * badges, a quantity field, an add-to-cart button and a slide-in member-price table. Per-row UI
 * state is kept in the adapter, keyed by adapter position, rather than in the holders. mEditMap
 * keeps the typed quantity, mBoolMap whether the success panel covers the row, and isVipShowArray
 * whether the member table is open; onBindViewHolder restores each recycled holder from these. A
 * successful add posts an AddCartEvent and schedules a MyRunnable that hides the panel 2000 ms
 * later. The delete, continue and go-to-cart buttons cancel that runnable first.
 */
package com.pridador.xianxingzhe.features.productlist;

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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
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
import com.pridador.xianxingzhe.features.store.model.Rebate;
import com.pridador.xianxingzhe.features.store.model.StoreBeanResponse;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {
    private Context mContext;
    /**
     * Backing list read by position in every bind and click. It is held, not copied, so any change
     * made by its owner has to be followed by a notify call.
     */
    private List<StoreBeanResponse.DataBean.ProductListBean> mProductListBeen;
    /**
     * Shows and hides the loading dialog around the add-to-cart request, and refreshes the cart
     * count after a success.
     */
    private CartLogic mCartLogic;
    /**
     * Receives taps on a row's quantity field together with the current quantity. It must be set
     * before such a tap, because onClick calls it without a null check.
     */
    private onStoreClickListener mOnStoreClickListener;

    /**
     * 记录各position是否显示加入购物车成功提示
     */
    private HashMap<Integer, Boolean> mBoolMap;

    //计时器
    private Handler delayHandler;
    /**
     * Latest runnable scheduled after a success. Each runnable is also stored in mRunnableMap
     * under its position, and the cancel methods use that map.
     */
    private MyRunnable myRunnable;
    /**
     * One pending hide-timer per position; a new success at the same position overwrites the
     * entry.
     */
    private HashMap<Integer, MyRunnable> mRunnableMap;
    /**
     * Quantity text per position; a missing key means the default of 1 is shown and used.
     */
    private HashMap<Integer, String> mEditMap;
    private SparseBooleanArray isVipShowArray;//会员弹出开启状态
    private static final String PRODUCTSYSNO = "productSysNo";

    //以下常量表示商品标签类型
    private static final int TYPENORMAL = 1;//无显示
    /**
     * These tag values are compared with the product's tagimagetype in onBindViewHolder. Each has
     * its own one-character label, except TYPENORMAL, which hides the label.
     */
    private static final int TYPENEW = 2;//新
    private static final int TYPEHOT = 3;//热
    private static final int TYPESPECIAL = 4;//促
    private static final int TYPEEND = 5;//完
    private static final int TYPEPRE = 6;//预
    private static final int TYPETREAT = 7;//宴


    /**
     * Creates all state maps empty. delayHandler uses the Looper of the constructing thread, so
     * the hide timers and their notifyItemChanged calls run on that thread.
     */
    public ProductListAdapter(Context context, List<StoreBeanResponse.DataBean.ProductListBean> productListBeen) {
        this.mContext = context;
        this.mProductListBeen = productListBeen;
        mCartLogic = new CartLogic(context);
        mEditMap = new HashMap<>();
        mBoolMap = new HashMap<>();
        mRunnableMap = new HashMap<>();
        //初始化计时器
        delayHandler = new Handler();
        isVipShowArray = new SparseBooleanArray();
    }


    /**
     * Exposes the live quantity map, not a copy; writes through it change what the next bind
     * shows.
     */
    public HashMap<Integer, String> getmEditMap() {
        return mEditMap;
    }


    /**
     * Replaces the map that binds and MyEditTextListener read and write from then on; rows already
     * bound keep their text until they are rebound.
     */
    public void setmEditMap(HashMap<Integer, String> mEditMap) {
        this.mEditMap = mEditMap;
    }


    /**
     * itemQuality is the quantity taken from mEditMap, or 1 when the row has no entry.
     */
    public interface onStoreClickListener {
        void onWareClick(View view, int position, int itemQuality);
    }

    public void setOnStoreClickListener(onStoreClickListener onStoreClickListener) {
        this.mOnStoreClickListener = onStoreClickListener;
    }

    /**
     * Asks CartLogic to refresh the cart count; it is called after each successful add.
     */
    public void updateCartCount() {
        mCartLogic.getCartCount();
    }

    /**
     * Cancels one position's pending hide-timer, so it cannot clear the success flag again after
     * the user has already dismissed the panel. The map entry itself stays.
     */
    public void clearSingleRunnable(int position) {
        MyRunnable myRunnable = mRunnableMap.get(position);
        delayHandler.removeCallbacks(myRunnable);
    }

    /**
     * 清空所有计时器
     */
    public void clearRunnable() {
        // Cancels every pending hide-timer. mRunnableMap keeps its entries, so later per-position
        // cancels still find them.
        for (MyRunnable myRunnable : mRunnableMap.values()) {
            delayHandler.removeCallbacks(myRunnable);
        }
    }

    /**
     * Drops all typed quantities, so every row shows 1 on its next bind.
     */
    public void clearEditState() {
        mEditMap.clear();
    }

    /**
     * Forgets all success panels, so rows show their normal content on the next bind.
     */
    public void clearBoolState() {
        mBoolMap.clear();
    }

    /**
     * Marks all member tables closed for the next bind.
     */
    public void clearVipShowState() {
        isVipShowArray.clear();
    }

    /**
     * Each holder gets its own MyEditTextListener. onBindViewHolder moves that listener to the new
     * position on every bind, so it follows whichever row its holder currently shows.
     */
    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductViewHolder productViewHolder = new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productlist, parent, false), viewType, parent.getContext(), new MyEditTextListener());
        return productViewHolder;
    }


    @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int position) {
        // Product fields are written first and adapter state is applied afterwards. Holders are
        // recycled, so without this they would keep the previous row's panel, quantity and table
        // state.
        holder.setData(mProductListBeen.get(position));
        //会员价格信息表展开状态
        if (isVipShowArray.get(position)) {//需要展开
            holder.rlVipInfo.setVisibility(View.VISIBLE);
        } else {
            holder.rlVipInfo.setVisibility(View.GONE);//不展开
        }
        // Tapping the row body opens the product detail screen, passing the product number under
        // the key productsysno.
        holder.rlStoreItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                intent.putExtra("productsysno", mProductListBeen.get(position).getProductSysNo());
                mContext.startActivity(intent);
            }
        });
        // Points the holder's text listener at the position it now shows, so typed quantities land
        // under the right key.
        holder.listener.updatePosition(position);
        // Restores the row's quantity; a row that was never edited shows 1.
        if (mEditMap.containsKey(position)) {
            holder.etWareNumber.setText(mEditMap.get(position));
        } else {
            holder.etWareNumber.setText("1");
        }

        //加入购物车成功提示的显示状态
        if (mBoolMap.containsKey(position)) {
            // A true flag covers the row with the success panel, while false or absent shows the
            // normal row; exactly one of the two is visible.
            if (mBoolMap.get(position)) {
                holder.rlStoreItem.setVisibility(View.GONE);
                holder.rlStoreSuccess.setVisibility(View.VISIBLE);
            } else {
                holder.rlStoreItem.setVisibility(View.VISIBLE);
                holder.rlStoreSuccess.setVisibility(View.GONE);
            }
        } else {
            //默认数据
            holder.rlStoreItem.setVisibility(View.VISIBLE);
            holder.rlStoreSuccess.setVisibility(View.GONE);
        }

        // The quantity comes from mEditMap rather than from the field text, defaulting to 1.
        // Strings written by MyEditTextListener are the decimal form of a parsed int.
        holder.etWareNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qt = Integer.parseInt(mEditMap.containsKey(position) ? mEditMap.get(position) : "1");
                mOnStoreClickListener.onWareClick(holder.etWareNumber, position, qt);
            }
        });

        //加入购物车
        holder.ivWareCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //add num validate
                if (!StringUtils.isEmpty(holder.etWareNumber.getText().toString().trim()) && Integer.parseInt(holder.etWareNumber.getText().toString().trim()) != 0) {
                    // The add runs only when the trimmed text is non-empty and not zero, and that
                    // text must be a decimal integer because parseInt runs on it. The loading
                    // dialog shown here is dismissed on both result paths.
                    mCartLogic.showPageLoadingDialog();
                    MobclickUtils.onEvent("add_cart"
                            , mProductListBeen.get(position).getProductSysNo()  + "|" + Integer.parseInt(holder.etWareNumber.getText().toString().trim()));
                    // For product 1024 with quantity 3, the analytics event carries 1024|3 and the
                    // request parameter is 1024,3, sent as a GET.
                    CartRequest request = new CartRequest(mContext, CartRequest.ADD_CART_NEW);
                    request.setRequestMethod(RequestManager.RequestMethod.GET);
                    request.setAddParams(mProductListBeen.get(position).getProductSysNo()  + "," + Integer.parseInt(holder.etWareNumber.getText().toString().trim()));
                    request.request(new JsonHandler<AddCartResponse>() {
                        @Override
                        public Class<AddCartResponse> getResponseClass() {
                            return AddCartResponse.class;
                        }

                        // Order matters here. The flag is set before notifyItemChanged so that the
                        // rebind shows the panel. A 2000 ms timer is then scheduled to hide it
                        // again, and only after that are the event posted and the count refreshed.
                        @Override
                        public void onRightResult(AddCartResponse response, String responseString, String uri) {
                            mCartLogic.dismissPageLoadingDialog();
                            //加入购物车成功，弹出成功动画
                            mBoolMap.put(position, true);
                            notifyItemChanged(position);

                            //开启计时
                            myRunnable = new MyRunnable(position);
                            mRunnableMap.put(position, myRunnable);
                            delayHandler.postDelayed(myRunnable, 2000);

                            // Gives EventBus subscribers the success state, the error info and the
                            // full response.
                            AddCartEvent event = new AddCartEvent(true, response.getErrorInfo());
                            event.setResponse(response);
                            EventBus.getDefault().post(event);
                            updateCartCount();
                        }

                        // A response is shown only if it carries an error message, so a response
                        // without a message shows no dialog. With no response at all, the generic
                        // message 无法购买 is shown.
                        @Override
                        public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                            //加入购物车失败
                            mCartLogic.dismissPageLoadingDialog();
                            if (response != null) {
                                if (response.getErrorMsg() != null) {
                                    DialogWarning.getInstance().showOneButtonWarnDialog(mContext, response.getErrorMsg());
                                }
                            } else {
                                DialogWarning.getInstance().showOneButtonWarnDialog(mContext, "无法购买");
                            }
                        }
                    });
                } else {
                    // An empty or zero quantity sends no request and only shows a toast.
                    Toaster.showShortToast("请选择数量");
                }
            }
        });
        //删除加入购物车成功提示
        holder.ivStoreDelete.setOnClickListener(new View.OnClickListener() {
            // Cancels the timer before clearing the flag, then rebinds the row so it shows its
            // normal content again.
            @Override
            public void onClick(View v) {
                //清除runnable
                clearSingleRunnable(position);
                mBoolMap.put(position, false);
                notifyItemChanged(position);
            }
        });

        //设置商品左上角标签
        switch (mProductListBeen.get(position).getTagimagetype()) {
            // Each known tag type shows its label, and TYPENORMAL hides it. Any other value leaves
            // the label's visibility and text as the recycled holder had them.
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
            case TYPENORMAL:
                holder.tvWareHot.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        //设置促销表
        holder.btnStoreGift.setVisibility(View.GONE);
        holder.btnStoreReduce.setVisibility(View.GONE);
        // Both badges were just hidden, so a recycled holder drops earlier badges; the loop below
        // only turns badges on.
        if (ListUtils.isEmpty(mProductListBeen.get(position).getPromotionList())) {//如果没有返回任何促销信息组
            holder.btnStoreGift.setVisibility(View.GONE);
            holder.btnStoreReduce.setVisibility(View.GONE);
        } else {//返回促销信息
            // Types 0 and 1 use the gift badge, and types 4, 9, 11 and 12 use the reduce badge;
            // other types are ignored. When several entries share a badge, the last one wins:
            // types [0, 1] show 满赠, and types [9, 4] show 满减.
            for (StoreBeanResponse.DataBean.ProductListBean.PromotionListBean listBean : mProductListBeen.get(position).getPromotionList()) {
                if (listBean.getPromotionType() == 0) {//返回list中的某一项为全赠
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
        //继续逛事件
        holder.btnToRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue browsing only dismisses the success panel: the timer is cancelled, the
                // flag cleared and the row rebound.
                clearSingleRunnable(position);
                mBoolMap.put(position, false);
                notifyItemChanged(position);
            }
        });
        //去购物车事件
        holder.btnToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same dismissal as continue browsing, then opens the cart screen. The flag is
                // cleared first, so the row is back to normal when the user returns.
                clearSingleRunnable(position);
                mBoolMap.put(position, false);
                notifyItemChanged(position);
                Intent intentCart = new Intent(mContext, CartActivity.class);
                mContext.startActivity(intentCart);
            }
        });
        //会员价格动画事件
        holder.ivVipInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the table visible and slides it in over 1000 ms from one own width to the
                // right. Recording true keeps it open on later binds.
                holder.rlVipInfo.setVisibility(View.VISIBLE);
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f
                        , Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
                        , Animation.RELATIVE_TO_SELF, 0f);
                translateAnimation.setDuration(1000);
                holder.rlVipInfo.setAnimation(translateAnimation);
                translateAnimation.start();
                isVipShowArray.put(position, true);
            }
        });
        // Slides the table over 1000 ms from its place to one width right, and sets it GONE
        // straight after starting the slide. Recording false keeps it closed on later binds.
        holder.ivVipClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f
                        , Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
                        , Animation.RELATIVE_TO_SELF, 0f);
                translateAnimation.setDuration(1000);
                holder.rlVipInfo.setAnimation(translateAnimation);
                translateAnimation.start();
                holder.rlVipInfo.setVisibility(View.GONE);
                isVipShowArray.put(position, false);
            }
        });

    }


    /**
     * The count follows the backing list directly, so the list must not change without a notify
     * call.
     */
    @Override
    public int getItemCount() {
        return mProductListBeen.size();
    }

    /**
     * Holds one row's views. setData fills them from a product, while all per-row state and click
     * handling come from onBindViewHolder.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_store_success)
        RelativeLayout rlStoreSuccess;//加入购物车成功页面
        @Bind(R.id.rl_store_item)
        RelativeLayout rlStoreItem;//未点击加入购物车页面
        @Bind(R.id.sdv_ware_image)
        SimpleDraweeView sdvWareImage;//商品图片
        @Bind(R.id.tv_ware_hot)
        TextView tvWareHot;// 商品标签
        @Bind(R.id.tv_ware_title)
        TextView tvWareTitle;//商品名称
        @Bind(R.id.tv_ware_amount)
        TextView tvWarePromotionWord;//商品促销语
        @Bind(R.id.tv_ware_price)
        TextView tvWarePrice;//商品价格
        @Bind(R.id.tv_price_units)
        TextView tvPriceUnits;//商品价格单位
        @Bind(R.id.tv_ware_about_price)
        TextView tvWareAboutPrice;//商品约数
        @Bind(R.id.et_ware_number)
        TextView etWareNumber;//购买数量
        @Bind(R.id.tv_ware_unit)
        TextView tvWareUnit;//购买单位
        @Bind(R.id.iv_ware_cart)
        ImageView ivWareCart;//加入购物车图标
        @Bind(R.id.tv_store_tip)
        TextView tvStoreTip;//商品不可购买
        @Bind(R.id.iv_store_delete)
        ImageView ivStoreDelete;//加入购物车成功页面x号
        @Bind(R.id.btn_to_cart)
        Button btnToCart;//去购物车
        @Bind(R.id.btn_to_random)
        Button btnToRandom;//继续逛
        @Bind(R.id.btn_store_gift)
        Button btnStoreGift;//全赠
        @Bind(R.id.btn_store_reduce)
        Button btnStoreReduce;//满减
        @Bind(R.id.iv_vip_info)
        ImageView ivVipInfo;//会员价格图标
        @Bind(R.id.rl_vip_info)
        RelativeLayout rlVipInfo;//会员价格信息表
        @Bind(R.id.iv_vip_close)
        ImageView ivVipClose;//会员信息表关闭按钮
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
        TextView tvCrossedPrice;//划线价格
        private MyEditTextListener listener;

        public ProductViewHolder(View itemView, int type, Context context, MyEditTextListener listener) {
            super(itemView);
            // Fills every @Bind field from itemView; each id must exist in the row layout,
            // otherwise the lookup fails.
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        /**
         * Writes product data into the views. Most views are set in both branches of their
         * condition, because the holder may still show a previous product.
         */
        public void setData(StoreBeanResponse.DataBean.ProductListBean productListBean) {
            sdvWareImage.setImageURI(Uri.parse(productListBean.getImageUrl()));
            tvWareTitle.setText(productListBean.getProductName());
            //默认颜色黑色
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
            // The ten cells were just reset to black, so a highlight from an earlier product does
            // not linger. Only the first five entries have cells: a selected entry at index 2
            // colours tvTitle3 and tvValue3 orange, while a selected entry at index 5 or later
            // matches no case.
            if (productListBean.getIsRebate() == 1) {//有会员信息表数据
                for (int i = 0; i < productListBean.getRebateList().size(); i++) {
                    if (productListBean.getRebateList().get(i).getIsSelect() == 1) {//刷新颜色，选择的单元格设置成橙色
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
                            case 5: {
                                tvTitle5.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                                tvValue5.setTextColor(ResourcesUtils.getColor(R.color.global_orange));
                            }
                            break;
                            default:
                                break;
                        }
                    }
                }
                // Reads indices 0 to 4 without a size check, so when isRebate is 1 the list must
                // hold at least five entries; a null entry shows as empty text.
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

            //设定会员价格图标
            if (productListBean.getIsRebate() == 1) {//viptitle
                ivVipInfo.setVisibility(View.VISIBLE);
            } else {
                ivVipInfo.setVisibility(View.GONE);
            }
            //设定促销语
            if (StringUtils.isEmpty(productListBean.getPromotionWord())) {
                tvWarePromotionWord.setText("");
            } else {
                tvWarePromotionWord.setText(productListBean.getPromotionWord());
            }
            //ivWareCart是否可点击代表是否有货
            if (productListBean.getIsCart() == 2) {
                // isCart 2 enables the cart icon and hides the tip. A value of -1 disables the
                // icon but also hides the tip. Any other value disables the icon and shows the
                // sold-out tip 已售罄 in white.
                ivWareCart.setEnabled(true);
            } else {
                ivWareCart.setEnabled(false);
            }
            //商品不可购买选项
            if (productListBean.getIsCart() == 2 || productListBean.getIsCart() == -1) {
                tvStoreTip.setVisibility(View.GONE);
                tvStoreTip.setText("");
            } else {
                tvStoreTip.setVisibility(View.VISIBLE);
                tvStoreTip.setText("已售罄");
                tvStoreTip.setTextColor(0xffffffff);//白色
            }
            // The price prints in its string form, followed by the sale unit: 12.5 and 箱 show 12.5
            // and /箱.
            tvWarePrice.setText(productListBean.getPrice() + "");
            tvPriceUnits.setText("/" + productListBean.getSaleUnit());
            // An average of 3.2 per 斤 shows (约3.2元/斤); any showAvgPrice other than 1 clears the
            // text.
            if (productListBean.getShowAvgPrice() == 1) {
                tvWareAboutPrice.setText("(约" + productListBean.getAvgPrice() + "元/" + productListBean.getAvgUnit() + ")");
            } else {
                tvWareAboutPrice.setText("");
            }
            tvWareUnit.setText(productListBean.getUnit());
            //划线价格
            tvCrossedPrice.setVisibility(productListBean.getIsShowCurPrice() == 1 ? View.VISIBLE : View.GONE);
            // Builds, for example, ¥15/箱, plus a tab and (约3.8元/斤) when isShowAvgBasicPriceWP is
            // 1, then strikes it through. setFlags replaces the paint's flags with strike-through
            // plus anti-aliasing.
            if (productListBean.getIsShowCurPrice() == 1) {
                StringBuilder priceBuilder = new StringBuilder();
                priceBuilder.append("¥").append(productListBean.getBasicPriceWP()).append("/").append(productListBean.getSaleUnit());
                if (productListBean.getIsShowAvgBasicPriceWP() == 1) {
                    priceBuilder.append("\t(约").append(productListBean.getAvgBasicPriceWP()).append("元").append("/")
                            .append(productListBean.getAvgUnit()).append(")");
                }
                tvCrossedPrice.setText(priceBuilder.toString());
                tvCrossedPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                tvCrossedPrice.setText("");
            }
        }
    }

    /**
     * Copies every text change of a quantity field into mEditMap, under the position last given to
     * updatePosition.
     */
    public class MyEditTextListener implements TextWatcher {
        private int position;

        public MyEditTextListener() {
        }

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int ss;
            // Empty text is stored as 0, which a later quantity tap then reports. Other text must
            // be a decimal integer for parseInt and is stored in canonical form, so 007 becomes 7.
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

    /**
     * Delayed hide of the success panel for one position, posted 2000 ms after a successful add.
     * When it runs, it clears the flag and rebinds that row.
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
