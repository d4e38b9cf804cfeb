/*
 * Shows the signed-in user's recommendations as a paged list with pull-to-refresh and load-more on
 * scroll. getData posts a User.MyIntent request for page pageNum. When the reply code is "0" it
 * appends that page to list and advances pageNum, and onFinally then stops the spinner, clears
 * isLoadingMore and shows or hides the empty hint. A pull-to-refresh while online, and an OK
 * result back from RecommendActivity, both empty the list and set pageNum to 1 before fetching.
 * The adapter is given this same list instance, so each change to list is followed by
 * notifyDataSetChanged.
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
import com.selnolin.config.AppConfig;
import com.selnolin.mobile.TuiJianM;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyTuiJianActivity extends BaseActivity {

    @BindView(R.id.lv_information_list)
    RecyclerView lvInformationList;
    @BindView(R.id.rl_information_refresh)
    SwipeRefreshLayout rlInformationRefresh;
    @BindView(R.id.activity_information)
    LinearLayout activityInformation;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.tv_hint_tips)
    TextView tvHintTips;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;

    YongJinAdapter yongJinAdapter;
    /**
     * Holds every loaded row in request order and is the list the adapter renders.
     */
    private ArrayList<TuiJianM.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);

        init_title("我的推荐");
        tvRight.setText("我要推荐");
        tvRight.setTextColor(getResources().getColor(R.color.colorAccent));

        getData();
    }

    @Override
    public void init_title() {
        super.init_title();

        // The empty hint stays hidden until a request finishes with no rows at all.
        llHint.setVisibility(View.GONE);
        tvHintTips.setText("没有消息哦 ~");

        // The spinner starts on and is turned off either in onFinally or in the offline branch of
        // getData.
        rlInformationRefresh.setRefreshing(true);
        rlInformationRefresh.setColorSchemeResources(R.color.colorAccent);

        linearLayoutManager = new LinearLayoutManager(baseContext);
        lvInformationList.setLayoutManager(linearLayoutManager);
        lvInformationList.setItemAnimator(new DefaultItemAnimator());

        // The adapter is built with the same list that getData appends to.
        yongJinAdapter = new YongJinAdapter(baseContext, R.layout.item_yongjing_jilu, list);
        lvInformationList.setAdapter(yongJinAdapter);

        rlInformationRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1, so old rows are cleared first; otherwise page 1
                // would be appended after them. Offline nothing is fetched, so both are kept.
                if (CommonUtil.isNetworkAvailable(baseContext) != 0) {
                    if (list.size() > 0) {
                        list.clear();
                        yongJinAdapter.notifyDataSetChanged();
                    }

                    pageNum = 1;
                }
                getData();
            }
        });

        lvInformationList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: with 20 rows the trigger fires once the last visible position reaches
                // 18 or more.
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                // dy值判断向上滑动
                if (lastVisibleItem >= total - 2 && dy > 0 && !isLoadingMore) {
                    // The flag blocks further scroll-triggered requests until onFinally, or the
                    // offline branch, clears it.
                    isLoadingMore = true;
                    getData();
                }
            }
        });


        // 解决SwipeRefreshLayout 与 RecyclerView 的滑动冲突
        lvInformationList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the list ignores drags while a refresh is
                // running.
                return rlInformationRefresh.isRefreshing();
            }
        });

    }

    @Override
    public void getData() {
        super.getData();

        // With no network this returns before any request, so onFinally does not run for this
        // call; the spinner and the load-more flag are cleared here instead.
        if (CommonUtil.isNetworkAvailable(baseContext) == 0) {
            CommonUtil.showToask(baseContext, "当前无网络连接，请检查网络设置");
            rlInformationRefresh.setRefreshing(false);
            isLoadingMore = false;
            return;
        }

        // Every call builds a new POST request, and the service name travels as a body parameter.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);

        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "User.MyIntent");
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        // pageNum is the next page to fetch, and it only advances after a reply with code "0".
        mRequest.add("page", pageNum);

        getRequest(new CustomHttpListener<TuiJianM>(this, true, TuiJianM.class) {
            @Override
            public void doWork(TuiJianM datas, String code) {
                // Any other code adds no rows and leaves pageNum unchanged, so the next call asks
                // for the same page again.
                if ("0".equals(code)) {
                    pageNum++;
                    list.addAll(datas.getData());
                    yongJinAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinally(JSONObject object, String code, boolean isSucceed) {
                super.onFinally(object, code, isSucceed);
                rlInformationRefresh.setRefreshing(false);
                isLoadingMore = false;
                // The hint depends on the whole list, not this page, so an empty later page keeps
                // already loaded rows on screen.
                if (list.size() == 0) {
                    llHint.setVisibility(View.VISIBLE);
                } else {
                    llHint.setVisibility(View.GONE);
                }
            }
        }, "User.MyIntent", false);
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            case R.id.tv_nav_right:
                // Request code 1 is the one onActivityResult checks before reloading.
                startActivityForResult(new Intent(this, RecommendActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful recommendation the list reloads from page 1 with the spinner shown,
        // so the new entry is fetched.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            list.clear();
            yongJinAdapter.notifyDataSetChanged();

            pageNum = 1;
            rlInformationRefresh.setRefreshing(true);
            getData();
        }
    }

    /**
     * Fills one item_yongjing_jilu row per DataBean and reuses that layout's views for the
     * recommended name, phone and date.
     */
    public class YongJinAdapter extends CommonAdapter<TuiJianM.DataBean> {

        public YongJinAdapter(Context context, int layoutId, List<TuiJianM.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final TuiJianM.DataBean dataBean, int position) {
            View Line = holder.getView(R.id.yongjin_line01);
            View Line2 = holder.getView(R.id.yongjin_line02);

            TextView tuijian_name = holder.getView(R.id.yongjin_title);
            // The yongjin_date view shows the phone number, and yongjin_yue shows the creation
            // time.
            TextView tuijian_phone = holder.getView(R.id.yongjin_date);
            TextView tuijian_date = holder.getView(R.id.yongjin_yue);
            TextView yongjin_money = holder.getView(R.id.yongjin_money);
            // The money view is hidden because this screen shows no amount.
            yongjin_money.setVisibility(View.GONE);

            tuijian_name.setText(dataBean.getRecommend_name());
            tuijian_date.setText(dataBean.getCreate_time());
            tuijian_phone.setText("手机号 : " + dataBean.getUser_tel());

            // Only the last row swaps in the second divider. Example: with 5 rows, position 4
            // shows Line2 and positions 0 to 3 show Line.
            if (position == list.size() - 1) {
                Line.setVisibility(View.GONE);
                Line2.setVisibility(View.VISIBLE);
            } else {
                Line.setVisibility(View.VISIBLE);
                Line2.setVisibility(View.GONE);
            }

            // A new listener is set on each bind so the click uses the row's current DataBean.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MyTuiJianActivity.this, MyTuiJianDetailActivity.class);
                    // The detail screen receives the row's id under the key "id".
                    intent.putExtra("id", dataBean.getId());
                    startActivity(intent);
                }
            });
        }
    }
}
