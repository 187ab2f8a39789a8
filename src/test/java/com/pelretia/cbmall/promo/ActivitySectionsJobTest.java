/*
 * Robolectric tests of the promotion screens: the activity tab of MainActivity, the section list
 * ActNormalListActivity and the activity detail ActDetailActivity. Each test builds its activity
 * with Robolectric and waits with await until the asynchronously loaded text appears. It then taps
 * rows and inspects the Intent that the shadow activity recorded, since Robolectric does not start
 * the next screen. setUp runs Mall.start and then Mall.loginEnterprise before every test. The
 * section and detail extras come from PromoSupport.groupPurchase, seckill and detail, so each
 * screen can be opened directly without passing through the previous one.
 */
package com.pelretia.cbmall.promo;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.ActDetailActivity;
import com.pelretia.cbmall.activity.ActNormalListActivity;
import com.pelretia.cbmall.activity.ActSecondsListActivity;
import com.pelretia.cbmall.activity.MainActivity;
import com.pelretia.cbmall.bean.EcpActivitySection;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.pelretia.cbmall.promo.PromoSupport.await;
import static com.pelretia.cbmall.promo.PromoSupport.detail;
import static com.pelretia.cbmall.promo.PromoSupport.find;
import static com.pelretia.cbmall.promo.PromoSupport.pauseBetweenClicks;
import static com.pelretia.cbmall.promo.PromoSupport.tapRow;
import static com.pelretia.cbmall.promo.PromoSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The activity sections on the activity tab, the activities of a section, and an
 * activity's detail with its countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitySectionsJobTest {

    /**
     * Runs before each test in the same start-then-login order that every test class in this
     * package uses.
     */
    @Before
    public void setUp() {
        Mall.start();
        Mall.loginEnterprise();
    }

    /** The activity tab lists the sections; a flash-sale section and any other open their screens. */
    @Test
    public void activityTabListsSectionsAndOpensThem() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tab is switched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);   // what a tap on the tab does
        View root = main.getWindow().getDecorView();
        // Section rows arrive asynchronously, so both section titles must be in the view tree
        // before either one is tapped.
        await(() -> find(root, "竞拍专场") != null && find(root, "限时秒杀") != null);

        tapRow(find(root, "竞拍专场"));
        // getNextStartedActivity pops the recorded Intent, so each tap's Intent is read exactly
        // once and the second tap's Intent is not mixed up with the first.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActNormalListActivity.class.getName(), next.getComponent().getClassName());
        // The tapped section travels as a Parcelable under the "Object" key, and the auction
        // section is routed to the ordinary list screen.
        assertEquals("AUCTION", ((EcpActivitySection) next.getParcelableExtra("Object")).getActivitySectionType());

        // Separates the two taps in time before the flash-sale row is tapped on the same screen.
        pauseBetweenClicks();
        tapRow(find(root, "限时秒杀"));
        next = shadowOf(main).getNextStartedActivity();
        // Unlike the auction section, the flash-sale section gets its own screen,
        // ActSecondsListActivity.
        assertEquals(ActSecondsListActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A section's activities are listed; tapping one opens its detail. */
    @Test
    public void sectionListsItsActivitiesAndOpensTheDetail() {
        // The section is passed in the same "Object" extra that the activity tab sets, so the list
        // opens as if it had been reached from that tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActNormalListActivity.class)
                .putExtra("Object", PromoSupport.groupPurchase());
        ActNormalListActivity activity = Robolectric.buildActivity(ActNormalListActivity.class, intent).setup().get();
        View list = activity.findViewById(R.id.list);
        // Two activities of the group-purchase section must load, while the flash-sale activity
        // 92号汽油秒杀 must not appear: the list holds only its own section's activities.
        await(() -> find(list, "柴油团购") != null && find(list, "汽油大客户团购") != null);
        assertFalse(texts(list).contains("92号汽油秒杀"));

        // Tapping an activity starts the detail with its id, its type code and the section again,
        // each under a fixed key.
        tapRow(find(list, "柴油团购"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7201", next.getStringExtra("Id"));
        assertEquals("QT", next.getStringExtra("Type"));
        assertEquals("团购", ((EcpActivitySection) next.getParcelableExtra("Object")).getActivitySectionName());
    }

    /** A running activity shows its remark, counts down to its end, and can be joined. */
    @Test
    public void runningActivityShowsDetailAndCountdown() {
        // detail(id, section) builds the Intent that the list would send, so activity 7201 opens
        // directly.
        ActDetailActivity activity = Robolectric.buildActivity(ActDetailActivity.class,
                detail("7201", PromoSupport.groupPurchase())).setup().get();
        TextView description = (TextView) activity.findViewById(R.id.description);
        // The remark arrives after the load, so the test waits for any text before checking its
        // content.
        await(() -> description.getText().length() > 0);
        assertTrue(description.getText().toString().contains("柴油"));
        // For the running activity 7201, the countdown title counts to the end and the join button
        // is enabled.
        assertEquals("距离活动结束还有:", ((TextView) activity.findViewById(R.id.countdown_title)).getText().toString());
        assertTrue(activity.findViewById(R.id.submit_button).isEnabled());
    }

    /** An ended activity hides the countdown and cannot be joined. */
    @Test
    public void endedActivityCannotBeJoined() {
        // Activity 7003 of the flash-sale section has already ended, which the screen shows
        // through the button text.
        ActDetailActivity activity = Robolectric.buildActivity(ActDetailActivity.class,
                detail("7003", PromoSupport.seckill())).setup().get();
        Button join = (Button) activity.findViewById(R.id.submit_button);
        // The button text changes only after the detail has loaded, so the wait is on the text;
        // the disabled button and the hidden countdown are checked only afterwards.
        await(() -> "活动已经结束".equals(join.getText().toString()));
        assertFalse(join.isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.countdown).getVisibility());
    }
}
