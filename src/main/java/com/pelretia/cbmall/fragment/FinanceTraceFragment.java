/*
 * Lists the user's trade records page by page, grouped under sticky headers. getListData handles
 * the initial load, pull-to-refresh and scroll-to-bottom paging. It keeps one load running through
 * loadSubscription and steps through pages with the inherited pageIndex and pageCount.
 */
package com.pelretia.cbmall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.adapter.FinanceTraceAdapter;
import com.pelretia.cbmall.base.BaseListFragment;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.YhbTradeRecord;
import com.pelretia.cbmall.impl.OnVerticalScrollListener;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.widget.JbSwipeRefreshLayout;
import com.pelretia.cbmall.widget.loadingandretrymanager.LoadingAndRetryManager;
import com.trello.rxlifecycle.FragmentEvent;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 油惠币交易记录, 按月分组
 */
public class FinanceTraceFragment extends BaseListFragment {
    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.refresh_layout)
    JbSwipeRefreshLayout refreshLayout;

    /**
     * Created once and reused across view re-creation; besides going to setAdapter, it also feeds
     * the sticky-header decoration.
     */
    private FinanceTraceAdapter mTraceAdapter;
    private Subscription loadSubscription;

    public static FinanceTraceFragment newInstance() {
        return new FinanceTraceFragment();
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // Here the loading and retry views wrap the fragment itself, and no retry listener is
        // given.
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(this, null);
        RxSwipeRefreshLayout.refreshes(refreshLayout).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                getListData(true, false);
            }
        });
        // First load: full loading view, page 1.
        getListData(false, false);
    }

    @Override
    protected void initList() {
        if (mTraceAdapter == null) {
            mTraceAdapter = new FinanceTraceAdapter();
            setAdapter(mTraceAdapter);
        }
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(mAdapter);
        // The decoration is built from mTraceAdapter, not mAdapter, so that adapter must implement
        // the sticky-headers adapter interface of that library.
        list.addItemDecoration(new StickyRecyclerHeadersDecoration(mTraceAdapter));
        list.addOnScrollListener(new OnVerticalScrollListener() {
            @Override
            public void onScrolledToBottom() {
                getListData(false, true);
            }
        });
    }

    @Override
    protected void getListData(final boolean refresh, final boolean loadMore) {
        // A load-more during a running load is dropped; a refresh or reload cancels the running
        // load first so a stale page cannot land after the new one.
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
            pageIndex = 0;
        }
        // No request is made once pageIndex has reached pageCount.
        if (pageIndex < pageCount) {
            mAdapter.setProgressVisible(loadMore);
            refreshLayout.setRefreshing(refresh);
            // The query is a fixed JSON string; ++pageIndex makes pages 1-based, so after a reset
            // to 0 page 1 is requested.
            loadSubscription = NetworkHelper.getApi().getYhbTradeRecord(app.getUserInfo().getSid(), "{\"varCustomerId\":\"Y\"}", ++pageIndex, pageRows)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<ResponseWrapper<List<YhbTradeRecord>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new PelretiaObserver<ResponseWrapper<List<YhbTradeRecord>>>(TAG) {
                        @Override
                        public void onFinished() {
                            refreshLayout.setRefreshing(false);
                            mAdapter.setProgressVisible(false);
                        }

                        @Override
                        public void onSuccess(ResponseWrapper<List<YhbTradeRecord>> response) {
                            if (loadMore) {
                                mTraceAdapter.addList(response.getData());
                                mLoadingAndRetryManager.showContent();
                            } else if (response.getCount() == 0) {
                                // Only a response outside load-more with a total of zero shows the
                                // empty view.
                                mLoadingAndRetryManager.showEmpty();
                            } else {
                                mTraceAdapter.setList(response.getData());
                                mLoadingAndRetryManager.showContent();
                            }
                            // The total updates pageCount, which bounds later load-more calls.
                            updatePageCount(response.getCount());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (loadMore) {
                                // Rolls back the pre-increment so the next scroll asks for the
                                // same page again, e.g. a failed page 3 leaves pageIndex at 2.
                                pageIndex--;
                            } else {
                                mLoadingAndRetryManager.showRetry();
                            }
                        }

                        @Override
                        public void onExpire(ResponseWrapper<List<YhbTradeRecord>> response) {
                            super.onExpire(response);
                            // Shows the retry view in every mode, load-more included.
                            mLoadingAndRetryManager.showRetry();
                        }
                    });
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must also contain R.id.list and R.id.refresh_layout for the ViewBinder.
        return R.layout.fragment_pay_info_list;
    }
}
