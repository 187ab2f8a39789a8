/*
 * Shows the list of activity sections behind a toolbar whose menu opens the message centre. The
 * list supports pull-to-refresh and paging on scroll, and a tap opens the section's own list
 * screen. afterCreate() sets up the toolbar, list, state views and refresh listener only when
 * isFirst() is true, and onResume() reloads the first page each time the fragment resumes.
 * getListData() keeps at most one request alive in loadSubscription, pages through the inherited
 * pageIndex and pageCount, and updates the adapter and state views from the response.
 */
package com.pelretia.cbmall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.ActNormalListActivity;
import com.pelretia.cbmall.activity.ActSecondsListActivity;
import com.pelretia.cbmall.activity.MsgCenterActivity;
import com.pelretia.cbmall.adapter.ActivityAdapter;
import com.pelretia.cbmall.base.BaseListFragment;
import com.pelretia.cbmall.bean.EcpActivitySection;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.impl.OnVerticalScrollListener;
import com.pelretia.cbmall.impl.RecyclerViewItemClickListener;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.widget.JbSwipeRefreshLayout;
import com.pelretia.cbmall.widget.loadingandretrymanager.LoadingAndRetryManager;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActionFragment extends BaseListFragment implements RecyclerViewItemClickListener {

    private ActivityAdapter activityAdapter;
    /**
     * The latest list request. getListData() checks it to drop or cancel overlapping loads.
     */
    private Subscription loadSubscription;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.refresh_layout)
    JbSwipeRefreshLayout refreshLayout;
    @Bind(R.id.list)
    RecyclerView list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_action;
    }

    @Override
    protected boolean cacheRootView() {
        return true;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // Everything below runs only when isFirst() is true, so the menu, listeners and adapter
        // are not added again on a later call.
        if (isFirst()) {
            toolbarTitle.setText(R.string.act_tab);

            toolbar.inflateMenu(R.menu.home);
            // Every toolbar menu item opens MsgCenterActivity; the chosen item is not checked.
            RxToolbar.itemClicks(toolbar)
                    .subscribe(new DefaultObserver<MenuItem>() {
                        @Override
                        public void onNext(MenuItem menuItem) {
                            startActivity(new Intent(getActivity(), MsgCenterActivity.class));
                        }
                    });

            initList();
            // No listener is passed, so the manager is given no retry action here.
            mLoadingAndRetryManager = LoadingAndRetryManager.generate(refreshLayout, null);

            RxSwipeRefreshLayout.refreshes(refreshLayout)
                    .subscribe(new DefaultObserver<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            getListData(true, false);
                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume restarts from page one with the loading view, cancelling any request still
        // running.
        getListData(false, false);
    }

    @Override
    protected void initList() {
        // The adapter and its click listener are set up only once. setAdapter() passes the adapter
        // to the base class, and the list below is given the inherited mAdapter.
        if (activityAdapter == null) {
            activityAdapter = new ActivityAdapter();
            activityAdapter.setItemClickListener(this);
            setAdapter(activityAdapter);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(layoutManager);
        list.setHasFixedSize(true);
        list.setAdapter(mAdapter);
        list.addOnScrollListener(new OnVerticalScrollListener() {
            @Override
            public void onScrolledToBottom() {
                getListData(false, true);
            }
        });
    }

    /**
     * There is no retry() step, so one failure goes straight to onError.
     */
    @Override
    protected void getListData(final boolean refresh, final boolean loadMore) {
        // While a request is live, a load-more call is ignored so pages are not requested twice. A
        // refresh or plain load cancels the live request and starts again from page zero.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            if (loadMore) {
                return;
            }
            loadSubscription.unsubscribe();
        }
        if (refresh)
            pageIndex = 0;
        if (!refresh && !loadMore) {
            mLoadingAndRetryManager.showLoading();
            pageIndex = 0;
        }
        // ++pageIndex sends the next page number: after a reset, page 1 is requested and pageIndex
        // becomes 1. Once pageIndex reaches pageCount, no request is made and the spinner is not
        // touched.
        if (pageIndex < pageCount) {
            mAdapter.setProgressVisible(loadMore);
            refreshLayout.setRefreshing(refresh);

            JSONObject params = new JSONObject();
            try {
                // The filter leaves the activity type empty and fixes the section content type to
                // "QT". The request also carries the sid from app.getUserInfo().
                params.put("varActivityType", "");
                params.put("varSectionContentType", "QT");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            loadSubscription = NetworkHelper.getApi().getActivitySection(app.getUserInfo().getSid(), params.toString(), ++pageIndex, pageRows)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<ResponseWrapper<List<EcpActivitySection>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new PelretiaObserver<ResponseWrapper<List<EcpActivitySection>>>(TAG) {
                        @Override
                        public void onFinished() {
                            // Clears the pull spinner and the load-more footer so the next pull or
                            // scroll starts from a clean state.
                            refreshLayout.setRefreshing(false);
                            mAdapter.setProgressVisible(false);
                        }

                        @Override
                        public void onSuccess(ResponseWrapper<List<EcpActivitySection>> response) {
                            // A load-more appends the sections. Other loads replace the list, or
                            // show the empty view when nothing comes back. updatePageCount() then
                            // gets the count from the response.
                            if (loadMore) {
                                activityAdapter.addAll(response.getData());
                            } else {
                                if (response.getData().size() == 0)
                                    mLoadingAndRetryManager.showEmpty();
                                else {
                                    mLoadingAndRetryManager.showContent();
                                    activityAdapter.replaceAll(response.getData());
                                }
                            }
                            updatePageCount(response.getCount());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A failed load-more steps pageIndex back, so the next scroll asks for
                            // the same page again. With pageIndex 2, the request bumps it to 3,
                            // the failure returns it to 2, and the next scroll requests page 3
                            // again.
                            if (loadMore) {
                                pageIndex--;
                                return;
                            }
                            // First-page errors show the empty view rather than a retry view.
                            mLoadingAndRetryManager.showEmpty();
                        }
                    });
        }
    }

    @Override
    public void onClick(View view, int position, Object item) {
        EcpActivitySection ecpActivitySection = (EcpActivitySection) item;
        Intent intent;
        // Sections of type "SECOND_KILL" open ActSecondsListActivity, and all others open
        // ActNormalListActivity. Either way the whole section goes along under "Object".
        if (ecpActivitySection.getActivitySectionType().equals("SECOND_KILL")) {
            intent = new Intent(getActivity(), ActSecondsListActivity.class);
        } else {
            intent = new Intent(getActivity(), ActNormalListActivity.class);
        }
        intent.putExtra("Object", ecpActivitySection);
        startActivity(intent);
    }
}
