/*
 * Feeds auction records into a RecyclerView, one row per record, using the item_act_auction_list
 * layout. Each holder gets its views from ButterKnife when it is built, so onBindViewHolder only
 * copies the record's number, price, status and creation date into text views. The adapter owns
 * its list. Callers change it through addAll, which appends and notifies just the new range, or
 * replaceAll, which swaps everything and redraws.
 */
package com.pelretia.cbmall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.bean.AuctionInfo;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ActAuctionListAdapter extends BaseRecyclerViewAdapter<ActAuctionListAdapter.AuctionViewHolder> {
    /**
     * Holds its own copy of the records: both mutators copy elements in, so later edits to a
     * caller's list do not reach the rows.
     */
    private List<AuctionInfo> data;
    private Context context;

    public ActAuctionListAdapter(Context context) {
        this.context = context;
        this.data = new ArrayList<>();
    }

    @Override
    public AuctionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AuctionViewHolder(ViewUtils.inflate(R.layout.item_act_auction_list, parent));
    }

    @Override
    public void onBindViewHolder(AuctionViewHolder holder, int position) {
        AuctionInfo info = data.get(position);
        holder.code.setText(info.getAcutionNumber());

        holder.price.setText(info.getPrice());
        holder.status.setText(info.getAuctionStatusName());
        holder.time.setText(info.getCreationDate());

    }

    public void addAll(List<AuctionInfo> list) {
        // The old size is the first inserted index: 10 rows plus 5 new gives an insert of
        // positions 10 to 14.
        int position = data.size();
        data.addAll(list);
        notifyItemRangeInserted(position, list.size());
    }

    public void replaceAll(List<AuctionInfo> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class AuctionViewHolder extends BaseViewHolder {
        @Bind(R.id.item_code)
        TextView code;
        @Bind(R.id.item_price)
        TextView price;
        @Bind(R.id.item_time)
        TextView time;
        @Bind(R.id.item_status)
        TextView status;

        public AuctionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
