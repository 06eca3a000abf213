/*
 * Wraps Dialog so that show() does nothing unless the host Activity is still alive, and dismiss()
 * tolerates a window that is already gone. The layout comes from getLayoutResID() and is set
 * lazily on the first show.
 */
package com.pridador.xianxingzhe.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import com.pridador.xianxingzhe.R;

/**
 * 请求中的加载框（转圈 + “加载中…”）。
 * 可以用任何 Context 创建，但只有宿主是未结束、未销毁的 Activity 时 show() 才显示，否则什么也不做。
 * finishHostOnCanceled 为 true 时，用返回键取消加载框会同时关闭宿主 Activity。
 */
public class LoadingDialog extends Dialog {

    private final Context mHostContext;
    private boolean mContentSet;

    public LoadingDialog(final Context context, final boolean finishHostOnCanceled) {
        super(context, R.style.LoadingDialog);
        mHostContext = context;
        // Outside touches never cancel, so only the back key or an explicit cancel() reaches the
        // listener below.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (finishHostOnCanceled && context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    /**
     * 加载框的布局
     */
    protected int getLayoutResID() {
        return R.layout.dialog_loading;
    }

    @Override
    public void show() {
        if (!(mHostContext instanceof Activity)) {
            return;
        }
        Activity host = (Activity) mHostContext;
        // isDestroyed() exists only from API 17, so older devices rely on isFinishing() alone.
        if (host.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && host.isDestroyed())) {
            return;
        }
        // Set once on the first successful show rather than in the constructor, so a subclass
        // override of getLayoutResID() is in effect.
        if (!mContentSet) {
            setContentView(getLayoutResID());
            mContentSet = true;
        }
        // Calling show() while already visible leaves the dialog as it is.
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (IllegalArgumentException ignored) {
                // 宿主 Activity 已经不在了
            }
        }
    }
}
