/*
 * Shows the user's profile and submits edits to it. afterCreate calls getData, which fetches the
 * user's record by sid and fills the form through bindData, and bindData attaches a regex watcher
 * to each EditText that flags bad input with a warning icon. A click on the logout button runs
 * checkDate, which repeats those checks, and only a clean result sends the four edited values to
 * updateEcpUser. Every stream is bound to DESTROY_VIEW, so replies and text events stop once the
 * views are destroyed.
 */
package com.pelretia.cbmall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.base.BaseFragment;
import com.pelretia.cbmall.bean.ExUserInfo;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.UpdateEcpUserParams;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.StringUtils;
import com.pelretia.cbmall.utils.ViewUtils;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

//修改用户信息
public class ModifyInfoFragment extends BaseFragment {
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.full_name)
    EditText fullName;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.qq)
    EditText qq;
    @Bind(R.id.email)
    EditText email;
    @Bind(R.id.logout)
    Button logout;

    public static BaseFragment newInstance() {
        return new ModifyInfoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_info;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        getData();
        // Clicks are subscribed on the main thread, where view listeners must be attached. Each
        // click shows the wait dialog and is mapped to an update request, and the reply is
        // observed on the main thread.
        RxView.clicks(logout)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ((BaseActivity) getActivity()).showWaitDialog(R.string.tips_summit);
                    }
                })
                .flatMap(new Func1<Void, Observable<ResponseWrapper<String>>>() {
                    @Override
                    public Observable<ResponseWrapper<String>> call(Void aVoid) {
                        // checkDate returns the sentinel "S" when every field passes, or else the
                        // message of the first failing rule.
                        String checkResult = checkDate();
                        // On "S" the request runs on io with the sid and the string form of the
                        // four edited values; userName is not sent.
                        if (checkResult.equals("S")) {
                            //没有错误提示
                            return NetworkHelper.getApi()
                                    .updateEcpUser(app.getUserInfo().getSid(), new UpdateEcpUserParams(fullName.getText().toString(),
                                            phone.getText().toString(), qq.getText().toString(), email.getText().toString())
                                            .toString())
                                    .subscribeOn(Schedulers.io());
                        } else {
                            //出现错误提示
                            ((BaseActivity) getActivity()).hideWaitDialog();
                            // On a validation failure no request follows, so the wait dialog
                            // opened in doOnNext is closed here and the message is shown.
                            showTipsToast(R.drawable.ic_check_circle, checkResult);
                            return null;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new PelretiaObserver<ResponseWrapper<String>>(TAG) {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        ((BaseActivity) getActivity()).hideWaitDialog();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<String> response) {
                        // The server signals success with status "S"; any other status shows the
                        // server's own msg text instead of the generic success tip.
                        if (response.getStatus().equals("S")) {
                            showTipsToast(R.drawable.ic_check_circle, R.string.tips_operate_success);
                        } else {
                            showTipsToast(R.drawable.ic_check_circle, response.getMsg());
                        }
                    }
                });


    }

    /**
     * Shows the activity's loading state, fetches the records on io and passes the reply to
     * bindData on the main thread; onFinished hides the loading state again.
     */
    private void getData() {
        ((BaseActivity) getActivity()).showLoading();
        NetworkHelper.getApi()
                .searchExUsers(app.getUserInfo().getSid())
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
                        // Only the first record in the returned list is shown.
                        bindData(response.getData().get(0));
                    }
                });
    }

    /**
     * Fills the views first and then attaches the watchers, using the same patterns as checkDate.
     * Phone and qq may be left empty, but fullName and email may not.
     */
    private void bindData(ExUserInfo info) {
        userName.setText(info.getUserName());
        fullName.setText(info.getUserFullName());
        phone.setText(info.getPhoneNumber());
        qq.setText(info.getQqNumber());
        email.setText(info.getEmailAddress());

        // Two to twenty letters, digits, underscores, hyphens or CJK ideographs: "ab" passes,
        // while "a" and any 21-character name fail.
        setTextWatcher(fullName, "^[A-Za-z0-9_\\-\\u4e00-\\u9fa5]{2,20}$", false, R.string.tips_error_username);
        // Seven to eighteen digits, hyphens, or ASCII or full-width parentheses: "(010)12345" (10
        // characters) passes, "12345" (5) fails.
        setTextWatcher(phone, "^[0-9\\-()\uff08\uff09]{7,18}$", true, R.string.tips_error_phone);
        // A non-zero first digit followed by at least four digits: "12345" fits the pattern,
        // "01234" does not.
        setTextWatcher(qq, "[1-9][0-9]{4,}", true, R.string.tips_error_qq);
        // A word-character name optionally joined by hyphens or dots, then @, then alphanumeric
        // labels ending in a dot and a final label: "a.b@mail-x.com" matches, "a@b" does not.
        setTextWatcher(email, "^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$", false, R.string.tips_error_email);
    }

    //校验数据
    private String checkDate() {
        // Checks run in the order full name, phone, qq, email, and the first failure returns its
        // message, so with both phone and email bad only the phone tip is shown.
        if (!StringUtils.patternValidate(fullName.getText().toString(), "^[A-Za-z0-9_\\-\\u4e00-\\u9fa5]{2,20}$")) return getResources().getString(R.string.tips_error_username);
        else {
            String _phone = phone.getText().toString();
            // A phone that is blank after trimming is accepted; otherwise it must match the
            // watcher's pattern. The qq check below follows the same rule.
            if (!_phone.trim().equals("") && !StringUtils.patternValidate(_phone, "^[0-9\\-()\uff08\uff09]{7,18}$")) return getResources().getString(R.string.tips_error_phone);
            else {
                if (!qq.getText().toString().trim().equals("") && !StringUtils.patternValidate(qq.getText().toString(), "[1-9][0-9]{4,}")) return getResources().getString(R.string.tips_error_qq);
                else {
                    // Email has no blank exemption, so an empty email field fails here.
                    if (!StringUtils.patternValidate(email.getText().toString(), "^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$")) return getResources().getString(R.string.tips_error_email);
                    else return "S";
                }
            }
        }
    }

    //设置输入框正则表达式校验
    private void setTextWatcher(EditText _editText, final String regEx, final boolean isAllowNull, @StringRes final int tips) {
        // Validates one EditText as its text changes. Events pass only while the view is
        // focusable, and throttleLast keeps just the latest event of each one-second window, so
        // fast typing is checked about once per second. observeOn moves delivery back to the main
        // thread, since throttleLast emits on its own scheduler.
        RxTextView.afterTextChangeEvents(_editText)
                .filter(new Func1<TextViewAfterTextChangeEvent, Boolean>() {
                    @Override
                    public Boolean call(TextViewAfterTextChangeEvent event) {
                        return event.view().isFocusable();
                    }
                })
                .throttleLast(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<TextViewAfterTextChangeEvent>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void onNext(TextViewAfterTextChangeEvent event) {
                        // With isAllowNull an exactly empty field counts as valid; otherwise the
                        // text must match regEx. A pass stores true under the R.id.validate tag
                        // and removes the warning icon.
                        if (isAllowNull) {
                            if (event.editable().toString().equals("")) {
                                event.view().setTag(R.id.validate, true);//没有错误
                                ViewUtils.setEditWarningDrawable(event.view(), false);//清除校验失败图标
                            } else if (StringUtils.patternValidate(event.editable().toString(), regEx)) {
                                event.view().setTag(R.id.validate, true);//没有错误
                                ViewUtils.setEditWarningDrawable(event.view(), false);//清除校验失败图标
                            } else {
                                // A failure stores false under R.id.validate and the tip's string
                                // resource under R.id.tips as view tags, and shows the warning
                                // icon.
                                event.view().setTag(R.id.validate, false);//有错误
                                event.view().setTag(R.id.tips, tips);//校验失败提示
                                ViewUtils.setEditWarningDrawable(event.view(), true);//设置校验失败图标
                            }
                        } else if (StringUtils.patternValidate(event.editable().toString(), regEx)) {
                            event.view().setTag(R.id.validate, true);//没有错误
                            ViewUtils.setEditWarningDrawable(event.view(), false);//清除校验失败图标
                        } else {
                            event.view().setTag(R.id.validate, false);//有错误
                            event.view().setTag(R.id.tips, tips);//校验失败提示
                            ViewUtils.setEditWarningDrawable(event.view(), true);//设置校验失败图标
                        }
                    }
                });
    }
}
