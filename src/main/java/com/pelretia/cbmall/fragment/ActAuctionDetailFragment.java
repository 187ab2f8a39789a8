/*
 * Shows one auction activity and lets the user pay the auction deposit and place a bid. A load
 * runs as a chain of requests: loadData fetches the activity, getMaxPrice then fetches the highest
 * bid, judgeMargin then checks the deposit, and intInfo fills the views. The pay button branches
 * on isMargin: if the deposit is paid it sends a bid, otherwise it queries the wallet balance,
 * shows the pay dialog and may create the deposit. A successful deposit and a finished bid post
 * ReLoadData on RxBus, and the fragment reruns loadData when it receives it. currentPrice and
 * currentMarksUp are set by intInfo, changed by the step buttons and summed into the bid.
 */
package com.pelretia.cbmall.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.PelretiaAuctionNotice;
import com.pelretia.cbmall.activity.UserAuctionActivity;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.base.BaseFragment;
import com.pelretia.cbmall.bean.AuctionMaxPriceInfo;
import com.pelretia.cbmall.bean.EcpActivityAuction;
import com.pelretia.cbmall.bean.EcpActivityVOAuction;
import com.pelretia.cbmall.bean.EcpAuctionActivityProductVO;
import com.pelretia.cbmall.bean.ExPaymentSumInfo;
import com.pelretia.cbmall.bean.GetActDetailParams;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.event.ReLoadData;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.widget.AuctionDialog;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 竞拍详情
 */
public class ActAuctionDetailFragment extends BaseFragment {

    @Bind(R.id.auction_name)
    TextView auctionName;
    @Bind(R.id.auction_count)
    TextView auctionCount;
    @Bind(R.id.auction_price)
    TextView auctionPrice;
    @Bind(R.id.auction_start_price)
    TextView auctionStartPrice;
    @Bind(R.id.auction_start_time)
    TextView auctionStartTime;
    @Bind(R.id.auction_end_time)
    TextView auctionEndTime;
    @Bind(R.id.product_name)
    TextView productName;
    @Bind(R.id.auction_current_price)
    TextView auctionCurrentPrice;
    @Bind(R.id.auction_current_customer)
    TextView auctionCurrentCustomer;
    @Bind(R.id.auction_price_level)
    TextView auctionPriceLevel;
    @Bind(R.id.auction_marks_up)
    TextView auctionMarksUp;
    @Bind(R.id.pay_deposit)
    Button payDeposit;
    @Bind(R.id.margin_layout)
    RelativeLayout marginLayout;

    /**
     * Base of the next bid: the highest bid from getMaxPrice, or the product's start price when no
     * bid is known.
     */
    private int currentPrice;
    /**
     * Amount added to currentPrice when bidding. It is reset to one step by intInfo and moved in
     * whole steps by upPrice and downPrice.
     */
    private int currentMarksUp;

    /**
     * Read back from the arguments in onCreate, because the field set by newInstance is lost when
     * the system recreates the fragment.
     */
    private String activityId;
    //竞拍活动
    private EcpActivityVOAuction ecpActivityVO;
    //竞拍商品
    private EcpAuctionActivityProductVO ecpAuctionActivityProductVOInfo;
    //竞拍最高价格
    private AuctionMaxPriceInfo priceInfo;
    //是否交纳保证金
    private boolean isMargin = false;

    /**
     * activityId is stored in this field and also in the fragment's arguments Bundle, so it is
     * restored when the system recreates the fragment.
     */
    public static BaseFragment newInstance(String activityId) {
        ActAuctionDetailFragment fragment = new ActAuctionDetailFragment();
        fragment.activityId = activityId;
        Bundle args = new Bundle();
        args.putString("activityId", activityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // The @Bind fields above must all exist in this layout, because the binder requires every
        // one of them.
        return R.layout.fragment_act_auction_detail;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {

        // Without this call onCreateOptionsMenu is never invoked and the refresh item does not
        // appear.
        setHasOptionsMenu(true);
        // Every ReLoadData event reruns the whole load chain, whatever its payload. The
        // subscription ends at DESTROY_VIEW, so no load is started for a fragment whose views are
        // gone.
        RxBus.getDefault().toObservable(ReLoadData.class)
                .compose(this.<ReLoadData>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<ReLoadData>() {
                    @Override
                    public void onNext(ReLoadData reLoadData) {
                        loadData();
                    }
                });
        // throttleFirst lets through only the first click in each 500 ms window. Taps at 0 ms and
        // 300 ms send one request, and a tap at 600 ms sends another.
        RxView.clicks(payDeposit).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        //已交保证金则出价,否则先查询余额
                        if (isMargin) {
                            createdAuction();
                        } else {
                            getEcpExPaymentSumInfo();
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are always set by newInstance, and this also restores activityId after the
        // fragment is recreated.
        if (getArguments() != null) {
            activityId = getArguments().getString("activityId");
        }
    }

    @Override
    public void onResume() {
        // The host activity must be a BaseActivity. Clearing the loading indicator first is
        // followed by loadData showing it again. Because this runs on every resume, returning from
        // the notice or auction screens also refreshes the data.
        super.onResume();
        ((BaseActivity) getActivity()).hideLoading();
        loadData();
    }

    private void loadData() {
        ((BaseActivity) getActivity()).showLoading();
        String id = activityId;
        String type = "XX";
        // Every network call here runs on an io thread and delivers its result on the main thread,
        // so the callbacks can touch the views directly.
        NetworkHelper.getApi().getAuctionDetail(new GetActDetailParams(id, type).toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<List<EcpActivityAuction>>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<List<EcpActivityAuction>>>(TAG) {
                    @Override
                    public void onFinished() {
                        ((BaseActivity) getActivity()).hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<List<EcpActivityAuction>> response) {
                        // With a count of zero the chain stops after the toast, and the views keep
                        // whatever the previous load put in them.
                        if (response.getCount() == 0) {
                            showTipsToast("活动不存在");
                        } else {
                            // Only the first activity and its first activity record are used.
                            EcpActivityAuction ecpActivity = response.getData().get(0);
                            ecpActivityVO = ecpActivity.getEcpActivityVO().get(0);
                            //初始化信息
                            getMaxPrice();
                        }

                    }
                });
    }

    /**
     * Must run after loadData has set ecpActivityVO and after judgeMargin has set isMargin, which
     * is why it is called only at the end of the chain.
     */
    private void intInfo() {
        auctionName.setText(ecpActivityVO.getActivityName());
        auctionCount.setText(ecpActivityVO.getAllQuantity());
        auctionStartTime.setText(ecpActivityVO.getStartDateActive());
        auctionEndTime.setText(ecpActivityVO.getEndDateActive());
        auctionPriceLevel.setText(ecpActivityVO.getAuctionMargin());
        //保存当前加价阶段
        currentMarksUp = Integer.valueOf(ecpActivityVO.getAuctionMargin());
        auctionMarksUp.setText(ecpActivityVO.getAuctionMargin());

        // Product fields are filled only when the activity lists a product. Otherwise the product
        // views keep their earlier text.
        if (ecpActivityVO.getEcpAuctionActivityProductVO().size() > 0) {
            ecpAuctionActivityProductVOInfo = ecpActivityVO.getEcpAuctionActivityProductVO().get(0);
            if (ecpAuctionActivityProductVOInfo != null) {
                auctionPrice.setText(ecpAuctionActivityProductVOInfo.getUnitPrice());
                auctionStartPrice.setText(ecpAuctionActivityProductVOInfo.getProductPrice());
                productName.setText(ecpAuctionActivityProductVOInfo.getProductName());
            }
        }
        // With a known highest bid of 120, currentPrice is 120 and the bidder's mobile number is
        // shown. With no bid and a start price of 100, currentPrice is 100 and "无" is shown as the
        // bidder.
        if (priceInfo != null) {
            currentPrice = Integer.valueOf(priceInfo.getPrice());
            auctionCurrentPrice.setText(priceInfo.getPrice());
            auctionCurrentCustomer.setText(priceInfo.getMobileNumber());
        } else {
            if (ecpAuctionActivityProductVOInfo != null) {
                currentPrice = Integer.valueOf(ecpAuctionActivityProductVOInfo.getProductPrice());
                auctionCurrentPrice.setText(ecpAuctionActivityProductVOInfo.getProductPrice());
            }
            auctionCurrentCustomer.setText("无");
        }

        // The button label set here matches the branch taken by the pay button's click handler:
        // bid when paid, balance query when not.
        if (isMargin) {
            marginLayout.setVisibility(View.VISIBLE);
            payDeposit.setText(R.string.act_auction_pay_deposit2);
        } else {
            marginLayout.setVisibility(View.GONE);
            payDeposit.setText(R.string.act_auction_pay_deposit1);
        }
    }


    /**
     * 用于显示当前竞拍价格和出价客户
     */
    private void getMaxPrice() {
        ((BaseActivity) getActivity()).showLoading();
        JSONObject params = new JSONObject();
        try {
            params.put("varActivityId", activityId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkHelper.getApi().getActAutionMaxPrice(app.getUserInfo().getSid(), params.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<List<AuctionMaxPriceInfo>>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<List<AuctionMaxPriceInfo>>>(TAG) {
                    @Override
                    public void onFinished() {
                        ((BaseActivity) getActivity()).hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<List<AuctionMaxPriceInfo>> response) {
                        // An empty list leaves priceInfo as it was, so a highest bid from an
                        // earlier load is kept.
                        if (response.getData().size() > 0) {
                            priceInfo = response.getData().get(0);
                        }
                        // judgeMargin runs whether or not a highest bid came back. If this request
                        // errors, the chain stops here and intInfo is not reached.
                        judgeMargin();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });


    }

    /**
     * 查询是否已经缴纳活动保证金
     */
    private void judgeMargin() {
        ((BaseActivity) getActivity()).showLoading();
        JSONObject params = new JSONObject();
        try {
            // The request is an ordinary JSON string sent together with the user's session id from
            // app.getUserInfo(). The same pattern is used by the deposit, bid and balance requests
            // below.
            params.put("varCustomerId", "Y");
            params.put("varActivityId", activityId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkHelper.getApi().getActAutionJudgeMargin(app.getUserInfo().getSid(), params.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<String>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<String>>(TAG) {
                    @Override
                    public void onFinished() {
                        ((BaseActivity) getActivity()).hideLoading();

                    }

                    @Override
                    public void onSuccess(ResponseWrapper<String> response) {
                        //已经提交过保证金
                        isMargin = true;
                        intInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //还没有提交保证金
                        isMargin = false;
                        intInfo();
                    }
                });
    }

    /**
     * 创建竞拍保证金
     */
    private void createdMargin() {
        ((BaseActivity) getActivity()).showLoading();
        JSONObject params = new JSONObject();
        try {
            params.put("varCustomerId", "Y");
            params.put("varActivityId", activityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkHelper.getApi().createActAutionMargin(app.getUserInfo().getSid(), params.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<String>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<String>>(TAG) {
                    @Override
                    public void onFinished() {
                        ((BaseActivity) getActivity()).hideLoading();

                    }

                    @Override
                    public void onSuccess(ResponseWrapper<String> response) {
                        //提示用户保证金提交成功
                        Toast.makeText(getActivity().getApplicationContext(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        // The reload reruns the chain, so judgeMargin now reports the deposit as
                        // paid and the button switches to bidding.
                        RxBus.getDefault().post(new ReLoadData(ActAuctionDetailFragment.class.getSimpleName()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * 提交竞拍出价
     */
    private void createdAuction() {
        ((BaseActivity) getActivity()).showLoading();
        JSONObject params = new JSONObject();
        try {
            params.put("varCustomerId", "Y");
            params.put("varActivityId", activityId);
            // The bid is sent as a string, for example currentPrice 120 plus currentMarksUp 20
            // gives "140".
            params.put("varPrice", String.valueOf(currentPrice + currentMarksUp));
            params.put("varUserId", "Y");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkHelper.getApi().createActAution(app.getUserInfo().getSid(), params.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<String>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<String>>(TAG) {
                    @Override
                    public void onFinished() {
                        ((BaseActivity) getActivity()).hideLoading();
                        //刷新数据
                        RxBus.getDefault().post(new ReLoadData(ActAuctionDetailFragment.class.getSimpleName()));

                    }

                    @Override
                    public void onSuccess(ResponseWrapper<String> response) {
                        //提示用户
                        showCompletedDialog(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }


    /**
     * 查询电子钱包余额
     */
    private void getEcpExPaymentSumInfo() {
        ((BaseActivity) getActivity()).showLoading();
        JSONObject params = new JSONObject();
        try {
            params.put("varCustomerId", "Y");
            params.put("varQueryHeaderId", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkHelper.getApi().getEcpExPaymentSumInfo(app.getUserInfo().getSid(), params.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<List<ExPaymentSumInfo>>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<List<ExPaymentSumInfo>>>(TAG) {
                    @Override
                    public void onFinished() {
                        ((BaseActivity) getActivity()).hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<List<ExPaymentSumInfo>> response) {
                        List<ExPaymentSumInfo> list = response.getData();
                        // A null or empty balance list shows no dialog and no message.
                        if (list != null && list.size() > 0) {
                            showPayDialog(list.get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * 展示支付保证金
     */
    private void showPayDialog(ExPaymentSumInfo info) {
        // The lock balance is replaced with the activity's participation amount, so the dialog
        // compares the available balance against that amount.
        info.setLockbalance(ecpActivityVO.getParticipationData());
        StringBuilder buffer = new StringBuilder();
        buffer.append(getString(R.string.tips_pay_info, info.getOnlineEffectable(), info.getLockbalance()));
        // Both strings are parsed as floats. For example, an available "50.00" against a required
        // "30" gives canPay true, while "20" against "30" gives false.
        boolean canPay = Float.parseFloat(info.getOnlineEffectable()) >= Float.parseFloat(info.getLockbalance());
        buffer.append(getString(canPay ? R.string.tips_to_pay : R.string.tips_pay_error));
        final AuctionDialog.Builder builder = new AuctionDialog.Builder(getActivity())
                .setTitle(R.string.tips_nice_auction)
                .setMessage(buffer.toString());
        // The cancel label is tips_not_pay when only the cancel button is shown, and it becomes
        // tips_cancel when a pay button is added.
        int strCancel = R.string.tips_not_pay;
        //可以支付保证金
        if (canPay) {
            builder.setPositiveButton(R.string.tips_pay, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog's check box must be ticked before the deposit is created.
                    // Otherwise a toast is shown and the dialog stays open.
                    if (builder.getIsCheck()) {
                        dialog.dismiss();
                        createdMargin();
                    } else {
                        Toast.makeText(getActivity(), R.string.tip_auction_nocheck, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            strCancel = R.string.tips_cancel;
        }
        builder.setNegativeButton(strCancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }

    /**
     * 展示竞拍信息完成窗口
     *
     * @param msg
     */
    private void showCompletedDialog(String msg) {
        // The negative button has no listener and only closes the dialog. The positive button
        // opens the user's auction list.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.tips_auction_completed)
                .setMessage(msg)
                .setNegativeButton(R.string.tips_sure, null);
        builder.setPositiveButton(R.string.label_auction, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getActivity(), UserAuctionActivity.class);
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.auction_btn_left)
    void downPrice() {
        // Lowers the increment by one step but never below one step. With a step of 10: 30 becomes
        // 20, 20 becomes 10, and 10 stays at 10 because 0 is not greater than 10.
        int level = Integer.valueOf(ecpActivityVO.getAuctionMargin());
        //减去一个加价级别,最低为一个级别
        int price = currentMarksUp - level > level ? (currentMarksUp - level) : level;
        // Only the increment changes; currentPrice stays until the next reload.
        currentMarksUp = price;
        auctionMarksUp.setText(String.valueOf(currentMarksUp));
    }

    @OnClick(R.id.auction_btn_right)
    void upPrice() {
        int level = Integer.valueOf(ecpActivityVO.getAuctionMargin());
        //增加一个加价级别
        int price = +level;
        currentMarksUp += price;
        auctionMarksUp.setText(String.valueOf(currentMarksUp));
    }


    @OnClick(R.id.auction_notice)
    void noticeClick() {
        // Coming back from this screen triggers onResume and therefore a reload.
        Intent intent = new Intent(getActivity(), PelretiaAuctionNotice.class);
        startActivity(intent);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.act_refresh, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh follows the same steps as onResume, and returning true marks the item as
        // handled.
        if (item.getItemId() == R.id.action_refresh) {
            ((BaseActivity) getActivity()).hideLoading();
            loadData();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
