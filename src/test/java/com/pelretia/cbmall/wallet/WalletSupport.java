package com.pelretia.cbmall.wallet;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.testsupport.Mall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Helpers for the wallet / points screen tests: the enterprise customer's rows on the stand-in, a
 * tap on a view, and waiting for EditCarActivity's (throttled) field checks.
 */
public final class WalletSupport {
    public static final String CUSTOMER = "2001";

    private WalletSupport() {
    }

    /** A field of the enterprise customer on the server. */
    public static String customerValue(String key) {
        synchronized (Mall.server().root()) {
            return String.valueOf(Mall.server().customer(CUSTOMER).get(key));
        }
    }

    /** Copies of the rows of a table whose key holds value. */
    public static List<Map<String, Object>> rows(String table, String key, String value) {
        synchronized (Mall.server().root()) {
            return new ArrayList<>(Mall.server().all(table, key, value));
        }
    }

    /** Taps view at (x, y) with a down and an up event. */
    public static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
    }

    /** Waits until the text checks (throttled by a second) have judged every field. */
    public static void awaitChecked(EditText... fields) {
        Mall.await(() -> {
            for (EditText f : fields) {
                Object ok = f.getTag(R.id.validate);
                if (ok == null) {
                    return false;
                }
            }
            return true;
        });
    }
}
