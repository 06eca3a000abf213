/*
 * Shows the items of a placed order as list rows, each with product name, a price-times-quantity
 * line and a marker for items that cannot use coupons. The list can collapse: getItemCount shows
 * at most two rows until the caller sets the open flag, and then it shows all rows. Tapping a row
 * opens the product details screen for that item.
 */
package com.pridador.xianxingzhe.features.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.order.model.PlaceOrderResponse;
import com.pridador.xianxingzhe.features.productlist.ProductDetailsActivity;

import java.util.List;

/**
 * <p>订单详情列表页面适配器
 */
public class CartOrderAdatper extends RecyclerView.Adapter<CartOrderAdatper.ViewHolder> {

    private List<PlaceOrderResponse.DataBean.SoItemsBean> mItemSet;
    private Context context;
    /**
     * Only matters when there are more than two items. setOpen does not refresh the list itself,
     * so the caller must notify the adapter before the new row count shows.
     */
    private boolean isOpen = false;

    public CartOrderAdatper(Context context, List<PlaceOrderResponse.DataBean.SoItemsBean> mItemSet) {
        this.context = context;
        this.mItemSet = mItemSet;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    @Override
    public CartOrderAdatper.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_details, parent, false);
        return new CartOrderAdatper.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CartOrderAdatper.ViewHolder holder, final int position) {
        PlaceOrderResponse.DataBean.SoItemsBean itemsBean=mItemSet.get(position);
        holder.tvOrderDetailsTitle.setText(mItemSet.get(position).getProductName());
        // For example, price 12.5 and quantity 3 give the text "¥12.5×3".
        holder.tvOrderDetailsPrice.setText("¥"+mItemSet.get(position).getPrice()+"×"+mItemSet.get(position).getQuantity());
        holder.llItemClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position used here is the one captured when the row was bound.
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                // The product number is stored as a string and parsed here, so a non-numeric value
                // throws NumberFormatException when the row is tapped.
                intent.putExtra("productsysno", Integer.parseInt(mItemSet.get(position).getProductSysno()));
                context.startActivity(intent);
            }
        });
        //判断是否可以使用蛋券
        if(itemsBean.getIsUseCoupon()==1){
            // Value 1 means the item may use coupons. INVISIBLE hides the marker but keeps its
            // space, so the row layout does not shift between the two cases.
            holder.ivNoPrivilege.setVisibility(View.INVISIBLE);
        }else {
            holder.ivNoPrivilege.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The starting 1 is always overwritten. For example, 1 item gives 1, 5 items closed give
        // 2, and 5 items open give 5.
        int i = 1;
        if (mItemSet.size() <= 2) {
            i = mItemSet.size();
        } else {
            if (isOpen) {
                i = mItemSet.size();
            } else {
                i = 2;
            }
        }

        return i;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_order_details_title)
        TextView tvOrderDetailsTitle;
        @Bind(R.id.tv_order_details_price)
        TextView tvOrderDetailsPrice;
        @Bind(R.id.ll_item_click)
        LinearLayout llItemClick;
        @Bind(R.id.iv_no_privilege)
        ImageView ivNoPrivilege;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
