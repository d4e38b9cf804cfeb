/*
 * Checks the commission screen after login: once the total reads 6000.00, the withdraw button must
 * start MyTiXianActivity with the balance as shown, and the commission label must start
 * MyYJJiLuActivity with type 1 and time "1".
 */
package com.selnolin.secondhand_house;

import android.content.Intent;

import com.selnolin.TestApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyYongJingActivityTest {

    @Before
    public void setUp() {
        MyTuiJianActivityTest.login();
    }

    @Test
    public void commissionShowsTheBalanceAndLeadsToWithdrawAndRecords() throws Exception {
        final MyYongJingActivity a = Robolectric.buildActivity(MyYongJingActivity.class).setup().get();
        // tv_Tbalance reading 6000.00 marks the load as done, so tv_Balance is read only after it.
        TestApi.waitFor(() -> "6000.00".equals(a.tv_Tbalance.getText().toString()));
        String balance = a.tv_Balance.getText().toString();

        a.findViewById(R.id.btn_tiqu_yongjin).performClick();
        Intent withdraw = shadowOf(a).getNextStartedActivity();
        assertEquals(MyTiXianActivity.class.getName(), withdraw.getComponent().getClassName());
        // The balance passes as the shown text, which is the form MyTiXianActivityTest gives in
        // its "balance" extra.
        assertEquals(balance, withdraw.getStringExtra("balance"));

        a.tvMyyongjinYongjin.performClick();
        Intent income = shadowOf(a).getNextStartedActivity();
        assertEquals(MyYJJiLuActivity.class.getName(), income.getComponent().getClassName());
        assertEquals(1, income.getIntExtra("type", 0));
        assertEquals("1", income.getStringExtra("time"));
    }
}
