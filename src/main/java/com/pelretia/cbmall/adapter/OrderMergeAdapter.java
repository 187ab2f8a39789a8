/*
 * Lists ActDeliveryMerge batches in a RecyclerView, one item_amalgmate_list row per item, showing
 * the batch number and name. Each bind subscribes a 500 ms throttled click stream on the row. That
 * stream reports the row view, its current layout position and the batch to the base adapter's
 * listener. replaceAll, addAll and clear are the only ways the list changes, and each notifies the
 * RecyclerView.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.bean.ActDeliveryMerge;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderMergeAdapter extends BaseRecyclerViewAdapter<OrderMergeAdapter.ActMergeViewHolder> {
    /**
     * Backing list for the rows, indexed by adapter position.
     */
    private List<ActDeliveryMerge> orders = new ArrayList<>();

    public static class ActMergeViewHolder extends BaseViewHolder {
        @Bind(R.id.order_code)TextView orderCode;
        @Bind(R.id.order_title)TextView orderTitle;

        public ActMergeViewHolder(final View itemView) {
            super(itemView);
        }
    }

    @Override
    public ActMergeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActMergeViewHolder(ViewUtils.inflate(R.layout.item_amalgmate_list, parent));
    }

    @Override
    public void onBindViewHolder(final ActMergeViewHolder holder, int position) {
        final ActDeliveryMerge order = orders.get(position);
        holder.orderCode.setText(order.getBatchNumber());
        holder.orderTitle.setText(order.getBatchName());
        // Only the first click in any 500 ms window reaches the listener.
        RxView.clicks(holder.itemView)
                .throttleFirst(500,TimeUnit.MILLISECONDS)
                .subscribe(new DefaultObserver<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // Skips the callback when no listener has been set on the adapter.
                        if(mListener != null)
                            mListener.onClick(holder.itemView,holder.getLayoutPosition(),order);
                    }
                });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public void replaceAll(List<ActDeliveryMerge> orders){
        this.orders.clear();
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    public void addAll(List<ActDeliveryMerge> orders){
        // Appends after the current last row: 4 existing plus 3 new notifies an insert at 4 with
        // count 3. An empty list causes no notification.
        if(!orders.isEmpty()){
            int position = this.orders.size();
            this.orders.addAll(orders);
            notifyItemRangeInserted(position,orders.size());
        }
    }

    public void clear() {
        this.orders.clear();
        notifyDataSetChanged();
    }
}
