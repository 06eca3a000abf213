/*
 * Shows coupon batches in a RecyclerView, one row per batch, with a child row for each coupon in
 * it, and tracks which coupons the user has ticked. Selection state lives in each batch's
 * CashCouponMap and in batchString, the number of the batch being picked from. While batchString
 * is set, only that batch's coupon rows are enabled, so coupons from two batches can't be mixed. A
 * click in createCouponList updates the map and batchString, then calls notifyDataSetChanged,
 * which rebinds every row through onBindViewHolder, createChildView and createCouponList so icons
 * and enabled states are redrawn from that state. getSelectCoupon and getSelectCoupons read the
 * ticked IDs back from the batch that batchString names.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.personal.cashcoupon.model.bean.NewCoupon;
import com.pridador.xianxingzhe.util.LayoutUtils;
import com.pridador.xianxingzhe.util.ResourcesUtils;
import com.pridador.xianxingzhe.util.ScreenUtils;
import com.pridador.xianxingzhe.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderCouponAdapter extends RecyclerView.Adapter<OrderCouponAdapter.ViewHolder> {
    private List<NewCoupon.DataBean.ValidListBean> mCouponList;
    private Context context;
    /**
     * When false, the list shows coupons that can't be used: tick icons are hidden and every
     * coupon row is disabled.
     */
    private boolean isValitidy;
    /**
     * Batch number of the batch whose coupons are being ticked, kept as text, or "" while nothing
     * is ticked; it is compared against "" + getBatchNo().
     */
    private String batchString;
    private NewCouponLogic newCouponLogic;

    /**
     * Starts with an empty list and no chosen batch.
     */
    public OrderCouponAdapter(Context context,boolean isValitidy) {
        this.context = context;
        this.isValitidy = isValitidy;
        mCouponList = new ArrayList<NewCoupon.DataBean.ValidListBean>();
        batchString = "";
        newCouponLogic = new NewCouponLogic(context);
    }

    public List<NewCoupon.DataBean.ValidListBean> getCouponList() {
        return mCouponList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row RecyclerView layout params,
        // and RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_coupon, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NewCoupon.DataBean.ValidListBean bean = mCouponList.get(position);
        final String batchNo = "" + bean.getBatchNo();
        // A recycled holder still holds the coupon rows of the batch it last showed, so they are
        // removed before the new ones are added.
        holder.llNewCouponSelector.removeAllViews();
        setCouponData(holder,bean);
        // With no batch chosen, every batch is clickable; once one is chosen, only the matching
        // batch stays clickable. For example, batchString "12" enables batch 12 and disables batch
        // 7.
        if (StringUtils.isEquals(batchString,"")){
            createChildView(true,holder.llNewCouponSelector,bean);
        } else if (StringUtils.isEquals(batchString,batchNo)){
            createChildView(true,holder.llNewCouponSelector,bean);
        } else {
            createChildView(false,holder.llNewCouponSelector,bean);
        }
    }

    @Override
    public int getItemCount() {
        return mCouponList.size();
    }

    /**
     * batchString is left unchanged, so getSelectCoupon finds no batch until a batch with that
     * number is added again.
     */
    public void clear() {
        mCouponList.clear();
        notifyDataSetChanged();
    }

    /**
     * Takes effect only when rows are next bound, because no change is notified here.
     */
    public void setValitidy(boolean valitidy) {
        isValitidy = valitidy;
    }

    /**
     * Fills the batch header with the batch number, the minimum-spend text built from MeetAmt, and
     * the range name, which gets an extra suffix when CashCouponBatchRuleType is 1.
     */
    public void setCouponData(final ViewHolder holder, final NewCoupon.DataBean.ValidListBean bean){
        //设置批次号
        LayoutUtils.setText(holder.tvBatchNo, "批次号:\t" + bean.getBatchNo());
        LayoutUtils.setText(holder.tvCouponMeet, "满" + bean.getMeetAmt() + "可用");
       //设置优惠券名称
        if(bean.getCashCouponBatchRuleType() == 1){
            LayoutUtils.setText(holder.tvRangeName, bean.getCashCouponRangeName()+"(个别商品除外)");
        }else{
            LayoutUtils.setText(holder.tvRangeName, bean.getCashCouponRangeName());
        }
    }

    //设置子项的选择，优惠券单选或者多选
    public void createChildView(boolean clickable, final LinearLayout llView, NewCoupon.DataBean.ValidListBean bean){
        // For n coupons this adds n rows and n - 1 divider lines, so no divider follows the last
        // row; an empty coupon list adds nothing.
        for (int i = 0; i < bean.getCashCouponJsonModelList().size(); i++){
            final NewCoupon.DataBean.ValidListBean.CashCouponJsonModelListBean itemBean = bean.getCashCouponJsonModelList().get(i);
            llView.addView(createCouponList(bean, clickable, "优惠券编号:", itemBean.getCashCouponID(),itemBean));
            if (i < bean.getCashCouponJsonModelList().size() - 1){
                llView.addView(createLine());
            }
        }
    }

    public View createLine() {
        // Full-width divider, 1dp high, converted to pixels for the screen density.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(1.0F));
        View line = new View(context);
        line.setLayoutParams(lp);
        line.setBackgroundColor(ResourcesUtils.getColor(R.color.coupon_line));
        return line;
    }

    /**
     * Removes from the caller's own list any batch already shown, then appends the rest.
     * ValidListBean defines no equals of its own, so removeAll matches only the same objects.
     */
    public void setItems(ArrayList<NewCoupon.DataBean.ValidListBean> couponInfoSet) {
        couponInfoSet.removeAll(mCouponList);
        mCouponList.addAll(couponInfoSet);
        notifyDataSetChanged();
    }

    public View createCouponList(final NewCoupon.DataBean.ValidListBean bean,boolean clickable, String title, final String id, final NewCoupon.DataBean.ValidListBean.CashCouponJsonModelListBean item){
        // Inflated without a parent; the LinearLayout supplies layout params when the row is
        // added.
        View v = LayoutInflater.from(context).inflate(R.layout.inflate_coupon, null, false);

        TextView tvCouponAmt = (TextView) v.findViewById(R.id.tv_coupon_amt);
        tvCouponAmt.setText("￥"+item.getCashCouponAmt());
        TextView tvCouponId = (TextView) v.findViewById(R.id.tv_coupon_id);
        tvCouponId.setText("券号:\t" + item.getCashCouponID());
        TextView tvCouponValidity = (TextView) v.findViewById(R.id.tv_coupon_validity);
        String timeFrom = item.getValidForTime();
        String timeTo = item.getValidToTime();
        tvCouponValidity.setText("有效期:\t" + timeFrom + "-" + timeTo);
        final ImageView iv = (ImageView) v.findViewById(R.id.iv_coupon);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking a ticked coupon unticks it. When no coupon in the batch is left ticked,
                // batchString is cleared so every batch becomes clickable again.
                if (bean.getCashCouponMap().get(id)){
                    iv.setBackgroundResource(R.mipmap.icunselecte);
                    bean.getCashCouponMap().put(id,false);
                    if (!bean.getCashCouponMap().containsValue(true)){
                        batchString = "";
                    }
                    // Rebinding all rows is what updates the enabled state of the other batches,
                    // since that state is derived from batchString on bind.
                    notifyDataSetChanged();
                } else {
                    // IsCanOverlay 1 lets several coupons of one batch be ticked, up to
                    // getSelectCouponCount. With a limit of 2 and two already ticked, count is 2,
                    // which is not below 2, so a toast is shown and nothing changes.
                    if (bean.getIsCanOverlay() == 1){
                        int count = 0;
                        List<Boolean> values = new ArrayList<Boolean>();
                        values.addAll(bean.getCashCouponMap().values());
                        for (int i = 0; i < values.size(); i++) {
                            if (values.get(i)){
                                count ++;
                            }
                        }
                        if (count < bean.getSelectCouponCount()){
                            iv.setBackgroundResource(R.mipmap.icselected);
                            bean.getCashCouponMap().put(id, true);
                            batchString = "" + bean.getBatchNo();
                            notifyDataSetChanged();
                        } else {
                            Toast.makeText(context,"超过可选张数",Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Any other IsCanOverlay value allows one ticked coupon per batch; a
                        // second tick shows a toast.
                        if(!bean.getCashCouponMap().containsValue(true)){
                            iv.setBackgroundResource(R.mipmap.icselected);
                            bean.getCashCouponMap().put(id,true);
                            batchString = "" + bean.getBatchNo();
                            notifyDataSetChanged();
                        }else{
                            Toast.makeText(context,"此批次优惠券不可以多选",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //判断可用优惠券和不可用优惠券
        if (isValitidy){
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
        iv.setEnabled(clickable && isValitidy);
        v.setEnabled(clickable && isValitidy);
        tvCouponAmt.setEnabled(clickable && isValitidy);
        if (!isValitidy){
            tvCouponAmt.setBackgroundResource(R.mipmap.couponenable);
        }
        // The icon is set from the map on every bind, so the tick survives the rebind that
        // notifyDataSetChanged triggers.
        if (bean.getCashCouponMap().get(id)){
            iv.setBackgroundResource(R.mipmap.icselected);
        } else {
            iv.setBackgroundResource(R.mipmap.icunselecte);
        }
        return v;

    }

    public String getBatchString() {
        return batchString;
    }

    /**
     * Lets a caller set the chosen batch, for example to restore a selection, and rebinds so
     * enabled states follow it.
     */
    public void setBatchString(String batchString) {
        this.batchString = batchString;
        notifyDataSetChanged();
    }

    /**
     * Returns the ticked IDs of the batch named by batchString, each followed by a comma, for
     * example "A1,B2,". The order follows HashMap iteration and is not defined. The result is
     * empty when no batch matches or nothing is ticked.
     */
    public String getSelectCoupon(){
        NewCoupon.DataBean.ValidListBean bean = null;
        for (int i = 0; i < mCouponList.size(); i++) {
            if(StringUtils.isEquals(getBatchString(),""+mCouponList.get(i).getBatchNo())){
                bean = mCouponList.get(i);
                break;
            }
        }
        StringBuffer sb = new StringBuffer();
        if (bean == null){
        } else {
            for (Map.Entry<String, Boolean> entry : bean.getCashCouponMap().entrySet()) {
                if (entry.getValue()){
                    sb.append(entry.getKey()+",");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Same lookup as getSelectCoupon, but returns the IDs as a list, empty when no batch matches.
     */
    public List<String> getSelectCoupons(){
        List<String> coupons = new ArrayList<>();
        NewCoupon.DataBean.ValidListBean bean = null;
        for (int i = 0; i < mCouponList.size(); i++) {
            if(StringUtils.isEquals(getBatchString(),""+mCouponList.get(i).getBatchNo())){
                bean = mCouponList.get(i);
                break;
            }
        }
        if (bean != null) {
            for (Map.Entry<String, Boolean> entry : bean.getCashCouponMap().entrySet()) {
                if (entry.getValue()){
                    coupons.add(entry.getKey());
                }
            }
        }
        return coupons;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * OrderCouponAdapter$ViewHolder$$ViewBinder.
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
