/*
 * Shows one second-hand house listing and drives the actions around it. onCreate binds the views,
 * reads the listing id from the launching intent, sets up the fading title bar and the lists, then
 * sends the detail request. The response callback fills the shared detail bean and every text,
 * banner, tag, map and chart view, and it enables the footer only for listings whose sale status
 * is "1". Click handling reads that bean later: it covers collecting and uncollecting, sharing,
 * phoning, opening related lists and starting a customer-service chat. The chat flow reuses an
 * existing chat session, or else registers and then logs in before it opens the chat screen. The
 * banner page listener and the adapter share one image list, smetaList, which the response refills
 * in place.
 */
package com.selnolin.secondhand_house;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.bumptech.glide.Glide;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.dialog.widget.base.BaseDialog;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.jude.rollviewpager.RollPagerView;
import com.selnolin.Application;
import com.selnolin.adapter.FullyLinearLayoutManager;
import com.selnolin.adapter.HouseAdapter;
import com.selnolin.adapter.SmetaLoopAdapter;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.event.CollectEvent;
import com.selnolin.mobile.HouseDetailM;
import com.selnolin.mobile.SmetaBean;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.nohttp.WaitDialog;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.share.Params;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.TelDialogUtil;
import com.selnolin.view.ObservableScrollView;
import com.selnolin.view.Pie;
import com.selnolin.view.PieView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

//二手房房源详情
public class HouseDetailActivity extends BaseActivity {

    @BindView(R.id.sv_houseDetail)
    ObservableScrollView sv_houseDetail;
    @BindView(R.id.rp_fragment_area_banner)
    RollPagerView rpFragmentAreaBanner;
    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @BindView(R.id.lay_zan_share_white)
    LinearLayout layZanShare_white;
    @BindView(R.id.tv_houseDetail_banner)
    TextView tvHouseDetailBanner;
    @BindView(R.id.tv_houseDetail_title)
    TextView tvHouseDetailTitle;
    @BindView(R.id.tv_houseDetail_addr)
    TextView tvHouseDetailAddr;
    @BindView(R.id.tv_houseDetail_sui)
    TextView tvHouseDetailSui;
    @BindView(R.id.tv_houseDetail_di)
    TextView tvHouseDetailDi;
    @BindView(R.id.tv_houseDetail_jing)
    TextView tvHouseDetailJing;
    @BindView(R.id.tv_houseDetail_scan)
    TextView tvHouseDetailScan;
    @BindView(R.id.iv_houseDetail_state)
    ImageView ivHouseDetailState;
    @BindView(R.id.tv_houseDetail_sprice)
    TextView tvHouseDetailSprice;
    @BindView(R.id.tv_houseDetail_style)
    TextView tvHouseDetailStyle;
    @BindView(R.id.tv_houseDetail_area)
    TextView tvHouseDetailArea;
    @BindView(R.id.tv_houseDetail_number)
    TextView tvHouseDetailNumber;
    @BindView(R.id.tv_houseDetail_shou)
    TextView tvHouseDetailShou;
    @BindView(R.id.tv_houseDetail_price)
    TextView tvHouseDetailPrice;
    @BindView(R.id.tv_houseDetail_floor)
    TextView tvHouseDetailFloor;
    @BindView(R.id.tv_houseDetail_shui)
    TextView tvHouseDetailShui;
    @BindView(R.id.tv_houseDetail_towards)
    TextView tvHouseDetailTowards;
    @BindView(R.id.tv_houseDetail_year)
    TextView tvHouseDetailYear;
    @BindView(R.id.tv_houseDetail_zhuang)
    TextView tvHouseDetailZhuang;
    @BindView(R.id.tv_houseDetail_ti)
    TextView tvHouseDetailTi;
    @BindView(R.id.tv_houseDetail_qu)
    TextView tvHouseDetailQu;
    @BindView(R.id.ll_houseDetail_qu)
    LinearLayout llHouseDetailQu;
    @BindView(R.id.tv_houseDetail_yu)
    TextView tvHouseDetailYu;
    @BindView(R.id.tv_houseDetail_she)
    TextView tvHouseDetailShe;
    @BindView(R.id.tv_houseDetail_time)
    TextView tvHouseDetailTime;
    @BindView(R.id.tv_houseDetail_average_price)
    TextView tvHouseDetailAveragePrice;
    @BindView(R.id.tv_houseDetail_describe)
    TextView tvHouseDetailDescribe;
    @BindView(R.id.ll_houseDetail_around)
    LinearLayout llHouseDetailAround;
    @BindView(R.id.iv_houseDetail_around)
    ImageView ivHouseDetailAround;
    @BindView(R.id.tv_houseDetail_around)
    TextView tvHouseDetailAround;
    @BindView(R.id.tv_houseDetail_jiao)
    TextView tvHouseDetailJiao;
    @BindView(R.id.tv_houseDetail_zhou)
    TextView tvHouseDetailZhou;
    @BindView(R.id.tv_houseDetail_numF)
    TextView tvHouseDetailNumF;
    @BindView(R.id.ll_houseDetail_other)
    LinearLayout llHouseDetailOther;
    @BindView(R.id.lv_houseDetail_other)
    RecyclerView lvHouseDetailOther;
    @BindView(R.id.tv_houseDetail_housenumT)
    TextView tvHouseDetailHousenumT;
    @BindView(R.id.ll_houseDetail_recommend)
    LinearLayout llHouseDetailRecommend;
    @BindView(R.id.lv_houseDetail_recommend)
    RecyclerView lvHouseDetailRecommend;
    @BindView(R.id.tv_houseDetail_apply)
    TextView tvHouseDetailApply;
    @BindView(R.id.tv_houseDetail_yuegong)
    TextView tvHouseDetailYuegong;
    @BindView(R.id.tv_houseDetail_nian)
    TextView tvHouseDetailNian;
    @BindView(R.id.tv_houseDetail_zPrice)
    TextView tvHouseDetailZPrice;
    @BindView(R.id.tv_houseDetail_pay)
    TextView tvHouseDetailPay;
    @BindView(R.id.tv_houseDetail_paifenbi)
    TextView tvHouseDetailPai;
    @BindView(R.id.tv_houseDetail_daikuan)
    TextView tvHouseDetailDaikuan;
    @BindView(R.id.tv_houseDetail_rate)
    TextView tvHouseDetailRate;
    @BindView(R.id.btn_houseDetail_help)
    Button btnHouseDetailHelp;
    @BindView(R.id.ll_houseDetail_foot_left)
    LinearLayout llHouseDetailFootLeft;
    @BindView(R.id.ll_bq)
    LinearLayout ll_biaoqian;
    @BindView(R.id.ll_houseDetail_foot_right)
    LinearLayout llHouseDetailFootRight;
    @BindView(R.id.activity_house_detail)
    LinearLayout activityHouseDetail;
    @BindView(R.id.ll_houseDetail_title_black)
    LinearLayout ll_title_black;
    /**
     * Declared as a TextView even though its id starts with ll. It fades in with view_top and
     * line_title as the page scrolls.
     */
    @BindView(R.id.ll_houseDetail_title_white)
    TextView ll_title_white;
    @BindView(R.id.view_houseDetail_title_white)
    View view_top;
    @BindView(R.id.line_houseDetail_title)
    View line_title;
    @BindView(R.id.v_foot)
    View v_foot;
    @BindView(R.id.pie_view)
    PieView pieView;

    /**
     * Created in init_title. It is shown while a chat session is being opened and dismissed by
     * login or toChatActivity.
     */
    private WaitDialog progressDialog;
    /**
     * username and pwd are set in the footer-right click before the chat account calls. The
     * asynchronous callbacks and toChatActivity read them afterwards.
     */
    private String pwd;
    private String username;

    /**
     * Listing id from the launching intent's "id" extra. It is sent with the detail request and
     * with both collect requests.
     */
    String id = "";
    /**
     * Starts as an empty bean. Clicks that arrive before the detail response read their values
     * from this empty object, and doWork replaces it.
     */
    HouseDetailM.DataBean mHouseDetailData = new HouseDetailM.DataBean();

    /**
     * Copied out of the response in doWork. share_url stays empty until then, so the share button
     * only shows a toast before the data arrives.
     */
    String house_logo = "";
    String panorama_url = "";
    String is_panorama;
    String house_title = "";
    String share_url = "";

    /**
     * Single list shared by the banner adapter and MyOnPageChangeListener. doWork clears and
     * refills this same instance instead of replacing it.
     */
    List<SmetaBean> smetaList = new ArrayList<>();

    /**
     * Share-sheet views are assigned in the dialog's onCreateView and used in setUiBeforShow.
     */
    private View view_share;
    private LinearLayout btn_QQ;
    private LinearLayout btn_WX;
    private LinearLayout btn_CIRCLE;
    private Button btn_cancle;
    private BaseDialog shareDialog;
    SmetaLoopAdapter loopAdapter;
    /**
     * Share image is decoded on first use in shareContent and reused for later shares.
     */
    private UMImage umImage;

    /**
     * Order matters here. ButterKnife.bind must run before init_title, which uses the bound views.
     * The id must be read before getData, which sends it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_detail);
        ButterKnife.bind(this);

        transparentStatusBar(false);
        id = getIntent().getStringExtra("id");
        init_title();
        getData();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void init_title() {
        super.init_title();
        progressDialog=new WaitDialog(this);
        // The white title bar starts fully transparent; the scroll listener below reveals it.
        view_top.setAlpha(0);
        ll_title_white.setAlpha(0);
        line_title.setAlpha(0);
        // The click reads mHouseDetailData when it happens, so it opens the community from the
        // latest response. Before the response, it passes the empty bean's value.
        llHouseDetailQu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HouseDetailActivity.this, CommunityDetailActivity.class);
                intent.putExtra("community_id", mHouseDetailData.getCommunity_id());
                startActivity(intent);
            }
        });
        pieView.setBackgroundColor(getResources().getColor(R.color.white));
        // Each RecyclerView needs its own layout manager instance, because RecyclerView refuses a
        // manager that is already attached to another list.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        FullyLinearLayoutManager linearLayoutManager1 = new FullyLinearLayoutManager(this);
        // Scrolling is turned off on both lists, so they move only with the outer
        // ObservableScrollView.
        linearLayoutManager.setScrollEnabled(false);
        linearLayoutManager1.setScrollEnabled(false);
        lvHouseDetailOther.setLayoutManager(linearLayoutManager);
        lvHouseDetailOther.setItemAnimator(new DefaultItemAnimator());
        lvHouseDetailRecommend.setLayoutManager(linearLayoutManager1);
        lvHouseDetailRecommend.setItemAnimator(new DefaultItemAnimator());

        sv_houseDetail.setScrollViewListener(new ObservableScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Past 500 px of scroll the bar is opaque. Below that, opacity grows linearly with
                // scroll: for example y = 250 gives 250 / 500 = 0.5, and y = 500 gives exactly 1.0
                // through the else branch.
                if (y > 500) {
                    view_top.setAlpha(1);
                    ll_title_white.setAlpha(1);
                    line_title.setAlpha(1);
                } else {
                    float alpha = (float) (y * 1.0 / 500 * 1.0);
                    view_top.setAlpha(alpha);
                    ll_title_white.setAlpha(alpha);
                    line_title.setAlpha(alpha);
                }
            }
        });

        // The footer stays disabled until doWork sees a sale status of "1".
        llHouseDetailFootLeft.setEnabled(false);
        llHouseDetailFootRight.setEnabled(false);
    }

   @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void getData() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id",Application.getInstance().getCityId());
        mRequest.add("service", "Index.HouseInfo");
        mRequest.add("id", id);
        mRequest.add("uid", AppConfig.getInstance().getString("uid",""));

        // The listener is given HouseDetailM.class, so doWork receives the parsed model.
        // Everything below runs only when doWork is called.
        getRequest(new CustomHttpListener<HouseDetailM>(baseContext, true,HouseDetailM.class) {
            @Override
            public void doWork(HouseDetailM data, String code) {
                // Replacing the bean here is what later click handlers and the community click
                // read.
                mHouseDetailData = data.getData();

                house_logo = mHouseDetailData.getHouse_logo();
                is_panorama = mHouseDetailData.getIs_panorama();
                panorama_url = mHouseDetailData.getPanorama_url();
                share_url = mHouseDetailData.getShare_url();

                // The list is refilled in place so the adapter and the page listener keep seeing
                // the same list object. Panorama flags are copied onto the first image only, and
                // only when there is at least one image, so an empty list is left untouched.
                smetaList.clear();
                smetaList.addAll(mHouseDetailData.getSmeta_water());
                if (smetaList.size()>0){
                    smetaList.get(0).setIs_panorama(is_panorama);
                    smetaList.get(0).setPanorama_url(panorama_url);
                }
                // Called after smetaList is filled, because showLunBo reads its size for the "1/N"
                // counter.
                showLunBo();

                house_title = mHouseDetailData.getHouse_title();
                tvHouseDetailTitle.setText(house_title);
                tvHouseDetailAddr.setText(mHouseDetailData.getCommunity_name()+"  "+mHouseDetailData.getBusiness_name());

                // Old tag views are removed first, so running doWork again does not duplicate the
                // tags.
                if (ll_biaoqian!=null){
                    ll_biaoqian.removeAllViews();
                }
                for (int i = 0; i < mHouseDetailData.getHouse_label().size(); i++) {
                    //填充布局
                    View biaoqian = View.inflate(HouseDetailActivity.this,R.layout.item_biaoqian2,null);
                    TextView tv_bq = (TextView) biaoqian.findViewById(R.id.tv_bq);
                    tv_bq.setText(mHouseDetailData.getHouse_label().get(i).getName());
                    ll_biaoqian.addView(biaoqian);
                    // Tag styles cycle through five colour and background pairs by position. i = 0
                    // gives 1 % 5 = 1, which selects b1/k1. i = 4 gives 0, which selects b5/k5. i
                    // = 5 wraps back to b1/k1.
                    switch ((i+1)%5){
                        case 0:
                            tv_bq.setTextColor(getResources().getColor(R.color.b5));
                            tv_bq.setBackgroundResource(R.drawable.k5);
                            break;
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
                    }
                }

                // Only the status string "1" hides the state image and the v_foot overlay and
                // enables both footer buttons. Any other value, including null, shows them and
                // keeps the footer disabled.
                if ("1".equals(mHouseDetailData.getSale_status())) {
                    ivHouseDetailState.setVisibility(View.GONE);
                    v_foot.setVisibility(View.GONE);
                    llHouseDetailFootLeft.setEnabled(true);
                    llHouseDetailFootRight.setEnabled(true);
                } else {
                    ivHouseDetailState.setVisibility(View.VISIBLE);
                    v_foot.setVisibility(View.VISIBLE);
                    llHouseDetailFootLeft.setEnabled(false);
                    llHouseDetailFootRight.setEnabled(false);
                }

                // Only "0" shows the empty-heart background; any other value, including null,
                // shows the filled one. The collect click uses the same "0" test to choose between
                // Zan and CancleZan.
                if ("0".equals(mHouseDetailData.getIs_collect())) {
                    layZanShare_white.setBackgroundResource(R.mipmap.icon_love);
                } else {
                    layZanShare_white.setBackgroundResource(R.mipmap.icon_love01);
                }
                tvHouseDetailScan.setText("浏览：" + mHouseDetailData.getVisited_num());
                tvHouseDetailSprice.setText(mHouseDetailData.getHouse_price() + "万");
                tvHouseDetailStyle.setText(mHouseDetailData.getHouse_room());
                tvHouseDetailArea.setText(mHouseDetailData.getHouse_area() + "㎡");
                tvHouseDetailNumber.setText("房源编号：" + mHouseDetailData.getHouse_number());
                tvHouseDetailShou.setText(mHouseDetailData.getFirst_pay_amount() + "万");
                tvHouseDetailPrice.setText(mHouseDetailData.getHouse_price_single() + "元/平米");
                tvHouseDetailFloor.setText(mHouseDetailData.getHouse_floor_num() + "层");
                tvHouseDetailShui.setText(mHouseDetailData.getTax_amount() + "元");
                tvHouseDetailTowards.setText(mHouseDetailData.getHouse_facing());
                tvHouseDetailYear.setText(mHouseDetailData.getBuild_year() + "年");
                tvHouseDetailZhuang.setText(mHouseDetailData.getHouse_style());
                tvHouseDetailTi.setText(mHouseDetailData.getElevator());
                tvHouseDetailQu.setText(mHouseDetailData.getCommunity_name());
                tvHouseDetailYu.setText(mHouseDetailData.getBusiness_name());
                tvHouseDetailShe.setText(mHouseDetailData.getDevice_support());
                tvHouseDetailTime.setText(mHouseDetailData.getCreate_time());
                tvHouseDetailAveragePrice.setText("小区成交历史均价：" + mHouseDetailData.getAverage_price() + "元/平米");
                tvHouseDetailDescribe.setText(mHouseDetailData.getContent());
                // The map image width is the screen width capped at 1024 px: a 1080 px screen
                // requests 1024, and a 720 px screen requests 720.
                int width = CommonUtil.getScreenWidth(baseContext);
                if (CommonUtil.getScreenWidth(baseContext) > 1024) {
                    width = 1024;
                }

                // The static-map URL puts longitude before latitude for both center and markers.
                // The height is 100 dp converted to pixels.
                String st = HttpIP.staticimage + "&center=" + mHouseDetailData.getLng() + "," + mHouseDetailData.getLat() + "&width=" + String.valueOf(width) + "&height=" + String.valueOf(CommonUtil.dip2px(baseContext, 100)) + "&markers=" + mHouseDetailData.getLng() + "," + mHouseDetailData.getLat();
                // The default icon is shown while loading and if the map image fails to load.
                Glide.with(baseContext).load(st).placeholder(R.mipmap.icon_moren).error(R.mipmap.icon_moren).centerCrop().into(ivHouseDetailAround);
                tvHouseDetailAround.setText("地址：" + mHouseDetailData.getCommunity_address());
                tvHouseDetailJiao.setText(mHouseDetailData.getTraffic_support());
                tvHouseDetailZhou.setText(mHouseDetailData.getNearby_support());
                tvHouseDetailNumF.setText("(" + mHouseDetailData.getCommunity_house_num() + "套）");
                // Each list gets its own HouseAdapter over its own list from the response: houses
                // in the same community here, recommended houses below.
                HouseAdapter mAdapter = new HouseAdapter(baseContext, R.layout.item_house_list, mHouseDetailData.getCommunity_house());
                lvHouseDetailOther.setAdapter(mAdapter);

                tvHouseDetailHousenumT.setText("(" + mHouseDetailData.getRecommend_house_num() + "套）");
                HouseAdapter mAdapter2 = new HouseAdapter(baseContext, R.layout.item_house_list, mHouseDetailData.getRecommend_house());
                lvHouseDetailRecommend.setAdapter(mAdapter2);

                tvHouseDetailNian.setText("(" + mHouseDetailData.getLoan_year()+")");
                tvHouseDetailZPrice.setText(mHouseDetailData.getHouse_price() + "万元");
                tvHouseDetailPay.setText(mHouseDetailData.getFirst_pay_amount() + "万");
                tvHouseDetailPai.setText("(" + mHouseDetailData.getFirst_pay_rate() + ")");
                tvHouseDetailDaikuan.setText(mHouseDetailData.getLoan_amount() + "万");
                tvHouseDetailRate.setText(mHouseDetailData.getMonth_pay_amount() + "元");

                // Builds two chart slices, first payment and loan amount. Float.valueOf throws
                // NumberFormatException if either string is not a number, and doWork stops at that
                // point.
                List<Pie> pies=new ArrayList<>();
                pies.add(new Pie(Float.valueOf(mHouseDetailData.getFirst_pay_amount()),R.color.grbl));
                pies.add(new Pie(Float.valueOf(mHouseDetailData.getLoan_amount()),R.color.orange));
                pieView.setPies(pies);
            }
        }, "Index.HouseInfo");
    }

    /**
     * Installs a fresh adapter over smetaList and resets the counter. With 5 images it reads
     * "1/5"; with none it reads "1/0".
     */
    private void showLunBo() {
        rpFragmentAreaBanner.setAdapter(loopAdapter = new SmetaLoopAdapter(baseContext, rpFragmentAreaBanner));
        loopAdapter.setImgs(smetaList);
        tvHouseDetailBanner.setText("1/" + smetaList.size());
        // Passing null replaces the pager's default hint, so the text counter is the only page
        // indicator.
        rpFragmentAreaBanner.setHintView(null);
        // The counter is driven by the inner ViewPager's page selection through
        // MyOnPageChangeListener.
        rpFragmentAreaBanner.getViewPager().setOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            case R.id.tv_houseDetail_apply://办理贷款
                startActivity(JSFangDaiActivity.class);
                break;
            // The map screen receives the listing's lat, lng and community address as extras.
            case R.id.ll_houseDetail_around:
                Intent intent = new Intent(this, AroundActivity.class);
                intent.putExtra("sLat", mHouseDetailData.getLat());
                intent.putExtra("sLng", mHouseDetailData.getLng());
                intent.putExtra("addr", mHouseDetailData.getCommunity_address());
                startActivity(intent);
                break;
            // tag 5 with house_id opens the community's other listings. The recommend case below
            // uses tag 6 and sends no house_id.
            case R.id.ll_houseDetail_other:
                Intent other_intent = new Intent(HouseDetailActivity.this, HouseSortListActivity.class);
                other_intent.putExtra("tag", 5);
                other_intent.putExtra("xiaoQuId", mHouseDetailData.getCommunity_id());
                other_intent.putExtra("house_id", mHouseDetailData.getId());
                other_intent.putExtra("title", mHouseDetailData.getCommunity_name());
                startActivity(other_intent);
                break;
            case R.id.ll_houseDetail_recommend:
                Intent reco_intent = new Intent(HouseDetailActivity.this, HouseSortListActivity.class);
                reco_intent.putExtra("tag", 6);
                reco_intent.putExtra("xiaoQuId", mHouseDetailData.getCommunity_id());
                reco_intent.putExtra("title", mHouseDetailData.getCommunity_name());
                startActivity(reco_intent);
                break;
            // Publishing needs the stored isLogin flag; without it, the login prompt is shown
            // instead.
            case R.id.btn_houseDetail_help:
                if (AppConfig.getInstance().getBoolean("isLogin", false)) {
                    startActivity(PublishActivity.class);
                } else {
                    showLogin("您还没有登录，去登录？");
                }
                break;
            // Toggles the collection using the bean's current is_collect value, and only for
            // logged-in users.
            case R.id.iv_houseDetail_zan_white:
                if (AppConfig.getInstance().getBoolean("isLogin", false)) {
                    if ("0".equals(mHouseDetailData.getIs_collect())) {
                        Zan();
                    } else {
                        CancleZan();
                    }
                } else {
                    showLogin("您还没有登录，去登录？");
                }
                break;
            // Sharing needs the share_url taken from the response; before the data arrives, or
            // when the response has none, only a toast is shown.
            case R.id.iv_houseDetail_share_white:
                if (!TextUtils.isEmpty(share_url)) {
                    showShareDialog();
                } else {
                    CommonUtil.showToask(this, "没有分享内容");
                }
                break;
            // Phone number fallback: the listing's service tel first, then the stored "tel" value,
            // and a toast if both are empty.
            case R.id.ll_houseDetail_foot_left:
                if (!TextUtils.isEmpty(mHouseDetailData.getService_tel())) {
                    TelDialogUtil.showTelDialog(this,mHouseDetailData.getService_tel());
                } else {
                    if (!TextUtils.isEmpty(AppConfig.getInstance().getString("tel", ""))) {
                        TelDialogUtil.showTelDialog(this,AppConfig.getInstance().getString("tel", ""));
                    } else {
                        CommonUtil.showToask(this, "暂时没有客服电话");
                    }
                }
                break;
            // A logged-in user chats under their stored phone number; otherwise the device IMEI is
            // used. username and pwd are kept in fields so the asynchronous callbacks below can
            // reuse them.
            case R.id.ll_houseDetail_foot_right:
                if (AppConfig.getInstance().getBoolean("isLogin", false)) {
                    username = AppConfig.getInstance().getString("user_tel", "123456789");
                } else {
                    username = CommonUtil.getIMEI(baseContext);
                }
                pwd = "111111";
                // An existing chat session goes straight to the chat screen. Otherwise an account
                // is created and then logged in.
                if (ChatClient.getInstance().isLoggedInBefore()) {//已登录
                    progressDialog.setMessage("正在联系客服,请稍后...");
                    progressDialog.show();
                    toChatActivity();
                } else {//未登录
                    ChatClient.getInstance().createAccount(username, pwd, new com.hyphenate.helpdesk.callback.Callback() {
                        @Override
                        public void onSuccess() {
                            // Callback work is posted to the UI thread because it touches dialogs,
                            // toasts and the next chat call.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    login(username, pwd);
                                }
                            });
                        }

                        @Override
                        public void onError(final int errorCode, String error) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    // Error code 203 continues to login, the same as success.
                                    // Codes 2, 202 and 205 get their own toasts, and any other
                                    // code gets a generic failure toast.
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
        }
    }

    //登录
    private void login(String name, String pwd) {
        // On success it dismisses the wait dialog and opens the chat. On failure it dismisses the
        // dialog and shows a toast.
        ChatClient.getInstance().login(name, pwd, new com.hyphenate.helpdesk.callback.Callback() {
            @Override
            public void onSuccess() {
                //登录成功跳转到聊天页面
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

    //跳转到聊天界面
    private void toChatActivity() {
        // Dismisses the wait dialog, which was shown on the existing-session path. It then builds
        // visitor info: the nickname and phone when logged in, or a fixed placeholder name when
        // not.
        progressDialog.dismiss();
        //设置访客信息
        VisitorInfo visitorInfo = ContentFactory.createVisitorInfo(null);
        if (AppConfig.getInstance().getBoolean("isLogin", false)) {//已登录
            visitorInfo.name(AppConfig.getInstance().getString("user_nickname", ""))
                    .phone(username);
        } else {
            visitorInfo.name("未知");
        }

        // The built intent carries the service IM number, the visitor info and the option to show
        // the user's nickname, and it opens the chat screen.
        Intent intent = new IntentBuilder(this)
                .setServiceIMNumber("kefu2")
                .setVisitorInfo(visitorInfo)
                .setShowUserNick(true).build();//显示用户昵称

        startActivity(intent);
    }

    //取消收藏
    public void CancleZan() {
        // Sends type 2 along with the listing id and uid. On success it flips the local flag and
        // icon to "not collected" and posts CollectEvent for other listeners. It also sets result
        // code 2, so a caller that started this screen for a result can see the removal.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id",Application.getInstance().getCityId());
        mRequest.add("service", "Index.CollectDelete");
        mRequest.add("id", id);
        mRequest.add("type", 2);
        mRequest.add("uid", AppConfig.getInstance().getString("uid",""));
        getRequest(new CustomHttpListener<JSONObject>(baseContext, false, null) {
            @Override
            public void doWork(JSONObject data, String code) {
                try {
                    mHouseDetailData.setIs_collect("0");
                    layZanShare_white.setBackgroundResource(R.mipmap.icon_love);
                    EventBus.getDefault().post(new CollectEvent());

                    Intent intent=new Intent();
                    setResult(2,intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "Index.CollectDelete");
    }

    //添加收藏
    public void Zan() {
        // Same request shape as CancleZan but with no type. On success it marks the listing
        // collected and posts CollectEvent; it sets no activity result.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id",Application.getInstance().getCityId());
        mRequest.add("service", "Index.CollectHouse");
        mRequest.add("id", id);
        mRequest.add("uid", AppConfig.getInstance().getString("uid",""));
        getRequest(new CustomHttpListener<JSONObject>(baseContext, false, null) {
            @Override
            public void doWork(JSONObject data, String code) {
                try {
                    mHouseDetailData.setIs_collect("1");
                    layZanShare_white.setBackgroundResource(R.mipmap.icon_love01);
                    EventBus.getDefault().post(new CollectEvent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "Index.CollectHouse");
    }

    //导航
    public void startNavi(double lat, double lng, String Endname) {
        // Navigation needs the current position in Params as numeric strings. An empty value shows
        // a toast, and a non-numeric one makes Double.parseDouble throw. If the navigation app
        // does not support the request, the exception is only printed.
        LatLng pt2 = new LatLng(lat, lng);
        NaviParaOption para;
        if (TextUtils.isEmpty(Params.CurrentLat) || TextUtils.isEmpty(Params.CurrentLng)) {
            CommonUtil.showToask(baseContext, "未获取到您的当前位置,请开启定位权限");
        } else {
            LatLng mypoint = new LatLng(Double.parseDouble(Params.CurrentLat), Double.parseDouble(Params.CurrentLng));
            para = new NaviParaOption().startPoint(mypoint).endPoint(pt2).startName(Params.CurrentLocationDetail).endName(Endname);
            try {
                BaiduMapNavigation.openBaiduMapNavi(para, this);
            } catch (BaiduMapAppNotSupportNaviException e) {
                e.printStackTrace();
            }
        }
    }

    //弹出登录框
    private void showLogin(String tips) {
        // Two-button prompt: the left button only closes it, and the right button closes it and
        // opens LoginActivity.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.title("提示")
                .titleTextColor(getResources().getColor(R.color.black))
                .titleTextSize(15)
                .content(tips)
                .contentTextSize(13)
                .contentTextColor(getResources().getColor(R.color.gray))
                .btnText("取消", "确定")
                .btnNum(2)
                .style(NormalDialog.STYLE_TWO)
                .btnTextColor(
                        getResources().getColor(R.color.lan),
                        getResources().getColor(R.color.colorAccent))
                .btnTextSize(15f, 15f)
                .widthScale(0.8f)
                .showAnim(new BounceTopEnter())
                .dismissAnim(new SlideBottomExit())
                .cornerRadius(7)
                .show();

        dialog.setCancelable(true);

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();

                        startActivity(LoginActivity.class);
                    }
                });
    }

    //弹出分享框
    private void showShareDialog() {
        // A new dialog is built on every call. onCreateView inflates the sheet and stores its
        // buttons in fields, and setUiBeforShow relies on those fields already being set when it
        // wires the clicks.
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
                // QQ dismisses the sheet right away. The two WeChat buttons leave it open until
                // umShareListener.onResult dismisses it after a successful share.
                btn_QQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                // Tapping the view_share area closes the sheet, the same as the cancel button.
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

    //UM分享回调
    private UMShareListener umShareListener = new UMShareListener() {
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

    //UM分享
    private void shareContent(SHARE_MEDIA platform) {
        // The logo bitmap is decoded once and then reused for every later share.
        if (umImage==null) {
            umImage = new UMImage(baseContext, BitmapFactory.decodeResource(getResources(), R.mipmap.logo_share));
        }

        // Shares the app name, the share image, the share text and the listing's share_url through
        // the chosen platform, and reports the outcome to umShareListener.
        new ShareAction(this).setPlatform(platform)//传入平台
                .withTitle(getResources().getString(R.string.app_name))
                .withMedia(umImage)
                .withText(getResources().getString(R.string.share_content))
                .withTargetUrl(share_url)//分享链接
                .setCallback(umShareListener)//回调监听器
                .share();
    }

    /**
     * Keeps the banner counter in step with the pager. It reads smetaList directly, so it always
     * sees the latest refilled list.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        //页面选中的监听
        @Override
        public void onPageSelected(int position) {
            // Returning on an empty list avoids the modulo by zero below.
            if (smetaList.size()==0){
                return;
            }
            // Pager positions are reduced modulo the image count before display: position 7 with 3
            // images gives 7 % 3 + 1 = 2, shown as "2/3".
            tvHouseDetailBanner.setText(position % smetaList.size() + 1 + "/" + smetaList.size());
        }
    }
}
