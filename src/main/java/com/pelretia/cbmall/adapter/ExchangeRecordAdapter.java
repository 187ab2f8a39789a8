/*
 * Shows ExchangeRecord entries as rows of description, date and point change, with the change
 * coloured by its sign. setRecords swaps in the caller's list and redraws. addRecords appends to
 * that list and reports only the new range.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.bean.ExchangeRecord;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordAdapter extends BaseRecyclerViewAdapter<ExchangeRecordAdapter.ViewHolder> {
    /**
     * ARGB colour ints for the score text; the leading ff byte makes them fully opaque.
     */
    private static final int COLOR_BLACK = 0xff676767;
    private static final int COLOR_RED = 0xfff15353;

    private List<ExchangeRecord> records;

    public ExchangeRecordAdapter() {
        records = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflate(R.layout.item_exchange_record, parent);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExchangeRecord record = records.get(position);
        holder.content.setText(record.getDescribtion());
        holder.date.setText(record.getActionDate());
        holder.score.setText(record.getIntegral());
        // The sign is read from the text: "-20" gets COLOR_BLACK, while "20" or "+20" gets
        // COLOR_RED. A null integral makes startsWith throw. The colour is set in both branches
        // because a recycled row keeps its last colour.
        if (record.getIntegral().startsWith("-")) {
            holder.score.setTextColor(COLOR_BLACK);
        } else {
            holder.score.setTextColor(COLOR_RED);
        }
    }

    public void setRecords(List<ExchangeRecord> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    public void addRecords(List<ExchangeRecord> records) {
        // The parameter shadows the field, so this.records is the adapter's list, and its old size
        // becomes the first inserted index.
        int fromIndex = this.records.size();
        this.records.addAll(records);
        notifyItemRangeInserted(fromIndex, records.size());
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.date)
        TextView date;
        @Bind(R.id.score)
        TextView score;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
