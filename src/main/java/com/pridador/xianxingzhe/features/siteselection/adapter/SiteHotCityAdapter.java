/*
 * Shows the hot cities from the site list reply in a BaseQuickAdapter, one city name per item, and
 * makes each name clickable.
 */
package com.pridador.xianxingzhe.features.siteselection.adapter;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.siteselection.model.SiteListBeanResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SiteHotCityAdapter extends BaseQuickAdapter<SiteListBeanResponse.DataBean.HotListBean, BaseViewHolder> {
    public SiteHotCityAdapter(int layoutResId, List<SiteListBeanResponse.DataBean.HotListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteListBeanResponse.DataBean.HotListBean item) {
        // addOnClickListener sends taps on the name view to the adapter's child-click listener
        // together with the item position, so the host decides what a chosen city does.
        helper.setText(R.id.tv_site_city, item.getCityName())
                .addOnClickListener(R.id.tv_site_city);
    }
}
