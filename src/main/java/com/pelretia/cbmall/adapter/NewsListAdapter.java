/*
 * Shows news items, each row with a title and a labelled publish date; the image view is bound but
 * never set. Clicks are throttled and passed to the base listener with the row's NewsInfo.
 * replaceAll and clear reset the list with a full redraw. addAll appends and announces only the
 * new range.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.bean.NewsInfo;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 资讯列表适配器
 */

public class NewsListAdapter extends BaseRecyclerViewAdapter<NewsListAdapter.NewsListViewHolder> {

    /**
     * Owned by the adapter; the public methods copy entries in rather than adopting caller lists.
     */
    private List<NewsInfo> mNewsInfo = new ArrayList<>();

    @Override
    public NewsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsListViewHolder(ViewUtils.inflate(R.layout.item_news_list, parent));
    }

    @Override
    public void onBindViewHolder(final NewsListViewHolder holder, int position) {
        final NewsInfo info = mNewsInfo.get(position);
        holder.txtTitle.setText(info.getLzTitle());
        holder.txtDate.setText("发布日期：" + info.getLzRq());

        // throttleFirst passes the first tap and drops further taps for the next 500 ms,
        // preventing double opens.
        RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (mListener != null) {
                    mListener.onClick(holder.itemView, holder.getLayoutPosition(), info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNewsInfo.size();
    }

    /**
     * Clears and refills the adapter's own list instead of keeping the caller's list.
     */
    public void replaceAll(List<NewsInfo> newOrders) {
        mNewsInfo.clear();
        mNewsInfo.addAll(newOrders);
        notifyDataSetChanged();
    }

    public void addAll(List<NewsInfo> list) {
        // An empty list returns early, so no zero-length insert is announced. With 20 items,
        // adding 3 announces positions 20 to 22.
        if (!list.isEmpty()) {
            int position = mNewsInfo.size();
            mNewsInfo.addAll(list);
            notifyItemRangeInserted(position, list.size());
        }
    }

    /**
     * Empties the list and redraws, leaving getItemCount at 0.
     */
    public void clear() {
        mNewsInfo.clear();
        notifyDataSetChanged();
    }

    public static class NewsListViewHolder extends BaseViewHolder {
        @Bind(R.id.txtTitle)
        TextView txtTitle;
        @Bind(R.id.txtDate)
        TextView txtDate;
        @Bind(R.id.img)
        ImageView img;

        public NewsListViewHolder(View itemView) {
            super(itemView);
        }
    }
}
