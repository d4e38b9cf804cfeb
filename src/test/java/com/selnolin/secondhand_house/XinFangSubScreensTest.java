/*
 * Drives the screens reached from one building's page under Robolectric. Each test taps a control
 * on the building opened in setUp and checks that the tap's intent names the expected activity. It
 * then starts that activity from the same intent, so the screen reads the extras its caller gave,
 * and compares texts, list rows and map markers with fixed values. Chained screens take their
 * intent from the previous screen's shadow: the layout list leads to a layout and then its photos,
 * and the album leads to the pager and then the panorama. Clicks and intent reads must therefore
 * keep their order.
 */
package com.selnolin.secondhand_house;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.ChatScreenActivity;
import com.selnolin.TestApi;
import com.selnolin.config.AppConfig;
import com.selnolin.demo.HackyViewPager;
import com.selnolin.demo.ImagePagerActivity3;
import com.selnolin.view.HorizontalListView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.selnolin.secondhand_house.XinFangInfoActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The building's sub-screens, each opened with the extras its real caller gives. */
@RunWith(RobolectricTestRunner.class)
public class XinFangSubScreensTest {
    /**
     * The building page is opened anew for each test, and each test starts its sub-screens from
     * the intents its taps return.
     */
    private XinFangInfoActivity building;

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        // Building id "1" is opened here, and every expected text in this class, including the
        // panorama URL, belongs to that building.
        building = XinFangInfoActivityTest.open("1");
    }

    @After
    public void tearDown() {
        // Runs tasks that fall due within the next 100 ms of the main looper's clock, so that work
        // the screens posted runs before Robolectric finishes the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Fails first if the intent targets a different activity than cls, then calls setup(), which
     * runs create, start, resume and becomes visible with that intent. An intent without a
     * component would throw NullPointerException on getClassName().
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the view id in row position of the list. */
    private static String row(AdapterView<?> list, int position, int id) {
        // Builds the row through the adapter with no convertView and with the list as its parent.
        // This works even for positions the ListView has not laid out, and does not depend on
        // scrolling.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static void touch(View view, float x, float y) {
        // Both events share one downTime, so the view sees a single gesture. The 10 ms gap keeps
        // it a tap rather than a long press, and x and y are in the view's own coordinates.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void detailsOpeningDatesAndNews() throws Exception {
        LouPanInfoActivity details = start(LouPanInfoActivity.class, tap(building, R.id.ll_loupaninfo));
        assertEquals("王城壹号", text(details, R.id.tv_nav_title));
        assertEquals("普通住宅", text(details, R.id.tv_wuye_leixing));
        assertEquals("洛房预售字第2026001号", text(details, R.id.tv_yushouzheng));
        // listinfo is read as a field of the details screen, and row 0's label comes from its
        // adapter, not from drawn views.
        assertEquals("容积率：", row(details.listinfo, 0, R.id.tv_infot));

        // There is no wait before these asserts, so both date rows must already be filled when
        // setup() returns.
        KaiPanInfoActivity dates = start(KaiPanInfoActivity.class, tap(building, R.id.tv_xftime));
        ListView rows = (ListView) dates.findViewById(R.id.lv_xinfang_list);
        assertEquals("2026-10-18", row(rows, 0, R.id.tv_infoc));
        assertEquals("2028-06-30", row(rows, 1, R.id.tv_infoc));

        final LouPanDongTaiActivity news = start(LouPanDongTaiActivity.class, tap(building, R.id.tv_dongtai_more));
        // The news rows arrive later: until the adapter is set, getAdapter() returns null and
        // getCount() would throw.
        TestApi.waitFor(() -> news.list.getAdapter() != null);
        assertEquals(2, news.list.getAdapter().getCount());
        assertEquals("王城壹号样板间开放", row(news.list, 0, R.id.tv_dongtai_title));
    }

    @Test
    public void layoutsAndTheirPhotos() throws Exception {
        QuanBuHuXingActivity layouts = start(QuanBuHuXingActivity.class, tap(building, R.id.ll_huxing));
        // The title carries the layout count, so "(2)" means two layouts, and position 1 below is
        // the second of them.
        assertEquals("全部户型(2)", text(layouts, R.id.tv_nav_title));
        ListView list = (ListView) layouts.findViewById(R.id.lv_xinfang_list);
        // This calls the list's item click listener for position 1; the intent it starts is then
        // taken back from the layouts screen's shadow.
        list.performItemClick(list.getChildAt(1), 1, 1);
        final HuXingInfoActivity layout = start(HuXingInfoActivity.class, shadowOf(layouts).getNextStartedActivity());
        assertEquals("B户型 2室2厅1卫", text(layout, R.id.tv_namehx));
        assertEquals("2室2厅1卫1厨", text(layout, R.id.tv_jushi));
        assertEquals("113万/套", text(layout, R.id.tv_zongjia));
        // Sets up a logged-in user with a phone number before the customer-service button is used.
        AppConfig.getInstance().putBoolean("isLogin", true);
        AppConfig.getInstance().putString("user_tel", "13800000001");
        for (int use = 0; use < 2; use++) { // the second use finds the chat account there already (203)
            // Each round logs the chat client out and idles the looper, so both taps begin logged
            // out. The wait uses peek, so the intent stays queued for getNextStartedActivity to
            // check.
            ChatClient.getInstance().logout(true, null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            layout.findViewById(R.id.tv_kefu).performClick();
            TestApi.waitFor(() -> shadowOf(layout).peekNextStartedActivity() != null);
            assertEquals(ChatScreenActivity.class.getName(), shadowOf(layout).getNextStartedActivity().getComponent().getClassName());
        }
        // After both chat launches the layout screen must still be open.
        assertFalse(layout.isFinishing());

        // A tap at (5, 5) in the photo area must start exactly one pager. The second
        // getNextStartedActivity returning null proves the DOWN and UP did not each launch one.
        touch(layout.findViewById(R.id.rp_fragment_area_xf), 5, 5);
        Intent photos = shadowOf(layout).getNextStartedActivity();
        assertNull(shadowOf(layout).getNextStartedActivity());
        ImagePagerActivity3 pager = start(ImagePagerActivity3.class, photos);
        // Layout B has two photos, and the pager opens on the first of them.
        assertEquals(2, ((HackyViewPager) pager.findViewById(R.id.hv_imagepager_img)).getAdapter().getCount());
        assertEquals("1/2", text(pager, R.id.tv_imagepager_indicator));
    }

    @Test
    public void albumByGroupsPagerAndPanorama() {
        QuanBuPicActivity album = start(QuanBuPicActivity.class, tap(building, R.id.ll_xiangce));
        ListView groups = (ListView) album.findViewById(R.id.lv_xinfang_list);
        // Row 2 is the third photo group, and its label carries that group's photo count.
        assertEquals("样板间(2)", row(groups, 2, R.id.tv_pic_group));
        // The grid comes from a freshly built row. performItemClick with a null view still calls
        // the grid's item listener for position 1, the group's second photo.
        GridView photos = (GridView) groups.getAdapter().getView(2, null, groups).findViewById(R.id.gv_pic_group);
        photos.performItemClick(null, 1, 1);
        // The controller is kept so that the same pager can be recreated below.
        ActivityController<ImagePagerActivity2> controller = Robolectric.buildActivity(ImagePagerActivity2.class, shadowOf(album).getNextStartedActivity()).setup();
        ImagePagerActivity2 pager = controller.get();
        // Worked example: the photo is 2/2 within its group and 7/7 overall, so this group holds
        // the last two of the seven photos.
        assertEquals("样板间2/2", text(pager, R.id.tv_imagepager_indicator));
        assertEquals("7/7", text(pager, R.id.tv_imagepager_num));

        HorizontalListView tabs = (HorizontalListView) pager.findViewById(R.id.list_t);
        // Touches one pixel inside the second tab's left edge, so the HorizontalListView's hit
        // test lands on child 1. That moves the pager to the first photo of the second group.
        touch(tabs, tabs.getChildAt(1).getLeft() + 1, 1);
        assertEquals("实景图1/2", text(pager, R.id.tv_imagepager_indicator));
        pager = controller.recreate().get(); // e.g. turned: the page the user went to stays
        // recreate() saves instance state and rebuilds the activity from the same intent, whose
        // extras still point at photo 7. Index 3 shows the saved page wins over the extras: three
        // photos of the first group (0 to 2) come before it, which matches 4/7 and 1/2.
        assertEquals(3, ((HackyViewPager) pager.findViewById(R.id.hv_imagepager_img)).getCurrentItem());
        assertEquals("实景图1/2", text(pager, R.id.tv_imagepager_indicator));
        assertEquals("4/7", text(pager, R.id.tv_imagepager_num));

        touch(building.findViewById(R.id.rp_fragment_area_xf), 5, 5);
        ImagePagerActivity2 first = start(ImagePagerActivity2.class, shadowOf(building).getNextStartedActivity());
        // Opened from the building page itself, the pager shows the 3D button, and clicking it
        // must start the panorama.
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_3d).getVisibility());
        first.findViewById(R.id.img_3d).performClick();
        QuanJingActivity panorama = start(QuanJingActivity.class, shadowOf(first).getNextStartedActivity());
        assertEquals("王城壹号", text(panorama, R.id.tv_nav_title));
        // The expected URL is the server.url system property plus "panorama/building/1", where the
        // 1 is the building id opened in setUp.
        assertEquals(System.getProperty("server.url") + "panorama/building/1", shadowOf((WebView) panorama.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }

    @Test
    public void mapAroundTheAddress() {
        AroundActivity around = start(AroundActivity.class, tap(building, R.id.tv_weizhihzoubian));
        assertEquals("王城大道99号", text(around, R.id.tv_around_addr));
        // The MapView's first child is taken as its marker layer. Exactly one marker is expected,
        // and its content description is the address.
        ViewGroup markers = (ViewGroup) ((MapView) around.findViewById(R.id.mv_around)).getChildAt(0);
        assertEquals(1, markers.getChildCount());
        assertEquals("王城大道99号", markers.getChildAt(0).getContentDescription());

        // Empty latitude and longitude strings: the screen must still start, and its marker layer
        // must stay empty.
        Intent noPlace = new Intent(building, AroundActivity.class).putExtra("sLat", "").putExtra("sLng", "").putExtra("addr", "花园路9号");
        around = start(AroundActivity.class, noPlace);
        assertEquals(0, ((ViewGroup) ((MapView) around.findViewById(R.id.mv_around)).getChildAt(0)).getChildCount());
    }
}
