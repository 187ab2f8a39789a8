/*
 * Shows the signed-in user's invite code and a second value fetched from the server. The two
 * requests run one after the other. The second starts from the first observer's onFinished, and
 * the loading indicator shown when the first subscribes is hidden in the second's onFinished. When
 * no code exists, a create button appears. Each click on it sends a create request, and a
 * successful result replaces the button with the new code. All view updates arrive on the main
 * thread, and the query subscriptions are dropped when the activity is destroyed.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.bean.InviteInfo;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class InviteActivity extends BaseActivity {

    @Bind(R.id.app_bar)
    Toolbar actionbar;
    @Bind(R.id.invite)
    TextView inviteNumber;
    @Bind(R.id.youdi)
    TextView youdiNumber;
    @Bind(R.id.btnCreate)
    Button btnCreate;

    /**
     * Holds the code currently shown: an empty string when the query returned none, and the
     * server's value after a successful create.
     */
    private String inviteCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_invite;
    }

    /**
     * Builds the JSON body shared by the query and create calls, which serialises as
     * {"varCustomerId":"Y"}; a JSONException is only logged, so the body is returned either way.
     */
    private String getInviteParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("varCustomerId", "Y");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(actionbar);
        // Only the invite query starts here; the second query is chained from its onFinished.
        queryInviteCode();
    }

    private void queryInviteCode() {
        // The request runs on the io scheduler because that subscribeOn sits nearest the source.
        // The later subscribeOn(mainThread) makes the doOnSubscribe action, and so showLoading,
        // run on the main thread. observeOn brings results back to the main thread for the view
        // updates.
        NetworkHelper.getApi()
                .queryProduceInviteCode(app.getUserInfo().getSid(),
                        getInviteParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<List<InviteInfo>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<List<InviteInfo>>>(TAG) {
                               @Override
                               public void onFinished() {
                                   super.onFinished();
                                   // Chaining here means the second request never overlaps the
                                   // first, and the loading shown for the first stays up until the
                                   // second observer's onFinished.
                                   queryYouDi();
                               }

                               @Override
                               public void onSuccess(ResponseWrapper<List<InviteInfo>> response) {
                                   List<InviteInfo> list = response.getData();
                                   // A null or empty list means no code exists yet; when several
                                   // entries come back, only the first one's code is used.
                                   if (list != null && list.size() > 0) {
                                       inviteCode = list.get(0).getInviteCode();
                                       inviteNumber.setText(inviteCode);
                                       inviteNumber.setVisibility(View.VISIBLE);
                                       btnCreate.setVisibility(View.GONE);
                                   } else {
                                       //邀请码不存在，需要创建邀请码
                                       inviteCode = "";
                                       // Leaves the text view as it was and installs the click
                                       // handling for creating a code.
                                       showCreateBtn();
                                   }

                               }
                           }
                );
    }

    /**
     * 查询由地数据
     */
    private void queryYouDi() {
        // Filter for the second query: header id, line id and discount empty, delivery type "EX",
        // type "SUBMIT", and the same customer flag as getInviteParams.
        JSONObject json = new JSONObject();
        try {
            json.put("varDeliveryHeaderId", "");                          //发货单头ID
            json.put("varDeliveryLineId", "");                            //发货单行ID
            json.put("varDeliveryType", "EX");
            json.put("varFLDiscount", "");
            json.put("varCustomerId", "Y");
            json.put("varType", "SUBMIT");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same thread setup as the invite query, but doOnSubscribe does nothing because the
        // loading indicator is already showing from the first request.
        NetworkHelper.getApi().getFLData(app.getUserInfo().getSid(), json.toString(), 1, 10)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<String>>(TAG) {

                               @Override
                               public void onFinished() {
                                   super.onFinished();
                                   // Closes both the wait dialog and the loading indicator,
                                   // whichever the earlier steps left open.
                                   hideWaitDialog();
                                   hideLoading();
                               }

                               @Override
                               public void onSuccess(ResponseWrapper<String> response) {
                                   // A null or empty string counts as no data: a short toast
                                   // appears and the text view keeps its layout text.
                                   if (response.getData() != null && !response.getData().equals("")) {
                                       String total = response.getData();
                                       youdiNumber.setText(total);
                                   } else {
                                       Toast.makeText(InviteActivity.this, R.string.tips_youdi_no, Toast.LENGTH_SHORT).show();
                                   }
                               }

                               @Override
                               public void onFailed(ResponseWrapper<String> response) {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   // The toast shows the throwable's toString, i.e. its class name
                                   // plus message, after the base handling.
                                   Toast.makeText(InviteActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                               }
                           }
                );
    }

    /**
     * Every call adds a new click subscription on btnCreate; it is reached once per
     * queryInviteCode run that finds no code.
     */
    private void showCreateBtn() {
        btnCreate.setVisibility(View.VISIBLE);
        // One observer serves two roles. It subscribes to the click stream, and it also receives
        // each create request's errors through the doOnError hook, so it must be final for the
        // inner class to reach it.
        final PelretiaObserver<ResponseWrapper<InviteInfo>> createObserver =
                new PelretiaObserver<ResponseWrapper<InviteInfo>>(TAG) {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideWaitDialog();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<InviteInfo> response) {
                        InviteInfo info = response.getData();
                        inviteCode = info.getInviteCode();
                        btnCreate.setVisibility(View.GONE);
                        inviteNumber.setText(inviteCode);
                        inviteNumber.setVisibility(View.VISIBLE);
                    }
                };

        // Each click first shows the wait dialog, then flatMap starts one create request; flatMap
        // does not cancel earlier requests, so rapid clicks can run several at once.
        RxView.clicks(btnCreate).doOnNext(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showWaitDialog(R.string.tips_summit);
            }
        })
                .flatMap(new Func1<Void, Observable<ResponseWrapper<InviteInfo>>>() {
                    @Override
                    public Observable<ResponseWrapper<InviteInfo>> call(Void aVoid) {
                        return NetworkHelper.getApi().produceInviteCode(app.getUserInfo().getSid(), getInviteParams())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError(new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable e) {
                                        // The error goes to createObserver here. onErrorResumeNext
                                        // then swaps the failing request for an empty Observable,
                                        // so the click stream never terminates and later clicks
                                        // still work.
                                        createObserver.onError(e);
                                    }
                                })
                                .onErrorResumeNext(Observable.<ResponseWrapper<InviteInfo>>empty());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver);
    }
}
