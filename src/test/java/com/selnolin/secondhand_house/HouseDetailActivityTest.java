/*
 * Tests HouseDetailActivity on server houses chosen by id. House 1 checks rendering and the links;
 * house 2 checks collecting, which needs a log-in and toggles; houses 3 and 5 check sharing,
 * calling and chat for an on-sale and a sold house; and the photo pager is checked after
 * recreation. open() waits for a non-empty title as the sign that the detail reply has been
 * applied. The helpers here are reused elsewhere; HouseSortListActivityTest imports text().
 */
package com.selnolin.secondhand_house;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnolin.TestApi;
import com.selnolin.config.AppConfig;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.ChatScreenActivity;
import com.selnolin.demo.ImageDetailFragment;
import com.selnolin.demo.ImagePagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HouseDetailActivityTest {

    @Before
    public void setUp() {
        TestApi.start();
    }

    /** Logs in the seeded user 1 as a log-in would, or logs out. */
    static void logIn(boolean in) {
        // Sets only the two config values the app reads for log-in state, without contacting the
        // server; "1" must be a user the server knows.
        AppConfig.getInstance().putBoolean("isLogin", in);
        AppConfig.getInstance().putString("uid", in ? "1" : "");
    }

    /** Clicks the first shown view under root whose text is text. */
    static boolean clickText(View root, String text) {
        // Searches depth first and returns performClick's result. A match without a click listener
        // returns false, and the search then goes on with that node's later siblings.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root.performClick();
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Class<?> next(Activity a) throws Exception {
        // Takes the next started intent off the queue and loads its class, so it can be compared
        // or built.
        return Class.forName(shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    static HouseDetailActivity open(String id) throws Exception {
        final HouseDetailActivity a = Robolectric.buildActivity(HouseDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        // The title is filled only when the detail reply is shown, so an empty title means the
        // data is not there yet.
        TestApi.waitFor(() -> text(a, R.id.tv_houseDetail_title).length() > 0);
        return a;
    }

    @Test
    public void theHouseShowsWithItsLoanCommunityAndLists() throws Exception {
        logIn(false);
        HouseDetailActivity a = open("1");
        assertEquals("王城花园 南北通透三居 满五唯一", text(a, R.id.tv_houseDetail_title));
        assertEquals("王城花园  王城公园", text(a, R.id.tv_houseDetail_addr));
        assertEquals(3, ((LinearLayout) a.findViewById(R.id.ll_bq)).getChildCount());
        assertEquals("118万", text(a, R.id.tv_houseDetail_sprice));
        assertEquals("3室2厅", text(a, R.id.tv_houseDetail_style));
        assertEquals("9833元/平米", text(a, R.id.tv_houseDetail_price));
        assertEquals("南北", text(a, R.id.tv_houseDetail_towards));
        assertEquals("2008年", text(a, R.id.tv_houseDetail_year));
        assertEquals("35.4万", text(a, R.id.tv_houseDetail_pay));
        // Here the two amounts add up to the price: 35.4万 + 82.6万 = 118万.
        assertEquals("82.6万", text(a, R.id.tv_houseDetail_daikuan));
        assertEquals("(4套）", text(a, R.id.tv_houseDetail_numF));
        assertEquals("(10套）", text(a, R.id.tv_houseDetail_housenumT));
        assertEquals(3, a.lvHouseDetailOther.getAdapter().getItemCount());

        a.findViewById(R.id.ll_houseDetail_qu).performClick();
        Intent community = shadowOf(a).getNextStartedActivity();
        assertEquals(CommunityDetailActivity.class.getName(), community.getComponent().getClassName());
        assertEquals("1", community.getStringExtra("community_id"));
        a.findViewById(R.id.ll_houseDetail_other).performClick();
        Intent others = shadowOf(a).getNextStartedActivity();
        // The other-houses link reuses the sorted list screen with tag 5 and the current house id.
        assertEquals(5, others.getIntExtra("tag", 0));
        assertEquals("1", others.getStringExtra("house_id"));
        a.findViewById(R.id.ll_houseDetail_around).performClick();
        Intent around = shadowOf(a).getNextStartedActivity();
        assertEquals(AroundActivity.class.getName(), around.getComponent().getClassName());
        assertEquals("34.6735", around.getStringExtra("sLat"));
        a.rpFragmentAreaBanner.getViewPager().getChildAt(0).findViewById(R.id.iv_banner_img).performClick();
        assertEquals(ImagePagerActivity.class, next(a));

        AppConfig.getInstance().putString("FDUrl", "http://127.0.0.1/loan");
        a.findViewById(R.id.tv_houseDetail_apply).performClick();
        // Builds whichever activity the apply button started and checks that its WebView loaded
        // the saved FDUrl.
        Activity loan = Robolectric.buildActivity(next(a).asSubclass(Activity.class)).setup().get();
        assertEquals("http://127.0.0.1/loan", shadowOf((WebView) loan.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }

    @Test
    public void collectingNeedsLogInAndToggles() throws Exception {
        logIn(false);
        HouseDetailActivity a = open("2");
        a.findViewById(R.id.iv_houseDetail_zan_white).performClick();
        // When logged out, collecting shows a dialog, and its confirm button leads to
        // LoginActivity.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals(LoginActivity.class, next(a));

        logIn(true);
        final HouseDetailActivity b = open("2");
        assertEquals("0", b.mHouseDetailData.getIs_collect());
        b.findViewById(R.id.iv_houseDetail_zan_white).performClick();
        TestApi.waitFor(() -> "1".equals(b.mHouseDetailData.getIs_collect()));
        // A new detail screen for the same house shows the collect state the server now holds.
        assertEquals("1", open("2").mHouseDetailData.getIs_collect());
        b.findViewById(R.id.iv_houseDetail_zan_white).performClick();
        TestApi.waitFor(() -> "0".equals(b.mHouseDetailData.getIs_collect()));
        // After a collect toggles off, the screen's result code is 2.
        assertEquals(2, shadowOf(b).getResultCode());
        assertEquals("0", open("2").mHouseDetailData.getIs_collect());
    }

    @Test
    public void onSaleHousesAreSharedCalledAndChattedAbout() throws Exception {
        logIn(true);
        AppConfig.getInstance().putString("user_tel", "13800000001");
        final HouseDetailActivity a = open("3");
        a.findViewById(R.id.iv_houseDetail_share_white).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_weixin).performClick();
        TestApi.waitFor(() -> "WEIXIN 分享成功".equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.ll_houseDetail_foot_left).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("tel:0379-12345678", shadowOf(a).getNextStartedActivity().getDataString());
        for (int use = 0; use < 2; use++) { // the second use finds the chat account there already (203)
            // Logging out of chat before each click makes the chat log-in run on both uses.
            ChatClient.getInstance().logout(true, null);
            a.findViewById(R.id.ll_houseDetail_foot_right).performClick();
            // Polls the started intents until the chat screen's intent appears; other intents
            // taken on the way are dropped.
            TestApi.waitFor(() -> {
                Intent chat = shadowOf(a).getNextStartedActivity();
                return chat != null && chat.getComponent().getClassName().equals(ChatScreenActivity.class.getName());
            });
        }
        assertFalse(a.isFinishing());

        HouseDetailActivity sold = open("5");
        assertEquals(View.VISIBLE, sold.findViewById(R.id.v_foot).getVisibility());
        // House 5 shows the v_foot view and disables the chat button.
        assertFalse(sold.findViewById(R.id.ll_houseDetail_foot_right).isEnabled());
    }

    @Test
    public void aRecreatedPhotoPageStillOpensThePanorama() throws Exception {
        HouseDetailActivity a = open("1");
        a.rpFragmentAreaBanner.getViewPager().getChildAt(0).findViewById(R.id.iv_banner_img).performClick();
        // recreate() destroys and rebuilds the pager, so the photo fragment below is one restored
        // by the fragment manager.
        ActivityController<ImagePagerActivity> pager = Robolectric.buildActivity(ImagePagerActivity.class, shadowOf(a).getNextStartedActivity()).setup().recreate();
        ImageView photo = null;
        // The pager also keeps neighbouring pages, so the page the user sees is picked by its
        // visible hint.
        for (Fragment f : pager.get().getSupportFragmentManager().getFragments())
            if (f instanceof ImageDetailFragment && f.getUserVisibleHint()) photo = (ImageView) f.getView().findViewById(R.id.image);
        final ImageView shown = photo;
        TestApi.waitFor(() -> TestApi.loaded(shown));
        shown.performClick();
        Intent panorama = shadowOf(pager.get()).getNextStartedActivity();
        assertNotNull(panorama);
        // The panorama link is built from the server.url system property.
        assertEquals(System.getProperty("server.url") + "panorama/house/1", panorama.getStringExtra("url"));
    }
}
