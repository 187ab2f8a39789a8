/*
 * Shows a three-column grid of choices, posts the tapped one on RxBus and then closes the host
 * activity. The items and a type code arrive in the fragment arguments. For type 1 the grid also
 * loads customer-driver records from the network page by page, with load-more on scroll. Any other
 * type shows only the given items under a product title. getListData follows the same
 * single-request paging rules as PayInfoListFragment, with two changes: a single retry, and a
 * check on the adapter's size before a load-more.
 */
package com.pelretia.cbmall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.adapter.SelectDialogAdapter;
import com.pelretia.cbmall.base.BaseListFragment;
import com.pelretia.cbmall.bean.CarInfo;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.event.PostData;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.impl.OnVerticalScrollListener;
import com.pelretia.cbmall.impl.RecyclerViewItemClickListener;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.widget.loadingandretrymanager.LoadingAndRetryManager;
import com.pelretia.cbmall.widget.loadingandretrymanager.OnLoadingAndRetryListener;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectDialog extends BaseListFragment implements RecyclerViewItemClickListener {

    @Bind(R.id.list)
    RecyclerView mRecyclerView;

    /**
     * Holds the items from the List argument, which are handed to the adapter when it is created.
     * Network results for type 1 are added through the same adapter.
     */
    private List data;
    private SelectDialogAdapter adapter;

    /**
     * Read from the Type argument and also passed to the adapter. A value of 1 turns on network
     * loading and load-more.
     */
    private int type;
    private Subscription loadSubscription;

    public static SelectDialog newInstance() {
        return new SelectDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_dialog;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // Lays the loading, empty and retry states over the grid. Tapping retry runs a fresh first
        // load.
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(mRecyclerView, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getListData(false, false);
                    }
                });
            }
        });

        // newInstance sets no arguments, so the caller must supply a bundle with List and Type
        // before this runs. Without one, getArguments returns null here.
        data = getArguments().getParcelableArrayList("List");
        type = getArguments().getInt("Type");

        initList();
    }

    @Override
    protected void initList() {
        // Uses a page of 9999 rows, so a load-more passes the size check in getListData only once
        // the adapter holds at least 9999 items.
        pageRows = 9999;
        if (adapter == null) {
            adapter = new SelectDialogAdapter(data, type);
            adapter.setItemClickListener(this);
            setAdapter(adapter);
            // Hides the footer progress until a load-more turns it on.
            mAdapter.setProgressVisible(false);
        }
        // Lays the items out in three spans, scrolling vertically (orientation 1).
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, 1);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        if (type == 1) {
            mRecyclerView.addOnScrollListener(new OnVerticalScrollListener() {
                @Override
                public void onScrolledToBottom() {
                    getListData(false, true);
                }
            });

            getListData(false, false);
        } else {
            // Casts the host to AppCompatActivity, so this branch requires one.
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(R.string.label_select_product);
            }
            mLoadingAndRetryManager.showContent();
        }
    }

    @Override
    protected void getListData(final boolean refresh, final boolean loadMore) {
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

        if (pageIndex < pageCount) {

            // Stops a load-more when the adapter holds fewer items than a full page. For example,
            // with 40 items against 9999 rows, no request is made and pageIndex is left unchanged.
            if (loadMore && adapter.getItemCount() < pageRows) {
                return;
            }

            mAdapter.setProgressVisible(loadMore);

            // Sends the query filters as a JSON string. JSONException is a checked exception, so
            // the put calls must be wrapped in the try.
            JSONObject params = new JSONObject();
            try {
                params.put("varCarId", "");
                params.put("varUserId", "Y");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Requests the next page. retry(1) subscribes once more after a failure before onError
            // runs, and the stream ends when the fragment stops.
            loadSubscription = NetworkHelper.getApi().getExCustomerDriver(AppContext.getInstance().getUserInfo().getSid(), params.toString(), ++pageIndex, pageRows)
                    .subscribeOn(Schedulers.io())
                    .retry(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.STOP))
                    .subscribe(new PelretiaObserver<ResponseWrapper<List<CarInfo>>>(TAG) {
                        @Override
                        public void onFinished() {
                            super.onFinished();
                            mAdapter.setProgressVisible(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (loadMore) {
                                // Steps pageIndex back so the next scroll retries the same page.
                                pageIndex--;
                            } else {
                                mLoadingAndRetryManager.showRetry();
                            }
                        }

                        @Override
                        public void onSuccess(ResponseWrapper<List<CarInfo>> response) {
                            // Judges emptiness by the size of the returned list, not by the count.
                            // When there is data, the rows are added after any items already in
                            // the adapter.
                            if (loadMore) {
                                adapter.addAll(response.getData());
                            } else {
                                if (response.getData().size() == 0) {
                                    mLoadingAndRetryManager.showEmpty();
                                } else {
                                    mLoadingAndRetryManager.showContent();
                                    adapter.addAll(response.getData());
                                }
                            }
                            updatePageCount(response.getCount());
                        }
                    });
        }
    }

    @Override
    public void onClick(View view, int position, Object item) {
        // Posts the chosen item with this fragment's tag, which is null if the fragment was added
        // without one, and then closes the host activity.
        RxBus.getDefault().post(new PostData(getTag(), item));
        getActivity().finish();
    }
}
