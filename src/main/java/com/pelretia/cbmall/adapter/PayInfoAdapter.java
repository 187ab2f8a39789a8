/*
 * Displays payment records in a RecyclerView as item_pay_info rows showing date, amount, account
 * and three free-text attributes. Data enters through replaceAll, which redraws every row, or
 * addAll, which appends and notifies only the inserted range.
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
import com.pelretia.cbmall.bean.EcpPaymentRecord;
import com.pelretia.cbmall.utils.StringUtils;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class PayInfoAdapter extends BaseRecyclerViewAdapter<PayInfoAdapter.ViewHolder>{

    private List<EcpPaymentRecord> data = new ArrayList<>();

    static class ViewHolder extends BaseViewHolder{
        @Bind(R.id.date) TextView date;
        @Bind(R.id.amount) TextView amount;
        @Bind(R.id.summary) TextView summary;
        @Bind(R.id.postscript) TextView postscript;
        @Bind(R.id.usage) TextView usage;
        @Bind(R.id.account) TextView account;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflate(R.layout.item_pay_info, parent));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EcpPaymentRecord info = data.get(position);
        holder.date.setText(info.getReceiptDate());
        // The amount is formatted by StringUtils.floatFormat and prefixed with the yuan sign;
        // TextUtils.concat joins the parts into one CharSequence.
        holder.amount.setText(TextUtils.concat("￥",StringUtils.floatFormat(info.getAmount())));
        holder.account.setText(TextUtils.concat("账户:",info.getCustomerBankAccountNum()));
        // attribute2, attribute3 and attribute4 go to summary, usage and postscript, in that
        // order.
        holder.summary.setText(info.getAttribute2());
        holder.usage.setText(info.getAttribute3());
        holder.postscript.setText(info.getAttribute4());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addAll(List<EcpPaymentRecord> infos){
        // New rows start at the old size: 20 existing plus 10 new notifies an insert at 20 with
        // count 10. There is no empty-list check, so an empty list notifies a range with count 0.
        int position = data.size();
        data.addAll(infos);
        notifyItemRangeInserted(position,infos.size());
    }

    public void replaceAll(List<EcpPaymentRecord> infos){
        data.clear();
        data.addAll(infos);
        notifyDataSetChanged();
    }
}
