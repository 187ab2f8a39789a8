/*
 * Robolectric tests of what AppContext.onCreate leaves behind: the global instance, the user read
 * back from shared preferences, the push registration with or without an account, and the crash
 * handler. Each test uses the application Robolectric already created. Calling onCreate again
 * makes it reload whatever the first run or the test stored.
 */
package com.pelretia.cbmall;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelretia.cbmall.bean.UserInfo;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * What AppContext.onCreate does when the process starts. A second onCreate on the
 * same application stands for the next process start, which reads what the last one stored.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpJobTest {

    /**
     * Robolectric has already run onCreate on this application before each test method starts.
     */
    private final AppContext app = (AppContext) RuntimeEnvironment.getApplication();

    private SharedPreferences push() {
        return app.getSharedPreferences("xg_push_stand_in", Context.MODE_PRIVATE);
    }

    @Test
    public void firstStartIsAnonymousAndRegistersPushWithoutAccount() {
        UserInfo user = app.getUserInfo();
        assertSame(app, AppContext.getInstance());
        assertFalse(user.isHasLogin());
        assertEquals("", user.getSid());
        assertFalse(user.isExUser());
        // An anonymous first start registers push and stores a token, but binds no account.
        assertNotNull("push registered", push().getString("token", null));
        assertNull(push().getString("account", null));
    }

    @Test
    public void nextStartRestoresTheLoggedInUserAndBindsPushToIt() {
        // Logs in as the enterprise user, whose stored data the second onCreate must restore.
        UserInfo loggedIn = Mall.loginEnterprise();

        app.onCreate();

        UserInfo restored = app.getUserInfo();
        // A distinct object with the same name and sid shows the user was rebuilt from storage,
        // not kept in memory.
        assertNotSame(loggedIn, restored);
        assertTrue(restored.isHasLogin());
        assertEquals("qiye", restored.getUserName());
        assertEquals(loggedIn.getSid(), restored.getSid());
        assertTrue(restored.isExUser());
        assertEquals("qiye", push().getString("account", null));
    }

    @Test
    public void unreadableStoredUserStartsAnonymous() {
        // Malformed JSON under the UserInfo key must fall back to an anonymous user rather than
        // make onCreate fail.
        app.getSharedPreferences().edit().putString("UserInfo", "{not json").commit();

        app.onCreate();

        assertFalse(app.getUserInfo().isHasLogin());
        assertEquals("", app.getUserInfo().getSid());
    }

    /** The release build (BuildConfig.DEBUG false) installs the crash handler. */
    @Test
    public void crashHandlerIsInstalled() {
        // This build has DEBUG false, the case in which the handler is expected to be installed.
        assertFalse(BuildConfig.DEBUG);
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
    }
}
