/*
 * Binds the four view fields of ProtocolDetailActivity to their layout ids. bind looks up each id
 * in the source, fails with the quoted field name if the view is absent, and casts it to the
 * field's type. unbind sets the same fields back to null so the activity keeps no references to
 * the views.
 */
package com.pelretia.cbmall.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class ProtocolDetailActivity$$ViewBinder<T extends ProtocolDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The string argument only names the field in the error raised when the id is not found.
        view = finder.findRequiredView(source, R.id.app_bar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.app_bar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.all_check, "field 'allCheck'");
        target.allCheck = finder.castView(view, R.id.all_check, "field 'allCheck'");
        view = finder.findRequiredView(source, R.id.create_button, "field 'createButton'");
        target.createButton = finder.castView(view, R.id.create_button, "field 'createButton'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.mRecyclerView = null;
        target.allCheck = null;
        target.createButton = null;
    }
}
