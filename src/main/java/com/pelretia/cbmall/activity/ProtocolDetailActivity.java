/*
 * Lists the order lines of a protocol passed in the launching intent, with a select-all checkbox
 * that the adapter follows. When the intent marks the protocol as valid, a create button sends the
 * selected line ids to make a delivery. On success it opens MakeOrderActivity with the new
 * delivery header id and finishes this screen. afterCreate depends on initList having filled the
 * adapter, protocol, validity flag and request parameters first.
 */
package com.pelretia.cbmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.adapter.ProtocolDetailAdapter;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.bean.ExDeliveryHeaderId;
import com.pelretia.cbmall.bean.ExSearchOrderLine;
import com.pelretia.cbmall.bean.MakeDeliveryFromOrderParams;
import com.pelretia.cbmall.bean.Protocol;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.ViewUtils;
import com.pelretia.cbmall.widget.TipsToast;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProtocolDetailActivity extends BaseActivity {
    @Bind(R.id.app_bar)
    Toolbar toolbar;
    @Bind(R.id.list)
    RecyclerView mRecyclerView;

    @Bind(R.id.all_check)
    CheckBox allCheck;

    @Bind(R.id.create_button)
    Button createButton;

    private ProtocolDetailAdapter mAdapter;
    /**
     * Set in initList from the intent's "Type" extra, which runs before afterCreate reads it.
     */
    private boolean isValid = false;
    /**
     * Built once per screen with the protocol's order header id; its order line ids are emptied
     * and refilled on every accepted click.
     */
    private MakeDeliveryFromOrderParams requestParams;
    private Protocol protocol;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol_detail;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_protocol_detail;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(toolbar);
        // Must run before the rest of this method, which uses mAdapter, isValid, protocol and
        // requestParams set here.
        initList();
        RxCompoundButton.checkedChanges(allCheck).subscribe(new DefaultObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                mAdapter.setCheckAll(aBoolean);
            }
        });
        // Only a valid protocol shows the create bar (the button's parent) and gets the click
        // pipeline; otherwise the bar is hidden and clicks do nothing.
        if (isValid) {
            ViewUtils.setVisibleOrGone((View) createButton.getParent(), true);
            // One observer serves the whole pipeline: it closes the wait dialog when a request
            // finishes and receives errors forwarded from doOnError below.
            final PelretiaObserver<ResponseWrapper<ExDeliveryHeaderId>> createObserver =
                    new PelretiaObserver<ResponseWrapper<ExDeliveryHeaderId>>(TAG) {
                        @Override
                        public void onFinished() {
                            super.onFinished();
                            hideWaitDialog();
                        }

                        @Override
                        public void onSuccess(ResponseWrapper<ExDeliveryHeaderId> response) {
                            Intent intent = new Intent(ProtocolDetailActivity.this, MakeOrderActivity.class);
                            intent.putExtra("Order", response.getData().getDeliveryHeaderId());
                            startActivity(intent);
                            finish();
                        }
                    };

            // throttleFirst passes the first click and drops further clicks for 500 ms, so a
            // double tap sends one request.
            RxView.clicks(createButton)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .filter(new Func1<Void, Boolean>() {
                        @Override
                        public Boolean call(Void aVoid) {
                            // The selection is rebuilt from scratch on each click. With allCheck
                            // on, every line is added whatever its own flag; e.g. three lines with
                            // only the second checked and allCheck off yield one id.
                            requestParams.clearOrderLineId();
                            for (ExSearchOrderLine line : protocol.getEcpExSearchOrderLineVO()) {
                                if (allCheck.isChecked() || line.isChecked()) {
                                    requestParams.addOrderLineId(line.getOrderLineId());
                                }
                            }
                            // An empty selection shows a tip and the filter drops the click, so no
                            // dialog opens and no request is sent.
                            if (requestParams.getAllOrderlinesId().isEmpty()) {
                                TipsToast.makeText(app, R.string.tips_at_least_select, Toast.LENGTH_SHORT)
                                        .setIcon(R.drawable.ic_error_outline)
                                        .show();
                            }

                            return !requestParams.getAllOrderlinesId().isEmpty();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // The dialog is shown on the main thread before the pipeline switches
                            // to the io scheduler for the network call.
                            showWaitDialog(R.string.tips_creating_order);
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Func1<Void, Observable<ResponseWrapper<ExDeliveryHeaderId>>>() {
                        @Override
                        public Observable<ResponseWrapper<ExDeliveryHeaderId>> call(Void aVoid) {
                            // The request carries the user's session id and the parameters
                            // serialised by their toString, read at this moment after the filter
                            // refilled them.
                            return NetworkHelper.getApi().makeDeliveryFromOrder(
                                    app.getUserInfo().getSid(), requestParams.toString());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A failed request goes to the observer (dialog closed, error shown);
                            // retry keeps the button active.
                            createObserver.onError(throwable);
                        }
                    })
                    .retry()
                    .compose(this.<ResponseWrapper<ExDeliveryHeaderId>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(createObserver);
        } else {
            ViewUtils.setVisibleOrGone((View) createButton.getParent(), false);
        }
    }

    /**
     * Creates the adapter only if none exists yet, then reads the intent extras. For example, a
     * missing or zero "Type" gives isValid false, while 1 gives true.
     */
    private void initList() {
        if (mAdapter == null) {
            mAdapter = new ProtocolDetailAdapter();
        }
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mRecyclerView.setAdapter(mAdapter);

        protocol = getIntent().getParcelableExtra("Protocol");
        isValid = getIntent().getIntExtra("Type", 0) > 0;
        // The adapter receives the same Protocol instance whose lines the click filter reads, so
        // checks made in the list show up in line.isChecked().
        mAdapter.setProtocol(protocol);
        requestParams = new MakeDeliveryFromOrderParams(protocol.getOrderHeaderId());
    }
}
