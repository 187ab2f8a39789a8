/*
 * Drives the user tab: an account header, three order counters and a three-column function grid,
 * with most entries gated on login and enterprise status. afterCreate wires the toolbar, login
 * button, counter cells and grid, starts a count fetch and listens on RxBus for ReLoadData events.
 * onResume rebuilds the header from app.getUserInfo() on each resume. getOrderCount zips three
 * status searches and writes their counts into the counters, which bus events can also set
 * directly. Two public static dialog fragments handle the not-yet-enterprise prompt and the
 * customer-service choice.
 */
package com.pelretia.cbmall.fragment;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.AdvanceActivity;
import com.pelretia.cbmall.activity.CarActivity;
import com.pelretia.cbmall.activity.InviteActivity;
import com.pelretia.cbmall.activity.LoginActivity;
import com.pelretia.cbmall.activity.MsgCenterActivity;
import com.pelretia.cbmall.activity.OrderListActivity;
import com.pelretia.cbmall.activity.ProtocolActivity;
import com.pelretia.cbmall.activity.RegEnterpriseActivity;
import com.pelretia.cbmall.activity.SettingActivity;
import com.pelretia.cbmall.activity.UserAuctionActivity;
import com.pelretia.cbmall.activity.VipActivity;
import com.pelretia.cbmall.adapter.FunctionGridAdapter;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.base.BaseFragment;
import com.pelretia.cbmall.base.JbDialogFragment;
import com.pelretia.cbmall.bean.ExDeliveryListHeader;
import com.pelretia.cbmall.bean.Function;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.SearchDeliveryHeadersParams;
import com.pelretia.cbmall.bean.UserInfo;
import com.pelretia.cbmall.event.ReLoadData;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.impl.RecyclerViewItemClickListener;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.widget.TipsToast;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.RxLifecycle;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

public class UserFragment extends BaseFragment implements RecyclerViewItemClickListener {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.list)
    RecyclerView mRecyclerView;
    @Bind(R.id.login_button)
    Button loginButton;

    @Bind(R.id.info_area)
    LinearLayout infoArea;

    @Bind(R.id.username)
    TextView username;
    @Bind(R.id.customer_name)
    TextView customerName;

    @Bind(R.id.to_approve)
    TextView toApprove;

    @Bind(R.id.to_pay)
    TextView toPay;

    @Bind(R.id.payed)
    TextView payed;


    /**
     * Item labels for the customer-service dialog, passed through its arguments under "Choice";
     * that dialog acts by index, 0 for chat and any other for the call, so the order of entries
     * matters.
     */
    private String[] choice = {"联系客服QQ:100000000", "拨打全国客服热线"};
    /**
     * Kept across initList calls so the grid reuses one adapter, with this fragment as its item
     * click listener.
     */
    FunctionGridAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected boolean cacheRootView() {
        return true;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedState) {
        // Menu, listeners, grid and the first count fetch are set up only when isFirst() is true.
        // The bus subscription below sits outside this block because it is dropped at DESTROY_VIEW
        // and has to be made again for each new view.
        if (isFirst()) {
            toolbarTitle.setText(R.string.user_tab);
            toolbar.inflateMenu(R.menu.home);
            RxToolbar.itemClicks(toolbar).subscribe(new DefaultObserver<MenuItem>() {
                @Override
                public void onNext(MenuItem item) {
                    startActivity(new Intent(getActivity(), MsgCenterActivity.class));
                }

            });
            initList();
            // throttleFirst passes the first tap and drops further taps within 500 ms, so a quick
            // double tap opens one LoginActivity. The "Tag" extra carries this fragment's TAG, the
            // same tag the bus handler below answers with a fresh count.
            RxView.clicks(loginButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new DefaultObserver<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    Intent   intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("Tag", TAG);
                    startActivity(intent);
                }
            });
            // Clicks are bound to each counter's parent so the whole cell is tappable; 1, 2 and 3
            // become the "Position" extra for OrderListActivity.
            setClickEvent((View) toApprove.getParent(), 1);
            setClickEvent((View) toPay.getParent(), 2);
            setClickEvent((View) payed.getParent(), 3);
            getOrderCount();
        }

        // An event tagged with TAG triggers a new server count. The three status tags instead
        // write the event's object into the matching counter (SUBMIT to toApprove, APPROVED to
        // toPay, EFFECT to payed), the same pairing getOrderCount uses.
        RxBus.getDefault().toObservable(ReLoadData.class).compose(this.<ReLoadData>bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new DefaultObserver<ReLoadData>() {
            @Override
            public void onNext(ReLoadData reLoadData) {
                if (reLoadData.getTag().equals(TAG)) {
                    getOrderCount();
                } else if (reLoadData.getTag().equals("SUBMIT")) {
                    toApprove.setText(reLoadData.getObj().toString());
                } else if (reLoadData.getTag().equals("APPROVED")) {
                    toPay.setText(reLoadData.getObj().toString());
                } else if (reLoadData.getTag().equals("EFFECT")) {
                    payed.setText(reLoadData.getObj().toString());
                }
            }
        });
    }

    /**
     * The header is refreshed on every resume rather than once, so a login or logout done in
     * another activity shows when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        initUserInfo();
    }

    /**
     * Counter cells open the order list only for a logged-in enterprise user; checkHasLogin sends
     * a logged-out user to login, and a logged-in non-enterprise user gets the unregister dialog.
     */
    private void setClickEvent(View view, final int position) {
        RxView.clicks(view).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (checkHasLogin()) {
                    if (!app.getUserInfo().isExUser()) {
                        showUnregisterDialog();
                    } else {
                        Intent intent = new Intent();

                        intent.setClass(getActivity(), OrderListActivity.class);
                        intent.putExtra("Position", position);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Chooses one of four header states from UserInfo: logged out, enterprise user, non-enterprise
     * with an application already submitted, or non-enterprise without one.
     */
    private void initUserInfo() {
        UserInfo userInfo = app.getUserInfo();
        if (userInfo.isHasLogin()) {
            infoArea.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
            username.setText(userInfo.getUserName());
            if (userInfo.isExUser()) {
                customerName.setText(userInfo.getCustomerName());
                // The listener is cleared because the same infoArea is reused across resumes and
                // could still hold the registration listener set in an earlier state.
                infoArea.setOnClickListener(null);
            } else {
                if (userInfo.hasRegister()) {
                    customerName.setText("已提交企业申请");
                    infoArea.setOnClickListener(null);
                } else {
                    customerName.setText("非企业用户,点击注册企业用户");
                    // Only this state makes the header tappable, leading to RegEnterpriseActivity.
                    infoArea.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getContext(), RegEnterpriseActivity.class));
                        }
                    });
                }

            }
        } else {
            loginButton.setVisibility(View.VISIBLE);
            infoArea.setVisibility(View.GONE);
            // Counters reset to "0" on logout, since the last fetched counts belonged to the
            // previous account.
            toApprove.setText("0");
            toPay.setText("0");
            payed.setText("0");
        }
    }

    private void initList() {
        // The adapter is created only when null, so repeated calls keep one instance; the
        // three-column layout manager and the adapter are attached to the RecyclerView on every
        // call.
        if (mAdapter == null) {
            mAdapter = new FunctionGridAdapter();
            mAdapter.setItemClickListener(this);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Returns false and opens LoginActivity when no user is logged in, so callers simply stop;
     * otherwise returns true and does nothing else.
     */
    private boolean checkHasLogin() {
        boolean bl = true;
        if (!app.getUserInfo().isHasLogin()) {
            Intent   intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
            bl = false;
        }
        return bl;
    }


    private void showUnregisterDialog() {
        JbDialogFragment dialogFragment = new UnregisterDialogFragment();
        dialogFragment.show(getFragmentManager());
    }

    /**
     * The support library (25.x) adds only public static fragment classes, so these dialogs are
     * not anonymous JbDialogFragments.
     */
    public static class UnregisterDialogFragment extends JbDialogFragment {
        @Override
        public AlertDialog createDialog(AlertDialog.Builder builder) {
            builder.setTitle(android.R.string.dialog_alert_title).setMessage(R.string.tips_unregister).setNegativeButton(android.R.string.cancel, null);
            // The register button is added only while no enterprise application exists, so a user
            // who already applied sees just the message and cancel.
            if (!AppContext.getInstance().getUserInfo().hasRegister()) {
                builder.setPositiveButton(R.string.label_register_enterprise, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getContext(), RegEnterpriseActivity.class);
                        startActivity(intent);
                    }
                });
            }
            return builder.create();
        }
    }

    /**
     * A logged-in user may open Setting at any time; every other item needs an enterprise account,
     * or else the unregister dialog appears. For example, a non-enterprise user tapping my orders
     * reaches showUnregisterDialog, while tapping settings falls to the default branch and opens
     * SettingActivity.
     */
    @Override
    public void onClick(View view, int position, Object data) {
        if (checkHasLogin()) {
            Function function = (Function) data;
            if (function.getNameRes() == R.string.label_setting || app.getUserInfo().isExUser()) {
                Intent intent = new Intent();
                switch (function.getNameRes()) {
                    case R.string.label_my_order: {
                        intent.setClass(getActivity(), OrderListActivity.class);
                    }
                    break;
                    case R.string.label_my_car: {
                        intent.setClass(getActivity(), CarActivity.class);
                    }
                    break;
                    case R.string.label_auction: {
                        intent.setClass(getActivity(), UserAuctionActivity.class);
                    }
                    break;

                    case R.string.label_honour: {
                        intent.setClass(getActivity(), VipActivity.class);
                    }break;
                    case R.string.label_invite: {
                        intent.setClass(getActivity(), InviteActivity.class);
                    }break;

                    case R.string.label_advance: {
                        intent.setClass(getActivity(), AdvanceActivity.class);
                    }
                    break;
                    case R.string.label_protocol: {
                        intent.setClass(getActivity(), ProtocolActivity.class);
                    }
                    break;
                    case R.string.label_cs_center: {
                        // Customer service shows a dialog instead of an activity, so this case
                        // returns before startActivity would run with an Intent that has no target
                        // class.
                        CustomerServiceDialogFragment dialogFragment = new CustomerServiceDialogFragment();
                        Bundle args = new Bundle();
                        args.putStringArray("Choice", choice);
                        dialogFragment.setArguments(args);
                        dialogFragment.show(getChildFragmentManager());
                        return;
                    }
                    // Any name resource not listed, label_setting included, opens SettingActivity.
                    default: {
                        intent.setClass(getActivity(), SettingActivity.class);
                    }
                    break;
                }
                startActivity(intent);
            } else {
                showUnregisterDialog();
            }
        }
    }

    private void getOrderCount() {
        // Runs only for a logged-in enterprise user. zip emits once, after all three searches
        // answer, and an error in any one ends the fetch, so the counters update together or not
        // at all. The host activity must be a BaseActivity: the result is delivered on the main
        // thread and dropped once that activity reaches DESTROY.
        if (app.getUserInfo().isHasLogin() && app.getUserInfo().isExUser()) {
            Observable.zip(newObservable("SUBMIT"), newObservable("APPROVED"), newObservable("EFFECT"), new Func3<ResponseWrapper<List<ExDeliveryListHeader>>, ResponseWrapper<List<ExDeliveryListHeader>>, ResponseWrapper<List<ExDeliveryListHeader>>, int[]>() {
                @Override
                public int[] call(ResponseWrapper<List<ExDeliveryListHeader>> submit, ResponseWrapper<List<ExDeliveryListHeader>> approved, ResponseWrapper<List<ExDeliveryListHeader>> effect) {
                    int[] counts = new int[3];
                    // Only getCount is read from each response; the listed rows are not used.
                    counts[0] = submit.getCount();
                    counts[1] = approved.getCount();
                    counts[2] = effect.getCount();
                    return counts;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycle.<int[], ActivityEvent>bindUntilEvent(((BaseActivity) getActivity()).lifecycle(), ActivityEvent.DESTROY)).subscribe(new DefaultObserver<int[]>() {
                @Override
                public void onNext(int[] ints) {
                    toApprove.setText(String.valueOf(ints[0]));
                    toPay.setText(String.valueOf(ints[1]));
                    payed.setText(String.valueOf(ints[2]));
                }
            });
        }
    }

    /**
     * Builds one search for a status: the status turns into a serialized
     * SearchDeliveryHeadersParams built from "Y" and that status, and flatMap sends it with the
     * user's sid and the arguments 1 and 1. Nothing is requested until getOrderCount subscribes,
     * and the sid is read at that moment.
     */
    private Observable<ResponseWrapper<List<ExDeliveryListHeader>>> newObservable(final String inStatus) {
        return Observable.just(inStatus).map(new Func1<String, String>() {
            @Override
            public String call(String status) {
                return SearchDeliveryHeadersParams.forList("Y", inStatus).toString();
            }
        }).flatMap(new Func1<String, Observable<ResponseWrapper<List<ExDeliveryListHeader>>>>() {
            @Override
            public Observable<ResponseWrapper<List<ExDeliveryListHeader>>> call(String s) {
                return NetworkHelper.getApi().searchEcpExDeliveryHeadersList(app.getUserInfo().getSid(), s, 1, 1);
            }
        });
    }

    /**
     * Item dialog for customer service; its labels come from the "Choice" argument, and the click
     * handler acts on the item's index, not its text.
     */
    public static class CustomerServiceDialogFragment extends JbDialogFragment {
        private String[] choice;

        @Override
        public AlertDialog createDialog(AlertDialog.Builder builder) {
            // With no arguments, choice keeps its earlier value, which on a new instance is null.
            if (getArguments() != null) {
                choice = getArguments().getStringArray("Choice");
            }
            return builder.setTitle("请选择").setItems(choice, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Index 0 opens the chat link through ACTION_VIEW; any other index starts a
                    // call to the hotline number with ACTION_CALL.
                    if (which == 0) {
                        String qqChatUrl = "mqqwpa://im/chat?chat_type=wpa&uin=100000000&version=1";//uin是发送过去的qq号码
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(qqChatUrl));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No app on the device opens the chat link.
                            TipsToast.makeText(getContext(), "请先安装QQ", Toast.LENGTH_SHORT).setIcon(R.drawable.ic_error_outline).show();
                        }
                    } else {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400-555-0100"));
                        startActivity(intent);
                    }
                }
            }).setNegativeButton("取消", null).create();
        }
    }
}
