/*
 * Validates the two new-password fields, sends the MD5 of the new password through LoginLogic, and
 * reacts to the ResetPwdEvent that comes back. The confirm button stays disabled while a request
 * is out and is re-enabled when the event arrives, which stops a second submission in the
 * meantime. On success it asks ForgetPwdActivity for the completion step. On failure it shakes the
 * prompt with the server message or a default text.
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
import com.pridador.xianxingzhe.features.authentication.model.ResetPwdEvent;
import com.pridador.xianxingzhe.ui.fragment.BaseFragment;
import com.pridador.xianxingzhe.util.LayoutUtils;
import com.pridador.xianxingzhe.util.MD5Uitls;
import com.pridador.xianxingzhe.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 找回密码第二步：输入两次新密码并提交，成功后进入完成页
 */
public class SettingPwdFragment extends BaseFragment {

    /**
     * This source value is passed to LoginLogic; VerifyFragment passes the same value.
     */
    private static final int FROM_FORGET_PWD = 2;

    private EditText etNewPwd;
    private EditText etNewPwd2;
    private Button btnConfirm;
    private TextView tvErrorPrompt;

    private LoginLogic mLoginLogic;

    public int getLayoutResID() {
        return R.layout.fragment_setting_pwd;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etNewPwd = (EditText) view.findViewById(R.id.et_new_pwd);
        etNewPwd2 = (EditText) view.findViewById(R.id.et_new_pwd2);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        tvErrorPrompt = (TextView) view.findViewById(R.id.tv_error_prompt);

        mLoginLogic = new LoginLogic(getActivity(), FROM_FORGET_PWD);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPwd();
            }
        });
    }

    private void resetPwd() {
        String newPwd = LayoutUtils.getTextViewText(etNewPwd);
        // The checks run in order, first field, second field, then the match, and stop at the
        // first problem, so only one message ever shows.
        if (StringUtils.isEmpty(newPwd)) {
            mLoginLogic.showTvShakeAnim(tvErrorPrompt, R.string.change_pwd_new);
            return;
        }
        String newPwd2 = LayoutUtils.getTextViewText(etNewPwd2);
        if (StringUtils.isEmpty(newPwd2)) {
            mLoginLogic.showTvShakeAnim(tvErrorPrompt, R.string.change_pwd_new2);
            return;
        }
        // For example, "abc" and "abd" both pass the empty checks but fail here, which shows the
        // compare_old_new text.
        if (!StringUtils.isEquals(newPwd, newPwd2)) {
            mLoginLogic.showTvShakeAnim(tvErrorPrompt, R.string.compare_old_new);
            return;
        }
        // The button is disabled here and re-enabled only in onResetPwd, so it stays disabled
        // until a ResetPwdEvent reaches this fragment.
        btnConfirm.setEnabled(false);
        // Only the digest is handed to LoginLogic; the plain text stays in the fields.
        mLoginLogic.ResetPwd(MD5Uitls.md5(newPwd));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetPwd(ResetPwdEvent event) {
        btnConfirm.setEnabled(true);
        // The button is re-enabled before the result is examined, so a failed attempt can be
        // retried right away.
        if (event.isSuccess()) {
            ((ForgetPwdActivity) getActivity()).goToNextFragment(ForgetPwdActivity.VERIFY_COMPLETE);
        } else if (event.getErrorInfo() != null && event.getErrorInfo().getErrorMsg() != null) {
            // The server message is used only when both the error info and its message are
            // non-null; anything else falls back to reset_pwd_failure.
            mLoginLogic.showTvShakeAnim(tvErrorPrompt, event.getErrorInfo().getErrorMsg());
        } else {
            mLoginLogic.showTvShakeAnim(tvErrorPrompt, R.string.reset_pwd_failure);
        }
    }
}
