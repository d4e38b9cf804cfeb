/*
 * Shows a paged list of rental listings and lets the user narrow it with area, rent, room-count,
 * extra and sort filters. onCreate first builds the list and the popup adapters in init_title. It
 * then calls getSelelctData, which fills selelctM and the pop_* lists with filter options, and
 * getdata, which fetches page one. When a filter choice is confirmed, it is written into the
 * public filter fields, pager is reset to 1, the list is cleared and getdata runs again, sending
 * every field plus the more_list label pairs. The area, rent and room popups share these fields
 * and lists with the inner adapters, whose row clicks commit choices and trigger reloads.
 */
package com.selnolin.secondhand_house;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.view.ViewGroup;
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
import com.selnolin.adapter.ZuFangAdapter;
import com.selnolin.base.BaseActivity;
import com.selnolin.mobile.SearchAllM;
import com.selnolin.mobile.ZuFangListM;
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

public class ZuFangActivity extends BaseActivity {

    @BindView(R.id.xinfang_recycle)
    RefreshRecyclerView mRecyclerView;

    @BindView(R.id.tv_hint_tips)
    TextView tvHintTips;

    @BindView(R.id.tv_house_rent)
    TextView tvHouseRent;

    @BindView(R.id.tv_house_near)
    TextView tvHouseNear;

    @BindView(R.id.tv_house_select)
    TextView tvHouseSelect;

    @BindView(R.id.tv_house_sort)
    TextView tvHouseSort;

    @BindView(R.id.iv_house_near)
    ImageView ivHouseNear;

    @BindView(R.id.iv_house_rent)
    ImageView ivHouseRent;

    @BindView(R.id.iv_house_select)
    ImageView ivHouseSelect;

    @BindView(R.id.iv_house_sort)
    ImageView ivHouseSort;


    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;

    /**
     * Receives every fetched page; getdata clears it only when page 1 arrives and appends
     * otherwise.
     */
    ZuFangAdapter mAdapter;
    private PopupWindow nearPopWindow;
    PopupWindow pricePopWindow;
    private BottomBaseDialog dialog4;
    private PriceAdapter priceAdapter;
    private RightAdapter rightAdapter;
    private RoomAdapter roomAdapter;

    /**
     * Last listing response; load-more reads its total_page to decide whether another page exists.
     */
    ZuFangListM zuFangListM;
    /**
     * Filter options from getSelelctData; stays null until that request returns, and getdata only
     * adds the more_list pairs once it is set.
     */
    SearchAllM selelctM;
    /**
     * Next page number to request; starts at 1 and is raised by one after each successful page.
     */
    private int pager = 1;
    /**
     * Mode of the shared price popup: 1 shows rent ranges with custom low and high inputs, 2 shows
     * room counts with a confirm button.
     */
    private int flag = 1;

    /**
     * Option lists bound to the popup adapters; getSelelctData refills them in place, so the
     * adapters built in init_title keep pointing at the same objects.
     */
    private ArrayList<SearchAllM.DataBean.AreaListBean> pop_near_left = new ArrayList<>();
    private ArrayList<SearchAllM.DataBean.AreaListBean.ListBean> pop_near_right = new ArrayList<>();
    private ArrayList<SearchAllM.DataBean.PriceListBean> pop_price = new ArrayList<>();
    private ArrayList<SearchAllM.DataBean.RoomNumListBean> pop_room = new ArrayList<>();
    @BindView(R.id.view_line)
    View view_line;
    /**
     * Current filter values sent by getdata; an empty string is sent as it stands.
     */
    public String area_id = "";
    /**
     * Shown on the area tab when the chosen sub-area is named "不限", so the tab falls back to the
     * area's own name.
     */
    public String area_name = "不限";
    public String business_id = "";
    public String community_id = "";
    public String room_num = "";
    public String order_way = "";
    public String price_range = "";
    public String house_facing = "";
    public String house_area = "";
    /**
     * Name of the last picked sub-area, compared with "不限" to choose the area tab label.
     */
    private String nearRight = "";
    /**
     * Screen position of the listing list, used on newer platforms to place the area and price
     * popups.
     */
    private int[] location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xin_fang);
        ButterKnife.bind(this);
        // Must run before getdata, because it creates mAdapter, which the response callback clears
        // and fills.
        init_title();

        // The rent tab title is set here, and it is replaced later by the chosen range name or
        // custom range.
        tvHouseRent.setText("租金");

        getSelelctData();
        getdata(false);

    }

    //获取数据
    private void getdata(final boolean isshowDialog) {
        // Each call rebuilds the request from the current filter fields, so a reload always
        // reflects the latest choices.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);

        // The city id goes both in a header and as a form parameter.
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Building.RentList");
        mRequest.add("city_id", Application.getInstance().getCityId());
        mRequest.add("page", pager);
        mRequest.add("area_id", area_id);
        mRequest.add("business_id", business_id);
        mRequest.add("price_range", price_range);
        mRequest.add("room_num", room_num);
        // Each more_list entry adds one extra parameter named by its label code and holding its
        // current label value; before selelctM arrives none are added.
        if (selelctM != null && selelctM.getData().getMore_list() != null) {
            for (int i = 0; i < selelctM.getData().getMore_list().size(); i++) {
                mRequest.add(selelctM.getData().getMore_list().get(i).getLabel_code(), selelctM.getData().getMore_list().get(i).getLabel_value());
            }
        }
        mRequest.add("order_way", order_way);
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        // Signature is the nonce, timestamp and token joined in that order and passed through
        // MD5Utils.md5Password.
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));

        CallServer.getRequestInstance().add(this, 1, mRequest, new CustomHttpListener2(this, true, ZuFangListM.class) {
            @Override
            public void doWork(Object data, boolean isOne) {
                try {
                    zuFangListM = (ZuFangListM) data;
                    // Page 1 replaces the list, later pages append. pager is raised only after a
                    // response is read, so load-more asks for the following page next time.
                    if (pager == 1) {
                        mAdapter.clear();
                    }
                    pager++;
                    mAdapter.addAll(zuFangListM.getData().getList());
                } catch (Exception e) {
                    // Any exception while reading the response is printed and swallowed, so the
                    // list keeps what it already held.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Stops the spinner and shows the empty hint from the adapter's current size,
                // regardless of the response code.
                if (mRecyclerView != null) {
                    mRecyclerView.dismissSwipeRefresh();
                }
                if(mAdapter.getData().size() ==0){

                    ll_hint.setVisibility(View.VISIBLE);
                }else {
                    ll_hint.setVisibility(View.GONE);
                }
                // The adapter is notified only when the response code is "1".
                if (code.equals(1 + "")) {
                    mAdapter.notifyDataSetChanged();
                }

            }

        }, false, isshowDialog);
    }

    @Override
    public void init_title() {
        super.init_title();
        hideToolBat();
        // The three popup adapters are created once and reused each time a popup opens, so checked
        // states survive between openings.
        rightAdapter = new RightAdapter(this, R.layout.layout_one_textview, pop_near_right);
        priceAdapter = new PriceAdapter(this, R.layout.layout_one_textview_divider, pop_price);
        roomAdapter = new RoomAdapter(this, R.layout.item_xfhuxing, pop_room);

        mAdapter = new ZuFangAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setSwipeRefreshColors(getResources().getColor(R.color.colorAccent));
        mRecyclerView.setAdapter(mAdapter);
        // The spinner is shown before the first load and is dismissed in getdata's onFinally.
        mRecyclerView.showSwipeRefresh();
        mRecyclerView.setRefreshAction(new Action() {
            @Override
            public void onAction() {
                // Resetting pager makes the callback clear the old rows before adding page 1.
                pager = 1;
                getdata(false);
            }
        });
        mRecyclerView.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                // For example, with total_page 3, pages 1 to 3 load as pager goes 1 to 4. Once
                // pager reaches 4, which is greater than 3, showNoMore is shown.
                if (pager <= zuFangListM.getData().getTotal_page()) {
                    getdata(false);
                } else {
                    mAdapter.showNoMore();
                }
            }
        });
    }

    public void getSelelctData() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);

        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Building.SearchList");
        mRequest.add("city_id", Application.getInstance().getCityId());
        // The cate value is sent as it stands.
        mRequest.add("cate", 3);

        getRequest(new CustomHttpListener<SearchAllM>(baseContext, true, SearchAllM.class) {
            @Override
            public void doWork(SearchAllM t, String code) {
                selelctM = t;
                if (selelctM != null && selelctM.getData() != null) {
                    pop_near_right.clear();
                    pop_near_left.clear();
                    // The first entry of each option list is marked checked as the default;
                    // showNearPop and the adapters read these flags to highlight and preselect.
                    selelctM.getData().getArea_list().get(0).setIscheck(true);
                    pop_near_left.addAll(selelctM.getData().getArea_list());

                    pop_price.clear();
                    selelctM.getData().getPrice_list().get(0).setIscheck(true);
                    pop_price.addAll(selelctM.getData().getPrice_list());

                    pop_room.clear();
                    selelctM.getData().getRoom_num_list().get(0).setIscheck(true);
                    pop_room.addAll(selelctM.getData().getRoom_num_list());

                    // The first sort option starts as checked, so the sort dialog highlights it on
                    // first opening.
                    if (selelctM.getData().getOrder_list() != null) {
                        selelctM.getData().getOrder_list().get(0).setCheck(1);
                    }
                }
            }
        }, "Building.SearchList", false);
    }

    /**
     * The "more" and sort buttons read selelctM.getData(), so they do nothing until getSelelctData
     * has returned.
     */
    @OnClick(value = {R.id.iv_nav_back, R.id.iv_xifang_map, R.id.et_xinfangss,/*搜索*/
            R.id.ll_house_near, R.id.ll_house_rent, R.id.ll_house_select, R.id.ll_house_sort, R.id.px})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.iv_xifang_map:
                // The map and search screens both receive the same tag value.
                Intent intent = new Intent(this, DiTuZhaoFangActivity.class);
                intent.putExtra("tag", "3");
                startActivity(intent);
                break;
            case R.id.et_xinfangss:
                Intent intent1 = new Intent(this, SearchActivity.class);
                intent1.putExtra("tag", "3");
                startActivity(intent1);
                break;
            case R.id.ll_house_near://区域位置
                // Each tab highlights its own text and arrow and greys the other three before
                // opening its popup.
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
            case R.id.ll_house_rent://租金
                tvHouseNear.setTextColor(getResources().getColor(R.color.gray));
                ivHouseNear.setImageResource(R.mipmap.icon_light_domw);

                tvHouseRent.setTextColor(getResources().getColor(R.color.colorAccent));
                ivHouseRent.setImageResource(R.mipmap.icon_green_domw);

                tvHouseSelect.setTextColor(getResources().getColor(R.color.gray));
                ivHouseSelect.setImageResource(R.mipmap.icon_light_domw);

                tvHouseSort.setTextColor(getResources().getColor(R.color.gray));
                ivHouseSort.setImageResource(R.mipmap.icon_light_domw);
                // flag must be set before showPricePop, which reads it to choose the popup
                // content.
                flag = 1;
                showPricePop();
                break;
            case R.id.ll_house_select://户型
                tvHouseNear.setTextColor(getResources().getColor(R.color.gray));
                ivHouseNear.setImageResource(R.mipmap.icon_light_domw);

                tvHouseRent.setTextColor(getResources().getColor(R.color.gray));
                ivHouseRent.setImageResource(R.mipmap.icon_light_domw);

                tvHouseSelect.setTextColor(getResources().getColor(R.color.colorAccent));
                ivHouseSelect.setImageResource(R.mipmap.icon_green_domw);

                tvHouseSort.setTextColor(getResources().getColor(R.color.gray));
                ivHouseSort.setImageResource(R.mipmap.icon_light_domw);
                flag = 2;
                showPricePop();
                break;
            case R.id.ll_house_sort: //更多
                // Returns before any tab colours change when the options have not arrived.
                if (selelctM == null) break;
                tvHouseNear.setTextColor(getResources().getColor(R.color.gray));
                ivHouseNear.setImageResource(R.mipmap.icon_light_domw);

                tvHouseRent.setTextColor(getResources().getColor(R.color.gray));
                ivHouseRent.setImageResource(R.mipmap.icon_light_domw);

                tvHouseSelect.setTextColor(getResources().getColor(R.color.gray));
                ivHouseSelect.setImageResource(R.mipmap.icon_light_domw);

                tvHouseSort.setTextColor(getResources().getColor(R.color.colorAccent));
                ivHouseSort.setImageResource(R.mipmap.icon_green_domw);

                // The callback ignores the id and name it receives. It only resets paging and
                // reloads, so getdata picks up whatever values more_list holds at that point.
                popugv.showzufang(this, view_line, selelctM.getData().getMore_list(), new popugv.PopupWindowCallBack() {
                    @Override
                    public void doWork(String id, String name) {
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

                final View pview = View.inflate(this, R.layout.popu_paixu, null);
                ListView listView = (ListView) pview.findViewById(R.id.listpaixu);
                // Rows are coloured by each option's check flag, so the current sort shows in the
                // accent colour.
                CommonAdapter<SearchAllM.DataBean.OrderListBean> mCommonAdapter = new CommonAdapter<SearchAllM.DataBean.OrderListBean>(this, R.layout.item_paixu, selelctM.getData().getOrder_list()) {
                    @Override
                    public void convert(ViewHolder holder, SearchAllM.DataBean.OrderListBean o) {
                        TextView textView = (TextView) holder.getView(R.id.tv_paixu);
                        textView.setText(o.getLabel_name());
                        if (o.getCheck() == 1) {
                            textView.setTextColor(getResources().getColor(R.color.colorAccent));
                        } else {
                            textView.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                };
                listView.setAdapter(mCommonAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Single choice with toggle-off. Tapping the checked row unchecks it and
                        // clears order_way; tapping another row checks it, takes its id and
                        // unchecks the rest.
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
                        // dialog4 is assigned below before the dialog is shown, so by tap time
                        // this field holds the dialog that contains the list.
                        dialog4.dismiss();
                        pager = 1;
                        mAdapter.clear();
                        mRecyclerView.showSwipeRefresh();
                        getdata(false);
                    }
                });

                // A new dialog is built on every tap around the freshly inflated list view.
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


    //区域位置
    private void showNearPop() {

        View view = LayoutInflater.from(baseContext).inflate(R.layout.layout_pop_near2, null);
        // A new full-screen, focusable popup is built on every opening, and its radio buttons are
        // rebuilt from pop_near_left.
        nearPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        nearPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        nearPopWindow.setTouchable(true);
        nearPopWindow.setAnimationStyle(R.style.pop_anim_style);
        // A background drawable is set because PopupWindow needs one on older platforms for
        // outside taps and back to dismiss it.
        nearPopWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        nearPopWindow.setFocusable(true);
        nearPopWindow.setOutsideTouchable(true);

        // Below API 24 the popup drops down from view_line. From API 24 it is placed at the list's
        // on-screen position.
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
        // The right column uses the shared rightAdapter, so it keeps the sub-areas shown at the
        // last opening.
        right.setAdapter(rightAdapter);

        for (int i = 0; i < pop_near_left.size(); i++) {
            RadioButton rb_left = new RadioButton(baseContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(this, 40));

            rb_left.setLayoutParams(params);
            rb_left.setPadding(CommonUtil.dip2px(baseContext, 20), 0, 0, 0);
            rb_left.setTextAppearance(this, R.style.Font13_blackr);

            rb_left.setBackgroundResource(R.drawable.rb_bg);
            rb_left.setGravity(Gravity.CENTER_VERTICAL);
            rb_left.setText(pop_near_left.get(i).getName());
            rb_left.setButtonDrawable(new ColorDrawable(0));
            // Each button's id is its index, so checkedId in the listener indexes pop_near_left
            // directly.
            rb_left.setId(i);
            left.addView(rb_left);
        }
        // Preselection happens before the listener is attached, so opening the popup restores the
        // checked area and its area_id without starting a reload.
        for (int j = 0; j < pop_near_left.size(); j++) {
            if (pop_near_left.get(j).ischeck()) {
                left.check(j);
                area_id = pop_near_left.get(j).getId();
            }
        }

        left.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId equals the list index because of the ids set above.
                area_id = pop_near_left.get(checkedId).getId();
                area_name = pop_near_left.get(checkedId).getName();
                // Picking "不限" closes the popup, empties the sub-area column, drops business_id
                // and reloads at once. Any other area only fills the right column and waits for a
                // sub-area pick.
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
                    pop_near_right.addAll(pop_near_left.get(checkedId).getList());
                    rightAdapter.notifyDataSetChanged();
                }
                // The check flags are updated so the next opening preselects this area.
                for (int i = 0; i < pop_near_left.size(); i++) {
                    if (i == checkedId) {
                        area_id = pop_near_left.get(i).getId();
                        pop_near_left.get(i).setIscheck(true);
                    } else {
                        pop_near_left.get(i).setIscheck(false);
                    }
                }
            }
        });


    }

    //价格弹框
    private void showPricePop() {

        // One layout serves both flag modes; the switch below shows the matching part.
        View view = LayoutInflater.from(baseContext).inflate(R.layout.layout_recycleview, null);

        pricePopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pricePopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pricePopWindow.setTouchable(true);
        pricePopWindow.setAnimationStyle(R.style.pop_anim_style);
        pricePopWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        pricePopWindow.setFocusable(true);
        pricePopWindow.setOutsideTouchable(true);
        pricePopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Each setSoftInputMode call replaces the previous one, so this final call sets the mode
        // in use: adjust resize with the keyboard hidden.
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
        final Button btn = (Button) view.findViewById(R.id.btn_pop_price_sure);
        right.setLayoutManager(new LinearLayoutManager(baseContext));
        right.setItemAnimator(new DefaultItemAnimator());

        // Only the values 1 and 2 are handled; any other flag leaves both sections with the
        // layout's own visibility and no adapter.
        switch (flag) {
            case 1: //价格
                lay_price.setVisibility(View.VISIBLE);
                bt_ok.setVisibility(View.GONE);
                right.setAdapter(priceAdapter);
                break;
            case 2: //户型
                lay_price.setVisibility(View.GONE);
                bt_ok.setVisibility(View.VISIBLE);
                right.setAdapter(roomAdapter);
                break;
        }

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String low = et_low.getText().toString().trim();
                String hight = et_hight.getText().toString().trim();
                // Both bounds are required. For example, low "1000" and high "3000" pass, because
                // 1000 is not greater than 3000. They give price_range "1000-3000" and the tab
                // label "1000-3000元", while low "3000" and high "1000" only show a toast.
                if (!TextUtils.isEmpty(low) && !TextUtils.isEmpty(hight)) {
                    if (Double.parseDouble(low) > Double.parseDouble(hight)) {
                        CommonUtil.showToask(baseContext, "自定义价格区间有误");
                    } else {
                        // A custom range clears every preset check, so no preset row is
                        // highlighted on the next opening.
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
                } else {
                    CommonUtil.showToask(baseContext, "请输入完整价格区间");
                }

            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pricePopWindow.dismiss();
                // Joins the ids of checked rooms with commas. For example, checked ids 1 and 3
                // build "1,3,", and the trailing comma is cut to give "1,3".
                StringBuffer buffer = new StringBuffer("");
                StringBuffer name = new StringBuffer("");
                for (int i = 0; i < pop_room.size(); i++) {
                    if (pop_room.get(i).ischeck()) {
                        buffer.append(pop_room.get(i).getId());
                        name.append(pop_room.get(i).getName());
                        buffer.append(",");
                    }
                }

                // An empty buffer means nothing is checked, so the tab goes back to its default
                // title.
                if (TextUtils.isEmpty(buffer.toString())) {
                    tvHouseSelect.setText("户型");
                } else {
                    buffer.delete(buffer.length() - 1, buffer.length());
                    // The test is on the joined text length. "1,3" has length 3 and shows "多选",
                    // while a single id such as "2" has length 1 and shows that room's name.
                    if (buffer.length() > 2) {
                        tvHouseSelect.setText("多选");
                    } else {
                        tvHouseSelect.setText(name.toString());
                    }
                }

                // The joined list overwrites any single id that RoomAdapter stored while rows were
                // tapped.
                room_num = buffer.toString();
                pager = 1;
                mAdapter.clear();
                mRecyclerView.showSwipeRefresh();
                getdata(false);
            }
        });
    }


    //区域位置右侧
    public class RightAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<SearchAllM.DataBean.AreaListBean.ListBean> {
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
                public void onClick(View v) {
                    nearPopWindow.dismiss();
                    nearRight = s.getName();
                    business_id = s.getId();
                    // Only the currently checked area's sub-items are flagged by the clicked
                    // position; every other area's sub-items are cleared, skipping areas with no
                    // list.
                    for (int k = 0; k < pop_near_left.size(); k++) {
                        SearchAllM.DataBean.AreaListBean bean = pop_near_left.get(k);
                        if (bean.ischeck()) {
                            for(int j=0;j<bean.getList().size();j++) {
                                if (j == position) {
                                    bean.getList().get(j).setIscheck(true);
                                } else {
                                    bean.getList().get(j).setIscheck(false);
                                }
                            }
                        }else{
                            if(bean.getList()!=null){
                                for(int j=0;j<bean.getList().size();j++){
                                    bean.getList().get(j).setIscheck(false);
                                }
                            }
                        }
                    }
                    // A "不限" sub-area labels the tab with the parent area name; any other sub-area
                    // labels it with its own name.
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

    //价格
    public class PriceAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<SearchAllM.DataBean.PriceListBean> {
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
                public void onClick(View v) {
                    pricePopWindow.dismiss();
                    price_range = s.getId();
                    for (int j = 0; j < pop_price.size(); j++) {
                        if (j == position) {
                            pop_price.get(j).setIscheck(true);
                        } else {
                            pop_price.get(j).setIscheck(false);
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

    //户型
    public class RoomAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<SearchAllM.DataBean.RoomNumListBean> {
        public RoomAdapter(Context context, int layoutId, List<SearchAllM.DataBean.RoomNumListBean> datas) {
            super(context, layoutId, datas);

        }

        @Override
        protected void convert(final com.zhy.adapter.recyclerview.base.ViewHolder holder, final SearchAllM.DataBean.RoomNumListBean s, final int position) {
            final CheckBox box = (CheckBox) holder.getView(R.id.cb_popupinpaixuanxiang);
            final ImageView img = (ImageView) holder.getView(R.id.cb_popupinpaixuanxian);
            // The checkbox and the tick image both mirror the row's check flag on every bind.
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
                public void onClick(View v) {
                    // This single id is replaced by the comma list that bt_ok builds from the
                    // check flags.
                    room_num = s.getId();
                    // Tapping row 0 leaves only row 0 checked.
                    if (holder.getLayoutPosition() == 0) {
                        for (int i = 0; i < pop_room.size(); i++) {
                            pop_room.get(i).setIscheck(false);
                        }
                        pop_room.get(0).setIscheck(true);
                    } else {
                        // Any other row toggles, and row 0 is unchecked because a specific room is
                        // now chosen.
                        if (s.ischeck()) {
                            s.setIscheck(false);
                        } else {
                            s.setIscheck(true);
                        }
                        pop_room.get(0).setIscheck(false);
                        int num = 0;
                        for(int j=0;j<pop_room.size();j++){
                            if(pop_room.get(j).ischeck()){
                                num++;
                            }
                        }
                        // If the toggle left nothing checked, row 0 is checked again, so at least
                        // one row always stays checked.
                        if(num==0){
                            pop_room.get(0).setIscheck(true);
                        }

                    }
                    // A full refresh is needed because a single click can change row 0 as well as
                    // the tapped row.
                    RoomAdapter.this.notifyDataSetChanged();
                }
            });


        }
    }

}
