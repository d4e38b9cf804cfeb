/*
 * Tests the my-transactions screen: its buying and selling tabs, a transaction's progress steps
 * and call button, scrolling during a pull refresh, and rating a finished deal. Login and row
 * layout come from MyTuiJianActivityTest helpers. After a rating, levels asks the server directly
 * for the transaction list, so the stored star levels are checked apart from the screens.
 */
package com.selnolin.secondhand_house;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.selnolin.TestApi;
import com.selnolin.config.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import static com.selnolin.secondhand_house.MyTuiJianActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyShopActivityTest {

    @Before
    public void setUp() {
        MyTuiJianActivityTest.login();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** How many stars of the rating bar are lit. */
    private static int lit(ViewGroup bar) {
        // A star counts as lit only when its drawable was created from
        // android.R.drawable.btn_star_big_on. Any other drawable counts as unlit.
        int n = 0;
        for (int i = 0; i < bar.getChildCount(); i++)
            if (shadowOf(((ImageView) bar.getChildAt(i)).getDrawable()).getCreatedFromResId() == android.R.drawable.btn_star_big_on) n++;
        return n;
    }

    /** The agent's and the warrant's levels that the server stand-in keeps for the reviewed transaction. */
    private static String levels(Intent open) throws Exception {
        // The request goes straight to the URL in the server.url system property. It posts a form
        // with service Record.TransactionList, the type from the opening Intent and the uid from
        // AppConfig.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("server.url") + "api").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("service=Record.TransactionList&type=" + open.getStringExtra("type")
                + "&uid=" + AppConfig.getInstance().getString("uid", "")).getBytes("UTF-8"));
        // Returns the agent level, then a comma, then the warrant level, such as 3,5, for the
        // entry whose orderid matches the Intent's. Returns null when no entry matches.
        for (JsonElement e : new JsonParser().parse(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject().getAsJsonArray("data")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("orderid").getAsString().equals(open.getStringExtra("orderid")))
                return t.get("agent_level").getAsString() + "," + t.get("warrant_level").getAsString();
        }
        return null;
    }

    @Test
    public void buyingAndSellingTabsAndATransactionsProgress() throws Exception {
        final MyShopActivity shop = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        TestApi.waitFor(() -> !shop.rlMyhouseRefresh.isRefreshing());
        // The default tab lists 2 transactions and the other tab lists 1. Switching back restores
        // the first list before its row 0 is opened.
        assertEquals(2, shop.lvMyhouseList.getAdapter().getItemCount());
        assertEquals("开元名都 精装两居", text(row(shop.lvMyhouseList, 0), R.id.tv_house_lv_name));

        shop.rbMyhouseFemale.performClick();
        TestApi.waitFor(() -> !shop.rlMyhouseRefresh.isRefreshing());
        assertEquals(1, shop.lvMyhouseList.getAdapter().getItemCount());
        assertEquals("涧西新村", text(row(shop.lvMyhouseList, 0), R.id.tv_house_lv_addr));
        shop.rbMyhouseMale.performClick();
        TestApi.waitFor(() -> !shop.rlMyhouseRefresh.isRefreshing());

        row(shop.lvMyhouseList, 0).performClick();
        Intent open = shadowOf(shop).getNextStartedActivity();
        assertEquals(MyShopDetailActivity.class.getName(), open.getComponent().getClassName());
        final MyShopDetailActivity detail = Robolectric.buildActivity(MyShopDetailActivity.class, open).setup().get();
        // The progress list must hold 6 steps before its rows are read.
        TestApi.waitFor(() -> detail.lvHouse.getAdapter().getItemCount() == 6);
        assertEquals("经纪人 : 刘经理", detail.tv_Tel1.getText().toString());
        // Status 5: its steps up to 贷款审批 are done, 缴税过户 is under way, the rest wait.
        assertEquals("已完成", text(row(detail.lvHouse, 2), R.id.tv_shopjindu_state));
        assertEquals("进行中", text(row(detail.lvHouse, 3), R.id.tv_shopjindu_state));
        assertEquals("待办中", text(row(detail.lvHouse, 5), R.id.tv_shopjindu_state));

        // The tel value is changed only after the detail is built, so the dialled number shows the
        // call button reads it at click time.
        AppConfig.getInstance().putString("tel", "0379-12345678");
        detail.findViewById(R.id.btn_shop_houseDetail).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        MyTuiJianActivityTest.text(call.getWindow().getDecorView(), "拨打").performClick();
        assertEquals("tel:0379-12345678", shadowOf(detail).getNextStartedActivity().getData().toString());
    }

    @Test
    public void pulledListCanBeScrolledBeforeTheReply() throws Exception {
        final MyShopActivity shop = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        TestApi.waitFor(() -> !shop.rlMyhouseRefresh.isRefreshing());
        // After shorten and pull, a 300-pixel scroll is made while the reply is still pending. The
        // refresh must still end with both transactions listed.
        MyTuiJianActivityTest.shorten(shop.lvMyhouseList);
        MyTuiJianActivityTest.pull(shop.rlMyhouseRefresh);
        shop.lvMyhouseList.scrollBy(0, 300);
        TestApi.waitFor(() -> !shop.rlMyhouseRefresh.isRefreshing());
        assertEquals(2, shop.lvMyhouseList.getAdapter().getItemCount());
    }

    @Test
    public void reviewingAFinishedTransactionMarksItReviewed() throws Exception {
        final MyShopActivity shop = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        TestApi.waitFor(() -> !shop.rlMyhouseRefresh.isRefreshing());
        View done = row(shop.lvMyhouseList, 1);
        // Row 1 is the finished deal. Its button text, padding spaces included, reads 去评价 until it
        // is rated and 查看交易状态 afterwards.
        assertEquals("   去评价   ", text(done, R.id.btn_item_myshop));
        done.findViewById(R.id.btn_item_myshop).performClick();
        Intent open = shadowOf(shop).getNextStartedActivity();
        assertEquals(WriteCommentActivity.class.getName(), open.getComponent().getClassName());

        final WriteCommentActivity comment = Robolectric.buildActivity(WriteCommentActivity.class, open).setup().get();
        assertEquals("经纪人 : 刘经理", comment.tv_Jjr.getText().toString());
        // Both rating bars start with 5 stars lit. Tapping the third star of the first bar sets it
        // to 3.
        assertEquals(5, lit(comment.rb_Comment));
        assertEquals(5, lit(comment.rb_Comment2));
        comment.rb_Comment.getChildAt(2).performClick();
        assertEquals(3, lit(comment.rb_Comment));
        comment.et_Content2.setText("手续办得快");
        // With only the second text filled, sending must still be refused until the agent text is
        // entered.
        comment.findViewById(R.id.btn_writeComment).performClick();
        assertEquals("请输入您对经纪人的评价", ShadowToast.getTextOfLatestToast());
        comment.et_Content1.setText("很专业");
        comment.findViewById(R.id.btn_writeComment).performClick();
        TestApi.waitFor(comment::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
        // The server now stores level 3 for the agent and the untouched 5 for the warrant.
        assertEquals("3,5", levels(open));

        // The result is handed back to the list by hand, and the list then reloads with the new
        // button text.
        shadowOf(shop).receiveResult(open, Activity.RESULT_OK, null);
        TestApi.waitFor(() -> !shop.rlMyhouseRefresh.isRefreshing());
        assertEquals("  查看交易状态  ", text(row(shop.lvMyhouseList, 1), R.id.btn_item_myshop));
    }
}
