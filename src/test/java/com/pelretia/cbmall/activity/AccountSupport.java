package com.pelretia.cbmall.activity;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelretia.cbmall.testsupport.Mall;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import mallserver.Store;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the account job tests: waiting with the main looper's clock running (fades, delayed
 * finishes), typing into a view, and fresh users in the server stand-in (the store is shared by all
 * tests of the JVM, so tests that change a user's password or phone work on their own user).
 */
final class AccountSupport {
    private AccountSupport() {
    }

    /** Runs the main looper 50 ms of its clock at a time until cond holds (Mall.awaitWithClock). */
    static void await(Callable<Boolean> cond) {
        Mall.awaitWithClock(cond);
    }

    /** Lets RxView's throttleFirst (500 ms, real time) accept the next click. */
    static void pauseBetweenClicks() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the end of a view (where an EditText shows its end drawable), as a finger would. */
    static void tapEnd(View view) {
        float x = view.getWidth() - view.getPaddingRight() - 2;
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A name no other test uses (2-20 characters). */
    static String uniqueName(String prefix) {
        return prefix + Long.toString(System.nanoTime() % 100000000L, 36);
    }

    /** A mobile number (R_MOBILE) nobody in the store owns. */
    static String uniqueMobile() {
        Store store = Mall.server();
        while (true) {
            String mobile = "139" + String.format("%08d", (long) (Math.random() * 100000000L));
            if (store.find("users", "MobileNumber", mobile) == null) {
                return mobile;
            }
        }
    }

    /** Adds a user copied from a seed user (enterprise "qiye" or personal "geren") with its own name, password and mobile. */
    static Map<String, Object> newUser(String template, String name, String password, String mobile) {
        Store store = Mall.server();
        synchronized (store.root()) {
            Map<String, Object> user = new LinkedHashMap<>(store.user(template));
            user.put("UserId", store.nextId());
            user.put("UserName", name);
            user.put("EncrytedPassword", Store.sha1(password));
            user.put("MobileNumber", mobile);
            store.table("users").add(user);
            return user;
        }
    }
}
