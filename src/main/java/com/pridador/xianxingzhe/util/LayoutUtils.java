/*
 * Small view helpers for reading trimmed TextView text, setting images, text and colors, and
 * applying LinearLayout params with margins.
 */
package com.pridador.xianxingzhe.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 视图小工具
 */
public class LayoutUtils {

    private LayoutUtils() {
    }

    /**
     * TextView 的文字，去掉首尾空白；没有文字时为 ""
     */
    public static String getTextViewText(TextView textView) {
        CharSequence text = textView.getText();
        // A null getText result gives "", so callers can chain calls without null checks.
        return text == null ? "" : text.toString().trim();
    }

    /**
     * 去掉首尾空白后没有文字时为 true
     */
    public static boolean isTextViewEmpty(TextView textView) {
        // A TextView holding only spaces counts as empty.
        return getTextViewText(textView).length() == 0;
    }

    public static void setImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * 给 LinearLayout 中的子视图设置宽高与四边外边距（像素）
     */
    public static void setLinearParams(View view, int width, int height, int top, int left, int right, int bottom) {
        // The params are built for a LinearLayout parent, and they replace the view's existing
        // layout params rather than changing them.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        // setMargins takes left, top, right, bottom, while this method's arguments put top first,
        // so the values are reordered here.
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }

    public static void setText(TextView textView, String text) {
        textView.setText(text);
    }

    public static void setTextColorByResID(TextView textView, int colorResId) {
        // The color resource is resolved through the Application context via ResourcesUtils.
        textView.setTextColor(ResourcesUtils.getColor(colorResId));
    }
}
