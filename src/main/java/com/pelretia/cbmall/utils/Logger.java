/*
 * A thin wrapper over android.util.Log in which every method does nothing unless the static DEBUG
 * flag is true. Messages pass through String.valueOf, so null logs as "null".
 */
package com.pelretia.cbmall.utils;

import android.util.Log;

/**
 * 日志: 只在DEBUG时输出
 */
public final class Logger {
    private static final String TAG = "cbmall";
    /**
     * Public, mutable and false by default, so logging stays off until some caller sets it.
     */
    public static boolean DEBUG;

    private Logger() {
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (DEBUG) Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (DEBUG) Log.e(tag, String.valueOf(msg), tr);
    }
}
