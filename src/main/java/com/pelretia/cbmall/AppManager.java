/*
 * Keeps one process-wide stack of activities behind a lazily created singleton; callers push an
 * activity with addActivity and drop it with removeActivity.
 */
package com.pelretia.cbmall;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理: BaseActivity 创建时入栈, 销毁时出栈
 */
public class AppManager {
    /**
     * volatile so that the double-checked lock in getAppManager hands other threads a fully
     * constructed instance.
     */
    private static volatile AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加 Activity 到栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从栈中移除 Activity (不 finish)
     */
    public void removeActivity(Activity activity) {
        // Removes only the first matching entry; an activity that is not in the stack is ignored.
        activityStack.remove(activity);
    }
}
