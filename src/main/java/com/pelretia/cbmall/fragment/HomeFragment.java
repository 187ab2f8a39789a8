/*
 * Builds the shop's home screen as one RecyclerView that stacks a looping ad banner, a category
 * grid, a vertically cycling news ticker and four product sections by merging their adapters. The
 * first afterCreate sets up the toolbar and list; every onResume reapplies the toolbar shade and
 * refetches each section, and each response replaces its adapter's data on the main thread. Scroll
 * offset kept in totalDy drives both the toolbar background alpha and whether the category mask
 * overlay shows. Clicks from the adapters and the mask come back to onClick, which routes by view
 * id to search, add-to-cart or product detail.
 */
package com.pelretia.cbmall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.MainActivity;
import com.pelretia.cbmall.activity.MsgCenterActivity;
import com.pelretia.cbmall.activity.NewsListActivity;
import com.pelretia.cbmall.activity.ProductDetailActivity;
import com.pelretia.cbmall.activity.SearchActivity;
import com.pelretia.cbmall.activity.WebActivity;
import com.pelretia.cbmall.adapter.BannerAdapter;
import com.pelretia.cbmall.adapter.CategoryAdapter;
import com.pelretia.cbmall.adapter.LoopViewPagerAdapter;
import com.pelretia.cbmall.adapter.MergeAdapter;
import com.pelretia.cbmall.adapter.NewsItemAdapter;
import com.pelretia.cbmall.adapter.ProductAdapter;
import com.pelretia.cbmall.adapter.VerticalPagerAdapter;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.base.BaseFragment;
import com.pelretia.cbmall.bean.AddCartParams;
import com.pelretia.cbmall.bean.Advertisement;
import com.pelretia.cbmall.bean.AnonymousParams;
import com.pelretia.cbmall.bean.Category;
import com.pelretia.cbmall.bean.GetEnabledFileListParams;
import com.pelretia.cbmall.bean.NewsInfo;
import com.pelretia.cbmall.bean.Product;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.ShoppingCartId;
import com.pelretia.cbmall.event.NotifyBadge;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.impl.RecyclerViewItemClickListener;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.LoginFilter;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.DeviceUtil;
import com.pelretia.cbmall.utils.Logger;
import com.pelretia.cbmall.utils.ViewUtils;
import com.pelretia.cbmall.widget.CategoryGrid;
import com.pelretia.cbmall.widget.VerticalViewPager;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.RxLifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HomeFragment extends BaseFragment implements RecyclerViewItemClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.list)
    RecyclerView mRecyclerView;

    /**
     * Concatenates the seven section adapters; it is built once and kept, so a later initList only
     * reattaches it.
     */
    private MergeAdapter mAdapter;
    private LoopViewPagerAdapter mPagerAdapter;
    private VerticalPagerAdapter mVerticalPagerAdapter;

    private BannerAdapter bannerAdapter;
    private CategoryAdapter categoryAdapter;
    private NewsItemAdapter mNewsItemAdapter;
    private ProductAdapter recommendAdapter;
    private ProductAdapter salesAdapter;
    private ProductAdapter oilAdapter;
    private ProductAdapter chemicalAdapter;

    /**
     * The three pages of the news ticker, each with two title slots that setNewsList fills.
     */
    private List<View> mNewsItemViewList;
    /**
     * Shown or hidden through its parent view, not the grid itself, once the list has scrolled
     * past scrollDistance.
     */
    @Bind(R.id.mask)
    CategoryGrid mask;

    private RecyclerView.OnScrollListener mOnScrollListener;
    /**
     * Pixels of scroll needed before the toolbar is fully opaque and the mask appears: the ad
     * pager height minus the action bar height.
     */
    private int scrollDistance;
    private int colorPrimary;
    /**
     * Accumulated vertical scroll, clamped at zero; with alpha it outlives onPause so onResume can
     * restore the toolbar shade.
     */
    private int totalDy = 0;
    /**
     * Toolbar background opacity from 0 to 1, applied to colorPrimary.
     */
    private float alpha = 0;
    private boolean showMask = false;

    @Override
    protected boolean cacheRootView() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // Guarded so the toolbar subscriptions and list adapters are set up once instead of being
        // added again on each call.
        if (isFirst()) {
            initTopBar();
            initList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the shade the toolbar had when the user left; loadData then refreshes every
        // section on each resume.
        toolbar.setBackgroundColor(ViewUtils.getColorWithAlpha(alpha, colorPrimary));
        loadData();
    }

    private void initTopBar() {

        toolbarTitle.setText(R.string.app_name);
        toolbar.inflateMenu(R.menu.home);
        toolbar.setNavigationIcon(R.drawable.ic_search);
        // Any menu item opens the message center; which item was tapped is not checked.
        RxToolbar.itemClicks(toolbar).subscribe(new DefaultObserver<MenuItem>() {
            @Override
            public void onNext(MenuItem item) {
                //menu item clicks here
                startActivity(new Intent(getActivity(), MsgCenterActivity.class));
            }
        });

        RxToolbar.navigationClicks(toolbar).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                //navigation clicks here

                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });

        colorPrimary = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        // For example, a 200 px ad pager and a 56 px action bar give 144 px of scroll before the
        // toolbar becomes opaque.
        scrollDistance = getResources().getDimensionPixelOffset(R.dimen.ad_pager_height) - DeviceUtil.getActionBarHeight(getContext());
        Logger.d("scrollDistance:" + scrollDistance);

        // The mask lists every Category value; a pick is forwarded to onClick with the mask as the
        // view, which turns it into a keyword search.
        mask.setCategory(Category.values());
        mask.setOnItemClickListener(new CategoryGrid.OnItemClickListener() {
            @Override
            public void onClick(String category) {
                HomeFragment.this.onClick(mask, 0, category);
            }
        });
        //设置遮罩跳转搜索事件
        ViewUtils.setVisibleOrGone((View) mask.getParent(), showMask);

    }

    private void initList() {
        // Adapters are built only on the first call; later calls reuse mAdapter and
        // mOnScrollListener and just reattach them.
        if (mAdapter == null) {
            initBannerViewPager();
            bannerAdapter = new BannerAdapter(initBannerViewPager());
            categoryAdapter = new CategoryAdapter();
            // Supplies the four section titles by index, so the array needs at least four entries
            // or the lines below throw.
            String[] show_category = getResources().getStringArray(R.array.show_category);

            recommendAdapter = new ProductAdapter(show_category[0],0);
            salesAdapter = new ProductAdapter(show_category[1],1);
            oilAdapter = new ProductAdapter(show_category[2],2);
            chemicalAdapter = new ProductAdapter(show_category[3],3);

            mNewsItemAdapter = new NewsItemAdapter(initNewsViewPager());

            categoryAdapter.setItemClickListener(this);
            recommendAdapter.setItemClickListener(this);
            salesAdapter.setItemClickListener(this);
            oilAdapter.setItemClickListener(this);
            chemicalAdapter.setItemClickListener(this);
            // The argument order is the on-screen order: banner, categories, news ticker, then the
            // recommended, sales, oil and chemical sections.
            mAdapter = new MergeAdapter(bannerAdapter, categoryAdapter, mNewsItemAdapter, recommendAdapter, salesAdapter,
                    oilAdapter,chemicalAdapter);

        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // With no item animator, replaceAll updates redraw without change animations.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(mAdapter);
        if (mOnScrollListener == null) {
            mOnScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    Logger.d("dy:" + dy);
                    // Clamping at zero keeps an upward fling from going negative; with
                    // scrollDistance 144, totalDy 72 gives ratio 0.5, alpha 0.5 and no mask, while
                    // 200 gives ratio about 1.39, the mask shown and alpha capped at 1.
                    totalDy = Math.max(totalDy + dy, 0);
                    Logger.d("offset:" + totalDy);
                    float ratio = (float) totalDy / scrollDistance;
                    showMask = ratio >= 1;
                    ViewUtils.setVisibleOrGone((View) mask.getParent(), showMask);
                    alpha = Math.min(1, ratio);
                    toolbar.setBackgroundColor(ViewUtils.getColorWithAlpha(alpha, colorPrimary));
                }
            };
        }

        // Clearing first keeps exactly one listener even when the same RecyclerView is set up
        // again.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(mOnScrollListener);

    }

    private View initBannerViewPager() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_viewpager, null);
        // -1 is MATCH_PARENT, so the banner spans the list width at a fixed 200dp height.
        root.setLayoutParams(new RecyclerView.LayoutParams(-1, ViewUtils.dpToPxInt(200, getContext())));
        ViewPager viewPager = (ViewPager) root.findViewById(R.id.viewPager);
        ViewGroup indicator = (ViewGroup) root.findViewById(R.id.indicators);
        mPagerAdapter = new LoopViewPagerAdapter(viewPager, indicator);
        mPagerAdapter.setOnPageClickListener(new LoopViewPagerAdapter.OnPageClickListener() {
            @Override
            public void onClick(int position, Advertisement info) {
                // An ad without a web URL switches the host MainActivity to tab 1, a URL of "#"
                // does nothing, and any other URL opens in WebActivity under the extra key
                // "Object".
                if(TextUtils.isEmpty(info.getWebUrl())){
                    ((MainActivity)getActivity()).setCurrentTab(1);
                }else {
                    if (!info.getWebUrl().equals("#")){
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("Object", info.getWebUrl());
                        startActivity(intent);
                    }

                }

            }
        });
        viewPager.setAdapter(mPagerAdapter);
        // The adapter is also the page change listener, so it sees every page switch of the pager
        // it drives.
        viewPager.addOnPageChangeListener(mPagerAdapter);
        return root;
    }

    /**
     * Builds a 60dp ticker row of three inflated pages; with two title slots per page there is
     * room for six headlines, which is the cap in setNewsList.
     */
    private View initNewsViewPager() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_vertical_viewpager, null);
        root.setLayoutParams(new RecyclerView.LayoutParams(-1, ViewUtils.dpToPxInt(60, getContext())));
        VerticalViewPager viewPager = (VerticalViewPager) root.findViewById(R.id.viewPager);
        mNewsItemViewList = new ArrayList<>();
        View view;

        for (int i = 0; i < 3; i++) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_vertical_news, null);
            mNewsItemViewList.add(view);
        }
        mVerticalPagerAdapter = new VerticalPagerAdapter(mNewsItemViewList);
        viewPager.setAdapter(mVerticalPagerAdapter);
        viewPager.setManual(false);//viewpager无法滑动
        viewPager.setTimer(true);
        // Taps anywhere on the ticker keep only the first in each 500 ms window and must pass
        // LoginFilter before the news list opens.
        RxView.clicks(root).throttleFirst(500, TimeUnit.MILLISECONDS).filter(new LoginFilter<Void>()).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                startActivity(new Intent(getActivity(),NewsListActivity.class));
            }
        });
        return root;
    }
    private void setNewsList(List<NewsInfo> dataList){
        // Caps at six to match three pages of two slots; item i goes to page i/2, even i to news1
        // and odd i to news2, so i = 3 lands in page 1's news2. An empty list changes nothing, and
        // slots past the list size keep their earlier text.
        int size = dataList.size() > 6 ? 6 : dataList.size();
        for(int i = 0 ; i < size ; i++){
            View view = mNewsItemViewList.get(i/2);
            TextView textView;
            if(i%2 == 0){
                textView = (TextView) view.findViewById(R.id.news1);
            }else {
                textView = (TextView) view.findViewById(R.id.news2);
            }
            textView.setText(dataList.get(i).getLzTitle());
        }
    }

    //加载数据
    private void loadData() {

        //获取广告栏
        NetworkHelper.getApi()
                .managerFlash("getEnabledFileList",new GetEnabledFileListParams("MOBILE_HOME","FLASH").toString(), 1, 4)
                .retry(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindUntilEvent(((BaseActivity) getActivity()).lifecycle(), ActivityEvent.DESTROY))//lifecycle
                .subscribe(new PelretiaObserver<ResponseWrapper<List<Advertisement>>>(TAG) {
                    // Each request retries once, runs on the io scheduler, delivers on the main
                    // thread and stops when the host activity is destroyed; the calls run
                    // independently, so sections fill in as their own responses arrive.
                    @Override
                    public void onSuccess(ResponseWrapper<List<Advertisement>> res) {
                        mPagerAdapter.setList(res.getData());
                    }
                });
        //为您推荐产品
        NetworkHelper.getApi()
                .getProductByRecommend(app.getUserInfo().getSid(), new AnonymousParams("Y").toString(), 1, 3)
                .retry(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindUntilEvent(((BaseActivity) getActivity()).lifecycle(), ActivityEvent.DESTROY))//lifecycle
                .subscribe(new PelretiaObserver<ResponseWrapper<List<Product>>>(TAG) {
                    @Override
                    public void onSuccess(ResponseWrapper<List<Product>> res) {
                        // replaceAll swaps in the whole list, so each resume overwrites the
                        // section rather than appending to it.
                        recommendAdapter.replaceAll(res.getData());
                    }
                });
        //热销产品
        NetworkHelper.getApi()
                .getProductBySales(app.getUserInfo().getSid(), new AnonymousParams().toString(), 1, 3)
                .retry(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindUntilEvent(((BaseActivity) getActivity()).lifecycle(), ActivityEvent.DESTROY))//lifecycle
                .subscribe(new PelretiaObserver<ResponseWrapper<List<Product>>>(TAG) {
                    @Override
                    public void onSuccess(ResponseWrapper<List<Product>> res) {
                        salesAdapter.replaceAll(res.getData());
                    }
                });
        //原材料产品
        NetworkHelper.getApi()
                .getBigCategoryAndProduct(app.getUserInfo().getSid(),new AnonymousParams("Y","YP").toString(),1,4)
                .retry(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindUntilEvent(((BaseActivity) getActivity()).lifecycle(), ActivityEvent.DESTROY))//lifecycle
                .subscribe(new PelretiaObserver<ResponseWrapper<List<Product>>>(TAG) {
                    @Override
                    public void onSuccess(ResponseWrapper<List<Product>> res) {
                        oilAdapter.replaceAll(res.getData());
                    }
                });
        //化工材料产品
        NetworkHelper.getApi()
                .getBigCategoryAndProduct(app.getUserInfo().getSid(),new AnonymousParams("Y","CHEMICALS").toString(),1,4)
                .retry(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindUntilEvent(((BaseActivity) getActivity()).lifecycle(), ActivityEvent.DESTROY))//lifecycle
                .subscribe(new PelretiaObserver<ResponseWrapper<List<Product>>>(TAG) {
                    @Override
                    public void onSuccess(ResponseWrapper<List<Product>> res) {
                        chemicalAdapter.replaceAll(res.getData());
                    }
                });
        //News
        JSONObject json = new JSONObject();
        // Every filter field is an empty string; put replaces an existing key, so the repeated
        // varNewId still leaves a single entry.
        try {
            json.put("varNewId", "");
                    json.put("varLzTitle", "");
                    json.put("varLzKeyword", "");
                    json.put("varClassIdStr", "");
                    json.put("varProductIdStr", "");
                    json.put("varNewId", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String varJSON = json.toString();
            Log.i("TEST", varJSON);
        // The response goes to setNewsList, which shows at most the first six items.
        NetworkHelper.getApi()
                .getNewsList(1,10,varJSON)
                .retry(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindUntilEvent(((BaseActivity) getActivity()).lifecycle(), ActivityEvent.DESTROY))//lifecycle
                .subscribe(new PelretiaObserver<ResponseWrapper<List<NewsInfo>>>(TAG) {
                    @Override
                    public void onSuccess(ResponseWrapper<List<NewsInfo>> res) {
                        setNewsList(res.getData());
                    }
                });

    }

    /**
     * Routes by the clicked view's id: the more button, mask and category grid start a search
     * using object.toString() as the keyword, so object must not be null there; the product image
     * adds to cart; any other id treats object as a Product and opens its detail page.
     */
    @Override
    public void onClick(View v, int position, Object object) {
        switch (v.getId()) {
            case R.id.more_button:
            case R.id.mask:
            case R.id.category_grid:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("Keyword", object.toString());
                startActivity(intent);
                break;
            case R.id.product_img:
                // If LoginFilter drops the product nothing else runs; otherwise the clicked image,
                // which must be an ImageView, animates toward the cart tab, the cart request runs
                // on io, and the result arrives on the main thread until the fragment's view is
                // destroyed.
                Observable.just((Product) object).filter(new LoginFilter<Product>())
                        .doOnNext(new Action1<Product>() {
                            @Override
                            public void call(Product product) {
                                ((MainActivity) getActivity()).setAnim((ImageView) v, R.id.tab_cart_id);
                            }
                        })
                        .flatMap(new Func1<Product, Observable<ResponseWrapper<ShoppingCartId>>>() {
                            @Override
                            public Observable<ResponseWrapper<ShoppingCartId>> call(Product product) {
                                return NetworkHelper.getApi()
                                        .createEcpExShoppingCart(app.getUserInfo().getSid(), new AddCartParams(product.getProductId(),"Y").toString())
                                        .subscribeOn(Schedulers.io());
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                        .subscribe(new PelretiaObserver<ResponseWrapper<ShoppingCartId>>(TAG) {
                            @Override
                            public void onSuccess(ResponseWrapper<ShoppingCartId> response) {
                                showTipsToast(R.drawable.ic_shopping_cart,R.string.tips_add_to_cart_success);
                                // Posts a NotifyBadge on the RxBus tagged with MainActivity's
                                // simple name so listeners there learn the cart changed.
                                RxBus.getDefault().post(new NotifyBadge(MainActivity.class.getSimpleName(), 0));
                            }

                            @Override
                            public void onUnEcp(ResponseWrapper<ShoppingCartId> response) {
                                showTipsToast(R.string.tips_error_ecp);
                            }
                        });


                break;
            default:
                // The whole Product goes along under the key "Product" for ProductDetailActivity
                // to read.
                intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("Product", (Product) object);
                startActivity(intent);
                break;
        }
    }
}
