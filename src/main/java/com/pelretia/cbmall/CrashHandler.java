/*
 * Handles exceptions that nothing else caught by writing one report to the error log, then passes
 * the exception on to the handler that was the default before init. The report holds the app
 * version, the device, the Android release, the thread name and the stack trace. If there was no
 * earlier handler, the process is ended instead. Nothing is handled until init installs this
 * handler, and getInstance always returns the one shared instance.
 */
package com.pelretia.cbmall;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 全局未捕获异常处理: 记录崩溃信息(设备与版本), 再交给系统默认的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = CrashHandler.class.getSimpleName();
    private static volatile CrashHandler instance;

    /**
     * The application context, so the handler never holds on to an activity.
     */
    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping itself on a repeated init stops the handler from delegating to itself and
        // looping forever.
        if (current != this) {
            mDefaultHandler = current;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // 崩溃信息总是写入日志 (Logger 只在 DEBUG 时输出, 而这里只在 release 时注册)
        Log.e(TAG, collectInfo(thread, ex));
        // Delegating keeps the platform's own crash behaviour; with no earlier handler, the
        // process is ended directly with exit code 1.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private String collectInfo(Thread thread, Throwable ex) {
        StringBuilder sb = new StringBuilder();
        try {
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            sb.append("versionName=").append(pi.versionName)
                    .append(" versionCode=").append(pi.versionCode).append('\n');
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // Any failure while reading the package info, including a runtime one, still leaves a
            // report, with the version marked unknown.
            sb.append("version unknown\n");
        }
        sb.append("device=").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
                .append(" android=").append(Build.VERSION.RELEASE)
                .append(" sdk=").append(Build.VERSION.SDK_INT).append('\n');
        sb.append("thread=").append(thread.getName()).append('\n');
        StringWriter writer = new StringWriter();
        // The full stack trace, causes included, is printed into a string and appended as the last
        // part of the report.
        ex.printStackTrace(new PrintWriter(writer));
        sb.append(writer);
        return sb.toString();
    }
}
