/*
 * Builds a DrawableClickEdittext in a plain activity with 40-pixel square drawables at start and
 * end, lays it out at 400 by 80 with 10 pixels of padding, and taps it with down and up pairs. The
 * listener records the position of each icon hit, and a tap on the text must not reach it.
 * Afterwards setCompoundDrawable replaces the end drawable and must leave the start drawable in
 * place.
 */
package com.pelretia.cbmall.widget;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.widget.DrawableClickEdittext.DrawableClickListener.DrawablePosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

/**
 * The password field of LoginActivity: a tap on the end icon toggles the password, so taps must be
 * told apart by icon, and swapping the end icon must keep the others.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DrawableClickEdittextTest {

    /**
     * setSize gives the GradientDrawable an intrinsic size of 40 by 40, which
     * setCompoundDrawablesWithIntrinsicBounds uses as its bounds; without it the icons would have
     * no size and no tap could hit them.
     */
    private static Drawable square() {
        GradientDrawable d = new GradientDrawable();
        d.setSize(40, 40);
        return d;
    }

    /**
     * Down, then up 50 ms later at the same point: a tap with no movement.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void tapsOnIconsReportTheirPositionAndSwapKeepsTheOthers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        DrawableClickEdittext edit = new DrawableClickEdittext(activity);
        Drawable start = square();
        edit.setCompoundDrawablesWithIntrinsicBounds(start, null, square(), null);
        // With 10 pixels of padding the start icon spans x 10 to 50 and the end icon x 350 to 390
        // (400 - 10 - 40), centred on y 40 in the 80-pixel height.
        edit.setPadding(10, 10, 10, 10);
        edit.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        edit.layout(0, 0, 400, 80);
        final List<DrawablePosition> taps = new ArrayList<>();
        edit.setDrawableClickListener(new DrawableClickEdittext.DrawableClickListener() {
            @Override
            public void onClick(DrawableClickEdittext editText, DrawablePosition target) {
                taps.add(target);
            }
        });

        // 375 falls within 350 to 390, 25 within 10 to 50, and 200 within neither.
        tap(edit, 375, 40);   // on the right (end) icon
        tap(edit, 25, 40);    // on the left (start) icon
        tap(edit, 200, 40);   // on the text: no icon
        // Three taps, but only the two on icons are reported, in tap order.
        assertEquals(2, taps.size());
        assertEquals(DrawablePosition.END, taps.get(0));
        assertEquals(DrawablePosition.START, taps.get(1));

        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the end icon and
        // index 0 the start icon.
        Drawable oldEnd = edit.getCompoundDrawables()[2];
        edit.setCompoundDrawable(DrawablePosition.END, R.drawable.ic_visible);
        // The start drawable must be the very same instance, not a reloaded copy.
        assertSame(start, edit.getCompoundDrawables()[0]);
        assertNotSame(oldEnd, edit.getCompoundDrawables()[2]);
    }
}
