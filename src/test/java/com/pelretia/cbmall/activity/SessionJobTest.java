/*
 * Checks two reactions to an expired server session. Each test logs in the enterprise user through
 * Mall and then calls expireSessions before building a screen, so the screen's first request meets
 * a dead session. The company screen clears the local login and shows a dialog whose positive
 * button starts the login screen with the calling screen's name. The cart instead logs in again
 * with the stored password and carries on without a dialog.
 */
package com.pelretia.cbmall.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.bean.UserInfo;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An expired session asks for a new login; the cart logs in again by itself. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobTest {

    @Before
    public void setUp() {
        Mall.start();
    }

    private static boolean dialogShowing() {
        // Null before any dialog has been created, which counts as not showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void expiredSessionClearsTheLoginAndTheDialogLeadsToLogin() {
        Mall.loginEnterprise();
        Mall.server().expireSessions();

        CompanyActivity activity = Robolectric.buildActivity(CompanyActivity.class).setup().get();
        AccountSupport.await(SessionJobTest::dialogShowing);

        assertFalse(AppContext.getInstance().getUserInfo().isHasLogin());
        // The sid is reset to an empty string, not to null.
        assertEquals("", AppContext.getInstance().getUserInfo().getSid());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.tips_login_invalid),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The await lets the work posted by the click run before the started intent is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AccountSupport.await(() -> true);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The "Tag" extra names the screen that asked for the login.
        assertEquals("CompanyActivity", next.getStringExtra("Tag"));
    }

    @Test
    public void expiredSessionOfTheCartLogsInAgainWithTheStoredPassword() {
        UserInfo before = Mall.loginEnterprise();
        Mall.server().expireSessions();

        Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        // The wait ends once AppContext holds a sid different from the old one, that is, once the
        // silent re-login has stored a new session.
        AccountSupport.await(() -> !before.getSid().equals(AppContext.getInstance().getUserInfo().getSid()));

        UserInfo after = AppContext.getInstance().getUserInfo();
        assertTrue(after.isHasLogin());
        assertEquals("qiye", after.getUserName());
        assertNotEquals(before.getSid(), after.getSid());
        // The new sid must exist in the server's sessions table.
        assertNotNull(Mall.server().find("sessions", "Sid", after.getSid()));
        // the request went on with the new session: no login dialog
        AccountSupport.await(() -> true);
        assertFalse(dialogShowing());
    }
}
