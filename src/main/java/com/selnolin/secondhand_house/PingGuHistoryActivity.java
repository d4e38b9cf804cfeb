/*
 * Shows the user's paged list of expert valuation records and lets them clear all of them. getData
 * posts an Issue.AssessList request for the current pageNum. On success doWork advances the page
 * and appends rows to historylist, which the adapter shares. onFinally then stops the spinner,
 * releases the load-more guard, redraws the list, and switches between the empty hint and the
 * count bar plus delete icon. Pull-to-refresh restarts at page 1 and scrolling near the end
 * fetches the next page; the delete icon opens a confirm dialog that posts Issue.AssessDelete.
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

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.mobile.PingLunHistoryM;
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

public class PingGuHistoryActivity extends BaseActivity {


    @BindView(R.id.lv_zjpinggu_list)
    RecyclerView lvZjpingguList;
    @BindView(R.id.rl_information_refresh)
    SwipeRefreshLayout rlInformationRefresh;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.tv_hint_tips)
    TextView tvHintTips;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.tv_pinggu_num)
    TextView tvPingguNum;
    @BindView(R.id.ll_pinggu_num)
    LinearLayout ll_pinggu_num;

    PingGuHistoryAdapter informationAdapter;
    /**
     * This same list instance is handed to the adapter, so it is only ever mutated in place and
     * followed by notifyDataSetChanged.
     */
    private ArrayList<PingLunHistoryM.DataBean.ListBean> historylist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pghistory);
        // Binding must happen before any code reads the @BindView fields, including the first
        // getData call.
        ButterKnife.bind(this);
        init_title("评估结果");
        // Fetches the first page as soon as the screen opens.
        getData();
    }

    @Override
    public void init_title() {
        super.init_title();
        tvHintTips.setText("没有专家评估信息哦 ~");
        ivRight.setImageResource(R.mipmap.delete);
        // The spinner starts on because a first fetch is under way. It is turned off either by
        // onFinally or by the offline branch in getData.
        rlInformationRefresh.setRefreshing(true);
        rlInformationRefresh.setColorSchemeResources(R.color.colorAccent);
        linearLayoutManager = new LinearLayoutManager(this);
        lvZjpingguList.setLayoutManager(linearLayoutManager);
        lvZjpingguList.setItemAnimator(new DefaultItemAnimator());
        // The adapter keeps historylist by reference, so later clear and addAll calls show up
        // after a notify.
        informationAdapter = new PingGuHistoryAdapter(baseContext, R.layout.item_zjpinggu_list, historylist);
        lvZjpingguList.setAdapter(informationAdapter);

        rlInformationRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Rows are dropped and the page reset before fetching; otherwise page 1 would be
                // appended after the old rows. Offline nothing is fetched, so both are kept.
                if (CommonUtil.isNetworkAvailable(baseContext) != 0) {
                    if (historylist.size() > 0) {
                        historylist.clear();
                        informationAdapter.notifyDataSetChanged();
                    }

                    pageNum = 1;
                }
                getData();
            }
        });

        lvZjpingguList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 20 rows (positions 0 to 19), total - 2 is 18, so a fetch starts
                // once position 18 or later is the last visible row. dy > 0 ignores upward scrolls
                // and callbacks with no vertical movement.
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    // The guard stops repeated scroll events from sending overlapping page
                    // requests. It is reset in onFinally or in the offline branch.
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getData();
                    }
                }
            }
        });

        // Block touches on the list while a refresh is running
        lvZjpingguList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return rlInformationRefresh.isRefreshing();
            }
        });
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            // The right nav icon shows the delete image set in init_title, so a tap there asks
            // before clearing.
            case R.id.iv_nav_right:
                showTipDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void getData() {
        super.getData();
        // When offline, no request is sent, so pageNum and the list stay as they were; the
        // spinner and the load-more guard are reset here, as onFinally would.
        if (CommonUtil.isNetworkAvailable(baseContext) == 0) {
            CommonUtil.showToask(baseContext, "当前无网络连接，请检查网络设置");
            rlInformationRefresh.setRefreshing(false);
            isLoadingMore = false;
            return;
        }
        // The request is built into the shared mRequest field, so it must be fully set up before
        // getRequest is called.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Issue.AssessList");
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        // The page sent is the current pageNum. Because it only advances in doWork, a request that
        // never reaches doWork leaves the same page to be asked for again.
        mRequest.add("page", pageNum);

        getRequest(new CustomHttpListener<PingLunHistoryM>(this, true,PingLunHistoryM.class ) {
            @Override
            public void doWork(PingLunHistoryM data, String code) {
                // Example: after refresh pageNum is 1, the reply fills page 1, and pageNum becomes
                // 2 for the next scroll fetch.
                pageNum++;
                // The shown count is the server's total_num, not historylist.size(), so it can
                // exceed the rows loaded so far.
                tvPingguNum.setText("共"+data.getData().getTotal_num()+"条评估记录");
                // Rows are appended, never replaced; a refresh empties the list before fetching.
                historylist.addAll(data.getData().getList());
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                rlInformationRefresh.setRefreshing(false);
                isLoadingMore = false;
                informationAdapter.notifyDataSetChanged();

                // Visibility follows the local row count rather than the reply. With 0 rows the
                // count bar and delete icon hide and the hint shows.
                if (historylist.size() == 0) {
                    ll_pinggu_num.setVisibility(View.GONE);
                    llHint.setVisibility(View.VISIBLE);
                    ivRight.setVisibility(View.GONE);
                }else{
                    ll_pinggu_num.setVisibility(View.VISIBLE);
                    llHint.setVisibility(View.GONE);
                    ivRight.setVisibility(View.VISIBLE);
                }
            }
        }, "Issue.AssessList", false);
    }

    private void showTipDialog() {
        final NormalDialog dialog = new NormalDialog(PingGuHistoryActivity.this);
        dialog.title("提示")
                .titleTextColor(getResources().getColor(R.color.black))
                .titleTextSize(15)
                .content("要清空全部评估记录吗?")
                .contentTextSize(13)
                .contentTextColor(getResources().getColor(R.color.gray))
                .btnText("取消", "确定")
                .btnNum(2)
                .style(NormalDialog.STYLE_TWO)
                .btnTextColor(getResources().getColor(R.color.lan), getResources().getColor(R.color.colorAccent))
                .btnTextSize(15, 15)
                .widthScale(0.8f)
                .showAnim(new BounceTopEnter())
                .dismissAnim(new SlideBottomExit())
                .cornerRadius(7)
                .show();
        dialog.setCancelable(true);
        // The listeners follow the order of the btnText labels: the first only dismisses, the
        // second dismisses and then starts the server-side clear.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                clearList();
            }
        });
    }

    /**
     * Sends the delete for this uid. The local list, icon and hint change only inside doWork, not
     * before the request is sent.
     */
    private void clearList() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Issue.AssessDelete")
                .add("type", "1")
                .add("uid", AppConfig.getInstance().getString("uid", ""));
        // A null class is passed and the callback is typed JSONObject, so no model is parsed for
        // this reply.
        getRequest(new CustomHttpListener<JSONObject>(this, false, null) {

            @Override
            public void doWork(JSONObject data, String code) {
                historylist.clear();
                informationAdapter.notifyDataSetChanged();
                ivRight.setVisibility(View.GONE);
                llHint.setVisibility(View.VISIBLE);
                // These three visibility changes mirror the empty branch of onFinally in getData.
                ll_pinggu_num.setVisibility(View.GONE);
            }
        }, "Issue.AssessDelete");
    }

    /**
     * Inner class so the click handler can use the activity's baseContext and startActivity.
     */
    public class PingGuHistoryAdapter extends CommonAdapter<PingLunHistoryM.DataBean.ListBean> {

        public PingGuHistoryAdapter(Context context, int layoutId, List<PingLunHistoryM.DataBean.ListBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final PingLunHistoryM.DataBean.ListBean bean, int i) {
            holder.setText(R.id.tv_pinggu_time, bean.getCreate_time());
            holder.setText(R.id.tv_pinggu_community, bean.getCommunity_name());
            holder.setText(R.id.tv_pinggu_area, "建筑面积"+bean.getHouse_area()+"平  "+bean.getName());

            // Status "1" masks the price as pending. Any other value shows the range, e.g. small
            // 8000 and big 9000 give "单价 : 8000~9000元/平".
            holder.setText(R.id.tv_pinggu_singleprice,"1".equals(bean.getStatus())?
                    "单价 : **元/平":
                    "单价 : "+bean.getSmall_price()+"~"+bean.getBig_price()+"元/平");
            // Any status other than "1", including unexpected values, is labelled as already
            // assessed.
            holder.setText(R.id.tv_pinggu_state,"1".equals(bean.getStatus())?
                    "待评估":
                    "已评估");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only status "2" opens the detail screen; taps on rows with any other status
                    // do nothing.
                    if( "2".equals(bean.getStatus())) {
                        Intent intent = new Intent(baseContext, ZjPingGuDetailActivity.class);
                        // The detail screen receives the record's id under the key "id".
                        intent.putExtra("id", bean.getId());
                        startActivity(intent);
                    }
                }
            });
        }
    }
}
