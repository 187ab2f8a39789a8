/*
 * Runs a two-step phone-number change. It first loads the account's current number, then the user
 * requests an SMS code for that number and validates it, which hides the first panel and shows the
 * second. In the second panel the user types a new number, which is checked as they type, and then
 * submits it. Every control is wired as an Rx stream in afterCreate, and each stream ends when the
 * view is destroyed. The new-number watcher and the submit button share state only through view
 * tags on newPhone.
 */
package com.pelretia.cbmall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.base.BaseFragment;
import com.pelretia.cbmall.bean.ExUserInfo;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.UpdatePhoneParams;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.StringUtils;
import com.pelretia.cbmall.utils.ViewUtils;
import com.pelretia.cbmall.widget.TipsToast;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ModifyPhoneFragment extends BaseFragment {

    /**
     * Filled by getData with the current number; this number is used for the SMS request and as
     * the old number in the update.
     */
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.sms_code_button)
    Button smsCodeButton;
    @Bind(R.id.sms_code)
    EditText smsCode;
    @Bind(R.id.save_button)
    Button saveButton;
    /**
     * First-step panel (current number and SMS code); it is hidden once the code validates.
     */
    @Bind(R.id.table1)
    View table1;
    /**
     * Second-step panel with the new-number field; it becomes visible only after a successful code
     * validation.
     */
    @Bind(R.id.table2)
    View table2;
    @Bind(R.id.submit_button)
    Button submitButton;
    @Bind(R.id.new_phone)
    EditText newPhone;

    public static BaseFragment newInstance() {
        return new ModifyPhoneFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_phone;
    }

    /**
     * getData starts before the listeners are wired, so the current number loads while the streams
     * are set up.
     */
    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {

        getData();

        RxView.clicks(saveButton)
                .filter(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        // Only checks that the code is non-empty; whether it is correct is decided
                        // by the validateMobileMsg request. The loading indicator is shown here,
                        // and its matching hide is in that request's onFinished.
                        if (smsCode.length() > 0) {
                            ((BaseActivity) getActivity()).showLoading();
                            return true;
                        } else {
                            showTipsToast(R.string.hint_sms_validate);
                            return false;
                        }
                    }
                })
                .compose(this.<Void>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The request runs on the io scheduler, and its result is delivered on the
                        // main thread so the panels can be switched.
                        NetworkHelper.getApi().validateMobileMsg(smsCode.getText().toString()).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(ModifyPhoneFragment.this.<ResponseWrapper<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                                .subscribe(new PelretiaObserver<ResponseWrapper<String>>(TAG) {
                                    // Hides the indicator that the save-button filter showed.
                                    @Override
                                    public void onFinished() {
                                        super.onFinished();
                                        ((BaseActivity) getActivity()).hideLoading();
                                    }

                                    @Override
                                    public void onSuccess(ResponseWrapper<String> response) {
                                        // Switches the screen to step two.
                                        ViewUtils.setVisibleOrGone(table1, false);
                                        ViewUtils.setVisibleOrGone(table2, true);
                                    }
                                });
                    }
                });

        RxView.clicks(submitButton)
                .filter(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        // Reads the verdict the newPhone watcher stores under R.id.validate.
                        // R.id.tips holds a string resource id, which is turned into the message
                        // text.
                        if ((Boolean) newPhone.getTag(R.id.validate)) {
                            ((BaseActivity) getActivity()).showLoading();
                            return true;
                        } else {
                            showTipsToast(getString((Integer) newPhone.getTag(R.id.tips)));
                            return false;
                        }
                    }
                })
                .compose(this.<Void>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Sends the SMS code again, together with the old and new numbers packed
                        // into UpdatePhoneParams and passed as its string form.
                        NetworkHelper.getApi().updateUserInfo(smsCode.getText().toString(), new UpdatePhoneParams(phone.getText().toString(), newPhone.getText().toString()).toString()).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(ModifyPhoneFragment.this.<ResponseWrapper<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                                .subscribe(new PelretiaObserver<ResponseWrapper<String>>(TAG) {
                                    @Override
                                    public void onFinished() {
                                        super.onFinished();
                                        ((BaseActivity) getActivity()).hideLoading();
                                    }

                                    @Override
                                    public void onSuccess(ResponseWrapper<String> response) {
                                        // On success, shows a toast with a check icon and then
                                        // leaves the screen through the activity's back handling.
                                        showTipsToast(R.drawable.ic_check_circle, R.string.tips_modify_phone_success);
                                        getActivity().onBackPressed();
                                    }
                                });
                    }
                });

        // Validates the new number as it is typed: the focusable filter drops events from a
        // non-focusable field, and debounce waits until typing pauses for 500 ms, so typing 11
        // digits quickly gives one check.
        RxTextView.afterTextChangeEvents(newPhone)
                .filter(new Func1<TextViewAfterTextChangeEvent, Boolean>() {
                    @Override
                    public Boolean call(TextViewAfterTextChangeEvent event) {
                        return event.view().isFocusable();
                    }
                })
                .debounce(500, TimeUnit.MILLISECONDS)
                .compose(this.<TextViewAfterTextChangeEvent>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<TextViewAfterTextChangeEvent>() {

                    // debounce emits off the main thread by default, which is why observeOn moves
                    // delivery to the main thread before the view is touched.
                    @Override
                    public void onNext(TextViewAfterTextChangeEvent event) {
                        // The pattern accepts an optional leading 0, a prefix of 13, 14, 15, 17 or
                        // 18, and nine more digits. For example, 13812345678 passes, 12812345678
                        // fails on its prefix, and 1381234567 fails with only ten digits.
                        if (!StringUtils.patternValidate(event.editable().toString(), "^0?(13|15|18|14|17)[0-9]{9}$")) {
                            // The false flag and the tips string id are what the submit filter
                            // reads to block the request and show its message.
                            event.view().setTag(R.id.validate, false);
                            event.view().setTag(R.id.tips, R.string.tips_error_phone);
                            ViewUtils.setEditWarningDrawable(event.view(), true);

                        } else {
                            // Only the flag is updated on success; the tips tag keeps its old
                            // value, but the submit filter reads it only when the flag is false.
                            event.view().setTag(R.id.validate, true);
                            ViewUtils.setEditWarningDrawable(event.view(), false);
                        }
                    }
                });

        // throttleFirst drops taps within 500 ms of a previous one. doOnNext then disables the
        // button and starts a 60-second countdown before the request is made, so the button cannot
        // be pressed again until the countdown completes.
        RxView.clicks(smsCodeButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        smsCodeButton.setEnabled(false);
                        countDown(60);
                    }
                })
                .compose(this.<Void>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Requests a code for the current number shown in phone; the other two
                        // arguments are passed as null.
                        NetworkHelper.getApi().sendMobileMsg(phone.getText().toString(), null, null).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(ModifyPhoneFragment.this.<ResponseWrapper<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                                .subscribe(new PelretiaObserver<ResponseWrapper<String>>(TAG) {
                                    @Override
                                    public void onSuccess(ResponseWrapper<String> response) {
                                        // Shows the server's message with a check icon and moves
                                        // focus to the code field so the user can type the code.
                                        TipsToast.makeText(app, response.getMsg(), Toast.LENGTH_SHORT)
                                                .setIcon(R.drawable.ic_check_circle)
                                                .show();
                                        smsCode.requestFocus();
                                    }
                                });
                    }
                });
    }

    /**
     * Shows the loading indicator, then queries the users for the session id of the stored user
     * info; onFinished hides the indicator.
     */
    private void getData() {
        ((BaseActivity) getActivity()).showLoading();

        NetworkHelper.getApi().searchExUsers(app.getUserInfo().getSid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<List<ExUserInfo>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new PelretiaObserver<ResponseWrapper<List<ExUserInfo>>>(TAG) {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        ((BaseActivity) getActivity()).hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<List<ExUserInfo>> response) {
                        // Takes the mobile number of the first entry in the returned list.
                        phone.setText(response.getData().get(0).getMobileNumber());
                    }
                });
    }

    /**
     * Counts down on the SMS button. interval emits 0, 1, 2, … once a second starting immediately,
     * take(time + 1) keeps time + 1 ticks, and each tick is mapped to time minus tick. For 60 this
     * shows 60, 59, …, 0 over 60 seconds; the button is then re-enabled with its original label.
     */
    private void countDown(int time) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time + 1)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long increaseTime) {
                        // For example, with time 60: tick 0 gives 60, tick 45 gives 15, and tick
                        // 60 gives 0.
                        return time - increaseTime.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Integer>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        // Runs after the final 0 is shown; the button was disabled by the click
                        // handler before the countdown began.
                        smsCodeButton.setText(R.string.label_get_validate_code);
                        smsCodeButton.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Shows the remaining count with the format's suffix, e.g. 42 followed by
                        // that suffix.
                        smsCodeButton.setText(String.format("%d秒", integer));
                    }
                });
    }
}
