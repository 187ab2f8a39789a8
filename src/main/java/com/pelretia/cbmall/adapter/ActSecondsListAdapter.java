/*
 * Shows timed sale activities with a live countdown and an action button. The button's label and
 * clickability depend on the list type given at construction: "Now", "NoStart", or anything else,
 * which is shown as ended. A Handler started in the constructor refreshes currentTime and redraws
 * every row once a second, so onBindViewHolder recomputes the remaining time for each visible row
 * on every tick. The host must call removeCallbacks to stop that loop.
 */
package com.pelretia.cbmall.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.bean.EcpActivity;
import com.pelretia.cbmall.bean.EcpActivityVO;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.utils.StringUtils;
import com.pelretia.cbmall.utils.ViewUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActSecondsListAdapter extends BaseRecyclerViewAdapter<ActSecondsListAdapter.ActViewHolder> {
    private List<EcpActivity> data;
    private Context context;
    /**
     * Read on each bind: "Now" counts down to the end date, "NoStart" counts down to the start
     * date, and any other value shows 00:00:00.
     */
    private String type;
    /**
     * Set at creation and on each tick. Countdowns are measured against this value, not against the
     * clock at bind time.
     */
    private long currentTime = System.currentTimeMillis();
    /**
     * new Handler() attaches to the constructing thread's Looper, so the adapter must be built on
     * a Looper thread, normally the main one, because the tick touches the views there.
     */
    private Handler handler = new Handler();
    private Runnable runnable;

    public ActSecondsListAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
        this.data = new ArrayList<>();
        // Reposts itself after each run, so once started it ticks every second until
        // removeCallbacks removes it.
        this.runnable = new Runnable() {
            @Override
            public void run() {
                currentTime = System.currentTimeMillis();
                //notify adapter;
                notifyDataSetChanged();
                //runs again.
                handler.postDelayed(this, 1000);
            }
        };

        handler.postDelayed(runnable, 1000);
    }

    @Override
    public ActViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActViewHolder(ViewUtils.inflate(R.layout.item_act_seconds_list, parent));
    }

    /**
     * Splits milliseconds into whole hours, minutes and seconds, dropping the remainder. For
     * example, 3,723,500 ms is 3723 s, which is 1 h, 2 min and 3 s, giving "01:02:03". Hours are
     * not capped, so 100 hours prints "100".
     */
    private String timeToHours(long timer) {
        long hours, minutes, seconds;
        long tt = timer / 1000;
        hours = tt / 3600;
        minutes = (tt - hours * 3600) / 60;
        seconds = tt - hours * 3600 - minutes * 60;

        return formatNumber(hours, 2) + ":" + formatNumber(minutes, 2) + ":" + formatNumber(seconds, 2);
    }

    /**
     * Left-pads with zeros up to len characters; a longer string, such as "100" with len 2, is
     * returned unchanged.
     */
    private String formatNumber(long tt, int len) {
        String str = String.valueOf(tt);
        int counts = len - str.length();
        if (counts > 0) {
            for (int i = 0; i < counts; i++) {
                str = "0" + str;
            }
        }
        return str;
    }

    @Override
    public void onBindViewHolder(final ActViewHolder holder, int position) {
        final EcpActivity info = data.get(position);
        String url = info.getActivityContentData();
        Glide.with(holder.itemView.getContext())
                .load(url)
                .placeholder(R.drawable.no_pic)
                .error(R.drawable.no_pic)
                .into(holder.image);
        // Stays 0 when there is no VO, when the date fails to parse, or for types other than "Now"
        // and "NoStart". The button logic below then treats the row as not clickable.
        long time = 0;
        List<EcpActivityVO> list = info.getEcpActivityVO();
        if (list != null && list.size() > 0) {
            holder.title.setText(list.get(0).getActivityName());
            // The date is parsed in the device's default time zone and compared with currentTime
            // in epoch milliseconds. An end 90 s after currentTime leaves 90,000 ms and shows
            // "00:01:30".
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                if (type.equals("Now")) {
                    Date date = df.parse(list.get(0).getEndDateActive());
                    time = date.getTime() - currentTime;
                    if (time > 0) {
                        holder.endtime.setText(context.getResources().getString(R.string.label_act_seconds_end_time_left) + timeToHours(time));
                    } else {
                        holder.endtime.setText(context.getResources().getString(R.string.label_act_seconds_end_time_left) + "00:00:00");
                    }
                } else if (type.equals("NoStart")) {
                    Date date = df.parse(list.get(0).getStartDateActive());
                    time = date.getTime() - currentTime;
                    if (time > 0) {  //还为开始；
                        holder.endtime.setText(context.getResources().getString(R.string.label_act_normal_time) + timeToHours(time));
                    } else {
                        holder.endtime.setText(context.getResources().getString(R.string.act_second_kill_going));
                    }
                } else {
                    holder.endtime.setText(context.getResources().getString(R.string.label_act_seconds_end_time_left) + timeToHours(0));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        String value = info.getActivetyContentDes();
        // The literal text "null" is treated like a missing value, so the label never shows it.
        if(value == null || value.equals("null")) value = "";
        holder.value.setText(context.getResources().getString(R.string.label_act_seconds_kill_value) + StringUtils.floatFormat(value));

        // Clears a listener left from an earlier bind of this recycled row, so the states below
        // that set no click handler leave the button inert.
        holder.button.setOnClickListener(null);
        // The button is clickable only while a running sale has time left, or once an upcoming
        // sale has passed its start.
        if ((type.equals("Now") && (time > 0)) || (type.equals("NoStart") && (time < 0))) {
            holder.button.setText(context.getResources().getString(R.string.label_act_seconds_click));
            RxView.clicks(holder.button)
                    .subscribe(new DefaultObserver<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            if (mListener != null) {
                                // mListener comes from BaseRecyclerViewAdapter. getAdapterPosition
                                // is read at click time, so the reported position follows later
                                // inserts.
                                mListener.onClick(holder.button, holder.getAdapterPosition(), info);
                            }
                        }
                    });
        } else if (type.equals("End")) {
            holder.button.setText(context.getResources().getString(R.string.act_second_kill_close));
        } else if (type.equals("NoStart")) {
            holder.button.setText(context.getResources().getString(R.string.act_second_kill_ready));
        } else if (type.equals("Now")) {
            holder.button.setText(context.getResources().getString(R.string.act_second_kill_close));
        }

    }

    public void addAll(List<EcpActivity> list) {
        int position = data.size();
        this.data.addAll(list);
        notifyItemRangeInserted(position, list.size());
    }

    public void replaceAll(List<EcpActivity> list) {
        this.data.clear();
        this.data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 停止每秒的刷新, 宿主销毁时调用, 否则handler会一直持有adapter.
     */
    public void removeCallbacks() {
        handler.removeCallbacks(runnable);
    }

    static class ActViewHolder extends BaseViewHolder {
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.value)
        TextView value;
        @Bind(R.id.endtime)
        TextView endtime;
        @Bind(R.id.button)
        Button button;

        public ActViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
