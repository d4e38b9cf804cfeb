/*
 * Checks the three password fields locally and, if they pass, posts User.ChangePassword. The title
 * extra chooses the type sent. Only a reply with msgcode "0" closes the screen. Any other code
 * with a msg shows that text.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * Changes the login password, or the pay password when the title is "修改支付密码": the old one and
 * the new one twice, to User.ChangePassword.
 */
public class ChangeLoginPwdActivity extends BaseActivity {
    /**
     * Old password, new password and its confirmation; all are read trimmed.
     */
    private EditText et_Old, et_New, et_Again;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        init_title(getIntent().getStringExtra("title"));
        et_Old = (EditText) findViewById(R.id.et_change_pwd_old);
        et_New = (EditText) findViewById(R.id.et_change_pwd_new);
        et_Again = (EditText) findViewById(R.id.et_change_pwd_again);
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        // Other clicks are left to BaseActivity's doClick.
        if (v.getId() != R.id.btn_change_pwd) return;
        // Trimming means that leading or trailing spaces never count toward the length.
        String old = et_Old.getText().toString().trim(), password = et_New.getText().toString().trim();
        if (TextUtils.isEmpty(old)) {
            showToask("请输入原密码");
        } else if (CommonUtil.isContainChinese(password) || password.length() < 6 || password.length() > 20) {
            showToask("密码长度6~20");
        } else if (!password.equals(et_Again.getText().toString().trim())) {
            showToask("两次输入的密码不一致");
        } else {
            // Stores the request in BaseActivity's mRequest, which getRequest then sends.
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            // Every request carries the current city id as a header.
            mRequest.addHeader("city_id", Application.getInstance().getCityId());
            mRequest.add("service", "User.ChangePassword").add("u_id", AppConfig.getInstance().getString("uid", ""))
                    .add("type", "修改支付密码".equals(getIntent().getStringExtra("title")) ? "2" : "1")
                    .add("old_password", old).add("password", password);
            // No Gson class, so doWork receives the whole reply as a JSONObject.
            getRequest(new CustomHttpListener<JSONObject>(baseContext, false, null) {
                @Override
                public void doWork(JSONObject data, String code) {
                    showToask("修改成功");
                    finish();
                }

                @Override
                public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                    // After a failed call, code is "" and obj is empty, so has("msg") is false and
                    // no toast appears. Example: msgcode "1" with a msg shows the server's msg.
                    if (!"0".equals(code) && obj.has("msg")) showToask(obj.optString("msg"));
                }
            }, "User.ChangePassword");
        }
    }
}
