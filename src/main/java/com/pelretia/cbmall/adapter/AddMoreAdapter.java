/*
 * Appends one footer row (the "add more" row) after the rows of any number of other adapters, by
 * passing them plus one AddMoreViewAdapter to MergeAdapter. The footer is built either by
 * inflating a layout resource or from one ready-made View. It starts hidden and is shown or hidden
 * through setVisible. Clicks on it are throttled and reported to the listener given to
 * setOnAddListener, with position -1 and no item.
 */
package com.pelretia.cbmall.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.impl.RecyclerViewItemClickListener;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.concurrent.TimeUnit;

public class AddMoreAdapter extends MergeAdapter {

    private AddMoreViewAdapter mViewAdapter;

    public AddMoreAdapter(@LayoutRes int addMoreLayoutRes, RecyclerView.Adapter<?>... adapter) {
        // The footer adapter is created inside the super() argument, so it can only be reached
        // afterwards. mergeAdapters put it last, which is why the last element of getAdapters() is
        // cast back.
        super(mergeAdapters(adapter, new AddMoreViewAdapter(addMoreLayoutRes)));
        RecyclerView.Adapter[] adapters = getAdapters();
        mViewAdapter = (AddMoreViewAdapter) adapters[adapters.length - 1];
    }

    public AddMoreAdapter(View addMoreView, RecyclerView.Adapter<?>... adapter) {
        super(mergeAdapters(adapter, new AddMoreViewAdapter(addMoreView)));
        RecyclerView.Adapter[] adapters = getAdapters();
        mViewAdapter = (AddMoreViewAdapter) adapters[adapters.length - 1];
    }

    /**
     * Returns a new array one longer than adapters, with the extra adapter at the end; e.g. two
     * content adapters give [a, b, footer], and an empty varargs call gives an array holding only
     * the footer.
     */
    private static RecyclerView.Adapter<?>[] mergeAdapters(RecyclerView.Adapter<?>[] adapters,
            RecyclerView.Adapter<?> adapter) {
        RecyclerView.Adapter<?>[] mergedAdapters = new RecyclerView.Adapter[adapters.length + 1];
        System.arraycopy(adapters, 0, mergedAdapters, 0, adapters.length);
        mergedAdapters[adapters.length] = adapter;
        return mergedAdapters;
    }

    public void setOnAddListener(RecyclerViewItemClickListener listener) {
        mViewAdapter.setItemClickListener(listener);
    }

    public void setVisible(boolean visible) {
        mViewAdapter.setVisible(visible);
    }

    /**
     * Adapter for exactly one row (position 0, stable id 0) that shows the footer view and
     * forwards its clicks to mListener from BaseRecyclerViewAdapter.
     */
    static class AddMoreViewAdapter extends BaseRecyclerViewAdapter<AddMoreViewAdapter.ViewHolder> {

        /**
         * -1 marks the View constructor, so onCreateViewHolder reuses mAddMoreView instead of
         * inflating.
         */
        private int mAddMoreLayoutRes = -1;
        private View mAddMoreView;
        /**
         * Starts false, so the footer stays hidden until setVisible(true) is called.
         */
        private boolean mVisible;
        /**
         * Last bound holder, kept so setVisible can update the row at once; cleared in
         * onViewRecycled.
         */
        private ViewHolder mViewHolder;

        public AddMoreViewAdapter(@LayoutRes int addMoreLayoutRes) {
            mAddMoreLayoutRes = addMoreLayoutRes;
            setHasStableIds(true);
        }

        public AddMoreViewAdapter(View addMoreView) {
            mAddMoreView = addMoreView;
            setHasStableIds(true);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (mAddMoreLayoutRes == -1) {
                view = mAddMoreView;
            } else {
                view = ViewUtils.inflate(mAddMoreLayoutRes, parent);
            }
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            mViewHolder = holder;
            ViewUtils.setVisibleOrInvisible(holder.itemView, mVisible);
            // throttleFirst passes only the first click in each 500 ms window, so a double tap
            // fires the listener once.
            RxView.clicks(holder.itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new DefaultObserver<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    if (mListener != null) {
                        mListener.onClick(holder.itemView, -1, null);
                    }
                }
            });
        }

        /**
         * Does nothing when the value is unchanged. With a bound holder it rebinds that holder
         * directly, so the visibility changes immediately; otherwise it asks the RecyclerView to
         * rebind position 0 later.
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
            // Dropping the reference keeps setVisible from rebinding a holder that may now be
            // reused for another row.
            mViewHolder = null;
        }

        @Override
        public int getItemCount() {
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
