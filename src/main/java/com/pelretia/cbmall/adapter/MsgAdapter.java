/*
 * Lists notifications: each row shows a title, creation date and content. A click on a row is
 * passed to the base adapter's listener with the row position and its Notification. setList swaps
 * the whole list and redraws. addList appends to it and announces only the inserted range.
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
import com.pelretia.cbmall.bean.Notification;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表适配器
 */

public class MsgAdapter extends BaseRecyclerViewAdapter<MsgAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount is 0 before any data arrives. setList replaces this reference
     * with the caller's own list.
     */
    private List<Notification> mList = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflate(R.layout.item_msg_list, parent));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Notification notification = mList.get(position);

        holder.msgTitle.setText(notification.getNotificationTitle());
        holder.msgDate.setText(notification.getCreationDate());
        holder.msgContent.setText(notification.getNotificationContent());

        // Row clicks go through RxView without throttling; the captured notification is the one
        // bound at this position.
        RxView.clicks(holder.itemView).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (mListener!=null){
                    mListener.onClick(holder.itemView,holder.getLayoutPosition(),notification);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Adopts the given list object itself rather than copying it, so later addList calls append
     * into the caller's list.
     */
    public void setList(List<Notification> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void addList(List<Notification> list){
        // The old size is the first new position: with 10 items, adding 5 announces positions 10
        // to 14.
        int start=mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(start,list.size());
    }

     static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.msg_icon)
        ImageView msgIcon;
        @Bind(R.id.msg_right_icon)
        ImageView msgRightIcon;
        @Bind(R.id.msg_title)
        TextView msgTitle;
        @Bind(R.id.msg_date)
        TextView msgDate;
        @Bind(R.id.msg_content)
        TextView msgContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


}
