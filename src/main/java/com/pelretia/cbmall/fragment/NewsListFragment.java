/*
 * Shows one news category per tab, page by page, and opens the detail screen for a clicked item.
 * The tab position picks a class id for the JSON query that getParams builds. Initial load, retry,
 * pull-to-refresh and scroll-to-bottom all go through getListData. getListData keeps one page load
 * running via loadSubscription and steps through pages with the inherited pageIndex and pageCount.
 * The fragment itself is the adapter's item click listener.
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
import com.pelretia.cbmall.activity.NewsDetailActivity;
import com.pelretia.cbmall.adapter.NewsListAdapter;
import com.pelretia.cbmall.base.BaseListFragment;
import com.pelretia.cbmall.bean.NewsInfo;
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
 * 资讯列表
 * 每个标签页显示一个资讯分类，position 与 NewsListActivity 的标签顺序相同：
 * 0 资讯、1 原油、2 成品油、3 化工、4 交通
 */
public class NewsListFragment extends BaseListFragment implements RecyclerViewItemClickListener {
    /**
     * 各标签页对应的资讯分类 (varClassIdStr)，下标即 position
     */
    private static final String[] CLASS_IDS = {"1", "2", "3", "4", "5"};

    /**
     * Filled by the ViewBinder by direct assignment, so it cannot be private.
     */
    @Bind(R.id.list)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    JbSwipeRefreshLayout refreshLayout;

    /**
     * Created once in initList and reused across view re-creation; item clicks come back to this
     * fragment's onClick.
     */
    private NewsListAdapter newsListAdapter;
    private Subscription loadSubscription;

    /**
     * The position is kept in the arguments and indexes CLASS_IDS in getParams, so it must be 0 to
     * 4.
     */
    public static NewsListFragment newInstance(int position) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putInt("Position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_list;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // Retry clicks pass throttleFirst, so taps within 500 ms after the first are dropped.
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(refreshLayout, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                // 点击重试，从第一页重新加载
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
        // 下拉刷新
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
        if (newsListAdapter == null) {
            newsListAdapter = new NewsListAdapter();
            newsListAdapter.setItemClickListener(this);
            setAdapter(newsListAdapter);
        }
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        //滑到底部加载更多
        mRecyclerView.addOnScrollListener(new OnVerticalScrollListener() {
            @Override
            public void onScrolledToBottom() {
                getListData(false, true);
            }
        });
    }

    /**
     * 查询条件同首页资讯，只按本页的分类过滤
     */
    private String getParams() {
        // Every field is a string and all are empty except the class id; the catch only prints the
        // exception and returns whatever was put before the failure.
        JSONObject json = new JSONObject();
        try {
            json.put("varNewId", "");
            json.put("varLzTitle", "");
            json.put("varLzKeyword", "");
            // A missing Position falls back to 0, the first class id; a position of 5 or more
            // throws ArrayIndexOutOfBoundsException, which the JSONException catch does not cover.
            json.put("varClassIdStr", CLASS_IDS[getArguments().getInt("Position", 0)]);
            json.put("varProductIdStr", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    protected void getListData(final boolean refresh, final boolean loadMore) {
        // A load-more is dropped while a load runs; a refresh or reload cancels that load so a
        // stale page cannot land after the new one.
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
            // This request carries no session id; ++pageIndex makes pages 1-based, so after a
            // reset to 0 page 1 is requested.
            loadSubscription = NetworkHelper.getApi().getNewsList(++pageIndex, pageRows, getParams())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<ResponseWrapper<List<NewsInfo>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new PelretiaObserver<ResponseWrapper<List<NewsInfo>>>(TAG) {
                        @Override
                        public void onFinished() {
                            refreshLayout.setRefreshing(false);
                            mAdapter.setProgressVisible(false);
                        }

                        @Override
                        public void onSuccess(ResponseWrapper<List<NewsInfo>> response) {
                            if (loadMore) {
                                // addAll appends a next page; replaceAll below swaps in a reload's
                                // first page.
                                newsListAdapter.addAll(response.getData());
                                mLoadingAndRetryManager.showContent();
                            } else if (response.getCount() == 0) {
                                mLoadingAndRetryManager.showEmpty();
                            } else {
                                newsListAdapter.replaceAll(response.getData());
                                mLoadingAndRetryManager.showContent();
                            }
                            // The total updates pageCount, which limits later load-more calls.
                            updatePageCount(response.getCount());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (loadMore) {
                                // Undoes the pre-increment, e.g. a failed page 3 leaves pageIndex
                                // at 2 so the next scroll retries it.
                                pageIndex--;
                            } else {
                                // Only a failed first page shows the full retry view; a failed
                                // next page keeps the loaded rows.
                                mLoadingAndRetryManager.showRetry();
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View view, int position, Object data) {
        // The cast requires the adapter to pass a NewsInfo as the data; it goes to
        // NewsDetailActivity under the "NewsInfo" extra.
        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
        intent.putExtra("NewsInfo", (NewsInfo) data);
        startActivity(intent);
    }
}
