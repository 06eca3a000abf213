/*
 * Binds each stored search-history entry to one list row. It puts the entry's query text on the
 * bt_search_name view and registers that view for child-click callbacks, so the host can react
 * when an entry is tapped.
 */
package com.pridador.xianxingzhe.features.search.adapter;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.search.model.DBSearchHistory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchHisAdapter extends BaseQuickAdapter<DBSearchHistory, BaseViewHolder> {
    public SearchHisAdapter(int layoutResId, List<DBSearchHistory> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DBSearchHistory item) {
        helper.setText(R.id.bt_search_name, item.getQuery())
                .addOnClickListener(R.id.bt_search_name);
    }

}
