package com.pelretia.cbmall.promo;

import com.pelretia.cbmall.testsupport.Mall;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.Toast;

import com.pelretia.cbmall.activity.ActDetailActivity;
import com.pelretia.cbmall.bean.EcpActivitySection;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the promotion job tests: waiting with the main looper's clock running, reading the
 * texts a screen shows, tapping a list row, and the activity sections of the stand-in's seed.
 */
final class PromoSupport {
    private PromoSupport() {
    }

    /** Runs the main looper 50 ms of its clock at a time until cond holds (Mall.awaitWithClock). */
    static void await(Callable<Boolean> cond) {
        Mall.awaitWithClock(cond);
    }

    /** Runs the main looper 300 ms of its clock (lay-outs, selections, posted work). */
    static void settle() {
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Lets RxView's throttleFirst (500 ms, real time) accept the next click. */
    static void pauseBetweenClicks() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews under view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view == null || view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    /** The first shown TextView under view whose text is text, or null. */
    static TextView find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list row that holds view. */
    static void tapRow(View view) {
        View row = view;
        ViewParent parent = row.getParent();
        while (!(parent instanceof RecyclerView)) {
            row = (View) parent;
            parent = row.getParent();
        }
        row.performClick();
    }

    /** The last shown dialog of a type that still shows (loading dialogs come and go around it), or null. */
    static <T extends Dialog> T showing(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        return null;
    }

    /** The text of the latest toast (a TipsToast shows it in its own view). */
    static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null) return text;
        return String.join("", texts(toast.getView()));
    }

    /** An activity section as getActivitySection answers it (seed sections 6001-6004). */
    static EcpActivitySection section(String id, String type, String name) {
        EcpActivitySection section = new EcpActivitySection();
        section.setSectionHeaderId(id);
        section.setActivitySectionType(type);
        section.setActivitySectionName(name);
        section.setSectionContentType("QT");
        return section;
    }

    /** The intent ActNormalListFragment starts the detail of an activity with. */
    static Intent detail(String id, EcpActivitySection section) {
        return new Intent(RuntimeEnvironment.getApplication(), ActDetailActivity.class)
                .putExtra("Id", id).putExtra("Type", "QT").putExtra("Object", section);
    }

    static EcpActivitySection seckill() {
        return section("6001", "SECOND_KILL", "限时秒杀");
    }

    static EcpActivitySection auction() {
        return section("6002", "AUCTION", "竞拍专场");
    }

    static EcpActivitySection groupPurchase() {
        return section("6003", "GROUP_PURCHASE", "团购");
    }
}
