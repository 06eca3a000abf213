/*
 * Base for screen logic that holds a Context, two loading dialogs and the InputMethodManager. It
 * also offers EventBus posting and soft-keyboard helpers. The keyboard helpers act at once or 350
 * ms later through a Handler.
 */
package com.pridador.xianxingzhe.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pridador.xianxingzhe.ui.dialog.LoadingDialog;
import com.pridador.xianxingzhe.ui.dialog.PageLoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class BaseLogic {

  protected Context mContext;
  protected Dialog mLoadingDialog;
  protected Dialog mPageLoadingDialog;
  protected InputMethodManager mInputMethodManager;
  protected boolean finishHostOnCanceled;

  public BaseLogic(Context context) {
    this(context, false);
  }

  public BaseLogic(Context context, boolean finishHostOnCanceled) {
    this.mContext = context;
    this.finishHostOnCanceled = finishHostOnCanceled;
    // Both dialogs are built up front, so each gets the same cancel behaviour as the host.
    this.mLoadingDialog = new LoadingDialog(mContext, finishHostOnCanceled);
    this.mPageLoadingDialog = new PageLoadingDialog(mContext, finishHostOnCanceled);
    this.mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  public void postEvent(Object event) {
    EventBus.getDefault().post(event);
  }

  @Deprecated
  public void showLoadingDialog() {
    // The constructor always creates the dialog, so this check only matters after a subclass sets
    // the protected field to null.
    if (mLoadingDialog == null) {
      mLoadingDialog = new LoadingDialog(mContext, finishHostOnCanceled);
    }
    mLoadingDialog.show();
  }

  @Deprecated
  public void dismissLoadingDialog() {
    if (mLoadingDialog != null) {
      mLoadingDialog.dismiss();
    }
  }

  public void showPageLoadingDialog() {
    if (mPageLoadingDialog == null) {
      mPageLoadingDialog = new PageLoadingDialog(mContext, finishHostOnCanceled);
    }
    mPageLoadingDialog.show();
  }

  public void dismissPageLoadingDialog() {
    if (mPageLoadingDialog != null) {
      mPageLoadingDialog.dismiss();
    }
  }

  // 显示软键盘操作之前最好先调用InputMethodManager的isActive方法来检查是否软键盘已处于显示状态
  public void showSoftInput(View view) {
    mInputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
  }

  // 隐藏软键盘之前也必须给它传递一个正在输入的控件作为它的参数
  public void hideSoftInputFromWindow(Activity activity) {
    View view = activity.getCurrentFocus();
    if (view != null) {
      mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  // 切换软键盘的显示状态。如果当前软键盘是显示，则用户调用此方法后，软键盘将被隐藏。反之，将显示软键盘
  public void toggleSoftInput() {
    mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
  }

  public static final int SOFT_INPUT_SHOWING_DELAY = 350;

  /**
   * With false, the call is posted after SOFT_INPUT_SHOWING_DELAY. new Handler() binds to the
   * calling thread's Looper, so this must be called on a thread that has one.
   */
  public void showSoftInput(final View view, boolean showImmediately) {
    if (showImmediately) {
      showSoftInput(view);
    } else {
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          showSoftInput(view);
        }
      }, SOFT_INPUT_SHOWING_DELAY);
    }
  }

  /**
   * Despite its name, showImmediately controls hiding here: true hides at once, and false hides
   * after 350 ms.
   */
  public void hideSoftInputFromWindow(final Activity activity, boolean showImmediately) {
    if (showImmediately) {
      hideSoftInputFromWindow(activity);
    } else {
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          hideSoftInputFromWindow(activity);
        }
      }, SOFT_INPUT_SHOWING_DELAY);
    }
  }

  public void toggleSoftInput(boolean showImmediately) {
    if (showImmediately) {
      toggleSoftInput();
    } else {
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          toggleSoftInput();
        }
      }, SOFT_INPUT_SHOWING_DELAY);
    }
  }

  // 软键盘是否在显示
  protected boolean isSoftInputActive() {
    // Calls isActive() with no view argument.
    return mInputMethodManager.isActive();
  }

}
