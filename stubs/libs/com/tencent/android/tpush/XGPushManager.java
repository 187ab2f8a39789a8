// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush), written for this project:
// only the members the app calls. Not the vendor's code. No push server is contacted: registering
// records the device token and the bound account in the SharedPreferences file
// "xg_push_stand_in" (keys "token" and "account") and answers success through the callback on the
// main looper.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

/**
 * Registers the device for push, optionally bound to an account. The account {@code "*"} unbinds
 * the device from its account (the app passes it on logout).
 */
public class XGPushManager {

    private static final String TAG = "XGPush";
    static final String PREFS = "xg_push_stand_in";
    static final String KEY_TOKEN = "token";
    static final String KEY_ACCOUNT = "account";
    /** The account that unbinds the device. */
    static final String UNBIND_ACCOUNT = "*";
    /** Flag handed to the callback on success. */
    static final int FLAG_REGISTER = 0;

    public static void registerPush(Context context) {
        registerPush(context, null, null);
    }

    public static void registerPush(Context context, String account) {
        registerPush(context, account, null);
    }

    public static void registerPush(Context context, String account, final XGIOperateCallback callback) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        SharedPreferences.Editor editor = prefs.edit();
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            editor.putString(KEY_TOKEN, token);
        }
        if (account == null) {
            // registering without an account keeps the binding the device already has
        } else if (UNBIND_ACCOUNT.equals(account)) {
            editor.remove(KEY_ACCOUNT);
        } else {
            editor.putString(KEY_ACCOUNT, account);
        }
        editor.apply();
        if (XGPushConfig.debug) {
            Log.d(TAG, "registered " + token + " account " + account);
        }
        if (callback != null) {
            final String data = token;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(data, FLAG_REGISTER);
                }
            });
        }
    }
}
