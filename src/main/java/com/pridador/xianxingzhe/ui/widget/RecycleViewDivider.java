/*
 * Item decoration that reserves mDividerSize pixels after each child, below it or to its right,
 * and paints a filled rectangle in that gap on each draw. getItemOffsets and onDraw must agree on
 * orientation: the first makes the space and the second fills it for every attached child, the
 * last one included.
 */
package com.pridador.xianxingzhe.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 颜色与粗细可定的 RecyclerView 分割线。
 * orientation 为 HORIZONTAL(0) 时画横线（纵向列表，线在每项下面），VERTICAL(1) 时画竖线（横向列表，线在每项右边）；
 * marginStart/marginEnd 为线两端留出的空白（像素）。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int mOrientation;
    private final int mDividerSize;
    private final int mMarginStart;
    private final int mMarginEnd;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(int orientation, int dividerColor, int dividerSize, int marginStart, int marginEnd) {
        mOrientation = orientation;
        mDividerSize = dividerSize;
        mMarginStart = marginStart;
        mMarginEnd = marginEnd;
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == HORIZONTAL) {
            // Every item gets the space, the last included; a size of 2 adds 2 px under each row.
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // The cast holds because children of a RecyclerView carry RecyclerView.LayoutParams.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == HORIZONTAL) {
                // Starts below the child's bottom margin, so the line falls in the reserved offset
                // and not over the item; with width 1080, no padding and margins 16 and 16 it
                // spans x 16 to 1064.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft() + mMarginStart, top,
                        parent.getWidth() - parent.getPaddingRight() - mMarginEnd, top + mDividerSize, mPaint);
            } else {
                // The same rule turned sideways: the line starts after the right margin and spans
                // the parent's height less padding and margins.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop() + mMarginStart, left + mDividerSize,
                        parent.getHeight() - parent.getPaddingBottom() - mMarginEnd, mPaint);
            }
        }
    }
}
