/*
 * Shows the signed-in user's payment records as a paged vertical list with pull-to-refresh and
 * load-more. afterCreate ties the swipe gesture to a refresh and starts a first load. initList
 * sets up the adapter and a scroll listener that asks for the next page at the bottom. getListData
 * serves all three kinds of load: it keeps at most one request in loadSubscription, moves the
 * inherited pageIndex, and on the main thread appends, replaces, or shows the empty or retry
 * state. Each response's count is passed to updatePageCount.
 */
package com.pelretia.cbmall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.adapter.PayInfoAdapter;
import com.pelretia.cbmall.base.BaseListFragment;
import com.pelretia.cbmall.bean.EcpPaymentRecord;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.impl.OnVerticalScrollListener;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.widget.JbSwipeRefreshLayout;
import com.pelretia.cbmall.widget.loadingandretrymanager.LoadingAndRetryManager;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 支付信息列表
 */
public class PayInfoListFragment extends BaseListFragment {
    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.refresh_layout)
    JbSwipeRefreshLayout refreshLayout;

    private PayInfoAdapter mPayInfoAdapter;
    /**
     * Holds the page request that is currently running, if there is one. getListData checks it
     * before starting another.
     */
    private Subscription loadSubscription;

    public static PayInfoListFragment newInstance() {
        return new PayInfoListFragment();
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(this, null);
        // Each pull gesture runs a refresh load, which restarts from the first page.
        RxSwipeRefreshLayout.refreshes(refreshLayout).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                getListData(true, false);
            }
        });
        // Runs the first load with neither flag set, so the loading view is shown before the
        // request starts.
        getListData(false, false);
    }

    @Override
    protected void initList() {
        if (mPayInfoAdapter == null) {
            mPayInfoAdapter = new PayInfoAdapter();
            setAdapter(mPayInfoAdapter);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        list.setHasFixedSize(true);
        list.setAdapter(mAdapter);
        list.addOnScrollListener(new OnVerticalScrollListener() {
            @Override
            public void onScrolledToBottom() {
                getListData(false, true);
            }
        });

    }

    @Override
    protected void getListData(final boolean refresh, final boolean loadMore) {
        // A load-more is dropped while any request is running. A refresh or first load cancels the
        // running request and starts over.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            if (loadMore) {
                return;
            }
            loadSubscription.unsubscribe();
        }
        if (refresh) {
            pageIndex = 0;
        }
        if (!refresh && !loadMore) {
            mLoadingAndRetryManager.showLoading();
            // Resets to zero so that the pre-increment in the request asks for page 1.
            pageIndex = 0;
        }
        // Loads only while pages remain. For example, with pageIndex 3 and pageCount 3, a scroll
        // to the bottom does nothing.
        if (pageIndex < pageCount) {
            mAdapter.setProgressVisible(loadMore);
            refreshLayout.setRefreshing(refresh);
            // Pre-increments pageIndex to request the next page. The result is observed on the
            // main thread, and the stream ends once the fragment's view is destroyed, so the
            // callbacks don't reach views that have been unbound.
            loadSubscription = NetworkHelper.getApi().getEcpPaymentRecord(app.getUserInfo().getSid(), ++pageIndex, pageRows)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<ResponseWrapper<List<EcpPaymentRecord>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new PelretiaObserver<ResponseWrapper<List<EcpPaymentRecord>>>(TAG) {
                        @Override
                        public void onFinished() {
                            // Clears both the pull spinner and the footer progress that were set
                            // before the request.
                            refreshLayout.setRefreshing(false);
                            mAdapter.setProgressVisible(false);
                        }

                        @Override
                        public void onSuccess(ResponseWrapper<List<EcpPaymentRecord>> response) {
                            // A load-more appends its rows. A first load or refresh shows the
                            // empty view when the count is zero, and otherwise replaces the whole
                            // list.
                            if (loadMore) {
                                mPayInfoAdapter.addAll(response.getData());
                                mLoadingAndRetryManager.showContent();
                            } else if (response.getCount() == 0) {
                                mLoadingAndRetryManager.showEmpty();
                            } else {
                                mPayInfoAdapter.replaceAll(response.getData());
                                mLoadingAndRetryManager.showContent();
                            }
                            updatePageCount(response.getCount());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (loadMore) {
                                // Steps pageIndex back so the next scroll to the bottom asks for
                                // the same page again. For example, a failed page 3 leaves
                                // pageIndex at 2.
                                pageIndex--;
                            } else {
                                mLoadingAndRetryManager.showRetry();
                            }
                        }

                        @Override
                        public void onExpire(ResponseWrapper<List<EcpPaymentRecord>> response) {
                            super.onExpire(response);
                            if (loadMore) {
                                pageIndex--;
                            } else {
                                mLoadingAndRetryManager.showRetry();
                            }
                        }
                    });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_info_list;
    }
}
