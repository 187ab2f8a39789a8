/*
 * Lists vehicles in swipeable rows, built on the swipe library's RecyclerSwipeAdapter, whose item
 * manager tracks which rows are swiped open. Each row shows driver and vehicle details. The delete
 * button and the card report through one click listener, and a long press on the card goes to a
 * separate long-click listener. The caller does the removal: it receives the delete click, then
 * calls remove with the row view and the item. Open rows are closed after card taps, removals and
 * full replacements.
 */
package com.pelretia.cbmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.bean.CarInfo;
import com.pelretia.cbmall.impl.RecyclerViewItemClickListener;
import com.pelretia.cbmall.impl.RecyclerViewItemLongClickListener;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CarListAdapter extends RecyclerSwipeAdapter<CarListAdapter.CarViewHolder> {

    /**
     * Receives both delete and card clicks; the view argument tells them apart (the row's root for
     * delete, the card for a card tap).
     */
    protected RecyclerViewItemClickListener mListener;

    private RecyclerViewItemLongClickListener mViewItemLongClickListener;
    /**
     * Owned by the adapter: replaceAll and addAll copy into it rather than keeping the caller's
     * list.
     */
    private List<CarInfo> carList = new ArrayList<>();

    public void setItemClickListener(RecyclerViewItemClickListener listener) {
        this.mListener = listener;
    }

    public void setItemLongClickListener(RecyclerViewItemLongClickListener listener) {
        mViewItemLongClickListener = listener;
    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarViewHolder(ViewUtils.inflate(R.layout.item_car_list, parent));
    }

    @Override
    public void onBindViewHolder(final CarViewHolder holder, final int position) {
        final CarInfo carInfo = carList.get(position);
        holder.carDriver.setText(carInfo.getDriverName());
        holder.carDriverIdentity.setText(carInfo.getIdCardNumber());
        holder.carRemark.setText(carInfo.getDescription());
        holder.carDriverPhone.setText(carInfo.getPhoneNumber());
        holder.carNumber.setText(carInfo.getCarId());
        holder.carNumber.setText(carInfo.getPlateNumber());
        // Registers this row's swipe layout for the position with the item manager, which tracks
        // the open rows.
        mItemManger.bindView(holder.itemView, position);
        RxView.clicks(holder.delete).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (mListener != null) {
                    // Delete reports the row's root view rather than the button, so that same view
                    // can be handed to remove.
                    mListener.onClick(holder.itemView, position, carInfo);
                }
            }
        });
        RxView.clicks(holder.card).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (mListener != null) {
                    mListener.onClick(holder.card, position, carInfo);
                }
                // Closes any swiped-open rows after the tap, whether or not a listener is set.
                mItemManger.closeAllItems();
            }
        });
        // Long clicks are not throttled, unlike the two click streams above.
        RxView.longClicks(holder.card).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (mViewItemLongClickListener != null) {
                    mViewItemLongClickListener.onItemLongClick(holder.itemView, position, carInfo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return carList.size();
    }

    /**
     * view must be a SwipeLayout or the cast fails, and the item, found by equals, must be in the
     * list. The row is dropped from the manager's shown layouts before the list changes, and all
     * rows are closed afterwards.
     */
    public void remove(View view, CarInfo carInfo) {
        mItemManger.removeShownLayouts((SwipeLayout) view);
        int index = carList.indexOf(carInfo);
        carList.remove(index);
        notifyItemRemoved(index);
        mItemManger.closeAllItems();
    }

    /**
     * Clears and refills the adapter's own list, so later changes to the argument do not affect
     * the rows.
     */
    public void replaceAll(List<CarInfo> carList) {
        this.carList.clear();
        this.carList.addAll(carList);
        mItemManger.closeAllItems();
        notifyDataSetChanged();
    }

    /**
     * Appends and notifies only the new range; e.g. 4 rows plus 2 new ones inserts positions 4 and
     * 5. Open rows are left as they are.
     */
    public void addAll(List<CarInfo> carList) {
        int index = this.carList.size();
        this.carList.addAll(carList);
        notifyItemRangeInserted(index, carList.size());
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    static class CarViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.car_number)
        TextView carNumber;
        @Bind(R.id.car_volume)
        TextView carVolume;
        @Bind(R.id.car_driver)
        TextView carDriver;
        @Bind(R.id.car_driver_identity)
        TextView carDriverIdentity;
        @Bind(R.id.car_driver_phone)
        TextView carDriverPhone;
        @Bind(R.id.car_remark)
        TextView carRemark;
        @Bind(R.id.card)
        View card;
        @Bind(R.id.delete)
        Button delete;

        public CarViewHolder(View itemView) {
            super(itemView);
            // The holder binds its own fields, which fills them through the matching ViewBinder.
            ButterKnife.bind(this, itemView);
        }
    }
}
