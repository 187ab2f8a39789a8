/*
 * Edits one vehicle transport line of a delivery order: an existing line picked by position from
 * the order, or a new empty line when position is negative. Product and car choices come back from
 * SelectCarOrProductActivity as RxBus PostData events, matched on the fragment's timestamp tag,
 * and fill the fields and currentExDeliveryLines. Each input has an RxBinding stream that
 * sanitizes or checks the text and stores a Boolean under the R.id.validate tag. The save stream
 * reads those tags, copies the fields into transLine and sends it, optionally also sending the
 * car. Pack quantity is capped by calculateMaxPackQuantity from the product's delivery quantity,
 * other lines of that product and, for category "QT", the tank volume.
 */
package com.pelretia.cbmall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.OrderActivity;
import com.pelretia.cbmall.activity.SelectCarOrProductActivity;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.base.BaseFragment;
import com.pelretia.cbmall.bean.CarInfo;
import com.pelretia.cbmall.bean.ExDeliveryHeaders;
import com.pelretia.cbmall.bean.ExDeliveryLines;
import com.pelretia.cbmall.bean.ExDeliveryTransLinesVO;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.event.PostData;
import com.pelretia.cbmall.event.ReLoadData;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaFlatMap;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.Logger;
import com.pelretia.cbmall.utils.RxUtil;
import com.pelretia.cbmall.utils.StringUtils;
import com.pelretia.cbmall.utils.ViewUtils;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.RxLifecycle;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NewCarFragment extends BaseFragment {
  /**
   * position is an index into the order's transport lines; any negative value makes afterCreate
   * start a new line instead.
   */
  public static NewCarFragment newInstance(ExDeliveryHeaders order, int position) {
    NewCarFragment newCarFragment = new NewCarFragment();
    // The timestamp is the RxBus tag that routes selection results back to this fragment only.
    // All three are kept in arguments too, so they are restored when the system recreates the
    // fragment.
    newCarFragment.title = System.currentTimeMillis() + "";
    newCarFragment.position = position;
    newCarFragment.order = order;
    Bundle args = new Bundle();
    args.putString("Tag", newCarFragment.title);
    args.putInt("Position", position);
    args.putParcelable("Order", order);
    newCarFragment.setArguments(args);
    return newCarFragment;
  }

  protected String title;
  @Bind(R.id.product_name) TextView productName;
  @Bind(R.id.car_code) EditText carCode;
  @Bind(R.id.car_volume) EditText carVolume;
  @Bind(R.id.car_driver) EditText carDriver;
  @Bind(R.id.car_driver_identity) EditText carDriverIdentity;
  @Bind(R.id.car_driver_phone) EditText carDriverPhone;
  @Bind(R.id.car_remark) EditText carRemark;
  @Bind(R.id.pack_quantity) EditText packQuantity;

  @Bind(R.id.select_product) Button selectProduct;
  @Bind(R.id.select_car) Button selectCar;
  @Bind(R.id.delete_button) Button delete;
  @Bind(R.id.save_button) Button save;
  @Bind(R.id.check) SwitchCompat check;

  protected int position;
  protected ExDeliveryHeaders order;
  /**
   * The line being edited; afterCreate takes it from the order or creates it, and the streams
   * write sanitized values into it before save or delete sends it.
   */
  protected ExDeliveryTransLinesVO transLine;
  /**
   * Delivery line of the chosen product; null until a product is matched or selected, and most
   * streams branch on it.
   */
  private ExDeliveryLines currentExDeliveryLines;
  /**
   * Set only when an existing line has status "PRINTED"; every text stream filters on it, so a
   * printed line's fields are never rewritten or revalidated.
   */
  private boolean printed;

  /**
   * Upper bound for pack quantity, used as it stands for "QT" products and replaced whenever
   * calculateMaxPackQuantity runs.
   */
  private float maxPackQuantity = 24.5f;

  @Override protected int getLayoutId() {
    return R.layout.fragment_new_car;
  }

  @Override protected void afterCreate(@Nullable Bundle savedInstanceState) {
    // newInstance sets these fields directly, so they are null or default only after the system
    // recreated the fragment; then they are read back from the arguments.
    if (order == null && getArguments() != null) {
      title = getArguments().getString("Tag");
      position = getArguments().getInt("Position");
      order = getArguments().getParcelable("Order");
    }
    ViewUtils.tintViewBackground(delete, R.color.holo_red_light);
    // The volume row starts hidden; only showCarVolume reveals it, and a hidden row counts as
    // valid when saving.
    ViewUtils.setVisibleOrGone(((View) carVolume.getParent()), false);
    if (position > -1) {
      //编辑从服务器获得的车辆运输信息
      transLine = order.getSearchEcpExDeliveryTransLinesVO().get(position);

      // The unit of measure comes from the order's first delivery line whatever the product; save
      // replaces it with the selected product's unit.
      ExDeliveryLines exDLines = order.getSearchEcpExDeliveryLinesVO().get(0);
      transLine.setUomCode(exDLines.getUomCode());
      transLine.setUomName(exDLines.getUomName());
      productName.setText(transLine.getProductName());
      carCode.setText(transLine.getPlateNumber());
      carVolume.setText(transLine.getTankVolume());
      carDriver.setText(transLine.getDriverName());
      carDriverIdentity.setText(transLine.getIdCardNumber());
      carDriverPhone.setText(transLine.getPhoneNumber());
      carRemark.setText(transLine.getDescription());
      packQuantity.setText(StringUtils.floatFormat(transLine.getPackQuantity()));

      // Finds the delivery line with the same product id; if several match, the last one wins.
      for (ExDeliveryLines line : order.getSearchEcpExDeliveryLinesVO()) {
        if (transLine.getProductId().equals(line.getProductId())) {
          currentExDeliveryLines = line;
        }
      }

      if (currentExDeliveryLines.getMiddleCategory().equals("QT")) {
        showCarVolume();
      } else {
        ViewUtils.setVisibleOrGone(((View) carVolume.getParent()), false);
      }

      // A printed line is shown read-only: setEditDisable locks the views and the printed flag
      // stops the text streams.
      if (transLine.getStatus().equals("PRINTED")) {
        printed = true;
        setEditDisable();
      }
      // An existing line starts with a valid pack quantity, so save is not blocked before the user
      // touches it.
      packQuantity.setTag(R.id.validate, true);
    } else {
      //添加本地车辆运输信息
      transLine = new ExDeliveryTransLinesVO();
      productName.setText(transLine.getProductName());
      carCode.setText(transLine.getPlateNumber());
      carVolume.setText(transLine.getTankVolume());
      carDriver.setText(transLine.getDriverName());
      carDriverIdentity.setText(transLine.getIdCardNumber());
      carDriverPhone.setText(transLine.getPhoneNumber());
      carRemark.setText(transLine.getDescription());
      // The pack quantity text is only filled when the stored value is neither null nor "0".
      if (transLine.getPackQuantity() != null && !transLine.getPackQuantity().equals("0")) {
        packQuantity.setText(StringUtils.floatFormat(transLine.getPackQuantity()));
      }
      ViewUtils.setVisibleOrGone(delete, false);
      // A new line starts with pack quantity invalid, so save asks for it until a positive value
      // is entered.
      packQuantity.setTag(R.id.validate, false);
    }

    // throttleFirst lets the first click of each 500 ms window through, so rapid taps open one
    // picker; Type 1 opens it in car mode.
    RxView.clicks(selectCar).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new DefaultObserver<Void>() {
      @Override public void onNext(Void aVoid) {
        Intent intent = new Intent(getActivity(), SelectCarOrProductActivity.class);
        intent.putExtra("Tag", title);
        Bundle bundle = new Bundle();
        //选择车辆，List传递为空
        bundle.putParcelableArrayList("List", new ArrayList<Parcelable>());
        bundle.putInt("Type", 1);
        intent.putExtra("Bundle", bundle);
        startActivity(intent);
      }
    });

    // Handles picks from SelectCarOrProductActivity and the automatic pick posted at the end of
    // afterCreate; events carrying another fragment's tag are ignored.
    RxBus.getDefault().toObservable(PostData.class).compose(this.<PostData>bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new DefaultObserver<PostData>() {
      @Override public void onNext(PostData postData) {
        if (postData.getTag().equals(title)) {

          if (postData.getObj() instanceof ExDeliveryLines) {
            currentExDeliveryLines = (ExDeliveryLines) postData.getObj();
            // Setting the name fires the productName stream below, which revalidates the product
            // and recomputes the pack quantity cap.
            productName.setText(currentExDeliveryLines.getProductName());
            transLine.setProductId(currentExDeliveryLines.getProductId());
            productName.setTag(true);
            if (currentExDeliveryLines.getMiddleCategory().equals("QT")) {
              showCarVolume();
            } else {
              ViewUtils.setVisibleOrGone(((View) carVolume.getParent()), false);
            }
          }

          if (postData.getObj() instanceof CarInfo) {
            CarInfo carInfo = (CarInfo) postData.getObj();
            // These setText calls fire the format checks set up by setAfterTextChangeEvents for
            // each field.
            carCode.setText(carInfo.getPlateNumber());
            carDriver.setText(carInfo.getDriverName());
            carDriverIdentity.setText(carInfo.getIdCardNumber());
            carDriverPhone.setText(carInfo.getPhoneNumber());
            carRemark.setText(carInfo.getDescription());
          }
        }
      }
    });

    // Delete flow: a throttled click opens a confirmation dialog and only a confirmed result
    // continues.
    RxView.clicks(delete).throttleFirst(500, TimeUnit.MILLISECONDS)
        .flatMap(new Func1<Void, Observable<Boolean>>() {
          @Override public Observable<Boolean> call(Void aVoid) {
            return RxUtil.dialog(getActivity(), R.string.tips_delete_car);
          }
        })
        .filter(new Func1<Boolean, Boolean>() {
          @Override public Boolean call(Boolean aBoolean) {
            return aBoolean;
          }
        })
        .doOnNext(new Action1<Boolean>() {
          @Override public void call(Boolean aBoolean) {
            // Flag -1 is set before transLine.delete() builds the request; doOnError reports a
            // failure and retry resubscribes, so the button still works afterwards.
            transLine.setFlag(-1);
            ((BaseActivity) getActivity()).showLoading();
          }
        })
        .flatMap(new Func1<Boolean, Observable<ResponseWrapper<String>>>() {
          @Override
          public Observable<ResponseWrapper<String>> call(Boolean aBoolean) {
            // The request runs on the io scheduler and the result is handled on the main thread by
            // newObserver.
            return NetworkHelper.getApi().editDeliveryTransLines(app.getUserInfo().getSid(), transLine.delete().toString()).subscribeOn(Schedulers.io());
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(reportError())
        .retry()
        .compose(RxLifecycle.<ResponseWrapper<String>, FragmentEvent>bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW))
        .subscribe(newObserver());

    // Save flow: validate every field, continue only if all pass, copy the fields into transLine,
    // send createOrUpdate, then optionally send the car; errors are reported and retry keeps the
    // button working.
    RxView.clicks(save).throttleFirst(500, TimeUnit.MILLISECONDS)
        .flatMap(new Func1<Void, Observable<Boolean>>() {
          @Override public Observable<Boolean> call(Void aVoid) {
            //判断信息是否填写正确
            return Observable.just(productName, carCode, carVolume, packQuantity, carDriver, carDriverIdentity, carDriverPhone)
                .all(new Func1<TextView, Boolean>() {
                  // all() emits false as soon as one field fails and stops checking, so focus and
                  // the toast go to the first failing field only.
                  @Override public Boolean call(TextView editText) {
                    // A field whose parent row is hidden, such as tank volume outside category
                    // "QT", counts as valid.
                    boolean visible = ViewUtils.isVisible(((View) editText.getParent()));
                    if (!visible) {
                      return true;
                    }

                    // A field passes only when its R.id.validate tag is true and its text is not
                    // exactly "0".
                    if ((Boolean) editText.getTag(R.id.validate) && !editText.getText().toString().equals("0")) {
                      return true;
                    } else {
                      editText.requestFocus();
                      Object tip = editText.getTag(R.id.tips);
                      // The toast shows the view's tips tag when set, either a String or a string
                      // resource id, and falls back to the view's hint.
                      showTipsToast(tip == null ? editText.getHint().toString() : (tip instanceof String ? tip.toString() : getString((int) tip)));
                      return false;
                    }
                  }
                });
          }
        })
        .filter(new Func1<Boolean, Boolean>() {
          @Override public Boolean call(Boolean aBoolean) {
            return aBoolean;
          }
        })
        .doOnNext(new Action1<Boolean>() {
          @Override public void call(Boolean aBoolean) {
            //为createOrUpdate提供相关参数
            transLine.setFlag(1);
            // Plate number and driver name are stored upper-cased; the other fields are stored as
            // typed.
            transLine.setProductName(productName.getText().toString());
            transLine.setPlateNumber(carCode.getText().toString().toUpperCase());
            transLine.setTankVolume(carVolume.getText().toString());
            transLine.setPackQuantity(packQuantity.getText().toString());
            transLine.setDriverName(carDriver.getText().toString().toUpperCase());
            transLine.setIdCardNumber(carDriverIdentity.getText().toString());
            transLine.setPhoneNumber(carDriverPhone.getText().toString());
            transLine.setDescription(carRemark.getText().toString());
            // Unit of measure comes from the selected product's delivery line, replacing the first
            // line's unit set in afterCreate.
            transLine.setDeliveryHeaderId(order.getDeliveryHeaderId());
            transLine.setUomName(currentExDeliveryLines.getUomName());
            transLine.setUomCode(currentExDeliveryLines.getUomCode());
            ((BaseActivity) getActivity()).showLoading();
          }
        })
        .flatMap(new Func1<Boolean, Observable<ResponseWrapper<String>>>() {
          @Override
          public Observable<ResponseWrapper<String>> call(Boolean aBoolean) {
            // createOrUpdate is called here, after doOnNext has filled transLine, so the request
            // carries the current field values.
            String params = transLine.createOrUpdate().toString();
            return NetworkHelper.getApi().editDeliveryTransLines(app.getUserInfo().getSid(), params).subscribeOn(Schedulers.io());
          }
        })
        .flatMap(new PelretiaFlatMap<ResponseWrapper<String>, Observable<ResponseWrapper<String>>>() {
          @Override public Observable<ResponseWrapper<String>> next(ResponseWrapper<String> response) {
            // next receives the transLine response; with the switch on, alterCustomerCar is sent
            // with the "add" params and its response is what reaches the observer.
            return check.isChecked() ? NetworkHelper.getApi().alterCustomerCar(app.getUserInfo().getSid(), setParams(transLine, "add")) : Observable.just(response);
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(reportError())
        .retry()
        .compose(this.<ResponseWrapper<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(newObserver());
    //校验各输入框的格式
    setAfterTextChangeEvents(carDriver, "^[A-Za-z\\u4e00-\\u9fa5]+$", false, R.string.tips_error_drive);
    // Plate pattern: one CJK character, one letter, then five letters, digits or underscores,
    // seven characters in all.
    setAfterTextChangeEvents(carCode, "^[\\u4e00-\\u9fa5]{1}[A-Za-z]{1}[A-Za-z_0-9]{5}$", false, R.string.tips_error_plate);
    // Only the identity number is upper-cased as it is typed, so a final x turns into X; the
    // pattern accepts 17 digits followed by a digit or X, or 15 digits.
    setAfterTextChangeEvents(carDriverIdentity, "^([0-9]{17}([0-9]|X))|([0-9]{15})$", true, R.string.tips_error_id_card);
    // Phone pattern: an optional leading 0, then 13, 14, 15, 17 or 18, then nine more digits.
    setAfterTextChangeEvents(carDriverPhone, "^0?(13|15|18|14|17)[0-9]{9}$", false, R.string.tips_error_phone);

    //填写装货量
    RxTextView.afterTextChangeEvents(packQuantity)
        .filter(new Func1<TextViewAfterTextChangeEvent, Boolean>() {
          @Override public Boolean call(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
            return !printed;
          }
        })
        .filter(new Func1<TextViewAfterTextChangeEvent, Boolean>() {
          @Override public Boolean call(TextViewAfterTextChangeEvent event) {
            // Skips text equal to the stored quantity; this drops the event caused by writing the
            // stored value back into the view below, so the stream does not loop.
            return transLine.getPackQuantity() == null || !transLine.getPackQuantity().equals(event.editable().toString());
          }
        })
        .doOnNext(new Action1<TextViewAfterTextChangeEvent>() {
          @Override public void call(TextViewAfterTextChangeEvent event) {
            String edit = event.editable().toString();
            DecimalFormat df = new DecimalFormat();
            df.setRoundingMode(RoundingMode.DOWN);
            df.setMaximumFractionDigits(2);
            df.setGroupingUsed(false);
            float pack_quantity = 0;
            try {
              // Truncates down to two decimals, e.g. "12.3456": dot at index 2, length 7, 7 - 2 =
              // 5 > 3, so it becomes "12.34"; "12." keeps its trailing dot and parses as 12.
              int i = edit.lastIndexOf('.');
              //含小数点且不在末尾时截取两位小数
              if (i != -1 && i != edit.length() - 1) {
                BigDecimal value = new BigDecimal(edit);
                if (edit.length() - i > 3) {
                  edit = df.format(value);
                }
              }
              // A leading dot clears the input; parsing "" then throws, and the catch keeps edit
              // empty with pack_quantity at 0.
              if (i == 0) {
                edit = "";
              }
              pack_quantity = Float.parseFloat(edit);
            } catch (Exception e) {
              edit = "";
            }
            Logger.e(TAG, "输入的装货量:" + edit);
            EditText view = ((EditText) event.view());
            transLine.setPackQuantity(edit);

            // With no product selected the text is neither capped nor written back.
            if (currentExDeliveryLines != null) {
              if (currentExDeliveryLines.getMiddleCategory().equals("QT")) {
                //如果是QT不能超过24.5,不能超过剩余总量
                if (pack_quantity > maxPackQuantity && maxPackQuantity >= 0) {
                  view.setText(df.format(maxPackQuantity));
                }
              } else {
                //如果不是QT不能超过剩余总量
                calculateMaxPackQuantity();
                if (pack_quantity > maxPackQuantity) {
                  view.setText(df.format(maxPackQuantity));
                } else {
                  view.setText(edit);
                }
              }
            }
            // Keeps the cursor at the end after any rewrite of the text.
            view.setSelection(view.getText().length());
          }
        })
        .compose(this.<TextViewAfterTextChangeEvent>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(new DefaultObserver<TextViewAfterTextChangeEvent>() {
          @Override public void onNext(TextViewAfterTextChangeEvent event) {
            float temp = 0;
            try {
              temp = Float.parseFloat(event.editable().toString());
            } catch (Exception ignored) {
            }
            // Valid means the text parses to a number above zero; empty or unparsable text counts
            // as 0 and shows the warning icon.
            event.view().setTag(R.id.validate, temp > 0);
            ViewUtils.setEditWarningDrawable(event.view(), temp <= 0);
            if (temp <= 0) {
              // The tip is only set on failure and is only read by save while the field is
              // invalid.
              event.view().setTag(R.id.tips, R.string.hint_pack_quantity);
            }
          }
        });

    RxTextView.afterTextChangeEvents(productName)
        .filter(new Func1<TextViewAfterTextChangeEvent, Boolean>() {
          @Override public Boolean call(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
            return !printed;
          }
        })
        .throttleLast(1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .map(new Func1<TextViewAfterTextChangeEvent, Boolean>() {
          @Override
          public Boolean call(TextViewAfterTextChangeEvent event) {
            // Pack quantity stays disabled unless a product is set and named, and, for "QT", a
            // tank volume has been entered.
            packQuantity.setEnabled(false);
            //选择产品时
            if (currentExDeliveryLines != null) {
              event.view().setTag(R.id.validate, true);
              if (event.view().length() > 0) {
                if (!currentExDeliveryLines.getMiddleCategory().equals("QT") ||
                        (currentExDeliveryLines.getMiddleCategory().equals("QT") &&
                                carVolume.getText().length() > 0)) {
                  packQuantity.setEnabled(true);
                }
                return true;
              }
            } else {
              // Without a product the name is marked invalid, and save then shows
              // tips_empty_product.
              event.view().setTag(R.id.validate, false);
              event.view().setTag(R.id.tips, R.string.tips_empty_product);
            }
            return false;
          }
        }).map(new Func1<Boolean, Boolean>() {
          @Override
          public Boolean call(Boolean aBoolean) {
            if (aBoolean) {
              // The cap is only recomputed when the product check passed.
              calculateMaxPackQuantity();
            }
            return aBoolean;
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .compose(this.<Boolean>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(new DefaultObserver<Boolean>() {
          @Override
          public void onNext(Boolean aBoolean) {
            if (aBoolean) {
              DecimalFormat df = new DecimalFormat("#.##");
              df.setRoundingMode(RoundingMode.DOWN);
              // The hint shows the cap; for "QT" without a volume it is replaced by a prompt and
              // pack quantity stays disabled.
              packQuantity.setHint("最大载货数量" + StringUtils.floatFormat(String.valueOf(maxPackQuantity)));
              if (currentExDeliveryLines != null &&
                      currentExDeliveryLines.getMiddleCategory().equals("QT") &&
                      carVolume.getText().length() == 0) {
                packQuantity.setHint("请先填写罐体容积");
              } else {
                packQuantity.setEnabled(true);
              }
            }
          }
        });

    // With a single delivery line the product is picked automatically by posting it to this
    // fragment's own tag; it is posted after the subscription above is in place.
    if (order.getSearchEcpExDeliveryLinesVO() != null && order.getSearchEcpExDeliveryLinesVO().size() == 1) {
      RxBus.getDefault().post(new PostData(title, order.getSearchEcpExDeliveryLinesVO().get(0)));
    }
  }

  /**
   * Builds the car request JSON from transLine with varCarId empty and varUserId "Y"; a null
   * transLine gives "{}", and a JSONException returns whatever was filled so far.
   */
  private String setParams(ExDeliveryTransLinesVO transLine, String action) {
    JSONObject jsonObject = new JSONObject();
    if (transLine != null) {
      try {
        jsonObject.put("varCarId", "");
        jsonObject.put("varDriverName", transLine.getDriverName());
        jsonObject.put("varPlateNumber", transLine.getPlateNumber());
        jsonObject.put("varIdCardNumber", transLine.getIdCardNumber());
        jsonObject.put("varPhoneNumber", transLine.getPhoneNumber());
        jsonObject.put("varDescription", transLine.getDescription());
        jsonObject.put("varUserId", "Y");
        jsonObject.put("action", action);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return jsonObject.toString();
  }

  /**
   * Opens the picker in product mode (Type 0) with the order's delivery lines as choices; the pick
   * returns as ExDeliveryLines PostData, and the cast needs the list to be an ArrayList.
   */
  @OnClick({R.id.product_name, R.id.select_product})
  public void selectProduct() {
    Intent intent = new Intent(getActivity(), SelectCarOrProductActivity.class);
    intent.putExtra("Tag", title);
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("List", (ArrayList<? extends Parcelable>) order.getSearchEcpExDeliveryLinesVO());
    bundle.putInt("Type", 0);
    intent.putExtra("Bundle", bundle);
    startActivity(intent);
  }

  /**
   * Each call builds a new observer; onFinished hides the loading indicator shown by save or
   * delete, and success posts ReLoadData for OrderActivity and closes the activity.
   */
  private PelretiaObserver<ResponseWrapper<String>> newObserver() {
    return new PelretiaObserver<ResponseWrapper<String>>(TAG) {
      @Override public void onFinished() {
        super.onFinished();
        ((BaseActivity) getActivity()).hideLoading();
      }

      @Override public void onSuccess(ResponseWrapper<String> response) {
        showTipsToast(R.drawable.ic_check_circle, R.string.tips_operate_success);
        RxBus.getDefault().post(new ReLoadData(OrderActivity.class.getSimpleName()));
        getActivity().finish();
      }
    };
  }

  /**
   * Hands the error to onError of a fresh newObserver, so it is handled as that observer handles
   * errors, before retry resubscribes upstream.
   */
  private Action1<Throwable> reportError() {
    return new Action1<Throwable>() {
      @Override public void call(Throwable e) {
        newObserver().onError(e);
      }
    };
  }

  /**
   * Sets up the format check for one field: the result goes to the R.id.validate tag, the tips tag
   * on failure, and the warning icon.
   */
  private void setAfterTextChangeEvents(EditText editText, final String regEx, final boolean isToUpper, @StringRes final int tips) {
    RxTextView.afterTextChangeEvents(editText)
        .filter(new Func1<TextViewAfterTextChangeEvent, Boolean>() {
          @Override public Boolean call(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
            return !printed;
          }
        })
        .filter(new Func1<TextViewAfterTextChangeEvent, Boolean>() {
          @Override public Boolean call(TextViewAfterTextChangeEvent event) {
            // With isToUpper, text that is not all upper case is rewritten and this event is
            // dropped; the rewrite fires a new event with upper-case text, which then passes.
            if (isToUpper) {
              String text = event.editable().toString();
              String upperCase = text.toUpperCase();
              if (text.equals(upperCase)) {
                return true;
              } else {
                event.view().setText(upperCase);
                ((EditText) event.view()).setSelection(upperCase.length());
                return false;
              }
            }
            return true;
          }
        })
        .throttleLast(1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .compose(this.<TextViewAfterTextChangeEvent>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(new DefaultObserver<TextViewAfterTextChangeEvent>() {
          @Override public void onNext(TextViewAfterTextChangeEvent event) {
            // Runs at most once per second with the latest text, on the main thread.
            if (StringUtils.patternValidate(event.editable().toString(), regEx)) {
              event.view().setTag(R.id.validate, true);
              ViewUtils.setEditWarningDrawable(event.view(), false);
            } else {
              event.view().setTag(R.id.validate, false);
              event.view().setTag(R.id.tips, tips);
              ViewUtils.setEditWarningDrawable(event.view(), true);
            }
          }
        });
  }

  /**
   * The cap is the smaller of the "QT" volume limit and what remains of the delivery quantity
   * (never below 0), rounded to two decimals.
   */
  private void calculateMaxPackQuantity() {
    // The large start value means that products outside "QT" are bounded only by the remaining
    // quantity.
    maxPackQuantity = 100000000;
    if (currentExDeliveryLines != null) {
      //QT类产品需要取罐体容积值
      if (currentExDeliveryLines.getMiddleCategory().equals("QT")) {
        // e.g. volume 30 gives min(0.42 * 30 - 0.5, 24.5) = 12.1; an empty volume gives -0.5.
        float volume = Math.min(0.42f * (TextUtils.isEmpty(carVolume.getText().toString()) ? 0 : Float.parseFloat(carVolume.getText().toString())) - 0.5f, 24.5f);
        maxPackQuantity = volume;
        if (maxPackQuantity > Float.parseFloat(currentExDeliveryLines.getDeliveryQuantity())) {
          maxPackQuantity = Float.parseFloat(currentExDeliveryLines.getDeliveryQuantity());
        }
      }
    }
    float sum = Float.parseFloat(currentExDeliveryLines.getDeliveryQuantity());
    Logger.d(TAG, "选定产品的总订货数量:" + sum);
    float others = 0;
    // Adds up the pack quantities of other lines for the same product, leaving out this line by
    // its id; empty quantities count as 0.
    for (ExDeliveryTransLinesVO exDeliveryTransLine : order.getSearchEcpExDeliveryTransLinesVO()) {
      if (exDeliveryTransLine.getProductId().equals(transLine.getProductId()) &&
              !exDeliveryTransLine.getDeliveryTransLineId().equals(transLine.getDeliveryTransLineId())) {
        others += (TextUtils.isEmpty(exDeliveryTransLine.getPackQuantity()) ? 0 : Float.parseFloat(exDeliveryTransLine.getPackQuantity()));
      }
    }
    Logger.d(TAG, "所有其他载货车辆行总载货数量:" + others);
    // e.g. "QT" cap 12.1, delivery quantity 20 and 5 on other lines: min(12.1, max(20 - 5, 0)) =
    // 12.1.
    maxPackQuantity = Math.min(maxPackQuantity, Math.max(sum - others, 0));
    // Formatting with Locale.US rounds to two decimals and keeps a dot separator, so parseFloat
    // can read the result back.
    maxPackQuantity =  Float.parseFloat(String.format(Locale.US, "%.2f",maxPackQuantity));
    Logger.d(TAG, "最大载货数量:" + maxPackQuantity);
  }

  /**
   * Shows the volume row and subscribes a stream on it; called from afterCreate and from the
   * PostData handler for "QT" products.
   */
  private void showCarVolume() {
    ViewUtils.setVisibleOrGone(((View) carVolume.getParent()), true);
    //填写罐体容积
    RxTextView.afterTextChangeEvents(carVolume)
        .filter(new Func1<TextViewAfterTextChangeEvent, Boolean>() {
          @Override public Boolean call(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
            return !printed;
          }
        })
        .filter(new Func1<TextViewAfterTextChangeEvent, Boolean>() {
          @Override public Boolean call(TextViewAfterTextChangeEvent event) {
            // Drops text equal to the stored volume, including the event caused by the setText
            // below.
            return transLine.getTankVolume() == null || !transLine.getTankVolume().equals(event.editable().toString());
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .map(new Func1<TextViewAfterTextChangeEvent, Boolean>() {
          @Override public Boolean call(TextViewAfterTextChangeEvent event) {
            String edit = event.editable().toString();
            DecimalFormat df = new DecimalFormat();
            df.setRoundingMode(RoundingMode.DOWN);
            df.setMaximumFractionDigits(2);
            df.setGroupingUsed(false);
            try {
              // Same truncation as pack quantity: more than two digits after the dot are cut down,
              // e.g. "3.14159" becomes "3.14"; unparsable text becomes "".
              int i = edit.lastIndexOf('.');
              //含小数点且不在末尾时截取两位小数
              if (i != -1 && i != edit.length() - 1) {
                BigDecimal value = new BigDecimal(edit);
                if (edit.length() - i > 3) {
                  edit = df.format(value);
                }
              }
            } catch (Exception e) {
              edit = "";
            }
            Logger.d(TAG, "罐体容积输入值:" + edit);
            float temp = 0;
            try {
              temp = Float.parseFloat(edit);
            } catch (Exception ignored) {

            }
            EditText view = ((EditText) event.view());
            transLine.setTankVolume(edit);
            view.setText(transLine.getTankVolume());
            view.setSelection(view.getText().length());

            // A volume counts as valid only above 1.2, e.g. 1.2 gives false and 1.25 gives true;
            // unparsable text counts as 0.
            return temp > 1.2f;
          }
        })
        .throttleLast(1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .map(new Func1<Boolean, Boolean>() {
          @Override
          public Boolean call(Boolean aBoolean) {
            if (aBoolean) {
              // The cap is only recomputed for a valid volume; an invalid volume leaves the old
              // cap in place.
              calculateMaxPackQuantity();
            }
            return aBoolean;
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .compose(this.<Boolean>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(new DefaultObserver<Boolean>() {
          @Override public void onNext(Boolean aBoolean) {
            if(carVolume.getText().length()>0){
              DecimalFormat df = new DecimalFormat("#.##");
              df.setRoundingMode(RoundingMode.DOWN);
              packQuantity.setHint("最大载货数量" + df.format(new BigDecimal(String.valueOf(maxPackQuantity))));
            }
            // Clearing pack quantity forces it to be re-entered against the new cap; unless the
            // stored quantity is already empty, the clear makes the pack quantity stream mark it
            // invalid.
            packQuantity.getText().clear();
            if (aBoolean) {
              carVolume.setTag(R.id.validate, true);
              ViewUtils.setEditWarningDrawable(carVolume, false);
              packQuantity.setEnabled(true);
            } else {
              // An invalid volume blocks save with tips_less_volume and disables pack quantity
              // until the volume is fixed.
              carVolume.setTag(R.id.validate, false);
              carVolume.setTag(R.id.tips, R.string.tips_less_volume);
              ViewUtils.setEditWarningDrawable(carVolume, true);
              packQuantity.setEnabled(false);
              packQuantity.setHint(R.string.tips_less_volume);
            }
          }
        });
  }

  /**
   * Locks every input and action of a printed line, hides delete, and shows the line's status
   * meaning on the save button.
   */
  private void setEditDisable() {
    carCode.setEnabled(false);
    carVolume.setEnabled(false);
    carDriver.setEnabled(false);
    carDriverIdentity.setEnabled(false);
    carDriverPhone.setEnabled(false);
    carRemark.setEnabled(false);
    packQuantity.setEnabled(false);
    selectProduct.setEnabled(false);
    selectCar.setEnabled(false);
    save.setEnabled(false);
    check.setEnabled(false);
    ViewUtils.setVisibleOrGone(delete, false);
    save.setText(transLine.getStatusMeaning());
  }
}
