/*
 * Wraps one header row and the given adapters in a single MergeAdapter, with the header placed
 * before all of them. The header is either inflated from a layout resource when its holder is
 * created or taken as a ready View, and it always counts as one item with a fixed id. Each
 * constructor builds the merged array first and then reads the header adapter back from index 0.
 */
package com.pelretia.cbmall.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.utils.ViewUtils;

public class HeaderAdapter extends MergeAdapter {

    private HeaderViewAdapter mHeaderViewAdapter;

    public HeaderAdapter(@LayoutRes int headerLayoutRes, RecyclerView.Adapter<?>... adapters) {
        super(mergeAdapters(adapters, new HeaderViewAdapter(headerLayoutRes)));
        // mergeAdapters put the header first, so index 0 holds the HeaderViewAdapter and this cast
        // matches it.
        mHeaderViewAdapter = (HeaderViewAdapter) getAdapters()[0];
    }

    public HeaderAdapter(View header, RecyclerView.Adapter<?>... adapters) {
        super(mergeAdapters(adapters, new HeaderViewAdapter(header)));
        mHeaderViewAdapter = (HeaderViewAdapter) getAdapters()[0];
    }

    // Puts the header adapter in front of the given adapters
    private static RecyclerView.Adapter<?>[] mergeAdapters(RecyclerView.Adapter<?>[] adapters,
            RecyclerView.Adapter<?> headerAdapter) {
        // The array is one slot longer than the input: two adapters give a length of 3 with them
        // at 1 and 2, and no adapters leave only the header.
        RecyclerView.Adapter[] mergedAdapters = new RecyclerView.Adapter[adapters.length + 1];
        mergedAdapters[0] = headerAdapter;
        System.arraycopy(adapters, 0, mergedAdapters, 1, adapters.length);
        return mergedAdapters;
    }

    static class HeaderViewAdapter extends BaseRecyclerViewAdapter<HeaderViewAdapter.ViewHolder> {
        private View header;
        /**
         * Stays -1 when a View is given; it is only read when header is null.
         */
        private int layoutRes = -1;

        public HeaderViewAdapter(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            setHasStableIds(true);
        }

        public HeaderViewAdapter(View header) {
            this.header = header;
            setHasStableIds(true);
        }

        @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A given View becomes the item view as it is; otherwise layoutRes is inflated into
            // parent.
            return new ViewHolder(header == null ? ViewUtils.inflate(layoutRes, parent) : header);
        }

        @Override public void onBindViewHolder(ViewHolder holder, int position) {

        }

        @Override public int getItemCount() {
            return 1;
        }

        @Override public long getItemId(int position) {
            // With exactly one item, a constant id meets the stable ids set in both constructors.
            return 0;
        }

        static class ViewHolder extends BaseViewHolder {

            public ViewHolder(View itemView) {
                super(itemView);
            }

        }
    }
}
