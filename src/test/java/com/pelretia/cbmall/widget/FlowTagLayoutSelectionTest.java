/*
 * Sets a FlowTagLayout to checked mode 1 with an empty ArrayAdapter, then fills the adapter, so
 * the layout must rebuild its tags from the adapter's change notice. Tag clicks are checked
 * against each list the selection listener receives and against the selected state of the tag
 * views.
 */
package com.pelretia.cbmall.widget;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.pelretia.cbmall.widget.flowtaglayout.FlowTagLayout;
import com.pelretia.cbmall.widget.flowtaglayout.OnTagSelectListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * ExProductDetailActivity fills the adapter after setAdapter and reads selectedList.get(0) in
 * single mode: the tags must follow the adapter and a single choice must never come back empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FlowTagLayoutSelectionTest {

    @Test
    public void singleChoiceFollowsTheAdapterAndNeverReportsEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowTagLayout layout = new FlowTagLayout(activity);
        layout.setTagCheckedMode(1);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        layout.setAdapter(adapter);
        final List<List<Integer>> reports = new ArrayList<>();
        layout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                reports.add(selectedList);
            }
        });

        // ArrayAdapter.addAll notifies its observers, and three tag views must appear without
        // setAdapter being called again.
        adapter.addAll("红色", "蓝色", "绿色");
        assertEquals(3, layout.getChildCount());

        layout.getChildAt(1).performClick();
        // Clicking the chosen tag again must report [1] again, not an empty list, which would make
        // selectedList.get(0) throw.
        layout.getChildAt(1).performClick();   // the chosen tag again: stays chosen
        layout.getChildAt(2).performClick();
        // One report per click, each a one-element list: [1], [1], [2].
        assertEquals(Arrays.asList(Arrays.asList(1), Arrays.asList(1), Arrays.asList(2)), reports);
        // Choosing tag 2 must clear the selection of tag 1.
        assertFalse(layout.getChildAt(1).isSelected());
        assertTrue(layout.getChildAt(2).isSelected());
    }
}
