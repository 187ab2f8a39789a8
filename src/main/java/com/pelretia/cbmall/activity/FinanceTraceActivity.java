/*
 * Shows the finance trace screen, with an action bar, back button and its record title, by placing
 * a FinanceTraceFragment in the content frame.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.FrameActivity;
import com.pelretia.cbmall.fragment.FinanceTraceFragment;

public class FinanceTraceActivity extends FrameActivity {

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
        return R.string.label_trace_record;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // Adds the fragment only when there is no saved state, because a recreated activity gets
        // its earlier fragment back and a second add would overlay a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame,
                    FinanceTraceFragment.newInstance())
                    .commit();
        }
    }
}
