/*
 * Shows modal prompts through one shared instance that keeps at most one Dialog in mDialog. Every
 * public show method funnels into showWarnDialog() or bindCouponDialog(), which first dismiss the
 * previous dialog, then inflate a layout, wire buttons through setButton() and build the window
 * with createDialog(). The business-hours prompt works differently: it is a DialogFragment added
 * under its own tag, so the FragmentManager restores it and it is neither tracked in mDialog nor
 * closed by dismissDialog(). Nothing is shown when the Context is not a running Activity.
 */
package com.pridador.xianxingzhe.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.launch.model.LauncherAdvertise;
import com.pridador.xianxingzhe.util.ListUtils;

/**
 * 提示对话框（单例，同一时间只显示一个）。
 * 通用布局 dialog_warning：标题 dialog_title、内容 dialog_message、左按钮 dialog_btn_left、右按钮 dialog_btn_right。
 * 按钮的监听为 null 时点击只关闭对话框；给了监听时只调用监听（需要时由它调用 dismissDialog()）。
 * 只能在 Activity 上显示，别的 Context 什么也不做。
 */
public class DialogWarning {

    /**
     * Tag used to find an existing business-hours fragment, so repeated calls replace it rather
     * than stack another one.
     */
    private static final String TAG_BUSINESS_TIME = "business_time_dialog";

    /**
     * Lazily created under the class lock in getInstance(); all callers share it and therefore
     * share mDialog.
     */
    private static DialogWarning sInstance;

    /**
     * The dialog currently shown by this instance, or null; set by the show paths and cleared by
     * dismissDialog().
     */
    private Dialog mDialog;

    private DialogWarning() {
    }

    public static synchronized DialogWarning getInstance() {
        if (sInstance == null) {
            sInstance = new DialogWarning();
        }
        return sInstance;
    }

    /**
     * 关闭当前显示的对话框
     */
    public void dismissDialog() {
        // The reference is cleared even when the dialog was already hidden, so the next show
        // starts from nothing.
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                try {
                    // dismiss() can throw IllegalArgumentException when the host window has been
                    // removed; the reference is still dropped below.
                    mDialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // 宿主 Activity 已经不在了
                }
            }
            mDialog = null;
        }
    }

    private static boolean canShow(Context context) {
        // Only an Activity hosts these windows here, and a finishing one is rejected too, so
        // callers get no dialog rather than one tied to a closing page.
        return context instanceof Activity && !((Activity) context).isFinishing();
    }

    /**
     * 一个“确定”按钮的提示
     */
    public void showOneButtonWarnDialog(Context context, String msg) {
        // showLeft false hides the left button and its divider, leaving one confirm button; both
        // listeners are null, so tapping it only closes.
        showWarnDialog(context, null, msg, null, context.getString(R.string.dialog_define), null, null, false, true);
    }

    /**
     * 两个按钮的提示；标题为 null 时不显示标题，按钮文字为 null 时用“取消”“确定”
     */
    public void showTwoButtonWarnDialog(Context context, String title, String msg, String leftText, String rightText,
                                        View.OnClickListener leftListener, View.OnClickListener rightListener) {
        showWarnDialog(context, title, msg, leftText, rightText, leftListener, rightListener, true, true);
    }

    /**
     * 版本更新提示：“取消”调用 cancelListener，“立即更新”调用 confirmListener；
     * isCanCancel 为 false 时返回键与点外面都关不掉
     */
    public void showUpdateWarnDialog(Context context, String msg, boolean isCanCancel,
                                     View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        // With isCanCancel false and a listener on each button, the dialog stays until one of
        // those listeners dismisses it.
        showWarnDialog(context, context.getString(R.string.dialog_update_title), msg,
                context.getString(R.string.dialog_cancel), context.getString(R.string.dialog_update_confirm),
                cancelListener, confirmListener, true, isCanCancel);
    }

    /**
     * 加入购物车成功：“继续逛逛”/“去购物车”
     */
    public void showAddSuccessDialog(Context context, View.OnClickListener continueListener, View.OnClickListener toCartListener) {
        showWarnDialog(context, null, context.getString(R.string.dialog_add_cart_success),
                context.getString(R.string.dialog_continue_shopping), context.getString(R.string.dialog_go_cart),
                continueListener, toCartListener, true, true);
    }

    /**
     * 再次购买的结果提示（两个按钮）
     */
    public void showBuyAgainDialog(Context context, String title, String msg, String leftText, String rightText,
                                   View.OnClickListener leftListener, View.OnClickListener rightListener) {
        // Delegates unchanged, so a null title or null button texts follow the two-button
        // defaults.
        showTwoButtonWarnDialog(context, title, msg, leftText, rightText, leftListener, rightListener);
    }

    /**
     * 下单前检查不通过的提示（一个“确定”按钮）
     */
    public void checkOrderWarnDialog(Context context, String msg) {
        showOneButtonWarnDialog(context, msg);
    }

    /**
     * 提交订单失败的提示，“确定”调用 listener
     */
    public void showPlaceOrderWarnDialog(Context context, String msg, View.OnClickListener listener) {
        // Unlike the one-button helper, the confirm button calls listener instead of closing, so
        // listener decides whether to dismiss.
        showWarnDialog(context, null, msg, null, context.getString(R.string.dialog_define), null, listener, false, true);
    }

    /**
     * 提交订单前的说明，“提交订单”调用 listener
     */
    public void showSubmitOrderNote(Context context, View.OnClickListener listener) {
        // The left button has no listener and only closes; the right one hands control to
        // listener.
        showWarnDialog(context, context.getString(R.string.dialog_title_tip), context.getString(R.string.dialog_submit_order_note),
                context.getString(R.string.dialog_cancel), context.getString(R.string.dialog_submit_order),
                null, listener, true, true);
    }

    /**
     * 拨打电话确认：按钮文字为 null 时用“取消”“拨打”，对话框关闭时调用 dismissListener
     */
    public void showTelDialog(Context context, String title, String msg, String leftText, String rightText,
                              DialogInterface.OnDismissListener dismissListener, View.OnClickListener confirmListener) {
        // rightText is defaulted here because the generic default would be the confirm text;
        // leftText falls back to cancel inside showWarnDialog().
        Dialog dialog = showWarnDialog(context, title, msg, leftText,
                rightText == null ? context.getString(R.string.dialog_call) : rightText,
                null, confirmListener, true, true);
        // showWarnDialog() returns null when the Context cannot show, so the dismiss listener is
        // only set on a dialog that exists; it fires for every close, including replacement by the
        // next prompt.
        if (dialog != null) {
            dialog.setOnDismissListener(dismissListener);
        }
    }

    /**
     * 绑定优惠券前显示券的信息，“确认绑定”调用 confirmListener
     */
    public void bindCouponDialog(Context context, String amount, String rule, String batchNo, String validTime,
                                 String range, View.OnClickListener confirmListener) {
        if (!canShow(context)) {
            return;
        }
        // Same one-at-a-time rule as showWarnDialog(): the previous dialog is closed before the
        // new one replaces mDialog.
        dismissDialog();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bind_coupon, null);
        ((TextView) view.findViewById(R.id.coupon_amount)).setText(context.getString(R.string.dialog_coupon_amount, amount));
        ((TextView) view.findViewById(R.id.coupon_rule)).setText(rule);
        ((TextView) view.findViewById(R.id.coupon_batch_no)).setText(context.getString(R.string.dialog_coupon_batch_no, batchNo));
        ((TextView) view.findViewById(R.id.coupon_valid_time)).setText(context.getString(R.string.dialog_coupon_valid_time, validTime));
        ((TextView) view.findViewById(R.id.coupon_range)).setText(context.getString(R.string.dialog_coupon_range, range));
        // A null listener makes the cancel button only close the dialog.
        setButton(view.findViewById(R.id.dialog_btn_left), context.getString(R.string.dialog_cancel), null);
        setButton(view.findViewById(R.id.dialog_btn_right), context.getString(R.string.dialog_bind_coupon_confirm), confirmListener);
        mDialog = createDialog(context, view, true);
        mDialog.show();
    }

    /**
     * 营业时间提醒（DialogFragment，显示说明与各段营业时间，“知道了”关闭）
     */
    public void homeBusinessTimeDialog(Context context, LauncherAdvertise.RemindBean remind, FragmentManager fragmentManager) {
        // A destroyed FragmentManager cannot run transactions, so the prompt is skipped rather
        // than committed.
        if (remind == null || fragmentManager == null || fragmentManager.isDestroyed()) {
            return;
        }
        StringBuilder hours = new StringBuilder();
        // Each business-hours entry becomes one begin-end line; two entries with times 09:00/12:00
        // and 14:00/20:00 give 09:00-12:00, a newline, then 14:00-20:00.
        if (!ListUtils.isEmpty(remind.getBusinssHours())) {
            for (LauncherAdvertise.BusinessHoursBean bean : remind.getBusinssHours()) {
                // The newline goes before every entry but the first, so there is no trailing line
                // break.
                if (hours.length() > 0) {
                    hours.append('\n');
                }
                hours.append(bean.getOrderBeginTime()).append('-').append(bean.getOrderEndTime());
            }
        }
        BusinessTimeDialogFragment old = (BusinessTimeDialogFragment) fragmentManager.findFragmentByTag(TAG_BUSINESS_TIME);
        if (old != null) {
            // The AllowingStateLoss variants avoid the IllegalStateException thrown once the host
            // has saved its state.
            old.dismissAllowingStateLoss();
        }
        BusinessTimeDialogFragment fragment = BusinessTimeDialogFragment.newInstance(remind.getDescription(), hours.toString());
        fragmentManager.beginTransaction().add(fragment, TAG_BUSINESS_TIME).commitAllowingStateLoss();
    }

    /**
     * Shared builder for all Dialog-based prompts: returns the shown dialog, or null when
     * canShow() fails. showLeft false hides the left button and its divider; cancelable governs
     * both the back key and outside touches.
     */
    private Dialog showWarnDialog(Context context, String title, String msg, String leftText, String rightText,
                                  View.OnClickListener leftListener, View.OnClickListener rightListener,
                                  boolean showLeft, boolean cancelable) {
        if (!canShow(context)) {
            return null;
        }
        dismissDialog();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_warning, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.dialog_title);
        // Null sets the title view to GONE instead of showing it empty.
        if (title == null) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        ((TextView) view.findViewById(R.id.dialog_message)).setText(msg);
        View left = view.findViewById(R.id.dialog_btn_left);
        if (showLeft) {
            setButton(left, leftText == null ? context.getString(R.string.dialog_cancel) : leftText, leftListener);
        } else {
            left.setVisibility(View.GONE);
            view.findViewById(R.id.dialog_btn_divider).setVisibility(View.GONE);
        }
        setButton(view.findViewById(R.id.dialog_btn_right),
                rightText == null ? context.getString(R.string.dialog_define) : rightText, rightListener);
        mDialog = createDialog(context, view, cancelable);
        mDialog.show();
        return mDialog;
    }

    private void setButton(View button, String text, final View.OnClickListener listener) {
        ((TextView) button).setText(text);
        // The handler closes over listener; with none it calls dismissDialog() on the shared
        // instance, which closes whatever mDialog holds at that moment.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    dismissDialog();
                }
            }
        });
    }

    private static Dialog createDialog(Context context, View view, boolean cancelable) {
        // Static so BusinessTimeDialogFragment can reuse the same style, cancel rules and width.
        Dialog dialog = new Dialog(context, R.style.WarningDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // Window width is 80 percent of the screen width, so a 1080 px wide display gives 864
            // px; height follows the content.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * 营业时间提醒
     */
    public static class BusinessTimeDialogFragment extends DialogFragment {
        /**
         * Values travel in the fragment arguments, which the framework restores when it recreates
         * the fragment, so the prompt keeps its text after rotation.
         */
        private static final String ARG_DESCRIPTION = "description";
        private static final String ARG_HOURS = "hours";

        public static BusinessTimeDialogFragment newInstance(String description, String hours) {
            BusinessTimeDialogFragment fragment = new BusinessTimeDialogFragment();
            Bundle args = new Bundle();
            args.putString(ARG_DESCRIPTION, description);
            args.putString(ARG_HOURS, hours);
            fragment.setArguments(args);
            return fragment;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Context context = getActivity();
            Bundle args = getArguments();
            // A fragment built without newInstance() has no arguments; both texts then count as
            // missing and are hidden.
            String description = args == null ? null : args.getString(ARG_DESCRIPTION);
            String hours = args == null ? null : args.getString(ARG_HOURS);

            View view = LayoutInflater.from(context).inflate(R.layout.dialog_business_time, null);
            TextView tvDescription = (TextView) view.findViewById(R.id.business_time_description);
            // Empty or missing texts hide their views, so a reminder without hours shows only the
            // description.
            if (description == null || description.length() == 0) {
                tvDescription.setVisibility(View.GONE);
            } else {
                tvDescription.setText(description);
            }
            TextView tvHours = (TextView) view.findViewById(R.id.business_time_hours);
            if (hours == null || hours.length() == 0) {
                tvHours.setVisibility(View.GONE);
            } else {
                // The joined lines are inserted into a string resource template rather than shown
                // raw.
                tvHours.setText(getString(R.string.dialog_business_time_hours, hours));
            }
            view.findViewById(R.id.business_time_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                }
            });
            // cancelable true: the back key and outside touches close the prompt as well as the OK
            // button.
            return createDialog(context, view, true);
        }
    }
}
