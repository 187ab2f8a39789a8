/*
 * Connects the ten view fields of UserFragment to views in its layout and later clears them. bind
 * looks up each id in the given source through the Finder, casts the view to the field's declared
 * type and stores it. unbind sets the same ten fields back to null, so the fragment keeps no view
 * references after teardown. bind must run before the fragment reads any of these fields.
 */
package com.pelretia.cbmall.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class UserFragment$$ViewBinder<T extends UserFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a missing id makes the Finder fail with a message naming the field,
   * such as "field 'toolbar'", instead of leaving the field null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.login_button, "field 'loginButton'");
    target.loginButton = finder.castView(view, R.id.login_button, "field 'loginButton'");
    view = finder.findRequiredView(source, R.id.info_area, "field 'infoArea'");
    target.infoArea = finder.castView(view, R.id.info_area, "field 'infoArea'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.customer_name, "field 'customerName'");
    target.customerName = finder.castView(view, R.id.customer_name, "field 'customerName'");
    view = finder.findRequiredView(source, R.id.to_approve, "field 'toApprove'");
    target.toApprove = finder.castView(view, R.id.to_approve, "field 'toApprove'");
    view = finder.findRequiredView(source, R.id.to_pay, "field 'toPay'");
    target.toPay = finder.castView(view, R.id.to_pay, "field 'toPay'");
    view = finder.findRequiredView(source, R.id.payed, "field 'payed'");
    target.payed = finder.castView(view, R.id.payed, "field 'payed'");
  }

  /**
   * Must clear each field that bind sets; a field bound above but left out here would keep its
   * view reachable.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.loginButton = null;
    target.infoArea = null;
    target.username = null;
    target.customerName = null;
    target.toApprove = null;
    target.toPay = null;
    target.payed = null;
  }
}
