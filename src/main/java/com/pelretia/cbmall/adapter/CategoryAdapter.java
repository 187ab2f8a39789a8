/*
 * Provides one fixed row holding a CategoryGrid that lists every Category constant, and turns a
 * tap on a category into an item click carrying that category's name.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;
import com.pelretia.cbmall.bean.Category;
import com.pelretia.cbmall.utils.ViewUtils;
import com.pelretia.cbmall.widget.CategoryGrid;

public class CategoryAdapter extends BaseRecyclerViewAdapter<CategoryAdapter.ViewHolder> {
    public CategoryAdapter() {
        // Stable ids, with a single row whose id is always 0, let the RecyclerView treat the grid
        // as the same item across refreshes.
        setHasStableIds(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflate(R.layout.item_product_list_category, parent));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CategoryGrid grid = (CategoryGrid) holder.itemView;
        // The grid is refilled with all Category values on each bind, so the row always shows the
        // full set.
        grid.setCategory(Category.values());
        grid.setOnItemClickListener(new CategoryGrid.OnItemClickListener() {
            @Override
            public void onClick(String name) {
                if (mListener != null) {
                    // Position is always 0 because there is one row; the item argument is the
                    // tapped category's name.
                    mListener.onClick(grid, 0, name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    static class ViewHolder extends BaseViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
