/*
 * Binds the view fields of SpikeListActivity to views found in a source by resource id, and
 * releases them again. bind looks up each id, casts the view to the field's declared type and
 * assigns it. unbind sets the same twelve fields back to null, so the activity should only touch
 * them between the two calls.
 */
package com.pridador.xianxingzhe.features.timetobuy;

import android.view.View;

import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;

public class SpikeListActivity$$ViewBinder<T extends SpikeListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field uses findRequiredView, so a layout without one of these ids fails here with the
     * quoted field description instead of leaving a null field. The single local view is reused
     * for every lookup.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The description string only labels the field in failure messages; it does not affect
        // which view is found.
        view = finder.findRequiredView(source, R.id.tl_spike_title, "field 'tlSpikeTitle'");
        target.tlSpikeTitle = finder.castView(view, R.id.tl_spike_title, "field 'tlSpikeTitle'");
        view = finder.findRequiredView(source, R.id.tv_spike_list_title, "field 'tvSpikeListTitle'");
        target.tvSpikeListTitle = finder.castView(view, R.id.tv_spike_list_title, "field 'tvSpikeListTitle'");
        view = finder.findRequiredView(source, R.id.tv_spike_list_time, "field 'tvSpikeListTime'");
        target.tvSpikeListTime = finder.castView(view, R.id.tv_spike_list_time, "field 'tvSpikeListTime'");
        view = finder.findRequiredView(source, R.id.tv_spike_list_hour, "field 'tvSpikeListHour'");
        target.tvSpikeListHour = finder.castView(view, R.id.tv_spike_list_hour, "field 'tvSpikeListHour'");
        view = finder.findRequiredView(source, R.id.tv_spike_list_minute, "field 'tvSpikeListMinute'");
        target.tvSpikeListMinute = finder.castView(view, R.id.tv_spike_list_minute, "field 'tvSpikeListMinute'");
        view = finder.findRequiredView(source, R.id.tv_spike_list_second, "field 'tvSpikeListSecond'");
        target.tvSpikeListSecond = finder.castView(view, R.id.tv_spike_list_second, "field 'tvSpikeListSecond'");
        view = finder.findRequiredView(source, R.id.tv_spike_list_tip, "field 'tvSpikeListTip'");
        target.tvSpikeListTip = finder.castView(view, R.id.tv_spike_list_tip, "field 'tvSpikeListTip'");
        view = finder.findRequiredView(source, R.id.ll_spike_list_title, "field 'llSpikeListTitle'");
        target.llSpikeListTitle = finder.castView(view, R.id.ll_spike_list_title, "field 'llSpikeListTitle'");
        view = finder.findRequiredView(source, R.id.rl_spike_list_top, "field 'rlSpikeListTop'");
        target.rlSpikeListTop = finder.castView(view, R.id.rl_spike_list_top, "field 'rlSpikeListTop'");
        view = finder.findRequiredView(source, R.id.rcv_spike_list, "field 'rcvSpikeList'");
        target.rcvSpikeList = finder.castView(view, R.id.rcv_spike_list, "field 'rcvSpikeList'");
        view = finder.findRequiredView(source, R.id.ptr_spike_list, "field 'ptrSpikeList'");
        target.ptrSpikeList = finder.castView(view, R.id.ptr_spike_list, "field 'ptrSpikeList'");
        view = finder.findRequiredView(source, R.id.ll_spike_list, "field 'llSpikeList'");
        target.llSpikeList = finder.castView(view, R.id.ll_spike_list, "field 'llSpikeList'");
    }

    /**
     * Must clear exactly the fields that bind assigns; a field added to bind but not here would
     * keep the activity holding a reference to its view.
     */
    @Override public void unbind(T target) {
        target.tlSpikeTitle = null;
        target.tvSpikeListTitle = null;
        target.tvSpikeListTime = null;
        target.tvSpikeListHour = null;
        target.tvSpikeListMinute = null;
        target.tvSpikeListSecond = null;
        target.tvSpikeListTip = null;
        target.llSpikeListTitle = null;
        target.rlSpikeListTop = null;
        target.rcvSpikeList = null;
        target.ptrSpikeList = null;
        target.llSpikeList = null;
    }
}
