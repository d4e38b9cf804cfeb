/*
 * Robolectric tests drive the home page of MainActivity. open() can grant the location permission,
 * then builds the activity and picks out its HomeFragment. Each test waits until home.homeM is
 * set, which marks that the home data arrived, and then checks texts, list rows and the Intents
 * that clicks start. The system properties location.city and location.fail steer where the device
 * is located. Robolectric's getNextStartedActivity removes the intent it returns, so an intent
 * that no test reads stays queued for the next read.
 */
package com.selnolin.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnolin.TestApi;
import com.selnolin.config.AppConfig;
import com.selnolin.secondhand_house.AccountKit;
import com.selnolin.secondhand_house.AnJiaDaiActivity;
import com.selnolin.secondhand_house.CityActivity;
import com.selnolin.secondhand_house.DiTuZhaoFangActivity;
import com.selnolin.secondhand_house.HouseActivity;
import com.selnolin.secondhand_house.HouseDetailActivity;
import com.selnolin.secondhand_house.InformationDetailActivity;
import com.selnolin.secondhand_house.JSFangDaiActivity;
import com.selnolin.secondhand_house.LoginActivity;
import com.selnolin.secondhand_house.MainActivity;
import com.selnolin.secondhand_house.R;
import com.selnolin.secondhand_house.RollPagerViewActivity;
import com.selnolin.secondhand_house.XinFangInfoActivity;
import com.selnolin.secondhand_house.ZuFangActivity;
import com.selnolin.secondhand_house.ZuFangInfoActivity;
import com.selnolin.share.Params;
import com.selnolin.view.FlipTextView;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity main;
    /**
     * open() sets this again each time it runs, and the last HomeFragment in the fragment list
     * wins.
     */
    private HomeFragment home;

    @Before
    public void setUp() {
        TestApi.start();
    }

    @After
    public void tearDown() {
        // These properties outlive a test in the same JVM, so a test that sets one would otherwise
        // steer the location of later tests.
        System.clearProperty("location.city");
        System.clearProperty("location.fail");
        // Params fields are static, so a city that one test switches to (city 2 in the city tests)
        // is reset here to city 1's values.
        Params.city_id = "1";
        Params.CurrentLat = "34.6197";
        Params.CurrentLng = "112.4540";
    }

    /** MainActivity, located when the location permission is granted, and its home page. */
    private void open(boolean located) {
        // The permissions are granted before the activity is built, so the activity already holds
        // them when it starts up; open(false) leaves them ungranted.
        if (located)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The HomeFragment is found by its type among the activity's fragments, not by tag or id.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) home = (HomeFragment) f;
    }

    /** Clicks the view and returns the screen it starts; ButterKnife takes the next click once the looper has run. */
    private String opens(View view) {
        Intent next = started(view);
        // This is null when the click started no activity, as with a tile that first shows a
        // log-in dialog.
        return next == null ? null : next.getComponent().getClassName();
    }

    private Intent started(View view) {
        // The looper is idled after the click, so work the click posted runs before the started
        // intent is read.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private String rowOpens(int position, String extra) {
        // The item click is sent without a row view, and the position is used as the id too. The
        // looper is not idled here, so the row must start its screen at once.
        home.mylistview.performItemClick(null, position, position);
        Intent next = shadowOf(main).getNextStartedActivity();
        // Each row checked here carries its record id in the "id" extra.
        assertEquals(extra, next.getStringExtra("id"));
        return next.getComponent().getClassName();
    }

    private String row(int position, int id) {
        // Builds a fresh row view from the adapter (null convertView) and reads one TextView in
        // it, so this works for rows not on screen.
        return ((TextView) home.mylistview.getAdapter().getView(position, null, home.mylistview).findViewById(id)).getText().toString();
    }

    @Test
    public void theLocatedCityLoadsTheHomePageWhoseTilesNewsAdsAndRowsOpenTheirScreens() throws Exception {
        // With the user logged out, the gated tile checked below shows a log-in dialog instead of
        // opening its screen.
        AppConfig.getInstance().putBoolean("isLogin", false);
        open(true);
        TestApi.waitFor(() -> home.homeM != null);
        // Both the located address and the city record are checked: the full address, the short
        // city name in the title, and the id and phone number saved in AppConfig.
        assertEquals("洛阳市", Params.CurrentDingWeiLocation);
        assertEquals("河南省洛阳市西工区", Params.CurrentLocationDetail);
        assertEquals("洛阳", home.tvFragment1City.getText().toString());
        assertEquals("1", AppConfig.getInstance().getString("city_id", ""));
        assertEquals("0379-12345678", AppConfig.getInstance().getString("tel", ""));
        // the tiles, the first banner and the ads show the pictures Glide loaded, not its placeholder or nothing
        TestApi.waitFor(() -> TestApi.loaded(home.ivFragment11) && TestApi.loaded(home.img_hkt)
                && TestApi.loaded((ImageView) home.rpFragmentAreaBanner.findViewById(R.id.iv_banner_img)));
        // started() is used instead of opens() because the ad starts a URL intent, and its data
        // string is checked rather than a component.
        String ad = started(home.img_hkt).getDataString();
        assertEquals(System.getProperty("server.url") + "activity/huikuan.html", ad);
        TestApi.fetch(ad);
        // The loan calculator is built from the intent the tile started, so the URL its WebView
        // loads is the one HomeFragment passed.
        JSFangDaiActivity loan = Robolectric.buildActivity(JSFangDaiActivity.class, started(home.getView().findViewById(R.id.tv_fangdai))).setup().get();
        String page = shadowOf((WebView) loan.findViewById(R.id.wv_web)).getLastLoadedUrl();
        assertEquals(System.getProperty("server.url") + "loan/fast.html", page);
        TestApi.fetch(page);

        assertEquals("二手房", home.tvFragment11.getText().toString());
        assertEquals(HouseActivity.class.getName(), opens(home.llFragment11));
        assertEquals(DiTuZhaoFangActivity.class.getName(), opens(home.rlMap));
        assertNull(opens(home.llFragment15)); // 我要买房 asks for a log-in first
        // Confirming the dialog leads to LoginActivity. That intent is read directly because the
        // click happened inside the dialog, not through opens().
        AccountKit.click(AccountKit.dialog(), "确定");
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(AnJiaDaiActivity.class.getName(), opens(home.img_ajd));
        assertEquals(CityActivity.class.getName(), opens(home.tvFragment1City));
        assertEquals(RollPagerViewActivity.class.getName(), opens(home.llFragment111));
        assertEquals(InformationDetailActivity.class.getName(), opens(home.tvFragmentAreaScan));

        assertEquals(11, home.mylistview.getAdapter().getCount()); // the city's recommended second-hand houses
        assertEquals("王城花园 南北通透三居 满五唯一", row(0, R.id.tv_xinfangname));
        assertEquals("9833元/平", row(0, R.id.tv_xinfangqian));
        assertEquals(HouseDetailActivity.class.getName(), rowOpens(0, "1"));

        // Switching tabs reloads the list in the background, and the new row count shows the new
        // list arrived: 11 houses, then 6 buildings, then 5 rentals.
        home.rbtNewhouse.performClick();
        TestApi.waitFor(() -> home.mylistview.getAdapter().getCount() == 6); // the city's recommended buildings
        assertEquals("王城壹号", row(0, R.id.tv_xinfangname));
        assertEquals("12800元/平", row(0, R.id.tv_xinfangqian));
        assertEquals(XinFangInfoActivity.class.getName(), rowOpens(0, "1"));

        home.rbtRenthouse.performClick();
        TestApi.waitFor(() -> home.mylistview.getAdapter().getCount() == 5);
        assertEquals("2200元/月", row(0, R.id.tv_xinfangqian));
        assertEquals(ZuFangInfoActivity.class.getName(), rowOpens(0, "1"));
        // This is checked while the rental tab is selected.
        assertEquals(ZuFangActivity.class.getName(), opens(home.tuijian_more));
    }

    @Test
    public void aCityNotServedAsksForACityAndThePickedCityReloadsTheHomePage() throws Exception {
        // The device is located in a city the server does not serve, so the home page shows a
        // dialog that names it.
        System.setProperty("location.city", "北京市");
        open(true);
        // The test waits until the dialog is showing, not just created.
        TestApi.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("所在城市 : 北京市", ((TextView) dialog.findViewById(R.id.tv_dialog_location_addr)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_location).performClick();
        Intent toCities = shadowOf(main).getNextStartedActivity();
        assertEquals(CityActivity.class.getName(), toCities.getComponent().getClassName());

        // The picker is built from the intent the dialog started, so any extras it carries reach
        // the picker.
        final CityActivity cities = Robolectric.buildActivity(CityActivity.class, toCities).setup().get();
        final GridView grid = (GridView) cities.findViewById(R.id.gv_city);
        // There are two served cities. Picking position 1 switches to city 2, and its name, id and
        // latitude go to the title, AppConfig and Params.
        TestApi.waitFor(() -> grid.getAdapter().getCount() == 2);
        grid.performItemClick(null, 1, 1);
        assertTrue(cities.isFinishing());
        // Picking a city closes both the picker and the location dialog.
        assertFalse(dialog.isShowing());
        assertEquals("郑州", home.tvFragment1City.getText().toString());
        assertEquals("2", AppConfig.getInstance().getString("city_id", ""));
        assertEquals("34.7466", Params.CurrentLat);
        // The page reloads for the new city, whose list holds a single house.
        TestApi.waitFor(() -> home.homeM != null);
        assertEquals(1, home.mylistview.getAdapter().getCount());
        assertEquals("花园小区 金水区 精装三居", row(0, R.id.tv_xinfangname));
    }

    @Test
    public void withoutALocationTheSavedCityIsLoaded() throws Exception {
        // Saved city 2 is what the page must fall back to when it has no location.
        AppConfig.getInstance().putString("city_id", "2");
        AppConfig.getInstance().putString("city_name", "郑州");
        AppConfig.getInstance().putString("city_lat", "34.7466");
        open(false);
        // Simulates the user refusing the location permission that the activity asked for with
        // request code 1.
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        TestApi.waitFor(() -> home.homeM != null);
        assertEquals("郑州", home.tvFragment1City.getText().toString());
        assertEquals("34.7466", Params.CurrentLat);
        assertEquals(1, home.mylistview.getAdapter().getCount());

        // Params is set back to city 1, so the second check shows that city 2 came from AppConfig
        // and not from a leftover static.
        Params.city_id = "1";
        // In the second run the permission is granted but locating fails, and the saved city is
        // still loaded.
        System.setProperty("location.fail", "true");
        open(true);
        TestApi.waitFor(() -> home.homeM != null);
        assertEquals("2", Params.city_id);
        assertEquals(1, home.mylistview.getAdapter().getCount());
    }

    private static String title(FlipTextView news) {
        return ((TextView) news.getCurrentView().findViewById(R.id.tv_flip_title)).getText().toString();
    }

    @Test
    public void theHomePageMadeAgainHearsCityEventsAndTheOldNewsTickerStops() throws Exception {
        open(true);
        TestApi.waitFor(() -> home.homeM != null);
        FlipTextView news = home.tvFragmentAreaScan;
        // Detaching the fragment destroys its view, and the old ticker must stop flipping.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        String shown = title(news);
        // After ten seconds of main-looper time the title is unchanged, so the ticker posted no
        // flip in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(shown, title(news));
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        // Attaching again builds a new view, and the fragment must be registered on the default
        // EventBus again to receive city events.
        assertTrue(EventBus.getDefault().isRegistered(home));
    }

    @Test
    public void aNewerVersionOnTheServerIsOffered() throws Exception {
        // The installed version is set to 0.9, below the 1.0 the server offers, so the update
        // dialog appears even without a location.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9";
        open(false);
        TestApi.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("最新版本 : 1.0", ((TextView) dialog.findViewById(R.id.tv_update_version)).getText().toString());
        dialog.findViewById(R.id.btn_update).performClick();
        // The update button starts a view intent whose data is the apk link.
        String apk = shadowOf(main).getNextStartedActivity().getDataString();
        assertEquals(System.getProperty("server.url") + "app.apk", apk);
        TestApi.fetch(apk);
    }
}
