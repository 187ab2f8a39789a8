/*
 * TextView that animates its text from 0 up to a stored target. withNumber stores the target and
 * chooses integer or two-decimal formatting, setDuration and setOnEndListener store settings, and
 * start() builds a fresh ValueAnimator from them. Every frame and the end event pass through
 * format, which reads the number type at that moment.
 */
package com.pelretia.cbmall.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * 数字从0增长到目标值的TextView。整数显示整数，小数保留两位。
 * withNumber(...)，setDuration(...)，然后start()。
 */
public class RiseNumberTextView extends AppCompatTextView implements IRiseNumber {

    private static final int TYPE_INT = 1;
    private static final int TYPE_FLOAT = 2;
    private static final long DEFAULT_DURATION = 1000;

    private int numberType = TYPE_INT;
    /**
     * Stored as float for both kinds; start() casts it back to int for the integer case.
     */
    private float number;
    private long duration = DEFAULT_DURATION;
    private EndListener mEndListener;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void withNumber(int number) {
        this.number = number;
        numberType = TYPE_INT;
    }

    @Override
    public void withNumber(float number) {
        this.number = number;
        numberType = TYPE_FLOAT;
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void setOnEndListener(EndListener callback) {
        mEndListener = callback;
    }

    @Override
    public void start() {
        // ofInt yields Integer frames and ofFloat yields Float frames; format reads either through
        // Number.
        ValueAnimator animator = numberType == TYPE_INT
                ? ValueAnimator.ofInt(0, (int) number)
                : ValueAnimator.ofFloat(0f, number);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(format(animation.getAnimatedValue()));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 结束时显示准确的目标值
                setText(format(number));
                // Runs after the exact target is shown; onAnimationEnd also fires when the
                // animator is cancelled.
                if (mEndListener != null) {
                    mEndListener.onEndFinish();
                }
            }
        });
        animator.start();
    }

    private String format(Object value) {
        if (numberType == TYPE_INT) {
            return String.valueOf(((Number) value).intValue());
        }
        // Locale.US keeps '.' as the decimal separator in every locale: 3.14159 shows as "3.14"
        // and 2 as "2.00".
        return String.format(Locale.US, "%.2f", ((Number) value).floatValue());
    }

    /**
     * 动画结束的回调
     */
    public interface EndListener {
        void onEndFinish();
    }
}
