/*
 * Shows the user's available amount, passed in the intent extra "Object", and lets them enter an
 * amount to apply for. Each edit recomputes the remaining amount; an entry that reaches or passes
 * the available total is reset to that total. A click on commit sends the entered text with the
 * user's sid and closes the screen on success. The text-change and click streams share the
 * captured string value and its BigDecimal total, and commitObserver is the subscriber for clicks
 * as well as the receiver of each failed request's error.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.bean.CommitYhbCustInOutComeParams;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.DeviceUtil;

import java.math.BigDecimal;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CommitYhbActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.available_amount)
    TextView availableAmount;
    @Bind(R.id.remain_amount)
    TextView remainAmount;
    @Bind(R.id.amount)
    EditText amount;
    @Bind(R.id.commit)
    Button commit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_yhb;
    }

    @Override
    protected int getNavigationIcon() {
        return R.drawable.ic_close_white_24dp;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_user_yhb;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used straight after this call, so they must already be bound by
        // then.
        super.onCreate(savedInstanceState);
        // A missing extra counts as an empty one, and an empty one as a total of zero. The labels
        // below still show the string as given.
        final String extra = getIntent().getStringExtra("Object");
        final String value = extra == null ? "" : extra;

        final BigDecimal total;
        if (TextUtils.isEmpty(value)) {
            total = BigDecimal.ZERO;
        } else {
            // A non-numeric extra makes this constructor throw NumberFormatException inside
            // onCreate.
            total = new BigDecimal(value);
        }
        availableAmount.setText(getString(R.string.label_can_use_yhb, value));
        remainAmount.setText(getString(R.string.label_remain_yhb, value));

        // Skip the event caused by resetting the input to the available amount
        RxTextView.afterTextChangeEvents(amount).filter(new Func1<TextViewAfterTextChangeEvent, Boolean>() {
            @Override
            public Boolean call(TextViewAfterTextChangeEvent event) {
                // The comparison is against the raw extra string, not its numeric value, so "100"
                // is filtered but "100.0" is not.
                return !event.editable().toString().equals(value);
            }
        }).subscribe(new DefaultObserver<TextViewAfterTextChangeEvent>() {
            @Override
            public void onNext(TextViewAfterTextChangeEvent event) {
                String input = event.view().getText().toString();
                BigDecimal applyAmount;
                // A lone decimal point, the start of a number being typed, counts as zero too.
                if (TextUtils.isEmpty(input) || ".".equals(input)) {
                    applyAmount = BigDecimal.ZERO;
                } else {
                    applyAmount = new BigDecimal(input);
                }

                // Example: total 100 and input 30 give dif 70, and the label shows 70. Input 150
                // gives -20 and input 100.00 gives 0; neither is above zero, so both reset the
                // field to the total.
                BigDecimal dif = total.subtract(applyAmount);
                if (dif.compareTo(BigDecimal.ZERO) > 0) {
                    // toPlainString prints the difference without exponent notation, e.g. 100
                    // minus 0.5 prints as 99.5.
                    String remain = dif.toPlainString();
                    remainAmount.setText(getString(R.string.label_remain_yhb, remain));
                } else {
                    // Clamp the input to the available amount
                    remainAmount.setText(getString(R.string.label_remain_yhb, "0"));
                    amount.setText(value);
                    // Puts the cursor after the restored text so further typing appends.
                    amount.setSelection(value.length());
                    showTipsToast("不能超过当前可用油惠币");
                }
            }
        });

        // onFinished hides the wait dialog shown by the click pipeline's doOnNext. onSuccess
        // leaves through onBackPressed, which also hides the keyboard.
        final PelretiaObserver<ResponseWrapper<String>> commitObserver = new PelretiaObserver<ResponseWrapper<String>>(this.TAG) {

            @Override
            public void onFinished() {
                super.onFinished();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(ResponseWrapper<String> response) {
                onBackPressed();
            }
        };

        RxView.clicks(commit).filter(new Func1<Void, Boolean>() {
            @Override
            public Boolean call(Void aVoid) {
                Boolean b;
                // Only the character count is checked, so a lone "." passes here and is sent as
                // typed.
                if (amount.length() > 0) {
                    b = true;
                } else {
                    showTipsToast("请填写申请金额");
                    b = false;
                }
                return b;
            }
        }).doOnNext(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showWaitDialog(R.string.tips_summit);
            }
        }).flatMap(new Func1<Void, Observable<ResponseWrapper<String>>>() {
            @Override
            public Observable<ResponseWrapper<String>> call(Void aVoid) {
                // The request is built on each accepted click from the current field text. It runs
                // on the io scheduler and its result is observed on the main thread. A failed
                // request goes to the observer's onError and later clicks still send.
                return NetworkHelper.getApi().commitYhbCustInOutCome(app.getUserInfo().getSid(),
                        new CommitYhbCustInOutComeParams(amount.getText().toString()).toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                commitObserver.onError(e);
                            }
                        })
                        .onErrorResumeNext(Observable.<ResponseWrapper<String>>empty());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(commitObserver);
    }

    @Override
    public void onBackPressed() {
        // Runs both for the back button and after a successful commit.
        DeviceUtil.hideKeyboard(this);
        super.onBackPressed();
    }
}
