/*
 * Tests the commission records screen. records builds MyYJJiLuActivity from type and time extras
 * and waits for its first load, filter opens the top-right popup and taps a category, and title
 * reads a row's title after a layout pass. One test narrows to income, opens a record's detail and
 * the referral that earned it, then narrows to withdrawals. The other checks that a month with no
 * records shows the hint.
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

import static com.selnolin.secondhand_house.MyTuiJianActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyYJJiLuActivityTest {

    @Before
    public void setUp() {
        MyTuiJianActivityTest.login();
    }

    private static MyYJJiLuActivity records(int type, String time) throws Exception {
        final MyYJJiLuActivity a = Robolectric.buildActivity(MyYJJiLuActivity.class,
                new Intent().putExtra("type", type).putExtra("time", time)).setup().get();
        // A load has ended once the spinner stops, so callers read the adapter only after this
        // returns.
        TestApi.waitFor(() -> !a.rlInformationRefresh.isRefreshing());
        return a;
    }

    private static void filter(final MyYJJiLuActivity a, int lay) throws Exception {
        a.findViewById(R.id.iv_nav_right).performClick();
        // mPopView is reached only after the nav button click has opened the popup, so the two
        // clicks must come in this order.
        a.mPopView.findViewById(lay).performClick();
        TestApi.waitFor(() -> !a.rlInformationRefresh.isRefreshing());
    }

    private static String title(MyYJJiLuActivity a, int pos) {
        return ((TextView) row(a.lvInformationList, pos).findViewById(R.id.yongjin_title)).getText().toString();
    }

    @Test
    public void incomeRecordLeadsToItsDetailAndSourceReferral() throws Exception {
        MyYJJiLuActivity a = records(4, "2");
        // Type 4 with time "2" shows at least three seeded records before any filter.
        assertTrue(a.lvInformationList.getAdapter().getItemCount() >= 3);

        filter(a, R.id.lay_shouyi);
        // The income filter leaves two rows, the second titled 收益.
        assertEquals(2, a.lvInformationList.getAdapter().getItemCount());
        assertEquals("收益", title(a, 1));
        row(a.lvInformationList, 0).performClick();
        final MoneyMingMiActivity detail = Robolectric.buildActivity(MoneyMingMiActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        TestApi.waitFor(() -> "收益".equals(detail.tv_Zd4.getText().toString()));
        assertEquals("+3000.00", detail.tv_Zd6.getText().toString());
        // The detail shows the record's category, the amount +3000.00 and its record number.
        assertEquals("YJ202611100002", detail.tv_Zd2.getText().toString());
        detail.findViewById(R.id.btn_money_mingxi).performClick();
        Intent source = shadowOf(detail).getNextStartedActivity();
        assertEquals(MyTuiJianDetailActivity.class.getName(), source.getComponent().getClassName());
        // The detail's button opens the referral the income came from, id "2".
        assertEquals("2", source.getStringExtra("id"));

        filter(a, R.id.lay_tixian);
        // Only the last row is checked, since the test pins no count for withdrawals.
        assertEquals("提现", title(a, a.lvInformationList.getAdapter().getItemCount() - 1));
    }

    @Test
    public void thisMonthOnlyShowsThisMonthsRecords() throws Exception {
        // The seeded income is from earlier months.
        MyYJJiLuActivity a = records(1, "1");
        assertEquals(0, a.lvInformationList.getAdapter().getItemCount());
        // With zero rows the llHint view is shown in place of the list.
        assertEquals(View.VISIBLE, a.llHint.getVisibility());
    }
}
