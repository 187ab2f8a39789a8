/*
 * ViewGroup that builds one child per ListAdapter item, flows the children into rows and tracks
 * which positions are selected. setAdapter swaps the registered DataSetObserver and calls
 * reloadData, which rebuilds every child and restores selection from mCheckedTagArray; any later
 * adapter change triggers the same rebuild. Clicks go to onTagClick, which updates the array and
 * each child's selected state by check mode and then reports all selected positions. onMeasure and
 * onLayout share one wrapping rule, and the LayoutParams overrides make sure every child has
 * margins.
 */
package com.pelretia.cbmall.widget.flowtaglayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签布局：Adapter的各个View从左到右排列，一行放不下时换行。
 * 数据改变时重新生成标签。选择模式：不可选、单选（已选中的再点仍保持选中）、多选。
 */
public class FlowTagLayout extends ViewGroup {

    /**
     * 不可选
     */
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    /**
     * 单选
     */
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    /**
     * 多选
     */
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter mAdapter;
    /**
     * Kept so the observer can be unregistered from the old adapter when setAdapter replaces it.
     */
    private DataSetObserver mDataSetObserver;
    /**
     * Defaults to NONE, in which clicks change nothing and no listener is called.
     */
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    /**
     * 各位置的选中状态
     */
    private final SparseBooleanArray mCheckedTagArray = new SparseBooleanArray();
    private OnTagSelectListener mOnTagSelectListener;

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTagCheckedMode(int tagMode) {
        mTagCheckMode = tagMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        mOnTagSelectListener = onTagSelectListener;
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        // Selection is cleared for a new adapter; it only survives data changes of the same
        // adapter.
        mCheckedTagArray.clear();
        mAdapter = adapter;
        if (mAdapter != null) {
            mDataSetObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    reloadData();
                }

                @Override
                public void onInvalidated() {
                    reloadData();
                }
            };
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        reloadData();
    }

    /**
     * 按Adapter重新生成标签，仍在范围内的位置保持选中
     */
    private void reloadData() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        // Walking backwards lets removeAt run without skipping entries: with selections {1, 4} and
        // a new count of 3, key 4 is dropped and 1 stays.
        for (int i = mCheckedTagArray.size() - 1; i >= 0; i--) {
            if (mCheckedTagArray.keyAt(i) >= count) {
                mCheckedTagArray.removeAt(i);
            }
        }
        for (int i = 0; i < count; i++) {
            final int position = i;
            // No convertView is offered for reuse; children are added in adapter order, so child
            // index equals adapter position, which onTagClick relies on.
            View child = mAdapter.getView(i, null, this);
            // SparseBooleanArray.get returns false for missing keys, so unselected positions need
            // no entry.
            child.setSelected(mCheckedTagArray.get(i));
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
            addView(child);
        }
    }

    private void onTagClick(int position) {
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            // 单选：已选中的再点击仍保持选中，保证选中列表不为空
            for (int i = 0; i < getChildCount(); i++) {
                // Writes an entry for every child; clicking the tag that is already selected keeps
                // it selected.
                boolean checked = i == position;
                mCheckedTagArray.put(i, checked);
                getChildAt(i).setSelected(checked);
            }
        } else if (mTagCheckMode == FLOW_TAG_CHECKED_MULTI) {
            // Multi mode toggles only the clicked position.
            boolean checked = !mCheckedTagArray.get(position);
            mCheckedTagArray.put(position, checked);
            getChildAt(position).setSelected(checked);
        } else {
            return;
        }
        if (mOnTagSelectListener != null) {
            // Built in ascending position order from all children, not only the clicked one.
            List<Integer> selectedList = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                if (mCheckedTagArray.get(i)) {
                    selectedList.add(i);
                }
            }
            mOnTagSelectListener.onItemSelect(this, selectedList);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // 可用宽度，UNSPECIFIED时不换行
        int maxLineWidth = modeWidth == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : sizeWidth - getPaddingLeft() - getPaddingRight();

        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A row wraps only when it already holds a child, so a child wider than the available
            // width sits alone in its row: with room for 300, widths 120, 120, 120 give a first
            // row of 240 and the third child starts row two.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                // 换行
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last row is folded in here because the loop only closes a row when it wraps.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // EXACTLY uses the given size, AT_MOST caps the content size at it, and UNSPECIFIED uses
        // the content size.
        setMeasuredDimension(
                modeWidth == MeasureSpec.EXACTLY ? sizeWidth : (modeWidth == MeasureSpec.AT_MOST ? Math.min(width, sizeWidth) : width),
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : (modeHeight == MeasureSpec.AT_MOST ? Math.min(height, sizeHeight) : height));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows break at the right padding of the actual width, with the same rule as onMeasure.
        int maxRight = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // left beyond the left padding means the row already holds a child, mirroring the
            // lineWidth > 0 test in onMeasure.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            // Margins offset the child inside its slot, and the slot width including margins
            // advances left.
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated with this view as parent read their layout_margin attributes into
        // these params.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes addView convert them through
        // generateLayoutParams(LayoutParams), so the MarginLayoutParams casts in onMeasure and
        // onLayout hold.
        return p instanceof MarginLayoutParams;
    }
}
