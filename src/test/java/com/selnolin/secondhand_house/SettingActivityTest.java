/*
 * Robolectric tests for the settings screen. Each test first registers and logs in a fresh user.
 * The first test sets a pay password with an SMS code, changes the pay and login passwords, and
 * confirms the new login on the server. The second covers clearing the image cache, the update
 * prompt, feedback, the about page and logging out. open must run before next: open stores the
 * built screen in controller and setting, and next clicks one of its rows and builds the screen
 * that click started.
 */
package com.selnolin.secondhand_house;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.selnolin.TestApi;
import com.selnolin.config.AppConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import server.AccountServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Account returned by AccountKit.logInNewUser; its user_tel is used to look up the sent code
     * and for the final login.
     */
    private JSONObject user;
    private ActivityController<SettingActivity> controller;
    private SettingActivity setting;

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        user = AccountKit.logInNewUser();
    }

    private void open() {
        controller = Robolectric.buildActivity(SettingActivity.class).setup();
        setting = controller.get();
    }

    /**
     * Clicks a settings row, asserts that the started Intent targets the expected class, and
     * builds that screen from the same Intent so any extras set by settings reach it.
     */
    private <T extends Activity> T next(Class<T> type, int row) {
        setting.findViewById(row).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Puts the same new value in both new-password fields and submits. The result arrives
     * asynchronously, so callers wait on a toast or on the screen finishing.
     */
    private static void changePassword(final ChangeLoginPwdActivity change, String old, String password) throws Exception {
        fill(change, R.id.et_change_pwd_old, old);
        fill(change, R.id.et_change_pwd_new, password);
        fill(change, R.id.et_change_pwd_again, password);
        change.findViewById(R.id.btn_change_pwd).performClick();
    }

    @Test
    public void payAndLoginPasswordsAreSetAndChanged() throws Exception {
        open();
        assertEquals("未设置", ((TextView) setting.findViewById(R.id.tv_setting2_payPwd)).getText().toString());
        final ChangeZhifuPwdActivity pay = next(ChangeZhifuPwdActivity.class, R.id.ll_setting2_payPwd);
        assertEquals("设置支付密码", ((TextView) pay.findViewById(R.id.tv_nav_title)).getText().toString());
        pay.findViewById(R.id.tv_change_paypwd_hqyzm).performClick();
        // The code button turns disabled once the send has gone out, so the sent code can be read
        // from the server afterwards.
        TestApi.waitFor(() -> !pay.findViewById(R.id.tv_change_paypwd_hqyzm).isEnabled());
        String sent = AccountServices.sentCode(user.getString("user_tel"), "2");
        // A code that surely differs from the sent one: if the server sent 000000 the wrong code
        // is 111111, otherwise it is 000000. This way the first full save fails on the code and
        // not by chance.
        fill(pay, R.id.et_change_paypwd_yzm, "000000".equals(sent) ? "111111" : "000000");
        fill(pay, R.id.et_change_paypwd_nPwd, "112233");
        // The repeat differs by one digit; the mismatch toast is read without waiting, so this
        // check happens on the screen itself.
        fill(pay, R.id.et_change_paypwd_sPwd, "112234");
        pay.findViewById(R.id.btn_change_paypwd_save).performClick();
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        fill(pay, R.id.et_change_paypwd_sPwd, "112233");
        pay.findViewById(R.id.btn_change_paypwd_save).performClick();
        // The code-error toast is found by searching its view for the text; the screen must then
        // still be open.
        TestApi.waitFor(() -> AccountKit.find(ShadowToast.getLatestToast().getView(), "验证码错误") != null);
        assertFalse(pay.isFinishing());
        fill(pay, R.id.et_change_paypwd_yzm, sent);
        pay.findViewById(R.id.btn_change_paypwd_save).performClick();
        TestApi.waitFor(pay::isFinishing);
        assertEquals("1", AppConfig.getInstance().getString("user_pay_status", ""));

        // Resuming refreshes settings after the pay password was set, so the pay-password row now
        // opens the change screen instead of the set screen.
        controller.pause().resume();
        final ChangeLoginPwdActivity changePay = next(ChangeLoginPwdActivity.class, R.id.ll_setting2_payPwd);
        // 123456 is not the pay password just set, so the server answers with the wrong-password
        // toast; 112233 then succeeds.
        changePassword(changePay, "123456", "445566");
        TestApi.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        changePassword(changePay, "112233", "445566");
        TestApi.waitFor(changePay::isFinishing);

        final ChangeLoginPwdActivity changeLogin = next(ChangeLoginPwdActivity.class, R.id.ll_setting2_loginPwd);
        // The new user's login password is 123456; a server login with 654321 returning msgcode 0
        // proves the change took effect.
        changePassword(changeLogin, "123456", "654321");
        TestApi.waitFor(changeLogin::isFinishing);
        assertEquals(0, AccountKit.post("service", "User.Login", "mobile", user.getString("user_tel"), "password", "654321").getInt("msgcode"));
    }

    @Test
    public void cacheVersionFeedbackAboutAndLogOut() throws Exception {
        // Writes a 4096-byte file into Glide's default disk cache folder so the shown cache size
        // is not zero before clearing.
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "image.0"))) {
            out.write(new byte[4096]);
        }
        // The installed version name is set below the server's latest so that the update row
        // becomes visible and its dialog shows version 1.0.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9";
        AppConfig.getInstance().putString("about", "关于本应用");
        // Glide's singletons would still use the cache folder of the first test that loaded an image.
        ReflectionHelpers.setStaticField(Glide.class, "glide", null);
        ReflectionHelpers.setStaticField(DiskLruCacheWrapper.class, "wrapper", null);
        open();

        final TextView size = (TextView) setting.findViewById(R.id.tv_setting_huanchun);
        // The size text changes to "0k" as soon as the dialog is confirmed, while the file is
        // deleted later, hence the wait on the file.
        assertNotEquals("0K", size.getText().toString());
        setting.findViewById(R.id.ll_setting_huanchun).performClick();
        assertTrue(AccountKit.click(AccountKit.dialog(), "确定"));
        assertEquals("0k", size.getText().toString());
        TestApi.waitFor(() -> !new File(cache, "image.0").exists());

        TestApi.waitFor(() -> setting.findViewById(R.id.tv_setting_update).getVisibility() == View.VISIBLE);
        setting.findViewById(R.id.ll_setting_update).performClick();
        assertNotNull(AccountKit.find(AccountKit.dialog(), "最新版本 : 1.0"));
        assertNotNull(AccountKit.find(AccountKit.dialog(), "新版本大小 : 12M"));

        // Feedback is sent with the title bar's right action, and the screen finishes only after
        // that completes.
        final EditFanKuiActivity fankui = next(EditFanKuiActivity.class, R.id.tv_setting_fankui);
        fill(fankui, R.id.et_fankui, "希望增加更多房源");
        fankui.findViewById(R.id.tv_nav_right).performClick();
        TestApi.waitFor(fankui::isFinishing);

        AboutActivity about = next(AboutActivity.class, R.id.tv_setting_about);
        assertEquals("关于本应用", ((TextView) about.findViewById(R.id.tv_about)).getText().toString());

        setting.findViewById(R.id.btn_tuichu).performClick();
        assertTrue(AccountKit.click(AccountKit.dialog(), "确定"));
        assertFalse(AppConfig.getInstance().getBoolean("isLogin", true));
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }
}
