/*
 * Tests sign-up, starting from the login screen. setUp marks the user logged out, taps the login
 * screen's top-right button and builds RegisterActivity from the intent that started. requestCode
 * fills the phone and taps the code button, and the tests read the code that was sent from
 * AccountServices. One test registers, logs in and follows the result panel's buttons; the other
 * covers an empty phone, a wrong code and an already registered phone.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selnolin.TestApi;
import com.selnolin.config.AppConfig;
import com.selnolin.view.widget.TextButtonDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AccountServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private LoginActivity login;
    private RegisterActivity register;

    @Before
    public void setUp() {
        TestApi.start();
        // Logged out first, so that the login screen is where the flow begins.
        AppConfig.getInstance().putBoolean("isLogin", false);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_nav_right).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        // The "title" extra 注册 is what opens the screen for registering.
        assertEquals("注册", intent.getStringExtra("title"));
        register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    private void requestCode(String phone) {
        ((EditText) register.findViewById(R.id.et_register_phone)).setText(phone);
        register.findViewById(R.id.tv_register_yzm).performClick();
    }

    @Test
    public void registersAndLogsInThenOffersTheRealNameCheck() throws Exception {
        String tel = AccountKit.newTel();
        requestCode(tel);
        // The code button turns disabled once a code is sent, so the code is read only after that.
        TestApi.waitFor(() -> !register.findViewById(R.id.tv_register_yzm).isEnabled());
        ((EditText) register.findViewById(R.id.et_register_yzm)).setText(AccountServices.sentCode(tel, "1"));
        ((EditText) register.findViewById(R.id.et_register_password)).setText("abc123");
        register.findViewById(R.id.btn_register).performClick();
        TestApi.waitFor(() -> AppConfig.getInstance().getBoolean("isLogin", false));
        assertEquals(tel, AppConfig.getInstance().getString("user_tel", ""));
        // A new account is stored with id_status "3".
        assertEquals("3", AppConfig.getInstance().getString("id_status", ""));
        // Registering finishes the login screen, while the register screen stays open to show its
        // result panel.
        assertTrue(login.isFinishing());
        assertEquals(View.VISIBLE, register.findViewById(R.id.ll_register_result).getVisibility());
        assertFalse(register.isFinishing());
        // msgcode 0 from User.Login with the new password confirms that the account exists on the
        // server.
        assertEquals(0, AccountKit.post("service", "User.Login", "mobile", tel, "password", "abc123").getInt("msgcode"));

        register.findViewById(R.id.tv_register_deal).performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        register.findViewById(R.id.btn_register_verified).performClick();
        assertEquals(VerifiedActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        register.findViewById(R.id.btn_register_shouYe).performClick();
        assertTrue(register.isFinishing());
    }

    @Test
    public void wrongInputIsRefusedAndAKnownPhoneOffersLogIn() throws Exception {
        // An empty phone is refused at once with a toast.
        requestCode("");
        assertEquals("请输入用户手机号", ShadowToast.getTextOfLatestToast());

        String tel = AccountKit.newTel();
        requestCode(tel);
        TestApi.waitFor(() -> !register.findViewById(R.id.tv_register_yzm).isEnabled());
        ((EditText) register.findViewById(R.id.et_register_yzm)).setText("000000".equals(AccountServices.sentCode(tel, "1")) ? "111111" : "000000");
        ((EditText) register.findViewById(R.id.et_register_password)).setText("abc123");
        // The code typed is whichever of 000000 and 111111 differs from the one sent, so it is
        // wrong on every run.
        register.findViewById(R.id.btn_register).performClick();
        TestApi.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppConfig.getInstance().getBoolean("isLogin", false));

        // A number already registered makes the code request open a TextButtonDialog that offers
        // to log in.
        requestCode("13800000001");
        TestApi.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TextButtonDialog);
        View dialog = AccountKit.dialog();
        assertEquals("该手机号已经被注册,是否去登录?", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        dialog.findViewById(R.id.btn_confirm_ok).performClick();
        // Confirming the dialog closes the register screen.
        assertTrue(register.isFinishing());
    }
}
