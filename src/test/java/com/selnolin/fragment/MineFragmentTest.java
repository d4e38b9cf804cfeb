/*
 * Robolectric tests of the personal page inside MainActivity. Its entries open LoginActivity while
 * logged out, and open the user's own screens once AccountKit has stored a logged-in user; the
 * bottom tab bar follows the pager. opens() finds the text on the MineFragment's view, clicks it
 * through AccountKit.click and returns the class of the activity that started.
 */
package com.selnolin.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selnolin.TestApi;
import com.selnolin.config.AppConfig;
import com.selnolin.secondhand_house.AccountKit;
import com.selnolin.secondhand_house.LoginActivity;
import com.selnolin.secondhand_house.MainActivity;
import com.selnolin.secondhand_house.PersonInfoActivity;
import com.selnolin.secondhand_house.R;
import com.selnolin.secondhand_house.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private MainActivity main;

    private String opens(String text) {
        View page = null;
        // The last MineFragment among the activity's fragments is the one whose view is searched.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (fragment instanceof MineFragment) page = fragment.getView();
        // Asserted here, so a missing text or a view that takes no click fails at this point
        // rather than later as a null intent.
        assertTrue(AccountKit.click(page, text));
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheUserOrALogInEntryAndOpensThePersonalScreens() throws Exception {
        TestApi.start();
        AppConfig.getInstance().putBoolean("isLogin", false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        assertEquals(LoginActivity.class.getName(), opens("登录/注册"));
        assertEquals(LoginActivity.class.getName(), opens("设置"));

        // Logs in an existing account, and the user object from the reply is written to AppConfig.
        AccountKit.logIn(AccountKit.post("service", "User.Login", "mobile", "13800000001", "password", "123456").getJSONObject("data"));
        // Pausing and resuming makes the page read the new log-in state; the phone number then
        // shows masked.
        controller.pause().resume();
        assertEquals("138****0001", ((TextView) main.findViewById(R.id.tv_mine_tel)).getText().toString());
        assertEquals(PersonInfoActivity.class.getName(), opens("张先生"));
        assertEquals(PersonInfoActivity.class.getName(), opens("个人资料"));
        assertEquals(SettingActivity.class.getName(), opens("设置"));
    }

    @Test
    public void theTabBarFollowsAPageReachedBySwiping() throws Exception {
        TestApi.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(3);
        assertEquals(3, ((RadioGroup) main.findViewById(R.id.rg_main)).getCheckedRadioButtonId());
    }
}
