/*
 * Binds the five views of a message-list row onto MsgAdapter.ViewHolder. bind finds each view by
 * id in the source, casts it to the field's type and assigns it. A missing or wrongly typed view
 * fails with the quoted field name. unbind nulls the same five fields.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class MsgAdapter$ViewHolder$$ViewBinder<T extends MsgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_icon, "field 'msgIcon'");
    target.msgIcon = finder.castView(view, R.id.msg_icon, "field 'msgIcon'");
    view = finder.findRequiredView(source, R.id.msg_right_icon, "field 'msgRightIcon'");
    target.msgRightIcon = finder.castView(view, R.id.msg_right_icon, "field 'msgRightIcon'");
    view = finder.findRequiredView(source, R.id.msg_title, "field 'msgTitle'");
    target.msgTitle = finder.castView(view, R.id.msg_title, "field 'msgTitle'");
    view = finder.findRequiredView(source, R.id.msg_date, "field 'msgDate'");
    target.msgDate = finder.castView(view, R.id.msg_date, "field 'msgDate'");
    view = finder.findRequiredView(source, R.id.msg_content, "field 'msgContent'");
    target.msgContent = finder.castView(view, R.id.msg_content, "field 'msgContent'");
  }

  /**
   * Clears every bound reference so the holder no longer keeps the row's views alive.
   */
  @Override public void unbind(T target) {
    target.msgIcon = null;
    target.msgRightIcon = null;
    target.msgTitle = null;
    target.msgDate = null;
    target.msgContent = null;
  }
}
