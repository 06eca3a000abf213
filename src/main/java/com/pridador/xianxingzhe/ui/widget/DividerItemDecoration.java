/*
 * Builds a RecycleViewDivider in the app's divider colour with no end margins, turning the
 * caller's list orientation into the matching line orientation.
 */
package com.pridador.xianxingzhe.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.pridador.xianxingzhe.R;

/**
 * RecyclerView 分割线（1dp 浅灰），由 RecycleViewDivider 来画。
 * VERTICAL：纵向列表，线画在每项下面（即 RecycleViewDivider.HORIZONTAL）。
 */
public class DividerItemDecoration extends RecycleViewDivider {

    public static final int VERTICAL = 1;

    public DividerItemDecoration(Context context, int orientation) {
        // VERTICAL maps to horizontal lines and any other value to vertical ones; density + 0.5
        // rounds, so density 1.5 gives 2 px, and max keeps the line at least 1 px.
        super(orientation == VERTICAL ? RecycleViewDivider.HORIZONTAL : RecycleViewDivider.VERTICAL,
                ContextCompat.getColor(context, R.color.divider),
                Math.max(1, (int) (context.getResources().getDisplayMetrics().density + 0.5f)), 0, 0);
    }
}
