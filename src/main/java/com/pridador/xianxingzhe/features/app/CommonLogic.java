/*
 * Two application-level helpers built on the Context held by BaseLogic. One reads the newest
 * stored location from the ORMLite location table. The other hands an app update download to the
 * system DownloadManager. The methods share no state; downloadApp saves the queued download id in
 * preferences and closes the shared warning dialog on every path.
 */
package com.pridador.xianxingzhe.features.app;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.database.MainDao;
import com.pridador.xianxingzhe.features.siteselection.model.DBLocationCityBean;
import com.pridador.xianxingzhe.ui.dialog.DialogWarning;
import com.pridador.xianxingzhe.util.PreferencesUtils;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.List;

public class CommonLogic extends BaseLogic {
    public CommonLogic(Context context) {
        super(context);
    }

    /**
     * 获取本地存储的定位信息
     * @return DBLocationCityBean 定位数据
     */
    public DBLocationCityBean getLocationDB() {
        DBLocationCityBean result = null;
        RuntimeExceptionDao<DBLocationCityBean, Integer> dao = MainDao.getInstance().getLocationDao();

        List<DBLocationCityBean> locationCityBeen = null;
        try {
            // orderBy with false sorts the time column descending, so index 0 below is the newest
            // row.
            locationCityBeen = dao.queryBuilder().orderBy("time", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
            // A failed query gives null, the same result as an empty table.
            return null;
        }

        if (locationCityBeen != null && locationCityBeen.size() != 0) {
            DBLocationCityBean bean = locationCityBeen.get(0);
            if (bean != null) {
                result = bean;
            }
        } else {
            result = null;
        }
        return result;
    }

    /**
     * 下载最新的APP
     * @param downPath 下载地址
     */
    public void downloadApp(String downPath) {
        // A null or empty address queues nothing but still closes the warning dialog, so the
        // caller's dialog does not stay open.
        if(downPath == null || downPath.equals("")){
            DialogWarning.getInstance().dismissDialog();
            return ;
        }
        DownloadManager manager = (DownloadManager)mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(downPath);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        //设置允许使用的网络类型，这里是移动网络和wifi都可以
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                | DownloadManager.Request.NETWORK_WIFI);

        //不显示下载界面
        request.setVisibleInDownloadsUi(false);
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);

        //将下载请求加入下载队列
        request.setTitle(mContext.getString(R.string.update_title));
        // enqueue returns the system download id. It is saved as text under apk_update_id so other
        // code can find this download later.
        long id = manager.enqueue(request);
        PreferencesUtils.putString("apk_update_id", Long.toString(id));
        DialogWarning.getInstance().dismissDialog();
    }
}
