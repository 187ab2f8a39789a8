/*
 * Shows the paged bid list of one auction activity: the activity id arrives in the arguments, and
 * getListData fetches pages through the API on an IO thread and renders them on the main thread.
 * Pull-to-refresh, scrolling to the bottom and a matching ReLoadData event each call getListData
 * again. Loading, empty, content and retry states are switched through mLoadingAndRetryManager,
 * while pageIndex and loadSubscription tie the calls together so that only one request runs at a
 * time.
 */
package com.pelretia.cbmall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.adapter.ActAuctionListAdapter;
import com.pelretia.cbmall.base.BaseListFragment;
import com.pelretia.cbmall.bean.AuctionInfo;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.event.ReLoadData;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.impl.OnVerticalScrollListener;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.widget.JbSwipeRefreshLayout;
import com.pelretia.cbmall.widget.loadingandretrymanager.LoadingAndRetryManager;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 竞拍记录: 某次竞拍活动的出价列表
 * 出价或缴纳保证金后 (ReLoadData "ActAuctionDetailFragment") 重新加载
 */
public class ActAuctionListFragment extends BaseListFragment {
    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.refresh_layout)
    JbSwipeRefreshLayout refreshLayout;
    @Bind(R.id.content)
    View content;

    private ActAuctionListAdapter auctionAdapter;
    private String activityId;
    /**
     * The request in flight, if any; getListData checks it to drop or cancel overlapping loads.
     */
    private Subscription loadSubscription;

    public static ActAuctionListFragment newInstance(String activityId) {
        ActAuctionListFragment fragment = new ActAuctionListFragment();
        Bundle args = new Bundle();
        // The key "Id" must match the one read in afterCreate.
        args.putString("Id", activityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_act_normal_list;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.afterCreate so activityId is already set if the base class starts a
        // load.
        activityId = getArguments().getString("Id");
        super.afterCreate(savedInstanceState);
        // No retry listener is passed here, unlike the seconds list.
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(content, null);
        RxSwipeRefreshLayout.refreshes(refreshLayout).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                getListData(true, false);
            }
        });
        getListData(false, false);
        // 竞拍详情出价后刷新
        RxBus.getDefault().toObservable(ReLoadData.class)
                .compose(this.<ReLoadData>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<ReLoadData>() {
                    @Override
                    public void onNext(ReLoadData reLoadData) {
                        // Only events tagged with the detail fragment's simple class name trigger
                        // a refresh; any other tag is ignored.
                        if (ActAuctionDetailFragment.class.getSimpleName().equals(reLoadData.getTag())) {
                            getListData(true, false);
                        }
                    }
                });
    }

    @Override
    protected void initList() {
        // The adapter survives view recreation; only the layout manager, the adapter binding and
        // the scroll listener are set on the new RecyclerView.
        if (auctionAdapter == null) {
            auctionAdapter = new ActAuctionListAdapter(getActivity());
            setAdapter(auctionAdapter);
        }
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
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
        // A load-more request is dropped while another load runs, but a refresh or a first load
        // cancels the running one and starts over.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            if (loadMore) {
                return;
            }
            loadSubscription.unsubscribe();
        }
        if (refresh) {
            pageIndex = 0;
        }
        // A first load shows the loading view and restarts at page zero, like a refresh.
        if (!refresh && !loadMore) {
            mLoadingAndRetryManager.showLoading();
            pageIndex = 0;
        }
        // Once pageIndex reaches pageCount, no request is sent, so scrolling past the last page
        // does nothing.
        if (pageIndex < pageCount) {
            mAdapter.setProgressVisible(loadMore);
            refreshLayout.setRefreshing(refresh);
            JSONObject params = new JSONObject();
            try {
                params.put("varActivityId", activityId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // pageIndex is pre-incremented before the call: from 0 the request asks for page 1 and
            // pageIndex becomes 1.
            loadSubscription = NetworkHelper.getApi().getActAutionList(app.getUserInfo().getSid(), params.toString(), ++pageIndex, pageRows)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<ResponseWrapper<List<AuctionInfo>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new PelretiaObserver<ResponseWrapper<List<AuctionInfo>>>(TAG) {
                        @Override
                        public void onFinished() {
                            refreshLayout.setRefreshing(false);
                            mAdapter.setProgressVisible(false);
                        }

                        @Override
                        public void onSuccess(ResponseWrapper<List<AuctionInfo>> response) {
                            // Loaded pages are appended; a first load or refresh with a count of
                            // zero shows the empty view, otherwise it replaces the whole list.
                            if (loadMore) {
                                auctionAdapter.addAll(response.getData());
                                mLoadingAndRetryManager.showContent();
                            } else if (response.getCount() == 0) {
                                mLoadingAndRetryManager.showEmpty();
                            } else {
                                auctionAdapter.replaceAll(response.getData());
                                mLoadingAndRetryManager.showContent();
                            }
                            // The server's total count is handed on for the next pageIndex <
                            // pageCount check.
                            updatePageCount(response.getCount());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (loadMore) {
                                // Rolls back the pre-increment so the same page is asked for
                                // again: pageIndex went from 2 to 3 for the failed request and
                                // returns to 2.
                                pageIndex--;
                            } else {
                                mLoadingAndRetryManager.showRetry();
                            }
                        }

                        @Override
                        public void onExpire(ResponseWrapper<List<AuctionInfo>> response) {
                            super.onExpire(response);
                            // An expired response also leaves the retry view showing.
                            mLoadingAndRetryManager.showRetry();
                        }
                    });
        }
    }
}
