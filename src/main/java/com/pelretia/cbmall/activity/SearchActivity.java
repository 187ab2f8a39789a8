/*
 * Shows product search results in a three-column staggered grid, taking keywords from the
 * launching intent, the keyboard's search action or a tapped label. Every search goes through
 * onSearch, which builds the paged request with getObservable, keeps at most one list request
 * alive in loadSubscription, and switches between the loading, empty, retry and content views.
 * extraKeyword and extraPrecise remember the last search so that retry and scroll-to-bottom repeat
 * it, while pageIndex and pageCount track paging. Opened without a keyword, the screen instead
 * fetches a label list over plain OkHttp. Item taps open product detail, add to cart or search by
 * label.
 */
package com.pelretia.cbmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.adapter.LoadMoreAdapter;
import com.pelretia.cbmall.adapter.SearchAdapter;
import com.pelretia.cbmall.base.AnimActivity;
import com.pelretia.cbmall.bean.AddCartParams;
import com.pelretia.cbmall.bean.AnonymousParams;
import com.pelretia.cbmall.bean.Product;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.SearchBean;
import com.pelretia.cbmall.bean.SearchProductParams;
import com.pelretia.cbmall.bean.ShoppingCartId;
import com.pelretia.cbmall.event.NotifyBadge;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.impl.OnVerticalScrollListener;
import com.pelretia.cbmall.impl.RecyclerViewItemClickListener;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.LoginFilter;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.DeviceUtil;
import com.pelretia.cbmall.utils.Logger;
import com.pelretia.cbmall.widget.loadingandretrymanager.LoadingAndRetryManager;
import com.pelretia.cbmall.widget.loadingandretrymanager.OnLoadingAndRetryListener;
import com.trello.rxlifecycle.ActivityEvent;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Description: 搜索界面
 */
public class SearchActivity extends AnimActivity implements RecyclerViewItemClickListener {

    @Bind(R.id.app_bar)
    Toolbar actionbar;
    @Bind(R.id.search_edittext)
    EditText searchEdittext;
    @Bind(R.id.list)
    RecyclerView mRecyclerView;

    /**
     * Switches the list area among the content, loading, empty and retry views.
     */
    protected LoadingAndRetryManager mLoadingAndRetryManager;

    /**
     * Wraps searchAdapter and owns the load-more progress footer; this is the adapter the
     * RecyclerView displays.
     */
    LoadMoreAdapter mAdapter;
    private SearchAdapter searchAdapter;
    String extraKeyword;
    boolean extraPrecise;
    /**
     * The list request in flight, if any; onSearch checks it to drop or cancel overlapping
     * requests.
     */
    private Subscription loadSubscription;
    /**
     * pageIndex is the last page requested and is pre-incremented in getObservable, so a fresh
     * search resets it to 0 and asks for page 1. pageCount is recomputed from the server's total
     * count after each success, and pageRows is the page size.
     */
    protected int pageCount = 1;
    protected int pageIndex = 0;
    protected int pageRows = 1000;


    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_search;
    }

    @Override
    public void onBackPressed() {
        // The soft keyboard is hidden before the activity finishes; the cancel button also ends up
        // here.
        DeviceUtil.hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(actionbar);

        extraKeyword = getIntent().getStringExtra("Keyword");
        searchEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for the others leaves
                // their default handling in place.
                boolean handle = actionId == EditorInfo.IME_ACTION_SEARCH;

                if (handle) {
                    Logger.d("ACTION SEARCH");
                    // Typed keywords run as a fresh, precise (product-name) search.
                    onSearch(v.getText().toString(),false,true);
                }

                return handle;
            }
        });
        // The retry view repeats the last keyword and search type as a fresh search.
        mLoadingAndRetryManager = new LoadingAndRetryManager(mRecyclerView, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSearch(extraKeyword, false, extraPrecise);
                    }
                });
            }
        });
        mLoadingAndRetryManager.showContent();

        initList();

        // A keyword from the intent is searched at once as a non-precise (middle-category) search.
        // Otherwise the field gets focus and the label list is fetched.
        if (!TextUtils.isEmpty(extraKeyword)) {

            onSearch(extraKeyword,false,false);

        } else {

            searchEdittext.requestFocus();
            searchType();


        }
    }

    /**
     * Fetches the label list asynchronously. OkHttp runs the call on its own thread and the JSON
     * is parsed there, so only the adapter update is posted to the UI thread. Network failures and
     * JSON errors are swallowed, leaving the labels as they were.
     */
    private void searchType() {
        try {
            String path ="http://www.shop.example//wsAction?name=getProductMiddleCategory";
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(path)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    String failure = e.toString();


                }


                @Override
                public void onResponse(Call call, Response response)
                        throws IOException {
                    Headers headers = response.headers();
                    try {

                        JSONObject object = new JSONObject(response.body().string());
                        String status = object.getString("status");
                        // Only a status of "S", in either case, counts as success; any other
                        // status leaves the labels unset.
                        if (status.toUpperCase().equals("S")){

                            Gson gson=new Gson();
                            // The data member is taken as text and parsed by Gson into a
                            // SearchBean list.
                            final List<SearchBean> list=gson.fromJson(object.getString("data"),new TypeToken<List<SearchBean>>(){}.getType());

                            // The adapter may only be touched on the UI thread, and this callback
                            // runs on an OkHttp worker thread.
                            SearchActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                   searchAdapter.setLabelList(list);


                                }
                            });

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initList() {
        // The adapters are created once and reused. afterCreate calls this before searchType, so
        // searchAdapter exists when the labels arrive.
        if (searchAdapter == null) {
            searchAdapter = new SearchAdapter();
            searchAdapter.setItemClickListener(this);
            mAdapter = new LoadMoreAdapter(R.layout.item_load_more, searchAdapter);
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new OnVerticalScrollListener() {
            @Override
            public void onScrolledToBottom() {
                // The next page repeats the last searched keyword with the same search type.
                onSearch(extraKeyword,true,extraPrecise);
            }
        });
    }


    /**
     * Maps a keyword to a request. The first four entries of R.array.show_category are fixed names
     * with their own endpoints and parameters, so the array must hold at least four entries. Any
     * other keyword goes to the generic product query, matched by product name when isPrecise is
     * true and by middle category otherwise. Every branch pre-increments pageIndex, so building
     * the observable itself advances the page counter.
     */
    private Observable<ResponseWrapper<List<Product>>> getObservable(String keyword, boolean isPrecise) {
        Observable<ResponseWrapper<List<Product>>> observable;

        String[] showCategory = getResources().getStringArray(R.array.show_category);
        if (showCategory[0].equals(keyword)){

            String params = new AnonymousParams("Y").toString();
            observable = NetworkHelper.getApi().getProductByRecommend(app.getUserInfo().getSid(),params,++pageIndex,pageRows);

        }else if (showCategory[1].equals(keyword)) {

            String params = new AnonymousParams().toString();
            observable = NetworkHelper.getApi().getProductBySales(app.getUserInfo().getSid(),params,++pageIndex,pageRows);

        } else if (showCategory[2].equals(keyword)){

            String params = new AnonymousParams("Y","YP").toString();
            observable = NetworkHelper.getApi().getBigCategoryAndProduct(app.getUserInfo().getSid(),params,++pageIndex,pageRows);

        } else if  (showCategory[3].equals(keyword)) {

            String params = new AnonymousParams("Y","CHEMICALS").toString();
            observable = NetworkHelper.getApi().getBigCategoryAndProduct(app.getUserInfo().getSid(),params,++pageIndex,pageRows);

        } else {

            SearchProductParams params = isPrecise
                    ? SearchProductParams.searchProductName(keyword, app.getUserInfo().isExUser())
                    : SearchProductParams.searchMiddleCategory(keyword, app.getUserInfo().isExUser());

            observable = NetworkHelper.getApi().getProductInterface(params.toString(),++pageIndex,pageRows,app.getUserInfo().getSid());
        }

        return observable;
    }

    /**
     * Runs a fresh search or, with loadMore, fetches the next page of the current one. A load-more
     * while a request is still running is ignored, whereas a fresh search cancels that request and
     * starts over.
     */
    private void onSearch(final String keyword, final boolean loadMore, final boolean isPrecise) {
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            if (loadMore) {
                return;
            }
            loadSubscription.unsubscribe();
        }
        // Stored so that scrolling to the bottom repeats this keyword and search type.
        this.extraKeyword = keyword;
        this.extraPrecise = isPrecise;
        searchEdittext.clearFocus();
        // A load-more shows the footer spinner. A fresh search shows the full loading view and
        // resets paging so the request asks for page 1.
        if (loadMore)
            mAdapter.setProgressVisible(true);
        else {
            mLoadingAndRetryManager.showLoading();
            pageIndex = 0;
            pageCount = 1;
        }

        // Stops once every page has been fetched, or on a load-more when the list holds less than
        // one full page. Example: a total count of 2500 gives pageCount 3; after page 1 the list
        // holds 1000 items, so page 2 is fetched, and once pageIndex reaches 3 further scrolls
        // stop here. A fresh search always passes, since 0 < 1.
        if (pageIndex >= pageCount || (loadMore && searchAdapter.getItemCount() < pageRows)) {
            mAdapter.setProgressVisible(false);
            return;
        }

        // The request runs on the IO scheduler and results arrive on the main thread. The
        // subscription ends when the activity is destroyed.
        loadSubscription = getObservable(keyword,isPrecise).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<List<Product>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<List<Product>>>(TAG) {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        mAdapter.setProgressVisible(false);
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<List<Product>> response) {
                        // A load-more appends; a fresh search replaces the list, or shows the
                        // empty view when no products came back.
                        if (loadMore)
                            searchAdapter.addAll(response.getData());
                        else {
                            if (response.getData().size() == 0)
                                mLoadingAndRetryManager.showEmpty();
                            else {
                                mLoadingAndRetryManager.showContent();
                                searchAdapter.replaceAll(response.getData());
                            }
                        }

                        // Total count divided by page size, rounded up: 2500 rows gives 3 pages,
                        // 1000 gives 1, and 0 gives 0, which stops every later load-more.
                        pageCount = (int) Math.ceil(response.getCount() * 1.0 / pageRows);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed fresh search switches the list area to the retry view; a failed
                        // load-more keeps the list and lets the same page be requested again.
                        if (loadMore)
                            pageIndex--;
                        else
                            mLoadingAndRetryManager.showRetry();
                    }
                });
    }

    /**
     * The view binder binds this to the cancel button, so cancel behaves exactly like Back.
     */
    @OnClick(R.id.cancel_button)
    @SuppressWarnings("unused")
    public void click() {
        onBackPressed();
    }

    /**
     * Dispatches on the id of the tapped child view. object is the item's data: it is cast to
     * Product for the name and add button, and for a label its toString() becomes a fresh
     * non-precise keyword.
     */
    @Override
    public void onClick(View view, int position, Object object) {
        switch (view.getId()) {
            case R.id.product_name:
                Intent intent = new Intent(this, ProductDetailActivity.class);
                intent.putExtra("Product", (Product) object);
                startActivity(intent);
                break;
            case R.id.add_button:
                addToCart((Product) object);
                break;
            case R.id.label:
                onSearch(object.toString(),false,false);
                DeviceUtil.hideKeyboard(this);
                break;

        }
    }

    /**
     * Adds one product to the cart. LoginFilter decides whether the product passes on, and only
     * then does the add animation play and the cart request run on the IO scheduler. The result is
     * delivered on the main thread until the activity is destroyed.
     */
    private void addToCart(Product product) {
        Observable.just(product)
                .filter(new LoginFilter<Product>())
                .doOnNext(new Action1<Product>() {
                    @Override
                    public void call(Product product) {
                        setAnim();
                    }
                })
                .flatMap(new Func1<Product, Observable<ResponseWrapper<ShoppingCartId>>>() {
                    @Override
                    public Observable<ResponseWrapper<ShoppingCartId>> call(Product product) {
                        return NetworkHelper.getApi()
                                .createEcpExShoppingCart(app.getUserInfo().getSid(),
                                        new AddCartParams(product.getProductId(), "Y").toString())
                                .subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<ShoppingCartId>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<ShoppingCartId>>(TAG) {

                    @Override
                    public void onSuccess(ResponseWrapper<ShoppingCartId> response) {
                        showTipsToast(R.drawable.ic_shopping_cart, R.string.tips_add_to_cart_success);

                        // Posts a NotifyBadge event on RxBus, addressed by MainActivity's simple
                        // class name.
                        RxBus.getDefault().post(new NotifyBadge(
                                MainActivity.class.getSimpleName(),
                                0));
                    }

                    @Override
                    public void onUnEcp(ResponseWrapper<ShoppingCartId> response) {
                        showTipsToast(R.string.tips_error_ecp);
                    }
                });

    }
}
