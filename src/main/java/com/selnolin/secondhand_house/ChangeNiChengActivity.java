/*
 * Prefills the field with the stored nickname. The right title button sends the trimmed text as
 * user_nickname for the stored uid. The new name is written locally only when the listener's
 * doWork runs.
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
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * Edits the nickname: User.UserEdit with user_nickname, then stores it in AppConfig and closes.
 */
public class ChangeNiChengActivity extends BaseActivity {
    private EditText et_Name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nicheng);
        init_title("修改昵称", "保存");
        et_Name = (EditText) findViewById(R.id.et_nicheng);
        // Falls back to an empty string when no nickname has been stored yet, so the field then
        // starts blank.
        et_Name.setText(AppConfig.getInstance().getString("user_nickname", ""));
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        if (v.getId() != R.id.tv_nav_right) return;
        // Final so the listener below can store exactly the value that was sent; trimming makes
        // input of only spaces count as empty.
        final String name = et_Name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToask("请输入昵称");
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "User.UserEdit").add("u_id", AppConfig.getInstance().getString("uid", ""));
        mRequest.add("user_nickname", name);
        getRequest(new CustomHttpListener<JSONObject>(baseContext, false, null) {
            @Override
            public void doWork(JSONObject data, String code) {
                // Saved only from doWork, so local storage is changed only when that callback
                // runs.
                AppConfig.getInstance().putString("user_nickname", name);
                finish();
            }
        }, "User.UserEdit");
    }
}
