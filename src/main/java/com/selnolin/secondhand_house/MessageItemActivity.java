/*
 * Shows a paged list of message titles with pull-to-refresh, and opens DetailActivity for a tapped
 * row; the "tag" intent extra decides where the list comes from. onCreate reads the tag, sets the
 * title text and the article type, then calls getData. getData posts a NoHttp request for the
 * current page, and its listener merges the result into list, which MessageAdapter renders. The
 * inherited pageNum and isLoadingMore fields tie the refresh and scroll listeners to the
 * responses: a refresh resets pageNum to 1, each successful response advances it, and onFinally
 * clears the loading flag and stops the spinner.
 */
package com.selnolin.secondhand_house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import java.util.List;

import org.json.JSONObject;

public class MessageItemActivity extends BaseActivity {

    @BindView(R.id.activity_information)
    LinearLayout activityInformation;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.tv_hint_tips)
    TextView tvHintTips;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.rl_information_refresh)
    SwipeRefreshLayout rlInformationRefresh;
    @BindView(R.id.lv_information_list)
    RecyclerView lvInformationList;

    MessageAdapter messageAdapter;

    /**
     * Backing list shared with MessageAdapter; responses change it in place and then notify the
     * adapter, so replacing the object would leave the adapter showing the old list.
     */
    private ArrayList<SimpleListM.DataBean> list = new ArrayList<>();
    /**
     * Title passed on to DetailActivity; it stays null for a tag other than 0, 1 or 2.
     */
    private String title;

    /**
     * Selects the request in getData: 0 asks for Issue.NewsList by the "id" extra, and any other
     * value asks for Issue.ArticleList by type.
     */
    int tag = 0;
    int type = 1;
    /**
     * One Intent is reused for every row click; each click overwrites its class and all three
     * extras before starting the activity.
     */
    private Intent intent = new Intent();

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);

        tag = getIntent().getIntExtra("tag", 0);
        // Tag 1 requests article type 2 and tag 2 requests type 1. Tag 0 keeps type 1 but doesn't
        // use it, and any other tag also requests type 1 with no title set.
        switch (tag) {
            case 0:
                init_title(getIntent().getStringExtra("title"));
                title = getIntent().getStringExtra("title") + "-详情";
                break;
            case 1:
                type = 2;
                init_title("优惠信息");
                title = "优惠信息-详情";
                break;
            case 2:
                type = 1;
                init_title("帮助中心");
                title = "帮助中心-详情";
                break;
        }
        getData();
    }

    @Override
    public void init_title() {
        super.init_title();

        //空列表提示
        ivHint.setImageResource(R.mipmap.no_msg);
        tvHintTips.setText("暂无信息~");

        // Starts the spinner before the first getData, so the touch blocker below stays on until a
        // response's onFinally stops it.
        rlInformationRefresh.setRefreshing(true);
        rlInformationRefresh.setColorSchemeResources(R.color.colorAccent);
        linearLayoutManager = new LinearLayoutManager(baseContext);
        lvInformationList.setLayoutManager(linearLayoutManager);
        lvInformationList.setItemAnimator(new DefaultItemAnimator());
        messageAdapter = new MessageAdapter(baseContext, R.layout.item_message_tv, list);
        lvInformationList.setAdapter(messageAdapter);
        //下拉刷新
        rlInformationRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the next doWork clear the list before adding, so a
                // refresh replaces the rows rather than appending to them.
                pageNum = 1;
                getData();
            }
        });
        //上拉加载
        lvInformationList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Loads ahead once the last visible row is within two of the end while the user
                // scrolls down. With 20 rows, showing position 18 requests page pageNum.
                // isLoadingMore keeps later scroll events from sending duplicate requests until
                // onFinally resets it.
                if (lastVisibleItem >= total - 2 && dy > 0 && !isLoadingMore) {
                    isLoadingMore = true;
                    getData();
                }
            }
        });
        //刷新时屏蔽列表触摸
        lvInformationList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch while refreshing, so the list can't be
                // scrolled or tapped while its contents may be cleared.
                return rlInformationRefresh.isRefreshing();
            }
        });
    }

    @Override
    public void getData() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        if (tag == 0) {
            mRequest.add("service", "Issue.NewsList")
                    .add("tid", getIntent().getStringExtra("id"))
                    .add("page", pageNum);
            getRequest(new CustomHttpListener<SimpleListM>(baseContext, true, SimpleListM.class) {
                @Override
                public void doWork(SimpleListM data, String code) {
                    // Page 1 starts over, then pageNum advances so the next scroll asks for the
                    // following page; for example, a refresh fetches page 1 and leaves pageNum at
                    // 2.
                    if (pageNum == 1) list.clear();
                    pageNum++;
                    list.addAll(data.getData());
                }

                @Override
                public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                    // The spinner, loading flag and adapter are reset here rather than in doWork,
                    // and the empty-list hint shows only when no rows remain.
                    super.onFinally(obj, code, isSucceed);
                    rlInformationRefresh.setRefreshing(false);
                    messageAdapter.notifyDataSetChanged();
                    isLoadingMore = false;

                    if (list.size() == 0) {
                        llHint.setVisibility(View.VISIBLE);
                    } else {
                        llHint.setVisibility(View.GONE);
                    }
                }
            }, "Issue.NewsList", false);
        } else {
            mRequest.add("service", "Issue.ArticleList")
                    .add("type", type)
                    .add("page", pageNum);
            // Same paging and finishing steps as the news branch, but the request selects articles
            // by type instead of by tid.
            getRequest(new CustomHttpListener<SimpleListM>(baseContext, true, SimpleListM.class) {
                @Override
                public void doWork(SimpleListM data, String code) {
                    if (pageNum == 1) list.clear();
                    pageNum++;
                    list.addAll(data.getData());
                }

                @Override
                public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    rlInformationRefresh.setRefreshing(false);
                    messageAdapter.notifyDataSetChanged();
                    isLoadingMore = false;

                    if (list.size() == 0) {
                        llHint.setVisibility(View.VISIBLE);
                    } else {
                        llHint.setVisibility(View.GONE);
                    }
                }
            }, "Issue.ArticleList", false);
        }
    }


    public class MessageAdapter extends CommonAdapter<SimpleListM.DataBean> {

        public MessageAdapter(Context context, int layoutId, List<SimpleListM.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SimpleListM.DataBean s, int position) {
            holder.setText(R.id.tv_item_message, s.getTitle());

            // The last row shows the alternate divider item_message_line1 and hides the normal
            // one, and every other row does the opposite; both states are set each time, so a
            // recycled view never keeps the wrong divider.
            if (position == mDatas.size() - 1) {
                holder.setVisible(R.id.item_message_line, false);
                holder.setVisible(R.id.item_message_line1, true);
            } else {
                holder.setVisible(R.id.item_message_line, true);
                holder.setVisible(R.id.item_message_line1, false);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.setClass(mContext, DetailActivity.class);
                    intent.putExtra("tag", tag);
                    intent.putExtra("title", title);
                    intent.putExtra("id", s.getId());
                    startActivity(intent);
                }
            });
        }

    }


}
