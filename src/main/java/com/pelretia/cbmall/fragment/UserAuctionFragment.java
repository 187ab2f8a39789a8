/*
 * Shows the auctions the current user has joined as a paged list, with pull-to-refresh, load-more
 * on scroll, and loading, empty and retry states attached to the content view. afterCreate wires
 * the refresh gesture and starts the first load, and initList adds the bottom-scroll trigger. Both
 * end in getListData, which shares pageIndex and loadSubscription across calls. No item click
 * listener is registered here.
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
import com.pelretia.cbmall.adapter.UserAuctionListAdapter;
import com.pelretia.cbmall.base.BaseListFragment;
import com.pelretia.cbmall.bean.AuctionInfo;
import com.pelretia.cbmall.bean.ResponseWrapper;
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
 * 我的拍卖: 当前用户参加过的竞拍
 */
public class UserAuctionFragment extends BaseListFragment {
    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.refresh_layout)
    JbSwipeRefreshLayout refreshLayout;
    /**
     * The loading, empty and retry states are attached to this view, not to refreshLayout as in
     * the order lists.
     */
    @Bind(R.id.content)
    View content;

    private UserAuctionListAdapter auctionAdapter;
    private Subscription loadSubscription;

    public static UserAuctionFragment newInstance() {
        return new UserAuctionFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_act_normal_list;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // No retry listener is given, so nothing in this fragment turns a tap on the retry view
        // into a reload.
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(content, null);
        RxSwipeRefreshLayout.refreshes(refreshLayout).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                getListData(true, false);
            }
        });
        // Must follow creation of the manager, because the first load calls showLoading.
        getListData(false, false);
    }

    @Override
    protected void initList() {
        // Created once, with the activity as context, and kept across initList calls.
        if (auctionAdapter == null) {
            auctionAdapter = new UserAuctionListAdapter(getActivity());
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
        // Load-more returns while a request is running. A first load or refresh cancels the
        // running request, so an older page cannot overwrite the new one.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            if (loadMore) {
                return;
            }
            loadSubscription.unsubscribe();
        }
        if (refresh) {
            pageIndex = 0;
        }
        // Only the first load puts up the loading view; refresh keeps the rows under the spinner.
        // Both restart at page 0.
        if (!refresh && !loadMore) {
            mLoadingAndRetryManager.showLoading();
            pageIndex = 0;
        }
        // Every load, first and refresh included, is gated on pageIndex < pageCount. After the
        // reset pageIndex is 0, so the request goes out only while pageCount is above 0.
        if (pageIndex < pageCount) {
            mAdapter.setProgressVisible(loadMore);
            refreshLayout.setRefreshing(refresh);
            // The filter is rebuilt on each call with varCustomerId and varUserId both set to "Y".
            JSONObject params = new JSONObject();
            try {
                params.put("varCustomerId", "Y");
                params.put("varUserId", "Y");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // ++pageIndex sends and records the page: from 0 it requests page 1, and after two
            // pages a load-more requests page 3. The chain stops at DESTROY_VIEW.
            loadSubscription = NetworkHelper.getApi().getUserActAution(app.getUserInfo().getSid(), params.toString(), ++pageIndex, pageRows)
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
                            // An empty first page shows the empty view and leaves the adapter's
                            // rows as they are.
                            if (loadMore) {
                                auctionAdapter.addAll(response.getData());
                                mLoadingAndRetryManager.showContent();
                            } else if (response.getCount() == 0) {
                                mLoadingAndRetryManager.showEmpty();
                            } else {
                                auctionAdapter.replaceAll(response.getData());
                                mLoadingAndRetryManager.showContent();
                            }
                            updatePageCount(response.getCount());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A failed load-more moves pageIndex back by one, so the next scroll
                            // repeats the same page (3 becomes 2, then 3 is asked for again).
                            // Other failures show the retry view.
                            if (loadMore) {
                                pageIndex--;
                            } else {
                                mLoadingAndRetryManager.showRetry();
                            }
                        }

                        @Override
                        public void onExpire(ResponseWrapper<List<AuctionInfo>> response) {
                            super.onExpire(response);
                            mLoadingAndRetryManager.showRetry();
                        }
                    });
        }
    }
}
