// Stand-in for MPAndroidChart (v2 API, com.github.mikephil.charting), written for this project:
// only the members the app calls and what the bar chart needs to draw them. Not the library's code.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * A plain bar chart: one slot per x value, bars from zero up to their value, the x labels under
 * (or over) the bars. A tap on a slot that holds a bar selects it (drawn in the highlight colour)
 * and reports it; a tap anywhere else clears the selection and reports nothing selected.
 * Dragging and scaling are not supported; their switches are kept only.
 */
public class BarChart extends View {

    private static final String NO_DATA_TEXT = "No chart data available.";

    private BarData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight mHighlight;
    private String mDescription;
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;
    private boolean mPinchZoom;
    private boolean mDrawGridBackground = true;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    /** Share of the x values drawn, 0..1, raised by animateX. */
    private float mPhaseX = 1f;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContentRect = new RectF();
    private final RectF mBarRect = new RectF();
    private final float mDensity;
    private final int mTouchSlop;
    private float mDownX, mDownY;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /**
     * This setter and the drag and scale setters below only store their flag, and nothing reads
     * it. This chart never drags or zooms, unlike MPAndroidChart, where these switches turn on the
     * gestures.
     */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    /**
     * The text drawn in the lower right corner; null or empty draws none.
     */
    public void setDescription(String description) {
        mDescription = description;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    /**
     * The left and right axes and the legend are never drawn here, so switching them off changes
     * nothing. MPAndroidChart draws a y axis on each side and a legend by default.
     */
    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setData(BarData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    /**
     * Removes the data and the selection.
     */
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    /**
     * Draws the bars in from left to right over the given time.
     */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private boolean isEmpty() {
        return mData == null || mData.getXValCount() == 0 || mData.getDataSetCount() == 0;
    }

    private float labelHeight() {
        return mXAxis.isEnabled() ? 12 * mDensity * 1.6f : 0f;
    }

    private void computeContentRect() {
        float label = labelHeight();
        XAxis.XAxisPosition position = mXAxis.getPosition();
        boolean top = position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED;
        boolean bottom = position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED;
        float valueSpace = mData != null ? mData.getValueTextSize() * mDensity * 1.4f : 0f;
        mContentRect.set(getPaddingLeft(),
                getPaddingTop() + (top ? label : 0f) + valueSpace,
                getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom() - (bottom ? label : 0f));
    }

    private float maxValue() {
        float max = 0f;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                max = Math.max(max, set.getEntryForIndex(i).getVal());
            }
        }
        return max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(12 * mDensity);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        computeContentRect();
        if (mDrawGridBackground) {
            mBarPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContentRect, mBarPaint);
        }
        int count = mData.getXValCount();
        int sets = mData.getDataSetCount();
        float slot = mContentRect.width() / count;
        float max = maxValue();
        float scale = max > 0 ? mContentRect.height() / max : 0f;
        int drawn = (int) Math.ceil(count * mPhaseX);
        List<IBarDataSet> dataSets = mData.getDataSets();
        mTextPaint.setTextSize(mData.getValueTextSize() * mDensity);
        for (int d = 0; d < sets; d++) {
            IBarDataSet set = dataSets.get(d);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                int x = entry.getXIndex();
                if (x < 0 || x >= drawn) {
                    continue;
                }
                barRect(set, d, sets, x, slot);
                if (mDrawBarShadow) {
                    mBarPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(mBarRect.left, mContentRect.top, mBarRect.right, mContentRect.bottom, mBarPaint);
                }
                // Negative values are drawn as bars of zero height here, while MPAndroidChart
                // draws them downward from zero.
                mBarRect.top = mContentRect.bottom - Math.max(0f, entry.getVal()) * scale;
                boolean highlighted = mHighlight != null && mHighlight.getXIndex() == x && mHighlight.getDataSetIndex() == d;
                // The highlight colour replaces the bar colour at full opacity. MPAndroidChart
                // instead lays it over the bar with the data set's highlight alpha.
                mBarPaint.setColor(highlighted ? set.getHighLightColor() : set.getColor());
                canvas.drawRect(mBarRect, mBarPaint);
                mTextPaint.setColor(mData.getValueTextColor());
                float textY = mDrawValueAboveBar ? mBarRect.top - 4 * mDensity : mBarRect.top + mTextPaint.getTextSize();
                canvas.drawText(String.valueOf(entry.getVal()), mBarRect.centerX(), textY, mTextPaint);
            }
        }
        if (mXAxis.isEnabled()) {
            mTextPaint.setColor(Color.DKGRAY);
            mTextPaint.setTextSize(10 * mDensity);
            // Only TOP puts the labels above the bars, so BOTH_SIDED labels only the bottom here,
            // unlike MPAndroidChart, which labels both sides.
            boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
            float y = top ? mContentRect.top - 4 * mDensity : mContentRect.bottom + mTextPaint.getTextSize() + 2 * mDensity;
            List<String> labels = mData.getXVals();
            for (int i = 0; i < count; i++) {
                canvas.drawText(labels.get(i), mContentRect.left + slot * (i + 0.5f), y, mTextPaint);
            }
        }
        if (mDescription != null && mDescription.length() > 0) {
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), mTextPaint);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    /**
     * Left and right of a bar of data set d (of sets) at x index x.
     */
    private void barRect(IBarDataSet set, int d, int sets, int x, float slot) {
        float space = slot * set.getBarSpacePercent() / 100f;
        float width = (slot - space) / sets;
        float left = mContentRect.left + slot * x + space / 2f + width * d;
        mBarRect.set(left, mContentRect.top, left + width, mContentRect.bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - mDownX) <= mTouchSlop && Math.abs(event.getY() - mDownY) <= mTouchSlop) {
                    performTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void performTap(float x, float y) {
        Highlight highlight = null;
        BarEntry selected = null;
        if (!isEmpty()) {
            computeContentRect();
            if (mContentRect.contains(x, y)) {
                int count = mData.getXValCount();
                float slot = mContentRect.width() / count;
                int xIndex = (int) ((x - mContentRect.left) / slot);
                int sets = mData.getDataSetCount();
                // the data set whose bar is nearest in the tapped slot
                IBarDataSet first = mData.getDataSets().get(0);
                float space = slot * first.getBarSpacePercent() / 100f;
                float width = (slot - space) / sets;
                int d = width > 0 ? (int) ((x - mContentRect.left - slot * xIndex - space / 2f) / width) : 0;
                d = Math.max(0, Math.min(d, sets - 1));
                IBarDataSet set = mData.getDataSets().get(d);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    if (set.getEntryForIndex(i).getXIndex() == xIndex) {
                        selected = set.getEntryForIndex(i);
                        highlight = new Highlight(xIndex, d);
                        break;
                    }
                }
            }
        }
        // Tapping the bar that is already selected selects it and reports it again. MPAndroidChart
        // instead clears the selection and calls onNothingSelected.
        mHighlight = highlight;
        invalidate();
        if (mSelectionListener != null) {
            if (selected != null) {
                mSelectionListener.onValueSelected(selected, highlight.getDataSetIndex(), highlight);
            } else {
                mSelectionListener.onNothingSelected();
            }
        }
    }
}
