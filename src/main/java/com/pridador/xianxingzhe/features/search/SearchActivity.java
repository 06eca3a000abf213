/*
 * Search screen. It shows locally stored search history and server-recommended keywords in two
 * five-column grids, and opens the product list for a typed or tapped keyword. History lives in an
 * ORMLite table that getHistoryList reads newest first. Searching saves the keyword there, and the
 * clear button deletes every row. Recommended keywords come from SearchLogic, which posts a
 * SearchEvent that onEventMainThread hands to getRecommendedList. The adapters wrap the lists
 * created in initData, so those lists must exist before initViews runs.
 */
package com.pridador.xianxingzhe.features.search;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.database.MainDao;
import com.pridador.xianxingzhe.features.productlist.ProductListActivity;
import com.pridador.xianxingzhe.features.productlist.model.ProductListExtra;
import com.pridador.xianxingzhe.features.search.adapter.SearchHisAdapter;
import com.pridador.xianxingzhe.features.search.adapter.SearchRecAdapter;
import com.pridador.xianxingzhe.features.search.model.DBSearchHistory;
import com.pridador.xianxingzhe.features.search.model.RecommendKeyResponse;
import com.pridador.xianxingzhe.features.search.model.SearchEvent;
import com.pridador.xianxingzhe.ui.activity.TitleBarActivity;
import com.pridador.xianxingzhe.util.Base64Utils;
import com.pridador.xianxingzhe.util.MobclickUtils;
import com.pridador.xianxingzhe.util.StringUtils;
import com.pridador.xianxingzhe.util.Toaster;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索界面
 *
 */
public class SearchActivity extends TitleBarActivity {

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.bt_search)
    Button btSearch;
    @Bind(R.id.bt_search_clear)
    Button btSearchClear;
    @Bind(R.id.rl_search_history)
    RelativeLayout rlSearchHistory;
    @Bind(R.id.rv_search_history)
    RecyclerView rvSearchHistory;
    @Bind(R.id.ll_search_recommended)
    LinearLayout llSearchRecommended;
    @Bind(R.id.rv_search_recommended)
    RecyclerView rvSearchRecommended;

    private SearchHisAdapter mAdapterHistory;
    private SearchRecAdapter mAdapterRecommended;
    /**
     * Backing list shared with mAdapterHistory; the grid is refreshed by changing this list and
     * then calling notifyDataSetChanged.
     */
    private List<DBSearchHistory> mListHistory;
    /**
     * Backing list shared with mAdapterRecommended, filled from recommend responses.
     */
    private List<RecommendKeyResponse.DataBean> mListRecommended;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_search;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle(R.string.search_title);
        mTitleBar.setTitleColorByResId(R.color.white);
    }

    @Override
    protected void initData() {
        super.initData();
        mListHistory = new ArrayList<>();
        mListRecommended = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mAdapterHistory = new SearchHisAdapter(R.layout.item_search, mListHistory);
        rvSearchHistory.setHasFixedSize(true);
        // Five columns per row, so for example seven history keywords fill one row of five and a
        // second row of two.
        rvSearchHistory.setLayoutManager(new GridLayoutManager(this, 5));
        // A tap reads the keyword at position i from the adapter's data, records an analytics
        // event, and opens the product list with that keyword.
        rvSearchHistory.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                //友盟事件统计，搜索历史
                MobclickUtils.onEvent("search_history", mAdapterHistory.getData().get(i).getQuery());
                simpleStartActivity(ProductListActivity.class,
                        new ProductListExtra(mAdapterHistory.getData().get(i).getQuery()), true);
            }
        });
        rvSearchHistory.setAdapter(mAdapterHistory);

        mAdapterRecommended = new SearchRecAdapter(R.layout.item_search, mListRecommended);
        rvSearchRecommended.setHasFixedSize(true);
        rvSearchRecommended.setLayoutManager(new GridLayoutManager(this, 5));
        rvSearchRecommended.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                //友盟事件统计，推荐搜索
                MobclickUtils.onEvent("recommend", mAdapterRecommended.getData().get(i).getQuery());
                simpleStartActivity(ProductListActivity.class,
                        new ProductListExtra(mAdapterRecommended.getData().get(i).getQuery()), true);
            }
        });
        rvSearchRecommended.setAdapter(mAdapterRecommended);

        // Called only after mAdapterHistory exists, because the non-empty branch notifies it.
        showOrHideHistory();
    }

    /**
     * 根据历史记录数据库内容考虑是否显示
     */
    private void showOrHideHistory() {
        // The table is queried twice in the non-empty branch: once here for the size and again to
        // fill the list.
        if (getHistoryList().size() == 0) {
            rlSearchHistory.setVisibility(View.GONE);
            rvSearchHistory.setVisibility(View.GONE);
        } else {
            rlSearchHistory.setVisibility(View.VISIBLE);
            rvSearchHistory.setVisibility(View.VISIBLE);
            // Entries are appended to whatever mListHistory already holds. The empty branch only
            // hides the views and leaves the list untouched.
            mListHistory.addAll(getHistoryList());
            mAdapterHistory.notifyDataSetChanged();
        }
    }

    @Override
    protected void initRequests() {
        super.initRequests();

        SearchLogic logic = new SearchLogic(this);
        // The result arrives later through a SearchEvent, not as a return value.
        logic.getRecommendList();
    }

    public void getRecommendedList(RecommendKeyResponse response) {
        // Appends, so each response's keywords are added after any that are already shown.
        mListRecommended.addAll(response.getData());
        mAdapterRecommended.notifyDataSetChanged();
    }

    /**
     * Forwards the response carried by the SearchEvent that SearchLogic posts when a recommend
     * request succeeds.
     */
    @Subscribe
    public void onEventMainThread(SearchEvent event) {
        getRecommendedList(event.getResponse());
    }

    /**
     * 获取历史记录
     *
     * @return
     */
    public List<DBSearchHistory> getHistoryList() {
        List<DBSearchHistory> mList = new ArrayList<>();
        RuntimeExceptionDao<DBSearchHistory, Integer> dao = MainDao.getInstance().getSearchHistoryDao();
        try {
            // Ordering by time descending puts the most recent search first. On SQLException the
            // empty list created above is returned instead.
            mList = dao.queryBuilder().orderBy("time", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return mList;
    }

    /**
     * 保存记录
     *
     * @param dbSearchHistory
     */
    private void saveHistoryToDataBase(DBSearchHistory dbSearchHistory) {
        RuntimeExceptionDao<DBSearchHistory, Integer> dao = MainDao.getInstance().getSearchHistoryDao();
        // createOrUpdate matches on the id, so searching a keyword again updates its time rather
        // than adding a second row.
        dao.createOrUpdate(dbSearchHistory);
    }

    /**
     * 清除记录
     */
    private void clearHistoryDataBase() {
        RuntimeExceptionDao<DBSearchHistory, Integer> dao = MainDao.getInstance().getSearchHistoryDao();
        try {
            // A delete builder with no where clause removes every row in the history table.
            dao.deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        showOrHideHistory();
    }

    @OnClick({R.id.bt_search, R.id.bt_search_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_search:
                // Surrounding whitespace is trimmed, so "  shoes " is saved and searched as
                // "shoes". A blank entry shows a toast instead.
                String key = etSearch.getText().toString().trim();
                if (StringUtils.isNotEmpty(key)) {
                    DBSearchHistory dbSearchHistory = new DBSearchHistory();
                    // The id is the Base64 form of the keyword, so equal keywords map to the same
                    // row.
                    dbSearchHistory.setId(Base64Utils.getStringToBase64(key));
                    dbSearchHistory.setQuery(key);
                    dbSearchHistory.setTime(java.util.Calendar.getInstance().getTimeInMillis());
                    saveHistoryToDataBase(dbSearchHistory);

                    //友盟事件统计，搜索输入点击次数
                    MobclickUtils.onEvent("search", key);
                    simpleStartActivity(ProductListActivity.class,
                            new ProductListExtra(key), true);
                } else {
                    Toaster.showShortToast(getResources().getString(R.string.search_null_notice));
                }
                break;
            case R.id.bt_search_clear:
                // Clearing empties the input field as well as the stored history.
                etSearch.setText("");
                clearHistoryDataBase();
                break;
        }
    }
}
