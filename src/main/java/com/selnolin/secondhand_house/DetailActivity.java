/*
 * onCreate binds the title, time and web views, then calls getData. getData chooses the service
 * and id key from the tag extra and fills the three views from the SimpleM reply. The content
 * field is HTML shown in the WebView.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.mobile.SimpleM;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.yolanda.nohttp.NoHttp;

/**
 * One row of MessageItemActivity: tag 0 is a message (Issue.NewsDetail), tags 1 and 2 an offer or
 * a help article (Issue.ArticleDetail), found by the "id" extra under the list's "title".
 */
public class DetailActivity extends BaseActivity {

    private TextView tv_Title;
    private TextView tv_Time;
    private WebView wv_Web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
        init_title(getIntent().getStringExtra("title"));
        tv_Title = (TextView) findViewById(R.id.tv_nformation_title);
        tv_Time = (TextView) findViewById(R.id.tv_nformation_time);
        wv_Web = (WebView) findViewById(R.id.wv_nformation_detail_web);
        getData();
    }

    @Override
    public void getData() {
        // A missing tag reads as 0, so a caller that passes no tag gets the message service.
        boolean message = getIntent().getIntExtra("tag", 0) == 0;
        String service = message ? "Issue.NewsDetail" : "Issue.ArticleDetail";
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        // The id key follows the service: nid for messages, aid for articles. For example, tag 2
        // sends Issue.ArticleDetail with the id as aid.
        mRequest.add("service", service)
                .add(message ? "nid" : "aid", getIntent().getStringExtra("id"));
        getRequest(new CustomHttpListener<SimpleM>(baseContext, true, SimpleM.class) {
            @Override
            public void doWork(SimpleM data, String code) {
                tv_Title.setText(data.getData().getTitle());
                tv_Time.setText(data.getData().getCreate_time());
                // Relative links and image paths inside the HTML resolve against HttpIP.IP_MAIN.
                wv_Web.loadDataWithBaseURL(HttpIP.IP_MAIN, data.getData().getContent(), "text/html", "utf-8", null);
            }
        }, service);
    }
}
