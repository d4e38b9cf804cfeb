/*
 * Checks two ways into a news article and the paging of the news list. An article opened straight
 * from an id extra must render its issue, and the eleventh row of the list can be opened only
 * after scrolling loads the second page.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selnolin.TestApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {

    @Before
    public void setUp() {
        TestApi.start();
    }

    @Test
    public void articleIsReadByItsId() throws Exception {
        // The article id travels as a String extra, and the page built for id 5 must contain the
        // first-issue heading.
        Intent fromHome = new Intent().putExtra("id", "5");
        assertTrue(MessageItemActivityTest.detailHtml(InformationDetailActivity.class, fromHome).contains("洛阳楼市周报第1期"));
    }

    @Test
    public void newsListIsPagedAndOpensAnArticle() throws Exception {
        InformationActivity news = Robolectric.buildActivity(InformationActivity.class).setup().get();
        assertEquals("更多资讯", ((TextView) news.findViewById(R.id.tv_nav_title)).getText().toString());
        final RecyclerView rv = (RecyclerView) news.findViewById(R.id.lv_information_list);
        // The first page holds 10 rows. Idling the main looper settles the layout, and a
        // 5000-pixel scroll reaches the end so the next page is asked for. tapRow then waits for
        // 11 rows and taps index 10, the first row of page two.
        TestApi.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        ShadowLooper.idleMainLooper();
        rv.scrollBy(0, 5000);
        Intent detail = MessageItemActivityTest.tapRow(news, rv, 11, 10);
        assertEquals(InformationDetailActivity.class.getName(), detail.getComponent().getClassName());
        // An article opened from this list carries tag 1. The default of 0 would show that the
        // extra is missing.
        assertEquals(1, detail.getIntExtra("tag", 0));
        assertTrue(MessageItemActivityTest.detailHtml(InformationDetailActivity.class, detail).contains("洛阳楼市周报第11期"));
    }
}
