/*
 * Drives SearchActivity three ways: a typed keyword sent with the IME search action, a category
 * label clicked in the list, and a launch with a "Keyword" extra naming a home section taken from
 * the show_category array. The same R.id.list shows labels first and products after, so each test
 * waits on the texts it expects before it reads product names and compares them with the products
 * on the server.
 */
package com.pelretia.cbmall.browse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.ProductDetailActivity;
import com.pelretia.cbmall.activity.SearchActivity;
import com.pelretia.cbmall.bean.Product;
import com.pelretia.cbmall.testsupport.Mall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.pelretia.cbmall.browse.ScreenTestSupport.rowWithText;
import static com.pelretia.cbmall.browse.ScreenTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search by keyword, browse a category through the middle-category labels, and see a
 * whole home section through its "more" (SearchActivity against the stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @Before
    public void setUp() {
        Mall.start();
        Mall.loginEnterprise();
    }

    @Test
    public void typedKeywordShowsMatchingProductsAndOpensDetail() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText edit = (EditText) activity.findViewById(R.id.search_edittext);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);

        edit.setText("汽油");
        // onEditorAction with IME_ACTION_SEARCH runs the field's editor-action handling, as the
        // keyboard's search key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Mall.await(() -> texts(list, R.id.product_name).contains("92号汽油"));

        List<String> names = texts(list, R.id.product_name);
        // Exactly two products match the keyword, and the one clicked must reach the detail screen
        // as Product 3002.
        assertEquals(2, names.size());
        assertTrue(names.contains("95号汽油"));

        rowWithText(list, "95号汽油").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3002", next.<Product>getParcelableExtra("Product").getProductId());
    }

    @Test
    public void categoryLabelShowsThatCategory() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);

        // the labels come from the direct OkHttp call getProductMiddleCategory
        Mall.await(() -> texts(list, R.id.label).contains("柴油"));
        rowWithText(list, "柴油").performClick();

        // Label rows have no product_name views, so any product name means the list has switched
        // from labels to the category's products.
        Mall.await(() -> !texts(list, R.id.product_name).isEmpty());
        List<String> names = texts(list, R.id.product_name);
        assertTrue(names.contains("0号柴油"));
        assertTrue(names.contains("-10号柴油"));
        // Products from another category must not be listed.
        assertFalse(names.contains("92号汽油"));
    }

    @Test
    public void moreOfHomeSectionShowsWholeSection() {
        // The section name comes from the app's own show_category resource, so the test follows
        // whatever its first entry is.
        String recommend = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.show_category)[0];
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("Keyword", recommend);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);

        Mall.await(() -> !texts(list, R.id.product_name).isEmpty());
        // the recommended products of the seed: 3001 3002 3003 3008 3011
        List<String> names = texts(list, R.id.product_name);
        // The five names correspond to the five recommended product ids listed above.
        assertEquals(5, names.size());
        assertTrue(names.contains("重交沥青"));
        assertFalse(names.contains("纯苯"));
    }
}
