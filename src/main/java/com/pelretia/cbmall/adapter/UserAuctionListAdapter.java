/*
 * Lists a user's auction records, one row per AuctionInfo, showing its number, activity name,
 * product name, quantity, price and status. The data starts empty, grows through addAll and is
 * swapped out by replaceAll, each with a matching change notice. Row taps are throttled and sent
 * to the inherited listener along with the record bound to that row.
 */
package com.pelretia.cbmall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.bean.AuctionInfo;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.utils.StringUtils;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UserAuctionListAdapter extends BaseRecyclerViewAdapter<UserAuctionListAdapter.AuctionViewHolder> {

    private List<AuctionInfo> data;
    private Context context;

    public UserAuctionListAdapter(Context context) {
        this.context = context;
        this.data = new ArrayList<>();
    }

    @Override
    public AuctionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AuctionViewHolder(ViewUtils.inflate(R.layout.item_user_auction_list, parent));
    }

    @Override
    public void onBindViewHolder(final AuctionViewHolder holder, int position) {
        // The record is held final so the click handler reports this row's AuctionInfo even after
        // the list changes.
        final AuctionInfo info = data.get(position);
        holder.code.setText(info.getAcutionNumber());
        holder.price.setText(StringUtils.floatFormat(info.getPrice()));
        holder.status.setText(info.getAuctionStatusName());
        holder.name.setText(info.getActivityName());
        holder.productName.setText(info.getProductName());
        holder.count.setText(info.getQuantity());
        // Taps within 500 ms of the first are dropped; the position is read at click time through
        // getLayoutPosition.
        RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (mListener != null) {
                    mListener.onClick(holder.itemView, holder.getLayoutPosition(), info);
                }
            }
        });
    }

    /**
     * Only the appended range is reported: with 10 records and 5 added, positions 10 to 14 are
     * inserted. items must not be null.
     */
    public void addAll(List<AuctionInfo> items) {
        int temp = data.size();
        data.addAll(items);
        notifyItemRangeInserted(temp, items.size());
    }

    /**
     * A full refresh is used because every position may now hold a different record.
     */
    public void replaceAll(List<AuctionInfo> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    static class AuctionViewHolder extends BaseViewHolder {
        @Bind(R.id.item_code)
        TextView code;
        @Bind(R.id.item_name)
        TextView name;
        @Bind(R.id.item_product_name)
        TextView productName;
        @Bind(R.id.item_count)
        TextView count;
        @Bind(R.id.item_price)
        TextView price;
        @Bind(R.id.item_status)
        TextView status;

        public AuctionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
