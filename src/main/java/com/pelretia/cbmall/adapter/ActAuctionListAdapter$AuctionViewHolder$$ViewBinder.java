/*
 * Looks up the four TextViews of an auction list row and stores them in an AuctionViewHolder, then
 * clears them again on unbind. ButterKnife.bind(holder, itemView) in AuctionViewHolder's
 * constructor finds this class by its name.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class ActAuctionListAdapter$AuctionViewHolder$$ViewBinder<T extends ActAuctionListAdapter.AuctionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the row layout; the quoted field name only
    // feeds that error message.
    view = finder.findRequiredView(source, R.id.item_code, "field 'code'");
    target.code = finder.castView(view, R.id.item_code, "field 'code'");
    view = finder.findRequiredView(source, R.id.item_price, "field 'price'");
    target.price = finder.castView(view, R.id.item_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'time'");
    target.time = finder.castView(view, R.id.item_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.item_status, "field 'status'");
    target.status = finder.castView(view, R.id.item_status, "field 'status'");
  }

  @Override
  public void unbind(T target) {
    target.code = null;
    target.price = null;
    target.time = null;
    target.status = null;
  }
}
