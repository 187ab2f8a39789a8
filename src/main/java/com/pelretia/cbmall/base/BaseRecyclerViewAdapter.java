/*
 * Holds an item click listener and an item long-click listener for subclasses to use. Both stay
 * null until set, and each setter replaces the previous listener.
 */
package com.pelretia.cbmall.base;

import android.support.v7.widget.RecyclerView;

import com.pelretia.cbmall.impl.RecyclerViewItemClickListener;
import com.pelretia.cbmall.impl.RecyclerViewItemLongClickListener;

/**
 * RecyclerView Adapter基类
 * 提供条目点击与长按监听
 */
public abstract class BaseRecyclerViewAdapter<VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    protected RecyclerViewItemClickListener mListener;
    protected RecyclerViewItemLongClickListener mViewItemLongClickListener;

    public void setItemClickListener(RecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    public void setItemLongClickListener(RecyclerViewItemLongClickListener listener) {
        mViewItemLongClickListener = listener;
    }
}
