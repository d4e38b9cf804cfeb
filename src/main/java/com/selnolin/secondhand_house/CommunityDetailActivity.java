/*
 * Shows one residential community's details fetched from the server and routes the user to related
 * screens. onCreate binds the layout, reads community_id from the intent, prepares the title bar
 * and house lists in init_title, then calls getData. getData posts an Index.CommunityInfo request
 * whose doWork callback stores the result in mCommunityMData, refills smetaList for the banner and
 * fills the views. doClick passes ids, names and coordinates from mCommunityMData to other
 * activities. Selling and publishing need the isLogin flag; otherwise showLogin offers a route to
 * LoginActivity.
 */
package com.selnolin.secondhand_house;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.bumptech.glide.Glide;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jude.rollviewpager.RollPagerView;
import com.selnolin.Application;
import com.selnolin.adapter.HouseAdapter;
import com.selnolin.adapter.SmetaLoopAdapter;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.mobile.CommunityM;
import com.selnolin.mobile.SmetaBean;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.share.Params;
import com.selnolin.utils.BitmapHelper;
import com.selnolin.utils.CommonUtil;
import com.selnolin.view.ObservableScrollView;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotated fields below are assigned by ButterKnife.bind in onCreate and are null before that
 * call.
 */
public class CommunityDetailActivity extends BaseActivity {
    @BindView(R.id.rp_community_detail_banner)
    RollPagerView rpCommunityDetailBanner;
    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @BindView(R.id.iv_communityDetail_zan)
    ImageView ivCommunityDetailZan;
    @BindView(R.id.tv_communityDetail_banner)
    TextView tvCommunityDetailBanner;
    @BindView(R.id.tv_communityDetail_title)
    TextView tvCommunityDetailTitle;
    @BindView(R.id.tv_communityDetail_hPrice)
    TextView tvCommunityDetailHPrice;
    @BindView(R.id.tv_communityDetail_num)
    TextView tvCommunityDetailNum;
    @BindView(R.id.tv_communityzufang_num)
    TextView tv_zufangnum;
    @BindView(R.id.btn_communityDetail_sale)
    Button btnCommunityDetailSale;
    @BindView(R.id.tv_communityDetail_shang)
    TextView tvCommunityDetailShang;
    @BindView(R.id.tv_communityDetail_type)
    TextView tvCommunityDetailType;
    @BindView(R.id.tv_communityDetail_company)
    TextView tvCommunityDetailCompany;
    @BindView(R.id.tv_communityDetail_fee)
    TextView tvCommunityDetailFee;
    @BindView(R.id.tv_communityDetail_park)
    TextView tvCommunityDetailPark;
    @BindView(R.id.tv_communityDetail_rong)
    TextView tvCommunityDetailRong;
    @BindView(R.id.tv_communityDetail_lv)
    TextView tvCommunityDetailLv;
    @BindView(R.id.tv_communityDetail_year)
    TextView tvCommunityDetailYear;
    @BindView(R.id.tv_communityDetail_describe)
    WebView tvCommunityDetailDescribe;
    @BindView(R.id.iv_communityDetail_around)
    ImageView ivCommunityDetailAround;
    @BindView(R.id.tv_communityDetail_around)
    TextView tvCommunityDetailAround;
    @BindView(R.id.tv_communityDetail_jiao)
    TextView tvCommunityDetailJiao;
    @BindView(R.id.tv_communityDetail_numH)
    TextView tvCommunityDetailNumH;
    @BindView(R.id.tv_communityDetail_nearNum)
    TextView tvCommunityDetailNearNum;
    @BindView(R.id.lv_communityDetail_other)
    RecyclerView lvCommunityDetailOther;
    @BindView(R.id.lv_communityDetail_near)
    RecyclerView lvCommunityDetailNear;
    @BindView(R.id.btn_communityDetail_help)
    Button btnCommunityDetailHelp;
    @BindView(R.id.sv_communityDetail)
    ObservableScrollView svCommunityDetail;
    @BindView(R.id.view_communityDetail_title_bar)
    View view_bar;
    @BindView(R.id.line_communityDetail_title)
    View line_top;
    @BindView(R.id.tv_communityDetail_title_top)
    TextView tv_top_title;
    /**
     * Replaced in onCreate by the intent's community_id extra and sent as the id parameter of the
     * request; if the extra is missing, getStringExtra leaves it null.
     */
    String community_id = "";
    /**
     * Starts as an empty bean rather than null, so doClick can read it before the response
     * arrives; doWork replaces it with the server's data.
     */
    CommunityM.DataBean mCommunityMData = new CommunityM.DataBean();
    /**
     * Recreated by showLunBo after each successful response.
     */
    SmetaLoopAdapter loopAdapter;
    /**
     * Shared by showLunBo and MyOnPageChangeListener. doWork refills this same list in place, so
     * the listener always divides by the current image count.
     */
    List<SmetaBean> smetaList = new ArrayList<>();

    /**
     * Keeps the "current/total" counter under the banner in step with the pager; only
     * onPageSelected does any work.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // The size check avoids a modulo by zero. The pager position is reduced modulo the
            // image count, so 3 images at position 7 give 7 % 3 = 1, shown as "2/3".
            if (smetaList.size() != 0)
                tvCommunityDetailBanner.setText((position % smetaList.size()) + 1 + "/" + smetaList.size());
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
    /**
     * The order matters here. Views must be inflated before binding, and init_title gives the
     * RecyclerViews their layout managers before getData's callback attaches adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_detail);
        ButterKnife.bind(this);
        transparentStatusBar(false);
        community_id = getIntent().getStringExtra("community_id");
        init_title();
        getData();
    }

    /**
     * Hides the title bar, its title and its divider line, and gives both house lists a vertical
     * LinearLayoutManager. It also ties the bar's opacity to the scroll position of
     * svCommunityDetail.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void init_title() {
        super.init_title();
        // An alpha of 0 matches the value the scroll listener computes for an unscrolled view,
        // where y = 0.
        view_bar.setAlpha(0);
        tv_top_title.setAlpha(0);
        line_top.setAlpha(0);
        lvCommunityDetailOther.setLayoutManager(new LinearLayoutManager(this));
        lvCommunityDetailOther.setItemAnimator(new DefaultItemAnimator());
        lvCommunityDetailNear.setLayoutManager(new LinearLayoutManager(this));
        lvCommunityDetailNear.setItemAnimator(new DefaultItemAnimator());
        // Fade the title bar in over the first 500px of scrolling
        svCommunityDetail.setScrollViewListener(new ObservableScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (y>500){
                    view_bar.setAlpha(1);
                    tv_top_title.setAlpha(1);
                    line_top.setAlpha(1);
                }else{
                    // The opacity rises linearly with scroll: y = 250 gives 250 / 500 = 0.5, and y
                    // = 500 gives 1.0. Past 500, the branch above pins it at 1.
                    float alpha = (float) ((y * 1.0 / 500) * 1.0);
                    view_bar.setAlpha(alpha);
                    tv_top_title.setAlpha(alpha);
                    line_top.setAlpha(alpha);
                }
            }
        });
    }

    /**
     * Dispatches clicks by view id. Each case builds an intent from mCommunityMData's id, name,
     * address or coordinates, or checks the login flag first.
     */
    @Override
    public void doClick(View v) {
        // super.doClick runs before the switch for every clicked id.
        super.doClick(v);
        switch (v.getId()) {
            case R.id.tv_communityDetail_num:
                Intent otherIntent1 = new Intent(this, HouseSortListActivity.class);
                // The tag value selects which list HouseSortListActivity shows. This case uses 4,
                // the other-houses row uses 8 and the nearby row uses 7, all with the same
                // community id.
                otherIntent1.putExtra("tag", 4);
                otherIntent1.putExtra("xiaoQuId", mCommunityMData.getId());
                otherIntent1.putExtra("title", mCommunityMData.getCommunity_name());
                startActivity(otherIntent1);
                break;

            case R.id.tv_communityzufang_num:
                Intent zufang=new Intent(this,ZuFangTuiJianActivity.class);
                zufang.putExtra("xiaoQuId", mCommunityMData.getId());
                zufang.putExtra("title", mCommunityMData.getCommunity_name());
                startActivity(zufang);
                break;

            case R.id.btn_communityDetail_sale:
                // isLogin defaults to false, so a missing flag counts as logged out and the prompt
                // appears instead of SellActivity.
                if (AppConfig.getInstance().getBoolean("isLogin", false)) {
                    startActivity(SellActivity.class);
                }else{
                    showLogin("您还没有登录，去登录？");
                }
                break;

            case R.id.ll_communityDetail_around:
                // The coordinates and the address go to AroundActivity under the keys sLat, sLng
                // and addr.
                Intent aroundIntent = new Intent(this, AroundActivity.class);
                aroundIntent.putExtra("sLat", mCommunityMData.getLat());
                aroundIntent.putExtra("sLng", mCommunityMData.getLng());
                aroundIntent.putExtra("addr",mCommunityMData.getCommunity_address());
                startActivity(aroundIntent);
                break;

            case R.id.ll_communityDetail_other:
                Intent otherIntent = new Intent(this, HouseSortListActivity.class);
                otherIntent.putExtra("tag", 8);
                otherIntent.putExtra("xiaoQuId", mCommunityMData.getId());
                otherIntent.putExtra("title", mCommunityMData.getCommunity_name());
                startActivity(otherIntent);
                break;

            case R.id.ll_communityDetail_near:
                Intent nearIntent = new Intent(this, HouseSortListActivity.class);
                nearIntent.putExtra("tag", 7);
                nearIntent.putExtra("xiaoQuId", mCommunityMData.getId());
                // Unlike the other list cases, the title here is a fixed string rather than the
                // community name.
                nearIntent.putExtra("title", "附近小区");
                startActivity(nearIntent);
                break;

            case R.id.btn_communityDetail_help:
                if (AppConfig.getInstance().getBoolean("isLogin", false)) {
                    startActivity(PublishActivity.class);
                }else{
                    showLogin("您还没有登录，去登录？");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Builds a POST to HttpIP.IP that carries the city id as a header and the service name and
     * community id as parameters. It then hands the request to getRequest with a callback that
     * renders the response.
     */
    @Override
    public void getData() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Index.CommunityInfo");
        mRequest.add("id", community_id);

        // CommunityM.class is passed to match the generic type, and doWork receives the CommunityM
        // object.
        getRequest(new CustomHttpListener<CommunityM>(baseContext, true, CommunityM.class) {
            @Override
            public void doWork(CommunityM data, String code) {
                // Every view below reads from this newly stored bean, and doClick reads the same
                // field afterwards.
                mCommunityMData = data.getData();
                // Clearing before addAll keeps images from an earlier response from piling up,
                // because the list is reused rather than replaced.
                smetaList.clear();
                smetaList.addAll(mCommunityMData.getSmeta());
                showLunBo();
                tvCommunityDetailTitle.setText(mCommunityMData.getCommunity_name());
                tvCommunityDetailHPrice.setText("成交历史均价：" + mCommunityMData.getAverage_price() + "元/平米");
                tvCommunityDetailNum.setText("在售二手房：" + mCommunityMData.getCommunity_house_num() + "套");
                tv_zufangnum.setText("在租房源："+mCommunityMData.getRent_house_num()+"套");
                tvCommunityDetailShang.setText(mCommunityMData.getDevelop_company());
                tvCommunityDetailType.setText(mCommunityMData.getHouse_type());
                tvCommunityDetailCompany.setText(mCommunityMData.getProperty_company());
                // The fee is shown bare when it equals the no-data text. Otherwise it gets a
                // per-square-metre-per-month unit, so "2.5" becomes "2.5元/平米/月".
                if (mCommunityMData.getProperty_fee().equals("暂无资料")) {
                    tvCommunityDetailFee.setText(mCommunityMData.getProperty_fee());
                } else {
                    tvCommunityDetailFee.setText(mCommunityMData.getProperty_fee() + "元/平米/月");
                }
                tvCommunityDetailPark.setText(mCommunityMData.getParking_num() + "个");
                tvCommunityDetailRong.setText(mCommunityMData.getPlot_rate() + "");
                tvCommunityDetailLv.setText(mCommunityMData.getGreening_rate() + "%");
                tvCommunityDetailYear.setText(mCommunityMData.getBuild_year());
                // The description is HTML. With a null base URL and an empty history URL, it is
                // loaded as UTF-8 markup rather than as a page address.
                tvCommunityDetailDescribe.loadDataWithBaseURL(null, mCommunityMData.getCommunity_content(), "text/html", "utf-8", "");

                // Caps the map image width at 1024 px: a 1080 px screen requests 1024, and a 720
                // px screen requests 720.
                int width = CommonUtil.getScreenWidth(baseContext);
                if (CommonUtil.getScreenWidth(baseContext)>1024) width = 1024;

                // Longitude comes before latitude in both center and markers. The height is 100 dp
                // converted to pixels for this device.
                String url = HttpIP.staticimage + "&center=" + mCommunityMData.getLng() + "," + mCommunityMData.getLat()
                        + "&width=" + String.valueOf(width) + "&height=" + String.valueOf(BitmapHelper.dip2px(baseContext, 100.00))
                        + "&markers=" + mCommunityMData.getLng() + "," + mCommunityMData.getLat();
                // The same default icon shows while the image loads and if the load fails.
                Glide.with(baseContext).load(url).placeholder(R.mipmap.icon_moren).error(R.mipmap.icon_moren).centerCrop().into(ivCommunityDetailAround);
                tvCommunityDetailAround.setText("地址：" + mCommunityMData.getCommunity_address());
                tvCommunityDetailJiao.setText(mCommunityMData.getTraffic_support());

                tvCommunityDetailNumH.setText("(" + mCommunityMData.getCommunity_house_num() + "套)");
                // Two HouseAdapters with the same item layout fill the community's own listings
                // and the nearby listings. The counts in the headings come from separate number
                // fields, not from list sizes.
                HouseAdapter adapterH = new HouseAdapter(baseContext, R.layout.item_house_list, mCommunityMData.getCommunity_house());
                lvCommunityDetailOther.setAdapter(adapterH);
                tvCommunityDetailNearNum.setText("(" + mCommunityMData.getNearby_house_num() + "套）");
                HouseAdapter adapterN = new HouseAdapter(baseContext, R.layout.item_house_list, mCommunityMData.getNearby_house());
                lvCommunityDetailNear.setAdapter(adapterN);
            }
        }, "Index.CommunityInfo");
    }

    /**
     * Builds a new loop adapter on every call and resets the counter to "1/n". An empty list shows
     * "0/0". Removing the hint view leaves the text counter as the only position indicator.
     */
    private void showLunBo() {
        loopAdapter = new SmetaLoopAdapter(baseContext, rpCommunityDetailBanner);
        rpCommunityDetailBanner.setAdapter(loopAdapter);
        loopAdapter.setImgs(smetaList);
        tvCommunityDetailBanner.setText((smetaList.size() != 0 ? "1" : "0") + "/" + smetaList.size());
        rpCommunityDetailBanner.setHintView(null);
        rpCommunityDetailBanner.getViewPager().setOnPageChangeListener(new MyOnPageChangeListener());
    }

    //调用百度地图导航功能
    public void startNavi(double lat, double lng, String Endname) {
        // The start point comes from Params.CurrentLat and CurrentLng, which are stored as
        // strings. Navigation opens only when both are non-empty.
        LatLng pt2 = new LatLng(lat, lng);
        if (!TextUtils.isEmpty(Params.CurrentLat) && !TextUtils.isEmpty(Params.CurrentLng)) {
            // Non-numeric text in either value makes parseDouble throw NumberFormatException
            // before navigation is attempted.
            LatLng mypoint = new LatLng(Double.parseDouble(Params.CurrentLat), Double.parseDouble(Params.CurrentLng));
            NaviParaOption para = new NaviParaOption().startPoint(mypoint).endPoint(pt2).
                    startName(Params.CurrentLocationDetail).endName(Endname);
            try {
                // If the installed map app cannot navigate, the exception is caught and only its
                // stack trace is printed, so the user sees nothing.
                BaiduMapNavigation.openBaiduMapNavi(para, this);
            } catch (BaiduMapAppNotSupportNaviException e) {
                e.printStackTrace();
            }

        } else {
            // Reached when either current coordinate is empty; the toast asks the user to enable
            // location permission.
            CommonUtil.showToask(baseContext, "未获取到您的当前位置,请开启定位权限");
        }
    }

    /**
     * Builds and shows a two-button dialog with the given message. The first button only closes
     * it; the second closes it and opens LoginActivity.
     */
    private void showLogin(String tips) {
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
                .btnTextColor(getResources().getColor(R.color.lan), getResources().getColor(R.color.colorAccent))
                .btnTextSize(15, 15)
                .widthScale(0.8f)
                .showAnim(new BounceTopEnter())
                .dismissAnim(new SlideBottomExit())
                .cornerRadius(7)
                .show();
        // The back key can also close the dialog, with the same effect as the first button.
        dialog.setCancelable(true);

        // The listeners are given in button order, matching the cancel-then-confirm labels set
        // above.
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
                        // The dialog is dismissed before LoginActivity starts, so it is gone when
                        // the user returns to this screen.
                        startActivity(LoginActivity.class);
                    }
                }
        );
    }
}
