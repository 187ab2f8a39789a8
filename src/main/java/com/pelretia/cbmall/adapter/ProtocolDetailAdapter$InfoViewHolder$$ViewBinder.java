/*
 * Connects the eight text views of a protocol info row to the fields of an InfoViewHolder. bind
 * finds each view by resource id and stores it, cast to the field's type, in the matching field.
 * unbind clears those same fields. bind must run before the adapter writes any text into the
 * holder.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class ProtocolDetailAdapter$InfoViewHolder$$ViewBinder<T extends ProtocolDetailAdapter.InfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is missing from the row's
    // layout, so every id listed must exist there.
    view = finder.findRequiredView(source, R.id.protocol_code, "field 'protocolCode'");
    target.protocolCode = finder.castView(view, R.id.protocol_code, "field 'protocolCode'");
    view = finder.findRequiredView(source, R.id.protocol_object, "field 'protocolObject'");
    target.protocolObject = finder.castView(view, R.id.protocol_object, "field 'protocolObject'");
    view = finder.findRequiredView(source, R.id.protocol_balance_way, "field 'protocolBalanceWay'");
    target.protocolBalanceWay = finder.castView(view, R.id.protocol_balance_way, "field 'protocolBalanceWay'");
    view = finder.findRequiredView(source, R.id.protocol_effect_date, "field 'protocolEffectDate'");
    target.protocolEffectDate = finder.castView(view, R.id.protocol_effect_date, "field 'protocolEffectDate'");
    view = finder.findRequiredView(source, R.id.protocol_invalid_date, "field 'protocolInvalidDate'");
    target.protocolInvalidDate = finder.castView(view, R.id.protocol_invalid_date, "field 'protocolInvalidDate'");
    view = finder.findRequiredView(source, R.id.protocol_total, "field 'protocolTotal'");
    target.protocolTotal = finder.castView(view, R.id.protocol_total, "field 'protocolTotal'");
    view = finder.findRequiredView(source, R.id.protocol_remain, "field 'protocolRemain'");
    target.protocolRemain = finder.castView(view, R.id.protocol_remain, "field 'protocolRemain'");
      // The adapter may hide the rebate view, but hiding only changes its visibility, so the view
      // must still be present in the layout.
      view = finder.findRequiredView(source, R.id.protocol_rebate, "field 'protocol_rebate'");
      target.protocol_rebate = finder.castView(view, R.id.protocol_rebate, "field 'protocol_rebate'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the fields that bind assigns, so the holder no longer points at the
    // row's views.
    target.protocolCode = null;
    target.protocolObject = null;
    target.protocolBalanceWay = null;
    target.protocolEffectDate = null;
    target.protocolInvalidDate = null;
    target.protocolTotal = null;
    target.protocolRemain = null;
      target.protocol_rebate = null;
  }
}
