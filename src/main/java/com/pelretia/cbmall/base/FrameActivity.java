/*
 * Activity whose layout is always activity_frame, since getLayoutId is final. After
 * BaseActivity.onCreate binds the toolbar, afterCreate makes it the action bar when hasActionBar
 * returns true, and otherwise hides it. Subclasses that override afterCreate must call super to
 * keep this behaviour.
 */
package com.pelretia.cbmall.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.utils.ViewUtils;

/**
 * 使用通用框架布局的Activity
 * 可选择是否显示Toolbar
 */
public abstract class FrameActivity extends BaseActivity {
    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.toolbar)
    protected Toolbar toolbar;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_frame;
    }

    protected boolean hasActionBar() {
        return false;
    }

    @CallSuper
    @Override
    protected void afterCreate(@Nullable final Bundle savedInstanceState) {
        if (hasActionBar()) {
            initActionBar(toolbar);
        } else {
            ViewUtils.setVisibleOrGone(toolbar, false);
        }
    }

}
