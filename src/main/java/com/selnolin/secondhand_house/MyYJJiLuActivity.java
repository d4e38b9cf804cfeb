/*
 * Shows a paged list of balance entries for the current user, filtered by a type code, with
 * pull-to-refresh, loading of further pages as the user scrolls, and an empty-state hint. onCreate
 * reads the starting type from the launching intent and fetches. getData posts a User.BalanceList
 * request carrying the page number, the type and a time extra, and its listener fills the rows,
 * refreshes the adapter and toggles the hint. The right title icon opens a full-screen popup whose
 * three choices reset paging, clear the list and fetch again under a new type. pageNum,
 * isLoadingMore, sort and list are shared by all these paths.
 */
package com.selnolin.secondhand_house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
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

public class MyYJJiLuActivity extends BaseActivity {
    @BindView(R.id.lv_information_list)
    RecyclerView lvInformationList;
    @BindView(R.id.rl_information_refresh)
    SwipeRefreshLayout rlInformationRefresh;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.tv_hint_tips)
    TextView tvHintTips;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.activity_information)
    LinearLayout activityInformation;
    /**
     * Rows shown by the adapter; every path that changes this list calls notifyDataSetChanged
     * afterwards, the response path doing so in onFinally.
     */
    private ArrayList<SimpleListM.DataBean> list = new ArrayList<>();
    YongJinAdapter yongJinAdapter;
    /**
     * One Intent is reused for every row click; each click overwrites its target class and "id"
     * extra before starting the detail screen.
     */
    private Intent intent = new Intent();
    /**
     * Type code sent as the request's type parameter: 4 when the launching intent has no "type"
     * extra, and the popup sets it to 4, 2 or 1.
     */
    int sort = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
        sort = getIntent().getIntExtra("type", 4);
        init_title("佣金记录");
        getData();
    }

    @Override
    public void init_title() {
        super.init_title();
        ivRight.setImageResource(R.mipmap.icon_lv);
        ivRight.setVisibility(View.VISIBLE);

        ivHint.setImageResource(R.mipmap.z4);
        tvHintTips.setText("暂无佣金记录");

        // The spinner starts on, and onFinally switches it off when a response has been handled.
        rlInformationRefresh.setRefreshing(true);
        rlInformationRefresh.setColorSchemeResources(R.color.colorAccent);

        linearLayoutManager = new LinearLayoutManager(this);
        lvInformationList.setLayoutManager(linearLayoutManager);
        lvInformationList.setItemAnimator(new DefaultItemAnimator());

        yongJinAdapter = new YongJinAdapter(this, R.layout.item_yongjing_jilu, list);
        lvInformationList.setAdapter(yongJinAdapter);

        rlInformationRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 without clearing the list here; doWork
                // clears it when the first page arrives, so old rows stay visible until then.
                pageNum = 1;
                getData();
            }
        });

        lvInformationList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Loads more when the last visible row is within two of the end while scrolling
                // down; with 20 items, positions 18 or 19 trigger it. isLoadingMore, reset in
                // onFinally, stops repeated requests while scroll events keep arriving.
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getData();
                    }
                }
            }
        });

        lvInformationList.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true while refreshing consumes the touch, so the list cannot be
                // scrolled or tapped during a reload.
                return rlInformationRefresh.isRefreshing();
            }
        });
    }
    PopupWindow mPopupWindow;
    View mPopView;
    ImageView img_all, img_tixian, img_shouyi;
    private void ShowDialog(ImageView view) {
        mPopView = LayoutInflater.from(this).inflate(R.layout.pop_jia, null);
        // The popup fills the screen, is focusable and is shown below the anchor; tapping the
        // pop_jia_rela area only dismisses it and leaves the filter unchanged.
        mPopupWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.showAsDropDown(view);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.update();
        mPopView.findViewById(R.id.pop_jia_rela).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        img_all = (ImageView) mPopView.findViewById(R.id.img_all);
        img_tixian = (ImageView) mPopView.findViewById(R.id.img_tixian);
        img_shouyi = (ImageView) mPopView.findViewById(R.id.img_shouyi);
        // Marks the current filter: 4 shows img_all, 2 shows img_tixian, and 1 and 3 show
        // img_shouyi. Any other sort value leaves the three markers as they were inflated.
        switch (sort) {
            case 1:
                img_all.setVisibility(View.GONE);
                img_tixian.setVisibility(View.GONE);
                img_shouyi.setVisibility(View.VISIBLE);
                break;
            case 2:
                img_all.setVisibility(View.GONE);
                img_tixian.setVisibility(View.VISIBLE);
                img_shouyi.setVisibility(View.GONE);
                break;
            case 3:
                img_all.setVisibility(View.GONE);
                img_tixian.setVisibility(View.GONE);
                img_shouyi.setVisibility(View.VISIBLE);
                break;
            case 4:
                img_all.setVisibility(View.VISIBLE);
                img_tixian.setVisibility(View.GONE);
                img_shouyi.setVisibility(View.GONE);
                break;
        }

        // Each choice updates the markers, sets sort, dismisses the popup and clears the rows at
        // once so the previous filter's data disappears before the fetch from page 1.
        mPopView.findViewById(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_all.setVisibility(View.VISIBLE);
                img_tixian.setVisibility(View.GONE);
                img_shouyi.setVisibility(View.GONE);
                sort = 4;
                mPopupWindow.dismiss();
                rlInformationRefresh.setRefreshing(true);
                list.clear();
                yongJinAdapter.notifyDataSetChanged();
                pageNum = 1;
                getData();
            }
        });
        // Same steps as the first choice, with sort 2.
        mPopView.findViewById(R.id.lay_tixian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_all.setVisibility(View.GONE);
                img_tixian.setVisibility(View.VISIBLE);
                img_shouyi.setVisibility(View.GONE);
                sort = 2;
                mPopupWindow.dismiss();
                rlInformationRefresh.setRefreshing(true);
                list.clear();
                yongJinAdapter.notifyDataSetChanged();
                pageNum = 1;
                getData();
            }
        });
        // Same steps as the first choice, with sort 1.
        mPopView.findViewById(R.id.lay_shouyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_all.setVisibility(View.GONE);
                img_tixian.setVisibility(View.GONE);
                img_shouyi.setVisibility(View.VISIBLE);
                sort = 1;
                mPopupWindow.dismiss();
                rlInformationRefresh.setRefreshing(true);
                list.clear();
                yongJinAdapter.notifyDataSetChanged();
                pageNum = 1;
                getData();
            }
        });
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            case R.id.iv_nav_right:
                // The popup is anchored under the base class's right title icon, ivRight.
                ShowDialog(ivRight);
                break;
        }
    }

    @Override
    public void getData() {
        // Builds a POST to HttpIP.IP with a city id header; page and type are read from the shared
        // pageNum and sort, so callers set those before calling.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "User.BalanceList")
                .add("uid", AppConfig.getInstance().getString("uid", ""))
                .add("page", pageNum)
                .add("type", sort)
                .add("time", getIntent().getStringExtra("time"));
        getRequest(new CustomHttpListener<SimpleListM>(this, true, SimpleListM.class) {
            @Override
            public void doWork(SimpleListM data, String code) {
                // Page 1 replaces the rows and later pages append; pageNum then points at the next
                // page. After page 1 loads it is 2, which the next scroll load requests.
                if (pageNum == 1) {
                    list.clear();
                }
                pageNum++;
                list.addAll(data.getData());
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                // isSucceed is not consulted: spinner, adapter refresh, loading flag and empty
                // hint are handled the same way for every outcome this is called with.
                super.onFinally(obj, code, isSucceed);
                rlInformationRefresh.setRefreshing(false);
                yongJinAdapter.notifyDataSetChanged();
                isLoadingMore = false;
                // The hint shows whenever no rows remain, for example after a first page with zero
                // entries or a filter change whose response adds nothing.
                if (list.size() == 0) {
                    llHint.setVisibility(View.VISIBLE);
                } else {
                    llHint.setVisibility(View.GONE);
                }
            }
        }, "User.BalanceList", false);
    }

    /**
     * Renders one balance entry per row and opens its detail screen when the row is tapped.
     */
    public class YongJinAdapter extends CommonAdapter<SimpleListM.DataBean> {

        public YongJinAdapter(Context context, int layoutId, List<SimpleListM.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, SimpleListM.DataBean s, int position) {
            View Line = holder.getView(R.id.yongjin_line01);
            View Line2 = holder.getView(R.id.yongjin_line02);
/*
             Type【1收益，2提现，3退款】
 */
            String type = s.getType();
            String stype = "";
            // Types 1 and 3 prefix the amount with a plus and type 2 with a minus, each in its own
            // colour; any other type leaves the title empty and does not set the amount text.
            if (TextUtils.equals(type, "1")) {
                stype = "收益";
                holder.setTextColorRes(R.id.yongjin_money, R.color.orange);
                holder.setText(R.id.yongjin_money, "+" + s.getAmount());
            }
            if (TextUtils.equals(type, "2")) {
                stype = "提现";
                holder.setText(R.id.yongjin_money, "-" + s.getAmount());
                holder.setTextColorRes(R.id.yongjin_money, R.color.black);
            }
            if (TextUtils.equals(type, "3")) {
                stype = "退款";
                holder.setText(R.id.yongjin_money, "+" + s.getAmount());
                holder.setTextColorRes(R.id.yongjin_money, R.color.colorAccent);
            }
            holder.setText(R.id.yongjin_title, stype);
            holder.setText(R.id.yongjin_yue, s.getCreate_time());
            holder.setText(R.id.yongjin_date, "余额 : " + s.getBalance());
            // The last row shows the second divider instead of the first; the position is compared
            // against the activity's shared list, which the adapter was built with.
            if (position == list.size() - 1) {
                Line.setVisibility(View.GONE);
                Line2.setVisibility(View.VISIBLE);
            } else {
                Line.setVisibility(View.VISIBLE);
                Line2.setVisibility(View.GONE);
            }
            // The listener captures the entry bound to this row, so each tap sends that entry's id
            // through the shared intent.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.setClass(mContext, MoneyMingMiActivity.class);
                    intent.putExtra("id", s.getId());
                    startActivity(intent);
                }
            });
        }
    }
}
