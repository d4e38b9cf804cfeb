/*
 * Shows the user's buy-demand records in a paged, pull-to-refresh list whose rows can be swiped to
 * delete. onCreate binds the views and calls getData. The no-argument init_title builds the
 * adapter over the shared list and sets the refresh, scroll and touch listeners. getData posts
 * User.BuyDemand for the current pageNum and appends the rows to list. clearList posts
 * User.BuyDemandDel to delete one record or all of them, then edits list in place. The adapter
 * reads list directly, so every change to it is followed by a notify call.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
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

public class BuyListActivity extends BaseActivity {
    @BindView(R.id.lv_buyList_list)
    RecyclerView lv_List;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.tv_hint_tips)
    TextView tvHintTips;
    @BindView(R.id.rl_buyList_refresh)
    SwipeRefreshLayout mRefresh;

    /**
     * The same instance is handed to the adapter, so edits here appear on screen only after a
     * notify call on mySellHouseAdapter.
     */
    private ArrayList<SimpleListM.DataBean> list = new ArrayList<>();
    MySellHouseAdapter mySellHouseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_list);
        ButterKnife.bind(this);
        init_title("我要买房列表", "我要买房");
        getData();
    }

    @Override
    public void init_title() {
        super.init_title();

        tvRight.setTextColor(getResources().getColor(R.color.colorAccent));
        ivRight.setImageResource(R.mipmap.delete);

        tvHintTips.setText("没有买房记录~");
        // The spinner shows before the first page arrives and is turned off in getData's
        // onFinally.
        mRefresh.setRefreshing(true);
        mRefresh.setColorSchemeResources(R.color.colorAccent);

        linearLayoutManager = new LinearLayoutManager(baseContext);
        lv_List.setLayoutManager(linearLayoutManager);
        lv_List.setItemAnimator(new DefaultItemAnimator());
        mySellHouseAdapter = new MySellHouseAdapter(baseContext, R.layout.item_mybuy_list, list);
        lv_List.setAdapter(mySellHouseAdapter);

        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the list and going back to page 1 makes a pull-to-refresh replace the
                // rows rather than add to them.
                list.clear();
                pageNum = 1;
                getData();
            }
        });

        lv_List.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: with 20 rows loaded, total is 20, and loading starts once position 18
                // or later is visible while scrolling down (dy > 0). isLoadingMore blocks repeat
                // calls until getData's onFinally resets it.
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (lastVisibleItem >= (total - 2) && dy > 0 && !isLoadingMore) {
                    isLoadingMore = true;
                    getData();
                }
            }
        });

        lv_List.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true while a refresh runs consumes touches, so the list cannot be
                // scrolled or tapped until loading ends.
                return mRefresh.isRefreshing();
            }
        });
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            case R.id.tv_nav_right:
                // Request code 1 is matched in onActivityResult, which reloads page 1 when the
                // result is OK.
                startActivityForResult(new Intent(this, PublishActivity.class),1);
                break;
            case R.id.iv_nav_right:
                // An empty tid takes the delete-all branch (type 1); the position is not used in
                // that case.
                clearList(0, "");
                break;
        }
    }

    /**
     * Requests page pageNum. pageNum is only advanced in doWork, so a request that never reaches
     * doWork asks for the same page next time.
     */
    @Override
    public void getData() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "User.BuyDemand")
                .add("uid", AppConfig.getInstance().getString("uid", ""))
                .add("page", pageNum);
        getRequest(new CustomHttpListener<SimpleListM>(this, true, SimpleListM.class) {
            @Override
            public void doWork(SimpleListM data, String code) {
                // Page 1 replaces the rows. This also covers onActivityResult, which resets
                // pageNum without clearing the list.
                if (pageNum == 1) {
                    list.clear();
                }
                // Example: after page 1 loads, pageNum becomes 2, so the next scroll-triggered
                // call fetches page 2.
                pageNum++;
                list.addAll(data.getData());
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                mRefresh.setRefreshing(false);
                mySellHouseAdapter.notifyDataSetChanged();
                // Resetting the guard here lets the scroll listener request the next page again.
                isLoadingMore = false;
                // The right-hand delete icon is shown only when there are rows; clearList hides it
                // again once the list is empty.
                if (list.size() == 0) {
                    llHint.setVisibility(View.VISIBLE);
                } else {
                    llHint.setVisibility(View.GONE);
                    ivRight.setVisibility(View.VISIBLE);
                }
            }
        }, "User.BuyDemand", false);
    }

    /**
     * Deletes one record when tid is non-empty (type 2 plus tid) or all of the user's records when
     * it is empty (type 1). In doWork, pos is the index of the row to remove locally.
     */
    private void clearList(final int pos, final String tid) {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "User.BuyDemandDel")
                .add("uid", AppConfig.getInstance().getString("uid", ""));

        if (TextUtils.isEmpty(tid)) {
            mRequest.add("type", 1);
        } else {
            mRequest.add("type", 2).add("tid", tid);
        }
        getRequest(new CustomHttpListener<JSONObject>(this, false, null) {
            @Override
            public void doWork(JSONObject data, String code) {
                if (TextUtils.isEmpty(tid)) {
                    list.clear();
                    mySellHouseAdapter.notifyDataSetChanged();
                } else {
                    // Example: deleting row 2 of 5 leaves 4 rows. Rows 2 and 3 are rebound
                    // (list.size() - pos = 2), so their click handlers capture positions one lower
                    // than before.
                    list.remove(pos);
                    mySellHouseAdapter.notifyItemRemoved(pos);
                    // rebind the following rows so their click handlers get the shifted positions
                    mySellHouseAdapter.notifyItemRangeChanged(pos, list.size() - pos);
                }

                // Once the list is empty, the delete icon is hidden and the empty hint is shown.
                if (list.size() == 0) {
                    ivRight.setVisibility(View.GONE);
                    llHint.setVisibility(View.VISIBLE);
                }
            }
        }, "User.BuyDemandDel");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resetting to page 1 lets doWork clear the old rows before the reloaded ones are added.
        if(requestCode == 1 && resultCode == RESULT_OK){
            pageNum = 1;
            getData();
        }
    }

    /**
     * Fills each item_mybuy_list row from a DataBean. The click handlers capture the position at
     * bind time, which is why clearList rebinds the later rows after a removal.
     */
    public class MySellHouseAdapter extends CommonAdapter<SimpleListM.DataBean> {

        public MySellHouseAdapter(Context context, int layoutId, List<SimpleListM.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SimpleListM.DataBean s, final int position) {

            SwipeLayout swipeLayout = holder.getView(R.id.sl_item_swipe_mybuy_delete);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

            holder.setText(R.id.tv_community_name, s.getCity() + "   " + s.getArea());
            holder.setText(R.id.tv_community_date, s.getCreate_time());
            holder.setText(R.id.tv_community_detail, s.getRoom_num() + "室" + s.getHall_num() + "厅" + s.getToilet_num() + "卫");
            holder.setText(R.id.tv_community_price, s.getIntent_price() + "万");
            holder.setVisible(R.id.tv_community_yusuan, true);
            // Only the first row shows the divider and the top spacer. The else branch hides them
            // again because a recycled holder may have been row 0 before.
            if (position == 0) {
                holder.setVisible(R.id.ll_community_divider, true);
                holder.setVisible(R.id.view_item_swipe_mybuy_delete_top, true);
            } else {
                holder.setVisible(R.id.ll_community_divider, false);
                holder.setVisible(R.id.view_item_swipe_mybuy_delete_top, false);
            }

            holder.setOnClickListener(R.id.fl_item_swipe_mybuy_content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MyBuyDetailActivity.class);
                    intent.putExtra("id", s.getId());
                    startActivity(intent);
                }
            });

            holder.setOnClickListener(R.id.tv_item_swipe_mybuy_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing the record id makes clearList take the single-record path for this
                    // position.
                    clearList(position, s.getId());
                }
            });
        }
    }
}
