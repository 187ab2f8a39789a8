package com.pelretia.cbmall.testsupport;

import android.os.Looper;

import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.bean.LoginParams;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.UserInfo;
import com.pelretia.cbmall.net.NetworkHelper;

import java.util.Map;
import java.util.concurrent.Callable;

import mallserver.MallServer;
import mallserver.Store;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the mall server stand-in ({@code stubs/server/mallserver}) for tests that drive the
 * app's real network calls.
 * <ul>
 * <li>{@link #start()} starts the server once per JVM on a free loopback port and points the JVM's
 * HTTP proxy ({@code http.proxyHost}/{@code http.proxyPort}) at it, so every URL of the app
 * (www.mallhost.example, www.mall.example, www.shop.example, fir.im ...) reaches it unchanged.
 * Call it first in a test (or in {@code @Before}); calling it again is cheap. The data is seeded
 * once from {@code mallserver/seed.json} and is SHARED by all tests of the JVM: changes made by one
 * test stay (use fresh items, or read values before and compare after).</li>
 * <li>{@link #server()} is the server's store, for assertions and for setting up state:
 * {@code Mall.server().table("carts")}, {@code .customer("2001").get("OnlineEffectable")},
 * {@code .find("deliveries", "DeliveryHeaderId", id)}, {@code .smsCode(mobile)} (the last SMS code
 * sent), {@code .value("lastCaptcha")}, {@code .setValue("firVersion", "99")},
 * {@code .setValue("autoApprove", "Y")}, {@code .expireSessions()}. Rows are plain maps with the
 * JSON keys of the app's beans, values are strings. Synchronize on {@code Mall.server().root()}
 * when changing rows while a call may be running.</li>
 * <li>{@link #loginEnterprise()} / {@link #loginPersonal()} log the app in through the real
 * {@code loginEcpUser} call as LoginActivity does (needs the AppContext application, the default
 * of the tests): enterprise {@code qiye}/{@code qiye123} (customer 2001, user 1001), personal
 * {@code geren}/{@code geren123} (no customer, user 1002).</li>
 * <li>{@link #await(Callable)} idles the main looper until a condition holds (the app's calls run
 * on RxJava's io thread and come back on the main looper); fails after about 30 s.</li>
 * </ul>
 * Robolectric loads classes again for each sandbox, so the server is found through System
 * properties ({@code mall.port}, and {@code mall.store}: the store's root map, plain java.util types).
 */
public final class Mall {
    private static final String PORT = "mall.port";
    private static final String STORE = "mall.store";

    private Mall() {
    }

    /**
     * Starts the server once per JVM and sets the HTTP proxy to it. It also turns ButterKnife's
     * clicks back on: ButterKnife ignores clicks until a runnable it posted after the last click
     * has run, and a test that ended right after such a click would leave them off in later tests.
     */
    public static synchronized void start() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Map<Object, Object> props = System.getProperties();
        synchronized (props) {
            if (props.get(STORE) == null) {
                MallServer server = MallServer.start(0);
                props.put(STORE, server.store().root());
                System.setProperty(PORT, String.valueOf(server.port()));
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", System.getProperty(PORT));
        System.setProperty("http.nonProxyHosts", "");
    }

    /** The port the server listens on (loopback). */
    public static int port() {
        start();
        return Integer.parseInt(System.getProperty(PORT));
    }

    /** The server's data. */
    @SuppressWarnings("unchecked")
    public static Store server() {
        start();
        return new Store((Map<String, Object>) System.getProperties().get(STORE));
    }

    /** Logs in as the enterprise user qiye/qiye123 and returns the saved UserInfo. */
    public static UserInfo loginEnterprise() {
        return login("qiye", "qiye123");
    }

    /** Logs in as the personal (non-enterprise) user geren/geren123 and returns the saved UserInfo. */
    public static UserInfo loginPersonal() {
        return login("geren", "geren123");
    }

    /** Logs in through loginEcpUser as LoginActivity does: prefs LastLoginName/EncryptPassword, then saveUserInfo. */
    public static UserInfo login(String name, String password) {
        start();
        AppContext app = AppContext.getInstance();
        if (NetworkHelper.getApi() == null) {
            NetworkHelper.init(app);
        }
        LoginParams params = new LoginParams(name, password);
        params.encrypt();
        app.getSharedPreferences().edit()
                .putString("LastLoginName", params.getVarQueryUserName())
                .putString("EncryptPassword", params.getVarQueryEncrytedPassword())
                .commit();
        ResponseWrapper<UserInfo> response = NetworkHelper.getApi().loginEcpUser(params.toString()).toBlocking().first();
        if (!"S".equals(response.getStatus())) {
            fail("login " + name + " failed: " + response.getMsg());
        }
        UserInfo userInfo = response.getData();
        userInfo.setHasLogin(true);
        app.saveUserInfo(userInfo);
        return userInfo;
    }

    /** Idles the main looper every ~20 ms until cond holds; fails after ~30 s. */
    public static void await(Callable<Boolean> cond) {
        await(cond, 0);
    }

    /**
     * As {@link #await(Callable)}, but runs the main looper's clock on by 50 ms each time, so
     * delayed work (fades, delayed finishes, timers) happens too.
     */
    public static void awaitWithClock(Callable<Boolean> cond) {
        await(cond, 50);
    }

    private static void await(Callable<Boolean> cond, long clockMillis) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            if (clockMillis > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(clockMillis));
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            try {
                if (Boolean.TRUE.equals(cond.call())) {
                    return;
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 30 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
