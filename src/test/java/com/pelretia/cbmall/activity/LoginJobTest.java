/*
 * Exercises the login screen with the seed users qiye and geren. A successful login shows a busy
 * label, disables the button, and fills AppContext's user info and its preferences with the name
 * and password hash. It then posts a ReLoadData event carrying the Tag extra and finishes, and the
 * next login screen opens prefilled with that name. Wrong input is checked in order: empty name,
 * then empty password, then a password the server rejects. The rejection re-enables the button and
 * leaves the user logged out.
 */
package com.pelretia.cbmall.activity;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;

import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.bean.UserInfo;
import com.pelretia.cbmall.event.ReLoadData;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import mallserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in on LoginActivity against the stand-in, and the messages of wrong input. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Before
    public void setUp() {
        Mall.start();
    }

    private LoginActivity open(Intent intent) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        AccountSupport.await(() -> true);
        return activity;
    }

    @Test
    public void logsInStoresTheUserAndClosesWithReloadForTheCaller() {
        final List<String> reloads = new ArrayList<>();
        // Subscribed before the activity is opened, so the event posted on success is collected;
        // its tag must equal the Tag extra.
        RxBus.getDefault().toObservable(ReLoadData.class).subscribe(e -> reloads.add(e.getTag()));
        LoginActivity activity = open(new Intent().putExtra("Tag", "UserFragment"));

        AccountSupport.type(activity, R.id.edit_username, "qiye");
        AccountSupport.type(activity, R.id.edit_password, "qiye123");
        Button login = (Button) activity.findViewById(R.id.login_button);
        login.performClick();
        // Asserted right after the click, before any wait, to catch the in-flight state of busy
        // label and disabled button.
        assertEquals(activity.getString(R.string.label_logining), login.getText().toString());
        assertFalse(login.isEnabled());
        AccountSupport.await(activity::isFinishing);

        UserInfo user = AppContext.getInstance().getUserInfo();
        assertTrue(user.isHasLogin());
        assertEquals("qiye", user.getUserName());
        assertEquals(Mall.server().user("qiye").get("CustomerName"), user.getCustomerName());
        // The session id kept by the app must exist in the server's sessions table.
        assertTrue(Mall.server().find("sessions", "Sid", user.getSid()) != null);
        assertEquals("qiye", AppContext.getInstance().getSharedPreferences().getString("LastLoginName", null));
        // The preference holds the SHA-1 hash as Store.sha1 computes it, not the typed password.
        assertEquals(Store.sha1("qiye123"), AppContext.getInstance().getSharedPreferences().getString("EncryptPassword", null));
        assertTrue(reloads.contains("UserFragment"));

        // the next login screen offers the last name
        LoginActivity again = open(new Intent());
        assertEquals("qiye", ((EditText) again.findViewById(R.id.edit_username)).getText().toString());
    }

    @Test
    public void wrongInputGetsItsMessage() {
        LoginActivity activity = open(new Intent());
        Button login = (Button) activity.findViewById(R.id.login_button);

        login.performClick();
        // Empty fields are rejected before any request, so the toast is there without waiting.
        assertEquals(activity.getString(R.string.tips_empty_username), ShadowToast.getTextOfLatestToast());

        // Waits out the click throttle so the next click is not dropped.
        AccountSupport.pauseBetweenClicks();
        AccountSupport.type(activity, R.id.edit_username, "geren");
        login.performClick();
        assertEquals(activity.getString(R.string.tips_empty_password), ShadowToast.getTextOfLatestToast());

        AccountSupport.pauseBetweenClicks();
        AccountSupport.type(activity, R.id.edit_password, "not-my-password");
        login.performClick();
        // The button comes back enabled once the server's rejection is handled, which is what the
        // wait keys on.
        AccountSupport.await(login::isEnabled);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.label_login), login.getText().toString());
        assertFalse(activity.isFinishing());
        assertFalse(AppContext.getInstance().getUserInfo().isHasLogin());
    }

    @Test
    public void eyeIconShowsAndHidesThePassword() {
        LoginActivity activity = open(new Intent());
        EditText password = (EditText) activity.findViewById(R.id.edit_password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        activity.editPassword.setText("abc");
        // Tapping the right edge hits the end drawable. A null transformation means the text is
        // shown plainly, and a second tap restores the mask.
        AccountSupport.tapEnd(activity.editPassword);
        assertNull(password.getTransformationMethod());
        AccountSupport.tapEnd(activity.editPassword);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
