/*
 * Connects the three views of a ProductPoicyHolder row to its radio, content and button fields,
 * and releases them again. bind looks up each view by id as required and casts it to the field's
 * class, reporting the quoted field name if the view is missing or of another class; unbind sets
 * the same three fields to null.
 */
package com.pelretia.cbmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class SelectProductPoicyAdapter$ProductPoicyHolder$$ViewBinder<T extends SelectProductPoicyAdapter.ProductPoicyHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text only labels the error; the id radioBtn is what is looked up for the
        // field radio.
        view = (View) finder.findRequiredView(source, R.id.radioBtn, "field 'radio'");
        target.radio = (ImageView) finder.castView(view, R.id.radioBtn, "field 'radio'");
        view = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = (TextView) finder.castView(view, R.id.content, "field 'content'");
        view = (View) finder.findRequiredView(source, R.id.btnOpen, "field 'button'");
        target.button = (TextView) finder.castView(view, R.id.btnOpen, "field 'button'");
    }

    @Override
    public void unbind(T target) {
        target.radio = null;
        target.content = null;
        target.button = null;
    }
}
