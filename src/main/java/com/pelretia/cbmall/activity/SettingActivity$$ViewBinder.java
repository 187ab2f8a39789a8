/*
 * Connects SettingActivity's layout to its fields through ButterKnife. Bind resolves ten views by
 * id and casts each one into the matching field, and unbind clears the same ten fields. Every
 * lookup uses findRequiredView, so a layout that lacks any of these ids makes binding fail instead
 * of leaving a null field behind.
 */
package com.pelretia.cbmall.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		// The toolbar has the app_bar id but is stored in the actionbar field; the description
		// string names the field, so a binding error points at the field rather than the id.
		view = finder.findRequiredView(source, R.id.app_bar, "field 'actionbar'");
		target.actionbar = finder.castView(view, R.id.app_bar, "field 'actionbar'");
		view = finder.findRequiredView(source, R.id.logout, "field 'logout'");
		target.logout = finder.castView(view, R.id.logout, "field 'logout'");
		view = finder.findRequiredView(source, R.id.base_info, "field 'baseInfo'");
		target.baseInfo = finder.castView(view, R.id.base_info, "field 'baseInfo'");
		view = finder.findRequiredView(source, R.id.company_info, "field 'companyInfo'");
		target.companyInfo = finder.castView(view, R.id.company_info, "field 'companyInfo'");
		view = finder.findRequiredView(source, R.id.modify_phone, "field 'modifyPhone'");
		target.modifyPhone = finder.castView(view, R.id.modify_phone, "field 'modifyPhone'");
		view = finder.findRequiredView(source, R.id.modify_password, "field 'modifyPassword'");
		target.modifyPassword = finder.castView(view, R.id.modify_password, "field 'modifyPassword'");
		view = finder.findRequiredView(source, R.id.setting, "field 'setting'");
		target.setting = finder.castView(view, R.id.setting, "field 'setting'");
		view = finder.findRequiredView(source, R.id.about, "field 'about'");
		target.about = finder.castView(view, R.id.about, "field 'about'");
		view = finder.findRequiredView(source, R.id.qrcode, "field 'qrcode'");
		target.qrcode = finder.castView(view, R.id.qrcode, "field 'qrcode'");
		view = finder.findRequiredView(source, R.id.helper, "field 'helper'");
		target.helper = finder.castView(view, R.id.helper, "field 'helper'");
	}

	@Override
	public void unbind(T target) {
		target.actionbar = null;
		target.logout = null;
		target.baseInfo = null;
		target.companyInfo = null;
		target.modifyPhone = null;
		target.modifyPassword = null;
		target.setting = null;
		target.about = null;
		target.qrcode = null;
		target.helper = null;
	}
}
