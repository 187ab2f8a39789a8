/*
 * Shows one product passed in the "Product" intent extra: its name, stock, price, a discount price
 * that only some users can see, and a description. It also wires two buttons that add the product
 * to the shopping cart. Both buttons run the same pipeline: clicks are throttled, passed through
 * LoginFilter, trigger setAnim, and then call createEcpExShoppingCart. On success, both show a
 * toast and post a NotifyBadge event. The cart button then also opens ShoppingCartActivity, and it
 * opens the cart as well when the server reports that the product is already in it.
 */
package com.pelretia.cbmall.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.AnimActivity;
import com.pelretia.cbmall.bean.AddCartParams;
import com.pelretia.cbmall.bean.Product;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.ShoppingCartId;
import com.pelretia.cbmall.event.NotifyBadge;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.LoginFilter;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.StringUtils;
import com.pelretia.cbmall.widget.StateChangeAppBarLayout;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProductDetailActivity extends AnimActivity {
    /**
     * These fields are filled by ProductDetailActivity$$ViewBinder; no value is assigned to them
     * in this class.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appbar)
    StateChangeAppBarLayout appbar;
    @Bind(R.id.product_name)
    TextView productName;
    @Bind(R.id.product_stock)
    TextView productStock;
    @Bind(R.id.product_price)
    TextView productPrice;
    @Bind(R.id.product_discount)
    TextView productDiscount;
    @Bind(R.id.product_desc)
    TextView productDesc;
    @Bind(R.id.add_button)
    View addButton;
    @Bind(R.id.cart_button)
    View cartButton;

    /**
     * Set once in afterCreate and read by the title listener and by both click pipelines on every
     * click.
     */
    private Product product;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // From Lollipop on, the layout draws under the status bar, and the status bar is given a
        // colour with zero alpha so the app bar shows through it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0x00000000);
        }

        initActionBar(toolbar);

        // The assert is checked only when Java assertions are enabled at runtime.
        product = getIntent().getParcelableExtra("Product");
        assert (product != null);

        // Only COLLAPSED and EXPANDED change the title. Any other state leaves the title from the
        // last of these two.
        appbar.setOnStateChangeListener(new StateChangeAppBarLayout.OnStateChangeListener() {
            @Override
            public void onStateChange(StateChangeAppBarLayout.State state) {
                if (state == StateChangeAppBarLayout.State.COLLAPSED) {
                    collapsingToolbar.setTitle(getString(R.string.title_product_detail));
                } else if (state == StateChangeAppBarLayout.State.EXPANDED) {
                    collapsingToolbar.setTitle(product.getProductName());
                }
            }
        });
        productName.setText(product.getProductName());
        // Only the exact string "Y" enables both buttons. A null or empty attribute, or any other
        // value such as "y", shows "无" and disables both buttons.
        if (!TextUtils.isEmpty(product.getAttribute4()) && product.getAttribute4().equals("Y")){      // 是否有货
            productStock.setText("有");
            addButton.setEnabled(true);
            cartButton.setEnabled(true);
        }else {
            productStock.setText("无");
            addButton.setEnabled(false);
            cartButton.setEnabled(false);
        }
        // The price format combines the formatted unit price with the unit-of-measure name.
        productPrice.setText(getString(R.string.price_format, StringUtils.floatFormat(product.getUnitPrice()), product.getUomName()));
        // Users for whom isExUser is false see fixed text instead of the preferential price.
        productDiscount.setText(app.getUserInfo().isExUser() ?
                getString(R.string.price_format, StringUtils.floatFormat(product.getPreferentialPrice()), product.getUomName()) :
                "仅企业用户可见");
        // Both ASCII and full-width semicolons become line breaks, so "a;b；c" shows as three
        // lines. A null description leaves the text view as the layout set it.
        String descripStr = product.getDescription();
        if (descripStr != null) {
            descripStr = descripStr.replace(";", "\n").replace("；", "\n");
            productDesc.setText(descripStr);
        }

        // Shared by the success path and by the request's error path. On success it shows a toast
        // and posts a NotifyBadge event tagged with MainActivity's simple name and the value 0.
        final PelretiaObserver<ResponseWrapper<ShoppingCartId>> addObserver =
                new PelretiaObserver<ResponseWrapper<ShoppingCartId>>(TAG) {
                    @Override
                    public void onSuccess(ResponseWrapper<ShoppingCartId> shoppingCartIdResponseWrapper) {
                        showTipsToast(R.drawable.ic_shopping_cart, R.string.tips_add_to_cart_success);
                        RxBus.getDefault().post(new NotifyBadge(MainActivity.class.getSimpleName(), 0));
                    }
                };

        // throttleFirst passes the first tap and drops any tap within 2000 ms of it. Taps at 0,
        // 1500 and 2100 ms let only the 0 and 2100 ms taps through. Taps rejected by LoginFilter
        // never reach setAnim or the request.
        RxView.clicks(addButton)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .filter(new LoginFilter<Void>())
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        setAnim();
                    }
                })
                .flatMap(new Func1<Void, Observable<ResponseWrapper<ShoppingCartId>>>() {
                    @Override
                    public Observable<ResponseWrapper<ShoppingCartId>> call(Void aVoid) {
                        String sid = app.getUserInfo().getSid();
                        String params = new AddCartParams(product.getProductId(), "Y").toString();
                        // The request runs on the io scheduler. The result is observed on the main
                        // thread, and the subscription ends on DESTROY. A failed request is passed to
                        // the observer's onError and the button keeps working.
                        return NetworkHelper.getApi().createEcpExShoppingCart(sid, params).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError(new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable e) {
                                        // Calling onError directly reports the failure to the
                                        // observer, while the outer subscription itself never
                                        // receives an error.
                                        addObserver.onError(e);
                                    }
                                })
                                .onErrorResumeNext(Observable.<ResponseWrapper<ShoppingCartId>>empty());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<ShoppingCartId>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(addObserver);

        // Differs from addObserver only by opening ShoppingCartActivity after a success and by its
        // own onError handling.
        final PelretiaObserver<ResponseWrapper<ShoppingCartId>> cartObserver =
                new PelretiaObserver<ResponseWrapper<ShoppingCartId>>(TAG) {
                    @Override
                    public void onSuccess(ResponseWrapper<ShoppingCartId> shoppingCartIdResponseWrapper) {
                        showTipsToast(R.drawable.ic_shopping_cart, R.string.tips_add_to_cart_success);
                        RxBus.getDefault().post(new NotifyBadge(MainActivity.class.getSimpleName(), 0));
                        startActivity(new Intent(ProductDetailActivity.this, ShoppingCartActivity.class));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error saying the product is already in the cart still opens the cart.
                        // Any other error goes to PelretiaObserver's default handling.
                        if (e.getMessage() != null && e.getMessage().trim().contains("产品已经加入过购物车")){
                            startActivity(new Intent(ProductDetailActivity.this, ShoppingCartActivity.class));
                        }else {
                            super.onError(e);
                        }
                    }
                };

        // Mirrors the add-button pipeline step for step. Only the observer differs.
        RxView.clicks(cartButton)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .filter(new LoginFilter<Void>())
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        setAnim();
                    }
                })
                .flatMap(new Func1<Void, Observable<ResponseWrapper<ShoppingCartId>>>() {
                    @Override
                    public Observable<ResponseWrapper<ShoppingCartId>> call(Void aVoid) {
                        // The session id is read on each click, so a login that happens after the
                        // screen opened is used for the request.
                        String sid = app.getUserInfo().getSid();
                        String params = new AddCartParams(product.getProductId(), "Y").toString();
                        return NetworkHelper.getApi().createEcpExShoppingCart(sid, params).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError(new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable e) {
                                        cartObserver.onError(e);
                                    }
                                })
                                .onErrorResumeNext(Observable.<ResponseWrapper<ShoppingCartId>>empty());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<ShoppingCartId>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(cartObserver);
    }
}
