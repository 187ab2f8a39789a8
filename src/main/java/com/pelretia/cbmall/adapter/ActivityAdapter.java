/*
 * Lists activity sections, each row showing a section image loaded by Glide and the section name.
 * Row taps are reported, with the tapped EcpActivitySection, to the listener kept by
 * BaseRecyclerViewAdapter. Rows reuse the item_activity_list layout. Sections sit in a private
 * list that addAll extends and replaceAll swaps.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.bean.EcpActivitySection;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityAdapter extends BaseRecyclerViewAdapter<ActivityAdapter.ViewHolder> {
    private List<EcpActivitySection> data = new ArrayList<>();


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflate(R.layout.item_activity_list, parent));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final EcpActivitySection activitySection = data.get(position);
        String url = activitySection.getSectionImagePath();
        // no_pic shows while the image loads and when the load fails.
        Glide.with(holder.itemView.getContext())
                .load(url)
                .placeholder(R.drawable.no_pic)
                .error(R.drawable.no_pic)
                .into(holder.image);
        holder.title.setText(activitySection.getActivitySectionName());
        // There is no throttle here, so each tap of a quick double tap reaches the listener. The
        // position is read at tap time through getAdapterPosition.
        RxView.clicks(holder.itemView)
                .subscribe(new DefaultObserver<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        if (mListener != null)
                            mListener.onClick(holder.itemView, holder.getAdapterPosition(), activitySection);
                    }
                });
    }

    public void addAll(List<EcpActivitySection> activities) {
        // The old size is where the new sections start: with 4 rows, adding 3 notifies an insert
        // at position 4 covering 3 items.
        int position = data.size();
        data.addAll(activities);
        notifyItemRangeInserted(position, activities.size());
    }

    public void replaceAll(List<EcpActivitySection> activities) {
        // Clears and then copies, so the adapter never shares the caller's list;
        // notifyDataSetChanged then redraws all rows.
        data.clear();
        data.addAll(activities);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.title)
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
