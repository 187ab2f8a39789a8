package com.pelretia.cbmall.event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * Screens talk through the bus: each subscriber gets only its own event type, at once, and a
 * ReLoadData posted without a tag (LoginActivity with no "Tag" extra) must not break
 * subscribers that compare tags.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RxBusTest {

    @Test
    public void deliversEachEventOnlyToSubscribersOfItsType() {
        final List<String> reloads = new ArrayList<>();
        final List<NotifyBadge> badges = new ArrayList<>();
        Subscription reload = RxBus.getDefault().toObservable(ReLoadData.class).subscribe(new Action1<ReLoadData>() {
            @Override
            public void call(ReLoadData e) {
                reloads.add(e.getTag().equals("CarFragment") ? "car" : "other:" + e.getTag());
            }
        });
        Subscription badge = RxBus.getDefault().toObservable(NotifyBadge.class).subscribe(new Action1<NotifyBadge>() {
            @Override
            public void call(NotifyBadge e) {
                badges.add(e);
            }
        });

        NotifyBadge minusTwo = new NotifyBadge("MainActivity", 0, -2);
        RxBus.getDefault().post(new ReLoadData("CarFragment"));
        RxBus.getDefault().post(minusTwo);
        RxBus.getDefault().post(new ReLoadData(null));
        RxBus.getDefault().post(new PostData("SelectDialog", "x"));

        assertEquals(2, reloads.size());
        assertEquals("car", reloads.get(0));
        assertEquals("other:", reloads.get(1));
        assertEquals(1, badges.size());
        assertSame(minusTwo, badges.get(0));

        // after unsubscribing (bindUntilEvent) nothing more arrives
        reload.unsubscribe();
        badge.unsubscribe();
        RxBus.getDefault().post(new ReLoadData("CarFragment"));
        assertEquals(2, reloads.size());
    }
}
