/*
 * Lets the user pick a province, city and district from a nested list on three linked wheels. The
 * three position fields are the only state: the count and name helpers read them to decide what
 * each wheel lists, so they must be set from outer to inner, and every wheel change resets the
 * ones inside it. The confirm listener is expected to read the result through the three getters.
 */
package com.pridador.xianxingzhe.ui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.aigestudio.wheelpicker.WheelPicker;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.personal.model.ApplyAreaResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择省 / 市 / 区的底部弹窗：三个滚轮（area_province、area_city、area_district），
 * 换省时城市与区回到第一个，换市时区回到第一个。
 * “确定”（area_confirm）调用构造时给的 OnClickListener（由它关闭弹窗并读三个位置），“取消”（area_cancel）只关闭。
 */
public class AreaPopupWindow extends PopupWindow {

    private final List<ApplyAreaResponse.DataBean.AreaInfoBean> mAreaList;
    private final WheelPicker mProvinceWheel;
    private final WheelPicker mCityWheel;
    private final WheelPicker mDistrictWheel;
    private int mProvincePosition;
    private int mCityPosition;
    private int mCountyPosition;

    public AreaPopupWindow(Activity context, View.OnClickListener confirmListener,
                           List<ApplyAreaResponse.DataBean.AreaInfoBean> areaList,
                           int province, int city, int county) {
        super(context);
        // A null list becomes empty so every helper can call size() without a check; all wheels
        // are then empty and every position is 0.
        mAreaList = areaList == null ? new ArrayList<ApplyAreaResponse.DataBean.AreaInfoBean>() : areaList;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_area, null);
        mProvinceWheel = (WheelPicker) view.findViewById(R.id.area_province);
        mCityWheel = (WheelPicker) view.findViewById(R.id.area_city);
        mDistrictWheel = (WheelPicker) view.findViewById(R.id.area_district);
        // The confirm view gets the caller's listener as is, so the popup is not closed here.
        view.findViewById(R.id.area_confirm).setOnClickListener(confirmListener);
        view.findViewById(R.id.area_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Incoming positions are clamped; the province must be set before cityCount() and
        // getCityNames() run because they index by mProvincePosition, and the city likewise
        // precedes the district.
        mProvincePosition = clamp(province, mAreaList.size());
        mProvinceWheel.setData(getProvinceNames());
        mProvinceWheel.setSelectedItemPosition(mProvincePosition);
        mCityPosition = clamp(city, cityCount());
        mCityWheel.setData(getCityNames());
        mCityWheel.setSelectedItemPosition(mCityPosition);
        mCountyPosition = clamp(county, districtCount());
        mDistrictWheel.setData(getDistrictNames());
        mDistrictWheel.setSelectedItemPosition(mCountyPosition);

        mProvinceWheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                mProvincePosition = position;
                // Inner positions reset to 0 before the lists are rebuilt, since the helpers would
                // otherwise index the new province with the old city position.
                mCityPosition = 0;
                mCountyPosition = 0;
                mCityWheel.setData(getCityNames());
                mCityWheel.setSelectedItemPosition(0);
                mDistrictWheel.setData(getDistrictNames());
                mDistrictWheel.setSelectedItemPosition(0);
            }
        });
        mCityWheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                mCityPosition = position;
                mCountyPosition = 0;
                mDistrictWheel.setData(getDistrictNames());
                mDistrictWheel.setSelectedItemPosition(0);
            }
        });
        mDistrictWheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                mCountyPosition = position;
            }
        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Maps any index into [0, size - 1], with 0 for an empty list: clamp(5, 3) gives 2, clamp(-1,
     * 3) gives 0, clamp(2, 0) gives 0.
     */
    private static int clamp(int position, int size) {
        if (size <= 0 || position < 0) {
            return 0;
        }
        return position >= size ? size - 1 : position;
    }

    private int cityCount() {
        // An out-of-range province or one without a city list counts as zero cities, which also
        // covers an empty area list.
        if (mProvincePosition >= mAreaList.size() || mAreaList.get(mProvincePosition).getCitys() == null) {
            return 0;
        }
        return mAreaList.get(mProvincePosition).getCitys().size();
    }

    private int districtCount() {
        // The first test also guarantees the province exists and has a non-null city list before
        // the chain below is followed.
        if (mCityPosition >= cityCount()
                || mAreaList.get(mProvincePosition).getCitys().get(mCityPosition).getDistricts() == null) {
            return 0;
        }
        return mAreaList.get(mProvincePosition).getCitys().get(mCityPosition).getDistricts().size();
    }

    private List<String> getProvinceNames() {
        List<String> names = new ArrayList<>();
        for (ApplyAreaResponse.DataBean.AreaInfoBean bean : mAreaList) {
            names.add(bean.getProvinceName());
        }
        return names;
    }

    private List<String> getCityNames() {
        List<String> names = new ArrayList<>();
        // cityCount() is evaluated on every pass; it returns the same value while
        // mProvincePosition is unchanged.
        for (int i = 0; i < cityCount(); i++) {
            names.add(mAreaList.get(mProvincePosition).getCitys().get(i).getCityName());
        }
        return names;
    }

    private List<String> getDistrictNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < districtCount(); i++) {
            names.add(mAreaList.get(mProvincePosition).getCitys().get(mCityPosition).getDistricts().get(i).getDistrictname());
        }
        return names;
    }

    /**
     * Positions index into the list given to the constructor; with an empty list they are all 0
     * and point at no entry.
     */
    public int getProvincePosition() {
        return mProvincePosition;
    }

    public int getCityPosition() {
        return mCityPosition;
    }

    public int getCountyPosition() {
        return mCountyPosition;
    }
}
