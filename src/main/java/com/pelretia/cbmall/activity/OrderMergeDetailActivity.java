/*
 * Hosts MergeDetailFragment in a single content frame with an action bar and a back button. The
 * fragment is built from the value that the ActDeliveryMerge in the "Object" intent extra returns
 * from getEcpActivityDeliveryMergeVO.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.FrameActivity;
import com.pelretia.cbmall.bean.ActDeliveryMerge;
import com.pelretia.cbmall.fragment.MergeDetailFragment;

public class OrderMergeDetailActivity extends FrameActivity {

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
        return R.string.label_merge_titla;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        ActDeliveryMerge merge = getIntent().getParcelableExtra("Object");
        // The fragment is added only on first creation. On recreation the fragment manager
        // restores the one it already has, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame,
                    MergeDetailFragment.newInstance(merge.getEcpActivityDeliveryMergeVO())).commit();
        }
    }
}
