/*
 * Same show, dismiss and cancel behaviour as LoadingDialog; only the layout differs, because
 * LoadingDialog reads getLayoutResID() when it first shows.
 */
package com.pridador.xianxingzhe.ui.dialog;

import android.content.Context;

import com.pridador.xianxingzhe.R;

/**
 * 整页数据加载时的加载框（只有转圈，背景不变暗）。行为同 LoadingDialog。
 */
public class PageLoadingDialog extends LoadingDialog {

    public PageLoadingDialog(Context context, boolean finishHostOnCanceled) {
        super(context, finishHostOnCanceled);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_page_loading;
    }
}
