/*
 * Shows the top-level store categories as a single-choice list, where each row shows a name and an
 * icon and is painted selected or unselected from its bean's isSelected flag. A tap moves the flag
 * from the row at lastChecked to the tapped row and rebinds both rows through refreshData. It then
 * reports both indices to FragmentStore.onClickCategoryBig and only after that stores the new
 * index. lastChecked and the beans' flags are shared state that must agree. The list is the
 * caller's own object, so changes the owner makes show once it notifies the adapter.
 */
package com.pridador.xianxingzhe.features.store.adapter;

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
import com.pridador.xianxingzhe.features.store.FragmentStore;
import com.pridador.xianxingzhe.features.store.model.CategoryBeanResponse;
import com.pridador.xianxingzhe.util.Logger;

import java.util.List;

public class CategoryBigAdapter extends RecyclerView.Adapter<CategoryBigAdapter.CategoryBigHolder>{

    private Context mContext;
    /**
     * Stored by reference, not copied; getItemCount and every bind read this same list, and taps
     * write isSelected flags into it.
     */
    private List<CategoryBeanResponse.DataBean> mBigDataBeanList;
    /**
     * Index of the row currently selected; it starts at 0, so item 0 is treated as selected unless
     * setLastChecked is called with the right index before the first tap.
     */
    private int lastChecked = 0;
    private FragmentStore mFragmentStore;

    public CategoryBigAdapter(FragmentStore fragment, Context context, List<CategoryBeanResponse.DataBean> bigDataBeanList) {
        this.mFragmentStore = fragment;
        this.mBigDataBeanList = bigDataBeanList;
        this.mContext = context;
    }

    @Override
    public CategoryBigAdapter.CategoryBigHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_big, parent, false);
        return new CategoryBigHolder(view, viewType, parent.getContext());
    }

    @Override
    public void onBindViewHolder(final CategoryBigHolder holder, final int position) {
        // All of the row's appearance derives from the bean at this position, so rebinding after a
        // flag change is enough to repaint it.
        final CategoryBeanResponse.DataBean item = mBigDataBeanList.get(position);
        holder.categoryBigButton.setText(mBigDataBeanList.get(position).getC1Name());
        // Selected rows are disabled so they take no taps, which means clicks come only from
        // unselected rows. The separator line is hidden and the text and background switch to the
        // select colors.
        if (mBigDataBeanList.get(position).getIsSelected()){
            holder.viewLine.setVisibility(View.INVISIBLE);
            holder.categoryBigButton.setEnabled(false);
            holder.llCategoryBig.setEnabled(false);
            holder.categoryBigButton.setTextColor(mContext.getResources().getColor(R.color.store_category_select));
            holder.llCategoryBig.setBackgroundColor(mContext.getResources().getColor(R.color.store_category_big_bg_select));
            // Both branches call getImageResource, which picks the selected or unselected icon
            // from the same flag.
            holder.ivCategoryBigImage.setImageResource(getImageResource(item));
        }else {
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.categoryBigButton.setEnabled(true);
            holder.llCategoryBig.setEnabled(true);
            holder.categoryBigButton.setTextColor(mContext.getResources().getColor(R.color.store_category_textColor));
            holder.llCategoryBig.setBackgroundColor(mContext.getResources().getColor(R.color.store_category_big_bg_unselect));
            holder.ivCategoryBigImage.setImageResource(getImageResource(item));
        }
        // The listener captures the position given at bind time and is replaced on each rebind.
        holder.llCategoryBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("Big 点击","position = " + position + "; lastChecked = " + lastChecked);
                // Example: lastChecked is 0 and row 3 is tapped, so item 3 becomes selected and
                // item 0 unselected. Rows 0 and 3 rebind, the fragment receives (3, 0), and then
                // lastChecked becomes 3.
                mBigDataBeanList.get(position).setIsSelected(true);
                mBigDataBeanList.get(lastChecked).setIsSelected(false);
                refreshData(position,lastChecked);
                // Called before lastChecked is updated, so the second argument is the previously
                // selected index.
                mFragmentStore.onClickCategoryBig(position,lastChecked);
                lastChecked = position;
            }
        });
        // Puts the bean on the row view so code holding only the view can reach its item.
        holder.itemView.setTag(item);
    }



    /**
     * Maps the category's C1SysNo to a drawable pair and returns the _sel or _unsel member
     * according to isSelected. Every branch, default included, assigns a value, so the initial
     * value is always overwritten.
     */
    private int getImageResource(CategoryBeanResponse.DataBean item) {
        int imageResource = R.mipmap.category_default_unsel;
        // Several ids share another id's pair: 12 uses the 009 images; 17, 121 and 122 the 122
        // images; 19 and 344 the 344 images; 338 the 013 images; 533 the 349 images; and 192, 193,
        // 214 and 511 the 511 images. Example: id 5 selected gives category_005_sel.
        switch (item.getC1SysNo()){
            case 1:
                imageResource = item.getIsSelected() ?  R.mipmap.category_001_sel : R.mipmap.category_001_unsel;
                break;
            case 5:
                imageResource = item.getIsSelected() ?  R.mipmap.category_005_sel : R.mipmap.category_005_unsel;
                break;
            case 6:
                imageResource = item.getIsSelected() ?  R.mipmap.category_006_sel : R.mipmap.category_006_unsel;
                break;
            case 7:
                imageResource = item.getIsSelected() ?  R.mipmap.category_007_sel : R.mipmap.category_007_unsel;
                break;
            case 8:
                imageResource = item.getIsSelected() ?  R.mipmap.category_008_sel : R.mipmap.category_008_unsel;
                break;
            case 9:
                imageResource = item.getIsSelected() ?  R.mipmap.category_009_sel : R.mipmap.category_009_unsel;
                break;
            case 10:
                imageResource = item.getIsSelected() ?  R.mipmap.category_010_sel : R.mipmap.category_010_unsel;
                break;
            case 11:
                imageResource = item.getIsSelected() ?  R.mipmap.category_011_sel : R.mipmap.category_011_unsel;
                break;
            case 12:
                imageResource = item.getIsSelected() ?  R.mipmap.category_009_sel : R.mipmap.category_009_unsel;
                break;
            case 13:
                imageResource = item.getIsSelected() ?  R.mipmap.category_013_sel : R.mipmap.category_013_unsel;
                break;
            case 14:
                imageResource = item.getIsSelected() ?  R.mipmap.category_014_sel : R.mipmap.category_014_unsel;
                break;
            case 15:
                imageResource = item.getIsSelected() ?  R.mipmap.category_015_sel : R.mipmap.category_015_unsel;
                break;
            case 16:
                imageResource = item.getIsSelected() ?  R.mipmap.category_016_sel : R.mipmap.category_016_unsel;
                break;
            case 121:
                imageResource = item.getIsSelected() ?  R.mipmap.category_122_sel : R.mipmap.category_122_unsel;
                break;
            case 122:
                imageResource = item.getIsSelected() ?  R.mipmap.category_122_sel : R.mipmap.category_122_unsel;
                break;
            case 17:
                imageResource = item.getIsSelected() ?  R.mipmap.category_122_sel : R.mipmap.category_122_unsel;
                break;
            case 18:
                imageResource = item.getIsSelected() ?  R.mipmap.category_018_sel : R.mipmap.category_018_unsel;
                break;
            case 19:
                imageResource = item.getIsSelected() ?  R.mipmap.category_344_sel : R.mipmap.category_344_unsel;
                break;
            case 20:
                imageResource = item.getIsSelected() ?  R.mipmap.category_020_sel : R.mipmap.category_020_unsel;
                break;
            case 538:
                imageResource = item.getIsSelected() ?  R.mipmap.category_538_sel : R.mipmap.category_538_unsel;
                break;
            case 232:
                imageResource = item.getIsSelected() ?  R.mipmap.category_232_sel : R.mipmap.category_232_unsel;
                break;
            case 203:
                imageResource = item.getIsSelected() ?  R.mipmap.category_203_sel : R.mipmap.category_203_unsel;
                break;
            case 349:
                imageResource = item.getIsSelected() ?  R.mipmap.category_349_sel : R.mipmap.category_349_unsel;
                break;
            case 533:
                imageResource = item.getIsSelected() ?  R.mipmap.category_349_sel : R.mipmap.category_349_unsel;
                break;
            case 207:
                imageResource = item.getIsSelected() ?  R.mipmap.category_207_sel : R.mipmap.category_207_unsel;
                break;
            case 398:
                imageResource = item.getIsSelected() ?  R.mipmap.category_398_sel : R.mipmap.category_398_unsel;
                break;
            case 335:
                imageResource = item.getIsSelected() ?  R.mipmap.category_335_sel : R.mipmap.category_335_unsel;
                break;
            case 174:
                imageResource = item.getIsSelected() ?  R.mipmap.category_174_sel : R.mipmap.category_174_unsel;
                break;
            case 379:
                imageResource = item.getIsSelected() ?  R.mipmap.category_379_sel : R.mipmap.category_379_unsel;
                break;
            case 106:
                imageResource = item.getIsSelected() ?  R.mipmap.category_106_sel : R.mipmap.category_106_unsel;
                break;
            case 214:
                imageResource = item.getIsSelected() ?  R.mipmap.category_511_sel : R.mipmap.category_511_unsel;
                break;
            case 314:
                imageResource = item.getIsSelected() ?  R.mipmap.category_314_sel : R.mipmap.category_314_unsel;
                break;
            case 368:
                imageResource = item.getIsSelected() ?  R.mipmap.category_368_sel : R.mipmap.category_368_unsel;
                break;
            case 294:
                imageResource = item.getIsSelected() ?  R.mipmap.category_294_sel : R.mipmap.category_294_unsel;
                break;
            case 192:
                imageResource = item.getIsSelected() ?  R.mipmap.category_511_sel : R.mipmap.category_511_unsel;
                break;
            case 344:
                imageResource = item.getIsSelected() ?  R.mipmap.category_344_sel : R.mipmap.category_344_unsel;
                break;
            case 338:
                imageResource = item.getIsSelected() ?  R.mipmap.category_013_sel : R.mipmap.category_013_unsel;
                break;
            case 511:
                imageResource = item.getIsSelected() ?  R.mipmap.category_511_sel : R.mipmap.category_511_unsel;
                break;
            case 388:
                imageResource = item.getIsSelected() ?  R.mipmap.category_388_sel : R.mipmap.category_388_unsel;
                break;
            case 193:
                imageResource = item.getIsSelected() ?  R.mipmap.category_511_sel : R.mipmap.category_511_unsel;
                break;
            case 112:
                imageResource = item.getIsSelected() ?  R.mipmap.category_112_sel : R.mipmap.category_112_unsel;
                break;
            case 130:
                imageResource = item.getIsSelected() ?  R.mipmap.category_130_sel : R.mipmap.category_130_unsel;
                break;
            // Any id without its own case, such as 2 or 4, gets the default pair; for example, id
            // 2 unselected gives category_default_unsel.
            default:
                imageResource = item.getIsSelected() ?  R.mipmap.category_default_sel : R.mipmap.category_default_unsel;
                break;
        }
        return imageResource;
    }

    /**
     * Lets the owner read which index the adapter treats as selected.
     */
    public int getLastChecked() {
        return lastChecked;
    }

    /**
     * Only moves the index and neither changes any isSelected flag nor notifies, so the caller
     * must set the flags and refresh rows to match.
     */
    public void setLastChecked(int lastChecked) {
        this.lastChecked = lastChecked;
    }

    @Override
    public int getItemCount() {
        // Size of the shared list; an empty list gives zero rows, so no click can occur.
        return mBigDataBeanList.size();
    }

    /**
     * Asks RecyclerView to rebind just the old and new rows, which reruns onBindViewHolder and
     * repaints them from the updated flags.
     */
    public void refreshData(int position, int lastChecked){
        notifyItemChanged(lastChecked);
        notifyItemChanged(position);
    }


    public class CategoryBigHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.ll_category_big_layout)
        LinearLayout llCategoryBig;
        @Bind(R.id.iv_category_big_image)
        ImageView ivCategoryBigImage;
        @Bind(R.id.category_big_button)
        TextView categoryBigButton;
        @Bind(R.id.view_line)
        View viewLine;

        public CategoryBigHolder(View itemView, int viewType, Context context) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
