/*
 * Keeps a growing list of protocols and shows one summary row for each, with its code, its effect
 * date and its total. Each date and total is shown as a label string with the value appended. Taps
 * on a row go to the base class's mListener together with the row's position and protocol. addAll
 * appends a page and replaceAll swaps the whole list.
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
import com.pelretia.cbmall.bean.Protocol;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProtocolListAdapter extends BaseRecyclerViewAdapter<ProtocolListAdapter.ProtocolViewHolder> {
    private List<Protocol> protocolList = new ArrayList<>();

    @Override
    public ProtocolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProtocolViewHolder(ViewUtils.inflate(R.layout.item_protocol_list, parent));
    }

    @Override
    public void onBindViewHolder(final ProtocolViewHolder holder, final int position) {
        final Protocol protocol = protocolList.get(position);
        holder.orderCode.setText(protocol.getOrderNumber());
        // setText resets the view to the label first. Without it, append would add to the text
        // left over from the row's previous binding.
        holder.orderDate.setText(R.string.label_effect_date);
        holder.orderDate.append(protocol.getStartDateActive());
        holder.orderPrice.setText(R.string.label_protocol_total);
        holder.orderPrice.append(protocol.getOrderQuantity());
        // throttleFirst lets only the first tap in each 500 ms window through, so a double tap
        // opens the protocol once.
        RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (mListener != null) {
                    mListener.onClick(holder.itemView, position, protocol);
                }
            }
        });
    }

    /**
     * The new items are reported as inserted after the old ones. For example, 10 existing items
     * plus 5 new ones gives an insertion at position 10 with a count of 5.
     */
    public void addAll(List<Protocol> list) {
        int start = protocolList.size();
        protocolList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void replaceAll(List<Protocol> list) {
        protocolList.clear();
        protocolList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return protocolList.size();
    }

    static class ProtocolViewHolder extends BaseViewHolder {
        @Bind(R.id.order_code)
        TextView orderCode;
        @Bind(R.id.order_date)
        TextView orderDate;
        @Bind(R.id.order_price)
        TextView orderPrice;

        public ProtocolViewHolder(View itemView) {
            super(itemView);
        }
    }
}
