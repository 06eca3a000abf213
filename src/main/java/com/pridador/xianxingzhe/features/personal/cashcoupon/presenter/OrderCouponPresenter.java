/*
 * Drives the order page's coupon picker. It fetches the coupon list through NewCouponLogic and
 * gets the result as a ChangeCouponEvent on EventBus. It passes counts and items to the view and
 * sends coupon selections back to the logic. Unlike the main list presenter, it reports only two
 * counts and prepares every returned coupon before the view sees it. Registration happens in the
 * constructor, so onDestroy must run to unregister and release the view.
 */
package com.pridador.xianxingzhe.features.personal.cashcoupon.presenter;

import android.content.Context;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.personal.cashcoupon.model.ICouponLogic;
import com.pridador.xianxingzhe.features.personal.cashcoupon.model.NewCouponLogic;
import com.pridador.xianxingzhe.features.personal.cashcoupon.model.bean.NewCoupon;
import com.pridador.xianxingzhe.features.personal.cashcoupon.model.event.ChangeCouponEvent;
import com.pridador.xianxingzhe.features.personal.cashcoupon.view.IOrderCouponView;
import com.pridador.xianxingzhe.util.ListUtils;
import com.pridador.xianxingzhe.util.ResourcesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 订单页面优惠券使用的presenter
 */
public class OrderCouponPresenter {

    IOrderCouponView couponView;
    ICouponLogic couponLogic;

    public OrderCouponPresenter(IOrderCouponView couponView){
        this.couponView = couponView;
        // As in the main presenter, the view must also be a Context for this cast to succeed.
        couponLogic = new NewCouponLogic((Context) couponView);
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEventMainThread(ChangeCouponEvent event){
        if(event.isSuccess()){
            if(couponView != null){
                // Only the valid and not-valid counts reach this view; the used count from the
                // response is not shown here.
                couponView.setCount(event.getBean().getData().getValidCount()
                        , event.getBean().getData().getNotValidCount());
                couponView.clearCoupons();
                couponView.setCouponVisible(ListUtils.isEmpty(event.getBean().getData().getValidList()));
                List<NewCoupon.DataBean.ValidListBean> couponListBeen = event.getBean().getData().getValidList();
                // The null-or-empty check keeps the loop off a null list; the same list, empty or
                // not, is still passed to the view below.
                if (!ListUtils.isEmpty(couponListBeen)) {
                    for (NewCoupon.DataBean.ValidListBean bean : couponListBeen) {
                        // Both setters run on each item before the view gets the list, so the view
                        // always receives items with these values already prepared.
                        bean.setSelectCouponCount();
                        bean.setCashCouponMap();
                    }
                }
                // The cast needs the list to be an ArrayList at run time.
                couponView.onFetchCoupons((ArrayList<NewCoupon.DataBean.ValidListBean>) couponListBeen);
            }
        }else{
            // Same rule as the main presenter: missing error info means the no-network text,
            // otherwise the server's message.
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
        couponLogic.getNewCouponInfo(status, couponView.getCouponFromType());
    }

    /**
     * 跳转到绑定优惠券页面
     */
    public void bindCoupon() {
        couponView.jumpToBindPage();
    }

    /**
     * 选择优惠券
     * @param requestString 选择优惠券url字符串
     */
    public void trySelect(String requestString) {
        // Sends the same selection string as chooseCoupon, but through the two-argument form with
        // the extra value 2.
        couponLogic.chooseCoupon(requestString, 2);
    }

    /**
     * 选择优惠券
     * @param requestString 选择优惠券url字符串
     */
    public void chooseCoupon(String requestString) {
        // Uses the one-argument form of chooseCoupon, leaving any extra argument to the logic
        // layer.
        couponLogic.chooseCoupon(requestString);
    }

    /**
     * 清除对象，取消注册
     */
    public void onDestroy(){
        couponView = null;
        EventBus.getDefault().unregister(this);
    }
}
