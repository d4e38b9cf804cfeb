/*
 * login validates the phone and password and posts User.Login. On success doWork writes uid, every
 * key in USER_KEYS and isLogin into AppConfig, restarts the chat client session and closes. While
 * this instance is alive, Params.loginactivity points to it. onFinally shows the server's msg for
 * any code other than "0".
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.hyphenate.chat.ChatClient;
import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.share.Params;
import com.selnolin.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * Log-in with phone and password. On success the user's keys are stored as RegisterActivity
 * stores them, and the screen closes back to its caller.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Each is copied with optString, so a key missing from the reply is stored as an empty string
     * instead of failing the login.
     */
    private static final String[] USER_KEYS = {"user_nickname", "user_logo", "user_tel", "id_name", "id_number", "id_status",
            "balance", "user_sex", "user_status", "user_pay_status", "id_fail_reason"};

    private EditText et_Phone;
    private EditText et_Password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        et_Phone = (EditText) findViewById(R.id.et_login_phone);
        et_Password = (EditText) findViewById(R.id.et_login_password);
        init_title("登录", "注册");
        // Cleared again in onDestroy.
        Params.loginactivity = this;
    }

    @Override
    protected void onDestroy() {
        // The check stops an older instance, destroyed later, from wiping a newer instance's
        // reference.
        if (Params.loginactivity == this) Params.loginactivity = null;
        super.onDestroy();
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        // Right title button opens registration, the forget link opens password recovery, and the
        // login button submits.
        switch (v.getId()) {
            case R.id.tv_nav_right:
                startActivity(new Intent(this, RegisterActivity.class).putExtra("title", "注册"));
                break;
            case R.id.tv_login_forget:
                startActivity(FindPasswordActivity.class);
                break;
            case R.id.btn_login:
                login();
                break;
        }
    }

    private void login() {
        String mobile = et_Phone.getText().toString().trim();
        // The password is not trimmed, unlike the phone number, so spaces count as characters.
        String password = et_Password.getText().toString();
        // Checks run in order and stop at the first problem: empty phone, bad format, then empty
        // password.
        if (TextUtils.isEmpty(mobile))
            CommonUtil.showToask(this, "请输入手机号");
        else if (!CommonUtil.isMobileNO(mobile))
            CommonUtil.showToask(this, "手机号格式错误!");
        else if (TextUtils.isEmpty(password))
            CommonUtil.showToask(this, "请输入密码");
        else {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.addHeader("city_id", Application.getInstance().getCityId());
            mRequest.add("service", "User.Login");
            mRequest.add("mobile", mobile);
            mRequest.add("password", password);
            getRequest(new CustomHttpListener<JSONObject>(baseContext, false, null) {
                @Override
                public void doWork(JSONObject object, String code) {
                    try {
                        JSONObject data = object.getJSONObject("data");
                        // getJSONObject or getString throws if data or id is missing. The catch
                        // then returns before anything is stored or the screen closes.
                        AppConfig.getInstance().putString("uid", data.getString("id"));
                        for (String key : USER_KEYS)
                            AppConfig.getInstance().putString(key, data.optString(key));
                        // Set last, so isLogin becomes true only after every user key has been
                        // written.
                        AppConfig.getInstance().putBoolean("isLogin", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // Any earlier chat session is logged out before creatChatClient is called.
                    if (ChatClient.getInstance().isLoggedInBefore()) {
                        ChatClient.getInstance().logout(true, null);
                    }
                    creatChatClient();
                    finish();
                }

                @Override
                public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                    // super keeps the base listener's handling. The code is compared as the string
                    // "0", and obj.has skips replies without msg.
                    super.onFinally(obj, code, isSucceed);
                    if (!"0".equals(code) && obj.has("msg"))
                        CommonUtil.showToask(baseContext, obj.optString("msg"));
                }
            }, "User.Login");
        }
    }
}
