package com.pelretia.cbmall.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.utils.ViewUtils;

/**
 * Merges the given adapters and appends one single-row "load more" footer (a progress bar and a
 * text) as the last section. The footer row always exists; setProgressVisible only shows or hides
 * it, so the row count does not change.
 */
public class LoadMoreAdapter extends MergeAdapter {

    private LoadMoreViewAdapter mViewAdapter;

    public LoadMoreAdapter(@LayoutRes int loadMoreLayoutRes, RecyclerView.Adapter<?>... adapter) {
        super(mergeAdapters(adapter, new LoadMoreViewAdapter(loadMoreLayoutRes)));
        // mergeAdapters always puts the footer at the end.
        RecyclerView.Adapter[] adapters = getAdapters();
        mViewAdapter = (LoadMoreViewAdapter) adapters[adapters.length - 1];
    }

    /**
     * Builds an array one slot longer with the footer in the last slot.
     */
    private static RecyclerView.Adapter<?>[] mergeAdapters(RecyclerView.Adapter<?>[] adapters,
            RecyclerView.Adapter<?> adapter) {
        RecyclerView.Adapter<?>[] mergedAdapters = new RecyclerView.Adapter[adapters.length + 1];
        System.arraycopy(adapters, 0, mergedAdapters, 0, adapters.length);
        mergedAdapters[adapters.length] = adapter;
        return mergedAdapters;
    }

    /**
     * true before a load-more request, false when it finishes.
     */
    public void setProgressVisible(boolean visible) {
        mViewAdapter.setVisible(visible);
    }

    static class LoadMoreViewAdapter extends BaseRecyclerViewAdapter<LoadMoreViewAdapter.ViewHolder> {

        private int mLoadMoreLayoutRes;
        private boolean mVisible;
        private ViewHolder mViewHolder;

        public LoadMoreViewAdapter(@LayoutRes int loadMoreLayoutRes) {
            mLoadMoreLayoutRes = loadMoreLayoutRes;
            setHasStableIds(true);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(ViewUtils.inflate(mLoadMoreLayoutRes, parent));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Kept so setVisible can rebind the shown footer directly.
            mViewHolder = holder;
            ViewUtils.setVisibleOrInvisible(holder.itemView, mVisible);
        }

        /**
         * Does nothing if the value is unchanged. Otherwise it rebinds the held holder in place,
         * or asks for item 0 to be rebound when no holder is held.
         */
        public void setVisible(boolean visible) {
            if (mVisible != visible) {
                mVisible = visible;
                if (mViewHolder != null) {
                    onBindViewHolder(mViewHolder, 0);
                } else {
                    notifyItemChanged(0);
                }
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            // Cleared so setVisible no longer rebinds a holder that has been recycled.
            mViewHolder = null;
        }

        @Override
        public int getItemCount() {
            // Always exactly one row, with fixed id 0 to match setHasStableIds(true).
            return 1;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        static class ViewHolder extends BaseViewHolder {
            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
