package com.pelretia.cbmall.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 带有删除线的TextView
 */
public class LineThroughTextView extends AppCompatTextView {
    public LineThroughTextView(Context context){
        this(context,null);
    }

    public LineThroughTextView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public LineThroughTextView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
        // setFlags replaces every paint flag, so the existing flags are kept and strike-through is added.
        getPaint().setFlags(getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
