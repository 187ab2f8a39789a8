/*
 * Shows a single exchange-order row for one SKU with a fixed quantity and image URL, all supplied
 * at construction. The row shows the SKU properties, the quantity, the SKU code and the unit
 * points in light red. It also shows a subtotal, computed as unit price times quantity. A tap on
 * the add button is forwarded to the base adapter's listener, with no data object attached.
 */
package com.pelretia.cbmall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.bean.Sku;
import com.pelretia.cbmall.utils.SpannableUtil;
import com.pelretia.cbmall.utils.ViewUtils;

public class MakeExOrderAdapter extends BaseRecyclerViewAdapter<MakeExOrderAdapter.ViewHolder> {

    /**
     * Fixed for the adapter's lifetime; no setter exists, so a different SKU needs a new adapter.
     */
    private Sku mSku;
    /**
     * Multiplier for the subtotal; for example, a price of "120" and count 3 give 360.
     */
    private int count;
    /**
     * Image source handed to Glide; no_pic is shown while loading and if the load fails.
     */
    private String url;

    public MakeExOrderAdapter(Sku sku,int count,String url) {
        this.mSku = sku;
        this.count = count;
        this.url = url;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflate(R.layout.layout_address_list, parent));
    }

    @Override
    public void onBindViewHolder(final MakeExOrderAdapter.ViewHolder holder, int position) {
        Glide.with(holder.itemView.getContext())
                .load(url)
                .placeholder(R.drawable.no_pic)
                .error(R.drawable.no_pic)
                .into(holder.productImg);

        holder.productName.setText(mSku.getProperties());
        holder.orderCount.setText(TextUtils.concat("兑换数量:", count + ""));
        holder.orderCode.setText(TextUtils.concat("兑换编码:", mSku.getBn()));
        // The raw price string is shown here unchanged, even when it is null or empty; only the
        // subtotal below substitutes zero.
        holder.productPrice.setText(TextUtils.concat("兑换积分:", SpannableUtil.setTextColor(holder.itemView.getContext(), mSku.getPrice(), R.color.light_red)));

        // a missing price counts as zero points
        String price=mSku.getPrice()==null||mSku.getPrice().equals("")?"0":mSku.getPrice();

        // Integer.valueOf needs a whole-number string, so a price such as "12.5" throws
        // NumberFormatException here. The product is int arithmetic, so very large values wrap.
        int totalCount = Integer.valueOf(price) * count;
        holder.totalPrice.setText(TextUtils.concat("兑换小计:", SpannableUtil.setTextColor(holder.itemView.getContext(), String.valueOf(totalCount), R.color.light_red)));

        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    // getLayoutPosition is always 0 here, since the adapter has exactly one row;
                    // the data argument is null.
                    mListener.onClick(holder.addButton,holder.getLayoutPosition(),null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row regardless of input, because the adapter describes a single SKU.
        return 1;
    }

    static  class ViewHolder extends BaseViewHolder {
        @Bind(R.id.product_img)
        ImageView productImg;
        @Bind(R.id.product_name)
        TextView productName;
        @Bind(R.id.order_count)
        TextView orderCount;
        @Bind(R.id.order_code)
        TextView orderCode;
        @Bind(R.id.product_price)
        TextView productPrice;
        @Bind(R.id.add_button)
        TextView addButton;
        @Bind(R.id.total_price)
        TextView totalPrice;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
