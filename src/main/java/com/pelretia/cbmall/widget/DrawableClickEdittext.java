/*
 * EditText that reports taps on its compound drawables to a listener as START, TOP, END or BOTTOM.
 * onTouchEvent sends each finger-up event to findTarget, which hit-tests the drawables against the
 * padding and their bounds, and consumes the event when one is hit. setCompoundDrawable and
 * findTarget both translate between relative START/END and the absolute left/right slots through
 * isRtl, so the listener sees the same names in either layout direction.
 */
package com.pelretia.cbmall.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以点击四周CompoundDrawable的EditText，例如密码框右侧的显示/隐藏图标。
 */
public class DrawableClickEdittext extends AppCompatEditText {

    /**
     * Null until set; while null every touch goes straight to the EditText.
     */
    private DrawableClickListener mDrawableClickListener;

    public DrawableClickEdittext(Context context) {
        super(context);
    }

    public DrawableClickEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableClickEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        mDrawableClickListener = listener;
    }

    private boolean isRtl() {
        return ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /**
     * 替换一个位置的图标，其余三个不变
     */
    public void setCompoundDrawable(DrawableClickListener.DrawablePosition position, @DrawableRes int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableRes);
        // 左、上、右、下（设置绝对位置的图标会替换相对位置的图标，所以都按左右来放）
        Drawable[] drawables = getCompoundDrawables();
        boolean rtl = isRtl();
        switch (position) {
            case START:
                // In right-to-left layout START is the right slot, so it writes index 2 there and
                // index 0 otherwise.
                drawables[rtl ? 2 : 0] = drawable;
                break;
            case TOP:
                drawables[1] = drawable;
                break;
            case END:
                drawables[rtl ? 0 : 2] = drawable;
                break;
            case BOTTOM:
                drawables[3] = drawable;
                break;
        }
        // Intrinsic bounds give each drawable its natural size, which findTarget later reads back
        // through getBounds().
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger-up event is checked, so down and move events still reach the EditText.
        if (mDrawableClickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            DrawableClickListener.DrawablePosition target = findTarget((int) event.getX(), (int) event.getY());
            if (target != null) {
                mDrawableClickListener.onClick(this, target);
                // Consuming the event keeps super.onTouchEvent from handling this up event.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 找出(x, y)所在的图标位置，没有则返回null
     */
    private DrawableClickListener.DrawablePosition findTarget(int x, int y) {
        Drawable[] drawables = getCompoundDrawables();
        int width = getWidth();
        int height = getHeight();
        Drawable left = drawables[0];
        // The left hit box starts at the left padding, is as wide as the drawable's bounds and
        // spans the full height between the paddings: with paddingLeft 16 and a 24 px icon, x from
        // 16 to 40 hits.
        if (left != null && x >= getPaddingLeft() && x <= getPaddingLeft() + left.getBounds().width()
                && y >= getPaddingTop() && y <= height - getPaddingBottom()) {
            return isRtl() ? DrawableClickListener.DrawablePosition.END : DrawableClickListener.DrawablePosition.START;
        }
        Drawable right = drawables[2];
        if (right != null && x <= width - getPaddingRight() && x >= width - getPaddingRight() - right.getBounds().width()
                && y >= getPaddingTop() && y <= height - getPaddingBottom()) {
            return isRtl() ? DrawableClickListener.DrawablePosition.START : DrawableClickListener.DrawablePosition.END;
        }
        // Left and right are tested before top and bottom, so where areas overlap the side
        // drawable wins; the top and bottom boxes check only y and span the whole width.
        Drawable top = drawables[1];
        if (top != null && y >= getPaddingTop() && y <= getPaddingTop() + top.getBounds().height()) {
            return DrawableClickListener.DrawablePosition.TOP;
        }
        Drawable bottom = drawables[3];
        if (bottom != null && y <= height - getPaddingBottom() && y >= height - getPaddingBottom() - bottom.getBounds().height()) {
            return DrawableClickListener.DrawablePosition.BOTTOM;
        }
        return null;
    }

    public interface DrawableClickListener {

        enum DrawablePosition {START, TOP, END, BOTTOM}

        void onClick(DrawableClickEdittext editText, DrawablePosition target);
    }
}
