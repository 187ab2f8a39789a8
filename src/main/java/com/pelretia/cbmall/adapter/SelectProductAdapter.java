/*
 * Holds the product rows for a Spinner, plus a hint text shown when the selection sits one past
 * the last product. addAll appends to the rows already held and refreshes the view; nothing here
 * removes rows.
 */
package com.pelretia.cbmall.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelretia.cbmall.bean.ActProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动产品选择下拉框的Adapter, 所有产品行共用一个实例.
 * getCount只计算产品数, 位置 products.size() 是提示行 (defaultText):
 * Spinner.setSelection(getCount()) 选中提示行, 下拉列表中只显示产品.
 */
public class SelectProductAdapter extends BaseAdapter {
    private String defaultText;
    private List<ActProduct> products = new ArrayList<>();

    public SelectProductAdapter(String defaultText) {
        this.defaultText = defaultText;
    }

    public void addAll(List<ActProduct> products) {
        this.products.addAll(products);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // 提示行不计入
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        // 提示行没有产品
        return position < products.size() ? products.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so the hint position gets an id equal to the product count.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The root of simple_spinner_item is a TextView, which is what makes the cast hold for
        // views this adapter inflated.
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_spinner_item, parent, false));
        if (position < products.size()) {
            view.setText(products.get(position).getProductName());
        } else {
            // Reached for the hint position, which equals products.size().
            view.setText(defaultText);
        }
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false));
        // There is no bounds check because the drop-down asks only for positions below getCount,
        // and all of those are products.
        view.setText(products.get(position).getProductName());
        return view;
    }
}
