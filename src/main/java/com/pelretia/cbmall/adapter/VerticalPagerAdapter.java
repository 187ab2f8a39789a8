/*
 * Serves a fixed list of caller-owned views as ViewPager pages, attaching each view to the
 * container when it is shown and detaching it when it is dropped; the list is held, not copied, so
 * its size sets the page count.
 */
package com.pelretia.cbmall.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 首页新闻滚动条的适配器：每页就是给定的视图本身（不是副本），
 * 调用者之后直接修改这些视图里的文字。
 */
public class VerticalPagerAdapter extends PagerAdapter {

    private List<View> mViews;

    public VerticalPagerAdapter(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as its key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // A page may still hang on the container it was last shown in.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
