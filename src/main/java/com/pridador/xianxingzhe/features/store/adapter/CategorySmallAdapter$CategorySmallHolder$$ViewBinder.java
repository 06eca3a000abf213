/*
 * Fills the small-category holder's categoryBigButton field from the category_small_button view,
 * failing if that id is missing and casting to the field's declared type; unbind sets the field
 * back to null.
 */
package com.pridador.xianxingzhe.features.store.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;

public class CategorySmallAdapter$CategorySmallHolder$$ViewBinder<T extends CategorySmallAdapter.CategorySmallHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.category_small_button, "field 'categoryBigButton'");
    target.categoryBigButton = finder.castView(view, R.id.category_small_button, "field 'categoryBigButton'");
  }

  @Override public void unbind(T target) {
    target.categoryBigButton = null;
  }
}
