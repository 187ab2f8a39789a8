/*
 * Makes the status bar transparent so activity content draws beneath it. On API 21 and later this
 * uses window flags and setStatusBarColor. On API 19 and 20 it adds the translucent-status flag
 * plus a placeholder view sized to the status bar. Below API 19 nothing changes, and
 * setTranslucent simply delegates to setTransparent.
 */
package com.pelretia.cbmall.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pelretia.cbmall.R;

/**
 * 状态栏: 内容延伸到状态栏下面
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * 全透明状态栏 (图片顶到状态栏下)
     */
    public static void setTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // setStatusBarColor takes effect only when FLAG_TRANSLUCENT_STATUS is cleared and the
            // window draws the system bar backgrounds itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // LAYOUT_FULLSCREEN lets content lay out under the bar; LAYOUT_STABLE keeps the insets
            // steady when system bars show or hide.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            addStatusBarView(activity, Color.TRANSPARENT);
        }
    }

    /**
     * 透明状态栏; 之后调用方用 setStatusBarColor (API 21+) 或 R.id.status_bar_id 的背景 (API 19-20) 改变颜色
     */
    public static void setTranslucent(Activity activity) {
        setTransparent(activity);
    }

    /**
     * API 19-20: 在 decor view 上加一个状态栏高度的 View, id 为 R.id.status_bar_id
     */
    private static void addStatusBarView(Activity activity, int color) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Looked up first, so repeated calls recolour one view instead of stacking another.
        View statusBar = decorView.findViewById(R.id.status_bar_id);
        if (statusBar == null) {
            statusBar = new View(activity);
            statusBar.setId(R.id.status_bar_id);
            // Width fills the decor view; height is the system status bar height, or 0 if it
            // cannot be found.
            decorView.addView(statusBar, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
        }
        statusBar.setBackgroundColor(color);
    }

    private static int getStatusBarHeight(Activity activity) {
        // Reads the platform dimension by name. getIdentifier returns 0 when none exists, which
        // gives a height of 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
