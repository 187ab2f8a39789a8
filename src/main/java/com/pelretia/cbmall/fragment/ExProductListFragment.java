/*
 * Shows exchangeable products in a two-column staggered grid with pull-to-refresh,
 * scroll-to-bottom paging and a keyword search, and opens a product's detail screen on tap.
 * afterCreate runs the base class's setup, builds the overlay, hooks up the refresh listener and
 * loads the first page. setKeyWord changes the search term and reloads from page 1. All loads go
 * through getListData, which shares pageIndex, pageCount and pageRows with the base class and
 * keeps at most one request in loadSubscription. The options menu opens the exchange order list.
 */
package com.pelretia.cbmall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.ExOrderListActivity;
import com.pelretia.cbmall.activity.ExProductDetailActivity;
import com.pelretia.cbmall.adapter.ExchangeProductAdapter;
import com.pelretia.cbmall.base.BaseListFragment;
import com.pelretia.cbmall.bean.ExchangeProduct;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.SearchExProductParams;
import com.pelretia.cbmall.impl.OnVerticalScrollListener;
import com.pelretia.cbmall.impl.RecyclerViewItemClickListener;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.widget.JbSwipeRefreshLayout;
import com.pelretia.cbmall.widget.loadingandretrymanager.LoadingAndRetryManager;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 兑换商品
 */
public class ExProductListFragment extends BaseListFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerViewItemClickListener {
    @Bind(R.id.list)
    RecyclerView list;

    @Bind(R.id.refresh_layout)
    JbSwipeRefreshLayout refreshLayout;

    /**
     * Created only once, so the product rows survive when the view is rebuilt.
     */
    private ExchangeProductAdapter exchangeProductAdapter;
    /**
     * The running product request. It is used to skip a load-more while busy and to cancel an
     * older request before a first-page load.
     */
    private Subscription loadSubscription;

    /**
     * The search term, read on the io thread when each request is built.
     */
    String keyWord;

    public static ExProductListFragment newInstance() {
        ExProductListFragment newFragment = new ExProductListFragment();
        return newFragment;
    }

    public ExProductListFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ex_product_list;
    }

    @Override
    protected void initList() {
        // Every time initList runs, the search term is cleared, so a rebuilt view starts with no
        // filter.
        keyWord = "";

        if (exchangeProductAdapter == null) {
            exchangeProductAdapter = new ExchangeProductAdapter();
            exchangeProductAdapter.setItemClickListener(this);
            setAdapter(exchangeProductAdapter);
        }

        list.setHasFixedSize(true);

        // Two vertical columns, so cards of different heights stack without gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        list.setLayoutManager(layoutManager);
        list.setAdapter(mAdapter);
        list.addOnScrollListener(new OnVerticalScrollListener() {
            @Override
            public void onScrolledToBottom() {
                //上拉加载更多
                ExProductListFragment.this.getListData(false, true);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The menu is enabled here, before any view exists, so the order action appears as soon as
        // the fragment is shown.
        super.onCreate(savedInstanceState);

        //显示菜单
        setHasOptionsMenu(true);
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // The base class's setup runs first, and only then is this fragment's overlay built.
        super.afterCreate(savedInstanceState);

        // No retry listener is passed here; first-page errors in getListData show the empty view
        // instead.
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(this, null);

        refreshLayout.setOnRefreshListener(this);

        getListData(false, false);
    }

    public void setKeyWord(String key) {
        // Must be called after afterCreate, since it uses mLoadingAndRetryManager. Any empty view
        // is cleared first, and refresh mode keeps the old results visible until the new search
        // returns.
        mLoadingAndRetryManager.showContent();
        keyWord = key;
        getListData(true, false);
    }

    @Override
    protected void getListData(final boolean refresh, final boolean loadMore) {
        // A load-more call is dropped while a request runs. Any other call cancels the running
        // request.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            if (loadMore) {
                return;
            }
            loadSubscription.unsubscribe();
        }
        if (refresh)
            pageIndex = 0;

        if (!refresh && !loadMore) {
            this.mLoadingAndRetryManager.showLoading();
            pageIndex = 0;
        }
        // Loads only while pages remain. After a reset, pageIndex is 0, so page 1 loads whenever
        // pageCount is above zero.
        if (pageIndex < pageCount) {
            mAdapter.setProgressVisible(loadMore);
            refreshLayout.setRefreshing(refresh);

            // The page number is advanced here on the main thread. The request is built inside
            // flatMap on the io thread, so keyWord is read there at subscription time. The first
            // call after a reset asks for page 1.
            final int page = ++pageIndex;
            // just(null) only triggers the chain. The request itself is created inside flatMap, on
            // io.
            loadSubscription = Observable.just(null)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Func1<Object, Observable<ResponseWrapper<List<ExchangeProduct>>>>() {
                        @Override
                        public Observable<ResponseWrapper<List<ExchangeProduct>>> call(Object o) {
                            SearchExProductParams params = new SearchExProductParams();
                            params.setVarKeyName(keyWord);
                            return NetworkHelper.getApi().searchSysItem(params.toString(), page, pageRows);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<ResponseWrapper<List<ExchangeProduct>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new PelretiaObserver<ResponseWrapper<List<ExchangeProduct>>>(TAG) {
                        @Override
                        public void onFinished() {
                            refreshLayout.setRefreshing(false);
                            mAdapter.setProgressVisible(false);
                        }

                        @Override
                        public void onSuccess(ResponseWrapper<List<ExchangeProduct>> response) {
                            if (loadMore) {
                                //上拉加载更多
                                exchangeProductAdapter.addProducts(response.getData());
                            } else {
                                //初始、下拉刷新
                                if (response.getData().size() == 0) {
                                    mLoadingAndRetryManager.showEmpty();
                                } else {
                                    mLoadingAndRetryManager.showContent();
                                    exchangeProductAdapter.setProducts(response.getData());
                                }
                            }
                            updatePageCount(response.getCount());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (loadMore) {
                                pageIndex--;
                                return;
                            }
                            mLoadingAndRetryManager.showEmpty();
                        }
                    });
        }
    }

    @Override
    public void onRefresh() {
        getListData(true, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.exchange_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The order action opens the exchange order list. Other items go to the superclass.
        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.action_order:
                startActivity(new Intent(getContext(), ExOrderListActivity.class));
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    public void onClick(View view, int position, Object item) {
        // The tapped item must be an ExchangeProduct. Its item id is passed to the detail screen
        // as the "Id" extra.
        Intent intent = new Intent(getContext(), ExProductDetailActivity.class);
        intent.putExtra("Id", ((ExchangeProduct)item).getItemId());
        startActivity(intent);
    }
}
