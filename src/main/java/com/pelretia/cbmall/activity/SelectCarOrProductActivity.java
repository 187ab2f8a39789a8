/*
 * Hosts a SelectDialog fragment in the content frame, under an action bar with a car-selection
 * title and a back button. The fragment's arguments come from the intent's "Bundle" extra and its
 * tag from the "Tag" extra.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.FrameActivity;
import com.pelretia.cbmall.fragment.SelectDialog;

public class SelectCarOrProductActivity extends FrameActivity {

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
        return R.string.label_select_car;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // After re-creation the fragment manager restores the fragment, so adding it again would
        // create a second copy.
        if (savedInstanceState != null) {
            return;
        }
        SelectDialog fragment = SelectDialog.newInstance();
        fragment.setArguments(getIntent().getBundleExtra("Bundle"));
        String tag = getIntent().getStringExtra("Tag");
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content_frame, fragment,tag)
                .commit();
    }
}
