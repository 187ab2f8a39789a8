/*
 * Shows ExOrder items in a RecyclerView, one row per entry in the data list. Each row is filled
 * from the order and its first PointShopSystradeOrderVO. The order status decides whether an
 * action button shows and which action it carries, and button clicks go to the listener from
 * BaseRecyclerViewAdapter. setList replaces the list and redraws every row, while addList appends
 * and reports only the new range.
 */
package com.pelretia.cbmall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.bean.ExOrder;
import com.pelretia.cbmall.bean.PointShopSystradeOrderVO;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.utils.SpannableUtil;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ExOrderListAdapter extends BaseRecyclerViewAdapter<ExOrderListAdapter.ViewHolder> {

    /**
     * setList keeps the caller's list object and addList appends into it later, so the list must
     * be mutable and non-null.
     */
    private List<ExOrder> data;

    public ExOrderListAdapter() {
        data = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflate(R.layout.item_ex_order_list, parent);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ExOrder order = data.get(position);
        // Only the first VO is shown, and an empty VO list makes get(0) throw, so every order
        // needs at least one.
        final PointShopSystradeOrderVO vo = order.getPointShopSystradeOrderVO().get(0);
        holder.orderCode.setText(TextUtils.concat("订单编号:", order.getTOrderCode()));
        holder.orderStatus.setText(order.getStatusName());
        // With no main picture, the no_pic image is shown.
        if (vo.getShopItemMainlPicVO().size() > 0) {
            Glide
                    .with(holder.itemView.getContext())
                    .load(vo.getShopItemMainlPicVO().get(0).getPicUrl())
                    .placeholder(R.drawable.no_pic)
                    .error(R.drawable.no_pic)
                    .into(holder.productImg);
        } else {
            // Clearing cancels any Glide load still pending on a recycled holder, so a late image
            // cannot replace no_pic.
            Glide.clear(holder.productImg);
            holder.productImg.setImageResource(R.drawable.no_pic);
        }
        holder.productName.setText(vo.getItemName());
        holder.orderCount.setText(TextUtils.concat("兑换数量:", vo.getNum()));
        holder.operator.setText(TextUtils.concat("提交人:", order.getCommitUserName()));
        holder.productPrice.setText(TextUtils.concat("兑换积分:",
                SpannableUtil.setTextColor(holder.itemView.getContext(), vo.getPrice(), R.color.light_red)));

        // The status chooses the action written onto the order, which the listener later reads.
        // WAIT_BUYER_CONFIRM_GOODS gives TRADE_FINISHED, and TRADE_SUBMIT or
        // WAIT_SELLER_SEND_GOODS give TRADE_CLOSED. Any other status hides the button and divider
        // and leaves the action as it was. Both visibilities are set in every branch because a
        // recycled row keeps its last state.
        if (TextUtils.equals(order.getStatus(), "WAIT_BUYER_CONFIRM_GOODS")) {
            holder.submitButton.setText("确认收货");
            order.setAction("TRADE_FINISHED");
            ViewUtils.setVisibleOrGone(holder.submitButton, true);
            ViewUtils.setVisibleOrGone(holder.divider, true);
        } else if (TextUtils.equals(order.getStatus(), "TRADE_SUBMIT")
                || TextUtils.equals(order.getStatus(), "WAIT_SELLER_SEND_GOODS")) {
            order.setAction("TRADE_CLOSED");
            holder.submitButton.setText("取消");
            ViewUtils.setVisibleOrGone(holder.submitButton, true);
            ViewUtils.setVisibleOrGone(holder.divider, true);
        } else {
            ViewUtils.setVisibleOrGone(holder.submitButton, false);
            ViewUtils.setVisibleOrGone(holder.divider, false);
        }

        // throttleFirst lets through only the first click in each 500 ms window, so two taps 200
        // ms apart give one callback. The layout position is read at click time, not at bind time.
        RxView.clicks(holder.submitButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new DefaultObserver<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        if (mListener != null) {
                            mListener.onClick(holder.submitButton, holder.getLayoutPosition(), order);
                        }
                    }
                });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setList(List<ExOrder> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addList(List<ExOrder> data) {
        // The old size is the first inserted index: 10 rows plus 5 new ones reports rows 10 to 14
        // as inserted.
        int oldSize = this.data.size();
        this.data.addAll(data);
        notifyItemRangeInserted(oldSize, data.size());
    }

    static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.order_code)
        TextView orderCode;
        @Bind(R.id.order_status)
        TextView orderStatus;
        @Bind(R.id.product_img)
        ImageView productImg;
        @Bind(R.id.product_name)
        TextView productName;
        @Bind(R.id.order_count)
        TextView orderCount;
        @Bind(R.id.operator)
        TextView operator;
        @Bind(R.id.product_price)
        TextView productPrice;
        @Bind(R.id.submit_button)
        Button submitButton;
        @Bind(R.id.divider)
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
