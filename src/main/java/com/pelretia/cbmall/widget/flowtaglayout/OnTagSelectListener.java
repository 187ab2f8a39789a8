/*
 * Single callback through which a FlowTagLayout hands listeners its selected tags.
 */
package com.pelretia.cbmall.widget.flowtaglayout;

import java.util.List;

/**
 * 标签选中回调，selectedList为选中的位置（从小到大）
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
