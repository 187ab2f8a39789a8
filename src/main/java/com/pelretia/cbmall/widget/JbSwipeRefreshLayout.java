/*
 * SwipeRefreshLayout that sets its refresh spinner to cycle through four color resources. Both
 * constructors reach the two-argument one, so instances built in code or inflated from XML get the
 * same colors.
 */
package com.pelretia.cbmall.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.pelretia.cbmall.R;

public class JbSwipeRefreshLayout extends SwipeRefreshLayout {


    public JbSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public JbSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.holo_red_light, R.color.holo_green_light,
                R.color.holo_blue_light, R.color.holo_orange_light);
    }
}
