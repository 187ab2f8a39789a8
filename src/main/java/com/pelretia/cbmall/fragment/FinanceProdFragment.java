/*
 * Shows a summary of income figures for the current user, or an empty layout when the user's yhb
 * customer flag is not "Y". onResume picks which of the two to show and, for a flagged user, calls
 * getData. getData puts placeholder text in the three number views, fetches the summary on an io
 * thread, retries through LoginTimeoutRetry, and fills the views on the main thread. Tapping the
 * parent of any number view plays a short scale animation. The three buttons open description,
 * trace and apply screens, and the apply screen receives the balance currently shown.
 */
package com.pelretia.cbmall.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.CommitYhbActivity;
import com.pelretia.cbmall.activity.FinanceTraceActivity;
import com.pelretia.cbmall.activity.MsgCenterActivity;
import com.pelretia.cbmall.activity.YhbDescriptionActivity;
import com.pelretia.cbmall.base.BaseFragment;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.YhbSumInfo;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.LoginTimeoutRetry;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.ViewUtils;
import com.pelretia.cbmall.widget.RiseNumberTextView;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FinanceProdFragment extends BaseFragment {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.income)
    RiseNumberTextView income;
    @Bind(R.id.sum_income)
    TextView sumIncome;
    @Bind(R.id.valid_balance)
    TextView validBalance;
    @Bind(R.id.content)
    View content;
    @Bind(R.id.empty_layout)
    View emptyLayout;


    @Override
    protected boolean cacheRootView() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_financeprod;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // The title, menu and menu-click subscription are set up only when isFirst() is true.
        // Every menu item opens the message center.
        if (isFirst()) {
            toolbarTitle.setText(R.string.finance_tab);
            toolbar.inflateMenu(R.menu.home);
            RxToolbar.itemClicks(toolbar).subscribe(new DefaultObserver<MenuItem>() {
                @Override
                public void onNext(MenuItem menuItem) {
                    startActivity(new Intent(getActivity(), MsgCenterActivity.class));
                }
            });
        }
        // Runs on every afterCreate call, adding a click subscription on each number view's parent
        // each time.
        setClick(income);
        setClick(sumIncome);
        setClick(validBalance);


    }

    @Override
    public void onResume() {
        super.onResume();
        // TextUtils.equals returns false for a null flag, so a missing flag shows the empty
        // layout. That branch returns before fetching any data.
        if (TextUtils.equals(app.getUserInfo().getYhbCusFlag(), "Y")) {
            ViewUtils.setVisibleOrGone(content, true);
            ViewUtils.setVisibleOrGone(emptyLayout, false);
        } else {
            ViewUtils.setVisibleOrGone(content, false);
            ViewUtils.setVisibleOrGone(emptyLayout, true);
            return;
        }
        // Data is fetched again on every resume for a flagged user.
        getData();
    }

    @OnClick({R.id.description, R.id.detail_button, R.id.apply_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.description:
                startActivity(new Intent(getActivity(), YhbDescriptionActivity.class));
                break;
            case R.id.detail_button:
                startActivity(new Intent(getActivity(), FinanceTraceActivity.class));
                break;
            case R.id.apply_button:
                Intent intent = new Intent(getActivity(), CommitYhbActivity.class);
                // Passes whatever the balance view shows at tap time, which is the placeholder "0"
                // while a fetch is in progress.
                intent.putExtra("Object", validBalance.getText().toString());
                startActivity(intent);
                break;
        }
    }

    private void setClick(final View view) {
        // Listens on the parent, so tapping anywhere in the parent animates the child.
        // throttleFirst keeps only the first click in each 500 ms window.
        RxView.clicks((View) view.getParent())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new DefaultObserver<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        addAnimation(view);
                    }
                });

    }

    private void addAnimation(View view) {
        // Fourteen keyframes applied to both axes: the view grows from half size to 1.3, then
        // settles back to 1, all within 150 ms.
        float[] vaules = new float[]{0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f, 1.1f, 1.2f, 1.3f, 1.25f, 1.2f, 1.15f, 1.1f, 1f};
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", vaules),
                ObjectAnimator.ofFloat(view, "scaleY", vaules));

        set.setDuration(150);
        set.start();
    }


    private void getData() {
        // just(null) only triggers the chain. subscribeOn(mainThread) makes the placeholder text
        // in doOnNext run on the UI thread before the request goes out.
        Observable.just(null)
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        income.setText("正在更新数据");
                        sumIncome.setText("0");
                        validBalance.setText("0");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<Object, Observable<ResponseWrapper<List<YhbSumInfo>>>>() {
                    @Override
                    public Observable<ResponseWrapper<List<YhbSumInfo>>> call(Object o) {
                        return NetworkHelper.getApi().getYhbCustSumIncome(app.getUserInfo().getSid())
                                .subscribeOn(Schedulers.io());
                    }
                })
                .map(new Func1<ResponseWrapper<List<YhbSumInfo>>, ResponseWrapper<List<YhbSumInfo>>>() {
                    @Override
                    public ResponseWrapper<List<YhbSumInfo>> call(ResponseWrapper<List<YhbSumInfo>> wrapper) {
                        // Runs before retryWhen, so any error raised here reaches the retry logic
                        // below, just as a network error does.
                        return PelretiaObserver.transform(wrapper);
                    }
                })
                .retryWhen(new LoginTimeoutRetry(), Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<List<YhbSumInfo>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new PelretiaObserver<ResponseWrapper<List<YhbSumInfo>>>(TAG) {

                    @Override
                    public void onSuccess(ResponseWrapper<List<YhbSumInfo>> wrapper) {
                        // Only the first list element is used. Its day amount is parsed as a float
                        // and counted up on screen over 500 ms.
                        YhbSumInfo yhbSumInfo = wrapper.getData().get(0);
                        income.withNumber(Float.valueOf(yhbSumInfo.getDayAmount()));
                        income.setDuration(500);
                        income.start();
                        sumIncome.setText(yhbSumInfo.getIncomeAmount());
                        validBalance.setText(yhbSumInfo.getAvailableAmount());
                    }
                });


    }


}
