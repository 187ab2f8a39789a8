/*
 * Fills a RecyclerView grid with one BottomTab cell per Function constant, taking the icon and
 * name from the constant. The array is fixed at construction, so the row count and the
 * position-based stable ids never change. Clicks are passed on through mListener from the base
 * class.
 */
package com.pelretia.cbmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.bean.Function;
import com.pelretia.cbmall.widget.BottomTab;

/**
 * “我的”页面的功能格子：每格是一个Function的图标和名称，顺序同Function.values()。
 * 点击时把格子视图、位置和对应的Function交给监听者。
 */
public class FunctionGridAdapter extends BaseRecyclerViewAdapter<FunctionGridAdapter.ViewHolder> {

    private final Function[] functions = Function.values();

    public FunctionGridAdapter() {
        setHasStableIds(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each cell is built like a CategoryGrid cell: a BottomTab with a larger icon.
        BottomTab cell = new BottomTab(parent.getContext());
        cell.setBackgroundResource(R.drawable.list_item_background);
        cell.setIconSize(35);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The click listener is replaced on each bind, so a recycled cell reports the Function of
        // the row it now shows.
        final Function function = functions[position];
        BottomTab cell = (BottomTab) holder.itemView;
        cell.setIconRes(function.getIconRes());
        cell.setTabName(function.getNameRes());
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is read when the cell is clicked, not captured at bind time.
                    mListener.onClick(v, holder.getAdapterPosition(), function);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return functions.length;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, which holds because the functions array never changes.
        return position;
    }

    static class ViewHolder extends BaseViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
