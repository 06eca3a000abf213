/*
 * Shows each product of a shopping cart as one RecyclerView row. A row covers stock state,
 * selection, image, price, quantity, rebate and coupon notes, and the cash and gift promotions the
 * product hit or failed to meet. The adapter stores the caller's list reference, and it reads
 * items from that list both while binding and again when the gift button is tapped.
 * onBindViewHolder first resets the promotion views, then fills the cash block and the gift block.
 * Each block comes either from an unmet promotion bean on the product or, when there is none, from
 * a matching entry in the product's hit list, and createGiftVIew builds the gift rows listed under
 * it. Delete, quantity and checkbox taps go to the onCartClickListener with the row position, but
 * only when a listener was set before the row was bound; image and gift-button taps start
 * activities directly.
 */
package com.pridador.xianxingzhe.features.cart;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.cart.model.CartResponse;
import com.pridador.xianxingzhe.features.order.GiftActivity;
import com.pridador.xianxingzhe.features.productlist.ProductDetailsActivity;
import com.pridador.xianxingzhe.util.ListUtils;
import com.pridador.xianxingzhe.util.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    /**
     * Used to start the product-detail and gift activities, to read colors, and as the context for
     * the views createGiftVIew builds.
     */
    private Context context;
    /**
     * Holds the caller's list, not a copy. position indexes straight into it, and changes the
     * caller makes only appear after the caller notifies the adapter.
     */
    private List<CartResponse.DataBean.AppSingleProductListBean> mCartSet;
    /**
     * Stays null until setOnCartClickListener is called; while it is null, onBindViewHolder
     * attaches no handlers to the delete, quantity and checkbox views.
     */
    private onCartClickListener mOnCartClickListener;

    /**
     * Only rows bound after this call get the delete, quantity and checkbox handlers. Rows bound
     * earlier get them the next time they are bound.
     */
    public void setOnCartClickListener(onCartClickListener mOnCartClickListener) {
        this.mOnCartClickListener = mOnCartClickListener;
    }

    public CartAdapter(Context context, List<CartResponse.DataBean.AppSingleProductListBean> cartSet) {
        this.context = context;
        this.mCartSet = cartSet;
    }

    @Override
    public CartAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent is passed so the row's root layout params are resolved against the RecyclerView.
        // attachToRoot is false because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cart_list, parent, false);
        // The ViewHolder constructor binds all the row's view fields once, when the holder is
        // created.
        CartAdapter.ViewHolder vh = new CartAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final CartAdapter.ViewHolder holder, final int position) {

        final CartResponse.DataBean.AppSingleProductListBean bean = mCartSet.get(position);
        // Only an isUseCoupon value of exactly 1 hides the no-privilege notice; any other value,
        // such as 0, shows it.
        if (bean.getProduct().getIsUseCoupon() == 1) {
            holder.llCartNoPrivilege.setVisibility(View.GONE);
        } else {
            holder.llCartNoPrivilege.setVisibility(View.VISIBLE);

        }
        // With a rebate, the text is the two fixed strings around the point value; for example, 30
        // gives "预计约返30积分". The else branch clears the text so a recycled row does not keep the
        // previous item's value.
        if (bean.getProduct().getIsRebate() == 1) {
            holder.llCartRebate.setVisibility(View.VISIBLE);
            holder.tvGoodsRebate.setText("预计约返" + bean.getProduct().getRebatePointValue() + "积分");
        } else {
            holder.llCartRebate.setVisibility(View.GONE);
            holder.tvGoodsRebate.setText("");
        }
        // An isInvertory of 0 disables the checkbox, gives it the cb_enable image and shows
        // tvCartItem. Any other value hides tvCartItem, re-enables the checkbox with the selector
        // drawable, and checks it only when isSelected is 1.
        if (bean.getProduct().getIsInvertory() == 0) {
            holder.cbCartItem.setEnabled(false);
            holder.cbCartItem.setButtonDrawable(R.mipmap.cb_enable);
            holder.tvCartItem.setVisibility(View.VISIBLE);

        } else {

            holder.etCartItemNum.setEnabled(true);

            holder.tvCartItem.setVisibility(View.GONE);
            holder.cbCartItem.setEnabled(true);
            holder.cbCartItem.setButtonDrawable(R.drawable.sl_cart_check);
            if (bean.getProduct().getIsSelected() == 1) {
                holder.cbCartItem.setChecked(true);
            } else {
                holder.cbCartItem.setChecked(false);
            }

        }
        // The image comes from the product's big image URL. Tapping it opens
        // ProductDetailsActivity with the product sysNo under "productsysno".
        holder.sdvCatItem.setImageURI(Uri.parse(bean.getProduct().getProductBigSrc()));
        holder.sdvCatItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("productsysno", bean.getProduct().getSysNo());
                context.startActivity(intent);
            }
        });
        holder.tvCartItemTitle.setText(bean.getProduct().getProductName());
        holder.tvCartItemPrice.setText("¥" + bean.getProduct().getPrice());
        // The price is first written with a leading ¥, then set again as a span so that only the
        // first character, the ¥ sign, is sized to 13dp converted to pixels. For example, price
        // 25.5 gives "¥25.5" with only "¥" resized.
        Spannable span = new SpannableString(holder.tvCartItemPrice.getText());
        span.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(13)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvCartItemPrice.setText(span);
        // Appending "" turns the numeric quantity into its text form for the field.
        holder.etCartItemNum.setText(bean.getProduct().getQuantity() + "");

        // The divider and the promotion area are hidden only when all four unmet-promotion beans
        // are null and the hit list is empty. Any one of them shows both.
        if (bean.getProduct().getUnCashBean() == null && bean.getProduct().getUnDiscountBean() == null &&
                bean.getProduct().getUnGiftBean() == null && bean.getProduct().getUnAllGiftBean() == null && ListUtils.isEmpty(bean.getAppHitBaseList())) {
            holder.cartItemLine.setVisibility(View.GONE);
            holder.llSinglePromotion.setVisibility(View.GONE);
        } else {
            holder.cartItemLine.setVisibility(View.VISIBLE);
            holder.llSinglePromotion.setVisibility(View.VISIBLE);

        }
        // Holders are recycled, so both blocks are hidden and old gift rows are removed before
        // rebinding. Without removeAllViews, each bind would add more gift rows under those left
        // by the previous item.
        holder.llSingleCash.setVisibility(View.GONE);
        holder.llSingleGift.setVisibility(View.GONE);
        holder.llSingleGiftList.removeAllViews();
        // Cash block: with neither an unmet cash bean nor an unmet discount bean, it shows a
        // promotion the product hit, in green. Otherwise it shows the unmet one in orange with its
        // message.
        if (bean.getProduct().getUnCashBean() == null && bean.getProduct().getUnDiscountBean() == null) {

            CartResponse.DataBean.AppSingleProductListBean.AppHitBaseListBean hitCashBean = null;
            if (!ListUtils.isEmpty(bean.getAppHitBaseList())) {
                // Scans the whole hit list and keeps the last entry whose type is 9, 4, 11 or 12.
                // For example, with types [4, 9] the type 9 entry is shown.
                for (CartResponse.DataBean.AppSingleProductListBean.AppHitBaseListBean hitBaseListBean : bean.getAppHitBaseList()) {
                    if (hitBaseListBean.getHitBaseType() == 9 || hitBaseListBean.getHitBaseType() == 4 ||
                            hitBaseListBean.getHitBaseType() == 11 || hitBaseListBean.getHitBaseType() == 12) {
                        hitCashBean = hitBaseListBean;
                    }
                }
            }

            if (hitCashBean != null) {
                holder.llSingleCash.setVisibility(View.VISIBLE);
                holder.tvSingleCashName.setText(hitCashBean.getHitBaseType() == 4 ? hitCashBean.getHitBaseName() : hitCashBean.getHitBaseName());
                // Each matched type gets a fixed label; types 11 and 12 share the same label.
                if (hitCashBean.getHitBaseType() == 4) {
                    holder.tvCashType.setText("满减");
                } else if (hitCashBean.getHitBaseType() == 9) {
                    holder.tvCashType.setText("折扣");
                } else if (hitCashBean.getHitBaseType() == 11) {
                    holder.tvCashType.setText("限抢");
                } else if (hitCashBean.getHitBaseType() == 12) {
                    holder.tvCashType.setText("限抢");
                }
                // A promotion that was hit always shows the fixed "已参加" text, with green text and
                // the light green border.
                holder.tvSingleCashNum.setText("已参加");
                holder.tvCashType.setTextColor(context.getResources().getColor(R.color.global_green));
                holder.tvSingleCashName.setTextColor(context.getResources().getColor(R.color.global_green));
                holder.tvSingleCashNum.setTextColor(context.getResources().getColor(R.color.global_green));
                holder.tvCashType.setBackgroundResource(R.drawable.bg_btn_border_small_light_green);
            } else {
                holder.llSingleCash.setVisibility(View.GONE);
            }
        } else {
            holder.llSingleCash.setVisibility(View.VISIBLE);
            // When both unmet beans are present the cash bean wins; the discount branch runs only
            // when the cash bean is null.
            if (bean.getProduct().getUnCashBean() == null) {
                holder.tvCashType.setText("折扣");
                holder.tvSingleCashName.setText(bean.getProduct().getUnDiscountBean().getPromotionsName());
                holder.tvSingleCashNum.setText(bean.getProduct().getUnDiscountBean().getMsg());
                holder.tvCashType.setTextColor(context.getResources().getColor(R.color.global_orange));
                holder.tvSingleCashName.setTextColor(context.getResources().getColor(R.color.global_orange));
                holder.tvSingleCashNum.setTextColor(context.getResources().getColor(R.color.global_orange));
                holder.tvCashType.setBackgroundResource(R.drawable.bg_btn_border_small_light_orange);
            } else {
                holder.tvCashType.setText("满减");
                holder.tvSingleCashName.setText(bean.getProduct().getUnCashBean().getPromotionsName());
                holder.tvSingleCashNum.setText(bean.getProduct().getUnCashBean().getMsg());
                holder.tvCashType.setTextColor(context.getResources().getColor(R.color.global_orange));
                holder.tvSingleCashName.setTextColor(context.getResources().getColor(R.color.global_orange));
                holder.tvSingleCashNum.setTextColor(context.getResources().getColor(R.color.global_orange));
                holder.tvCashType.setBackgroundResource(R.drawable.bg_btn_border_small_light_orange);
            }
        }

        // Gift block: the same pattern as the cash block. With no unmet gift bean, it keeps the
        // last hit entry of type 1 or 0.
        if (bean.getProduct().getUnGiftBean() == null && bean.getProduct().getUnAllGiftBean() == null) {
            CartResponse.DataBean.AppSingleProductListBean.AppHitBaseListBean hitGiftBean = null;
            if (!ListUtils.isEmpty(bean.getAppHitBaseList())) {
                for (CartResponse.DataBean.AppSingleProductListBean.AppHitBaseListBean hitBaseListBean : bean.getAppHitBaseList()) {
                    if (hitBaseListBean.getHitBaseType() == 1 || hitBaseListBean.getHitBaseType() == 0) {
                        hitGiftBean = hitBaseListBean;
                    }
                }
            }
            if (hitGiftBean != null) {
                holder.llSingleGift.setVisibility(View.VISIBLE);
                holder.tvSingleGiftName.setText(hitGiftBean.getHitBaseType() == 1 ? hitGiftBean.getHitBaseName() : hitGiftBean.getHitBaseName());
                // Type 1 is labelled "满赠" and type 0 "全赠". Only type 1 shows the go button, and
                // the count view is hidden for both.
                holder.tvGiftType.setText(hitGiftBean.getHitBaseType() == 1 ? "满赠" : "全赠");
                holder.tvGiftType.setTextColor(context.getResources().getColor(R.color.global_green));
                holder.tvSingleGiftName.setTextColor(context.getResources().getColor(R.color.global_green));
                holder.tvSingleGiftNum.setTextColor(context.getResources().getColor(R.color.global_green));
                holder.tvGiftType.setBackgroundResource(R.drawable.bg_btn_border_small_light_green);
                holder.tvSingleGiftNum.setVisibility(View.GONE);
                holder.tvSingleGiftGo.setVisibility(hitGiftBean.getHitBaseType() == 1 ? View.VISIBLE : View.GONE);
                if (hitGiftBean.getHitBaseType() == 1) {
                    //满赠
                    if (ListUtils.isEmpty(hitGiftBean.getAppSelectPromotions())) {
                        holder.llSingleGiftList.setVisibility(View.GONE);
                    } else {
                        holder.llSingleGiftList.setVisibility(View.VISIBLE);
                        // Adds one row per selected product across all selected promotions, in
                        // list order. A promotion whose product list is empty adds no rows, while
                        // the list view stays visible.
                        for (int i = 0; i < hitGiftBean.getAppSelectPromotions().size(); i++) {
                            if (!ListUtils.isEmpty(hitGiftBean.getAppSelectPromotions().get(i).getAppSelectProduct())) {
                                for (int j = 0; j < hitGiftBean.getAppSelectPromotions().get(i).getAppSelectProduct().size(); j++) {
                                    holder.llSingleGiftList.addView(createGiftVIew(hitGiftBean.getAppSelectPromotions().get(i).getAppSelectProduct().get(j).getProductName(), hitGiftBean.getAppSelectPromotions().get(i).getAppSelectProduct().get(j).getQuantity() + ""));
                                }
                            }
                        }
                    }

                } else {
                    //全赠
                    if (ListUtils.isEmpty(hitGiftBean.getAppHitBaseDescList())) {
                        holder.llSingleGiftList.setVisibility(View.GONE);
                    } else {
                        holder.llSingleGiftList.setVisibility(View.VISIBLE);
                        // Adds one row per description entry, using the entry's own name and
                        // quantity.
                        for (int i = 0; i < hitGiftBean.getAppHitBaseDescList().size(); i++) {
                            holder.llSingleGiftList.addView(createGiftVIew(hitGiftBean.getAppHitBaseDescList().get(i).getHitBaseName(), hitGiftBean.getAppHitBaseDescList().get(i).getQuantity() + ""));
                        }
                    }

                }

            } else {
                holder.llSingleGift.setVisibility(View.GONE);
            }
        } else {
            // Unmet gift: when both beans exist the gift bean wins over the all-gift bean. Its
            // message goes into tvSingleGiftNum, which is made visible again, and the go button is
            // hidden.
            holder.llSingleGift.setVisibility(View.VISIBLE);
            if (bean.getProduct().getUnGiftBean() == null) {
                holder.tvSingleGiftName.setText(bean.getProduct().getUnAllGiftBean().getPromotionsName());
                holder.tvGiftType.setText("全赠");
                holder.tvSingleGiftNum.setVisibility(View.VISIBLE);
                holder.tvSingleGiftNum.setText(bean.getProduct().getUnAllGiftBean().getMsg());
                holder.tvSingleGiftGo.setVisibility(View.GONE);
                holder.tvGiftType.setTextColor(context.getResources().getColor(R.color.global_orange));
                holder.tvSingleGiftName.setTextColor(context.getResources().getColor(R.color.global_orange));
                holder.tvSingleGiftNum.setTextColor(context.getResources().getColor(R.color.global_orange));
                holder.tvGiftType.setBackgroundResource(R.drawable.bg_btn_border_small_light_orange);
            } else {
                holder.tvSingleGiftName.setText(bean.getProduct().getUnGiftBean().getPromotionsName());
                holder.tvGiftType.setText("满赠");
                holder.tvSingleGiftNum.setVisibility(View.VISIBLE);
                holder.tvSingleGiftNum.setText(bean.getProduct().getUnGiftBean().getMsg());
                holder.tvSingleGiftGo.setVisibility(View.GONE);
                holder.tvGiftType.setTextColor(context.getResources().getColor(R.color.global_orange));
                holder.tvSingleGiftName.setTextColor(context.getResources().getColor(R.color.global_orange));
                holder.tvSingleGiftNum.setTextColor(context.getResources().getColor(R.color.global_orange));
                holder.tvGiftType.setBackgroundResource(R.drawable.bg_btn_border_small_light_orange);
            }

        }

        // Each handler captures this holder and the position of this bind and is replaced on every
        // bind. The listener receives the tapped view together with that position.
        if (mOnCartClickListener != null) {

            holder.ivCartItemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnCartClickListener.onItemDelete(holder.ivCartItemDelete, position);
                }
            });
            holder.etCartItemNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnCartClickListener.onItemUpdate(holder.etCartItemNum, position);
                }
            });
            holder.cbCartItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnCartClickListener.onItemChecked(holder.cbCartItem, position);
                }
            });
        }
        // Unlike the handlers above, this one is attached whether or not a listener is set.
        holder.tvSingleGiftGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GiftActivity.class);
                intent.putExtra("From", "child");
                // Reads the item from mCartSet again at tap time, by the position captured at
                // bind. Every type 1 entry writes the extras, so if several exist the last one's
                // values remain; with none, GiftActivity starts with only "From".
                for (CartResponse.DataBean.AppSingleProductListBean.AppHitBaseListBean typeBean : mCartSet.get(position).getAppHitBaseList()) {
                    if (typeBean.getHitBaseType() == 1) {
                        int selectgift = 0;
                        // SelectGift is the sysNo of the first product of the first selected
                        // promotion, or 0 when either list is empty. Like the other numeric
                        // extras, it is sent as a string.
                        if (!ListUtils.isEmpty(typeBean.getAppSelectPromotions()) && !ListUtils.isEmpty(typeBean.getAppSelectPromotions().get(0).getAppSelectProduct())) {
                            selectgift = typeBean.getAppSelectPromotions().get(0).getAppSelectProduct().get(0).getSysNo();
                        }
                        intent.putExtra("SelectGift", selectgift + "");
                        // The cast selects the Serializable overload of putExtra for the
                        // description list.
                        intent.putExtra("AppGiftChild", (Serializable) typeBean.getAppHitBaseDescList());
                        intent.putExtra("PromotionSysNo", typeBean.getPromotionsSysNo() + "");
                        intent.putExtra("type", typeBean.getPromotionType() + "");
                        intent.putExtra("Ceng", typeBean.getHitCeng() + "");
                        intent.putExtra("ProductSysNo", mCartSet.get(position).getProduct().getSysNo() + "");
                    }
                }
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // One row per list entry, so an empty list shows no rows.
        return mCartSet.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cb_cart_item)
        CheckBox cbCartItem;
        @Bind(R.id.sdv_cat_item)
        SimpleDraweeView sdvCatItem;
        @Bind(R.id.tv_cart_item)
        TextView tvCartItem;
        @Bind(R.id.tv_cart_item_title)
        TextView tvCartItemTitle;
        @Bind(R.id.tv_cart_item_price)
        TextView tvCartItemPrice;
        @Bind(R.id.iv_cart_item_delete)
        ImageView ivCartItemDelete;
        @Bind(R.id.et_cart_item_num)
        TextView etCartItemNum;
        @Bind(R.id.cart_item_line)
        View cartItemLine;
        @Bind(R.id.tv_single_cash_name)
        TextView tvSingleCashName;
        @Bind(R.id.tv_single_cash_num)
        TextView tvSingleCashNum;
        @Bind(R.id.ll_single_cash)
        LinearLayout llSingleCash;
        @Bind(R.id.tv_single_gift_name)
        TextView tvSingleGiftName;
        @Bind(R.id.tv_single_gift_num)
        TextView tvSingleGiftNum;
        @Bind(R.id.tv_single_gift_go)
        Button tvSingleGiftGo;
        @Bind(R.id.ll_single_gift_list)
        LinearLayout llSingleGiftList;
        @Bind(R.id.ll_single_gift)
        LinearLayout llSingleGift;
        @Bind(R.id.ll_single_promotion)
        LinearLayout llSinglePromotion;
        @Bind(R.id.tv_single_cash_type)
        TextView tvCashType;
        @Bind(R.id.tv_single_gift_type)
        TextView tvGiftType;
        @Bind(R.id.ll_cart_no_privilege)
        LinearLayout llCartNoPrivilege;
        @Bind(R.id.tv_goods_rebate)
        TextView tvGoodsRebate;
        @Bind(R.id.ll_cart_rebate)
        LinearLayout llCartRebate;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding happens once per holder, here; onBindViewHolder reuses these references for
            // every item the holder shows later.
            ButterKnife.bind(this, itemView);
        }
    }

    /*动态增加赠品*/
    public View createGiftVIew(String title, String number) {
        // Builds one horizontal gift row with the title on the left and the count on the right,
        // each 12dp in light grey, with 1dp margins above and below. For example, title "Cup" and
        // number "2" give "\t\t\tCup" and "x2件".
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout view = new LinearLayout(context);
        lp.topMargin = ScreenUtils.dpToPx(1);
        lp.bottomMargin = ScreenUtils.dpToPx(1);
        view.setLayoutParams(lp);
        view.setOrientation(LinearLayout.HORIZONTAL);
        // Zero width with weight 1 makes the title take the space left after the count, which
        // wraps its content.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.weight = 1;
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView tvTitle = new TextView(context);
        TextView tvValue = new TextView(context);
        tvTitle.setLayoutParams(params1);
        tvValue.setLayoutParams(params2);
        tvTitle.setText("\t\t\t"+title);
        tvTitle.setTextColor(context.getResources().getColor(R.color.light_grey));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tvValue.setText("x" + number+"件");
        // Right gravity keeps the count against the row's right edge.
        tvValue.setGravity(Gravity.RIGHT);

        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tvValue.setTextColor(context.getResources().getColor(R.color.light_grey));

        view.addView(tvTitle);
        view.addView(tvValue);
        return view;

    }

    /**
     * Callbacks the adapter fires from row taps. Each receives the tapped view and the position
     * captured when the row was bound.
     */
    public interface onCartClickListener {
        void onItemClick(View view, int position);

        void onItemDelete(View view, int position);

        void onItemChecked(View view, int position);

        void onItemUpdate(View view, int position);
    }
}
