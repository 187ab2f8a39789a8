/*
 * Builds a LoadingAndRetryLayout around an existing view in one constructor call, then forwards
 * the four show calls to it. The constructor resolves the target to a view and swaps it out of its
 * parent for the wrapper, at the same child index and with the same layout params. It then fills
 * the loading, retry and empty slots from the static layout ids, hands the retry view to the
 * listener once, and ends by showing the content. The retry slot always ends up holding an
 * ErrorLayout, which getRetryView relies on for its cast.
 */
package com.pelretia.cbmall.widget.loadingandretrymanager;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.pelretia.cbmall.widget.ErrorLayout;

/**
 * 加载中/重试/空数据 的切换管理.
 * target 可以是 Activity (包住 content 的第一个子视图)、support Fragment (包住它的根视图) 或任意 View/ViewParent:
 * 把 target 从父视图中取下, 在原位置(同样的 LayoutParams)放一个 LoadingAndRetryLayout, target 成为它的内容视图.
 * 布局来自 BASE_*_LAYOUT_ID (AppContext 中设置); 重试视图是 ErrorLayout.
 */
public class LoadingAndRetryManager {
    /**
     * Read at construction time. A value of 0 leaves the loading or empty slot without a view, so
     * the matching show call hides everything.
     */
    public static int BASE_LOADING_LAYOUT_ID;
    public static int BASE_RETRY_LAYOUT_ID;
    public static int BASE_EMPTY_LAYOUT_ID;

    /**
     * Used when no listener is given, so the constructor can call setRetryEvent without a null
     * check.
     */
    private static final OnLoadingAndRetryListener DEFAULT_LISTENER = new OnLoadingAndRetryListener() {
        @Override
        public void setRetryEvent(View retryView) {
        }
    };

    private final LoadingAndRetryLayout mLoadingAndRetryLayout;

    public LoadingAndRetryManager(Object target, OnLoadingAndRetryListener listener) {
        if (listener == null) {
            listener = DEFAULT_LISTENER;
        }
        View content = contentOf(target);
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent == null) {
            throw new IllegalArgumentException("target view has no parent to be wrapped in");
        }
        Context context = content.getContext();
        // Index and params are captured before removal so the wrapper takes exactly the content's
        // place. For example, a content at index 2 of a LinearLayout keeps its position and weight
        // through the wrapper.
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        parent.removeView(content);

        mLoadingAndRetryLayout = new LoadingAndRetryLayout(context);
        parent.addView(mLoadingAndRetryLayout, index, lp);
        // The old params were typed for the previous parent, so the content gets fresh
        // MATCH_PARENT params to fill the wrapper. Because they are non-null, addStateView keeps
        // them.
        content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mLoadingAndRetryLayout.setContentView(content);

        mLoadingAndRetryLayout.setLoadingView(BASE_LOADING_LAYOUT_ID);
        // When BASE_RETRY_LAYOUT_ID is 0 this returns null, which also fails the instanceof check
        // below. An inflated root that is not an ErrorLayout is removed again when the second
        // setRetryView replaces it.
        View retryView = mLoadingAndRetryLayout.setRetryView(BASE_RETRY_LAYOUT_ID);
        if (!(retryView instanceof ErrorLayout)) {
            // 重试布局未设置或根视图不是 ErrorLayout 时, 直接用 ErrorLayout
            retryView = mLoadingAndRetryLayout.setRetryView(new ErrorLayout(context));
        }
        mLoadingAndRetryLayout.setEmptyView(BASE_EMPTY_LAYOUT_ID);

        // Runs after all slots exist but before showContent, while every state view is still GONE.
        listener.setRetryEvent(retryView);
        mLoadingAndRetryLayout.showContent();
    }

    public static LoadingAndRetryManager generate(Object target, OnLoadingAndRetryListener listener) {
        return new LoadingAndRetryManager(target, listener);
    }

    public static LoadingAndRetryManager generate(Object target) {
        return new LoadingAndRetryManager(target, null);
    }

    private static View contentOf(Object target) {
        if (target instanceof Activity) {
            // Wraps the first child of the window's content frame, which is the view the activity
            // passed to setContentView.
            ViewGroup contentParent = (ViewGroup) ((Activity) target).findViewById(android.R.id.content);
            return contentParent.getChildAt(0);
        } else if (target instanceof Fragment) {
            return ((Fragment) target).getView();
        } else if (target instanceof View) {
            // 包括作为 ViewParent 传入的父视图
            return (View) target;
        }
        throw new IllegalArgumentException("target must be an Activity, a Fragment or a View");
    }

    public void showLoading() {
        mLoadingAndRetryLayout.showLoading();
    }

    public void showRetry() {
        mLoadingAndRetryLayout.showRetry();
    }

    public void showContent() {
        mLoadingAndRetryLayout.showContent();
    }

    public void showEmpty() {
        mLoadingAndRetryLayout.showEmpty();
    }

    /**
     * The cast holds because the constructor always leaves an ErrorLayout in the retry slot.
     */
    public ErrorLayout getRetryView() {
        return (ErrorLayout) mLoadingAndRetryLayout.getRetryView();
    }
}
