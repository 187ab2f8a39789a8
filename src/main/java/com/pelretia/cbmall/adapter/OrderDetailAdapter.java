/*
 * Shows one delivery order in a RecyclerView as a header row, an optional transport row and one
 * row per delivery line, and lets the user edit line quantities while the order status is
 * "MAKING". setOrder stores the order, decides from its account method whether the transport row
 * exists, and refreshes. getItemCount, getItemViewType and onBindViewHolder all use that same flag
 * to map positions to rows. Each product row owns a MyTextWatch that is pointed at the row's
 * current line on every bind, so typed quantities are normalised, written back into that line
 * object and reported through OnPriceChangeListener. Clicks on the policy and youdi areas go to
 * the inherited mListener with action code 0 or 1.
 */
package com.pelretia.cbmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.bean.ExDeliveryHeaders;
import com.pelretia.cbmall.bean.ExDeliveryLines;
import com.pelretia.cbmall.utils.SpannableUtil;
import com.pelretia.cbmall.utils.StringUtils;
import com.pelretia.cbmall.utils.ViewUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Implements View.OnClickListener itself, so one instance serves as the click listener for every
 * product row; onClick tells the areas apart by view id.
 */
public class OrderDetailAdapter extends BaseRecyclerViewAdapter implements View.OnClickListener {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any other
     * value creates a product row.
     */
    static final int
            INFO_VIEW = 0,
            PRODUCT_VIEW = 1,
            TRANSPORT_VIEW = 2;
    /**
     * Used only for typed quantities with more than two decimals. It truncates toward zero to at
     * most two fraction digits without grouping separators, so 12.349 becomes 12.34 rather than
     * 12.35.
     */
    private DecimalFormat df = new DecimalFormat();

    private ExDeliveryHeaders order;
    private OnPriceChangeListener mOnPriceChangeListener;
    /**
     * True when the order has a transport row at position 1. It is set only in setOrder and read
     * by getItemCount, getItemViewType and onBindViewHolder, so all three agree on row positions.
     */
    private boolean transportFlag = false;
    /**
     * Compared with "NORMAL", "PROTOCOL" and "ACTION" during binding; it must be non-null because
     * equals is called on it.
     */
    private String orderType;

    public OrderDetailAdapter(String orderType) {
        df.setRoundingMode(RoundingMode.DOWN);
        df.setMaximumFractionDigits(2);
        df.setGroupingUsed(false);
        this.orderType = orderType;
    }

    public ExDeliveryHeaders getOrder() {
        return order;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each product row gets its own MyTextWatch, so edits in different rows never share
        // watcher state.
        return viewType == INFO_VIEW ? new InfoViewHolder(ViewUtils.inflate(R.layout.item_order_detail_info, parent)) :

                viewType == TRANSPORT_VIEW ? new TransportViewHolder(ViewUtils.inflate(R.layout.item_order_transport, parent)) :

                        new ProductViewHolder(ViewUtils.inflate(R.layout.item_order_detail_product, parent), new MyTextWatch());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on position; product rows are the fallback.
        if (holder instanceof InfoViewHolder) {
            InfoViewHolder infoViewHolder = (InfoViewHolder) holder;
            infoViewHolder.orderCode.setText(order.getDeliveryNumber());
            // A null or empty order number falls back to a fixed placeholder label.
            infoViewHolder.protocolCode.setText(TextUtils.isEmpty(order.getOrderNumber()) ? "无协议订单" : order.getOrderNumber());
            infoViewHolder.accountMethod.setText(order.getAccountMethod());
            // Status is assumed non-null. Both branches set visibility explicitly because a
            // rebound holder keeps whatever the previous bind left.
            if (order.getStatus().equals("MAKING")) {
                // The parent of each TextView is hidden so its whole label row disappears with it.
                ViewUtils.setVisibleOrGone((View) infoViewHolder.orderQuantity.getParent(), false);
                ViewUtils.setVisibleOrGone((View) infoViewHolder.orderPrice.getParent(), false);
                ViewUtils.setVisibleOrGone((View) infoViewHolder.orderLastTime.getParent(), false);
            } else {
                ViewUtils.setVisibleOrGone((View) infoViewHolder.orderQuantity.getParent(), true);
                ViewUtils.setVisibleOrGone((View) infoViewHolder.orderPrice.getParent(), true);
                ViewUtils.setVisibleOrGone((View) infoViewHolder.orderLastTime.getParent(), true);
                infoViewHolder.orderQuantity.setText(StringUtils.floatFormat(order.getSumDeliveryQuantity()));
                infoViewHolder.orderPrice.setText(StringUtils.floatFormat(order.getSumExecutionPrice()));
                infoViewHolder.orderLastTime.setText(order.getDeliveryDate());
                infoViewHolder.orderLastTime.setText(order.getDeliveryDate());
            }
            infoViewHolder.orderStatus.setText(order.getStatusMeaning());
            infoViewHolder.orderCreateTime.setText(order.getCreationDate());
        } else if (holder instanceof TransportViewHolder) {
            TransportViewHolder transport = (TransportViewHolder) holder;
            transport.transportMethod.setText(TextUtils.concat("运输方式:", order.getTransportMethod()));
            transport.loadingType.setText(TextUtils.concat("包装类型:", order.getLoadingTypeName()));
            transport.src.setText(TextUtils.concat("起运地:", order.getSrcProvince(), order.getSrcCity(), order.getSrcCounty()));
            transport.dst.setText(TextUtils.concat("目的地:", order.getDstProvince(), order.getDstCity(), order.getDstCounty(), order.getShipAddress()));
        } else {
            ExDeliveryLines item = order.getSearchEcpExDeliveryLinesVO().get(position - (transportFlag ? 2 : 1));
            ProductViewHolder viewHolder = (ProductViewHolder) holder;
            // Pointing the watcher at this line must happen before the setText at the end of this
            // method. Otherwise that setText would count as an edit and be written into the line
            // the holder showed before.
            viewHolder.mTextWatch.updateExDeliveryLine(item);

            viewHolder.productName.setText(item.getProductName());

            SpannableUtil.setMoneyTypeText(viewHolder.productPrice, StringUtils.floatFormat(item.getUnitPrice()));
            SpannableUtil.setMoneyTypeText(viewHolder.productFreight, StringUtils.floatFormat(item.getTransportCost()));
            SpannableUtil.setMoneyTypeText(viewHolder.protocolPrice, StringUtils.floatFormat(item.getPreferentialPrice()));

            SpannableUtil.setMoneyTypeText(viewHolder.executionPrice, StringUtils.floatFormat(item.getExecutionPrice()));
            // A missing unit, or the literal text "null", shows as empty.
            viewHolder.productUnit.setText(item.getUomName()==null||item.getUomName().equals("null")?"":item.getUomName());
            viewHolder.productCount.setText(StringUtils.floatFormat(item.getDeliveryQuantity()));
            // A null or empty policy name gets a fallback label; the MAKING branch below replaces
            // that fallback with an empty string for NORMAL orders.
            viewHolder.productPolicy.setText(item.getPolicyName()!=null&&!item.getPolicyName().equals("")?item.getPolicyName():"无");
            //计划中订单
            if (order.getStatus().equals("MAKING")) {
                //用EditText显示数量
                ViewUtils.setVisibleOrGone(viewHolder.productCountEdit, true);
                ViewUtils.setVisibleOrGone(viewHolder.productCount, false);
                // Only NORMAL orders show the policy arrow image while the order is MAKING.
                if (orderType.equals("NORMAL")) {
                    ViewUtils.setVisibleOrGone(viewHolder.productPolicyImg,true);
                    viewHolder.productPolicy.setText(item.getPolicyName()!=null&&!item.getPolicyName().equals("")?item.getPolicyName():"");
                }
            } else {             //非计划中订单不可编辑
                //用View显示数量
                ViewUtils.setVisibleOrGone(viewHolder.productCountEdit, false);
                ViewUtils.setVisibleOrGone(viewHolder.productCount, true);
                ViewUtils.setVisibleOrGone(viewHolder.productPolicyImg, false);
            }
            //默认右滴不可见
            ViewUtils.setVisibleOrGone(viewHolder.layoutProductYouDi, false);
            // PROTOCOL orders always show the execution price, show the policy and protocol price
            // rows only outside MAKING, and tag the policy layout with 0 instead of a product id.
            if (orderType.equals("PROTOCOL")) {
                ViewUtils.setVisibleOrGone((View) (viewHolder.executionPrice.getParent()), true);
                if (order.getStatus().equals("MAKING")) {
                    ViewUtils.setVisibleOrGone(viewHolder.layoutProductPolicy, false);
                    ViewUtils.setVisibleOrGone((View) (viewHolder.protocolPrice.getParent()), false);
                } else {
                    ViewUtils.setVisibleOrGone(viewHolder.layoutProductPolicy, true);
                    ViewUtils.setVisibleOrGone((View) (viewHolder.protocolPrice.getParent()), true);
                }
                viewHolder.layoutProductPolicy.setTag(0);
            } else {
                // Other order types tag the policy layout with the product id, which onClick
                // passes on as the payload for action 0.
                viewHolder.layoutProductPolicy.setTag(item.getProductId());
                viewHolder.layoutProductPolicy.setOnClickListener(this);
                // Outside PROTOCOL, the execution price row appears only once the order has left
                // MAKING.
                if (order.getStatus().equals("MAKING")) {
                    ViewUtils.setVisibleOrGone((View) (viewHolder.executionPrice.getParent()), false);
                } else {
                    ViewUtils.setVisibleOrGone((View) (viewHolder.executionPrice.getParent()), true);
                }
                // The youdi row, hidden above by default, appears only for non-ACTION orders whose
                // attribute4 is "YP" and whose status is not MAKING. Its image and click handler
                // are enabled only when the order is APPROVED, with the whole line object as the
                // click payload.
                if (!orderType.equals("ACTION")&&order.getAttribute4()!=null&&order.getAttribute4().equals("YP")&&!order.getStatus().equals("MAKING")) {
                    ViewUtils.setVisibleOrGone(viewHolder.layoutProductYouDi, true);
                    viewHolder.productYouDi.setText(item.getAttribute11() == null ? "" : item.getAttribute11());
                    if (order.getStatus().equals("APPROVED")) {
                        ViewUtils.setVisibleOrGone(viewHolder.productYouDiImg, true);
                        viewHolder.layoutProductYouDi.setTag(item);
                        viewHolder.layoutProductYouDi.setOnClickListener(this);
                    } else {
                        ViewUtils.setVisibleOrGone(viewHolder.productYouDiImg, false);
                    }
                }
            }
            // A null quantity shows as empty. The text written here equals the watched line's
            // value, so afterTextChanged changes nothing.
            String deliveriedQuantity = item.getDeliveryQuantity() == null ? "" : item.getDeliveryQuantity();
            viewHolder.productCountEdit.setText(deliveriedQuantity);
            // The holder is stored as the EditText's tag so the watcher can reach this row's
            // protocolPrice view when it reports a change.
            viewHolder.productCountEdit.setTag(viewHolder);
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch forwards a click only in the status where its area is active. The policy
        // area sends action 0 in MAKING with the product id or 0; the youdi area sends action 1 in
        // APPROVED with the line object. mListener is inherited from the base adapter and may be
        // null.
        switch (v.getId()) {
            case R.id.layout_product_policy:
                if (mListener != null&&order.getStatus().equals("MAKING")) {
                    mListener.onClick(v, 0, v.getTag());
                }
                break;
            case R.id.layout_product_youdi:
                if (mListener != null&&order.getStatus().equals("APPROVED")) {
                    mListener.onClick(v, 1, v.getTag());
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One header row, one optional transport row and one row per line: three lines with
        // transportFlag true give 5, and no order gives 0.
        return order == null ? 0 :
                order.getSearchEcpExDeliveryLinesVO().size() + (transportFlag ? 2 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return INFO_VIEW;
            case 1:
                // Position 1 is the transport row only when the flag is set; otherwise it is the
                // first product row.
                return order != null && transportFlag ? TRANSPORT_VIEW : PRODUCT_VIEW;
            default:
                return PRODUCT_VIEW;
        }
    }

    /**
     * Requires a non-null order, since its account method is read at once. Any account method
     * other than the one literal compared here, including null, turns the transport row on.
     */
    public void setOrder(ExDeliveryHeaders order) {
        this.order = order;
        transportFlag = !TextUtils.equals(order.getAccountMethod(), "自行提货");
        notifyDataSetChanged();
    }

    public void setOnPriceChangeListener(OnPriceChangeListener onPriceChangeListener) {
        mOnPriceChangeListener = onPriceChangeListener;
    }

    /**
     * Recomputes the order totals from its lines: the quantity sum, and the sum of quantity times
     * preferential price, with empty fields counted as 0. For example, lines (2, 10.5) and (3, 4)
     * give count 5 and sum 33, stored as "5.0" and "33.0".
     */
    private void calculate() {
        float count = 0;
        float sum = 0;
        for (ExDeliveryLines line : order.getSearchEcpExDeliveryLinesVO()) {
            float deliveriedQuantity = TextUtils.isEmpty(line.getDeliveryQuantity()) ? 0 : Float.parseFloat(line.getDeliveryQuantity());
            float salesPrice = TextUtils.isEmpty(line.getPreferentialPrice()) ? 0 : Float.parseFloat(line.getPreferentialPrice());
            count += deliveriedQuantity;
            sum += salesPrice * deliveriedQuantity;
        }
        order.setSumDeliveryQuantity(String.valueOf(count));
        order.setSumExecutionPrice(String.valueOf(sum));
    }

    /**
     * Receives the product id, the parsed quantity (0 when the field is cleared) and the row's
     * protocolPrice view, after the quantity has already been stored in the line.
     */
    public interface OnPriceChangeListener {
        void onChange(String productId, float count, TextView priceView);
    }

    /**
     * One instance per ProductViewHolder. setView ties it to that holder's EditText once, while
     * updateExDeliveryLine retargets it to the line shown on each bind.
     */
    private class MyTextWatch implements TextWatcher {

        private ExDeliveryLines exDeliveryLine;
        private EditText view;

        public void updateExDeliveryLine(ExDeliveryLines exDeliveryLine) {
            this.exDeliveryLine = exDeliveryLine;
        }

        public void setView(EditText view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Edits are ignored until the first bind supplies a line.
            if (exDeliveryLine != null) {
                String deliveriedQuantity = exDeliveryLine.getDeliveryQuantity() == null ? "" : exDeliveryLine.getDeliveryQuantity();
                String str = s.toString();
                // Skipping text that already equals the stored quantity stops the setText below
                // from re-entering this method endlessly: the second pass finds the values equal
                // and returns.
                if (deliveriedQuantity == null || !deliveriedQuantity.equals(str)) {
                    try {
                        // A lone dot becomes "0." so the line always holds a number.
                        if (str.equals(".")) {
                            str = "0.";
                        }
                        int index = str.lastIndexOf('.');
                        // Only text with more than two digits after the last dot is reformatted,
                        // so "3." and "1.0" survive while the user is still typing.
                        if (index != -1 && index != str.length() - 1) {
                            // Text that BigDecimal rejects, such as "1.2.3" (last dot at 3, not at
                            // the end), lands in the catch and clears the field.
                            BigDecimal value = new BigDecimal(str);
                            // For "12.345" the dot is at 2 and 6 - 2 = 4 > 3, so the text is
                            // truncated to "12.34"; "1.50" gives 4 - 1 = 3 and is kept as typed.
                            if (str.length() - index > 3) {
                                str = df.format(value);
                            }
                        }
                    } catch (Exception e) {
                        str = "";
                    }
                    // The line is updated before the view, so the re-entrant call triggered by
                    // setText sees matching values.
                    exDeliveryLine.setDeliveryQuantity(str);
                    view.setText(str);
                    // Keeps the cursor at the end after the text is replaced.
                    view.setSelection(str.length());
                    if (mOnPriceChangeListener != null) {
                        // An empty result is reported as quantity 0.
                        if (str != null && !str.equals("")) {
                            mOnPriceChangeListener.onChange(exDeliveryLine.getProductId(), Float.valueOf(str), (((ProductViewHolder) view.getTag()).protocolPrice));
                        } else {
                            mOnPriceChangeListener.onChange(exDeliveryLine.getProductId(), 0, (((ProductViewHolder) view.getTag()).protocolPrice));
                        }
                    }
                }

            }
        }
    }

    /**
     * Header row fields, filled by ButterKnife.bind in the constructor.
     */
    static class InfoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.order_code)
        TextView orderCode;
        @Bind(R.id.order_quantity)
        TextView orderQuantity;
        @Bind(R.id.order_price)
        TextView orderPrice;
        @Bind(R.id.order_status)
        TextView orderStatus;
        @Bind(R.id.order_create_time)
        TextView orderCreateTime;
        @Bind(R.id.order_last_time)
        TextView orderLastTime;
        @Bind(R.id.protocol_code)
        TextView protocolCode;
        @Bind(R.id.account_method)
        TextView accountMethod;

        public InfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.product_name)
        TextView productName;
        @Bind(R.id.product_price)
        TextView productPrice;
        @Bind(R.id.product_freight)
        TextView productFreight;
        @Bind(R.id.product_count)
        TextView productCount;
        @Bind(R.id.product_count_edit)
        EditText productCountEdit;
        @Bind(R.id.protocol_price)
        TextView protocolPrice;
        @Bind(R.id.execution_price)
        TextView executionPrice;
        @Bind(R.id.product_policy)
        TextView productPolicy;
        @Bind(R.id.img_product_policy)
        ImageView productPolicyImg;
        @Bind(R.id.layout_product_policy)
        LinearLayout layoutProductPolicy;
        @Bind(R.id.layout_product_youdi)
        LinearLayout layoutProductYouDi;
        @Bind(R.id.product_youdi)
        TextView productYouDi;
        @Bind(R.id.img_product_youdi)
        ImageView productYouDiImg;
        @Bind(R.id.product_unit)
        TextView productUnit;

        MyTextWatch mTextWatch;

        /**
         * Attaches the row's own watcher to its quantity field and gives the watcher that field,
         * so text the watcher rewrites lands back in the same row.
         */
        public ProductViewHolder(View itemView, MyTextWatch textWatch) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTextWatch = textWatch;
            productCountEdit.addTextChangedListener(mTextWatch);
            mTextWatch.setView(productCountEdit);
        }
    }

    /**
     * Transport row; unlike the other two holders, its constructor does not call ButterKnife.bind
     * itself.
     */
    static class TransportViewHolder extends BaseViewHolder {
        @Bind(R.id.transport_method)
        TextView transportMethod;
        @Bind(R.id.loading_type)
        TextView loadingType;
        @Bind(R.id.dst)
        TextView dst;
        @Bind(R.id.src)
        TextView src;

        public TransportViewHolder(View itemView) {
            super(itemView);
        }
    }
}
