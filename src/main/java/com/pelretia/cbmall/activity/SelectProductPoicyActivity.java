/*
 * Lets the user pick a policy group for one delivery line. The AllDeliveryLines in the intent's
 * "Object" extra supplies the groups, either from its own list or, when that is empty, from a
 * server request keyed by its product id. Each tap writes the group's header id and name into that
 * object, and a tap on a TextView also opens ProductPoicyActivity, whose returned policyLineId is
 * stored there as well. On back the updated object is returned to the caller with result code
 * 10001, and a ReLoadData event carrying this screen's TAG refetches the list.
 */
package com.pelretia.cbmall.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.adapter.SelectProductPoicyAdapter;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.bean.AllDeliveryLines;
import com.pelretia.cbmall.bean.EcpPolicyGroup;
import com.pelretia.cbmall.bean.EcpSelectProductPolicyParams;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.event.ReLoadData;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.impl.RecyclerViewItemClickListener;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.widget.ErrorLayout;
import com.pelretia.cbmall.widget.loadingandretrymanager.LoadingAndRetryManager;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class SelectProductPoicyActivity extends BaseActivity implements RecyclerViewItemClickListener {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.list)
    RecyclerView list;
    /**
     * Created once in initList, with this activity as its item click listener.
     */
    private SelectProductPoicyAdapter mAdapter;
    private LoadingAndRetryManager mLoadingAndRetryManager;


    /**
     * The delivery line being edited: every selection is written into it, and it is handed back to
     * the caller on back press.
     */
    private AllDeliveryLines allDeliveryLines;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_product_poicy;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {

        initActionBar(toolbar);

        // Must exist before either data path runs, since both the cached branch and getData switch
        // its state.
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(list, null);

        // The caller must supply this extra, because it is dereferenced right below.
        allDeliveryLines = getIntent().getParcelableExtra("Object");

        initList();
        // From here on in this method, list means this group list and not the RecyclerView field.
        List<EcpPolicyGroup> list = allDeliveryLines.getEcpPolicyGroupList();
        // A non-empty list already on the object is shown at once with the current header id and
        // no request is made; a null or empty list goes to getData.
        if (list != null && list.size() > 0) {
            mAdapter.setListData(list, allDeliveryLines.getPolicyGroupHeaderId());
            mLoadingAndRetryManager.showContent();
        } else {
            getData();
        }


        // Reload when a retry event addressed to this screen arrives
        RxBus.getDefault().toObservable(ReLoadData.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ReLoadData>() {
                    @Override
                    public void onNext(ReLoadData reLoadData) {
                        // Only events carrying this activity's TAG trigger a refetch; the same TAG
                        // is given to the request observer in getData.
                        if (reLoadData.getTag().equals(TAG)) {
                            getData();
                        }
                    }
                });

    }


    /**
     * The null check keeps an existing adapter and its data; the layout manager and adapter are
     * attached to the RecyclerView on every call.
     */
    private void initList() {
        //商品列表
        if (mAdapter == null) {
            mAdapter = new SelectProductPoicyAdapter();
            mAdapter.setItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.setAdapter(mAdapter);
    }


    private void getData() {
        // The request string is the toString of params built from the product id, and 1 and 20 are
        // passed as fixed values.
        String products = new EcpSelectProductPolicyParams(allDeliveryLines.getProductId()).toString();
        NetworkHelper.getApi().getEcpNewPolicyByItem(app.getUserInfo().getSid(),
                products, 1, 20)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // In RxJava 1 a doOnSubscribe action runs on the nearest subscribeOn below
                        // it, here the main thread, so the loading view changes on the UI thread
                        // while the request itself is subscribed on io.
                        mLoadingAndRetryManager.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<List<EcpPolicyGroup>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<List<EcpPolicyGroup>>>(TAG) {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        mLoadingAndRetryManager.showContent();
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<List<EcpPolicyGroup>> response) {

                        // When the response count is 0, a non-cancelable dialog shows the server
                        // message, and its single button finishes the activity, so the screen can
                        // only be left through that button.
                        if (response.getCount() == 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SelectProductPoicyActivity.this);
                            builder.setMessage(response.getMsg());
                            builder.setTitle("提示");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SelectProductPoicyActivity.this.finish();
                                }
                            });

                            builder.setCancelable(false);
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        } else {
                            // The cast requires the response data to be an ArrayList; storing it
                            // on allDeliveryLines sends it back to the caller along with the
                            // selection.
                            ArrayList<EcpPolicyGroup> list = (ArrayList<EcpPolicyGroup>) response.getData();

                            allDeliveryLines.setEcpPolicyGroupList(list);
                            mAdapter.setListData(list, allDeliveryLines.getPolicyGroupHeaderId());
                        }
                    }

                    @Override
                    public void onFailed(ResponseWrapper<List<EcpPolicyGroup>> response) {
                    }

                    @Override
                    public void onExpire(ResponseWrapper<List<EcpPolicyGroup>> response) {
                        super.onExpire(response);

                        // An expired session puts the retry view into its login state before
                        // showing it.
                        mLoadingAndRetryManager.getRetryView().setState(ErrorLayout.State.LOGIN);
                        mLoadingAndRetryManager.showRetry();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        mLoadingAndRetryManager.getRetryView().setTips(e.getMessage());
                        mLoadingAndRetryManager.showRetry();
                    }

                    @Override
                    public void onUnEcp(ResponseWrapper<List<EcpPolicyGroup>> response) {
                        // This case shows a fixed tip text on the retry view instead of the list.
                        mLoadingAndRetryManager.getRetryView().setTips("非企业用户无权访问");
                        mLoadingAndRetryManager.showRetry();
                    }
                });

    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void onClick(View view, int position, Object item) {

        // Items arrive as Object and are cast to EcpPolicyGroup; a null item is ignored.
        EcpPolicyGroup group = (EcpPolicyGroup) item;
        if (group != null) {
            // The selection is recorded on every tap, whatever view was tapped, and the header id
            // is stored as a string.
            allDeliveryLines.setPolicyGroupHeaderId(String.valueOf(group.getPolicyGroupHeaderId()));
            allDeliveryLines.setPolicyGroupName(group.getPolicyGroupName());

            // Only a tap on a TextView opens the detail screen with request code 10002, passing
            // the group and the current policy line id when one is set.
            if (view instanceof TextView) {
                Intent intent = new Intent(this, ProductPoicyActivity.class);
                intent.putExtra("Object", group);
                if (allDeliveryLines.getPolicyLineId() != null)
                    intent.putExtra("Id", allDeliveryLines.getPolicyLineId());

                startActivityForResult(intent, 10002);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The match is on resultCode 10002, the same number used as the request code; the returned
        // policyLineId replaces the stored one.
        if (resultCode == 10002) {
            String policyLineId = data.getStringExtra("policyLineId");
            allDeliveryLines.setPolicyLineId(policyLineId);

        }
    }

    @Override
    public void onBackPressed() {

        // The original intent carries the updated object back as the result. setResult must come
        // before super, which finishes the activity.
        Intent intent = getIntent();
        intent.putExtra("Object", allDeliveryLines);
        setResult(10001, intent);
        super.onBackPressed();
    }
}
