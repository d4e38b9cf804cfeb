/*
 * Checks the building recommendation list, which is opened with a tag extra. Tag "1" gives the
 * paged recommendations, "2" the buildings opening soon, and "3" a keyword search whose title is
 * the keyword. Each test builds the activity from an intent, waits on its adapter's data as
 * replies arrive, and reads rows through the RecyclerView found inside mRecyclerView.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnolin.TestApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class XinFangTuiJianActivityTest {

    @Before
    public void setUp() {
        TestApi.start();
    }

    private XinFangTuiJianActivity open(String tag, String keyword) {
        // The keyword goes into both keyword and title. With a null keyword the shown title
        // depends on the tag, as the asserts for tags "1" and "2" show.
        Intent intent = new Intent().putExtra("tag", tag).putExtra("keyword", keyword).putExtra("title", keyword);
        return Robolectric.buildActivity(XinFangTuiJianActivity.class, intent).setup().get();
    }

    private static RecyclerView list(XinFangTuiJianActivity screen) {
        // mRecyclerView's first child is a container, and its children are scanned from index 0
        // until the first RecyclerView is found.
        ViewGroup swipe = (ViewGroup) screen.mRecyclerView.getChildAt(0);
        for (int i = 0; ; i++) if (swipe.getChildAt(i) instanceof RecyclerView) return (RecyclerView) swipe.getChildAt(i);
    }

    private static String title(XinFangTuiJianActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_nav_title)).getText().toString();
    }

    @Test
    public void recommendedBuildingsArePagedAndOpenTheBuilding() throws Exception {
        final XinFangTuiJianActivity screen = open("1", null);
        assertEquals("楼盘推荐", title(screen));
        // Worked paging: the first page gives 5 rows, and scrolling to index 4 brings one more for
        // 6. Scrolling to index 5 adds no data, but the item count becomes 7, one extra row past
        // the 6 data rows.
        TestApi.waitFor(() -> screen.mAdapter.getData().size() == 5);
        list(screen).scrollToPosition(4);
        TestApi.waitFor(() -> screen.mAdapter.getData().size() == 6);
        list(screen).scrollToPosition(5);
        TestApi.waitFor(() -> screen.mAdapter.getItemCount() == 7);
        assertEquals(6, screen.mAdapter.getData().size());

        // The first laid-out child is clicked and mapped back to its adapter position, so the
        // expected id holds whatever position the list is scrolled to.
        View row = list(screen).getChildAt(0);
        row.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(XinFangInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(screen.mAdapter.getData().get(list(screen).getChildAdapterPosition(row)).getId(), next.getStringExtra("id"));
    }

    @Test
    public void openingSoonAndKeywordListsAreFiltered() throws Exception {
        final XinFangTuiJianActivity soon = open("2", null);
        assertEquals("即将开盘", title(soon));
        TestApi.waitFor(() -> soon.mAdapter.getData().size() == 2);
        assertEquals("中州府", soon.mAdapter.getData().get(0).getBuilding_name());
        assertEquals("政和苑", soon.mAdapter.getData().get(1).getBuilding_name());

        final XinFangTuiJianActivity search = open("3", "开元");
        assertEquals("开元", title(search));
        TestApi.waitFor(() -> search.mAdapter.getData().size() == 1);
        assertEquals("洛龙区", search.mAdapter.getData().get(0).getArea_name());
        // When the keyword has a match, the empty-list hint stays GONE.
        assertEquals(View.GONE, search.findViewById(R.id.tv_xinfang_hint).getVisibility());

        final XinFangTuiJianActivity none = open("3", "没有这个楼盘");
        // With no match the hint turns visible and the adapter has no rows at all, not even the
        // extra end row.
        TestApi.waitFor(() -> none.findViewById(R.id.tv_xinfang_hint).getVisibility() == View.VISIBLE);
        assertEquals(0, none.mAdapter.getItemCount());
    }
}
