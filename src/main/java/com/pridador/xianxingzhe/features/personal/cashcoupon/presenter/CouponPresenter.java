/*
 * Connects the coupon list screen to the coupon logic. Requests go through NewCouponLogic with the
 * status the view picked and the view's shopping-cart flag. Results come back as EventBus events,
 * which this presenter turns into view calls. The constructor registers on the bus, so onDestroy
 * must be called to unregister and drop the view reference.
 */
package com.pridador.xianxingzhe.features.personal.cashcoupon.presenter;

import android.content.Context;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.personal.cashcoupon.model.ICouponLogic;
import com.pridador.xianxingzhe.features.personal.cashcoupon.model.NewCouponLogic;
import com.pridador.xianxingzhe.features.personal.cashcoupon.model.bean.NewCoupon;
import com.pridador.xianxingzhe.features.personal.cashcoupon.model.event.ChangeCouponEvent;
import com.pridador.xianxingzhe.features.personal.cashcoupon.view.ICouponView;
import com.pridador.xianxingzhe.features.personal.model.BindCouponRefresh;
import com.pridador.xianxingzhe.util.ListUtils;
import com.pridador.xianxingzhe.util.ResourcesUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 优惠券的主页面presenter
 */
public class CouponPresenter {

    ICouponView couponView;
    ICouponLogic couponLogic;

    public CouponPresenter(ICouponView couponView){
        this.couponView = couponView;
        // The view is cast to Context, so only an implementation that is also a Context, such as
        // an Activity, can be passed in.
        couponLogic = new NewCouponLogic((Context) couponView);
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEventMainThread(BindCouponRefresh couponRefresh){
        // A BindCouponRefresh event makes the view reload the list for its current status.
        if(couponView != null)
            couponView.refreshCoupons();
    }

    @Subscribe
    public void onEventMainThread(ChangeCouponEvent event){
        // Every registered presenter gets each ChangeCouponEvent, not only the one whose request
        // produced it.
        if(event.isSuccess()){
            if(couponView != null){
                couponView.setCount(event.getBean().getData().getValidCount()
                        , event.getBean().getData().getUsedCount(), event.getBean().getData().getNotValidCount());
                couponView.clearCoupons();
                // The empty-state hint is shown exactly when the valid list is null or empty.
                couponView.setCouponVisible(ListUtils.isEmpty(event.getBean().getData().getValidList()));
                // The cast needs the returned list to be an ArrayList at run time.
                couponView.onFetchCoupons((ArrayList<NewCoupon.DataBean.ValidListBean>) event.getBean().getData().getValidList());
            }
        }else{
            // A failure without error info is shown as the no-network text; otherwise the server's
            // own message is shown.
            if(event.getErrorInfo() == null)
                couponView.showErrorMsg(ResourcesUtils.getString(R.string.request_no_network));
            else
                couponView.showErrorMsg(event.getErrorInfo().getErrorMsg());
        }
    }

    /**
     * 获取优惠券列表数据
     * @param status 优惠券状态2：已使用code
     */
    public void getCouponList(int status){
        // The second argument is the flag the view exposes through getCouponFromType, sent
        // unchanged with the request.
        couponLogic.getNewCouponInfo(status, couponView.getCouponFromType());
    }

    /**
     * 跳转到绑定优惠券页面
     */
    public void bindCoupon() {
        couponView.jumpToBindPage();
    }

    /**
     * 清除对象，取消注册
     */
    public void onDestroy(){
        couponView = null;
        EventBus.getDefault().unregister(this);
    }
}
