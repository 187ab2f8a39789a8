/*
 * RecyclerView calls reach the children through two lookups: positions are found by walking
 * running totals of child item counts, and holders by their merged view type. getItemViewType
 * hands out view type ids the first time it sees a type and keeps them for the adapter's lifetime.
 * onCreateViewHolder and the holder callbacks therefore depend on getItemViewType having run first
 * for each type. Child counts are read fresh on every call, and each child's change notices come
 * back through its own observer.
 */
package com.pelretia.cbmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 把多个 Adapter 按顺序拼成一个列表.
 * 全局位置按各部分的行数累加换算为 (子 Adapter, 局部位置); 每个 (子 Adapter 序号, 局部 viewType)
 * 对应一个唯一的全局 viewType. 子 Adapter 的刷新通知加上偏移后转发.
 */
@SuppressWarnings("unchecked")
public class MergeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The array given to the constructor, kept and returned by getAdapters without copying.
     */
    private final RecyclerView.Adapter[] mAdapters;
    /**
     * 全局 viewType -> {子 Adapter 序号, 局部 viewType}
     */
    private final List<int[]> mViewTypes = new ArrayList<>();
    /**
     * (子 Adapter 序号, 局部 viewType) -> 全局 viewType
     */
    private final Map<Long, Integer> mGlobalViewTypes = new HashMap<>();

    public MergeAdapter(RecyclerView.Adapter<?>... adapters) {
        mAdapters = adapters;
        for (RecyclerView.Adapter<?> adapter : adapters) {
            // One observer per child, each remembering which child it serves so it can add that
            // child's offset.
            adapter.registerAdapterDataObserver(new ForwardingObserver(adapter));
        }
    }

    /**
     * 按构造时的顺序
     */
    public RecyclerView.Adapter[] getAdapters() {
        return mAdapters;
    }

    @Override
    public int getItemCount() {
        // Recomputed on every call by summing the child counts.
        int count = 0;
        for (RecyclerView.Adapter adapter : mAdapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int index = indexOf(position);
        int localType = mAdapters[index].getItemViewType(position - offsetOf(index));
        // Packs the child index into the high 32 bits and the local type into the low 32; the mask
        // stops a negative local type from sign-extending over the index. Child 1 with type 5
        // gives 4294967301, and child 0 with type -1 gives 4294967295.
        long key = ((long) index << 32) | (localType & 0xffffffffL);
        Integer globalType = mGlobalViewTypes.get(key);
        if (globalType == null) {
            // A new pair gets the next free number, so global types run 0, 1, 2 in order of first
            // sight and index mViewTypes directly.
            globalType = mViewTypes.size();
            mViewTypes.add(new int[]{index, localType});
            mGlobalViewTypes.put(key, globalType);
        }
        return globalType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int[] type = mViewTypes.get(viewType);
        // Works only for types already registered by getItemViewType; RecyclerView asks for an
        // item's type before creating its holder.
        return mAdapters[type[0]].onCreateViewHolder(parent, type[1]);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = indexOf(position);
        // With child counts 2 and 3, position 3 falls in child 1 at offset 2, so that child binds
        // its row 1.
        mAdapters[index].onBindViewHolder(holder, position - offsetOf(index));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int index = indexOf(position);
        // The same mapping, with the payloads passed on for partial binds.
        mAdapters[index].onBindViewHolder(holder, position - offsetOf(index), payloads);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter owner = ownerOf(holder);
        if (owner != null) {
            owner.onViewRecycled(holder);
        }
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter owner = ownerOf(holder);
        return owner != null && owner.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter owner = ownerOf(holder);
        if (owner != null) {
            owner.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter owner = ownerOf(holder);
        if (owner != null) {
            owner.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        for (RecyclerView.Adapter adapter : mAdapters) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        for (RecyclerView.Adapter adapter : mAdapters) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }
    }

    /**
     * holder 的 viewType 是全局的, 由它找到创建它的子 Adapter
     */
    private RecyclerView.Adapter ownerOf(RecyclerView.ViewHolder holder) {
        int viewType = holder.getItemViewType();
        // A type outside the table matches no child; the callbacks then do nothing, and a
        // recycling failure reports false.
        if (viewType < 0 || viewType >= mViewTypes.size()) {
            return null;
        }
        return mAdapters[mViewTypes.get(viewType)[0]];
    }

    /**
     * 全局位置所在的子 Adapter 序号
     */
    private int indexOf(int position) {
        int offset = 0;
        for (int i = 0; i < mAdapters.length; i++) {
            offset += mAdapters[i].getItemCount();
            // A child with zero rows never passes this test, so it is skipped.
            if (position < offset) {
                return i;
            }
        }
        // Reached only for positions at or past the total count.
        throw new IndexOutOfBoundsException("position " + position + " >= item count " + offset);
    }

    /**
     * 子 Adapter 前面所有部分的行数之和
     */
    private int offsetOf(int index) {
        int offset = 0;
        for (int i = 0; i < index; i++) {
            offset += mAdapters[i].getItemCount();
        }
        return offset;
    }

    private int offsetOf(RecyclerView.Adapter<?> adapter) {
        for (int i = 0; i < mAdapters.length; i++) {
            // Matches by identity; an adapter not in the array gives offset 0.
            if (mAdapters[i] == adapter) {
                return offsetOf(i);
            }
        }
        return 0;
    }

    /**
     * 把子 Adapter 的通知加上它的偏移转发出去
     */
    private class ForwardingObserver extends RecyclerView.AdapterDataObserver {
        private final RecyclerView.Adapter<?> mAdapter;

        ForwardingObserver(RecyclerView.Adapter<?> adapter) {
            mAdapter = adapter;
        }

        @Override
        public void onChanged() {
            // A full change in one child can shift every later row, so the whole merged list is
            // reported as changed.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // offsetOf counts only the children before this one, so it stays right even after this
            // child's own count has changed, as on an insert or remove.
            notifyItemRangeChanged(offsetOf(mAdapter) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(offsetOf(mAdapter) + positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(offsetOf(mAdapter) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(offsetOf(mAdapter) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // RecyclerView 只支持一次移动一行
            int offset = offsetOf(mAdapter);
            // Both ends are shifted by the same offset, since the move stays within one child.
            notifyItemMoved(offset + fromPosition, offset + toPosition);
        }
    }
}
