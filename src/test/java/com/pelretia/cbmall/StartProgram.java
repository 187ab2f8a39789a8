package com.pelretia.cbmall;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelretia.cbmall.activity.MainActivity;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program as a phone would: the mall server stand-in answers every host of the app,
 * Robolectric has created the Application (AppContext.onCreate ran), and the launcher activity
 * MainActivity is created, started, resumed and shown. Once the home tab's data has arrived, it
 * prints the texts the first screen shows (a banner picture as its description), then scrolls the home list down a screen at a time and
 * prints the texts that come into view.
 *
 * Run: mvn -B -q test -Dtest=StartProgram   (left out of the normal test run by the pom)
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() {
        Mall.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        // Home is filled when the news has come and the section rows stop coming (every answer
        // arrives on its own).
        Mall.await(() -> {
            frame();
            return ((TextView) activity.findViewById(R.id.news1)).getText().length() > 0
                    && list.getAdapter().getItemCount() > 12;
        });
        int count = -1;
        long stable = System.currentTimeMillis();
        while (System.currentTimeMillis() - stable < 1000) {
            if (list.getAdapter().getItemCount() != count) {
                count = list.getAdapter().getItemCount();
                stable = System.currentTimeMillis();
            }
            frame();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }

        View root = activity.getWindow().getDecorView();
        Set<String> shown = new LinkedHashSet<>();
        System.out.println("==== " + activity.getString(R.string.app_name) + ": first screen ====");
        print(root, shown);
        // Scroll the home list like a user does, printing what comes into view.
        int page = 1;
        while (list.canScrollVertically(1) && page < 20) {
            list.scrollBy(0, list.getHeight() * 2 / 3);
            frame();
            System.out.println("==== scrolled " + page++ + " ====");
            print(list, shown);
        }
    }

    /** Runs the main looper a little, as the frames of a running phone do. */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static int countTexts(View view) {
        List<View> views = new ArrayList<>();
        collect(view, views);
        int n = 0;
        for (View v : views) {
            if (text(v).length() > 0) n++;
        }
        return n;
    }

    /** A TextView's text; a picture (the banner) shows as its description in brackets. */
    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString().trim();
        return "[图片: " + view.getContentDescription() + "]";
    }

    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView || view.getContentDescription() != null) out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Prints the visible, on-screen texts (and pictures' descriptions), each once. */
    private static void print(View root, Set<String> shown) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View v : views) {
            String text = text(v);
            if (text.isEmpty() || !v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) continue;
            String key = System.identityHashCode(v) + text;
            if (shown.add(key)) System.out.println(text);
        }
    }
}
