/*
 * Shows the user's mergeable activity delivery batches as a paged list with pull-to-refresh,
 * load-more on scroll, and loading, empty and retry views around the list. Retry taps, the refresh
 * gesture, the bottom-scroll trigger and a ReLoadData event tagged MERGE all end in getListData.
 * getListData shares pageIndex and loadSubscription across calls. Tapping a row opens the merge
 * detail screen for that row.
 */
package com.pelretia.cbmall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.OrderMergeDetailActivity;
import com.pelretia.cbmall.adapter.OrderMergeAdapter;
import com.pelretia.cbmall.base.BaseListFragment;
import com.pelretia.cbmall.bean.ActDeliveryMerge;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.event.ReLoadData;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.impl.OnVerticalScrollListener;
import com.pelretia.cbmall.impl.RecyclerViewItemClickListener;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.widget.JbSwipeRefreshLayout;
import com.pelretia.cbmall.widget.loadingandretrymanager.LoadingAndRetryManager;
import com.pelretia.cbmall.widget.loadingandretrymanager.OnLoadingAndRetryListener;
import com.trello.rxlifecycle.FragmentEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 可合并的活动提货单批次（订单中心的“合并”标签页）
 * 合并成功后（MergeDetailFragment发出ReLoadData("MERGE")）重新加载
 */
public class OrderListMergeFragment extends BaseListFragment implements RecyclerViewItemClickListener {
    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.refresh_layout)
    JbSwipeRefreshLayout refreshLayout;

    private OrderMergeAdapter mOrderMergeAdapter;
    /**
     * The request in flight, if any; getListData uses it to drop or cancel overlapping loads.
     */
    private Subscription loadSubscription;

    public static OrderListMergeFragment newInstance() {
        return new OrderListMergeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // 包住列表而不是整个页面：页面的根视图属于ViewPager，不能被替换
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(refreshLayout, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                // 点击重试视图重新加载第一页
                RxView.clicks(retryView)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new DefaultObserver<Void>() {
                            @Override
                            public void onNext(Void aVoid) {
                                // throttleFirst lets one tap through per 500 ms, so repeated taps
                                // start a single full reload with the loading view.
                                getListData(false, false);
                            }
                        });
            }
        });
        // 下拉刷新从第一页重新加载
        RxSwipeRefreshLayout.refreshes(refreshLayout).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                getListData(true, false);
            }
        });
        // This subscription lasts until DESTROY_VIEW and triggers a full reload. Events with any
        // other tag, such as the status counts that OrderListFragment posts, pass through without
        // effect.
        RxBus.getDefault().toObservable(ReLoadData.class)
                .compose(this.<ReLoadData>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<ReLoadData>() {
                    @Override
                    public void onNext(ReLoadData reLoadData) {
                        if ("MERGE".equals(reLoadData.getTag())) {
                            getListData(false, false);
                        }
                    }
                });
        // Must follow creation of the manager, because the first load calls showLoading on it.
        getListData(false, false);
    }

    @Override
    protected void initList() {
        // One adapter, with its rows, survives repeated initList calls, while the list setup below
        // runs each time.
        if (mOrderMergeAdapter == null) {
            mOrderMergeAdapter = new OrderMergeAdapter();
            mOrderMergeAdapter.setItemClickListener(this);
            setAdapter(mOrderMergeAdapter);
        }
        list.setLayoutManager(new LinearLayoutManager(getContext()));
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
        // Load-more returns while a request is running and never cancels it. A first load or
        // refresh unsubscribes the running request, so a stale page cannot land after the new
        // first page.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            if (loadMore) {
                return;
            }
            loadSubscription.unsubscribe();
        }
        if (refresh) {
            pageIndex = 0;
        }
        // Refresh and first load both restart at page 0; only the first load, also used by retry
        // and the MERGE event, shows the loading view.
        if (!refresh && !loadMore) {
            mLoadingAndRetryManager.showLoading();
            pageIndex = 0;
        }
        // 首次加载和下拉刷新总是请求第一页，加载更多只在未到最后一页时请求
        if (!loadMore || pageIndex < pageCount) {
            // Footer progress appears only for load-more, and the pull spinner only for refresh.
            mAdapter.setProgressVisible(loadMore);
            refreshLayout.setRefreshing(refresh);
            // The filter is rebuilt on each call as {"varUserId":"Y"}; put only throws for a null
            // name or a non-finite number, so the catch is not reached here.
            JSONObject params = new JSONObject();
            try {
                params.put("varUserId", "Y");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // ++pageIndex both sends and records the requested page. After a reset to 0 this asks
            // for page 1, and with two pages loaded a load-more asks for page 3. The chain stops
            // at DESTROY_VIEW, so callbacks never run against a destroyed view.
            loadSubscription = NetworkHelper.getApi().getActivityDeliveryMerge(app.getUserInfo().getSid(), params.toString(), ++pageIndex, pageRows)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<ResponseWrapper<List<ActDeliveryMerge>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new PelretiaObserver<ResponseWrapper<List<ActDeliveryMerge>>>(TAG) {
                        @Override
                        public void onFinished() {
                            refreshLayout.setRefreshing(false);
                            mAdapter.setProgressVisible(false);
                        }

                        @Override
                        public void onSuccess(ResponseWrapper<List<ActDeliveryMerge>> response) {
                            // Load-more appends rows. A first page with count 0 clears the old
                            // rows and shows the empty view; any other first page replaces the
                            // rows.
                            if (loadMore) {
                                mOrderMergeAdapter.addAll(response.getData());
                                mLoadingAndRetryManager.showContent();
                            } else if (response.getCount() == 0) {
                                mOrderMergeAdapter.clear();
                                mLoadingAndRetryManager.showEmpty();
                            } else {
                                mOrderMergeAdapter.replaceAll(response.getData());
                                mLoadingAndRetryManager.showContent();
                            }
                            updatePageCount(response.getCount());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // On a failed load-more pageIndex goes back one, so the next scroll
                            // asks for the same page again (3 becomes 2, and the next request is
                            // 3) and the loaded rows stay. Other failures show the retry view.
                            if (loadMore) {
                                pageIndex--;
                            } else {
                                mLoadingAndRetryManager.showRetry();
                            }
                        }

                        @Override
                        public void onExpire(ResponseWrapper<List<ActDeliveryMerge>> response) {
                            super.onExpire(response);
                            mLoadingAndRetryManager.showRetry();
                        }
                    });
        }
    }

    @Override
    public void onClick(View view, int position, Object data) {
        // Passes the whole tapped ActDeliveryMerge under the "Object" key rather than an id; the
        // cast assumes every adapter item is of that type.
        Intent intent = new Intent(getActivity(), OrderMergeDetailActivity.class);
        intent.putExtra("Object", (ActDeliveryMerge) data);
        startActivity(intent);
    }
}
