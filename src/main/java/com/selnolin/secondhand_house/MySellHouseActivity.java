/*
 * Shows a paged list of the current user's house records from a server and lets the user filter it
 * with two pairs of radio buttons. onCreate binds the views, registers the activity as listener on
 * the four buttons and starts the first fetch. init_title() builds the list, the adapter over the
 * shared list field, pull-to-refresh and scroll-triggered loading. getData posts a Record.SaleList
 * request carrying pageNum, cate and type; each success appends rows and advances pageNum. Refresh
 * and each filter change clear the list, reset pageNum to 1 and fetch again. getData's callbacks
 * use the adapter and layout manager that init_title() creates.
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
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.mobile.SellHouseM;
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

public class MySellHouseActivity extends BaseActivity {

    @BindView(R.id.fl)
    FrameLayout flt;
    @BindView(R.id.rb_myhouse_male)
    RadioButton rbMyhouseMale;
    @BindView(R.id.rb_myhouse_female)
    RadioButton rbMyhouseFemale;
    @BindView(R.id.img_hen01)
    ImageView imgHen01;
    @BindView(R.id.img_hen02)
    ImageView imgHen02;
    @BindView(R.id.lv_myhouse_list)
    RecyclerView lvMyhouseList;
    @BindView(R.id.rl_myhouse_refresh)
    SwipeRefreshLayout rlMyhouseRefresh;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.tv_hint_tips)
    TextView tvHintTips;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.rb_house_check_1)
    RadioButton rb_ershoufang;
    @BindView(R.id.rb_house_check_2)
    RadioButton rb_zufang;

    /**
     * This is the same list object the adapter is built on, so every clear or addAll here has to
     * be followed by notifyDataSetChanged.
     */
    private ArrayList<SellHouseM.DataBean> list = new ArrayList<>();
    MySellHouseAdapter mySellHouseAdapter;
    /**
     * Set to 1 or 2 by the first button pair. It is sent as the "type" parameter and passed to the
     * detail screen as "flag".
     */
    int type = 1;
    /**
     * Set to 1 or 3 by the second button pair and sent as the "cate" parameter. Rows fetched under
     * 3 are rewritten to cate 1 in doWork.
     */
    int cate = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysell_house);
        // This must run before any bound field below is touched, or those fields are still null.
        ButterKnife.bind(this);
        init_title("我要卖房");

        flt.setVisibility(View.VISIBLE);
        rbMyhouseMale.setOnCheckedChangeListener(this);
        rbMyhouseFemale.setOnCheckedChangeListener(this);
        rb_ershoufang.setOnCheckedChangeListener(this);
        rb_zufang.setOnCheckedChangeListener(this);
        hideToolBat();

        getData();
    }

    @Override
    public void init_title() {
        super.init_title();

        llHint.setVisibility(View.GONE);
        tvHintTips.setText("没有消息哦 ~");
        // The spinner shows until the first response arrives; onFinally or the offline branch of
        // getData turns it off.
        rlMyhouseRefresh.setRefreshing(true);
        rlMyhouseRefresh.setColorSchemeResources(R.color.colorAccent);

        // The manager is kept in a field because the scroll listener queries it for item counts.
        linearLayoutManager = new LinearLayoutManager(baseContext);
        lvMyhouseList.setLayoutManager(linearLayoutManager);
        lvMyhouseList.setItemAnimator(new DefaultItemAnimator());
        mySellHouseAdapter = new MySellHouseAdapter(baseContext, R.layout.item_mysell_houselist, list);
        lvMyhouseList.setAdapter(mySellHouseAdapter);

        rlMyhouseRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Old rows are dropped before resetting the page. Otherwise page 1 would be
                // appended after stale pages. Offline nothing is fetched, so both are kept.
                if (CommonUtil.isNetworkAvailable(baseContext) != 0) {
                    if (list.size() > 0) {
                        list.clear();
                        mySellHouseAdapter.notifyDataSetChanged();
                    }
                    pageNum = 1;
                }
                getData();
            }
        });

        lvMyhouseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The next page is requested once the last visible row is one of the final two.
                // With 20 items, it fires at position 18 or 19. It only fires while scrolling
                // down, and isLoadingMore blocks a second request until onFinally or the offline
                // branch resets it.
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (lastVisibleItem >= total - 2 && dy > 0 && !isLoadingMore) {
                    isLoadingMore = true;
                    getData();
                }
            }
        });

        // Swallow touches on the list while a refresh is running
        lvMyhouseList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the list ignores input while the spinner
                // is showing.
                return rlMyhouseRefresh.isRefreshing();
            }
        });
    }

    @Override
    public void getData() {
        super.getData();
        // A result of 0 means no connection. No request is sent, so the spinner and loading flag
        // are cleared here as onFinally would clear them.
        if (CommonUtil.isNetworkAvailable(baseContext) == 0) {
            CommonUtil.showToask(baseContext, "当前无网络连接，请检查网络设置");
            rlMyhouseRefresh.setRefreshing(false);
            isLoadingMore = false;
        } else {
            // mRequest and getRequest come from BaseActivity. The city id travels as a header,
            // while paging and filters travel as form parameters.
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.addHeader("city_id", Application.getInstance().getCityId());
            mRequest.add("service", "Record.SaleList");
            mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
            mRequest.add("page", pageNum);
            mRequest.add("cate", cate);
            mRequest.add("type", type);

            getRequest(new CustomHttpListener<SellHouseM>(MySellHouseActivity.this, true, SellHouseM.class) {
                @Override
                public void doWork(SellHouseM data, String code) {
                    // pageNum only advances on a successful response, so a failed page is asked
                    // for again on the next load.
                    pageNum++;
                    // Rental listings are shown with rent-style price and details
                    if (cate == 3) {
                        for (int i = 0; i < data.getData().size(); i++) {
                            // With cate 1, convert and the click handler treat the row as a
                            // rental: the price gets the 元 suffix, the detail line gets the 出租
                            // label, and every field is passed as an extra.
                            data.getData().get(i).setCate(1);
                        }
                    }
                    // New rows are appended, not swapped in. The refresh and filter paths clear
                    // the list first whenever they reset pageNum to 1.
                    list.addAll(data.getData());
                }

                @Override
                public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    // The adapter is notified, the spinner stopped and the load flag cleared here,
                    // in one place for the request.
                    mySellHouseAdapter.notifyDataSetChanged();
                    rlMyhouseRefresh.setRefreshing(false);
                    isLoadingMore = false;
                    // The empty-state hint reflects the whole list, not just this page. A later
                    // page with no rows leaves the hint hidden when earlier rows exist.
                    if (list.size() == 0) {
                        llHint.setVisibility(View.VISIBLE);
                    } else {
                        llHint.setVisibility(View.GONE);
                    }
                }
            }, "Record.SaleList", false);
        }
    }

    /**
     * The adapter is a non-static inner class, so it can read the activity's type field and call
     * startActivity.
     */
    public class MySellHouseAdapter extends CommonAdapter<SellHouseM.DataBean> {
        public MySellHouseAdapter(Context context, int layoutId, List<SellHouseM.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SellHouseM.DataBean s, int position) {
            holder.setText(R.id.tv_community_name, s.getCommunity_name());
            // A row with cate 1 shows its price in 元 with the 出租 label. Any other value shows the
            // price in 万 with the 出售 label.
            if (s.getCate() == 1) {
                holder.setText(R.id.tv_community_price, s.getHouse_price() + "元");
                holder.setText(R.id.tv_community_detail, s.getCity_name() + "  " + s.getArea_name() + "  " + "出租");
            } else {
                holder.setText(R.id.tv_community_price, s.getHouse_price() + "万");
                holder.setText(R.id.tv_community_detail, s.getCity_name() + "  " + s.getArea_name() + "  " + "出售");
            }

            holder.setText(R.id.tv_community_date, s.getCreate_time());

            // Both branches set the divider because recycled holders would otherwise keep the
            // visibility left by an earlier position.
            if (position == 0) {
                holder.setVisible(R.id.ll_community_divider, true);
            } else {
                holder.setVisible(R.id.ll_community_divider, false);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MySellHouseAdapter.this.mContext, MySellHouseDetailActivity.class);
                    // Rental rows pass every displayed field with tag "1". Other rows pass only
                    // tag "0", the current type as "flag", and the record id.
                    if (s.getCate() == 1) {
                        intent.putExtra("tag", "1");
                        intent.putExtra("quyu", s.getArea_name());
                        intent.putExtra("xiaoquname", s.getCommunity_name());
                        intent.putExtra("loudong", s.getHouse_address());
                        intent.putExtra("huxing", s.getHouse_room());
                        intent.putExtra("chaoxiang", s.getHouse_facing());
                        intent.putExtra("mianji", s.getHouse_area());
                        intent.putExtra("louceng", s.getFloor_num());
                        intent.putExtra("zonglouceng", s.getTotal_floor_num());
                        intent.putExtra("zujin", s.getHouse_price());
                        intent.putExtra("name", s.getId_name());
                        intent.putExtra("dianhua", s.getUser_tel());
                    } else {
                        intent.putExtra("tag", "0");
                        // type is read when the row is clicked, not when it was bound.
                        intent.putExtra("flag", type);
                        intent.putExtra("id", s.getId());
                    }
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        super.onCheckedChanged(buttonView, isChecked);

        // Events with isChecked false are ignored. When one button's change unchecks another, only
        // the newly checked button triggers a fetch.
        if (isChecked) {
            // The first two ids change type and swap which indicator image is visible; the last
            // two change cate. The two filters are independent and are sent together.
            switch (buttonView.getId()) {
                case R.id.rb_myhouse_male:
                    type = 1;
                    imgHen01.setVisibility(View.VISIBLE);
                    imgHen02.setVisibility(View.INVISIBLE);
                    break;
                case R.id.rb_myhouse_female:
                    type = 2;
                    imgHen01.setVisibility(View.INVISIBLE);
                    imgHen02.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_house_check_1:
                    cate = 1;
                    break;
                case R.id.rb_house_check_2:
                    cate = 3;
                    break;
            }
            // The reset mirrors pull-to-refresh without its network check. When offline, getData
            // still turns off the spinner this line starts.
            rlMyhouseRefresh.setRefreshing(true);
            if (list.size() > 0) {
                list.clear();
                mySellHouseAdapter.notifyDataSetChanged();
            }
            pageNum = 1;
            getData();
        }
    }
}
