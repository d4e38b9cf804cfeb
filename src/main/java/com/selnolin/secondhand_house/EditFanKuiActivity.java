/*
 * The right title button reads the text, refuses it when empty, and otherwise posts it with the
 * stored uid. The thank-you toast and closing happen only when the listener's doWork runs.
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
 * Feedback: the text goes to User.Feedback, then the screen closes.
 */
public class EditFanKuiActivity extends BaseActivity {
    private EditText et_Content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fankui);
        init_title("意见反馈", "提交");
        et_Content = (EditText) findViewById(R.id.et_fankui);
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        if (v.getId() != R.id.tv_nav_right) return;
        // Trimmed, so feedback of only whitespace is refused like empty feedback.
        String content = et_Content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToask("请输入反馈内容");
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        // uid is empty when nothing is stored. This service takes the key uid, while the nickname
        // edit sends u_id.
        mRequest.add("service", "User.Feedback").add("uid", AppConfig.getInstance().getString("uid", "")).add("content", content);
        getRequest(new CustomHttpListener<JSONObject>(baseContext, false, null) {
            @Override
            public void doWork(JSONObject data, String code) {
                showToask("感谢您的反馈");
                finish();
            }
        }, "User.Feedback");
    }
}
