/*
 * Looks up the required toolbar and list views in source and casts them into the activity's
 * fields, so binding fails if the layout lacks either id. Unbind clears both fields so the
 * activity stops holding the views.
 */
package com.pelretia.cbmall.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class SelectProductPoicyActivity$$ViewBinder<T extends SelectProductPoicyActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.list, "field 'list'");
		target.list = finder.castView(view, R.id.list, "field 'list'");
	}

	@Override
	public void unbind(T target) {
		target.toolbar = null;
		target.list = null;
	}
}
