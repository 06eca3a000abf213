/*
 * Shows a small rounded count label on a corner of another view. At construction it takes the
 * target's place in its parent by inserting a FrameLayout at the target's index with the target's
 * layout params, moving the target inside to fill it and adding itself on top with gravity from
 * the chosen position. Appearance is built in code from dp() and a GradientDrawable, so changing
 * colour or position rebuilds the background or the layout params.
 */
package com.pridador.xianxingzhe.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标：贴在目标视图的一角显示数字。
 * 创建时把目标视图放进一个同样大小的 FrameLayout（占原来的位置），角标是这个 FrameLayout 里的另一个子视图；
 * 默认隐藏，show() 显示、hide() 隐藏。
 */
public class BadgeView extends TextView {

    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private static final int DEFAULT_BADGE_COLOR = Color.parseColor("#FFE53935");
    private static final int DEFAULT_MARGIN_DP = 2;
    private static final int DEFAULT_TEXT_SIZE_SP = 11;

    /**
     * The constructor attaches with this default; setBadgePosition() applies later changes.
     */
    private int mBadgePosition = POSITION_TOP_RIGHT;
    private int mBadgeColor = DEFAULT_BADGE_COLOR;
    private final int mMargin;

    public BadgeView(Context context, View target) {
        super(context);
        mMargin = dp(DEFAULT_MARGIN_DP);
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP);
        setGravity(Gravity.CENTER);
        setMinWidth(dp(16));
        setPadding(dp(4), 0, dp(4), 0);
        setBackgroundDrawable(createBackground());
        // Hidden until show(), so attaching a badge never changes what the user sees.
        setVisibility(View.GONE);
        if (target != null) {
            attachToTarget(target);
        }
    }

    private void attachToTarget(View target) {
        ViewParent parent = target.getParent();
        // A target without a ViewGroup parent leaves the badge unattached and nothing is moved.
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) parent;
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        // Index and params are read before removal so the container can take exactly the target's
        // old slot and size.
        int index = group.indexOfChild(target);
        group.removeView(target);

        FrameLayout container = new FrameLayout(getContext());
        group.addView(container, index, lp);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this, createLayoutParams());
        group.invalidate();
    }

    private FrameLayout.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                dp(16));
        switch (mBadgePosition) {
            case POSITION_TOP_LEFT:
                params.gravity = Gravity.LEFT | Gravity.TOP;
                params.setMargins(mMargin, mMargin, 0, 0);
                break;
            case POSITION_BOTTOM_LEFT:
                params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                params.setMargins(mMargin, 0, 0, mMargin);
                break;
            case POSITION_BOTTOM_RIGHT:
                params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                params.setMargins(0, 0, mMargin, mMargin);
                break;
            case POSITION_CENTER:
                params.gravity = Gravity.CENTER;
                break;
            // Unknown position values fall back to top right, the default.
            case POSITION_TOP_RIGHT:
            default:
                params.gravity = Gravity.RIGHT | Gravity.TOP;
                params.setMargins(0, mMargin, mMargin, 0);
                break;
        }
        return params;
    }

    private GradientDrawable createBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(dp(8));
        drawable.setColor(mBadgeColor);
        return drawable;
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel: at density 1.5, dp(2) is 3 + 0.5 = 3.5, truncated to 3; at
        // density 3, dp(16) is 48.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setBadgeBackgroundColor(int color) {
        mBadgeColor = color;
        // A new drawable is built instead of recolouring the current one.
        setBackgroundDrawable(createBackground());
    }

    /**
     * 位置：1 左上，2 右上，3 左下，4 右下，5 居中
     */
    public void setBadgePosition(int position) {
        mBadgePosition = position;
        // Without a parent the new position is only stored.
        if (getParent() != null) {
            setLayoutParams(createLayoutParams());
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
