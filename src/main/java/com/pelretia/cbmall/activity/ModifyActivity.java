/*
 * Shows one of three edit screens for the user's account: base info, phone number or password.
 * Which one is chosen by the "Type" intent extra, and the toolbar title comes from the "Title"
 * extra.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseFragment;
import com.pelretia.cbmall.base.FrameActivity;
import com.pelretia.cbmall.fragment.ModifyInfoFragment;
import com.pelretia.cbmall.fragment.ModifyPasswordFragment;
import com.pelretia.cbmall.fragment.ModifyPhoneFragment;

public class ModifyActivity extends FrameActivity {

    /**
     * Values accepted in the "Type" extra. MODIFY_INFO is also the default when the extra is
     * missing.
     */
    public static final int MODIFY_INFO = 0;
    public static final int MODIFY_PHONE = 1;
    public static final int MODIFY_PASSWORD = 2;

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
        // When the caller passes no "Title", the base-info label is used.
        return getIntent().getIntExtra("Title", R.string.label_base_info);
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        BaseFragment fragment;
        int type = getIntent().getIntExtra("Type", MODIFY_INFO);
        // Any type other than 0 or 1 falls through to the password screen. For example, a type of
        // 5 opens ModifyPasswordFragment.
        switch (type) {
            case MODIFY_INFO:
                fragment = ModifyInfoFragment.newInstance();
                break;
            case MODIFY_PHONE:
                fragment = ModifyPhoneFragment.newInstance();
                break;
            default:
                fragment = ModifyPasswordFragment.newInstance();
                break;
        }
        // On recreation the fragment built above is not used, because the fragment manager already
        // restores the one added earlier.
        if (savedInstanceState != null) return;
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content_frame, fragment)
                .commit();
    }

}
