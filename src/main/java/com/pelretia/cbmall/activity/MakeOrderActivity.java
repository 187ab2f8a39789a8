/*
 * Takes an order id from the "Order" intent extra and asks the server for its delivery headers,
 * using the flag "Y" and that id. A loading view is shown until the request ends. The first header
 * returned is then shown in an OrderDetailFragment placed in the content frame.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.FrameActivity;
import com.pelretia.cbmall.bean.ExDeliveryHeaders;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.SearchDeliveryHeadersParams;
import com.pelretia.cbmall.fragment.OrderDetailFragment;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单详情
 */

public class MakeOrderActivity extends FrameActivity {

    /**
     * Read from the "Order" extra and sent as part of the search params.
     */
    private String orderId;

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_summit_order;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

        orderId = getIntent().getStringExtra("Order");
        showLoading();

        NetworkHelper
                .getApi()
                .searchEcpExDeliveryHeaders(app.getUserInfo().getSid(), new SearchDeliveryHeadersParams("Y", orderId).toString())
                .subscribeOn(Schedulers.io())
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<List<ExDeliveryHeaders>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<List<ExDeliveryHeaders>>>(TAG) {

                    @Override
                    public void onFinished() {
                        // Hides the loading view whatever the outcome.
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<List<ExDeliveryHeaders>> response) {
                        List<ExDeliveryHeaders> headers = response.getData();
                        // With no headers, the content frame is left empty and no fragment is
                        // added.
                        if (headers == null || headers.isEmpty()) {
                            return;
                        }
                        // 显示订单详情
                        getSupportFragmentManager()
                                .beginTransaction()
                                .add(R.id.content_frame, OrderDetailFragment.newInstance(headers.get(0)))
                                .commit();
                    }
                });
    }
}
