/*
 * A plain Dialog that only applies the WarningDialog style; content and behaviour are left to the
 * caller.
 */
package com.pridador.xianxingzhe.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.pridador.xianxingzhe.R;

/**
 * 通用对话框（样式同 DialogWarning 的对话框）
 */
public class GlobalDialog extends Dialog {

    public GlobalDialog(Context context) {
        super(context, R.style.WarningDialog);
    }
}
