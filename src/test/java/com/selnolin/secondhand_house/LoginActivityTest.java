/*
 * Tests the login screen with isLogin cleared beforehand. A correct phone and password write the
 * user's fields to AppConfig and close the screen. An empty phone or a wrong password is refused
 * and leaves the user logged out. The screen is also checked to sit in Params.loginactivity while
 * it lives.
 */
package com.selnolin.secondhand_house;

import android.widget.EditText;

import com.selnolin.TestApi;
import com.selnolin.config.AppConfig;
import com.selnolin.share.Params;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity login;

    @Before
    public void setUp() {
        TestApi.start();
        AppConfig.getInstance().putBoolean("isLogin", false);
        // A fresh screen is built for each test after isLogin is set to false, so every test
        // starts logged out.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void submit(String phone, String password) {
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void logInStoresTheUserAndCloses() throws Exception {
        // While open, this screen is the one held in Params.loginactivity, and its onDestroy sets
        // that back to null.
        assertSame(login, Params.loginactivity);
        // The forgot-password link only starts FindPasswordActivity. The login screen stays open
        // and is used below.
        login.findViewById(R.id.tv_login_forget).performClick();
        assertEquals(FindPasswordActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        submit("13800000001", "123456");
        TestApi.waitFor(login::isFinishing);
        assertTrue(AppConfig.getInstance().getBoolean("isLogin", false));
        assertEquals("1", AppConfig.getInstance().getString("uid", ""));
        // The id number and pay status checked here are taken from the login reply for this phone
        // and stored in AppConfig.
        assertEquals("410302199001011234", AppConfig.getInstance().getString("id_number", ""));
        assertEquals("1", AppConfig.getInstance().getString("user_pay_status", ""));
        login.onDestroy();
        assertNull(Params.loginactivity);
    }

    @Test
    public void wrongInputIsRefused() throws Exception {
        // The empty phone is refused at once, so its toast is checked straight away. The wrong
        // password must wait for the server's reply toast.
        submit("", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        submit("13800000001", "654321");
        TestApi.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(AppConfig.getInstance().getBoolean("isLogin", false));
    }
}
