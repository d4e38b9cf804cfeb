/*
 * Pages through the Building.BuildingList service, with a filter chosen by the "tag" extra.
 * onCreate wires pull-to-refresh, which resets the inherited pageNum to 1 and refetches, and
 * load-more, which fetches the next page while pages remain. It then starts the first fetch. Each
 * response replaces the list on page 1 or appends otherwise, records totalPage and advances
 * pageNum.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.selnolin.Application;
import com.selnolin.adapter.FangYuanAdapter;
import com.selnolin.base.BaseActivity;
import com.selnolin.mobile.XinFangListM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.recycle.Action;
import com.selnolin.recycle.RefreshRecyclerView;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.share.Params;
import com.selnolin.utils.MD5Utils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * New buildings by "tag": "1" recommended, "2" opening soon, "3" matching "keyword" (titled
 * "title"); paged by total_page, a row opens the building.
 */
public class XinFangTuiJianActivity extends BaseActivity {
    RefreshRecyclerView mRecyclerView;
    FangYuanAdapter mAdapter;
    private String tag;
    private int totalPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xin_fang_tui_jian);
        tag = getIntent().getStringExtra("tag");
        // Tags "1" and "2" have fixed titles; any other tag, "3" included, shows the "title"
        // extra.
        init_title("1".equals(tag) ? "楼盘推荐" : "2".equals(tag) ? "即将开盘" : getIntent().getStringExtra("title"));
        mAdapter = new FangYuanAdapter(this);
        mRecyclerView = (RefreshRecyclerView) findViewById(R.id.rv_xinfang_tuijian);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setSwipeRefreshColors(getResources().getColor(R.color.colorAccent));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setRefreshAction(new Action() {
            @Override
            public void onAction() {
                pageNum = 1;
                getData();
            }
        });
        mRecyclerView.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                // With totalPage 3, the response for page 3 sets pageNum to 4, so the next scroll
                // to the end only shows the no-more footer. isLoadingMore stops a second request
                // while one is pending.
                if (pageNum > totalPage) mAdapter.showNoMore();
                else if (!isLoadingMore) getData();
            }
        });
        mRecyclerView.showSwipeRefresh();
        getData();
    }

    @Override
    public void getData() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Building.BuildingList");
        mRequest.add("city_id", Application.getInstance().getCityId());
        mRequest.add("page", pageNum);
        // At most one filter is sent, chosen by tag; an unknown or missing tag sends none.
        if ("1".equals(tag)) mRequest.add("is_recommend", "1");
        if ("2".equals(tag)) mRequest.add("sale_status", "2");
        if ("3".equals(tag)) mRequest.add("keyword", getIntent().getStringExtra("keyword"));
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        // The signature is the MD5 of nonce, timestamp and token joined as text, matching the two
        // values sent above.
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));
        // Captured because a refresh can reset pageNum while this request is in flight; the
        // callbacks work from the page this request asked for.
        final int page = pageNum;
        isLoadingMore = true;
        CallServer.getRequestInstance().add(this, 1, mRequest, new CustomHttpListener2<XinFangListM>(this, true, XinFangListM.class) {
            @Override
            public void doWork(XinFangListM data, boolean flag) {
                if (page == 1) mAdapter.clear();
                totalPage = data.getData().getTotal_page();
                mAdapter.addAll(data.getData().getList());
                // Set from the captured page rather than incremented, so the next request follows
                // the page just received.
                pageNum = page + 1;
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                isLoadingMore = false;
                mRecyclerView.dismissSwipeRefresh();
                // On page 1, a code of "1" empties the list and redraws it, so the hint below
                // becomes visible.
                if (page == 1 && code.equals("1")) {
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
                // The hint shows whenever the adapter holds no rows once the request ends.
                findViewById(R.id.tv_xinfang_hint).setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, false, false);
    }
}
