/*
 * Builds the list for placing an activity order: an info row at position 0 with the activity's
 * start and end times, one row per chosen product, and an add footer at the end.
 * productSparseArray is keyed by adapter position, from 1 up, and holds the product chosen in each
 * row, or null for an empty row. Picking a product in a row's spinner stores it under that row,
 * the footer adds an empty row, and deleteProduct shifts later rows down. Quantities typed into a
 * row are written straight into its product by that row's MyTextWatch.
 */
package com.pelretia.cbmall.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.bean.ActProduct;
import com.pelretia.cbmall.bean.EcpActivity;
import com.pelretia.cbmall.bean.EcpActivityAuction;
import com.pelretia.cbmall.bean.EcpActivityBase;
import com.pelretia.cbmall.bean.EcpActivityVO;
import com.pelretia.cbmall.bean.EcpActivityVOAuction;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.utils.Logger;
import com.pelretia.cbmall.utils.SpannableUtil;
import com.pelretia.cbmall.utils.ViewUtils;
import com.pelretia.cbmall.widget.TipsToast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class MakeActOrderAdapter extends BaseRecyclerViewAdapter<BaseViewHolder> {

    /**
     * One spinner adapter shared by every product row, filled from the product list in setData.
     */
    private SelectProductAdapter mSelectProductAdapter;
    private List<ActProduct> products;

    /**
     * The info row treats anything that is not an EcpActivity as an EcpActivityAuction.
     */
    private EcpActivityBase mActivity;
    private SparseArray<ActProduct> productSparseArray;
    /**
     * Used for prices: grouping separators and at most two decimals, rounded down by the
     * constructor, so 1234.567 shows as 1,234.56.
     */
    private DecimalFormat df  = new DecimalFormat("###,###,###,###.##");
    private DecimalFormat df2 = new DecimalFormat("###########.##");

    public MakeActOrderAdapter(String spinnerDefaultText) {
        mSelectProductAdapter = new SelectProductAdapter(spinnerDefaultText);
        df.setRoundingMode(RoundingMode.DOWN);
        df.setMaximumFractionDigits(2);
        df2.setRoundingMode(RoundingMode.DOWN);
        df2.setMaximumFractionDigits(2);

        // Start with one empty product row
        productSparseArray = new SparseArray<>();
        // The key is an adapter position, and PRODUCT_VIEW's value 1 is the first row after the
        // info row.
        productSparseArray.put(PRODUCT_VIEW, null);
    }

    @Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type picks the layout; anything other than INFO_VIEW or FOOTER_VIEW becomes a
        // product row with its own new MyTextWatch.
        return viewType == INFO_VIEW
                ? new InfoViewHolder(ViewUtils.inflate(R.layout.item_header_activity_detail, parent))
                : viewType == FOOTER_VIEW ?
                new BaseViewHolder(ViewUtils.inflate(R.layout.item_add_product_footer, parent))
                : new ProductViewHolder(ViewUtils.inflate(R.layout.item_activity_detail, parent),
                        new MyTextWatch(), mSelectProductAdapter);
    }

    @Override public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        if (holder instanceof InfoViewHolder) {
            String                      startDateActive;
            String                      endDateActive;
            final InfoViewHolder viewHolder = (InfoViewHolder) holder;
            // The dates come from the first entry of the activity's VO list.
            if (mActivity instanceof EcpActivity) {
                EcpActivityVO ecpActivityVO =
                        ((EcpActivity) mActivity).getEcpActivityVO().get(0);
                startDateActive = ecpActivityVO.getStartDateActive();
                endDateActive = ecpActivityVO.getEndDateActive();
            } else {
                EcpActivityVOAuction ecpActivityVOAuction =
                        ((EcpActivityAuction) mActivity).getEcpActivityVO().get(0);
                startDateActive = ecpActivityVOAuction.getStartDateActive();
                endDateActive = ecpActivityVOAuction.getEndDateActive();
            }

            viewHolder.startTime.setText(R.string.label_start_time);
            viewHolder.startTime.append("\n");
            viewHolder.startTime.append(startDateActive);

            viewHolder.endTime.setText(R.string.label_end_time);
            viewHolder.endTime.append("\n");
            viewHolder.endTime.append(endDateActive);

            // The remain text is filled only when products exist, and it uses the first product's
            // attribute1.
            if (products != null && products.size() > 0) {
                viewHolder.remain.setText(R.string.label_activity_remain);
                viewHolder.remain.append(products.get(0).getAttribute1());
            }
        } else if (holder instanceof ProductViewHolder) {
            final ActProduct        product = productSparseArray.get(position);
            final ProductViewHolder viewHolder = (ProductViewHolder) holder;
            if (product != null) {
                // Both prices are parsed as doubles and shown through df, so "99.999" becomes
                // 99.99.
                SpannableUtil.setMoneyTypeText(viewHolder.productPrice,
                    df.format(Double.parseDouble(product.getUnitPrice())));
                SpannableUtil.setMoneyTypeText(viewHolder.protocolPrice,
                    df.format(Double.parseDouble(product.getPreferencePrice())));
                viewHolder.selectProduct.setSelection(product.getSelection());
                // The watcher is pointed at this product before setText, so the change it sees
                // equals the stored quantity and writes nothing back.
                viewHolder.mTextWatch.updateProduct(product);
                viewHolder.productCountEdit.setText(product.getQuantity());
            } else {
                // An empty row moves the spinner to the index equal to the spinner adapter's
                // count. updateProduct(null) runs before the text is cleared, so the clearing is
                // written to no product.
                viewHolder.selectProduct.setSelection(mSelectProductAdapter.getCount());
                viewHolder.productPrice.setText(null);
                viewHolder.protocolPrice.setText(null);
                viewHolder.mTextWatch.updateProduct(null);
                viewHolder.productCountEdit.setText(null);
            }
            viewHolder.selectProduct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    // Indexes at or past products.size() are not products and are ignored; that is
                    // also the index the spinner is reset to after a repeated choice.
                    if (pos < products.size()) {
                        int listPos = viewHolder.getLayoutPosition();
                        ActProduct clickProduct = products.get(pos);
                        int index =
                                productSparseArray.indexOfValue(clickProduct);
                        if (index != -1) {
                            // Product already chosen in another row
                            if (productSparseArray.keyAt(index) != listPos) {
                                TipsToast.makeText(AppContext.getInstance(),
                                        R.string.tips_repeat_select_product,
                                        Toast.LENGTH_SHORT).setIcon(R.drawable.ic_error_outline).show();
                                // Resets this row's spinner to the non-product index. Choosing the
                                // product this row already holds changes nothing.
                                parent.setSelection(products.size());
                            }
                        } else {
                            // The spinner index is kept on the product so a later bind can restore
                            // it, and notifyItemChanged rebinds the row to show its prices.
                            clickProduct.setSelection(pos);
                            productSparseArray.put(listPos, clickProduct);
                            notifyItemChanged(listPos);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            RxView.longClicks(holder.itemView).subscribe(new DefaultObserver<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    int pos = holder.getLayoutPosition();
                    // Long clicks reach the base class listener only while more than one product
                    // row exists, so the only remaining row is never passed to it.
                    if (mViewItemLongClickListener != null && productSparseArray != null && productSparseArray.size() > 1) {
                        mViewItemLongClickListener.onItemLongClick(
                                (((ProductViewHolder) holder).itemView), pos, null);
                    }
                }
            });
        } else {
            // The footer shows only while there are fewer rows than products; for example, it is
            // hidden once three rows hold three products.
            ViewUtils.setVisibleOrInvisible(holder.itemView,
                    productSparseArray.size() < products.size());

            RxView.clicks(holder.itemView).subscribe(new DefaultObserver<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    // The footer's position equals size + 1, the key just past the last row, so
                    // the new empty row takes it and the footer moves down: with rows 1 and 2, a
                    // click adds key 3 and the footer moves to 4.
                    int currentPos = holder.getLayoutPosition();
                    productSparseArray.put(currentPos, null);
                    notifyItemInserted(currentPos);
                    if (mListener != null) {
                        mListener.onClick(holder.itemView, currentPos, null);
                    }
                    if (productSparseArray.size() == products.size()) {
                        // After the last possible row is added, the footer at its new position is
                        // rebound so the visibility check hides it.
                        notifyItemChanged(productSparseArray.size() + 1);
                    }
                }
            });
        }
    }

    /**
     * Expects pos to be a product row and the keys to run 1..size without gaps. Deleting 2 from
     * keys 1, 2, 3 copies 3 into 2 and then removes key 3, leaving 1 and 2.
     */
    public void deleteProduct(int pos) {
        if (productSparseArray != null && pos <= productSparseArray.size()) {
            int size = productSparseArray.size();
            for (int i = pos; i < size; i++) {
                productSparseArray.put(i, productSparseArray.get(i + 1));
            }
            productSparseArray.remove(size);
            notifyItemRemoved(pos);
        }
    }

    @Override public int getItemViewType(int position) {
        // Position 0 is the info row because INFO_VIEW is 0, the last position is the footer, and
        // every position between them is a product row.
        return position == INFO_VIEW ? INFO_VIEW
                : position == (getItemCount() - 1) ? FOOTER_VIEW : PRODUCT_VIEW;
    }
    static final int INFO_VIEW    = 0;
    static final int PRODUCT_VIEW = 1;
    static final int FOOTER_VIEW = 2;

    public void setData(EcpActivityBase activity, List<ActProduct> products) {
        mActivity = activity;
        this.products = products;
        // The same list backs the spinner entries and the spinner positions looked up in
        // onItemSelected.
        mSelectProductAdapter.addAll(this.products);
        notifyDataSetChanged();
    }

    public List<ActProduct> getProduct() {
        return products;
    }

    /**
     * Returns the live array, keyed by adapter position, including null entries for rows with no
     * product.
     */
    public SparseArray<ActProduct> getSelectProduct() {
        return productSparseArray;
    }

    @Override public int getItemCount() {
        // There are no rows at all until setData gives an activity; after that, the info row and
        // the footer add two to the product rows.
        return mActivity == null ? 0 : productSparseArray.size() + 2;
    }

    /**
     * One watcher per product row holder, tied to that row's EditText; bind swaps in whichever
     * product the row now shows.
     */
    private class MyTextWatch implements TextWatcher {

        private ActProduct product;
        private EditText   view;

        public void updateProduct(ActProduct product) {
            this.product = product;
        }

        public void setView(EditText view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (product != null) {
                String oldQuantity = product.getQuantity();
                String newQuantity = s.toString();
                // Only text that differs from the stored quantity is handled, which also ends the
                // loop caused when view.setText below triggers this method again.
                if (oldQuantity == null || !oldQuantity.equals(newQuantity)) {
                    try {
                        // Limit the quantity to two decimal places
                        int point = newQuantity.lastIndexOf('.');
                        // Checks only when a digit follows the point, so a trailing "12." stays
                        // while typing, and formats only past two decimals. "1.239" becomes
                        // "1.23", and an unparsable "1.2.3" clears the field.
                        if (point != -1 && point != (newQuantity.length() - 1)) {
                            BigDecimal value = new BigDecimal(newQuantity);
                            if (newQuantity.length() - point > 3) {
                                newQuantity = df2.format(value);
                            }
                        }
                    } catch (Exception e) {
                        Logger.e("MyTextWatch", "error", e);
                        newQuantity = "";
                    }
                    product.setQuantity(newQuantity);
                    // Shows the trimmed or cleared value in place of the typed text, with the
                    // cursor at its end.
                    view.setText(newQuantity);
                    view.setSelection(newQuantity.length());
                }
            }
        }
    }

    static class ProductViewHolder extends BaseViewHolder {
        @Bind(R.id.product_price) TextView productPrice;

        @Bind(R.id.product_count_edit) EditText productCountEdit;
        @Bind(R.id.protocol_price) TextView protocolPrice;

        @Bind(R.id.select_product) Spinner selectProduct;
        MyTextWatch mTextWatch;

        public ProductViewHolder(View itemView, MyTextWatch textWatch, SelectProductAdapter adapter) {
            super(itemView);

            // Each holder registers its watcher once; rebinding only changes the watcher's product
            // and never adds listeners.
            selectProduct.setAdapter(adapter);
            mTextWatch = textWatch;
            productCountEdit.addTextChangedListener(mTextWatch);
            mTextWatch.setView(productCountEdit);
        }
    }

    static class InfoViewHolder extends BaseViewHolder {
        @Bind(R.id.start_time) TextView startTime;
        @Bind(R.id.end_time) TextView endTime;
        @Bind(R.id.remain) TextView remain;

        public InfoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
