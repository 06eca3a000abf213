/*
 * Connects the store fragment's view fields to views looked up by resource id in a source object,
 * and detaches them again. bind finds each required view through the Finder and casts it into the
 * matching target field. For the search button and the four recommendation text views, it also
 * attaches a debouncing click listener that forwards to one of the fragment's two onClick
 * overloads. unbind sets back to null the same sixteen fields that bind assigns, so the fields are
 * usable only between the two calls.
 */
package com.pridador.xianxingzhe.features.store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pridador.xianxingzhe.R;

/**
 * Generic over T so that one binder serves FragmentStore and any subclass of it; ButterKnife
 * drives it through the ViewBinder bind and unbind contract.
 */
public class FragmentStore$$ViewBinder<T extends com.pridador.xianxingzhe.features.store.FragmentStore> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before the next
    // findRequiredView overwrites it.
    View view;
    // findRequiredView throws when source has no view with the id, and the quoted description
    // names the field in that error. castView then converts the plain View to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.ll_store_common_category, "field 'storeLlCommonCategory'");
    target.storeLlCommonCategory = finder.castView(view, R.id.ll_store_common_category, "field 'storeLlCommonCategory'");
    view = finder.findRequiredView(source, R.id.rb_store_all, "field 'storeRbAll'");
    target.storeRbAll = finder.castView(view, R.id.rb_store_all, "field 'storeRbAll'");
    view = finder.findRequiredView(source, R.id.rb_store_mic, "field 'storeRbMic'");
    target.storeRbMic = finder.castView(view, R.id.rb_store_mic, "field 'storeRbMic'");
    view = finder.findRequiredView(source, R.id.rb_store_import, "field 'storeRbImport'");
    target.storeRbImport = finder.castView(view, R.id.rb_store_import, "field 'storeRbImport'");
    view = finder.findRequiredView(source, R.id.rb_store_taiwan, "field 'storeRbTaiwan'");
    target.storeRbTaiwan = finder.castView(view, R.id.rb_store_taiwan, "field 'storeRbTaiwan'");
    // The radio group is bound apart from its four buttons because the fragment listens for checks
    // on the group but toggles clickability on each button.
    view = finder.findRequiredView(source, R.id.rg_store_group, "field 'storeRadioGroup'");
    target.storeRadioGroup = finder.castView(view, R.id.rg_store_group, "field 'storeRadioGroup'");
    view = finder.findRequiredView(source, R.id.rv_store_category_big, "field 'storeRvCategoryBig'");
    target.storeRvCategoryBig = finder.castView(view, R.id.rv_store_category_big, "field 'storeRvCategoryBig'");
    view = finder.findRequiredView(source, R.id.pf_store_ptr_frame, "field 'pfStorePtrFrame'");
    target.pfStorePtrFrame = finder.castView(view, R.id.pf_store_ptr_frame, "field 'pfStorePtrFrame'");
    view = finder.findRequiredView(source, R.id.rv_store_commodity, "field 'storeRvCommodity'");
    target.storeRvCommodity = finder.castView(view, R.id.rv_store_commodity, "field 'storeRvCommodity'");
    // This description names both the field and the method, because this id feeds a field and a
    // click handler.
    view = finder.findRequiredView(source, R.id.bt_store_search, "field 'btStoreSearch' and method 'onClick'");
    target.btStoreSearch = finder.castView(view, R.id.bt_store_search, "field 'btStoreSearch'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. The search
    // button forwards to the no-argument onClick, so the clicked view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_store_sale, "field 'tvStoreSale'");
    target.tvStoreSale = finder.castView(view, R.id.tv_store_sale, "field 'tvStoreSale'");
    view = finder.findRequiredView(source, R.id.tv_recommend_key1, "field 'tvRecommendKey1' and method 'onClick'");
    target.tvRecommendKey1 = finder.castView(view, R.id.tv_recommend_key1, "field 'tvRecommendKey1'");
    // Each recommendation key forwards the clicked view as p0 to onClick(View), which casts it to
    // TextView and reads its text as the search keyword.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recommend_key2, "field 'tvRecommendKey2' and method 'onClick'");
    target.tvRecommendKey2 = finder.castView(view, R.id.tv_recommend_key2, "field 'tvRecommendKey2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recommend_key3, "field 'tvRecommendKey3' and method 'onClick'");
    target.tvRecommendKey3 = finder.castView(view, R.id.tv_recommend_key3, "field 'tvRecommendKey3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recommend_key4, "field 'tvRecommendKey4' and method 'onClick'");
    target.tvRecommendKey4 = finder.castView(view, R.id.tv_recommend_key4, "field 'tvRecommendKey4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // llTopPop is the anchor the fragment uses to place its number keyboard popup.
    view = finder.findRequiredView(source, R.id.ll_top_pop, "field 'llTopPop'");
    target.llTopPop = finder.castView(view, R.id.ll_top_pop, "field 'llTopPop'");
  }

  /**
   * Only the fields are cleared; the click listeners remain on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.storeLlCommonCategory = null;
    target.storeRbAll = null;
    target.storeRbMic = null;
    target.storeRbImport = null;
    target.storeRbTaiwan = null;
    target.storeRadioGroup = null;
    target.storeRvCategoryBig = null;
    target.pfStorePtrFrame = null;
    target.storeRvCommodity = null;
    target.btStoreSearch = null;
    target.tvStoreSale = null;
    target.tvRecommendKey1 = null;
    target.tvRecommendKey2 = null;
    target.tvRecommendKey3 = null;
    target.tvRecommendKey4 = null;
    target.llTopPop = null;
  }
}
