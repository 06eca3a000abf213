/*
 * Popup keypad that edits a digit string shown in its own TextView. Digit, delete and ok taps all
 * go to onClick, which tells them apart by view id; digits pass through appendDigit, which applies
 * the replace-first and max-length rules. The ok key only forwards to the caller's listener, which
 * reads the result through getTextValue.
 */
package com.pridador.xianxingzhe.ui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridador.xianxingzhe.R;

/**
 * 输入购买数量的数字键盘（高 180dp）：上面一行显示当前数字，下面 0-9、删除（digitkeypad_delete）与确定（digitkeypad_ok）。
 * initInputLable 设定初始数字与最多位数，之后按下的第一个数字会替换初始数字；
 * 点“确定”时调用构造时给的 OnClickListener（由它关闭键盘并读 getTextValue()）；点外面也会关闭。
 */
public class NumberKeyboardPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * The array index is the digit value, so onClick finds the digit by searching for the tapped
     * view's id.
     */
    private static final int[] DIGIT_IDS = {
            R.id.digitkeypad_0, R.id.digitkeypad_1, R.id.digitkeypad_2, R.id.digitkeypad_3, R.id.digitkeypad_4,
            R.id.digitkeypad_5, R.id.digitkeypad_6, R.id.digitkeypad_7, R.id.digitkeypad_8, R.id.digitkeypad_9
    };

    private final View.OnClickListener mOkListener;
    private final TextView mTextView;
    /**
     * No length limit until initInputLable sets one.
     */
    private int mMaxLength = Integer.MAX_VALUE;
    /**
     * Set by initInputLable so the first digit typed overwrites the preset value; delete clears
     * it, so delete followed by a digit appends instead.
     */
    private boolean mReplaceOnNextDigit;

    public NumberKeyboardPopupWindow(Activity context, View.OnClickListener okListener) {
        super(context);
        mOkListener = okListener;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_number_keyboard, null);
        mTextView = (TextView) view.findViewById(R.id.digitkeypad_text);
        for (int id : DIGIT_IDS) {
            view.findViewById(id).setOnClickListener(this);
        }
        view.findViewById(R.id.digitkeypad_delete).setOnClickListener(this);
        view.findViewById(R.id.digitkeypad_ok).setOnClickListener(this);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(context.getResources().getDimensionPixelSize(R.dimen.number_keyboard_height));
        // Focusable and outside-touchable, with a transparent background (colour 0), so a touch
        // outside dismisses the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * 显示初始数字 value，最多可输入 maxLength 位
     */
    public void initInputLable(String value, int maxLength) {
        mMaxLength = maxLength;
        mTextView.setText(value);
        mReplaceOnNextDigit = true;
    }

    /**
     * 当前输入的数字（可能为空串）
     */
    public String getTextValue() {
        return mTextView.getText().toString();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.digitkeypad_ok) {
            if (mOkListener != null) {
                mOkListener.onClick(v);
            }
            return;
        }
        String text = getTextValue();
        if (id == R.id.digitkeypad_delete) {
            mReplaceOnNextDigit = false;
            // Delete on an empty string changes nothing.
            if (text.length() > 0) {
                mTextView.setText(text.substring(0, text.length() - 1));
            }
            return;
        }
        for (int digit = 0; digit < DIGIT_IDS.length; digit++) {
            if (DIGIT_IDS[digit] == id) {
                appendDigit(text, digit);
                return;
            }
        }
    }

    private void appendDigit(String text, int digit) {
        // A lone "0" is also replaced, so "0" followed by 5 gives "5", not "05".
        if (mReplaceOnNextDigit || "0".equals(text)) {
            text = "";
            mReplaceOnNextDigit = false;
        }
        // The length check runs after any replacement: with maxLength 2 and "12" preset, 3 gives
        // "3", then 4 gives "34", and a further digit is ignored; maxLength 0 or less blocks every
        // digit.
        if (text.length() >= mMaxLength) {
            return;
        }
        mTextView.setText(text + digit);
    }
}
