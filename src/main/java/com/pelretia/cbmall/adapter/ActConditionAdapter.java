/*
 * Shows a list of activity conditions, one row per ActProduct, each with a name, a content text
 * and a met or not-met icon. The list passed to the constructor is kept as is, not copied, so the
 * caller owns it and must notify the adapter after changing it. Rows whose flag is not "Y" also
 * show the failure reason under the content in light red.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.bean.ActProduct;
import com.pelretia.cbmall.utils.SpannableUtil;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.List;

public class ActConditionAdapter extends BaseRecyclerViewAdapter<ActConditionAdapter.ViewHolder> {
    private List<ActProduct> data;

    public ActConditionAdapter(List<ActProduct> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflate(R.layout.item_activity_condition, parent));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ActProduct item = data.get(position);
        holder.name.setText(item.getConditionName());
        holder.name.setSingleLine();
        // setText runs before any append, so a recycled row never carries a reason line from an
        // earlier item.
        holder.content.setText(item.getConditionContent());

        // Only the exact string "Y" counts as met; any other value takes the red branch.
        if (item.getConditionFlag().equals("Y")) {
            holder.icon.setImageResource(R.drawable.ic_done_green);
        } else {
            holder.icon.setImageResource(R.drawable.ic_clear_red);
            holder.content.append("\n");
            holder.content.append(SpannableUtil.setTextColor(
                    holder.itemView.getContext(), item.getConditionReason(), R.color.light_red));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.icon)
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
