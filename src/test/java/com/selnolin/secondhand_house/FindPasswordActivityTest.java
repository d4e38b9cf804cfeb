/*
 * One test walks password recovery against the test server. A user is logged in through AccountKit
 * and then marked logged out. The recovery screen requests a code, and a wrong code gets an error
 * toast and leaves the screen open. The code actually sent then finishes the screen, and logging
 * in with the new password sets isLogin again.
 */
package com.selnolin.secondhand_house;

import android.widget.EditText;

import com.selnolin.TestApi;
import com.selnolin.config.AppConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AccountServices;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FindPasswordActivityTest {

    @Test
    public void theNewPasswordLogsIn() throws Exception {
        TestApi.start();
        JSONObject user = AccountKit.logInNewUser();
        AppConfig.getInstance().putBoolean("isLogin", false);
        final FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        ((EditText) find.findViewById(R.id.et_findPwd_phone)).setText(user.getString("user_tel"));
        find.findViewById(R.id.tv_findPwd_yzm).performClick();
        // The code button turns disabled once the request is made, so the code can then be read
        // back from the server.
        TestApi.waitFor(() -> !find.findViewById(R.id.tv_findPwd_yzm).isEnabled());
        // Reads the code the server sent to this phone for type "2".
        String sent = AccountServices.sentCode(user.getString("user_tel"), "2");
        ((EditText) find.findViewById(R.id.et_findPwd_yzm)).setText("000000".equals(sent) ? "111111" : "000000");
        ((EditText) find.findViewById(R.id.et_findPwd_password)).setText("new789");
        find.findViewById(R.id.btn_findPwd).performClick();
        TestApi.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code must leave the screen open so the user can retry.
        assertFalse(find.isFinishing());
        ((EditText) find.findViewById(R.id.et_findPwd_yzm)).setText(sent);
        find.findViewById(R.id.btn_findPwd).performClick();
        TestApi.waitFor(find::isFinishing);

        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(user.getString("user_tel"));
        ((EditText) login.findViewById(R.id.et_login_password)).setText("new789");
        login.findViewById(R.id.btn_login).performClick();
        TestApi.waitFor(login::isFinishing);
        // The log-in succeeds only if the recovery stored the new password.
        assertTrue(AppConfig.getInstance().getBoolean("isLogin", false));
    }
}
