/*
 * Lists the user's saved addresses and, when the activity is opened with an addressSysNo, lets a
 * tap on a row choose that address. initData reads the intent extras and builds the adapter over
 * mAddressSet, initViews attaches that adapter to rvAddress, and initRequests creates mLogic and
 * asks for the list. The AddressManagerEvent handler either fills mAddressSet or reveals
 * layoutNoData, and a SelectAddressEvent with code 0 closes the screen.
 */
package com.pridador.xianxingzhe.features.personal.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.order.model.SelectAddressEvent;
import com.pridador.xianxingzhe.features.personal.AddressManagerLogic;
import com.pridador.xianxingzhe.features.personal.adapter.AddressAdapter;
import com.pridador.xianxingzhe.features.personal.model.AddressManagerEvent;
import com.pridador.xianxingzhe.features.personal.model.AddressManagerResponse;
import com.pridador.xianxingzhe.ui.activity.TitleBarActivity;
import com.pridador.xianxingzhe.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 地址管理
 **/
public class AddressManagerActivity extends TitleBarActivity {

    @Bind(R.id.rv_address)
    RecyclerView rvAddress;
    @Bind(R.id.layout_no_data)
    FrameLayout layoutNoData;

    /**
     * Created only in initRequests; both the list request and the row click go through it.
     */
    private AddressManagerLogic mLogic;
    /**
     * Holds the last successful response and is read only inside the handler that sets it.
     */
    private AddressManagerResponse mResponse;

    private AddressAdapter mAdapter;

    //为空时按"0"请求地址列表
    private String isFromShopping;

    //不为空时可点击条目选择地址
    private String addressSysNo;
    /**
     * Passed to mAdapter at construction. The event handler fills this list and then calls
     * notifyDataSetChanged to refresh the rows.
     */
    private List<AddressManagerResponse.DataBean.AddressListBean> mAddressSet;

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("地址选择");
        mTitleBar.setTitleColorByResId(R.color.white);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void initData() {
        super.initData();
        isFromShopping = getIntent().getStringExtra("isFromShopping");
        addressSysNo = getIntent().getStringExtra("addressSysNo");
        mAddressSet = new ArrayList<>();
        // addressSysNo is also handed to the adapter, and it is null when the intent carries no
        // such extra.
        mAdapter = new AddressAdapter(R.layout.item_address_manager, mAddressSet, addressSysNo);
    }

    @Override
    protected void initViews() {
        super.initViews();
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        // Row taps are hooked up only when an addressSysNo was supplied; otherwise the list is
        // display-only.
        if (StringUtils.isNotEmpty(addressSysNo)){
            //Item点击事件，选择地址
            rvAddress.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Looks up the tapped row's address in the adapter's data by its position and
                    // asks mLogic to choose it.
                    mLogic.chooseAddress(mAdapter.getData().get(position).getAdressSysno());
                }
            });
        }
        rvAddress.setHasFixedSize(true);
        rvAddress.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        rvAddress.setAdapter(mAdapter);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        mLogic = new AddressManagerLogic(this);
        // Example: with no extra the request is getAddressInfo("0"), and an extra of "1" is
        // forwarded unchanged.
        if (StringUtils.isEmpty(isFromShopping)){
            mLogic.getAddressInfo("0");
        }else {
            mLogic.getAddressInfo(isFromShopping);
        }
    }

    //选择地址事件通知
    @Subscribe
    public void onEventMainThread(SelectAddressEvent event) {
        if (event.isSuccess()) {
            String code = event.getErrorInfo().getErrorCode();
            // The error code arrives as a string and is parsed here; only code 0 closes the
            // screen, and any other code leaves it open.
            int errorCode = Integer.parseInt(code);
            if (errorCode == 0){
                finish();
            }
        }
    }


    /**
     * 地址管理请求通知
     */
    @Subscribe
    public void onEventMainThread(AddressManagerEvent event) {
        if (event.isSuccess()) {
            String code = event.getErrorInfo().getErrorCode();
            int errorCode = Integer.parseInt(code);
            if (errorCode == 0) {
                mResponse = event.getResponse();
                // hasAddress is a numeric string. A value of 1 means the list is present, and any
                // other value shows the empty-state layout.
                int flag = Integer.parseInt(mResponse.getData().getHasAddress());
                if (flag == 1) {
                    // Rows are added to whatever mAddressSet already holds, and then the adapter
                    // is told that the whole data set changed.
                    for (AddressManagerResponse.DataBean.AddressListBean bean : mResponse.getData().getAddressList()) {
                        mAddressSet.add(bean);
                    }
                    mAdapter.notifyDataSetChanged();
                }else {
                    layoutNoData.setVisibility(View.VISIBLE);
                }
            }
        }else {
            layoutNoData.setVisibility(View.VISIBLE);
        }
    }



}
