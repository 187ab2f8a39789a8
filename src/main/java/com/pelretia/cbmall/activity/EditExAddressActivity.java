/*
 * Lets the user create a new delivery address, or edit one passed in the intent, and saves it to
 * the server. On creation the form is prefilled when an address arrives, and four fields get regex
 * watchers that tag each view as passing or failing. The area field opens a picker whose province,
 * city and area lists are parsed once from a bundled JSON asset. The save menu item runs
 * addAddress or updateAddress depending on whether an address was passed; both check the tags,
 * build a request object, post it with the session id and on success broadcast a reload event and
 * close. The chosen region is shared through the three mCurrent fields, written by the prefill and
 * the picker and read when a request is built.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.bean.AddPointShopDeliveryAddrParams;
import com.pelretia.cbmall.bean.Address;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.event.ReLoadData;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.event.UpdatePointShopDeliveryAddrParams;
import com.pelretia.cbmall.fragment.MakeExOrderFragment;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.LoginTimeoutRetry;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.DeviceUtil;
import com.pelretia.cbmall.utils.StringUtils;
import com.pelretia.cbmall.widget.SelectAreaPopupWindow;
import com.trello.rxlifecycle.ActivityEvent;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

public class EditExAddressActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.tel)
    EditText tel;
    @Bind(R.id.area)
    TextView areaText;
    @Bind(R.id.address)
    EditText address;
    @Bind(R.id.postcode)
    EditText postcode;
    @Bind(R.id.option)
    SwitchCompat option;
    /**
     * Address passed under the extra key "Object"; null means create mode and decides which
     * request the save item sends.
     */
    private Address addressInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_ex_address;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getNavigationIcon() {
        return R.drawable.ic_close_white_24dp;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_receive_address;
    }

    /**
     * Region chosen so far, taken from the passed address or from the picker; the save methods
     * copy these into the request.
     */
    private String mCurrentProvinceName;
    private String mCurrentCityName;
    // All provinces
    private String[] mProvinceData;
    // Key - province  Values - cities
    private Map<String, String[]> mCityDataMap = new ArrayMap<>();
    // Key - cities  Values - areas
    private Map<String, String[]> mAreaDataMap = new ArrayMap<>();

    private JSONObject mJsonObj;
    /**
     * Starts as an empty string rather than null; addAddress treats both null and blank as no area
     * picked.
     */
    private String mCurrentAreaName = "";
    /**
     * Guards the one-time parse so later clicks reuse the lists already built; it turns true only
     * after both initJsonData and initData return.
     */
    private boolean isInit = false;

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(toolbar);
        addressInfo = getIntent().getParcelableExtra("Object");
        if (addressInfo != null) {
            name.setText(addressInfo.getName());
            phone.setText(addressInfo.getMobile());
            tel.setText(addressInfo.getTel());
            mCurrentProvinceName = addressInfo.getState();
            mCurrentCityName = addressInfo.getCity();
            mCurrentAreaName = addressInfo.getArea();
            // When province and city are the same name the province is left out of the label:
            // state "A", city "A" and area "B" show as "AB" rather than "AAB".
            if (addressInfo.getState().trim().equals(addressInfo.getCity().trim())) {
                areaText.setText(TextUtils.concat(addressInfo.getCity(), addressInfo.getArea()));
            } else {
                areaText.setText(TextUtils.concat(addressInfo.getState(), addressInfo.getCity(),
                        addressInfo.getArea()));
            }
            areaText.setError(null);
            // A prefilled region counts as valid, so the save check passes for areaText without
            // reopening the picker.
            areaText.setTag(R.id.validate, true);

            address.setText(addressInfo.getAddr());
            postcode.setText(addressInfo.getZip());
            option.setChecked(TextUtils.equals("Y", addressInfo.getDefAddr()));
        } else {
            // In create mode the area field starts with an error and no tag, so saving is blocked
            // until a region is picked.
            areaText.setError("必填,请选择省市区");
        }
        // Each watcher sets the validate tag the save check reads. The name pattern takes 2 to 20
        // letters, digits, underscores, hyphens or CJK characters; the phone pattern takes an
        // optional leading 0, then 13, 14, 15, 17 or 18, then nine digits, so an 11-digit number
        // starting with 15 passes; postcode and address need one or more characters with no
        // whitespace anywhere. tel gets no watcher and is never checked.
        setTextWatcher(name, "必填,长度最少2-10位之间", "^[A-Za-z0-9_\\-\\u4e00-\\u9fa5]{2,20}$");
        setTextWatcher(phone, "必填,请输入手机号码", "^0?(13|15|18|14|17)[0-9]{9}$");
        setTextWatcher(postcode, "必填,请输入邮编", "^\\S+$");
        setTextWatcher(address, "必填,请输入详细地址", "^\\S+$");

        // Clicks are thinned to one per 500 ms so a double tap opens one picker. The loading
        // indicator shows on the main thread, the asset is parsed on an io thread the first time
        // only, and the picker is built back on the main thread. Exceptions.propagate rethrows a
        // parse failure unchecked so it leaves the stream as an error.
        RxView.clicks(areaText)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(aVoid -> showLoading())
                .observeOn(Schedulers.io())
                .doOnNext(aVoid -> {
                    if (!isInit) {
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
                    @Override
                    public void onNext(Void aVoid) {
                        hideLoading();
                        SelectAreaPopupWindow popupWindow = new SelectAreaPopupWindow(EditExAddressActivity.this);
                        popupWindow.setData(mProvinceData, mCityDataMap, mAreaDataMap);
                        popupWindow.setOnDismissListener(() -> setWindowBackgroundAlpha(1f));
                        // Stores the picked names for the save request, applies the same
                        // province-equals-city label rule as the prefill, marks the field valid
                        // and closes the window, whose dismiss listener then restores full
                        // opacity.
                        popupWindow.setOnSelectListener((window, province, city, area) -> {
                            mCurrentProvinceName = province;
                            mCurrentCityName = city;
                            mCurrentAreaName = area;
                            if (province.trim().equals(city.trim())) {
                                areaText.setText(TextUtils.concat(city, area));
                            } else {
                                areaText.setText(TextUtils.concat(province, city, area));
                            }
                            areaText.setError(null);
                            areaText.setTag(R.id.validate, true);
                            window.dismiss();
                        });
                        popupWindow.showAtLocation(getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        // Dims the activity window while the picker is open; the dismiss listener
                        // set above undoes it.
                        setWindowBackgroundAlpha(0.7f);
                    }
                });
    }

    /**
     * 设置弹窗外半透明
     *
     * @param bgAlpha
     */
    private void setWindowBackgroundAlpha(float bgAlpha) {
        // The alpha lives in the window's layout attributes, so the change takes effect only once
        // they are set back on the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item carries R.id.action_save, the id onOptionsItemSelected checks, and shows as an
        // icon when the bar has room.
        MenuItem done = menu.add(Menu.NONE, R.id.action_save, Menu.NONE, R.string.label_save);
        done.setIcon(R.drawable.ic_check_white);
        MenuItemCompat.setShowAsAction(done, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Save sends an add request when no address was passed and an update otherwise; any other
        // item, such as the back arrow, goes to the base class.
        if (item.getItemId() == R.id.action_save) {
            if (addressInfo == null) {
                addAddress();
            } else {
                updateAddress();
            }
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the back handling closes the screen; both save success
        // paths leave through here too.
        DeviceUtil.hideKeyboard(this);
        super.onBackPressed();
    }

    private void addAddress() {
        // Only these five fields are checked. all stops at the first view without a true tag,
        // focuses it and emits false, which filter drops, so no request is sent; tel never blocks
        // saving.
        Observable.just(name, phone, areaText, address, postcode)
                .subscribeOn(AndroidSchedulers.mainThread())
                .all(textView -> {
                    // fields never edited have no validation tag yet
                    if (!Boolean.TRUE.equals(textView.getTag(R.id.validate))) {
                        textView.requestFocus();
                        return false;
                    } else {
                        return true;
                    }
                })
                .filter(aBoolean -> aBoolean)
                .map(aBoolean -> {
                    AddPointShopDeliveryAddrParams params = new AddPointShopDeliveryAddrParams();
                    params.setVarUserId("Y");
                    params.setVarCustomerId("Y");
                    params.setVarName(name.getText().toString());
                    params.setVarAddr(address.getText().toString());
                    // With no area picked the region shifts down one level: province P, city C and
                    // a blank area are sent as state P, city P, area C.
                    if (mCurrentAreaName == null || mCurrentAreaName.trim().equals("")) {
                        params.setVarState(mCurrentProvinceName);
                        params.setVarCity(mCurrentProvinceName);
                        params.setVarArea(mCurrentCityName);
                    } else {
                        params.setVarState(mCurrentProvinceName);
                        params.setVarCity(mCurrentCityName);
                        params.setVarArea(mCurrentAreaName);
                    }
                    // The default flag is sent as "Y" or "N", the same value the prefill compares
                    // against.
                    params.setVarDefAddr(option.isChecked() ? "Y" : "N");
                    params.setVarTel(tel.getText().toString());
                    params.setVarMobile(phone.getText().toString());
                    params.setVarZip(postcode.getText().toString());
                    return params;
                })
                .doOnNext(params -> showWaitDialog(R.string.tips_summit))
                .flatMap(params -> NetworkHelper.getApi()
                        .addPointShopDeliveryAddr(app.getUserInfo().getSid(), params.toString())
                        .subscribeOn(Schedulers.io()))
                .map(response -> PelretiaObserver.transform(response))
                .retryWhen(new LoginTimeoutRetry(), Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<String>>(TAG) {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<String> response) {
                        // A ReLoadData event tagged with MakeExOrderFragment's simple name goes
                        // onto the bus before the screen closes.
                        showTipsToast("保存成功");
                        RxBus.getDefault().post(new ReLoadData(MakeExOrderFragment.class.getSimpleName()));
                        onBackPressed();
                    }
                });
    }

    private void updateAddress() {
        Observable.just(name, phone, areaText, address, postcode)
                .subscribeOn(AndroidSchedulers.mainThread())
                .all(textView -> {
                    // fields never edited have no validation tag yet
                    if (!Boolean.TRUE.equals(textView.getTag(R.id.validate))) {
                        textView.requestFocus();
                        return false;
                    } else {
                        return true;
                    }
                })
                .filter(aBoolean -> aBoolean)
                .map(aBoolean -> {
                    UpdatePointShopDeliveryAddrParams params = new UpdatePointShopDeliveryAddrParams();
                    // Unlike addAddress, there is no two-level remapping. State, city and area
                    // start from the passed address and change only with a pick made on this
                    // screen.
                    params.setVarAddrId(addressInfo.getAddrId());
                    params.setVarUserId("Y");
                    params.setVarNewName(name.getText().toString());
                    params.setVarNewAddr(address.getText().toString());
                    params.setVarNewState(mCurrentProvinceName);
                    params.setVarNewCity(mCurrentCityName);
                    params.setVarNewArea(mCurrentAreaName);
                    params.setVarNewDefAddr(option.isChecked() ? "Y" : "N");
                    params.setVarNewTel(tel.getText().toString());
                    params.setVarNewMobile(phone.getText().toString());
                    params.setVarNewZip(postcode.getText().toString());
                    return params;
                })
                .doOnNext(params -> showWaitDialog(R.string.tips_summit))
                .flatMap(params -> NetworkHelper.getApi()
                        .updatePointShopDeliveryAddr(app.getUserInfo().getSid(), params.toString())
                        .subscribeOn(Schedulers.io()))
                .map(response -> PelretiaObserver.transform(response))
                .retryWhen(new LoginTimeoutRetry(), Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<String>>(TAG) {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<String> response) {
                        // Same success path as addAddress: toast, reload event, then close.
                        showTipsToast("保存成功");
                        RxBus.getDefault().post(new ReLoadData(MakeExOrderFragment.class.getSimpleName()));
                        onBackPressed();
                    }
                });
    }

    private void initJsonData() throws Exception {
        // Reads only the first line of city.json as UTF-8 and parses it as one JSON object, so the
        // whole JSON must sit on a single line.
        InputStream inputStream = getAssets().open("city.json");
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        mJsonObj = new JSONObject(reader.readLine());
        reader.close();
        inputStream.close();
    }

    /**
     * Expects a cityList array of provinces, each with name "p" and city array "c"; each city has
     * name "n" and area array "a" of entries named by "s". A province P with cities C1 and C2
     * yields P in mProvinceData, P mapped to [C1, C2] in mCityDataMap, and one mAreaDataMap entry
     * per city that has areas.
     */
    private void initData() throws JSONException {
        JSONArray jsonArray;
        JSONObject jsonP;
        JSONObject jsonCity;
        JSONArray jsonCs;
        JSONArray jsonAreas;
        jsonArray = mJsonObj.getJSONArray("cityList");
        mProvinceData = new String[jsonArray.length()];
        // province
        for (int i = 0; i < jsonArray.length(); i++) {
            jsonP = jsonArray.getJSONObject(i);
            String province = jsonP.getString("p");
            mProvinceData[i] = province;
            try {
                // A province without a "c" array keeps its slot in mProvinceData but gets no city
                // map entry.
                jsonCs = jsonP.getJSONArray("c");
            } catch (Exception e1) {
                continue;
            }
            String[] mCitiesData = new String[jsonCs.length()];

            // cities
            for (int j = 0; j < jsonCs.length(); j++) {
                jsonCity = jsonCs.getJSONObject(j);
                String city = jsonCity.getString("n");
                mCitiesData[j] = city;
                try {
                    // A city without an "a" array stays listed under its province but gets no area
                    // entry. Areas are keyed by city name alone, so two cities with the same name
                    // share one entry and the later one wins.
                    jsonAreas = jsonCity.getJSONArray("a");
                } catch (Exception e) {
                    continue;
                }
                String[] mAreasData = new String[jsonAreas.length()];
                // areas
                for (int k = 0; k < jsonAreas.length(); k++) {
                    String area = jsonAreas.getJSONObject(k).getString("s");
                    mAreasData[k] = area;
                }
                mAreaDataMap.put(city, mAreasData);
            }
            mCityDataMap.put(province, mCitiesData);
        }
        // The parsed tree is dropped once its names are copied into the arrays and maps.
        mJsonObj = null;
    }

    /**
     * Patterns are alternatives: the text passes when any one matches. A pass tags the view true
     * and clears its error; when none match, the view is tagged false and shows the tips text.
     */
    private void setTextWatcher(EditText editText, String tips, final String... regEx) {
        RxTextView.afterTextChangeEvents(editText)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void onNext(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                        EditText editText = (EditText) textViewAfterTextChangeEvent.view();
                        for (String aRegEx : regEx) {
                            if (StringUtils.patternValidate(textViewAfterTextChangeEvent.editable().toString(), aRegEx)) {
                                editText.setTag(R.id.validate, true);
                                editText.setError(null);
                                return;
                            }
                        }
                        editText.setTag(R.id.validate, false);
                        editText.setError(tips);
                    }
                });
    }
}
