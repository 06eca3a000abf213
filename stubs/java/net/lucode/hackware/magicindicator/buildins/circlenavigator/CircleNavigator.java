// Stand-in for MagicIndicator: a small working replacement written from this app's callers.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A row of dots, one per page, centred in the view: each page is a ring, and the current page
 * is a filled dot that slides between rings while the pager is dragged.
 */
public class CircleNavigator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private final float strokeWidth;
    private int circleCount;
    private int circleColor = Color.LTGRAY;
    /** Current page plus the drag offset towards the next one. */
    private float indicatorPosition;

    public CircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3.5f * density;
        spacing = 8f * density;
        strokeWidth = Math.max(1f, density);
    }

    public void setCircleCount(int circleCount) {
        // Takes effect at once here; the library's CircleNavigator only stores the count and shows
        // it after notifyDataSetChanged().
        this.circleCount = circleCount;
        requestLayout();
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    /** Called while the pager moves: {@code position} is the left page, offset in [0, 1). */
    public void onPageScrolled(int position, float positionOffset) {
        indicatorPosition = position + positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        indicatorPosition = position;
        invalidate();
    }

    private float rowWidth() {
        if (circleCount <= 0) {
            return 0;
        }
        return circleCount * 2 * radius + (circleCount - 1) * spacing + 2 * strokeWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(rowWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius + 2 * strokeWidth) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circleCount <= 0) {
            return;
        }
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float firstX = getPaddingLeft() + (contentWidth - rowWidth()) / 2 + strokeWidth + radius;
        float centerY = getPaddingTop() + contentHeight / 2f;
        float step = 2 * radius + spacing;

        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        for (int i = 0; i < circleCount; i++) {
            canvas.drawCircle(firstX + i * step, centerY, radius, paint);
        }

        float position = Math.max(0, Math.min(circleCount - 1, indicatorPosition));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(firstX + position * step, centerY, radius, paint);
    }
}
