/*
 * Binds the three timeline row views of TimeLineAdapter.ViewHolder by id when ButterKnife.bind is
 * called on a holder, and clears them on unbind.
 */
package com.pridador.xianxingzhe.features.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.ui.widget.TimeLineView;

public class TimeLineAdapter$ViewHolder$$ViewBinder<T extends TimeLineAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the row, so the row layout must contain all
    // three views; castView then converts each to its field's type.
    view = finder.findRequiredView(source, R.id.timeLineView, "field 'timeLineView'");
    target.timeLineView = finder.castView(view, R.id.timeLineView, "field 'timeLineView'");
    view = finder.findRequiredView(source, R.id.timeLineName, "field 'timeLineName'");
    target.timeLineName = finder.castView(view, R.id.timeLineName, "field 'timeLineName'");
    view = finder.findRequiredView(source, R.id.timeLineDate, "field 'timeLineDate'");
    target.timeLineDate = finder.castView(view, R.id.timeLineDate, "field 'timeLineDate'");
  }

  @Override public void unbind(T target) {
    target.timeLineView = null;
    target.timeLineName = null;
    target.timeLineDate = null;
  }
}
