/*
 * Wires the four views of the news detail screen into the activity's fields and clears them again.
 * bind looks each view up in source by its resource id, requires it to be present and casts it to
 * the field's type. unbind sets the same four fields back to null, so the target stops holding
 * those views.
 */
package com.pelretia.cbmall.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class NewsDetailActivity$$ViewBinder<T extends com.pelretia.cbmall.activity.NewsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field names only label the error raised when an id is missing from source or its
   * view has the wrong type.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.app_bar, "field 'mActionbar'");
    target.mActionbar = (Toolbar) finder.castView(view, R.id.app_bar, "field 'mActionbar'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitleWiew'");
    target.mTitleWiew = (TextView) finder.castView(view, R.id.title, "field 'mTitleWiew'");
    view = (View) finder.findRequiredView(source, R.id.date, "field 'mDateWiew'");
    target.mDateWiew = (TextView) finder.castView(view, R.id.date, "field 'mDateWiew'");
    view = (View) finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.webview, "field 'mWebView'");
  }

  public void unbind(T target) {
    target.mActionbar = null;
    target.mTitleWiew = null;
    target.mDateWiew = null;
    target.mWebView = null;
  }
}
