/*
 * Thin subclass of the support library FragmentTabHost that only forwards two constructors; all
 * tab and fragment handling comes from the superclass.
 */
package com.pelretia.cbmall.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 底部Tab的FragmentTabHost，切换时detach/attach Fragment（各Tab Fragment自己缓存根View）
 */
public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
