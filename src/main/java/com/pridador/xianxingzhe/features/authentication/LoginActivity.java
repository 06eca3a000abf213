/*
 * Login screen that checks the entered user id and password, hashes the password with MD5 and
 * hands both to LoginLogic, then reacts to results that arrive as EventBus events. processLogin
 * handles the LoginEvent: on failure it shakes an error prompt, and on success it stores the
 * response and compares the server's delivery city with the locally saved one. If they match, it
 * posts a LoginRefreshEvent and closes. If not, it requests a recommended city, and
 * onEventMainThread later saves that city, posts the refresh event and opens site selection. After
 * closing, handleContinueJump can open an order screen when the launching intent asked for one.
 */
package com.pridador.xianxingzhe.features.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.database.MainDao;
import com.pridador.xianxingzhe.features.app.CommonLogic;
import com.pridador.xianxingzhe.features.authentication.model.LoginBeanResponse;
import com.pridador.xianxingzhe.features.authentication.model.LoginEvent;
import com.pridador.xianxingzhe.features.authentication.model.LoginRefreshEvent;
import com.pridador.xianxingzhe.features.authentication.model.RecommendCityEvent;
import com.pridador.xianxingzhe.features.order.MyOrderActivity;
import com.pridador.xianxingzhe.features.order.MyOrderDetailsActivity;
import com.pridador.xianxingzhe.features.order.model.MyOrderExtra;
import com.pridador.xianxingzhe.features.order.model.OrderTypeExtra;
import com.pridador.xianxingzhe.features.personal.activity.RegisterActivity;
import com.pridador.xianxingzhe.features.personal.activity.SupplierApplyActivity;
import com.pridador.xianxingzhe.features.push.PushLogic;
import com.pridador.xianxingzhe.features.siteselection.SiteSelectionActivity;
import com.pridador.xianxingzhe.features.siteselection.model.DBLocationCityBean;
import com.pridador.xianxingzhe.network.response.ErrorInfo;
import com.pridador.xianxingzhe.ui.activity.TitleBarActivity;
import com.pridador.xianxingzhe.util.ComponentUtils;
import com.pridador.xianxingzhe.util.LayoutUtils;
import com.pridador.xianxingzhe.util.MD5Uitls;
import com.pridador.xianxingzhe.util.PreferencesUtils;
import com.pridador.xianxingzhe.util.StringUtils;
import com.pridador.xianxingzhe.util.Toaster;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends TitleBarActivity {

    public static final String LOGIN = "login";

    public static final int FromPersonal = 2;

    /**
     * Extras of the launching intent, read in initData. This is null when the intent carried none,
     * and then handleContinueJump does nothing.
     */
    private Bundle bundle;

    /**
     * Login modes passed unchanged to LoginLogic as the loginType request parameter; which one is
     * used follows the auto-login checkbox.
     */
    private final static int NORMALLOGIN = 1;
    private final static int AUTOLOGIN = 2;

    @Bind(R.id.tv_error_prompt)
    TextView tvErrorPrompt;
    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.cb_auto_login)
    CheckBox cbAutoLogin;
    @Bind(R.id.btn_apply)
    Button btnApply;
    @Bind(R.id.btn_register)
    Button btnRegister;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.tv_login_forget)
    TextView tvLoginForget;

    private LoginLogic mLoginLogic;

    /**
     * Set by processLogin on success and read later by onEventMainThread. The recommended-city
     * path therefore relies on processLogin having run first for the same login; errorInfo below
     * follows the same rule.
     */
    private LoginBeanResponse beanResponse;

    private int loginType;

    private ErrorInfo errorInfo;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        super.initData();
        // Seeds loginType from the checkbox's state at startup and stores the same choice under
        // the isLogin key of the login preferences, so the saved flag matches the screen even if
        // the box is never touched.
        if (cbAutoLogin.isChecked()) {
            loginType = AUTOLOGIN;
            PreferencesUtils.putBoolean(LOGIN, "isLogin", true);
        } else {
            loginType = NORMALLOGIN;
            PreferencesUtils.putBoolean(LOGIN, "isLogin", false);
        }
        bundle = getIntent().getExtras();
    }

    @Override
    protected void initViews() {
        super.initViews();
        cbAutoLogin.setOnCheckedChangeListener(new cbChangeListener());
    }

    /**
     * Any toggle re-reads the checkbox through updateLoginType, so loginType and the saved flag
     * always follow the latest state.
     */
    class cbChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                updateLoginType();
            } else {
                updateLoginType();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("用户登录");
        mTitleBar.setTitleColorByResId(R.color.white);
    }

    @OnClick({R.id.btn_apply, R.id.btn_register, R.id.tv_login_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_apply:
                startActivity(new Intent(this, SupplierApplyActivity.class));
                break;
            case R.id.btn_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_login_forget:
                simpleStartActivity(ForgetPwdActivity.class);
                break;
        }
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // The 2 becomes the from value of every LoginEvent this LoginLogic posts, and the
        // direct-success path copies it into its LoginRefreshEvent.
        mLoginLogic = new LoginLogic(mActivity, 2);
    }


    @OnClick(R.id.btn_login)
    public void onLogin() {
        // The empty checks run in order, so with both fields blank only the user-id message is
        // shown. Each failed check returns before any request is sent or the button is changed.
        String userId = LayoutUtils.getTextViewText(etUsername);
        if (StringUtils.isEmpty(userId)) {
            mLoginLogic.showTvShakeAnim(tvErrorPrompt, R.string.empty_user_id);
            return;
        }
        String password = LayoutUtils.getTextViewText(etPwd);
        if (StringUtils.isEmpty(password)) {
            mLoginLogic.showTvShakeAnim(tvErrorPrompt, R.string.empty_password);
            return;
        }

        tvErrorPrompt.setText(R.string.login_ing);
        LayoutUtils.setTextColorByResID(tvErrorPrompt, R.color.global_orange);

        // Only the MD5 hash of the password is passed on to the request.
        String md5Pwd = MD5Uitls.md5(password);

        mLoginLogic.Login(userId, md5Pwd, loginType);

        // Stays disabled until processLogin receives the result event and re-enables it, which
        // blocks a second login while one is in flight.
        btnLogin.setEnabled(false);
    }

    public void updateLoginType() {
        if (cbAutoLogin.isChecked()) {
            loginType = AUTOLOGIN;
            PreferencesUtils.putBoolean(LOGIN, "isLogin", true);
        } else {
            loginType = NORMALLOGIN;
            PreferencesUtils.putBoolean(LOGIN, "isLogin", false);
        }
    }


    /**
     * 持久化存储地址
     */
    private void saveToDB(DBLocationCityBean dbLocationCityBean) {
        // createOrUpdate inserts the bean if no row with its id exists; otherwise it updates that
        // row.
        RuntimeExceptionDao<DBLocationCityBean, Integer> dba = MainDao.getInstance().getLocationDao();
        dba.createOrUpdate(dbLocationCityBean);
    }

    /**
     * 响应EventBus的方法
     */
    @Subscribe
    public void onEventMainThread(RecommendCityEvent recommendCityEvent) {

        // Runs after changeRecommendCity succeeds. In the server's proposal text, {0} is replaced
        // by the locally saved city name and {1} by the recommended one. For example, a template
        // "switch from {0} to {1}" with saved A and recommended B toasts "switch from A to B".
        // With a plain @Subscribe, EventBus delivers this on the thread that posted the event.
        String recommendCityStr = recommendCityEvent.getRecommendCityBean().getData().getCity();

        final CommonLogic commonLogic = new CommonLogic(this);
        final DBLocationCityBean dbLocationCityBean = commonLogic.getLocationDB();

        String oldcity = dbLocationCityBean.getCityName();

        String str = recommendCityEvent.getRecommendCityBean().getData().getProprotal().replace("{0}", oldcity).replace("{1}", recommendCityStr);

        Toaster.showShortToast(str);

        // A fresh bean holding the recommended city's name, its number and the current time in
        // milliseconds is saved as the latest location.
        final DBLocationCityBean dbLocationCity = new DBLocationCityBean();

        dbLocationCity.setCityName(recommendCityEvent.getRecommendCityBean().getData().getCity());
        dbLocationCity.setCityNo(recommendCityEvent.getRecommendCityBean().getData().getCityNo());
        dbLocationCity.setTime(Calendar.getInstance().getTimeInMillis());

        //保存最新记录的地址
        saveToDB(dbLocationCity);

        // Push info is uploaded only when a push client id has already been stored; an empty id
        // skips the upload.
        String clientid = PreferencesUtils.getString("clientid", "");

        if (!clientid.equals("")) {
            PushLogic.getInstance().uploadUserInfo(clientid);
        }

        // Carries the response and error info stored earlier by processLogin, with from set to 1.
        // The direct path in processLogin instead forwards the LoginEvent's own from value.
        LoginRefreshEvent loginRefreshEvent = new LoginRefreshEvent(true, errorInfo);
        loginRefreshEvent.setResponse(beanResponse);
        loginRefreshEvent.setFrom(1);

        EventBus.getDefault().post(loginRefreshEvent);

        Intent intent = new Intent(LoginActivity.this, SiteSelectionActivity.class);
        startActivity(intent);

        // finish only schedules closing, so handleContinueJump still runs and can start an order
        // screen after site selection.
        finish();
        handleContinueJump();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processLogin(LoginEvent loginEvent) {
        // The dialog is dismissed and the button re-enabled before the outcome is checked, so both
        // success and failure leave the screen usable.
        mLoginLogic.dismissPageLoadingDialog();
        btnLogin.setEnabled(true);
        if (loginEvent.isSuccess()) {
            tvErrorPrompt.setText("");

            beanResponse = loginEvent.getResponse();
            // The customer id is persisted before any city check, so it is saved even when the
            // flow continues through the recommended-city request.
            PreferencesUtils.putString("CustomerID", beanResponse.getData().getCustomerInfo().getCustomerID());

            errorInfo = loginEvent.getErrorInfo();


            CommonLogic commonLogic = new CommonLogic(this);
            DBLocationCityBean dbLocationCityBean = commonLogic.getLocationDB();
            // Compares the delivery system number from the login response with the saved city's
            // number. On a mismatch, the saved number goes to changeRecommendCity, and this screen
            // stays open until RecommendCityEvent arrives.
            if (loginEvent.getResponse().getData().getNowDeliverySysno() != dbLocationCityBean.getCityNo()) {
                mLoginLogic.changeRecommendCity(dbLocationCityBean.getCityNo());
            } else {
                String clientid = PreferencesUtils.getString("clientid", "");

                if (!clientid.equals("")) {
                    PushLogic.getInstance().uploadUserInfo(clientid);
                }


                LoginRefreshEvent loginRefreshEvent = new LoginRefreshEvent(true, loginEvent.getErrorInfo());
                loginRefreshEvent.setResponse(loginEvent.getResponse());
                loginRefreshEvent.setFrom(loginEvent.getFrom());

                EventBus.getDefault().post(loginRefreshEvent);

                finish();
                handleContinueJump();
            }
        } else {
            // Picks the error text in this order: the server's errorMsg when both the error info
            // and its message exist, otherwise a fixed login-failed text. Failures that are not
            // ABNORMAL_RESULT carry null error info from LoginLogic, so they always get the fixed
            // text.
            LayoutUtils.setTextColorByResID(tvErrorPrompt, R.color.global_error_prompt);
            ErrorInfo errorInfo = loginEvent.getErrorInfo();
            if (errorInfo != null) {
                String errorMsg = errorInfo.getErrorMsg();
                if (errorMsg != null) {
                    mLoginLogic.showTvShakeAnim(tvErrorPrompt, errorMsg);
                    return;
                }
            }
            mLoginLogic.showTvShakeAnim(tvErrorPrompt, "登录失败");
        }
    }

    /**
     * 存在传值情况
     */
    private void handleContinueJump() {

        // Only two from values trigger a jump. order_list opens MyOrderActivity with an
        // OrderTypeExtra of MyOrderActivity.CHU_KU, and order_detail opens the details screen for
        // the ordersoid extra. Any other value, or a missing bundle, does nothing.
        if (bundle != null) {
            String from = bundle.getString("from");
            if ("order_list".equals(from)) {
                OrderTypeExtra chukuExtra = new OrderTypeExtra(MyOrderActivity.CHU_KU);
                ComponentUtils.simpleStartActivity(MyOrderActivity.class, chukuExtra);
            } else if ("order_detail".equals(from)) {

                MyOrderExtra myOrderExtra = new MyOrderExtra();
                myOrderExtra.setSoid(bundle.getString("ordersoid"));
                // Called on the class rather than on this instance, before the activity is
                // started.
                MyOrderExtra.setExtraName("ordersoid");
                ComponentUtils.simpleStartActivity(MyOrderDetailsActivity.class, myOrderExtra);

            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // While a view holds focus, a touch reaching the activity hides the soft keyboard and
        // returns that call's result instead of passing the event to super. Touches with no
        // focused view go to the default handler.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        return super.onTouchEvent(event);
    }

}
