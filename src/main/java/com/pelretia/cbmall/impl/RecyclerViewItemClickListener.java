/*
 * Callback for a tap on a RecyclerView item, with its view, position and data.
 */
package com.pelretia.cbmall.impl;

import android.view.View;

public interface RecyclerViewItemClickListener {
    void onClick(View view, int position, Object data);
}
