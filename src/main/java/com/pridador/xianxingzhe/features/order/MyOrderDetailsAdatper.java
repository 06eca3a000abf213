/*
 * Shows the items of an order as rows in a RecyclerView. It reads them from the list that the
 * details screen gives it and later fills. While closed, it shows no more than two rows. setOpen
 * followed by notifyDataSetChanged shows all of them. Each row shows the item's name, its price
 * times its quantity, and a mark when coupons cannot be used on it. Tapping a row opens that
 * product's details screen.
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
import com.pridador.xianxingzhe.features.order.model.MyOrderDetailsResponse;
import com.pridador.xianxingzhe.features.productlist.ProductDetailsActivity;

import java.util.List;

public class MyOrderDetailsAdatper extends RecyclerView.Adapter<MyOrderDetailsAdatper.ViewHolder> {

    private Context context;
    /**
     * Holds the caller's list without copying it, so items added by the screen are shown once it
     * calls notifyDataSetChanged.
     */
    private List<MyOrderDetailsResponse.DataBean.SoinfoBean> mItemSet;
    private boolean isOpen = false;//是否展开

    public MyOrderDetailsAdatper(Context context, List<MyOrderDetailsResponse.DataBean.SoinfoBean> mItemSet) {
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
    public MyOrderDetailsAdatper.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_details,parent,false);
        MyOrderDetailsAdatper.ViewHolder vh = new MyOrderDetailsAdatper.ViewHolder(v);
        return vh;
    }

    /**
     * Fills a row from the item at position. The price is written as "¥" + price + "×" + quantity,
     * so price 12.5 with quantity 3 reads "¥12.5×3".
     */
    @Override
    public void onBindViewHolder(MyOrderDetailsAdatper.ViewHolder holder, final int position) {

        final MyOrderDetailsResponse.DataBean.SoinfoBean soinfoBean = mItemSet.get(position);

            holder.tvOrderDetailsTitle.setText(mItemSet.get(position).getProductName());
            holder.tvOrderDetailsPrice.setText("¥" + mItemSet.get(position).getPrice() +"×"+ mItemSet.get(position).getQuantity());
            // The click builds an intent for ProductDetailsActivity and puts the item's product
            // sysno under "productsysno".
            holder.llItemClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, ProductDetailsActivity.class);
                    intent.putExtra("productsysno", mItemSet.get(position).getProductSysno());
                    context.startActivity(intent);
                }
            });
            // The no-coupon mark is hidden only when isUseCoupon is 1. It is set to INVISIBLE
            // rather than GONE, so the row keeps its layout either way.
            if(soinfoBean.getIsUseCoupon() == 1){
                holder.ivNoPrivilege.setVisibility(View.INVISIBLE);
            }else {
                holder.ivNoPrivilege.setVisibility(View.VISIBLE);
            }
    }

    @Override
    public int getItemCount() {
        // Three cases decide the count. With 2 or fewer items, all are shown. With more than 2,
        // all are shown only when open, otherwise 2. For example, 5 items give 2 closed and 5
        // open.
        return mItemSet.size() <= 2 ? mItemSet.size() : isOpen?mItemSet.size():2;
    }

    /**
     * Binds its fields in the constructor, so every holder is complete before onBindViewHolder
     * uses it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order_details_title) TextView tvOrderDetailsTitle;
        @Bind(R.id.tv_order_details_price) TextView tvOrderDetailsPrice;
        @Bind(R.id.ll_item_click)
        LinearLayout llItemClick;//点击事件样式
        @Bind(R.id.iv_no_privilege)
        ImageView ivNoPrivilege;//不能使用优惠券标识

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
