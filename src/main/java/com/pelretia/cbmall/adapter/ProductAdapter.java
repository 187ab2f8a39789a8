/*
 * Feeds a RecyclerView with one section: row 0 is a header showing the label name, and every later
 * row shows one product from the internal list. The section kind passed to the constructor only
 * changes the header's icon and colour. Product rows show the image, name, a price that depends on
 * the current user, and stock state. Clicks on the header's more button, a row's add button or the
 * row itself are throttled and sent to the shared listener. addAll appends products and replaceAll
 * swaps the whole list.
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
import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.bean.Product;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.utils.StringUtils;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ProductAdapter extends BaseRecyclerViewAdapter<BaseViewHolder> {

    /**
     * 推荐
     */
    public static final int TYPE_RECOMMEND = 0;
    /**
     * 热卖
     */
    public static final int TYPE_HOT = 1;
    /**
     * 润滑油
     */
    public static final int TYPE_OIL = 2;
    /**
     * 化工品
     */
    public static final int TYPE_CHEMICAL = 3;

    /**
     * These are the two view types the adapter reports and are separate from the public section
     * constants above, even where their values match.
     */
    private static final int TYPE_PRODUCT = 1;
    private static final int TYPE_LABEL = 0;
    private List<Product> products;
    /**
     * Holds one of the public section constants; it is read only when the header row is bound.
     */
    private final int mType;
    private String labelName;

    public ProductAdapter(String labelName,int type) {
        this.labelName = labelName;
        mType = type;
        this.products = new ArrayList<>();
    }

    static class LabelViewHolder extends BaseViewHolder {
        @Bind(R.id.text)
        TextView labelName;
        @Bind(R.id.more_button)
        TextView moreButton;
        @Bind(R.id.line)
        View line;

        public LabelViewHolder(View itemView) {
            super(itemView);
        }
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

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_LABEL gets a product holder, so only position 0 ever
        // inflates the label layout.
        return viewType == TYPE_LABEL
                ? new LabelViewHolder(ViewUtils.inflate(R.layout.item_product_list_label, parent))
                : new ProductViewHolder(ViewUtils.inflate(R.layout.item_product_list, parent));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        if (holder instanceof LabelViewHolder) {
            LabelViewHolder viewHolder = (LabelViewHolder) holder;
            viewHolder.labelName.setText(labelName);
            // The gift icon and the default colour cover TYPE_RECOMMEND and any value outside the
            // three listed cases.
            int headerImgRes = R.drawable.ic_gift;
            switch (mType) {
                case TYPE_HOT:
                    headerImgRes = R.drawable.ic_honor;
                    viewHolder.labelName.setTextColor(0xfffd7c1b);
                    viewHolder.line.setBackgroundColor(0xfffd7c1b);
                    break;
                case TYPE_OIL:
                    headerImgRes = R.drawable.ic_oil;
                    viewHolder.labelName.setTextColor(0xff11cf34);
                    viewHolder.line.setBackgroundColor(0xff11cf34);
                    break;
                case TYPE_CHEMICAL:
                    headerImgRes = R.drawable.ic_chemical;
                    viewHolder.labelName.setTextColor(0xff1f99d1);
                    viewHolder.line.setBackgroundColor(0xff1f99d1);
                    break;
                default:
                    viewHolder.labelName.setTextColor(0xfffd6766);
                    viewHolder.line.setBackgroundColor(0xfffd6766);
                    break;
            }
            viewHolder.labelName.setCompoundDrawablesWithIntrinsicBounds(headerImgRes, 0, 0, 0);
            final TextView moreButton = viewHolder.moreButton;
            // throttleFirst lets only the first click in each 500 ms window through, so a double
            // tap reports one click.
            RxView.clicks(moreButton)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new DefaultObserver<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            if (mListener != null) {
                                // The header reports its current layout position and the label
                                // name instead of a product.
                                mListener.onClick(moreButton, holder.getLayoutPosition(), labelName);
                            }
                        }
                    });
        } else {
            final ProductViewHolder viewHolder = (ProductViewHolder) holder;
            // Product rows start at adapter position 1, so the list index is one less; for
            // example, position 3 reads products.get(2).
            final int fitPosition = getFixPosition(position);
            final Product product = products.get(fitPosition);
            Glide.with(viewHolder.itemView.getContext())
                    .load("http://www.shop.example/"+product.getShortPicUrl())
                    .fitCenter()
                    .placeholder(R.drawable.no_pic)
                    .crossFade()
                    .into(viewHolder.image);
            viewHolder.productName.setText(product.getProductName());
            String price;
            // Exchange users see the preferential price and all others the unit price; both are
            // formatted before the currency sign is added.
            if (AppContext.getInstance().getUserInfo().isExUser()) {
                price = StringUtils.floatFormat(product.getPreferentialPrice());
            } else {
                price = StringUtils.floatFormat(product.getUnitPrice());
            }
            viewHolder.productPrice.setText(String.format("￥%s", price));
            // Only the exact value "Y" counts as in stock; null, empty or any other value shows
            // the out-of-stock icon and disables the add button.
            if (!TextUtils.isEmpty(product.getAttribute4()) && product.getAttribute4().equals("Y")) {
                viewHolder.productState.setImageResource(R.drawable.has_goods);
                viewHolder.addButton.setEnabled(true);
            } else {
                viewHolder.productState.setImageResource(R.drawable.no_goods);
                viewHolder.addButton.setEnabled(false);
            }

            RxView.clicks(viewHolder.addButton)
                    .throttleFirst(500,TimeUnit.MILLISECONDS)
                    .subscribe(new DefaultObserver<Void>() {
                        @Override
                        public void onNext(Void v) {
                            if (mListener != null) {
                                // The add button reports the product image view, not the button,
                                // together with the list index and the product.
                                mListener.onClick(viewHolder.image, fitPosition, product);
                            }
                        }
                    });
            RxView.clicks(holder.itemView)
                    .throttleFirst(500,TimeUnit.MILLISECONDS)
                    .subscribe(new DefaultObserver<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    if (mListener != null) {
                        mListener.onClick(viewHolder.itemView, fitPosition, product);
                    }
                }
            });
        }
    }

    /**
     * Turns an adapter position into a list index by skipping the header row.
     */
    protected int getFixPosition(int position) {
        return position - 1;
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty product list still shows one row.
        return products.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a header; every other position is a product.
        return position == 0 ? TYPE_LABEL : TYPE_PRODUCT;
    }

    public void addAll(List<Product> lists) {
        // The list size before adding is used as the start of the notified range, so only the
        // appended items are announced.
        int position = products.size();
        products.addAll(lists);
        notifyItemRangeInserted(position, lists.size());
    }

    public void replaceAll(List<Product> productList) {
        // Clearing and refilling the same list object keeps the reference held by the adapter, and
        // a full refresh follows because every row may change.
        products.clear();
        products.addAll(productList);
        notifyDataSetChanged();
    }
}
