/*
 * Shows the user's available points, member level and a sideways row of recommended point
 * products. afterCreate colors the status bar and toolbar, then initList builds the list and calls
 * getData, which requests the account and the products; onResume requests the account again. Each
 * request runs on an io thread, reports on the main thread and is unsubscribed on DESTROY, so
 * callbacks only reach views of a live activity.
 */
package com.pelretia.cbmall.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.adapter.IntegralProductListAdapter;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.bean.IntegralInfo;
import com.pelretia.cbmall.bean.IntegralProduct;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VipActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.detail_button)
    Button detailButton;
    @Bind(R.id.score)
    TextView score;
    @Bind(R.id.memberLev)
    TextView memberLev;
    /**
     * Last parsed available-point count; static, so it outlives this instance and can be read from
     * any class, and 0 whenever the server sent no number.
     */
    public static int USER_SCORE = 0;
    /**
     * Created in initList; the product callback in getData appends into it.
     */
    private IntegralProductListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_vip_center;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // setStatusBarColor exists only from API 21, and it takes effect only when the window
        // draws system bar backgrounds, hence the flag first.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0xFFFD6766);
        }

        // Same color value as the status bar so the two match.
        toolbar.setBackgroundColor(0xFFFD6766);
        initActionBar(toolbar);
        initList();
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        list.setLayoutManager(layoutManager);
        // Item changes won't resize the list, so RecyclerView can skip re-measuring itself.
        list.setHasFixedSize(true);
        mAdapter = new IntegralProductListAdapter(this);
        list.setAdapter(mAdapter);
        // Adds a bounce effect at both horizontal ends of the list.
        OverScrollDecoratorHelper.setUpOverScroll(list, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        // Runs only after mAdapter is set, because the product callback writes into it.
        getData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Repeated here so score and level are reloaded every time the activity resumes, not just
        // when it is created.
        NetworkHelper.getApi().getPointShopMemberAccount(app.getUserInfo().getSid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<List<IntegralInfo>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<List<IntegralInfo>>>(TAG) {
                    @Override
                    public void onSuccess(ResponseWrapper<List<IntegralInfo>> response) {
                        // Reset first so a null or empty point string leaves 0: "120" gives 120,
                        // "" gives 0, while the score view still shows the raw string.
                        USER_SCORE = 0;
                        if (null != response.getData().get(0).getAvailablePoint() && !response.getData().get(0).getAvailablePoint().equals(""))
                            USER_SCORE = Integer.valueOf(response.getData().get(0).getAvailablePoint());
                        score.setText(response.getData().get(0).getAvailablePoint());
                        memberLev.setText(response.getData().get(0).getMemberLevName());
                    }
                });


    }

    /**
     * Fetches the member account and the recommended products as two independent requests, so
     * their callbacks may arrive in either order.
     */
    private void getData() {

        NetworkHelper.getApi().getPointShopMemberAccount(app.getUserInfo().getSid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<List<IntegralInfo>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<List<IntegralInfo>>>(TAG) {
                    @Override
                    public void onSuccess(ResponseWrapper<List<IntegralInfo>> response) {
                        USER_SCORE = 0;
                        if (null != response.getData().get(0).getAvailablePoint() && !response.getData().get(0).getAvailablePoint().equals(""))
                            USER_SCORE = Integer.valueOf(response.getData().get(0).getAvailablePoint());
                        score.setText(response.getData().get(0).getAvailablePoint());
                        memberLev.setText(response.getData().get(0).getMemberLevName());
                    }
                });


        // Passes an empty JSON object as the filter string.
        NetworkHelper.getApi()
                .searchSysNewRecommendedItem(app.getUserInfo().getSid(), "{}", 1, 6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<List<IntegralProduct>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<List<IntegralProduct>>>(TAG) {
                    @Override
                    public void onSuccess(ResponseWrapper<List<IntegralProduct>> response) {
                        // Appends the returned products to the adapter that initList attached.
                        mAdapter.addProducts(response.getData());
                    }
                });
    }

    /**
     * Called through the binder's debounced listener on detail_button; opens the exchange record
     * screen.
     */
    @OnClick(R.id.detail_button)
    public void onClick() {
        startActivity(new Intent(this, ExchangeRecordActivity.class));
    }

    /**
     * Package-private is enough because the binder in the same package calls it.
     */
    @OnClick(R.id.more_button)
    void goExchangeMall(){
        startActivity(new Intent(this, ExchangeHomeActivity.class));
    }
}
