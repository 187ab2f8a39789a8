/*
 * Shows one tab of the points-mall order list: the tab position picks a status filter, and each
 * request fetches one page of orders with that status. Initial load, pull-to-refresh,
 * scroll-to-bottom and the reload after a status change all go through getListData. getListData
 * uses loadSubscription to keep one page load running at a time, and the inherited pageIndex and
 * pageCount to step through pages. A click on an item's button opens a confirm dialog; on confirm,
 * updateStatus sends the order's action and then reloads from the first page.
 */
package com.pelretia.cbmall.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.adapter.ExOrderListAdapter;
import com.pelretia.cbmall.base.BaseListFragment;
import com.pelretia.cbmall.bean.Constant;
import com.pelretia.cbmall.bean.ExOrder;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.SearchPointShopSystradeParams;
import com.pelretia.cbmall.bean.UpdateSystradeTradeStatusParams;
import com.pelretia.cbmall.impl.OnVerticalScrollListener;
import com.pelretia.cbmall.impl.RecyclerViewItemClickListener;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.widget.JbSwipeRefreshLayout;
import com.pelretia.cbmall.widget.loadingandretrymanager.LoadingAndRetryManager;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 积分商城订单列表, 按订单状态分页
 */
public class ExOrderListFragment extends BaseListFragment {
    /**
     * 与ExOrderListActivity的标签顺序一致: 全部, 已完成, 已提交, 待发货, 待收货, 已取消
     */
    private static final String[] STATUS = {"", Constant.TRADE_FINISHED, Constant.TRADE_SUBMIT,
            Constant.WAIT_SELLER_SEND_GOODS, Constant.WAIT_BUYER_CONFIRM_GOODS, Constant.TRADE_CLOSED};

    /**
     * Filled by the ViewBinder, which assigns the field directly, so it cannot be private.
     */
    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.refresh_layout)
    JbSwipeRefreshLayout refreshLayout;

    /**
     * Created once in initList and kept across view re-creation because of the null check; the
     * RecyclerView itself is given mAdapter.
     */
    private ExOrderListAdapter mOrderAdapter;
    /**
     * The page load in flight, if any; getListData checks it to drop or cancel overlapping
     * requests.
     */
    private Subscription loadSubscription;

    /**
     * The position goes into the arguments so the status filter survives re-creation of the
     * fragment; it must be a valid index into STATUS or getListData throws.
     */
    public static ExOrderListFragment newInstance(int position) {
        ExOrderListFragment fragment = new ExOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("Position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // The list is wrapped, not the page: a ViewPager lays out only a page's own root view.
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(refreshLayout, null);
        // Each pull-to-refresh gesture reloads from page 1 and keeps the current rows on screen
        // meanwhile.
        RxSwipeRefreshLayout.refreshes(refreshLayout).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                getListData(true, false);
            }
        });
        getListData(false, false);
    }

    @Override
    protected void initList() {
        if (mOrderAdapter == null) {
            mOrderAdapter = new ExOrderListAdapter();
            mOrderAdapter.setItemClickListener(new RecyclerViewItemClickListener() {
                @Override
                public void onClick(View view, int position, Object data) {
                    // The casts require the adapter to report the clicked Button as the view and
                    // the ExOrder as the data.
                    confirmAction((Button) view, (ExOrder) data);
                }
            });
            setAdapter(mOrderAdapter);
        }
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Runs after setAdapter so mAdapter is set; it is also the adapter whose progress footer
        // getListData toggles.
        list.setAdapter(mAdapter);
        // Reaching the bottom asks for the next page; getListData ignores this while another load
        // runs or once pageIndex has reached pageCount.
        list.addOnScrollListener(new OnVerticalScrollListener() {
            @Override
            public void onScrolledToBottom() {
                getListData(false, true);
            }
        });
    }

    /**
     * 确认收货或取消订单: 动作已由ExOrderListAdapter写入订单
     */
    private void confirmAction(Button button, final ExOrder order) {
        // The message repeats the clicked button's text, so the user confirms the action the
        // button showed; cancel does nothing.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.tips)
                .setMessage(button.getText())
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.tips_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        updateStatus(order);
                    }
                })
                .show();
    }

    private void updateStatus(ExOrder order) {
        UpdateSystradeTradeStatusParams params = new UpdateSystradeTradeStatusParams();
        params.setVarUserId("Y");
        params.setVarTid(order.getTid());
        params.setAction(order.getAction());
        // bindToLifecycle ends the request when the fragment leaves the lifecycle stage it was in
        // at subscription, and any later result is dropped.
        NetworkHelper.getApi().updateSystradeTradeStatus(app.getUserInfo().getSid(), params.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<String>>bindToLifecycle())
                .subscribe(new PelretiaObserver<ResponseWrapper<String>>(TAG) {
                    @Override
                    public void onSuccess(ResponseWrapper<String> response) {
                        showTipsToast(response.getMsg());
                        // Reloads from page 1 with the full loading view so the list shows the
                        // changed status.
                        getListData(false, false);
                    }
                });
    }

    @Override
    protected void getListData(final boolean refresh, final boolean loadMore) {
        // A load-more during a running load is dropped, but a refresh or reload cancels the
        // running load so its late result cannot overwrite the new one.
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
        // Stops once every page is loaded; for example, with pageIndex 3 and pageCount 3, a scroll
        // to the bottom requests nothing.
        if (pageIndex < pageCount) {
            mAdapter.setProgressVisible(loadMore);
            refreshLayout.setRefreshing(refresh);
            String status = STATUS[getArguments().getInt("Position")];
            // The pre-increment sends the new value, so pages are 1-based: after a reset to 0 the
            // request is page 1, and a load-more from pageIndex 2 asks for page 3.
            loadSubscription = NetworkHelper.getApi().searchPointShopSystrade(app.getUserInfo().getSid(),
                    new SearchPointShopSystradeParams(status).toString(), ++pageIndex, pageRows)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<ResponseWrapper<List<ExOrder>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new PelretiaObserver<ResponseWrapper<List<ExOrder>>>(TAG) {
                        @Override
                        public void onFinished() {
                            // Resets both indicators, whichever mode started the load.
                            refreshLayout.setRefreshing(false);
                            mAdapter.setProgressVisible(false);
                        }

                        @Override
                        public void onSuccess(ResponseWrapper<List<ExOrder>> response) {
                            // A next page is appended; only a reload's first page chooses between
                            // the empty and content views.
                            if (loadMore) {
                                mOrderAdapter.addList(response.getData());
                                mLoadingAndRetryManager.showContent();
                            } else if (response.getCount() == 0) {
                                mLoadingAndRetryManager.showEmpty();
                            } else {
                                mOrderAdapter.setList(response.getData());
                                mLoadingAndRetryManager.showContent();
                            }
                            // The total feeds pageCount, which bounds later load-more calls at the
                            // pageIndex check.
                            updatePageCount(response.getCount());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (loadMore) {
                                // Undoes the pre-increment so the next scroll retries the same
                                // page; for example, a failed request for page 3 leaves pageIndex
                                // at 2.
                                pageIndex--;
                            } else {
                                // A failed first page shows the full retry view; a failed next
                                // page keeps the loaded rows visible.
                                mLoadingAndRetryManager.showRetry();
                            }
                        }

                        @Override
                        public void onExpire(ResponseWrapper<List<ExOrder>> response) {
                            super.onExpire(response);
                            // Shows the retry view in every mode, load-more included.
                            mLoadingAndRetryManager.showRetry();
                        }
                    });
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain R.id.list and R.id.refresh_layout, or the ViewBinder's
        // findRequiredView throws.
        return R.layout.fragment_order_list;
    }
}
