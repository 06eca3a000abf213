/*
 * Shows coupons in a RecyclerView, one item_coupon row per CouponListBean. onCreateViewHolder
 * inflates a row and the ViewHolder binds its views through ButterKnife. onBindViewHolder then
 * reads the coupon at that position and writes the discount text, price, scope, type label,
 * background and validity dates. The list given to the constructor is held by reference, so
 * getItemCount and binding follow its current contents. A click listener, if one is set, is
 * attached to each row's coupon area and reports that view and the row's layout position.
 */
package com.pridador.xianxingzhe.features.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.personal.model.CouponResponse;
import com.pridador.xianxingzhe.util.TimeUtils;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {

    private List<CouponResponse.DataBean.CouponListBean> mCouponSet;
    private Context context;
    private onCouponClickListener mOnCouponClickListener;

    /**
     * Set this before rows are bound: onBindViewHolder attaches a click handler only when a
     * listener is present, so rows bound earlier get none until they are bound again.
     */
    public void setOnCouponClickListener(onCouponClickListener OnCouponClickListener)
    {
        this.mOnCouponClickListener = OnCouponClickListener;
    }

    public interface onCouponClickListener{
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_coupon_price)
        TextView tvCouponPrice;
        @Bind(R.id.tv_coupon_validity)
        TextView tvCouponValidity;
        @Bind(R.id.tv_coupon_rule_type)
        TextView tvCouponRuleType;
        @Bind(R.id.tv_coupon_type)
        TextView tvCouponType;
        @Bind(R.id.tv_coupon_discount)
        TextView tvCouponDiscount;
        @Bind(R.id.ll_coupon)
        LinearLayout llCoupon;
        @Bind(R.id.ll_coupon_color)
        LinearLayout llCouponColor;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The list is stored, not copied; after changing it, callers must notify the adapter so rows
     * and the item count stay in step.
     */
    public CouponAdapter(Context context, List<CouponResponse.DataBean.CouponListBean> mCouponSet) {
        this.context = context;
        this.mCouponSet = mCouponSet;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while the parent still
        // supplies the layout params for the row's root.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final String saleAmt = mCouponSet.get(position).getSaleAmt();
        String couponAmt = mCouponSet.get(position).getCouponAmt();
        // Example: saleAmt "100" and couponAmt "20" give "满100送20", and the price view shows "20".
        holder.tvCouponDiscount.setText("满"+ saleAmt +"送" + couponAmt);
        holder.tvCouponPrice.setText(couponAmt);

        // Rule type 1 gets the fixed scope text and the first background; any other value shows
        // the server's range name on the second background.
        if(mCouponSet.get(position).getCashCouponBatchRuleType() == 1) {
            holder.tvCouponRuleType.setText("适用:全站(个别商品除外)");
            holder.llCouponColor.setBackgroundResource(R.mipmap.coupon1_bg);
        }else{
            holder.tvCouponRuleType.setText("适用:" + mCouponSet.get(position).getCashCouponRangeName());
            holder.llCouponColor.setBackgroundResource(R.mipmap.coupon2_bg);
        }

        // Type 0 shows a fixed label and type 1 shows the server-supplied name. Other values clear
        // the text.
        if(mCouponSet.get(position).getCashCouponType() == 0){
            holder.tvCouponType.setText("新客大礼包");
        }else if (mCouponSet.get(position).getCashCouponType() == 1){
            holder.tvCouponType.setText(mCouponSet.get(position).getCashCouponTypeName());
        }else{
            holder.tvCouponType.setText("");
        }

        // validity timestamps are in seconds
        String validTimeFrom = TimeUtils.getFormatDate(Long.parseLong(mCouponSet.get(position).getValidTimeFrom()) * 1000, "yyyy-MM-dd");
        String validTimeTo = TimeUtils.getFormatDate(Long.parseLong(mCouponSet.get(position).getValidTimeTo()) * 1000, "yyyy-MM-dd");
        holder.tvCouponValidity.setText("有效期:"+validTimeFrom+"至"+validTimeTo);

        if(mOnCouponClickListener != null){
            holder.llCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens rather than taken from the
                    // bind-time position, so it stays correct after items move without a rebind.
                    int pos = holder.getLayoutPosition();
                    mOnCouponClickListener.onItemClick(holder.llCoupon, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mCouponSet.size();
    }
}
