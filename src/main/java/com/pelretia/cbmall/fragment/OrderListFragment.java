/*
 * Shows one order-center tab of delivery orders as a paged list, filtered by the status that its
 * tab position selects, with pull-to-refresh, load-more on scroll, and loading, empty and retry
 * views around the list. afterCreate and initList wire up retry taps, the refresh gesture and the
 * bottom-scroll trigger. Each of these ends in getListData, which shares pageIndex and
 * loadSubscription across calls. Status tabs post their order count on RxBus after each successful
 * load.
 */
package com.pelretia.cbmall.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.OrderActivity;
import com.pelretia.cbmall.adapter.OrderListAdapter;
import com.pelretia.cbmall.base.BaseListFragment;
import com.pelretia.cbmall.bean.ExDeliveryListHeader;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.SearchDeliveryHeadersParams;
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

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提货单列表（订单中心的前五个标签页）
 * position: 0 全部, 1 待审核 SUBMIT, 2 待付款 APPROVED, 3 已付款 EFFECT, 4 已关闭 CLOSED
 */
public class OrderListFragment extends BaseListFragment implements RecyclerViewItemClickListener {
    /**
     * 与标签位置对应的订单状态，全部为null（不按状态过滤）
     */
    private static final String[] STATUS = {null, "SUBMIT", "APPROVED", "EFFECT", "CLOSED"};

    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.refresh_layout)
    JbSwipeRefreshLayout refreshLayout;

    private OrderListAdapter mOrderListAdapter;
    /**
     * Server-side status filter taken from STATUS; it is null on the all tab, which also skips the
     * count event in onSuccess.
     */
    private String status;
    /**
     * The request in flight, if any; getListData checks it to drop or cancel overlapping loads.
     */
    private Subscription loadSubscription;

    public static OrderListFragment newInstance(int position) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt("Position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // A missing Position falls back to 0, the all tab; any value outside 0–4 throws
        // ArrayIndexOutOfBoundsException.
        status = STATUS[getArguments().getInt("Position", 0)];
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
                                // throttleFirst keeps only the first tap in each 500 ms window, so
                                // a burst of taps starts one full reload.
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
        // Must come after the manager is created, because the first load calls showLoading on it.
        getListData(false, false);
    }

    @Override
    protected void initList() {
        if (mOrderListAdapter == null) {
            mOrderListAdapter = new OrderListAdapter();
            mOrderListAdapter.setItemClickListener(this);
            setAdapter(mOrderListAdapter);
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
        // Load-more never cuts a running request short; it just returns. A first load or refresh
        // cancels the running request, so an older page cannot arrive after the new first page.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            if (loadMore) {
                return;
            }
            loadSubscription.unsubscribe();
        }
        if (refresh) {
            pageIndex = 0;
        }
        // Pull refresh and the first load both restart from page 0, but only the first load, which
        // retry also uses, puts up the loading view.
        if (!refresh && !loadMore) {
            mLoadingAndRetryManager.showLoading();
            pageIndex = 0;
        }
        // 首次加载和下拉刷新总是请求第一页，加载更多只在未到最后一页时请求
        if (!loadMore || pageIndex < pageCount) {
            // Footer progress shows only for load-more, and the pull spinner only for refresh.
            mAdapter.setProgressVisible(loadMore);
            refreshLayout.setRefreshing(refresh);
            // ++pageIndex sends the next page and leaves the counter on it. After a reset to 0 the
            // call asks for page 1, and with pages 1–2 loaded a load-more asks for 3. The chain
            // ends at DESTROY_VIEW, so no callback runs after the view is gone.
            loadSubscription = NetworkHelper.getApi().searchEcpExDeliveryHeadersList(app.getUserInfo().getSid(),
                    SearchDeliveryHeadersParams.forList("Y", status).toString(), ++pageIndex, pageRows)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<ResponseWrapper<List<ExDeliveryListHeader>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new PelretiaObserver<ResponseWrapper<List<ExDeliveryListHeader>>>(TAG) {
                        @Override
                        public void onFinished() {
                            refreshLayout.setRefreshing(false);
                            mAdapter.setProgressVisible(false);
                        }

                        @Override
                        public void onSuccess(ResponseWrapper<List<ExDeliveryListHeader>> response) {
                            // Load-more only appends. A first page whose count is 0 clears the old
                            // rows before showing the empty view; otherwise the rows are replaced
                            // wholesale.
                            if (loadMore) {
                                mOrderListAdapter.addAll(response.getData());
                                mLoadingAndRetryManager.showContent();
                            } else if (response.getCount() == 0) {
                                mOrderListAdapter.clear();
                                mLoadingAndRetryManager.showEmpty();
                            } else {
                                mOrderListAdapter.replaceAll(response.getData());
                                mLoadingAndRetryManager.showContent();
                            }
                            updatePageCount(response.getCount());
                            // 通知“我的”页面更新对应状态的订单数
                            if (status != null) {
                                // The tag is this tab's status and the payload is
                                // response.getCount(); the event is posted again after every
                                // load-more page.
                                ReLoadData count = new ReLoadData(status);
                                count.setObj(response.getCount());
                                RxBus.getDefault().post(count);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A failed load-more steps pageIndex back and keeps the loaded rows,
                            // so the next scroll retries the same page: 3 drops back to 2, and the
                            // next call asks for 3 again. A failed first load or refresh shows the
                            // retry view.
                            if (loadMore) {
                                pageIndex--;
                            } else {
                                mLoadingAndRetryManager.showRetry();
                            }
                        }

                        @Override
                        public void onExpire(ResponseWrapper<List<ExDeliveryListHeader>> response) {
                            super.onExpire(response);
                            mLoadingAndRetryManager.showRetry();
                        }
                    });
        }
    }

    @Override
    public void onClick(View view, int position, Object data) {
        // The cast runs before the view check, so every item passed here must be an
        // ExDeliveryListHeader, even for the call button.
        ExDeliveryListHeader order = (ExDeliveryListHeader) data;
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        if (view.getId() == R.id.call_button) {
            // 待审核订单：拨打客服电话催审
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-555-0100")));
        } else {
            Intent intent = new Intent(getActivity(), OrderActivity.class);
            intent.putExtra("Order", order.getDeliveryHeaderId());
            startActivity(intent);
        }
    }
}
