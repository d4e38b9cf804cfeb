/*
 * Covers the rental detail screen. open() starts it with an id extra and waits until zuFangInfoM
 * is filled, and list() starts the rental recommendation list and waits for n rows. The tests
 * check the detail texts and the screens the detail launches, collecting behind log-in, repeated
 * chat launches, an unknown rental id, and the lists by keyword or by community. Log-in state
 * comes from HouseDetailActivityTest.logIn, and launched classes are read with its next helper.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.ChatScreenActivity;
import com.selnolin.TestApi;
import com.selnolin.config.AppConfig;
import com.selnolin.demo.ImagePagerActivity3;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.selnolin.secondhand_house.HouseDetailActivityTest.logIn;
import static com.selnolin.secondhand_house.HouseDetailActivityTest.next;
import static com.selnolin.secondhand_house.HouseDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZuFangInfoActivityTest {

    @Before
    public void setUp() {
        TestApi.start();
    }

    static ZuFangInfoActivity open(String id) throws Exception {
        final ZuFangInfoActivity a = Robolectric.buildActivity(ZuFangInfoActivity.class, new Intent().putExtra("id", id)).setup().get();
        // Returns only after the detail reply is stored, so callers can read the views filled from
        // it.
        TestApi.waitFor(() -> a.zuFangInfoM != null);
        return a;
    }

    static ZuFangTuiJianActivity list(Intent extras, final int n) throws Exception {
        final ZuFangTuiJianActivity a = Robolectric.buildActivity(ZuFangTuiJianActivity.class, extras).setup().get();
        // Waits on the data size, so n = 0 waits for an empty result rather than for an extra end
        // row.
        TestApi.waitFor(() -> a.mAdapter.getData().size() == n);
        return a;
    }

    @Test
    public void theRentalShowsItsTextsPhotosAndRecommendations() throws Exception {
        logIn(false);
        ZuFangInfoActivity a = open("1");
        assertEquals("王城花园 精装两居 整租", text(a, R.id.tv_houseDetail_title));
        assertEquals("2200元/月", text(a, R.id.tv_houseDetail_sprice));
        assertEquals("2室1厅1卫", text(a, R.id.tv_houseDetail_style));
        assertEquals("5(共18层)", text(a, R.id.tv_houseDetail_louceng));
        assertEquals("(4)", text(a, R.id.tv_houseDetail_housenumT));
        assertEquals(3, a.listview.getAdapter().getCount());
        assertEquals(10, a.gvPeitao.getAdapter().getCount());

        a.findViewById(R.id.tv_houseDetail_jieshaomore).performClick();
        // The description screen is started from the intent the "more" tap queued on the detail
        // screen.
        ZuFangJieShaoActivity texts = Robolectric.buildActivity(ZuFangJieShaoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("王城花园 精装两居 整租，采光好，看房方便。", text(texts, R.id.tv_jieshao_liangdian));
        assertEquals("王城公园、王府井百货、洛阳市第一人民医院", text(texts, R.id.tv_jieshao_peitao));
        assertEquals("工作调动，长期出租", text(texts, R.id.tv_jieshao_yuanyin));

        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at (10, 10) with one downTime act as a tap on the photo pager, which
        // must start ImagePagerActivity3.
        a.viewpager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        a.viewpager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent photos = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagePagerActivity3.class.getName(), photos.getComponent().getClassName());
        // Index 1 is the second photo, whose URL is server.url plus "img/rental.png". The pager
        // below opens on the first of the two photos.
        assertEquals(System.getProperty("server.url") + "img/rental.png", photos.getStringArrayExtra("image_urls")[1]);
        ImagePagerActivity3 pager = Robolectric.buildActivity(ImagePagerActivity3.class, photos).setup().get();
        assertEquals("1/2", ((TextView) pager.findViewById(R.id.tv_imagepager_indicator)).getText().toString());

        a.findViewById(R.id.ll_houseDetail_recommend).performClick();
        // The recommendations screen started from the detail page must hold 4 rentals.
        ZuFangTuiJianActivity more = list(shadowOf(a).getNextStartedActivity(), 4);
        assertEquals("推荐房源", text(more, R.id.tv_nav_title));
    }

    @Test
    public void collectingIsAToggleBehindLogIn() throws Exception {
        logIn(false);
        ZuFangInfoActivity a = open("3");
        a.findViewById(R.id.iv_houseDetail_zan_white).performClick();
        // When logged out, the collect button leads to LoginActivity.
        assertEquals(LoginActivity.class, next(a));

        logIn(true);
        final ZuFangInfoActivity b = open("3");
        // Rental 3 starts uncollected ("0"), and the first tap sets it to "1". A freshly opened
        // screen also reads "1", so the state is kept outside this screen.
        assertEquals("0", b.zuFangInfoM.getData().getCollect_status());
        b.findViewById(R.id.iv_houseDetail_zan_white).performClick();
        TestApi.waitFor(() -> b.shoucang != null);
        assertEquals("1", b.shoucang.getData().getCollect_status());
        assertEquals("1", open("3").zuFangInfoM.getData().getCollect_status());
        // Clearing shoucang lets the next wait see the second reply rather than the first, and
        // that reply sets the status back to "0".
        b.shoucang = null;
        b.findViewById(R.id.iv_houseDetail_zan_white).performClick();
        TestApi.waitFor(() -> b.shoucang != null);
        assertEquals("0", b.shoucang.getData().getCollect_status());
    }

    @Test
    public void theChatOpensAgainWhenItsAccountIsThere() throws Exception {
        logIn(true);
        AppConfig.getInstance().putString("user_tel", "13800000001");
        final ZuFangInfoActivity a = open("1");
        for (int use = 0; use < 2; use++) { // the second use finds the chat account there already (203)
            // Each round logs the chat client out and idles the looper first. The wait only peeks,
            // so next(a) can still take the chat intent.
            ChatClient.getInstance().logout(true, null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            a.findViewById(R.id.ll_houseDetail_foot_right).performClick();
            TestApi.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
            assertEquals(ChatScreenActivity.class, next(a));
        }
        // The detail screen stays open after both chat launches.
        assertFalse(a.isFinishing());
    }

    @Test
    public void withoutTheRentalItsButtonsOpenNothing() throws Exception {
        ZuFangInfoActivity a = Robolectric.buildActivity(ZuFangInfoActivity.class, new Intent().putExtra("id", "999")).setup().get();
        TestApi.settle();
        // Id 999 finds no rental: once TestApi.settle() returns, zuFangInfoM is still null.
        assertNull(a.zuFangInfoM);
        for (int id : new int[]{R.id.tv_houseDetail_jieshaomore, R.id.ll_houseDetail_around}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // With no rental loaded, neither the description button nor the surroundings button
            // may start any activity.
            a.findViewById(id).performClick();
            assertNull(shadowOf(a).getNextStartedActivity());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        a.findViewById(R.id.iv_houseDetail_share_white).performClick();
        // The share button shows a toast instead of sharing when there is no rental.
        assertEquals("没有分享内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rentalListsByKeywordOrCommunityArePaged() throws Exception {
        final ZuFangTuiJianActivity all = list(new Intent().putExtra("keyword", "区").putExtra("title", "区"), 5);
        all.mRecyclerView.getRecyclerView().scrollToPosition(4);
        // The keyword list gives 5 rows on its first page, and scrolling to index 4 brings the
        // total to 7.
        TestApi.waitFor(() -> all.mAdapter.getData().size() == 7);
        android.view.View row = all.mRecyclerView.getRecyclerView().getChildAt(0);
        row.performClick();
        Intent rental = shadowOf(all).getNextStartedActivity();
        assertEquals(ZuFangInfoActivity.class.getName(), rental.getComponent().getClassName());
        // The clicked row is mapped back to its adapter position, and the id put in the intent
        // must be that row's id.
        assertEquals(all.mAdapter.getData().get(all.mRecyclerView.getRecyclerView().getChildAdapterPosition(row)).getId(), rental.getStringExtra("id"));
        // xiaoQuId "3", given without a keyword, must give 2 rentals, and the first is compared by
        // its name.
        assertEquals("开元名都 三居 整租", list(new Intent().putExtra("xiaoQuId", "3"), 2).mAdapter.getData().get(0).getHouse_name());
        list(new Intent().putExtra("keyword", "王城"), 2);
        ZuFangTuiJianActivity none = list(new Intent().putExtra("keyword", "没有的房源"), 0);
        TestApi.waitFor(() -> none.findViewById(R.id.tv_zufang_hint).isShown());
        // With no match, the hint shows and nothing is started.
        assertNull(shadowOf(none).getNextStartedActivity());
    }
}
