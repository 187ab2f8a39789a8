/*
 * Lists delivery addresses, each row with a single-choice checkbox, a marker on the default
 * address, a masked phone number, and edit and delete buttons. The selection lives in the adapter,
 * not in the rows: lastCheckPos is the chosen position and lastCheck is the checkbox showing it,
 * and both binding and the checkbox click handler update them. Until the user clicks or a default
 * row is bound, flag lets the first default address become the selection. setList resets all of
 * this, and getSelectAddress reads it back.
 */
package com.pelretia.cbmall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.bean.Address;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddressAdapter extends BaseRecyclerViewAdapter<AddressAdapter.ViewHolder> {

    private List<Address> data;
    /**
     * Held so the previously checked box can be unchecked directly when another one is picked.
     */
    private CheckBox lastCheck;
    private int lastCheckPos = -1;
    /**
     * True while the default address may still be preselected; set false by the first preselection
     * or by any checkbox click.
     */
    private boolean flag = true;

    public AddressAdapter() {
        data = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflate(R.layout.item_address, parent));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Address item = data.get(position);
        // An address counts as default only when getDefAddr() is exactly "Y".
        boolean isDefault = TextUtils.equals("Y", item.getDefAddr());
        ViewUtils.setVisibleOrGone(holder.symbol, isDefault);
        // Keep the current selection; until the user picks one, preselect the default address
        if (lastCheckPos == position || flag && isDefault) {
            flag = false;
            holder.checkBox.setChecked(true);
            lastCheck = holder.checkBox;
            lastCheckPos = position;
        } else {
            holder.checkBox.setChecked(false);
        }
        // The position is stored on the checkbox because the click handler and the edit and delete
        // callbacks read it from there, not from the bind-time argument.
        holder.checkBox.setTag(position);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = false;
                CheckBox cb = (CheckBox) v;
                int pos = (int) cb.getTag();
                // Tapping the selected row's box re-checks it, so the selection can only move, not
                // be cleared. Tapping another box moves the selection and unchecks the old one.
                if (pos == lastCheckPos) {
                    cb.setChecked(true);
                } else {
                    if (cb.isChecked()) {
                        if (lastCheck != null) {
                            lastCheck.setChecked(false);
                        }
                        lastCheck = cb;
                        lastCheckPos = pos;
                    } else {
                        // An unchecked box here leaves lastCheckPos unchanged, so getSelectAddress
                        // still returns the earlier position.
                        lastCheck = null;
                    }
                }
            }
        });
        holder.name.setText(item.getName());
        // Numbers longer than 10 characters keep the first 3 characters and everything from index
        // 7. An 11-character number shows 3 characters, then ****, then the last 4. Shorter or
        // null values are shown as they are.
        if (item.getMobile() != null && item.getMobile().length() > 10) {
            String pre = item.getMobile().substring(0, 3);
            String suf = item.getMobile().substring(7, item.getMobile().length());
            holder.phone.setText(TextUtils.concat(pre, "****", suf));
        } else {
            holder.phone.setText(item.getMobile());
        }
        // When state and city match after trimming, the state is left out so the name is not shown
        // twice; getState and getCity must be non-null here.
        if (item.getState().trim().equals(item.getCity().trim())) {
            holder.address.setText(TextUtils.concat(item.getCity(), item.getArea(), item.getAddr()));
        } else {
            holder.address.setText(TextUtils.concat(item.getState(), item.getCity(), item.getArea(), item.getAddr()));
        }
        RxView.clicks(holder.edit).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (mListener != null) {
                    // Edit and delete both report the row's current tag position and its Address,
                    // and the listener tells them apart by the view passed.
                    mListener.onClick(holder.edit, (int) holder.checkBox.getTag(), item);
                }
            }
        });
        RxView.clicks(holder.delete).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (mListener != null) {
                    mListener.onClick(holder.delete, (int) holder.checkBox.getTag(), item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Takes the list without copying it, clears the selection and re-enables default preselection
     * before a full refresh.
     */
    public void setList(List<Address> list) {
        data = list;
        flag = true;
        lastCheckPos = -1;
        if (lastCheck != null) {
            lastCheck.setChecked(false);
            lastCheck = null;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list in place, so the list given to setList must allow addAll. Only
     * the new range is notified; e.g. 5 existing plus 3 new rows inserts positions 5 to 7.
     */
    public void addList(List<Address> list) {
        int index = data.size();
        data.addAll(list);
        notifyItemRangeInserted(index, list.size());
    }

    public Address getSelectAddress() {
        // Returns null when nothing is selected or when the stored position lies past the end of
        // the list.
        if (lastCheckPos > -1 && lastCheckPos < data.size()) {
            return data.get(lastCheckPos);
        }
        return null;
    }

    static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.checkBox)
        CheckBox checkBox;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.phone)
        TextView phone;
        @Bind(R.id.edit)
        ImageView edit;
        @Bind(R.id.address)
        TextView address;
        @Bind(R.id.symbol)
        TextView symbol;
        @Bind(R.id.delete)
        ImageView delete;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
