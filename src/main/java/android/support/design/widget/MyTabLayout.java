/*
 * A TabLayout subclass that adds no behaviour of its own and passes both of its constructors
 * straight through to TabLayout.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 项目使用的TabLayout。Tab和OnTabSelectedListener即TabLayout的同名类型。
 */
public class MyTabLayout extends TabLayout {

    public MyTabLayout(Context context) {
        super(context);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
