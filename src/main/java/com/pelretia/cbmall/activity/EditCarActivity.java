/*
 * Screen for adding or editing a car: it fills the form from a CarInfo in the intent, checks four
 * fields against regular expressions as the user types, and posts the form as JSON when submitted.
 * Typing-time validation and submission meet through view tags: each watched field stores whether
 * its latest text matched under R.id.validate and an error message id under R.id.tips, and the
 * submit chain reads those tags. On success it posts a ReLoadData event naming CarFragment and
 * closes.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.bean.CarInfo;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.event.ReLoadData;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.fragment.CarFragment;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.ViewUtils;
import com.pelretia.cbmall.widget.TipsToast;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class EditCarActivity extends BaseActivity {

    /**
     * Seven characters: one character from the given CJK range, one Latin letter, then five
     * letters, digits or underscores.
     */
    private static final String PLATE_CODE = "^[\\u4e00-\\u9fa5]{1}[A-Za-z]{1}[A-Za-z_0-9]{5}$";
    /**
     * Optional leading 0, a two-digit prefix from the set, then nine digits: 13812345678 matches,
     * 12812345678 does not.
     */
    private static final String DRIVER_CODE = "^0?(13|15|18|14|17)[0-9]{9}$";
    /**
     * Under matches() the whole text must be 17 digits plus a digit or X, or exactly 15 digits; a
     * lowercase x never reaches it, since that field is uppercased as typed.
     */
    private static final String ID_CARD_CODE = "^([0-9]{17}([0-9]|X))|([0-9]{15})$";
    private static final String ZH_EN_CODE = "^[A-Za-z\\u4e00-\\u9fa5]+$";
    @Bind(R.id.app_bar)
    Toolbar toolbar;

    @Bind(R.id.cancel_button)
    Button cancelButton;
    @Bind(R.id.summit_button)
    Button summitButton;

    @Bind(R.id.car_code)
    EditText carCode;
    @Bind(R.id.car_volume)
    EditText carVolume;
    @Bind(R.id.car_driver)
    EditText carDriver;
    @Bind(R.id.car_driver_identity)
    EditText carDriverIdentity;
    @Bind(R.id.car_driver_phone)
    EditText carDriverPhone;
    @Bind(R.id.car_remark)
    EditText carRemark;

    /**
     * Null in add mode, and setParams then omits varCarId, because JSONObject.put with a null
     * value removes the key.
     */
    CarInfo carInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_car;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_add_car_info;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(toolbar);
        restoreData();
        //返回
        RxView.clicks(cancelButton)
                .subscribe(new DefaultObserver<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        onBackPressed();
                    }
                });
        // throttleFirst keeps the first tap and ignores taps for the next 500 ms, so a double tap
        // sends one request.
        RxView.clicks(summitButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<Void, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Void aVoid) {
                        // all() stops at the first false, so only that field takes focus and shows
                        // a toast. With the plate valid and the driver name invalid, focus moves
                        // to the driver field and identity and phone are not checked.
                        return Observable.just(carCode, carDriver, carDriverIdentity, carDriverPhone)
                                .all(new Func1<EditText, Boolean>() {
                                    @Override
                                    public Boolean call(EditText editText) {
                                        // A field whose text has not yet been validated has no
                                        // validate tag, and null is not Boolean.TRUE, so it counts
                                        // as invalid.
                                        if (!Boolean.TRUE.equals(editText.getTag(R.id.validate))) {
                                            editText.requestFocus();
                                            Object tips = editText.getTag(R.id.tips);
                                            // The tips tag is set only after invalid non-empty
                                            // text, so an untouched empty field shows its hint.
                                            // The tag is never removed, so a field cleared after
                                            // holding bad text shows the error message.
                                            if (tips == null) {
                                                TipsToast.makeText(app, editText.getHint(), Toast.LENGTH_SHORT).setIcon(R.drawable.ic_error_outline).show();
                                            } else {
                                                TipsToast.makeText(app, (Integer) tips, Toast.LENGTH_SHORT).setIcon(R.drawable.ic_error_outline).show();
                                            }
                                            return false;
                                        }
                                        return true;
                                    }
                                });
                    }
                })
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        return aBoolean;
                    }
                })
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Still on the main thread, because observeOn(io) comes after this step.
                        showWaitDialog(R.string.tips_summit);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Boolean, Observable<ResponseWrapper<String>>>() {
                    @Override
                    public Observable<ResponseWrapper<String>> call(Boolean aBoolean) {
                        return NetworkHelper.getApi().alterCustomerCar(app.getUserInfo().getSid(), setParams("add"));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(EditCarActivity.this.<ResponseWrapper<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<String>>(TAG) {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideWaitDialog();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<String> response) {
                        Toast.makeText(getApplicationContext(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        RxBus.getDefault().post(new ReLoadData(CarFragment.class.getSimpleName()));
                        onBackPressed();
                    }
                });
        // Only the identity field is uppercased while typing, since its pattern accepts only a
        // capital X.
        setAfterTextChangeEvents(carDriver, ZH_EN_CODE, false, R.string.tips_error_drive);
        setAfterTextChangeEvents(carCode, PLATE_CODE, false, R.string.tips_error_plate);
        setAfterTextChangeEvents(carDriverIdentity, ID_CARD_CODE, true, R.string.tips_error_id_card);
        setAfterTextChangeEvents(carDriverPhone, DRIVER_CODE, false, R.string.tips_error_phone);
    }

    /**
     * Builds the request body from the current form text: driver name and plate are uppercased,
     * and the other fields are sent as typed.
     */
    private String setParams(String action) {
        JSONObject json = new JSONObject();
        try {
            json.put("varCarId", carInfo==null?null:carInfo.getCarId());
            json.put("varDriverName", carDriver.getText().toString().toUpperCase());
            json.put("varPlateNumber", carCode.getText().toString().toUpperCase());
            json.put("varIdCardNumber", carDriverIdentity.getText().toString());
            json.put("varPhoneNumber", carDriverPhone.getText().toString());
            json.put("varDescription", carRemark.getText().toString());
            json.put("varUserId", "Y");
            json.put("action", action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Validates view against regEx after text changes. It stores the result in the R.id.validate
     * tag and the message id in the R.id.tips tag read by the submit chain, and toggles a warning
     * drawable.
     */
    private void setAfterTextChangeEvents(TextView view, final String regEx, final boolean isToUpper, final @StringRes int tips) {
        RxTextView.afterTextChangeEvents(view)
                .filter(new Func1<TextViewAfterTextChangeEvent, Boolean>() {
                    @Override
                    public Boolean call(TextViewAfterTextChangeEvent event) {
                        // A lowercase edit is replaced by its uppercase form, with the caret moved
                        // to the end, and this event is dropped. setText raises a fresh event with
                        // uppercase text, which passes. Typing x after 17 digits shows X, and only
                        // that version is validated.
                        if (isToUpper) {
                            String oldValue = event.editable().toString();
                            String newValue = oldValue.toUpperCase();
                            if (oldValue.equals(newValue)) {
                                return true;
                            } else {
                                event.view().setText(newValue);
                                ((EditText) event.view()).setSelection(newValue.length());
                                return false;
                            }
                        }
                        return true;
                    }
                })
                .throttleLast(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(EditCarActivity.this.<TextViewAfterTextChangeEvent>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void onNext(TextViewAfterTextChangeEvent event) {
                        if (patternValidate(event.editable().toString(), regEx)) {
                            event.view().setTag(R.id.validate, true);
                            ViewUtils.setEditWarningDrawable(event.view(), false);
                        } else {
                            event.view().setTag(R.id.validate, false);
                            // Empty text fails every pattern but leaves tips unset, so submit
                            // falls back to the hint.
                            if (event.editable().length() > 0) {
                                event.view().setTag(R.id.tips, tips);
                            }
                            ViewUtils.setEditWarningDrawable(event.view(), true);
                        }
                    }
                });
    }

    /**
     * With a CarInfo extra the screen switches to the edit title and fills five fields, leaving
     * volume empty. Without it the form stays blank in add mode.
     */
    private void restoreData() {
        carInfo = getIntent().getParcelableExtra("CarInfo");
        if(carInfo!=null){
            getSupportActionBar().setTitle(R.string.label_edit_car_info);
            carDriver.setText(carInfo.getDriverName());
            carCode.setText(carInfo.getPlateNumber());
            carDriverIdentity.setText(carInfo.getIdCardNumber());
            carDriverPhone.setText(carInfo.getPhoneNumber());
            carRemark.setText(carInfo.getDescription());
        }
    }

    /**
     * 对字符串进行正则匹配
     *
     * @param str   被匹配字符串
     * @param regEx 正则表达式
     * @return 是否匹配
     */
    private boolean patternValidate(String str, String regEx) {
        // Compiles the pattern on every call; matches() requires the whole string to match, not
        // just a part.
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }
}
