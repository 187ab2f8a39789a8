/*
 * Drives a ViewPager of ad images and a row of dots, and also serves as the page change listener
 * for the dots and the drag state. It has to be added to the pager as that listener for those to
 * work, since the constructor registers only an attach state listener. A self-reposting Runnable
 * on the pager turns one page every INTERVAL. Attaching the pager or calling setList restarts it,
 * and detaching removes it. With more than one ad, a page position maps to an ad by position
 * modulo the ad count.
 */
package com.pelretia.cbmall.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.bean.Advertisement;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页循环广告栏：每个广告一页图片，下方圆点指示当前页，每隔几秒自动翻到下一页。
 * 多于一页时页数放大为广告数的LOOP倍，从中间开始，左右都能一直翻下去。
 * 点击回调给出的是广告的真实序号。
 */
public class LoopViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * Pages per ad when looping: 3 ads give 3000 pages, and setList starts at 3 * 500 = 1500,
     * whose remainder by 3 is 0, the first ad.
     */
    private static final int LOOP = 1000;
    /**
     * 自动翻页间隔，毫秒
     */
    private static final long INTERVAL = 4000;

    private final ViewPager mViewPager;
    private final ViewGroup mIndicators;
    private final List<Advertisement> mList = new ArrayList<>();
    private OnPageClickListener mOnPageClickListener;
    private boolean isDragging = false;

    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            // With one ad, or during a drag, this tick skips the turn but still reposts, so the
            // timer keeps running until it is removed.
            if (mList.size() > 1 && !isDragging) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            }
            mViewPager.postDelayed(this, INTERVAL);
        }
    };

    public LoopViewPagerAdapter(ViewPager viewPager, ViewGroup indicators) {
        mViewPager = viewPager;
        mIndicators = indicators;
        // The timer runs only while the banner is on screen.
        mViewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                startTimer();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mViewPager.removeCallbacks(mTurnPage);
            }
        });
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
    }

    public void setList(List<Advertisement> ads) {
        mList.clear();
        // The ads are copied into the adapter's own list; null is taken as no ads.
        if (ads != null) {
            mList.addAll(ads);
        }
        initIndicators();
        // Notified before setCurrentItem so the pager already knows the new page count.
        notifyDataSetChanged();
        // Start in the middle, on the first ad, so both directions have pages.
        mViewPager.setCurrentItem(mList.size() > 1 ? mList.size() * (LOOP / 2) : 0, false);
        // Marks the first dot to match the start page.
        selectIndicator(0);
        startTimer();
    }

    private void startTimer() {
        // Removing first keeps attach and setList from queuing a second copy, which would turn
        // pages twice per interval.
        mViewPager.removeCallbacks(mTurnPage);
        if (mList.size() > 1) {
            mViewPager.postDelayed(mTurnPage, INTERVAL);
        }
    }

    private void initIndicators() {
        mIndicators.removeAllViews();
        // One dot per ad; a single ad needs none.
        if (mList.size() < 2) {
            // With no dots at all, selectIndicator then has nothing to mark.
            return;
        }
        int size = ViewUtils.dpToPxInt(8, mIndicators.getContext());
        for (int i = 0; i < mList.size(); i++) {
            View dot = new View(mIndicators.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dot.setLayoutParams(params);
            dot.setBackgroundResource(R.drawable.selector_indicator);
            mIndicators.addView(dot);
        }
    }

    private void selectIndicator(int realPosition) {
        for (int i = 0; i < mIndicators.getChildCount(); i++) {
            mIndicators.getChildAt(i).setSelected(i == realPosition);
        }
    }

    private int getRealPosition(int position) {
        // Guards the modulo against an empty list; with 3 ads, page 1502 maps to ad 2.
        return mList.isEmpty() ? 0 : position % mList.size();
    }

    @Override
    public int getCount() {
        // Zero or one ad gives that many pages and no looping.
        return mList.size() > 1 ? mList.size() * LOOP : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The real index is captured so that a click reports the ad, not the looped page position.
        final int realPosition = getRealPosition(position);
        final Advertisement info = mList.get(realPosition);
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (info.getDescription() != null) {
            imageView.setContentDescription(info.getDescription().toString());
        }
        String url = info.getPictureUrl();
        // A bare file name lives in the server's message image folder.
        if (url != null && !url.startsWith("http")) {
            url = NetworkHelper.imageUrl + url;
        }
        Glide.with(container.getContext())
                .load(url)
                .placeholder(R.drawable.no_pic)
                .error(R.drawable.no_pic)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPageClickListener != null) {
                    mOnPageClickListener.onClick(realPosition, info);
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * POSITION_NONE makes the pager destroy and re-create every page on notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        // New ads replace every page.
        return POSITION_NONE;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the dots on the real ad index while the looped position keeps growing.
        selectIndicator(getRealPosition(position));
    }

    /**
     * Only the dragging state sets the flag; settling and idle clear it, so the next tick may turn
     * the page once the finger lifts.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        // No automatic turn while the user drags.
        isDragging = state == ViewPager.SCROLL_STATE_DRAGGING;
    }

    public interface OnPageClickListener {
        /**
         * position is the ad's index in the list given to setList, from 0 up to the ad count minus
         * 1.
         */
        void onClick(int position, Advertisement info);
    }
}
