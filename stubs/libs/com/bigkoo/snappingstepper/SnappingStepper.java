// Stand-in for the SnappingStepper library (com.bigkoo.snappingstepper), written for this
// project: only the members the app calls, plus its change listener. Not the library's code.
// The views are built in code: the left-over generated R.java of this package in src/main/java
// holds ids of another build and must not be used.
package com.bigkoo.snappingstepper;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A "− n +" stepper. The value starts at 1 and stays within [min, max]; min is 1. Tapping − or +
 * moves it by one, and the change listener hears every change.
 */
public class SnappingStepper extends LinearLayout {

    private int value = 1;
    private int minValue = 1;
    private int maxValue = Integer.MAX_VALUE;
    private final TextView minusButton;
    private final TextView valueText;
    private final TextView plusButton;
    private OnValueChangeListener mOnValueChangeListener;

    public SnappingStepper(Context context) {
        this(context, null);
    }

    public SnappingStepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minusButton = makeText(context, "\u2212", Color.parseColor("#EEEEEE"));
        valueText = makeText(context, String.valueOf(value), Color.WHITE);
        plusButton = makeText(context, "+", Color.parseColor("#EEEEEE"));
        float density = getResources().getDisplayMetrics().density;
        int button = (int) (36 * density + 0.5f);
        addView(minusButton, new LayoutParams(button, button));
        addView(valueText, new LayoutParams((int) (56 * density + 0.5f), button));
        addView(plusButton, new LayoutParams(button, button));
        minusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setValue(value - 1);
            }
        });
        plusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setValue(value + 1);
            }
        });
        updateButtons();
    }

    private static TextView makeText(Context context, String text, int background) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(background);
        return view;
    }

    public int getValue() {
        return value;
    }

    /**
     * Sets the value, kept within [min, max].
     */
    public void setValue(int newValue) {
        int clamped = Math.max(minValue, Math.min(newValue, maxValue));
        if (clamped != value) {
            value = clamped;
            valueText.setText(String.valueOf(value));
            if (mOnValueChangeListener != null) {
                mOnValueChangeListener.onValueChange(this, value);
            }
        }
        updateButtons();
    }

    /**
     * Sets the upper bound (e.g. the stock) and pulls the value down to it. The value never goes
     * below min, even when max is smaller.
     */
    public void setMaxValue(int max) {
        maxValue = max;
        setValue(value);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        mOnValueChangeListener = listener;
    }

    private void updateButtons() {
        minusButton.setEnabled(value > minValue);
        plusButton.setEnabled(value < maxValue);
    }

    public interface OnValueChangeListener {
        void onValueChange(View view, int value);
    }
}
