/*
 * Builds, once, a grid of category cells from an array of Category. Rows are horizontal
 * LinearLayouts stacked in this vertical layout, and each row holds up to colNum cells. Each cell
 * is a BottomTab showing the category's icon and name. Clicking a cell passes that category's code
 * to the listener given to setOnItemClickListener. hasInited turns setCategory into a one-time
 * call.
 */
package com.pelretia.cbmall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.bean.Category;

public class CategoryGrid extends LinearLayout {

    private OnItemClickListener mOnItemClickListener;
    /**
     * Cells per row.
     */
    private int colNum = 5;
    /**
     * Set after the first build, even for an empty array; later setCategory calls do nothing,
     * whatever data they pass.
     */
    private boolean hasInited = false;

    public CategoryGrid(Context context) {
        this(context, null);
    }

    public CategoryGrid(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryGrid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setCategory(Category[] categories) {
        if (!hasInited){
            LinearLayout holder = null;
            for (int i = 0, n = categories.length; i < n; i++) {
                // A new row starts at each multiple of colNum; with 12 categories and colNum 5,
                // rows start at i = 0, 5 and 10, giving rows of 5, 5 and 2 cells. Because i = 0
                // always opens a row, holder is never null below.
                if (i % colNum == 0) {
                    holder = new LinearLayout(getContext());
                    holder.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    holder.setOrientation(HORIZONTAL);
                    addView(holder);
                }
                final Category category = categories[i];
                BottomTab categoryView = new BottomTab(getContext());
                categoryView.setIconRes(categories[i].getIconRes());
                categoryView.setTabName(categories[i].getNameRes());
                categoryView.setBackgroundResource(R.drawable.list_item_background);
                categoryView.setIconSize(35);
                categoryView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so it can be set before or after
                        // setCategory.
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onClick(category.getCode());
                        }
                    }
                });
                // Width 0 with weight 1 gives each cell an equal share of its own row, so in a
                // last row of 2 cells each cell is half the row wide.
                LinearLayout.LayoutParams paramsParent = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
                paramsParent.weight = 1;
                assert holder!=null;
                holder.addView(categoryView, paramsParent);
            }
            hasInited = true;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onClick(String code);
    }
}
