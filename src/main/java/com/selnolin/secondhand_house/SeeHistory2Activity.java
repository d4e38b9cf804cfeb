/*
 * Shows three browsing-history lists, one per radio button, each in its own RefreshRecyclerView
 * filled page by page from signed POST requests. A button click, including the initial
 * performClick, resets the shared pager, clears that list and calls its loader. Each loader makes
 * only its own list visible, sends uid, page and a signature, and in its callback appends the page
 * and advances pager. Pull-to-refresh, load-more and the "jason.broadcast" receiver call the same
 * loaders. The title's right icon opens a confirm dialog; confirming deletes history for the
 * checked tab and reloads it.
 */
package com.selnolin.secondhand_house;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.selnolin.Application;
import com.selnolin.adapter.ErShouFangscAdapter;
import com.selnolin.adapter.FangYuanscAdapter;
import com.selnolin.adapter.ZuFangscAdapter;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.mobile.CommonM;
import com.selnolin.mobile.SimpleListM;
import com.selnolin.mobile.XinFangListM;
import com.selnolin.mobile.ZuFangListM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.recycle.Action;
import com.selnolin.recycle.RefreshRecyclerView;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.share.Params;
import com.selnolin.utils.MD5Utils;
import com.selnolin.utils.RMService;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class SeeHistory2Activity extends BaseActivity {

    @BindView(R.id.rb_xinfang)
    RadioButton rbXinfang;
    @BindView(R.id.rb_ershoufang)
    RadioButton rbErshoufang;
    @BindView(R.id.rb_zufang)
    RadioButton rbZufang;
    @BindView(R.id.lishi_recycle1)
    RefreshRecyclerView mRecyclerView1;
    @BindView(R.id.lishi_recycle2)
    RefreshRecyclerView mRecyclerView2;
    @BindView(R.id.lishi_recycle3)
    RefreshRecyclerView mRecyclerView3;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    /**
     * One counter shared by all three lists. Tab clicks, refreshes, broadcasts and deletes set it
     * to 1, and each doWork that adds a page increments it. Example: a click sets 1, page 1 loads,
     * pager becomes 2, and a load-more then asks for page 2.
     */
    private int pager = 1;
    ErShouFangscAdapter ershoufangadapter;
    FangYuanscAdapter xinfangadapter;
    /**
     * These hold the latest parsed response per list; the load-more actions for the first and
     * third lists read total_page from them.
     */
    XinFangListM xinFangListM;
    SimpleListM houseListM;
    ZuFangListM zuFangListM;
    ZuFangscAdapter zufangadapter;

    /**
     * Reads the int extra "attid". 1, 2 and 3 reload the first, second and third list from page 1;
     * any other value resets pager without loading anything.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int attId = intent.getExtras().getInt("attid");

            pager = 1;
            switch (attId) {
                case 1:
                    getdata(false);
                    break;

                case 2:
                    getdatae(false);
                    break;
                case 3:
                    getdatazf(false);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_history2);
        ButterKnife.bind(this);
        // Runs init_title() too: a second call would register the receiver twice.
        init_title("浏览历史");
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver that init_title registers, before the base class tears down.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void init_title() {
        super.init_title();

        Params.TYPESS = 1;
        ivRight.setImageResource(R.mipmap.laji_tong);
        ivRight.setVisibility(View.VISIBLE);

        // Each adapter gets this activity and the field's current value. On the first run that
        // value is still null, because the field is assigned only here.
        xinfangadapter = new FangYuanscAdapter(this, xinfangadapter);
        ershoufangadapter = new ErShouFangscAdapter(this, ershoufangadapter);
        zufangadapter = new ZuFangscAdapter(this, zufangadapter);
        // The three lists get the same layout manager and refresh color setup; only the adapter
        // differs.
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView1.setSwipeRefreshColors(getResources().getColor(R.color.colorAccent));
        mRecyclerView1.setAdapter(xinfangadapter);
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView2.setSwipeRefreshColors(getResources().getColor(R.color.colorAccent));
        mRecyclerView2.setAdapter(ershoufangadapter);
        mRecyclerView3.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView3.setSwipeRefreshColors(getResources().getColor(R.color.colorAccent));
        mRecyclerView3.setAdapter(zufangadapter);

        // Only the first list shows its spinner here, since the performClick below loads that list
        // first.
        mRecyclerView1.showSwipeRefresh();
        mRecyclerView1.setRefreshAction(new Action() {
            @Override
            public void onAction() {
                pager = 1;
                getdata(false);
            }
        });

        mRecyclerView2.setRefreshAction(new Action() {
            @Override
            public void onAction() {
                pager = 1;
                getdatae(false);
            }
        });

        mRecyclerView3.setRefreshAction(new Action() {
            @Override
            public void onAction() {
                pager = 1;
                getdatazf(false);
            }
        });

        // The second list's load-more has no page-count check; getdatae itself calls showNoMore
        // when a page returns fewer than 10 items.
        mRecyclerView2.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                getdatae(false);
            }
        });

        mRecyclerView3.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                // Example: total_page is 3. After page 3 loads, pager is 4, so 4 <= 3 fails and
                // showNoMore ends paging. The check reads zuFangListM from an earlier load.
                if (pager <= zuFangListM.getData().getTotal_page())
                    getdatazf(false);
                else
                    zufangadapter.showNoMore();
            }
        });
        mRecyclerView1.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                if (pager <= xinFangListM.getData().getTotal_page())
                    getdata(false);
                else
                    xinfangadapter.showNoMore();
            }
        });

        // The service is started before the receiver is registered for "jason.broadcast"; that
        // broadcast's attid extra picks which list to reload.
        Intent intent = new Intent(this, RMService.class);
        startService(intent);

        IntentFilter filter = new IntentFilter();

        filter.addAction("jason.broadcast");

        registerReceiver(broadcastReceiver, filter);
        // CompoundButton.performClick checks the button and then fires the bound listener, so
        // onClick loads the first list. delete later relies on this checked state. It runs last so
        // the adapters and actions already exist.
        rbXinfang.performClick();
    }

    /**
     * Reached through the listeners set by the ViewBinder. pager is reset because all three lists
     * share it.
     */
    @OnClick({R.id.rb_xinfang, R.id.rb_ershoufang, R.id.rb_zufang})
    @Override
    public void onClick(View view) {
        pager = 1;
        switch (view.getId()) {
            case R.id.rb_xinfang:
                // Clearing first drops rows from an earlier load, so the empty check after loading
                // reflects only this request.
                xinfangadapter.clear();
                mRecyclerView1.showSwipeRefresh();
                getdata(false);
                break;
            case R.id.rb_ershoufang:
                ershoufangadapter.clear();
                mRecyclerView2.showSwipeRefresh();
                getdatae(false);
                break;
            case R.id.rb_zufang:
                zufangadapter.clear();
                mRecyclerView3.showSwipeRefresh();
                getdatazf(false);
                break;
        }
    }

    /**
     * Loads the second list with Index.HistoryList and, unlike the other loaders, sends no cate.
     * The response data is the list itself, not getData().getList().
     */
    private void getdatae(boolean showLoading) {
        mRecyclerView1.setVisibility(View.GONE);
        mRecyclerView2.setVisibility(View.VISIBLE);
        mRecyclerView3.setVisibility(View.GONE);

        // mRequest is an inherited field overwritten by every loader. Each one is queued with the
        // same request id 1.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Index.HistoryList");
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        mRequest.add("page", pager);
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        // The signature is the MD5 of nonce, timestamp and token joined as one string in that
        // order; the timestamp is appended as text.
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));
        CallServer.getRequestInstance().add(this, 1, mRequest, new CustomHttpListener2<SimpleListM>(this, true, SimpleListM.class) {

            @Override
            public void doWork(SimpleListM data, boolean isOne) {
                try {
                    houseListM = data;
                    // pager 1 means a fresh load, so the adapter is cleared and replaced, not
                    // appended to. pager++ runs only after addAll succeeds; if parsing throws, the
                    // catch leaves pager unchanged and the same page is requested next time.
                    if (pager == 1)
                        ershoufangadapter.clear();
                    ershoufangadapter.addAll(houseListM.getData());
                    pager++;

                    // A page shorter than 10 items is treated as the last one. Example: 7 items
                    // come back, so showNoMore stops further load-more.
                    if (houseListM.getData().size() < 10) {
                        ershoufangadapter.showNoMore();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                if (mRecyclerView2 != null)
                    mRecyclerView2.dismissSwipeRefresh();

                if (ershoufangadapter.getData().size() == 0) {
                    llHint.setVisibility(View.VISIBLE);
                } else
                    llHint.setVisibility(View.GONE);

                // Only when the callback's code is "1" is the list marked finished and redrawn.
                if (code.equals("1")) {
                    ershoufangadapter.showNoMore();
                    ershoufangadapter.notifyDataSetChanged();
                }
            }

        }, false, showLoading);
    }

    /**
     * Loads the third list with Building.RentRecordList and cate 2. There is no size-based end
     * check; paging ends through the total_page test in its load-more action.
     */
    private void getdatazf(boolean showLoading) {
        mRecyclerView1.setVisibility(View.GONE);
        mRecyclerView2.setVisibility(View.GONE);
        mRecyclerView3.setVisibility(View.VISIBLE);

        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Building.RentRecordList");
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        mRequest.add("page", pager);
        mRequest.add("cate", 2);
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));
        CallServer.getRequestInstance().add(this, 1, mRequest, new CustomHttpListener2<ZuFangListM>(this, true, ZuFangListM.class) {

            @Override
            public void doWork(ZuFangListM data, boolean isOne) {
                try {
                    zuFangListM = data;
                    if (pager == 1)
                        zufangadapter.clear();
                    zufangadapter.addAll(zuFangListM.getData().getList());
                    pager++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                if (mRecyclerView3 != null)
                    mRecyclerView3.dismissSwipeRefresh();

                // llHint is a single view shared by all three lists; whichever loader finishes
                // last sets its visibility.
                if (zufangadapter.getData().size() == 0) {
                    llHint.setVisibility(View.VISIBLE);
                } else
                    llHint.setVisibility(View.GONE);

                if (code.equals("1")) {
                    zufangadapter.notifyDataSetChanged();
                }
            }

        }, false, showLoading);
    }

    /**
     * Loads the first list with Building.BuildingRecordList and cate 2. It uses the same flow as
     * getdatazf: clear on page 1, append, advance pager.
     */
    private void getdata(boolean showLoading) {
        mRecyclerView1.setVisibility(View.VISIBLE);
        mRecyclerView2.setVisibility(View.GONE);
        mRecyclerView3.setVisibility(View.GONE);

        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Building.BuildingRecordList");
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        mRequest.add("page", pager);
        mRequest.add("cate", 2);
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));
        CallServer.getRequestInstance().add(this, 1, mRequest, new CustomHttpListener2<XinFangListM>(this, true, XinFangListM.class) {

            @Override
            public void doWork(XinFangListM data, boolean isOne) {
                try {
                    xinFangListM = data;
                    if (pager == 1)
                        xinfangadapter.clear();
                    xinfangadapter.addAll(xinFangListM.getData().getList());
                    pager++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                if (mRecyclerView1 != null)
                    mRecyclerView1.dismissSwipeRefresh();

                if (xinfangadapter.getData().size() == 0) {
                    llHint.setVisibility(View.VISIBLE);
                } else
                    llHint.setVisibility(View.GONE);

                if (code.equals("1")) {
                    xinfangadapter.notifyDataSetChanged();
                }
            }

        }, false, showLoading);
    }

    @Override
    public void doClick(View v) {
        // The base class handles its own views first; this override adds only the right title
        // icon's id.
        super.doClick(v);

        switch (v.getId()) {

            case R.id.iv_nav_right:
                showTipDialog();
                break;
        }
    }

    private void showTipDialog() {
        // The first button only dismisses. The second dismisses and then deletes. Dismissing with
        // back does not delete.
        final NormalDialog dialog = new NormalDialog(SeeHistory2Activity.this);
        dialog.title("提示").titleTextColor(getResources().getColor(R.color.black)).titleTextSize(15).content("要清空全部浏览记录吗?")
                .contentTextSize(13).contentTextColor(getResources().getColor(R.color.gray)).btnText("取消", "确定")
                .btnNum(2).style(NormalDialog.STYLE_TWO).btnTextColor(getResources().getColor(R.color.lan), getResources().getColor(R.color.colorAccent))
                .btnTextSize(15, 15).widthScale(0.8f).showAnim(new BounceTopEnter()).dismissAnim(new SlideBottomExit())
                .cornerRadius(7).show();
        dialog.setCancelable(true);

        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                delete(false);
            }
        });
    }

    /**
     * The cate sent follows the checked button: 2 for rbXinfang, 1 for rbErshoufang, 3 for
     * rbZufang. The tabs' cate values here differ from the loaders' cate, so they are not
     * interchangeable.
     */
    private void delete(boolean showLoading) {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Index.HistoryDelete");
        mRequest.add("type", "1");
        if (rbXinfang.isChecked())
            mRequest.add("cate", 2);
        if (rbErshoufang.isChecked())
            mRequest.add("cate", 1);
        if (rbZufang.isChecked())
            mRequest.add("cate", 3);

        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));
        CallServer.getRequestInstance().add(this, 1, mRequest, new CustomHttpListener2<CommonM>(this, true, CommonM.class) {

            @Override
            public void doWork(CommonM data, boolean isOne) {
                try {
                    // pager is reset so the reload starts from page 1. For the second list the
                    // adapter is emptied before its request, so a failed reload leaves the list
                    // empty and llHint showing.
                    pager = 1;
                    if (rbXinfang.isChecked())
                        getdata(false);
                    if (rbErshoufang.isChecked()) {
                        ershoufangadapter.clear();
                        getdatae(false);
                    }

                    if (rbZufang.isChecked())
                        getdatazf(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, false, showLoading);
    }
}
