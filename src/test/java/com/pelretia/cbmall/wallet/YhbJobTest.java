/*
 * Drives the finance screens against the server kept by Mall, logged in as the enterprise customer
 * in setUp. Each test builds one activity with Robolectric, waits with Mall.await for what it
 * shows, and compares that with the customer's row on the server, read while holding the lock on
 * the server root. The tab test follows the description, detail and apply buttons to the
 * activities they start. The apply test passes the balance into CommitYhbActivity the way the
 * apply button does, submits 10, and checks the new balance and the last yhbRecords row.
 */
package com.pelretia.cbmall.wallet;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.CommitYhbActivity;
import com.pelretia.cbmall.activity.FinanceTraceActivity;
import com.pelretia.cbmall.activity.MainActivity;
import com.pelretia.cbmall.activity.YhbDescriptionActivity;
import com.pelretia.cbmall.fragment.FinanceProdFragment;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static com.pelretia.cbmall.browse.ScreenTestSupport.first;
import static com.pelretia.cbmall.browse.ScreenTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Yhb income on the finance tab, its description page, the trade records and
 * applying to use Yhb, against the stand-in (customer 2001 has YhbCusFlag Y).
 */
@RunWith(RobolectricTestRunner.class)
public class YhbJobTest {

    @Before
    public void setUp() throws Exception {
        Mall.start();
        // Every test runs as the enterprise customer, whose row available() reads by the fixed id
        // "2001".
        Mall.loginEnterprise();
    }

    /**
     * Returns AvailableAmount as text, so a missing field yields "null"; the read synchronizes on
     * the same root object as the other server reads in this test.
     */
    static String available() {
        synchronized (Mall.server().root()) {
            return String.valueOf(Mall.server().customer("2001").get("AvailableAmount"));
        }
    }

    private static Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    /** The finance tab shows the day income, total and balance. */
    @Test
    public void financeTabShowsIncomeAndOpensItsPages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        // The finance fragment is looked for in content_frame until it appears; the views below
        // are looked up only once it is there.
        Mall.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FinanceProdFragment);
        TextView income = (TextView) activity.findViewById(R.id.income);
        TextView balance = (TextView) activity.findViewById(R.id.valid_balance);
        String expected = available();
        // The balance must equal the server's AvailableAmount as text, so a different number
        // format on screen would fail here.
        Mall.await(() -> expected.equals(balance.getText().toString()));
        Mall.await(() -> "12.50".equals(income.getText().toString()));
        // Asserted at once after the waits, so sum_income must be filled no later than income.
        assertEquals("860.25", ((TextView) activity.findViewById(R.id.sum_income)).getText().toString());

        activity.findViewById(R.id.description).performClick();
        assertEquals(YhbDescriptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Idling the main looper lets the debouncing listener accept the next click; without it
        // the detail_button click would not start anything.
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debouncing click listener
        activity.findViewById(R.id.detail_button).performClick();
        assertEquals(FinanceTraceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.apply_button).performClick();
        Intent apply = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommitYhbActivity.class.getName(), apply.getComponent().getClassName());
        // The apply screen gets the balance as the "Object" string extra, the same text the
        // balance view shows.
        assertEquals(expected, apply.getStringExtra("Object"));
    }

    /** The description page is a static text under its title. */
    @Test
    public void descriptionPageShowsText() {
        YhbDescriptionActivity activity = Robolectric.buildActivity(YhbDescriptionActivity.class).setup().get();
        assertEquals(activity.getString(R.string.label_yhb_description), activity.getSupportActionBar().getTitle().toString());
        // first returns the first ScrollView under the decor view; its first child must be the
        // description TextView.
        android.widget.ScrollView page = first(activity.getWindow().getDecorView(), android.widget.ScrollView.class);
        assertEquals(activity.getString(R.string.text_yhb_description), ((TextView) page.getChildAt(0)).getText().toString());
    }

    /** The trade records list the customer's records under month headers. */
    @Test
    public void traceRecordsAreListed() {
        FinanceTraceActivity activity = Robolectric.buildActivity(FinanceTraceActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        // The list shows the income in its own format, "12.5" rather than the tab's "12.50".
        Mall.await(() -> texts(list, R.id.title).contains("12.5"));
        assertTrue(texts(list, R.id.type).contains("收益"));
    }

    /** Applying for an amount deducts it on the server and closes the screen. */
    @Test
    public void applyingDeductsTheAmount() {
        String before = available();
        // Started with the balance as the "Object" extra, as the tab's apply button does; the
        // remaining amount is worked out from that extra.
        CommitYhbActivity activity = Robolectric.buildActivity(CommitYhbActivity.class,
                intent(CommitYhbActivity.class).putExtra("Object", before)).setup().get();
        ((EditText) activity.findViewById(R.id.amount)).setText("10");
        // BigDecimal keeps the scale of the balance text: for a balance of "1000.00", 10
        // subtracted gives "990.00", which must match the remain_amount label exactly.
        assertEquals(activity.getString(R.string.label_remain_yhb,
                new java.math.BigDecimal(before).subtract(java.math.BigDecimal.TEN).toPlainString()),
                ((TextView) activity.findViewById(R.id.remain_amount)).getText().toString());
        assertEquals("提交", ((TextView) activity.findViewById(R.id.commit)).getText().toString());
        activity.findViewById(R.id.commit).performClick();
        // Waits until the activity finishes before reading the server.
        Mall.await(activity::isFinishing);
        // Compared as doubles with a tolerance of 0.001, since the stored amount need not keep the
        // original text format ("1000.00" may come back as "990.0").
        assertEquals(Double.parseDouble(before) - 10, Double.parseDouble(available()), 0.001);
        Map<String, Object> last;
        // The last row of yhbRecords is taken as the one the submit added; its Amount must be the
        // entered amount with a minus sign, "-10".
        synchronized (Mall.server().root()) {
            java.util.List<Map<String, Object>> rows = Mall.server().table("yhbRecords");
            last = rows.get(rows.size() - 1);
        }
        assertEquals("-10", String.valueOf(last.get("Amount")));
    }
}
