/*
 * Fills the auction detail fragment's view fields and click handlers from an inflated layout. bind
 * looks up each required view by id, casts it to its field's type and stores it on the fragment.
 * It also attaches click listeners that call the fragment's downPrice, upPrice and noticeClick
 * methods. unbind sets the thirteen view fields back to null. bind must run before the fragment
 * reads any of these fields.
 */
package com.pelretia.cbmall.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelretia.cbmall.R;

/**
 * The type parameter lets the same binder serve ActAuctionDetailFragment and any subclass of it,
 * since it only touches fields and methods declared there.
 */
public class ActAuctionDetailFragment$$ViewBinder<T extends ActAuctionDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each view is stored in its field or given
    // its listener right away.
    View view;
    // findRequiredView fails with an error quoting the description string when the id is not in
    // the layout, so a layout without this id cannot be bound at all.
    view = finder.findRequiredView(source, R.id.auction_name, "field 'auctionName'");
    // castView casts to the field's declared type, and a mismatch is reported using the same field
    // description.
    target.auctionName = finder.castView(view, R.id.auction_name, "field 'auctionName'");
    view = finder.findRequiredView(source, R.id.auction_count, "field 'auctionCount'");
    target.auctionCount = finder.castView(view, R.id.auction_count, "field 'auctionCount'");
    view = finder.findRequiredView(source, R.id.auction_price, "field 'auctionPrice'");
    target.auctionPrice = finder.castView(view, R.id.auction_price, "field 'auctionPrice'");
    view = finder.findRequiredView(source, R.id.auction_start_price, "field 'auctionStartPrice'");
    target.auctionStartPrice = finder.castView(view, R.id.auction_start_price, "field 'auctionStartPrice'");
    view = finder.findRequiredView(source, R.id.auction_start_time, "field 'auctionStartTime'");
    target.auctionStartTime = finder.castView(view, R.id.auction_start_time, "field 'auctionStartTime'");
    view = finder.findRequiredView(source, R.id.auction_end_time, "field 'auctionEndTime'");
    target.auctionEndTime = finder.castView(view, R.id.auction_end_time, "field 'auctionEndTime'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'productName'");
    target.productName = finder.castView(view, R.id.product_name, "field 'productName'");
    view = finder.findRequiredView(source, R.id.auction_current_price, "field 'auctionCurrentPrice'");
    target.auctionCurrentPrice = finder.castView(view, R.id.auction_current_price, "field 'auctionCurrentPrice'");
    view = finder.findRequiredView(source, R.id.auction_current_customer, "field 'auctionCurrentCustomer'");
    target.auctionCurrentCustomer = finder.castView(view, R.id.auction_current_customer, "field 'auctionCurrentCustomer'");
    view = finder.findRequiredView(source, R.id.auction_price_level, "field 'auctionPriceLevel'");
    target.auctionPriceLevel = finder.castView(view, R.id.auction_price_level, "field 'auctionPriceLevel'");
    view = finder.findRequiredView(source, R.id.auction_marks_up, "field 'auctionMarksUp'");
    target.auctionMarksUp = finder.castView(view, R.id.auction_marks_up, "field 'auctionMarksUp'");
    view = finder.findRequiredView(source, R.id.pay_deposit, "field 'payDeposit'");
    target.payDeposit = finder.castView(view, R.id.pay_deposit, "field 'payDeposit'");
    view = finder.findRequiredView(source, R.id.margin_layout, "field 'marginLayout'");
    target.marginLayout = finder.castView(view, R.id.margin_layout, "field 'marginLayout'");
    // The three clickable views are looked up only to attach listeners and are not kept in fields.
    view = finder.findRequiredView(source, R.id.auction_btn_left, "method 'downPrice'");
    // DebouncingOnClickListener ignores further clicks on any view it guards until the main thread
    // re-enables it, so a fast double tap runs downPrice only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.downPrice();
        }
      });
    view = finder.findRequiredView(source, R.id.auction_btn_right, "method 'upPrice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.upPrice();
        }
      });
    view = finder.findRequiredView(source, R.id.auction_notice, "method 'noticeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.noticeClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.auctionName = null;
    target.auctionCount = null;
    target.auctionPrice = null;
    target.auctionStartPrice = null;
    target.auctionStartTime = null;
    target.auctionEndTime = null;
    target.productName = null;
    target.auctionCurrentPrice = null;
    target.auctionCurrentCustomer = null;
    target.auctionPriceLevel = null;
    target.auctionMarksUp = null;
    target.payDeposit = null;
    target.marginLayout = null;
  }
}
