/*
 * Shows the products of one promotion activity, lets the user pick quantities and submits them as
 * a delivery order. afterCreate sets up the toolbar, a loading/retry wrapper around the content,
 * the list and the submit button, and then loads eligibility and products from the server.
 * initBottomBar reads the activity object from the intent into ecpActivity. getData and the submit
 * request both read ecpActivity, so it must be set before either runs. A ReLoadData event carrying
 * this screen's tag reloads the data, and an order that succeeds leads to the order list and
 * closes this screen.
 */
package com.pelretia.cbmall.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.adapter.ActConditionAdapter;
import com.pelretia.cbmall.adapter.HeaderAdapter;
import com.pelretia.cbmall.adapter.MakeActOrderAdapter;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.bean.ActProduct;
import com.pelretia.cbmall.bean.EcpActivity;
import com.pelretia.cbmall.bean.EcpActivityAuction;
import com.pelretia.cbmall.bean.EcpActivityBase;
import com.pelretia.cbmall.bean.MakeDeliveryByActivityParams;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.SatisfyStatusParams;
import com.pelretia.cbmall.event.ReLoadData;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.impl.RecyclerViewItemClickListener;
import com.pelretia.cbmall.impl.RecyclerViewItemLongClickListener;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.ViewUtils;
import com.pelretia.cbmall.widget.ErrorLayout;
import com.pelretia.cbmall.widget.loadingandretrymanager.LoadingAndRetryManager;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 活动下单界面
 */
public class MakeActOrderActivity extends BaseActivity implements RecyclerViewItemClickListener,
        RecyclerViewItemLongClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.content)
    View content;
    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.submit_button)
    Button summitButton;

    /**
     * Wraps the content view and switches it between loading, content, empty and retry states.
     */
    private LoadingAndRetryManager mLoadingAndRetryManager;

    private MakeActOrderAdapter mAdapter;
    /**
     * Set from the "Object" intent extra in initBottomBar. Its activity id is used both to load
     * products and to build the order parameters.
     */
    private EcpActivityBase ecpActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_act_order;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(toolbar);
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(content, null);
        initList();
        // Must run before getData because it is what fills ecpActivity, which getData reads.
        initBottomBar();
        getData();
        // The subscription is bound to DESTROY, so reload events stop being handled once the
        // activity is destroyed.
        RxBus.getDefault()
                .toObservable(ReLoadData.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ReLoadData>() {
                    @Override
                    public void onNext(ReLoadData reLoadData) {
                        // Events tagged for other screens are ignored, and only a matching tag
                        // triggers a reload.
                        if (reLoadData.getTag().equals(TAG))
                            getData();
                    }
                });
    }

    /**
     * The adapter is created only if none exists yet. The layout manager and adapter are set on
     * every call. Item taps and long presses come back to this activity's onClick and
     * onItemLongClick.
     */
    private void initList() {
        if (mAdapter == null) {
            mAdapter = new MakeActOrderAdapter(getString(R.string.label_select_act_product));
            mAdapter.setItemClickListener(this);
            mAdapter.setItemLongClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.setAdapter(mAdapter);
    }

    private void initBottomBar() {
        // The extra is expected to be an EcpActivity or an EcpActivityAuction. Both carry a list
        // of activity VOs, and the title comes from the first entry.
        ecpActivity = getIntent().getParcelableExtra("Object");
        String type = getIntent().getStringExtra("Type");
        String title;
        assert getSupportActionBar() != null;
        // Any object that is not an EcpActivity is cast to EcpActivityAuction.
        if (ecpActivity instanceof EcpActivity) {
            title = ((EcpActivity) ecpActivity).getEcpActivityVO().get(0).getActivityName();
        } else {
            title = ((EcpActivityAuction) ecpActivity).getEcpActivityVO().get(0).getActivityName();
        }
        getSupportActionBar().setTitle(title);
        // A "SECOND_KILL" type gets the seconds-order button label, and every other type gets the
        // generic create-order label. The "Type" extra must be present for this comparison.
        if (type.equals("SECOND_KILL")) {
            summitButton.setText(R.string.label_act_seconds_order_btn);
        } else {
            summitButton.setText(R.string.label_create_order);
        }
        // One observer is shared by every submit attempt. Its onFinished hides the wait dialog
        // that doOnNext shows before each request.
        final PelretiaObserver<ResponseWrapper<String>> orderObserver =
                new PelretiaObserver<ResponseWrapper<String>>(TAG) {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideWaitDialog();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<String> response) {
                        // The dialog cannot be cancelled, so the user has to press the confirm
                        // button. That button opens the order list and finishes this screen.
                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(MakeActOrderActivity.this)
                                        .setTitle(R.string.tips)
                                        .setMessage(response.getMsg())
                                        .setCancelable(false);
                        builder.setPositiveButton(R.string.tips_sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 进入订单列表
                                Intent intent = new Intent(MakeActOrderActivity.this, OrderListActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        builder.create().show();
                    }
                };

        // Click stream for the submit button, in this order: throttle, check the selection, build
        // the params, show the wait dialog, send the request, then deliver the result on the main
        // thread.
        RxView.clicks(summitButton)
                .subscribeOn(AndroidSchedulers.mainThread())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        // Only the first entry of the selection array is checked. A null there
                        // stops the click here with a toast, and no request is made.
                        if (mAdapter.getSelectProduct().valueAt(0) == null) {
                            showTipsToast(R.string.tips_at_least_select);
                            return false;
                        }
                        return true;
                    }
                })
                .map(new Func1<Void, MakeDeliveryByActivityParams>() {
                    @Override
                    public MakeDeliveryByActivityParams call(Void aVoid) {
                        MakeDeliveryByActivityParams params = new MakeDeliveryByActivityParams(ecpActivity.getActivityId());
                        SparseArray<ActProduct> products = mAdapter.getSelectProduct();
                        // Selected products with no quantity or a quantity of "0" are skipped. For
                        // example, quantities "3", "" and "0" add only the first product.
                        for (int i = 0, len = products.size(); i < len; i++) {
                            ActProduct product = products.valueAt(i);
                            if (product == null || TextUtils.isEmpty(product.getQuantity()) || product.getQuantity().equals("0")) {
                                continue;
                            }
                            params.addItem(product);
                        }
                        return params;
                    }
                })
                .doOnNext(new Action1<MakeDeliveryByActivityParams>() {
                    @Override
                    public void call(MakeDeliveryByActivityParams params) {
                        // Runs on the main thread right before the request, because the throttle
                        // and filter above run on the click's thread.
                        showWaitDialog(R.string.tips_creating_order);
                    }
                })
                .flatMap(new Func1<MakeDeliveryByActivityParams, Observable<ResponseWrapper<String>>>() {
                    @Override
                    public Observable<ResponseWrapper<String>> call(MakeDeliveryByActivityParams params) {
                        // The request runs on the io scheduler, and the params are sent in their
                        // toString form.
                        return NetworkHelper
                                .getApi()
                                .makeDeliveryByActivity(app.getUserInfo().getSid(), params.toString())
                                .subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        orderObserver.onError(e);
                    }
                })
                .retry()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(orderObserver);
    }

    /**
     * Relies on ecpActivity already being set by initBottomBar.
     */
    private void getData() {
        String id = ecpActivity.getActivityId();
        NetworkHelper.getApi()
                .getSatisfyStatus(app.getUserInfo().getSid(), new SatisfyStatusParams(id).toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mLoadingAndRetryManager.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<List<ActProduct>>>(TAG) {

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // After every request, success or not, the loading view is replaced by the
                        // content view.
                        mLoadingAndRetryManager.showContent();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<List<ActProduct>> response) {
                        // A count of zero shows the empty state. Otherwise the adapter gets the
                        // activity together with its product list.
                        if (response.getCount() == 0) {
                            mLoadingAndRetryManager.showEmpty();
                        } else {
                            mAdapter.setData(ecpActivity, response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ResponseWrapper<List<ActProduct>> response) {
                        // A failed response hides the submit button and replaces the product list
                        // with a header plus the conditions taken from the response data. The user
                        // can then see why ordering is not allowed.
                        ViewUtils.setVisibleOrGone(summitButton, false);
                        list.setAdapter(new HeaderAdapter(R.layout.item_condition_header,
                                new RecyclerView.Adapter[]{new ActConditionAdapter(response.getData())}
                        ));
                    }

                    @Override
                    public void onExpire(ResponseWrapper<List<ActProduct>> response) {
                        super.onExpire(response);
                        // An expired session switches the retry view into its login state.
                        mLoadingAndRetryManager.getRetryView().setState(ErrorLayout.State.LOGIN);
                        mLoadingAndRetryManager.showRetry();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The exception message is shown as the retry view's tip.
                        mLoadingAndRetryManager.getRetryView().setTips(e.getMessage());
                        mLoadingAndRetryManager.showRetry();
                    }

                    @Override
                    public void onUnEcp(ResponseWrapper<List<ActProduct>> response) {
                        // Returned for users who are not enterprise users. It shows a no-access
                        // tip on the retry view.
                        mLoadingAndRetryManager.getRetryView().setTips("非企业用户无权访问");
                        mLoadingAndRetryManager.showRetry();
                    }
                });
    }

    @Override
    public void onClick(View view, int position, Object item) {
        // Tapping an item scrolls it fully into view.
        list.smoothScrollToPosition(position);
    }

    @Override
    public void onItemLongClick(View view, int position, Object item) {
        // Copied into a final local so the dialog's click listener can use it.
        final int pos = position;
        new android.app.AlertDialog.Builder(this)
                .setTitle(R.string.tips)
                .setMessage(R.string.tips_delete_car)
                .setPositiveButton(R.string.tips_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The product at the long-pressed position is removed only after the user
                        // confirms.
                        mAdapter.deleteProduct(pos);
                    }
                })
                .setNegativeButton(R.string.tips_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .show();
    }
}
