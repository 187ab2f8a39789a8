/*
 * Copies seven views of a FinanceProdFragment layout into its fields, casting the typed ones. It
 * routes clicks on apply_button, detail_button and description to the fragment's single onClick,
 * which tells them apart by view id. unbind clears the fields.
 */
package com.pelretia.cbmall.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.widget.RiseNumberTextView;

public class FinanceProdFragment$$ViewBinder<T extends FinanceProdFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.income, "field 'income'");
    target.income = finder.castView(view, R.id.income, "field 'income'");
    view = finder.findRequiredView(source, R.id.sum_income, "field 'sumIncome'");
    target.sumIncome = finder.castView(view, R.id.sum_income, "field 'sumIncome'");
    view = finder.findRequiredView(source, R.id.valid_balance, "field 'validBalance'");
    target.validBalance = finder.castView(view, R.id.valid_balance, "field 'validBalance'");
    // content and emptyLayout are kept as plain Views, so no cast is needed.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = view;
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = view;
    // Each listener goes through Butter Knife's debouncing listener, which ignores a click that
    // arrives before its reset has been posted back to the main thread.
    view = finder.findRequiredView(source, R.id.apply_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.description, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the three click listeners stay on their views and still reference
   * the fragment.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.toolbarTitle = null;
    target.income = null;
    target.sumIncome = null;
    target.validBalance = null;
    target.content = null;
    target.emptyLayout = null;
  }
}
