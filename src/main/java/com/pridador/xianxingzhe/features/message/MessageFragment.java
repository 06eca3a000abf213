/*
 * Message-summary screen. When logged in, it asks MessageLogic for the home message list and shows
 * the results from MsgHomeEvent in a pull-to-refresh RecyclerView. When logged out, it swaps in a
 * login prompt. It reacts to LoginChangeEvent to switch between those two states. A tap on a row
 * clears its unread badge and opens MessageListActivity for that message type. Page-statistics
 * start and end calls are paired across resume, pause and visibility changes through the isResume
 * state.
 */
package com.pridador.xianxingzhe.features.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.app.MemoryData;
import com.pridador.xianxingzhe.features.app.LoginChangeEvent;
import com.pridador.xianxingzhe.features.authentication.LoginActivity;
import com.pridador.xianxingzhe.features.home.fragment.HomeBaseFragment;
import com.pridador.xianxingzhe.util.ListUtils;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.PreferencesUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends HomeBaseFragment {
	/**
	 * Instance handed out by getFragmentMessageInstance; onDestroyView resets it to null so the
	 * next call builds a new fragment.
	 */
	private static MessageFragment sFragmentMessage;

	public MessageFragment() {
	    Logger.d("xiezhen", "MessageFragment");
	}

	public static MessageFragment getFragmentMessageInstance() {
		if (sFragmentMessage == null)
			sFragmentMessage = new MessageFragment();
		return sFragmentMessage;
	}

	/**
	 * These view fields are filled when the view is bound and nulled by ButterKnife.unbind in
	 * onDestroyView, so they are only usable between those points.
	 */
	@Bind(R.id.rcv_message)
	RecyclerView rcvMessage;
	@Bind(R.id.ptr_message)
	PtrClassicFrameLayout ptrMessage;
	@Bind(R.id.btn_message_login)
	Button btnMessageLogin;
	@Bind(R.id.rl_message_unlogin)
	RelativeLayout rlMessageUnlogin;
	private MessageLogic mLogic;
	/**
	 * The adapter holds this same list object, so it is cleared and refilled in place; assigning a
	 * new list would not reach the adapter.
	 */
	private List<HomeMsg> mHomeMsgList;
	private MessageAdapter mAdapter;
	/**
	 * 0 before the first onResume, 1 while resumed and 2 after onPause; the statistics calls read
	 * it to pair page starts with ends.
	 */
	private int isResume = 0;
	@Override
	public int getLayoutResID() {
		return R.layout.fragment_message;
	}

    @Override
    protected void initData() {
        super.initData();
        mHomeMsgList = new ArrayList<>();
    }

    @Override
    protected void initViews(View parent) {
        super.initViews(parent);
        // Relies on mHomeMsgList already existing from initData, since the adapter keeps that
        // reference.
        mAdapter = new MessageAdapter(R.layout.item_message, mHomeMsgList);
        rcvMessage.setLayoutManager(new LinearLayoutManager(mActivity));

        rcvMessage.setHasFixedSize(true);
        rcvMessage.setAdapter(mAdapter);
        rcvMessage.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                int type = mAdapter.getItem(position).getType();
                String name = null;
                if (type == MessageAdapter.PUSH) {
                    name = "活动消息";
                } else if (type == MessageAdapter.ORDER) {
                    name = "订单消息";
                }
                //消除TextView的数字
                mAdapter.getData().get(position).setCount(0);
                mAdapter.notifyItemChanged(position);
                // The type is passed as a string, e.g. ORDER becomes "3", and name stays null for
                // any type other than PUSH or ORDER.
                MessageType messageType = new MessageType(String.valueOf(type), name);
                mActivity.simpleStartActivity(MessageListActivity.class, messageType);
            }
        });
        ptrMessage.setEnabledNextPtrAtOnce(true);
        ptrMessage.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The refresh ends when getMsgHome below receives the result and calls
                // refreshComplete, on success or failure.
                mLogic.getMsgHome();
            }
        });
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // execRequest, onReload and the refresh handler all use mLogic, so they depend on this
        // having run first.
        mLogic = new MessageLogic(mActivity);
    }
    //判断是否登录
    @Override
    protected void execRequest() {
        isFirst = true;
        // When logged out only the login prompt shows and no request is sent.
        if (!MemoryData.isLogin()) {
            ptrMessage.setVisibility(View.GONE);
            rlMessageUnlogin.setVisibility(View.VISIBLE);
        } else {
            mLogic.getMsgHome();
            mLogic.getMsgCount();
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        hideNoNetwork();
        mLogic.getMsgHome();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsgHome(MsgHomeEvent event) {
        // Stops the refresh indicator before branching so it ends on failure too.
        ptrMessage.refreshComplete();
        if (event.isSuccess()) {
            displayData(event.getTotalMessage().getData().getHomeMsg());
        } else {
            // A null error info is treated as no network and shows the reload view plus a toast;
            // otherwise the error message itself is toasted.
            if (event.getErrorInfo() == null) {
                showNoNetwork();
                Toast.makeText(mActivity, getString(R.string.request_no_network), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    private View getEmptyDataLayout() {
        return LayoutInflater.from(mActivity).inflate(R.layout.item_message_no_data, null);
    }

    private void displayData(List<HomeMsg> homeMsg) {
        // An empty result empties the list and swaps in the empty layout.
        if (ListUtils.isEmpty(homeMsg)) {
            mHomeMsgList.clear();
            mAdapter.setEmptyView(getEmptyDataLayout());
            mAdapter.notifyDataSetChanged();
        } else {
            // Refilling in place keeps the adapter's reference; e.g. 2 new items into a 3-item
            // list leave exactly 2.
            mHomeMsgList.clear();
            mHomeMsgList.addAll(homeMsg);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStatusChange(LoginChangeEvent event) {
        Log.d("xiezhen", event.getStatus().toString());
        // Login shows the list and fetches it; any other status clears the old rows and shows the
        // prompt.
        if (event.getStatus() == LoginChangeEvent.Status.Login) {
            rlMessageUnlogin.setVisibility(View.GONE);
            ptrMessage.setVisibility(View.VISIBLE);
            mLogic.getMsgHome();
        } else {
            //清楚原有数据
            mHomeMsgList.clear();
            mAdapter.notifyDataSetChanged();
            rlMessageUnlogin.setVisibility(View.VISIBLE);
            ptrMessage.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.btn_message_login)
    public void onClick() {
        mActivity.simpleStartActivity(LoginActivity.class);
    }
    @Override
    protected void onVisible() {
        super.onVisible();
        // Starts the page record only while resumed, so becoming visible before the first onResume
        // leaves the start to onResume.
        if (isResume==1) {
            StatService.onPageStart(mActivity, this.getClass().getSimpleName()+","+ PreferencesUtils.getString("WebSiteSysNo", "-999999"));
        }
    }
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the record for state 1 or 2, meaning after any onResume; onPause also ends it
        // without checking.
        if (isResume!=0) {
            StatService.onPageEnd(mActivity, this.getClass().getSimpleName()+","+PreferencesUtils.getString("WebSiteSysNo", "-999999"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("event", "onResume");
        isResume=1;
        if (isVisible) {
            // The page name is the class's simple name plus the stored WebSiteSysNo, e.g.
            // "MessageFragment,-999999" when none is stored.
            StatService.onPageStart(mActivity,this.getClass().getSimpleName()+","+PreferencesUtils.getString("WebSiteSysNo", "-999999"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume=2;
        StatService.onPageEnd(mActivity, this.getClass().getSimpleName()+","+ PreferencesUtils.getString("WebSiteSysNo", "-999999"));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.d("xiezhen", "ondestroyView isFirst=" + isFirst);
        // Unbinds the views first, then drops the singleton so a later getFragmentMessageInstance
        // builds a new fragment.
        ButterKnife.unbind(this);
        sFragmentMessage=null;
    }
}
