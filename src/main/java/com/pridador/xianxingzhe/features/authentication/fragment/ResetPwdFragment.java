/*
 * Shows the last page of password recovery, whose only button finishes the hosting activity.
 */
package com.pridador.xianxingzhe.features.authentication.fragment;

import android.os.Bundle;
import android.view.View;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.ui.fragment.BaseFragment;

/**
 * 找回密码第三步：新密码已设置，返回登录页（找回密码由登录页打开）
 */
public class ResetPwdFragment extends BaseFragment {

    public int getLayoutResID() {
        return R.layout.fragment_reset_pwd;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_back_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity closes the whole recovery flow at once, along with all of
                // its fragments.
                getActivity().finish();
            }
        });
    }
}
