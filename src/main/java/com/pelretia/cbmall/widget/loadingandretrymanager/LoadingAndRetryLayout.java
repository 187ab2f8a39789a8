/*
 * Wraps one content view and optional loading, retry and empty views as overlapping children of a
 * FrameLayout. Each setter replaces its slot's previous view and adds the new one hidden, so
 * nothing appears until a show method runs. The show method then makes the requested slot visible
 * and sets every other non-null slot to GONE. A view can be passed in ready-made or inflated from
 * a layout id, and id 0 yields no view.
 */
package com.pelretia.cbmall.widget.loadingandretrymanager;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 包住内容视图的 FrameLayout, 在内容、加载中、重试、空数据四个子视图之间切换, 同一时刻只显示一个
 */
public class LoadingAndRetryLayout extends FrameLayout {
    private View mContentView;
    private View mLoadingView;
    private View mRetryView;
    private View mEmptyView;

    public LoadingAndRetryLayout(Context context) {
        this(context, null);
    }

    public LoadingAndRetryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentView(View view) {
        mContentView = addStateView(mContentView, view);
    }

    public View setLoadingView(@LayoutRes int layoutId) {
        return setLoadingView(inflateView(layoutId));
    }

    public View setLoadingView(View view) {
        return mLoadingView = addStateView(mLoadingView, view);
    }

    public View setRetryView(@LayoutRes int layoutId) {
        return setRetryView(inflateView(layoutId));
    }

    public View setRetryView(View view) {
        return mRetryView = addStateView(mRetryView, view);
    }

    public View setEmptyView(@LayoutRes int layoutId) {
        return setEmptyView(inflateView(layoutId));
    }

    public View setEmptyView(View view) {
        return mEmptyView = addStateView(mEmptyView, view);
    }

    public View getContentView() {
        return mContentView;
    }

    public View getLoadingView() {
        return mLoadingView;
    }

    public View getRetryView() {
        return mRetryView;
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public void showContent() {
        show(mContentView);
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showRetry() {
        show(mRetryView);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    /**
     * Inflates with this layout as parent, so the root's XML layout attributes become FrameLayout
     * params. attachToRoot is false so that addStateView does the adding. Id 0 returns null, which
     * clears the slot.
     */
    private View inflateView(@LayoutRes int layoutId) {
        return layoutId == 0 ? null : LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    /**
     * 替换旧的状态视图; 新视图先隐藏
     */
    private View addStateView(View old, View view) {
        // Removing the old view first keeps at most one child per slot, so passing null simply
        // empties the slot.
        if (old != null) {
            removeView(old);
        }
        if (view != null) {
            // Only views without params get MATCH_PARENT in both directions; params already
            // present, such as those from inflateView, are kept.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            addView(view);
            // Hidden right after adding, so a newly set view never covers the current state until
            // a show call selects it.
            view.setVisibility(View.GONE);
        }
        return view;
    }

    private void show(View target) {
        // A null target, e.g. showLoading with no loading view set, hides every slot. The current
        // state is not remembered, so a later setter never re-shows anything.
        View[] views = {mContentView, mLoadingView, mRetryView, mEmptyView};
        for (View view : views) {
            if (view != null) {
                view.setVisibility(view == target ? View.VISIBLE : View.GONE);
            }
        }
    }
}
