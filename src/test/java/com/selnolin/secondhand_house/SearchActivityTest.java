/*
 * Robolectric tests for the search screen backed by the server that TestApi starts. They pick a
 * house type from the type popup, tap hot-word rows, submit typed words through the editor's
 * search action, and check the Intent each action starts. Search history is kept in AppConfig
 * under "searchHistory". Row taps and clicks go through helpers of other tests, and TestApi.hold
 * holds back server replies so a test can act before they arrive.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.selnolin.TestApi;
import com.selnolin.config.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

import static com.selnolin.secondhand_house.HouseDetailActivityTest.clickText;
import static com.selnolin.secondhand_house.HouseDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        TestApi.start();
        // Emptying the stored history before each test keeps searches from an earlier test out of
        // the history rows counted here.
        AppConfig.getInstance().putString("searchHistory", "");
    }

    /**
     * Puts the words in the title search box, fires the IME search action as the keyboard would,
     * and returns the next Intent the screen started. It returns null when nothing started, as
     * with an empty query.
     */
    static Intent search(SearchActivity a, String words) {
        ((EditText) a.findViewById(R.id.et_title_search)).setText(words);
        ((EditText) a.findViewById(R.id.et_title_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void hotWordsAndSearchesOpenTheMatchingListAndAreKept() throws Exception {
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup();
        final SearchActivity a = c.get();
        // The hot keyword model arrives asynchronously, so the type is picked only after it has
        // loaded.
        TestApi.waitFor(() -> a.KeywordListM != null);
        a.findViewById(R.id.tv_ss_type).performClick();
        assertTrue(clickText(a.getLayoutInflater().inflate(R.layout.popu_type, null), "二手房"));  // its onClick="doclick"
        assertEquals("二手房", text(a, R.id.tv_ss_type));
        assertEquals(5, a.lvSearchHot.getAdapter().getItemCount());
        Intent hot = MessageItemActivityTest.tapRow(a, a.lvSearchHot, 5, 0);
        assertEquals(HouseSortListActivity.class.getName(), hot.getComponent().getClassName());
        assertEquals("王城花园", hot.getStringExtra("keyword"));

        // An empty query starts nothing and only shows a toast. The typed query "开元" then opens a
        // list with tag 2 and that keyword.
        assertEquals(null, search(a, ""));
        assertEquals("请输入您要搜索的内容", ShadowToast.getTextOfLatestToast());
        Intent found = search(a, "开元");
        assertEquals(2, found.getIntExtra("tag", 0));
        assertEquals("开元", found.getStringExtra("keyword"));
        // Pausing and resuming makes the screen rebuild its history list, so the search just made
        // shows up as its single row.
        c.pause().resume();
        assertEquals("开元", MessageItemActivityTest.tapRow(a, a.lv_Search, 1, 0).getStringExtra("keyword"));
        a.findViewById(R.id.tv_hindtips).performClick();
        assertEquals("", AppConfig.getInstance().getString("searchHistory", "x"));
        assertEquals(0, a.lv_Search.getAdapter().getItemCount());
    }

    @Test
    public void aTypePickedBeforeTheHotWordsArriveGetsItsWords() throws Exception {
        // The latch keeps server replies back until it is counted down, so the type is chosen
        // while the hot words are still missing.
        CountDownLatch held = TestApi.hold();
        final SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        a.findViewById(R.id.tv_ss_type).performClick();
        assertTrue(clickText(a.getLayoutInflater().inflate(R.layout.popu_type, null), "二手房"));
        held.countDown();
        assertEquals("二手房", text(a, R.id.tv_ss_type));
        TestApi.waitFor(() -> a.lvSearchHot.getAdapter() != null);
        assertEquals("王城花园", MessageItemActivityTest.tapRow(a, a.lvSearchHot, 5, 0).getStringExtra("keyword"));
    }

    @Test
    public void rentalSearchesOpenTheRentalList() throws Exception {
        // A "tag" extra of "3" sets the screen to rentals, so both hot words and typed searches
        // must open ZuFangTuiJianActivity instead of the house list.
        final SearchActivity a = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("tag", "3")).setup().get();
        TestApi.waitFor(() -> a.lvSearchHot.getAdapter() != null);
        Intent hot = MessageItemActivityTest.tapRow(a, a.lvSearchHot, 5, 0);
        assertEquals(ZuFangTuiJianActivity.class.getName(), hot.getComponent().getClassName());
        assertEquals("王城花园", hot.getStringExtra("keyword"));
        Intent found = search(a, "王城");
        assertEquals(ZuFangTuiJianActivity.class.getName(), found.getComponent().getClassName());
        assertEquals("王城", found.getStringExtra("keyword"));
    }
}
