/*
 * Shows a paged list of records fetched with getPointGrowthHis for the current user's session,
 * with swipe-to-refresh and load-more when the list is scrolled to the bottom. afterCreate wires
 * the refresh listener and the loading/retry overlay, then loads the first page. initList sets up
 * the RecyclerView. getListData is the one entry point for the first load, a refresh and a
 * load-more, told apart by its two flags. pageIndex and pageCount come from the base list fragment
 * and are shared by the request and updatePageCount, and loadSubscription holds the only request
 * still running.
 */
package com.pelretia.cbmall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.adapter.ExchangeRecordAdapter;
import com.pelretia.cbmall.base.BaseListFragment;
import com.pelretia.cbmall.bean.ExchangeRecord;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.impl.OnVerticalScrollListener;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.widget.DividerItemDecoration;
import com.pelretia.cbmall.widget.JbSwipeRefreshLayout;
import com.pelretia.cbmall.widget.loadingandretrymanager.LoadingAndRetryManager;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExchangeRecordFragment extends BaseListFragment implements SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.refresh_layout)
    JbSwipeRefreshLayout refreshLayout;
    /**
     * Same adapter object as mAdapter, kept with its concrete type so records can be appended or
     * replaced.
     */
    private ExchangeRecordAdapter mExchangeRecordAdapter;
    /**
     * Latest request, checked at the start of getListData so overlapping loads are either dropped
     * or cancelled.
     */
    private Subscription loadSubscription;


    public static ExchangeRecordFragment newInstance() {
        return new ExchangeRecordFragment();
    }


    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        refreshLayout.setOnRefreshListener(this);
        // Must exist before the first getListData call below, which calls showLoading on it.
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(refreshLayout, null);
        if (isFirst()) {
            getListData(false, false);
        }
    }


    @Override
    protected void initList() {
        // An adapter left from an earlier call is reused rather than replaced.
        if (mAdapter == null) {
            mExchangeRecordAdapter = new ExchangeRecordAdapter();
            setAdapter(mExchangeRecordAdapter);
        }
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setHasFixedSize(true);
        list.setAdapter(mAdapter);
        list.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        list.addOnScrollListener(new OnVerticalScrollListener() {
            @Override
            public void onScrolledToBottom() {
                getListData(false, true);
            }
        });
    }


    @Override
    protected void getListData(final boolean refresh, final boolean loadMore) {
        // A load-more arriving during any active request is dropped. A refresh or first load
        // instead cancels the running request and starts over.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            if (loadMore) {
                return;
            }
            loadSubscription.unsubscribe();
        }
        // Resetting to 0 makes the pre-increment in the request ask for page 1.
        if (refresh) {
            pageIndex = 0;
        }
        // Neither flag means a first load: show the full-screen loading overlay and start from
        // page 1.
        if (!refresh && !loadMore) {
            mLoadingAndRetryManager.showLoading();
            pageIndex = 0;
        }
        // Once pageIndex has reached pageCount, no request is sent.
        if (pageIndex >= pageCount) {
            // TODO: 没有数据

        } else {
            // The list footer spinner shows only for load-more, and the pull spinner only for
            // refresh.
            mAdapter.setProgressVisible(loadMore);
            refreshLayout.setRefreshing(refresh);
            // pageIndex is advanced before the call. For example, after a reset it goes 0 to 1 and
            // page 1 is requested; the next load-more requests page 2.
            loadSubscription = NetworkHelper.getApi()
                    .getPointGrowthHis(app.getUserInfo().getSid(), "{\"varCustomerId\":\"Y\"}", ++pageIndex, pageRows)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new PelretiaObserver<ResponseWrapper<List<ExchangeRecord>>>(TAG) {
                        @Override
                        public void onFinished() {
                            refreshLayout.setRefreshing(false);
                            mAdapter.setProgressVisible(false);
                        }


                        @Override
                        public void onSuccess(ResponseWrapper<List<ExchangeRecord>> response) {
                            // Load-more appends to the list. Other loads replace it, or show the
                            // empty view when the total count is 0.
                            if (loadMore) {
                                mExchangeRecordAdapter.addRecords(response.getData());
                                mLoadingAndRetryManager.showContent();
                            } else if (response.getCount() == 0) {
                                mLoadingAndRetryManager.showEmpty();
                            } else {
                                mExchangeRecordAdapter.setRecords(response.getData());
                                mLoadingAndRetryManager.showContent();
                            }
                            // Stores the total from the response so the pageIndex >= pageCount
                            // check can stop further requests.
                            updatePageCount(response.getCount());

                        }


                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Undoes the pre-increment so the next scroll asks for the same page
                            // again, e.g. pageIndex 2 becomes 3 for the call and returns to 2 on
                            // failure.
                            if (loadMore) {
                                pageIndex--;
                            } else {
                                mLoadingAndRetryManager.showRetry();
                            }
                        }


                        @Override
                        public void onExpire(ResponseWrapper<List<ExchangeRecord>> response) {
                            super.onExpire(response);
                            mLoadingAndRetryManager.showRetry();
                        }
                    });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exchange_record;
    }

    @Override
    public void onRefresh() {
        getListData(true, false);
    }
}
