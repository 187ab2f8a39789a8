/*
 * Shows a web page whose URL arrives in the "Object" intent extra, inside a WebView built in code
 * and added to the layout's frame. A WebViewClient copies each finished page's title into the
 * toolbar, and onDestroy detaches and destroys the WebView before the activity finishes tearing
 * down.
 */
package com.pelretia.cbmall.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;

public class WebActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.content_frame)
    FrameLayout frame;
    private WebView mWebView;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_frame;
    }

    @Override
    protected int getNavigationIcon() {
        // Uses a close icon for the navigation button.
        return R.drawable.ic_close_white_24dp;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(toolbar);
        // Built in code rather than taken from the layout, so it is added to the frame here and
        // must be removed again in onDestroy.
        mWebView = new WebView(this);
        frame.addView(mWebView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Pages without a title keep whatever the toolbar showed before.
                if (!TextUtils.isEmpty(view.getTitle())) {
                    assert getSupportActionBar() != null;
                    getSupportActionBar().setTitle(view.getTitle());
                }
            }
        });
        String url = getIntent().getStringExtra("Object");
        mWebView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // Null when no view was built; the view leaves the frame before destroy() and the field is
        // cleared so no later call reaches a destroyed WebView.
        if (null != mWebView) {
            frame.removeAllViews();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
