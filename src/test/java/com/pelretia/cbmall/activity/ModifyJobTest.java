/*
 * Runs the three ModifyActivity screens for a freshly made enterprise user who is logged in
 * through Mall.login: basic info, phone change and password change. Each screen is opened as
 * SettingActivity opens it. A row is clicked, and ModifyActivity is built from the intent that
 * click started, so that intent decides which screen and title appear. Each test first checks the
 * messages of bad input, then the server record after a valid submit. The phone and password tests
 * also check that the activity finishes.
 */
package com.pelretia.cbmall.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import mallserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Basic info, phone and password of an enterprise user (ModifyActivity and its fragments). */
@RunWith(RobolectricTestRunner.class)
public class ModifyJobTest {

    /**
     * The user made in setUp. Each test gets a new one because the store is shared and these tests
     * overwrite the user's phone and password.
     */
    private String name;
    private String mobile;
    private ModifyActivity activity;

    @Before
    public void setUp() {
        Mall.start();
        name = AccountSupport.uniqueName("xg");
        mobile = AccountSupport.uniqueMobile();
        AccountSupport.newUser("qiye", name, "pwd123", mobile);
        // Logs in only after the user exists, so the session belongs to this user rather than to a
        // seed user.
        Mall.login(name, "pwd123");
    }

    /** Opens the screen the way SettingActivity does for the row with the given id. */
    private void openFromSettings(int row) {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AccountSupport.await(() -> true);
        settings.findViewById(row).performClick();
        // The click only records a started intent; replaying it builds the screen under test with
        // the settings row's extras.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        activity = Robolectric.buildActivity(ModifyActivity.class, intent).setup().get();
        AccountSupport.await(() -> true);
    }

    private EditText edit(int id) {
        return (EditText) activity.findViewById(id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        AccountSupport.await(() -> true);
    }

    @Test
    public void editsTheBasicInfo() {
        openFromSettings(R.id.base_info);
        assertEquals(activity.getString(R.string.label_base_info), activity.getSupportActionBar().getTitle().toString());
        // The name field fills once the user record arrives, so the test waits for it. The e-mail
        // must equal the qiye seed's, because newUser copies the seed record.
        AccountSupport.await(() -> name.equals(((TextView) activity.findViewById(R.id.user_name)).getText().toString()));
        assertEquals(Mall.server().user("qiye").get("EmailAddress"), edit(R.id.email).getText().toString());

        edit(R.id.full_name).setText("赵经理");
        edit(R.id.phone).setText("0571-12345678");
        edit(R.id.qq).setText("123456");
        edit(R.id.email).setText("zhao@mall.example");
        // On this screen the save action is the view with id logout.
        click(R.id.logout);
        AccountSupport.await(() -> activity.getString(R.string.tips_operate_success).equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> user = Mall.server().user(name);
        assertEquals("赵经理", user.get("UserFullName"));
        assertEquals("0571-12345678", user.get("PhoneNumber"));
        assertEquals("123456", user.get("QqNumber"));
        assertEquals("zhao@mall.example", user.get("EmailAddress"));

        // a wrong e-mail is refused with its message
        edit(R.id.email).setText("zhao@");
        click(R.id.logout);
        // The malformed address is refused at once, and the stored e-mail stays the one saved
        // above.
        assertEquals(activity.getString(R.string.tips_error_email), ShadowToast.getTextOfLatestToast());
        assertEquals("zhao@mall.example", Mall.server().user(name).get("EmailAddress"));
    }

    @Test
    public void changesThePhoneWithAnSmsCode() {
        openFromSettings(R.id.modify_phone);
        assertEquals(activity.getString(R.string.label_modify_phone), activity.getSupportActionBar().getTitle().toString());
        AccountSupport.await(() -> mobile.equals(edit(R.id.phone).getText().toString()));

        // Saving before any SMS code is entered asks for one.
        click(R.id.save_button);
        assertEquals(activity.getString(R.string.hint_sms_validate), ShadowToast.getTextOfLatestToast());

        click(R.id.sms_code_button);
        AccountSupport.await(() -> Mall.server().smsCode(mobile) != null);
        edit(R.id.sms_code).setText("1");
        click(R.id.save_button);
        AccountSupport.await(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // table2, the new-phone form, stays hidden while the code is wrong.
        assertEquals(View.GONE, activity.findViewById(R.id.table2).getVisibility());

        edit(R.id.sms_code).setText(Mall.server().smsCode(mobile));
        click(R.id.save_button);
        AccountSupport.await(() -> activity.findViewById(R.id.table2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.table1).getVisibility());

        edit(R.id.new_phone).setText("12345");
        // The field's validate tag turns FALSE once the input has been checked; waiting for it
        // ensures the check ran before submit.
        AccountSupport.await(() -> Boolean.FALSE.equals(edit(R.id.new_phone).getTag(R.id.validate)));
        click(R.id.submit_button);
        assertEquals(activity.getString(R.string.tips_error_phone), ShadowToast.getTextOfLatestToast());

        String newMobile = AccountSupport.uniqueMobile();
        edit(R.id.new_phone).setText(newMobile);
        // A number no one in the store owns passes the check, which turns the tag TRUE.
        AccountSupport.await(() -> Boolean.TRUE.equals(edit(R.id.new_phone).getTag(R.id.validate)));
        click(R.id.submit_button);
        AccountSupport.await(() -> activity.getString(R.string.tips_modify_phone_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(newMobile, Mall.server().user(name).get("MobileNumber"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changesThePasswordAfterTheChecks() {
        openFromSettings(R.id.modify_password);
        assertEquals(activity.getString(R.string.label_modify_password), activity.getSupportActionBar().getTitle().toString());

        // Each save stops at the first failing check, in this order: empty old password, wrong old
        // password, empty new password, then a confirmation that differs.
        click(R.id.save_button);
        assertEquals(activity.getString(R.string.tips_error_old_password), ShadowToast.getTextOfLatestToast());
        edit(R.id.old_password).setText("wrong");
        click(R.id.save_button);
        assertEquals(activity.getString(R.string.tips_error_old_pwd), ShadowToast.getTextOfLatestToast());
        edit(R.id.old_password).setText("pwd123");
        click(R.id.save_button);
        assertEquals(activity.getString(R.string.tips_empty_password), ShadowToast.getTextOfLatestToast());
        edit(R.id.pwd).setText("new789");
        edit(R.id.make_sure).setText("new780");
        click(R.id.save_button);
        assertEquals(activity.getString(R.string.tips_password_not_same), ShadowToast.getTextOfLatestToast());
        // The mismatch left the server's hash at pwd123.
        assertEquals(Store.sha1("pwd123"), Mall.server().user(name).get("EncrytedPassword"));

        edit(R.id.make_sure).setText("new789");
        click(R.id.save_button);
        AccountSupport.await(() -> activity.getString(R.string.tips_operate_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Store.sha1("new789"), Mall.server().user(name).get("EncrytedPassword"));
        // The hash saved in the app's preferences follows the change as well as the server's.
        assertEquals(Store.sha1("new789"), AppContext.getInstance().getSharedPreferences().getString("EncryptPassword", null));
        assertTrue(activity.isFinishing());
    }
}
