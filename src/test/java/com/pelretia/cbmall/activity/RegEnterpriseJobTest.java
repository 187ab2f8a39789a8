/*
 * Drives the enterprise-account application screen end to end against the in-process server that
 * Mall starts. setUp creates a fresh personal user under a unique name, logs it in and builds the
 * activity, so each test starts from a user whose server flag is still "N". The tests fill text
 * fields with AccountSupport.type and the two date fields with pickDate. They then check the
 * cached UserInfo in AppContext, the server's user row and its customerApplications rows. The
 * second test checks that errors appear as text is typed and that submit only moves focus.
 */
package com.pelretia.cbmall.activity;

import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.testsupport.Mall;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A logged-in personal user applies for an enterprise account. */
@RunWith(RobolectricTestRunner.class)
public class RegEnterpriseJobTest {

    /**
     * Built anew in every setUp after the login, so the screen starts with that user's session.
     */
    private RegEnterpriseActivity activity;
    /**
     * Kept so the tests can look the same user up on the server afterwards.
     */
    private String name;

    @Before
    public void setUp() {
        Mall.start();
        // A unique name stops repeated runs from colliding with a user the server already holds.
        name = AccountSupport.uniqueName("qy");
        AccountSupport.newUser("geren", name, "pwd123", AccountSupport.uniqueMobile());
        Mall.login(name, "pwd123");
        activity = Robolectric.buildActivity(RegEnterpriseActivity.class).setup().get();
    }

    /** Picks a date in the wdullaer picker that the field opened, as tapping a day and OK does. */
    private void pickDate(int id, Calendar day) {
        // The click opens the picker as a fragment tagged "DatePickerDialog". The await is needed
        // because the fragment transaction may not have run by the time performClick returns.
        activity.findViewById(id).performClick();
        AccountSupport.await(() -> activity.getFragmentManager().findFragmentByTag("DatePickerDialog") != null);
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("DatePickerDialog");
        // onDayOfMonthSelected only moves the picker's selection, and notifyOnDateListener hands
        // it to the activity's listener. The last await waits for the dialog to go, so the next
        // pick finds a fresh one under the same tag.
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.notifyOnDateListener();
        AccountSupport.await(() -> activity.getFragmentManager().findFragmentByTag("DatePickerDialog") == null);
    }

    @Test
    public void submitsTheApplicationAndMarksTheUserAsApplied() {
        AccountSupport.type(activity, R.id.customer_name, "测试能源有限公司");
        AccountSupport.type(activity, R.id.credit_code, "123456789012345");
        AccountSupport.type(activity, R.id.credit_man, "张三");
        AccountSupport.type(activity, R.id.contact, "李四");
        AccountSupport.type(activity, R.id.contact_tel, "0571-8888888");
        AccountSupport.type(activity, R.id.register_address, "某路1号");
        AccountSupport.type(activity, R.id.register_body, "某市市场监督管理局");

        // location from the province / city / area popup (assets city.json)
        activity.findViewById(R.id.company_location).performClick();
        // The popup is read from the application's shadow. Waiting until it is showing, not merely
        // created, makes sure its content view is in place before the button is found.
        AccountSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The button accepts whatever province, city and area are preselected, so the test checks
        // only that the field became non-empty and that the popup closed.
        popup.getContentView().findViewById(R.id.button).performClick();
        String location = ((TextView) activity.findViewById(R.id.company_location)).getText().toString();
        assertFalse(location.isEmpty());
        assertFalse(popup.isShowing());

        // today is refused as the establishing date
        pickDate(R.id.build_time, Calendar.getInstance());
        // The expected text comes from the string resource, so rewording the tip does not break
        // the test.
        assertEquals(activity.getString(R.string.tips_error_build_time), ShadowToast.getTextOfLatestToast());
        assertNotNull(((TextView) activity.findViewById(R.id.build_time)).getError());
        // Submit with the refused date sends nothing and moves focus to the date field. The
        // always-true await lets queued main-thread work run before focus is read.
        activity.findViewById(R.id.submit_button).performClick();
        AccountSupport.await(() -> true);
        assertTrue(activity.findViewById(R.id.build_time).hasFocus());

        // Three years back is accepted as the founding date, and the term is set twenty years
        // ahead.
        Calendar founded = Calendar.getInstance();
        founded.add(Calendar.YEAR, -3);
        pickDate(R.id.build_time, founded);
        Calendar until = Calendar.getInstance();
        until.add(Calendar.YEAR, 20);
        pickDate(R.id.term, until);

        // Keeps this submit click apart from the earlier, refused one.
        AccountSupport.pauseBetweenClicks();
        activity.findViewById(R.id.submit_button).performClick();
        // A successful submit finishes the screen, so isFinishing signals that the server call has
        // returned.
        AccountSupport.await(activity::isFinishing);

        // The flag is checked on the client, in AppContext's UserInfo, and on the server's user
        // row.
        assertEquals("Y", AppContext.getInstance().getUserInfo().getCustRegisterFlag());
        assertTrue(AppContext.getInstance().getUserInfo().hasRegister());
        Map<String, Object> user = Mall.server().user(name);
        assertEquals("Y", user.get("CustRegisterFlag"));
        // Exactly one application row may exist for this UserId. The typed phone number is stored
        // in the ContractNumber column.
        List<Map<String, Object>> applications = Mall.server().all("customerApplications", "UserId", (String) user.get("UserId"));
        assertEquals(1, applications.size());
        assertEquals("测试能源有限公司", applications.get(0).get("CustomerName"));
        assertEquals("0571-8888888", applications.get(0).get("ContractNumber"));
    }

    @Test
    public void invalidFieldsShowTheirErrorAndBlockTheSubmit() {
        // Each value is too short for its field, and typing it sets the field's error before any
        // submit.
        AccountSupport.type(activity, R.id.customer_name, "x");
        AccountSupport.type(activity, R.id.credit_code, "123");
        AccountSupport.type(activity, R.id.contact_tel, "12");
        assertEquals(activity.getString(R.string.tips_error_customer_name), ((EditText) activity.findViewById(R.id.customer_name)).getError().toString());
        assertEquals(activity.getString(R.string.tips_error_credit_code), ((EditText) activity.findViewById(R.id.credit_code)).getError().toString());
        assertEquals(activity.getString(R.string.tips_error_contact_tel), ((EditText) activity.findViewById(R.id.contact_tel)).getError().toString());

        // Submit stops at the first invalid field, customer_name, and leaves the activity open.
        // The server flag staying "N" shows that the user was not changed.
        activity.findViewById(R.id.submit_button).performClick();
        AccountSupport.await(() -> true);
        assertTrue(activity.findViewById(R.id.customer_name).hasFocus());
        assertFalse(activity.isFinishing());
        assertEquals("N", Mall.server().user(name).get("CustRegisterFlag"));
    }
}
