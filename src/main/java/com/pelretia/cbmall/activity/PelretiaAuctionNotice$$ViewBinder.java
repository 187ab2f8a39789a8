/*
 * Binds content_frame into PelretiaAuctionNotice.frame on top of the bindings the FrameActivity
 * binder makes, and clears it on unbind. Both methods call super first, so the base fields are
 * bound and cleared too.
 */
package com.pelretia.cbmall.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.FrameActivity$$ViewBinder;

public class PelretiaAuctionNotice$$ViewBinder<T extends PelretiaAuctionNotice> extends FrameActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.content_frame, "field 'frame'");
    target.frame = finder.castView(view, R.id.content_frame, "field 'frame'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.frame = null;
  }
}
