/*
 * Robolectric tests for the new-building list. The list is paged to its end, then narrowed by
 * area, sort order, price range, rooms and the "more" options; each pick reloads the list from the
 * test server and relabels its tab. Helpers from other tests run frames, find the popup on screen,
 * tap by text and wait for a given row count. open runs a frame before each tab click because the
 * click guard takes one click a frame. Other tests cover tabs clicked before their options load,
 * and real text fitting under native graphics.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selnolin.TestApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.CountDownLatch;

import static com.selnolin.secondhand_house.HouseActivityTest.frames;
import static com.selnolin.secondhand_house.HouseActivityTest.popup;
import static com.selnolin.secondhand_house.HouseActivityTest.tap;
import static com.selnolin.secondhand_house.ZuFangActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class XinFangActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
    }

    /** Clicks a tab of the filter bar (ButterKnife takes one click a frame) and returns its popup. */
    static View open(XinFangActivity a, int tab) {
        frames();
        a.findViewById(tab).performClick();
        return popup();
    }

    @Test
    public void buildingsArePagedThenFilteredByAreaOrderPriceRoomsAndMore() throws Exception {
        XinFangActivity a = Robolectric.buildActivity(XinFangActivity.class).setup().get();
        RecyclerView list = a.mRecyclerView.getRecyclerView();
        rows(list, 5, 4);  // the last row asks for the next page, then for none
        rows(list, 7, 6);
        // The adapter count of 8 is one more than the 7 building rows; scrolling to position 7
        // shows the no-more text in that extra item.
        TestApi.waitFor(() -> list.getAdapter().getItemCount() == 8);
        list.scrollToPosition(7);
        frames();
        assertNotNull(AccountKit.find(list, "没有更多了"));

        View pop = open(a, R.id.ll_house_near);
        // The district is clicked and a frame run first so that its streets are shown before one
        // is tapped.
        AccountKit.find(pop, "洛龙区").performClick();
        frames();
        tap(pop, "开元大道");
        assertEquals("开元华府", rows(list, 2, 0));
        assertEquals("开元大道", a.tvHouseNear.getText().toString());
        frames();
        // The sort tab opens a dialog rather than a popup, so it is clicked directly after a frame
        // instead of through open.
        a.findViewById(R.id.px).performClick();
        tap(AccountKit.dialog(), "均价从低到高");
        assertEquals("洛浦湾", rows(list, 2, 0));

        pop = open(a, R.id.ll_house_rent);
        ((EditText) pop.findViewById(R.id.et_pop_price_low)).setText("14000");
        ((EditText) pop.findViewById(R.id.et_pop_price_hight)).setText("16000");
        // A 14000 to 16000 range leaves a single building, and the tab shows the range with the
        // currency suffix.
        pop.findViewById(R.id.btn_pop_price_sure).performClick();
        assertEquals("开元华府", rows(list, 1, 0));
        assertEquals("14000-16000元", a.tvHouseRent.getText().toString());

        pop = open(a, R.id.ll_house_select);
        tap(pop, "二室");
        pop.findViewById(R.id.bt_ok).performClick();
        rows(list, 1, 0);
        assertEquals("二室", a.tvHouseSelect.getText().toString());

        // A "more" pick that no building matches: the list empties and shows the hint
        pop = open(a, R.id.ll_house_sort);
        tap(pop, "待售");
        pop.findViewById(R.id.bt_zufang_ok).performClick();
        TestApi.waitFor(() -> a.ll_hint.getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("没有房源信息哦 ~", a.tvHintTips.getText().toString());

        pop = open(a, R.id.ll_house_sort);
        // Clearing the "more" choices and confirming brings the building back; tapping its row
        // opens the detail screen with id "3".
        pop.findViewById(R.id.bt_zufang_no).performClick();
        pop.findViewById(R.id.bt_zufang_ok).performClick();
        rows(list, 1, 0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(XinFangInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("3", info.getStringExtra("id"));
    }

    @Test
    public void theMoreAndOrderTabsDoNothingBeforeTheirOptionsArrive() throws Exception {
        // Replies are held, so the more and sort tabs are clicked while their options are still
        // missing. After release, the more popup must still list its options once opened again.
        CountDownLatch held = TestApi.hold();
        XinFangActivity a = Robolectric.buildActivity(XinFangActivity.class).setup().get();
        a.findViewById(R.id.ll_house_sort).performClick();
        frames();
        a.findViewById(R.id.px).performClick();
        held.countDown();
        rows(a.mRecyclerView.getRecyclerView(), 5, 0);
        assertNotNull(AccountKit.find(open(a, R.id.ll_house_sort), "待售"));
    }

    /** Real text widths: a chosen price longer than its tab stays on one line, and the tab's arrow stays in view. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLongChoiceKeepsItsTabOnOneLine() throws Exception {
        XinFangActivity a = Robolectric.buildActivity(XinFangActivity.class).setup().get();
        View pop = open(a, R.id.ll_house_rent);
        ((EditText) pop.findViewById(R.id.et_pop_price_low)).setText("13000");
        ((EditText) pop.findViewById(R.id.et_pop_price_hight)).setText("16000");
        pop.findViewById(R.id.btn_pop_price_sure).performClick();
        frames();
        TextView tab = a.tvHouseRent;
        assertEquals("13000-16000元", tab.getText().toString());
        assertEquals(1, tab.getLineCount());
        View arrow = a.findViewById(R.id.iv_house_rent);
        int[] at = new int[2], tabAt = new int[2];
        arrow.getLocationInWindow(at);
        a.findViewById(R.id.ll_house_rent).getLocationInWindow(tabAt);
        // The arrow's right edge, in window coordinates, must not pass the tab's right edge, and
        // the laid-out text must still begin with the price rather than be cut at the start.
        assertTrue(at[0] + arrow.getWidth() <= tabAt[0] + a.findViewById(R.id.ll_house_rent).getWidth());
        assertTrue(tab.getLayout().getText().toString().startsWith("13000"));
    }
}
