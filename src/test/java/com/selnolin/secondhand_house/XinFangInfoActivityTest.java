/*
 * Robolectric tests for the new-building detail screen, run against the test server. They cover
 * the shown fields, the photo pager opening all photos, and each section row or button opening its
 * screen with the right extras. They also cover collect toggling, sharing, calling, chat, and a
 * building id the server does not return. open waits until the screen's xinFangInfoM model has
 * arrived. tap idles the main looper before each click and returns the next started Intent, or
 * null when none started. Login state is written straight to AppConfig and cleared after each
 * test.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.ChatScreenActivity;
import com.selnolin.TestApi;
import com.selnolin.config.AppConfig;
import com.selnolin.mobile.XinFangInfoM;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class XinFangInfoActivityTest {

    @Before
    public void setUp() {
        TestApi.start();
    }

    /** Also lets ButterKnife's click guard (static, re-enabled by a posted task) open again for the next test. */
    @After
    public void logOut() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Clearing the login keeps a test that sets isLogin and uid from leaking into later ones,
        // where a logged-out collect tap must open login.
        AppConfig.getInstance().putBoolean("isLogin", false);
        AppConfig.getInstance().putString("uid", "");
    }

    /**
     * Builds the screen for the id and blocks until the detail request has filled xinFangInfoM. An
     * id the server lacks would never fill it, so that case builds the screen directly.
     */
    static XinFangInfoActivity open(String id) throws Exception {
        final XinFangInfoActivity screen = Robolectric.buildActivity(XinFangInfoActivity.class, new Intent().putExtra("id", id)).setup().get();
        TestApi.waitFor(() -> screen.xinFangInfoM != null);
        return screen;
    }

    /** Taps the view (waiting out ButterKnife's one-click-per-frame guard) and returns the screen it started. */
    static Intent tap(XinFangInfoActivity screen, View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        view.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    static Intent tap(XinFangInfoActivity screen, int id) {
        return tap(screen, screen.findViewById(id));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that checks the view itself before its children in child order, returning
     * the first TextView whose text matches exactly, or null.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void showsTheBuildingAndOpensItsParts() throws Exception {
        XinFangInfoActivity screen = open("1");
        assertEquals("王城壹号", text(screen.getWindow().getDecorView(), R.id.tv_xf_name));
        assertEquals("均价12800元/平", text(screen.getWindow().getDecorView(), R.id.tv_xf_junjia));
        assertEquals("在售", text(screen.getWindow().getDecorView(), R.id.tv_xf_zhuangtai));
        assertEquals("项目地址：西工区-王城大道99号", text(screen.getWindow().getDecorView(), R.id.tv_xfdizhi));
        assertEquals("楼盘动态(2)", text(screen.getWindow().getDecorView(), R.id.tv_dongtai));
        assertEquals("王城壹号样板间开放", text(screen.getWindow().getDecorView(), R.id.tv_dongtai_title));
        assertEquals(3, screen.ll_biaoqian.getChildCount());
        assertEquals(2, screen.ll_huxing.getChildCount());
        assertEquals(3, screen.gv_xiangce.getAdapter().getCount());
        assertEquals(3, screen.ll_loupan.getChildCount());
        // The counter starts at photo 1 of 7, and the model passed to the photo screen carries "7"
        // as its msg.
        assertEquals("1/7", screen.tv_pagernum.getText().toString());

        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 10 ms apart make a tap, which the pager turns into
        // opening the photo screen.
        screen.viewpager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        screen.viewpager.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent photos = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImagePagerActivity2.class.getName(), photos.getComponent().getClassName());
        XinFangInfoM all = (XinFangInfoM) photos.getSerializableExtra("urls");
        assertEquals("7", all.getMsg());

        assertEquals(KaiPanInfoActivity.class.getName(), tap(screen, R.id.tv_xftime).getComponent().getClassName());
        assertEquals("1", tap(screen, R.id.tv_dongtai_more).getStringExtra("id"));
        assertEquals(QuanBuHuXingActivity.class.getName(), tap(screen, R.id.ll_huxing).getComponent().getClassName());
        assertEquals(QuanBuPicActivity.class.getName(), tap(screen, R.id.ll_xiangce).getComponent().getClassName());
        assertEquals(LouPanInfoActivity.class.getName(), tap(screen, R.id.ll_loupaninfo).getComponent().getClassName());
        Intent around = tap(screen, R.id.tv_weizhihzoubian);
        assertEquals("34.6741", around.getStringExtra("sLat"));
        assertEquals("王城大道99号", around.getStringExtra("addr"));
        Intent book = tap(screen, R.id.tv_yuyue);
        assertEquals(YuYueKanFangActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("王城壹号", book.getStringExtra("name"));
        Intent layout = tap(screen, screen.ll_huxing.getChildAt(1));
        assertEquals("B户型", ((XinFangInfoM.DataBean.LayoutBean) layout.getSerializableExtra("info")).getLayout_name());
        Intent other = tap(screen, screen.ll_loupan.getChildAt(0));
        assertEquals("2", other.getStringExtra("id"));
        // With no login, the collect button sends the user to the login screen.
        assertEquals(LoginActivity.class.getName(), tap(screen, R.id.view_shoucang).getComponent().getClassName());
    }

    @Test
    public void collectingTogglesForTheLoggedInUser() throws Exception {
        AppConfig.getInstance().putBoolean("isLogin", true);
        AppConfig.getInstance().putString("uid", "1");
        final XinFangInfoActivity screen = open("3");
        String before = screen.xinFangInfoM.getData().getCollect_status();
        tap(screen, R.id.view_shoucang);
        TestApi.waitFor(() -> screen.shoucang != null);
        String after = screen.shoucang.getData().getCollect_status();
        assertNotEquals(before, after);
        // Clearing shoucang lets the wait tell the second reply from the first. Two toggles must
        // bring back the starting status, and a fresh screen confirms the server kept it.
        screen.shoucang = null;
        tap(screen, R.id.view_shoucang);
        TestApi.waitFor(() -> screen.shoucang != null);
        assertEquals(before, screen.shoucang.getData().getCollect_status());
        assertEquals(before, open("3").xinFangInfoM.getData().getCollect_status());
    }

    @Test
    public void sharesCallsAndChats() throws Exception {
        AppConfig.getInstance().putBoolean("isLogin", true);
        AppConfig.getInstance().putString("user_tel", "13800000001");
        final XinFangInfoActivity screen = open("1");
        tap(screen, R.id.view_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_weixin).performClick();
        TestApi.waitFor(() -> "WEIXIN 分享成功".equals(ShadowToast.getTextOfLatestToast()));

        tap(screen, R.id.tv_call);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("tel:0379-6188888", shadowOf(screen).getNextStartedActivity().getDataString());

        // With the chat client logged out, the chat button starts nothing at once; the chat screen
        // is started only later, hence the wait.
        ChatClient.getInstance().logout(true, null);
        assertNull(tap(screen, R.id.tv_kefu));
        TestApi.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(ChatScreenActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutTheBuildingItsButtonsOpenNothing() throws Exception {
        XinFangInfoActivity screen = Robolectric.buildActivity(XinFangInfoActivity.class, new Intent().putExtra("id", "999")).setup().get();
        // settle lets the failed request finish, so the null model means the building is missing
        // rather than not yet loaded.
        TestApi.settle();
        assertNull(screen.xinFangInfoM);
        for (int id : new int[]{R.id.tv_xfdizhi, R.id.tv_xftime, R.id.ll_huxing, R.id.ll_xiangce, R.id.ll_loupaninfo, R.id.tv_yuyue})
            assertNull(tap(screen, id));
        tap(screen, R.id.view_share);
        assertEquals("没有分享内容", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.tv_call);
        assertEquals("暂时没有客服电话", ShadowToast.getTextOfLatestToast());
    }
}
