/*
 * Hosts the points-exchange product list together with a search box that filters it. afterCreate
 * adds a new ExProductListFragment on first creation, or looks up the existing one after a
 * restore, so fragment refers to the instance in content_frame. The keyboard's search action
 * passes the typed text to the fragment as its keyword. The cancel button clears the field and
 * resets that keyword to empty.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.fragment.ExProductListFragment;
import com.pelretia.cbmall.utils.DeviceUtil;

/**
 * 描述 积分兑换商城
 */

public class ExchangeHomeActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.search_edittext)
    EditText searchEdittext;
    private ExProductListFragment fragment;
    private String keyWord;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_exchange_mall;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_home;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(toolbar);
        // After a restore, the fragment manager has already recreated the fragment, so adding
        // another here would stack a second copy.
        if (savedInstanceState == null) {
            fragment = ExProductListFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commit();
        } else {
            fragment = (ExProductListFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        }
        keyWord = "";
        searchEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the search IME action is consumed; any other action returns false and falls
                // through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = v.getText().toString();
                    if (keyWord != null || !keyWord.equals("")) {
                        fragment.setKeyWord(keyWord);
                    }
                    handled = true;
                }
                return handled;
            }
        });
    }

    @OnClick(R.id.cancel_button)
    void clearSearchInput() {
        // keyWord holds the last searched text, not the field's current text, so cancel does
        // nothing until a search has been run.
        if (keyWord != null && !keyWord.equals("")) {
            keyWord = "";
            searchEdittext.setText("");
            fragment.setKeyWord(keyWord);
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the default back handling runs.
        DeviceUtil.hideKeyboard(this);
        super.onBackPressed();
    }

}
