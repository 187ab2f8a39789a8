/*
 * AppBarLayout that listens to its own offset changes, sorts each offset into EXPANDED, COLLAPSED
 * or IDLE, and calls the listener only when that state changes. The constructor registers the view
 * as its own listener.
 */
package com.pelretia.cbmall.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

/**
 * 监听展开/折叠状态的AppBarLayout。状态改变时才通知。
 */
public class StateChangeAppBarLayout extends AppBarLayout implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts as IDLE, so the first offset of 0 reports EXPANDED.
     */
    private State mCurrentState = State.IDLE;
    private OnStateChangeListener mOnStateChangeListener;

    public StateChangeAppBarLayout(Context context) {
        this(context, null);
    }

    public StateChangeAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnOffsetChangedListener(this);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mOnStateChangeListener = listener;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        // verticalOffset is 0 or negative: with a total scroll range of 300, 0 is expanded, -300
        // collapsed and -150 idle.
        if (verticalOffset == 0) {
            // 完全展开
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            // 完全折叠
            state = State.COLLAPSED;
        } else {
            // 中间状态
            state = State.IDLE;
        }
        // Repeated offsets in the same state, as during a scroll, are dropped here.
        if (state != mCurrentState) {
            mCurrentState = state;
            if (mOnStateChangeListener != null) {
                mOnStateChangeListener.onStateChange(state);
            }
        }
    }

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    public interface OnStateChangeListener {
        void onStateChange(State state);
    }
}
