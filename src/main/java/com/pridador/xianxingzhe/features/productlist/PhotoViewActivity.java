/*
 * Shows a swipeable set of images whose URLs and start index come from the launching intent, with
 * a dot indicator when there is more than one image. initData fills imgList and position from the
 * "imgUrls" and "position" extras, and initViews depends on both: it builds the
 * PhotoViewPagerAdapter over the list, binds the indicator and then jumps to the start page.
 * getProgressBar hands the activity's progress bar to other code.
 */
package com.pridador.xianxingzhe.features.productlist;

import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

/**
 * Description:带进度条的图片查看
 */
public class PhotoViewActivity extends BaseActivity {
    private HackyViewPager hackyViewPager;
    private MagicIndicator indicator;
    private ProgressBar progessBar;
    private PhotoViewPagerAdapter adapter;
    private int position;
    private List<String> imgList = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("position", 0);
        imgList = getIntent().getStringArrayListExtra("imgUrls");
    }

    @Override
    protected void initViews() {
        hackyViewPager = (HackyViewPager) findViewById(R.id.photo_view_pager);
        indicator = (MagicIndicator) findViewById(R.id.photo_view_dot);
        progessBar = (ProgressBar) findViewById(R.id.photo_view_progress_bar);
        adapter = new PhotoViewPagerAdapter(imgList, this, getSupportFragmentManager());
        hackyViewPager.setOffscreenPageLimit(imgList.size());//保留全部页面，翻回时不用重新加载图片
        hackyViewPager.setAdapter(adapter);
        initIndicator();
        // Called after setAdapter and the indicator binding, so the page exists and the bound
        // indicator follows the jump. For example, position 2 with 4 URLs opens on the third image
        // with the third dot selected.
        hackyViewPager.setCurrentItem(position);
    }

    private void initIndicator() {
        // A single URL, or an empty list, hides the indicator entirely instead of drawing one dot.
        if (imgList.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            // 初始化圆点指示器
            CircleNavigator circleNavigator = new CircleNavigator(this);
            circleNavigator.setCircleCount(imgList.size());
            circleNavigator.setCircleColor(Color.WHITE);
            indicator.setNavigator(circleNavigator);
            // 绑定 indicator 与 viewPager
            ViewPagerHelper.bind(indicator, hackyViewPager);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    public ProgressBar getProgressBar() {
        return progessBar;
    }
}
