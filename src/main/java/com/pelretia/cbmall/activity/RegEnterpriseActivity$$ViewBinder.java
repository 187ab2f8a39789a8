/*
 * Connects RegEnterpriseActivity's view fields to the views in its layout, and sends clicks on the
 * two date fields to its dateClick method. bind looks up each view by id, casts it to the field's
 * type and stores it on the target. unbind clears the same fourteen fields afterwards. bind needs
 * the layout already inflated in source, because every lookup is required.
 */
package com.pelretia.cbmall.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelretia.cbmall.R;

/**
 * The type parameter lets the same binder fill a RegEnterpriseActivity or any subclass, since it
 * only touches fields declared on the activity.
 */
public class RegEnterpriseActivity$$ViewBinder<T extends RegEnterpriseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure. castView then turns the found View into the field's declared type,
    // such as Toolbar here.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.customer_name, "field 'customerName'");
    target.customerName = finder.castView(view, R.id.customer_name, "field 'customerName'");
    view = finder.findRequiredView(source, R.id.credit_code, "field 'creditCode'");
    target.creditCode = finder.castView(view, R.id.credit_code, "field 'creditCode'");
    view = finder.findRequiredView(source, R.id.credit_man, "field 'creditMan'");
    target.creditMan = finder.castView(view, R.id.credit_man, "field 'creditMan'");
    view = finder.findRequiredView(source, R.id.contact, "field 'contact'");
    target.contact = finder.castView(view, R.id.contact, "field 'contact'");
    view = finder.findRequiredView(source, R.id.contact_tel, "field 'contactTel'");
    target.contactTel = finder.castView(view, R.id.contact_tel, "field 'contactTel'");
    view = finder.findRequiredView(source, R.id.company_location, "field 'companyLocation'");
    target.companyLocation = finder.castView(view, R.id.company_location, "field 'companyLocation'");
    view = finder.findRequiredView(source, R.id.register_address, "field 'registerAddress'");
    target.registerAddress = finder.castView(view, R.id.register_address, "field 'registerAddress'");
    // build_time both fills a field and gets a click listener, so the found view is reused for
    // setOnClickListener instead of being looked up again.
    view = finder.findRequiredView(source, R.id.build_time, "field 'buildTime' and method 'dateClick'");
    target.buildTime = finder.castView(view, R.id.build_time, "field 'buildTime'");
    // ButterKnife's debouncing listener ignores a repeat click that arrives before it re-arms, so
    // rapid repeat taps do not each reach dateClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateClick(p0);
      }
    });
    // term shares dateClick with build_time, and the activity tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.term, "field 'term' and method 'dateClick'");
    target.term = finder.castView(view, R.id.term, "field 'term'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_body, "field 'registerBody'");
    target.registerBody = finder.castView(view, R.id.register_body, "field 'registerBody'");
    view = finder.findRequiredView(source, R.id.receive_order_address, "field 'receiveOrderAddress'");
    target.receiveOrderAddress = finder.castView(view, R.id.receive_order_address, "field 'receiveOrderAddress'");
    view = finder.findRequiredView(source, R.id.receive_product_address, "field 'receiveProductAddress'");
    target.receiveProductAddress = finder.castView(view, R.id.receive_product_address, "field 'receiveProductAddress'");
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submitButton'");
    target.submitButton = finder.castView(view, R.id.submit_button, "field 'submitButton'");
  }

  /**
   * Sets every bound field to null, so the target keeps no view references after unbinding. The
   * order matches bind but carries no meaning.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.customerName = null;
    target.creditCode = null;
    target.creditMan = null;
    target.contact = null;
    target.contactTel = null;
    target.companyLocation = null;
    target.registerAddress = null;
    target.buildTime = null;
    target.term = null;
    target.registerBody = null;
    target.receiveOrderAddress = null;
    target.receiveProductAddress = null;
    target.submitButton = null;
  }
}
