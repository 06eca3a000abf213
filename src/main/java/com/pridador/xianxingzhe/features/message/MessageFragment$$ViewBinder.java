/*
 * Binds MessageFragment's views for ButterKnife. It looks up each required view id in the source,
 * casts it into the matching target field and hooks the login button's click to the fragment. It
 * also empties those fields again in unbind. The bind method must run before the fragment uses the
 * fields. After unbind the fields are null until bind runs again.
 */
package com.pridador.xianxingzhe.features.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pridador.xianxingzhe.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so a layout missing
    // any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.rcv_message, "field 'rcvMessage'");
    target.rcvMessage = finder.castView(view, R.id.rcv_message, "field 'rcvMessage'");
    view = finder.findRequiredView(source, R.id.ptr_message, "field 'ptrMessage'");
    target.ptrMessage = finder.castView(view, R.id.ptr_message, "field 'ptrMessage'");
    view = finder.findRequiredView(source, R.id.btn_message_login, "field 'btnMessageLogin' and method 'onClick'");
    target.btnMessageLogin = finder.castView(view, R.id.btn_message_login, "field 'btnMessageLogin'");
    // The debouncing listener calls target.onClick() for each accepted tap; the target is
    // captured, so it remains the one passed to bind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_message_unlogin, "field 'rlMessageUnlogin'");
    target.rlMessageUnlogin = finder.castView(view, R.id.rl_message_unlogin, "field 'rlMessageUnlogin'");
  }

  /**
   * Nulls every field set in bind, including the button whose listener still refers to the target.
   */
  @Override public void unbind(T target) {
    target.rcvMessage = null;
    target.ptrMessage = null;
    target.btnMessageLogin = null;
    target.rlMessageUnlogin = null;
  }
}
