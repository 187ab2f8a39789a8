/*
 * Shows the list of activity conditions that ActDetailActivity passes after a failed eligibility
 * check. afterCreate installs the toolbar, wraps the content view in a loading-and-retry manager,
 * then builds the list. The manager must exist before initList, which switches it to the content
 * state at the end.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.adapter.ActConditionAdapter;
import com.pelretia.cbmall.adapter.HeaderAdapter;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.bean.ActProduct;
import com.pelretia.cbmall.widget.loadingandretrymanager.LoadingAndRetryManager;

import java.util.List;

public class ActNoticActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.content)
    View content;
    private LoadingAndRetryManager mLoadingAndRetryManager;
    private HeaderAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_act_notic;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(toolbar);
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(content, null);
        initList();
    }

    private void initList() {
        // The extra is a serialized list of ActProduct; this unchecked cast depends on the sender
        // putting exactly that type under "Object".
        List<ActProduct> data = (List<ActProduct>) getIntent().getSerializableExtra("Object");
        if (mAdapter == null) {
            // The condition rows are wrapped in a HeaderAdapter with the item_condition_header
            // layout; the adapter is built once and reused.
            mAdapter = new HeaderAdapter(R.layout.item_condition_header, new RecyclerView.Adapter[]{new ActConditionAdapter(data)});
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.setAdapter(mAdapter);
        // The data arrives with the intent and nothing is fetched, so the content is shown at once
        // and any loading view or wait dialog is hidden.
        mLoadingAndRetryManager.showContent();
        hideLoading();
        hideWaitDialog();
    }
}
