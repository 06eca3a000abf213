/*
 * Displays the activity_gift_card layout with BaseActivity's default behavior and no logic of its
 * own.
 */
package com.pridador.xianxingzhe.features.personal.activity;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.ui.activity.BaseActivity;

public class GiftCardActivity extends BaseActivity {

    @Override
    public int getLayoutResID() {
        return R.layout.activity_gift_card;
    }
}
