/*
 * Tests HouseActivity's paged house list, its area, price and room popups, the MoreActivity filter
 * round trip, its map drill-down and its lifecycle. Helpers for other test classes here are also
 * provided: frames, popup, houses, tap and marker. HouseActivity keeps filter choices in static
 * fields that outlive an activity, so setUp resets them before each test. houses() is the usual
 * checkpoint after a filter change: it waits for the refresh to end, checks the row count and
 * reads one title.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.selnolin.TestApi;
import com.selnolin.share.Params;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HouseActivityTest {

    @Before
    public void setUp() {
        TestApi.start();
        // Without this reset, filters chosen in one test would still narrow the list in the next,
        // because these fields are static.
        HouseActivity.order_way = "0";
        HouseActivity.house_facing = HouseActivity.house_area = HouseActivity.house_style = HouseActivity.house_type = HouseActivity.house_floor = "";
    }

    /** Lets the main looper draw frames (popups and lists lay out). */
    static void frames() {
        // Advances the main looper's clock by 100 ms and runs what falls due, which lets posted
        // layout, popup and click work happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The content of the popup shown last, laid out. */
    static View popup() {
        frames();
        // The caller must have just opened a popup; otherwise this returns whichever popup was
        // shown before.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Waits for the list to settle with n houses (the footer row comes on top) and returns the title of row i. */
    static String houses(final HouseActivity a, int n, int i) throws Exception {
        TestApi.waitFor(() -> !a.srlHouse.isRefreshing());
        assertEquals(n + 1, a.lvHouse.getAdapter().getItemCount());
        // Scrolling to row i and then letting frames run makes sure that row is bound; otherwise
        // findViewHolderForAdapterPosition can return null for rows off screen.
        a.lvHouse.scrollToPosition(i);
        frames();
        RecyclerView.ViewHolder row = a.lvHouse.findViewHolderForAdapterPosition(i);
        return ((TextView) row.itemView.findViewById(R.id.tv_house_lv_name)).getText().toString();
    }

    /**
     * Opens the screen and waits for its first page of 10 houses.
     */
    static HouseActivity open() throws Exception {
        HouseActivity a = Robolectric.buildActivity(HouseActivity.class).setup().get();
        houses(a, 10, 0);
        return a;
    }

    /** Clicks the view under root that shows text: its clickable parent, or its row of a list. */
    static void tap(View root, String text) {
        View v = AccountKit.find(root, text);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.hasOnClickListeners()) v.performClick();
        else {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            // A list row has no click listener of its own, so the click goes through the list with
            // the row's position and an id of 0.
            list.performItemClick(v, list.getPositionForView(v), 0);
        }
    }

    /** Waits for the replies still on their way (each redraws the map), then for a marker with the text, and clicks it. */
    static void marker(View map, String text) throws Exception {
        // Settling first matters because a reply that arrives later redraws the map and replaces
        // its marker views, which would leave a view found earlier detached.
        TestApi.settle();
        TestApi.waitFor(() -> AccountKit.find(map, text) != null);
        View m = AccountKit.find(map, text);
        while (!m.hasOnClickListeners()) m = (View) m.getParent();
        m.performClick();
    }

    @Test
    public void housesArePagedThenFilteredByAreaPriceAndRooms() throws Exception {
        HouseActivity a = open();
        // The count of 15 includes the footer row.
        a.lvHouse.scrollBy(0, 5000);  // the next page loads near the end
        TestApi.waitFor(() -> a.lvHouse.getAdapter().getItemCount() == 15);
        a.lvHouse.scrollToPosition(14);
        frames();
        // The footer's "已全部加载" row is shown once no more pages remain.
        assertEquals(View.VISIBLE, ((View) AccountKit.find(a.lvHouse, "已全部加载").getParent()).getVisibility());

        a.findViewById(R.id.ll_house_near).performClick();
        View pop = popup();
        // Clicking a district only switches the popup's second column, so frames run before the
        // business area is picked.
        AccountKit.find(pop, "洛龙区").performClick();
        frames();
        AccountKit.click(pop, "开元大道");
        assertEquals("开元名都 洛龙新区 南北四居", houses(a, 3, 0));
        assertEquals("开元大道", a.tvHouseNear.getText().toString());
        // opened again, the popup lists the chosen area's business areas
        a.findViewById(R.id.ll_house_near).performClick();
        AccountKit.click(popup(), "市政府");
        assertEquals("市府花苑 政务区 舒适三居", houses(a, 1, 0));
        a.findViewById(R.id.ll_house_near).performClick();
        AccountKit.click(popup(), "开元大道");
        houses(a, 3, 0);

        a.findViewById(R.id.ll_house_rent).performClick();
        pop = popup();
        ((EditText) pop.findViewById(R.id.et_pop_price_low)).setText("200");
        ((EditText) pop.findViewById(R.id.et_pop_price_hight)).setText("250");
        pop.findViewById(R.id.btn_pop_price_sure).performClick();
        houses(a, 2, 0);
        // The typed range becomes the button label, with the unit added.
        assertEquals("200-250万元", a.tvHouseRent.getText().toString());

        a.findViewById(R.id.ll_house_rent).performClick();
        AccountKit.click(popup(), "100-150万");
        assertEquals("开元名都 精装三居 拎包入住", houses(a, 1, 0));

        // Rooms: no four-room house in that price band
        a.findViewById(R.id.ll_house_select).performClick();
        AccountKit.click(popup(), "四室及以上");
        TestApi.waitFor(() -> !a.srlHouse.isRefreshing());
        // A count of 1 is the footer row alone, which means no houses; the hint view is shown
        // instead.
        assertEquals(1, a.lvHouse.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_hint).getVisibility());
        assertEquals("四室及以上", a.tvHouseSelect.getText().toString());
    }

    @Test
    public void aTypedPriceRangeMustBeCompleteAndInOrder() throws Exception {
        HouseActivity a = open();
        a.findViewById(R.id.ll_house_rent).performClick();
        View pop = popup();
        ((EditText) pop.findViewById(R.id.et_pop_price_low)).setText("100");
        pop.findViewById(R.id.btn_pop_price_sure).performClick();
        // With only the low price typed, the screen asks for a complete range.
        assertEquals("请输入完整价格区间", ShadowToast.getTextOfLatestToast());
        ((EditText) pop.findViewById(R.id.et_pop_price_hight)).setText("50");
        pop.findViewById(R.id.btn_pop_price_sure).performClick();
        // A low price above the high price, 100 against 50, is rejected.
        assertEquals("自定义价格区间有误", ShadowToast.getTextOfLatestToast());
        // Clearing the toast makes sure the next assertion sees a new toast and not the identical
        // one just shown.
        ShadowToast.reset();
        ((EditText) pop.findViewById(R.id.et_pop_price_low)).setText(".");
        pop.findViewById(R.id.btn_pop_price_sure).performClick();
        assertEquals("自定义价格区间有误", ShadowToast.getTextOfLatestToast());
        // None of the three rejected inputs starts a refresh or changes the label.
        assertFalse(a.srlHouse.isRefreshing());
        assertEquals("总价", a.tvHouseRent.getText().toString());
    }

    @Test
    public void moreFiltersAreHandedBackToTheListAndShownAgain() throws Exception {
        HouseActivity a = open();
        a.findViewById(R.id.ll_house_sort).performClick();
        // The more-filters screen is opened for a result, so its intent is taken from the
        // for-result queue and MoreActivity is built from that intent.
        Intent more = shadowOf(a).getNextStartedActivityForResult().intent;
        final MoreActivity m = Robolectric.buildActivity(MoreActivity.class, more).setup().get();
        TestApi.waitFor(() -> m.flMoreOrder.getChildCount() > 0);
        AccountKit.click(m.flMoreOrder, "总价从高到低");
        AccountKit.click(m.flMoreForward, "南");
        AccountKit.click(m.flMoreForward, "南北");
        AccountKit.click(m.flMoreNew, "精装");
        m.findViewById(R.id.btn_more_ok).performClick();
        assertEquals(Params.req_more, shadowOf(m).getResultCode());
        // Both chosen facings are kept in the static field as one comma-joined string.
        assertEquals("1,5", HouseActivity.house_facing);

        // Feeds Params.req_more back as the result code, which makes the list reload with the
        // static filters.
        shadowOf(a).receiveResult(more, Params.req_more, null);
        // facing south or north-south, fine decoration, dearest first
        assertEquals("开元名都 洛龙新区 南北四居", houses(a, 5, 0));
        assertEquals("王城花园 精装两居 拎包入住", houses(a, 5, 4));

        // A new MoreActivity reads the static fields back and marks the earlier choices: order
        // index 1 and two facings.
        final MoreActivity again = Robolectric.buildActivity(MoreActivity.class, more).setup().get();
        TestApi.waitFor(() -> again.flMoreOrder.getChildCount() > 0);
        assertEquals(1, again.flMoreOrder.isSelectedIndex());
        assertEquals(2, again.flMoreForward.isSelectedIndexs().size());
        again.findViewById(R.id.btn_more_clear).performClick();
        // Concatenating the three fields gives "" only if clearing emptied each one.
        assertEquals("", HouseActivity.house_facing + HouseActivity.order_way + HouseActivity.house_style);
    }

    @Test
    public void theMapGoesFromDistrictsToCommunitiesWhoseMarkerShowsTheirFirstHouses() throws Exception {
        HouseActivity a = open();
        marker(a.mapView, "西工区\n7");
        marker(a.mapView, "王城公园\n5");
        TestApi.waitFor(() -> AccountKit.find(a.mapView, "王城花园") != null);
        View community = (View) AccountKit.find(a.mapView, "王城花园").getParent();
        frames();  // the map is centred on the tapped business area, where its community is
        // The community marker's horizontal centre must lie within 2 px of the map's centre.
        assertEquals(a.mapView.getWidth() / 2f, community.getTranslationX() + community.getWidth() / 2f, 2);
        assertEquals("9800元/平(5套)", ((TextView) community.findViewById(R.id.tv_fugai_text1)).getText().toString());
        marker(a.mapView, "王城花园");
        TestApi.waitFor(() -> a.ll_Pop.getVisibility() == View.VISIBLE);
        assertEquals("(5套在售)", a.tv_Popnum.getText().toString());
        assertEquals(3, a.lv_Horizontal.getAdapter().getItemCount());

        a.findViewById(R.id.ll_pop_hori_all).performClick();
        Intent all = shadowOf(a).getNextStartedActivity();
        assertEquals(HouseSortListActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("1", all.getStringExtra("xiaoQuId"));
        assertEquals("王城花园", all.getStringExtra("title"));
    }

    @Test
    public void pulledOfflineTheListStopsRefreshingAndKeepsItsRows() throws Exception {
        HouseActivity a = Robolectric.buildActivity(HouseActivity.class).setup().get();
        houses(a, 10, 0);
        MyTuiJianActivityTest.pullOffline(a.srlHouse, a.lvHouse);
    }

    @Test
    public void leavingTheScreenStopsLocatingAndReleasesTheMap() throws Exception {
        // Clearing the saved position makes the screen start its own LocationClient, which is read
        // through reflection because the field is private.
        Params.CurrentLat = Params.CurrentLng = "";  // no saved position: the screen locates itself
        ActivityController<HouseActivity> c = Robolectric.buildActivity(HouseActivity.class).setup();
        houses(c.get(), 10, 0);
        Field field = HouseActivity.class.getDeclaredField("mLocClient");
        field.setAccessible(true);
        LocationClient client = (LocationClient) field.get(c.get());
        assertTrue(client.isStarted());
        c.pause().stop().destroy();
        // Destroying the screen must stop the client and turn off my-location on the map.
        assertFalse(client.isStarted());
        assertFalse(c.get().mapView.getMap().isMyLocationEnabled());
    }
}
