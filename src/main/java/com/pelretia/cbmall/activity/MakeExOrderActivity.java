/*
 * Hosts MakeExOrderFragment in the content frame under a confirm-order title with a close icon.
 * The intent's "Bundle" extra is passed through unchanged as the fragment's arguments.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.FrameActivity;
import com.pelretia.cbmall.fragment.MakeExOrderFragment;

public class MakeExOrderActivity extends FrameActivity {

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_confirm_order;
    }

    @Override
    protected int getNavigationIcon() {
        return R.drawable.ic_close_white_24dp;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // When the activity is recreated, the fragment manager restores the fragment added
        // earlier, so adding one again would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        MakeExOrderFragment fragment = MakeExOrderFragment.newInstance();
        fragment.setArguments(getIntent().getBundleExtra("Bundle"));
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content_frame, fragment)
                .commit();
    }
}
