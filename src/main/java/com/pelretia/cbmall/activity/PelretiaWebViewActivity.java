/*
 * Loads the address passed in the launching intent into the layout's WebView, with scripts enabled
 * and zoom turned off. The action bar title comes from the intent too. A chrome client drives the
 * progress bar from the page's load progress.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;

public class PelretiaWebViewActivity extends BaseActivity {

    @Bind(R.id.app_bar)
    Toolbar actionbar;
    @Bind(R.id.webview)
    WebView mWebView;
    @Bind(R.id.progressbar)
    ProgressBar mProgressBar;

    private String mUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected int getActionBarTitle() {
        // Falls back to the helper label when the intent carries no "Title" int extra.
        return getIntent().getIntExtra("Title",R.string.label_pelretia_helper);
    }

    @Override
    public boolean loadPreferences() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(actionbar);
        // Callers must put the address under the "Url" key; it is read once here and passed to
        // loadUrl at the end.
        mUrl = getIntent().getStringExtra("Url");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows it again if hidden and sets its
                // level, so a new load after a finished one, reporting say 30, brings the bar back
                // at 30.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == mProgressBar.getVisibility()) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.loadUrl(mUrl);
    }
}
