/*
 * Robolectric tests for the viewing-history screen. A logged-in user opens two house details and
 * one rental detail through helpers of other tests. The screen then lists them on two tabs,
 * deletes one house row, and clears the rental tab through a confirm dialog, leaving the house tab
 * intact. A second test checks that destroying the screen leaves no receiver for the
 * "jason.broadcast" action.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selnolin.TestApi;
import com.selnolin.utils.RMService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static com.selnolin.secondhand_house.HouseDetailActivityTest.clickText;
import static com.selnolin.secondhand_house.HouseDetailActivityTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SeeHistory2ActivityTest {

    @Before
    public void setUp() {
        TestApi.start();
    }

    /**
     * Scrolls the position into place and idles the main looper so the RecyclerView lays out and
     * binds it. Without the idle call, the holder for that position can still be null.
     */
    static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        ShadowLooper.idleMainLooper();
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void viewedHousesAndRentalsAreListedLatestFirstAndDeleted() throws Exception {
        logIn(true);
        HouseDetailActivityTest.open("4");
        HouseDetailActivityTest.open("13");
        ZuFangInfoActivityTest.open("6");
        final SeeHistory2Activity a = Robolectric.buildActivity(SeeHistory2Activity.class).setup().get();
        // The recorded service start is taken and checked here, before the test sets RMService up
        // itself.
        Intent relay = shadowOf(a).getNextStartedService();
        assertEquals(RMService.class.getName(), relay.getComponent().getClassName());
        Robolectric.setupService(RMService.class);  // started by the screen; Robolectric does not run it

        a.rbErshoufang.performClick();
        final RecyclerView houses = a.mRecyclerView2.getRecyclerView();
        // Data loads asynchronously. Waiting for at least two rows and then recording the real
        // count keeps the later deletion checks right even if more history rows come back.
        TestApi.waitFor(() -> a.ershoufangadapter.getData().size() >= 2);
        final int viewed = a.ershoufangadapter.getData().size();
        // The latest view is listed first: house 13 was opened after house 4, so row 0 is the
        // later one, and deleting it leaves house 4 at the top.
        assertEquals("涧西新村 三居 学区房", ((TextView) row(houses, 0).findViewById(R.id.tv_house_lv_name)).getText().toString());
        assertEquals("王城花园 简装小两居 总价低", ((TextView) row(houses, 1).findViewById(R.id.tv_house_lv_name)).getText().toString());
        row(houses, 0).findViewById(R.id.bt_er_delete).performClick();
        TestApi.waitFor(() -> a.ershoufangadapter.getData().size() == viewed - 1);
        assertEquals("4", a.ershoufangadapter.getData().get(0).getHouse_id());

        a.rbZufang.performClick();
        TestApi.waitFor(() -> a.zufangadapter.getData().size() > 0);
        assertEquals("市府花苑 两居 整租", a.zufangadapter.getData().get(0).getHouse_name());
        a.findViewById(R.id.iv_nav_right).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        TestApi.waitFor(() -> a.zufangadapter.getData().isEmpty());
        assertEquals(View.VISIBLE, a.llHint.getVisibility());

        a.rbErshoufang.performClick();  // only the rental tab was cleared
        TestApi.waitFor(() -> a.ershoufangadapter.getData().size() == viewed - 1);
    }

    @Test
    public void leavingTheScreenUnregistersItsReceiver() {
        logIn(true);
        Robolectric.buildActivity(SeeHistory2Activity.class).setup().destroy();
        // After destroy, no registered receiver may still match the broadcast action the screen
        // listened for.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("jason.broadcast")).isEmpty());
    }
}
