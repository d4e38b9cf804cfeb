/*
 * Drives the withdrawal screen after logging in the seeded user with the shared login helper. Each
 * test opens MyTiXianActivity with a "balance" extra of 5000.00 and waits for it to show, then
 * fills the bank, card and amount fields directly. The first test checks the per-withdrawal limit,
 * a wrong and then a right pay password, and the record the withdrawal leaves in MyYJJiLuActivity.
 * The second checks that an amount typed before the bank is picked survives. The third checks the
 * balance label when the bank list is refused.
 */
package com.selnolin.secondhand_house;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.selnolin.TestApi;
import com.selnolin.config.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.selnolin.secondhand_house.MyTuiJianActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyTiXianActivityTest {

    /**
     * Runs before every test, so each one starts after TestApi.start with uid 1 stored as logged
     * in with pay status 1.
     */
    @Before
    public void setUp() {
        MyTuiJianActivityTest.login();
    }

    @Test
    public void withdrawWithThePayPasswordLowersTheBalanceAndAddsARecord() throws Exception {
        // The extras MyYongJingActivity gives: the seeded balance.
        final MyTiXianActivity a = Robolectric.buildActivity(MyTiXianActivity.class, new Intent().putExtra("balance", "5000.00")).setup().get();
        TestApi.waitFor(() -> a.tv_Balance.getText().toString().contains("5000.00"));
        // Picks bank choice 1 through the picker callback; the next assertion pins that index to
        // the bank name shown.
        a.onClickSurePop(1);
        assertEquals("中国建设银行", a.tv_Bank.getText().toString());
        a.tv_Bankid.setText("6227000011112222333");

        // Past the server's per-withdrawal limit: refused before the password is asked.
        a.tv_Money.setText("5001");
        // 5001 is one above the 5000 limit, so the click is refused with the limit toast and no
        // password dialog opens.
        a.findViewById(R.id.btn_tixian_sure).performClick();
        assertEquals("每次提现最高额度：5000元", ShadowToast.getTextOfLatestToast());

        a.tv_Money.setText("200");
        a.findViewById(R.id.btn_tixian_sure).performClick();
        // The password field lives in the dialog that the confirm click opens; the test submits by
        // setting its text alone, with no button pressed, and waits for the reply.
        EditText pwd = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.gpv_dialog_withdraw_pwd);
        pwd.setText("654321");
        TestApi.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password leaves the screen open so the user can try again.
        assertFalse(a.isFinishing());
        pwd.setText("123456");
        TestApi.waitFor(a::isFinishing);
        // RESULT_OK is what tells the commission screen that the withdrawal went through.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        // The withdrawal record as MyYongJingActivity's 提现记录 row opens it.
        final MyYJJiLuActivity records = Robolectric.buildActivity(MyYJJiLuActivity.class,
                new Intent().putExtra("type", 2).putExtra("time", "1")).setup().get();
        // Type 2 with time "1" lists withdrawals, and the one just made is the only record
        // expected.
        TestApi.waitFor(() -> records.lvInformationList.getAdapter().getItemCount() == 1);
        // 5000.00 less the 200 withdrawn gives the -200.00 amount here and the 4800.00 balance in
        // the next check.
        assertEquals("-200.00", ((TextView) row(records.lvInformationList, 0).findViewById(R.id.yongjin_money)).getText().toString());
        assertEquals("余额 : 4800.00", ((TextView) row(records.lvInformationList, 0).findViewById(R.id.yongjin_date)).getText().toString());
    }

    @Test
    public void theAmountTypedFirstStaysTheAmountWhileTheBankAndCardAreFilled() throws Exception {
        final MyTiXianActivity a = Robolectric.buildActivity(MyTiXianActivity.class, new Intent().putExtra("balance", "5000.00")).setup().get();
        TestApi.waitFor(() -> a.tv_Balance.getText().toString().contains("5000.00"));
        // The amount is typed first with focus in its field; the later bank pick and card entry
        // must leave it as 200, which the dialog hint checks.
        assertTrue(a.tv_Money.requestFocus());
        a.tv_Money.setText("200");
        a.onClickSurePop(1);
        a.tv_Bankid.setText("6227000011112222333");
        assertEquals("6227000011112222333", a.tv_Bankid.getText().toString());
        a.findViewById(R.id.btn_tixian_sure).performClick();
        assertEquals("提现200元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_withdraw_hint)).getText().toString());
    }

    @Test
    public void anAmountTypedWithoutTheBankListIsCheckedAgainstTheBalance() throws Exception {
        AppConfig.getInstance().putString("uid", ""); // the stand-in refuses the bank list
        final MyTiXianActivity a = Robolectric.buildActivity(MyTiXianActivity.class, new Intent().putExtra("balance", "5000.00")).setup().get();
        // Lets the refused bank-list request be handled before the amount is typed.
        TestApi.settle();
        assertTrue(a.tv_Money.requestFocus());
        a.tv_Money.setText("200");
        // 200 is within the 5000.00 balance, so the label still shows the full balance unchanged.
        assertEquals("可提余额 : 5000.00元", a.tv_Balance.getText().toString());
    }
}
