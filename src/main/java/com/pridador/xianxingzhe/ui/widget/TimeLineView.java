/*
 * Draws one segment of a vertical timeline on each onDraw: a line from the top down to the marker,
 * the marker centred in the view, and a line from the marker to the bottom. Positions are worked
 * out at draw time from the current size, so every setter only swaps a field and calls invalidate.
 * Any piece that is null is skipped.
 */
package com.pridador.xianxingzhe.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.pridador.xianxingzhe.R;

/**
 * 竖向时间轴的一节：上半段线（beginLine）、节点图（marker）、下半段线（endLine），水平居中。
 * 第一节去掉上半段线、最后一节去掉下半段线（传 null）。节点宽 markerSize、高 markerSize2（像素）。
 */
public class TimeLineView extends View {

    private Drawable mBeginLine;
    private Drawable mEndLine;
    private Drawable mMarker;
    private int mMarkerSize;
    private int mMarkerSize2;
    private final int mLineSize;

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The line is one dp rounded to whole pixels, and never thinner than one pixel.
        mLineSize = Math.max(1, (int) (density + 0.5f));
        // The default marker is 8 dp square, so density 2 gives 16 px.
        mMarkerSize = (int) (8 * density + 0.5f);
        mMarkerSize2 = mMarkerSize;
        int lineColor = ContextCompat.getColor(context, R.color.divider);
        mBeginLine = new ColorDrawable(lineColor);
        mEndLine = new ColorDrawable(lineColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int centerX = width / 2;
        // Centres the marker vertically: height 100 with marker height 16 gives top 42 and bottom
        // 58.
        int markerTop = (height - mMarkerSize2) / 2;
        int markerBottom = markerTop + mMarkerSize2;
        if (mBeginLine != null) {
            mBeginLine.setBounds(centerX - mLineSize / 2, 0, centerX - mLineSize / 2 + mLineSize, markerTop);
            mBeginLine.draw(canvas);
        }
        if (mEndLine != null) {
            mEndLine.setBounds(centerX - mLineSize / 2, markerBottom, centerX - mLineSize / 2 + mLineSize, height);
            mEndLine.draw(canvas);
        }
        if (mMarker != null) {
            // Width comes from mMarkerSize and height from mMarkerSize2, so the two setters shape
            // the marker independently.
            int left = centerX - mMarkerSize / 2;
            mMarker.setBounds(left, markerTop, left + mMarkerSize, markerBottom);
            mMarker.draw(canvas);
        }
    }

    public void setTimeLineMarker(Drawable marker) {
        mMarker = marker;
        invalidate();
    }

    /**
     * 节点宽度（像素）
     */
    public void setTimeLineMarkerSize(int size) {
        mMarkerSize = size;
        invalidate();
    }

    /**
     * 节点高度（像素）
     */
    public void setTimeLineMarkerSize2(int size) {
        mMarkerSize2 = size;
        invalidate();
    }

    public void setBeginLine(Drawable beginLine) {
        mBeginLine = beginLine;
        invalidate();
    }

    public void setEndLine(Drawable endLine) {
        mEndLine = endLine;
        invalidate();
    }
}
