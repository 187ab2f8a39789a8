/*
 * Connects the fourteen view fields of OrderDetailAdapter.ProductViewHolder, the row for one
 * delivery line, to the views with matching ids, and nulls them on unbind. For each field, bind
 * first finds the required view under the source and then casts it to the field's declared type. A
 * TextView, EditText, ImageView or LinearLayout field must therefore match the actual view class
 * in the layout, or binding fails with an error naming that field.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class OrderDetailAdapter$ProductViewHolder$$ViewBinder<T extends OrderDetailAdapter.ProductViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The holder's constructor calls ButterKnife.bind before it attaches its text watcher, so
   * productCountEdit is already set here when the watcher is added to it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_name, "field 'productName'");
    target.productName = finder.castView(view, R.id.product_name, "field 'productName'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'productPrice'");
    target.productPrice = finder.castView(view, R.id.product_price, "field 'productPrice'");
    view = finder.findRequiredView(source, R.id.product_freight, "field 'productFreight'");
    target.productFreight = finder.castView(view, R.id.product_freight, "field 'productFreight'");
    view = finder.findRequiredView(source, R.id.product_count, "field 'productCount'");
    target.productCount = finder.castView(view, R.id.product_count, "field 'productCount'");
    view = finder.findRequiredView(source, R.id.product_count_edit, "field 'productCountEdit'");
    target.productCountEdit = finder.castView(view, R.id.product_count_edit, "field 'productCountEdit'");
    view = finder.findRequiredView(source, R.id.protocol_price, "field 'protocolPrice'");
    target.protocolPrice = finder.castView(view, R.id.protocol_price, "field 'protocolPrice'");
    view = finder.findRequiredView(source, R.id.execution_price, "field 'executionPrice'");
    target.executionPrice = finder.castView(view, R.id.execution_price, "field 'executionPrice'");
    view = finder.findRequiredView(source, R.id.product_policy, "field 'productPolicy'");
    target.productPolicy = finder.castView(view, R.id.product_policy, "field 'productPolicy'");
    // Field names and ids differ in places, such as productPolicyImg for img_product_policy. The
    // description string carries the Java field name so a failure points at the field rather than
    // at the id.
    view = finder.findRequiredView(source, R.id.img_product_policy, "field 'productPolicyImg'");
    target.productPolicyImg = finder.castView(view, R.id.img_product_policy, "field 'productPolicyImg'");
    view = finder.findRequiredView(source, R.id.layout_product_policy, "field 'layoutProductPolicy'");
    target.layoutProductPolicy = finder.castView(view, R.id.layout_product_policy, "field 'layoutProductPolicy'");
    view = finder.findRequiredView(source, R.id.layout_product_youdi, "field 'layoutProductYouDi'");
    target.layoutProductYouDi = finder.castView(view, R.id.layout_product_youdi, "field 'layoutProductYouDi'");
    view = finder.findRequiredView(source, R.id.product_youdi, "field 'productYouDi'");
    target.productYouDi = finder.castView(view, R.id.product_youdi, "field 'productYouDi'");
    view = finder.findRequiredView(source, R.id.img_product_youdi, "field 'productYouDiImg'");
    target.productYouDiImg = finder.castView(view, R.id.img_product_youdi, "field 'productYouDiImg'");
    view = finder.findRequiredView(source, R.id.product_unit, "field 'productUnit'");
    target.productUnit = finder.castView(view, R.id.product_unit, "field 'productUnit'");
  }

  /**
   * Clears all fourteen references, including the EditText that still has the row's watcher
   * attached.
   */
  @Override public void unbind(T target) {
    target.productName = null;
    target.productPrice = null;
    target.productFreight = null;
    target.productCount = null;
    target.productCountEdit = null;
    target.protocolPrice = null;
    target.executionPrice = null;
    target.productPolicy = null;
    target.productPolicyImg = null;
    target.layoutProductPolicy = null;
    target.layoutProductYouDi = null;
    target.productYouDi = null;
    target.productYouDiImg = null;
    target.productUnit = null;
  }
}
