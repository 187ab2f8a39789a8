/*
 * Shows the vehicle entries of one delivery order in a three-column grid. The grid is wrapped by
 * an add-more adapter whose add item is visible only while the order's total delivery quantity
 * exceeds the quantity already packed. The order comes from newInstance, or from the arguments
 * after recreation, and refresh replaces it when the hosting activity supplies a new one. RxBus
 * PostData events tagged with this fragment's TAG update single entries. When the fragment becomes
 * visible, the loading/retry manager shows the grid or an empty state depending on order status,
 * and a tapped entry opens the edit activity.
 */
package com.pelretia.cbmall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.OrderActivity;
import com.pelretia.cbmall.activity.UpdateCarInfoActivity;
import com.pelretia.cbmall.adapter.AddMoreAdapter;
import com.pelretia.cbmall.adapter.CarGridAdapter;
import com.pelretia.cbmall.base.BaseFragment;
import com.pelretia.cbmall.bean.ExDeliveryHeaders;
import com.pelretia.cbmall.bean.ExDeliveryLines;
import com.pelretia.cbmall.bean.ExDeliveryTransLinesVO;
import com.pelretia.cbmall.event.PostData;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.impl.RecyclerViewItemClickListener;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.widget.loadingandretrymanager.LoadingAndRetryManager;
import com.trello.rxlifecycle.FragmentEvent;

public class OrderCarInfoFragment extends BaseFragment implements RecyclerViewItemClickListener, OrderActivity.OrderRefresh {

    @Bind(R.id.list)
    RecyclerView mRecyclerView;

    /**
     * The order currently shown; it is replaced by refresh and passed whole to the edit activity
     * on each tap.
     */
    private ExDeliveryHeaders exDeliveryHeaders;
    /**
     * Wraps carGridAdapter and adds the add-more item, whose visibility is set from the quantity
     * comparison.
     */
    private AddMoreAdapter mAdapter;
    private CarGridAdapter carGridAdapter;
    private LoadingAndRetryManager mLoadingAndRetryManager;

    public static BaseFragment newInstance(ExDeliveryHeaders exDeliveryHeaders) {

        OrderCarInfoFragment fragment = new OrderCarInfoFragment();
        // Set on the instance and kept in arguments, so it is restored when the system recreates
        // the fragment. It must be non-null before afterCreate, since initList reads it.
        fragment.exDeliveryHeaders = exDeliveryHeaders;
        Intent args = new Intent();
        args.putExtra("Order", exDeliveryHeaders);
        fragment.setArguments(args.getExtras());
        return fragment;
    }

    @Override
    public void refresh(ExDeliveryHeaders exDeliveryHeaders) {
        this.exDeliveryHeaders = exDeliveryHeaders;

        carGridAdapter.setExDeliveryTransLinesVO(exDeliveryHeaders.getSearchEcpExDeliveryTransLinesVO());

        float hasChosen = 0;

        for (ExDeliveryTransLinesVO exDeliveryTransLines : exDeliveryHeaders.getSearchEcpExDeliveryTransLinesVO()) {
            // An empty quantity counts as 0, while non-numeric text makes Float.parseFloat throw
            // NumberFormatException.
            hasChosen += TextUtils.isEmpty(exDeliveryTransLines.getPackQuantity()) ? 0 :
                    Float.parseFloat(exDeliveryTransLines.getPackQuantity());
        }

        float total = 0;

        for (ExDeliveryLines exDeliveryLines : exDeliveryHeaders.getSearchEcpExDeliveryLinesVO()) {
            total += TextUtils.isEmpty(exDeliveryLines.getDeliveryQuantity()) ? 0 :
                    Float.parseFloat(exDeliveryLines.getDeliveryQuantity());
        }

        // For example, delivery lines of "10" and "5" give a total of 15, and packed lines of "6"
        // and "" give 6; since 15 > 6 the add item shows. Once the packed quantity reaches 15, it
        // hides.
        mAdapter.setVisible(total > hasChosen);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_carinfo;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {

        // The field is only null here when the fragment was recreated without newInstance, so the
        // order is read back from the "Order" argument.
        if (exDeliveryHeaders == null && getArguments() != null) {
            exDeliveryHeaders = (ExDeliveryHeaders) getArguments().get("Order");
        }
        // initList dereferences exDeliveryHeaders, so the order must be resolved above first.
        initList();


        mLoadingAndRetryManager = LoadingAndRetryManager.generate(mRecyclerView,
                null);

        RxBus.getDefault().toObservable(PostData.class).compose(this.<PostData>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<PostData>() {
                    @Override
                    public void onNext(PostData postData) {
                        // Events carrying another tag are ignored; a matching event's object is
                        // expected to be an ExDeliveryTransLinesVO.
                        if (postData.getTag().equals(TAG)) {
                            ExDeliveryTransLinesVO exDeliveryTransLinesVO = (ExDeliveryTransLinesVO) postData.getObj();
                            carGridAdapter.update(exDeliveryTransLinesVO);
                        }
                    }
                });

        // The grid starts in the loading state; setUserVisibleHint later switches it to content or
        // empty.
        mLoadingAndRetryManager.showLoading();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The manager and carGridAdapter are only assigned in afterCreate, so this branch relies
        // on isPrepared to skip calls that arrive before that.
        if (isVisibleToUser && isPrepared()) {

            // EFFECT always shows the grid, and CLOSED shows it only when carGridAdapter has at
            // least one entry; every other status shows the empty view. Only carGridAdapter's
            // entries are counted here, not the mAdapter wrapper.
            if (exDeliveryHeaders.getStatus().equals("EFFECT") || (exDeliveryHeaders.getStatus().equals("CLOSED") && carGridAdapter.getItemCount() > 0)) {
                mLoadingAndRetryManager.showContent();
            } else {
                mLoadingAndRetryManager.showEmpty();
            }
        }
    }

    private void initList() {
        // The adapters are built only once. When the view is recreated, the same adapters and
        // their data are attached to the new RecyclerView.
        if (carGridAdapter == null) {
            carGridAdapter = new CarGridAdapter(exDeliveryHeaders.getSearchEcpExDeliveryTransLinesVO());

            mAdapter = new AddMoreAdapter(R.layout.item_add_more, carGridAdapter);
            carGridAdapter.setItemClickListener(this);

            mAdapter.setOnAddListener(this);

            float hasChosen = 0;

            for (ExDeliveryTransLinesVO exDeliveryTransLines : exDeliveryHeaders.getSearchEcpExDeliveryTransLinesVO()) {
                hasChosen += TextUtils.isEmpty(exDeliveryTransLines.getPackQuantity()) ? 0 :
                        Float.parseFloat(exDeliveryTransLines.getPackQuantity());
            }

            float total = 0;

            for (ExDeliveryLines exDeliveryLines : exDeliveryHeaders.getSearchEcpExDeliveryLinesVO()) {
                total += TextUtils.isEmpty(exDeliveryLines.getDeliveryQuantity()) ? 0 :
                        Float.parseFloat(exDeliveryLines.getDeliveryQuantity());
            }

            mAdapter.setVisible(total > hasChosen);
        }


        mRecyclerView.setHasFixedSize(true);

        // Three entries per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view, int position, Object model) {
        Intent intent = new Intent(getActivity(), UpdateCarInfoActivity.class);
        intent.putExtra("Order", exDeliveryHeaders);
        intent.putExtra("Position", position);
        startActivity(intent);
    }
}
