/*
 * Wraps a view with LoadingAndRetryManager.generate and checks, after each show call, which single
 * child of the wrapper is visible. The first test covers a view inside a LinearLayout, including
 * its place and layout params, and the retry view's login state. The second covers generate on an
 * activity, whose content view is wrapped under android.R.id.content, and on a support Fragment
 * from onViewCreated, whose view is wrapped in a LoadingAndRetryLayout inside the fragment's
 * container.
 */
package com.pelretia.cbmall.widget.loadingandretrymanager;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.widget.ErrorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Every list screen wraps its content with LoadingAndRetryManager (layouts set by AppContext) and
 * switches between content, loading, retry and empty while its request runs.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingAndRetryManagerTest {

    /**
     * Returns the one VISIBLE child, fails as soon as a second one is visible, and returns null if
     * none is.
     */
    private static View onlyVisibleChild(ViewGroup wrapper) {
        View shown = null;
        for (int i = 0; i < wrapper.getChildCount(); i++) {
            if (wrapper.getChildAt(i).getVisibility() == View.VISIBLE) {
                assertTrue("one state at a time", shown == null);
                shown = wrapper.getChildAt(i);
            }
        }
        return shown;
    }

    @Test
    public void wrapsAViewInPlaceAndSwitchesBetweenContentLoadingRetryAndEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(new TextView(activity));
        TextView content = new TextView(activity);
        // -1 is MATCH_PARENT; a height of 0 with weight 1 gives the content the space left over,
        // and the wrapper must take over this same params object.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, 0, 1f);
        root.addView(content, lp);
        root.addView(new TextView(activity));
        activity.setContentView(root);

        final List<View> retryEvents = new ArrayList<>();
        LoadingAndRetryManager manager = LoadingAndRetryManager.generate(content, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                retryEvents.add(retryView);
            }
        });

        ViewGroup wrapper = (ViewGroup) content.getParent();
        // The wrapper takes the content's index 1 among three children, so the siblings keep their
        // order and count.
        assertSame(wrapper, root.getChildAt(1));
        assertSame(lp, wrapper.getLayoutParams());
        assertEquals(3, root.getChildCount());
        // setRetryEvent is called once, during generate, with the manager's retry view.
        assertEquals(1, retryEvents.size());
        assertSame(manager.getRetryView(), retryEvents.get(0));
        assertSame(content, onlyVisibleChild(wrapper));

        manager.showLoading();
        // Loading must replace the content as the one visible child.
        View loading = onlyVisibleChild(wrapper);
        assertNotSame(content, loading);
        manager.showRetry();
        assertSame(manager.getRetryView(), onlyVisibleChild(wrapper));
        manager.showEmpty();
        View empty = onlyVisibleChild(wrapper);
        // The empty view must differ from the content, loading and retry views.
        assertTrue(empty != null && empty != content && empty != loading && empty != manager.getRetryView());
        manager.showContent();
        assertSame(content, onlyVisibleChild(wrapper));

        // CartFragment and others turn the retry view into a login prompt
        manager.getRetryView().setState(ErrorLayout.State.LOGIN);
        // After the state change, showRetry must show the login prompt in the tips view.
        manager.showRetry();
        TextView tips = (TextView) manager.getRetryView().findViewById(R.id.tips);
        assertEquals(activity.getString(R.string.tips_request_login), tips.getText().toString());
        // Neither the state change nor the second showRetry calls setRetryEvent again.
        assertEquals(1, retryEvents.size());
    }

    public static class ListFragment extends Fragment {
        LoadingAndRetryManager manager;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A bare FrameLayout as the fragment view, which generate must wrap in place.
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            // as PayInfoListFragment and ExProductListFragment do from afterCreate
            manager = LoadingAndRetryManager.generate(this, null);
        }
    }

    @Test
    public void wrapsAnActivitysContentOrAFragmentsView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView content = new TextView(activity);
        activity.setContentView(content);
        // generate on an activity wraps its content view, with the wrapper directly inside
        // android.R.id.content; showLoading hides the content with GONE.
        LoadingAndRetryManager.generate(activity, null).showLoading();
        ViewGroup wrapper = (ViewGroup) content.getParent();
        assertSame(activity.findViewById(android.R.id.content), wrapper.getParent());
        assertEquals(View.GONE, content.getVisibility());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListFragment fragment = new ListFragment();
        // commitNow runs the transaction at once, so onViewCreated, and with it generate, has run
        // before getView is read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ViewGroup fragmentWrapper = (ViewGroup) fragment.getView().getParent();
        assertTrue(fragmentWrapper instanceof LoadingAndRetryLayout);
        assertSame(host.findViewById(android.R.id.content), fragmentWrapper.getParent());
        fragment.manager.showEmpty();
        // showEmpty must hide the fragment's own view with GONE.
        assertEquals(View.GONE, fragment.getView().getVisibility());
    }
}
