/*
 * Tests HouseSortListActivity, which lists houses according to its int tag extra and further
 * extras such as keyword, xiaoQuId and house_id, against the test server. open() builds the screen
 * and waits for the first refresh to end with exactly n rows. One test covers paging, a row tap
 * and how recycled rows show labels, binding rows directly through houseAdapter.convert. The
 * others cover each tag's row count, the empty hint and pulling the list while offline.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnolin.TestApi;
import com.selnolin.mobile.HouseListM;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static com.selnolin.secondhand_house.HouseDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HouseSortListActivityTest {

    @Before
    public void setUp() {
        TestApi.start();
    }

    /** Opens the list with the extras and waits for its first page of n rows. */
    static HouseSortListActivity open(Intent extras, final int n) throws Exception {
        final HouseSortListActivity a = Robolectric.buildActivity(HouseSortListActivity.class, extras).setup().get();
        TestApi.waitFor(() -> !a.srlHouse.isRefreshing());
        // Unlike HouseActivity's list, this count has no footer row added.
        assertEquals(n, a.lvHouse.getAdapter().getItemCount());
        return a;
    }

    @Test
    public void recommendedHousesArePagedAndOpenTheirPage() throws Exception {
        final HouseSortListActivity a = open(new Intent().putExtra("tag", 3).putExtra("title", "推荐房源"), 10);
        assertEquals("共11套房源", text(a, R.id.tv_house_num));
        // Lets the rows lay out before scrolling, so the scroll has content to move through.
        ShadowLooper.idleMainLooper();
        a.lvHouse.scrollBy(0, 5000);
        Intent detail = MessageItemActivityTest.tapRow(a, a.lvHouse, 11, 10);
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped row opens the detail screen with its house id as a String.
        assertEquals("14", detail.getStringExtra("id"));

        // Back near the top, the rows are recycled ones: house 4 has no labels and shows none.
        a.lvHouse.scrollToPosition(3);
        ShadowLooper.idleMainLooper();
        boolean seen = false;
        for (int i = 0; i < a.lvHouse.getChildCount(); i++) {
            View row = a.lvHouse.getChildAt(i);
            // Only the row with this title is checked; seen guards against the loop passing
            // without checking any row.
            if (!"王城花园 简装小两居 总价低".contentEquals(((TextView) row.findViewById(R.id.tv_house_lv_name)).getText())) continue;
            seen = true;
            assertEquals(View.GONE, row.findViewById(R.id.tv_house_lv_any).getVisibility());
        }
        assertTrue(seen);

        // A row reused for a house with more than three labels keeps none of the last house's.
        ViewHolder holder = a.houseAdapter.onCreateViewHolder(a.lvHouse, 0);
        // Gson parses leniently here, so the unquoted keys and values are accepted.
        a.houseAdapter.convert(holder, new Gson().fromJson("{house_label:[{name:满五唯一},{name:近地铁},{name:学区房}]}", HouseListM.DataBean.ListBean.class), 0);
        assertEquals(View.VISIBLE, holder.getView(R.id.tv_house_lv_jing).getVisibility());
        a.houseAdapter.convert(holder, new Gson().fromJson("{house_label:[{name:满二},{name:精装修},{name:近地铁},{name:带院}]}", HouseListM.DataBean.ListBean.class), 1);
        for (int id : new int[]{R.id.tv_house_lv_any, R.id.tv_house_lv_tran, R.id.tv_house_lv_jing}) {
            assertEquals(View.GONE, holder.getView(id).getVisibility());
        }
    }

    @Test
    public void eachTagFiltersTheHouses() throws Exception {
        // Tag 1 marks its rows with the iv_house_lv_du badge.
        HouseSortListActivity exclusive = open(new Intent().putExtra("tag", 1), 4);
        RecyclerView.ViewHolder row = exclusive.lvHouse.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.iv_house_lv_du).getVisibility());
        // With a keyword, the header puts it after the count, as in "共3套房源-开元".
        assertEquals("共3套房源-开元", text(open(new Intent().putExtra("tag", 2).putExtra("keyword", "开元"), 3), R.id.tv_house_num));
        open(new Intent().putExtra("tag", 4).putExtra("xiaoQuId", "1"), 5);
        open(new Intent().putExtra("tag", 5).putExtra("xiaoQuId", "1").putExtra("house_id", "1"), 4);
        open(new Intent().putExtra("tag", 7).putExtra("xiaoQuId", "1"), 2);
        // A keyword that matches nothing gives 0 rows, shows the hint and still puts the keyword
        // in the header.
        HouseSortListActivity none = open(new Intent().putExtra("tag", 2).putExtra("keyword", "没有的小区"), 0);
        assertEquals(View.VISIBLE, none.findViewById(R.id.ll_hint).getVisibility());
        assertEquals("共0套房源-没有的小区", text(none, R.id.tv_house_num));
    }

    @Test
    public void pulledOfflineTheListStopsRefreshingAndKeepsItsRows() throws Exception {
        HouseSortListActivity a = open(new Intent().putExtra("tag", 3), 10);
        MyTuiJianActivityTest.pullOffline(a.srlHouse, a.lvHouse);
    }
}
