/*
 * Declares layout id 0 and an empty afterCreate, so it adds nothing beyond what BaseActivity
 * provides.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelretia.cbmall.base.BaseActivity;

public class SplashActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {

    }
}
