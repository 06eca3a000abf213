/*
 * Lets the user pick a gift for a cart promotion. initData reads the promotion identifiers and two
 * gift lists from the launching intent, and the "From" extra decides whether the adapter shows the
 * whole-promotion list (FATHER) or the single-product list (CHILD). A tap on a row sends the
 * chosen gift's number and quantity through CartLogic.selectGift. When a SelectGiftEvent reports
 * success with error code 0, the screen closes; otherwise it shows the returned error message.
 */
package com.pridador.xianxingzhe.features.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.cart.CartLogic;
import com.pridador.xianxingzhe.features.cart.model.CartResponse;
import com.pridador.xianxingzhe.features.order.model.SelectGiftEvent;
import com.pridador.xianxingzhe.ui.activity.TitleBarActivity;
import com.pridador.xianxingzhe.util.Toaster;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * <p>描述：选择赠品界面
 */
public class GiftActivity extends TitleBarActivity implements GiftAdapter.OnItemClickListener {
    /**
     * Compared with the "From" extra and passed to GiftAdapter as its type, so the activity and
     * the adapter pick the same list.
     */
    public static final String FATHER = "father";
    public static final String CHILD = "child";
    @Bind(R.id.rv_gift)
    RecyclerView rvGift;
    private GiftAdapter mAdapter;
    private List<CartResponse.DataBean.AppSingleProductListBean.AppHitBaseListBean.AppHitBaseDescListBean> mChildGiftBean;
    private List<CartResponse.DataBean.AppFullPromotionListBean.AppGiftBean.GiftProductListBean> mGiftBean;
    private CartLogic mLogic;
    private String from;
    private String promotionSysNo;
    private String type;
    private String ceng;
    private String productSysNo;
    private String selectgift;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_gift;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("选择赠品");
        mTitleBar.setTitleColorByResId(R.color.white);
    }

    @Override
    protected void initData() {
        super.initData();
        from = getIntent().getStringExtra("From");
        mChildGiftBean = (List<CartResponse.DataBean.AppSingleProductListBean.AppHitBaseListBean.AppHitBaseDescListBean>) getIntent().getSerializableExtra("AppGiftChild");
        mGiftBean = (List<CartResponse.DataBean.AppFullPromotionListBean.AppGiftBean.GiftProductListBean>) getIntent().getSerializableExtra("AppGift");
        promotionSysNo = getIntent().getStringExtra("PromotionSysNo");
        type = getIntent().getStringExtra("type");
        ceng = getIntent().getStringExtra("Ceng");
        productSysNo = getIntent().getStringExtra("ProductSysNo");
        // A null "From" extra throws NullPointerException here. Any value other than the two
        // constants leaves mAdapter null, and the calls below then fail.
        switch (from) {
            case FATHER:
                mAdapter = new GiftAdapter(this, mGiftBean, mChildGiftBean, FATHER);
                break;
            case CHILD:
                mAdapter = new GiftAdapter(this, mGiftBean, mChildGiftBean, CHILD);
                break;
        }
        // Holds the number of the gift that is already chosen; the adapter marks the row whose
        // gift number matches it.
        selectgift = getIntent().getStringExtra("SelectGift");
        mAdapter.setOnItemClickListener(this);
        mAdapter.setSelectgift(selectgift);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        mLogic = new CartLogic(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        rvGift.setLayoutManager(new LinearLayoutManager(this));
        // Uses the adapter built in initData, so initData must have run first.
        rvGift.setAdapter(mAdapter);

    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the same list the adapter shows for this mode, because both use the
        // same "From" value.
        switch (from) {
            case FATHER:
                // The gift argument is "sysNo,quantity"; for example, gift 105 with quantity 1
                // gives "105,1".
                mLogic.selectGift(promotionSysNo + "", type, ceng, mGiftBean.get(position).getSysNo() + "," + mGiftBean.get(position).getQuantity(), productSysNo);
                break;
            case CHILD:
                mLogic.selectGift(promotionSysNo + "", type, ceng, mChildGiftBean.get(position).getSysNo() + "," + mChildGiftBean.get(position).getQuantity(), productSysNo);
                break;
        }

    }

    @Subscribe

    public void onEventMainThread(SelectGiftEvent event) {
        if (event.isSuccess()) {
            // Only error code 0 closes the screen. Any other code shows the message and keeps the
            // list open for another choice.
            if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                finish();
            } else {
                if (event.getErrorInfo() != null)
                    Toaster.showShortToast(String.valueOf(event.getErrorInfo().getErrorMsg()));
            }
        } else {
            // The request reported failure, so the error message is shown, if there is one.
            if (event.getErrorInfo() != null)
                Toaster.showShortToast(String.valueOf(event.getErrorInfo().getErrorMsg()));
        }
    }
}
