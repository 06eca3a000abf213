/*
 * Fills list rows from recommended search keys returned by the server. Each row shows one query on
 * bt_search_name with a child-click listener, and the number of rows drawn is capped.
 */
package com.pridador.xianxingzhe.features.search.adapter;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.search.model.RecommendKeyResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchRecAdapter extends BaseQuickAdapter<RecommendKeyResponse.DataBean, BaseViewHolder> {
    public SearchRecAdapter(int layoutResId, List<RecommendKeyResponse.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendKeyResponse.DataBean item) {
        helper.setText(R.id.bt_search_name, item.getQuery())
                .addOnClickListener(R.id.bt_search_name);
    }

    @Override
    public int getItemCount() {
        // At most 20 rows are drawn. With 35 keys the count is 20, so only the first 20 are bound;
        // with 20 or fewer keys the base adapter's count is used.
        return getData().size() <= 20 ? super.getItemCount() : 20;
    }
}
