package com.pridador.xianxingzhe.features.productlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pridador.xianxingzhe.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 商品列表
 */
public class ProductListActivity$$ViewBinder<T extends com.pridador.xianxingzhe.features.productlist.ProductListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required: if an id is missing from the layout, findRequiredView throws, and
   * the message includes the quoted field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_product_list_sales, "field 'productListRbSales' and method 'onClick'");
    target.productListRbSales = (LinearLayout) finder.castView(view, R.id.ll_product_list_sales, "field 'productListRbSales'");
    // The debouncing listener drops a click that arrives before the previous one has finished
    // dispatching, so a fast double tap does not start two sort requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // All five clickable views route to the single onClick, which switches on the view id. An
        // id added to @OnClick needs a case there.
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_product_list_sales, "field 'tvProductListSales'");
    target.tvProductListSales = (TextView) finder.castView(view, R.id.tv_product_list_sales, "field 'tvProductListSales'");
    view = (View) finder.findRequiredView(source, R.id.iv_product_list_sales, "field 'ivProductListSales'");
    target.ivProductListSales = (ImageView) finder.castView(view, R.id.iv_product_list_sales, "field 'ivProductListSales'");
    view = (View) finder.findRequiredView(source, R.id.ll_product_list_price, "field 'productListRbPrice' and method 'onClick'");
    target.productListRbPrice = (LinearLayout) finder.castView(view, R.id.ll_product_list_price, "field 'productListRbPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_product_list_price, "field 'tvProductListPrice'");
    target.tvProductListPrice = (TextView) finder.castView(view, R.id.tv_product_list_price, "field 'tvProductListPrice'");
    view = (View) finder.findRequiredView(source, R.id.iv_product_list_price, "field 'ivProductListPrice'");
    target.ivProductListPrice = (ImageView) finder.castView(view, R.id.iv_product_list_price, "field 'ivProductListPrice'");
    view = (View) finder.findRequiredView(source, R.id.ll_product_list_time, "field 'productListRbTime' and method 'onClick'");
    target.productListRbTime = (LinearLayout) finder.castView(view, R.id.ll_product_list_time, "field 'productListRbTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_product_list_time, "field 'tvProductListTime'");
    target.tvProductListTime = (TextView) finder.castView(view, R.id.tv_product_list_time, "field 'tvProductListTime'");
    view = (View) finder.findRequiredView(source, R.id.iv_product_list_time, "field 'ivProductListTime'");
    target.ivProductListTime = (ImageView) finder.castView(view, R.id.iv_product_list_time, "field 'ivProductListTime'");
    view = (View) finder.findRequiredView(source, R.id.product_list_radio_group, "field 'productListRadioGroup'");
    target.productListRadioGroup = (LinearLayout) finder.castView(view, R.id.product_list_radio_group, "field 'productListRadioGroup'");
    // The width of this bar is overwritten in initViews to one third of the screen.
    view = (View) finder.findRequiredView(source, R.id.product_list_tab_ll_bar, "field 'productListTabLlBar'");
    target.productListTabLlBar = (LinearLayout) finder.castView(view, R.id.product_list_tab_ll_bar, "field 'productListTabLlBar'");
    view = (View) finder.findRequiredView(source, R.id.product_list_rv_commodity, "field 'productListRvCommodity'");
    target.productListRvCommodity = (RecyclerView) finder.castView(view, R.id.product_list_rv_commodity, "field 'productListRvCommodity'");
    view = (View) finder.findRequiredView(source, R.id.iv_product_back, "field 'ivProductBack' and method 'onClick'");
    target.ivProductBack = (ImageView) finder.castView(view, R.id.iv_product_back, "field 'ivProductBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_product_title, "field 'tvProductTitle'");
    target.tvProductTitle = (TextView) finder.castView(view, R.id.tv_product_title, "field 'tvProductTitle'");
    view = (View) finder.findRequiredView(source, R.id.ll_product_search, "field 'llProductSearch' and method 'onClick'");
    target.llProductSearch = (LinearLayout) finder.castView(view, R.id.ll_product_search, "field 'llProductSearch'");
    // Search uses the same debounced routing, so only one SearchActivity start is triggered per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.pf_product_ptr_frame, "field 'pfProductPtrFrame'");
    target.pfProductPtrFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.pf_product_ptr_frame, "field 'pfProductPtrFrame'");
    view = (View) finder.findRequiredView(source, R.id.rl_product_bar, "field 'rlProductBar'");
    target.rlProductBar = (RelativeLayout) finder.castView(view, R.id.rl_product_bar, "field 'rlProductBar'");
    view = (View) finder.findRequiredView(source, R.id.ll_top_bar, "field 'llTopBar'");
    target.llTopBar = (LinearLayout) finder.castView(view, R.id.ll_top_bar, "field 'llTopBar'");
  }

  /**
   * After unbind the fields are null, so a network callback that arrives later and touches
   * pfProductPtrFrame or the list view would fail.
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
