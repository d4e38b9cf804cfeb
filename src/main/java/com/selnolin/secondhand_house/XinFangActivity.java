/*
 * Shows a paged list of new-building listings that the user can narrow with area and
 * business-district, price, room-count, "more" label and sort filters. Filter options arrive from
 * one search-list request made at startup. Each popup or dialog writes its choice into the filter
 * string fields, resets pager to 1 and calls getdata, which sends every filter field with the page
 * number. Responses replace or extend mAdapter, and the recycler's refresh and load-more actions
 * fetch further pages. The option lists pop_near_left, pop_near_right, pop_price and pop_room are
 * shared with the popup adapters, and their ischeck flags carry each selection from one popup
 * opening to the next.
 */
package com.selnolin.secondhand_house;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.selnolin.Application;
import com.selnolin.adapter.FangYuanAdapter;
import com.selnolin.base.BaseActivity;
import com.selnolin.mobile.SearchAllM;
import com.selnolin.mobile.XinFangListM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.recycle.Action;
import com.selnolin.recycle.RefreshRecyclerView;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.share.Params;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.MD5Utils;
import com.selnolin.utils.popugv;
import com.yolanda.nohttp.NoHttp;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Filter state lives in the string fields below, and every list request sends each of them as it
 * stands, so a filter left at "" is still sent, just empty.
 */
public class XinFangActivity extends BaseActivity {
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.xinfang_recycle)
    RefreshRecyclerView mRecyclerView;

    @BindView(R.id.tv_house_near)
    TextView tvHouseNear;
    @BindView(R.id.iv_house_near)
    ImageView ivHouseNear;
    @BindView(R.id.tv_house_rent)
    TextView tvHouseRent;
    @BindView(R.id.iv_house_rent)
    ImageView ivHouseRent;
    @BindView(R.id.tv_house_select)
    TextView tvHouseSelect;
    @BindView(R.id.iv_house_select)
    ImageView ivHouseSelect;
    @BindView(R.id.tv_house_sort)
    TextView tvHouseSort;
    @BindView(R.id.iv_house_sort)
    ImageView ivHouseSort;
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;
    @BindView(R.id.tv_hint_tips)
    TextView tvHintTips;

    /**
     * Rebuilt on every showNearPop call; RightAdapter's row click dismisses whichever window was
     * stored last.
     */
    private PopupWindow nearPopWindow;
    /**
     * Shared by the price mode and the room mode; PriceAdapter, the custom-range button and the
     * room confirm button all dismiss this one field.
     */
    PopupWindow pricePopWindow;
    /**
     * The sort dialog, recreated on every tap of px; the list's item-click handler dismisses it,
     * and it is assigned before show() so it is set by the time a tap can arrive.
     */
    private BottomBaseDialog dialog4;
    /**
     * Null until the search-list response is handled; the "more" and sort handlers do nothing
     * while it is null, and getdata then adds no more_list parameters.
     */
    SearchAllM selelctM;
    /**
     * Last parsed list response; load-more reads its total page count.
     */
    XinFangListM xinFangListM;
    FangYuanAdapter mAdapter;
    private PriceAdapter priceAdapter;
    private RightAdapter rightAdapter;
    private RoomAdapter roomAdapter;
    /**
     * Next page to request, starting at 1. getdata sends it and increments it only after a
     * response is parsed, so after page 1 loads it holds 2. Setting it back to 1 also makes doWork
     * clear the adapter before adding rows.
     */
    private int pager = 1;
    /**
     * Picks what showPricePop displays: 1 shows the price list with custom-range inputs, 2 shows
     * the room list with a confirm button. onClick sets it just before calling showPricePop.
     */
    private int flag = 1;
    private ArrayList<SearchAllM.DataBean.AreaListBean> pop_near_left = new ArrayList<>();//区域
    private ArrayList<SearchAllM.DataBean.AreaListBean.ListBean> pop_near_right = new ArrayList<>();//商圈
    private ArrayList<SearchAllM.DataBean.PriceListBean> pop_price = new ArrayList<>();//价格
    private ArrayList<SearchAllM.DataBean.RoomNumListBean> pop_room = new ArrayList<>();//居室，户型

    public String area_id = "";
    /**
     * Starts as "不限", the same label the area handlers compare against when choosing the header
     * text.
     */
    public String area_name = "不限";
    public String business_id = "";
    public String community_id = "";
    public String room_num = "";// 居室
    public String order_way = "";// 排序
    public String price_range = "";// 价格
    public String house_facing = "";//房屋朝向
    public String house_area = "";//建筑面积
    /**
     * Name of the last tapped business district, used only to choose the header text.
     */
    private String nearRight = "";

    /**
     * Screen position of the list, filled on API 24 and later to place the popups.
     */
    private int[] location;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before init_title, because init_title uses the bound recycler
        // view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xin_fang);
        ButterKnife.bind(this);
        // init_title creates mAdapter, which getdata's callbacks use, so it must run before the
        // first request.
        init_title();
        tvHouseRent.setText("价格");
        // getdata does not wait for this request, so if selelctM is still null when the list
        // request is built, no more_list parameters go with it.
        getSelelctData();
        getdata(false);
    }

    /**
     * Builds a POST to HttpIP.IP for service Building.BuildingList carrying the city, the current
     * page and every filter field, signs it, and hands it to CallServer with request id 1.
     * isRefresh is passed through unchanged.
     */
    private void getdata(boolean isRefresh) {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        // The city id is sent twice, once as a header and once as a body parameter.
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Building.BuildingList");
        mRequest.add("city_id", Application.getInstance().getCityId());
        mRequest.add("page", pager);
        mRequest.add("area_id", area_id);
        mRequest.add("business_id", business_id);
        mRequest.add("price_range", price_range);
        mRequest.add("room_num", room_num);
        // Each more_list entry becomes one extra parameter, with label_code as its name and
        // label_value as its value, so the values sent are whatever those beans hold at call time.
        if (selelctM != null && selelctM.getData().getMore_list() != null) {
            for (int i = 0; i < selelctM.getData().getMore_list().size(); i++) {
                mRequest.add(selelctM.getData().getMore_list().get(i).getLabel_code(), selelctM.getData().getMore_list().get(i).getLabel_value());
            }
        }
        mRequest.add("order_way", order_way);

        // The signature is the MD5 of nonce, timestamp and token joined in that order with no
        // separator.
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));

        CallServer.getRequestInstance().add(this, 1, mRequest, new CustomHttpListener2(this, true, XinFangListM.class) {

            @Override
            public void doWork(Object data, boolean isOne) {
                try {
                    // Any exception here, including a failed cast or missing data, is caught and
                    // printed, leaving both the adapter and pager unchanged.
                    xinFangListM = (XinFangListM) data;

                    // Clearing here as well as in the filter handlers means a pull-to-refresh,
                    // which only resets pager, also replaces the old rows instead of appending to
                    // them.
                    if (pager == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(xinFangListM.getData().getList());
                    // Advances only after rows were added, so a failed page leaves pager where it
                    // was and the next load-more asks for the same page again.
                    pager++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                if (mRecyclerView != null) {
                    mRecyclerView.dismissSwipeRefresh();
                }
                if (mAdapter.getData().size() == 0) {
                    ll_hint.setVisibility(View.VISIBLE);
                } else {
                    ll_hint.setVisibility(View.GONE);
                }
                // The adapter is notified only when the response code is "1".
                if (code.equals("1"))
                    mAdapter.notifyDataSetChanged();

            }
        }, false, isRefresh);
    }

    @Override
    public void init_title() {
        super.init_title();
        hideToolBat();
        // The adapters wrap the same list objects that getSelelctData later fills with clear and
        // addAll. Those lists are never reassigned, so each adapter keeps showing current data
        // without being rebuilt.
        rightAdapter = new RightAdapter(this, R.layout.layout_one_textview, pop_near_right);
        priceAdapter = new PriceAdapter(this, R.layout.layout_one_textview_divider, pop_price);
        roomAdapter = new RoomAdapter(this, R.layout.item_xfhuxing, pop_room);

        mAdapter = new FangYuanAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setSwipeRefreshColors(getResources().getColor(R.color.colorAccent));
        mRecyclerView.setAdapter(mAdapter);
        // The spinner is shown before the first request, and onFinally hides it.
        mRecyclerView.showSwipeRefresh();
        mRecyclerView.setRefreshAction(new Action() {
            @Override
            public void onAction() {
                // Resetting pager is enough for a full reload, because doWork clears the adapter
                // whenever pager is 1.
                pager = 1;
                getdata(false);
            }
        });
        mRecyclerView.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                // pager has already moved past the last loaded page. Example: with total_page 3,
                // once page 3 loads pager is 4, so the next load-more calls showNoMore.
                if (pager <= xinFangListM.getData().getTotal_page()) {
                    getdata(false);
                } else {
                    mAdapter.showNoMore();
                }
            }
        });
    }


    //筛选条件数据
    public void getSelelctData() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Building.SearchList");
        mRequest.add("city_id", Application.getInstance().getCityId());
        mRequest.add("cate", 2);
        getRequest(new CustomHttpListener<SearchAllM>(baseContext, true, SearchAllM.class) {
            @Override
            public void doWork(SearchAllM data, String code) {
                selelctM = data;
                if (selelctM != null && selelctM.getData() != null) {
                    pop_near_right.clear();
                    pop_near_left.clear();
                    // showNearPop later checks the radio button of this first area and copies its
                    // id into area_id.
                    selelctM.getData().getArea_list().get(0).setIscheck(true);
                    pop_near_left.addAll(selelctM.getData().getArea_list());

                    pop_price.clear();
                    selelctM.getData().getPrice_list().get(0).setIscheck(true);
                    pop_price.addAll(selelctM.getData().getPrice_list());

                    pop_room.clear();
                    selelctM.getData().getRoom_num_list().get(0).setIscheck(true);
                    pop_room.addAll(selelctM.getData().getRoom_num_list());

                    if (selelctM.getData().getOrder_list() != null) {
                        // The first sort option only starts out highlighted; its id is not copied
                        // into order_way, which stays "" until the user picks an option.
                        selelctM.getData().getOrder_list().get(0).setCheck(1);
                    }


                }
            }
        }, "Building.SearchList", false);
    }


    @Override
    @OnClick({R.id.iv_nav_back, R.id.iv_xifang_map, R.id.et_xinfangss, R.id.ll_house_near, R.id.ll_house_rent, R.id.ll_house_select, R.id.ll_house_sort, R.id.px})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.iv_xifang_map:
                Intent intentmap = new Intent(this, DiTuZhaoFangActivity.class);
                // Both the map screen and the search screen receive the extra "tag" with value
                // "1".
                intentmap.putExtra("tag", "1");
                startActivity(intentmap);
                break;
            case R.id.et_xinfangss:
                Intent intentbt = new Intent(this, SearchActivity.class);
                intentbt.putExtra("tag", "1");
                startActivity(intentbt);
                break;
            case R.id.ll_house_near:
                tvHouseNear.setTextColor(getResources().getColor(R.color.colorAccent));
                ivHouseNear.setImageResource(R.mipmap.icon_green_domw);

                tvHouseRent.setTextColor(getResources().getColor(R.color.gray));
                ivHouseRent.setImageResource(R.mipmap.icon_light_domw);

                tvHouseSelect.setTextColor(getResources().getColor(R.color.gray));
                ivHouseSelect.setImageResource(R.mipmap.icon_light_domw);

                tvHouseSort.setTextColor(getResources().getColor(R.color.gray));
                ivHouseSort.setImageResource(R.mipmap.icon_light_domw);

                showNearPop();
                break;
            case R.id.ll_house_rent:
                tvHouseNear.setTextColor(getResources().getColor(R.color.gray));
                ivHouseNear.setImageResource(R.mipmap.icon_light_domw);
                tvHouseRent.setTextColor(getResources().getColor(R.color.colorAccent));
                ivHouseRent.setImageResource(R.mipmap.icon_green_domw);
                tvHouseSelect.setTextColor(getResources().getColor(R.color.gray));
                ivHouseSelect.setImageResource(R.mipmap.icon_light_domw);
                tvHouseSort.setTextColor(getResources().getColor(R.color.gray));
                ivHouseSort.setImageResource(R.mipmap.icon_light_domw);
                // The rent tab opens the price mode of the shared popup.
                flag = 1;
                showPricePop();
                break;
            case R.id.ll_house_select:
                tvHouseNear.setTextColor(getResources().getColor(R.color.gray));
                ivHouseNear.setImageResource(R.mipmap.icon_light_domw);
                tvHouseRent.setTextColor(getResources().getColor(R.color.gray));
                ivHouseRent.setImageResource(R.mipmap.icon_light_domw);
                tvHouseSelect.setTextColor(getResources().getColor(R.color.colorAccent));
                ivHouseSelect.setImageResource(R.mipmap.icon_green_domw);
                tvHouseSort.setTextColor(getResources().getColor(R.color.gray));
                ivHouseSort.setImageResource(R.mipmap.icon_light_domw);
                // The select tab opens the same popup in room mode.
                flag = 2;
                showPricePop();
                break;
            case R.id.ll_house_sort:
                // Does nothing until the filter data has loaded. The near, rent and select tabs
                // have no such check and open even while their lists are empty.
                if (selelctM == null) break;
                tvHouseNear.setTextColor(getResources().getColor(R.color.gray));
                ivHouseNear.setImageResource(R.mipmap.icon_light_domw);
                tvHouseRent.setTextColor(getResources().getColor(R.color.gray));
                ivHouseRent.setImageResource(R.mipmap.icon_light_domw);
                tvHouseSelect.setTextColor(getResources().getColor(R.color.gray));
                ivHouseSelect.setImageResource(R.mipmap.icon_light_domw);
                tvHouseSort.setTextColor(getResources().getColor(R.color.colorAccent));
                ivHouseSort.setImageResource(R.mipmap.icon_green_domw);
                // The callback ignores the name and id it receives and only reloads from page 1,
                // so getdata re-reads the more_list labels when it builds the request.
                popugv.showpopu(this, view_line, selelctM.getData().getMore_list(), new popugv.PopupWindowCallBack() {
                    @Override
                    public void doWork(String name, String id) {
                        pager = 1;
                        mAdapter.clear();
                        mRecyclerView.showSwipeRefresh();
                        getdata(false);
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
                break;
            case R.id.px:
                if (selelctM == null) break;
                // Builds a bottom dialog that lists order_list, showing the option whose check is
                // 1 in the accent colour.
                final View pview = View.inflate(this, R.layout.popu_paixu, null);
                final ListView listView = (ListView) pview.findViewById(R.id.listpaixu);
                CommonAdapter<SearchAllM.DataBean.OrderListBean> adapter = new CommonAdapter<SearchAllM.DataBean.OrderListBean>(this, R.layout.item_paixu, selelctM.getData().getOrder_list()) {
                    @Override
                    public void convert(ViewHolder holder, SearchAllM.DataBean.OrderListBean data) {
                        TextView textView = holder.getView(R.id.tv_paixu);
                        textView.setText(data.getLabel_name());
                        if (data.getCheck() == 1) {
                            textView.setTextColor(getResources().getColor(R.color.colorAccent));
                        } else {
                            textView.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                };
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        // Keeps at most one option checked. Example: with A checked, tapping B
                        // unchecks A, checks B and sets order_way to B's id. Tapping B again
                        // unchecks it and sets order_way back to "".
                        for (int i = 0; i < selelctM.getData().getOrder_list().size(); i++) {
                            if (position == i) {
                                if (selelctM.getData().getOrder_list().get(i).getCheck() == 1) {
                                    selelctM.getData().getOrder_list().get(i).setCheck(0);
                                    order_way = "";
                                } else {
                                    selelctM.getData().getOrder_list().get(i).setCheck(1);
                                    order_way = selelctM.getData().getOrder_list().get(i).getId();
                                }
                            } else {
                                selelctM.getData().getOrder_list().get(i).setCheck(0);
                            }

                        }
                        dialog4.dismiss();
                        pager = 1;
                        mAdapter.clear();
                        mRecyclerView.showSwipeRefresh();
                        getdata(false);
                    }
                });
                // The dialog only returns the prepared list view; setUiBeforShow does nothing.
                dialog4 = new BottomBaseDialog(this) {
                    @Override
                    public View onCreateView() {
                        return pview;
                    }

                    @Override
                    public void setUiBeforShow() {

                    }
                };
                dialog4.show();
                break;
        }
    }


    /**
     * Each call inflates a new popup and adds one RadioButton per area, whose view id is its index
     * in pop_near_left, so the checked id also serves as the list position.
     */
    private void showNearPop() {
        View view = LayoutInflater.from(baseContext).inflate(R.layout.layout_pop_near2, null);
        nearPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        nearPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        nearPopWindow.setTouchable(true);
        nearPopWindow.setAnimationStyle(R.style.pop_anim_style);
        // A non-null background drawable is set so that setOutsideTouchable takes effect on older
        // platform versions.
        nearPopWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        nearPopWindow.setFocusable(true);
        nearPopWindow.setOutsideTouchable(true);
        // Below API 24 the popup drops down under view_line; from API 24 it is placed at the
        // list's on-screen coordinates with showAtLocation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            nearPopWindow.showAsDropDown(view_line, 0, 0);
        } else {
            location = new int[2];
            mRecyclerView.getLocationOnScreen(location);
            nearPopWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1]);
        }
        nearPopWindow.update();
        RadioGroup left = (RadioGroup) view.findViewById(R.id.rg_pop_near_left);
        RecyclerView right = (RecyclerView) view.findViewById(R.id.rg_pop_near_right);
        right.setLayoutManager(new LinearLayoutManager(baseContext));
        right.setItemAnimator(new DefaultItemAnimator());
        right.setAdapter(rightAdapter);

        for (int i = 0; i < pop_near_left.size(); i++) {
            RadioButton rb_left = new RadioButton(baseContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(this, 40));
            rb_left.setLayoutParams(params);
            rb_left.setPadding(CommonUtil.dip2px(baseContext, 20), 0, 0, 0);
            rb_left.setTextAppearance(this, R.style.Font13_blackr);
            rb_left.setBackgroundResource(R.drawable.rb_bg);
            rb_left.setGravity(Gravity.CENTER_VERTICAL);
            rb_left.setText(pop_near_left.get(i).getName());

            rb_left.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Ids start at 0 and follow list order; onCheckedChanged depends on this to index
            // pop_near_left.
            rb_left.setId(i);
            left.addView(rb_left);
        }

        // Restores the previous selection from the ischeck flags and re-copies its id into
        // area_id. This runs before the listener is attached, so restoring a selection does not
        // start a reload.
        for (int j = 0; j < pop_near_left.size(); j++) {
            if (pop_near_left.get(j).ischeck()) {
                left.check(j);
                area_id = pop_near_left.get(j).getId();
            }
        }
        left.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int position) {
                // Choosing "不限" clears the business filter and reloads at once. Any other area
                // only fills the district list on the right; the list reloads when a district is
                // tapped, and the header text is left unchanged until then.
                area_id = pop_near_left.get(position).getId();
                area_name = pop_near_left.get(position).getName();
                if (TextUtils.equals(area_name, "不限")) {
                    nearPopWindow.dismiss();
                    pop_near_right.clear();
                    rightAdapter.notifyDataSetChanged();
                    business_id = "";
                    pager = 1;
                    mRecyclerView.showSwipeRefresh();
                    mAdapter.clear();
                    tvHouseNear.setText(area_name);
                    getdata(false);
                } else {
                    pop_near_right.clear();
                    pop_near_right.addAll(pop_near_left.get(position).getList());
                    rightAdapter.notifyDataSetChanged();
                }

                // Moves the ischeck flag to the chosen area, so the next opening restores it and
                // RightAdapter can find the checked area.
                for (int j = 0; j < pop_near_left.size(); j++) {
                    if (j == position) {
                        area_id = pop_near_left.get(j).getId();
                        pop_near_left.get(j).setIscheck(true);
                    } else {
                        pop_near_left.get(j).setIscheck(false);
                    }
                }


            }
        });
    }

    /**
     * Shows one popup for two modes chosen by flag: preset prices with a custom range, or the room
     * multi-select with a confirm button.
     */
    private void showPricePop() {
        View view = LayoutInflater.from(baseContext).inflate(R.layout.layout_recycleview, null);
        pricePopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        pricePopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pricePopWindow.setTouchable(true);
        pricePopWindow.setAnimationStyle(R.style.pop_anim_style);
        pricePopWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        pricePopWindow.setFocusable(true);
        pricePopWindow.setOutsideTouchable(true);
        pricePopWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Each setSoftInputMode call replaces the previous one, so the last call (adjust-resize
        // plus hidden keyboard) is the mode that applies.
        pricePopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            pricePopWindow.showAsDropDown(view_line, 0, 0);
        } else {
            location = new int[2];
            mRecyclerView.getLocationOnScreen(location);
            Log.e(getClass().getSimpleName(), "x : " + location[0] + ", y : " + location[1]);
            pricePopWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1]);
        }
        pricePopWindow.update();
        RecyclerView right = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayout lay_price = (LinearLayout) view.findViewById(R.id.lay_price);
        Button bt_ok = (Button) view.findViewById(R.id.bt_ok);
        TextView tv_danwei = (TextView) view.findViewById(R.id.tv_danwei);
        tv_danwei.setText("元");
        final EditText et_low = (EditText) view.findViewById(R.id.et_pop_price_low);
        final EditText et_hight = (EditText) view.findViewById(R.id.et_pop_price_hight);
        Button btn = (Button) view.findViewById(R.id.btn_pop_price_sure);
        right.setLayoutManager(new LinearLayoutManager(baseContext));
        right.setItemAnimator(new DefaultItemAnimator());
        // Only flag values 1 and 2 attach an adapter to the list.
        switch (flag) {
            case 1:
                lay_price.setVisibility(View.VISIBLE);
                bt_ok.setVisibility(View.GONE);
                right.setAdapter(priceAdapter);
                break;
            case 2:
                lay_price.setVisibility(View.GONE);
                bt_ok.setVisibility(View.VISIBLE);
                right.setAdapter(roomAdapter);
                break;
        }
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both bounds must be filled and low must not exceed high; equal bounds pass.
                // Example: "3000" and "5000" give price_range "3000-5000" and the header
                // "3000-5000元".
                String low = et_low.getText().toString().trim();
                String hight = et_hight.getText().toString().trim();
                if (TextUtils.isEmpty(low) || TextUtils.isEmpty(hight)) {
                    CommonUtil.showToask(baseContext, "请输入完整价格区间");
                } else {
                    if (Double.parseDouble(low) > Double.parseDouble(hight)) {
                        CommonUtil.showToask(baseContext, "自定义价格区间有误");
                    } else {
                        // A custom range unchecks every preset price, so the next opening
                        // highlights none of them.
                        for (int i = 0; i < pop_price.size(); i++) {
                            pop_price.get(i).setIscheck(false);
                        }

                        pricePopWindow.dismiss();
                        pager = 1;
                        mAdapter.clear();
                        mRecyclerView.showSwipeRefresh();
                        tvHouseRent.setText(low + "-" + hight + "元");
                        price_range = low + "-" + hight;
                        getdata(false);
                    }
                }
            }
        });
        // Joins the ids of all checked room entries with commas and drops the trailing comma.
        // Example: with single-digit ids 1 and 2 checked, buffer is "1,2", which is longer than 2,
        // so the header shows "多选". A single id "1" shows that entry's name instead.
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pricePopWindow.dismiss();
                StringBuffer buffer = new StringBuffer("");
                StringBuffer name = new StringBuffer("");
                for (int i = 0; i < pop_room.size(); i++) {
                    if (pop_room.get(i).ischeck()) {
                        buffer.append(pop_room.get(i).getId());
                        name.append(pop_room.get(i).getName());
                        buffer.append(",");
                    }
                }
                // An empty buffer means nothing is checked, which resets the header to "户型" and
                // sends room_num as "".
                if (TextUtils.isEmpty(buffer.toString())) {
                    tvHouseSelect.setText("户型");
                } else {
                    buffer.delete(buffer.length() - 1, buffer.length());
                    if (buffer.length() > 2) {
                        tvHouseSelect.setText("多选");
                    } else {
                        tvHouseSelect.setText(name.toString());
                    }

                }
                // This overwrites whatever RoomAdapter's taps stored in room_num, so only the
                // confirmed selection is sent.
                room_num = buffer.toString();
                pager = 1;
                mAdapter.clear();
                mRecyclerView.showSwipeRefresh();
                getdata(false);
            }
        });
    }

    //附近搜索右侧adapter(v7包适配器)
    public class RightAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<SearchAllM.DataBean.AreaListBean.ListBean> {
        /**
         * Rows are the districts of the currently checked area; their order matches that area's
         * own list, so a row position indexes into it.
         */
        public RightAdapter(Context context, int layoutId, List<SearchAllM.DataBean.AreaListBean.ListBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, final SearchAllM.DataBean.AreaListBean.ListBean s, final int position) {
            holder.setText(R.id.tv_one_text, s.getName());

            if (s.ischeck()) {
                holder.setTextColor(R.id.tv_one_text, getResources().getColor(R.color.colorAccent));
            } else {
                holder.setTextColor(R.id.tv_one_text, getResources().getColor(R.color.gray));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses the popup, stores the district's id in business_id, checks only
                    // the tapped district in the checked area and clears the flags in every other
                    // area, so at most one district stays checked across all areas.
                    nearPopWindow.dismiss();
                    nearRight = s.getName();
                    business_id = s.getId();
                    for (int i = 0; i < pop_near_left.size(); i++) {
                        SearchAllM.DataBean.AreaListBean bean = pop_near_left.get(i);
                        if (bean.ischeck()) {
                            for (int j = 0; j < bean.getList().size(); j++) {
                                if (j == position) {
                                    bean.getList().get(j).setIscheck(true);
                                } else {
                                    bean.getList().get(j).setIscheck(false);
                                }
                            }
                        } else {//不处于选中状态的就全部设置false
                            // Only the unchecked areas are checked for a null district list.
                            if (bean.getList() != null) {
                                for (int j = 0; j < bean.getList().size(); j++) {
                                    bean.getList().get(j).setIscheck(false);
                                }
                            }
                        }
                    }
                    // A "不限" district shows the area name in the header; any other district shows
                    // its own name.
                    if (TextUtils.equals(nearRight, "不限")) {
                        tvHouseNear.setText(area_name);
                    } else {
                        tvHouseNear.setText(nearRight);
                    }
                    mRecyclerView.showSwipeRefresh();
                    mAdapter.clear();
                    pager = 1;
                    getdata(false);
                }
            });
        }
    }

    public class RoomAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<SearchAllM.DataBean.RoomNumListBean> {
        /**
         * Multi-select for room counts, where row 0 is "不限". Taps only change the ischeck flags;
         * the filter is applied when the confirm button in showPricePop is pressed.
         */
        public RoomAdapter(Context context, int layoutId, List<SearchAllM.DataBean.RoomNumListBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(final com.zhy.adapter.recyclerview.base.ViewHolder holder, final SearchAllM.DataBean.RoomNumListBean s, final int position) {

            final CheckBox box = holder.getView(R.id.cb_popupinpaixuanxiang);
            final ImageView img = holder.getView(R.id.cb_popupinpaixuanxian);
            box.setText(s.getName());

            if (s.ischeck()) {
                box.setChecked(true);
                img.setImageResource(R.mipmap.icon_yes);
            } else {
                box.setChecked(false);
                img.setImageResource(R.mipmap.wxuanz);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Holds the last tapped id only until the confirm button rebuilds room_num
                    // from the flags.
                    room_num = s.getId();
                    // Example: tapping rows 2 and 3 checks both and unchecks row 0. Tapping both
                    // again leaves none checked, so the later count restores row 0.
                    if (holder.getLayoutPosition() == 0) {//如果是“不限”，其他全部设置false
                        for (int i = 0; i < pop_room.size(); i++) {
                            pop_room.get(i).setIscheck(false);
                        }
                        pop_room.get(0).setIscheck(true);

                    } else {
                        if (s.ischeck()) {
                            s.setIscheck(false);
                        } else {
                            s.setIscheck(true);
                        }
                        pop_room.get(0).setIscheck(false);//只要点击 “不限”以外的选项 ，“不限”取消选中

                        // 对全部都不选中的这种情况进行处理
                        int num = 0;
                        for (int j = 0; j < pop_room.size(); j++) {
                            if (pop_room.get(j).ischeck()) {
                                num = num + 1;
                            }
                        }
                        if (num == 0) {//证明全部选中false
                            pop_room.get(0).setIscheck(true);//把“不限”设置为选中状态
                        }
                    }

                    // Rebinds every row, because a tap can also change the state of row 0.
                    notifyDataSetChanged();
                }
            });
        }
    }

    //价格adapter(v7包适配器)
    public class PriceAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<SearchAllM.DataBean.PriceListBean> {
        /**
         * Single-select price presets: a tap dismisses the popup, sets price_range to the tapped
         * id (replacing any custom range), puts the name in the header and reloads from page 1.
         */
        public PriceAdapter(Context context, int layoutId, List<SearchAllM.DataBean.PriceListBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, final SearchAllM.DataBean.PriceListBean s, final int position) {
            holder.setText(R.id.tv_one_text, s.getName());
            if (s.ischeck()) {
                holder.setTextColor(R.id.tv_one_text, getResources().getColor(R.color.colorAccent));
            } else {
                holder.setTextColor(R.id.tv_one_text, getResources().getColor(R.color.gray));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pricePopWindow.dismiss();
                    price_range = s.getId();
                    // Moves the ischeck flag to the tapped row, so reopening the popup highlights
                    // only that row.
                    for (int i = 0; i < pop_price.size(); i++) {
                        if (i == position) {
                            pop_price.get(i).setIscheck(true);
                        } else {
                            pop_price.get(i).setIscheck(false);
                        }
                    }

                    tvHouseRent.setText(s.getName());
                    pager = 1;
                    mAdapter.clear();
                    mRecyclerView.showSwipeRefresh();
                    getdata(false);
                }
            });
        }
    }


}
