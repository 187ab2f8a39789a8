/*
 * Shows ExchangeProduct items in a RecyclerView, each row with an image, a name, a point price and
 * a market price. Glide loads the images. A cache keyed by URL stores an image's intrinsic size
 * after its first successful load, and later binds of that URL ask Glide for exactly that size.
 * Clicks on the button and on the whole row both reach the BaseRecyclerViewAdapter listener
 * together with the tapped view, so the listener can tell the two apart.
 */
package com.pelretia.cbmall.adapter;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.bean.ExchangeProduct;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.utils.Logger;
import com.pelretia.cbmall.utils.SpannableUtil;
import com.pelretia.cbmall.utils.StringUtils;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ExchangeProductAdapter extends BaseRecyclerViewAdapter<ExchangeProductAdapter.ViewHolder> {

    private List<ExchangeProduct> products;
    /**
     * Holds the intrinsic width and height of loaded images, keyed by URL string. Each URL gets at
     * most one entry, and entries are never removed.
     */
    private ArrayMap<String, ImageSize> mSizes;

    public ExchangeProductAdapter() {
        // getItemId returns the position, so with stable ids each row's id is its index; the third
        // row has id 2.
        setHasStableIds(true);
        products = new ArrayList<>();
        mSizes = new ArrayMap<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflate(R.layout.item_ex_product_list, parent);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ExchangeProduct product = products.get(position);
        if (product.getShopItemMainlPic() != null && !product.getShopItemMainlPic().isEmpty()) {
            String url = product.getShopItemMainlPic().get(0).getPicUrl();
            GenericRequestBuilder requestBuilder = Glide.with(holder.itemView.getContext())
                    .load(url)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // Returning false lets Glide go on to show the error drawable.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            // model is the URL string passed to load, so this key matches the
                            // lookup made before the request. For example, a first 400 by 300 load
                            // stores 400 and 300, and later binds of that URL override to 400 by
                            // 300. Returning false still lets Glide place the image.
                            ImageSize size = mSizes.get(model);
                            if (size == null) {
                                ImageSize imageSize = new ImageSize();
                                imageSize.width = resource.getIntrinsicWidth();
                                imageSize.height = resource.getIntrinsicHeight();
                                mSizes.put(model, imageSize);
                                Logger.d(String.format("url:%s width:%d height:%d", model, imageSize.width, imageSize.height));
                            }
                            return false;
                        }
                    })
                    .placeholder(R.drawable.no_pic)
                    .error(R.drawable.no_pic);
            // No size is cached until an earlier load of this URL has finished, so the first bind
            // goes without override.
            ImageSize size = mSizes.get(url);
            if (size != null) {
                requestBuilder.override(size.width, size.height);
            }
            requestBuilder.into(holder.productImg);
        } else {
            // Loading no_pic through Glide replaces any request still running on this recycled
            // ImageView, so an older product image cannot land here.
            Glide.with(holder.itemView.getContext())
                    .load(R.drawable.no_pic)
                    .into(holder.productImg);
        }
        holder.productName.setText(product.getItemName());
        holder.exchangePoint.setText(TextUtils.concat("积分:",
                SpannableUtil.setTextColor(holder.itemView.getContext(), product.getPrice(), R.color.light_red)));
        holder.productPrice.setText(TextUtils.concat("市场价:",
                SpannableUtil.setStrikeThrough(TextUtils.concat("\uffe5", StringUtils.floatFormat(product.getMktPrice())))));
        // Each stream passes only the first click in any 500 ms. The button and the row each
        // report their own view, with the layout position read at click time.
        RxView.clicks(holder.button)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new DefaultObserver<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        if (mListener != null) {
                            mListener.onClick(holder.button, holder.getLayoutPosition(), product);
                        }
                    }
                });

        RxView.clicks(holder.itemView)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new DefaultObserver<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        if (mListener != null) {
                            mListener.onClick(holder.itemView, holder.getLayoutPosition(), product);
                        }
                    }
                });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void addProducts(List<ExchangeProduct> items) {
        // The old size is the first new index: 20 products plus 10 more reports rows 20 to 29.
        int orgSize = products.size();
        products.addAll(items);
        notifyItemRangeInserted(orgSize, items.size());
    }

    public void setProducts(List<ExchangeProduct> products) {
        // The caller's list is kept and later appended to by addProducts, so it must be mutable
        // and non-null.
        this.products = products;
        notifyDataSetChanged();
    }

    static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.product_img)
        ImageView productImg;
        @Bind(R.id.product_name)
        TextView productName;
        @Bind(R.id.exchange_point)
        TextView exchangePoint;
        @Bind(R.id.product_price)
        TextView productPrice;
        @Bind(R.id.button)
        Button button;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Pixel size read from a loaded drawable and later passed to Glide's override.
     */
    private static class ImageSize {
        int width;
        int height;
    }
}
