package com.pelretia.cbmall.widget.loadingandretrymanager;

import android.view.View;

/**
 * LoadingAndRetryManager 的回调: 创建时调用一次 setRetryEvent, 用来给重试视图加点击事件等
 */
public abstract class OnLoadingAndRetryListener {

    public abstract void setRetryEvent(View retryView);
}
