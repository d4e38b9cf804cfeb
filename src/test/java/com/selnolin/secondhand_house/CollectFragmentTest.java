/*
 * Robolectric tests of the favourites page inside MainActivity. They collect houses through
 * HouseDetailActivity, then check that the list reloads, opens a house for a result, deletes one
 * row or all of them, and loads again after its view is rebuilt. The end of a load is shown by
 * SwipeRefreshLayout.isRefreshing turning false, and a deletion by the adapter count. Helpers come
 * from HouseDetailActivityTest (open, logIn, clickText) and MyTuiJianActivityTest (shorten, pull).
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selnolin.TestApi;
import com.selnolin.fragment.CollectFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static com.selnolin.secondhand_house.HouseDetailActivityTest.clickText;
import static com.selnolin.secondhand_house.HouseDetailActivityTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectFragmentTest {

    @Before
    public void setUp() {
        TestApi.start();
    }

    /** Collects the house on its page and waits until it is collected. */
    static void collect(String id) throws Exception {
        // Opens the house's detail page and taps the white heart, then waits until the page's data
        // reports is_collect as "1", so the favourite is stored before this returns.
        final HouseDetailActivity a = HouseDetailActivityTest.open(id);
        a.findViewById(R.id.iv_houseDetail_zan_white).performClick();
        TestApi.waitFor(() -> "1".equals(a.mHouseDetailData.getIs_collect()));
    }

    static String title(RecyclerView rv, int i) {
        // Scrolling and idling makes the RecyclerView bind a holder at position i; without it,
        // findViewHolderForAdapterPosition can return null for a row off screen.
        rv.scrollToPosition(i);
        ShadowLooper.idleMainLooper();
        return ((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_house_lv_name)).getText().toString();
    }

    @Test
    public void favouritesListReloadsOnCollectingAndDeletesOneOrAll() throws Exception {
        logIn(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.rg_main);
        // The favourites tab is found by its label and clicked, so the pager shows that page.
        for (int i = 0; i < tabs.getChildCount(); i++)
            if ("收藏".contentEquals(((RadioButton) tabs.getChildAt(i)).getText())) tabs.getChildAt(i).performClick();
        Fragment page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof CollectFragment) page = f;
        final View view = page.getView();
        final RecyclerView rv = (RecyclerView) view.findViewById(R.id.lv_collect);
        final SwipeRefreshLayout srl = (SwipeRefreshLayout) view.findViewById(R.id.srl_collect);
        TestApi.waitFor(() -> !srl.isRefreshing());
        // The list may not start empty. If so, the top-right button and its confirm dialog clear
        // it, so the checks below start from an empty list.
        if (rv.getAdapter().getItemCount() > 0) {
            view.findViewById(R.id.iv_nav_right).performClick();
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            TestApi.waitFor(() -> rv.getAdapter().getItemCount() == 0);
        }
        // An empty list shows the hint view.
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_hint).getVisibility());

        collect("9");
        collect("6");
        // House 9 is collected first, then 6. Position 0 holds house 6, as the id in the detail
        // intent below confirms.
        TestApi.waitFor(() -> rv.getAdapter().getItemCount() == 2 && !srl.isRefreshing());
        assertEquals("中州国际 商圈核心 豪装三居", title(rv, 0));
        assertEquals(View.VISIBLE, view.findViewById(R.id.iv_nav_right).getVisibility());
        // Tapping the row's content, not its swipe delete button, opens the detail for a result
        // with request code 1010.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_item_swipe_house_content).performClick();
        ShadowActivity.IntentForResult detail = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1010, detail.requestCode);
        assertEquals("6", detail.intent.getStringExtra("id"));

        // Deleting one row leaves house 9's title at position 0.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_swipe_house_delete).performClick();
        TestApi.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("开元名都 精装三居 拎包入住", title(rv, 0));

        srl.setRefreshing(true);  // the detail's result 2 (un-collected) reaches the page, which asks again
        shadowOf(main).receiveResult(detail.intent, 2, new Intent());
        TestApi.waitFor(() -> !srl.isRefreshing());

        // Deleting all of them through the confirm dialog empties the list and hides the
        // delete-all button.
        view.findViewById(R.id.iv_nav_right).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        TestApi.waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(View.GONE, view.findViewById(R.id.iv_nav_right).getVisibility());
    }

    @Test
    public void rebuiltPageViewLoadsAgainAndItsPulledListCanBeScrolledBeforeTheReply() throws Exception {
        // A new user gets houses 9 and 6 collected by posting to the server directly, so the
        // page's first load already has two rows.
        String uid = AccountKit.logInNewUser().getString("id");
        for (String id : new String[]{"9", "6"}) AccountKit.post("service", "Index.CollectHouse", "uid", uid, "id", id);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment page = null;
        for (Fragment f : fm.getFragments()) if (f instanceof CollectFragment) page = f;
        final SwipeRefreshLayout first = (SwipeRefreshLayout) page.getView().findViewById(R.id.srl_collect);
        TestApi.waitFor(() -> !first.isRefreshing());
        // the pager drops a page's view and builds it again by detaching and attaching the page
        fm.beginTransaction().detach(page).commitNow();
        fm.beginTransaction().attach(page).commitNow();
        // The views are looked up again after attaching, because the ones found before belong to
        // the dropped view.
        final RecyclerView rv = (RecyclerView) page.getView().findViewById(R.id.lv_collect);
        final SwipeRefreshLayout srl = (SwipeRefreshLayout) page.getView().findViewById(R.id.srl_collect);
        TestApi.waitFor(() -> !srl.isRefreshing());
        assertEquals(2, rv.getAdapter().getItemCount());

        // The list is scrolled while the pull's request is still pending. After the reply it must
        // still hold both rows.
        MyTuiJianActivityTest.shorten(rv);
        MyTuiJianActivityTest.pull(srl);
        rv.scrollBy(0, 300);
        TestApi.waitFor(() -> !srl.isRefreshing());
        assertEquals(2, rv.getAdapter().getItemCount());
    }
}
