/*
 * Runs the first step of password recovery. It asks LoginLogic to send a verification code for the
 * entered user name, then to check the code, and moves ForgetPwdActivity to the setting step once
 * the check succeeds. Each button is disabled while its own request is pending and is re-enabled
 * by the matching event. Errors and the code-sent notice share one prompt view, so its colour is
 * set each time: the error colour for problems and orange for the notice.
 */
package com.pridador.xianxingzhe.features.authentication.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.authentication.ForgetPwdActivity;
import com.pridador.xianxingzhe.features.authentication.LoginLogic;
import com.pridador.xianxingzhe.features.authentication.model.CheckVerifyCodeEvent;
import com.pridador.xianxingzhe.features.authentication.model.GetVerifyCodeEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;
import com.pridador.xianxingzhe.ui.fragment.BaseFragment;
import com.pridador.xianxingzhe.util.LayoutUtils;
import com.pridador.xianxingzhe.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 找回密码第一步：输入用户名获取验证码，校验通过后进入设置新密码
 */
public class VerifyFragment extends BaseFragment {

    /**
     * This is the same source value that SettingPwdFragment passes to LoginLogic.
     */
    private static final int FROM_FORGET_PWD = 2;

    private EditText etCustomerId;
    private EditText etVerifyCode;
    private Button btnGetCode;
    private Button btnNext;
    private TextView tvErrorPrompt;

    private LoginLogic mLoginLogic;

    public int getLayoutResID() {
        return R.layout.fragment_verify;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etCustomerId = (EditText) view.findViewById(R.id.et_customer_id);
        etVerifyCode = (EditText) view.findViewById(R.id.et_verify_code);
        btnGetCode = (Button) view.findViewById(R.id.btn_get_code);
        btnNext = (Button) view.findViewById(R.id.btn_next);
        tvErrorPrompt = (TextView) view.findViewById(R.id.tv_error_prompt);

        mLoginLogic = new LoginLogic(getActivity(), FROM_FORGET_PWD);

        btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVerifyCode();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkVerifyCode();
            }
        });
    }

    private void getVerifyCode() {
        // The user name is read again on every press, so an edit made after requesting a code is
        // the one that gets checked.
        String customerID = LayoutUtils.getTextViewText(etCustomerId);
        if (StringUtils.isEmpty(customerID)) {
            showError(getString(R.string.empty_user_id));
            return;
        }
        // The button is re-enabled only in onGetVerifyCode, so repeated taps send nothing while a
        // request is pending.
        btnGetCode.setEnabled(false);
        mLoginLogic.getVerifyCode(customerID);
    }

    private void checkVerifyCode() {
        // The user name is checked before the code, so when both are empty the user-name message
        // is the one that shows.
        String customerID = LayoutUtils.getTextViewText(etCustomerId);
        if (StringUtils.isEmpty(customerID)) {
            showError(getString(R.string.empty_user_id));
            return;
        }
        String verifyCode = LayoutUtils.getTextViewText(etVerifyCode);
        if (StringUtils.isEmpty(verifyCode)) {
            showError(getString(R.string.empty_verify_code));
            return;
        }
        // btnNext stays disabled until onCheckVerifyCode runs.
        btnNext.setEnabled(false);
        mLoginLogic.checkVerifyCode(customerID, verifyCode);
    }

    private void showError(String msg) {
        // The colour has to be reset every time because onGetVerifyCode turns this same view
        // orange after a code is sent.
        LayoutUtils.setTextColorByResID(tvErrorPrompt, R.color.global_error_prompt);
        mLoginLogic.showTvShakeAnim(tvErrorPrompt, msg);
    }

    /**
     * Uses the server message when there is one and the given default otherwise. For example, a
     * failed GetVerifyCodeEvent with null error info shows verify_code_get_failure.
     */
    private void showError(ErrorInfo errorInfo, String defaultMsg) {
        if (errorInfo != null && errorInfo.getErrorMsg() != null) {
            showError(errorInfo.getErrorMsg());
        } else {
            showError(defaultMsg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetVerifyCode(GetVerifyCodeEvent event) {
        // The button is re-enabled whatever the result, so the user can ask again after a failure.
        btnGetCode.setEnabled(true);
        if (event.isSuccess()) {
            // Here the prompt works as a notice, so the text is set directly in orange without the
            // shake animation.
            LayoutUtils.setTextColorByResID(tvErrorPrompt, R.color.global_orange);
            tvErrorPrompt.setText(R.string.verify_code_sent);
        } else {
            showError(event.getErrorInfo(), getString(R.string.verify_code_get_failure));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckVerifyCode(CheckVerifyCodeEvent event) {
        // The button is re-enabled before the branch, so a failed check can be retried at once.
        btnNext.setEnabled(true);
        if (event.isSuccess()) {
            ((ForgetPwdActivity) getActivity()).goToNextFragment(ForgetPwdActivity.VERIFY_SETTING);
        } else {
            showError(event.getErrorInfo(), getString(R.string.verify_code_check_failure));
        }
    }
}
