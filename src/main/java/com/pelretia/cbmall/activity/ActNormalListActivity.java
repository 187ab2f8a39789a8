/*
 * Hosts a list fragment for one activity section: it installs the app bar as the action bar, reads
 * the section parcel from the "Object" extra and passes it to a new ActNormalListFragment placed
 * in content_frame.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.bean.EcpActivitySection;
import com.pelretia.cbmall.fragment.ActNormalListFragment;

public class ActNormalListActivity extends BaseActivity {

    @Bind(R.id.app_bar)
    Toolbar actionbar;
    /**
     * Read from the intent on each creation, but used only as the fragment's argument when the
     * fragment is first added.
     */
    private EcpActivitySection ecpActivitySection;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_act_normal_list;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // The app bar has to be installed before the fragment can contribute to it.
        initActionBar(actionbar);
        ecpActivitySection = getIntent().getParcelableExtra("Object");
        // The fragment is added only on first creation, as the system restores it otherwise, and never
        // replaced.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, ActNormalListFragment.newInstance(ecpActivitySection)).commit();
        }
    }

}
