/*
 * Turns each RecyclerView scroll delta into one of four callbacks that do nothing by default, so a
 * subclass overrides only those it needs. onScrolled is final, which keeps this order of checks
 * fixed.
 */
package com.pelretia.cbmall.impl;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView 竖直滚动监听: 向下滚动到底部时回调 onScrolledToBottom (用于加载下一页).
 * 用 canScrollVertically 判断, 所以对 Linear/Grid/StaggeredGrid 布局都适用
 */
public abstract class OnVerticalScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // This is checked first, so a downward scroll that can no longer move down reports the
        // bottom and nothing else. Direction 1 means down and -1 means up.
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            onScrolledToBottom();
        } else if (!recyclerView.canScrollVertically(-1)) {
            onScrolledToTop();
        } else if (dy < 0) {
            onScrolledUp();
        } else if (dy > 0) {
            onScrolledDown();
        }
    }

    public void onScrolledUp() {
    }

    public void onScrolledDown() {
    }

    public void onScrolledToTop() {
    }

    public void onScrolledToBottom() {
    }
}
