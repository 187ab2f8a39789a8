/*
 * Lists activities as image-and-title rows and reports taps to a RecyclerViewItemClickListener.
 * Glide loads each row's picture, with no_pic shown while loading and on failure. The title comes
 * from the first EcpActivityVO when there is one, otherwise from the activity's description. Taps
 * are read through RxView click streams throttled to one per 500 ms, and the data lives in a
 * private list changed only by replaceAll and addAll.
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
import com.pelretia.cbmall.bean.EcpActivity;
import com.pelretia.cbmall.bean.EcpActivityVO;
import com.pelretia.cbmall.impl.RecyclerViewItemClickListener;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ActNormalListAdapter extends BaseRecyclerViewAdapter<ActNormalListAdapter.ViewHolder> {
    /**
     * This adapter keeps its own listener field, set by the overridden setItemClickListener. The
     * click stream reads it at tap time, so a listener set after binding is still used.
     */
    protected RecyclerViewItemClickListener mListener;
    private List<EcpActivity> ecpActivityList = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflate(R.layout.item_activity_list, parent));
    }

    @Override
    public void setItemClickListener(RecyclerViewItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final EcpActivity info = ecpActivityList.get(position);
        String url = info.getActivityContentData();//产品图片
        Glide.with(viewHolder.itemView.getContext())
                .load(url)
                .placeholder(R.drawable.no_pic)
                .error(R.drawable.no_pic)
                .into(viewHolder.image);
        List<EcpActivityVO> list = info.getEcpActivityVO();
        // A null VO list and an empty one both fall back to the description.
        if (list != null && list.size() > 0) {
            viewHolder.title.setText(list.get(0).getActivityName());
        } else {
            viewHolder.title.setText(info.getActivetyContentDes());
        }
        // throttleFirst passes the first click and drops any others within the next 500 ms, so a
        // double tap fires once. The position reported is the one this row was bound at.
        RxView.clicks(viewHolder.itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new DefaultObserver<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        if (mListener != null) {
                            mListener.onClick(viewHolder.itemView, position, info);
                        }
                    }
                });
    }


    @Override
    public int getItemCount() {
        return ecpActivityList.size();
    }

    public void replaceAll(List<EcpActivity> list) {
        this.ecpActivityList.clear();
        this.ecpActivityList.addAll(list);
        notifyDataSetChanged();
    }

    public void addAll(List<EcpActivity> list) {
        int position = ecpActivityList.size();
        this.ecpActivityList.addAll(list);
        notifyItemRangeInserted(position, list.size());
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
