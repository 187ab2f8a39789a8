/*
 * Shows a selection dialog's list, either product lines by product name or cars by plate number
 * and driver name, chosen once by the type given to the constructor. getItemViewType returns that
 * one type for every row, so onCreateViewHolder inflates a single layout for all rows and
 * onBindViewHolder casts each item to the matching bean class. Row clicks are throttled and passed
 * to the inherited listener with the position and the raw item.
 */
package com.pelretia.cbmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.bean.CarInfo;
import com.pelretia.cbmall.bean.ExDeliveryLines;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectDialogAdapter extends BaseRecyclerViewAdapter {
    public static final int TYPE_PRODUCT = 0;
    public static final int TYPE_CAR = 1;
    /**
     * Must hold items of the one bean class that matches type; binding casts each item to
     * ExDeliveryLines or CarInfo, so an item of another class throws ClassCastException.
     */
    private List<?> data;
    /**
     * TYPE_PRODUCT or TYPE_CAR; any value other than TYPE_PRODUCT takes the car branch in
     * onCreateViewHolder and onBindViewHolder.
     */
    private int type;

    /**
     * The list is stored by reference, so addAll below also grows the caller's list.
     */
    public SelectDialogAdapter(List data, int type) {
        this.data = data;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_PRODUCT) {
            holder = new ProductViewHolder(ViewUtils.inflate(R.layout.item_product_dialog_list, parent));
        } else {
            holder = new CarViewHolder(ViewUtils.inflate(R.layout.item_car_dialog_list, parent));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Branches on the holder class rather than on type; the two agree because the holder was
        // created from that same type.
        if (holder instanceof ProductViewHolder) {
            ExDeliveryLines exDeliveryLines = (ExDeliveryLines) data.get(position);
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            ((TextView) productViewHolder.itemView).setText(exDeliveryLines.getProductName());
        } else {
            CarInfo car = (CarInfo) data.get(position);
            CarViewHolder carViewHolder = (CarViewHolder) holder;
            TextView view = (TextView) carViewHolder.itemView;
            // setText followed by two appends puts the plate number on the first line and the
            // driver name on the second line of one TextView.
            view.setText(car.getPlateNumber());
            view.append("\n");
            view.append(car.getDriverName());
        }
        // throttleFirst passes the first click in each 500 ms window and drops the rest, so a
        // quick double tap reports once; position is the value captured at bind time.
        RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (mListener != null) {
                    mListener.onClick(holder.itemView, position, data.get(position));
                }
            }
        });
    }

    static class ProductViewHolder extends BaseViewHolder {


        public ProductViewHolder(View itemView) {
            super(itemView);
        }

    }

    static class CarViewHolder extends BaseViewHolder {


        public CarViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The old size is read before adding, so only the new range is reported: with 3 items and 2
     * added, positions 3 and 4 are inserted.
     */
    public void addAll(List data) {
        int temp = this.data.size();
        this.data.addAll(data);

        notifyItemRangeInserted(temp, data.size());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Every row reports the adapter's single type, whatever the position.
     */
    @Override
    public int getItemViewType(int position) {
        return type;
    }
}
