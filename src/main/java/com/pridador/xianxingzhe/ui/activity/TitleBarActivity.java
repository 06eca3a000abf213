/*
 * Builds each page's view as a vertical column: a fixed-height TitleBar above the subclass layout,
 * which takes all remaining height. The bar's back and right-text clicks are routed to
 * onBackPressed() and onTitleBarRightClick(). initTitleBar() runs last so subclasses can fill in
 * the bar once it exists. Every back path goes through onCartRefresh() before the activity closes.
 */
package com.pridador.xianxingzhe.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.ui.widget.TitleBar;

/**
 * 带标题栏的页面：标题栏在上，getLayoutResID() 的布局在下面占满其余空间
 * （所以子类的布局里没有标题栏）。返回键头走 onBackPressed()，右边文字走 onTitleBarRightClick()。
 */
public abstract class TitleBarActivity extends BaseActivity {

    protected TitleBar mTitleBar;

    @Override
    protected void setContentLayout() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        mTitleBar = new TitleBar(this);
        mTitleBar.setId(R.id.title_bar);
        root.addView(mTitleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.title_bar_height)));

        // Inflated against root so its layout attributes resolve, but not attached; the params on
        // the next line replace them.
        View content = getLayoutInflater().inflate(getLayoutResID(), root, false);
        // Height 0 with weight 1 makes the content fill whatever height the title bar leaves.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        mTitleBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTitleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBarRightClick();
            }
        });
        initTitleBar();
    }

    /**
     * 设置标题等（在 initData 之前调用）
     */
    protected void initTitleBar() {
    }

    /**
     * 点了标题栏右边的文字
     */
    protected void onTitleBarRightClick() {
    }

    /**
     * 离开页面（返回）时调用，需要让购物车重新加载的页面重写它
     */
    protected void onCartRefresh() {
    }

    @Override
    public void onBackPressed() {
        // Runs before super, so the hook sees the activity still alive; both the system back key
        // and the title bar's back arrow arrive here.
        onCartRefresh();
        super.onBackPressed();
    }
}
