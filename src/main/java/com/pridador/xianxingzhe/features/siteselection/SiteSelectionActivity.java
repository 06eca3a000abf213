/*
 * Lets the user pick a delivery city from a server-supplied list. On start it begins location
 * updates and requests the site list; the reply arrives as a SiteEvent that fills the list, builds
 * the hot-city grid in the header and then asks for a location to suggest a matching city. Tapping
 * a city stores it locally and asks the server to switch. That reply arrives as another SiteEvent,
 * after which the screen opens HomeActivity when entered from launch, or otherwise broadcasts a
 * ChangeCityEvent and closes.
 */
package com.pridador.xianxingzhe.features.siteselection;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.database.MainDao;
import com.pridador.xianxingzhe.features.app.CommonLogic;
import com.pridador.xianxingzhe.features.app.model.ChangeCityEvent;
import com.pridador.xianxingzhe.features.home.HomeActivity;
import com.pridador.xianxingzhe.features.home.model.UpdateBean;
import com.pridador.xianxingzhe.features.launch.model.SiteExtra;
import com.pridador.xianxingzhe.features.push.PushLogic;
import com.pridador.xianxingzhe.features.siteselection.adapter.SiteCityBeanAdapter;
import com.pridador.xianxingzhe.features.siteselection.adapter.SiteHotCityAdapter;
import com.pridador.xianxingzhe.features.siteselection.model.CityListBean;
import com.pridador.xianxingzhe.features.siteselection.model.DBLocationCityBean;
import com.pridador.xianxingzhe.features.siteselection.model.SiteErrorEvent;
import com.pridador.xianxingzhe.features.siteselection.model.SiteEvent;
import com.pridador.xianxingzhe.features.siteselection.model.SiteListBeanResponse;
import com.pridador.xianxingzhe.features.store.adapter.SpaceItemDecoration;
import com.pridador.xianxingzhe.location.LocationServiceManager;
import com.pridador.xianxingzhe.network.ErrorCodes;
import com.pridador.xianxingzhe.ui.activity.TitleBarActivity;
import com.pridador.xianxingzhe.ui.dialog.DialogWarning;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.PreferencesUtils;
import com.pridador.xianxingzhe.util.SystemUtils;
import com.pridador.xianxingzhe.util.Toaster;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：切换城市列表模块
 */

public class SiteSelectionActivity extends TitleBarActivity {

    public static final String INTENT_IS_FROM_LAUNCH = "isFromLaunch";
    @Bind(R.id.rv_site_city)
    ListView rvSiteCity;
    /**
     * Flattened rows, one per city. The adapter holds this same list, so it is filled in place and
     * followed by notifyDataSetChanged.
     */
    private List<CityListBean> mListBean;
    private View mHeaderView;
    private SiteCityBeanAdapter mAdapter;
    /**
     * True only when the jump extra marks the screen as opened from launch; it decides where the
     * user goes after a successful switch.
     */
    private boolean isFromLaunch;
    private SiteHotCityAdapter hotCityAdapter;
    /**
     * City number matched from the location, or -1 when nothing matched; the suggestion's click
     * listener reads it at click time.
     */
    private int suggestCityNo;
    private String suggestCityName;
    /**
     * Created in showHotCity. showSuggestItem relies on it, which holds because getCityList builds
     * the hot cities before it starts the location lookup.
     */
    private ViewHolder holder;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_site_selection;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle(R.string.site_title);
        mTitleBar.setTitleColorByResId(R.color.white);
    }

    @Override
    protected void initData() {
        super.initData();
        // Location updates start here and are stopped in onStop, in onDestroy and after the first
        // fix arrives.
        LocationServiceManager.getLocationServiceManagerInstance().start();

        mListBean = new ArrayList<>();

        SiteExtra extra = getExtraFromJumpIntent(SiteExtra.getExtraName());
        // A missing extra counts as not coming from launch.
        isFromLaunch = extra == null ? false : extra.isFromLauncher();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mHeaderView = getLayoutInflater().inflate(R.layout.rv_header_site_selection, null);
        mAdapter = new SiteCityBeanAdapter(this, R.layout.item_city_selection, mListBean);
        // The header is added before setAdapter, which older ListView versions require; it holds
        // the hot-city grid and the suggestion row.
        rvSiteCity.addHeaderView(mHeaderView);
        rvSiteCity.setAdapter(mAdapter);
    }

    private void showHotCity(List<SiteListBeanResponse.DataBean.HotListBean> listBeen) {
        holder = new ViewHolder(mHeaderView);

        // Five columns filled vertically, with a spacing decoration of 5.
        holder.rvHotCity.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        holder.rvHotCity.addItemDecoration(new SpaceItemDecoration(5));

        List<SiteListBeanResponse.DataBean.HotListBean> hotListBeen = new ArrayList<>();
        hotListBeen.addAll(listBeen);
        hotCityAdapter = new SiteHotCityAdapter(R.layout.item_site_city, listBeen);

        holder.rvHotCity.setHasFixedSize(true);
        holder.rvHotCity.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the tapped hot city's number
                // and name go to changeCity.
                changeCity(hotCityAdapter.getData().get(position).getCityNo(), hotCityAdapter.getData().get(position).getCityName());
            }
        });
        holder.rvHotCity.setAdapter(hotCityAdapter);
        hotCityAdapter.notifyDataSetChanged();

        // The suggestion row stays hidden until showSuggestItem finds a match.
        holder.llSuggestCity.setVisibility(View.GONE);
        holder.tvSuggest.setVisibility(View.GONE);

    }

    /**
     * 显示建议城市
     *
     * @param bdLocation
     * @param listBean
     */
    private void showSuggestItem(BDLocation bdLocation, List<SiteListBeanResponse.DataBean.ListBean> listBean) {


        // Reset to -1 so an earlier match does not survive a failed lookup.
        suggestCityNo = -1;

        if (bdLocation != null && bdLocation.getCity() != null) {
            for (SiteListBeanResponse.DataBean.ListBean lb : listBean) {
                for (SiteListBeanResponse.DataBean.ListBean.CityBean cb : lb.getCity()) {
                    // The final character of the located city name is dropped before the exact
                    // comparison, so a located "Abcx" is compared as "Abc". Every area is scanned,
                    // and the last matching city wins.
                    String city = bdLocation.getCity().substring(0, bdLocation.getCity().length() - 1);
                    if (cb.getCityName().equals(city)) {
                        suggestCityNo = cb.getCityNo();
                        suggestCityName = cb.getCityName();
                    }
                }
            }
        }


        if (suggestCityNo != -1) {
            holder.llSuggestCity.setVisibility(View.VISIBLE);
            holder.tvSuggest.setVisibility(View.VISIBLE);
            holder.tvSuggestCity.setText(suggestCityName);
            holder.tvSuggestCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeCity(suggestCityNo, suggestCityName);
                }
            });
        } else {
            holder.llSuggestCity.setVisibility(View.GONE);
            holder.tvSuggest.setVisibility(View.GONE);
        }

    }


    /**
     * 添加到数据库并切换城市
     *
     * @param deliverySysNo
     */

    public void changeCity(int deliverySysNo, String deliveryName) {
        // Builds a record with name, number and the current time in milliseconds; createOrUpdate
        // in saveToDB inserts it or replaces the stored one.
        DBLocationCityBean mLocationCityBean = new DBLocationCityBean();
        mLocationCityBean.setCityName(deliveryName);
        mLocationCityBean.setCityNo(deliverySysNo);
        mLocationCityBean.setTime(Calendar.getInstance().getTimeInMillis());
        saveToDB(mLocationCityBean);

        // The server reply comes back later as a SiteEvent with isSiteChange true and is handled
        // in getCityList.
        SiteSelectionLogic logic = new SiteSelectionLogic(this);
        logic.getChangeSite(deliverySysNo);

    }

    //将选中的城市信息添加到数据库中
    private void saveToDB(DBLocationCityBean mLocationCityBean) {
        RuntimeExceptionDao<DBLocationCityBean, Integer> locationDao = MainDao.getInstance().getLocationDao();
        locationDao.createOrUpdate(mLocationCityBean);
    }

    @Override
    protected void initRequests() {
        super.initRequests();

        // The reply is posted as a SiteEvent with isSiteChange false, or as a SiteErrorEvent on an
        // abnormal result.
        SiteSelectionLogic logic = new SiteSelectionLogic(this);
        logic.getSiteList();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocationServiceManager.getLocationServiceManagerInstance().stop();
    }

    @Subscribe
    public void onEventMainThread(SiteErrorEvent event) {
        // Only the EXPIRED code is handled; other errors show nothing here. One dialog action ends
        // the process. The other parses the raw JSON carried by the event into an UpdateBean and
        // downloads from its update URL.
        if (event != null && event.getErrorCode() == ErrorCodes.EXPIRED) {
            DialogWarning.getInstance().showUpdateWarnDialog(this
                    , event.getErrorMessage(), false, v -> SystemUtils.killProcess(), v -> {
                        UpdateBean bean = new Gson().fromJson(event.getJsonString(), UpdateBean.class);
                        CommonLogic commonLogic = new CommonLogic(mActivity);
                        commonLogic.downloadApp(bean.getDataComplement().getUpdateUrl());
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCityList(SiteEvent event) {
        // The same event type carries both the list reply and the change reply; isSiteChange picks
        // the branch.
        if (!event.isSiteChange()) {
            // Counts cities within the current area and is reset after each area, so only each
            // area's first city is flagged. For example, an area with 3 cities gives true, false,
            // false, and the next area starts with true again.
            int a = 0;
            for (SiteListBeanResponse.DataBean.ListBean listBean : event.getSiteListBeanResponse().getData().getList()) {
                for (SiteListBeanResponse.DataBean.ListBean.CityBean cityBean : listBean.getCity()) {
                    CityListBean cityListBean = new CityListBean();
                    if (a == 0) {
                        cityListBean.setFirst(true);
                    } else {
                        cityListBean.setFirst(false);
                    }
                    cityListBean.setCityName(cityBean.getCityName());
                    cityListBean.setCityNo(cityBean.getCityNo());
                    cityListBean.setAreaName(listBean.getAreaName());
                    a++;
                    mListBean.add(cityListBean);
                }
                a = 0;
            }
            mAdapter.notifyDataSetChanged();
            // This order matters: showHotCity creates the holder that the location callback later
            // uses in showSuggestItem.
            showHotCity(event.getSiteListBeanResponse().getData().getHotlist());
            getLocationInfo(event.getSiteListBeanResponse().getData().getList());
        } else {
            Toaster.showShortToast(String.valueOf(event.getSiteChangeResponse().getErrorMsg()));
            // When opened from launch, the first-launch flag is cleared, HomeActivity is opened
            // and this screen closes.
            if (isFromLaunch) {
                PreferencesUtils.putBoolean("is_first_launch", false);
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                onBackPressed();

            } else {
                // An empty string means no client id is stored. With an id, push info is uploaded
                // again; in either case a ChangeCityEvent is posted before the screen closes.
                String clientId = PreferencesUtils.getString("clientid", "");
                if (!clientId.equals("")) {
                    PushLogic.getInstance().uploadUserInfo(clientId);
                }
                ChangeCityEvent ccEvent = new ChangeCityEvent();
                EventBus.getDefault().post(ccEvent);
                onBackPressed();

            }
        }
    }

    private void getLocationInfo(List<SiteListBeanResponse.DataBean.ListBean> list) {
        SiteBDListener bdListener = new SiteBDListener(this, list);
        LocationServiceManager.getLocationServiceManagerInstance().getLocationInfo(bdListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocationServiceManager.getLocationServiceManagerInstance().stop();
    }

    /**
     * The listener is static and holds the activity only weakly, so the location manager's hold on
     * it cannot keep a closed activity alive. If the activity is gone, the suggestion is skipped
     * but updates are still stopped.
     */
    private static class SiteBDListener implements BDLocationListener {
        private List<SiteListBeanResponse.DataBean.ListBean> list;
        private final WeakReference<SiteSelectionActivity> mActivity;

        public SiteBDListener(SiteSelectionActivity mActivity, List<SiteListBeanResponse.DataBean.ListBean> list) {

            this.list = list;
            this.mActivity = new WeakReference<>(mActivity);
        }

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            Logger.d("获取到Location", bdLocation.getCity() + ";" + bdLocation.getStreet() + ";" + bdLocation.getStreetNumber() + ";" + bdLocation.getAddrStr() + ";" + bdLocation.getCityCode());
            SiteSelectionActivity mActivity = this.mActivity.get();

            if (mActivity != null) {
                mActivity.showSuggestItem(bdLocation, list);
            }
            LocationServiceManager.getLocationServiceManagerInstance().stop();
        }
    }

    static class ViewHolder {
        @Bind(R.id.tv_hot_city)
        TextView tvHotCity;
        @Bind(R.id.tv_suggest)
        TextView tvSuggest;
        @Bind(R.id.ll_suggest_city)
        LinearLayout llSuggestCity;
        @Bind(R.id.tv_suggest_city)
        TextView tvSuggestCity;
        @Bind(R.id.rv_hot_city)
        RecyclerView rvHotCity;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
