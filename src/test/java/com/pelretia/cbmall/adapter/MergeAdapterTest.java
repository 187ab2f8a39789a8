/*
 * Tests MergeAdapter and LoadMoreAdapter on a real RecyclerView inside a blank activity. Part is a
 * small adapter whose rows and view tags carry its name, so the merged adapter's bindings and
 * recycling can be traced back to each part. recorder, once registered on the adapter under test,
 * turns every observer callback into a string, so forwarded notifications can be compared as a
 * list. shownRows lays the list out by hand and reads the bound rows, naming the load-more footer
 * by its visibility. The last test adds a scroll listener to a long list and counts how often the
 * bottom is reported.
 */
package com.pelretia.cbmall.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.impl.OnVerticalScrollListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * HomeFragment's sections, HeaderAdapter, AddMoreAdapter and every paged list (LoadMoreAdapter)
 * rest on MergeAdapter mapping positions and view types across its parts and passing each part's
 * notifications on at the part's offset.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MergeAdapterTest {

    /** A part with two local view types (0 for even rows, 1 for odd), like ProductAdapter's label and rows. */
    static class Part extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Prefix for row text and view tags, which let the part tell whose holder it was given.
         */
        final String name;
        final List<String> rows = new ArrayList<>();
        int recycled;
        boolean recycledForeign;

        Part(String name, int count) {
            this.name = name;
            // Rows are the name plus an index, so Part("a", 3) holds a0, a1 and a2.
            for (int i = 0; i < count; i++) rows.add(name + i);
        }

        @Override public int getItemViewType(int position) {
            return position % 2;
        }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // The tag records the creator and the local type, for example "b/type1".
            view.setTag(name + "/type" + viewType);
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Fails if the merged adapter hands this part a holder made by another part or for
            // another view type.
            assertEquals(name + "/type" + (position % 2), holder.itemView.getTag());
            ((TextView) holder.itemView).setText(rows.get(position));
        }

        @Override public void onViewRecycled(RecyclerView.ViewHolder holder) {
            recycled++;
            // Set once a holder without this part's prefix arrives, and stays true from then on.
            recycledForeign |= !String.valueOf(holder.itemView.getTag()).startsWith(name + "/");
        }

        @Override public int getItemCount() {
            return rows.size();
        }
    }

    private final List<String> events = new ArrayList<>();
    /**
     * Each callback becomes a string, so an insert of one row at global position 4 reads "inserted
     * 4+1". A plain range change from an adapter arrives through the payload form with null, as in
     * "changed 1+2 null".
     */
    private final RecyclerView.AdapterDataObserver recorder = new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() { events.add("changed"); }
        @Override public void onItemRangeChanged(int start, int count) { events.add("changed " + start + "+" + count); }
        @Override public void onItemRangeChanged(int start, int count, Object payload) { events.add("changed " + start + "+" + count + " " + payload); }
        @Override public void onItemRangeInserted(int start, int count) { events.add("inserted " + start + "+" + count); }
        @Override public void onItemRangeRemoved(int start, int count) { events.add("removed " + start + "+" + count); }
        @Override public void onItemRangeMoved(int from, int to, int count) { events.add("moved " + from + ">" + to); }
    };

    private RecyclerView list;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Without an item animator, changes take effect at the next layout, so shownRows sees the
        // final rows.
        list.setItemAnimator(null);
        activity.setContentView(list);
    }

    private List<String> shownRows() {
        // Measuring and laying out by hand runs the layout pass at once. At 2000 px high, all the
        // rows in the first two tests fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Part rows are TextViews, so any other child is the footer.
            shown.add(child instanceof TextView ? ((TextView) child).getText().toString()
                    : child.getVisibility() == View.VISIBLE ? "footer" : "hidden footer");
        }
        return shown;
    }

    @Test
    public void mapsPositionsAndViewTypesAcrossPartsAndForwardsNotificationsWithOffsets() {
        Part a = new Part("a", 3);
        Part b = new Part("b", 2);
        MergeAdapter merge = new MergeAdapter(a, b);
        // 3 + 2 = 5 rows: positions 0 to 2 map to a and positions 3 and 4 map to b.
        assertEquals(5, merge.getItemCount());
        // (part, local type) pairs get distinct global types; the same pair keeps its type
        assertNotEquals(merge.getItemViewType(0), merge.getItemViewType(3));
        assertNotEquals(merge.getItemViewType(1), merge.getItemViewType(4));
        assertNotEquals(merge.getItemViewType(0), merge.getItemViewType(1));
        assertEquals(merge.getItemViewType(0), merge.getItemViewType(2));

        list.setAdapter(merge);
        assertEquals(asList("a0", "a1", "a2", "b0", "b1"), shownRows());

        merge.registerAdapterDataObserver(recorder);
        // b's insert at local 1 becomes global 3 + 1 = 4, and its change at local 0 becomes 3 with
        // the payload. a's removal at 0 stays at 0. That leaves a with 2 rows, so b's move from 0
        // to 2 becomes 2>4.
        b.rows.add(1, "bX");
        b.notifyItemInserted(1);
        b.notifyItemChanged(0, "price");
        a.rows.remove(0);
        a.notifyItemRemoved(0);
        b.notifyItemMoved(0, 2);
        a.notifyItemRangeChanged(1, 2);
        b.notifyDataSetChanged();
        assertEquals(asList("inserted 4+1", "changed 3+1 price", "removed 0+1",
                "moved 2>4", "changed 1+2 null", "changed"), events);
        // The move was only announced and never applied to b's rows. notifyDataSetChanged rebinds
        // from the data, so b shows b0, bX, b1.
        assertEquals(asList("a1", "a2", "b0", "bX", "b1"), shownRows());

        // each recycled holder goes back to the part that created it
        list.setAdapter(null);
        assertTrue(a.recycled > 0 && b.recycled > 0);
        assertFalse(a.recycledForeign || b.recycledForeign);
    }

    @Test
    public void loadMoreFooterIsOneLastRowThatOnlyShowsOrHides() {
        Part rows = new Part("r", 2);
        LoadMoreAdapter adapter = new LoadMoreAdapter(R.layout.item_load_more, rows);
        adapter.registerAdapterDataObserver(recorder);
        // Two rows plus the footer make 3.
        assertEquals(3, adapter.getItemCount());
        // before the footer is bound, its change reaches the footer's global position
        adapter.setProgressVisible(true);
        assertEquals(asList("changed 2+1 null"), events);

        list.setAdapter(adapter);
        assertEquals(asList("r0", "r1", "footer"), shownRows());
        // Hiding the footer keeps the count at 3: the row stays and is only made invisible.
        adapter.setProgressVisible(false);
        assertEquals(3, adapter.getItemCount());
        assertEquals(asList("r0", "r1", "hidden footer"), shownRows());
    }

    @Test
    public void scrollingDownToTheEndAsksForTheNextPageOnce() {
        final int[] bottom = {0};
        // 300 rows are far more than 2000 px can show, so the list can scroll.
        list.setAdapter(new LoadMoreAdapter(R.layout.item_load_more, new Part("p", 300)));
        list.addOnScrollListener(new OnVerticalScrollListener() {
            @Override public void onScrolledToBottom() {
                bottom[0]++;
            }
        });
        shownRows();
        // 100 px does not reach the end, but the huge scroll does and counts once. Scrolling back
        // up 100 px adds no call, and the list can then scroll down again.
        list.scrollBy(0, 100);
        assertEquals(0, bottom[0]);
        list.scrollBy(0, 100000);
        assertEquals(1, bottom[0]);
        list.scrollBy(0, -100);
        assertEquals(1, bottom[0]);
        assertTrue(list.canScrollVertically(1));
    }
}
