/*
 * Tests the referral list, the recommend form and the referral detail screen, and holds static
 * helpers the other test classes import: logging in, laying out a RecyclerView, pulling it to
 * refresh and finding a TextView by its text. The main test goes from the list to the form, tries
 * an already referred phone, submits a valid referral, hands the form's result back to the list
 * and opens the new row's detail to check its progress colors. The other tests cover a reload
 * scrolled before its reply, pulling while offline, step colors by referral status and the
 * no-network toast at start.
 */
package com.selnolin.secondhand_house;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.dialog.widget.NormalDialog;
import com.selnolin.TestApi;
import com.selnolin.config.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyTuiJianActivityTest {

    /** Logs in the seeded user 1 as a log-in would. */
    static void login() {
        // TestApi.start comes first; the three AppConfig values written after it make the screens
        // treat user 1 as logged in with pay status 1.
        TestApi.start();
        AppConfig.getInstance().putBoolean("isLogin", true);
        AppConfig.getInstance().putString("uid", "1");
        AppConfig.getInstance().putString("user_pay_status", "1");
    }

    /** The list's row at pos, after a layout pass. */
    static View row(RecyclerView rv, int pos) {
        // The list is measured and laid out at 1080×5000 pixels so the row at pos has a bound view
        // holder; findViewHolderForAdapterPosition returns null for a row not laid out, and
        // reading itemView would then throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Lays the list out one row tall, as on a short screen. */
    static void shorten(RecyclerView rv) {
        // At 100 pixels tall only a small part of the list is on screen, so a later scrollBy
        // really moves rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100);
    }

    /** Pulls the list down: the spinner shows and the screen's refresh runs. */
    static void pull(SwipeRefreshLayout srl) throws Exception {
        // mListener is SwipeRefreshLayout's private refresh listener; it is read by reflection
        // because setRefreshing(true) only shows the spinner and does not call onRefresh, which a
        // real pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
    }

    /** Takes the device offline and pulls the list: the user is told, the spinner stops and the rows stay. */
    static void pullOffline(SwipeRefreshLayout srl, RecyclerView list) throws Exception {
        // The row count is taken before going offline, so the pull must leave exactly that many
        // rows.
        int rows = list.getAdapter().getItemCount();
        TestApi.offline();
        pull(srl);
        assertEquals("当前无网络连接，请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertFalse(srl.isRefreshing());
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /** The TextView under root showing text, or null. */
    static TextView text(View root, String text) {
        // Depth-first search: a TextView whose text matches exactly is returned; otherwise each
        // child of a ViewGroup is searched in order and the first match wins, and null means none.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void recommendAFriendThenSeeTheReferralAndItsProgress() throws Exception {
        final MyTuiJianActivity mine = Robolectric.buildActivity(MyTuiJianActivity.class).setup().get();
        // The first load has ended once the spinner stops; before is the count the new referral
        // must raise by one.
        TestApi.waitFor(() -> !mine.rlInformationRefresh.isRefreshing());
        final int before = mine.lvInformationList.getAdapter().getItemCount();
        mine.findViewById(R.id.tv_nav_right).performClick();
        Intent started = shadowOf(mine).getNextStartedActivity();
        assertEquals(RecommendActivity.class.getName(), started.getComponent().getClassName());

        final RecommendActivity form = Robolectric.buildActivity(RecommendActivity.class, started).setup().get();
        // The form is used only after its search list holds the 3 entries that the test expects.
        TestApi.waitFor(() -> form.mSearchList.size() == 3);
        form.etRecommendName.setText("周七");
        form.etRecommendPhone.setText("13900000002");
        // Typing an already referred phone alone is enough for the form to show a NormalDialog.
        TestApi.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NormalDialog);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertNotNull(text(tip.getWindow().getDecorView(), "该手机号已被推荐过"));
        // Tapping 重填 clears the phone field, as the next assertion checks.
        text(tip.getWindow().getDecorView(), "重填").performClick();
        assertEquals("", form.etRecommendPhone.getText().toString());

        form.etRecommendPhone.setText("13900000099");
        form.rbRecommendFemale.performClick();
        // Sets the layout through the picker callbacks; the assertion pins these indices to
        // 3室1厅1卫.
        form.OnPopClickListener(2, 1, 0);
        form.onItemClickSurePop(1);
        assertEquals("3室1厅1卫", form.tvRecommendJu.getText().toString());
        form.findViewById(R.id.btn_recommend_recommend).performClick();
        TestApi.waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // The two activities are built separately, so the form's result is handed to the list by
        // hand; the list then reloads with one row more.
        shadowOf(mine).receiveResult(started, Activity.RESULT_OK, null);
        TestApi.waitFor(() -> mine.lvInformationList.getAdapter().getItemCount() == before + 1);
        View first = row(mine.lvInformationList, 0);
        // The new referral appears as the first row.
        assertEquals("周七", ((TextView) first.findViewById(R.id.yongjin_title)).getText().toString());
        first.performClick();
        final MyTuiJianDetailActivity detail = Robolectric.buildActivity(MyTuiJianDetailActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        TestApi.waitFor(() -> "周七".equals(detail.tvTuijiandetailName.getText().toString()));
        assertEquals("女", detail.tvTuijiandetailSex.getText().toString());
        assertEquals("3室1厅1卫", detail.tvTuijiandetailJu.getText().toString());
        assertEquals("洛龙区", detail.tvTuijiandetailQu.getText().toString());
        int accent = detail.getResources().getColor(R.color.colorAccent);
        // Accent marks a step reached and black a step not reached: a new referral colors
        // tv_baobei in accent and tvDaikan in black.
        assertEquals(accent, detail.tv_baobei.getCurrentTextColor());
        assertEquals(detail.getResources().getColor(R.color.black), detail.tvDaikan.getCurrentTextColor());
    }

    @Test
    public void listReloadingAfterARecommendationCanBeScrolledBeforeTheReply() throws Exception {
        final MyTuiJianActivity mine = Robolectric.buildActivity(MyTuiJianActivity.class).setup().get();
        TestApi.waitFor(() -> !mine.rlInformationRefresh.isRefreshing());
        final int rows = mine.lvInformationList.getAdapter().getItemCount();
        // Shortened first, so that the scrollBy below moves a list that is still reloading.
        shorten(mine.lvInformationList);
        mine.findViewById(R.id.tv_nav_right).performClick();
        // The result starts a reload and the list is scrolled before the reply comes back; the row
        // count must come out unchanged, with no rows lost or doubled.
        shadowOf(mine).receiveResult(shadowOf(mine).getNextStartedActivity(), Activity.RESULT_OK, null);
        mine.lvInformationList.scrollBy(0, 300);
        TestApi.waitFor(() -> !mine.rlInformationRefresh.isRefreshing());
        assertEquals(rows, mine.lvInformationList.getAdapter().getItemCount());
    }

    @Test
    public void listPulledOfflineStopsItsSpinnerAndKeepsItsRows() throws Exception {
        final MyTuiJianActivity mine = Robolectric.buildActivity(MyTuiJianActivity.class).setup().get();
        TestApi.waitFor(() -> !mine.rlInformationRefresh.isRefreshing());
        pullOffline(mine.rlInformationRefresh, mine.lvInformationList);
    }

    @Test
    public void progressStepsFollowTheReferralStatus() throws Exception {
        // Seeded referrals: 1 has status 10 (all four steps), 3 has status 3 (two steps).
        final MyTuiJianDetailActivity paid = detail("1");
        int accent = paid.getResources().getColor(R.color.colorAccent);
        // Referral 1, at status 10, colors the last step, tvJieyong, in accent.
        assertEquals(accent, paid.tvJieyong.getCurrentTextColor());
        final MyTuiJianDetailActivity viewed = detail("3");
        assertEquals(accent, viewed.tvDaikan.getCurrentTextColor());
        // Referral 3, at status 3, reaches tvDaikan but not tvQianyue.
        assertEquals(viewed.getResources().getColor(R.color.black), viewed.tvQianyue.getCurrentTextColor());
    }

    @Test
    public void aDeviceWithNoMobileRadioAndWiFiOffIsTold() {
        TestApi.offline();
        // Besides being offline, the mobile network info is removed, as on a device with no mobile
        // radio; starting the list must still show the no-network toast.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        Robolectric.buildActivity(MyTuiJianActivity.class).setup();
        assertEquals("当前无网络连接，请检查网络设置", ShadowToast.getTextOfLatestToast());
    }

    private static MyTuiJianDetailActivity detail(String id) throws Exception {
        final MyTuiJianDetailActivity d = Robolectric.buildActivity(MyTuiJianDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        // The detail's colors are read only once tuijianDetail is non-null, that is, after it has
        // loaded.
        TestApi.waitFor(() -> d.tuijianDetail != null);
        return d;
    }
}
