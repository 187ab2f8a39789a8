/*
 * Lists one policy group's lines in an expandable list with every group opened, while the adapter
 * tracks the chosen line. The group and the preselected line id come from the launching intent.
 * The result is set on every way out, whether through the submit button or the back key.
 */
package com.pelretia.cbmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import butterknife.Bind;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.adapter.ProductPoicyAdapter;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.bean.EcpPolicyGroup;

/**
 * 促销政策明细
 * 显示一个政策组 ("Object") 的各条政策，预付款 (PAY) 政策可以选择一条；
 * 返回时以 result code 10002 把所选的 policyLineId 交回 SelectProductPoicyActivity
 */
public class ProductPoicyActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.list)
    ExpandableListView list;
    @Bind(R.id.summit_button)
    Button summitButton;

    private ProductPoicyAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_poicy;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.title_product_poicy;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(toolbar);

        // The adapter is made and attached before the group check, so the expand loop and
        // onBackPressed still work when the intent carries no group.
        mAdapter = new ProductPoicyAdapter(this);
        list.setAdapter(mAdapter);

        EcpPolicyGroup group = getIntent().getParcelableExtra("Object");
        if (group != null) {
            // "Id" 为已选的政策行，没有时为 null
            mAdapter.setListData(group.getEcpPolicyGroupLineTempVO(), getIntent().getStringExtra("Id"));
        }
        // 全部展开
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            list.expandGroup(i);
        }

        summitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting takes the same path as going back, so both return the selection.
                onBackPressed();
            }
        });
    }

    /**
     * 确定或返回都把选择结果交回
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("policyLineId", mAdapter.getPolicyLineId());
        // The result has to be set before super finishes the activity, or the caller would not
        // receive it.
        setResult(10002, intent);
        super.onBackPressed();
    }
}
