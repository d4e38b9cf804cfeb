/*
 * Shows the detail page for one rental listing, identified by the "id" string extra of the
 * launching Intent. onCreate binds the views and sets up the scroll-driven header fade, then
 * getdata posts a signed Building.RentInfo request. Its callback stores the response in
 * zuFangInfoM, sets the favourite icon and calls showdata, which fills the texts, map image,
 * labels, recommendation list and amenity grid. onClick dispatches every tap by view id to
 * navigation, favouriting, sharing, phone or chat; handlers reading zuFangInfoM need the response
 * first, so several check it for null.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.dialog.widget.base.BaseDialog;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.selnolin.Application;
import com.selnolin.adapter.SmetaLoopAdapter2;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.demo.ImagePagerActivity3;
import com.selnolin.mobile.CommonM;
import com.selnolin.mobile.ZuFangInfoM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.nohttp.WaitDialog;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.share.Params;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.MD5Utils;
import com.selnolin.utils.TelDialogUtil;
import com.selnolin.view.CustomGridView;
import com.selnolin.view.MyListView;
import com.selnolin.view.ObservableScrollView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yolanda.nohttp.NoHttp;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;

/**
 * Field names must match the assignments in ZuFangInfoActivity$$ViewBinder, which writes each one
 * directly; renaming a field without changing that line breaks binding.
 */
public class ZuFangInfoActivity extends BaseActivity {

    @BindView(R.id.rp_fragment_area_banner)
    RollPagerView viewpager;//轮播图
    @BindView(R.id.tv_houseDetail_banner)
    TextView tv_pagernum;//页码
    @BindView(R.id.tv_houseDetail_title)
    TextView tv_name;//标题
    /**
     * Receives the monthly rent text that showdata builds from the price plus a unit suffix.
     */
    @BindView(R.id.tv_houseDetail_sprice)
    TextView tv_fangzu;
    @BindView(R.id.tv_houseDetail_style)
    TextView tv_huxing;//户型
    @BindView(R.id.tv_houseDetail_area)
    TextView tv_mianji;
    @BindView(R.id.tv_houseDetail_fangshi)
    TextView tv_fangshi;
    @BindView(R.id.tv_houseDetail_fabu)
    TextView tv_fabu;
    @BindView(R.id.tv_houseDetail_zufu)
    TextView tv_zufu;
    @BindView(R.id.tv_houseDetail_gongnuan)
    TextView tv_gongruan;
    @BindView(R.id.tv_houseDetail_chaoxiang)
    TextView tv_chaoxiang;//朝向
    @BindView(R.id.tv_houseDetail_xianzhuang)
    TextView tv_xianzhuang;
    @BindView(R.id.tv_houseDetail_leixing)
    TextView tv_leixing;
    @BindView(R.id.tv_houseDetail_zhuangxiu)
    TextView tv_zhuangxiu;//装修
    @BindView(R.id.tv_houseDetail_louceng)
    TextView tv_louceng;//楼层
    @BindView(R.id.tv_houseDetail_bianhao)
    TextView tv_biaohao;//编号

    @BindView(R.id.gv_peitao)
    CustomGridView gvPeitao;//配套

    @BindView(R.id.tv_houseDetail_jieshao)
    TextView tv_jieshao;//介绍
    @BindView(R.id.iv_houseDetail_around)
    ImageView img_map;
    @BindView(R.id.tv_houseDetail_around_guide)
    ImageView img_daohang;//导航
    @BindView(R.id.tv_houseDetail_housenumT)
    TextView tv_tuijiannum;//推荐数量
    @BindView(R.id.lv_houseDetail_recommend)
    MyListView listview;//推荐
    @BindView(R.id.sv_rent_houseDetail)
    ObservableScrollView svRentHouseDetail;
    @BindView(R.id.view_houseDetail_title_white)
    View view_top;//渐变
    @BindView(R.id.ll_houseDetail_title_white)
    TextView ll_title_white;//渐变标题
    @BindView(R.id.lay_zan_share_white)
    LinearLayout ll_shocuang;//收藏
    @BindView(R.id.ll_biaoqian)
    LinearLayout ll_biaoqian;//标签
    @BindView(R.id.line_houseDetail_title)
    View line_title;

    @BindView(R.id.tv_rongjilv)
    TextView tvRongjilv;
    @BindView(R.id.tv_lvhualv)
    TextView tvLvhualv;
    @BindView(R.id.tv_wuyefei)
    TextView tvWuyefei;
    @BindView(R.id.tv_naidai)
    TextView tvNaidai;
    @BindView(R.id.tv_wuyegongsi)
    TextView tvWuyegongsi;
    @BindView(R.id.tv_kfs)
    TextView tvKfs;


    /**
     * Latest RentInfo response, null until the first request succeeds. It is read by showdata,
     * onClick, the banner click handler and shareContent.
     */
    ZuFangInfoM zuFangInfoM;
    private SmetaLoopAdapter2 loopAdapter;
    /**
     * Banner image URLs collected by showLunBo; their count drives the page counter text.
     */
    ArrayList<String> smetaList = new ArrayList<String>();
    /**
     * Created in onCreate and used only by the chat flow: shown before opening chat and dismissed
     * by login, the account-creation error path and toChatActivity.
     */
    private WaitDialog progressDialog;
    /**
     * username and pwd are set in onClick before the chat account calls, then read back by the
     * callbacks, login and toChatActivity.
     */
    private String username;
    private String pwd;

    //分享
    private BaseDialog shareDialog;
    /**
     * The share dialog controls are assigned when the dialog builds its view and wired in
     * setUiBeforShow.
     */
    private LinearLayout btn_QQ;
    private LinearLayout btn_WX;
    private LinearLayout btn_CIRCLE;
    private Button btn_cancle;
    private View view_share;
    /**
     * Built lazily on the first share and reused afterwards, so the logo bitmap is decoded at most
     * once per activity instance.
     */
    private UMImage umImage;

    /**
     * Response of the last favourite request; only its collect_status is read.
     */
    CommonM shoucang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zu_fang_info);
        // Binding must come before initView, which sets alpha values and a scroll listener on
        // bound fields.
        ButterKnife.bind(this);
        initView();
        // The dialog is created during onCreate, so it already exists when a tap can reach the
        // chat branch of onClick.
        progressDialog = new WaitDialog(this);
        // The flag is passed unchanged as the last argument of CallServer.add.
        getdata(true);
    }

    private void getdata(boolean isget) {
        // mRequest is reassigned on each call, so getdata and getshoucang share one reference and
        // the newest request replaces the older one.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Building.RentInfo");
        // getStringExtra yields null when the launching Intent has no "id" extra.
        mRequest.add("id", getIntent().getStringExtra("id"));
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        // The signature is the MD5 of nonce, timestamp and token concatenated in that order;
        // getshoucang signs its request the same way.
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));
        // The listener is given ZuFangInfoM.class, and doWork casts its result to that type.
        CallServer.getRequestInstance().add(this, 1, mRequest, new CustomHttpListener2(this, true, ZuFangInfoM.class) {
            @Override
            public void doWork(Object result, boolean isNetLoading) {
                try {
                    zuFangInfoM = (ZuFangInfoM) result;
                    // A collect_status of "1" selects the filled heart and any other value the
                    // outline. A null status throws inside the try, so the icon keeps its layout
                    // default and showdata is skipped.
                    if (zuFangInfoM.getData().getCollect_status().equals("1")){
                        ll_shocuang.setBackgroundResource(R.mipmap.icon_love01);
                    }else{
                        ll_shocuang.setBackgroundResource(R.mipmap.icon_love);
                    }
                    // showdata runs inside the same try, so an exception partway through leaves
                    // the views filled so far and skips the rest.
                    showdata();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false, isget);
    }

    private void initView() {
        init_title();
        hideToolBat();
        initSystemBar();
        // The header overlay, title and divider start fully transparent and fade in as the page
        // scrolls.
        view_top.setAlpha(0);
        ll_title_white.setAlpha(0);
        line_title.setAlpha(0);
        svRentHouseDetail.setScrollViewListener(new ObservableScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Past 500 pixels of scroll the header is opaque. Below that, alpha rises
                // linearly: y = 250 gives 250 / 500 = 0.5, and y = 0 gives 0.
                if (y > 500) {
                    view_top.setAlpha(1);
                    ll_title_white.setAlpha(1);
                    line_title.setAlpha(1);
                } else {
                    float alphy = (float) (y * 1.0 / 500 * 1.0);
                    view_top.setAlpha(alphy);
                    ll_title_white.setAlpha(alphy);
                    line_title.setAlpha(alphy);
                }
            }
        });
    }

    private void showdata() {
        // The banner is filled first, from the same zuFangInfoM the callback just stored.
        showLunBo();
        ZuFangInfoM.DataBean info = zuFangInfoM.getData();
        tv_name.setText(info.getHouse_name());
        // Numeric fields are joined with unit suffixes; for example 2 rooms, 1 hall and 1 toilet
        // produce 2室1厅1卫.
        tv_fangzu.setText(info.getHouse_price()+"元/月");
        tv_huxing.setText(info.getRoom_num()+"室"+info.getHall_num()+"厅"+info.getToilet_num()+"卫");
        tv_mianji.setText(info.getHouse_area()+"㎡");
        tv_zufu.setText(info.getPayment_type());
        tv_fabu.setText(info.getCreate_time());
        tv_fangshi.setText(info.getRent_type_name());
        tv_gongruan.setText(info.getSupply_warm());
        tv_chaoxiang.setText(info.getHouse_facing());
        tv_xianzhuang.setText(info.getSale_status_name());
        tv_leixing.setText(info.getProperty_type());
        tv_zhuangxiu.setText(info.getHouse_style());
        // The current floor is followed by the total in brackets; for example 5 and 18 give
        // 5(共18层).
        tv_louceng.setText(info.getFloor_num()+"(共"+info.getTotal_floor_num()+"层)");
        tv_biaohao.setText("房源编号：" + info.getHouse_number());
        tv_jieshao.setText(info.getHouse_outstanding());
        tvRongjilv.setText("容积率："+info.getPlot_rate());
        tvLvhualv.setText("绿化率："+info.getGreening_rate()+"%");
        tvWuyefei.setText("物业费："+info.getProperty_fee()+"元/平米/月");
        tvNaidai.setText("建筑年代："+info.getBuild_year()+"年");
        tvWuyegongsi.setText("物业公司：" + info.getProperty_company());
        tvKfs.setText("开发商：" + info.getDevelop_company());

        //获取屏幕宽度
        int screenwidth = CommonUtil.getScreenWidth(baseContext);
        // The map width is the screen width capped at 1024, so a 1080-pixel screen requests 1024
        // and a 720-pixel screen requests 720; the height is 150 dp converted to pixels.
        if (CommonUtil.getScreenWidth(baseContext) > 1024) {
            screenwidth = 1024;
        }
        // The static map URL uses longitude before latitude, both for the centre and for the
        // marker on the listing.
        String imgUrl = HttpIP.staticimage + "&center=" + info.getLng()
                + "," + info.getLat() + "&width=" + String.valueOf(screenwidth) + "&height="
                + String.valueOf(CommonUtil.dip2px(baseContext, 150))
                + "&markers=" + info.getLng() + "," + info.getLat();
        // Glide shows the default map image while loading and again if loading fails.
        Glide.with(baseContext).load(imgUrl).placeholder(R.mipmap.icon_morenmap).error(R.mipmap.icon_morenmap).centerCrop().into(img_map);

        //标签
        if(info.getLabel_list()==null||info.getLabel_list().size()==0){
            // The label row is hidden only when the list is null or empty; otherwise it keeps its
            // layout visibility.
            ll_biaoqian.setVisibility(View.GONE);
        }
        // The null check sits in the loop condition so a null list skips the loop entirely; each
        // label is inflated and appended in list order.
        for (int i = 0; info.getLabel_list() != null && i < info.getLabel_list().size(); i++) {
            View bq = View.inflate(this, R.layout.item_biaoqian2, null);
            TextView tv_bq = (TextView) bq.findViewById(R.id.tv_bq);
            tv_bq.setText(info.getLabel_list().get(i).getLabel_name());
            // Styles cycle through five colour/background pairs by position: i = 0 gives 1 and
            // b1/k1, i = 4 gives 0 and b5/k5, and i = 5 wraps back to b1/k1.
            switch ((i + 1) % 5) {
                case 1:
                    tv_bq.setTextColor(getResources().getColor(R.color.b1));
                    tv_bq.setBackgroundResource(R.drawable.k1);
                    break;
                case 2:
                    tv_bq.setTextColor(getResources().getColor(R.color.b2));
                    tv_bq.setBackgroundResource(R.drawable.k2);
                    break;
                case 3:
                    tv_bq.setTextColor(getResources().getColor(R.color.b3));
                    tv_bq.setBackgroundResource(R.drawable.k3);
                    break;
                case 4:
                    tv_bq.setTextColor(getResources().getColor(R.color.b4));
                    tv_bq.setBackgroundResource(R.drawable.k4);
                    break;
                case 0:
                    tv_bq.setTextColor(getResources().getColor(R.color.b5));
                    tv_bq.setBackgroundResource(R.drawable.k5);
                    break;
            }
            ll_biaoqian.addView(bq);
        }

        //推荐房源
        tv_tuijiannum.setText("(" + info.getRecommend_list_num() + ")");
        // The count in brackets comes from getRecommend_list_num, a separate field, not from the
        // size of the list given to this adapter; convert fills one recycled row per item.
        listview.setAdapter(new CommonAdapter<ZuFangInfoM.DataBean.RecommendListBean>(this, R.layout.item_xinfang, info.getRecommend_list()) {
            @Override
            public void convert(com.zhy.base.adapter.ViewHolder holder, ZuFangInfoM.DataBean.RecommendListBean object) {
                ImageView img = holder.getView(R.id.img_xinfang_item);
                LinearLayout layout = holder.getView(R.id.ll_biaoqian);
                TextView tv_qian = holder.getView(R.id.tv_xinfangqian);
                tv_qian.setText(object.getHouse_price()+"元/月");
                Glide.with(ZuFangInfoActivity.this).load(object.getHouse_logo()).placeholder(R.mipmap.icon_moren).error(R.mipmap.icon_moren).centerCrop().into(img);
                holder.setText(R.id.tv_xinfangname, object.getHouse_name());
                holder.setText(R.id.tv_xinfangadd, object.getRoom_num()+"室"+object.getHall_num()+"厅" +
                        "/" + object.getHouse_area() + "㎡/" + object.getHouse_facing());
                holder.setText(R.id.tv_xinfangfangtype, object.getCommunity_name());

                // Rows are recycled, so labels left from the previous item are cleared before new
                // ones are added.
                layout.removeAllViews();
                int num;
                // At most four labels show per row; six labels give num = 4 and two labels give
                // num = 2.
                if(object.getLabel_list().size()>4){
                    num = 4;
                }else{
                    num = object.getLabel_list().size();
                }
                layout.removeAllViews();
                for (int i = 0; i < num; i++) {
                    View bq = View.inflate(ZuFangInfoActivity.this, R.layout.item_biaoqian2, null);
                    TextView tv_bq = (TextView) bq.findViewById(R.id.tv_bq);
                    tv_bq.setText(object.getLabel_list().get(i).getLabel_name());
                    layout.addView(bq);

                    // Here the colour cycle has four steps: i = 0 to 2 map to b1 to b3, and i = 3
                    // gives 0 and selects b4/k4. With num capped at four, each style appears at
                    // most once per row.
                    switch ((i + 1) % 4) {
                        case 1:
                            tv_bq.setTextColor(getResources().getColor(R.color.b1));
                            tv_bq.setBackgroundResource(R.drawable.k1);
                            break;
                        case 2:
                            tv_bq.setTextColor(getResources().getColor(R.color.b2));
                            tv_bq.setBackgroundResource(R.drawable.k2);
                            break;
                        case 3:
                            tv_bq.setTextColor(getResources().getColor(R.color.b3));
                            tv_bq.setBackgroundResource(R.drawable.k3);
                            break;
                        case 0:
                            tv_bq.setTextColor(getResources().getColor(R.color.b4));
                            tv_bq.setBackgroundResource(R.drawable.k4);
                            break;
                    }
                }
            }
        });

        //配套
        gvPeitao.setAdapter(new CommonAdapter<ZuFangInfoM.DataBean.DeviceListBean>(this, R.layout.item_zufangtag, info.getDevice_list()) {
            // Amenity grid with one cell per entry of getDevice_list, showing a name and an icon.
            @Override
            public void convert(com.zhy.base.adapter.ViewHolder holder, ZuFangInfoM.DataBean.DeviceListBean data) {
                TextView name = holder.getView(R.id.tv_zufangtag);
                name.setText(data.getLabel_name());
                // Status "1" shows the amenity as present, with the navigation bar colour and full
                // icon opacity; any other value uses the light colour and 40% opacity.
                if (data.getStatus().equals("1")) {
                    name.setTextColor(getResources().getColor(R.color.navigationBarColor));
                    holder.getView(R.id.img_gv).setAlpha(1);
                } else {
                    name.setTextColor(getResources().getColor(R.color.light));
                    holder.getView(R.id.img_gv).setAlpha(0.4f);
                }
                // Alpha belongs to the ImageView itself, so the opacity set above also applies to
                // the image Glide loads into it.
                Glide.with(ZuFangInfoActivity.this).load(data.getLabel_logo()).placeholder(R.mipmap.icon_moren).error(R.mipmap.icon_moren).centerCrop()
                        .into((ImageView) holder.getView(R.id.img_gv));
            }
        });
    }

    /**
     * Every id listed here also gets a debounced listener from the ViewBinder, which forwards to
     * this method; the switch picks the action by view id.
     */
    @Override
    @OnClick({R.id.iv_nav_back, R.id.ll_houseDetail_around, R.id.ll_houseDetail_foot_right,
            R.id.tv_houseDetail_loupanmore, R.id.ll_houseDetail_foot_left, R.id.tv_houseDetail_jieshaomore,
            R.id.ll_houseDetail_recommend, R.id.iv_houseDetail_zan_white,
            R.id.iv_houseDetail_share_white, R.id.tv_houseDetail_ss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.ll_houseDetail_recommend:
                // Opens the recommendation list for this listing, passing the same id this page
                // was opened with.
                Intent intent = new Intent(this, ZuFangTuiJianActivity.class);
                intent.putExtra("tuijian", "1");
                intent.putExtra("house_id", getIntent().getStringExtra("id"));
                intent.putExtra("title", "推荐房源");
                startActivity(intent);
                break;
            case R.id.iv_houseDetail_zan_white://收藏
                // Favouriting needs a stored login; without one the login screen opens and no
                // request is sent.
                if (!AppConfig.getInstance().getBoolean("isLogin", false)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                getshoucang(false);
                break;
            case R.id.iv_houseDetail_share_white://分享
                // Sharing needs a loaded response with a non-empty share URL, because shareContent
                // later reads that URL without checking it.
                if (zuFangInfoM != null && !TextUtils.isEmpty(zuFangInfoM.getData().getShare_url())) {
                    showShareDialog();
                } else {
                    CommonUtil.showToask(this, "没有分享内容");
                }
                break;
            case R.id.ll_houseDetail_foot_left://打电话
                // The service phone number comes from the "tel" entry in AppConfig; an empty or
                // missing value only shows a toast.
                if (!TextUtils.isEmpty(AppConfig.getInstance().getString("tel", ""))) {
                    TelDialogUtil.showTelDialog(this, AppConfig.getInstance().getString("tel", ""));
                } else {
                    CommonUtil.showToask(this, "暂时没有客服电话");
                }
                break;
            case R.id.ll_houseDetail_foot_right://环信聊天
                // The chat account name is the stored phone number when logged in, otherwise the
                // device IMEI from CommonUtil.
                if (AppConfig.getInstance().getBoolean("isLogin", false)) {
                    username = AppConfig.getInstance().getString("user_tel", "123456789");
                } else {
                    username = CommonUtil.getIMEI(baseContext);
                }
                pwd = "111111";
                // With a saved chat session the wait dialog is shown and chat opens at once;
                // toChatActivity dismisses the dialog immediately.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    progressDialog.setMessage("正在联系客服,请稍后...");
                    progressDialog.show();
                    toChatActivity();
                    return;
                } else {
                    // Otherwise an account is created first, and both callbacks switch to the UI
                    // thread before touching the dialog or calling login.
                    ChatClient.getInstance().createAccount(username, pwd, new com.hyphenate.helpdesk.callback.Callback() {
                        @Override
                        public void onSuccess() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    login(username, pwd);
                                }
                            });
                        }

                        @Override
                        public void onError(final int errorCode, final String error) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    // Error 203 continues to login with the same name and
                                    // password, just as success does. Codes 2, 202, 205 and every
                                    // other code each end with a toast.
                                    if (errorCode == 2) {
                                        Toast.makeText(getApplicationContext(), "网络不可用", Toast.LENGTH_SHORT).show();
                                    } else if (errorCode == 203) {
                                        login(username, pwd);
                                    } else if (errorCode == 202) {
                                        Toast.makeText(getApplicationContext(), "无开放注册权限", Toast.LENGTH_SHORT).show();
                                    } else if (errorCode == 205) {
                                        Toast.makeText(getApplicationContext(), "用户名非法", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getApplicationContext(), "注册失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }
                    });
                }
                break;
            case R.id.tv_houseDetail_jieshaomore://房源介绍
                // Needs a loaded response; the six text sections go to the introduction screen as
                // separate extras.
                if (zuFangInfoM == null) break;
                intent = new Intent(this, ZuFangJieShaoActivity.class);
                intent.putExtra("liangdian", zuFangInfoM.getData().getHouse_outstanding());
                intent.putExtra("jiaotong", zuFangInfoM.getData().getHouse_traffic_support());
                intent.putExtra("peitao", zuFangInfoM.getData().getHouse_nearby_support());
                intent.putExtra("jieshao", zuFangInfoM.getData().getHouse_community_content());
                intent.putExtra("chuzuyuanyin", zuFangInfoM.getData().getHouse_rent_reason());
                intent.putExtra("zhuangxiumiaoshu", zuFangInfoM.getData().getHouse_style_content());
                startActivity(intent);
                break;
            case R.id.tv_houseDetail_loupanmore://楼盘详情
                intent = new Intent(this, CommunityDetailActivity.class);
                // The intent is built first but started only when a response with data is present.
                if(zuFangInfoM!=null&&zuFangInfoM.getData()!=null){
                    intent.putExtra("community_id", zuFangInfoM.getData().getCommunity_id());
                    startActivity(intent);
                }
                break;
            // Both the surroundings row and tv_houseDetail_ss open the map screen with this
            // listing's coordinates and community name.
            case R.id.ll_houseDetail_around://周边
            case R.id.tv_houseDetail_ss:
                if (zuFangInfoM == null) break;
                intent = new Intent(this, AroundActivity.class);
                intent.putExtra("sLat", zuFangInfoM.getData().getLat());
                intent.putExtra("sLng", zuFangInfoM.getData().getLng());
                intent.putExtra("addr", zuFangInfoM.getData().getCommunity_name());
                startActivity(intent);
                break;
        }
    }

    /**
     * 轮播图
     */
    private void showLunBo() {
        // Appends each image URL from the response to smetaList in response order.
        for (int i = 0; i < zuFangInfoM.getData().getSmeta().size(); i++) {
            smetaList.add(zuFangInfoM.getData().getSmeta().get(i).getUrl());
        }
        // The adapter is created and bound to the banner before its image list is set.
        viewpager.setAdapter(loopAdapter = new SmetaLoopAdapter2(this, viewpager,1));
        loopAdapter.setImg(smetaList);
        // The counter starts at 1/n and is made visible only when there is at least one image.
        if (smetaList.size() != 0) {
            tv_pagernum.setVisibility(View.VISIBLE);
            tv_pagernum.setText("1/" + smetaList.size());
        }
        viewpager.setHintView(null);
        // The page listener is set on the inner ViewPager so that each page change updates the
        // counter.
        viewpager.getViewPager().setOnPageChangeListener(new MyOnPageChangeListener());
        viewpager.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The viewer receives an array of all image URLs rebuilt from the response on
                // every tap, plus the tapped position as the start index.
                String[] aStrings = new String[zuFangInfoM.getData().getSmeta().size()];
                for (int i = 0; i < zuFangInfoM.getData().getSmeta().size(); i++) {
                    aStrings[i] = zuFangInfoM.getData().getSmeta().get(i).getUrl();
                }
                Intent intent = new Intent(ZuFangInfoActivity.this, ImagePagerActivity3.class);
                intent.putExtra("image_urls", aStrings);
                intent.putExtra("image_index", position);
                startActivity(intent);
            }
        });
    }

    /**
     * Keeps the banner counter in step with the selected page.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * 页面选中时更新页码
         *
         * @param position 当前的位置
         */
        @Override
        public void onPageSelected(int position) {
            if (smetaList.size() != 0) {
                // The modulo folds positions beyond the image count back into range. Position 7
                // with 3 images gives 7 % 3 + 1 = 2, so the text reads 2/3.
                tv_pagernum.setText(position % smetaList.size() + 1 + "/" + smetaList.size());
            }

        }

        /**
         * 当跟随手指滑动时候，不断被调用
         *
         * @param position 当前的位置
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * 当Pager的状态发生变化的时候被调用
         *
         * @param state 当前状态
         */
        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    /**
     * 收藏
     */
    private void getshoucang(boolean isget) {
        // Uses the same header and signing as getdata, with service Index.CollectHouse and type 3.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Index.CollectHouse");
        mRequest.add("id", getIntent().getStringExtra("id"));
        mRequest.add("type", 3);
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));
        CallServer.getRequestInstance().add(this, 1, mRequest, new CustomHttpListener2(this, true, CommonM.class) {
            @Override
            public void doWork(Object result, boolean isNetLoading) {
                try {
                    shoucang = (CommonM) result;
                    // The heart follows the collect_status returned by the server rather than
                    // flipping the current icon; any exception is caught and leaves the icon
                    // unchanged.
                    if (shoucang.getData().getCollect_status().equals("1")){
                        ll_shocuang.setBackgroundResource(R.mipmap.icon_love01);
                    }else{
                        ll_shocuang.setBackgroundResource(R.mipmap.icon_love);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false, isget);
    }

    /**
     * 环信登录
     */
    private void login(String username, String pwd) {
        // On success and on error alike the wait dialog is dismissed; success then continues to
        // the chat screen.
        ChatClient.getInstance().login(username, pwd, new com.hyphenate.helpdesk.callback.Callback() {
            @Override
            public void onSuccess() {
                progressDialog.dismiss();
                toChatActivity();
            }

            @Override
            public void onError(int i, String s) {
                progressDialog.dismiss();
                CommonUtil.showToask(baseContext, "登录失败");
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    private void toChatActivity() {
        progressDialog.dismiss();
        // Logged-in users send their nickname, with the account name as phone; anyone else is sent
        // with a fixed name.
        VisitorInfo visitorInfo = ContentFactory.createVisitorInfo(null);
        if (AppConfig.getInstance().getBoolean("isLogin", false)) {
            visitorInfo.name(AppConfig.getInstance().getString("user_nickname", "")).phone(username);
        } else {
            visitorInfo.name("未知");
        }
        // The chat intent targets the service IM number "kefu2" and shows the user's nickname.
        Intent intent = new IntentBuilder(this)
                .setServiceIMNumber("kefu2")
                .setVisitorInfo(visitorInfo)
                .setShowUserNick(true)
                .build();
        startActivity(intent);

    }

    /**
     * 分享dialog
     */
    private void showShareDialog() {
        // onCreateView builds the dialog view and stores its controls in activity fields.
        // setUiBeforShow then wires those fields, so it depends on onCreateView having run first.
        shareDialog = new BaseDialog(this) {
            @Override
            public View onCreateView() {
                showAnim(new SlideBottomEnter());
                dismissAnim(null);
                View inflate = View.inflate(mContext, R.layout.share_popuwindow, null);
                btn_QQ = (LinearLayout) inflate.findViewById(R.id.ll_share_qq);
                btn_WX = (LinearLayout) inflate.findViewById(R.id.ll_share_weixin);
                btn_CIRCLE = (LinearLayout) inflate.findViewById(R.id.ll_share_circle);
                btn_cancle = (Button) inflate.findViewById(R.id.btn_share_cancle);
                view_share = inflate.findViewById(R.id.view_share);
                return inflate;
            }

            @Override
            public void setUiBeforShow() {
                btn_QQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The QQ button closes the dialog at once. The WEIXIN and WEIXIN_CIRCLE
                        // buttons leave it open until umShareListener reports success.
                        shareContent(SHARE_MEDIA.QQ);
                        shareDialog.dismiss();
                    }
                });
                btn_WX.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareContent(SHARE_MEDIA.WEIXIN);
                    }
                });
                btn_CIRCLE.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareContent(SHARE_MEDIA.WEIXIN_CIRCLE);
                    }
                });
                btn_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareDialog.dismiss();
                    }
                });
                // Tapping view_share, like the cancel button, only closes the dialog.
                view_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareDialog.dismiss();
                    }
                });
            }
        };
        shareDialog.setCancelable(true);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
    }

    /**
     * 分享到指定平台
     */
    private void shareContent(SHARE_MEDIA shareType) {
        // The logo bitmap is decoded only on the first share of this activity.
        if (umImage == null) {
            umImage = new UMImage(baseContext, BitmapFactory.decodeResource(this.getResources(), R.mipmap.logo_share));
        }
        // Title and text come from string resources; the link is the listing's share_url, already
        // checked non-empty before the dialog opened.
        new ShareAction(this)
                .setPlatform(shareType)
                .withTitle(getResources().getString(R.string.app_name))
                .withMedia(umImage)
                .withText(getResources().getString(R.string.share_content))
                .withTargetUrl(zuFangInfoM.getData().getShare_url())
                .setCallback(umShareListener)
                .share();
    }

    //分享结果
    private UMShareListener umShareListener = new UMShareListener() {
        // Success toasts the platform name and closes the share dialog; error and cancel only
        // toast and leave the dialog open.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            CommonUtil.showToask(baseContext, platform + " 分享成功");
            shareDialog.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            CommonUtil.showToask(baseContext, platform + " 分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            CommonUtil.showToask(baseContext, platform + " 分享取消了");
        }
    };

}
