package com.pridador.xianxingzhe.features.personal.cashcoupon.view;

import com.pridador.xianxingzhe.features.personal.cashcoupon.model.bean.NewCoupon;

import java.util.ArrayList;

/**
 * Description: 订单界面使用优惠券View层回调
 */
public interface IOrderCouponView {
    /**
     * 错误信息提示
     *
     * @param message 返回的错误信息
     */
    void showErrorMsg(String message);

    /**
     * 清除数据
     */
    void clearCoupons();

    /**
     * 获取列表数据
     *
     * @param fetchs 现金卷bean类
     */
    void onFetchCoupons(ArrayList<NewCoupon.DataBean.ValidListBean> fetchs);

    /**
     * 设置每个界面当前优惠券数量
     *
     * @param supportedCount 能够使用
     * @param unsupportedCount 不能使用
     */
    void setCount(int supportedCount, int unsupportedCount);

    /**
     * 跳到优惠券绑定界面
     */
    void jumpToBindPage();

    /**
     * 是否在没有优惠券时显示提示
     *
     * @param isVisible 是否显示提示
     */
    void setCouponVisible(boolean isVisible);

    /**
     * 获取判断是否在购物车中点击结算进入的标识
     */
    String getCouponFromType();
}
