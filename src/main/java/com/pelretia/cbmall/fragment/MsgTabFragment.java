/*
 * Shows the notifications of one message tab, page by page, and marks a notification read when it
 * is clicked. Initial load, retry, pull-to-refresh, a matching ReLoadData event on the RxBus and
 * scroll-to-bottom all go through getListData. getListData keeps one page load running via
 * loadSubscription and steps through pages with the inherited pageIndex and pageCount. mTab, read
 * from the arguments, supplies the type code placed in each request's JSON parameters.
 */
package com.pelretia.cbmall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.adapter.MsgAdapter;
import com.pelretia.cbmall.base.BaseListFragment;
import com.pelretia.cbmall.bean.ChgEcpNotificationStatusParams;
import com.pelretia.cbmall.bean.MsgTab;
import com.pelretia.cbmall.bean.Notification;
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

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消息列表, 每个 MsgTab 一页, 只列出该类型的消息; 点击一条消息将其标记为已读。
 */
public class MsgTabFragment extends BaseListFragment {
    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.refresh_layout)
    JbSwipeRefreshLayout refreshLayout;

    /**
     * String.format fills %s with the tab's code; the rest of the JSON is fixed.
     */
    private static final String paramsFormat = "{\"varUserId\":\"Y\",\"varNotificationType\":\"%s\"}";

    /**
     * Created once in initList and reused across view re-creation.
     */
    private MsgAdapter mMsgAdapter;
    /**
     * Set in afterCreate from the arguments; getListData needs it non-null to build the request
     * parameters.
     */
    private MsgTab mTab;
    private Subscription loadSubscription;

    public static MsgTabFragment newInstance(MsgTab tab) {
        MsgTabFragment fragment = new MsgTabFragment();
        Bundle args = new Bundle();
        // The tab is stored as a Serializable in the arguments, so it is still there when the
        // fragment is re-created.
        args.putSerializable("MsgTab", tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_tab;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.afterCreate so mTab is already set for anything the base setup runs.
        mTab = (MsgTab) getArguments().getSerializable("MsgTab");
        super.afterCreate(savedInstanceState);
        // 包住刷新布局而不是整个页面: 页面的父视图是ViewPager, 它只认页面本身的根视图
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(refreshLayout, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                // throttleFirst passes the first click of each 500 ms window and drops the rest,
                // so a double tap reloads once.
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
        // A pull reloads from page 1 and keeps the current rows on screen meanwhile.
        RxSwipeRefreshLayout.refreshes(refreshLayout).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                getListData(true, false);
            }
        });
        // 重新登录后(标记为本类名)重新加载
        RxBus.getDefault()
                .toObservable(ReLoadData.class)
                .compose(this.<ReLoadData>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<ReLoadData>() {
                    @Override
                    public void onNext(ReLoadData reLoadData) {
                        if (reLoadData.getTag().equals(MsgTabFragment.this.TAG)) {
                            MsgTabFragment.this.getListData(false, false);
                        }
                    }
                });
        // First load: full loading view, page 1.
        getListData(false, false);
    }

    @Override
    protected void initList() {
        if (mMsgAdapter == null) {
            mMsgAdapter = new MsgAdapter();
            mMsgAdapter.setItemClickListener(new RecyclerViewItemClickListener() {
                @Override
                public void onClick(View view, int position, Object data) {
                    // The cast requires the adapter to pass the clicked Notification as the data.
                    readMsg((Notification) data);
                }
            });
            setAdapter(mMsgAdapter);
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
            // ++pageIndex makes pages 1-based: after a reset to 0 page 1 is requested, and a
            // load-more from pageIndex 2 asks for page 3.
            loadSubscription = NetworkHelper.getApi().getEcpNotification(app.getUserInfo().getSid(),
                    String.format(paramsFormat, mTab.getCode()), ++pageIndex, pageRows)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<ResponseWrapper<List<Notification>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new PelretiaObserver<ResponseWrapper<List<Notification>>>(TAG) {
                        @Override
                        public void onFinished() {
                            // Resets both indicators, whichever mode started the load.
                            refreshLayout.setRefreshing(false);
                            mAdapter.setProgressVisible(false);
                        }

                        @Override
                        public void onSuccess(ResponseWrapper<List<Notification>> response) {
                            // Next pages are appended; only a reload's first page chooses between
                            // the empty and content views.
                            if (loadMore) {
                                mMsgAdapter.addList(response.getData());
                                mLoadingAndRetryManager.showContent();
                            } else if (response.getCount() == 0) {
                                mLoadingAndRetryManager.showEmpty();
                            } else {
                                mMsgAdapter.setList(response.getData());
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
                                mLoadingAndRetryManager.showRetry();
                            }
                        }

                        @Override
                        public void onExpire(ResponseWrapper<List<Notification>> response) {
                            super.onExpire(response);
                            // Shows the retry view in every mode, load-more included.
                            mLoadingAndRetryManager.showRetry();
                        }
                    });
        }
    }

    /**
     * 将消息标记为已读
     */
    private void readMsg(final Notification notification) {
        // The request is built from the notification's history id and ends when the view is
        // destroyed.
        NetworkHelper.getApi().chgEcpNotificationStatus(app.getUserInfo().getSid(),
                ChgEcpNotificationStatusParams.read(notification.getHistoryId()).toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new PelretiaObserver<ResponseWrapper<String>>(TAG) {
                    @Override
                    public void onSuccess(ResponseWrapper<String> response) {
                        // Only the in-memory notification changes; no list reload follows.
                        notification.setStatus("READ");
                    }
                });
    }
}
