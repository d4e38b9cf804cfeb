package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.webkit.WebView;

import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;

/**
 * 极速房贷: the loan page whose address the home page stored as "FDUrl".
 */
public class JSFangDaiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        init_title("极速房贷");
        ((WebView) findViewById(R.id.wv_web)).loadUrl(AppConfig.getInstance().getString("FDUrl", ""));
    }
}
