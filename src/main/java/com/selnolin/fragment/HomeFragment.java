/*
 * Builds a scrolling home page from one server reply: a looping image carousel, eight shortcut
 * tiles, a news text flipper, two image slots and a list of listings for the chosen house type.
 * onCreateView binds the views through ButterKnife; onViewCreated registers for EventBus city
 * events, runs the location permission check, wires listeners in init and fetches app settings in
 * GetConfig. getdata is the one loader. The swipe gesture, a change of house type, a successful
 * CheckCity and a CityEvent all call it, and its reply replaces homeM, listType and the page
 * contents. Clicks go through onClick, which either opens a screen directly or lets tiaozhuan or
 * tiaozhuan2 choose one by type codes in homeM, so those entries do nothing before a reply has
 * arrived. Requests share the mRequest field and sign with values from Params, and the chosen city
 * is kept in Params, AppConfig and Application together.
 */
package com.selnolin.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.dialog.widget.base.BaseDialog;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.selnolin.Application;
import com.selnolin.config.AppConfig;
import com.selnolin.event.CityEvent;
import com.selnolin.mobile.CarouselM;
import com.selnolin.mobile.HomeM;
import com.selnolin.mobile.IndexM;
import com.selnolin.mobile.SimpleM;
import com.selnolin.mobile.VerifyCodeM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.secondhand_house.AnJiaDaiActivity;
import com.selnolin.secondhand_house.CityActivity;
import com.selnolin.secondhand_house.DiTuZhaoFangActivity;
import com.selnolin.secondhand_house.HouseActivity;
import com.selnolin.secondhand_house.HouseDetailActivity;
import com.selnolin.secondhand_house.HouseSortListActivity;
import com.selnolin.secondhand_house.InformationActivity;
import com.selnolin.secondhand_house.InformationDetailActivity;
import com.selnolin.secondhand_house.JSFangDaiActivity;
import com.selnolin.secondhand_house.LoginActivity;
import com.selnolin.secondhand_house.PublishActivity;
import com.selnolin.secondhand_house.R;
import com.selnolin.secondhand_house.RecommendActivity;
import com.selnolin.secondhand_house.RollPagerViewActivity;
import com.selnolin.secondhand_house.SearchActivity;
import com.selnolin.secondhand_house.SellActivity;
import com.selnolin.secondhand_house.XinFangActivity;
import com.selnolin.secondhand_house.XinFangInfoActivity;
import com.selnolin.secondhand_house.XinFangTuiJianActivity;
import com.selnolin.secondhand_house.ZjPingguActivity;
import com.selnolin.secondhand_house.ZuFangActivity;
import com.selnolin.secondhand_house.ZuFangInfoActivity;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.share.Params;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.MD5Utils;
import com.selnolin.view.FlipTextView;
import com.selnolin.view.MyListView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * RuntimePermissions pairs this class with HomeFragmentPermissionsDispatcher, through which
 * onViewCreated and onRequestPermissionsResult reach the annotated location-permission methods
 * below.
 */
@RuntimePermissions
public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Every BindView field is written by HomeFragment$$ViewBinder when onCreateView binds the
     * layout, and is null before that.
     */
    @BindView(R.id.rp_fragment_area_banner)
    RollPagerView rpFragmentAreaBanner;
    /**
     * Created in init and fed by each getdata reply; its image list starts empty, so the carousel
     * has no pages until the first reply.
     */
    LoopAdapter mLoopAdapter;
    /**
     * Shared by GetConfig, CheckCity and getdata. Each one replaces it with a new request before
     * queueing it, so it refers to the last request built, which need not be the one whose reply
     * arrives next.
     */
    public Request<String> mRequest;
    @BindView(R.id.tv_fragment1_city)
    public TextView tvFragment1City;
    @BindView(R.id.et_fragment1_search)
    TextView etFragment1Search;
    @BindView(R.id.iv_fragment1_1)
    ImageView ivFragment11;
    @BindView(R.id.tv_fragment1_1)
    TextView tvFragment11;
    @BindView(R.id.ll_fragment1_1)
    LinearLayout llFragment11;
    @BindView(R.id.iv_fragment1_2)
    ImageView ivFragment12;
    @BindView(R.id.tv_fragment1_2)
    TextView tvFragment12;
    @BindView(R.id.ll_fragment1_2)
    LinearLayout llFragment12;
    @BindView(R.id.iv_fragment1_3)
    ImageView ivFragment13;
    @BindView(R.id.tv_fragment1_3)
    TextView tvFragment13;
    @BindView(R.id.ll_fragment1_3)
    LinearLayout llFragment13;
    @BindView(R.id.iv_fragment1_4)
    ImageView ivFragment14;
    @BindView(R.id.tv_fragment1_4)
    TextView tvFragment14;
    @BindView(R.id.ll_fragment1_4)
    LinearLayout llFragment14;
    @BindView(R.id.iv_fragment1_5)
    ImageView ivFragment15;
    @BindView(R.id.tv_fragment1_5)
    TextView tvFragment15;
    @BindView(R.id.ll_fragment1_5)
    LinearLayout llFragment15;
    @BindView(R.id.iv_fragment1_6)
    ImageView ivFragment16;
    @BindView(R.id.tv_fragment1_6)
    TextView tvFragment16;
    @BindView(R.id.ll_fragment1_6)
    LinearLayout llFragment16;
    @BindView(R.id.iv_fragment1_7)
    ImageView ivFragment17;
    @BindView(R.id.tv_fragment1_7)
    TextView tvFragment17;
    @BindView(R.id.ll_fragment1_7)
    LinearLayout llFragment17;
    @BindView(R.id.iv_fragment1_8)
    ImageView ivFragment18;
    @BindView(R.id.tv_fragment1_8)
    TextView tvFragment18;
    @BindView(R.id.ll_fragment1_8)
    LinearLayout llFragment18;
    @BindView(R.id.tv_fragment1_dingzhi)
    TextView tvFragment1Dingzhi;
    @BindView(R.id.ll_fragment1_dingzhi)
    LinearLayout llFragment1Dingzhi;

    @BindView(R.id.iv_fragment1_9)
    ImageView ivFragment19;
    @BindView(R.id.tv_fragment1_9)
    TextView tvFragment19;
    @BindView(R.id.ll_fragment1_9)
    LinearLayout llFragment19;
    @BindView(R.id.iv_fragment1_10)
    ImageView ivFragment110;
    @BindView(R.id.tv_fragment1_10)
    TextView tvFragment110;
    @BindView(R.id.ll_fragment1_10)
    LinearLayout llFragment110;
    @BindView(R.id.iv_fragment1_11)
    ImageView ivFragment111;
    @BindView(R.id.tv_fragment1_11)
    TextView tvFragment111;
    @BindView(R.id.ll_fragment1_11)
    LinearLayout llFragment111;

    @BindView(R.id.mylistview)
    MyListView mylistview;
    @BindView(R.id.tuijian_more)
    TextView tuijian_more;

    @BindView(R.id.iv_fragment1_12)
    ImageView ivFragment112;
    @BindView(R.id.tv_fragment1_12)
    TextView tvFragment112;
    @BindView(R.id.ll_fragment1_12)
    LinearLayout llFragment112;
    @BindView(R.id.img_more_information)
    ImageView img_more_information;

    @BindView(R.id.tv_fragment_area_scan)
    FlipTextView tvFragmentAreaScan;
    @BindView(R.id.srl_fragment1)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.img_ajd)
    ImageView img_ajd;
    @BindView(R.id.img_hkt)
    ImageView img_hkt;

    @BindView(R.id.rl_map)
    RelativeLayout rlMap;

    /**
     * One Intent reused by every carousel click in LoopAdapter; setClass picks the target screen
     * each time.
     */
    private Intent intent = new Intent();
    IndexM indexM;
    /**
     * The last HomeM reply. It is null until the first getdata reply, which is why tiaozhuan,
     * tiaozhuan2 and tiaozhuan3 check it, and list item clicks index into its building list.
     */
    HomeM homeM;

    @BindView(R.id.rbt_secondhouse)
    RadioButton rbtSecondhouse;
    @BindView(R.id.rbt_newhouse)
    RadioButton rbtNewhouse;
    @BindView(R.id.rbt_renthouse)
    RadioButton rbtRenthouse;
    @BindView(R.id.rg_house_type)
    RadioGroup rgHouseType;

    /**
     * Always 1, 2 or 3, kept in step with the radio group: second-hand, new and rental. It is sent
     * as the request "type".
     */
    private int houseType = 1;
    /**
     * The houseType of the rows shown, set with each reply: it decides which detail screen a row
     * opens and which price unit rows show.
     */
    private int listType = 1;
    /**
     * Column entries from the last reply; tiles 1 to 8 show entries 0 to 7 of it.
     */
    List<HomeM.DataBean.ColumnBean> columnList = new ArrayList<>();

    /**
     * Returns a new instance with no arguments.
     */
    public static HomeFragment instantiation() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Fills the BindView fields and attaches the OnClick handler through
        // HomeFragment$$ViewBinder, so every view field is usable from here on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onDestroyView undoes this registration. updateCity receives CityEvent only while the
        // fragment is registered.
        EventBus.getDefault().register(this);
        // Requests the two location permissions when they are not held. onNeeds, onRationale and
        // onDenied are empty, so the outcome changes nothing in this class.
        HomeFragmentPermissionsDispatcher.onNeedsWithCheck(this);
        // init comes before any request is queued because it creates mLoopAdapter, which every
        // getdata reply writes to.
        init();
        GetConfig();
    }

    private void init() {
        // The spinner starts on and stays on until a getdata request reaches onFinally;
        // GetConfig's reply does not stop it.
        mRefresh.setRefreshing(true);
        mRefresh.setColorSchemeResources(com.dalong.flowlayout.R.color.colorAccent);
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getdata();
            }
        });

        // The adapter is kept in mLoopAdapter and installed on the pager in the same expression.
        rpFragmentAreaBanner.setAdapter(mLoopAdapter = new LoopAdapter(getActivity(), rpFragmentAreaBanner));

        // 房源列表点击事件
        mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes homeM's building list, which is the same list handed to
                // the adapter in getdata. Any listType other than 1, 2 or 3 opens nothing.
                switch (listType) {
                    case 1:
                        Intent intent = new Intent(getActivity(), HouseDetailActivity.class);
                        intent.putExtra("id", homeM.getData().getBuilding().get(position).getId());
                        startActivity(intent);
                        break;
                    case 2:
                        Intent intent1 = new Intent(getActivity(), XinFangInfoActivity.class);
                        intent1.putExtra("id", homeM.getData().getBuilding().get(position).getId());
                        startActivity(intent1);
                        break;
                    case 3:
                        Intent intent2 = new Intent(getActivity(), ZuFangInfoActivity.class);
                        intent2.putExtra("id", homeM.getData().getBuilding().get(position).getId());
                        startActivity(intent2);
                        break;
                }

            }
        });


        /** 设置精选版块高度 **/
        ViewGroup.LayoutParams params = img_ajd.getLayoutParams();
        // Both image slots take half of Application.wid minus 50, and their height is 260/675 of
        // that width. With wid 1080: width = 1030 / 2 = 515, height = 515 * 260 / 675 = 133900 /
        // 675, which integer division truncates to 198.
        params.width = (Application.wid - 50) / 2;
        params.height = (params.width) * 260 / 675;
        img_ajd.setLayoutParams(params);
        ViewGroup.LayoutParams param = img_hkt.getLayoutParams();
        param.width = (Application.wid - 50) / 2;
        // img_hkt's height uses params.width, which equals its own width, so both slots end up the
        // same size.
        param.height = (params.width) * 260 / 675;
        img_hkt.setLayoutParams(param);


        // Each check change records the new houseType and reloads. Clicking the button that is
        // already checked fires no change, so it does not reload.
        rgHouseType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rbt_secondhouse:  //二手房
                        houseType = 1;
                        getdata();
                        break;
                    case R.id.rbt_newhouse:  //新房
                        houseType = 2;
                        getdata();
                        break;
                    case R.id.rbt_renthouse:  //租房
                        houseType = 3;
                        getdata();
                        break;
                }


            }
        });
    }


    /**
     * Fetches settings from the service Config.GetConfig and stores five of them in AppConfig.
     * When CommonUtil.checkVersion returns true for the installed and the served version strings,
     * it shows the update dialog. Every field is read inside one try block, so an exception on any
     * field stops the rest of doWork and is only printed.
     */
    private void GetConfig() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        // The city header comes from Application, so it carries the city of the last setCityId
        // call.
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", "" + Params.app_timestamp);
        // The signature input is nonce, timestamp, token and the service name joined with no
        // separator and passed to MD5Utils.md5Password; CheckCity builds it the same way with its
        // own service name.
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token + "Config.GetConfig"));
        mRequest.add("service", "Config.GetConfig");
        CallServer.getRequestInstance().add(getActivity(), mRequest, new CustomHttpListener<SimpleM>(getActivity(), true, SimpleM.class) {
            @Override
            public void doWork(SimpleM data, String code) {
                try {
                    AppConfig.getInstance().putString("about", data.getData().getAbout());
                    AppConfig.getInstance().putString("tel", data.getData().getTel());
                    AppConfig.getInstance().putString("email", data.getData().getEmail());
                    AppConfig.getInstance().putString("wx", data.getData().getWx());
                    AppConfig.getInstance().putString("register", data.getData().getRegister());

                    // 检查App版本
                    String newVersion = data.getData().getVersion_number();
                    String file_size = data.getData().getFile_size();
                    String version_url = data.getData().getVersion_url();
                    String content = data.getData().getContent();
                    String time = data.getData().getCreate_time();
                    if (CommonUtil.checkVersion(CommonUtil.getVersion(getActivity()), newVersion)) {
                        showUpdateDialog(newVersion, file_size, content, version_url, time);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);
    }


    /**
     * 检测城市
     */
    public void CheckCity() {
        // Sends the located city name in Params.CurrentDingWeiLocation to Classify.CheckCity. A
        // reply flag of "1" means the city is accepted: its name, id and coordinates go into the
        // city label, Params, AppConfig and Application, and getdata reloads for it. Any other
        // flag opens the location dialog, whose button leads to the city picker.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", "" + Params.app_timestamp);
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token + "Classify.CheckCity"));
        mRequest.add("service", "Classify.CheckCity")
                .add("city_name", Params.CurrentDingWeiLocation);
        CallServer.getRequestInstance().add(getActivity(), mRequest, new CustomHttpListener<VerifyCodeM>(getActivity(), true, VerifyCodeM.class) {
            @Override
            public void doWork(VerifyCodeM data, String code) {
                try {
                    if (TextUtils.equals("1", data.getData().getFlag())) {
                        Log.v("yxy", "data.getData().getName()" + data.getData().getName());
                        tvFragment1City.setText(data.getData().getName());
                        Log.v("city_id", "city__id" + data.getData().getId());
                        Params.city_id = data.getData().getId();
                        Params.CurrentLng = data.getData().getLng();
                        Params.CurrentLat = data.getData().getLat();
                        AppConfig.getInstance().putString("city_id", Params.city_id);//City id
                        // Application is updated as well as Params here; getdata also copies
                        // Params.city_id into Application before it builds its request.
                        Application.getInstance().setCityId(Params.city_id);
                        AppConfig.getInstance().putString("city_name", data.getData().getName());//City Name
                        AppConfig.getInstance().putString("city_lng", data.getData().getLng());//City lng
                        AppConfig.getInstance().putString("city_lat", data.getData().getLat());//City lat
                        getdata();
                    } else {
                        showLocationDialog();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);
    }

    /**
     * Each id in the OnClick list arrives in this switch. Login-gated entries read AppConfig's
     * isLogin flag, which defaults to false when unset, and call showLogin instead of opening the
     * screen.
     */
    @OnClick({R.id.tv_fragment1_city, R.id.et_fragment1_search,
            R.id.ll_fragment1_1, R.id.ll_fragment1_2, R.id.ll_fragment1_3, R.id.ll_fragment1_4, R.id.ll_fragment1_5,
            R.id.ll_fragment1_6, R.id.ll_fragment1_7, R.id.ll_fragment1_8, R.id.tv_fragment1_dingzhi,
            R.id.ll_fragment1_9, R.id.ll_fragment1_10, R.id.ll_fragment1_11, R.id.ll_fragment1_12
            , R.id.img_more_information, R.id.img_ajd, R.id.img_hkt, R.id.rl_map, R.id.tuijian_more,
            R.id.tv_tuijian, R.id.tv_jinqi, R.id.tv_pinggu, R.id.tv_fangdai})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fragment1_city:   //城市
                startActivity(new Intent(getActivity(), CityActivity.class));
                break;
            case R.id.et_fragment1_search:  //搜索
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            // rl_map and ll_fragment1_8 both pass index 7, so both act on the eighth column entry.
            case R.id.rl_map:  //地图找房
            case R.id.ll_fragment1_8:
                tiaozhuan(7);
                break;
            // Tiles 1 to 7 map to column indexes 0 to 6; for example ll_fragment1_3 calls
            // tiaozhuan(2), which switches on the type of column entry 2.
            case R.id.ll_fragment1_1:
                tiaozhuan(0);
                break;
            case R.id.ll_fragment1_2:
                tiaozhuan(1);
                break;
            case R.id.ll_fragment1_3:
                tiaozhuan(2);
                break;
            case R.id.ll_fragment1_4:
                tiaozhuan(3);
                break;
            case R.id.ll_fragment1_5:
                tiaozhuan(4);
                break;
            case R.id.ll_fragment1_6:
                tiaozhuan(5);
                break;
            case R.id.ll_fragment1_7:
                tiaozhuan(6);
                break;
            case R.id.img_more_information: //更多资讯
                startActivity(new Intent(getActivity(), InformationActivity.class));
                break;

            // The two image slots map to guanggao indexes 0 and 1, the same entries whose logos
            // getdata loads into them.
            case R.id.img_ajd: //安家贷
                tiaozhuan2(0);
                break;
            case R.id.img_hkt:
                tiaozhuan2(1);
                break;

            // Both of these shortcuts open XinFangTuiJianActivity and differ only in the string
            // extra tag, "1" or "2".
            case R.id.tv_tuijian:   //楼盘推荐
                Intent intent = new Intent(getActivity(), XinFangTuiJianActivity.class);
                intent.putExtra("tag", "1");
                startActivity(intent);

                break;
            case R.id.tv_jinqi:  //即将开盘
                Intent intent1 = new Intent(getActivity(), XinFangTuiJianActivity.class);
                intent1.putExtra("tag", "2");
                startActivity(intent1);
                break;
            case R.id.tv_pinggu:  //在线评估
                if (!AppConfig.getInstance().getBoolean("isLogin", false)) {
                    showLogin("您还没有登录，去登录？");
                    break;
                }
                startActivity(new Intent(getActivity(), ZjPingguActivity.class));

                break;
            case R.id.tv_fangdai:  //极速房贷
                startActivity(new Intent(getActivity(), JSFangDaiActivity.class));
                break;
            case R.id.tv_fragment1_dingzhi:
                if (!AppConfig.getInstance().getBoolean("isLogin", false)) {
                    showLogin("您还没有登录，去登录？");
                    break;
                }
                startActivity(new Intent(getActivity(), PublishActivity.class));
                break;
            // Chooses the full list screen from the houseType currently selected, not from
            // listType, so it follows the radio group even before the matching reply has arrived.
            case R.id.tuijian_more:   //更多房源
                if (houseType == 1) {  //二手房
                    Intent intent2 = new Intent(getActivity(), HouseActivity.class);
                    startActivity(intent2);
                } else if (houseType == 2) {  //新房
                    Intent intent3 = new Intent(getActivity(), XinFangTuiJianActivity.class);
                    intent3.putExtra("tag", "1");
                    startActivity(intent3);
                } else if (houseType == 3) {  //租房
                    Intent intent4 = new Intent(getActivity(), ZuFangActivity.class);
                    startActivity(intent4);
                }

                break;
            // Tiles 9 to 12 open RollPagerViewActivity with position 0 to 3 and do not depend on
            // homeM.
            case R.id.ll_fragment1_9:
                Intent one_Intent = new Intent(getActivity(), RollPagerViewActivity.class);
                one_Intent.putExtra("position", 0);
                startActivity(one_Intent);
                break;
            case R.id.ll_fragment1_10:
                Intent two_Intent = new Intent(getActivity(), RollPagerViewActivity.class);
                two_Intent.putExtra("position", 1);
                startActivity(two_Intent);
                break;
            case R.id.ll_fragment1_11:
                Intent three_Intent = new Intent(getActivity(), RollPagerViewActivity.class);
                three_Intent.putExtra("position", 2);
                startActivity(three_Intent);
                break;
            case R.id.ll_fragment1_12:
                Intent four_Intent = new Intent(getActivity(), RollPagerViewActivity.class);
                four_Intent.putExtra("position", 3);
                startActivity(four_Intent);
                break;
        }
    }

    /**
     * Two-button dialog with the given text: the first button only closes it, and the second
     * closes it and opens LoginActivity.
     */
    private void showLogin(String tips) {
        final NormalDialog dialog = new NormalDialog(getActivity());
        dialog.title("提示").titleTextColor(getResources().getColor(R.color.black)).titleTextSize(15)
                .content(tips).contentTextSize(13).contentTextColor(getResources().getColor(R.color.gray))
                .btnText("取消", "确定").btnNum(2).style(NormalDialog.STYLE_TWO)
                .btnTextColor(getResources().getColor(R.color.lan), getResources().getColor(com.dalong.flowlayout.R.color.colorAccent))
                .btnTextSize(15, 15).widthScale(0.8f).showAnim(new BounceTopEnter())
                .dismissAnim(new SlideBottomExit()).cornerRadius(7).show();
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
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so HomeFragmentPermissionsDispatcher can call onNeeds or onDenied
        // for the request it started.
        HomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Empty, so granting the permissions starts no work here.
     */
    @NeedsPermission({"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    void onNeeds() {
    }

    @OnShowRationale({"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    void onRationale(final PermissionRequest request) {
    }

    @OnPermissionDenied({"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    void onDenied() {
    }


    /**
     * Runs on the main thread for each CityEvent posted while the fragment is registered. It
     * writes the city to the label, AppConfig and Params, then reloads through getdata. The
     * location dialog is built as not cancelable and its button does not close it; this is where
     * it is closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCity(CityEvent event) {
        if (locationDialog != null && locationDialog.isShowing())
            locationDialog.dismiss();

        tvFragment1City.setText(event.getName());
        AppConfig.getInstance().putString("city_id", event.getId()); //City id
        AppConfig.getInstance().putString("city_name", event.getName()); //City name
        AppConfig.getInstance().putString("city_lng", event.getLng()); //City lng
        AppConfig.getInstance().putString("city_lat", event.getLat()); //City lat
        Params.city_id = event.getId();
        Params.CurrentLat = event.getLat();
        Params.CurrentLng = event.getLng();
        getdata();
    }


    /**
     * Loads the home data from Building.Index for Params.city_id and the current houseType, then
     * redraws the page from the reply. An exception while applying the reply, for example with
     * fewer than eight column entries or fewer than two guanggao entries, ends the update there
     * and is only printed. The sections after that point keep their previous contents.
     */
    public void getdata() {
        Application.getInstance().setCityId(Params.city_id);

        // The label falls back to the built-in default name while AppConfig has no city_name.
        tvFragment1City.setText(AppConfig.getInstance().getString("city_name", "洛阳"));

        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Building.Index");
        mRequest.add("city_id", Application.getInstance().getCityId());
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", "" + Params.app_timestamp);
        // Here the signed string is nonce, timestamp and token, with no service name appended.
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));
        mRequest.add("type", houseType);
        // Captured at request time so the reply is shown and priced as the type it was requested
        // for, even if the radio selection changes before it arrives.
        final int type = houseType;
        // Network first; the cached copy is used only when the request fails. The key holds the
        // house type and the city, so the copy is of the same ones.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // For houseType 3 and a city id of "12", the cache key is "data312".
        mRequest.setCacheKey("data" + type + Application.getInstance().getCityId());
        CallServer.getRequestInstance().add(getActivity(), 1, mRequest, new CustomHttpListener2(getActivity(), true, HomeM.class) {
            @Override
            public void doWork(Object data, boolean isOne) {
                try {
                    homeM = (HomeM) data;
                    // listType changes only when a reply arrives, so list item clicks open the
                    // detail screen that matches the rows that reply puts on show.
                    listType = type;
                    // setImgs replaces the carousel list and tells the pager to redraw.
                    mLoopAdapter.setImgs(homeM.getData().getCarousel());
                    columnList = homeM.getData().getColumn();

                    Glide.with(getActivity()).load(columnList.get(0).getLogo()).into(ivFragment11);
                    tvFragment11.setText(columnList.get(0).getName());

                    Glide.with(getActivity()).load(columnList.get(1).getLogo()).into(ivFragment12);
                    tvFragment12.setText(columnList.get(1).getName());

                    Glide.with(getActivity()).load(columnList.get(2).getLogo()).into(ivFragment13);
                    tvFragment13.setText(columnList.get(2).getName());

                    Glide.with(getActivity()).load(columnList.get(3).getLogo()).into(ivFragment14);
                    tvFragment14.setText(columnList.get(3).getName());

                    Glide.with(getActivity()).load(columnList.get(4).getLogo()).into(ivFragment15);
                    tvFragment15.setText(columnList.get(4).getName());

                    Glide.with(getActivity()).load(columnList.get(5).getLogo()).into(ivFragment16);
                    tvFragment16.setText(columnList.get(5).getName());

                    Glide.with(getActivity()).load(columnList.get(6).getLogo()).into(ivFragment17);
                    tvFragment17.setText(columnList.get(6).getName());

                    Glide.with(getActivity()).load(columnList.get(7).getLogo()).into(ivFragment18);
                    tvFragment18.setText(columnList.get(7).getName());

                    // If several navigation entries have type "8", the url of the last one is what
                    // stays in FDUrl.
                    for (int i = 0; i < homeM.getData().getDaohang().size(); i++) {
                        if (homeM.getData().getDaohang().get(i).getType().equals("8")) {
                            AppConfig.getInstance().putString("FDUrl", homeM.getData().getDaohang().get(i).getUrl());
                        }
                    }

                    // With null or empty news, the flipper keeps whatever it showed before.
                    if (homeM.getData().getNews() != null && homeM.getData().getNews().size() != 0) {
                        tvFragmentAreaScan.setData(homeM.getData().getNews(), new FlipTextView.ItemDataListener() {
                            @Override
                            public void onItemClick(int position) {
                                //资讯详情
                                Intent intent = new Intent(getActivity(), InformationDetailActivity.class);
                                intent.putExtra("id", homeM.getData().getNews().get(position).getId());
                                startActivity(intent);
                            }
                        }, tvFragmentAreaScan);
                    }

                    // An empty logo leaves the slot's visibility as it was; a non-empty one makes
                    // it visible and loads the picture cropped to fill it.
                    if (!TextUtils.isEmpty(homeM.getData().getGuanggao().get(0).getLogo())) {
                        img_ajd.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(homeM.getData().getGuanggao().get(0).getLogo()).centerCrop().into(img_ajd);
                    }

                    if (!TextUtils.isEmpty(homeM.getData().getGuanggao().get(1).getLogo())) {
                        img_hkt.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(homeM.getData().getGuanggao().get(1).getLogo()).centerCrop().into(img_hkt);
                    }

                    // Each reply builds a new adapter over its building list, the same list the
                    // item click handler indexes by row position.
                    mylistview.setAdapter(new CommonAdapter<HomeM.DataBean.BuildingBean>(getActivity(), R.layout.item_xinfang, homeM.getData().getBuilding()) {
                        @Override
                        public void convert(ViewHolder holder, HomeM.DataBean.BuildingBean object) {
                            ImageView img = (ImageView) holder.getView(R.id.img_xinfang_item);
                            LinearLayout layout = (LinearLayout) holder.getView(R.id.ll_biaoqian);
                            TextView tv_qian = (TextView) holder.getView(R.id.tv_xinfangqian);

                            // type is the captured request type: types 1 and 2 use the first price
                            // suffix and type 3 uses the second.
                            if (type == 1 || type == 2) {
                                tv_qian.setText(object.getAverage_price() + "元/平");
                            } else {
                                tv_qian.setText(object.getAverage_price() + "元/月");

                            }

                            Glide.with(getActivity()).load(object.getBuilding_logo()).placeholder(R.mipmap.icon_moren).error(R.mipmap.icon_moren).centerCrop().into(img);
                            holder.setText(R.id.tv_xinfangname, object.getBuilding_name());
                            holder.setText(R.id.tv_xinfangadd, "户型:" + object.getRoom_num_list_string());
                            holder.setText(R.id.tv_xinfangfangtype, object.getArea_name() + "-" + object.getBuilding_address());
                            layout.removeAllViews();


                            int num;
                            // At most four labels are shown: with seven labels num is 4, with two
                            // it is 2.
                            if (object.getLabel_list().size() > 4) {
                                num = 4;
                            } else {
                                num = object.getLabel_list().size();
                            }


                            // Clearing before adding keeps a reused row from showing the previous
                            // item's labels as well.
                            layout.removeAllViews();
                            for (int i = 0; i < num; i++) {
                                View bq = View.inflate(getActivity(), R.layout.item_biaoqian2, null);
                                TextView tv_bq = (TextView) bq.findViewById(R.id.tv_bq);
                                tv_bq.setText(object.getLabel_list().get(i).getLabel_name());


                                // The colour follows position: for i = 0, 1, 2, 3, (i + 1) % 4
                                // gives 1, 2, 3, 0, so the labels use b1/k1, b2/k2, b3/k3 and
                                // b4/k4 in that order. The default branch is never reached,
                                // because a remainder of 4 is always 0 to 3.
                                layout.addView(bq);
                                /** 按序号循环设置标签颜色 **/
                                switch ((i + 1) % 4) {
                                    case 0:
                                        tv_bq.setTextColor(getActivity().getResources().getColor(R.color.b4));
                                        tv_bq.setBackgroundResource(R.drawable.k4);
                                        break;
                                    case 1:
                                        tv_bq.setTextColor(getActivity().getResources().getColor(R.color.b1));
                                        tv_bq.setBackgroundResource(R.drawable.k1);
                                        break;
                                    case 2:
                                        tv_bq.setTextColor(getActivity().getResources().getColor(R.color.b2));
                                        tv_bq.setBackgroundResource(R.drawable.k2);
                                        break;
                                    case 3:
                                        tv_bq.setTextColor(getActivity().getResources().getColor(R.color.b3));
                                        tv_bq.setBackgroundResource(R.drawable.k3);
                                        break;
                                    default:
                                        break;
                                }
                            }

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Stops the spinner started in init or by the swipe gesture once the request
                // finishes, whatever doWork did.
                mRefresh.setRefreshing(false);
            }

        }, false, false);
    }


    @Override
    public void onDestroyView() {
        // Matches the register call in onViewCreated, so each created view registers exactly once
        // and the fragment gets no city events while it has no view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * Builds a dialog with the served version, the size with an M suffix, the change text and the
     * time. Its button closes the dialog and passes version_url to CommonUtil.intentToView; back
     * and outside taps also close it.
     */
    private void showUpdateDialog(final String newVersion, final String file_size, final String content
            , final String version_url, final String time) {
        BaseDialog dialog = new BaseDialog(getActivity(), true) {
            @Override
            public View onCreateView() {
                widthScale(0.8f);
                setCancelable(true);
                setCanceledOnTouchOutside(true);
                return View.inflate(getActivity(), R.layout.dialog_update_layout, null);
            }

            @Override
            public void setUiBeforShow() {
                TextView tv_version = (TextView) findViewById(R.id.tv_update_version);
                TextView tv_size = (TextView) findViewById(R.id.tv_update_size);
                TextView tv_content = (TextView) findViewById(R.id.tv_update_content);
                TextView tv_time = (TextView) findViewById(R.id.tv_update_time);
                Button btn = (Button) findViewById(R.id.btn_update);

                tv_version.setText("最新版本 : " + newVersion);
                tv_size.setText("新版本大小 : " + file_size + "M");
                tv_content.setText("更新内容 :\n" + content);
                tv_time.setText("更新时间 : " + time);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        CommonUtil.intentToView(getActivity(), version_url);
                    }
                });
            }
        };
        dialog.show();
    }

    /**
     * Holds the last dialog built by showLocationDialog, so that updateCity can close it.
     */
    private BaseDialog locationDialog;

    /**
     * Shows the located city name and a button that opens CityActivity. Back presses and outside
     * taps cannot close it, and its button leaves it open, so it stays up until updateCity
     * dismisses it.
     */
    private void showLocationDialog() {
        locationDialog = new BaseDialog(getActivity(), true) {
            @Override
            public View onCreateView() {
                widthScale(0.8f);
                setCancelable(false);
                setCanceledOnTouchOutside(false);
                return View.inflate(getActivity(), R.layout.layout_dialog_location, null);
            }

            @Override
            public void setUiBeforShow() {
                TextView tv_version = (TextView) findViewById(R.id.tv_dialog_location_addr);
                Button btn = (Button) findViewById(R.id.btn_dialog_location);

                tv_version.setText("所在城市 : " + Params.CurrentDingWeiLocation);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), CityActivity.class));
                    }
                });
            }
        };
        locationDialog.show();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        // Sets the whole view to GONE when the fragment is reported not visible and back to
        // VISIBLE otherwise. Before the view exists getView is null, and only the superclass call
        // runs.
        super.setMenuVisibility(menuVisible);
        if (getView() != null)
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 按栏目类型跳转
     */
    public void tiaozhuan(int position) {
        // Opens a screen chosen by the type code of column entry position. Types "2", "3" and "6"
        // require isLogin, and type "4" passes tag 1 and a title. Unknown codes and a null homeM
        // do nothing.
        if (homeM != null) {
            switch (homeM.getData().getColumn().get(position).getType()) {
                case "1":
                    startActivity(new Intent(getActivity(), HouseActivity.class));
                    break;
                case "2":
                    if (!AppConfig.getInstance().getBoolean("isLogin", false)) {
                        showLogin("您还没有登录，去登录？");
                        break;
                    }
                    startActivity(new Intent(getActivity(), PublishActivity.class));
                    break;
                case "3":
                    if (!AppConfig.getInstance().getBoolean("isLogin", false)) {
                        showLogin("您还没有登录，去登录？");
                        break;
                    }
                    startActivity(new Intent(getActivity(), SellActivity.class));
                    break;
                case "4":
                    Intent sortIntent = new Intent(getActivity(), HouseSortListActivity.class);
                    sortIntent.putExtra("tag", 1);
                    sortIntent.putExtra("title", "独家房源");
                    startActivity(sortIntent);
                    break;
                case "5":
                    startActivity(new Intent(getActivity(), DiTuZhaoFangActivity.class));
                    break;
                case "6":
                    if (!AppConfig.getInstance().getBoolean("isLogin", false)) {
                        showLogin("您还没有登录，去登录？");
                        break;
                    }
                    startActivity(new Intent(getActivity(), RecommendActivity.class));
                    break;
                case "11":
                    startActivity(new Intent(getActivity(), XinFangActivity.class));
                    break;
                case "12":
                    startActivity(new Intent(getActivity(), ZuFangActivity.class));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 按导航类型跳转
     */
    public void tiaozhuan3(int position) {
        // Works like tiaozhuan but on navigation entries. "13" and "14" open
        // XinFangTuiJianActivity with tag "1" or "2"; "8" stores the entry's url in FDUrl before
        // opening JSFangDaiActivity; "7" requires isLogin.
        if (homeM != null) {
            switch (homeM.getData().getDaohang().get(position).getType()) {
                case "13":
                    Intent recommendIntent = new Intent(getActivity(), XinFangTuiJianActivity.class);
                    recommendIntent.putExtra("tag", "1");
                    startActivity(recommendIntent);
                    break;
                case "14":
                    Intent openingIntent = new Intent(getActivity(), XinFangTuiJianActivity.class);
                    openingIntent.putExtra("tag", "2");
                    startActivity(openingIntent);
                    break;
                case "8":
                    AppConfig.getInstance().putString("FDUrl", homeM.getData().getDaohang().get(position).getUrl());
                    startActivity(new Intent(getActivity(), JSFangDaiActivity.class));
                    break;
                case "7":
                    if (!AppConfig.getInstance().getBoolean("isLogin", false)) {
                        showLogin("您还没有登录，去登录？");
                        break;
                    }
                    startActivity(new Intent(getActivity(), ZjPingguActivity.class));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 按广告类型跳转
     */
    public void tiaozhuan2(int position) {
        // Type "10" passes the entry's url to CommonUtil.intentToView and "9" opens
        // AnJiaDaiActivity; other types and a null homeM do nothing.
        if (homeM != null) {
            switch (homeM.getData().getGuanggao().get(position).getType()) {
                case "10":
                    CommonUtil.intentToView(getActivity(), homeM.getData().getGuanggao().get(position).getUrl());
                    break;
                case "9":
                    startActivity(new Intent(getActivity(), AnJiaDaiActivity.class));
                    break;
                default:
                    break;
            }
        }
    }


    //轮播图适配器
    public class LoopAdapter extends LoopPagerAdapter {
        /**
         * Starts empty, so getRealCount is 0 until setImgs; setImgs then stores the list it is
         * given in place of this one.
         */
        private List<CarouselM> imgs = new ArrayList<>();
        private Context context;

        private boolean isInfiniteLoop;
        private int size;

        public LoopAdapter(Context context, RollPagerView viewPager) {
            super(viewPager);
            this.context = context;
        }

        //设置轮播图数据的方法
        public void setImgs(List<CarouselM> imgs) {
            // A null list throws at size(); when called from getdata, that exception is caught and
            // the rest of the reply is skipped.
            this.imgs = imgs;
            notifyDataSetChanged();
            size = imgs.size();
            isInfiniteLoop = false;
        }

        @Override
        public View getView(ViewGroup container, final int position) {
            // Each page gets a freshly inflated view. Its click handler reads imgs when the click
            // happens, so after setImgs a click uses the new list at the same position.
            View view = View.inflate(context, R.layout.item_banner_img, null);
            ImageView iv_img = (ImageView) view.findViewById(R.id.iv_banner_img);
            Glide.with(context)
                    .load(imgs.get(position).getLogo())
                    .placeholder(R.mipmap.icon_moren)
                    .error(R.mipmap.icon_moren)
                    .dontAnimate()
                    .into(iv_img);
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {

                    // A redirect_type of "1" opens HouseActivity, "2" opens HouseDetailActivity
                    // with redirect as the id, and "3" passes redirect to CommonUtil.intentToView;
                    // other values do nothing. The checks are separate ifs, but a value can match
                    // only one of them.
                    if (TextUtils.equals("1", imgs.get(position).getRedirect_type())) { //跳到二手房首页
                        intent.setClass(context, HouseActivity.class);
                        context.startActivity(intent);
                    }

                    if (TextUtils.equals("2", imgs.get(position).getRedirect_type())) { //二手房详情
                        intent.setClass(context, HouseDetailActivity.class);
                        intent.putExtra("id", imgs.get(position).getRedirect());
                        context.startActivity(intent);
                    }

                    if (TextUtils.equals("3", imgs.get(position).getRedirect_type())) {  //跳到网页
                        CommonUtil.intentToView(context, imgs.get(position).getRedirect());
                    }

                }
            });
            return view;
        }

        /**
         * LoopPagerAdapter takes the number of real pages from here, which is the length of the
         * current imgs list.
         */
        @Override
        public int getRealCount() {
            return imgs.size();
        }

    }

}
