/*
 * Shows coupon batches in a RecyclerView list, one card per batch with its range name, batch
 * number and minimum spend. Under each card it builds a row for every coupon in that batch, with a
 * divider between rows. isValitidy sets the enabled state of each amount text, and status 2 shows
 * a flag icon. Both values are read only when a card is bound, and setItems or clear replace the
 * data and refresh the whole list.
 */
package com.pridador.xianxingzhe.features.personal.cashcoupon.model;

import android.content.Context;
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
import com.pridador.xianxingzhe.features.personal.cashcoupon.model.bean.NewCoupon;
import com.pridador.xianxingzhe.util.LayoutUtils;
import com.pridador.xianxingzhe.util.ListUtils;
import com.pridador.xianxingzhe.util.ResourcesUtils;
import com.pridador.xianxingzhe.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class NewCouponAdapter extends RecyclerView.Adapter<NewCouponAdapter.ViewHolder> {

    /**
     * The adapter's own list; it is created empty and only ever refilled by setItems or emptied by
     * clear, so it is never null.
     */
    private List<NewCoupon.DataBean.ValidListBean> mCouponList;
    private Context context;
    /**
     * Sets the enabled state of each coupon amount text; changing it affects only cards bound
     * afterwards, because the setter does not refresh the list.
     */
    private boolean isValitidy;
    /**
     * Only the value 2 shows the flag icon on coupon rows; like isValitidy, it is read when a card
     * is bound.
     */
    private int status;

    public NewCouponAdapter(Context context, boolean isValitidy,int status) {
        this.context = context;
        mCouponList = new ArrayList<>();
        this.isValitidy = isValitidy;
        this.status = status;
    }

    @Override
    public NewCouponAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_coupon,
                parent, false);
        return new NewCouponAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NewCouponAdapter.ViewHolder holder, int position) {
        NewCoupon.DataBean.ValidListBean bean = mCouponList.get(position);
        setCouponData(holder, bean);
        // Holders are reused, so the previous batch's coupon rows must be removed first or rows
        // from several batches would pile up.
        holder.llNewCouponSelector.removeAllViews();
        createChildView(holder.llNewCouponSelector, bean);
    }

    @Override
    public int getItemCount() {
        return mCouponList.size();
    }

    public void clear() {
        mCouponList.clear();
        notifyDataSetChanged();
    }

    public void setCouponData(ViewHolder holder, NewCoupon.DataBean.ValidListBean bean) {
        LayoutUtils.setText(holder.tvBatchNo, "批次号:\t" + bean.getBatchNo());
        LayoutUtils.setText(holder.tvCouponMeet, "满" + bean.getMeetAmt() + "可用");
        // Rule type 1 adds a note that some goods are excluded after the range name; any other
        // type shows the name alone.
        if (bean.getCashCouponBatchRuleType() == 1) {
            LayoutUtils.setText(holder.tvRangeName, bean.getCashCouponRangeName() + "(个别商品除外)");
        } else {
            LayoutUtils.setText(holder.tvRangeName, bean.getCashCouponRangeName());
        }
    }

    public void createChildView(LinearLayout llView, NewCoupon.DataBean.ValidListBean bean) {
        // Adds a divider only between rows, never after the last one. Example: three coupons give
        // coupon, line, coupon, line, coupon, which is five children with two dividers; an empty
        // list adds nothing.
        for (int i = 0; i < bean.getCashCouponJsonModelList().size(); i++) {
            NewCoupon.DataBean.ValidListBean.CashCouponJsonModelListBean item = bean.getCashCouponJsonModelList().get(i);
            llView.addView(createCouponList(item));
            if (i < bean.getCashCouponJsonModelList().size() - 1) {
                llView.addView(createLine());
            }
        }
    }

    public void setValitidy(boolean valitidy) {
        isValitidy = valitidy;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Copies the given items into the adapter's own list; a null or empty argument leaves the list
     * empty, and the whole list is redrawn.
     */
    public void setItems(ArrayList<NewCoupon.DataBean.ValidListBean> couponInfoSet) {
        mCouponList.clear();
        if (!ListUtils.isEmpty(couponInfoSet)) {
            mCouponList.addAll(couponInfoSet);
        }
        notifyDataSetChanged();
    }

    public View createLine() {
        // A divider the full width of the parent and 1dp high.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(1.0F));
        View line = new View(context);
        line.setLayoutParams(lp);
        line.setBackgroundColor(ResourcesUtils.getColor(R.color.coupon_line));
        return line;
    }

    public View createCouponList(NewCoupon.DataBean.ValidListBean.CashCouponJsonModelListBean item) {
        View v = LayoutInflater.from(context).inflate(R.layout.inflate_coupon, null, false);
        TextView tvCouponAmt = (TextView) v.findViewById(R.id.tv_coupon_amt);
        tvCouponAmt.setText("￥" + item.getCashCouponAmt());
        // The enabled state follows isValitidy, so any state-dependent styling in the layout shows
        // whether the coupon is usable.
        tvCouponAmt.setEnabled(isValitidy);
        TextView tvCouponId = (TextView) v.findViewById(R.id.tv_coupon_id);
        tvCouponId.setText("券号:\t" + item.getCashCouponID());
        TextView tvCouponValidity = (TextView) v.findViewById(R.id.tv_coupon_validity);
        String timeFrom = item.getValidForTime();
        String timeTo = item.getValidToTime();
        // The validity text joins the from and to times with a hyphen, exactly as the server sent
        // them.
        tvCouponValidity.setText("有效期:\t" + timeFrom + "-" + timeTo);
        ImageView flag = (ImageView) v.findViewById(R.id.iv_flag_coupon);
        if(status == 2){
            flag.setVisibility(View.VISIBLE);
        }else{
            flag.setVisibility(View.GONE);
        }
        return v;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through the matching view
     * binder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_range_name)
        TextView tvRangeName;
        @Bind(R.id.tv_batch_no)
        TextView tvBatchNo;
        @Bind(R.id.tv_coupon_meet)
        TextView tvCouponMeet;
        @Bind(R.id.ll_new_coupon_selector)
        LinearLayout llNewCouponSelector;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
