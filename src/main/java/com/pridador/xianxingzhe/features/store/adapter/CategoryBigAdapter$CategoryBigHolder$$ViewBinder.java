/*
 * Fills a category-big row holder's four view fields from the row view. Each id is looked up with
 * findRequiredView, which fails when the id is absent, and is then cast to the field's declared
 * type before being assigned. unbind nulls the same four fields so the holder no longer references
 * views after unbinding.
 */
package com.pridador.xianxingzhe.features.store.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;

public class CategoryBigAdapter$CategoryBigHolder$$ViewBinder<T extends CategoryBigAdapter.CategoryBigHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_category_big_layout, "field 'llCategoryBig'");
    target.llCategoryBig = finder.castView(view, R.id.ll_category_big_layout, "field 'llCategoryBig'");
    view = finder.findRequiredView(source, R.id.category_big_button, "field 'categoryBigButton'");
    target.categoryBigButton = finder.castView(view, R.id.category_big_button, "field 'categoryBigButton'");
    view = finder.findRequiredView(source, R.id.iv_category_big_image, "field 'ivCategoryBigImage'");
    target.ivCategoryBigImage = finder.castView(view, R.id.iv_category_big_image, "field 'ivCategoryBigImage'");
    // view_line is stored without castView because the field is declared as plain View, so any view
    // type with that id fits.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
  }

  /**
   * Clears every field that bind assigned, including viewLine, so bind and unbind stay paired
   * field for field.
   */
  @Override public void unbind(T target) {
    target.llCategoryBig = null;
    target.categoryBigButton = null;
    target.ivCategoryBigImage = null;
    target.viewLine = null;
  }
}
