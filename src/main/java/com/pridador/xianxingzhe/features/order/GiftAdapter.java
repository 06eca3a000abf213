/*
 * Lists the gifts a user can choose from, drawing rows from one of two lists depending on the type
 * string: FATHER for whole-promotion gifts and CHILD for single-product gifts. Each row shows
 * name, quantity and a state label. Out-of-stock gifts read as given out and are disabled, and the
 * gift whose number matches selectgift is marked as chosen. Taps go to the registered
 * OnItemClickListener with the row's position, which the activity uses to index the same list.
 */
package com.pridador.xianxingzhe.features.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.cart.model.CartResponse;
import com.pridador.xianxingzhe.util.StringUtils;

import java.util.List;

/**
 * <p>描述：礼物适配器
 */
public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.ViewHolder> {
    private Context mContext;
    private List<CartResponse.DataBean.AppFullPromotionListBean.AppGiftBean.GiftProductListBean> mGiftSet;
    private List<CartResponse.DataBean.AppSingleProductListBean.AppHitBaseListBean.AppHitBaseDescListBean> mChildGiftSet;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Only FATHER and CHILD select a list; any other value makes getItemCount return 0, and a null
     * value throws in the switches.
     */
    private String type;
    /**
     * Compared as a string with each gift's number. setSelectgift does not refresh rows, so set it
     * before the rows are bound.
     */
    private String selectgift;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public GiftAdapter(Context mContext, List<CartResponse.DataBean.AppFullPromotionListBean.AppGiftBean.GiftProductListBean> mGiftSet, List<CartResponse.DataBean.AppSingleProductListBean.AppHitBaseListBean.AppHitBaseDescListBean> mChildGiftSet,String type) {
        this.mContext = mContext;
        this.mGiftSet = mGiftSet;
        this.mChildGiftSet = mChildGiftSet;
        this.type=type;
    }

    public String getSelectgift() {
        return selectgift;
    }

    public void setSelectgift(String selectgift) {
        this.selectgift = selectgift;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        switch (type) {
            case GiftActivity.FATHER:
                holder.tvGiftName.setText(mGiftSet.get(i).getProductName());
                holder.tvGiftNum.setText("" + mGiftSet.get(i).getQuantity());
                break;
            case GiftActivity.CHILD:
                holder.tvGiftName.setText(mChildGiftSet.get(i).getHitBaseName());
                holder.tvGiftNum.setText("" + mChildGiftSet.get(i).getQuantity());
                break;
        }
        // Uses equals on the type, so any value other than FATHER takes the child-list branch.
        if (GiftActivity.FATHER.equals(type)) {
            // Stock 0 marks the gift as given out and disables the row, so a disabled row does not
            // fire its click listener.
            if (mGiftSet.get(i).getIsInvertory() == 0) {
                holder.tvGiftState.setText("已赠完");
                holder.rlGift.setEnabled(false);
            } else {
                // Re-enabling is needed because holders are recycled: a holder last bound to an
                // out-of-stock gift would otherwise stay disabled.
                holder.rlGift.setEnabled(true);
                holder.tvGiftState.setText("");
                // For example, gift number 105 with selectgift "105" shows the chosen label; any
                // other number clears the label.
                if (StringUtils.isEquals(mGiftSet.get(i).getSysNo() + "",selectgift)) {
                    holder.tvGiftState.setText("已选择");
                } else {
                    holder.tvGiftState.setText("");
                }
            }

        } else {
            if (mChildGiftSet.get(i).getIsInvertory() == 0) {
                holder.tvGiftState.setText("已赠完");
                holder.rlGift.setEnabled(false);
            } else {
                holder.rlGift.setEnabled(true);
                holder.tvGiftState.setText("");
                if (StringUtils.isEquals(mChildGiftSet.get(i).getSysNo() + "", selectgift)) {
                    holder.tvGiftState.setText("已选择");
                } else {
                    holder.tvGiftState.setText("");
                }
            }
        }
        //如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            holder.rlGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the click reports the row's current
                    // place in the list, not the one from bind time.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.rlGift, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Stays 0 when type matches neither constant.
        int i = 0;
        switch (type) {
            case GiftActivity.FATHER:
                i = mGiftSet.size();
                break;
            case GiftActivity.CHILD:
                i = mChildGiftSet.size();
                break;
        }
        return i;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_gift)
        ImageView sdvGift;
        @Bind(R.id.tv_gift_num)
        TextView tvGiftNum;
        @Bind(R.id.tv_gift_name)
        TextView tvGiftName;
        @Bind(R.id.tv_gift_state)
        TextView tvGiftState;
        @Bind(R.id.rl_gift)
        RelativeLayout rlGift;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped row layout and its position in the list the adapter is showing.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
