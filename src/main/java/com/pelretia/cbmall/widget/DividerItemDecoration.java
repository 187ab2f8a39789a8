/*
 * Passes context and orientation straight to the support library's RecyclerView divider
 * decoration, adding no behavior.
 */
package com.pelretia.cbmall.widget;

import android.content.Context;

/**
 * RecyclerView的分割线，orientation为LinearLayoutManager.HORIZONTAL或VERTICAL
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
