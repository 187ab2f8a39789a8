// Stand-in for the android-wheel library (kankan.wheel.widget), written for this project: only
// the members the app calls, built on android.widget.NumberPicker. Not the library's code.
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

/**
 * A picker wheel showing its adapter's items. The scrolling listeners hear onScrollingStarted when
 * the user starts to move it and onScrollingFinished when it settles on an item (after a drag or
 * fling, or at once after a tap on the item above or below). setCurrentItem moves it without
 * telling the scrolling listeners.
 */
public class WheelView extends FrameLayout {

    private static final int FOREGROUND_ALPHA = 0x50;

    private final NumberPicker picker;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private WheelViewAdapter viewAdapter;
    private int visibleItems = 5;
    private Drawable foreground;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;
    private int scrollState = NumberPicker.OnScrollListener.SCROLL_STATE_IDLE;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setItems(null);
        picker.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int state) {
                int old = scrollState;
                scrollState = state;
                if (old == SCROLL_STATE_IDLE && state != SCROLL_STATE_IDLE) {
                    notifyScrollingStarted();
                } else if (old != SCROLL_STATE_IDLE && state == SCROLL_STATE_IDLE) {
                    notifyScrollingFinished();
                }
            }
        });
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker view, int oldVal, int newVal) {
                // a change without a drag or fling (a tap above or below, a key) settles at once
                if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                    notifyScrollingStarted();
                    notifyScrollingFinished();
                }
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        viewAdapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] items = new String[count];
        for (int i = 0; i < count; i++) {
            CharSequence text = adapter.getItemText(i);
            items[i] = text == null ? "" : text.toString();
        }
        setItems(items);
    }

    private void setItems(String[] items) {
        if (items == null || items.length == 0) {
            items = new String[]{""};
        }
        // the old values must go before the range shrinks below their count
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(items.length - 1);
        picker.setDisplayedValues(items);
        picker.setWrapSelectorWheel(false);
    }

    public int getCurrentItem() {
        return picker.getValue();
    }

    /**
     * Moves to the item at index (kept within the items), without telling the scrolling listeners.
     */
    public void setCurrentItem(int index) {
        picker.setValue(index);
    }

    /**
     * The number of items the wheel is meant to show. The underlying picker always shows three.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
    }

    /**
     * @param resource a drawable or colour resource drawn behind the items
     */
    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    /**
     * @param resource a drawable laid, half transparent, over the band of the selected item
     */
    public void setWheelForeground(int resource) {
        foreground = ContextCompat.getDrawable(getContext(), resource);
        if (foreground != null) {
            foreground = foreground.mutate();
            foreground.setAlpha(FOREGROUND_ALPHA);
        }
        invalidate();
    }

    /**
     * Colours of the shadows that fade the items toward the top and the bottom edge.
     */
    public void setShadowColor(int start, int middle, int end) {
        int[] colors = new int[]{start, middle, end};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private void notifyScrollingStarted() {
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            listener.onScrollingStarted(this);
        }
    }

    private void notifyScrollingFinished() {
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            listener.onScrollingFinished(this);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int width = getWidth();
        int top = picker.getTop();
        int height = picker.getHeight();
        int band = height / 3;
        if (topShadow != null) {
            topShadow.setBounds(0, top, width, top + band);
            topShadow.draw(canvas);
            bottomShadow.setBounds(0, top + height - band, width, top + height);
            bottomShadow.draw(canvas);
        }
        if (foreground != null) {
            foreground.setBounds(0, top + band, width, top + height - band);
            foreground.draw(canvas);
        }
    }
}
