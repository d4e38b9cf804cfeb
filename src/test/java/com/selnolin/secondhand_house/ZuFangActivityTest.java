/*
 * Exercises the rentals list screen: paging, then the rent, rooms, "more" and order filters. Each
 * filter opens from its tab as a popup, found with HouseActivityTest.popup and applied with its OK
 * button, and the row names are read after the list reloads. The filters add up: after the "more"
 * options are cleared the list still holds the rent and rooms result of 2 rows. The second test
 * uses TestApi.hold to hold the first replies back, so the "more" and order controls are tapped
 * before their options have loaded.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selnolin.TestApi;
import com.selnolin.recycle.RecyclerAdapter;
import com.selnolin.utils.popugv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;

import static com.selnolin.secondhand_house.HouseActivityTest.frames;
import static com.selnolin.secondhand_house.HouseActivityTest.popup;
import static com.selnolin.secondhand_house.HouseActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZuFangActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        // popugv.arpoition is static and keeps its value between tests in one JVM, so it is set
        // back to 0 before each test.
        popugv.arpoition = 0;
    }

    /** Waits for the list (of a XinFang or ZuFang screen) to hold n rows and returns the name in row i. */
    static String rows(final RecyclerView list, final int n, int i) throws Exception {
        // Waits on the data size, not on getItemCount, so an extra end row is not counted. The row
        // is then scrolled into view and laid out with frames(), since
        // findViewHolderForAdapterPosition gives null for rows that are not laid out.
        TestApi.waitFor(() -> ((RecyclerAdapter<?>) list.getAdapter()).getData().size() == n);
        list.scrollToPosition(i);
        frames();
        return ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_xinfangname)).getText().toString();
    }

    @Test
    public void rentalsArePagedThenFilteredByRentRoomsMoreAndOrder() throws Exception {
        ZuFangActivity a = Robolectric.buildActivity(ZuFangActivity.class).setup().get();
        RecyclerView list = a.mRecyclerView.getRecyclerView();
        // Worked paging: the first page holds 5 rentals and the next page brings the total to 7.
        // The item count of 8 is those 7 rows plus the end row that shows 没有更多了.
        rows(list, 5, 0);
        list.scrollToPosition(4);  // the last row asks for the next page, then for none
        frames();
        rows(list, 7, 6);
        TestApi.waitFor(() -> list.getAdapter().getItemCount() == 8);
        list.scrollToPosition(7);
        frames();
        assertNotNull(AccountKit.find(list, "没有更多了"));

        a.findViewById(R.id.ll_house_rent).performClick();
        View pop = popup();
        ((EditText) pop.findViewById(R.id.et_pop_price_low)).setText("800");
        ((EditText) pop.findViewById(R.id.et_pop_price_hight)).setText("1200");
        pop.findViewById(R.id.btn_pop_price_sure).performClick();
        // A rent of 800 to 1200 leaves 3 rentals, and the rent tab then shows the range.
        assertEquals("王城花园 主卧 合租", rows(list, 3, 0));
        assertEquals("800-1200元", a.tvHouseRent.getText().toString());

        a.findViewById(R.id.ll_house_select).performClick();
        pop = popup();
        // Both 一室 and 三室 are ticked, so the tab shows 多选 rather than a single room label, and 2
        // rentals are left.
        tap(pop, "一室");
        tap(pop, "三室");
        pop.findViewById(R.id.bt_ok).performClick();
        rows(list, 2, 0);
        assertEquals("多选", a.tvHouseSelect.getText().toString());

        a.findViewById(R.id.ll_house_sort).performClick();
        pop = popup();
        tap(pop, "朝向");
        // frames() lets the options under 朝向 be drawn, so that 北 can be found and tapped.
        frames();
        tap(pop, "北");
        pop.findViewById(R.id.bt_zufang_ok).performClick();
        assertEquals("开元名都 次卧 合租", rows(list, 1, 0));

        a.findViewById(R.id.ll_house_sort).performClick();
        pop = popup();
        // bt_zufang_no clears the "more" choices and OK applies that. The rent and rooms filters
        // still hold, so 2 rows are back.
        pop.findViewById(R.id.bt_zufang_no).performClick();
        pop.findViewById(R.id.bt_zufang_ok).performClick();
        // Row 0's name is kept before any order is set, so the later untick can be compared with
        // it.
        String unsorted = rows(list, 2, 0);
        a.findViewById(R.id.px).performClick();
        tap(AccountKit.dialog(), "租金从高到低");
        assertEquals("开元名都 次卧 合租", rows(list, 2, 0));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(ZuFangInfoActivity.class.getName(), info.getComponent().getClassName());
        // Under rent high to low, row 0 is rental id "5".
        assertEquals("5", info.getStringExtra("id"));

        // Tapping the ticked order again takes the order off
        frames();
        a.findViewById(R.id.px).performClick();
        tap(AccountKit.dialog(), "租金从高到低");
        assertEquals(unsorted, rows(list, 2, 0));

        // A rent that no rental asks: the list empties and the hint says so
        frames();
        a.findViewById(R.id.ll_house_rent).performClick();
        pop = popup();
        ((EditText) pop.findViewById(R.id.et_pop_price_low)).setText("1");
        ((EditText) pop.findViewById(R.id.et_pop_price_hight)).setText("2");
        pop.findViewById(R.id.btn_pop_price_sure).performClick();
        // The hint appears after the reply comes back, so the test waits for it to turn visible.
        TestApi.waitFor(() -> a.ll_hint.getVisibility() == View.VISIBLE);
        assertEquals("没有房源信息哦 ~", a.tvHintTips.getText().toString());
    }

    @Test
    public void theMoreAndOrderTabsDoNothingBeforeTheirOptionsArrive() throws Exception {
        // While replies are held, the "more" tab and the order button are tapped before their
        // options exist; the test passes only if neither throws. After countDown releases the
        // replies and the first page arrives, the "more" popup must show 朝向.
        CountDownLatch held = TestApi.hold();
        ZuFangActivity a = Robolectric.buildActivity(ZuFangActivity.class).setup().get();
        a.findViewById(R.id.ll_house_sort).performClick();
        frames();
        a.findViewById(R.id.px).performClick();
        held.countDown();
        rows(a.mRecyclerView.getRecyclerView(), 5, 0);
        frames();
        a.findViewById(R.id.ll_house_sort).performClick();
        assertNotNull(AccountKit.find(popup(), "朝向"));
    }
}
