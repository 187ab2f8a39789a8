/*
 * Shows search results in one of two modes chosen by dataType: a list of category labels or a list
 * of products. The mode decides the view type of every row, which list getItemCount counts, and
 * which branch onBindViewHolder runs. addAll and replaceAll switch the adapter to product mode.
 * setLabelList only works while the adapter is in label mode. Clicks on labels, product rows and
 * add buttons all go to the base class's mListener, and the passed view tells them apart.
 */
package com.pelretia.cbmall.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.bean.Product;
import com.pelretia.cbmall.bean.SearchBean;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.utils.StringUtils;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseRecyclerViewAdapter<BaseViewHolder> {
    public final int LABEL_VIEW = 0;
    public final int PRODUCT_VIEW = 1;
    /**
     * Starts at LABEL_VIEW. It always holds either LABEL_VIEW or PRODUCT_VIEW, since
     * getItemViewType returns it as the type of every row.
     */
    private int dataType = 0;
    private List<SearchBean> labelList = new ArrayList<>();
    private List<Product> products = new ArrayList<>();

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == LABEL_VIEW ? new LabelViewHolder(ViewUtils.inflate(R.layout.item_search_label, parent))
                : new ProductViewHolder(ViewUtils.inflate(R.layout.item_product_list, parent));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        if (dataType == LABEL_VIEW) {
            // The label layout's root must be a TextView, because the cast uses the row view
            // itself. The click passes the category code, not the name.
            final TextView textView = (TextView) holder.itemView;
            textView.setText(labelList.get(position).getMiddleCategoryName());
            RxView.clicks(textView).subscribe(new DefaultObserver<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    if (mListener != null) {
                        mListener.onClick(textView, position, labelList.get(position).getMiddleCategoryCode());
                    }
                }
            });
        } else {
            // The cast requires the list to use a StaggeredGridLayoutManager. setFullSpan then
            // stretches every product row across all columns.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)
                    holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
            final Product product = products.get(position);
            final ProductViewHolder viewHolder= (ProductViewHolder) holder;
            // The image path is added to a fixed base address. no_pic shows while the image loads
            // and when loading fails.
            Glide.with(viewHolder.itemView.getContext()).load("http://www.mall.example/"+product.getShortPicUrl())
                    .placeholder(R.drawable.no_pic).error(R.drawable.no_pic).into(viewHolder.image);
            viewHolder.productName.setText(product.getProductName());
            // Users for whom isExUser is true see the preferential price, and everyone else sees
            // the unit price.
            viewHolder.productPrice.setText(String.format("￥%s",
                    AppContext.getInstance().getUserInfo().isExUser() ? StringUtils.floatFormat(product.getPreferentialPrice())
                            : StringUtils.floatFormat(product.getUnitPrice())));
            // Only an exact "Y" in attribute4 counts as in stock. A null value, an empty value or
            // "y" shows no_goods and disables the add button.
            if (TextUtils.isEmpty(product.getAttribute4())||!product.getAttribute4().equals("Y")){
                viewHolder.productState.setImageResource(R.drawable.no_goods);
                viewHolder.addButton.setEnabled(false);
            }else{
                viewHolder.productState.setImageResource(R.drawable.has_goods);
                viewHolder.addButton.setEnabled(true);
            }

            // A row tap reports productName as the clicked view, while the add button reports
            // itself. The listener uses the view to tell "open product" from "add".
            RxView.clicks(holder.itemView).subscribe(new DefaultObserver<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    if (mListener != null) {
                        mListener.onClick(viewHolder.productName, position, product);
                    }
                }
            });
            RxView.clicks(viewHolder.addButton).subscribe(new DefaultObserver<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    if (mListener != null) {
                        mListener.onClick(viewHolder.addButton, position, product);
                    }
                }
            });
        }
    }

    /**
     * In product mode the labels are dropped, not stored, so they never appear unless the mode is
     * switched back first.
     */
    public void setLabelList(List<SearchBean> labelList) {
        if (dataType == LABEL_VIEW) {
            this.labelList.clear();
            this.labelList.addAll(labelList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return dataType == LABEL_VIEW ? labelList.size() : products.size();
    }

    @Override
    public int getItemViewType(int position) {
        return dataType;
    }

    /**
     * This only changes the mode. It does not notify the list, so the rows keep their old mode
     * until a later notify call, for example from setLabelList or replaceAll.
     */
    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * This switches to product mode and reports only the new products as inserted after the
     * existing ones.
     */
    public void addAll(@NonNull List<Product> products) {
        dataType = PRODUCT_VIEW;
        int start = this.products.size();
        this.products.addAll(products);
        notifyItemRangeInserted(start, products.size());
    }

    public void replaceAll(@NonNull List<Product> products) {
        dataType = PRODUCT_VIEW;
        this.products.clear();
        this.products.addAll(products);
        notifyDataSetChanged();
    }

    static class ProductViewHolder extends BaseViewHolder {
        @Bind(R.id.product_img)
        ImageView image;
        @Bind(R.id.product_name)
        TextView productName;
        @Bind(R.id.product_price)
        TextView productPrice;
        @Bind(R.id.product_original_price)
        TextView productOriginalPrice;
        @Bind(R.id.add_button)
        Button addButton;
        @Bind(R.id.product_state)
        ImageView productState;

        public ProductViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class LabelViewHolder extends BaseViewHolder {
        public LabelViewHolder(View itemView) {
            super(itemView);
        }
    }
}
