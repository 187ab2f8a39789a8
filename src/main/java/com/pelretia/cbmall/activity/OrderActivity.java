/*
 * Shows one order in two tabbed pages, a detail page and a car info page, filled from delivery
 * headers fetched over the network. initViewPager reads the order id from the "Order" intent
 * extra, loads the headers and builds the adapter only in the success callback, so the pages exist
 * only after the first load succeeds. Later, a ReLoadData event on the RxBus whose tag matches
 * this activity's TAG fetches the same order again and passes the fresh header to every page that
 * implements OrderRefresh. Both requests call showLoading before starting and hideLoading in
 * onFinished.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseFragmentPagerAdapter;
import com.pelretia.cbmall.base.PagerActivity;
import com.pelretia.cbmall.bean.ExDeliveryHeaders;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.SearchDeliveryHeadersParams;
import com.pelretia.cbmall.event.ReLoadData;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.fragment.OrderCarInfoFragment;
import com.pelretia.cbmall.fragment.OrderDetailFragment;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderActivity extends PagerActivity {

    /**
     * Set in initViewPager from the intent and reused by createObservable for every later reload,
     * so it must be read before the first request.
     */
    private String orderId;

    /**
     * Holds the first header of the latest successful response and is replaced on each reload.
     */
    private ExDeliveryHeaders exDeliveryHeaders;

    /**
     * Pages that implement this receive the refreshed header after a reload; pages that don't keep
     * the data they were created with.
     */
    public interface OrderRefresh {
        void refresh(ExDeliveryHeaders exDeliveryHeaders);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_my_order;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        RxBus.getDefault().toObservable(ReLoadData.class)
                .compose(this.<ReLoadData>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ReLoadData>() {
                    @Override
                    public void onNext(ReLoadData reLoadData) {
                        // Events that carry another tag are ignored, so reload requests meant for
                        // other screens don't trigger a refetch here.
                        if (reLoadData.getTag().equals(TAG)) {
                            showLoading();
                            createObservable().subscribe(new PelretiaObserver<ResponseWrapper<List<ExDeliveryHeaders>>>(TAG) {
                                @Override
                                public void onFinished() {
                                    hideLoading();
                                }

                                @Override
                                public void onSuccess(ResponseWrapper<List<ExDeliveryHeaders>> listResponseWrapper) {
                                    OrderActivity.this.exDeliveryHeaders = listResponseWrapper.getData().get(0);
                                    // Walks every page the adapter holds, by position, and passes
                                    // the new header to each one that implements OrderRefresh.
                                    for (int i = 0; i < mAdapter.getCount(); i++) {
                                        Fragment fragment = mAdapter.getItem(i);
                                        if (fragment instanceof OrderRefresh) {
                                            ((OrderRefresh) fragment).refresh(exDeliveryHeaders);
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
    }

    @Override
    protected void initViewPager() {
        orderId = getIntent().getStringExtra("Order");
        showLoading();
        createObservable()
                .subscribe(new PelretiaObserver<ResponseWrapper<List<ExDeliveryHeaders>>>(TAG) {
                    @Override
                    public void onFinished() {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<List<ExDeliveryHeaders>> listResponseWrapper) {
                        OrderActivity.this.exDeliveryHeaders = listResponseWrapper.getData().get(0);
                        initAdapter(exDeliveryHeaders);
                    }
                });
    }

    private Observable<ResponseWrapper<List<ExDeliveryHeaders>>> createObservable() {
        // Requests the order's delivery headers with the user's getSid value and a parameter
        // object rendered to a string. The request runs on the io scheduler and is retried up to 2
        // times on error, for at most 3 attempts. Results arrive on the main thread, and the
        // subscription is dropped when the activity is destroyed.
        return NetworkHelper.getApi().searchEcpExDeliveryHeaders(app.getUserInfo().getSid(), new SearchDeliveryHeadersParams("Y", orderId).toString())
                .subscribeOn(Schedulers.io())
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(OrderActivity.this.<ResponseWrapper<List<ExDeliveryHeaders>>>bindUntilEvent(ActivityEvent.DESTROY));
    }

    private void initAdapter(ExDeliveryHeaders order) {
        mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager());
        mAdapter.addFragment(OrderDetailFragment.newInstance(order), getString(R.string.order_tab1));
        mAdapter.addFragment(OrderCarInfoFragment.newInstance(order), getString(R.string.order_tab2));
        viewPager.setAdapter(mAdapter);
        // A limit of 3 exceeds the 2 pages added, so both pages are kept alive.
        viewPager.setOffscreenPageLimit(3); // 设置离屏加载
        tabLayout.setupWithViewPager(viewPager);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
