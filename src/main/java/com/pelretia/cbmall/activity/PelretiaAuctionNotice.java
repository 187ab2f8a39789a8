/*
 * Displays the auction service agreement from a bundled asset page, under an action bar with a
 * title and a back button. The activity builds its own WebView and adds it to the bound content
 * frame after the base setup. In onDestroy it detaches and destroys that WebView before the base
 * class runs.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.FrameActivity;

/**
 * 竞博交易服务协议
 */
public class PelretiaAuctionNotice extends FrameActivity {

    @Bind(R.id.content_frame)
    FrameLayout frame;

    private WebView mWebView;

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_pelretia_auction_protocol;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // Built from the application context, so the WebView holds no reference to this activity.
        mWebView = new WebView(getApplicationContext());
        frame.addView(mWebView);
        mWebView.loadUrl(" file:///android_asset/pelretia_auction_notice.html ");
    }

    @Override
    protected void onDestroy() {
        // The null check keeps teardown to one pass; removing the view from the frame before
        // destroy detaches it from the window first.
        if (mWebView != null) {
            frame.removeAllViews();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

}
