/*
 * Tests the message tab of the main screen and the message, offer and help lists reached from it.
 * Each row leads to a detail whose HTML goes into a WebView. The two static helpers are
 * package-visible so other test classes reuse them to tap a list row and to read a detail page's
 * HTML.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selnolin.TestApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageItemActivityTest {

    @Before
    public void setUp() {
        TestApi.start();
    }

    /** Waits for the list to hold n rows, lays it out and taps row i; returns the started Intent. */
    static Intent tapRow(android.app.Activity a, final RecyclerView rv, final int n, int i) throws Exception {
        TestApi.waitFor(() -> rv.getAdapter().getItemCount() == n);
        // Scrolling to i and idling the main looper binds row i, which may lie off screen, so its
        // view holder is not null.
        rv.scrollToPosition(i);
        ShadowLooper.idleMainLooper();
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /** Opens a row's detail and waits for its HTML. */
    static String detailHtml(Class<? extends android.app.Activity> cls, Intent intent) throws Exception {
        // Robolectric records the data passed to loadDataWithBaseURL rather than rendering it, so
        // the HTML is read back from the ShadowWebView. It stays null until the detail's reply has
        // been loaded.
        final ShadowWebView web = shadowOf((WebView) Robolectric.buildActivity(cls, intent).setup().get().findViewById(R.id.wv_nformation_detail_web));
        TestApi.waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        return web.getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void messagesByCategoryArePagedAndOpenTheirDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.rg_main);
        // The message tab is found by its label, not its index, and clicked.
        for (int i = 0; i < tabs.getChildCount(); i++)
            if ("消息".contentEquals(((RadioButton) tabs.getChildAt(i)).getText())) tabs.getChildAt(i).performClick();
        RecyclerView types = (RecyclerView) main.findViewById(R.id.lv_message);
        // The category list holds 2 rows. Row 0 is the system messages and passes id "1" as a
        // String extra.
        Intent items = tapRow(main, types, 2, 0);
        assertEquals(MessageItemActivity.class.getName(), items.getComponent().getClassName());
        assertEquals("1", items.getStringExtra("id"));

        MessageItemActivity list = Robolectric.buildActivity(MessageItemActivity.class, items).setup().get();
        assertEquals("系统消息", ((TextView) list.findViewById(R.id.tv_nav_title)).getText().toString());
        final RecyclerView rv = list.lvInformationList;
        TestApi.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        ShadowLooper.idleMainLooper();
        rv.scrollBy(0, 5000);  // the next page loads near the end
        Intent detail = tapRow(list, rv, 11, 10);
        assertEquals("系统消息-详情", detail.getStringExtra("title"));
        // A category's detail carries tag 0, told apart from the -1 default that an absent extra
        // would give.
        assertEquals(0, detail.getIntExtra("tag", -1));
        assertTrue(detailHtml(DetailActivity.class, detail).contains("平台公告第11期"));

        SwipeRefreshLayout srl = (SwipeRefreshLayout) main.findViewById(R.id.srl_message);
        MyTuiJianActivityTest.pullOffline(srl, types);  // the categories stay and the hint stays hidden
        assertEquals(View.GONE, ((View) srl.getParent()).findViewById(R.id.ll_hint).getVisibility());
    }

    @Test
    public void messagePageOpenedOfflineStopsItsSpinnerAndShowsTheHint() throws Exception {
        // Going offline before the main screen is built makes its first message load fail. The
        // spinner must stop, and the hint must show.
        TestApi.offline();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SwipeRefreshLayout srl = (SwipeRefreshLayout) main.findViewById(R.id.srl_message);
        assertFalse(srl.isRefreshing());
        assertEquals(View.VISIBLE, ((View) srl.getParent()).findViewById(R.id.ll_hint).getVisibility());
    }

    @Test
    public void offersAndHelpListTheirArticles() throws Exception {
        // Each case holds the tag as text, the expected list title, and a word found in the first
        // article. The title plus -详情 must become the detail's title.
        String[][] cases = {{"1", "优惠信息", "首付分期"}, {"2", "帮助中心", "我要卖房"}};
        for (String[] c : cases) {
            Intent start = new Intent().putExtra("tag", Integer.parseInt(c[0]));
            MessageItemActivity list = Robolectric.buildActivity(MessageItemActivity.class, start).setup().get();
            assertEquals(c[1], ((TextView) list.findViewById(R.id.tv_nav_title)).getText().toString());
            Intent detail = tapRow(list, list.lvInformationList, 2, 0);
            assertEquals(c[1] + "-详情", detail.getStringExtra("title"));
            assertTrue(detailHtml(DetailActivity.class, detail).contains(c[2]));
        }
    }
}
