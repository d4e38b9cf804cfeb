/*
 * Shows the building header from intent extras, then sends the visitor's name and phone to the
 * Building.Appointment service when the book button is pressed. The phone is the only field
 * checked before sending. A reply handled by doWork ends in a thank-you toast and closes the
 * screen, while onFinally toasts the server's message or a network error for other codes.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * Books a viewing of the building "id" (header from "img", "name", "junjia", "add") with a name
 * and phone, through Building.Appointment.
 */
public class YuYueKanFangActivity extends BaseActivity {
    private EditText etName, etTel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_yue_kan_fang);
        init_title("预约看房");
        // Glide loads the "img" extra and uses the default picture when loading fails.
        Glide.with(this).load(getIntent().getStringExtra("img")).error(R.mipmap.icon_moren).into((ImageView) findViewById(R.id.iv_yuyue_img));
        ((TextView) findViewById(R.id.tv_yuyue_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_yuyue_junjia)).setText("均价" + getIntent().getStringExtra("junjia") + "元/平");
        ((TextView) findViewById(R.id.tv_yuyue_add)).setText(getIntent().getStringExtra("add"));
        etName = (EditText) findViewById(R.id.et_yuyue_name);
        etTel = (EditText) findViewById(R.id.et_yuyue_tel);
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        // Other clicks are left to the base class handling above.
        if (v.getId() != R.id.btn_yuyue) return;
        String tel = etTel.getText().toString().trim();
        // Whitespace alone counts as empty because of the trim; the name may be left blank.
        if (tel.isEmpty()) {
            showToask("请输入手机号");
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Building.Appointment");
        mRequest.add("id", getIntent().getStringExtra("id"));
        // An empty uid is sent when none is stored.
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        mRequest.add("user_name", etName.getText().toString().trim());
        mRequest.add("user_tel", tel);
        getRequest(new CustomHttpListener<JSONObject>(this, false, null) {
            @Override
            public void doWork(JSONObject data, String code) {
                showToask("预约成功，我们会尽快与您联系");
                finish();
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                // Code "0" skips this toast. Any other code shows the reply's msg, or the generic
                // network message when isSucceed is false.
                if (!"0".equals(code)) showToask(isSucceed ? obj.optString("msg") : "网络异常，请稍后再试");
            }
        }, "Building.Appointment");
    }
}
