/*
 * Wires LauncherActivity to its layout. bind finds four required views by id and casts each into
 * the target's field. It also gives the skip and start-app views click handlers that call skip and
 * startApp. unbind later nulls the same four fields. findRequiredView fails when an id is absent,
 * and the quoted strings only name the field or method for that failure message.
 */
package com.pridador.xianxingzhe.features.launch;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pridador.xianxingzhe.R;

public class LauncherActivity$$ViewBinder<T extends LauncherActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.ll_indicator, "field 'll_Indicator'");
        target.ll_Indicator = finder.castView(view, R.id.ll_indicator, "field 'll_Indicator'");
        view = finder.findRequiredView(source, R.id.vp_content, "field 'vp_Content'");
        target.vp_Content = finder.castView(view, R.id.vp_content, "field 'vp_Content'");
        view = finder.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'skip'");
        target.tvSkip = finder.castView(view, R.id.tv_skip, "field 'tvSkip'");
        // The debouncing listener filters rapid repeated clicks, so a quick double tap does not
        // run skip twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.skip();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_start_app, "field 'tvStartApp' and method 'startApp'");
        target.tvStartApp = finder.castView(view, R.id.tv_start_app, "field 'tvStartApp'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.startApp();
            }
        });
    }

    @Override
    public void unbind(T target)
    {
        // Clearing the fields lets the activity drop its view references after unbinding.
        target.ll_Indicator = null;
        target.vp_Content = null;
        target.tvSkip = null;
        target.tvStartApp = null;
    }
}
