/*
 * Collects a supplier application: name, phone, a region picked from a popup, a detailed address
 * and what the supplier offers, checks them in order and submits them through ApplyLogic.
 * initRequests asks for region data, which comes back as an ApplyAreaEvent over EventBus and is
 * kept for showArea's picker. The picker's confirm listener stores the chosen indices and district
 * number used at submit. An ApplyEvent success reveals a result panel whose two buttons post a
 * PositionEvent, open HomeActivity and close this screen. The hotline row opens a call
 * confirmation dialog.
 */
package com.pridador.xianxingzhe.features.personal.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.cart.model.PositionEvent;
import com.pridador.xianxingzhe.features.home.HomeActivity;
import com.pridador.xianxingzhe.features.personal.ApplyLogic;
import com.pridador.xianxingzhe.features.personal.model.ApplyAreaEvent;
import com.pridador.xianxingzhe.features.personal.model.ApplyAreaResponse;
import com.pridador.xianxingzhe.features.personal.model.ApplyEvent;
import com.pridador.xianxingzhe.ui.activity.TitleBarActivity;
import com.pridador.xianxingzhe.ui.dialog.DialogWarning;
import com.pridador.xianxingzhe.ui.widget.AreaPopupWindow;
import com.pridador.xianxingzhe.util.LayoutUtils;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.StringUtils;
import com.pridador.xianxingzhe.util.Toaster;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SupplierApplyActivity extends TitleBarActivity {
    @Bind(R.id.et_supplier_name)
    EditText etSupplierName;
    @Bind(R.id.et_supplier_tel)
    EditText etSupplierTel;
    @Bind(R.id.ll_supplier_area)
    LinearLayout llSupplierArea;
    @Bind(R.id.tv_supplier_area1)
    TextView tvSupplierArea1;
    @Bind(R.id.et_supplier_addr)
    EditText etSupplierAddr;
    @Bind(R.id.et_supplier_supply)
    EditText etSupplierSupply;
    @Bind(R.id.btn_supplier)
    Button btnSupplier;
    @Bind(R.id.ll_supplier_hotline)
    LinearLayout llSupplierHotline;
    @Bind(R.id.tv_error_prompt)
    TextView tvErrorPrompt;
    @Bind(R.id.rl_popup)
    RelativeLayout rlPopup;
    @Bind(R.id.prl_apply_succeed)
    RelativeLayout prlApplySucceed;
    @Bind(R.id.btn_apply_one)
    Button btnApplyOne;
    @Bind(R.id.btn_apply_two)
    Button btnApplyTwo;
    private ApplyLogic mLogic;
    private AreaPopupWindow areaPopupWindow;
    /**
     * Stays null until a successful ApplyAreaEvent arrives, and showArea cannot open the picker
     * while it is null.
     */
    private List<ApplyAreaResponse.DataBean.AreaInfoBean> areaInfoBeen;
    /**
     * Set in initData to 200dp in pixels, for example 600 at a screen density of 3.0.
     */
    private float popupwindowHeight;
    /**
     * province, city and area are indices into areaInfoBeen, its city list and that city's
     * district list; they start at 0 and are passed to each new picker so it reopens at the last
     * confirmed choice.
     */
    private int province = 0;
    private int city = 0;
    private int area = 0;
    /**
     * District number from the last confirmed choice, null until the user confirms one; it is sent
     * with the application.
     */
    private String areaNo;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("供应商申请");
        mTitleBar.setTitleColorByResId(R.color.white);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_supplier_apply;
    }

    @Override
    protected void initData() {
        super.initData();
        popupwindowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());

    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // mLogic is created here and btnSupplier submits through it, so this must run before any
        // submit; the same call starts the region request that fills areaInfoBeen.
        mLogic = new ApplyLogic(this);

        //获取地址
        mLogic.getApplyAreaInfo("0", "1");
    }

    /**
     * On a failed event areaInfoBeen keeps its earlier value, null on first load, so showArea then
     * shows the network toast.
     */
    @Subscribe
    public void onEventMainThread(ApplyAreaEvent event) {
        if (event.isSuccess()) {
            areaInfoBeen = event.getResponse().getData().getAreaInfo();
        }
    }

    /**
     * Creates a new picker on every call when data is present, so each picker starts at the saved
     * province, city and area indices.
     */
    public void showArea() {
        if (areaInfoBeen != null) {
            areaPopupWindow = new AreaPopupWindow(SupplierApplyActivity.this, confirmClick, areaInfoBeen, province, city, area);
        }
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden first so it does not cover the picker shown at the bottom.
        imm.hideSoftInputFromWindow(tvSupplierArea1.getWindowToken(), 0);
        if (areaPopupWindow != null) {
            //在底部显示
            areaPopupWindow.showAtLocation(rlPopup, Gravity.BOTTOM, 0, 0);
        } else {
            Toaster.showShortToast("网络故障,地址获取失败");
        }
    }

    //地址确认点击
    private View.OnClickListener confirmClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The picker's positions are read after dismiss; they still hold the user's selection.
            areaPopupWindow.dismiss();
            province = areaPopupWindow.getProvincePosition();
            city = areaPopupWindow.getCityPosition();
            area = areaPopupWindow.getCountyPosition();
            // Names are joined with no separator: province index 1, city 0, district 2 gives
            // province 1's name, then its first city's name, then that city's third district's
            // name.
            String areaName = areaInfoBeen.get(province).getProvinceName() +
                              areaInfoBeen.get(province).getCitys().get(city).getCityName() +
                              areaInfoBeen.get(province).getCitys().get(city).getDistricts().get(area).getDistrictname();
            tvSupplierArea1.setText(areaName);
            // Black text replaces the placeholder's look once a real region is chosen.
            tvSupplierArea1.setTextColor(getResources().getColor(R.color.black));
            areaNo = (areaInfoBeen.get(province).getCitys().get(city).getDistricts().get(area).getSysno());
            Logger.d("devlog", "areaid==" + area + "areastring" + areaNo);
        }
    };

    /**
     * One handler serves the five ids wired by the view binder.
     */
    @OnClick({R.id.btn_supplier, R.id.ll_supplier_hotline, R.id.tv_supplier_area1, R.id.btn_apply_one, R.id.btn_apply_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_supplier:
                btnSupplier();
                break;
            case R.id.ll_supplier_hotline:
                // Disabling the row blocks a second dialog; it is re-enabled both on dismiss and
                // when the call is confirmed.
                llSupplierHotline.setEnabled(false);
                DialogWarning.getInstance().showTelDialog(this, null, "确定要拨打电话嘛？",
                        null, null,
                        new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                llSupplierHotline.setEnabled(true);
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogWarning.getInstance()
                                        .dismissDialog();
                                llSupplierHotline.setEnabled(true);
                                // 拨打热线电话
                                Intent intent = new Intent(Intent
                                        .ACTION_CALL, (Uri
                                        .parse("tel:" + "4000000000")));
                                // ACTION_CALL dials at once instead of opening the dialer, which
                                // on Android needs the CALL_PHONE permission.
                                startActivity(intent);
                            }
                        });
                break;
            case R.id.btn_apply_one:
                Toaster.showShortToast("随便逛");
                Intent intent = new Intent(this, HomeActivity.class);
                // The event is posted before HomeActivity starts, and finish removes this form
                // from the back stack; btn_apply_two does the same apart from its toast.
                EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_STORE));
                startActivity(intent);
                finish();
                break;
            case R.id.btn_apply_two:
                Toaster.showShortToast("去优惠");
                Intent intentCart = new Intent(this, HomeActivity.class);
                EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_STORE));
                startActivity(intentCart);
                finish();
                break;
            case R.id.tv_supplier_area1:
                showArea();
                break;
        }
    }

    //供应商信息不正确时在文本上抖动提示
    public void showTvShakeAnim(final TextView tv, final String message) {
        // A delay of 0 queues the update to run after the current UI event finishes; the new
        // message is set before the shake animation is attached.
        tv.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv.setText(message);
                Animation animation = AnimationUtils.loadAnimation(SupplierApplyActivity.this, R.anim.horizontal_shake);
                tv.setAnimation(animation);
            }
        }, 0);
    }

    //点击供应商申请按钮
    public void btnSupplier() {
        // Checks run in form order and each failure returns at once, so only the first problem is
        // shown.
        String name = LayoutUtils.getTextViewText(etSupplierName);
        if (StringUtils.isEmpty(name)) {
            showTvShakeAnim(tvErrorPrompt, "姓名不能为空");
            return;
        }
        String tel = LayoutUtils.getTextViewText(etSupplierTel);
        if (StringUtils.isEmpty(tel)) {
            showTvShakeAnim(tvErrorPrompt, "手机号码不能为空");
            return;
        }
        // Only reached with a non-empty value, so the regex never sees an empty string.
        if (!checkPhoneNumber(tel)) {
            showTvShakeAnim(tvErrorPrompt, "手机号码格式不正确");
            return;
        }
        String addrArea = LayoutUtils.getTextViewText(tvSupplierArea1);
        // The area text still holds the placeholder until confirmClick replaces it, so comparing
        // the text tells whether a region was chosen.
        if (StringUtils.isEquals(addrArea, "请选择")) {
            showTvShakeAnim(tvErrorPrompt, "地区不能为空");
            return;
        }
        String AddrDetails = LayoutUtils.getTextViewText(etSupplierAddr);
        if (StringUtils.isEmpty(AddrDetails)) {
            showTvShakeAnim(tvErrorPrompt, "详细地址不能为空");
            return;
        }
        String supply = LayoutUtils.getTextViewText(etSupplierSupply);
        if (StringUtils.isEmpty(supply)) {
            showTvShakeAnim(tvErrorPrompt, "您能提供");
            return;
        }
        // areaNo is set by confirmClick whenever the area check above has passed.
        mLogic.registerApply("1", name, tel, areaNo, AddrDetails, "", supply);

    }

    @Subscribe
    public void onEventMainThread(ApplyEvent event) {
        // On failure the panel is hidden and the server message is toasted only when a response
        // and message exist.
        if (event.isSuccess()) {
            prlApplySucceed.setVisibility(View.VISIBLE);
        } else {
            prlApplySucceed.setVisibility(View.GONE);
            if (event.getResponse() != null && event.getResponse().getErrorMsg() != null) {
                Toaster.showShortToast(String.valueOf(event.getResponse().getErrorMsg()));
            }
        }
    }

    //点击隐藏键盘
    @Subscribe
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An activity receives only touches that no view consumed; with a focused view the
        // keyboard is hidden and the result is reported as the handled flag.
        boolean flag;
        if (getCurrentFocus() != null) {
            // 点击屏幕隐藏软键盘
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            flag = mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } else {
            flag = super.onTouchEvent(event);
        }
        return flag;
    }
    //手机是否合法
    public static boolean checkPhoneNumber(String phoneNumber) {
        // Accepts 11 digits starting with 13 and any digit, 15 and any digit except 4, or 18 with
        // 0 or 5 to 9: 13812345678 and 15912345678 match, 15412345678 and 17012345678 do not, and
        // 1381234567 fails on length.
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[05-9]))\\d{8}$");
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }
}
