/*
 * Wraps one ready-made view as the adapter's only row. The view is passed in and handed to every
 * holder creation.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;

/**
 * 以给定视图作为唯一条目的适配器
 */

public class NewsItemAdapter extends BaseRecyclerViewAdapter<NewsItemAdapter.ViewHolder>{

    private View mNewsItem;
    public NewsItemAdapter(View newsItem){
        mNewsItem=newsItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns a holder around the same view each time; the row count of one keeps a single
        // holder in use.
        return new ViewHolder(mNewsItem);
    }

    /**
     * Nothing to bind; the supplied view already holds its content.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    static class ViewHolder extends BaseViewHolder{

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
