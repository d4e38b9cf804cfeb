/*
 * Shows article titles in a RecyclerView backed by list, with swipe-to-refresh and load-more on
 * scroll. Both paths end in getData, which requests the page in pageNum. pageNum, isLoadingMore
 * and linearLayoutManager are inherited and shared by the two listeners and the reply handler.
 * Refresh resets pageNum to 1 and each page reaching doWork advances it. onFinally then stops the
 * spinner, redraws, releases isLoadingMore and toggles the empty hint.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.mobile.SimpleListM;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 更多资讯: the news articles (Issue.ArticleList type 3), paged like MessageItemActivity. A row opens
 * InformationDetailActivity.
 */
public class InformationActivity extends BaseActivity {

    /** The article type of the news; 1 is the help centre and 2 the offers. */
    static final int TYPE_NEWS = 3;

    /**
     * Read by the adapter and filled by the reply handler: page 1 replaces its contents, later
     * pages append.
     */
    private final ArrayList<SimpleListM.DataBean> list = new ArrayList<>();
    private SwipeRefreshLayout rlInformationRefresh;
    private RecyclerView lvInformationList;
    /**
     * Empty-state view, shown whenever list has no rows after a load.
     */
    private View llHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        init_title("更多资讯");
        rlInformationRefresh = (SwipeRefreshLayout) findViewById(R.id.rl_information_refresh);
        lvInformationList = (RecyclerView) findViewById(R.id.lv_information_list);
        llHint = findViewById(R.id.ll_hint);
        ((ImageView) findViewById(R.id.iv_hint)).setImageResource(R.mipmap.no_msg);
        ((TextView) findViewById(R.id.tv_hint_tips)).setText("暂无资讯~");

        // The spinner starts on because the first getData below runs without a swipe.
        rlInformationRefresh.setRefreshing(true);
        rlInformationRefresh.setColorSchemeResources(R.color.colorAccent);
        linearLayoutManager = new LinearLayoutManager(baseContext);
        lvInformationList.setLayoutManager(linearLayoutManager);
        lvInformationList.setAdapter(new CommonAdapter<SimpleListM.DataBean>(baseContext, R.layout.item_message_tv, list) {
            @Override
            protected void convert(ViewHolder holder, final SimpleListM.DataBean s, int position) {
                holder.setText(R.id.tv_item_message, s.getTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, InformationDetailActivity.class);
                        // The detail screen receives only tag 1 and the article id.
                        intent.putExtra("tag", 1);
                        intent.putExtra("id", s.getId());
                        startActivity(intent);
                    }
                });
            }
        });
        rlInformationRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to the first page, so the reply handler clears the old rows before adding
                // new ones.
                pageNum = 1;
                getData();
            }
        });
        lvInformationList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires when the last visible row is within the final two, only while scrolling
                // down, and only if no load is running. For example, with 20 rows, reaching index
                // 18 triggers it. Setting isLoadingMore first stops later scroll events from
                // sending duplicate requests.
                if (linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount() - 2 && dy > 0 && !isLoadingMore) {
                    isLoadingMore = true;
                    getData();
                }
            }
        });
        getData();
    }

    @Override
    public void getData() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        // type picks the news articles; page starts at 1, as the refresh reset shows.
        mRequest.add("service", "Issue.ArticleList")
                .add("type", TYPE_NEWS)
                .add("page", pageNum);
        getRequest(new CustomHttpListener<SimpleListM>(baseContext, true, SimpleListM.class) {
            @Override
            public void doWork(SimpleListM data, String code) {
                // Clearing only on page 1 makes a refresh replace the rows, while later pages
                // append.
                if (pageNum == 1) list.clear();
                // Advanced only here, so a page whose reply never reaches doWork keeps its number
                // and is asked for again next time.
                pageNum++;
                list.addAll(data.getData());
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                // Cleanup sits here rather than in doWork, so the spinner, the loading flag and
                // the hint are reset even when no page was added.
                rlInformationRefresh.setRefreshing(false);
                lvInformationList.getAdapter().notifyDataSetChanged();
                isLoadingMore = false;
                llHint.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, "Issue.ArticleList", false);
    }
}
