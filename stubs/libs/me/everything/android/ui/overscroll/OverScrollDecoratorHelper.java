// Stand-in for the overscroll-decor library (me.everything.android.ui.overscroll), written for
// this project: only the members the app calls. Not the library's code. The bounce effect is
// purely visual, so setting it up does nothing.
package me.everything.android.ui.overscroll;

import android.support.v7.widget.RecyclerView;

/**
 * Sets up an iOS-like over-scroll bounce on a list. Here: no effect.
 */
public class OverScrollDecoratorHelper {

    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;

    public static Object setUpOverScroll(RecyclerView recyclerView, int orientation) {
        return null;
    }
}
