/*
 * Two Android helpers: one hides the soft keyboard from an activity, the other reads the action
 * bar height from the theme.
 */
package com.pelretia.cbmall.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 设备相关工具
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /**
     * 隐藏软键盘, 没有焦点时也安全
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // Without a focused view, the decor view's token still identifies the window, so the
        // keyboard can be hidden after focus is cleared.
        IBinder token = focus != null ? focus.getWindowToken() : activity.getWindow().getDecorView().getWindowToken();
        if (token != null) {
            imm.hideSoftInputFromWindow(token, 0);
        }
    }

    /**
     * ?attr/actionBarSize 的像素值
     */
    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        // The attribute is resolved through the context's theme, and resolveRefs true follows
        // references down to the actual dimension.
        if (context.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.actionBarSize, tv, true)) {
            // Converts the dimension using display metrics; for example, a 56dp value at density
            // 3.0 gives 168 pixels.
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        // 0 when the theme defines no actionBarSize.
        return 0;
    }
}
