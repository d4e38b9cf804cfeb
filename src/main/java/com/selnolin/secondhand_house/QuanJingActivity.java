/*
 * Builds one screen in onCreate, with no state kept afterwards: the title bar comes from the
 * "title" extra and the layout's WebView loads the "url" extra.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.webkit.WebView;

import com.selnolin.base.BaseActivity;

/**
 * The building's panorama: the page at "url", titled "title".
 */
public class QuanJingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        init_title(getIntent().getStringExtra("title"));
        WebView web = (WebView) findViewById(R.id.wv_web);
        // Set before loadUrl so the page's scripts run on its first load.
        web.getSettings().setJavaScriptEnabled(true);
        web.loadUrl(getIntent().getStringExtra("url"));
    }
}
