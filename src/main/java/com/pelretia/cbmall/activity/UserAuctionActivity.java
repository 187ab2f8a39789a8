/*
 * Shows the user's auction list: the activity gives BaseActivity its layout, title and back
 * button, sets up its toolbar, and hosts one UserAuctionFragment in the content frame.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.fragment.UserAuctionFragment;

public class UserAuctionActivity extends BaseActivity {
    @Bind(R.id.app_bar)
    Toolbar actionbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_auction;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_auction;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(actionbar);
        // Only on first creation; after a configuration change the fragment manager restores the
        // existing fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, UserAuctionFragment.newInstance()).commit();
        }
    }
}
