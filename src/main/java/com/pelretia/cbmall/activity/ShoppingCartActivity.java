/*
 * Hosts the shopping cart: a titled screen with a back button whose only content is a CartFragment
 * placed in content_frame.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.AnimActivity;
import com.pelretia.cbmall.fragment.CartFragment;

public class ShoppingCartActivity extends AnimActivity {

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.car_tab;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
       // The fragment is added only on a fresh start; after recreation the fragment manager
       // restores the existing one, so adding it again would stack a second copy.
       if (savedInstanceState == null) {
           getSupportFragmentManager()
                   .beginTransaction()
                   .add(R.id.content_frame, CartFragment.newInstance())
                   .commit();
       }
    }
}
