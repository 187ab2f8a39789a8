/*
 * Shows the fragment_logistics layout through BaseFragment with no further behavior: newInstance
 * returns a plain new instance and afterCreate does nothing.
 */
package com.pelretia.cbmall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseFragment;

public class LogisticsFragment extends BaseFragment {

    public static BaseFragment newInstance() {
        return new LogisticsFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logistics;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {

    }
}
