// Stand-in for WheelPicker (com.aigestudio.wheelpicker): a small working replacement written from this app's callers.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items (usable from XML). It shows a few rows around the centre row;
 * the item in the centre row is the selected one. Drag or fling to scroll, tap a row to bring it
 * to the centre; when the wheel comes to rest it snaps to a row and reports that item.
 */
public class WheelPicker extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    /** Called when the wheel comes to rest on an item after the user moved it. */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public interface OnWheelChangeListener {
        /** {@code offset}: scroll distance in pixels from the first item. */
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        /** One of the SCROLL_STATE_* values. */
        void onWheelScrollStateChanged(int state);
    }

    private static final int VISIBLE_ROWS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint curtainPaint = new Paint();
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final int itemHeight;
    private final int textColor = 0xFF999999;
    private final int selectedTextColor = 0xFF333333;

    private List<?> data = new ArrayList<>();
    private int selectedPosition;
    /** Pixels scrolled from the first item; item i is centred at i * itemHeight. */
    private int scrollPx;
    private int scrollState = SCROLL_STATE_IDLE;
    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean dragged;

    private OnItemSelectedListener onItemSelectedListener;
    private OnWheelChangeListener onWheelChangeListener;

    private final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                setScrollPx(scroller.getCurrY());
                if (!scroller.isFinished()) {
                    postDelayed(this, 16);
                    return;
                }
            }
            settle();
        }
    };

    public WheelPicker(Context context) {
        this(context, null);
    }

    /**
     * This stub passes attrs only to View and reads none of the library's wheel_* XML attributes
     * (data, visible item count, text size and colours, curtain, cyclic), so text size 18sp, five
     * rows and the colours are always fixed.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (textPaint.getTextSize() * 2.2f);
        curtainPaint.setColor(Color.TRANSPARENT);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
    }

    /** Replaces the items (shown with String.valueOf). The selection stays, kept in range. */
    public void setData(List data) {
        this.data = data == null ? new ArrayList<>() : data;
        stopScrolling();
        selectedPosition = clamp(selectedPosition);
        setScrollPx(selectedPosition * itemHeight);
        requestLayout();
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    /** Moves the wheel straight to an item; no listener is called. */
    public void setSelectedItemPosition(int position) {
        stopScrolling();
        selectedPosition = clamp(position);
        setScrollPx(selectedPosition * itemHeight);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.onWheelChangeListener = listener;
    }

    /** Colour painted behind the centre row. */
    public void setCurtainColor(int color) {
        curtainPaint.setColor(color);
        invalidate();
    }

    private int clamp(int position) {
        if (data.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(data.size() - 1, position));
    }

    private int maxScroll() {
        return Math.max(0, data.size() - 1) * itemHeight;
    }

    private void setScrollPx(int px) {
        px = Math.max(0, Math.min(maxScroll(), px));
        if (px == scrollPx) {
            return;
        }
        scrollPx = px;
        if (onWheelChangeListener != null) {
            onWheelChangeListener.onWheelScrolled(scrollPx);
        }
        invalidate();
    }

    private void setScrollState(int state) {
        if (state == scrollState) {
            return;
        }
        scrollState = state;
        if (onWheelChangeListener != null) {
            onWheelChangeListener.onWheelScrollStateChanged(state);
        }
    }

    private void stopScrolling() {
        removeCallbacks(flingStep);
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        setScrollState(SCROLL_STATE_IDLE);
    }

    /** Animates to the row whose centre is {@code target} px, or settles now if already there. */
    private void scrollTo(int targetPx) {
        targetPx = Math.max(0, Math.min(maxScroll(), targetPx));
        if (targetPx == scrollPx) {
            settle();
            return;
        }
        scroller.startScroll(0, scrollPx, 0, targetPx - scrollPx, 250);
        setScrollState(SCROLL_STATE_SCROLLING);
        removeCallbacks(flingStep);
        post(flingStep);
    }

    /** The wheel is at rest: snap to the nearest row and report it. */
    private void settle() {
        removeCallbacks(flingStep);
        int position = clamp(Math.round(scrollPx / (float) itemHeight));
        setScrollPx(position * itemHeight);
        selectedPosition = position;
        if (!data.isEmpty()) {
            if (onWheelChangeListener != null) {
                onWheelChangeListener.onWheelSelected(position);
            }
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, data.get(position), position);
            }
        }
        setScrollState(SCROLL_STATE_IDLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                removeCallbacks(flingStep);
                scroller.forceFinished(true);
                downY = lastY = event.getY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragged && Math.abs(event.getY() - downY) > touchSlop) {
                    dragged = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (dragged) {
                    setScrollPx(scrollPx - Math.round(event.getY() - lastY));
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        scroller.fling(0, scrollPx, 0, -velocity, 0, 0, 0, maxScroll());
                        int end = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
                        scroller.setFinalY(Math.max(0, Math.min(maxScroll(), end)));
                        setScrollState(SCROLL_STATE_SCROLLING);
                        post(flingStep);
                    } else {
                        scrollTo(Math.round(scrollPx / (float) itemHeight) * itemHeight);
                    }
                } else {
                    // A tap: bring the tapped row to the centre.
                    int centreIndex = Math.round(scrollPx / (float) itemHeight);
                    int rowsFromCentre = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    scrollTo((centreIndex + rowsFromCentre) * itemHeight);
                }
                recycleTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                recycleTracker();
                scrollTo(Math.round(scrollPx / (float) itemHeight) * itemHeight);
                break;
            default:
                break;
        }
        return true;
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollState != SCROLL_STATE_IDLE) {
            scroller.forceFinished(true);
            settle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, textPaint.measureText(String.valueOf(item)));
        }
        int width = (int) Math.ceil(widest) + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float rowTop = centerY - itemHeight / 2f;
        float rowBottom = centerY + itemHeight / 2f;

        canvas.drawRect(0, rowTop, getWidth(), rowBottom, curtainPaint);
        canvas.drawLine(0, rowTop, getWidth(), rowTop, linePaint);
        canvas.drawLine(0, rowBottom, getWidth(), rowBottom, linePaint);

        if (data.isEmpty()) {
            return;
        }
        int centreIndex = Math.round(scrollPx / (float) itemHeight);
        int rows = getHeight() / itemHeight / 2 + 1;
        float baselineShift = -(textPaint.ascent() + textPaint.descent()) / 2f;
        for (int i = centreIndex - rows; i <= centreIndex + rows; i++) {
            if (i < 0 || i >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight - scrollPx;
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (VISIBLE_ROWS / 2f)));
            textPaint.setColor(i == centreIndex ? selectedTextColor : textColor);
            textPaint.setAlpha((int) (255 * (1f - 0.6f * distance)));
            canvas.drawText(String.valueOf(data.get(i)), centerX, y + baselineShift, textPaint);
        }
    }
}
