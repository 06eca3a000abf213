/*
 * Shows one category of messages page by page: the category comes from the launch Intent,
 * requestPage asks MessageLogic for one page at mOffset, and the MsgListEvent subscriber appends
 * the result to mList, which the adapter shares by reference. mOffset and mPageSize together
 * decide whether a scroll to the end loads more: only a full last page allows another request, and
 * a failed request rolls mOffset back so the same page is asked for again.
 */
package com.pridador.xianxingzhe.features.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.app.Constants;
import com.pridador.xianxingzhe.ui.activity.TitleBarActivity;
import com.pridador.xianxingzhe.ui.widget.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.pridador.xianxingzhe.util.ListUtils;
import com.pridador.xianxingzhe.util.Toaster;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 某一类消息的列表（由消息中心打开，标题为该类消息的名称）。
 */
public class MessageListActivity extends TitleBarActivity {

    /**
     * Used both as the limit parameter and as the step by which mOffset moves.
     */
    public static final int PAGE_LIMIT = Constants.MESSAGE_PAGE_SIZE;

    private RecyclerView rcvMessageList;
    private TextView tvMessageListEmpty;

    /**
     * Null when the Intent had no extra; requestPage then asks for type "0" and the default title
     * is shown.
     */
    private MessageType mMessageType;
    /**
     * The same list object the adapter holds, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<MsgListResponse.DataBean> mList;
    private MessageListAdapter mAdapter;
    /**
     * Offset of the page most recently requested; 0 means the first page.
     */
    private int mOffset;
    /** The last page's size: a short page was the last one. */
    private int mPageSize;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initData() {
        super.initData();
        mList = new ArrayList<>();
    }

    /**
     * 在 initData 之前调用，所以启动参数在这里取
     */
    @Override
    protected void initTitleBar() {
        mMessageType = getExtraFromJumpIntent(MessageType.getExtraName());
        mTitleBar.setTitle(mMessageType == null || mMessageType.getName() == null
                ? getString(R.string.message_list_title) : mMessageType.getName());
        mTitleBar.setTitleColorByResId(R.color.white);
    }

    @Override
    protected void initViews() {
        super.initViews();
        rcvMessageList = (RecyclerView) findViewById(R.id.rcv_message_list);
        tvMessageListEmpty = (TextView) findViewById(R.id.tv_message_list_empty);
        // The adapter gets mList itself, so mList must already exist here; initData creates it.
        mAdapter = new MessageListAdapter(R.layout.item_message_list, mList);
        rcvMessageList.setLayoutManager(new LinearLayoutManager(this));
        rcvMessageList.setAdapter(mAdapter);
        rcvMessageList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                // With a limit of 10: a full page of 10 moves mOffset from 0 to 10 and asks again;
                // a page of 4 leaves mPageSize at 4 and scrolling loads nothing more.
                if (mPageSize >= PAGE_LIMIT) {
                    mPageSize = 0;  // one page at a time
                    mOffset += PAGE_LIMIT;
                    requestPage();
                }
            }
        });
        // The empty text stays hidden until the first result arrives.
        tvMessageListEmpty.setVisibility(View.GONE);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        requestPage();
    }

    private void requestPage() {
        // Category "0" is the all-messages value listed on getMsgCustomer.
        String type = mMessageType == null ? "0" : mMessageType.getType();
        new MessageLogic(this).getMsgCustomer(type, mOffset, PAGE_LIMIT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgListEvent event) {
        if (event.isSuccess()) {
            // A result for offset 0 replaces the list instead of appending to it.
            if (mOffset == 0) {
                mList.clear();
            }
            // An empty or missing data list leaves mPageSize at the 0 set before the request, so
            // no further page is requested.
            if (event.getMsgList() != null && !ListUtils.isEmpty(event.getMsgList().getData())) {
                mPageSize = event.getMsgList().getData().size();
                mList.addAll(event.getMsgList().getData());
            }
            mAdapter.notifyDataSetChanged();
            // Shows the empty text only when nothing at all has been loaded.
            tvMessageListEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            new MessageLogic(this).getMsgCount();  // the server counts these read now: the badge follows
            return;
        }
        // E.g. with a limit of 10, a failure at offset 20 goes back to 10, and mPageSize 10 lets
        // the next scroll move to 20 and retry.
        if (mOffset > 0) {  // the next scroll asks for the same page again
            mOffset -= PAGE_LIMIT;
            mPageSize = PAGE_LIMIT;
        }
        // MessageLogic posts a null ErrorInfo for every failure other than ABNORMAL_RESULT, shown
        // here as no network.
        if (event.getErrorInfo() == null) {
            Toaster.showShortToast(R.string.request_no_network);
        } else {
            Toaster.showShortToast(event.getErrorInfo().getErrorMsg());
        }
    }

    /**
     * Binds each message's content and time to the two text views of item_message_list.
     */
    static class MessageListAdapter extends BaseQuickAdapter<MsgListResponse.DataBean, BaseViewHolder> {
        MessageListAdapter(int layoutResId, List<MsgListResponse.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MsgListResponse.DataBean item) {
            helper.setText(R.id.tv_message_list_content, item.getContent())
                    .setText(R.id.tv_message_list_date, item.getDateTime());
        }
    }
}
