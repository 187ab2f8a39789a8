/*
 * ViewPager made vertical: touch coordinates are swapped proportionally before the horizontal
 * pager logic sees them, and a page transformer cancels each page's horizontal offset and moves it
 * vertically instead. An optional timer runnable advances one page every three seconds and reposts
 * itself; it is removed on detach and restarted on attach.
 */
package com.pelretia.cbmall.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖直方向滑动的ViewPager（交换触摸事件的X/Y，并竖直排列页面）。
 * setManual(false)后不处理触摸，事件交给父View；setTimer(true)后定时翻到下一页，最后一页之后回到第一页。
 */
public class VerticalViewPager extends ViewPager {

    /**
     * 自动翻页的间隔（毫秒）
     */
    private static final long TIMER_INTERVAL = 3000;

    private boolean manual = true;
    private boolean timer = false;

    /**
     * Reposts itself after every run, even with fewer than two pages, so the cycle continues until
     * the runnable is removed.
     */
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = getCurrentItem() + 1;
                // From the last page it scrolls back to item 0, animated.
                setCurrentItem(next >= adapter.getCount() ? 0 : next, true);
            }
            postDelayed(this, TIMER_INTERVAL);
        }
    };

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new VerticalPageTransformer());
        // No edge glow is drawn at the first or last page.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * false: 不能手动滑动，触摸事件传给父View
     */
    public void setManual(boolean manual) {
        this.manual = manual;
    }

    /**
     * true: 定时自动翻页，离开窗口时停止
     */
    public void setTimer(boolean on) {
        timer = on;
        // Removing first keeps repeated calls from queuing more than one runnable; when not
        // attached, onAttachedToWindow starts it instead.
        removeCallbacks(nextPage);
        if (on && ViewCompat.isAttachedToWindow(this)) {
            postDelayed(nextPage, TIMER_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timer) {
            removeCallbacks(nextPage);
            postDelayed(nextPage, TIMER_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    /**
     * 把竖直方向的移动换成水平方向，交给ViewPager处理
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Proportional swap: in a 400x800 view, (100, 600) becomes (300, 200), and applying it
        // again gives back (100, 600).
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!manual) {
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // 还原坐标，子View收到原来的事件
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods leaves the event unconsumed, so the parent
        // receives it.
        if (!manual) {
            return false;
        }
        return super.onTouchEvent(swapXY(ev));
    }

    /**
     * 抵消水平位移，按位置竖直摆放页面
     */
    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View view, float position) {
            if (position < -1 || position > 1) {
                view.setAlpha(0);
            } else {
                view.setAlpha(1);
                // -position * width cancels the x offset ViewPager gives each page, and position *
                // height moves it a page up or down; pages more than one step away are hidden with
                // alpha 0.
                view.setTranslationX(view.getWidth() * -position);
                view.setTranslationY(position * view.getHeight());
            }
        }
    }
}
