/*
 * Fills four text views from AppConfig once in onCreate. Text changed in AppConfig afterwards
 * shows only when the screen is opened again.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.widget.TextView;

import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;

/**
 * About us: the about, tel, email and wx texts that Config.GetConfig stored.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Screen title text.
        init_title("关于我们");
        // Every lookup falls back to "", so a missing tel shows just the label "客服电话：".
        AppConfig config = AppConfig.getInstance();
        ((TextView) findViewById(R.id.tv_about)).setText(config.getString("about", ""));
        ((TextView) findViewById(R.id.tv_about_tel)).setText("客服电话：" + config.getString("tel", ""));
        ((TextView) findViewById(R.id.tv_about_email)).setText("邮箱：" + config.getString("email", ""));
        ((TextView) findViewById(R.id.tv_about_wx)).setText("微信公众号：" + config.getString("wx", ""));
    }
}
