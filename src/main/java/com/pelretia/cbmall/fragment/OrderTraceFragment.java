/*
 * Shows the order-trace screen by supplying only its layout id to BaseFragment; newInstance takes
 * no arguments and afterCreate adds no further setup.
 */
package com.pelretia.cbmall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseFragment;

public class OrderTraceFragment extends BaseFragment {

    public static BaseFragment newInstance() {

        return new OrderTraceFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_trace;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {

    }
}
