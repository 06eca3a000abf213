/*
 * This screen handles supplier registration: the user enters a name, phone, region, address and
 * shop name, and a valid form is sent through ApplyLogic. When requests are set up, the region
 * tree is fetched and, once an ApplyAreaEvent succeeds, kept in areaInfoBeen. Tapping the region
 * text builds an AreaPopupWindow from that tree, and confirmClick writes the chosen names into the
 * text and the district number into areaNo. Submission validates the fields in order and reports
 * the first error by shaking tvErrorPrompt. An ApplyEvent then shows or hides the success overlay,
 * whose two buttons go to HomeActivity.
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

public class RegisterActivity extends TitleBarActivity {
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
    /**
     * Region tree from the last successful ApplyAreaEvent, indexed by province, then city, then
     * district. It stays null until that event arrives, and while it is null showArea shows its
     * failure toast.
     */
    private List<ApplyAreaResponse.DataBean.AreaInfoBean> areaInfoBeen;
    private ApplyLogic mLogic;
    /**
     * Indexes of the last confirmed choice, starting at 0 for the first entry. They are handed to
     * each new popup so it reopens on the previous selection.
     */
    private int province = 0, city = 0, area = 0;
    private AreaPopupWindow areaPopupWindow;
    private float popupwindowHeight;
    /**
     * District number of the confirmed region, sent with the registration; it is null until
     * confirmClick runs.
     */
    private String areaNo;


    /**
     * Reads the three wheel positions, joins the province, city and district names into one
     * string, and stores the district's number. Example: positions 1, 0, 2 join the names of
     * areaInfoBeen[1], its city 0 and that city's district 2, and areaNo becomes that district's
     * sysno. Setting the text also replaces the "请选择" placeholder that btnSupplier checks for.
     */
    private View.OnClickListener confirmClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            areaPopupWindow.dismiss();
            province = areaPopupWindow.getProvincePosition();
            city = areaPopupWindow.getCityPosition();
            area = areaPopupWindow.getCountyPosition();
            String areastring = areaInfoBeen.get(province).getProvinceName() + areaInfoBeen.get(province).getCitys().get(city).getCityName() + areaInfoBeen.get(province).getCitys().get(city).getDistricts().get(area).getDistrictname();
            tvSupplierArea1.setText(areastring);
            tvSupplierArea1.setTextColor(getResources().getColor(R.color.black));
            areaNo = areaInfoBeen.get(province).getCitys().get(city).getDistricts().get(area).getSysno();
            Logger.d("devuser", "areaid==" + area + "areastring" + areaNo);
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("注册申请");
        mTitleBar.setTitleColorByResId(R.color.white);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_register;
    }


    @Override
    protected void initData() {
        super.initData();
        // 200 dp converted to pixels for the current screen density.
        popupwindowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        mLogic = new ApplyLogic(this);
        // The area list reaches this screen only through the ApplyAreaEvent subscriber below;
        // until it arrives, the region picker cannot open.
        mLogic.getApplyAreaInfo("0", "0");
    }

    @Subscribe
    public void onEventMainThread(ApplyAreaEvent event) {
        // A failed event leaves any earlier list in place.
        if (event.isSuccess()) {
            areaInfoBeen = event.getResponse().getData().getAreaInfo();
        }
    }


    /**
     * A fresh popup is built on every open from the stored list and the remembered indexes. The
     * keyboard is hidden before the popup is shown at the bottom of rlPopup. If no list has loaded
     * and no earlier popup exists, a network-failure toast is shown instead.
     */
    public void showArea() {
        if (areaInfoBeen != null) {
            areaPopupWindow = new AreaPopupWindow(this, confirmClick, areaInfoBeen, province, city, area);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        imm.hideSoftInputFromWindow(tvSupplierArea1.getWindowToken(), 0);
        if (areaPopupWindow != null) {
            areaPopupWindow.showAtLocation(rlPopup, Gravity.BOTTOM, 0, 0);// 设置layout在PopupWindow中显示的位置
        } else {
            Toaster.showShortToast("网络故障,地址获取失败");
        }
    }

    /**
     * One handler serves the five bound clickable views, and the case is chosen by view id.
     */
    @OnClick({R.id.btn_supplier, R.id.btn_apply_one, R.id.btn_apply_two, R.id.ll_supplier_hotline, R.id.tv_supplier_area1})
    public void onClick(View view) {
        switch (view.getId()) {

            //提交注册申请
            case R.id.btn_supplier:
                btnSupplier();
                break;
            //显示拨打电话的对话框
            case R.id.ll_supplier_hotline:
                // The row is disabled so repeated taps cannot stack dialogs. Both the dismiss
                // listener and the confirm click re-enable it, so every way out of the dialog
                // restores the row.
                llSupplierHotline.setEnabled(false);
                DialogWarning.getInstance().showTelDialog(RegisterActivity.this, null, "确定要拨打电话嘛？", null, null, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        llSupplierHotline.setEnabled(true);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogWarning.getInstance().dismissDialog();
                        llSupplierHotline.setEnabled(true);
                        // ACTION_CALL places the call directly instead of opening the dialer, and
                        // Android allows it only with the CALL_PHONE permission.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
                        startActivity(intent);
                    }
                });
                break;
            case R.id.btn_apply_one:
                Toaster.showShortToast("随便逛");
                Intent in = new Intent(RegisterActivity.this, HomeActivity.class);
                // Both success buttons post the same PositionEvent (the store tab) and open
                // HomeActivity. Only the toast differs. finish() removes this screen from the back stack.
                EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_STORE));
                startActivity(in);
                finish();
                break;
            case R.id.btn_apply_two:
                Toaster.showShortToast("去优惠");
                Intent intentCart = new Intent(RegisterActivity.this, HomeActivity.class);
                EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_STORE));
                startActivity(intentCart);
                finish();
                break;

            case R.id.tv_supplier_area1:
                //弹出地址
                showArea();
                break;
            default:
                break;

        }
    }

    /**
     * postDelayed with 0 runs the update on a later pass of the view's message queue rather than
     * inline. That pass sets the message and attaches the horizontal_shake animation.
     */
    public void showTvShakeAnim(final TextView tv, final String message) {
        tv.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv.setText(message);
                Animation animation = AnimationUtils.loadAnimation(RegisterActivity.this, R.anim.horizontal_shake);
                tv.setAnimation(animation);
            }
        }, 0);
    }

    /**
     * Checks the fields top to bottom and stops at the first failure, so only one message shows at
     * a time. The area check compares the text with the literal "请选择", because confirmClick is the
     * only code here that changes it. When every check passes, the entered values and areaNo go to
     * registerApply, and the result is handled by the ApplyEvent subscriber.
     */
    public void btnSupplier() {
        String AddrName = LayoutUtils.getTextViewText(etSupplierName);
        if (StringUtils.isEmpty(AddrName)) {
            showTvShakeAnim(tvErrorPrompt, "姓名不能为空");
            return;
        }
        String AddrTel = LayoutUtils.getTextViewText(etSupplierTel);
        if (StringUtils.isEmpty(AddrTel)) {
            showTvShakeAnim(tvErrorPrompt, "手机号码不能为空");
            return;
        }
        // Example: "13812345678" passes, "15412345678" fails the rule for 15, and a 10-digit
        // number fails on length.
        if (!checkPhoneNumber(AddrTel)) {
            showTvShakeAnim(tvErrorPrompt, "手机号码格式不正确");
            return;
        }
        String addrArea = LayoutUtils.getTextViewText(tvSupplierArea1);
        if (StringUtils.isEquals(addrArea, "请选择")) {
            showTvShakeAnim(tvErrorPrompt, "地区不能为空");
            return;
        }
        String AddrDetails = LayoutUtils.getTextViewText(etSupplierAddr);
        if (StringUtils.isEmpty(AddrDetails)) {
            showTvShakeAnim(tvErrorPrompt, "详细地址不能为空");
            return;
        }
        String AddrSupply = LayoutUtils.getTextViewText(etSupplierSupply);
        if (StringUtils.isEmpty(AddrSupply)) {
            showTvShakeAnim(tvErrorPrompt, "请输入您的店名");
            return;
        }
        mLogic.registerApply("0", AddrName, AddrTel, areaNo, AddrDetails, AddrSupply, "");
    }

    @Subscribe
    public void onEventMainThread(ApplyEvent event) {
        // Success reveals prlApplySucceed with its two navigation buttons. Failure hides it and
        // shows the server message as a toast, but only when both the response and its message are
        // non-null.
        if (event.isSuccess()) {
            prlApplySucceed.setVisibility(View.VISIBLE);
        } else {
            prlApplySucceed.setVisibility(View.GONE);
            if (event.getResponse() != null && event.getResponse().getErrorMsg() != null) {
                Toaster.showShortToast(String.valueOf(event.getResponse().getErrorMsg()));
            }
        }
    }

    @Subscribe
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean status;
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            status = mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } else {
            status = super.onTouchEvent(event);
        }
        return status;
    }

    /**
     * Accepts exactly 11 digits: 13 plus any digit, 15 plus any digit except 4, or 18 plus 0 or 5
     * to 9, then eight more digits. ^, $ and matches() tie the pattern to the whole string, and
     * the pattern is compiled on every call.
     */
    public static boolean checkPhoneNumber(String phoneNumber) {
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[05-9]))\\d{8}$");
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }


}
