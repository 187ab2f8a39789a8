/*
 * Shows one news item passed in through the launching intent: a title, a date and an HTML body
 * rendered in a WebView. The overridden hooks give the base activity its layout, title string,
 * back button and preference flag. afterCreate reads the item and fills the views only when the
 * item is present.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.bean.NewsInfo;

public class NewsDetailActivity extends BaseActivity {
    @Bind(R.id.app_bar)
    Toolbar mActionbar;
    @Bind(R.id.title)
    TextView mTitleWiew;
    @Bind(R.id.date)
    TextView mDateWiew;
    @Bind(R.id.webview)
    WebView mWebView;
    /**
     * Read from the "NewsInfo" intent extra in afterCreate; it stays null when the extra is
     * absent, and in that case initContent is never called.
     */
    private NewsInfo mNewsInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_news_detail_title;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public boolean loadPreferences() {
        return true;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(mActionbar);
        mNewsInfo = getIntent().getParcelableExtra("NewsInfo");
        if (mNewsInfo != null) {
            initContent();
        }else {
            // Without an item, the screen keeps its empty layout and shows only a short toast; the
            // activity is not closed.
            Toast.makeText(this, R.string.label_news_detail_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void initContent() {
        mTitleWiew.setText(mNewsInfo.getLzTitle());
        mDateWiew.setText(mNewsInfo.getLzRq());

        String html = mNewsInfo.getLzNews();

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        mWebView.getSettings().setAllowFileAccess(true); //设置可以访问文件
        //设置支持缩放
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);//不显示webview缩放按钮
        //根据webview的大小而定
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // The body is passed as an HTML string rather than loaded from a URL, with no base URL, so
        // it is rendered straight from memory as UTF-8 text/html.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

        mWebView.setWebChromeClient(new WebChromeClient());
    }
}
