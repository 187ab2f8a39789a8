package com.pelretia.cbmall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class AdvanceActivity$$ViewBinder<T extends com.pelretia.cbmall.activity.AdvanceActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView fails with the quoted field description when its id is absent, so a
   * layout missing any of these ids stops binding at that view. castView converts the found view
   * to the field's declared type, such as Toolbar for app_bar or BarChart for bar_chart.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_bar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.app_bar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.bar_chart, "field 'barChart'");
    target.barChart = finder.castView(view, R.id.bar_chart, "field 'barChart'");
    view = finder.findRequiredView(source, R.id.custAmount, "field 'custAmount'");
    target.custAmount = finder.castView(view, R.id.custAmount, "field 'custAmount'");
    view = finder.findRequiredView(source, R.id.validAmount, "field 'validAmount'");
    target.validAmount = finder.castView(view, R.id.validAmount, "field 'validAmount'");
    view = finder.findRequiredView(source, R.id.inFactoryAmount, "field 'inFactoryAmount'");
    target.inFactoryAmount = finder.castView(view, R.id.inFactoryAmount, "field 'inFactoryAmount'");
    view = finder.findRequiredView(source, R.id.onlineEffectable, "field 'onlineEffectable'");
    target.onlineEffectable = finder.castView(view, R.id.onlineEffectable, "field 'onlineEffectable'");
    view = finder.findRequiredView(source, R.id.sumYfbAmount, "field 'sumYfbAmount'");
    target.sumYfbAmount = finder.castView(view, R.id.sumYfbAmount, "field 'sumYfbAmount'");
    view = finder.findRequiredView(source, R.id.sumIncomeAmount, "field 'sumIncomeAmount'");
    target.sumIncomeAmount = finder.castView(view, R.id.sumIncomeAmount, "field 'sumIncomeAmount'");
    // content and moreButton are declared as plain View, so the found view is assigned without a
    // cast.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = view;
    view = finder.findRequiredView(source, R.id.more_button, "field 'moreButton'");
    target.moreButton = view;
    view = finder.findRequiredView(source, R.id.pay_record_btn, "field 'payRecordBtn'");
    target.payRecordBtn = finder.castView(view, R.id.pay_record_btn, "field 'payRecordBtn'");
    view = finder.findRequiredView(source, R.id.income_record_btn, "field 'incomeRecordBtn'");
    target.incomeRecordBtn = finder.castView(view, R.id.income_record_btn, "field 'incomeRecordBtn'");
    view = finder.findRequiredView(source, R.id.dataInfo, "field 'dataInfo'");
    target.dataInfo = finder.castView(view, R.id.dataInfo, "field 'dataInfo'");
  }

  /**
   * Every field set in bind is reset to null here, in the same order.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.barChart = null;
    target.custAmount = null;
    target.validAmount = null;
    target.inFactoryAmount = null;
    target.onlineEffectable = null;
    target.sumYfbAmount = null;
    target.sumIncomeAmount = null;
    target.content = null;
    target.moreButton = null;
    target.payRecordBtn = null;
    target.incomeRecordBtn = null;
    target.dataInfo = null;
  }
}
