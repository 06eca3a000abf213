/*
 * Drives SearchActivity under Robolectric through one scenario that spans several activity
 * instances. A blank search only shows a notice, and the history panel starts hidden. Words typed
 * and searched open ProductListActivity, and a later instance lists them newest first. Taps on
 * recommended or history chips also open the product list. Clearing the history hides the panel,
 * and it stays hidden in a fresh activity. The helpers read chips from the two grids and capture
 * the query carried by the intent a tap starts.
 */
package com.pridador.xianxingzhe.features.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.base.BaseExtra;
import com.pridador.xianxingzhe.features.productlist.ProductListActivity;
import com.pridador.xianxingzhe.features.productlist.model.ProductListExtra;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Rule
    public AppRule app = new AppRule();

    private final Application application = RuntimeEnvironment.getApplication();

    /**
     * Reads bt_search_name from each child the RecyclerView has attached, in child order, so a
     * chip not laid out yet is simply missing from the list.
     */
    private static List<String> chips(SearchActivity activity, int grid) {
        RecyclerView rv = activity.findViewById(grid);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            words.add(((TextView) rv.getChildAt(i).findViewById(R.id.bt_search_name)).getText().toString());
        }
        return words;
    }

    /** A finger's tap on the word at that position; returns the word the product list is opened with. */
    private String tapChip(SearchActivity activity, int grid, int position) {
        // Drops intents left by earlier steps, so the intent read below is the one this tap
        // started.
        shadowOf(application).clearNextStartedActivities();
        RecyclerView rv = activity.findViewById(grid);
        AppRule.tap(rv, rv.getChildAt(position));
        // Runs the tasks the tap posted on the main looper, so the activity has been started
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(application).getNextStartedActivity();
        // If the tap started nothing, next is null and this line throws NullPointerException,
        // which fails the test.
        return ((ProductListExtra) next.getSerializableExtra(BaseExtra.getExtraName())).getQuery();
    }

    private SearchActivity search(String word) {
        // setup() takes the activity through create, start and resume before the word is typed and
        // the button clicked; the activity is returned even when the search finished it.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_search)).setText(word);
        activity.findViewById(R.id.bt_search).performClick();
        return activity;
    }

    @Test
    public void showsRecommendedWordsAndHistoryNewestFirstSearchesAndClears() {
        // Two spaces count as no word: the null-search toast appears, and with nothing stored yet
        // the history panel stays gone.
        SearchActivity first = search("  ");
        assertEquals(first.getString(R.string.search_null_notice), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, first.findViewById(R.id.rl_search_history).getVisibility());
        // The recommended words arrive after setup, so the test waits until five chips are
        // attached before comparing them.
        AppRule.waitFor("recommended words", () -> chips(first, R.id.rv_search_recommended).size() == 5);
        assertEquals(Arrays.asList("苹果", "牛奶", "大米", "橙汁", "花生油"), chips(first, R.id.rv_search_recommended));
        // Position 3 is the fourth chip in the list above, 橙汁. That word is absent from the
        // history asserted later, so a chip tap does not record it.
        assertEquals("橙汁", tapChip(first, R.id.rv_search_recommended, 3));

        SearchActivity second = search("牛奶");
        assertTrue(second.isFinishing());
        Intent next = shadowOf(application).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("牛奶", ((ProductListExtra) next.getSerializableExtra(BaseExtra.getExtraName())).getQuery());
        // A second typed search. With 牛奶 first and 大米 second, the history below must read 大米, 牛奶
        // (newest first).
        search("大米");

        // A fresh instance reads the stored history; settle(50) leaves time for it to fill the
        // grid.
        SearchActivity third = Robolectric.buildActivity(SearchActivity.class).setup().get();
        AppRule.settle(50);
        assertEquals(View.VISIBLE, third.findViewById(R.id.rl_search_history).getVisibility());
        assertEquals(Arrays.asList("大米", "牛奶"), chips(third, R.id.rv_search_history));
        // Position 1 is the older entry, 牛奶.
        assertEquals("牛奶", tapChip(third, R.id.rv_search_history, 1));
        third.findViewById(R.id.bt_search_clear).performClick();
        assertEquals(View.GONE, third.findViewById(R.id.rl_search_history).getVisibility());

        // Another new instance still hides the panel, so the clear emptied the stored history and
        // not only the view.
        SearchActivity fourth = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(View.GONE, fourth.findViewById(R.id.rl_search_history).getVisibility());
    }
}
