/*
 * Binds the product list screen's views into a ProductListActivity and later releases them, using
 * the ButterKnife finder. bind looks up each view by ID in source, casts it and stores it in the
 * matching field on target. For five views it also installs a debouncing click listener that
 * forwards to target.onClick: the sales, price and time sort tabs, the back button and the search
 * bar. unbind sets the same eighteen fields back to null so the activity holds no view references
 * after that call.
 */
package com.pridador.xianxingzhe.features.productlist;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pridador.xianxingzhe.R;

/**
 * 商品列表
 */
public class ProductListActivity$$ViewBinder<T extends com.pridador.xianxingzhe.features.productlist.ProductListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: the description string passed to findRequiredView and castView names
   * the field, and where there is one the method, so a missing or wrongly typed view can be
   * reported by name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The sales tab container is both stored as a field and wired for clicks, which is why its
    // description mentions method 'onClick' as well.
    view = finder.findRequiredView(source, R.id.ll_product_list_sales, "field 'productListRbSales' and method 'onClick'");
    target.productListRbSales = finder.castView(view, R.id.ll_product_list_sales, "field 'productListRbSales'");
    // DebouncingOnClickListener is ButterKnife's listener that drops rapid repeat clicks, so a
    // quick double tap on a tab does not trigger two re-sorts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Every clickable view goes to the same target.onClick, which tells them apart by the
        // clicked view's ID.
        target.onClick(p0);
      }
    });
    // The label and arrow views of each tab are bound only as fields, with no listener; clicks on
    // them reach the tab container that holds them.
    view = finder.findRequiredView(source, R.id.tv_product_list_sales, "field 'tvProductListSales'");
    target.tvProductListSales = finder.castView(view, R.id.tv_product_list_sales, "field 'tvProductListSales'");
    view = finder.findRequiredView(source, R.id.iv_product_list_sales, "field 'ivProductListSales'");
    target.ivProductListSales = finder.castView(view, R.id.iv_product_list_sales, "field 'ivProductListSales'");
    view = finder.findRequiredView(source, R.id.ll_product_list_price, "field 'productListRbPrice' and method 'onClick'");
    target.productListRbPrice = finder.castView(view, R.id.ll_product_list_price, "field 'productListRbPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_product_list_price, "field 'tvProductListPrice'");
    target.tvProductListPrice = finder.castView(view, R.id.tv_product_list_price, "field 'tvProductListPrice'");
    view = finder.findRequiredView(source, R.id.iv_product_list_price, "field 'ivProductListPrice'");
    target.ivProductListPrice = finder.castView(view, R.id.iv_product_list_price, "field 'ivProductListPrice'");
    view = finder.findRequiredView(source, R.id.ll_product_list_time, "field 'productListRbTime' and method 'onClick'");
    target.productListRbTime = finder.castView(view, R.id.ll_product_list_time, "field 'productListRbTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_product_list_time, "field 'tvProductListTime'");
    target.tvProductListTime = finder.castView(view, R.id.tv_product_list_time, "field 'tvProductListTime'");
    view = finder.findRequiredView(source, R.id.iv_product_list_time, "field 'ivProductListTime'");
    target.ivProductListTime = finder.castView(view, R.id.iv_product_list_time, "field 'ivProductListTime'");
    // The tab row, the sliding indicator bar, the list, the title, the refresh frame and the two
    // top bars are bound only as fields.
    view = finder.findRequiredView(source, R.id.product_list_radio_group, "field 'productListRadioGroup'");
    target.productListRadioGroup = finder.castView(view, R.id.product_list_radio_group, "field 'productListRadioGroup'");
    view = finder.findRequiredView(source, R.id.product_list_tab_ll_bar, "field 'productListTabLlBar'");
    target.productListTabLlBar = finder.castView(view, R.id.product_list_tab_ll_bar, "field 'productListTabLlBar'");
    view = finder.findRequiredView(source, R.id.product_list_rv_commodity, "field 'productListRvCommodity'");
    target.productListRvCommodity = finder.castView(view, R.id.product_list_rv_commodity, "field 'productListRvCommodity'");
    // The back arrow and the search bar are the last two click targets and share the same onClick
    // dispatch.
    view = finder.findRequiredView(source, R.id.iv_product_back, "field 'ivProductBack' and method 'onClick'");
    target.ivProductBack = finder.castView(view, R.id.iv_product_back, "field 'ivProductBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_product_title, "field 'tvProductTitle'");
    target.tvProductTitle = finder.castView(view, R.id.tv_product_title, "field 'tvProductTitle'");
    view = finder.findRequiredView(source, R.id.ll_product_search, "field 'llProductSearch' and method 'onClick'");
    target.llProductSearch = finder.castView(view, R.id.ll_product_search, "field 'llProductSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The pull-to-refresh frame wraps the list; the activity installs its refresh handler after
    // binding.
    view = finder.findRequiredView(source, R.id.pf_product_ptr_frame, "field 'pfProductPtrFrame'");
    target.pfProductPtrFrame = finder.castView(view, R.id.pf_product_ptr_frame, "field 'pfProductPtrFrame'");
    view = finder.findRequiredView(source, R.id.rl_product_bar, "field 'rlProductBar'");
    target.rlProductBar = finder.castView(view, R.id.rl_product_bar, "field 'rlProductBar'");
    view = finder.findRequiredView(source, R.id.ll_top_bar, "field 'llTopBar'");
    target.llTopBar = finder.castView(view, R.id.ll_top_bar, "field 'llTopBar'");
  }

  /**
   * Clears every field set in bind, in the same order, so no view survives on the target after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.productListRbSales = null;
    target.tvProductListSales = null;
    target.ivProductListSales = null;
    target.productListRbPrice = null;
    target.tvProductListPrice = null;
    target.ivProductListPrice = null;
    target.productListRbTime = null;
    target.tvProductListTime = null;
    target.ivProductListTime = null;
    target.productListRadioGroup = null;
    target.productListTabLlBar = null;
    target.productListRvCommodity = null;
    target.ivProductBack = null;
    target.tvProductTitle = null;
    target.llProductSearch = null;
    target.pfProductPtrFrame = null;
    target.rlProductBar = null;
    target.llTopBar = null;
  }
}
