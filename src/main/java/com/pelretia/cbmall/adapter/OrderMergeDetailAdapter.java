/*
 * Shows EcpActivityDeliveryMergeVO entries as selectable rows and collects the ones the user
 * ticks. The constructor wraps each entry in a map with a Check flag that starts false.
 * onBindViewHolder fills the row from the entry and picks the check icon from the flag. Tapping
 * the check area flips the flag and redraws the list. getCheckList then reads the flags and
 * returns the selected entries.
 */
package com.pelretia.cbmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.bean.EcpActivityDeliveryMergeVO;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.utils.SpannableUtil;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OrderMergeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One map per row, holding the entry under "EcpActivityDeliveryMergeVO" and its Boolean
     * selection under "Check". Binding and getCheckList both need both keys present.
     */
    private List<Map<String, Object>> mDataList;

    public OrderMergeDetailAdapter(List<EcpActivityDeliveryMergeVO> datalist) {

        // 每项保存实体类（键 "EcpActivityDeliveryMergeVO"）和选中标识（键 "Check"）
        if (datalist == null) {
            // A null input list gives an empty adapter rather than a null field.
            mDataList = new ArrayList<Map<String, Object>>();
        } else {
            mDataList = new ArrayList<Map<String, Object>>();
            for (EcpActivityDeliveryMergeVO info : datalist) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("EcpActivityDeliveryMergeVO", info);
                map.put("Check", false);
                mDataList.add(map);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MergeViewHolder(ViewUtils.inflate(R.layout.item_order_merge_detail, parent));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Map<String, Object> map = mDataList.get(position);
        final EcpActivityDeliveryMergeVO info = (EcpActivityDeliveryMergeVO) map.get("EcpActivityDeliveryMergeVO");
        // Unboxes the stored Boolean, which the constructor sets to false and clicks later replace
        // with true or false.
        final boolean isCheck = (boolean) map.get("Check");
       
        // Only MergeViewHolder rows are filled, and that is the only holder type
        // onCreateViewHolder creates.
        if (holder instanceof MergeViewHolder) {
            final MergeViewHolder viewHolder = (MergeViewHolder) holder;

            //赋值
            viewHolder.code.setText("订单编号：" + info.getDeliveryNumber());
            viewHolder.name.setText(info.getProductName());
            // Quantity and unit name are joined with no separator, e.g. 12 and a unit name give
            // "12" followed directly by the unit.
            viewHolder.counts.setText(info.getDeliveryQuantity() + info.getUomName());
            SpannableUtil.setMoneyTypeText(viewHolder.value, info.getExecutionPrice());
            viewHolder.date.setText(info.getCreationDate());

            //设置格式
            if (isCheck) {
                // Selected rows get the "on" drawable and unselected rows the "off" one, so the
                // icon matches the Check flag after every rebind.
                viewHolder.check.setBackgroundResource(R.drawable.umeng_update_btn_check_on_focused_holo_light);
            } else {
                viewHolder.check.setBackgroundResource(R.drawable.umeng_update_btn_check_off_focused_holo_light);
            }

            //设置监听
            RxView.clicks(viewHolder.layoutCheck)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new DefaultObserver<Void>() {
                        // Clicks anywhere on layoutCheck, throttled to one per 500 ms, arrive here
                        // and toggle the flag of the row at position.
                        @Override
                        public void onNext(Void aVoid) {
                            // Reads the flag from the map again at click time, because the value
                            // captured at bind time can be outdated after earlier toggles.
                            Map<String, Object> map = mDataList.get(position);
                            EcpActivityDeliveryMergeVO sales = (EcpActivityDeliveryMergeVO) map.get("EcpActivityDeliveryMergeVO");
                            boolean isCheck = (boolean) map.get("Check");
                            if (isCheck) {
                                map.put("Check", false);
                            } else {
                                map.put("Check", true);
                            }
                            // A full redraw rebinds the row, so its icon shows the new flag.
                            notifyDataSetChanged();
                        }
                    });
        }
    }


    @Override
    public int getItemCount() {
        // Returns 0 when the list is null; otherwise the row count.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Scans the rows in display order and returns the entries whose Check flag is true. With
     * nothing selected the result is an empty list, not null.
     */
    public List<EcpActivityDeliveryMergeVO> getCheckList() {
        List<EcpActivityDeliveryMergeVO> selectlist = new ArrayList<EcpActivityDeliveryMergeVO>();
        for (Map<String, Object> m : mDataList) {
            boolean isCheck = (boolean) m.get("Check");
            if (isCheck) {
                selectlist.add((EcpActivityDeliveryMergeVO) m.get("EcpActivityDeliveryMergeVO"));
            }
        }
        return selectlist;
    }

    class MergeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layout_check)
        RelativeLayout layoutCheck;
        @Bind(R.id.code)
        TextView code;
        @Bind(R.id.check)
        ImageView check;
        @Bind(R.id.product_name)
        TextView name;
        @Bind(R.id.counts)
        TextView counts;
        @Bind(R.id.value)
        TextView value;
        @Bind(R.id.date)
        TextView date;

        public MergeViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields from itemView as the holder is built, so they are set
            // before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
