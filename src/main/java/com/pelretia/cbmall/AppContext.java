/*
 * Application subclass that sets up app-wide services at startup and holds the current user.
 * onCreate stores itself in a static field, loads the saved user from default shared preferences,
 * then configures networking, placeholder layouts and push. Push is registered under the user name
 * when that user is logged in. The user is kept both in the userInfo field and as JSON under the
 * "UserInfo" key. saveUserInfo and cleanLoginInfo change both together, while getUserInfo reads
 * only the field.
 */
package com.pelretia.cbmall;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.pelretia.cbmall.bean.UserInfo;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.Logger;
import com.pelretia.cbmall.widget.loadingandretrymanager.LoadingAndRetryManager;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import im.fir.sdk.FIR;

import java.lang.reflect.Method;
import java.util.List;

public class AppContext extends Application {
    static final String TAG = AppContext.class.getSimpleName();
    /**
     * Set in onCreate, so getInstance returns null until that has run.
     */
    private static AppContext instance;
    private SharedPreferences prefs;
    private UserInfo userInfo;
    public static final String FIR_TOKEN = "YOUR_FIR_TOKEN";

    public AppContext() {
    }

    public static AppContext getInstance() {
        return instance;
    }

    public void onCreate() {
        super.onCreate();
        // Assigned first so code run by the later setup steps can already reach this object
        // through getInstance.
        instance = this;
        Logger.DEBUG = BuildConfig.DEBUG;

        //register crash handler
        if (!BuildConfig.DEBUG) {
            CrashHandler.getInstance().init(this);
        }

        XGPushConfig.enableDebug(this, BuildConfig.DEBUG);

        // Must run before the push block below, which reads userInfo to choose how to register.
        userInfo = getLoginUser();

        // 初始化请求
        NetworkHelper.init(this);

        LoadingAndRetryManager.BASE_RETRY_LAYOUT_ID = R.layout.layout_retry;
        LoadingAndRetryManager.BASE_LOADING_LAYOUT_ID = R.layout.layout_loading;
        LoadingAndRetryManager.BASE_EMPTY_LAYOUT_ID = R.layout.layout_empty;
        fixClipboardUIManagerLeak();

        //腾讯信鸽推送
        if (!userInfo.isHasLogin()) {
            XGPushManager.registerPush(this);
        } else {
            XGPushManager.registerPush(this, userInfo.getUserName());

        }

        // fir.im
        FIR.init(this, FIR_TOKEN);
    }

    public SharedPreferences getSharedPreferences() {
        // Created on first use and cached, so later calls return the same preferences object.
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
        }
        return prefs;
    }

    public void saveUserInfo(@NonNull final UserInfo userInfo) {
        this.userInfo = userInfo;
        // The field changes at once but apply writes to disk asynchronously, so getUserInfo sees
        // the new user immediately.
        getSharedPreferences().edit()
                .putString("UserInfo", new Gson().toJson(userInfo))
                .apply();
    }

    @NonNull
    private UserInfo getLoginUser() {
        boolean match = false;
        UserInfo userInfo = null;
        try {
            // A missing key gives a null string, which Gson turns into null, and bad JSON throws.
            // Both cases end in the anonymous user, so this method never returns null.
            userInfo = new Gson().fromJson(getSharedPreferences().getString("UserInfo", null), UserInfo.class);
            if (userInfo != null) {
                match = true;            }

        } catch (Exception e) {
            Logger.e(TAG, "Error", e);
        } finally {
            if (!match) {
                userInfo = UserInfo.anonymous();
            }
        }
        return userInfo;
    }




    public void cleanLoginInfo() {
        getSharedPreferences().edit()
                .remove("UserInfo")
                .apply();
        userInfo = UserInfo.anonymous();
    }

    @NonNull
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 解决三星手机弹出剪贴板时的内存泄露问题
     */
    private void fixClipboardUIManagerLeak() {
        try {
            // On devices without this class the lookup throws, and the empty catch ignores it.
            Class<?> clazz = Class.forName("android.sec.clipboard.ClipboardUIManager");
            Method method = clazz.getDeclaredMethod("getInstance", Context.class);
            method.setAccessible(true);
            method.invoke(null, this);
        } catch (Exception e) {
        }
    }

    /**
     * 判断应用是否存活
     */
    public static boolean isAppAlive(Context context, String packageName){
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        for(int i = 0; i < processInfos.size(); i++){
            // The app counts as alive only when a running process name equals the package name
            // exactly.
            if(processInfos.get(i).processName.equals(packageName)){
                return true;
            }
        }
        return false;
    }
}
