/*
 * Adapts a list of arbitrary items into tag views: each row is a TextView from item_tag showing
 * the item's string form. Items can only be appended, and each append refreshes the attached view.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * FlowTagLayout的标签: 每项显示其toString(), 选中状态由FlowTagLayout设置
 */
public class TagAdapter<T> extends BaseAdapter {
    private final List<T> data = new ArrayList<>();

    public void addAll(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused as they are, and the cast needs the root of item_tag to be a
        // TextView. A null item shows as the text null.
        TextView tag = (TextView) (convertView != null ? convertView : ViewUtils.inflate(R.layout.item_tag, parent));
        tag.setText(String.valueOf(data.get(position)));
        return tag;
    }
}
