/*
 * Drives the three steps of password recovery. Name plus captcha reveals the SMS area, a correct
 * SMS code reveals the new-password area, and matching passwords store the new hash and finish the
 * screen. setUp clears lastCaptcha before opening the screen and waits until it is set again, so
 * each test types the captcha issued for its own screen. Each test makes its own user with a
 * unique name and mobile, because the store is shared and these tests change passwords.
 */
package com.pelretia.cbmall.activity;

import android.view.View;
import android.widget.EditText;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mallserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** Recover a password in three steps (name + captcha, SMS code, new password). */
@RunWith(RobolectricTestRunner.class)
public class FindBackJobTest {

    private FindBackActivity activity;
    private View submit;

    @Before
    public void setUp() {
        Mall.start();
        // Cleared first so the wait below passes only after this activity has fetched a fresh
        // captcha, not on one left by an earlier test.
        Mall.server().setValue("lastCaptcha", null);
        activity = Robolectric.buildActivity(FindBackActivity.class).setup().get();
        AccountSupport.await(() -> Mall.server().value("lastCaptcha") != null);
        submit = activity.findViewById(R.id.submit_button);
    }

    private EditText edit(int id) {
        return (EditText) activity.findViewById(id);
    }

    @Test
    public void resetsThePasswordInThreeSteps() {
        String name = AccountSupport.uniqueName("zh");
        String mobile = AccountSupport.uniqueMobile();
        AccountSupport.newUser("geren", name, "old123", mobile);

        edit(R.id.username).setText(name);
        edit(R.id.validate_code).setText(Mall.server().value("lastCaptcha"));
        submit.performClick();
        AccountSupport.await(() -> activity.findViewById(R.id.validate_area).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.username_area).getVisibility());
        // Only the first three digits of the shown number are compared with the user's mobile.
        assertEquals(mobile.substring(0, 3), edit(R.id.mobileNumber).getText().toString().substring(0, 3));

        activity.findViewById(R.id.sms_code_button).performClick();
        AccountSupport.await(() -> Mall.server().smsCode(mobile) != null);
        // an empty SMS code is asked for before anything is sent
        AccountSupport.pauseBetweenClicks();
        // A pause comes before each later click, since the submit button's click stream drops
        // clicks within 500 ms of the last accepted one.
        submit.performClick();
        // The toast repeats the SMS field's hint. It is asserted without waiting because the empty
        // field is caught before any request.
        assertEquals(edit(R.id.sms_code).getHint().toString(), ShadowToast.getTextOfLatestToast());
        edit(R.id.sms_code).setText(Mall.server().smsCode(mobile));
        AccountSupport.pauseBetweenClicks();
        submit.performClick();
        AccountSupport.await(() -> activity.findViewById(R.id.password_area).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.validate_area).getVisibility());

        // a confirmation that differs changes nothing
        edit(R.id.pwd).setText("new456");
        edit(R.id.make_sure).setText("new457");
        AccountSupport.pauseBetweenClicks();
        submit.performClick();
        assertEquals(activity.getString(R.string.tips_password_not_same), ShadowToast.getTextOfLatestToast());
        // The stored hash still matches old123, so the mismatch was caught before the password was
        // sent.
        assertEquals(Store.sha1("old123"), Mall.server().user(name).get("EncrytedPassword"));

        edit(R.id.make_sure).setText("new456");
        AccountSupport.pauseBetweenClicks();
        submit.performClick();
        // Success finishes the activity; the toast and the new hash are checked only after that.
        AccountSupport.await(activity::isFinishing);
        assertEquals(activity.getString(R.string.tips_modify_password_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Store.sha1("new456"), Mall.server().user(name).get("EncrytedPassword"));
    }

    @Test
    public void unknownNameWrongCaptchaAndWrongSmsCodeGetTheirMessages() {
        edit(R.id.username).setText(AccountSupport.uniqueName("nobody"));
        edit(R.id.validate_code).setText(Mall.server().value("lastCaptcha"));
        submit.performClick();
        // The test waits on the exact toast text, because that toast is the only result of an
        // unknown name.
        AccountSupport.await(() -> "该用户名不存在!".equals(ShadowToast.getTextOfLatestToast()));

        String name = AccountSupport.uniqueName("zh");
        String mobile = AccountSupport.uniqueMobile();
        AccountSupport.newUser("geren", name, "old123", mobile);
        edit(R.id.username).setText(name);
        // A wrong captcha, after which the SMS area must stay hidden.
        edit(R.id.validate_code).setText("wxyz");
        AccountSupport.pauseBetweenClicks();
        submit.performClick();
        AccountSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.validate_area).getVisibility());

        // The same stored captcha is reused after the failure to move on to the SMS step.
        edit(R.id.validate_code).setText(Mall.server().value("lastCaptcha"));
        AccountSupport.pauseBetweenClicks();
        submit.performClick();
        AccountSupport.await(() -> activity.findViewById(R.id.validate_area).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.sms_code_button).performClick();
        AccountSupport.await(() -> Mall.server().smsCode(mobile) != null);
        edit(R.id.sms_code).setText("1");
        AccountSupport.pauseBetweenClicks();
        submit.performClick();
        AccountSupport.await(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.password_area).getVisibility());
        // The rejected code must not have been stored as the password.
        assertNotEquals(Store.sha1("1"), Mall.server().user(name).get("EncrytedPassword"));
    }
}
