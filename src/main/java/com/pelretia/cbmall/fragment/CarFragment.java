/*
 * Shows the user's cars in a paged list with pull-to-refresh, scroll-to-bottom loading and a
 * loading, empty and retry overlay, and lets the user add, edit or delete a car. afterCreate
 * builds the overlay and the list, wires the refresh gesture and an RxBus ReLoadData listener, and
 * then loads the first page. Every load goes through getListData. That method works on the base
 * class's pageIndex, pageCount and pageRows and keeps at most one request alive in
 * loadSubscription. deleteCar calls the server, then adjusts remainCount and the adapter, and may
 * trigger a reload of the first page.
 */
package com.pelretia.cbmall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.EditCarActivity;
import com.pelretia.cbmall.adapter.CarListAdapter;
import com.pelretia.cbmall.adapter.LoadMoreAdapter;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.base.BaseFragment;
import com.pelretia.cbmall.base.BaseListFragment;
import com.pelretia.cbmall.bean.CarInfo;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.event.ReLoadData;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.impl.OnVerticalScrollListener;
import com.pelretia.cbmall.impl.RecyclerViewItemClickListener;
import com.pelretia.cbmall.impl.RecyclerViewItemLongClickListener;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.RxUtil;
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
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 车辆管理
 */
public class CarFragment extends BaseListFragment implements RecyclerViewItemClickListener, RecyclerViewItemLongClickListener {
    @Bind(R.id.list)
    RecyclerView mRecyclerView;

    @Bind(R.id.refresh_layout)
    JbSwipeRefreshLayout refreshLayout;

    @Bind(R.id.content)
    View content;

    @Bind(R.id.count)
    TextView count;

    /**
     * Holds the car rows. mAdapter wraps it in a LoadMoreAdapter that adds a progress footer.
     * Because it is created only once, the rows survive when the view is rebuilt.
     */
    private CarListAdapter carListAdapter;
    /**
     * The list request that is currently running. getListData checks it to drop load-more calls
     * while a request is active, and to cancel an older request before a first-page load.
     */
    private Subscription loadSubscription;

    /**
     * The server's total car count from the last initial or pull-to-refresh load. Each successful
     * delete lowers it by one, and it is compared with the adapter's item count to decide whether
     * to reload the first page.
     */
    private int remainCount;

    public CarFragment() {

    }

    public static BaseFragment newInstance() {
        return new CarFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car;
    }

    /**
     * The order of steps matters: the overlay must exist before getListData calls showLoading, and
     * initList must run before the first load because getListData uses mAdapter and the list.
     */
    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        //显示菜单
        setHasOptionsMenu(true);
        //初始化加载效果
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(content, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                // Taps on the retry view are throttled, so repeated taps within 500 ms start only
                // one reload.
                RxView.clicks(retryView)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new DefaultObserver<Void>() {
                            @Override
                            public void onNext(Void aVoid) {
                                // A retry runs as an initial load, so the loading overlay replaces
                                // the retry view while the request runs.
                                CarFragment.this.getListData(false, false);
                            }
                        });
            }
        });

        //初始化列表
        initList();

        //下拉刷新
        RxSwipeRefreshLayout.refreshes(refreshLayout)
                .subscribe(new DefaultObserver<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // Pull-to-refresh loads page 1 again but leaves the current rows on screen
                        // until the response arrives.
                        CarFragment.this.getListData(true, false);
                    }
                });

        //初始化加载数据
        getListData(false, false);

        //列表刷新
        RxBus.getDefault()
                .toObservable(ReLoadData.class)
                .compose(this.<ReLoadData>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<ReLoadData>() {
                    @Override
                    public void onNext(ReLoadData reLoadData) {
                        if (reLoadData.getTag().equals(CarFragment.this.TAG)) {
                            CarFragment.this.getListData(false, false);
                        }
                    }
                });
    }

    /**
     * 初始化列表
     */
    @Override
    protected void initList() {
        // The adapters are created only on the first call. Later calls reuse them and attach them
        // to the new RecyclerView.
        if (carListAdapter == null) {
            carListAdapter = new CarListAdapter();
            carListAdapter.setItemClickListener(this);
            carListAdapter.setItemLongClickListener(this);
            mAdapter = new LoadMoreAdapter(R.layout.item_load_more, carListAdapter);
        }

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        // Reaching the bottom asks for the next page. getListData ignores the request while
        // another one is running, and once pageIndex has reached pageCount.
        mRecyclerView.addOnScrollListener(new OnVerticalScrollListener() {
            @Override
            public void onScrolledToBottom() {
                //上拉加载更多
                CarFragment.this.getListData(false, true);
            }
        });
    }

    /**
     * 获取列表数据
     *
     * @param refresh  是否需要刷新
     * @param loadMore 是否需要加载更多
     */
    @Override
    protected void getListData(final boolean refresh, final boolean loadMore) {
        // A running request blocks a load-more call. Any other kind of call cancels it, so that a
        // stale response cannot overwrite a fresh first page.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            if (loadMore) {
                return;
            }
            loadSubscription.unsubscribe();
        }
        // An initial load (neither refresh nor loadMore) restarts at page 0 and covers the list
        // with the loading overlay.
        if (!refresh && !loadMore) {
            pageIndex = 0;
            this.mLoadingAndRetryManager.showLoading();
        }

        // A refresh also restarts at page 0 but keeps the content visible, relying on the swipe
        // spinner instead.
        if (refresh) {
            pageIndex = 0;
        }

        // Pages are loaded only while pageIndex is below pageCount. For example, with pageCount 3
        // and pageIndex 3 after the third page, scrolling does nothing. A first-page load still
        // needs pageCount to be above zero.
        if (pageIndex < pageCount) {
            // Only one spinner shows, matching the mode: the footer for load-more, the swipe
            // spinner for refresh, and neither for an initial load.
            this.mAdapter.setProgressVisible(loadMore);
            this.refreshLayout.setRefreshing(refresh);

            // The filter is sent as a JSON string with fixed values. If put fails, the error is
            // only printed and the request is sent with whatever was added.
            JSONObject params = new JSONObject();
            try {
                params.put("varCarId", "");
                params.put("varUserId", "Y");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The pre-increment advances pageIndex when the request is built, so the first request
            // after a reset asks for page 1. retry(1) resubscribes once on failure. The work runs
            // on io, results arrive on the main thread, and they are dropped after the view is
            // destroyed.
            loadSubscription = NetworkHelper.getApi()
                    .getExCustomerDriver(app.getUserInfo().getSid(), params.toString(), ++pageIndex, pageRows)
                    .subscribeOn(Schedulers.io())
                    .retry(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<ResponseWrapper<List<CarInfo>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new PelretiaObserver<ResponseWrapper<List<CarInfo>>>(TAG) {
                        @Override
                        public void onFinished() {
                            super.onFinished();

                            CarFragment.this.refreshLayout.setRefreshing(false);
                            CarFragment.this.mAdapter.setProgressVisible(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);

                            CarFragment.this.mLoadingAndRetryManager.showRetry();
                        }

                        @Override
                        public void onSuccess(ResponseWrapper<List<CarInfo>> response) {
                            if (loadMore) {
                                //上拉加载更多
                                carListAdapter.addAll(response.getData());
                            } else {
                                //初始、下拉刷新
                                if (response.getData().size() == 0) {
                                    CarFragment.this.mLoadingAndRetryManager.showEmpty();
                                } else {
                                    CarFragment.this.mLoadingAndRetryManager.showContent();
                                    carListAdapter.replaceAll(response.getData());
                                    remainCount = response.getCount();
                                    count.setText(getString(R.string.label_car_count, remainCount));
                                }
                            }
                            updatePageCount(response.getCount());
                        }
                    });
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the menu that holds the add-car action.
        inflater.inflate(R.menu.car_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        if (item.getItemId() == R.id.action_add) {
            //添加车辆
            Intent intent = new Intent(getActivity(), EditCarActivity.class);
            startActivity(intent);
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onClick(View view, int position, Object item) {
        CarInfo carInfo = (CarInfo) item;
        switch (view.getId()) {
            case R.id.swipe:
                //删除
                deleteCar(view, position, carInfo);
                break;
            case R.id.card:
                //修改
                Intent intent = new Intent(getActivity(), EditCarActivity.class);
                intent.putExtra("CarInfo", carInfo);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 删除车辆
     *
     * @param view
     * @param position
     * @param carInfo
     */
    private void deleteCar(final View view, final int position, final CarInfo carInfo) {
        // The request names the car by id and asks for the "delete" action. As in getListData, a
        // JSONException is only printed.
        JSONObject params = new JSONObject();
        try {
            params.put("varCarId", carInfo.getCarId());
            params.put("action", "delete");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetworkHelper.getApi()
                .alterCustomerCar(app.getUserInfo().getSid(), params.toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ((BaseActivity)CarFragment.this.getActivity()).showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new PelretiaObserver<ResponseWrapper<String>>(TAG) {
                    @Override
                    public void onFinished() {
                        // Hides the activity's loading dialog when the request ends.
                        super.onFinished();

                        ((BaseActivity)CarFragment.this.getActivity()).hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<String> stringResponseWrapper) {
                        // The count is lowered before the row is removed. With 11 cars and 10
                        // shown, this gives 10 remaining and 9 shown, which reloads the first
                        // page.
                        CarFragment.this.count.setText(getString(R.string.label_car_count, --remainCount));
                        // The row is removed only after the server confirms the delete. On failure
                        // the list and the count stay unchanged.
                        carListAdapter.remove(view, carInfo);

                        //删除后,如果列表不满页，见且还有更多,再去加载一次
                        if (remainCount > carListAdapter.getItemCount()) {
                            // Pull-to-refresh mode reloads from the first page and keeps the
                            // current list on screen.
                            getListData(true, false);
                        }
                    }
                });
    }

    @Override
    public void onItemLongClick(final View view, final int position, final Object item) {
        RxUtil.dialog(getActivity(), R.string.tips_delete_car)
                .subscribe(new DefaultObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            deleteCar(view, position, (CarInfo) item);
                        }
                    }
                });
    }
}
