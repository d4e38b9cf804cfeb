package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.webkit.WebView;

import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;

/**
 * The user agreement: the "register" text that Config.GetConfig stored, under the given title.
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        init_title(getIntent().getStringExtra("title"));
        ((WebView) findViewById(R.id.wv_web)).loadDataWithBaseURL(null, AppConfig.getInstance().getString("register", ""), "text/html", "utf-8", null);
    }
}
