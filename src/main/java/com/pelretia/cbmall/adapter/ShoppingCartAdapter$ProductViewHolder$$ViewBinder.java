/*
 * Attaches the seven views of a ShoppingCartAdapter.ProductViewHolder row to its fields and
 * releases them. bind finds each view by id as required and casts it to the field's declared
 * class, reporting the quoted field name when a view is absent or of another class. unbind sets
 * the same seven fields to null so the holder no longer refers to the views.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.pelretia.cbmall.R;

public class ShoppingCartAdapter$ProductViewHolder$$ViewBinder<T extends ShoppingCartAdapter.ProductViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'");
        target.checkBox = (CheckBox) finder.castView(view, R.id.checkbox, "field 'checkBox'");
        view = (View) finder.findRequiredView(source, R.id.product_img, "field 'productImg'");
        target.productImg = (ImageView) finder.castView(view, R.id.product_img, "field 'productImg'");
        view = (View) finder.findRequiredView(source, R.id.product_name, "field 'productName'");
        target.productName = (TextView) finder.castView(view, R.id.product_name, "field 'productName'");
        view = (View) finder.findRequiredView(source, R.id.product_price, "field 'productPrice'");
        target.productPrice = (TextView) finder.castView(view, R.id.product_price, "field 'productPrice'");
        view = (View) finder.findRequiredView(source, R.id.delete, "field 'deleteButton'");
        target.deleteButton = (Button) finder.castView(view, R.id.delete, "field 'deleteButton'");
        // The swipe container is the view the adapter hands to its listener on delete, and
        // removeItem casts that view back to SwipeLayout.
        view = (View) finder.findRequiredView(source, R.id.swipe, "field 'swipeLayout'");
        target.swipeLayout = (SwipeLayout) finder.castView(view, R.id.swipe, "field 'swipeLayout'");
        // itemArea is declared as a plain View, so it is assigned without a cast.
        view = (View) finder.findRequiredView(source, R.id.item_area, "field 'itemArea'");
        target.itemArea = view;
    }

    @Override
    public void unbind(T target) {
        target.checkBox = null;
        target.productImg = null;
        target.productName = null;
        target.productPrice = null;
        target.deleteButton = null;
        target.swipeLayout = null;
        target.itemArea = null;
    }
}
