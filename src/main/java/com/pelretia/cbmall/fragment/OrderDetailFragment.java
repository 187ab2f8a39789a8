/*
 * Shows one delivery order with its lines, a bottom bar that depends on status, and live totals,
 * and sends the order's submit, pay, cancel, close and delete requests. afterCreate or refresh
 * call getInfo, which rebuilds allDeliveryLinesList with one entry per delivery line. For NORMAL
 * orders in MAKING status, getInfo first fetches policy groups product by product through
 * queryProductPoicyItem, and only then does initInfo build the bottom bar and the list. When a
 * quantity changes or a policy is picked in SelectProductPoicyActivity, onChange recomputes the
 * line's discounted price with countPreferentialPrice and then the order totals. The order field
 * and allDeliveryLinesList are shared by nearly every method, so order must be present, set
 * directly or in the arguments, before afterCreate runs getInfo.
 */
package com.pelretia.cbmall.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.OrderActivity;
import com.pelretia.cbmall.activity.SelectProductPoicyActivity;
import com.pelretia.cbmall.adapter.OrderDetailAdapter;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.base.BaseFragment;
import com.pelretia.cbmall.base.JbDialogFragment;
import com.pelretia.cbmall.bean.AllDeliveryLines;
import com.pelretia.cbmall.bean.CommitDeliveryParams;
import com.pelretia.cbmall.bean.CreatePaymentParams;
import com.pelretia.cbmall.bean.EcpPolicyGroup;
import com.pelretia.cbmall.bean.EcpPolicyGroupLineTempVO;
import com.pelretia.cbmall.bean.EcpPolicyLineTempVO;
import com.pelretia.cbmall.bean.EcpSelectProductPolicyParams;
import com.pelretia.cbmall.bean.ExDeliveryHeaders;
import com.pelretia.cbmall.bean.ExDeliveryLines;
import com.pelretia.cbmall.bean.ExPaymentSumInfo;
import com.pelretia.cbmall.bean.PaymentLines;
import com.pelretia.cbmall.bean.PaymentSumInfoParams;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.WriteDeliveryInfoParams;
import com.pelretia.cbmall.bean.WriteReturnStatus;
import com.pelretia.cbmall.event.ReLoadData;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.impl.RecyclerViewItemClickListener;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.Logger;
import com.pelretia.cbmall.utils.RxUtil;
import com.pelretia.cbmall.utils.StringUtils;
import com.pelretia.cbmall.utils.ViewUtils;
import com.pelretia.cbmall.widget.YouDiDialog;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.RxLifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 订单详情
 */
public class OrderDetailFragment extends BaseFragment implements OrderDetailAdapter.OnPriceChangeListener, OrderActivity.OrderRefresh {
    /**
     * Action codes for createDialog, which maps each one to its prompt, success message and
     * CommitDeliveryParams; any other value falls into the CANCEL branch through default.
     */
    private final static int DELETE = 0;
    private final static int CANCEL = 1;
    private final static int CLOSE = 2;

    /**
     * These nine fields are assigned by OrderDetailFragment$$ViewBinder.bind and set back to null
     * by its unbind; initBottomBar, initList and onChange write to them.
     */
    @Bind(R.id.list)
    RecyclerView mRecyclerView;
    @Bind(R.id.cancel_button) Button cancelButton;
    @Bind(R.id.summit_button) Button summitButton;
    @Bind(R.id.total) TextView total;
    @Bind(R.id.remain) TextView remain;
    @Bind(R.id.quantity) TextView quantity;
    @Bind(R.id.price_area) LinearLayout priceArea;
    @Bind(R.id.add_car) Button addCar;
    @Bind(R.id.bottom_bar) View bottomBar;

    /**
     * Created on the first initList call and kept afterwards, so later loads only hand it the new
     * order; onActivityResult reads the order back from it.
     */
    private OrderDetailAdapter mAdapter;
    /**
     * The delivery header being shown. newInstance, setOrder and refresh assign it, or afterCreate
     * reads it from the arguments. getInfo and most handlers dereference it.
     */
    private ExDeliveryHeaders order;
    /**
     * Runs parallel to the order's delivery lines and holds, for each line, the fetched policy
     * groups and the chosen policy. getInfo rebuilds it and onActivityResult swaps entries in it.
     * checkProductPolicy, countPreferentialPrice and the submit request read it.
     */
    private List<AllDeliveryLines> allDeliveryLinesList;

    /**
     * Setting the field as well lets afterCreate skip reading the arguments on first creation.
     */
    public static BaseFragment newInstance(ExDeliveryHeaders order) {
        OrderDetailFragment tabFragment = new OrderDetailFragment();
        // Kept in arguments too, so it is restored when the system recreates the fragment.
        tabFragment.order = order;
        Bundle args = new Bundle();
        args.putParcelable("Order", order);
        tabFragment.setArguments(args);
        return tabFragment;
    }

    /**
     * Checks the attributes in a fixed order, and the first non-empty one wins: attribute5 gives
     * PROTOCOL, then attribute7 gives ACTION, then attribute8 gives PROTOCOL, else NORMAL.
     * Example: attribute5 empty, attribute7 "x" and attribute8 "y" give ACTION. The result sets
     * the adapter's mode, decides whether policies are fetched and checked (NORMAL only), and
     * selects which price onChange totals (execution price for PROTOCOL).
     */
    public String getOrderType(ExDeliveryHeaders order) {
        String type = "";
        if (order.getAttribute5() != null && !order.getAttribute5().equals("")) {
            type = "PROTOCOL";
        } else if (order.getAttribute7() != null && !order.getAttribute7().equals("")) {
            type = "ACTION";
        } else if (order.getAttribute8() != null && !order.getAttribute8().equals("")) {
            type = "PROTOCOL";
        } else {
            type = "NORMAL";
        }
        return type;
    }

    /**
     * Swapping in a new header and rerunning getInfo rebuilds allDeliveryLinesList from scratch,
     * so policy choices made on the previous entries are not carried over.
     */
    @Override public void refresh(ExDeliveryHeaders exDeliveryHeaders) {
        this.order = exDeliveryHeaders;
        getInfo();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the delete entry for MAKING orders
        // never appears.
        setHasOptionsMenu(true);
    }

    /**
     * A null field means the fragment did not get its field set through newInstance or setOrder,
     * for example after the system recreated it; the copy in the arguments is then used.
     */
    @Override protected void afterCreate(@Nullable Bundle savedInstanceState) {
        if (order == null && getArguments() != null) {
            order = getArguments().getParcelable("Order");
        }
        getInfo();
    }

    /**
     * Runs last in every load, after any policy queries, so the bottom bar and list see complete
     * policy data. For SUBMIT orders the notice shows again on every load, including each refresh.
     */
    private void initInfo() {
        initBottomBar();
        initList();
        if (order.getStatus().equals("SUBMIT")) {
            JbDialogFragment dialogFragment = new SubmitNoticeDialogFragment();
            dialogFragment.show(getChildFragmentManager());
        }
    }

    /**
     * The notice of a SUBMIT order. The support library (25.x) adds only public static fragment
     * classes, so it is not an anonymous JbDialogFragment.
     */
    public static class SubmitNoticeDialogFragment extends JbDialogFragment {
        /**
         * A null listener on the positive button leaves it to the dialog's default behaviour of
         * dismissing.
         */
        @Override public AlertDialog createDialog(AlertDialog.Builder builder) {
            return builder.setTitle(android.R.string.dialog_alert_title)
                .setMessage(R.string.tips_submit_cannot_pay)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        }
    }

    /**
     * Index into allDeliveryLinesList of the product whose policy query is in flight. getInfo
     * resets it and each successful answer advances it; answers land on the right entry only
     * because queries run one at a time.
     */
    private int tempIndex = 0;

    private void getInfo() {

        tempIndex = 0;
        if (allDeliveryLinesList == null) {
            allDeliveryLinesList = new ArrayList<>();
        }
        allDeliveryLinesList.clear();
        // Each entry starts with only the line id, the product id and the policy flag set;
        // queryProductPoicyItem fills in policy groups later.
        for (ExDeliveryLines delivery : order.getSearchEcpExDeliveryLinesVO()) {
            AllDeliveryLines item = new AllDeliveryLines();
            item.setDeliveryLineId(delivery.getDeliveryLineId());
            item.setProductId(delivery.getProductId());
            item.setPolicyGroupFalg(true);
            allDeliveryLinesList.add(item);
        }

        // Only a NORMAL order that has lines and is still MAKING needs policies. It starts the
        // chain at index 0, and the chain ends in initInfo. Example: three lines give three
        // requests in sequence, then initInfo. Every other case builds the screen at once.
        if (getOrderType(order).equals("NORMAL") && allDeliveryLinesList.size() > 0) {
            if (order.getStatus().equals("MAKING")) {
                queryProductPoicyItem(allDeliveryLinesList.get(tempIndex).getProductId());
            } else {
                initInfo();
            }
        } else {
            initInfo();
        }
    }

    /**
     * Fetches the first page of up to 20 policy groups for one product and stores them on the
     * allDeliveryLinesList entry at tempIndex; the subscription ends at the DESTROY lifecycle
     * event.
     */
    private void queryProductPoicyItem(String productId) {

        String params = new EcpSelectProductPolicyParams(productId).toString();

        // In RxJava 1 the subscribeOn nearest the source decides where the request runs (io). The
        // later subscribeOn(mainThread) decides where doOnSubscribe runs, so the wait dialog is
        // shown on the main thread.
        NetworkHelper.getApi().getEcpNewPolicyByItem(app.getUserInfo().getSid(), params, 1, 20).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override public void call() {
                ((BaseActivity) getActivity()).showWaitDialog(R.string.tips_loading);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.<ResponseWrapper<List<EcpPolicyGroup>>>bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(new PelretiaObserver<ResponseWrapper<List<EcpPolicyGroup>>>(TAG) {
                @Override public void onFinished() {
                    super.onFinished();
                    ((BaseActivity) getActivity()).hideWaitDialog();
                }

                @Override public void onSuccess(ResponseWrapper<List<EcpPolicyGroup>> response) {
                    // An empty answer stores a null list. checkProductPolicy then accepts the line
                    // without a choice, and countPreferentialPrice keeps the unit price.
                    if (response.getCount() == 0) {
                        allDeliveryLinesList.get(tempIndex).setEcpPolicyGroupList(null);
                    } else {
                        ArrayList<EcpPolicyGroup> list = (ArrayList<EcpPolicyGroup>) response.getData();
                        allDeliveryLinesList.get(tempIndex).setEcpPolicyGroupList(list);
                    }
                    // The next query starts only after this answer, which keeps tempIndex in step;
                    // after the last product, initInfo builds the screen.
                    tempIndex++;
                    if (tempIndex < allDeliveryLinesList.size()) {
                        queryProductPoicyItem(allDeliveryLinesList.get(tempIndex).getProductId());
                    } else {
                        initInfo();
                    }
                }

                @Override public void onFailed(ResponseWrapper<List<EcpPolicyGroup>> response) {
                }

                // On a request error the hosting activity is closed rather than showing a partial
                // order.
                @Override public void onError(Throwable e) {
                    super.onError(e);
                    getActivity().finish();
                }
            });
    }

    /**
     * Two-step exchange for the reward. With type SUBMIT and an empty discount, it asks for the
     * available amount. With REDUCE, it sends the quantity entered in showYouDiDialog as
     * varFLDiscount. The JSON body also carries the header id, the line id and the fixed delivery
     * type EX.
     */
    private void queryYouDi(final ExDeliveryLines obj, final String type, String discount) {//type = SUBMIT/REDUCE
        //查询是否有惜售奖励，有的话显示窗口
        JSONObject json = new JSONObject();
        try {
            json.put("varDeliveryHeaderId", order.getDeliveryHeaderId());
            json.put("varDeliveryLineId", obj.getDeliveryLineId());
            json.put("varDeliveryType", "EX");
            json.put("varFLDiscount", discount);
            json.put("varType", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same threading as queryProductPoicyItem: the request runs on io while the wait dialog is
        // shown and hidden on the main thread.
        NetworkHelper.getApi().getFLData(app.getUserInfo().getSid(), json.toString(), 1, 10).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override public void call() {
                ((BaseActivity) getActivity()).showWaitDialog(R.string.tips_loading);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.<ResponseWrapper<String>>bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(new PelretiaObserver<ResponseWrapper<String>>(TAG) {
                @Override public void onFinished() {
                    super.onFinished();
                    ((BaseActivity) getActivity()).hideWaitDialog();
                }

                @Override public void onSuccess(ResponseWrapper<String> response) {
                    // For SUBMIT, a non-empty amount opens the dialog, and a null or empty one
                    // shows the tips_youdi_no toast. For REDUCE, a ReLoadData event is posted, but
                    // only when the host is an OrderActivity.
                    if (type.equals("SUBMIT")) {
                        if (response.getData() != null && !response.getData().equals("")) {
                            String total = response.getData();
                            //弹出惜售吧窗口
                            showYouDiDialog(total, obj);
                        } else {
                            Toast.makeText(getActivity(), R.string.tips_youdi_no, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (getActivity() instanceof OrderActivity) {
                            RxBus.getDefault().post(new ReLoadData(OrderActivity.class.getSimpleName()));
                        }
                    }
                }

                @Override public void onFailed(ResponseWrapper<String> response) {
                }

                @Override public void onError(Throwable e) {
                    super.onError(e);
                    Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                }
            });
    }

    /**
     * The positive button sends the entered integer back through queryYouDi as REDUCE, which ends
     * in the ReLoadData branch. Example: entering 5 sends varType REDUCE and varFLDiscount "5".
     */
    private void showYouDiDialog(final String total, final ExDeliveryLines obj) {
        final YouDiDialog.Builder builder = new YouDiDialog.Builder(getActivity()).setTitle(R.string.tips_youdi_title).setMessageTotal(total).setExDeliveryLines(obj);
        builder.setPositiveButton(R.string.tips_sure, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                int input = builder.getInput();
                //提交惜售吧数量
                queryYouDi(obj, "REDUCE", String.valueOf(input));
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.tips_cancel, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Only replaces the header; nothing reloads until afterCreate or refresh runs getInfo.
     */
    public void setOrder(ExDeliveryHeaders order) {
        this.order = order;
    }

    private void initList() {
        // The order type is read only when the adapter is first created, so a later refresh with
        // another type keeps the first one in the adapter.
        if (mAdapter == null) {
            mAdapter = new OrderDetailAdapter(getOrderType(order));
            mAdapter.setOnPriceChangeListener(this);
            mAdapter.setItemClickListener(new RecyclerViewItemClickListener() {
                @Override public void onClick(View view, int position, Object item) {
                    // Position 0 opens policy selection for the product whose id equals
                    // item.toString(), passing the matching AllDeliveryLines (the last match if
                    // there are several). Position 1 treats item as an ExDeliveryLines and asks
                    // for the reward amount.
                    if (position == 0) {//选择促销政策
                        Intent intent = new Intent(getActivity(), SelectProductPoicyActivity.class);
                        for (AllDeliveryLines all : allDeliveryLinesList) {
                            if (all.getProductId().equals(item.toString())) {
                                intent.putExtra("Object", all);
                            }
                        }
                        // onActivityResult checks the result code, not this request code, so the
                        // selection screen has to return 10001 for its choice to be applied.
                        startActivityForResult(intent, 10001);
                    } else if (position == 1) {//申请惜售奖
                        ExDeliveryLines obj = (ExDeliveryLines) item;
                        if (obj != null) {
                            queryYouDi(obj, "SUBMIT", "");
                        }
                    }
                }
            });
        } else {
            mAdapter.setOrder(order);
        }

        // Runs on every load and re-attaches the layout manager and adapter; setOrder comes after
        // setAdapter, so the adapter always ends up with the current header.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOrder(order);


        // Hides the keyboard on any touch of the list. Returning false leaves the event to the
        // RecyclerView, so scrolling still works.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                return false;
            }
        });
    }

    /**
     * 底部状态栏，按钮动作
     */
    private void initBottomBar() {
        //刷新菜单
        getActivity().supportInvalidateOptionsMenu();
        // The menu is invalidated first so onCreateOptionsMenu re-checks the status. Each case
        // then sets which of summitButton, priceArea and cancelButton are visible and wires the
        // taps for that status. This method runs again after a successful payment, switching the
        // bar to EFFECT.
        switch (order.getStatus()) {
            case "MAKING":
                //制单中 提交
                summitButton.setText(R.string.label_summit_order);
                ViewUtils.setVisibleOrGone(summitButton, true);
                ViewUtils.setVisibleOrGone(priceArea, true);
                ViewUtils.setVisibleOrGone(cancelButton, false);
                // Totals start at zero here; onChange overwrites them each time it runs.
                total.setText(getString(R.string.total_price_format, StringUtils.floatFormat("0")));
                quantity.setText(getString(R.string.quantity_format, StringUtils.floatFormat("0")));

                //计算可订货量
                if (order.getAttribute2().equals("Y")) {
                    // When attribute2 is "Y" the remaining balance is shown; a balance that fails
                    // to parse is logged and shown as 0.
                    ViewUtils.setVisibleOrGone(remain, true);
                    double remainCount = 0;
                    try {
                        remainCount = Double.parseDouble(order.getOrderHeadersBalance());
                    } catch (Exception e) {
                        Logger.e(e.getLocalizedMessage());
                    }
                    remain.setText(getString(R.string.remain_format, StringUtils.floatFormat(String.valueOf(remainCount))));
                }


                // Built before the click chain so the inner request's error handler can call it
                // directly; its onFinished hides the wait dialog that doOnNext shows.
                final PelretiaObserver<ResponseWrapper<WriteReturnStatus>> submitObserver =
                    new PelretiaObserver<ResponseWrapper<WriteReturnStatus>>(TAG) {
                        @Override public void onFinished() {
                            ((BaseActivity) getActivity()).hideWaitDialog();
                        }

                        // On success the screen is replaced: OrderActivity starts with the header
                        // id under "Order", and the current activity finishes.
                        @Override public void onSuccess(ResponseWrapper<WriteReturnStatus> response) {
                            showTipsToast(R.drawable.ic_check_circle, R.string.tips_submit_order_success);
                            Intent intent = new Intent(getActivity(), OrderActivity.class);
                            intent.putExtra("Order", order.getDeliveryHeaderId());
                            startActivity(intent);
                            getActivity().finish();
                        }

                        @Override public void onFailed(ResponseWrapper<WriteReturnStatus> response) {
                            super.onFailed(response);
                            Toast.makeText(getActivity(), response.getMsg().toString(), Toast.LENGTH_LONG).show();
                        }

                        @Override public void onError(Throwable e) {
                            super.onError(e);
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    };

                // 提交订单 Observable
                RxView.clicks(summitButton)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .filter(new Func1<Void, Boolean>() {
                        // Because of throttleFirst, taps reach this check at most once per 500 ms.
                        // Three checks run in order, and any failure drops the tap with a toast:
                        // first, a line with empty or non-positive quantity; second, a total
                        // quantity above the remaining balance when attribute2 is "Y" (example:
                        // balance 100 and quantity 120 stop here); third, a NORMAL line that has
                        // policies but none chosen.
                        @Override public Boolean call(Void aVoid) {
                            String productId = checkProcuctQuantity();
                            // The toast names the product only if its id matches a line; with no
                            // match, this check passes on.
                            if (productId != null && !productId.equals("")) {
                                for (ExDeliveryLines item : order.getSearchEcpExDeliveryLinesVO()) {
                                    if (item.getProductId().equals(productId)) {
                                        Toast.makeText(getActivity(), item.getProductName() + getResources().getString(R.string.label_empty_quantity), Toast.LENGTH_SHORT).show();
                                        return false;
                                    }
                                }
                            }
                            //有选择商品
                            float quantity = Float.parseFloat(order.getSumDeliveryQuantity());
                            if (order.getAttribute2().equals("Y")) {
                                //可订货量
                                float remainCount = Float.parseFloat(order.getOrderHeadersBalance());
                                if (remainCount < quantity) {
                                    showTipsToast(R.string.tips_over_quantity);
                                    return false;
                                }
                            }


                            productId = checkProductPolicy();
                            if (productId != null && !productId.equals("")) {
                                for (ExDeliveryLines item : order.getSearchEcpExDeliveryLinesVO()) {
                                    if (item.getProductId().equals(productId)) {
                                        Toast.makeText(getActivity(), item.getProductName() + getResources().getString(R.string.tips_no_select_product_policy), Toast.LENGTH_SHORT).show();
                                        return false;
                                    }
                                }
                            }

                            // Only here does the tap go on to the wait dialog and the request.
                            return true;
                        }
                    })
                    .doOnNext(new Action1<Void>() {//显示等待对话框
                        // Shown before observeOn(io) moves the later steps off the main thread.
                        @Override public void call(Void aVoid) {
                            ((BaseActivity) getActivity()).showWaitDialog(R.string.tips_summit);
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Func1<Void, Observable<ResponseWrapper<WriteReturnStatus>>>() {
                        // Params are built from the current header and the policy choices in
                        // allDeliveryLinesList at the moment of the tap.
                        @Override public Observable<ResponseWrapper<WriteReturnStatus>> call(Void aVoid) {
                            String params = new WriteDeliveryInfoParams(order, allDeliveryLinesList).toParamsString();
                            // The response moves to the main thread for the observer. An error is
                            // reported to submitObserver and then swallowed with empty(), so one
                            // failed submit does not end the click subscription, which lasts until
                            // DESTROY_VIEW.
                            return NetworkHelper.getApi().writeDeliveryInformation(app.getUserInfo().getSid(), params)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError(new Action1<Throwable>() {
                                    @Override public void call(Throwable e) {
                                        submitObserver.onError(e);
                                    }
                                })
                                .onErrorResumeNext(Observable.<ResponseWrapper<WriteReturnStatus>>empty());
                        }
                    })
                    // 更新状态
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<ResponseWrapper<WriteReturnStatus>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    // 订阅
                    .subscribe(submitObserver);

                break;
            // A submitted order can only be cancelled; the tap opens the CANCEL confirmation.
            case "SUBMIT"://已提交状态
                // 取消订单
                cancelButton.setText(R.string.label_cancel_order);
                ViewUtils.setVisibleOrGone(summitButton, false);
                ViewUtils.setVisibleOrGone(priceArea, false);
                ViewUtils.setVisibleOrGone(cancelButton, true);
                RxView.clicks(cancelButton)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new DefaultObserver<Void>() {
                        @Override public void onNext(Void aVoid) {
                            createDialog(CANCEL);
                        }
                    });
                break;
            // An approved order can be paid or cancelled. The pay tap fetches the payment summary
            // and passes its first entry to showPayDialog.
            case "APPROVED":
                // 付款
                summitButton.setText(R.string.label_pay);
                ViewUtils.setVisibleOrGone(summitButton, true);
                ViewUtils.setVisibleOrGone(priceArea, false);
                ViewUtils.setVisibleOrGone(cancelButton, true);

                final PelretiaObserver<ResponseWrapper<List<ExPaymentSumInfo>>> payObserver =
                    new PelretiaObserver<ResponseWrapper<List<ExPaymentSumInfo>>>(TAG) {
                        @Override public void onFinished() {
                            ((BaseActivity) getActivity()).hideWaitDialog();
                        }

                        @Override public void onSuccess(ResponseWrapper<List<ExPaymentSumInfo>> response) {
                            ExPaymentSumInfo info = response.getData().get(0);
                            showPayDialog(info);
                        }
                    };

                //付款 Observable
                RxView.clicks(summitButton)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Action1<Void>() {
                        @Override public void call(Void aVoid) {
                            ((BaseActivity) getActivity()).showWaitDialog(R.string.tips_get_pay_info);
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Func1<Void, Observable<ResponseWrapper<List<ExPaymentSumInfo>>>>() {
                        @Override public Observable<ResponseWrapper<List<ExPaymentSumInfo>>> call(Void aVoid) {
                            // As with submit, an error goes to payObserver and empty() keeps the
                            // tap stream alive.
                            return NetworkHelper.getApi().getEcpExPaymentSumInfo(app.getUserInfo().getSid(), new PaymentSumInfoParams(order.getDeliveryHeaderId()).toString())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError(new Action1<Throwable>() {
                                    @Override public void call(Throwable e) {
                                        payObserver.onError(e);
                                    }
                                })
                                .onErrorResumeNext(Observable.<ResponseWrapper<List<ExPaymentSumInfo>>>empty());
                        }
                    })
                    // 更新状态
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<ResponseWrapper<List<ExPaymentSumInfo>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    // 订阅
                    .subscribe(payObserver);


                // The cancel tap here works exactly as in the SUBMIT case.
                RxView.clicks(cancelButton)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new DefaultObserver<Void>() {
                        @Override public void onNext(Void aVoid) {
                            createDialog(CANCEL);
                        }
                    });


                break;
            // An effective order shows addCar and a close button. The addCar tap assumes the host
            // is an OrderActivity and moves its pager to page 1 with animation.
            case "EFFECT":
                cancelButton.setText(R.string.label_close_order);
                ViewUtils.setVisibleOrGone(addCar, true);
                ViewUtils.setVisibleOrGone(summitButton, false);
                ViewUtils.setVisibleOrGone(priceArea, false);
                ViewUtils.setVisibleOrGone(cancelButton, true);
                //切换到第二页
                RxView.clicks(addCar)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new DefaultObserver<Void>() {
                        @Override public void onNext(Void aVoid) {
                            ((OrderActivity) getActivity()).getViewPager().setCurrentItem(1, true);
                        }
                    });

                //关闭
                RxView.clicks(cancelButton)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new DefaultObserver<Void>() {
                        @Override public void onNext(Void aVoid) {
                            // Closing goes through the CLOSE confirmation in createDialog.
                            createDialog(CLOSE);
                        }
                    });

                break;
            // Any other status, including unknown ones, hides the whole bar.
            default:
                ViewUtils.setVisibleOrGone(bottomBar, false);
                break;
        }
    }

    /**
     * Returns the product id of the last line whose quantity is empty or not above zero, or null
     * when all are positive. Example: quantities "2", "" and "0" return the third line's product
     * id.
     */
    private String checkProcuctQuantity() {
        String id = null;
        for (ExDeliveryLines item : order.getSearchEcpExDeliveryLinesVO()) {
            if (TextUtils.isEmpty(item.getDeliveryQuantity())
                || Float.valueOf(item.getDeliveryQuantity()) <= 0) {
                id = item.getProductId();
            }
        }
        return id;
    }

    /**
     * Non-NORMAL orders always pass with null. Otherwise it returns the product id of the last
     * entry that has a policy list but no chosen policy group header; entries whose query found
     * nothing have a null list and pass.
     */
    private String checkProductPolicy() {
        String s = null;
        if (!getOrderType(order).equals("NORMAL")) {
            return s;
        }

         /* 是否选择促销政策判断 */
        for (AllDeliveryLines lines : allDeliveryLinesList) {
            if (lines.getEcpPolicyGroupList() != null && (lines.getPolicyGroupHeaderId() == null || lines.getPolicyGroupHeaderId().equals(""))) {
                s = lines.getProductId();
            }
        }

        return s;
    }

    /**
     * @param info 创建付款行对象
     */
    private void showPayDialog(final ExPaymentSumInfo info) {
        // The cost comes from the order's live total, not the server summary; it overwrites
        // lockbalance before both the message and the payment params use it.
        info.setLockbalance(order.getSumExecutionPrice()); // 付款总价

        StringBuilder buffer = new StringBuilder();
        buffer.append(getString(R.string.tips_pay_info, StringUtils.floatFormat(info.getOnlineEffectable()), StringUtils.floatFormat(info.getLockbalance())));

        boolean canPay = false;

        // Payment is offered only when the online balance covers the cost. Example: balance 500
        // against cost 480 allows paying; 470 against 480 shows tips_pay_error with only a not-pay
        // button.
        float remain = Float.parseFloat(info.getOnlineEffectable());
        float cost = Float.parseFloat(info.getLockbalance());

        if (remain >= cost) {
            canPay = true;
        }

        buffer.append(getString(canPay ? R.string.tips_to_pay : R.string.tips_pay_error));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(R.string.tips_nice_customer)
            .setMessage(buffer.toString())
            .setNegativeButton(canPay ? R.string.tips_cancel : R.string.tips_not_pay, null);

        if (canPay) {
            builder.setPositiveButton(R.string.tips_pay, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    CreatePaymentParams cpp = new CreatePaymentParams(order.getDeliveryHeaderId(), info);
                    String params = cpp.toString();
                    NetworkHelper.getApi().createEcpExDeliveryPaymentLines(app.getUserInfo().getSid(), params)
                        .subscribeOn(Schedulers.io())
                        .retry(0)
                        .doOnSubscribe(new Action0() {
                            @Override public void call() {
                                ((BaseActivity) getActivity()).showWaitDialog(R.string.tips_paying);
                            }
                        }).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycle.<ResponseWrapper<PaymentLines>, FragmentEvent>bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW))
                        .subscribe(new PelretiaObserver<ResponseWrapper<PaymentLines>>(TAG) {
                            @Override public void onFinished() {
                                ((BaseActivity) getActivity()).hideWaitDialog();
                            }

                            // Success updates the header locally instead of reloading: the status
                            // becomes EFFECT, the list redraws, and initBottomBar rebuilds the bar
                            // for EFFECT.
                            @Override public void onSuccess(ResponseWrapper<PaymentLines> response) {
                                showDialoa(response.getMsg());
                                order.setStatus("EFFECT");
                                order.setStatusMeaning("已生效");
                                mAdapter.notifyDataSetChanged();
                                initBottomBar();
                            }

                            @Override public void onFailed(ResponseWrapper<PaymentLines> response) {
                                showTipsToast(R.drawable.ic_check_circle, response.getMsg());
                            }
                        });
                }
            });
        }

        builder.create().show();
    }

    /**
     * A message dialog that back or an outside touch cannot cancel; its OK button has an empty
     * listener and only dismisses.
     */
    private void showDialoa(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(R.string.tips)
            .setMessage(msg)
            .setCancelable(false);
        builder.setPositiveButton(R.string.tips_sure, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    /**
     * Shared by delete, cancel and close: type picks the prompt, the success toast and the params,
     * and the rest of the chain is the same for all three.
     */
    private void createDialog(final int type) {
        @StringRes int tipsRes;
        @StringRes final int finishTips;
        final CommitDeliveryParams params;

        switch (type) {
            case DELETE:
                tipsRes = R.string.tips_delete_order;
                finishTips = R.string.tips_delete_order_success;
                params = CommitDeliveryParams.delete(order.getDeliveryHeaderId());
                break;
            case CLOSE:
                tipsRes = R.string.tips_close_order;
                finishTips = R.string.tips_close_order_success;
                params = CommitDeliveryParams.close(order.getDeliveryHeaderId());
                break;
            case CANCEL:
            default:
                tipsRes = R.string.tips_cancel_order;
                finishTips = R.string.tips_cancel_order_success;
                params = CommitDeliveryParams.cancel(order.getDeliveryHeaderId());
                break;
        }

        // Only a true answer from the confirmation continues. The loading view then shows,
        // commitDelivery runs on io, and results return on the main thread. On success the toast
        // appears and the activity finishes.
        RxUtil.dialog(getActivity(), tipsRes)
            .filter(new Func1<Boolean, Boolean>() {
                @Override public Boolean call(Boolean aBoolean) {
                    return aBoolean;
                }
            }).doOnNext(new Action1<Boolean>() {
            @Override public void call(Boolean aBoolean) {
                ((BaseActivity) getActivity()).showLoading();
            }
        }).flatMap(new Func1<Boolean, Observable<ResponseWrapper<String>>>() {
            @Override public Observable<ResponseWrapper<String>> call(Boolean aBoolean) {
                return NetworkHelper.getApi().commitDelivery(app.getUserInfo().getSid(), params.toString())
                    .subscribeOn(Schedulers.io());
            }
        }).observeOn(AndroidSchedulers.mainThread())
            .compose(this.<ResponseWrapper<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(new PelretiaObserver<ResponseWrapper<String>>(TAG) {
                @Override public void onFinished() {
                    super.onFinished();
                    ((BaseActivity) getActivity()).hideLoading();
                }

                @Override public void onSuccess(ResponseWrapper<String> response) {
                    showTipsToast(R.drawable.ic_check_circle, finishTips);
                    getActivity().finish();
                }
            });
    }

    //计算优惠后价格
    private String countPreferentialPrice(float num, float unitPrice, AllDeliveryLines lines) {
        float price = unitPrice;
        if (lines.getEcpPolicyGroupList() != null) {
            for (EcpPolicyGroup group : lines.getEcpPolicyGroupList()) {
                if (String.valueOf(group.getPolicyGroupHeaderId()).equals(lines.getPolicyGroupHeaderId())) {
                    for (EcpPolicyGroupLineTempVO child : group.getEcpPolicyGroupLineTempVO()) {//优惠政策行
                        for (EcpPolicyLineTempVO temp : child.getEcpPolicyLineTempVO()) {//优惠详情行
                            String type = child.getPolicyType();
                            if (type.equals("NORMAL")) {
                                price = price - Float.valueOf(temp.getProductDiscount());
                            } else if (type.equals("PAY")) {

                                if (temp.getPolicyLineId() != null && String.valueOf(temp.getPolicyLineId()).equals(lines.getPolicyLineId())) {
                                    price = price - Float.valueOf(temp.getProductDiscount());
                                }
                            } else if (type.equals("FREQUENCY")) {
                                price = price - Float.valueOf(temp.getProductDiscount());
                            } else if (type.equals("REBATE")) {
                            } else if (type.equals("SINGLE")) {
                                Float start = (temp.getTotalProductFrom() != null && !temp.getTotalProductFrom().equals("")) ? Float.valueOf(temp.getTotalProductFrom()) : 0f;
                                // A missing lower bound becomes 0, and a missing upper bound
                                // becomes num + 1, so num < end always holds. Example: unit price
                                // 10, a NORMAL discount of 1 and a SINGLE row from 5 to 10 with
                                // discount 2 give 7 for num 6 and 9 for num 12.
                                Float end = (temp.getTotalProductTo() != null && !temp.getTotalProductTo().equals("")) ? Float.valueOf(temp.getTotalProductTo()) : (num + (float) 1);
                                if (num >= start && num < end) {
                                    price = price - Float.valueOf(temp.getProductDiscount());
                                }
                            }
                        }
                    }
                }
            }
        }
        // The result is a plain float string, for example "7.0"; onChange stores it and formats it
        // for display.
        return String.valueOf(price);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the result code 10001, not the request code; a non-null line from the extra
        // replaces the entry with the same delivery line id.
        if (resultCode == 10001) {
            AllDeliveryLines line = data.getParcelableExtra("Object");
            if (line != null) {
                for (int i = 0; i < allDeliveryLinesList.size(); i++) {
                    AllDeliveryLines item = allDeliveryLinesList.get(i);
                    if (item.getDeliveryLineId().equals(line.getDeliveryLineId())) {
                        // The returned line is appended once per adapter line with the same
                        // product. onChange gets that line's current quantity and no price view,
                        // so price and totals change in the model, and notifyDataSetChanged
                        // redraws the list.
                        allDeliveryLinesList.remove(item);
                        for (ExDeliveryLines deliveryLines : mAdapter.getOrder().getSearchEcpExDeliveryLinesVO()) {
                            if (deliveryLines.getProductId().equals(item.getProductId())) {
                                deliveryLines.setPolicyName(line.getPolicyGroupName());
                                float deliveryQuantity = (deliveryLines.getDeliveryQuantity() != null && !deliveryLines.getDeliveryQuantity().equals("")) ? Float.valueOf(deliveryLines.getDeliveryQuantity()) : 0f;
                                allDeliveryLinesList.add(line);
                                onChange(item.getProductId(), deliveryQuantity, null);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Offered only while the order is MAKING; initBottomBar invalidates the menu so a status
        // change is picked up.
        if (order != null && order.getStatus().equals("MAKING")) {
            inflater.inflate(R.menu.making_order, menu);
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            // Delete goes through the same confirmation chain as cancel and close.
            createDialog(DELETE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Registered as the adapter's price change listener and also called by onActivityResult after
     * a policy choice. The first delivery line with this product gets its discounted price from
     * countPreferentialPrice, using the last matching entry in allDeliveryLinesList; with no
     * matching entry it gets an empty string. A null priceView skips the on-screen update.
     */
    @Override
    public void onChange(String productId, float deliveryQuantity, TextView priceView) {
        //deliveryQuantity变化后，计算订货行的优惠后单价及合计
        for (ExDeliveryLines delivery : order.getSearchEcpExDeliveryLinesVO()) {
            if (productId != null && productId.equals(delivery.getProductId())) {
                String price = "";
                float unitPrice = Float.valueOf(delivery.getUnitPrice()); //原单价
                //显示优惠后价格
                for (AllDeliveryLines lines : allDeliveryLinesList) {
                    if (productId.equals(lines.getProductId())) {
                        price = countPreferentialPrice(deliveryQuantity, unitPrice, lines);
                    }
                }
                delivery.setPreferentialPrice(price);
                if (priceView != null) {
                    priceView.setText(StringUtils.floatFormat(price));
                }
                break;
            }
        }


        // Totals are rebuilt over every line: quantities add up, and each line's amount uses the
        // execution price for PROTOCOL orders or the discounted price otherwise, with empty values
        // counting as 0. Example: quantity 2 at price 7 plus a line with empty quantity give count
        // 2 and sum 14.
        float sum = 0;
        float count = 0;
        for (ExDeliveryLines line : order.getSearchEcpExDeliveryLinesVO()) {
            double c;
            double p;
            if (TextUtils.isEmpty(line.getDeliveryQuantity())) {
                c = 0;
            } else {
                c = Double.valueOf(line.getDeliveryQuantity());
            }
            if (getOrderType(order).equals("PROTOCOL")) {
                if (TextUtils.isEmpty(line.getExecutionPrice())) {
                    p = 0;
                } else {
                    p = Double.valueOf(line.getExecutionPrice());
                }
            } else {
                if (TextUtils.isEmpty(line.getPreferentialPrice())) {
                    p = 0;
                } else {
                    p = Double.valueOf(line.getPreferentialPrice());
                }
            }

            count += c;
            double lineAmount = p * c;
            sum += lineAmount;
        }
        // Stored back on the header as strings because the submit check compares the quantity sum
        // with the balance, and showPayDialog uses the price sum as the cost.
        order.setSumDeliveryQuantity(String.valueOf(count));
        order.setSumExecutionPrice(String.valueOf(sum));
        total.setText(getString(R.string.total_price_format, StringUtils.floatFormat(order.getSumExecutionPrice())));
        quantity.setText(getString(R.string.quantity_format, StringUtils.floatFormat(order.getSumDeliveryQuantity())));
    }
}
