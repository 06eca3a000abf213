/*
 * Turns a list of CityListBean entries into rows of a city picker grouped by letter, and sends a
 * tapped city back to SiteSelectionActivity. Each row gets a fresh SiteCityHolder, whose
 * ButterKnife binding fills its three views. designView then shows the group header only on the
 * first city of a group and puts a click listener on the row.
 */
package com.pridador.xianxingzhe.features.siteselection.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.base.adapter.AbsListViewAdapter;
import com.pridador.xianxingzhe.features.siteselection.SiteSelectionActivity;
import com.pridador.xianxingzhe.features.siteselection.model.CityListBean;

import java.util.List;

public class SiteCityBeanAdapter extends AbsListViewAdapter<CityListBean> {

    public SiteCityBeanAdapter(Context c, int resId, List<CityListBean> sortList) {
        super(c, resId, sortList);
        // The cast means this adapter can only be built with a SiteSelectionActivity as its
        // Context; any other Context throws ClassCastException here.
        mContext = (SiteSelectionActivity) c;
    }

    private SiteSelectionActivity mContext;

    @Override
    public void designView(int position, View convertView, final CityListBean data) {
        // A new holder is made on every call, so the views are looked up again for each row rather
        // than cached on convertView.
        SiteCityHolder cityHolder = new SiteCityHolder(convertView);
        // Rows can be reused, so the header is hidden with GONE when the entry is not first;
        // otherwise a reused row would keep an old letter.
        if (data.isFirst()) {
            cityHolder.tvAlphabet.setVisibility(View.VISIBLE);
            cityHolder.tvAlphabet.setText(data.getAreaName());
        } else {
            cityHolder.tvAlphabet.setVisibility(View.GONE);
        }
        cityHolder.tvCityName.setText(String.valueOf(data.getCityName()));
        cityHolder.rlCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is final, so the listener always acts on this row's entry and passes its
                // number and name to changeCity.
                mContext.changeCity(data.getCityNo(), data.getCityName());
            }
        });
    }

    public class SiteCityHolder {
        @Bind(R.id.tv_alphabet)
        TextView tvAlphabet;
        @Bind(R.id.tv_city_name)
        TextView tvCityName;
        @Bind(R.id.rl_city)
        RelativeLayout rlCity;

        public SiteCityHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
