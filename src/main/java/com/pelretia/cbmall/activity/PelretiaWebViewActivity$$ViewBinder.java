/*
 * Fills PelretiaWebViewActivity's toolbar, WebView and progress bar fields from the layout and
 * clears them again. bind finds each required id in the source through the Finder, which raises an
 * error naming the field when a view is missing. It then casts the view to the field's type.
 * unbind sets the same three fields to null.
 */
package com.pelretia.cbmall.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class PelretiaWebViewActivity$$ViewBinder<T extends PelretiaWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_bar, "field 'actionbar'");
    target.actionbar = finder.castView(view, R.id.app_bar, "field 'actionbar'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressbar, "field 'mProgressBar'");
  }

  @Override
  public void unbind(T target) {
    target.actionbar = null;
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
