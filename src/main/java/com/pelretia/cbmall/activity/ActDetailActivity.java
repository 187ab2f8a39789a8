/*
 * Detail screen for a marketing activity. It reads the section from the "Object" extra and loads
 * the activity named by the "Id" extra through the auction endpoint or the generic one, depending
 * on the section type. Either load fills the backdrop image, title, description and a countdown,
 * and stores the first returned activity in ecpActivity, which the join handlers later send to the
 * order screen. For auction and group-purchase sections a join tap first asks the server whether
 * the user qualifies: success opens the auction tabs or the order screen, failure lists the unmet
 * conditions, and an "NC" status asks for an invite code. All requests stop when the activity is
 * destroyed.
 */
package com.pelretia.cbmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.bean.ActProduct;
import com.pelretia.cbmall.bean.EcpActivityAuction;
import com.pelretia.cbmall.bean.EcpActivitySection;
import com.pelretia.cbmall.bean.EcpActivityVOAuction;
import com.pelretia.cbmall.bean.GetActDetailParams;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.SatisfyStatusParams;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.StatusBarUtil;
import com.pelretia.cbmall.utils.StringUtils;
import com.pelretia.cbmall.utils.ViewUtils;
import com.pelretia.cbmall.widget.InputDialog;
import com.trello.rxlifecycle.ActivityEvent;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 活动详情页
 */
public class ActDetailActivity extends BaseActivity {

    @Bind(R.id.backdrop)
    ImageView backdrop;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.description)
    TextView description;
    @Bind(R.id.submit_button)
    Button join;
    @Bind(R.id.countdown_title)
    TextView countdownTitle;
    @Bind(R.id.countdown)
    CountdownView countdown;


    /**
     * Set from the first activity in a successful load response; it supplies the id for the status
     * check and is passed as "Object" to the order screen, so joining relies on a load having
     * succeeded.
     */
    private EcpActivityAuction ecpActivity;
    private EcpActivitySection ecpActivitySection;
    /**
     * Parsed from the activity's active date strings; initCountdown reads both, so both must be
     * set before it runs.
     */
    private Date startTime;
    private Date endTime;
    /**
     * Activity name kept from the auction load so it can become the title of the auction tab
     * screen.
     */
    private String auctionTitle;
    /**
     * Kept in a field so the confirm and cancel callbacks and the invite-code success handler all
     * act on the same dialog.
     */
    private InputDialog inputDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_act_detail;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(toolbar);
        //透明化Status
        StatusBarUtil.setTransparent(this);

        // The "Object" extra is required here, because its section type chooses the loader now and
        // the join behaviour later.
        ecpActivitySection = getIntent().getParcelableExtra("Object");
        // Only "AUCTION" sections use the auction detail endpoint; every other type uses the
        // generic detail call with the "Type" extra.
        if (ecpActivitySection.getActivitySectionType().equals("AUCTION")) {
            loadAuctionData();
        } else {
            loadNormalData();
        }
        // RxBinding turns each tap on the join button into one onNext event.
        RxView.clicks(join).subscribe(new DefaultObserver<Void>() {

            @Override
            public void onNext(Void aVoid) {
                    // Auction and group-purchase sections must pass the server's eligibility check
                    // first; any other type goes straight to the order screen with Type
                    // "GROUP_PURCHASE".
                    if (ecpActivitySection.getActivitySectionType().equals("AUCTION")) {
                        getStatus();
                    }else {
                        if (ecpActivitySection != null && ecpActivitySection.getActivitySectionType().equals("GROUP_PURCHASE")) {
                            getStatus();
                        } else {
                            Intent intent = new Intent(ActDetailActivity.this, MakeActOrderActivity.class);
                            intent.putExtra("Object", ecpActivity);
                            intent.putExtra("Type", "GROUP_PURCHASE");
                            startActivity(intent);
                        }
                    }
                }
        });

    }

    /**
     * Asks the server whether the current user meets the activity's conditions and routes by the
     * outcome: onSuccess opens the next step, onFailed shows the unmet conditions, and onCoustomer
     * handles a custom status.
     */
    private void getStatus() {
        String id = ecpActivity.getActivityId();

        // The request carries the logged-in user's session id and the serialized params built from
        // the activity id.
        NetworkHelper.getApi().getSatisfyStatus(app.getUserInfo().getSid(), new SatisfyStatusParams(id).toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // This runs on the main thread because of the subscribeOn placed after
                        // doOnSubscribe, while the request itself stays on the io scheduler set
                        // nearest the source, so touching the loading view here is allowed.
                        showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<List<ActProduct>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<List<ActProduct>>>(TAG) {

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<List<ActProduct>> response) {
                        Intent intent;
                         // An auction goes to ActAuctionActivity with the same "Id" and the stored
                         // title; since no "Position" is passed, that screen opens on its detail
                         // tab.
                         if (ecpActivitySection.getActivitySectionType().equals("AUCTION")) {
                             intent = new Intent(ActDetailActivity.this, ActAuctionActivity.class);
                             intent.putExtra("Id", getIntent().getStringExtra("Id"));
                             intent.putExtra("Title", auctionTitle);
                        } else {
                            intent = new Intent(ActDetailActivity.this, MakeActOrderActivity.class);
                            intent.putExtra("Type", "GROUP_PURCHASE");
                            intent.putExtra("Object", ecpActivity);
                        }
                        startActivity(intent);

                    }

                    @Override
                    public void onFailed(ResponseWrapper<List<ActProduct>> response) {
                        hideLoading();
                        // The failure response's data is the condition list; it is sent as a
                        // Serializable under "Object", and ActNoticActivity reads it back with
                        // getSerializableExtra, so the list object must be serializable.
                        Intent intent = new Intent(ActDetailActivity.this, ActNoticActivity.class);
                        intent.putExtra("Object", (Serializable) response.getData());
                        startActivity(intent);
                    }

                    @Override
                    public void onCoustomer(ResponseWrapper<List<ActProduct>> response) {
                        // Only status "NC" is handled; any other custom status leaves the screen
                        // unchanged.
                        if (response.getStatus().equals("NC")) {
                            showInputDialog();
                        }
                    }
                });

    }

    /**
     * Each call builds a new dialog and replaces the field; confirm submits the typed code and
     * cancel only dismisses the dialog.
     */
    private void showInputDialog() {
        inputDialog = new InputDialog(this, getResources().getString(R.string.label_dialog_title_invite));
        inputDialog.show();
        inputDialog.setClicklistener(new InputDialog.ClickListenerInterface() {

            @Override
            public void doConfirm(String code) {
                useInviteCode(code);
            }

            @Override
            public void doCancel() {
                inputDialog.dismiss();
            }
        });
    }

    /**
     * Submits an invite code for the activity in the "Id" extra; on success it continues exactly
     * like a direct group-purchase join.
     */
    private void useInviteCode(String code) {
        String id = getIntent().getStringExtra("Id");
        JSONObject params = new JSONObject();
        try {
            // The user and customer fields are sent as the literal "Y" alongside the code and the
            // activity id.
            params.put("varUserId", "Y");
            params.put("varInviteCode", code);
            params.put("varCustomerId", "Y");
            params.put("varActivityId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkHelper.getApi().useInviteCode(app.getUserInfo().getSid(), params.toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<List<ActProduct>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<List<ActProduct>>>(TAG) {

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<List<ActProduct>> response) {
                        // The dialog is dismissed only here, so a rejected code leaves it open for
                        // another attempt.
                        inputDialog.dismiss();
                        Intent intent = new Intent(ActDetailActivity.this, MakeActOrderActivity.class);
                        intent.putExtra("Object", ecpActivity);
                        intent.putExtra("Type", "GROUP_PURCHASE");
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No extra handling; the base observer deals with the error.
                        super.onError(e);
                    }
                });

    }

    /**
     * Loads the auction detail with the fixed type "XX". The loading view is shown directly at the
     * start, on the caller's thread, rather than through doOnSubscribe as in the other requests.
     */
    private void loadAuctionData() {
        showLoading();
        String id = getIntent().getStringExtra("Id");
        String type = "XX";
        NetworkHelper.getApi().getAuctionDetail(new GetActDetailParams(id, type).toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<List<EcpActivityAuction>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<List<EcpActivityAuction>>>(TAG) {

                    @Override
                    public void onFinished() {
                        // Hides the loading view that was shown at the top of the method.
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<List<EcpActivityAuction>> response) {
                        // A count of zero means the activity does not exist: a toast is shown and
                        // the views keep their layout defaults. Otherwise only the first activity
                        // and its first VO entry are used.
                        if (response.getCount() == 0) {
                            showTipsToast("活动不存在");
                        } else {
                            ecpActivity = response.getData().get(0);
                            EcpActivityVOAuction ecpActivityVO = ecpActivity.getEcpActivityVO().get(0);
                            description.setText(ecpActivityVO.getRemark());
                            // Stored in auctionTitle as well as shown, because getStatus passes it
                            // on as the auction screen's title.
                            auctionTitle = ecpActivityVO.getActivityName();
                            collapsingToolbar.setTitle(auctionTitle);
                            // Glide shows no_pic as the placeholder while loading and again if the
                            // image fails to load.
                            Glide.with(ActDetailActivity.this)
                                    .load(ecpActivity.getActivityContentData()).placeholder(R.drawable.no_pic)
                                    .error(R.drawable.no_pic)
                                    .fitCenter().into(backdrop);
                            startTime = StringUtils.toDate(ecpActivityVO.getStartDateActive());
                            endTime = StringUtils.toDate(ecpActivityVO.getEndDateActive());
                            // On this path the join button's enabled state is left entirely to
                            // initCountdown.
                            initCountdown();
                        }
                    }
                });
    }

    /**
     * Loads a non-auction activity with the "Id" and "Type" extras. Unlike the auction path, it
     * hides the countdown on an empty result and re-derives the join button state after the
     * countdown is set up.
     */
    private void loadNormalData() {
        String id = getIntent().getStringExtra("Id");
        String type = getIntent().getStringExtra("Type");
        NetworkHelper.getApi().getActivityDetail(new GetActDetailParams(id, type).toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<List<EcpActivityAuction>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<List<EcpActivityAuction>>>(TAG) {

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<List<EcpActivityAuction>> response) {
                        if (response.getCount() == 0) {
                            // With no activity there is nothing to count down to, so both
                            // countdown views are removed from the layout.
                            ViewUtils.setVisibleOrGone(countdownTitle, false);
                            ViewUtils.setVisibleOrGone(countdown, false);

                            showTipsToast("活动不存在");
                        } else {
                            ecpActivity = response.getData().get(0);
                            EcpActivityVOAuction ecpActivityVO = ecpActivity.getEcpActivityVO().get(0);
                            collapsingToolbar.setTitle(ecpActivityVO.getActivityName());
                            description.setText(ecpActivityVO.getRemark());

                            Glide.with(ActDetailActivity.this)
                                    .load(ecpActivity.getActivityContentData()).placeholder(R.drawable.no_pic)
                                    .error(R.drawable.no_pic)
                                    .fitCenter().into(backdrop);
                            startTime = StringUtils.toDate(ecpActivityVO.getStartDateActive());
                            endTime = StringUtils.toDate(ecpActivityVO.getEndDateActive());
                            initCountdown();
                            // Start is inclusive and end exclusive: with start 10:00 and end
                            // 12:00, now 11:00 enables join and now 12:00 disables it. This runs
                            // after initCountdown and overrides whatever state it set.
                            long current = System.currentTimeMillis();
                            boolean isActive = false;
                            if (startTime != null && startTime.getTime() <= current && endTime != null && endTime.getTime() > current) {
                                isActive = true;
                            }
                            join.setEnabled(isActive);
                        }
                    }
                });
    }


    /**
     * Chooses one of three phases from the current time: before start it counts down to the start,
     * during the activity it counts down to the end and enables join, after the end it hides the
     * countdown and disables join. Each countdown's end listener calls this method again, so the
     * screen steps to the next phase by itself. Example: start 10:00, end 12:00, now 09:30 gives
     * 30 minutes to start; at 10:00 it restarts with 2 hours to the end; at 12:00 it falls into
     * the ended branch.
     */
    private void initCountdown() {
        long start = startTime.getTime();
        long current = System.currentTimeMillis();
        long end = endTime.getTime();
        if (current < start) {
            countdownTitle.setText("距离活动开始还有:");
            // The countdown is given the remaining time in milliseconds, here the gap until the
            // start.
            countdown.start(start - current);
            countdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    initCountdown();
                }
            });
        } else if (current >= start && current < end) {
            countdownTitle.setText("距离活动结束还有:");
            // The remaining time until the end, in milliseconds.
            countdown.start(end - current);
            countdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    initCountdown();
                }
            });
            join.setEnabled(true);
        } else {
            //已经结束了
            ViewUtils.setVisibleOrGone(countdownTitle, false);
            ViewUtils.setVisibleOrGone(countdown, false);
            // The button keeps its place but shows that the activity has ended and cannot be
            // pressed.
            join.setText("活动已经结束");
            join.setEnabled(false);
        }
    }
}
