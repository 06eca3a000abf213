/*
 * Composite title bar that inflates a layout with back, title and right-text views into itself.
 * setMode decides which of back and right text are visible; the other setters change text, colour
 * and click listeners and return this. The constructor starts in NaviBack_Title mode with the
 * app's green background.
 */
package com.pridador.xianxingzhe.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridador.xianxingzhe.R;
import android.support.v4.content.ContextCompat;

/**
 * 标题栏：左边返回，中间标题，右边文字按钮（按 Mode 显示）。
 * 所有 set 方法都返回自己，可以连着写。
 */
public class TitleBar extends RelativeLayout {

    public enum Mode {
        /** 返回 + 标题（默认） */
        NaviBack_Title,
        /** 返回 + 标题 + 右边文字 */
        NaviBack_Title_RightText,
        /** 只有标题 */
        Title
    }

    private TextView mBack;
    private TextView mTitle;
    private TextView mRightText;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the layout's views to this RelativeLayout; the lookups below rely
        // on it having the ids title_bar_back, title_bar_title and title_bar_right.
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.global_green));
        // Only a minimum height is set, so taller content can still make the bar taller.
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.title_bar_height));
        mBack = (TextView) findViewById(R.id.title_bar_back);
        mTitle = (TextView) findViewById(R.id.title_bar_title);
        mRightText = (TextView) findViewById(R.id.title_bar_right);
        // Default mode: back visible, right text hidden.
        setMode(Mode.NaviBack_Title);
    }

    public TitleBar setMode(Mode mode) {
        // Back shows in every mode but Title and right text only in NaviBack_Title_RightText; a
        // later setMode overrides any earlier setRightVisibility.
        mBack.setVisibility(mode == Mode.Title ? View.GONE : View.VISIBLE);
        mRightText.setVisibility(mode == Mode.NaviBack_Title_RightText ? View.VISIBLE : View.GONE);
        return this;
    }

    public TitleBar setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    public TitleBar setTitle(int resId) {
        mTitle.setText(resId);
        return this;
    }

    public TitleBar setTitleColorByResId(int colorResId) {
        // Takes a colour resource id, not a colour value, and resolves it through the context.
        mTitle.setTextColor(ContextCompat.getColor(getContext(), colorResId));
        return this;
    }

    public TitleBar setRightText(String text) {
        mRightText.setText(text);
        return this;
    }

    public TitleBar setRightTextColorByResId(int colorResId) {
        mRightText.setTextColor(ContextCompat.getColor(getContext(), colorResId));
        return this;
    }

    public TitleBar setRightVisibility(boolean visible) {
        // Changes visibility without changing the mode, so a later setMode resets it.
        mRightText.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public TitleBar setOnBackClickListener(OnClickListener listener) {
        mBack.setOnClickListener(listener);
        return this;
    }

    public TitleBar setOnRightClickListener(OnClickListener listener) {
        mRightText.setOnClickListener(listener);
        return this;
    }

    /**
     * 不可用时右边文字按钮也不响应点击
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only the right text is toggled; the back view keeps its own enabled state, so back taps
        // still reach its listener.
        mRightText.setEnabled(enabled);
    }
}
