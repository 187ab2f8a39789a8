/*
 * Exercises personal registration: the username availability check, the captcha check, the SMS
 * code and its countdown, password confirmation, the agreement checkbox and the agreement page.
 * setUp clears the server's lastCaptcha, builds the activity and waits until the value is set
 * again, so every test reads the code this screen has just fetched. Field checks report through
 * each EditText's tag, Boolean.TRUE once accepted and Boolean.FALSE once rejected, and the tests
 * wait on those tags rather than on fixed delays. Several checks run when a field loses focus,
 * which is why the helpers move focus around setText.
 */
package com.pelretia.cbmall.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Map;

import mallserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register a personal account (captcha image, SMS code, agreement) and read the agreement. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    private RegisterActivity activity;

    @Before
    public void setUp() {
        Mall.start();
        // Clearing the value first makes the await below wait for this activity's own fetch, not
        // for a value left over from an earlier test.
        Mall.server().setValue("lastCaptcha", null);
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // the captcha image is fetched when the screen opens; the user reads its code
        AccountSupport.await(() -> Mall.server().value("lastCaptcha") != null);
    }

    private EditText edit(int id) {
        // The id must name an EditText in the register layout, or the cast fails.
        return (EditText) activity.findViewById(id);
    }

    /** Types a captcha and leaves the field, which checks it with the server. */
    private void enterCaptcha(String code) {
        // Focus goes to the captcha field before its text is set and then moves away, because the
        // server check runs when the field loses focus.
        edit(R.id.validate_code).requestFocus();
        edit(R.id.validate_code).setText(code);
        edit(R.id.mobileNumber).requestFocus();
    }

    @Test
    public void registersWithCaptchaAndSmsCodeAfterAgreeing() {
        String name = AccountSupport.uniqueName("zc");
        String mobile = AccountSupport.uniqueMobile();
        Button sms = (Button) activity.findViewById(R.id.sms_code_button);
        Button submit = (Button) activity.findViewById(R.id.submit_button);

        // Focusing the username field and then the password field starts the availability check on
        // the name.
        edit(R.id.username).requestFocus();
        edit(R.id.username).setText(name);
        edit(R.id.pwd).requestFocus();
        edit(R.id.pwd).setText("abc123");
        edit(R.id.make_sure).setText("abc123");
        // The right code is read back from the server. The SMS button becomes enabled only after
        // the captcha tag turns TRUE.
        enterCaptcha(Mall.server().value("lastCaptcha"));
        AccountSupport.await(() -> sms.isEnabled() && Boolean.TRUE.equals(edit(R.id.validate_code).getTag()));
        edit(R.id.mobileNumber).setText(mobile);
        // make_sure's tag turns TRUE only because its text matches pwd.
        AccountSupport.await(() -> Boolean.TRUE.equals(edit(R.id.mobileNumber).getTag())
                && Boolean.TRUE.equals(edit(R.id.make_sure).getTag()));

        // After the click the server records a code for this mobile, and the button shows a
        // countdown ending in the seconds character while it stays disabled.
        sms.performClick();
        AccountSupport.await(() -> Mall.server().smsCode(mobile) != null);
        AccountSupport.await(() -> sms.getText().toString().endsWith("秒"));
        assertFalse(sms.isEnabled());

        // a wrong SMS code gets the server's message
        edit(R.id.sms_code).setText("1");
        // A one-digit code passes the local check and its tag turns TRUE, but the server refuses
        // it on submit, so no user is created.
        AccountSupport.await(() -> Boolean.TRUE.equals(edit(R.id.sms_code).getTag()));
        ((CheckBox) activity.findViewById(R.id.check)).setChecked(true);
        submit.performClick();
        AccountSupport.await(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Mall.server().user(name));

        // the agreement must be accepted
        AccountSupport.pauseBetweenClicks();
        ((CheckBox) activity.findViewById(R.id.check)).setChecked(false);
        // With the right SMS code but the box unchecked, submit is refused locally. The toast is
        // set at once, so no await is needed.
        edit(R.id.sms_code).setText(Mall.server().smsCode(mobile));
        AccountSupport.await(() -> Boolean.TRUE.equals(edit(R.id.sms_code).getTag()));
        submit.performClick();
        assertEquals(activity.getString(R.string.tips_not_agree_protocol), ShadowToast.getTextOfLatestToast());

        AccountSupport.pauseBetweenClicks();
        ((CheckBox) activity.findViewById(R.id.check)).setChecked(true);
        // With every check passing, submit creates the user. The stored password is Store.sha1 of
        // the plain text.
        submit.performClick();
        AccountSupport.await(() -> Mall.server().user(name) != null);
        AccountSupport.await(activity::isFinishing);

        Map<String, Object> user = Mall.server().user(name);
        assertEquals(mobile, user.get("MobileNumber"));
        assertEquals(Store.sha1("abc123"), user.get("EncrytedPassword"));
    }

    @Test
    public void takenNameAndWrongCaptchaGetTheServersMessage() {
        edit(R.id.username).requestFocus();
        // "qiye" is already taken on the server. Its tag first turns TRUE from the local check,
        // then FALSE once leaving the field runs the server check.
        edit(R.id.username).setText("qiye");
        AccountSupport.await(() -> Boolean.TRUE.equals(edit(R.id.username).getTag()));
        edit(R.id.pwd).requestFocus();
        AccountSupport.await(() -> Boolean.FALSE.equals(edit(R.id.username).getTag()));
        assertEquals("用户名已存在", ShadowToast.getTextOfLatestToast());

        // A wrong captcha sets its tag FALSE and keeps the SMS button disabled.
        enterCaptcha("wxyz");
        AccountSupport.await(() -> Boolean.FALSE.equals(edit(R.id.validate_code).getTag())
                && "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.findViewById(R.id.sms_code_button).isEnabled());

        // submit stops at the first invalid field and shows its hint
        activity.findViewById(R.id.submit_button).performClick();
        // The toast shows the hint of the first invalid field, not a separate error string.
        assertEquals(edit(R.id.username).getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertTrue(edit(R.id.username).hasFocus());
    }

    @Test
    public void passwordChangedAfterItsConfirmationIsNoLongerConfirmed() {
        // Confirmation is checked again when pwd changes. "abc123" matched, but "abc124" does not,
        // so make_sure's tag turns FALSE without that field being touched.
        edit(R.id.pwd).setText("abc123");
        edit(R.id.make_sure).setText("abc123");
        AccountSupport.await(() -> Boolean.TRUE.equals(edit(R.id.make_sure).getTag()));
        edit(R.id.pwd).setText("abc124");
        AccountSupport.await(() -> Boolean.FALSE.equals(edit(R.id.make_sure).getTag()));
    }

    @Test
    public void agreementOpensTheProtocolPage() throws Exception {
        // The click only records an intent, so the test builds the protocol activity from that
        // intent itself.
        activity.findViewById(R.id.protocol).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PelretiaProtocol.class.getName(), next.getComponent().getClassName());

        PelretiaProtocol protocol = Robolectric.buildActivity(PelretiaProtocol.class, next).setup().get();
        assertEquals(protocol.getString(R.string.label_pelretia_register_protocol), protocol.getSupportActionBar().getTitle().toString());
        // The WebView is the first child of content_frame and loads the bundled asset. The asset
        // check below makes sure the file is shipped and not empty.
        String url = shadowOf((android.webkit.WebView) ((android.view.ViewGroup) protocol.findViewById(R.id.content_frame)).getChildAt(0)).getLastLoadedUrl();
        assertEquals("file:///android_asset/pelretia_protocol.html", url.trim());
        try (InputStream in = protocol.getAssets().open("pelretia_protocol.html")) {
            assertNotNull(in);
            assertTrue(in.available() > 0);
        }
    }
}
