/*
 * Shows one activity section's items as a paged list that can be pulled to refresh, scrolled to
 * load more and tapped to open a detail screen. afterCreate() reads the section and wires the
 * retry button, pull-to-refresh and a reload event to getListData(). It then builds the list and
 * fires the first load. getListData() tracks the page position in the inherited pageIndex and
 * pageCount, switches the loading, empty, retry and content views through mLoadingAndRetryManager,
 * and fills the adapter from each response. Requests and the reload subscription are unsubscribed
 * at DESTROY_VIEW.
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
import com.pelretia.cbmall.activity.ActDetailActivity;
import com.pelretia.cbmall.adapter.ActNormalListAdapter;
import com.pelretia.cbmall.adapter.LoadMoreAdapter;
import com.pelretia.cbmall.base.BaseFragment;
import com.pelretia.cbmall.base.BaseListFragment;
import com.pelretia.cbmall.bean.EcpActivity;
import com.pelretia.cbmall.bean.EcpActivitySection;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.event.ReLoadData;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.impl.OnVerticalScrollListener;
import com.pelretia.cbmall.impl.RecyclerViewItemClickListener;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.widget.JbSwipeRefreshLayout;
import com.pelretia.cbmall.widget.loadingandretrymanager.LoadingAndRetryManager;
import com.pelretia.cbmall.widget.loadingandretrymanager.OnLoadingAndRetryListener;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActNormalListFragment extends BaseListFragment implements RecyclerViewItemClickListener {
    @Bind(R.id.list)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    JbSwipeRefreshLayout refreshLayout;
    @Bind(R.id.content)
    View content;
    private ActNormalListAdapter normalAdapter;

    private EcpActivitySection ecpActivitySection;

    /**
     * True while a load-more request is in flight. getListData() uses it to ignore further
     * bottom-of-list scrolls until onFinished() clears it.
     */
    private boolean loadingMore;

    /**
     * The section goes into the arguments under "Object", so a restored fragment keeps it.
     * afterCreate() reads it back before the first request, since setParams() and onClick() use it.
     */
    public static BaseFragment newInstance(EcpActivitySection ecp) {
        ActNormalListFragment actListFragment = new ActNormalListFragment();
        Bundle args = new Bundle();
        args.putParcelable("Object", ecp);
        actListFragment.setArguments(args);
        return actListFragment;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        ecpActivitySection = getArguments().getParcelable("Object");
        loadingMore = false;
        // Wraps content so the loading, empty, retry and content states replace it. It must exist
        // before getListData() calls showLoading() below.
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(content, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                // throttleFirst keeps only the first tap in each 500 ms window, so a quick double
                // tap starts one reload, not two.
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
        // initList() must run before the first getListData(), because getListData() calls into
        // mAdapter, which initList() creates.
        initList();

        RxSwipeRefreshLayout.refreshes(refreshLayout)
                .subscribe(new DefaultObserver<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        getListData(true, false);
                    }
                });

        getListData(false, false);

        // Every ReLoadData on the bus reaches here, but only one whose tag equals this fragment's
        // TAG triggers a full reload.
        RxBus.getDefault().toObservable(ReLoadData.class)
                .compose(this.<ReLoadData>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<ReLoadData>() {
                    @Override
                    public void onNext(ReLoadData reLoadData) {
                        if (reLoadData.getTag().equals(ActNormalListFragment.this.TAG)) {
                            getListData(false, false);
                        }
                    }
                });
    }

    @Override
    protected void initList() {
        //获取普通列表内容
        if (normalAdapter == null) {
            // The adapters are made only once per fragment instance, while the RecyclerView setup
            // below runs on every call. mAdapter wraps normalAdapter and adds the item_load_more
            // footer that setProgressVisible() toggles.
            normalAdapter = new ActNormalListAdapter();
            normalAdapter.setItemClickListener(this);
            mAdapter = new LoadMoreAdapter(R.layout.item_load_more, normalAdapter);
        }

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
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
     * Serialises the request filter: the section's type plus the fixed content type "QT". A
     * JSONException is only printed, so the request goes out with whatever was put before the
     * failure.
     */
    private String setParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("varActivityType", ecpActivitySection.getActivitySectionType());
            params.put("varContentType", "QT");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    @Override
    protected void getListData(final boolean refresh, final boolean loadMore) {
        // Drops a scroll-triggered call while a previous load-more is still running.
        if (loadMore && loadingMore)
            return;
        // A plain load (neither flag set) starts over at page zero and shows the loading view. A
        // refresh also restarts at zero but leaves the list visible under the spinner.
        if (!refresh && !loadMore) {
            pageIndex = 0;
            mLoadingAndRetryManager.showLoading();
        }
        if (refresh)
            pageIndex = 0;
        // ++pageIndex sends the next page number. After a reset pageIndex is 0, so page 1 is
        // requested and pageIndex becomes 1; the next scroll asks for page 2. Once pageIndex
        // reaches pageCount, no request is made.
        if (pageIndex < pageCount) {
            mAdapter.setProgressVisible(loadMore);
            refreshLayout.setRefreshing(refresh);
            if (loadMore)
                loadingMore = true;
            //普通产品列表接口
            NetworkHelper.getApi().getActNormalList(setParams(), ++pageIndex, pageRows)
                    .subscribeOn(Schedulers.io())
                    .retry(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(ActNormalListFragment.this.<ResponseWrapper<List<EcpActivity>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new PelretiaObserver<ResponseWrapper<List<EcpActivity>>>(TAG) {
                        @Override
                        public void onFinished() {
                            // Resets the in-flight flag, the pull spinner and the load-more
                            // footer, so the next scroll or pull can start a request.
                            super.onFinished();
                            if (loadMore)
                                loadingMore = false;
                            refreshLayout.setRefreshing(false);
                            mAdapter.setProgressVisible(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mLoadingAndRetryManager.showRetry();
                        }

                        @Override
                        public void onSuccess(ResponseWrapper<List<EcpActivity>> response) {
                            // A load-more appends the page. Any other load replaces the list, or
                            // shows the empty view when the page has no items. updatePageCount()
                            // then gets the response's count.
                            if (loadMore) {
                                normalAdapter.addAll(response.getData());
                            } else {
                                if (response.getData().size() == 0) {
                                    mLoadingAndRetryManager.showEmpty();
                                } else {
                                    mLoadingAndRetryManager.showContent();
                                    normalAdapter.replaceAll(response.getData());
                                }
                            }
                            updatePageCount(response.getCount());
                        }
                    });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_act_normal_list;
    }

    @Override
    public void onClick(View view, int position, Object item) {
        // The item is cast to EcpActivity. Its id and content type go to ActDetailActivity along
        // with this fragment's section under "Object".
        EcpActivity ecpActivity = (EcpActivity)item;
        Intent intent;
        intent = new Intent(getActivity(), ActDetailActivity.class);
        intent.putExtra("Id", ecpActivity.getActivityId());
        intent.putExtra("Type", ecpActivity.getActivityContentType());
        intent.putExtra("Object", ecpActivitySection);
        startActivity(intent);
    }
}
