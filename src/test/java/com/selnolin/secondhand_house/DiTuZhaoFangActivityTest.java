/*
 * Robolectric tests that drive DiTuZhaoFangActivity's map against the server TestApi starts,
 * tapping district, business-area and place markers in turn and then checking the bottom panel and
 * the intents its clicks start. The default tab ends on a building panel (ll2), while the rb_2 and
 * rb_3 tabs end on a community panel (ll1) whose drill-down is shared through community(). The
 * marker, tap and frames helpers come from HouseActivityTest, and clicks on bound views are spaced
 * by frames() so that each one is taken. The last test checks that destroying the activity turns
 * off my-location and removes the markers.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selnolin.TestApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.selnolin.secondhand_house.HouseActivityTest.marker;
import static com.selnolin.secondhand_house.HouseActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiTuZhaoFangActivityTest {

    /**
     * Runs before each test, ahead of any activity being built.
     */
    @Before
    public void setUp() throws Exception {
        TestApi.start();
    }

    /** From the districts down to the community near the centre (开元名都) and its panel of n rows; returns the panel's row tap and "all" tap. */
    static Intent[] community(DiTuZhaoFangActivity a, String district, String business, int n) throws Exception {
        marker(a.mapView, district);
        marker(a.mapView, business);
        marker(a.mapView, "开元名都");
        // Waiting for the exact count n, not just any adapter, keeps a list still holding the
        // previous community's rows from passing; for example, after the rb_2 run with 3 rows, the
        // rb_3 run waits for 2.
        TestApi.waitFor(() -> a.listview.getAdapter() != null && a.listview.getAdapter().getCount() == n);
        assertEquals(View.VISIBLE, a.ll1.getVisibility());
        assertEquals("开元名都", a.tv_housename.getText().toString());
        HouseActivityTest.frames();
        // The name view depends on a.tag: "1" uses the tv_house_lv_name row layout and any other
        // tag uses tv_xinfangname, so the same helper serves both tabs.
        tap(a.listview, ((TextView) a.listview.getChildAt(0).findViewById(a.tag.equals("1") ? R.id.tv_house_lv_name : R.id.tv_xinfangname)).getText().toString());
        Intent row = shadowOf(a).getNextStartedActivity();
        a.findViewById(R.id.ll_pop_hori_all).performClick();
        HouseActivityTest.frames();  // ButterKnife takes clicks again only after a frame, also in the next test
        return new Intent[]{row, shadowOf(a).getNextStartedActivity()};
    }

    @Test
    public void eachTabGoesFromDistrictsToItsPlacesAndOpensThem() throws Exception {
        // Marker texts must match exactly, including the part after the line break.
        DiTuZhaoFangActivity a = Robolectric.buildActivity(DiTuZhaoFangActivity.class).setup().get();
        // new: the buildings within 1.2 km of the centre
        marker(a.mapView, "洛龙区\n3");
        marker(a.mapView, "开元大道\n2");
        marker(a.mapView, "开元华府");
        assertEquals(View.VISIBLE, a.ll2.getVisibility());
        assertEquals("均价15800元/平", a.tv_xfjunjia.getText().toString());
        assertEquals("户型:3室/4室  建筑面积:89-118㎡", a.tv_xftype.getText().toString());
        assertEquals("在售", a.tv_xfzhuangtai.getText().toString());
        assertEquals(3, a.ll_biaoqian.getChildCount());
        HouseActivityTest.frames();
        // The building panel's click opens XinFangInfoActivity with the building id as a String
        // extra.
        a.findViewById(R.id.ll_loupan).performClick();
        Intent building = shadowOf(a).getNextStartedActivity();
        assertEquals(XinFangInfoActivity.class.getName(), building.getComponent().getClassName());
        assertEquals("3", building.getStringExtra("id"));

        HouseActivityTest.frames();  // ButterKnife takes one click a frame
        a.findViewById(R.id.rb_2).performClick();
        // business areas within 2.2 km of the centre, then communities within 1.2 km
        Intent[] opened = community(a, "洛龙区\n4", "开元大道\n3", 3);
        assertEquals("(3套在售)", a.tv_housenum.getText().toString());
        assertEquals("均价13500元/平", a.tv_houseprice.getText().toString());
        assertEquals(HouseDetailActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals("8", opened[0].getStringExtra("id"));
        assertEquals(HouseSortListActivity.class.getName(), opened[1].getComponent().getClassName());
        assertEquals("3", opened[1].getStringExtra("xiaoQuId"));

        // No frames() is needed here because community() ends with one.
        a.findViewById(R.id.rb_3).performClick();
        opened = community(a, "西工区\n3", "开元大道\n2", 2);
        // In this tab the community panel leaves the price text empty.
        assertEquals("", a.tv_houseprice.getText().toString());
        assertEquals(ZuFangInfoActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals("4", opened[0].getStringExtra("id"));
        assertEquals(ZuFangTuiJianActivity.class.getName(), opened[1].getComponent().getClassName());
        // Unlike rb_2, whose all button passes a String xiaoQuId, this tab's all button passes an
        // int tag extra.
        assertEquals(4, opened[1].getIntExtra("tag", 0));
    }

    /** The labels a panel row shows, in the order of its label views. */
    private static String labels(View row) {
        // Only visible label views count, joined by single spaces and trimmed, so a row with no
        // visible label gives "" and the first house gives "满五唯一 近地铁 学区房".
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.tv_house_lv_any, R.id.tv_house_lv_tran, R.id.tv_house_lv_jing}) {
            TextView label = (TextView) row.findViewById(id);
            if (label.getVisibility() == View.VISIBLE) shown.append(label.getText()).append(' ');
        }
        return shown.toString().trim();
    }

    @Test
    public void reusedPanelRowsShowOnlyTheirHousesLabelsAndTheTopButtonSearches() throws Exception {
        DiTuZhaoFangActivity a = Robolectric.buildActivity(DiTuZhaoFangActivity.class).setup().get();
        // Loads a community's houses directly instead of through the markers.
        a.getershoufang("1");  // 王城花园's houses
        TestApi.waitFor(() -> a.listview.getAdapter() != null && a.listview.getAdapter().getCount() == 5);
        // A null convertView makes the adapter inflate a new row.
        View row = a.listview.getAdapter().getView(0, null, a.listview);
        assertEquals("满五唯一 近地铁 学区房", labels(row));
        String[] shown = new String[5];
        // Passing the same row back as convertView checks that each bind hides labels the previous
        // house showed; position 3 follows position 0's three labels and must show none.
        for (int i : new int[]{3, 2, 1, 4}) {  // one row, reused for each house
            row = a.listview.getAdapter().getView(i, row, a.listview);
            shown[i] = labels(row);
        }
        assertEquals("", shown[3]);
        assertEquals("满二", shown[2]);
        assertEquals("精装修 近地铁", shown[1]);
        assertEquals("带院", shown[4]);

        View search = a.findViewById(R.id.iv_xifang_map);
        // The search icon's parent must also hold a view with this text.
        assertNotNull(AccountKit.find((View) search.getParent(), "搜索"));
        HouseActivityTest.frames();
        search.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTappedMarkerBringsThePlacesAroundItAndTheMapIsReleasedOnLeaving() throws Exception {
        ActivityController<DiTuZhaoFangActivity> c = Robolectric.buildActivity(DiTuZhaoFangActivity.class).setup();
        DiTuZhaoFangActivity a = c.get();
        TestApi.settle();  // the start's own district replies come first, not after the tab's
        HouseActivityTest.frames();
        a.findViewById(R.id.rb_2).performClick();
        // 西工区 is away from the centre: its business areas within 2.2 km of it, then the
        // communities within 1.2 km of 中州路 (王城花园 is further)
        marker(a.mapView, "西工区\n7");
        marker(a.mapView, "中州路\n2");
        marker(a.mapView, "中州国际");
        TestApi.waitFor(() -> a.listview.getAdapter() != null && a.listview.getAdapter().getCount() == 2);
        assertNull(AccountKit.find(a.mapView, "王城花园"));

        // Runs the activity to destruction, after which my-location must be off and the tapped
        // community's marker gone.
        c.pause().stop().destroy();
        assertFalse(a.mapView.getMap().isMyLocationEnabled());
        assertNull(AccountKit.find(a.mapView, "中州国际"));
    }
}
