/*
 * Sets up a screen that only gives BaseActivity its layout, title, close navigation icon and back
 * button, and sets up the toolbar after creation; nothing else is loaded or handled.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;

public class YhbDescriptionActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_yhb_description;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * Replaces the navigation icon with a close icon, as WebActivity does.
     */
    @Override
    protected int getNavigationIcon() {
        return R.drawable.ic_close_white_24dp;
    }

    @Override
    protected int getActionBarTitle(){
        return R.string.label_yhb_description;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(toolbar);
    }
}
