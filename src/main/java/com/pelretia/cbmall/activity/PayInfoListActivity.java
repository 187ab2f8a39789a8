/*
 * Hosts PayInfoListFragment in a single content frame, under an action bar with a back button and
 * the payment-record title.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.FrameActivity;
import com.pelretia.cbmall.fragment.PayInfoListFragment;

public class PayInfoListActivity extends FrameActivity {

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_pay_record;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and another add would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame,
                    PayInfoListFragment.newInstance()).commit();
        }
    }

}
