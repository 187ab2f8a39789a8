/*
 * Hosts five news list pages in a ViewPager under a row of five tabs, each tab made of a
 * container, an icon and a label. afterCreate builds the pager, then jumps to the page index given
 * in the "Position" extra. The tab highlight follows the page in two ways: tapping a tab moves the
 * pager and highlights the tab in onClick, while swiping fires onPageSelected, which does the
 * same. Highlighting always first calls reSetImg to return every tab to its plain icon and black
 * label, then gives the chosen tab its highlighted icon and the primary color.
 */
package com.pelretia.cbmall.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.fragment.NewsListFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsListActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.app_bar)
    protected Toolbar toolbar;
    @Bind(R.id.viewPager)
    protected ViewPager mViewPager;

    @Bind(R.id.tabInfo)
    protected LinearLayout mTabInfo;
    @Bind(R.id.tabCrudeOil)
    protected LinearLayout mTabCrudeOil;
    @Bind(R.id.tabProductOil)
    protected LinearLayout mTabProductOil;
    @Bind(R.id.tabChemicals)
    protected LinearLayout mTabChemicals;
    @Bind(R.id.tabTraffic)
    protected LinearLayout mTabTraffic;

    @Bind(R.id.imgInfo)
    protected ImageView mImgInfo;
    @Bind(R.id.imgCrudeOil)
    protected ImageView mImgCrudeOil;
    @Bind(R.id.imgProductOil)
    protected ImageView mImgProductOil;
    @Bind(R.id.imgChemicals)
    protected ImageView mImgChemicals;
    @Bind(R.id.imgTraffic)
    protected ImageView mImgTraffic;

    @Bind(R.id.txtInfo)
    protected TextView mTxtInfo;
    @Bind(R.id.txtCrudeOil)
    protected TextView mTxtCrudeOil;
    @Bind(R.id.txtProductOil)
    protected TextView mTxtProductOil;
    @Bind(R.id.txtChemicals)
    protected TextView mTxtChemicals;
    @Bind(R.id.txtTraffic)
    protected TextView mTxtTraffic;

    /**
     * Created on the first initViewPager call and reused afterwards; the null check there tests
     * this field.
     */
    private FragmentPagerAdapter mAdapter;
    /**
     * Page order fixes the tab mapping: index 0 is the Info tab, followed by crude oil, product
     * oil, chemicals and traffic, matching the cases in onPageSelected and onClick.
     */
    private List<Fragment> mFragments;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_news_title;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(toolbar);
        initViewPager();
        // Defaults to page 0 when the extra is absent; a nonzero index fires onPageSelected, which
        // moves the highlight away from the Info tab that initViewPager set.
        mViewPager.setCurrentItem(getIntent().getIntExtra("Position",0));
    }

    protected void initViewPager() {
        if (mAdapter == null) {
            mFragments = new ArrayList<>();
            // Fragment n is created with newInstance(n), so each argument matches the fragment's
            // page index.
            mFragments.add(NewsListFragment.newInstance(0));
            mFragments.add(NewsListFragment.newInstance(1));
            mFragments.add(NewsListFragment.newInstance(2));
            mFragments.add(NewsListFragment.newInstance(3));
            mFragments.add(NewsListFragment.newInstance(4));
            mTabInfo.setOnClickListener(this);
            mTabCrudeOil.setOnClickListener(this);
            mTabProductOil.setOnClickListener(this);
            mTabChemicals.setOnClickListener(this);
            mTabTraffic.setOnClickListener(this);

            // getItem returns the prebuilt fragment for a position instead of creating a new one,
            // and getCount follows the list size, so with five entries the positions run from 0 to
            // 4.
            mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

                @Override
                public Fragment getItem(int position) {
                    return mFragments.get(position);
                }

                @Override
                public int getCount() {
                    return mFragments.size();
                }
            };
        }
        mViewPager.setAdapter(mAdapter);
        // With five pages, a limit of 4 keeps every other page alive, so all five fragments stay
        // created while the user switches tabs.
        mViewPager.setOffscreenPageLimit(4); // 设置离屏加载
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Highlights by the pager's current item; an index outside 0 to 4 matches no case
                // and leaves the tabs as they were.
                int currentPage = mViewPager.getCurrentItem();
                switch (currentPage) {
                    case 0:
                        reSetImg();
                        mImgInfo.setImageResource(R.drawable.info1);
                        mTxtInfo.setTextColor(getResources().getColor(R.color.colorPrimary));
                        break;
                    case 1:
                        reSetImg();
                        mImgCrudeOil.setImageResource(R.drawable.crude_oil1);
                        mTxtCrudeOil.setTextColor(getResources().getColor(R.color.colorPrimary));
                        break;
                    case 2:
                        reSetImg();
                        mImgProductOil.setImageResource(R.drawable.product_oil1);
                        mTxtProductOil.setTextColor(getResources().getColor(R.color.colorPrimary));
                        break;
                    case 3:
                        reSetImg();
                        mImgChemicals.setImageResource(R.drawable.chemicals1);
                        mTxtChemicals.setTextColor(getResources().getColor(R.color.colorPrimary));
                        break;
                    case 4:
                        reSetImg();
                        mImgTraffic.setImageResource(R.drawable.traffic1);
                        mTxtTraffic.setTextColor(getResources().getColor(R.color.colorPrimary));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Highlights the Info tab up front, because starting on page 0 delivers no onPageSelected
        // call to do it.
        mImgInfo.setImageResource(R.drawable.info1);
        mTxtInfo.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Puts all five tabs into the unselected state: icons from the drawables ending in 2, and
     * black labels. Callers apply one tab's highlight right after this, so exactly one tab ends up
     * highlighted.
     */
    private void reSetImg() {
        mImgInfo.setImageResource(R.drawable.info2);
        mImgCrudeOil.setImageResource(R.drawable.crude_oil2);
        mImgProductOil.setImageResource(R.drawable.product_oil2);
        mImgChemicals.setImageResource(R.drawable.chemicals2);
        mImgTraffic.setImageResource(R.drawable.traffic2);

        mTxtInfo.setTextColor(Color.BLACK);
        mTxtCrudeOil.setTextColor(Color.BLACK);
        mTxtProductOil.setTextColor(Color.BLACK);
        mTxtChemicals.setTextColor(Color.BLACK);
        mTxtTraffic.setTextColor(Color.BLACK);
    }

    /**
     * Exposes the selected page index, 0 to 4, to code that holds this activity.
     */
    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    /**
     * Adds no items but returns true, so the options menu is still treated as shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    /**
     * Moves the pager first, then highlights the tapped tab directly; when the tap changes the
     * page, the move also fires onPageSelected, which applies the same highlight. A view id other
     * than the five tabs does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tabInfo:
                mViewPager.setCurrentItem(0);
                reSetImg();
                mImgInfo.setImageResource(R.drawable.info1);
                mTxtInfo.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case R.id.tabCrudeOil:
                mViewPager.setCurrentItem(1);
                reSetImg();
                mImgCrudeOil.setImageResource(R.drawable.crude_oil1);
                mTxtCrudeOil.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;

            case R.id.tabProductOil:
                mViewPager.setCurrentItem(2);
                reSetImg();
                mImgProductOil.setImageResource(R.drawable.product_oil1);
                mTxtProductOil.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case R.id.tabChemicals:
                mViewPager.setCurrentItem(3);
                reSetImg();
                mImgChemicals.setImageResource(R.drawable.chemicals1);
                mTxtChemicals.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case R.id.tabTraffic:
                mViewPager.setCurrentItem(4);
                reSetImg();
                mImgTraffic.setImageResource(R.drawable.traffic1);
                mTxtTraffic.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
    }
}
