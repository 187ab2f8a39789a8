/*
 * Shows a titled screen with a back button for editing car information; it hands the order and
 * position from the launching intent to a NewCarFragment in content_frame.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.FrameActivity;
import com.pelretia.cbmall.bean.ExDeliveryHeaders;
import com.pelretia.cbmall.fragment.NewCarFragment;

public class UpdateCarInfoActivity extends FrameActivity {

    private ExDeliveryHeaders order;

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
        return R.string.label_edit_car_info;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // Calls super first, so FrameActivity's afterCreate runs before this screen's own work.
        super.afterCreate(savedInstanceState);

        order = getIntent().getParcelableExtra("Order");
        // Position defaults to 0 when the caller leaves it out.
        int position = getIntent().getIntExtra("Position", 0);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, NewCarFragment.newInstance(order, position))
                    .commit();
        }
    }
}
