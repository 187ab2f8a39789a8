/*
 * Attaches the six TextViews of a UserAuctionListAdapter.AuctionViewHolder row to its fields and
 * clears them. bind looks up each id as a required view and casts it to TextView, so a missing id
 * or another view class fails with the quoted field name; unbind nulls the same six fields.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class UserAuctionListAdapter$AuctionViewHolder$$ViewBinder<T extends UserAuctionListAdapter.AuctionViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text only names the field in the error; the lookup uses the id item_code for
        // the field code.
        view = (View) finder.findRequiredView(source, R.id.item_code, "field 'code'");
        target.code = (TextView) finder.castView(view, R.id.item_code, "field 'code'");
        view = (View) finder.findRequiredView(source, R.id.item_name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.item_name, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.item_product_name, "field 'productName'");
        target.productName = (TextView) finder.castView(view, R.id.item_product_name, "field 'productName'");
        view = (View) finder.findRequiredView(source, R.id.item_count, "field 'count'");
        target.count = (TextView) finder.castView(view, R.id.item_count, "field 'count'");
        view = (View) finder.findRequiredView(source, R.id.item_price, "field 'price'");
        target.price = (TextView) finder.castView(view, R.id.item_price, "field 'price'");
        view = (View) finder.findRequiredView(source, R.id.item_status, "field 'status'");
        target.status = (TextView) finder.castView(view, R.id.item_status, "field 'status'");
    }

    @Override
    public void unbind(T target) {
        target.code = null;
        target.name = null;
        target.productName = null;
        target.count = null;
        target.price = null;
        target.status = null;
    }
}
