/*
 * Shows the order page for exchanging one SKU for points, with the SKU adapter and the user's
 * delivery addresses feeding a single list. Addresses are loaded page by page from the point-shop
 * API and reloaded from page one on pull-to-refresh, on any ReLoadData bus event and after a
 * delete. Taps on edit, delete and add from either adapter go through onClick, and the submit
 * button runs createOrder. createOrder checks the points balance before writing the order; on
 * success it opens the exchange order list and closes this screen. Network calls run on the io
 * scheduler, report on the main thread and are bound to the view's lifetime.
 */
package com.pelretia.cbmall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.EditExAddressActivity;
import com.pelretia.cbmall.activity.ExOrderListActivity;
import com.pelretia.cbmall.adapter.AddressAdapter;
import com.pelretia.cbmall.adapter.MakeExOrderAdapter;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.base.BaseListFragment;
import com.pelretia.cbmall.bean.Address;
import com.pelretia.cbmall.bean.IntegralInfo;
import com.pelretia.cbmall.bean.RelCatPropsValues;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.Sku;
import com.pelretia.cbmall.bean.SubProps;
import com.pelretia.cbmall.bean.WritePointExOrderParams;
import com.pelretia.cbmall.event.ReLoadData;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.impl.OnVerticalScrollListener;
import com.pelretia.cbmall.impl.RecyclerViewItemClickListener;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaFlatMap;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.LoginTimeoutRetry;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.Logger;
import com.pelretia.cbmall.utils.RxUtil;
import com.pelretia.cbmall.widget.DividerItemDecoration;
import com.pelretia.cbmall.widget.JbSwipeRefreshLayout;
import com.pelretia.cbmall.widget.loadingandretrymanager.LoadingAndRetryManager;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 下单页面
 *
 */
public class MakeExOrderFragment extends BaseListFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerViewItemClickListener {

    @Bind(R.id.list)
    RecyclerView list;

    @Bind(R.id.refresh_layout)
    JbSwipeRefreshLayout refreshLayout;

    @Bind(R.id.submit_button)
    Button submitButton;

    /**
     * Holds the loaded addresses and the user's choice among them, which createOrder reads through
     * getSelectAddress.
     */
    private AddressAdapter mAddressAdapter;
    /**
     * The running address load: getListData checks it to drop a load-more that overlaps a load in
     * flight, and cancels it before a refresh or a first load starts.
     */
    private Subscription loadSubscription;


    /**
     * SKU being exchanged, from the "Object" argument; its price, ids, bn and sub-props feed both
     * MakeExOrderAdapter and the order params.
     */
    private Sku mSku;
    /**
     * Number of units to exchange, from the "Count" argument; the points check multiplies the SKU
     * price by it.
     */
    private int count;


    @NonNull
    public static MakeExOrderFragment newInstance() {
        return new MakeExOrderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_make_ex_order;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // mSku and count must be set before initList runs, because it passes both to
        // MakeExOrderAdapter.
        mSku = getArguments().getParcelable("Object");
        count = getArguments().getInt("Count");
        super.afterCreate(savedInstanceState);

        // getListData switches this manager between the loading, content and empty views, so it
        // must exist before the first getListData call below; it is built on the refresh layout's
        // parent.
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(refreshLayout.getParent());

        refreshLayout.setOnRefreshListener(this);


        // First load: neither refresh nor load-more, so the full-screen loading view is shown and
        // paging starts at page one.
        getListData(false, false);

        // Every ReLoadData event on the bus reloads the addresses from page one, whatever its tag;
        // the subscription ends when the view is destroyed.
        RxBus.getDefault().toObservable(ReLoadData.class)
                .compose(this.<ReLoadData>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<ReLoadData>() {
                    @Override
                    public void onNext(ReLoadData reLoadData) {
                        getListData(false, false);
                    }
                });
    }


    @Override
    protected void initList() {
        mAddressAdapter = new AddressAdapter();
        mAddressAdapter.setItemClickListener(this);
        String url=getArguments().getString("Tag");
        // The "Tag" argument is passed to the adapter as its url, and clicks in the SKU adapter
        // reach this fragment's onClick just like address clicks.
        MakeExOrderAdapter makeExOrderAdapter=new MakeExOrderAdapter(mSku,count,url);
        makeExOrderAdapter.setItemClickListener(this);
        setAdapter(makeExOrderAdapter, mAddressAdapter);

        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // mAdapter is the base class's field; after setAdapter it is what the list shows, rather
        // than either of the two adapters built above.
        list.setAdapter(mAdapter);
        list.addOnScrollListener(new OnVerticalScrollListener() {
            @Override
            public void onScrolledToBottom() {
                // Reaching the bottom asks for the next page; getListData ignores the request
                // while a load is running or when pageIndex has reached pageCount.
                getListData(false, true);
            }
        });
    }

    /**
     * Loads one page of delivery addresses, with refresh and loadMore picking the mode. Refresh
     * restarts at page one behind the pull spinner, loadMore appends the next page behind the
     * adapter's progress row, and neither flag restarts at page one behind the full-screen loading
     * view. Example: with pageCount 3 and pageIndex 3, a load-more takes the else branch and only
     * stops the spinner; with pageIndex 1 it requests page 2.
     */
    @Override
    protected void getListData(final boolean refresh, final boolean loadMore) {
        // A load-more that arrives while another load runs is dropped; a refresh or first load
        // instead cancels the running load, so only the newest result reaches the adapter.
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


        // pageIndex 0 always passes, so a load that has just been reset runs even before any
        // response has set pageCount.
        if (pageIndex < pageCount || pageIndex == 0) {
            // Each mode shows only its own indicator: the progress row for load-more and the pull
            // spinner for refresh.
            mAdapter.setProgressVisible(loadMore);
            refreshLayout.setRefreshing(refresh);
            // pageIndex is advanced once here, on the main thread, so a resubscription asks for the
            // same page. Starting from just(null) and calling the API in flatMap on the io
            // scheduler means the call happens only when subscribed.
            final int page = ++pageIndex;
            loadSubscription = Observable.just(null)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Func1<Object, Observable<ResponseWrapper<List<Address>>>>() {
                        @Override
                        public Observable<ResponseWrapper<List<Address>>> call(Object o) {
                            return NetworkHelper.getApi()
                                    .getPointShopDeliveryAddrList(app.getUserInfo().getSid(), "{\"varCustomerId\":\"Y\"}", page, pageRows);
                        }
                    })
                    .map(new Func1<ResponseWrapper<List<Address>>, ResponseWrapper<List<Address>>>() {
                        @Override
                        public ResponseWrapper<List<Address>> call(ResponseWrapper<List<Address>> response) {
                            return PelretiaObserver.transform(response);
                        }
                    })
                    .retryWhen(new LoginTimeoutRetry(), Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<ResponseWrapper<List<Address>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new PelretiaObserver<ResponseWrapper<List<Address>>>(TAG) {
                        @Override
                        public void onFinished() {
                            refreshLayout.setRefreshing(false);
                            mAdapter.setProgressVisible(false);
                        }


                        @Override
                        public void onSuccess(final ResponseWrapper<List<Address>> response) {
                            // Load-more appends to the addresses already shown; the other modes
                            // replace them and swap the loading view for the list.
                            if (loadMore) {
                                mAddressAdapter.addList(response.getData());
                            } else {
                                mLoadingAndRetryManager.showContent();
                                mAddressAdapter.setList(response.getData());
                            }

                            // Stores the total reported by the response, which the pageIndex <
                            // pageCount test uses to stop further load-more calls.
                            updatePageCount(response.getCount());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A failed load-more rolls pageIndex back, so the next scroll to the
                            // bottom asks for the same page again; a failed full load shows the
                            // empty view instead.
                            if (loadMore) {
                                pageIndex--;
                                return;
                            }
                            mLoadingAndRetryManager.showEmpty();

                        }

                        @Override
                        public void onExpire(ResponseWrapper<List<Address>> response) {
                            super.onExpire(response);
                            // An expired response also leaves the empty view in place of the list.
                            mLoadingAndRetryManager.showEmpty();

                        }

                    });
        } else {
            // No page is left to load, so only the pull spinner is cleared.
            refreshLayout.setRefreshing(false);
        }

    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page one and cancels any load still running.
        getListData(true, false);
    }




    @Override
    public void onClick(View view, final int position, final Object item) {
        // Taps from both adapters arrive here and are routed by the id of the view that was
        // tapped.
        switch (view.getId()) {

            case R.id.edit:
                Intent intent = new Intent(getContext(), EditExAddressActivity.class);
                // The editor gets the address only when the item is one; otherwise it opens
                // without an "Object" extra.
                if (item instanceof Address) {
                    intent.putExtra("Object", (Address) item);
                }
                startActivity(intent);

                break;

            case R.id.delete:
                final Address address = (Address) item;

                // An address whose defAddr is "Y" cannot be deleted; the tip is shown and no
                // request is sent.
                if (TextUtils.equals("Y", address.getDefAddr())) {
                    showTipsToast("不能删除默认收货地址!");
                    return;
                }

                ((BaseActivity) getActivity()).showLoading();
                // The body holds one addrId inside allAddrId; on success the list is reloaded from
                // page one, so the deleted row disappears.
                NetworkHelper.getApi()
                        .delPointShopDeliveryAddr(app.getUserInfo().getSid(), String.format("{\"allAddrId\":[{\"addrId\":\"%s\"}]}", address.getAddrId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(this.<ResponseWrapper<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                        .subscribe(new PelretiaObserver<ResponseWrapper<String>>(TAG) {

                            @Override
                            public void onFinished() {
                                super.onFinished();
                                ((BaseActivity) getActivity()).hideLoading();
                            }

                            @Override
                            public void onSuccess(final ResponseWrapper<String> response) {
                                showTipsToast(R.drawable.ic_check_circle, response.getMsg());
                                getListData(false, false);

                            }


                        });

                break;

            case R.id.add_button:
                // Opens the editor with no extras, for a new address.
                Intent intentAdd = new Intent(getContext(), EditExAddressActivity.class);
                startActivity(intentAdd);
                break;


        }
    }


    /**
     * Places the exchange order for the selected address. The chain shows the wait dialog when
     * subscribed, then on the io scheduler fetches the member's point account and checks that the
     * available points cover price times count; only after that is the order written. Example:
     * with 100 points available, a price of 30 and a count of 4, the order needs 120, so the tip
     * dialog opens and the chain ends in an error without writing an order.
     */
    @OnClick(R.id.submit_button)
    void createOrder() {
        final Address address = mAddressAdapter.getSelectAddress();
        if (address == null) {
            showTipsToast("必须选择一个收货地址!");
        } else {
            Observable
                    .just(null)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            ((BaseActivity) getActivity()).showWaitDialog(R.string.tips_summit);
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<Object, Observable<ResponseWrapper<List<IntegralInfo>>>>() {
                        @Override
                        public Observable<ResponseWrapper<List<IntegralInfo>>> call(Object o) {
                            return NetworkHelper.getApi()
                                    .getPointShopMemberAccount(app.getUserInfo().getSid());
                        }
                    }).flatMap(new PelretiaFlatMap<ResponseWrapper<List<IntegralInfo>>, Observable<ResponseWrapper<String>>>() {
                @Override
                public Observable<ResponseWrapper<String>> next(ResponseWrapper<List<IntegralInfo>> responseWrapper) {

                    // Only the first account entry is read; the balance and the SKU price are
                    // strings parsed as doubles, and a value that does not parse throws and ends
                    // the chain in an error.
                    String remainPoint = responseWrapper.getData().get(0).getAvailablePoint();

                    if (Double.parseDouble(remainPoint) < count * Double.parseDouble(mSku.getPrice())) {
                        Logger.d("可用积分:" + remainPoint + "本次消费积分:" + mSku.getPrice() + "*" + count);
                        // The dialog's answer is ignored: the dialog only informs the user, and
                        // the throw below is what stops the order.
                        RxUtil.dialog(getContext(), R.string.label_exchange_tip).subscribe(new DefaultObserver<Boolean>() {


                            @Override
                            public void onNext(Boolean aBoolean) {

                            }
                        });
                        // propagate wraps the checked Exception in a RuntimeException, so it can
                        // leave the Func1 and reach the subscriber's onError.
                        throw Exceptions.propagate(new Exception("可用积分不足"));
                    }

                    // Receiver fields are copied from the selected address and item fields from
                    // mSku, and count is sent as a string.
                    WritePointExOrderParams params = new WritePointExOrderParams();
                    params.setVarReceiverName(address.getName());
                    params.setVarReceiverState(address.getState());
                    params.setVarReceiverCity(address.getCity());
                    params.setVarReceiverDistrict(address.getArea());
                    params.setVarReceiverAddress(address.getAddr());
                    params.setVarReceiverZip(address.getZip());
                    params.setVarReceiverMobile(address.getMobile());
                    params.setVarReceiverPhone(address.getTel());
                    params.setVarExchCount("" + count);
                    params.setVarItemId(mSku.getItemId());
                    params.setVarSkuId(mSku.getSkuId());
                    params.setVarBn(mSku.getBn());
                    params.setVarUserId("Y");
                    params.setVarCustomerId("Y");

                    params.setVarInvaildPoint(remainPoint);

                    List<RelCatPropsValues> propsValues = new ArrayList<>();

                    // Only the first value of each sub-prop's getCerValue is sent; a SKU with no
                    // sub-props sends an empty list.
                    if (mSku.getSubProps() != null) {
                        for (SubProps subProps : mSku.getSubProps()) {
                            propsValues.add(subProps.getCerValue().get(0));
                        }
                    }

                    params.setAllProps(propsValues);

                    // The params are sent as their toString text, together with the session id.
                    return NetworkHelper.getApi()
                            .writePointExchangeOrder(app.getUserInfo().getSid(), params.toString());
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<ResponseWrapper<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new PelretiaObserver<ResponseWrapper<String>>(TAG) {


                        @Override
                        public void onFinished() {
                            super.onFinished();
                            ((BaseActivity) getActivity()).hideWaitDialog();

                        }


                        @Override
                        public void onSuccess(final ResponseWrapper<String> response) {
                            // After a successful write the user is sent to the exchange order list
                            // and this activity is finished, so pressing back does not return to
                            // the submitted form.
                            showTipsToast("提交成功");
                            startActivity(new Intent(getContext(), ExOrderListActivity.class));
                            getActivity().finish();

                        }
                    });
        }
    }


}
