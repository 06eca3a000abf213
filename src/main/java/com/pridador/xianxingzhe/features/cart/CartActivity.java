/*
 * Hosts the cart screen by placing a FragmentCart into cart_container when the views are set up.
 */
package com.pridador.xianxingzhe.features.cart;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.ui.activity.BaseActivity;

/**
 * description :购物车
 */

public class CartActivity extends BaseActivity{
    @Override
    public int getLayoutResID() {
        return R.layout.activity_cart;
    }

    @Override
    protected void initViews() {
        FragmentCart fragmentCart = new FragmentCart();
        Bundle bundle = new Bundle();
        // FragmentCart gets the argument "from" set to "1"; this is the only setup the activity
        // gives it.
        bundle.putString("from","1");
        fragmentCart.setArguments(bundle);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fts = manager.beginTransaction();
        fts.add(R.id.cart_container,fragmentCart);
        fts.hide(fragmentCart);
        // Hiding and then showing in the same transaction leaves the fragment visible, as a plain
        // add would.
        fts.show(fragmentCart);
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved, at the risk of the change being lost if that state is restored.
        fts.commitAllowingStateLoss();
    }
}
