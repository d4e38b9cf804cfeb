/*
 * Drives the buy-demand, sale and rental, my-listings and valuation screens end to end with
 * Robolectric. Each started Intent is fed by hand into the next screen built, and results go back
 * with receiveResult. Every test starts logged in as uid 1 with a service phone in AppConfig. The
 * helpers open single-choice and wheel popups, force a full-screen layout so RecyclerView rows
 * exist, and search a view tree for a TextView by its text.
 */
package com.selnolin.secondhand_house;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnolin.TestApi;
import com.selnolin.config.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buy demands, sale and rental listings, and valuations, through their screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ListingScreensTest {

    @Before
    public void setUp() {
        TestApi.start();
        // These AppConfig values are set before any screen is built. The tel value reappears later
        // in the cancel-listing dialog and in the dialled tel: URI.
        AppConfig.getInstance().putBoolean("isLogin", true);
        AppConfig.getInstance().putString("uid", "1");
        AppConfig.getInstance().putString("tel", "4000000000");
    }

    @Test
    public void buyDemandIsPostedListedShownDeletedAndCleared() throws Exception {
        final BuyListActivity buy = Robolectric.buildActivity(BuyListActivity.class).setup().get();
        // before is read only once the first load has stopped refreshing, so the later count
        // checks compare against the loaded list and not an empty adapter.
        TestApi.waitFor(() -> !buy.mRefresh.isRefreshing());
        final int before = buy.lv_List.getAdapter().getItemCount();
        buy.findViewById(R.id.tv_nav_right).performClick();
        // The publish screen is started for a result. The captured Intent is used twice: to build
        // PublishActivity, and to hand RESULT_OK back to the list.
        ShadowActivity.IntentForResult toPublish = shadowOf(buy).getNextStartedActivityForResult();

        final PublishActivity pub = Robolectric.buildActivity(PublishActivity.class, toPublish.intent).setup().get();
        TestApi.waitFor(() -> pub.houseFacingList.size() > 0);
        // Phone and name arrive filled in without typing. The wait on the facing list first lets
        // the form's server data arrive.
        assertEquals("13800000001", pub.etPublishPhone.getText().toString());
        assertEquals("张三", pub.etPublishName.getText().toString());
        // Publishing with no area picked must stop at the area toast and leave the form open.
        pub.btnPublishPublish.performClick();
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
        assertFalse(pub.isFinishing());
        // Area index 1 shows later as 洛龙区 in the row and the detail. The wheel keeps its start
        // values 3室2厅1卫, and facing index 0 shows as 南.
        pick(pub, R.id.tv_publish_area, 1);
        wheel(pub, R.id.tv_publish_hu);
        pick(pub, R.id.tv_publish_towards, 0);
        pub.etPublishYu.setText("120");
        pub.etPublishMemo.setText("近学校");
        pub.btnPublishPublish.performClick();
        TestApi.waitFor(pub::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pub).getResultCode());

        // The list is told of RESULT_OK by hand, with the same Intent it started. It then reloads
        // until it holds one row more than before.
        shadowOf(buy).receiveResult(toPublish.intent, Activity.RESULT_OK, null);
        TestApi.waitFor(() -> buy.lv_List.getAdapter().getItemCount() == before + 1);
        // Row 0 is the demand just posted, so the newest entry is listed first.
        View newest = row(buy.lv_List, 0);
        assertEquals("洛阳   洛龙区", text(newest, R.id.tv_community_name));
        // The budget typed as the bare number 120 comes back with the 万 unit added: 120万.
        assertEquals("120万", text(newest, R.id.tv_community_price));

        // The taps go to views inside the swipe row. Its content view opens the detail, and its
        // delete view later removes the demand.
        newest.findViewById(R.id.fl_item_swipe_mybuy_content).performClick();
        final MyBuyDetailActivity detail = Robolectric.buildActivity(MyBuyDetailActivity.class,
                shadowOf(buy).getNextStartedActivity()).setup().get();
        // An empty memo means the detail reply has not arrived yet, so the fields are checked only
        // after it fills.
        TestApi.waitFor(() -> detail.et_Memo.getText().length() > 0);
        assertEquals("洛龙区", detail.tv_Area.getText().toString());
        assertEquals("3室2厅1卫", detail.tv_Hu.getText().toString());
        assertEquals("南", detail.tv_Towards.getText().toString());
        assertEquals("120万", detail.et_Yu.getText().toString());
        assertEquals("近学校", detail.et_Memo.getText().toString());

        // Deleting uses the row still held in newest, which was laid out before the detail opened.
        // The count must drop back to before.
        newest.findViewById(R.id.tv_item_swipe_mybuy_delete).performClick();
        TestApi.waitFor(() -> buy.lv_List.getAdapter().getItemCount() == before);
        // The nav-bar right icon clears every demand. The empty hint must then show, with no rows
        // left in the adapter.
        buy.findViewById(R.id.iv_nav_right).performClick();
        TestApi.waitFor(() -> buy.llHint.getVisibility() == View.VISIBLE);
        assertEquals(0, buy.lv_List.getAdapter().getItemCount());
    }

    @Test
    public void houseIsLetForSomeoneElseWithPhotosAndListed() throws Exception {
        SellActivity sell = Robolectric.buildActivity(SellActivity.class).setup().get();
        sell.findViewById(R.id.btn_sell_publish).performClick();
        // The sale form is started with a plain startActivity, so nothing is passed back to
        // SellActivity.
        final PulishSellActivity ps = Robolectric.buildActivity(PulishSellActivity.class,
                shadowOf(sell).getNextStartedActivity()).setup().get();
        TestApi.waitFor(() -> ps.houseFacingList.size() > 0);
        assertEquals("13800000001", ps.tvPublishRenphone02.getText().toString());
        // Submitting before a community is picked must be refused with the community toast.
        ps.btnPublishMai.performClick();
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());

        ps.tvPublishQuname.performClick();
        // With no search text the community search lists 5 rows. Typing 开元 narrows it to 1.
        // Tapping that row sets the search screen's result code and Intent, which are passed to
        // the form unchanged.
        ShadowActivity.IntentForResult toCommunity = shadowOf(ps).getNextStartedActivityForResult();
        final SearchCommunityActivity sc = Robolectric.buildActivity(SearchCommunityActivity.class, toCommunity.intent).setup().get();
        TestApi.waitFor(() -> sc.lv_Search.getAdapter().getItemCount() == 5);
        sc.et_Search.setText("开元");
        TestApi.waitFor(() -> sc.lv_Search.getAdapter().getItemCount() == 1);
        row(sc.lv_Search, 0).performClick();
        shadowOf(ps).receiveResult(toCommunity.intent, shadowOf(sc).getResultCode(), shadowOf(sc).getResultIntent());
        // Picking a community fills in its district as well.
        assertEquals("开元名都", ps.tvPublishQuname.getText().toString());
        assertEquals("洛龙区", ps.tvPublishArea.getText().toString());

        ps.tvPublishIdlou.performClick();
        ShadowActivity.IntentForResult toBuilding = shadowOf(ps).getNextStartedActivityForResult();
        FangYuanActivity fy = Robolectric.buildActivity(FangYuanActivity.class, toBuilding.intent).setup().get();
        // Block 7, unit 1 and number 302 come back joined as 7号楼1单元302.
        fy.etBlock.setText("7");
        fy.etUnit.setText("1");
        fy.etNumber.setText("302");
        fy.findViewById(R.id.btn_fangyuan_ok).performClick();
        shadowOf(ps).receiveResult(toBuilding.intent, shadowOf(fy).getResultCode(), shadowOf(fy).getResultIntent());
        assertEquals("7号楼1单元302", ps.tvPublishIdlou.getText().toString());

        wheel(ps, R.id.tv_publish_hu);
        pick(ps, R.id.tv_publish_face, 1);
        ps.tvPublishMianji.setText("88");
        ps.houseFlowNew.setText("3");
        ps.houseFlowAll.setText("6");
        // Switching to rental changes the price unit to 元/月, so the 2000 typed next is a monthly
        // rent.
        ps.findViewById(R.id.rb_chuzu).performClick();
        assertEquals("元/月", ps.tv_danwei.getText().toString());
        ps.tvHousePrice.setText("2000");
        // Checking rbRecommendFemale must make layTaPublish visible, the block for the other
        // person's name, phone and relation, before those fields are filled.
        ps.rbRecommendFemale.setChecked(true);
        assertEquals(View.VISIBLE, ps.layTaPublish.getVisibility());
        ps.et_Taname.setText("李四");
        ps.tvPublishTaname.setText("13900000002");
        pick(ps, R.id.tv_publish_tarela, 0);

        // Camera permission is granted up front so that tapping the first grid cell can start the
        // image picker for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ps.griview.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult toPicker = shadowOf(ps).getNextStartedActivityForResult();
        // An 8x8 JPEG is written to the cache directory so the returned path points at a real,
        // decodable file.
        File photo = new File(ps.getCacheDir(), "room.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker's reply is built by hand as a select_result list of one path. The grid then
        // counts 2 cells: the photo plus its add cell.
        shadowOf(ps).receiveResult(toPicker.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        assertEquals(2, ps.griview.getAdapter().getCount());

        ps.btnPublishMai.performClick();
        TestApi.waitFor(ps::isFinishing);
        assertEquals("the grid keeps its add cell", 2, ps.griview.getAdapter().getCount());

        // Each switch waits for the list it asked for, as the screen appends every reply it gets.
        final MySellHouseActivity mine = Robolectric.buildActivity(MySellHouseActivity.class).setup().get();
        TestApi.waitFor(() -> !mine.rlMyhouseRefresh.isRefreshing());
        mine.rbMyhouseFemale.setChecked(true);
        TestApi.waitFor(() -> !mine.rlMyhouseRefresh.isRefreshing());
        mine.rb_zufang.setChecked(true);
        // Checking row 0's price as well as the count makes the wait end only once the rental
        // reply has filled the list, not an earlier sale reply.
        TestApi.waitFor(() -> mine.lvMyhouseList.getAdapter().getItemCount() > 0
                && "2000元".equals(text(row(mine.lvMyhouseList, 0), R.id.tv_community_price)));
        View r = row(mine.lvMyhouseList, 0);
        assertEquals("开元名都", text(r, R.id.tv_community_name));
        assertEquals("2000元", text(r, R.id.tv_community_price));
        // The detail line joins city, district and the rental kind, with two spaces between each
        // part.
        assertEquals("洛阳  洛龙区  出租", text(r, R.id.tv_community_detail));
    }

    @Test
    public void myListingsOpenSaleFromServerAndRentalFromRow() throws Exception {
        final MySellHouseActivity mine = Robolectric.buildActivity(MySellHouseActivity.class).setup().get();
        TestApi.waitFor(() -> !mine.rlMyhouseRefresh.isRefreshing());
        View sale = row(mine.lvMyhouseList, 0);
        // The sale tab shows first, and its row 0 is priced in 万.
        assertEquals("160万", text(sale, R.id.tv_community_price));
        // A sale row opens a detail that fills itself from a server reply, so the test waits for
        // the community name before checking fields.
        sale.performClick();
        final MySellHouseDetailActivity detail = Robolectric.buildActivity(MySellHouseDetailActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        TestApi.waitFor(() -> detail.tvMyselldetaiQuname.getText().length() > 0);
        assertEquals("开元名都", detail.tvMyselldetaiQuname.getText().toString());
        assertEquals("5号楼2单元901", detail.tvMyselldetaiIdlou.getText().toString());
        assertEquals("3室2厅1卫", detail.tvMyselldetaiHu.getText().toString());
        assertEquals("13800000001", detail.tvPublishRenphone02.getText().toString());
        // Cancelling a sale does not cancel anything directly. It shows a dialog naming the
        // service phone from setUp, and its 拨打 button starts a tel: Intent for that number.
        detail.btnPublishMai.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(withText(dialog.getWindow().getDecorView(), "取消卖房请联系客服：4000000000") != null);
        withText(dialog.getWindow().getDecorView(), "拨打").performClick();
        assertEquals("tel:4000000000", shadowOf(detail).getNextStartedActivity().getData().toString());

        // The rental detail is checked without any wait, so its button text and price must come
        // from the row's Intent alone.
        mine.rb_zufang.setChecked(true);
        TestApi.waitFor(() -> !mine.rlMyhouseRefresh.isRefreshing());
        View rental = row(mine.lvMyhouseList, 0);
        assertEquals("2500元", text(rental, R.id.tv_community_price));
        rental.performClick();
        MySellHouseDetailActivity rentalDetail = Robolectric.buildActivity(MySellHouseDetailActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        assertEquals("取消租房", rentalDetail.btnPublishMai.getText().toString());
        // The detail shows the price as the bare number, without the 元 unit seen in the list.
        assertEquals("2500", rentalDetail.tvMyselldetaiPrice.getText().toString());
    }

    @Test
    public void myListingsPulledOfflineStopTheSpinnerAndKeepTheirRows() throws Exception {
        final MySellHouseActivity mine = Robolectric.buildActivity(MySellHouseActivity.class).setup().get();
        TestApi.waitFor(() -> !mine.rlMyhouseRefresh.isRefreshing());
        // The offline pull is tried only after the first load has stopped refreshing.
        MyTuiJianActivityTest.pullOffline(mine.rlMyhouseRefresh, mine.lvMyhouseList);
    }

    @Test
    public void houseIsValuedFromItsCommunityThenHistoryDetailAndClear() throws Exception {
        final ZjPingguActivity zj = Robolectric.buildActivity(ZjPingguActivity.class).setup().get();
        TestApi.waitFor(() -> zj.houseFacingList.size() > 0);
        // Asking for a community before an area must be refused. Once area 0 is picked, the search
        // lists 2 communities instead of the 5 seen unfiltered.
        zj.tvZjpingguQuname.performClick();
        assertEquals("请先选择区域", ShadowToast.getTextOfLatestToast());
        pick(zj, R.id.tv_zjpinggu_area, 0);
        zj.tvZjpingguQuname.performClick();
        ShadowActivity.IntentForResult toCommunity = shadowOf(zj).getNextStartedActivityForResult();
        final SearchCommunityActivity sc = Robolectric.buildActivity(SearchCommunityActivity.class, toCommunity.intent).setup().get();
        TestApi.waitFor(() -> sc.lv_Search.getAdapter().getItemCount() == 2);
        row(sc.lv_Search, 0).performClick();
        shadowOf(zj).receiveResult(toCommunity.intent, shadowOf(sc).getResultCode(), shadowOf(sc).getResultIntent());
        wheel(zj, R.id.tv_zjpinggu_hu);
        pick(zj, R.id.tv_zjpinggu_face, 0);
        // Unit index 2 comes back as 2单元 in the valuation detail.
        pick(zj, R.id.tv_zjpinggu_danyuan, 2);
        // Floor 19 of 18 is refused with 楼层填写错误. Floor 18, equal to the total, is accepted and
        // closes the form.
        zj.zjpingguHouseFlowNew.setText("19");
        zj.zjpingguHouseFlowAll.setText("18");
        zj.tvZjpingguMianji.setText("100");
        pick(zj, R.id.tv_zjpinggu_time, 1);
        zj.btnZjpinggu.performClick();
        assertEquals("楼层填写错误", ShadowToast.getTextOfLatestToast());
        zj.zjpingguHouseFlowNew.setText("18");
        zj.btnZjpinggu.performClick();
        TestApi.waitFor(zj::isFinishing);

        // Closing the form starts the history screen, and its row 0 is the valuation just sent.
        final PingGuHistoryActivity history = Robolectric.buildActivity(PingGuHistoryActivity.class,
                shadowOf(zj).getNextStartedActivity()).setup().get();
        TestApi.waitFor(() -> !history.rlInformationRefresh.isRefreshing());
        View newest = row(history.lvZjpingguList, 0);
        assertEquals("王城花园", text(newest, R.id.tv_pinggu_community));
        // The unit price is a low-to-high range in 元 per square metre.
        assertEquals("单价 : 9310~10290元/平", text(newest, R.id.tv_pinggu_singleprice));
        assertEquals("已评估", text(newest, R.id.tv_pinggu_state));

        newest.performClick();
        final ZjPingGuDetailActivity detail = Robolectric.buildActivity(ZjPingGuDetailActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        TestApi.waitFor(() -> detail.tvZjpjXiaoqu.getText().length() > 0);
        assertEquals("西工区", detail.tvZjpjFangyuan.getText().toString());
        assertEquals("2单元", detail.tvZjpjDanyuan.getText().toString());
        assertEquals("18/18层", detail.tvZjpjFlow.getText().toString());
        assertEquals("100平米", detail.tvZjpjArea.getText().toString());
        assertEquals("简装", detail.tvZjpjZxmoney.getText().toString());

        // Pulling while offline must keep the rows already loaded, so row 0 still names the same
        // community.
        MyTuiJianActivityTest.pullOffline(history.rlInformationRefresh, history.lvZjpingguList);
        assertEquals("王城花园", text(row(history.lvZjpingguList, 0), R.id.tv_pinggu_community));
        // Clearing runs online. The nav-right icon opens a confirm dialog, and 确定 empties the list
        // and shows the hint.
        TestApi.online();
        history.findViewById(R.id.iv_nav_right).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        TestApi.waitFor(() -> history.llHint.getVisibility() == View.VISIBLE);
        assertEquals(0, history.lvZjpingguList.getAdapter().getItemCount());

        // A history screen built while offline must toast the no-network message and must not be
        // left refreshing.
        TestApi.offline();
        PingGuHistoryActivity offline = Robolectric.buildActivity(PingGuHistoryActivity.class).setup().get();
        assertEquals("当前无网络连接，请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertFalse(offline.rlInformationRefresh.isRefreshing());
    }

    /** Opens the single-choice popup of the view and picks the item at pos. */
    private static void pick(Activity a, int viewId, int pos) {
        // pos is passed both as the position and as the row id, with no item view.
        a.findViewById(viewId).performClick();
        ((ListView) popup().getContentView().findViewById(R.id.list_left_lv)).performItemClick(null, pos, pos);
    }

    /** Opens the room/hall/toilet wheels of the view and confirms the items they start on (3室2厅1卫). */
    private static void wheel(Activity a, int viewId) {
        a.findViewById(viewId).performClick();
        popup().getContentView().findViewById(R.id.tv_time_popu_sure).performClick();
    }

    private static PopupWindow popup() {
        // Only the latest popup window is returned, so callers fetch it right after the click that
        // opens it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The laid-out row of a list at the adapter position. */
    private static View row(RecyclerView list, int position) {
        // Without a measure and layout pass at an exact 1080x1920 size, the RecyclerView has no
        // bound rows, and findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View withText(View v, String text) {
        // Depth-first search that returns the view itself or the first descendant TextView whose
        // whole text equals the given string. It returns null if none matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
