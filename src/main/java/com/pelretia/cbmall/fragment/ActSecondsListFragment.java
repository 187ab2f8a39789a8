/*
 * Lists the activities of the host's section filtered by one sale status, with the same paging
 * scheme as the auction list: getListData pages through getActNormalList, refresh and an initial
 * or retry load restart at page zero, and scrolling to the bottom appends. The section comes from
 * the host Activity's Intent and the status from the fragment arguments; both feed setParams. A
 * tapped item opens the order screen with that item, and onDestroy stops the adapter's callbacks
 * before teardown.
 */
package com.pelretia.cbmall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.MakeActOrderActivity;
import com.pelretia.cbmall.adapter.ActSecondsListAdapter;
import com.pelretia.cbmall.base.BaseListFragment;
import com.pelretia.cbmall.bean.EcpActivity;
import com.pelretia.cbmall.bean.EcpActivitySection;
import com.pelretia.cbmall.bean.ResponseWrapper;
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

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 秒杀列表 (正在秒杀 "Now" / 即将开始 "NoStart" / 已结束 "End")
 * 板块取自宿主ActSecondsListActivity的"Object", 点击"抢"进入秒杀下单
 */
public class ActSecondsListFragment extends BaseListFragment implements RecyclerViewItemClickListener {
    @Bind(R.id.list)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    JbSwipeRefreshLayout refreshLayout;
    @Bind(R.id.content)
    View content;

    private ActSecondsListAdapter secondsAdapter;
    /**
     * Read from the host Intent in afterCreate; setParams dereferences it, so the host must supply
     * the "Object" extra.
     */
    private EcpActivitySection ecpActivitySection;
    private String status;
    private Subscription loadSubscription;

    public static ActSecondsListFragment newInstance(String status) {
        ActSecondsListFragment fragment = new ActSecondsListFragment();
        Bundle args = new Bundle();
        args.putString("Status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_act_normal_list;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        status = getArguments().getString("Status");
        // getParcelableExtra returns null if the host Intent lacks an "Object" extra.
        ecpActivitySection = getActivity().getIntent().getParcelableExtra("Object");
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(content, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                // throttleFirst passes the first tap and ignores further taps for 500 ms, so a
                // quick double tap triggers only one reload.
                RxView.clicks(retryView)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new DefaultObserver<Void>() {
                            @Override
                            public void onNext(Void aVoid) {
                                // A retry counts as a first load, with the loading view and page
                                // zero.
                                getListData(false, false);
                            }
                        });
            }
        });
        // initList is called directly, after the retry manager exists and before the first load
        // needs the list and mAdapter.
        initList();
        RxSwipeRefreshLayout.refreshes(refreshLayout)
                .subscribe(new DefaultObserver<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        getListData(true, false);
                    }
                });
        getListData(false, false);
    }

    @Override
    protected void initList() {
        if (secondsAdapter == null) {
            // Created only once, so it keeps the status given at first creation.
            secondsAdapter = new ActSecondsListAdapter(getActivity(), status);
            secondsAdapter.setItemClickListener(this);
            setAdapter(secondsAdapter);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        //滑到底部监听
        mRecyclerView.addOnScrollListener(new OnVerticalScrollListener() {
            @Override
            public void onScrolledToBottom() {
                getListData(false, true);
            }
        });
    }

    /**
     * 板块类型 + 秒杀状态
     */
    private String setParams() {
        // Builds the filter JSON afresh on each call, so the current section type and status go
        // into every request; JSONObject.put throws only for a null key or a non-finite number,
        // neither of which occurs here.
        JSONObject params = new JSONObject();
        try {
            params.put("varActivityType", ecpActivitySection.getActivitySectionType());
            params.put("varContentType", "QT");
            params.put("varActivityStatus", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    @Override
    protected void getListData(final boolean refresh, final boolean loadMore) {
        // Same overlap rule as the auction list: load-more gives way to a running load, and
        // anything else cancels it.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            if (loadMore) {
                return;
            }
            loadSubscription.unsubscribe();
        }
        if (!refresh && !loadMore) {
            pageIndex = 0;
            mLoadingAndRetryManager.showLoading();
        }
        if (refresh)
            pageIndex = 0;
        // Stops once pageIndex reaches pageCount; otherwise the pre-increment asks for pageIndex +
        // 1, for example page 3 when two pages are loaded.
        if (pageIndex < pageCount) {
            mAdapter.setProgressVisible(loadMore);
            refreshLayout.setRefreshing(refresh);
            loadSubscription = NetworkHelper.getApi().getActNormalList(setParams(), ++pageIndex, pageRows)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<ResponseWrapper<List<EcpActivity>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new PelretiaObserver<ResponseWrapper<List<EcpActivity>>>(TAG) {
                        @Override
                        public void onFinished() {
                            refreshLayout.setRefreshing(false);
                            mAdapter.setProgressVisible(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (loadMore) {
                                // Undoes the pre-increment so the next bottom scroll retries the
                                // failed page.
                                pageIndex--;
                            } else {
                                mLoadingAndRetryManager.showRetry();
                            }
                        }

                        @Override
                        public void onSuccess(ResponseWrapper<List<EcpActivity>> response) {
                            // Appended pages leave the state view as it is.
                            if (loadMore) {
                                secondsAdapter.addAll(response.getData());
                            } else if (response.getData().size() == 0) {
                                mLoadingAndRetryManager.showEmpty();
                            } else {
                                mLoadingAndRetryManager.showContent();
                                secondsAdapter.replaceAll(response.getData());
                            }
                            // The total count feeds the next pageIndex < pageCount check.
                            updatePageCount(response.getCount());
                        }
                    });
        }
    }

    /**
     * 抢: 以秒杀方式下单
     */
    @Override
    public void onClick(View view, int position, Object item) {
        // The cast expects every adapter item to be an EcpActivity, which the list loads in this
        // fragment supply.
        Intent intent = new Intent(getActivity(), MakeActOrderActivity.class);
        intent.putExtra("Object", (EcpActivity) item);
        intent.putExtra("Type", "SECOND_KILL");
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // 停止倒计时刷新
        if (secondsAdapter != null) {
            // Done before super.onDestroy; the null check covers a fragment destroyed before
            // initList ran.
            secondsAdapter.removeCallbacks();
        }
        super.onDestroy();
    }
}
