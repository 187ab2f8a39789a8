/*
 * Shows letters of intent of one Type as a paged list, with pull-to-refresh, load-more on scroll,
 * and loading, empty and retry views around the list. The Type given to newInstance travels
 * through the arguments into type, which getListData sends as the status filter together with
 * pageIndex. Retry taps, the refresh gesture and the bottom-scroll trigger all end in getListData,
 * which keeps mListSubscription to skip or cancel overlapping requests. Tapping a row opens its
 * detail with a flag telling whether the tab is VALID.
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
import com.pelretia.cbmall.activity.ProtocolDetailActivity;
import com.pelretia.cbmall.adapter.ProtocolListAdapter;
import com.pelretia.cbmall.base.BaseListFragment;
import com.pelretia.cbmall.bean.Protocol;
import com.pelretia.cbmall.bean.ProtocolParams;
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

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 采购意向书列表，按状态分页
 */
public class ProtocolListFragment extends BaseListFragment implements RecyclerViewItemClickListener {
    /**
     * 意向书状态，名称即请求中的varStatus
     */
    public enum Type {
        /**
         * Each constant's name() is sent verbatim as varStatus, so renaming a constant changes the
         * request.
         */
        VALID, INVALID, TO_VALID, CLOSE
    }

    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.refresh_layout)
    JbSwipeRefreshLayout refreshLayout;

    private ProtocolListAdapter mProtocolListAdapter;
    private Type type;
    /**
     * The request in flight, if any; getListData drops load-more while it runs.
     */
    private Subscription mListSubscription;

    public static ProtocolListFragment newInstance(Type type) {
        ProtocolListFragment fragment = new ProtocolListFragment();
        Bundle args = new Bundle();
        args.putSerializable("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // A fragment not built through newInstance has no Type here, which leaves type null for
        // the type.name() call in getListData.
        type = (Type) getArguments().getSerializable("Type");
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
        // Must follow creation of the manager, since the first load calls showLoading on it.
        getListData(false, false);
    }

    @Override
    protected void initList() {
        // The adapter, with its rows, is created once and reused across initList calls; the list
        // setup below runs every time.
        if (mProtocolListAdapter == null) {
            mProtocolListAdapter = new ProtocolListAdapter();
            mProtocolListAdapter.setItemClickListener(this);
            setAdapter(mProtocolListAdapter);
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
        // Only load-more is dropped while a request runs. First loads and refreshes go ahead and
        // cancel the running request further down, just before the new subscription.
        if (loadMore && mListSubscription != null && !mListSubscription.isUnsubscribed()) {
            return;
        }
        if (refresh) {
            pageIndex = 0;
        }
        // Both refresh and first load restart at page 0, but only the first load, which retry also
        // uses, shows the full loading view.
        if (!refresh && !loadMore) {
            mLoadingAndRetryManager.showLoading();
            pageIndex = 0;
        }
        // 首次加载和下拉刷新总是请求第一页，加载更多只在未到最后一页时请求
        if (!loadMore || pageIndex < pageCount) {
            // Footer progress is shown only for load-more, and the pull spinner only for refresh.
            mAdapter.setProgressVisible(loadMore);
            refreshLayout.setRefreshing(refresh);
            String params;
            try {
                // Starts from ProtocolParams' JSON text and adds varStatus; Type.TO_VALID, for
                // example, adds "varStatus":"TO_VALID". If that text fails to parse, the bare
                // ProtocolParams string is sent with no status.
                JSONObject json = new JSONObject(new ProtocolParams().toString());
                json.put("varStatus", type.name());
                params = json.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                params = new ProtocolParams().toString();
            }
            // Cancellation happens here, after the params are built; an already finished
            // subscription is simply unsubscribed again.
            if (mListSubscription != null) {
                mListSubscription.unsubscribe();
            }
            // ++pageIndex sends and records the page. A reset to 0 requests page 1, and after
            // pages 1–2 a load-more requests page 3. The chain stops at DESTROY_VIEW.
            mListSubscription = NetworkHelper.getApi().getProtocolList(app.getUserInfo().getSid(), params, ++pageIndex, pageRows)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<ResponseWrapper<List<Protocol>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new PelretiaObserver<ResponseWrapper<List<Protocol>>>(TAG) {
                        @Override
                        public void onFinished() {
                            refreshLayout.setRefreshing(false);
                            mAdapter.setProgressVisible(false);
                        }

                        @Override
                        public void onSuccess(ResponseWrapper<List<Protocol>> response) {
                            // An empty first page empties the adapter by replacing its rows with a
                            // new empty list.
                            if (loadMore) {
                                mProtocolListAdapter.addAll(response.getData());
                                mLoadingAndRetryManager.showContent();
                            } else if (response.getCount() == 0) {
                                mProtocolListAdapter.replaceAll(new ArrayList<Protocol>());
                                mLoadingAndRetryManager.showEmpty();
                            } else {
                                mProtocolListAdapter.replaceAll(response.getData());
                                mLoadingAndRetryManager.showContent();
                            }
                            updatePageCount(response.getCount());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Every error shows the retry view, load-more included.
                            mLoadingAndRetryManager.showRetry();
                        }

                        @Override
                        public void onExpire(ResponseWrapper<List<Protocol>> response) {
                            super.onExpire(response);
                            mLoadingAndRetryManager.showRetry();
                        }
                    });
        }
    }

    @Override
    public void onClick(View view, int position, Object data) {
        Intent intent = new Intent(getActivity(), ProtocolDetailActivity.class);
        // The tapped item is cast to Protocol and passed whole. The int "Type" extra below is a
        // flag, separate from this fragment's own Serializable "Type" argument: it is 1 for VALID
        // and 0 for the other three.
        intent.putExtra("Protocol", (Protocol) data);
        // 只有有效的意向书可以生成提货单
        intent.putExtra("Type", type == Type.VALID ? 1 : 0);
        startActivity(intent);
    }
}
