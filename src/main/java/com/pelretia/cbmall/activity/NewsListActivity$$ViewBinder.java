/*
 * Attaches the seventeen views of the news list screen to the activity's fields and detaches them
 * again. bind fills the toolbar and the pager, then each of the five tabs' container, icon and
 * label, looking every view up in source by resource id. unbind sets exactly those fields back to
 * null. Each field set in bind has its matching reset in unbind.
 */
package com.pelretia.cbmall.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelretia.cbmall.R;

public class NewsListActivity$$ViewBinder<T extends com.pelretia.cbmall.activity.NewsListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from source, and castView fails when the view is
   * not of the field's type; the quoted field name labels that error. The single local view holds
   * each lookup between the two calls.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.app_bar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.app_bar, "field 'toolbar'");
    // The pager that holds one news list page per tab.
    view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    // The five tab containers; the activity registers itself as their click listener and tells
    // them apart by these ids.
    view = (View) finder.findRequiredView(source, R.id.tabInfo, "field 'mTabInfo'");
    target.mTabInfo = (LinearLayout) finder.castView(view, R.id.tabInfo, "field 'mTabInfo'");
    view = (View) finder.findRequiredView(source, R.id.tabCrudeOil, "field 'mTabCrudeOil'");
    target.mTabCrudeOil = (LinearLayout) finder.castView(view, R.id.tabCrudeOil, "field 'mTabCrudeOil'");
    view = (View) finder.findRequiredView(source, R.id.tabProductOil, "field 'mTabProductOil'");
    target.mTabProductOil = (LinearLayout) finder.castView(view, R.id.tabProductOil, "field 'mTabProductOil'");
    view = (View) finder.findRequiredView(source, R.id.tabChemicals, "field 'mTabChemicals'");
    target.mTabChemicals = (LinearLayout) finder.castView(view, R.id.tabChemicals, "field 'mTabChemicals'");
    view = (View) finder.findRequiredView(source, R.id.tabTraffic, "field 'mTabTraffic'");
    target.mTabTraffic = (LinearLayout) finder.castView(view, R.id.tabTraffic, "field 'mTabTraffic'");
    // The five tab icons, which the activity swaps between a highlighted and a plain drawable as
    // the selected page changes.
    view = (View) finder.findRequiredView(source, R.id.imgInfo, "field 'mImgInfo'");
    target.mImgInfo = (ImageView) finder.castView(view, R.id.imgInfo, "field 'mImgInfo'");
    view = (View) finder.findRequiredView(source, R.id.imgCrudeOil, "field 'mImgCrudeOil'");
    target.mImgCrudeOil = (ImageView) finder.castView(view, R.id.imgCrudeOil, "field 'mImgCrudeOil'");
    view = (View) finder.findRequiredView(source, R.id.imgProductOil, "field 'mImgProductOil'");
    target.mImgProductOil = (ImageView) finder.castView(view, R.id.imgProductOil, "field 'mImgProductOil'");
    view = (View) finder.findRequiredView(source, R.id.imgChemicals, "field 'mImgChemicals'");
    target.mImgChemicals = (ImageView) finder.castView(view, R.id.imgChemicals, "field 'mImgChemicals'");
    view = (View) finder.findRequiredView(source, R.id.imgTraffic, "field 'mImgTraffic'");
    target.mImgTraffic = (ImageView) finder.castView(view, R.id.imgTraffic, "field 'mImgTraffic'");
    // The five tab labels, recoloured together with the icons.
    view = (View) finder.findRequiredView(source, R.id.txtInfo, "field 'mTxtInfo'");
    target.mTxtInfo = (TextView) finder.castView(view, R.id.txtInfo, "field 'mTxtInfo'");
    view = (View) finder.findRequiredView(source, R.id.txtCrudeOil, "field 'mTxtCrudeOil'");
    target.mTxtCrudeOil = (TextView) finder.castView(view, R.id.txtCrudeOil, "field 'mTxtCrudeOil'");
    view = (View) finder.findRequiredView(source, R.id.txtProductOil, "field 'mTxtProductOil'");
    target.mTxtProductOil = (TextView) finder.castView(view, R.id.txtProductOil, "field 'mTxtProductOil'");
    view = (View) finder.findRequiredView(source, R.id.txtChemicals, "field 'mTxtChemicals'");
    target.mTxtChemicals = (TextView) finder.castView(view, R.id.txtChemicals, "field 'mTxtChemicals'");
    view = (View) finder.findRequiredView(source, R.id.txtTraffic, "field 'mTxtTraffic'");
    target.mTxtTraffic = (TextView) finder.castView(view, R.id.txtTraffic, "field 'mTxtTraffic'");
  }

  /**
   * Clears exactly the fields set in bind, in the same order, so the activity no longer holds its
   * views; nothing else on the target is touched.
   */
  public void unbind(T target) {
    target.toolbar = null;
    target.mViewPager = null;
    target.mTabInfo = null;
    target.mTabCrudeOil = null;
    target.mTabProductOil = null;
    target.mTabChemicals = null;
    target.mTabTraffic = null;
    target.mImgInfo = null;
    target.mImgCrudeOil = null;
    target.mImgProductOil = null;
    target.mImgChemicals = null;
    target.mImgTraffic = null;
    target.mTxtInfo = null;
    target.mTxtCrudeOil = null;
    target.mTxtProductOil = null;
    target.mTxtChemicals = null;
    target.mTxtTraffic = null;
  }
}
