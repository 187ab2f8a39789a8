/*
 * Shows the user's shopping cart and keeps the toolbar, the list and the bottom pay bar in step
 * with it. getShoppingCart reloads the cart on every resume, and when the cart is empty it swaps
 * the list to a header adapter showing recommended products. The pay button does two jobs, chosen
 * by isEdit: in edit mode it deletes the checked products, otherwise it creates a delivery order
 * and opens MakeOrderActivity. The fields isEdit and showEmptyCart are shared by all callbacks,
 * and editItem is shown only when showEmptyCart is false. Cart size changes are broadcast as
 * NotifyBadge events on RxBus.
 */
package com.pelretia.cbmall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.daimajia.swipe.util.Attributes;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.MainActivity;
import com.pelretia.cbmall.activity.MakeOrderActivity;
import com.pelretia.cbmall.activity.ProductDetailActivity;
import com.pelretia.cbmall.activity.SearchActivity;
import com.pelretia.cbmall.activity.ShoppingCartActivity;
import com.pelretia.cbmall.adapter.HeaderAdapter;
import com.pelretia.cbmall.adapter.ProductAdapter;
import com.pelretia.cbmall.adapter.ShoppingCartAdapter;
import com.pelretia.cbmall.base.AnimActivity;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.base.BaseFragment;
import com.pelretia.cbmall.base.FrameActivity;
import com.pelretia.cbmall.bean.AddCartParams;
import com.pelretia.cbmall.bean.AnonymousParams;
import com.pelretia.cbmall.bean.DeleteCartProductParams;
import com.pelretia.cbmall.bean.MakeDeliveryFromCartParams;
import com.pelretia.cbmall.bean.Product;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.SearchCartProductParams;
import com.pelretia.cbmall.bean.SearchDeliveryHeadersParams;
import com.pelretia.cbmall.bean.ShoppingCartId;
import com.pelretia.cbmall.event.NotifyBadge;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.impl.RecyclerViewItemClickListener;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.LoginFilter;
import com.pelretia.cbmall.net.LoginTimeoutRetry;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.ViewUtils;
import com.pelretia.cbmall.widget.ErrorLayout;
import com.pelretia.cbmall.widget.loadingandretrymanager.LoadingAndRetryManager;
import com.pelretia.cbmall.widget.loadingandretrymanager.OnLoadingAndRetryListener;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.RxLifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Both the cart adapter and the recommendation adapter report clicks to onClick, which tells them
 * apart by the clicked view id.
 */
public class CartFragment extends BaseFragment implements RecyclerViewItemClickListener {

    public static BaseFragment newInstance() {
        return new CartFragment();
    }

    /**
     * These are filled by CartFragment$$ViewBinder, which writes them directly and so needs them
     * package-visible.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.list)
    RecyclerView mRecyclerView;
    @Bind(R.id.allCheck)
    CheckBox allCheck;
    @Bind(R.id.payButton)
    Button payButton;
    @Bind(R.id.content)
    View content;
    @Bind(R.id.bottom_bar)
    View bottomBar;


    /**
     * Holds the cart products together with their check state, which the pay button and the
     * all-check box read.
     */
    private ShoppingCartAdapter mAdapter;
    /**
     * Puts the empty-cart header above recommendAdapter; it replaces mAdapter on the list whenever
     * the cart becomes empty.
     */
    private HeaderAdapter headerAdapter;
    /**
     * Throughout the class, an item count of exactly 1 is treated as "no recommendations loaded
     * yet" and triggers a fetch.
     */
    private ProductAdapter recommendAdapter;

    /**
     * Wraps the content view with loading, empty and retry states; it is created in afterCreate,
     * so getShoppingCart must not run before that.
     */
    private LoadingAndRetryManager mLoadingAndRetryManager;

    /**
     * false means the pay button places an order; true means it deletes the checked products. Only
     * switchEditState writes it, so the button background stays in step.
     */
    private boolean isEdit = false;

    /**
     * Taken from the inflated menu in initTopBar; every load and delete sets its visibility from
     * showEmptyCart.
     */
    private MenuItem editItem;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    /**
     * Works with the isFirst() guard in afterCreate, which limits the toolbar, list and button
     * setup to a single run.
     */
    @Override
    protected boolean cacheRootView() {
        return true;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // The setup subscribes click streams on the views; running it again on the same views
        // would add a second subscription, so each tap would fire twice.
        if (isFirst()) {
            initTopBar();
            initList();
            initPriceBar();
            mLoadingAndRetryManager = LoadingAndRetryManager.generate(content, new OnLoadingAndRetryListener() {
                @Override
                public void setRetryEvent(View retryView) {
                    // Throttling keeps only the first tap in each 500 ms window, so a quick double
                    // tap reloads the cart once.
                    RxView.clicks(retryView)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe(new DefaultObserver<Void>() {
                                @Override
                                public void onNext(Void aVoid) {
                                    getShoppingCart();
                                }
                            });
                }
            });
        }
    }

    /**
     * Every resume refetches the cart and leaves edit mode, so an unfinished edit does not survive
     * leaving the screen. editItem is dereferenced here, so initTopBar must already have run.
     */
    @Override
    public void onResume() {
        super.onResume();
        getShoppingCart();
        switchEditState(false);
        editItem.setTitle(R.string.label_action_edit);
    }

    /**
     * Any toolbar item click toggles edit mode, because the handler never checks which item was
     * clicked.
     */
    private void initTopBar() {
        toolbarTitle.setText(R.string.car_tab);
        toolbar.inflateMenu(R.menu.cart);
        editItem = toolbar.getMenu().findItem(R.id.action_edit);
        // Stays hidden until a cart load or delete sets it from showEmptyCart.
        editItem.setVisible(false);
        editItem.setTitle(isEdit ? R.string.label_action_complete : R.string.label_action_edit);
        RxToolbar.itemClicks(toolbar).subscribe(new DefaultObserver<MenuItem>() {
            @Override
            public void onNext(MenuItem menuItem) {
                switchEditState(!isEdit);
                editItem.setTitle(isEdit ? R.string.label_action_complete : R.string.label_action_edit);
            }
        });
        // In ShoppingCartActivity the centred title is hidden, and the toolbar shows its own title
        // with a back arrow that calls onBackPressed.
        if (getActivity() instanceof ShoppingCartActivity) {
            ViewUtils.setVisibleOrGone(toolbarTitle, false);
            toolbar.setTitle(R.string.car_tab);
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            RxToolbar.navigationClicks(toolbar).subscribe(new DefaultObserver<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    getActivity().onBackPressed();
                }
            });
        }
        //结算
        RxView.clicks(payButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter(new Func1<Void, Boolean>() {
                    // In edit mode every click passes. In pay mode the click is dropped with a
                    // toast when no product is checked; for example, a check list of {a:false,
                    // b:false} has no true value, so the order is not sent.
                    @Override
                    public Boolean call(Void aVoid) {
                        if (isEdit) {
                            return true;
                        } else {
                            ArrayMap<String, Boolean> checkList = mAdapter.getCheckList();
                            if (!checkList.containsValue(true)) {
                                showTipsToast(R.string.tips_cart_no_select);
                                return false;
                            }
                            return true;
                        }
                    }
                })
                .subscribe(new DefaultObserver<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        if (isEdit) {
                            DeleteCartProductParams params = new DeleteCartProductParams();
                            // Keeps the Product objects as well as their ids, so the same products
                            // can be removed from the local list once the server confirms.
                            final List<Product> deleteProducts = new ArrayList<>();
                            for (Product product : mAdapter.getProducts()) {
                                if (mAdapter.isProductCheck(product)) {
                                    params.addShoppingCartId(product.getShoppingcartId());
                                    deleteProducts.add(product);
                                }
                            }
                            deleteProducts(params, deleteProducts);
                        } else {
                            MakeDeliveryFromCartParams params = new MakeDeliveryFromCartParams();
                            // Ordering needs only the cart ids of the checked products, read in
                            // adapter order.
                            for (Product product : mAdapter.getProducts()) {
                                if (mAdapter.isProductCheck(product)) {
                                    params.addShoppingCartId(product.getShoppingcartId());
                                }
                            }
                            createAndSubmit(params);
                        }
                    }
                });
    }

    /**
     * The first subscribeOn sends the network subscription to the io thread. The later
     * subscribeOn(mainThread) makes doOnSubscribe run on the main thread, so showLoading touches
     * the UI there. Binding until DESTROY_VIEW stops the callbacks once the view is gone.
     */
    private void deleteProducts(final DeleteCartProductParams params, final List<Product> deleteProducts) {
        NetworkHelper.getApi()
                .deleteShoppingCartProduct(app.getUserInfo().getSid(), params.toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ((BaseActivity) getActivity()).showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.<ResponseWrapper<String>, FragmentEvent>bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW))
                .subscribe(new PelretiaObserver<ResponseWrapper<String>>(TAG) {

                    @Override
                    public void onFinished() {
                        ((BaseActivity) getActivity()).hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<String> response) {
                        // Removes the products from the adapter's own list, then clears every
                        // check and the all-check box, so no stale selection is left.
                        for (Product product : deleteProducts) {
                            mAdapter.getProducts().remove(product);
                        }
                        mAdapter.selectAll(false);
                        allCheck.setChecked(false);
                        mAdapter.notifyDataSetChanged();
                        // Posts the negated count of removed products; deleting three posts -3.
                        RxBus.getDefault().post(new NotifyBadge(MainActivity.class.getSimpleName(), 0, -deleteProducts.size()));
                        // When the last item is gone, hides the pay bar and shows the
                        // recommendations header, fetching recommendations only if none are loaded
                        // yet.
                        if (mAdapter.getItemCount() == 0) {
                            showEmptyCart = true;
                            ViewUtils.setVisibleOrGone(bottomBar, false);
                            mRecyclerView.setAdapter(headerAdapter);
                            if (recommendAdapter.getItemCount() == 1) {
                                getRecommendProducts();
                            }
                        }
                        // If items remain, showEmptyCart keeps its earlier value from the last
                        // load, which was false for a non-empty cart.
                        editItem.setVisible(!showEmptyCart);
                    }
                });
    }

    /**
     * Set from the order response's msg and passed to MakeOrderActivity as the "Order" extra.
     */
    private String queryDeliveryHeadId;

    /**
     * Uses the same two-subscribeOn pattern as deleteProducts, so the wait dialog opens on the
     * main thread while the request runs on io.
     */
    private void createAndSubmit(MakeDeliveryFromCartParams params) {
        //生成订单
        NetworkHelper.getApi()
                .makeDeliveryFromShoppingCart(app.getUserInfo().getSid(), params.toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ((BaseActivity) getActivity()).showWaitDialog(R.string.tips_creating_order);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(new LoginFilter<ResponseWrapper<String>>())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new PelretiaObserver<ResponseWrapper<String>>(TAG) {

                    @Override
                    public void onFinished() {
                        ((BaseActivity) getActivity()).hideWaitDialog();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<String> response) {
                        // The order creation response carries the new order's id in its msg field.
                        queryDeliveryHeadId = response.getMsg();
                        SearchDeliveryHeadersParams params = new SearchDeliveryHeadersParams("Y", response.getMsg());
                        params.toString();
                        // After an order the check state and the all-check box start over.
                        mAdapter.selectAll(false);
                        allCheck.setChecked(false);
                        showTipsToast(R.drawable.ic_check_circle, R.string.tips_create_order_success);
                        Intent intent = new Intent(getActivity(), MakeOrderActivity.class);
                        intent.putExtra("Order", queryDeliveryHeadId);
                        startActivity(intent);
                        // When hosted in a FrameActivity, that host is closed after the order
                        // screen is launched, so back does not return to the cart.
                        if (getActivity() instanceof FrameActivity) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // reload the cart after a failed order
                        getShoppingCart();
                    }
                });
    }

    /**
     * The adapters are created only when null, so a repeat call reuses them along with their data
     * and check state. Attributes.Mode.Single lets only one cart row stay swiped open at a time.
     */
    private void initList() {
        if (mAdapter == null) {
            mAdapter = new ShoppingCartAdapter();
            mAdapter.setMode(Attributes.Mode.Single);
            mAdapter.setItemClickListener(this);
        }
        if (headerAdapter == null) {
            String[] names = getResources().getStringArray(R.array.show_category);
            // The first entry of the show_category array becomes the recommendation adapter's
            // label.
            recommendAdapter = new ProductAdapter(names[0], 0);
            headerAdapter = new HeaderAdapter(R.layout.header_empty_cart, new RecyclerView.Adapter[]{recommendAdapter});
            recommendAdapter.setItemClickListener(this);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The cart adapter is shown first; getShoppingCart may swap in headerAdapter once it finds
        // the cart empty.
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Sets the checkbox's new state on every item. The reverse sync, from item checks back to the
     * box, happens in onClick.
     */
    private void initPriceBar() {
        RxView.clicks(allCheck)
                .throttleFirst(50, TimeUnit.MILLISECONDS)
                .subscribe(new DefaultObserver<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // Reads isChecked after the click, so the box has already toggled; for
                        // example, checking it selects all items.
                        mAdapter.selectAll(allCheck.isChecked());
                    }
                });
    }

    /**
     * True when the last load or deletion left the cart empty. It chooses the adapter on the list
     * and hides editItem. The flatMap below sets it on the io thread, and the callbacks read it on
     * the main thread.
     */
    private boolean showEmptyCart = false;

    /**
     * Observable.just plus flatMap delays the cart request until subscription, so it runs on io,
     * while doOnSubscribe shows loading on the main thread. The cart count is posted as a badge,
     * then on io an empty cart may be swapped for a recommendation request. Either list then
     * reaches the same subscriber, which uses showEmptyCart to tell the two apart.
     */
    private void getShoppingCart() {
        Observable.just(null)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Object, Observable<ResponseWrapper<List<Product>>>>() {
                    @Override
                    public Observable<ResponseWrapper<List<Product>>> call(Object o) {
                        return NetworkHelper.getApi().searchShoppingCartProduct(app.getUserInfo().getSid(), new SearchCartProductParams("Y").toString());
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mLoadingAndRetryManager.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseWrapper<List<Product>>>() {
                    @Override
                    public void call(ResponseWrapper<List<Product>> listResponseWrapper) {
                        // Runs on the main thread and posts the raw count before any empty-cart
                        // handling, so the badge updates even when recommendations replace the
                        // data.
                        RxBus.getDefault().post(new NotifyBadge(MainActivity.class.getSimpleName(), 0, listResponseWrapper.getCount()));
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<ResponseWrapper<List<Product>>, Observable<ResponseWrapper<List<Product>>>>() {
                    @Override
                    public Observable<ResponseWrapper<List<Product>>> call(ResponseWrapper<List<Product>> responseWrapper) {
                        // Only a status of "S" with a count of 0 counts as empty; any other status
                        // clears showEmptyCart, even when the list is empty.
                        if (responseWrapper.getStatus().equals("S") && responseWrapper.getCount() == 0) {
                            showEmptyCart = true;
                            // If recommendations are already loaded, the empty cart response
                            // passes through unchanged and the loaded recommendations are kept.
                            if (recommendAdapter.getItemCount() == 1) {
                                return NetworkHelper.getApi().getProductByRecommend(app.getUserInfo().getSid(), new AnonymousParams("Y").toString(), 1, 8);
                            }
                        } else {
                            showEmptyCart = false;
                        }
                        return Observable.just(responseWrapper);
                    }
                })
                .map(new Func1<ResponseWrapper<List<Product>>, ResponseWrapper<List<Product>>>() {
                    @Override
                    public ResponseWrapper<List<Product>> call(ResponseWrapper<List<Product>> response) {
                        return PelretiaObserver.transform(response);
                    }
                })
                .retryWhen(new LoginTimeoutRetry(), Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<List<Product>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new PelretiaObserver<ResponseWrapper<List<Product>>>(TAG) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Shows the empty state; editItem visibility then uses whatever
                        // showEmptyCart held from the earlier steps.
                        mLoadingAndRetryManager.showEmpty();
                        editItem.setVisible(!showEmptyCart);
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<List<Product>> response) {
                        // Also catches an empty list whose status was not "S". For example, with
                        // showEmptyCart false and no data, the header adapter is still shown.
                        if (showEmptyCart || response.getData().isEmpty()) {
                            ViewUtils.setVisibleOrGone(bottomBar, false);
                            mLoadingAndRetryManager.showContent();
                            // An empty list here means the recommendations were already loaded and
                            // only the cart response came through, so replaceAll is skipped to
                            // keep them.
                            if (response.getData().size() > 0) {
                                recommendAdapter.replaceAll(response.getData());
                            }
                            mRecyclerView.setAdapter(headerAdapter);
                        } else {
                            ViewUtils.setVisibleOrGone(bottomBar, true);
                            if (response.getData().size() > 0) {
                                mLoadingAndRetryManager.showContent();
                                mAdapter.replaceAll(response.getData());
                            } else {
                                mLoadingAndRetryManager.showEmpty();
                            }
                            // Swapping adapters back also restores the cart list after an earlier
                            // empty state.
                            mRecyclerView.setAdapter(mAdapter);
                        }
                        editItem.setVisible(!showEmptyCart);
                    }

                    @Override
                    public void onExpire(ResponseWrapper<List<Product>> response) {
                        super.onExpire(response);
                        editItem.setVisible(false);
                        mLoadingAndRetryManager.getRetryView().setState(ErrorLayout.State.LOGIN);
                        mLoadingAndRetryManager.showRetry();
                    }

                    @Override
                    public void onUnEcp(ResponseWrapper<List<Product>> response) {
                        super.onUnEcp(response);
                        editItem.setVisible(false);
                        mLoadingAndRetryManager.getRetryView().setTips("非企业用户无权访问");
                        mLoadingAndRetryManager.showRetry();
                    }
                });

    }

    /**
     * Callers set editItem's title separately; this only records the mode and switches the pay
     * button between its delete and pay images.
     */
    private void switchEditState(boolean isEdit) {
        this.isEdit = isEdit;
        payButton.setBackgroundResource(isEdit ? R.drawable.selector_ic_delete_goods : R.drawable.selector_ic_pay);
    }

    /**
     * Used when the last cart item is removed (swipe or edit-mode delete) and no recommendations
     * have been loaded yet.
     */
    private void getRecommendProducts() {
        // Only refills recommendAdapter; callers have already set showEmptyCart and put
        // headerAdapter on the list.
        NetworkHelper.getApi().getProductByRecommend(app.getUserInfo().getSid(), new AnonymousParams("Y").toString(), 1, 8)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<List<Product>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new PelretiaObserver<ResponseWrapper<List<Product>>>(TAG) {

                    @Override
                    public void onSuccess(ResponseWrapper<List<Product>> response) {
                        recommendAdapter.replaceAll(response.getData());
                    }

                    @Override
                    public void onExpire(ResponseWrapper<List<Product>> response) {
                        super.onExpire(response);
                        // On an expired session this also shows the retry view and a long toast,
                        // since there is no list to fall back to.
                        mLoadingAndRetryManager.showRetry();
                        Toast.makeText(app, R.string.tips_login_invalid, Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void onClick(final View view, final int position, final Object item) {
        switch (view.getId()) {
            // After a row's check changes, the all-check box is resynced from the adapter.
            // item_area below does the same.
            case R.id.checkbox:
                allCheck.setChecked(mAdapter.isSelectAll());
                break;
            case R.id.swipe:
                // showLoading runs in doOnNext on the clicking (main) thread, because only the
                // inner delete request is moved to io.
                Observable.just(((Product) item))
                        .doOnNext(new Action1<Product>() {
                            @Override
                            public void call(Product product) {
                                ((BaseActivity) getActivity()).showLoading();
                            }
                        })
                        .flatMap(new Func1<Product, Observable<ResponseWrapper<String>>>() {
                            @Override
                            public Observable<ResponseWrapper<String>> call(Product item) {
                                DeleteCartProductParams params = new DeleteCartProductParams();
                                params.addShoppingCartId(item.getShoppingcartId());
                                return NetworkHelper.getApi()
                                        .deleteShoppingCartProduct(app.getUserInfo().getSid(), params.toString())
                                        .subscribeOn(Schedulers.io());
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(this.<ResponseWrapper<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                        .subscribe(new PelretiaObserver<ResponseWrapper<String>>(TAG) {

                            @Override
                            public void onFinished() {
                                ((BaseActivity) getActivity()).hideLoading();
                            }

                            @Override
                            public void onSuccess(ResponseWrapper<String> response) {
                                // The server has confirmed the deletion, so the row is removed
                                // locally by position and the badge gets -1.
                                mAdapter.removeItem(view, position, (Product) item);
                                RxBus.getDefault().post(new NotifyBadge(MainActivity.class.getSimpleName(), 0, -1));
                                // Handles the last row being swiped away the same way
                                // deleteProducts handles an emptied cart.
                                if (mAdapter.getItemCount() == 0) {
                                    showEmptyCart = true;
                                    ViewUtils.setVisibleOrGone(bottomBar, false);
                                    mRecyclerView.setAdapter(headerAdapter);
                                    if (recommendAdapter.getItemCount() == 1) {
                                        getRecommendProducts();
                                    }
                                }
                                editItem.setVisible(!showEmptyCart);
                            }
                        });
                break;
            case R.id.item_area:
                allCheck.setChecked(mAdapter.isSelectAll());
                break;
            case R.id.more_button:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("Keyword", item.toString());
                startActivity(intent);
                break;
            case R.id.product_img: //添加到购物车
                // The host activity must be an AnimActivity. In MainActivity the product image is
                // animated toward the cart tab; elsewhere a plain animation plays.
                Observable.just((Product) item)
                        .filter(new LoginFilter<Product>())
                        .doOnNext(new Action1<Product>() {
                            @Override
                            public void call(Product product) {
                                if (getActivity() instanceof MainActivity) {
                                    ((AnimActivity) getActivity()).setAnim((ImageView) view, R.id.tab_cart_id);
                                } else {
                                    ((AnimActivity) getActivity()).setAnim();
                                }
                            }
                        })
                        .flatMap(new Func1<Product, Observable<ResponseWrapper<ShoppingCartId>>>() {
                            @Override
                            public Observable<ResponseWrapper<ShoppingCartId>> call(Product addProduct) {
                                return NetworkHelper.getApi().createEcpExShoppingCart(app.getUserInfo().getSid(), new AddCartParams(addProduct.getProductId(), "Y").toString())
                                        .subscribeOn(Schedulers.io());
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(this.<ResponseWrapper<ShoppingCartId>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                        .subscribe(new PelretiaObserver<ResponseWrapper<ShoppingCartId>>(TAG) {

                            @Override
                            public void onSuccess(ResponseWrapper<ShoppingCartId> response) {
                                // Refetches the cart, which now holds the added product, and
                                // leaves edit mode, much as onResume does.
                                RxBus.getDefault().post(new NotifyBadge(MainActivity.class.getSimpleName(), 0));
                                getShoppingCart();
                                switchEditState(false);
                                editItem.setTitle(R.string.label_action_edit);
                            }

                            @Override
                            public void onUnEcp(ResponseWrapper<ShoppingCartId> response) {
                                showTipsToast(R.string.tips_error_ecp);
                            }
                        });
                break;
            default:
                // Any other view id opens the product detail screen, so Product must be Parcelable
                // or Serializable for this putExtra to compile.
                Intent i = new Intent(getActivity(), ProductDetailActivity.class);
                i.putExtra("Product", (Product) item);
                startActivity(i);
                break;
        }
    }
}
