/*
 * Runs an enterprise registration form. Six text fields are checked against regular expressions as
 * the user types, the location field opens a province, city and area picker fed from a bundled
 * JSON asset, and two fields take dates from a picker. Each check records its result as a Boolean
 * tag under R.id.validate on the view, and the submit stream reads those tags to decide whether to
 * send. A valid submit builds CreateExCustomerParams from the fields and the chosen area names and
 * posts it with the user's session id. On success it marks the user as registered and closes.
 * afterCreate wires all streams, and each one ends when the activity is destroyed.
 */
package com.pelretia.cbmall.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.bean.CreateExCustomerParams;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.StringUtils;
import com.pelretia.cbmall.widget.SelectAreaPopupWindow;
import com.trello.rxlifecycle.ActivityEvent;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

public class RegEnterpriseActivity extends BaseActivity {

    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.customer_name) EditText customerName;
    @Bind(R.id.credit_code) EditText creditCode;
    @Bind(R.id.credit_man) EditText creditMan;
    @Bind(R.id.contact) EditText contact;
    @Bind(R.id.contact_tel) EditText contactTel;
    @Bind(R.id.company_location) TextView companyLocation;
    @Bind(R.id.register_address) EditText registerAddress;
    @Bind(R.id.build_time) TextView buildTime;
    @Bind(R.id.term) TextView term;
    @Bind(R.id.register_body) EditText registerBody;
    @Bind(R.id.receive_order_address) EditText receiveOrderAddress;
    @Bind(R.id.receive_product_address) EditText receiveProductAddress;
    @Bind(R.id.submit_button) Button submitButton;

    /**
     * Holds the parsed city.json only between initJsonData and initData, which sets it back to
     * null once the arrays are built.
     */
    private JSONObject mJsonObj;
    /**
     * Province names in file order. The two maps below give the picker its lists: cities keyed by
     * province name, and areas keyed by city name.
     */
    private String[] mProvinceData;
    private Map<String, String[]> mCityDataMap = new ArrayMap<>();
    private Map<String, String[]> mAreaDataMap = new ArrayMap<>();

    private String mCurrentProvinceName;
    private String mCurrentCityName;
    /**
     * Starts empty until an area is chosen, while province and city start null. All three are
     * passed to the request as they stand at submit time.
     */
    private String mCurrentAreaName = "";

    /**
     * Set only after both parse steps succeed. It is read and written on the io scheduler inside
     * the location click stream.
     */
    private boolean isInit = false;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_enterprise;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_register_enterprise;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(toolbar);

        // Company name must be 2 to 20 characters drawn from letters, digits, underscore, hyphen
        // or the CJK ideograph range u4e00 to u9fa5.
        setTextWatcher(customerName, R.string.tips_error_customer_name,
                "^[A-Za-z0-9_\\-\\u4e00-\\u9fa5]{2,20}$");
        // Credit code must be exactly 15 letters, digits, underscores or hyphens, so a 14 or 16
        // character entry is marked invalid.
        setTextWatcher(creditCode, R.string.tips_error_credit_code,
                "^[A-Za-z0-9_\\-]{15}$");
        // Legal person and contact allow only letters and CJK ideographs, at least one character,
        // so a space or a digit fails.
        setTextWatcher(creditMan, R.string.tips_error_credit_man,
                "^[A-Za-z\\u4e00-\\u9fa5]+$");
        setTextWatcher(contact, R.string.tips_error_contact,
                "^[A-Za-z\\u4e00-\\u9fa5]+$");
        // Accepts either a mobile number or a landline number
        setTextWatcher(contactTel, R.string.tips_error_contact_tel,
                "^0?(13|15|18|14|17)[0-9]{9}$", "^[0-9\\-()（）]{7,18}$");
        // Register address needs at least one character and no whitespace anywhere, so an address
        // containing a space is rejected.
        setTextWatcher(registerAddress, R.string.tips_error_register_address,
                "^\\S+$");

        // Location and build time are not text-watched, so they start with an error shown and no
        // validate tag. Their picker callbacks later set the tag and clear the error.
        companyLocation.setError(getString(R.string.tips_error_company_location));
        buildTime.setError(getString(R.string.tips_error_empty_build_time));

        // throttleFirst keeps the first tap and drops others within 500 ms. The loading indicator
        // is shown on the main thread before the switch to io for parsing.
        RxView.clicks(companyLocation)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(aVoid -> showLoading())
                .observeOn(Schedulers.io())
                .doOnNext(aVoid -> {
                    // Area data is loaded from assets once, off the main thread
                    if (!isInit) {
                        // A parse or IO failure is rethrown through Exceptions.propagate as an
                        // unchecked error, so it reaches the observer's onError rather than
                        // needing a throws clause in the lambda.
                        try {
                            initJsonData();
                            initData();
                            isInit = true;
                        } catch (Throwable e) {
                            throw Exceptions.propagate(e);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<Void>() {
                    // Runs on the main thread after observeOn. A new popup is created on each tap
                    // and filled from the cached arrays.
                    @Override
                    public void onNext(Void aVoid) {
                        hideLoading();
                        SelectAreaPopupWindow popupWindow = new SelectAreaPopupWindow(RegEnterpriseActivity.this);
                        popupWindow.setData(mProvinceData, mCityDataMap, mAreaDataMap);
                        // The window is dimmed to 0.7 alpha while the popup is up, and this
                        // listener restores 1.0 however the popup is dismissed.
                        popupWindow.setOnDismissListener(() -> setWindowBackgroundAlpha(1.0f));
                        popupWindow.setOnSelectListener((window, provinceName, cityName, areaName) -> {
                            mCurrentProvinceName = provinceName;
                            mCurrentCityName = cityName;
                            mCurrentAreaName = areaName;
                            // Fills the label with the three names joined without separators,
                            // clears the initial error and sets the validate tag that the submit
                            // check reads.
                            companyLocation.setText(TextUtils.concat(provinceName, cityName, areaName));
                            companyLocation.setError(null);
                            companyLocation.setTag(R.id.validate, true);
                            window.dismiss();
                        });
                        popupWindow.showAtLocation(getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        setWindowBackgroundAlpha(0.7f);
                    }
                });

        // Shared by every submit request. Its onFinished closes the wait dialog that the map step
        // below opens.
        final PelretiaObserver<ResponseWrapper<String>> submitObserver =
                new PelretiaObserver<ResponseWrapper<String>>(TAG) {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideWaitDialog();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<String> response) {
                        showTipsToast(R.drawable.ic_check_circle, response.getMsg());
                        // Sets the registration flag to "Y" on the cached user info and saves it
                        // before closing the screen.
                        app.getUserInfo().setCustRegisterFlag("Y");
                        app.saveUserInfo(app.getUserInfo());
                        finish();
                    }

                    @Override
                    public void onExpire(ResponseWrapper<String> response) {
                        // An expired session also closes the form, after the base handling and a
                        // toast.
                        super.onExpire(response);
                        showTipsToast(R.string.tips_expire);
                        finish();
                    }
                };

        // Submit path: throttle taps, check the validate tags, build the params, send them, and
        // hand the response to submitObserver.
        RxView.clicks(submitButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .flatMap(aVoid -> Observable.just(
                        customerName,
                        creditCode,
                        creditMan,
                        contact,
                        RegEnterpriseActivity.this.contactTel,
                        companyLocation,
                        registerAddress,
                        buildTime
                ).all(textView -> {
                    // A view whose tag was never set returns null here and counts as invalid. all
                    // stops at the first false, so focus moves to the first invalid view in list
                    // order. For example, an empty credit code after a valid name focuses
                    // creditCode. term, registerBody and the two receive addresses are sent
                    // without this check.
                    if (!Boolean.TRUE.equals(textView.getTag(R.id.validate))) {
                        textView.requestFocus();
                        return false;
                    }
                    return true;
                }))
                .filter(aBoolean -> aBoolean)
                .map(aBoolean -> {
                    // Opens the wait dialog for the request that follows.
                    // submitObserver.onFinished closes it again.
                    showWaitDialog(R.string.tips_summit);
                    CreateExCustomerParams params = new CreateExCustomerParams(
                            contactTel.getText().toString(),
                            term.getText().toString(),
                            buildTime.getText().toString(),
                            registerAddress.getText().toString(),
                            mCurrentAreaName,
                            mCurrentCityName,
                            mCurrentProvinceName,
                            contact.getText().toString(),
                            creditMan.getText().toString(),
                            creditCode.getText().toString(),
                            customerName.getText().toString(),
                            registerBody.getText().toString(),
                            receiveOrderAddress.getText().toString(),
                            receiveProductAddress.getText().toString());
                    // The API receives the params as the text that CreateExCustomerParams.toString
                    // produces, not as an object.
                    return params.toString();
                })
                .flatMap(params -> {
                    // subscribeOn inside flatMap puts each request on the io scheduler, and
                    // observeOn below brings the result back to the main thread.
                    // A failed request goes to the observer (wait dialog hidden, error shown), so
                    // later taps on submit still send.
                    return NetworkHelper.getApi().createExCustomer(app.getUserInfo().getSid(), params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(submitObserver::onError)
                            .onErrorResumeNext(Observable.empty());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(submitObserver);
    }

    /**
     * Changes the alpha of the whole activity window; here it dims the window behind the area
     * popup.
     */
    private void setWindowBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Checks the full text after each edit against the patterns in order. The first match marks
     * the field valid and returns; only when none match is the tag set false and the tips message
     * shown. For contactTel, 010-12345678 fails the mobile pattern but matches the second one as
     * 12 digits and hyphens, so it is valid.
     */
    private void setTextWatcher(EditText editText,
                                @StringRes final int tips,
                                final String... regEx) {
        RxTextView.afterTextChangeEvents(editText)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void onNext(TextViewAfterTextChangeEvent event) {
                        EditText view = (EditText) event.view();
                        Context context = event.view().getContext();
                        for (String aRegEx : regEx) {
                            if (StringUtils.patternValidate(event.editable().toString(), aRegEx)) {
                                view.setTag(R.id.validate, true);
                                view.setError(null);
                                return;
                            }
                        }
                        view.setTag(R.id.validate, false);
                        view.setError(context.getString(tips));
                    }
                });
    }

    /**
     * Reads only the first line of city.json as UTF-8, so the whole JSON object must sit on that
     * line. A missing asset or bad JSON throws to the caller.
     */
    private void initJsonData() throws Exception {
        InputStream inputStream = getAssets().open("city.json");
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        mJsonObj = new JSONObject(reader.readLine());
        reader.close();
        inputStream.close();
    }

    /**
     * Flattens cityList into the province array and the two maps, using keys p for province, c for
     * cities, n for city name, a for areas and s for area name. A province without a c array keeps
     * its slot in mProvinceData but gets no city entry. Likewise, a city without an a array keeps
     * its slot but gets no area entry.
     */
    private void initData() throws JSONException {
        JSONArray jsonArray = mJsonObj.getJSONArray("cityList");
        mProvinceData = new String[jsonArray.length()];
        JSONObject jsonP;
        String province;
        JSONObject jsonCity;
        String city;
        JSONArray jsonAreas;
        String[] mCitiesData;
        String[] mAreasData;
        for (int i = 0; i < jsonArray.length(); i++) {
            jsonP = jsonArray.getJSONObject(i);
            province = jsonP.getString("p");
            mProvinceData[i] = province;

            // This probe throws JSONException when c is missing or not an array, and the catch
            // then skips to the next province.
            try {
                jsonP.getJSONArray("c");
            } catch (Exception e) {
                continue;
            }
            JSONArray jsonCs = jsonP.getJSONArray("c");
            mCitiesData = new String[jsonCs.length()];
            for (int j = 0; j < jsonCs.length(); j++) {
                jsonCity = jsonCs.getJSONObject(j);
                city = jsonCity.getString("n");
                mCitiesData[j] = city;

                // The same probe for a city's area list: a failure skips to the next city before
                // any area entry is stored.
                try {
                    jsonCity.getJSONArray("a");
                } catch (Exception e) {
                    continue;
                }
                jsonAreas = jsonCity.getJSONArray("a");
                mAreasData = new String[jsonAreas.length()];
                for (int k = 0; k < jsonAreas.length(); k++) {
                    String area = jsonAreas.getJSONObject(k).getString("s");
                    mAreasData[k] = area;
                }
                mAreaDataMap.put(city, mAreasData);
            }
            mCityDataMap.put(province, mCitiesData);
        }
        // Drops the parsed tree once the arrays are built, so initData cannot run again unless
        // initJsonData runs first.
        mJsonObj = null;
    }

    @OnClick({R.id.term, R.id.build_time})
    public void dateClick(View view) {
        // Only build_time is checked against today's date; term accepts any day.
        showDateSelectDialog((TextView) view, view.getId() == R.id.build_time);
    }

    @SuppressLint("DefaultLocale")
    private void showDateSelectDialog(TextView textView, boolean check) {
        Calendar now = Calendar.getInstance();
        String nowTime = String.format("%d-%02d-%02d", now.get(Calendar.YEAR),
                now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        DatePickerDialog picker = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            // monthOfYear is zero-based: year Y, month 0, day 5 gives Y-01-05. This matches
            // nowTime's format, so the string comparison below works.
            String selectDate = String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
            textView.setText(selectDate);
            // When checking, today's date is rejected
            if (check && nowTime.equals(selectDate)) {
                // With check on, picking today keeps the date text but marks the field invalid and
                // shows the error as both field error and toast. Any other day, past or future, is
                // accepted.
                textView.setError(getString(R.string.tips_error_build_time));
                textView.setTag(R.id.validate, false);
                showTipsToast(R.string.tips_error_build_time);
            } else {
                textView.setError(null);
                textView.setTag(R.id.validate, true);
            }
            view.dismiss();
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        picker.show(getFragmentManager(), "DatePickerDialog");
    }
}
