/*
 * Shows delivery order headers in a RecyclerView, one item_order_list row per
 * ExDeliveryListHeader, with code, last-update time, price, status and a call button.
 * onBindViewHolder fills each row. It also subscribes throttled click streams that pass the tapped
 * view, its current layout position and the order to the listener held by the base adapter. The
 * list changes only through replaceAll, addAll and clear, and each of these notifies the
 * RecyclerView.
 */
package com.pelretia.cbmall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.bean.ExDeliveryListHeader;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.utils.StringUtils;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderListAdapter extends BaseRecyclerViewAdapter<OrderListAdapter.OrderListViewHolder> {

    /**
     * Backing list for all rows; getItemCount and onBindViewHolder read it by index.
     */
    private List<ExDeliveryListHeader> orders = new ArrayList<>();

    public static class OrderListViewHolder extends BaseViewHolder{
        @Bind(R.id.order_code)TextView orderCode;
        @Bind(R.id.order_date)TextView orderDate;
        @Bind(R.id.order_price)TextView orderPrice;
        @Bind(R.id.state)TextView state;
        @Bind(R.id.pay_button)Button payButton;
        @Bind(R.id.call_button)View callButton;

        public OrderListViewHolder(final View itemView) {
            super(itemView);
        }
    }

    @Override
    public OrderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderListViewHolder(ViewUtils.inflate(R.layout.item_order_list, parent));
    }

    @Override
    public void onBindViewHolder(final OrderListViewHolder holder, int position) {
        final ExDeliveryListHeader order = orders.get(position);
        holder.orderCode.setText(order.getDeliveryNumber());
        // The label resource is set first, then the update time is appended after it in the same
        // view.
        holder.orderDate.setText(R.string.label_last_operation_time);
        holder.orderDate.append(order.getLastUpdateDate());
        // Falls back to "0" when the order has no sum lines; only the first sum entry's execution
        // price is used.
        String price = "0";
        if(order.getEcpExDeliveryLinesSumVO() != null && order.getEcpExDeliveryLinesSumVO().size() > 0)
            price = StringUtils.floatFormat(order.getEcpExDeliveryLinesSumVO().get(0).getSumExecutionPrice());
        // Empty only when StringUtils.floatFormat returns an empty or null string. In that case
        // the label is followed by a note that the price is still pending in production, instead
        // of an amount.
        if(TextUtils.isEmpty(price)){
            holder.orderPrice.setText(R.string.label_order_price);
            holder.orderPrice.append("制作中价格待定");
        }else{
            holder.orderPrice.setText(R.string.label_order_price);
            holder.orderPrice.append("￥ "+price);
        }
        // A closed order, or one with no transport lines, shows the server's status text. Any
        // other order shows a fixed "vehicle dispatched" text.
        if(order.getStatus().equals("CLOSED") || order.getSearchEcpExDeliveryTransLinesVO()==null || order.getSearchEcpExDeliveryTransLinesVO().isEmpty())
            holder.state.setText(order.getStatusMeaning());
        else
            holder.state.setText("已派车");
        // The call button is visible only when the status is SUBMIT, and is gone otherwise.
        ViewUtils.setVisibleOrGone(holder.callButton,order.getStatus().equals("SUBMIT"));
        // throttleFirst passes the first click and drops further clicks for 500 ms, so a double
        // tap fires the listener once.
        RxView.clicks(holder.itemView)
                .throttleFirst(500,TimeUnit.MILLISECONDS)
                .subscribe(new DefaultObserver<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // The position is read at click time with getLayoutPosition, so it
                        // reflects rows inserted or removed after binding.
                        if(mListener != null)
                            mListener.onClick(holder.itemView,holder.getLayoutPosition(),order);
                    }
                });
        RxView.clicks(holder.callButton)
                .throttleFirst(500,TimeUnit.MILLISECONDS)
                .subscribe(new DefaultObserver<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        if(mListener != null)
                            mListener.onClick(holder.callButton,holder.getLayoutPosition(),order);
                    }
                });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Copies the given items into the backing list rather than keeping the caller's list, then
     * redraws every row.
     */
    public void replaceAll(List<ExDeliveryListHeader> orders){
        this.orders.clear();
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    public void addAll(List<ExDeliveryListHeader> orders){
        // The new range starts at the old size: with 10 rows, adding 5 notifies an insert at 10
        // with count 5. An empty list skips the notification.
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
