/*
 * Pages through the Building.RentList service, filtered by whichever string extras the caller set.
 * onCreate wires pull-to-refresh (inherited pageNum back to 1, then refetch) and load-more (next
 * page while pages remain), then starts the first fetch. Each response replaces the list on page 1
 * or appends, records totalPage and advances pageNum. onFinally clears isLoadingMore and toggles
 * the empty hint.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.selnolin.Application;
import com.selnolin.adapter.ZuFangAdapter;
import com.selnolin.base.BaseActivity;
import com.selnolin.mobile.ZuFangListM;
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
 * Rentals titled "title": matching "keyword", of the community "xiaoQuId", or recommended
 * ("tuijian" "1", without the rental "house_id"); paged by total_page, a row opens the rental.
 */
public class ZuFangTuiJianActivity extends BaseActivity {
    RefreshRecyclerView mRecyclerView;
    ZuFangAdapter mAdapter;
    private int totalPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zu_fang_tui_jian);
        init_title(getIntent().getStringExtra("title"));
        mAdapter = new ZuFangAdapter(this);
        mRecyclerView = (RefreshRecyclerView) findViewById(R.id.rv_zufang_tuijian);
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
                // After the last page, pageNum exceeds totalPage and only the no-more footer
                // shows; with two pages, the page 2 response sets pageNum to 3. isLoadingMore
                // blocks a duplicate request while one is pending.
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
        mRequest.add("service", "Building.RentList");
        mRequest.add("city_id", Application.getInstance().getCityId());
        mRequest.add("page", pageNum);
        // All four filters are sent on every request, each as "" when its extra is absent. An
        // intent with only "keyword" sends that keyword and three empty values.
        mRequest.add("keyword", extra("keyword"));
        mRequest.add("community_id", extra("xiaoQuId"));
        mRequest.add("is_recommend", extra("tuijian"));
        mRequest.add("house_id", extra("house_id"));
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        // The MD5 of nonce, timestamp and token concatenated as text, the same two values sent
        // just above.
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));
        // Captured so that a refresh which resets pageNum mid-request cannot change which page
        // this response is treated as.
        final int page = pageNum;
        isLoadingMore = true;
        CallServer.getRequestInstance().add(this, 1, mRequest, new CustomHttpListener2<ZuFangListM>(this, true, ZuFangListM.class) {
            @Override
            public void doWork(ZuFangListM data, boolean flag) {
                if (page == 1) mAdapter.clear();
                totalPage = data.getData().getTotal_page();
                mAdapter.addAll(data.getData().getList());
                // Derived from the captured page, so the next load asks for the page after the one
                // received.
                pageNum = page + 1;
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                isLoadingMore = false;
                mRecyclerView.dismissSwipeRefresh();
                // The hint shows whenever the adapter holds no rows once the request ends.
                findViewById(R.id.tv_zufang_hint).setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, false, false);
    }

    /** The String extra, or "" (no filter) when absent. */
    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }
}
