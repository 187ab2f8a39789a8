/*
 * Shows cart products as swipeable rows with a checkbox, image, name, price and a delete button.
 * Check state lives in checkList keyed by product id, not in the row views, so recycled rows are
 * redrawn from it; checkbox and row taps write to it, selectAll rewrites it and removeItem drops
 * entries. Checkbox, row and delete taps all go to one listener, which tells them apart by the
 * view passed: itemArea for a check change, swipeLayout for a delete. The swipe library's item
 * manager tracks open rows and closes them on clear and after a removal.
 */
package com.pelretia.cbmall.adapter;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.bean.Product;
import com.pelretia.cbmall.impl.RecyclerViewItemClickListener;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.utils.StringUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShoppingCartAdapter extends RecyclerSwipeAdapter<ShoppingCartAdapter.ProductViewHolder> {

    protected RecyclerViewItemClickListener mListener;
    private DecimalFormat df;
    private List<Product> products;
    /**
     * Product id to checked flag; an id with no entry counts as unchecked.
     */
    private ArrayMap<String, Boolean> checkList;
    private boolean selectAll;


    public ShoppingCartAdapter() {
        df = new DecimalFormat();
        df.setRoundingMode(RoundingMode.DOWN);
        df.setMaximumFractionDigits(2);
        products = new ArrayList<>();
        checkList = new ArrayMap<>();

    }

    public void setItemClickListener(RecyclerViewItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup rootView, int position) {
        LayoutInflater inflater = LayoutInflater.from(rootView.getContext());
        return new ProductViewHolder(inflater.inflate(R.layout.item_cart_list, rootView, false));
    }


    @Override
    public void onBindViewHolder(final ProductViewHolder holder, int position) {
        final Product product = products.get(position);
        // The image path is the shop's base address followed by the product's short picture path;
        // no_pic shows while loading and when loading fails.
        Glide.with(holder.itemView.getContext())
                .load("http://www.mall.example/" + product.getShortPicUrl())
                .placeholder(R.drawable.no_pic)
                .error(R.drawable.no_pic)
                .into(holder.productImg);
        holder.productName.setText(product.getProductName());
        holder.productPrice.setText(String.format("￥%s", StringUtils.floatFormat(product.getPreferentialPrice())));
        // A row shows checked if its id is checked, so the row always matches checkList.
        holder.checkBox.setChecked(isProductCheck(product));

        // When the click arrives the checkbox has already toggled itself, so its current state is
        // read rather than flipped; the 50 ms throttle drops repeated clicks.
        RxView.clicks(holder.checkBox).throttleFirst(50, TimeUnit.MILLISECONDS).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                boolean isChecked = holder.checkBox.isChecked();
                checkList.put(product.getProductId(), isChecked);
                if (mListener != null) {
                    // Reports itemArea, the same view as a row tap, so the listener treats both as
                    // a check change; the position is read at click time, so it stays correct
                    // after earlier rows were removed.
                    mListener.onClick(holder.itemArea, holder.getLayoutPosition(), product);
                }
                System.out.println("PUT_ITEM: " + product.getProductId() + ":" + holder.checkBox.isChecked());
            }
        });

        // The listener receives swipeLayout, which is the view removeItem requires; repeat taps
        // within 500 ms are dropped.
        RxView.clicks(holder.deleteButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (mListener != null) {
                    mListener.onClick(holder.swipeLayout, holder.getLayoutPosition(), product);
                }
            }
        });

        RxView.clicks(holder.itemArea).throttleFirst(50, TimeUnit.MILLISECONDS).subscribe(new DefaultObserver<Void>() {

            @Override
            public void onNext(Void aVoid) {
                // A tap on the row area does not toggle the checkbox by itself, so the state is
                // flipped here and written both to the box and to checkList.
                boolean isSelect = !holder.checkBox.isChecked();
                holder.checkBox.setChecked(isSelect);
                checkList.put(product.getProductId(), isSelect);
                if (mListener != null) {
                    mListener.onClick(holder.itemArea, holder.getLayoutPosition(), product);
                }
                System.out.println("PUT_LAYOUT: " + product.getProductId() + ":" + isSelect);
            }
        });

        // Lets the swipe item manager restore this position's open or closed state on the recycled
        // view.
        mItemManger.bindView(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    /**
     * A null or empty list returns without notifying; otherwise only the appended range is
     * reported, starting at the old size.
     */
    public void addAll(List<Product> items) {
        if (items == null || items.size() == 0)
            return;
        int temp = products.size();
        products.addAll(items);

        notifyItemRangeInserted(temp, items.size());
    }

    /**
     * items must not be null, since addAll on it would throw; checkList is left as it is, so
     * checks on ids still present survive.
     */
    public void replaceAll(List<Product> items) {
        products.clear();
        products.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Open swipe rows are closed before the list is emptied.
     */
    public void clear() {
        mItemManger.closeAllItems();
        products.clear();
        notifyDataSetChanged();
    }


    public ArrayMap<String, Boolean> getCheckList() {
        return checkList;
    }

    /**
     * get returns null for an id never checked; null and false both give false.
     */
    public boolean isProductCheck(Product product) {
        Boolean check = checkList.get(product.getProductId());
        System.out.println("Check: " + product.getProductId() + ":" + check);
        if (check != null && check)
            return true;
        return false;
    }

    /**
     * view must be the row's SwipeLayout, or the cast throws. Rows from position onward are
     * rebound so their positions refresh. The product's checkList entry is removed.
     */
    public void removeItem(View view, int position, Product product) {
        SwipeLayout layout = (SwipeLayout) view;
        checkList.remove(product.getProductId());
        // The layout is dropped from the manager's set of shown layouts before the product itself
        // is removed.
        mItemManger.removeShownLayouts(layout);
        products.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, products.size());
        // Closes every open row, since the rows after the removed one have moved up by one
        // position.
        mItemManger.closeAllItems();
    }


    public List<Product> getProducts() {
        return products;
    }

    /**
     * Turning this off clears every check. Turning it on marks every product checked.
     */
    public void selectAll(boolean select) {
        selectAll = select;
        checkList.clear();
        if (select) {
            // Puts one true entry per product; products sharing an id share a single entry.
            Iterator<Product> iterator = products.iterator();
            while (iterator.hasNext()) {
                Product product = iterator.next();
                checkList.put(product.getProductId(), true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Fewer entries than products means some row is unchecked. Entries are counted, not matched by
     * id; entries of removed products are dropped by removeItem.
     */
    public boolean isSelectAll() {
        // With 3 products and 2 entries the result is false; with 3 entries all true it is true.
        // An empty cart with an empty map also returns true.
        if (products.size() > checkList.size()) {
            return false;
        } else {
            for (int i = 0; i < checkList.size(); i++) {
                if (!checkList.valueAt(i)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.checkbox)
        CheckBox checkBox;

        @Bind(R.id.product_img)
        ImageView productImg;

        @Bind(R.id.product_name)
        TextView productName;

        @Bind(R.id.product_price)
        TextView productPrice;

        @Bind(R.id.delete)
        Button deleteButton;

        @Bind(R.id.swipe)
        SwipeLayout swipeLayout;

        @Bind(R.id.item_area)
        View itemArea;

        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
