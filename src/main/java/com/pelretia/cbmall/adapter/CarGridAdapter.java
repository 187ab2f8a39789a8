/*
 * Shows a grid of vehicle lines, each cell a single TextView with the plate number above the
 * driver's name. Clicks are throttled to one per 500 ms and passed to mListener with the position
 * and the item. The list can be swapped as a whole, or patched one item at a time through update,
 * which chooses between remove, replace and append.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.bean.CarInfo;
import com.pelretia.cbmall.bean.ExDeliveryTransLinesVO;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CarGridAdapter extends BaseRecyclerViewAdapter<CarGridAdapter.CarViewHolder> {

    private List<ExDeliveryTransLinesVO> data;

    /**
     * A null list is replaced by an empty one, so getItemCount and update can use data directly.
     */
    public CarGridAdapter(List<ExDeliveryTransLinesVO> data) {
        this.data = data;
        if (data == null) {
            this.data = new ArrayList<>();
        }
    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarViewHolder(ViewUtils.inflate(R.layout.item_car_grid, parent));
    }

    @Override
    public void onBindViewHolder(final CarViewHolder holder, final int position) {
        // Elements are read as CarInfo, so ExDeliveryTransLinesVO is a CarInfo type.
        final CarInfo car = data.get(position);
        TextView tv = (TextView) holder.itemView;
        tv.setText(car.getPlateNumber());
        tv.append("\n");
        tv.append(car.getDriverName());
        RxView.clicks(holder.itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (mListener != null) {
                    mListener.onClick(holder.itemView, position, car);
                }
            }
        });
    }

    public void setExDeliveryTransLinesVO(List<ExDeliveryTransLinesVO> exDeliveryTransLinesVOs) {
        this.data = exDeliveryTransLinesVOs;
        notifyDataSetChanged();
    }

    /**
     * Matches by equals via indexOf; null is ignored. A match with flag -1 is removed, e.g. in [a,
     * b, c] removing b shifts c to index 1. Any other match replaces the entry in place. An item
     * not found is appended at the end, whatever its flag.
     */
    public void update(ExDeliveryTransLinesVO exDeliveryTransLinesVO) {
        if (exDeliveryTransLinesVO != null) {
            int index = data.indexOf(exDeliveryTransLinesVO);
            if (index > -1) {
                if (exDeliveryTransLinesVO.getFlag() == -1) {
                    data.remove(index);
                    notifyItemRemoved(index);
                } else {
                    data.set(index, exDeliveryTransLinesVO);
                    notifyItemChanged(index);
                }
            } else {
                index = data.size();
                data.add(exDeliveryTransLinesVO);
                notifyItemInserted(index);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class CarViewHolder extends BaseViewHolder {
        public CarViewHolder(View itemView) {
            super(itemView);
        }
    }
}
