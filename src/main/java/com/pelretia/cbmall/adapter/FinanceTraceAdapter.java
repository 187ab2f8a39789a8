/*
 * Shows YhbTradeRecord rows grouped under sticky month headers through
 * StickyRecyclerHeadersAdapter. Each record's item id and header id both come from its action date
 * parsed with the yyyy-MM pattern, so records that give the same value share a header. A header
 * shows the text from DateUtil.getMonth followed by a fixed suffix. Both list methods call
 * notifyDataSetChanged, which redraws every row and header.
 */
package com.pelretia.cbmall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.bean.YhbTradeRecord;
import com.pelretia.cbmall.utils.DateUtil;
import com.pelretia.cbmall.utils.ViewUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

public class FinanceTraceAdapter extends BaseRecyclerViewAdapter<FinanceTraceAdapter.ViewHolder>
    implements StickyRecyclerHeadersAdapter<FinanceTraceAdapter.HeaderViewHolder> {

    private List<YhbTradeRecord> data;

    public FinanceTraceAdapter() {
        data = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflate(R.layout.item_finance_trace, parent);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        YhbTradeRecord item = data.get(position);

        // Every space is removed from the amount, so "+ 100.00" shows as "+100.00".
        holder.title.setText(item.getAmount().replaceAll(" ", ""));
        holder.date.setText(item.getActionDate());
        holder.type.setText(item.getAction());
        // Only an action equal to the fixed label gets the orange circle; any other action, null
        // included, gets the green one. A background is set in both branches because rows are
        // recycled.
        if (TextUtils.equals(item.getAction(), "支出")) {
            holder.type.setBackgroundResource(R.drawable.oranger_circle);
        } else {
            holder.type.setBackgroundResource(R.drawable.green_circle);
        }
    }

    @Override
    public long getItemId(int position) {
        return DateUtil.stringToDate(data.get(position).getActionDate(), "yyyy-MM").getTime();
    }

    @Override
    public long getHeaderId(int position) {
        // The sticky headers library starts a new header wherever this id differs from the
        // previous row's. Records of one month must therefore be adjacent to share one header.
        return getItemId(position);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View itemView = ViewUtils.inflate(R.layout.item_header_finance_trace, parent);
        return new HeaderViewHolder(itemView);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        // setText clears any text left on a recycled header before the suffix is appended.
        holder.title.setText(DateUtil.getMonth(data.get(position).getActionDate()));
        holder.title.append("账单");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addList(List<YhbTradeRecord> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setList(List<YhbTradeRecord> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.date)
        TextView date;
        @Bind(R.id.type)
        TextView type;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class HeaderViewHolder extends BaseViewHolder {
        @Bind(R.id.title)
        TextView title;

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
