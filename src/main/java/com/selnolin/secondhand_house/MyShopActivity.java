/*
 * Shows the user's transactions as a paged, pull-to-refresh list with two tabs, buy (type 1) and
 * sell (type 2). onCreate binds the views and calls init_title, which wires the tabs, refresh
 * layout, scroll paging and adapter. getData then posts a Record.TransactionList request for the
 * current pageNum and flag. Tab changes, pull-to-refresh and a successful return from the review
 * screen all reset pageNum to 1 and clear list before calling getData; the response callbacks
 * append to list, advance pageNum and stop the spinner. The inner adapter renders each DataBean
 * and routes button and row taps to the review or detail screen.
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
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.mobile.SimpleListM;
import com.selnolin.mobile.SimpleListM.DataBean;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyShopActivity extends BaseActivity {

    @BindView(R.id.rb_myhouse_male)
    RadioButton rbMyhouseMale;
    @BindView(R.id.rb_myhouse_female)
    RadioButton rbMyhouseFemale;
    @BindView(R.id.rg_recommend_gender)
    RadioGroup rgRecommendGender;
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

    /**
     * Backing store shared with the adapter by reference, so every clear or addAll here must be
     * followed by notifyDataSetChanged to keep the RecyclerView in step.
     */
    private ArrayList<DataBean> list = new ArrayList<>();
    MySellHouseAdapter mySellHouseAdapter;
    /**
     * One Intent is reused for every navigation from the list: setClass and putExtra overwrite on
     * each tap, but extras from an earlier tap that are not overwritten stay on it.
     */
    private Intent intent = new Intent();

    /**
     * Sent as the request's type parameter and passed to the detail screen: 1 when the 买房 (buy)
     * tab is checked, 2 for 卖房 (sell).
     */
    int flag = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysell_house);
        // Binding must come before anything touches the annotated fields, since getData's
        // callbacks use rlMyhouseRefresh, llHint and the adapter.
        ButterKnife.bind(this);

        init_title("我的交易");

        getData();
    }

    @Override
    public void init_title() {
        super.init_title();

        tvHintTips.setText("没有交易记录~");
        rbMyhouseMale.setText("买房");
        rbMyhouseFemale.setText("卖房");
        rbMyhouseMale.setOnCheckedChangeListener(this);
        rbMyhouseFemale.setOnCheckedChangeListener(this);

        // The spinner starts on because the first getData from onCreate is already pending;
        // onFinally turns it off.
        rlMyhouseRefresh.setRefreshing(true);
        rlMyhouseRefresh.setColorSchemeResources(R.color.colorAccent);

        linearLayoutManager = new LinearLayoutManager(baseContext);
        lvMyhouseList.setLayoutManager(linearLayoutManager);
        lvMyhouseList.setItemAnimator(new DefaultItemAnimator());

        mySellHouseAdapter = new MySellHouseAdapter(baseContext, R.layout.item_myshop_house, list);
        lvMyhouseList.setAdapter(mySellHouseAdapter);

        rlMyhouseRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing before the request empties the screen at once; doWork also clears when
                // pageNum is 1.
                list.clear();
                mySellHouseAdapter.notifyDataSetChanged();
                pageNum = 1;
                getData();
            }
        });

        lvMyhouseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                // Loads the next page once the last visible position reaches the second-to-last
                // item while scrolling down. For example, with 10 items, position 8 or 9 visible
                // and dy > 0 triggers it. isLoadingMore, reset in onFinally, keeps repeated scroll
                // events from firing overlapping requests.
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;

                        getData();
                    }
                }
            }
        });

        lvMyhouseList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes touches while refreshing, so the list cannot be scrolled
                // or tapped during a reload.
                return rlMyhouseRefresh.isRefreshing();
            }
        });

    }

    @Override
    public void getData() {
        // Builds a POST to HttpIP.IP carrying the city id header, the stored uid (empty string if
        // none), the current page, and flag as type.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Record.TransactionList")
                .add("uid", AppConfig.getInstance().getString("uid", ""))
                .add("page", pageNum)
                .add("type", flag);

        getRequest(new CustomHttpListener<SimpleListM>(this, true, SimpleListM.class) {
            @Override
            public void doWork(SimpleListM data, String code) {

                // Page 1 means a fresh load, so leftover rows are dropped; later pages append.
                // pageNum advances only here in the response handler, so a request that never
                // reaches doWork leaves it unchanged for the next attempt.
                if (pageNum == 1) {
                    list.clear();
                }
                pageNum++;
                list.addAll(data.getData());
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);

                // Stops the spinner and clears isLoadingMore so scroll paging can fire again, then
                // shows the empty hint only when list has no rows.
                rlMyhouseRefresh.setRefreshing(false);
                mySellHouseAdapter.notifyDataSetChanged();
                isLoadingMore = false;

                if (list.size() == 0) {
                    llHint.setVisibility(View.VISIBLE);
                } else {
                    llHint.setVisibility(View.GONE);
                }
            }
        }, "Record.TransactionList", false);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        super.onCheckedChanged(buttonView, isChecked);

        // Checking one button in the group unchecks the other, so this method is called twice per
        // switch. Only the call with isChecked true updates flag, swaps the two indicator images
        // and reloads.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_myhouse_male:
                    flag = 1;
                    imgHen01.setVisibility(View.VISIBLE);
                    imgHen02.setVisibility(View.INVISIBLE);
                    break;

                case R.id.rb_myhouse_female:
                    flag = 2;
                    imgHen01.setVisibility(View.INVISIBLE);
                    imgHen02.setVisibility(View.VISIBLE);
                    break;
            }

            // Resetting to page 1 and clearing before the request keeps rows of the old type from
            // mixing into the new tab.
            pageNum = 1;
            list.clear();

            rlMyhouseRefresh.setRefreshing(true);
            mySellHouseAdapter.notifyDataSetChanged();

            getData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when opening WriteCommentActivity, so a successful review
        // reloads page 1 and refreshes that row's button.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            pageNum = 1;
            list.clear();

            rlMyhouseRefresh.setRefreshing(true);
            mySellHouseAdapter.notifyDataSetChanged();

            getData();
        }
    }


    public class MySellHouseAdapter extends CommonAdapter<DataBean> {
        public MySellHouseAdapter(Context context, int layoutId, List<DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final DataBean s, final int position) {
            final Button btn = holder.getView(R.id.btn_item_myshop);
            holder.setText(R.id.tv_house_lv_name, s.getHouse_title());
            holder.setText(R.id.tv_house_lv_type, s.getHouse_room() + "  " + s.getHouse_area() + "㎡  " + s.getHouse_facing());
            holder.setText(R.id.tv_house_lv_total, s.getHouse_price() + "万");
            holder.setText(R.id.tv_house_lv_price, s.getHouse_price_single() + "元/㎡");
            holder.setText(R.id.tv_house_lv_addr, s.getCommunity_name());

            // Pay type "1" shows full payment (全款); any other value, including null, shows loan
            // (贷款).
            if (TextUtils.equals("1", s.getPay_type())) {
                holder.setText(R.id.tv_item_myshop, "付款方式 : 全款购买");
            } else {
                holder.setText(R.id.tv_item_myshop, "付款方式 : 贷款购买");
            }

            // Only status "14" together with is_comment "2" gets the orange 去评价 (write review)
            // button. Every other combination gets the green 查看交易状态 (view status) button, and the
            // click handler below tells the two apart by this text.
            if (TextUtils.equals("14", s.getStatus())
                    && TextUtils.equals("2", s.getIs_comment())) {
                holder.setText(R.id.btn_item_myshop, "   去评价   ");
                holder.setBackgroundRes(R.id.btn_item_myshop, R.drawable.rec_bg_orange);
            } else {
                holder.setText(R.id.btn_item_myshop, "  查看交易状态  ");
                holder.setBackgroundRes(R.id.btn_item_myshop, R.drawable.rec_bg_green);
            }

            Glide.with(mContext)
                    .load(s.getHouse_logo())
                    .dontAnimate()
                    .centerCrop()
                    .placeholder(R.mipmap.pic_shouye)
                    .error(R.mipmap.pic_shouye)
                    .into((ImageView) holder.getView(R.id.iv_house_lv_pic));

            // Up to three labels fill fixed slots. For example, two labels show the first two
            // slots and hide the third, while none hides the whole tag row.
            ArrayList<DataBean.HouseLabelBean> label = new ArrayList<>();
            label.addAll(s.getHouse_label());
            if (label.size() > 0) {
                holder.setVisible(R.id.ll_house_lv_tag, true);
                holder.setVisible(R.id.tv_house_lv_any, true);
                holder.setText(R.id.tv_house_lv_any, label.get(0).getName());
            } else {
                holder.setVisible(R.id.ll_house_lv_tag, false);
            }

            if (label.size() > 1) {
                holder.setVisible(R.id.ll_house_lv_tag, true);
                holder.setVisible(R.id.tv_house_lv_tran, true);
                holder.setText(R.id.tv_house_lv_tran, label.get(1).getName());
            } else {
                holder.setVisible(R.id.tv_house_lv_tran, false);
            }

            if (label.size() > 2) {
                holder.setVisible(R.id.ll_house_lv_tag, true);
                holder.setVisible(R.id.tv_house_lv_jing, true);
                holder.setText(R.id.tv_house_lv_jing, label.get(2).getName());
            } else {
                holder.setVisible(R.id.tv_house_lv_jing, false);
            }

            // The last row swaps the normal divider for house_line1, and only row 0 shows the
            // ll_house_lv_top header. Both views are set in each branch because holders are
            // recycled.
            if (position == list.size() - 1) {
                holder.setVisible(R.id.house_line, false);
                holder.setVisible(R.id.house_line1, true);
            } else {
                holder.setVisible(R.id.house_line, true);
                holder.setVisible(R.id.house_line1, false);
            }

            if (position == 0) {
                holder.setVisible(R.id.ll_house_lv_top, true);
            } else {
                holder.setVisible(R.id.ll_house_lv_top, false);
            }

            holder.setOnClickListener(R.id.btn_item_myshop, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routing depends on the button text set above: text containing 评价 opens the
                    // review form for a result, and anything else opens the detail screen with the
                    // current tab's flag.
                    if (btn.getText().toString().contains("评价")) {
                        intent.setClass(MyShopActivity.this, WriteCommentActivity.class);
                        intent.putExtra("type", s.getType());
                        intent.putExtra("orderid", s.getOrderid());
                        intent.putExtra("agent", s.getAgent_name());
                        intent.putExtra("warrant", s.getWarrant_name());
                        startActivityForResult(intent, 1);
                    } else {
                        intent.setClass(MyShopActivity.this, MyShopDetailActivity.class);
                        intent.putExtra("flag", flag);
                        intent.putExtra("id", s.getId());
                        startActivity(intent);
                    }
                }
            });

            // Tapping elsewhere on the row always opens the detail screen, whatever the button
            // shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.setClass(MyShopActivity.this, MyShopDetailActivity.class);
                    intent.putExtra("flag", flag);
                    intent.putExtra("id", s.getId());
                    startActivity(intent);
                }
            });
        }
    }


}
