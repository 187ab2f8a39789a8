/*
 * Lists policy groups as single-choice rows, each with a radio image, the group name and an open
 * button. mIndex holds the selected row: setListData can preselect it from a header id, and a tap
 * on a row or its button moves it, tells the listener and redraws every row so only that row shows
 * the selected image. Each tappable view carries its EcpPolicyGroup as tag, and that tag is what
 * the listener receives.
 */
package com.pelretia.cbmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.bean.EcpPolicyGroup;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectProductPoicyAdapter extends BaseRecyclerViewAdapter {

    /**
     * Selected position; -1 matches no row, so nothing shows as selected until a match or a tap.
     */
    private int mIndex = -1;

    private List<EcpPolicyGroup> mListData = new ArrayList<>();

    /**
     * headerId is compared with each group's header id as a string, and when several groups match
     * the last one wins. With a null or empty headerId mIndex keeps its earlier value. The groups
     * are copied into mListData rather than kept as the caller's list.
     */
    public void setListData(List<EcpPolicyGroup> listData, String headerId) {

        // 当headerId有值的时候，记录默认值索引
        if (headerId != null && !headerId.equals("")) {
            for (int i = 0; i < listData.size(); i++) {
                if (String.valueOf(listData.get(i).getPolicyGroupHeaderId()).equals(headerId)) {
                    this.mIndex = i;
                }
            }
        }

        // The index was found in listData before copying; since mListData is cleared and refilled
        // in the same order, the positions still line up.
        mListData.clear();
        mListData.addAll(listData);
        notifyDataSetChanged();
    }

    public List<EcpPolicyGroup> getListData() {
        return mListData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductPoicyHolder viewHolder = new ProductPoicyHolder(ViewUtils.inflate(R.layout.item_select_product_poicy, parent));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ProductPoicyHolder viewHolder = (ProductPoicyHolder) holder;
        final int pos = position;

        // Both branches set the image because holders are recycled: with mIndex 2, row 2 gets icon
        // b and every other row is reset to icon a.
        if (mIndex == position) {
            viewHolder.radio.setImageResource(R.drawable.sign_coding_icon_b);
        } else {
            viewHolder.radio.setImageResource(R.drawable.sign_coding_icon_a);
        }

        viewHolder.content.setText(mListData.get(position).getPolicyGroupName());
        // The group is stored as tag so the click handler can pass it on through v.getTag().
        viewHolder.itemView.setTag(mListData.get(position));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection moves only when a listener is set; with none, a tap changes
                // nothing.
                if (mListener != null) {
                    mIndex = pos;
                    mListener.onClick(v, pos, v.getTag());
                    // A full refresh is needed because the row that was selected before must also
                    // be rebound to lose its image.
                    notifyDataSetChanged();
                }
            }
        });

        viewHolder.button.setTag(mListData.get(position));
        // Behaves like a row tap but reports the button view, so the listener can tell the two
        // apart by the view it receives.
        viewHolder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mIndex = pos;
                    mListener.onClick(v, pos, v.getTag());
                    notifyDataSetChanged();
                }
            }
        });
    }


    class ProductPoicyHolder extends BaseViewHolder {

        @Bind(R.id.radioBtn)
        public ImageView radio;

        @Bind(R.id.content)
        public TextView content;

        @Bind(R.id.btnOpen)
        public TextView button;


        public ProductPoicyHolder(View itemView) {
            super(itemView);
        }

    }


    @Override
    public int getItemCount() {
        return mListData.size();
    }
}
