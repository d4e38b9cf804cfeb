/*
 * onCreate finds the list and calls getData. getData requests the building by the id extra, and
 * doWork builds an adapter over the reply's news list only; other parts of the reply are unused
 * here.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.widget.ListView;

import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.mobile.XinFangInfoM;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.yolanda.nohttp.NoHttp;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

/**
 * The news of the building "id", newest first, from Building.BuildingInfo.
 */
public class LouPanDongTaiActivity extends BaseActivity {
    /**
     * Receives a new adapter on each reply.
     */
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinfang_list);
        init_title("楼盘动态");
        list = (ListView) findViewById(R.id.lv_xinfang_list);
        getData();
    }

    @Override
    public void getData() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Building.BuildingInfo");
        mRequest.add("id", getIntent().getStringExtra("id"));
        getRequest(new CustomHttpListener<XinFangInfoM>(this, true, XinFangInfoM.class) {
            @Override
            public void doWork(XinFangInfoM data, String code) {
                // A fresh adapter replaces the rows on every reply instead of refilling an
                // existing one; rows keep the order of news_list in the reply.
                list.setAdapter(new CommonAdapter<XinFangInfoM.DataBean.NewsListBean>(baseContext, R.layout.item_dongtai, data.getData().getNews_list()) {
                    @Override
                    public void convert(ViewHolder holder, XinFangInfoM.DataBean.NewsListBean news) {
                        holder.setText(R.id.tv_dongtai_title, news.getTitle());
                        holder.setText(R.id.tv_dongtai_content, news.getContent());
                    }
                });
            }
        }, "Building.BuildingInfo");
    }
}
