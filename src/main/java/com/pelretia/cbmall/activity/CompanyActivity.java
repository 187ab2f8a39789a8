/*
 * Shows the signed-in user's company details in twelve labels. afterCreate shows a loading state
 * and requests the ex-user list for the user's sid on the io scheduler. The reply is handled on
 * the main thread and the subscription ends when the activity is destroyed. bindData takes the
 * first company record of the first list entry and writes twelve of its fields, each passed
 * through setTextView. The loading state is hidden in onFinished.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.bean.CompanyInfo;
import com.pelretia.cbmall.bean.ExUserInfo;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompanyActivity extends BaseActivity {
    @Bind(R.id.app_bar)
    Toolbar actionbar;
    @Bind(R.id.txt1)
    TextView txt1;
    @Bind(R.id.txt2)
    TextView txt2;
    @Bind(R.id.txt3)
    TextView txt3;
    @Bind(R.id.txt4)
    TextView txt4;
    @Bind(R.id.txt5)
    TextView txt5;
    @Bind(R.id.txt6)
    TextView txt6;
    @Bind(R.id.txt7)
    TextView txt7;
    @Bind(R.id.txt8)
    TextView txt8;
    @Bind(R.id.txt9)
    TextView txt9;
    @Bind(R.id.txt10)
    TextView txt10;
    @Bind(R.id.txt11)
    TextView txt11;
    @Bind(R.id.txt12)
    TextView txt12;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_company;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_company_info;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(actionbar);
        showLoading();
        // bindUntilEvent(DESTROY) stops delivery once the activity is destroyed, so no views are
        // touched after that.
        NetworkHelper.getApi().searchExUsers(app.getUserInfo().getSid()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<List<ExUserInfo>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<List<ExUserInfo>>>(TAG) {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoading();
            }

            @Override
            public void onSuccess(ResponseWrapper<List<ExUserInfo>> response) {
                // Only the first entry is used; an empty data list makes get(0) throw.
                bindData(response.getData().get(0));
            }
        });
    }

    private void bindData(ExUserInfo info) {
        // As above, only the first company record is shown and an empty list throws here.
        CompanyInfo companyInfo = info.getSearchExCustomerVO().get(0);
        txt1.setText(setTextView(companyInfo.getCustomerName()));
        txt2.setText(setTextView(companyInfo.getCommerceRegNo()));
        txt3.setText(setTextView(companyInfo.getLegalRepresentative()));
        txt4.setText(setTextView(companyInfo.getContactPeople()));
        txt5.setText(setTextView(companyInfo.getContractNumber()));
        txt6.setText(setTextView(companyInfo.getCounty()));
        txt7.setText(setTextView(companyInfo.getRegAddress()));
        txt8.setText(setTextView(companyInfo.getEstablishDate()));
        txt9.setText(setTextView(companyInfo.getRegAuthority()));
        txt10.setText(setTextView(companyInfo.getRunDeadline()));
        txt11.setText(setTextView(companyInfo.getBillTo()));
        txt12.setText(setTextView(companyInfo.getShipTo()));
    }

    // Maps null and the literal "null" to an empty string
    private String setTextView(String s) {
        // Example: null gives "", and " null " trims to "null" and gives "". Any other string,
        // such as " abc ", is returned as is, without trimming.
        return ((s == null) || (s.trim().equals("null"))) ? "" : s;
    }
}
