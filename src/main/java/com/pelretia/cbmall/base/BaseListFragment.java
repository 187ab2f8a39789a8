package com.pelretia.cbmall.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.adapter.LoadMoreAdapter;
import com.pelretia.cbmall.widget.loadingandretrymanager.LoadingAndRetryManager;

/**
 * 加载分页时分页控制
 */
public abstract class BaseListFragment extends BaseFragment {
    protected LoadingAndRetryManager mLoadingAndRetryManager;

    protected LoadMoreAdapter mAdapter;
    protected int pageIndex;
    /**
     * Starts at 1 until updatePageCount is given a total.
     */
    protected int pageCount = 1;
    /**
     * Rows per page, used as the divisor in updatePageCount.
     */
    protected int pageRows = 8;

    protected boolean refresh = true;

    /**
     * 初始化List, 并获取数据
     *
     * @param isRefresh is BaseSwipeRefreshLayout
     * @param isLoadMore is LoadMoreRecyclerView
     */
    protected abstract void getListData(boolean isRefresh, boolean isLoadMore);

    protected abstract void initList();

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initList();
    }

    /**
     * 设置Adapter
     */
    protected final void setAdapter(RecyclerView.Adapter<?>... adapter) {
        // Wraps the given adapters with a load-more footer using item_load_more.
        mAdapter = new LoadMoreAdapter(R.layout.item_load_more, adapter);
    }

    /**
     * 根据总数更新页数
     */
    protected final void updatePageCount(int count) {
        // Rounds up: 17 items at 8 rows give 3 pages. 0 items still give 1, so a reload after an
        // empty answer asks for the first page again.
        pageCount = Math.max(1, (int) Math.ceil(count * 1.0 / pageRows));
    }

}
