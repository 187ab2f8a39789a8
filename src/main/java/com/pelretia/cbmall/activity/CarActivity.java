/*
 * Hosts a CarFragment inside R.id.content_frame below a toolbar with the my-car title and a back
 * button.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.fragment.CarFragment;

public class CarActivity extends BaseActivity {
    @Bind(R.id.app_bar)
    Toolbar actionbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_my_car;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(actionbar);
        // Only a fresh start adds the fragment; on recreation the fragment manager restores the
        // existing one, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, CarFragment.newInstance()).commit();
        }
    }
}
