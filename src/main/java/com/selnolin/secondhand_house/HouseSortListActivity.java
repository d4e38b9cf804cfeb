/*
 * Shows a paged, pull-to-refresh list of house listings, filtered by the integer "tag" extra the
 * screen is launched with. onCreate turns the tag into request parameters and header visibility,
 * then starts the first load. getData posts those parameters with the current page number, appends
 * each successful page to housrList and redraws the adapter. A swipe refresh clears the list and
 * resets paging, while the scroll listener fetches the next page near the bottom. HouseAdapter
 * renders each listing and opens its detail screen on tap.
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.mobile.HouseListM;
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

public class HouseSortListActivity extends BaseActivity {
    @BindView(R.id.lv_house)
    RecyclerView lvHouse;
    @BindView(R.id.srl_house)
    SwipeRefreshLayout srlHouse;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.tv_hint_tips)
    TextView tvHintTips;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.tv_house_num)
    TextView tvHouseNum;
    @BindView(R.id.view_topline)
    View view_topline;

    /**
     * Holds the launch mode read from the intent. It picks the filters in onCreate and is read
     * again by the adapter for img_du and by doClick.
     */
    int tag = 0;
    /**
     * These filter values are sent as they are in every request. Unless onCreate overrides them,
     * the flags are "2", the ids are "0" and the keyword is empty; each switch case sets a flag to
     * "1" or fills an id from the intent.
     */
    String is_exclusive = "2";
    String keyword = "";
    String is_recommend = "2";
    String xiaoQuId = "0";
    String house_id = "0";
    String nearby = "2";
    /**
     * Backing list shared with houseAdapter. Pages are appended here and the adapter learns of it
     * only through notifyDataSetChanged, so every change to this list must be followed by that
     * call.
     */
    private ArrayList<HouseListM.DataBean.ListBean> housrList = new ArrayList<>();
    HouseAdapter houseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_sort);
        ButterKnife.bind(this);
        // Each tag sets only the filters its case names and keeps the rest at their defaults. For
        // example, tag 5 sends community_id and house_id from the intent, and tag 7 sets nearby to
        // "1" plus community_id. An unknown tag, or 0 when the extra is absent, matches no case
        // and loads with every default.
        tag = getIntent().getIntExtra("tag", 0);
        switch (tag) {
            case 1:
                is_exclusive = "1";
                // Hiding tvHouseNum lasts only until the first successful page, because doWork
                // always makes it visible.
                tvHouseNum.setVisibility(View.GONE);
                view_topline.setVisibility(View.GONE);
                break;
            case 2:
                keyword = getIntent().getStringExtra("keyword");
                tvHouseNum.setVisibility(View.GONE);
                view_topline.setVisibility(View.VISIBLE);
                break;
            case 3:
                is_recommend = "1";
                tvHouseNum.setVisibility(View.GONE);
                view_topline.setVisibility(View.GONE);
                break;
            case 4:
                xiaoQuId = getIntent().getStringExtra("xiaoQuId");
                tvHouseNum.setVisibility(View.GONE);
                view_topline.setVisibility(View.GONE);
                break;
            case 5:
                xiaoQuId = getIntent().getStringExtra("xiaoQuId");
                house_id = getIntent().getStringExtra("house_id");
                tvHouseNum.setVisibility(View.GONE);
                view_topline.setVisibility(View.GONE);
                break;
            case 6:
                is_recommend = "1";
                tvHouseNum.setVisibility(View.VISIBLE);
                view_topline.setVisibility(View.VISIBLE);
                break;
            case 7:
                nearby = "1";
                xiaoQuId = getIntent().getStringExtra("xiaoQuId");
                tvHouseNum.setVisibility(View.VISIBLE);
                view_topline.setVisibility(View.VISIBLE);
                break;
            case 8:
                xiaoQuId = getIntent().getStringExtra("xiaoQuId");
                tvHouseNum.setVisibility(View.VISIBLE);
                view_topline.setVisibility(View.VISIBLE);
                break;
        }
        init_title(getIntent().getStringExtra("title"));
        // Starts the first load; rows appear only once doWork appends them.
        getData();
    }

    @Override
    public void init_title() {
        super.init_title();
        ivRight.setVisibility(View.GONE);
        llHint.setVisibility(View.GONE);
        tag = getIntent().getIntExtra("tag", 0);
        tvHintTips.setText("没有房源信息哦 ~");

        // The spinner is on before any data arrives, so the touch listener below blocks list
        // touches until onFinally or the offline branch of getData turns it off.
        srlHouse.setRefreshing(true);
        srlHouse.setColorSchemeResources(R.color.colorAccent);
        linearLayoutManager = new LinearLayoutManager(baseContext);
        lvHouse.setLayoutManager(linearLayoutManager);
        lvHouse.setItemAnimator(new DefaultItemAnimator());

        houseAdapter = new HouseAdapter(baseContext, R.layout.item_house_list, housrList);
        lvHouse.setAdapter(houseAdapter);

        srlHouse.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the list and restarts at page 1 so the reload replaces the rows instead
                // of appending to them. Offline nothing is fetched, so both are kept.
                if (CommonUtil.isNetworkAvailable(baseContext) != 0) {
                    if (housrList.size() > 0) {
                        housrList.clear();
                        houseAdapter.notifyDataSetChanged();
                    }
                    pageNum = 1;
                }
                getData();
            }
        });

        lvHouse.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                // 判断是否滚动到底部，并且是向下滚动
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    // isLoadingMore stops repeated onScrolled calls, which fire many times per
                    // gesture, from stacking requests. It is cleared in onFinally or in the
                    // offline branch of getData. With 20 rows, reaching position 18 already
                    // qualifies, so the next page is requested slightly before the end.
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getData();
                    }
                }

            }
        });

        // 刷新时拦截列表的触摸事件
        lvHouse.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch while refreshing, so rows cannot be scrolled
                // or tapped until the spinner stops.
                return srlHouse.isRefreshing();
            }
        });
    }

    @Override
    public void getData() {
        if (CommonUtil.isNetworkAvailable(baseContext) == 0) {
            CommonUtil.showToask(baseContext, "当前无网络连接，请检查网络设置");
            // No request is sent, so onFinally's clearing is done here.
            srlHouse.setRefreshing(false);
            isLoadingMore = false;
        } else {
            // Each request carries the full filter set plus the page number, and city_id is sent
            // both as a header and as a parameter.
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.addHeader("city_id", Application.getInstance().getCityId());
            mRequest.add("service", "Index.HouseList");
            mRequest.add("city_id", Application.getInstance().getCityId());
            mRequest.add("is_exclusive", is_exclusive);
            mRequest.add("keyword", keyword);
            mRequest.add("is_recommend", is_recommend);
            mRequest.add("page", pageNum);
            mRequest.add("community_id", xiaoQuId);
            mRequest.add("house_id", house_id);
            mRequest.add("nearby", nearby);

            getRequest(new CustomHttpListener<HouseListM>(this, true, HouseListM.class) {
                @Override
                public void doWork(HouseListM data, String code) {
                    // The page advances only after a success, so a failed load asks for the same
                    // page again next time. Pages are appended, which is why a refresh clears the
                    // list first.
                    pageNum++;
                    housrList.addAll(data.getData().getList());
                    tvHouseNum.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(keyword)) {
                        // For example, a total_num of 12 with keyword "A" gives "共12套房源-A";
                        // without a keyword the suffix is left off.
                        tvHouseNum.setText("共" + data.getData().getTotal_num() + "套房源-" + keyword);
                    } else {
                        tvHouseNum.setText("共" + data.getData().getTotal_num() + "套房源");
                    }
                }

                @Override
                public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    srlHouse.setRefreshing(false);
                    isLoadingMore = false;
                    houseAdapter.notifyDataSetChanged();
                    if (housrList.size() == 0) {
                        llHint.setVisibility(View.VISIBLE);
                    } else {
                        llHint.setVisibility(View.GONE);
                    }
                }
            }, "Index.HouseList", false);
        }
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            case R.id.iv_nav_right:
                if (tag == 2) {
                    finish();
                } else {
                    Intent intent = new Intent(this, SearchActivity.class);
                    intent.putExtra("tag", "2");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Binds one listing from housrList into each item_house_list row and makes the row open that
     * listing's detail screen.
     */
    public class HouseAdapter extends CommonAdapter<HouseListM.DataBean.ListBean> {

        public HouseAdapter(Context context, int layoutId, List<HouseListM.DataBean.ListBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final HouseListM.DataBean.ListBean s, final int position) {
            ImageView img_house = holder.getView(R.id.iv_house_lv_pic);
            ImageView img_sale = holder.getView(R.id.iv_house_lv_sale);
            ImageView img_du = holder.getView(R.id.iv_house_lv_du);
            TextView tv_name = holder.getView(R.id.tv_house_lv_name);
            TextView tv_type = holder.getView(R.id.tv_house_lv_type);
            TextView tv_addre = holder.getView(R.id.tv_house_lv_addr);
            TextView tv_any = holder.getView(R.id.tv_house_lv_any);
            TextView tv_tran = holder.getView(R.id.tv_house_lv_tran);
            TextView tv_jing = holder.getView(R.id.tv_house_lv_jing);
            TextView tv_total = holder.getView(R.id.tv_house_lv_total);
            TextView tv_price = holder.getView(R.id.tv_house_lv_price);

            // The placeholder image fills the slot while loading and stays in place when the logo
            // fails to load.
            Glide.with(baseContext).load(s.getHouse_logo()).placeholder(R.mipmap.icon_moren).error(R.mipmap.icon_moren).into(img_house);
            // img_du is shown only in tag 1 lists, the ones requested with is_exclusive "1".
            if (tag == 1) {
                img_du.setVisibility(View.VISIBLE);
            } else {
                img_du.setVisibility(View.GONE);
            }

            // The last row swaps house_line for house_line1. Both are set every time because
            // holders are reused, so a row that was last before more pages arrived gets house_line
            // back.
            if (position == housrList.size() - 1) {
                holder.setVisible(R.id.house_line, false);
                holder.setVisible(R.id.house_line1, true);
            } else {
                holder.setVisible(R.id.house_line, true);
                holder.setVisible(R.id.house_line1, false);
            }

            // img_sale is hidden only when sale_status is exactly "1"; any other value, null
            // included, shows it.
            if ("1".equals(s.getSale_status())) {
                img_sale.setVisibility(View.GONE);
            } else {
                img_sale.setVisibility(View.VISIBLE);
            }

            tv_name.setText(s.getHouse_title());
            // For example, room "R", area 89 and facing "F" give "R  89㎡  F".
            tv_type.setText(s.getHouse_room() + "  " + s.getHouse_area() + "㎡  " + s.getHouse_facing());
            tv_addre.setText(s.getCommunity_name());
            tv_total.setText(s.getHouse_price() + "万");
            tv_price.setText(s.getHouse_price_single() + "元/㎡");

            // All three are hidden first, since rows are reused. Up to three labels fill tv_any,
            // tv_tran and tv_jing in order; zero labels or more than three show none of them.
            tv_any.setVisibility(View.GONE);
            tv_tran.setVisibility(View.GONE);
            tv_jing.setVisibility(View.GONE);
            switch (s.getHouse_label().size()) {
                case 3:
                    tv_jing.setVisibility(View.VISIBLE);
                    tv_jing.setText(s.getHouse_label().get(2).getName());
                    tv_tran.setVisibility(View.VISIBLE);
                    tv_tran.setText(s.getHouse_label().get(1).getName());
                    tv_any.setVisibility(View.VISIBLE);
                    tv_any.setText(s.getHouse_label().get(0).getName());
                    break;
                case 2:
                    tv_tran.setVisibility(View.VISIBLE);
                    tv_tran.setText(s.getHouse_label().get(1).getName());
                    tv_any.setVisibility(View.VISIBLE);
                    tv_any.setText(s.getHouse_label().get(0).getName());
                    break;
                case 1:
                    tv_any.setVisibility(View.VISIBLE);
                    tv_any.setText(s.getHouse_label().get(0).getName());
                    break;
                default:
                    break;
            }

            // The listener captures this row's item s, so a tap opens HouseDetailActivity for the
            // listing bound here and passes its id under "id".
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(baseContext, HouseDetailActivity.class);
                    intent.putExtra("id", s.getId());
                    startActivity(intent);
                }
            });
        }
    }

}
