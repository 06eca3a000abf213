/*
 * Shows the second-level categories of one top category as a single-choice list of labels, painted
 * from each bean's isSelected flag. A tap clears the flag at lastChecked, sets it on the tapped
 * row and rebinds the affected rows. It then stores the new index and calls
 * FragmentStore.onClickCategorySmall with the tapped position only.
 */
package com.pridador.xianxingzhe.features.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.store.FragmentStore;
import com.pridador.xianxingzhe.features.store.model.CategoryBeanResponse;
import com.pridador.xianxingzhe.util.Logger;

import java.util.List;

public class CategorySmallAdapter extends RecyclerView.Adapter<CategorySmallAdapter.CategorySmallHolder> {

    private List<CategoryBeanResponse.DataBean.C2ListBean> mCategorySmallBeanList;
    private Context mContext;
    /**
     * Index of the selected row, starting at 0. It must agree with the flags, and setLastChecked
     * adjusts it without touching flags or notifying.
     */
    private int lastChecked = 0;
    private FragmentStore mFragmentStore;

    public CategorySmallAdapter(Context context, FragmentStore fragmentStore, List<CategoryBeanResponse.DataBean.C2ListBean> listBeen) {
        this.mCategorySmallBeanList = listBeen;
        this.mContext = context;
        this.mFragmentStore = fragmentStore;
    }

    @Override
    public CategorySmallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_small, parent, false);
        return new CategorySmallHolder(view,viewType,parent.getContext());
    }

    @Override
    public void onBindViewHolder(CategorySmallHolder holder, final int position) {
        final CategoryBeanResponse.DataBean.C2ListBean item = mCategorySmallBeanList.get(position);
        holder.categoryBigButton.setText(mCategorySmallBeanList.get(position).getC2name());
        // A selected label is disabled so it takes no taps, and gets white text on the select
        // background.
        if (mCategorySmallBeanList.get(position).getIsSelected()){
            holder.categoryBigButton.setEnabled(false);
            holder.categoryBigButton.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.categoryBigButton.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_tv_store_category_small_select));

        }else {
            holder.categoryBigButton.setEnabled(true);
            holder.categoryBigButton.setTextColor(mContext.getResources().getColor(R.color.store_category_textColor));
            holder.categoryBigButton.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_tv_store_category_small_unselect));
        }
        holder.categoryBigButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("Small 点击","position = " + position + "; lastChecked = " + lastChecked);
                // Clearing the old flag before setting the new one means the row still ends
                // selected if position equals lastChecked. Example: lastChecked is 1 and row 4 is
                // tapped, so item 1 is cleared, item 4 is set, rows 1 and 4 rebind, lastChecked
                // becomes 4, and then the fragment gets 4.
                mCategorySmallBeanList.get(lastChecked).setIsSelected(false);
                mCategorySmallBeanList.get(position).setIsSelected(true);
                refreshData(position,lastChecked);
                lastChecked = position;
                // Runs after lastChecked is updated, so getLastChecked already returns the tapped
                // index inside the callback.
                mFragmentStore.onClickCategorySmall(position);
            }
        });
        holder.itemView.setTag(item);
    }

    public void refreshData(int position, int lastChecked){
        // Two distinct rows need rebinding when the selection moves; for the same row a single
        // notify is enough.
        if (position != lastChecked){
            notifyItemChanged(lastChecked);
            notifyItemChanged(position);
        }else{
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return mCategorySmallBeanList.size();
    }

    public int getLastChecked() {
        return lastChecked;
    }

    public void setLastChecked(int lastChecked) {
        this.lastChecked = lastChecked;
    }

    public class CategorySmallHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.category_small_button)
        TextView categoryBigButton;

        public CategorySmallHolder(View itemView, int viewType, Context context) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
