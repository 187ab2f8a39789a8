/*
 * Shows one protocol as a list whose first row holds the protocol's header details and whose
 * remaining rows each show one order line with a checkbox. Row types come from getItemViewType:
 * position 0 is the info row and every later position is a product row. Each product holder owns
 * its own CheckChangeListener, which onBindViewHolder points at the line now shown. Tapping a row
 * or its checkbox therefore writes the checked state back into that ExSearchOrderLine. setProtocol
 * must be called before any rows appear, because getItemCount returns 0 while protocol is null.
 */
package com.pelretia.cbmall.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.bean.ExSearchOrderLine;
import com.pelretia.cbmall.bean.Protocol;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.utils.StringUtils;
import com.pelretia.cbmall.utils.ViewUtils;

public class ProtocolDetailAdapter extends BaseRecyclerViewAdapter<BaseViewHolder> {
    /**
     * View-type ids: onCreateViewHolder compares against INFO_VIEW, and every other value builds a
     * product row.
     */
    private final static int INFO_VIEW = 0;
    private final static int PRODUCT_VIEW = 1;
    private Protocol protocol;
    /**
     * The last value passed to setCheckAll, which copies it onto every line.
     */
    private boolean checkAll = false;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each product holder gets a fresh listener, so rows never share one; the listener is only
        // pointed at a line later, in onBindViewHolder.
        return viewType == INFO_VIEW ? new InfoViewHolder(ViewUtils.inflate(R.layout.item_protocol_info, parent))
                : new ProductViewHolder(ViewUtils.inflate(R.layout.item_protocol_product, parent),new CheckChangeListener());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        if (position == 0) {
            InfoViewHolder infoViewHolder = (InfoViewHolder) holder;
            infoViewHolder.protocolCode.setText(protocol.getOrderNumber());
            infoViewHolder.protocolObject.setText(protocol.getOuName());
            infoViewHolder.protocolBalanceWay.setText(protocol.getAccountMethodMeaning());
            infoViewHolder.protocolEffectDate.setText(protocol.getStartDateActive());
            infoViewHolder.protocolInvalidDate.setText(protocol.getEndDateActive());
            infoViewHolder.protocolTotal.setText(protocol.getOrderQuantity());
            infoViewHolder.protocolRemain.setText(protocol.getOrderQtyBalance());
            // The rebate row appears only when attribute3 is non-null, non-empty and not the text
            // "null" in any letter case. For example, "NULL" hides it and "12.5" shows it.
            if (protocol.getAttribute3()!=null&&!protocol.getAttribute3().equals("")&&!protocol.getAttribute3().toLowerCase().equals("null")){
                infoViewHolder.protocol_rebate.setVisibility(View.VISIBLE);
                infoViewHolder.protocol_rebate.setText("￥"+ StringUtils.floatFormat(protocol.getAttribute3()));
            }else {
                infoViewHolder.protocol_rebate.setVisibility(View.GONE);
            }
        } else {
            // Rows after the header are shifted by one, so position 3 shows line index 2.
            final ExSearchOrderLine product = protocol.getEcpExSearchOrderLineVO().get(position - 1);
            final ProductViewHolder viewHolder = (ProductViewHolder) holder;
            viewHolder.productName.setText(product.getProductName());
            viewHolder.productPrice.setText("￥" + StringUtils.floatFormat(product.getUnitPrice()));
            viewHolder.protocolPrice.setText("￥" + StringUtils.floatFormat(product.getAgreementUnitPrice()));
            // The listener must point at the new line before setChecked below. Otherwise the
            // change event from setChecked would write this line's state into the line the holder
            // showed before.
            viewHolder.checkChangeListener.updateProduct(product);
            // When the row is rebound, the checkbox shows the line's own checked state.
            viewHolder.checkBox.setChecked(product.isChecked());
            // A tap anywhere on the row flips the checkbox, and that fires the listener, which
            // updates the line.
            RxView.clicks(viewHolder.itemView).subscribe(new DefaultObserver<Void>(){
                @Override
                public void onNext(Void aVoid) {
                    viewHolder.checkBox.setChecked(!viewHolder.checkBox.isChecked());
                }
            });
        }
    }

    /**
     * Every line gets the same value. notifyDataSetChanged then rebinds the visible rows, so their
     * checkboxes read the new isChecked value.
     */
    public void setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
        if (protocol != null && protocol.getEcpExSearchOrderLineVO() != null) {
            for (ExSearchOrderLine line : protocol.getEcpExSearchOrderLineVO()) {
                line.setChecked(checkAll);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is lines + 1 for the header: 0 with no protocol, 1 when the line list is null,
        // 5 for four lines.
        return protocol == null ? 0
                : (protocol.getEcpExSearchOrderLineVO() == null ? 0 : protocol.getEcpExSearchOrderLineVO().size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? INFO_VIEW : PRODUCT_VIEW;
    }

    /**
     * The adapter reports every row as inserted starting at 0. This matches getItemCount when the
     * adapter was empty before the call.
     */
    public void setProtocol(@NonNull Protocol protocol) {
        this.protocol = protocol;
        notifyItemRangeInserted(0, (protocol.getEcpExSearchOrderLineVO() == null ? 0
                : protocol.getEcpExSearchOrderLineVO().size()) + 1);
    }

    static class ProductViewHolder extends BaseViewHolder {
        CheckChangeListener checkChangeListener;
        @Bind(R.id.product_name)
        TextView productName;
        @Bind(R.id.product_price)
        TextView productPrice;
        @Bind(R.id.protocol_price)
        TextView protocolPrice;
        @Bind(R.id.checkbox)
        CheckBox checkBox;

        /**
         * checkBox is used right after super returns, so the base holder must already have bound
         * the fields by then.
         */
        public ProductViewHolder(View itemView,CheckChangeListener checkChangeListener) {
            super(itemView);
            this.checkChangeListener = checkChangeListener;
            checkBox.setOnCheckedChangeListener(checkChangeListener);
        }
    }
    static class InfoViewHolder extends BaseViewHolder {
        @Bind(R.id.protocol_code)
        TextView protocolCode;
        @Bind(R.id.protocol_object)
        TextView protocolObject;
        @Bind(R.id.protocol_balance_way)
        TextView protocolBalanceWay;
        @Bind(R.id.protocol_effect_date)
        TextView protocolEffectDate;
        @Bind(R.id.protocol_invalid_date)
        TextView protocolInvalidDate;
        @Bind(R.id.protocol_total)
        TextView protocolTotal;
        @Bind(R.id.protocol_remain)
        TextView protocolRemain;
        @Bind(R.id.protocol_rebate)
        TextView protocol_rebate;

        public InfoViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * One listener belongs to each holder and follows whichever line that holder shows.
     * onCheckedChanged ignores changes that arrive before any line has been set.
     */
    private class CheckChangeListener implements CompoundButton.OnCheckedChangeListener{
        private ExSearchOrderLine product;
        public void updateProduct(ExSearchOrderLine product){
            this.product = product;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(product!=null){
                product.setChecked(isChecked);
            }
        }
    }
}
