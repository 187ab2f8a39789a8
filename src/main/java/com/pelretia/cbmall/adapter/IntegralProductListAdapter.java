/*
 * Lists points products in a RecyclerView, showing each one's first main picture, points price and
 * formatted market price. Rows only grow: addProducts appends and refreshes everything. Tapping a
 * row opens ExProductDetailActivity with the item id under the "Id" extra.
 */
package com.pelretia.cbmall.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.ExProductDetailActivity;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.bean.IntegralProduct;
import com.pelretia.cbmall.bean.ShopItemMainlPicVO;
import com.pelretia.cbmall.utils.StringUtils;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegralProductListAdapter
    extends BaseRecyclerViewAdapter<IntegralProductListAdapter.ViewHolder> {

  private List<IntegralProduct> products;
  /**
   * Used only to build and start the detail Intent on row clicks.
   */
  private Context context;

  public IntegralProductListAdapter(Context context) {
    this.context = context;
    this.products = new ArrayList<>();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(ViewUtils.inflate(R.layout.item_integral_product_list, parent));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    // Positions map straight to list indexes; this adapter has no header offset of its own.
    final IntegralProduct product = products.get(position);
    // Only the first main picture is loaded. With a null or empty picture list, the no_pic image is
    // shown for this row.
    if (product.getShopItemMainlPicVO() != null && product.getShopItemMainlPicVO().size() > 0) {
      Glide.with(holder.itemView.getContext())
          .load(((ShopItemMainlPicVO) product.getShopItemMainlPicVO().get(0)).getPicUrl())
          .placeholder(R.drawable.no_pic)
          .error(R.drawable.no_pic)
          .into(holder.productImg);
    } else {
      Glide.with(holder.itemView.getContext()).load(R.drawable.no_pic).into(holder.productImg);
    }
    String tmp = product.getPrice();
    // A missing price and the literal text "null" both show as an empty value after the label.
    if (tmp == null || tmp.equals("null")) {
      tmp = "";
    }
    holder.price.setText(TextUtils.concat("积分:", tmp));
    tmp = product.getMktPrice();
    if (tmp == null || tmp.equals("null")) {
      tmp = "";
    }
    // The market price goes through StringUtils.floatFormat, which receives an empty string when
    // the price is missing.
    holder.mktPrice.setText(TextUtils.concat("市场价:", StringUtils.floatFormat(tmp)));
    // The listener is set again on each bind, so a recycled row opens the product it currently
    // shows.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(context, ExProductDetailActivity.class);
        intent.putExtra("Id", product.getItemId());
        context.startActivity(intent);
      }
    });

  }

  @Override public int getItemCount() {
    return products.size();
  }

  public void addProducts(List<IntegralProduct> data) {
    // Appends to the existing list; notifyDataSetChanged rebinds every row, not only the new ones.
    products.addAll(data);
    notifyDataSetChanged();
  }

  static class ViewHolder extends BaseViewHolder {
    @Bind(R.id.product_img) ImageView productImg;
    @Bind(R.id.price) TextView price;
    @Bind(R.id.mkt_price) TextView mktPrice;

    public ViewHolder(View itemView) {
      super(itemView);
    }
  }
}
