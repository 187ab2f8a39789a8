/*
 * Static helpers for Android views: visibility toggles, inflating a layout without attaching it,
 * tinting drawables and backgrounds, replacing a color's alpha and converting dp to pixels. The
 * two tintDrawable overloads do the tinting for setEditWarningDrawable and tintViewBackground. The
 * class holds no state, so the methods can be called in any order.
 */
package com.pelretia.cbmall.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelretia.cbmall.R;

/**
 * View 工具
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * GONE frees the view's layout space, while setVisibleOrInvisible keeps it reserved.
     */
    public static void setVisibleOrGone(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setVisibleOrInvisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * 加载布局, 不添加到 parent (调用方自己 addView 或交给 RecyclerView)
     */
    public static View inflate(@LayoutRes int layout, ViewGroup parent) {
        // Passing parent lets the root's layout attributes be turned into params of the parent's
        // type, even though the view is not attached.
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    /**
     * 输入框右侧的警告图标: show 时红色, 否则透明(保留位置, 文字不移动)
     */
    public static void setEditWarningDrawable(TextView textView, boolean show) {
        Context context = textView.getContext();
        int color = show ? R.color.red : android.R.color.transparent;
        // The array order is left, top, right, bottom, so index 2 is the right-hand slot.
        Drawable[] drawables = textView.getCompoundDrawables();
        if (drawables[2] == null) {
            // With no right drawable yet, the warning icon is loaded and tinted; later calls take
            // the else branch and only retint it.
            drawables[2] = tintDrawable(context, R.drawable.ic_error_outline_18, color);
        } else {
            // Retinting the existing right drawable keeps the icon in place, so switching between
            // red and transparent never shifts the text.
            drawables[2] = tintDrawable(drawables[2], ColorStateList.valueOf(ContextCompat.getColor(context, color)));
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * 替换颜色的透明度, alpha 限制在 0..1
     */
    public static int getColorWithAlpha(float alpha, int color) {
        // Clamp, then scale: alpha 0.5 gives round(127.5) = 128 = 0x80, so 0xFF112233 becomes
        // 0x80112233; alpha 1.5 clamps to 1 and gives 0xFF.
        float a = Math.max(0f, Math.min(1f, alpha));
        return (Math.round(a * 255) << 24) | (color & 0x00ffffff);
    }

    public static Drawable tintDrawable(Context context, @DrawableRes int drawable, @ColorRes int color) {
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables from the same resource; wrap() lets DrawableCompat tint on older platform
        // versions.
        Drawable d = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawable).mutate());
        DrawableCompat.setTint(d, ContextCompat.getColor(context, color));
        return d;
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList tint) {
        Drawable d = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(d, tint);
        return d;
    }

    /**
     * 给 View 的背景着色
     */
    public static void tintViewBackground(View view, @ColorRes int color) {
        ColorStateList tint = ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), color));
        Drawable background = view.getBackground();
        // With no background there is nothing to tint, so the color becomes a plain color
        // background.
        if (background == null) {
            view.setBackgroundColor(tint.getDefaultColor());
            return;
        }
        ViewCompat.setBackground(view, tintDrawable(background, tint));
    }

    public static int dpToPxInt(float dp, Context context) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
