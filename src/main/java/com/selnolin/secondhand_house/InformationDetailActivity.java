/*
 * Shows one information article, or a 3D scene page, in a WebView. The intent's tag selects the
 * mode: 1, the default, sets the title, fetches the article by its id from the server and renders
 * its HTML, while 2 loads the given url directly. The WebView's pause, resume and destroy follow
 * the activity's lifecycle.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.mobile.SimpleM;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.yolanda.nohttp.NoHttp;

public class InformationDetailActivity extends BaseActivity {

    int tag = 1;

    @BindView(R.id.view_line)
    View view_line;

    @BindView(R.id.tv_nformation_title)
    TextView tv_Title;

    @BindView(R.id.tv_nformation_time)
    TextView tv_Time;

    @BindView(R.id.wv_nformation_detail_web)
    WebView wv_Web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
        ButterKnife.bind(this);

        tag = getIntent().getIntExtra("tag", 1);
        // Any tag other than 1 or 2 sets neither a title nor any content.
        switch (tag) {
            case 1:
                init_title("资讯");
                getData();
                break;
            case 2:
                init_title("3D实景图");
                wv_Web.loadUrl(getIntent().getStringExtra("url"));
                break;
        }
    }

    @Override
    public void init_title() {
        super.init_title();
        wv_Web.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void getData() {
        // Sends a POST to the API with the city id as a header, and the service name and the "id"
        // extra as parameters.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Issue.ArticleDetail")
                .add("aid", getIntent().getStringExtra("id"));
        getRequest(new CustomHttpListener<SimpleM>(baseContext, true, SimpleM.class) {
            @Override
            public void doWork(SimpleM data, String code) {
                try {
                    // HttpIP.IP_MAIN is used as the base URL, so relative links and images in the
                    // article resolve against it. A missing body or content is caught and only
                    // logged.
                    wv_Web.loadDataWithBaseURL(HttpIP.IP_MAIN, data.getData().getContent(), "text/html", "utf-8", null);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "Issue.ArticleDetail");
    }

    @Override
    protected void onResume() {
        super.onResume();
        wv_Web.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        wv_Web.onPause();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the base activity's own teardown runs.
        wv_Web.destroy();
        super.onDestroy();
    }

}
