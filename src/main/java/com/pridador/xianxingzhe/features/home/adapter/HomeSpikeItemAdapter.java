/*
 * Renders one product card per HomeSpikeItem in the horizontal list that HomeFragmentAdapter nests
 * in type-11 rows. The outer adapter owns the item list. On each type-11 bind it stores the
 * promotion number here, and it reads the number back when a card's child view is clicked.
 */
package com.pridador.xianxingzhe.features.home.adapter;

import android.graphics.Paint;
import android.net.Uri;
import android.widget.TextView;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.home.model.HomeSpikeItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;
import java.util.Locale;

public class HomeSpikeItemAdapter extends BaseQuickAdapter<HomeSpikeItem, BaseViewHolder> {

    /**
     * Holds the promotion number set by the outer adapter.
     */
    private int promotionSysNo;

    public int getPromotionSysNo() {
        return promotionSysNo;
    }

    public void setPromotionSysNo(int promotionSysNo) {
        this.promotionSysNo = promotionSysNo;
    }

    public HomeSpikeItemAdapter(int layoutResId, List<HomeSpikeItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeSpikeItem item) {
        ((SimpleDraweeView) holder.getView(R.id.sdv_item_spike_img)).setImageURI(Uri.parse(item.getImageUrl()));

        // The discount line joins price and unit: a price of 9.9 and unit kg show as "¥9.9/kg".
        holder.setText(R.id.tv_item_spike_title, item.getProductName())
                .setText(R.id.tv_item_spike_discount, String.format(Locale.US, "¥%s/%s", item.getPrice(), item.getSaleUnit()));

        // The strike-through price is shown only when getIsShowCurPrice() returns 1.
        holder.setVisible(R.id.tv_item_spike_price, item.getIsShowCurPrice() == 1);
        holder.setText(R.id.tv_item_spike_price, item.getBasicPriceWP());
        ((TextView) holder.getView(R.id.tv_item_spike_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Card clicks go to the child-click listener that the outer adapter registers on this
        // adapter.
        holder.addOnClickListener(R.id.ll_item_spike);
    }
}
