/*
 * Shows delivery lines that can be merged and lets the user pick some of them. The list given to
 * newInstance is stored in the arguments, read back in afterCreate and handed to
 * OrderMergeDetailAdapter, which tracks the checked rows. A throttled click on the merge button
 * checks that at least two rows are picked and that they share a product name and price;
 * meregeList then sends their header and line ids to the server. On success a ReLoadData "MERGE"
 * event carrying the response count is posted on RxBus and the activity is finished.
 */
package com.pelretia.cbmall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.adapter.OrderMergeDetailAdapter;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.base.BaseFragment;
import com.pelretia.cbmall.bean.EcpActivityDeliveryMergeVO;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.event.ReLoadData;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MergeDetailFragment extends BaseFragment {
    @Bind(R.id.list)
    RecyclerView mRecyclerView;

    @Bind(R.id.btnMerege)
    Button btnMerege;

    //待展示的数据集合
    private List<EcpActivityDeliveryMergeVO> mMergeVOList;

    private OrderMergeDetailAdapter mDetailAdapter;

    /**
     * The list is kept in the arguments, so a recreated fragment still has it.
     */
    public static MergeDetailFragment newInstance(List<EcpActivityDeliveryMergeVO> mergeVOList) {
        MergeDetailFragment mergeDetailFragment = new MergeDetailFragment();
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because putParcelableArrayList requires one,
        // whatever List type the caller passes.
        args.putParcelableArrayList("List", new ArrayList<>(mergeVOList));
        mergeDetailFragment.setArguments(args);
        return mergeDetailFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merge_detail;
    }


    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // Setup is guarded by isFirst(), so when it returns false no adapter or click subscription
        // is created.
        if (isFirst()) {
            mMergeVOList = getArguments().getParcelableArrayList("List");
            mDetailAdapter = new OrderMergeDetailAdapter(mMergeVOList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setAdapter(mDetailAdapter);

            // throttleFirst passes the first click and drops any others that arrive within the
            // following 500 ms.
            RxView.clicks(btnMerege)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)//防止按钮快速点击
                    .subscribe(new DefaultObserver<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            //没有选择时
                            List<EcpActivityDeliveryMergeVO> checkList = mDetailAdapter.getCheckList();
                            // Zero picks and a single pick each get their own tip before the name
                            // and price check runs, since checkInfo needs at least two rows to
                            // return true.
                            if (checkList.size() <= 0) {
                                Toast.makeText(getActivity(), R.string.label_merge_detail_tip1, Toast.LENGTH_SHORT).show();
                            } else if (checkList.size() < 2) {     //只有一个时
                                Toast.makeText(getActivity(), R.string.label_merge_detail_tip2, Toast.LENGTH_SHORT).show();
                            } else if (checkInfo(checkList)) {  //校验商品名称和购买价格是否一样
                                //调用接口
                                meregeList(checkList);
                            } else {
                                Toast.makeText(getActivity(), R.string.label_merge_detail_tip3, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

        }
    }


    //校验所有选择的list中的商品名称和购买价格是否一样
    private boolean checkInfo(List<EcpActivityDeliveryMergeVO> checkList) {
        // Compares every later row with the first, and the first mismatch returns false. isSame
        // starts as false, so fewer than two rows also give false. Example: names A, A, B with
        // equal prices set true at the second row, then return false at the third.
        boolean isSame = false;

        if (checkList.size() > 1) {
            EcpActivityDeliveryMergeVO ecpActivityDeliveryMergeVO = checkList.get(0);

            String productName = ecpActivityDeliveryMergeVO.getProductName();
            String productPrice = ecpActivityDeliveryMergeVO.getExecutionPrice();

            for (int i = 1; i < checkList.size(); i++) {
                EcpActivityDeliveryMergeVO orderVO = checkList.get(i);
                if (productName.equals(orderVO.getProductName()) && productPrice.equals(orderVO.getExecutionPrice())) {
                    isSame = true;
                } else {
                    return false;
                }
            }
        }
        return isSame;
    }


    /**
     * 合并订单:
     */
    private void meregeList(List<EcpActivityDeliveryMergeVO> checkList) {

        ((BaseActivity) getActivity()).showLoading();
        // The body has the form {"varUserId":...,
        // "allMergeActivityDelivery":[{"DeliverHeaderId":...,"DeliveryLineId":...}, ...]}, with
        // one entry per checked row and the keys spelled as written here.
        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();

        try {

            for (EcpActivityDeliveryMergeVO entity : checkList) {
                JSONObject object = new JSONObject();
                object.put("DeliverHeaderId", entity.getDeliveryHeaderId());
                object.put("DeliveryLineId", entity.getDeliveryLineId());
                array.put(object);
            }

            jsonObject.put("varUserId", "Y");
            jsonObject.put("allMergeActivityDelivery", array);

        } catch (JSONException e) {
            // A JSONException is only printed; the request below is still sent with whatever part
            // of the body was built.
            e.printStackTrace();
        }

        NetworkHelper.getApi()
                .mergeActivityDelivery(app.getUserInfo().getSid(), jsonObject.toString())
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
                        Toast.makeText(getActivity(), R.string.label_merge_detail_tip_success, Toast.LENGTH_SHORT).show();
                        // Subscribers to ReLoadData on RxBus learn of the merge through this
                        // event, with the response count carried in obj.
                        ReLoadData merge = new ReLoadData("MERGE");
                        merge.setObj(response.getCount());
                        RxBus.getDefault().post(merge);
                        getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
