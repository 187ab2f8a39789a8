/*
 * Covers the settings screen's entries against the in-process test server. open builds the screen
 * and lets its queued main-thread work run. Each test logs in only as far as it needs: enterprise
 * for logout and company info, personal for the application offer, and no login for the static
 * pages. Clicks record intents, which the tests read through the activity's shadow and, where the
 * next screen matters, build into that screen themselves. Logout is checked at three levels:
 * AppContext, the server's sessions and the saved preferences.
 */
package com.pelretia.cbmall.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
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

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen (log out, company info, help / about pages, the app's QR code). */
@RunWith(RobolectricTestRunner.class)
public class SettingJobTest {

    @Before
    public void setUp() {
        Mall.start();
    }

    private SettingActivity open() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // An always-true await gives the screen's start-up work a chance to finish before a test
        // clicks.
        AccountSupport.await(() -> true);
        return activity;
    }

    @Test
    public void logoutEndsTheSessionAndForgetsTheUser() {
        // The returned UserInfo keeps the old sid, so it can be looked up on the server after
        // logout.
        UserInfo user = Mall.loginEnterprise();
        SettingActivity activity = open();

        activity.findViewById(R.id.logout).performClick();
        AccountSupport.await(activity::isFinishing);

        assertFalse(AppContext.getInstance().getUserInfo().isHasLogin());
        assertEquals("", AppContext.getInstance().getUserInfo().getSid());
        // The session row is gone and the saved "UserInfo" key is removed, so a restart would not
        // bring the login back.
        assertNull(Mall.server().find("sessions", "Sid", user.getSid()));
        assertFalse(AppContext.getInstance().getSharedPreferences().contains("UserInfo"));
    }

    @Test
    public void companyInfoShowsTheCustomerOfTheUser() {
        Mall.loginEnterprise();
        SettingActivity settings = open();
        settings.findViewById(R.id.company_info).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(CompanyActivity.class.getName(), next.getComponent().getClassName());

        // Building the company screen from the same intent keeps every extra the settings screen
        // set.
        CompanyActivity activity = Robolectric.buildActivity(CompanyActivity.class, next).setup().get();
        TextView name = (TextView) activity.findViewById(R.id.txt1);
        // The customer data arrives after setup, so the test waits for the first field to fill
        // before reading the others.
        AccountSupport.await(() -> name.length() > 0);
        // Each shown field is compared with the server's record for customer "2001".
        Map<String, Object> customer = Mall.server().customer("2001");
        assertEquals(customer.get("CustomerName"), name.getText().toString());
        assertEquals(customer.get("CommerceRegNo"), ((TextView) activity.findViewById(R.id.txt2)).getText().toString());
        assertEquals(customer.get("ContractNumber"), ((TextView) activity.findViewById(R.id.txt5)).getText().toString());
        assertEquals(customer.get("ShipTo"), ((TextView) activity.findViewById(R.id.txt12)).getText().toString());
    }

    @Test
    public void personalUserIsOfferedTheEnterpriseApplication() {
        Mall.loginPersonal();
        SettingActivity activity = open();
        // For a personal login, base info opens a dialog with the unregistered tip, and its
        // positive button leads to the enterprise application screen.
        activity.findViewById(R.id.base_info).performClick();
        AccountSupport.await(() -> true);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.tips_unregister),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AccountSupport.await(() -> true);
        assertEquals(RegEnterpriseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpAboutAndQrCodePagesOpen() {
        SettingActivity activity = open();

        // Help and about open the same web-view activity, and the intent decides the title and the
        // page it loads.
        activity.findViewById(R.id.helper).performClick();
        Intent help = shadowOf(activity).getNextStartedActivity();
        PelretiaWebViewActivity page = Robolectric.buildActivity(PelretiaWebViewActivity.class, help).setup().get();
        assertEquals(page.getString(R.string.label_pelretia_helper), page.getSupportActionBar().getTitle().toString());
        assertEquals("http://www.mall.example/pages/helper.html",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        activity.findViewById(R.id.about).performClick();
        Intent about = shadowOf(activity).getNextStartedActivity();
        page = Robolectric.buildActivity(PelretiaWebViewActivity.class, about).setup().get();
        assertEquals(page.getString(R.string.label_option_about), page.getSupportActionBar().getTitle().toString());
        assertEquals("http://about.mall.example/mobilebusiness/index",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        activity.findViewById(R.id.qrcode).performClick();
        Intent qr = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), qr.getComponent().getClassName());
        QRCodeActivity qrPage = Robolectric.buildActivity(QRCodeActivity.class, qr).setup().get();
        assertEquals(qrPage.getString(R.string.acc_label_qrcode), qrPage.getSupportActionBar().getTitle().toString());
        // The QR image is the first child of content_frame, and a non-null drawable shows that an
        // image was set.
        ImageView image = (ImageView) ((ViewGroup) qrPage.findViewById(R.id.content_frame)).getChildAt(0);
        assertNotNull(image.getDrawable());
    }
}
