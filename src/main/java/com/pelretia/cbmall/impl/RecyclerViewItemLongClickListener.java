/*
 * Callback for a long press on a RecyclerView item, with its view, position and data.
 */
package com.pelretia.cbmall.impl;

import android.view.View;

public interface RecyclerViewItemLongClickListener {
    void onItemLongClick(View v,int position, Object data);
}
