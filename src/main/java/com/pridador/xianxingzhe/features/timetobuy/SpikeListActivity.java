/*
 * Shows the product list of a time-limited sale promotion, headed by either tabs for several
 * sessions or a single countdown header. initRequests creates the SpikeLogic and asks for the
 * first batch. Results come back as a SaledownEvent to getProductList, which on a fresh load
 * rebuilds the session header and its countdown timers and replaces the list, and on a load-more
 * appends. Tab changes, pull-to-refresh, a countdown reaching zero, a successful auto login and
 * every resume after the first all call clearStoreListData and then requestProductList(false).
 * Tapping a row's quantity opens a number keyboard popup, and its dismiss writes the typed amount
 * into the adapter's edit map.
 */
package com.pridador.xianxingzhe.features.timetobuy;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.app.Constants;
import com.pridador.xianxingzhe.features.authentication.model.LoginRefreshEvent;
import com.pridador.xianxingzhe.features.productlist.network.ProductTimer;
import com.pridador.xianxingzhe.ui.activity.TitleBarActivity;
import com.pridador.xianxingzhe.ui.widget.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.pridador.xianxingzhe.ui.widget.NumberKeyboardPopupWindow;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.StringUtils;
import com.pridador.xianxingzhe.util.TimeUtils;
import com.pridador.xianxingzhe.util.Toaster;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing the adapter's listener is how quantity taps in a row reach onWareClick.
 */
public class SpikeListActivity extends TitleBarActivity implements SaledownAdapter.onStoreClickListener {

    /**
     * These fields are filled by the ViewBinder's bind and nulled by its unbind, so they are only
     * usable while the activity is bound.
     */
    @Bind(R.id.tl_spike_title)
    TabLayout tlSpikeTitle;
    @Bind(R.id.tv_spike_list_title)
    TextView tvSpikeListTitle;
    @Bind(R.id.tv_spike_list_time)
    TextView tvSpikeListTime;
    @Bind(R.id.tv_spike_list_hour)
    TextView tvSpikeListHour;
    @Bind(R.id.tv_spike_list_minute)
    TextView tvSpikeListMinute;
    @Bind(R.id.tv_spike_list_second)
    TextView tvSpikeListSecond;
    @Bind(R.id.tv_spike_list_tip)
    TextView tvSpikeListTip;
    @Bind(R.id.ll_spike_list_title)
    LinearLayout llSpikeListTitle;
    @Bind(R.id.rl_spike_list_top)
    RelativeLayout rlSpikeListTop;
    @Bind(R.id.rcv_spike_list)
    RecyclerView rcvSpikeList;
    @Bind(R.id.ptr_spike_list)
    PtrClassicFrameLayout ptrSpikeList;
    @Bind(R.id.ll_spike_list)
    LinearLayout llSpikeList;
    /**
     * Sent as the page argument but set to 0 on reset and to the current list size on load-more,
     * so it acts as an item offset: after 20 items it becomes 20.
     */
    private int mPageNo = 0;
    /**
     * Size of the last batch received; while it is 0, including before the first response,
     * scrolling to the end requests nothing more.
     */
    private int mCurrentCounter;
    private SaledownAdapter mAdapter;
    private List<SaledownProduct> mProductList;
    private List<SaledownTitle> mTitleList;

    private EndlessRecyclerOnScrollListener mOnScrollListener
            = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // An empty last batch is taken as the end of the list, so further scrolls do nothing
            // until a new non-empty batch arrives.
            if (mCurrentCounter != 0) {
                Logger.d("Loading", "the state is Loading, just wait..");
                loadMoreProductList();
            }
        }
    };

    /**
     * Created in initRequests, so requestProductList only works once that has run.
     */
    private SpikeLogic mLogic;
    /**
     * Holds every running countdown so cancelAllTimer can stop them before the header is rebuilt
     * or the activity stops.
     */
    private List<ProductTimer> mSpikeTImerList = new ArrayList<>();
    private NumberKeyboardPopupWindow keyboardPopup;
    /**
     * Any click routed here closes the popup, and closing is what runs the commit logic in the
     * dismiss listener.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View view) {
            keyboardPopup.dismiss();
        }
    };
    /**
     * Quantity at the moment the keyboard opened; a typed value equal to it is not written back.
     */
    private int curQuantity;
    private String curSysNo;
    /**
     * Adapter position of the row whose quantity is being edited, set in onWareClick and read on
     * dismiss.
     */
    private int mPosition;
    /**
     * Promotion number taken from the launching intent, then replaced whenever a tab for a
     * different promotion is selected.
     */
    private int sysno;
    /**
     * 180dp converted to pixels, e.g. 540 px at density 3, and used as a negative vertical offset
     * when the popup is shown.
     */
    private float popupwindowHeight;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_spike_list;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("限时秒杀");
    }

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry a SpikeExtra under this name; without it, reading the
        // promotion number fails.
        SpikeExtra extra = (SpikeExtra) getExtraFromJumpIntent(SpikeExtra.getExtraName());
        sysno = extra.getSysno();
        initKeyboardPopup();
        mProductList = new ArrayList<>();
        mTitleList = new ArrayList<>();
    }

    private void initKeyboardPopup() {
        keyboardPopup = new NumberKeyboardPopupWindow(SpikeListActivity.this, itemsOnClick);
        keyboardPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Writes back only a non-empty value that differs from the opening quantity and is
                // not 0. Anything above 99 is capped with a warning, so typing 150 stores "99".
                if (StringUtils.isNotEmpty(keyboardPopup.getTextValue()) &&
                        Integer.parseInt(keyboardPopup.getTextValue()) != curQuantity &&
                        Integer.parseInt(keyboardPopup.getTextValue()) != 0) {
                    int number = (Integer.parseInt(keyboardPopup.getTextValue()));
                    if (number > 99) {
                        Toaster.showShortToast(R.string.warn_cart_limit_no);
                        number = 99;
                    }
                    // The map is read, changed at mPosition, set back, and only that one row is
                    // redrawn.
                    HashMap<Integer, String> mEditMap = mAdapter.getmEditMap();
                    mEditMap.put(mPosition, String.valueOf(number));
                    mAdapter.setmEditMap(mEditMap);
                    mAdapter.notifyItemChanged(mPosition);
                }
            }
        });

    }

    @Override
    protected void initViews() {
        super.initViews();
        // The activity changes mProductList directly and then calls the adapter's notify methods,
        // so every change to the list must be followed by one of them.
        mAdapter = new SaledownAdapter(mActivity, mProductList);
        rcvSpikeList.setHasFixedSize(true);
        rcvSpikeList.setLayoutManager(new LinearLayoutManager(mActivity));
        rcvSpikeList.setAdapter(mAdapter);
        rcvSpikeList.addOnScrollListener(mOnScrollListener);
        // A pull is only accepted when the content can be pulled down; a refresh resets everything
        // and requests the first batch again.
        ptrSpikeList.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                clearStoreListData();
                requestProductList(false);
            }
        });
        mAdapter.setOnStoreClickListener(this);
        popupwindowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, getResources().getDisplayMetrics());

        tlSpikeTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the SaledownTitle attached in createTabItem. Reloading only on a
                // different promotion number means re-adding the already current session as the
                // selected tab does not reload.
                if (sysno != ((SaledownTitle) tab.getTag()).getPromotionSysNo()) {
                    sysno = ((SaledownTitle) tab.getTag()).getPromotionSysNo();
                    clearStoreListData();
                    requestProductList(false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Resets the offset, the adapter's per-row state and the list, then redraws. It neither
     * cancels timers nor changes mCurrentCounter.
     */
    public void clearStoreListData() {
        mPageNo = 0;
        mAdapter.clearRunnable();
        mAdapter.clearEditState();
        mAdapter.clearBoolState();
        mAdapter.clearVipShowState();
        mProductList.clear();
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected void initRequests() {
        super.initRequests();
        mLogic = new SpikeLogic(mActivity);
        requestProductList(false);
    }

    /**
     * getProductList branches on event.isLoadMore() to choose between replacing the list and
     * appending to it.
     */
    private void requestProductList(boolean isLoadMore) {
        mLogic.getSaledownProductList(sysno, mPageNo, Constants.PAGE_SIZE, isLoadMore);
    }

    public void loadMoreProductList() {
        // Requests from the current end of the list: with 20 items loaded, the next batch starts
        // at offset 20.
        mPageNo = mProductList.size();
        requestProductList(true);
    }

    public void onGetLoadMoreStoreListFailure() {
        // Setting the offset back to the list size lets the next scroll retry from the same point.
        mPageNo = mProductList.size();
        Toaster.showShortToast("加载更多失败");
    }

    public void onGetStoreListFailure() {
        // Stops the pull-to-refresh indicator, which would otherwise keep spinning after a failed
        // fresh load.
        ptrSpikeList.refreshComplete();
        Toaster.showShortToast("加载数据失败");
    }

    /**
     * Runs on the main thread because every branch updates views. On failure it shows the server's
     * message, or the no-network text when there is no error info, and then handles the failure by
     * mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getProductList(SaledownEvent event) {
        if (event.isSuccess()) {
            if (!event.isLoadMore()) {
                handleSaledownTitle(event.getSaledownBean().getData().getTitle());
                getProductListData(event.getSaledownBean().getData().getProductList(), event.isLoadMore());
                if (event.getSaledownBean().getData().getProductList().size() == 0) {
                    Toaster.showShortToast("暂无商品信息");
                }
            } else {
                getLoadMoreProductListData(event.getSaledownBean().getData().getProductList());
            }
        } else {
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, getString(R.string.request_no_network), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }

            if (!event.isLoadMore()) {
                onGetStoreListFailure();
            } else {
                onGetLoadMoreStoreListFailure();
            }
        }

    }

    private void handleSaledownTitle(List<SaledownTitle> titles) {
        // Old countdowns are cancelled first so they cannot keep writing to views or fire onFinish
        // reloads after the header is rebuilt.
        cancelAllTimer();
        mTitleList.clear();
        mTitleList.addAll(titles);
        showSaledownTitle(mTitleList.size());
    }

    /**
     * More than 3 sessions get scrollable tabs, 2 or 3 get fixed tabs, and 1 gets the single
     * header. With 0 nothing is changed, so the previous header stays as it was.
     */
    private void showSaledownTitle(int size) {
        if (size > 3) {
            tlSpikeTitle.setVisibility(View.VISIBLE);
            llSpikeListTitle.setVisibility(View.GONE);
            tlSpikeTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
            createTabItem(mTitleList);
        } else if (size <= 3 && size > 1) {
            tlSpikeTitle.setVisibility(View.VISIBLE);
            llSpikeListTitle.setVisibility(View.GONE);
            tlSpikeTitle.setTabMode(TabLayout.MODE_FIXED);
            createTabItem(mTitleList);
        } else if (size == 1) {
            tlSpikeTitle.setVisibility(View.GONE);
            llSpikeListTitle.setVisibility(View.VISIBLE);
            createSingleTab(mTitleList.get(0));
        }
    }

    private void createSingleTab(SaledownTitle saledownTitle) {
        tvSpikeListTitle.setText(saledownTitle.getPromotionName());
        tvSpikeListTime.setText(saledownTitle.getPromotionTitle() + "场");

        // Status 1 counts down to "后开始" and status 2 to "后结束". Statuses 3 and 4 show "已结束" with
        // the start time's hour, minute and second instead of a countdown.
        if (saledownTitle.getPromotionStatus() == 1) {
            tvSpikeListTip.setText("后开始");
            // The seconds are multiplied as a long; in int arithmetic anything over 2,147,483
            // seconds would overflow.
            SingleTimer timer = new SingleTimer(saledownTitle.getPromotionLastTimeSecond() * 1000L, 1000);
            timer.start();
            mSpikeTImerList.add(timer);
        } else if (saledownTitle.getPromotionStatus() == 2) {
            tvSpikeListTip.setText("后结束");
            SingleTimer timer = new SingleTimer(saledownTitle.getPromotionLastTimeSecond() * 1000L, 1000);
            timer.start();
            mSpikeTImerList.add(timer);
        } else if (saledownTitle.getPromotionStatus() == 3 || saledownTitle.getPromotionStatus() == 4) {
            tvSpikeListTip.setText("已结束");
            tvSpikeListHour.setText(TimeUtils.getHour(TimeUtils.getMillis(saledownTitle.getPromotionStartTime(), true)) + "");
            tvSpikeListMinute.setText(TimeUtils.getMinute(TimeUtils.getMillis(saledownTitle.getPromotionStartTime(), true)) + "");
            tvSpikeListSecond.setText(TimeUtils.getSecond(TimeUtils.getMillis(saledownTitle.getPromotionStartTime(), true)) + "");
        }
    }


    private void cancelAllTimer() {
        for (ProductTimer spikeTimer : mSpikeTImerList) {
            spikeTimer.cancel();
        }
        mSpikeTImerList.clear();
    }

    private void createTabItem(List<SaledownTitle> mTitleList) {
        // Removing the old tabs first stops a reload from adding duplicates.
        tlSpikeTitle.removeAllTabs();
        for (int i = 0; i< mTitleList.size(); i++) {
            TabLayout.Tab tab = tlSpikeTitle.newTab();
            SaledownTitle title = mTitleList.get(i);
            tab.setTag(title);
            View layout = getLayoutInflater().inflate(R.layout.item_tab, null, false);
            TextView t1 = (TextView) layout.findViewById(R.id.item_tab_text1);
            TextView t2 = (TextView) layout.findViewById(R.id.item_tab_text2);

            Calendar calendar = TimeUtils.getCalendar(TimeUtils.getMillis(title.getPromotionStartTime(), false));
            // Calendar.MONTH counts from 0, hence the +1.
            int mouth = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            Calendar currCalendar = TimeUtils.getCalendar(TimeUtils.getMillis(title.getCurrentTime(), false));
            int currMouth = currCalendar.get(Calendar.MONTH) + 1;
            int currDay = currCalendar.get(Calendar.DAY_OF_MONTH);

            // Labels compare month and day-of-month only. In the same month a day difference of 0,
            // 1, 2 or -1 gets the plain, 明天, 后天 or 昨天 form; anything else gets month/day. A start
            // on the 1st seen from the 31st of the previous month falls under different months and
            // gets the month/day form.
            if (mouth == currMouth) {
                if (day == currDay) {
                    t1.setText(String.format(Locale.US, "%s场", title.getPromotionTitle()));
                } else if ((day - currDay) == 1) {
                    t1.setText(String.format(Locale.US, "明天%s场", title.getPromotionTitle()));
                } else if ((day - currDay) == 2) {
                    t1.setText(String.format(Locale.US, "后天%s场", title.getPromotionTitle()));
                } else if ((day - currDay) == -1) {
                    t1.setText(String.format(Locale.US, "昨天%s场", title.getPromotionTitle()));
                } else {
                    t1.setText(String.format(Locale.US, "%s月%s日%s场", String.valueOf(mouth), String.valueOf(day), title.getPromotionTitle()));
                }
            } else {
                t1.setText(String.format(Locale.US, "%s月%s日%s场", String.valueOf(mouth), String.valueOf(day), title.getPromotionTitle()));
            }

            // A session that has not started gets a type 1 timer, which leaves the "未开始" text
            // alone on each tick and only reloads when it reaches zero.
            if (title.getPromotionStatus() == 1) {
                t2.setText("未开始");
                SpikeTimer spikeTimer = new SpikeTimer(title.getPromotionLastTimeSecond() * 1000L, 1000, t2, 1);
                spikeTimer.start();
                mSpikeTImerList.add(spikeTimer);
            } else if (title.getPromotionStatus() == 2) {
                long hours = TimeUtils.getSpikeHours(title.getPromotionLastTimeSecond() * 1000L);
                long minutes = TimeUtils.getSpikeMinutes(title.getPromotionLastTimeSecond() * 1000L);
                long second = TimeUtils.getSpikeSeconds(title.getPromotionLastTimeSecond() * 1000L);

                String hoursString;
                if (hours < 10) {
                    hoursString = "0" + hours;
                } else {
                    hoursString = hours + "";
                }
                String minutesString;
                if (minutes < 10) {
                    minutesString = "0" + minutes;
                } else {
                    minutesString = minutes + "";
                }
                String s;
                if (second < 10) {
                    s = "0" + second;
                } else {
                    s = second + "";
                }
                // Sets the text at once so the tab does not sit blank until the first tick; for
                // example 5 h 3 m 9 s shows "还剩05:03:09".
                t2.setText(String.format(Locale.US, "还剩%s:%s:%s", hoursString, minutesString, s));
                SpikeTimer spikeTimer = new SpikeTimer(title.getPromotionLastTimeSecond() * 1000L, 1000, t2);
                spikeTimer.start();
                mSpikeTImerList.add(spikeTimer);
            } else if (title.getPromotionStatus() == 3 || title.getPromotionStatus() == 4) {
                t2.setText("已结束");
            }

            tab.setCustomView(layout);
            // Adding a tab marked selected fires onTabSelected, which reloads only if its
            // promotion number differs from sysno.
            tlSpikeTitle.addTab(tab, title.getIsSelect() == 1);
        }
    }

    public void getProductListData(List<SaledownProduct> productListBeen, boolean isLoadState) {
        // A fresh load replaces the list and a load-more appends to it; either way the batch size
        // decides whether endless scrolling continues.
        if (!isLoadState) {
            mProductList.clear();
        }
        mCurrentCounter = productListBeen.size();
        mProductList.addAll(productListBeen);
        mAdapter.notifyDataSetChanged();
        ptrSpikeList.refreshComplete();
    }

    public void getLoadMoreProductListData(List<SaledownProduct> productListBeen) {
        mProductList.addAll(productListBeen);
        mCurrentCounter = productListBeen.size();
        // The inserted range starts at the item count minus the batch size, e.g. 30 − 10 = 20, so
        // this must run after the addAll.
        mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - mCurrentCounter, mCurrentCounter);
    }

    //自动登录成功后重新请求接口
    @Subscribe
    public void onEventMainThread(LoginRefreshEvent event) {
        if (event.isSuccess()) {
            // Expects success events to carry error info whose code parses as an integer; only
            // code 0 triggers the reload.
            if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                clearStoreListData();
                requestProductList(false);

            }
        }
    }


    @Override
    public void onWareClick(View view, int position, int qt) {
        // Stored for the dismiss listener, which writes the typed value to this row.
        mPosition = position;
        Logger.d("dev", "curr click position--" + mPosition);
        // The quantity the adapter reports becomes the starting value, and input is limited to 6
        // characters.
        showKeyboard(qt, 6, "" + mProductList.get(position).getProductSysNo());
    }

    public void showKeyboard(int quantity, int length, String sysNo) {
        curQuantity = quantity;
        curSysNo = sysNo;
        // The negative offset lifts the popup by its own height relative to the anchor's bottom
        // edge.
        keyboardPopup.showAsDropDown(llSpikeList, 0, (int) -popupwindowHeight);
        keyboardPopup.initInputLable(quantity + "", length);
    }


    /**
     * Type 0 rewrites its tab text every tick and type 1 stays silent; both reload the whole
     * screen when they reach zero.
     */
    private class SpikeTimer extends ProductTimer {

        private TextView tvSaledown;
        private int type;

        public SpikeTimer(long millisInFuture, long countDownInterval, TextView tvSaledown) {
            this(millisInFuture, countDownInterval, tvSaledown, 0);
        }

        public SpikeTimer(long millisInFuture, long countDownInterval, TextView tvSaledown, int type) {
            super(millisInFuture, countDownInterval);
            this.tvSaledown = tvSaledown;
            this.type = type;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (type == 1) {
                return;
            }
            long hours = TimeUtils.getSpikeHours(millisUntilFinished);
            long minutes = TimeUtils.getSpikeMinutes(millisUntilFinished);
            long second = TimeUtils.getSpikeSeconds(millisUntilFinished);
            String hoursString;
            if (hours < 10) {
                hoursString = "0" + hours;
            } else {
                hoursString = hours + "";
            }
            String minutesString;
            if (minutes < 10) {
                minutesString = "0" + minutes;
            } else {
                minutesString = minutes + "";
            }
            String s;
            if (second < 10) {
                s = "0" + second;
            } else {
                s = second + "";
            }
            // A NullPointerException while setting the text is swallowed, so a tick that lands
            // after the views are released does nothing.
            try {
                tvSaledown.setText(String.format(Locale.US, "还剩%s:%s:%s", hoursString, minutesString, s));
            } catch (NullPointerException e) {
            }
        }

        @Override
        public void onFinish() {
            // The reload also rebuilds the header and its timers, since a fresh load goes through
            // handleSaledownTitle.
            clearStoreListData();
            requestProductList(false);
        }
    }

    /**
     * Writes the remaining time into the single header's hour, minute and second fields instead of
     * a tab.
     */
    private class SingleTimer extends ProductTimer {

        private TextView tvSaledown;

        public SingleTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            long hours = TimeUtils.getSpikeHours(millisUntilFinished);
            long minutes = TimeUtils.getSpikeMinutes(millisUntilFinished);
            long second = TimeUtils.getSpikeSeconds(millisUntilFinished);
            String hoursString;
            if (hours < 10) {
                hoursString = "0" + hours;
            } else {
                hoursString = hours + "";
            }
            String minutesString;
            if (minutes < 10) {
                minutesString = "0" + minutes;
            } else {
                minutesString = minutes + "";
            }
            String s;
            if (second < 10) {
                s = "0" + second;
            } else {
                s = second + "";
            }
            try {
                tvSpikeListHour.setText(hoursString);
                tvSpikeListMinute.setText(minutesString);
                tvSpikeListSecond.setText(s);
            } catch (NullPointerException e) {
            }
        }

        @Override
        public void onFinish() {
            clearStoreListData();
            requestProductList(false);
        }
    }

    @Override
    protected void onStop() {
        // Timers are cancelled while the activity is not visible; they come back because every
        // resume after the first reloads and rebuilds them.
        cancelAllTimer();
        super.onStop();
    }

    private boolean isFirst = true;

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows initRequests, which has already requested the data, so only
        // later resumes reload.
        if (isFirst) {
            isFirst = false;
        } else {
            clearStoreListData();
            requestProductList(false);
        }
    }
}
