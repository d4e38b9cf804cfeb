/*
 * Shows a paged, filterable list of second-hand houses and drives a map of district, business-area
 * and community markers chosen by zoom level. Filter values kept in fields (area, business area,
 * price, rooms, plus static fields for floor, facing, decoration, type, area and order) are sent
 * by getData, which appends each page to housrList shown through houseAdapter. getSelelctData
 * fills the option lists behind the area and price/room popups; picking an option updates a
 * filter, empties the list, resets pageNum to 1 and calls getData. On the map, a finished zoom
 * picks a band and getDiTuData loads markers into ditu_list, and a marker tap, interpreted by the
 * last loaded band in types, either zooms in or fetches up to three houses of a community into a
 * small popup list. Location comes from stored coordinates or, failing that, a location client
 * started when the map is set up.
 */
package com.selnolin.secondhand_house;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.selnolin.Application;
import com.selnolin.adapter.HeaderAndFooterRecyclerViewAdapter;
import com.selnolin.base.BaseActivity;
import com.selnolin.mobile.HouseListM;
import com.selnolin.mobile.SearchAllM;
import com.selnolin.mobile.SimpleListM;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.share.Params;
import com.selnolin.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

// 二手房列表页面和地图找房页面
@RuntimePermissions
public class HouseActivity extends BaseActivity {

    /**
     * These filters are static, so they are shared by every instance and outlive one activity;
     * finish resets most of them so the next visit starts unfiltered.
     */
    public static String order_way = "0";  // 排序方式
    public static String house_floor = "";  // 楼层
    public static String house_facing = "";  // 朝向
    public static String house_style = "";  // 装修
    public static String house_type = "";  // 房屋类型
    public static String house_area = "";  // 面积
    @BindView(R.id.iv_nav_right)
    ImageView ivNavRight;
    @BindView(R.id.iv_house_near)
    ImageView ivHouseNear;
    @BindView(R.id.ll_house_near)
    LinearLayout llHouseNear;
    @BindView(R.id.iv_house_rent)
    ImageView ivHouseRent;
    @BindView(R.id.ll_house_rent)
    LinearLayout llHouseRent;
    @BindView(R.id.iv_house_select)
    ImageView ivHouseSelect;
    @BindView(R.id.ll_house_select)
    LinearLayout llHouseSelect;
    @BindView(R.id.iv_house_sort)
    ImageView ivHouseSort;
    @BindView(R.id.ll_house_sort)
    LinearLayout llHouseSort;
    @BindView(R.id.tv_jiazai)
    TextView tv_jiazai;
    @BindView(R.id.tv_pop_hori_title)
    TextView tv_PopTitle;
    @BindView(R.id.tv_pop_hori_num)
    TextView tv_Popnum;
    @BindView(R.id.tv_pop_hori_price)
    TextView tv_Popprice;
    @BindView(R.id.lv_pop_horizontal)
    RecyclerView lv_Horizontal;
    @BindView(R.id.ll_pop_hori)
    LinearLayout ll_Pop;
    /**
     * Footer row appended under the house list; it stays hidden on the first page and shows either
     * the all-loaded or the more-available text after later pages.
     */
    private View footView;
    private TextView tv_foot;
    @BindView(R.id.tv_house_near)
    TextView tvHouseNear;
    @BindView(R.id.tv_house_rent)
    TextView tvHouseRent;
    @BindView(R.id.tv_house_select)
    TextView tvHouseSelect;
    @BindView(R.id.tv_house_sort)
    TextView tvHouseSort;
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
    @BindView(R.id.activity_house)
    LinearLayout activityHouse;
    @BindView(R.id.lay_house)
    LinearLayout lay_house;
    @BindView(R.id.ll_map)
    LinearLayout ll_Map;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.map_house)
    MapView mapView;
    Marker marker;
    private boolean ditu;
    ExecutorService executor;
    /**
     * Full option response from getSelelctData; it stays null until that request succeeds.
     */
    SearchAllM selelctM;

    /**
     * Backing list of houseAdapter; pages are appended here and it is emptied whenever a filter
     * changes or a pull-to-refresh runs online.
     */
    private ArrayList<HouseListM.DataBean.ListBean> housrList = new ArrayList<>();
    /**
     * Backing list of popAdapter, holding at most three houses of the tapped community.
     */
    private ArrayList<HouseListM.DataBean.ListBean> ditu_house_list = new ArrayList<>();
    HouseAdapter houseAdapter;
    HouseAdapter popAdapter;
    private PopupWindow nearPopWindow;
    private PopupWindow pricePopWindow;
    private RightAdapter rightAdapter;
    private PriceAdapter priceAdapter;
    private RoomAdapter roomAdapter;
    /**
     * Name of the last picked business area, used to choose the header label.
     */
    private String nearRight = "";
    private ArrayList<SearchAllM.DataBean.AreaListBean> pop_near_left = new ArrayList<>();
    private ArrayList<SearchAllM.DataBean.AreaListBean.ListBean> pop_near_right = new ArrayList<>();
    private ArrayList<SearchAllM.DataBean.PriceListBean> pop_price = new ArrayList<>();
    private ArrayList<SearchAllM.DataBean.RoomNumListBean> pop_room = new ArrayList<>();
    /**
     * Markers are added in this list's order with their z-index set to the list index, so a tapped
     * marker's z-index is its position here.
     */
    private ArrayList<SimpleListM.DataBean> ditu_list = new ArrayList<>();

    /**
     * Start coordinates copied from Params; both must be non-empty for the map to centre on them
     * without starting the location client.
     */
    private String sLat = "";
    private String sLng = "";
    /**
     * Set from the stored coordinates or from the first location fix; the business-area marker
     * click reads it, so it must be set by then.
     */
    private LatLng latLng;
    /**
     * Selects the popup content: 1 shows the price list with the custom range inputs, 2 shows the
     * room list.
     */
    private int flag = 1;
    /**
     * While 0, the first list item shows its top row; init_title sets it to 0.
     */
    private int isDiTuShow = 0;
    /**
     * The band of the last getDiTuData call (1 district, 2 business area, 3 community), used by
     * the marker click to decide what a tap means.
     */
    int types;
    public MyLocationListenner myListener = new MyLocationListenner();
    private BaiduMap mBaiduMap;
    private LocationClient mLocClient;
    /**
     * Only the first location fix stores coordinates and moves the camera; later fixes update only
     * the location layer.
     */
    private boolean isFirstLoc = true;
    /**
     * Screen position of the refresh layout, filled just before a popup is shown on N and above.
     */
    private int[] location;
    /**
     * One flag per zoom band; a set flag means that band's markers are already loaded, so settling
     * the map again in the same band skips the request.
     */
    private boolean level1Loaded = false;
    private boolean level2Loaded = false;
    private boolean level3Loaded = false;
    private List<String> jsonList = new ArrayList<>();

    /**
     * Filter fields sent with every list request; the defaults ("0" ids, empty price, "2" for the
     * two yes/no flags) are the unfiltered query.
     */
    public String sale_status = "";  // 销售状态
    public String is_exclusive = "2";  // 独家
    public String is_recommend = "2";  // 推荐
    public String area_id = "0";  // 区域id
    public String area_name="不限";
    public String business_id = "0"; // 商圈id
    public String community_id = "0";  // 小区id
    public String keyword = "";  // 搜索关键字
    public String room_num = "0";  // 居室
    // 价格[最低价,最高价]
    public String house_price = "";
    /**
     * Community id of the last tapped community marker, passed on by the all-houses button in the
     * map popup.
     */
    private String xiaoQuId="";

    /**
     * Order matters: views must be bound before init_title and initBaiDuMap touch them, and the
     * filter options load last, so the popups show empty lists until that reply arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house);
        ButterKnife.bind(this);
        // The generated dispatcher runs needPermission when location is granted and otherwise asks
        // for it; map setup below continues without waiting for the answer.
        HouseActivityPermissionsDispatcher.needPermissionWithCheck(this);
        transparentStatusBar(false);
        ditu=getIntent().getBooleanExtra("ditu",false);
        init_title();
        initBaiDuMap();  // 初始化百度地图
        // The popups read pop_near_left, pop_price and pop_room, which stay empty until this
        // request succeeds.
        getSelelctData();
    }


    /**
     * Sets up the list, its footer and the popup adapters over the shared lists, so changing a
     * list and notifying its adapter is enough to redraw it.
     */
    @Override
    public void init_title() {
        super.init_title();
        // The footer is hidden at start, since a single page gives no reason to show it.
        footView=View.inflate(baseContext,R.layout.layout_footview,null);
        tv_foot= (TextView) footView.findViewById(R.id.tv_foot);
        footView.setVisibility(View.GONE);

        tvHintTips.setText("没有房源信息哦 ~");

        // Each popup adapter wraps a list that is refilled in place, which keeps the adapter valid
        // across refills.
        rightAdapter = new RightAdapter(this, R.layout.layout_one_textview, pop_near_right);
        priceAdapter = new PriceAdapter(this, R.layout.layout_one_textview_divider, pop_price);
        roomAdapter = new RoomAdapter(this, R.layout.layout_one_textview_divider, pop_room);
        // The spinner is shown at once because the first page is requested at the end of this
        // method.
        srlHouse.setRefreshing(true);
        srlHouse.setColorSchemeResources(R.color.colorAccent);

        linearLayoutManager = new LinearLayoutManager(baseContext);
        lvHouse.setLayoutManager(linearLayoutManager);
        lvHouse.setItemAnimator(new DefaultItemAnimator());
        houseAdapter = new HouseAdapter(baseContext, R.layout.item_house_list, housrList);
        // houseAdapter sits inside a header/footer wrapper, so the layout manager's item count
        // includes the footer row.
        headerAndFooterAdapter=new HeaderAndFooterRecyclerViewAdapter(houseAdapter);
        headerAndFooterAdapter.addFooterView(footView);
        lvHouse.setAdapter(headerAndFooterAdapter);

        lv_Horizontal.setLayoutManager(new LinearLayoutManager(baseContext));
        lv_Horizontal.setItemAnimator(new DefaultItemAnimator());
        // The map popup reuses HouseAdapter with its own list, so its rows look like the main list
        // rows.
        popAdapter=new HouseAdapter(baseContext,R.layout.item_house_list,ditu_house_list);
        lv_Horizontal.setAdapter(popAdapter);

        // Runs getData even offline, where getData only shows a toast and stops the spinner.
        srlHouse.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 with an emptied list, so pages are never
                // appended to stale data. Offline nothing is fetched, so the list is kept.
                if (CommonUtil.isNetworkAvailable(HouseActivity.this)!=0){
                    footView.setVisibility(View.GONE);
                    if (housrList.size()>0){
                        housrList.clear();
                        houseAdapter.notifyDataSetChanged();
                    }
                    pageNum=1;
                }
                getData();
            }
        });

        // Loads the next page when the user scrolls down near the end of the list.
        lvHouse.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total=linearLayoutManager.getItemCount();
                int lastVisibleItem=linearLayoutManager.findLastVisibleItemPosition();
                // Triggers when the last visible position is within two of the count: with 12
                // items, reaching position 10 while scrolling down loads more. isLoadingMore
                // blocks repeats until onFinally clears it.
                if (lastVisibleItem>=(total-2)&&dy>0&&!isLoadingMore){
                    isLoadingMore=true;
                    getData();
                }
            }
        });

        // Returning true while refreshing consumes the touch, so the list cannot be scrolled and
        // cannot start a load-more during a refresh.
        lvHouse.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return srlHouse.isRefreshing();
            }
        });
        isDiTuShow = 0;
        lay_house.setVisibility(View.VISIBLE);
        ll_Map.setVisibility(View.GONE);

        // The first page is requested here, once.
        if (housrList.size()==0)getData();
    }

    /**
     * Requests the current page with all filters; the callback appends it and advances pageNum, so
     * callers that want a fresh list must clear housrList and set pageNum to 1 first.
     */
    @Override
    public void getData() {
        super.getData();
        // Offline, no request is sent, so the refresh spinner and load-more flag are cleared here.
        if (CommonUtil.isNetworkAvailable(this)==0){
            CommonUtil.showToask(this,"当前无网络连接，请检查网络设置");
            srlHouse.setRefreshing(false);
            isLoadingMore = false;
        }else{
            // The city id goes both as a header and as a form field.
            mRequest= NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.addHeader("city_id", Application.getInstance().getCityId());
            mRequest.add("city_id", Application.getInstance().getCityId());
            mRequest.add("service", "Index.HouseList");
            mRequest.add("sale_status", sale_status);
            mRequest.add("is_exclusive", is_exclusive);
            mRequest.add("is_recommend", is_recommend);
            mRequest.add("area_id", area_id);
            mRequest.add("business_id", business_id);
            mRequest.add("community_id", community_id);
            mRequest.add("house_price", house_price);
            mRequest.add("room_num", room_num);
            mRequest.add("house_facing", house_facing);
            mRequest.add("house_style", house_style);
            mRequest.add("house_type", house_type);
            mRequest.add("house_area", house_area);
            mRequest.add("house_floor", house_floor);
            mRequest.add("keyword", keyword);
            mRequest.add("order_way", order_way);
            // pageNum is the page to fetch next; it only moves forward in doWork, so a failed
            // request retries the same page.
            mRequest.add("page", pageNum);
            getRequest(new CustomHttpListener<HouseListM>(this,true,HouseListM.class) {
                @Override
                public void doWork(HouseListM data, String code) {
                    // Only later pages touch the footer. A page of fewer than 10 items ends the
                    // list: page 3 returning 7 houses shows the all-loaded text, while 10 shows
                    // the more text.
                    if (pageNum!=1){
                        if (data.getData().getList().size()<10){
                            footView.setVisibility(View.VISIBLE);
                            tv_foot.setText(R.string.foot_all);
                        }else{
                            footView.setVisibility(View.VISIBLE);
                            tv_foot.setText(R.string.foot_more);
                        }
                    }
                    // Advanced before appending, so after the first page pageNum is 2 and the next
                    // scroll asks for page 2.
                    pageNum++;
                    housrList.addAll(data.getData().getList());
                    houseAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                    // Runs after success or failure, so the spinner and the load-more flag are
                    // always cleared here.
                    super.onFinally(obj, code, isSucceed);
                    srlHouse.setRefreshing(false);
                    isLoadingMore = false;

                    if (housrList.size()==0){
                        llHint.setVisibility(View.VISIBLE);
                    }else{
                        llHint.setVisibility(View.GONE);
                        // With houses shown and at least one page loaded, any response code other
                        // than "0" switches the footer to the all-loaded text.
                        if (!TextUtils.equals("0",code) && pageNum!=1){
                            footView.setVisibility(View.VISIBLE);
                            tv_foot.setText(R.string.foot_all);
                        }
                    }
                }
            },"Index.HouseList",false);
        }
    }
    /**
     * 获取筛选数据
     */
    public void getSelelctData(){
        // Fetches every filter option list for the city and fills the popup lists in place.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id",Application.getInstance().getCityId());
        mRequest.add("service", "Classify.SearchAll");
        mRequest.add("city_id",Application.getInstance().getCityId());
        getRequest(new CustomHttpListener<SearchAllM>(baseContext,true,SearchAllM.class) {
            @Override
            public void doWork(SearchAllM data, String code) {
                selelctM = data;

                pop_near_right.clear();
                pop_near_left.clear();
                // The first entry of each list is marked checked, and so is the first business
                // area of the first district; every list must hold at least one entry or this
                // throws.
                selelctM.getData().getArea_list().get(0).setIscheck(true);
                pop_near_left.addAll(selelctM.getData().getArea_list());
                selelctM.getData().getArea_list().get(0).getList().get(0).setIscheck(true);
                pop_near_right.addAll(selelctM.getData().getArea_list().get(0).getList());

                pop_price.clear();
                selelctM.getData().getPrice_list().get(0).setIscheck(true);
                pop_price.addAll(selelctM.getData().getPrice_list());

                pop_room.clear();
                selelctM.getData().getRoom_num_list().get(0).setIscheck(true);
                pop_room.addAll(selelctM.getData().getRoom_num_list());

            }
        },"Classify.SearchAll",false);
    }
    /**
     * Sets up the map's zoom range, listeners and start position, and starts the location client
     * only when no stored coordinates exist.
     */
    private void initBaiDuMap(){
        sLat= Params.CurrentLat;
        sLng= Params.CurrentLng;
        mBaiduMap = mapView.getMap();

        // With zoom limited to 12 through 20, the district band (12 and below) is reached only at
        // exactly 12.
        mBaiduMap.setMaxAndMinZoomLevel(20, 12);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(12));
        // 普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 地图比例控件，默认的
        mapView.showScaleControl(false);
        // 地图缩放控件，默认的
        mapView.getChildAt(1).setVisibility(View.INVISIBLE);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //地图缩放监听
        mBaiduMap.setOnMapStatusChangeListener(listener);
        // 移动地图
        if (! TextUtils.isEmpty(sLat) && !TextUtils.isEmpty(sLng)){
            // Stored coordinates are strings, so they are parsed here; text that is not a number
            // throws.
            latLng = new LatLng(Double.parseDouble(sLat), Double.parseDouble(sLng));
            MapStatus mMapStatus = new MapStatus.Builder().target(latLng).zoom(12).build();
            // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            // 改变地图状态
            mBaiduMap.setMapStatus(mMapStatusUpdate);
        }else{
            //定位初始化
            mLocClient = new LocationClient(this);
            // The client keeps reporting once a second (scan span 1000 ms) in bd09ll coordinates
            // until onDestroy stops it.
            mLocClient.registerLocationListener(myListener);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);// 打开gps
            option.setCoorType("bd09ll");
            option.setScanSpan(1000);
            mLocClient.setLocOption(option);
            mLocClient.start();
        }

        // Interprets a marker tap by the band last loaded: district taps zoom in to business
        // areas, business-area taps zoom in to communities, community taps fetch that community's
        // houses.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (types==3){
                    //小楼盘点击事件
                    SimpleListM.DataBean data=ditu_list.get(marker.getZIndex());
                    // The popup list is emptied at once so no houses from the previous community
                    // remain while the new request runs.
                    ditu_house_list.clear();
                    popAdapter.notifyDataSetChanged();
                    xiaoQuId=data.getId();
                    getDiTuHouseData(data.getId(),data.getName(),data.getTotal_num(),data.getAverage_price());
                }else if (types==1){
                    // Zoom 13 lies in the business-area band, and the business areas are requested
                    // directly here when that band is not yet loaded.
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(13));
                    //区县点击事件
                    if (!level2Loaded) {
                        ll_Pop.setVisibility(View.GONE);
                        getDiTuData(2,0.0,0.0);
                        level2Loaded = !level2Loaded;
                    }
                    // Leaving the district and community bands clears both flags, so returning to
                    // those bands reloads them.
                    level1Loaded = false;
                    level3Loaded = false;

                }else if (types==2){

                    // Centres on the clicked marker, then loads communities around that point at
                    // zoom 16.
                    MapStatus mMapStatus = new MapStatus.Builder().target(marker.getPosition()).zoom(16).build();
                    // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                    // 改变地图状态
                    mBaiduMap.setMapStatus(mMapStatusUpdate);
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));

                    //商圈点击事件
                    if (!level3Loaded) {
                        // The request uses latLng, the stored or first-fix position, as its
                        // coordinates.
                        getDiTuData(3,latLng.latitude,latLng.longitude);
                        level3Loaded = !level3Loaded;
                    }
                    level1Loaded = false;
                    level2Loaded = false;

                }
                // Returning false leaves the tap to the map's default marker handling.
                return false;
            }
        });

    }

    /**
     * Hides the community popup as soon as the map starts moving and reloads markers when a move
     * ends in a different zoom band.
     */
    BaiduMap.OnMapStatusChangeListener listener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
            // Any pan or zoom hides the popup, since its houses belong to the last tapped marker.
            ll_Pop.setVisibility(View.GONE);
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // A status holding only the finished zoom is reapplied before the band is chosen.
            MapStatus mMapStatus = new MapStatus.Builder().zoom(mapStatus.zoom).build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            mBaiduMap.setMapStatus(mMapStatusUpdate);

            // Zoom bands: 12 and below is districts (12 is also the minimum zoom), above 12 up to
            // 15 is business areas, and above 15 is communities. level1Loaded, level2Loaded and
            // level3Loaded mark which band is loaded, so moving within a band does not refetch.
            if (mapStatus.zoom <= 12){
                //区县
                if (!level1Loaded){
                    // For example, settling at zoom 12 after being at 14 loads districts once;
                    // further pans at 12 skip the request until another band is visited.
                    ll_Pop.setVisibility(View.GONE);
                    getDiTuData(1,0.0,0.0);
                    level1Loaded = !level1Loaded;
                }

                level2Loaded = false;
                level3Loaded = false;
            }else if (mapStatus.zoom > 12 && mapStatus.zoom <= 15 ){
                //商圈
                if (!level2Loaded) {
                    ll_Pop.setVisibility(View.GONE);
                    getDiTuData(2,0.0,0.0);
                    level2Loaded = !level2Loaded;
                }
                level1Loaded = false;
                level3Loaded = false;
            }else if (mapStatus.zoom >15 ){
                //小区
                getDiTuData(3,mapStatus.target.latitude,mapStatus.target.longitude);
                // The community band has no loaded check, so every finished move above zoom 15
                // requests communities around the new map centre.
                level3Loaded = !level3Loaded;
                level1Loaded = false;
                level2Loaded = false;
            }
        }
    };

    /**
     *
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        /**
         * Feeds each location fix into the map's location layer and, on the first fix, stores it
         * and centres the map on it.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不再处理新接收的位置
            if (location == null || mapView == null)
                return;
            // The reported radius becomes the accuracy circle; the direction is the fixed value
            // 100.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 方向，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // Storing the fix in Params lets later map setups centre on it without starting the
            // location client.
            if (isFirstLoc) {
                isFirstLoc = false;
                Params.CurrentLat=location.getLatitude()+"";
                Params.CurrentLng=location.getLongitude()+"";
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(12).build()));//设置缩放级别
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                latLng = ll;
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(u);
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }



    /**
     * Builds the district/business-area popup: districts as radio buttons on the left, the chosen
     * district's business areas in a list on the right.
     */
    private void showNearPop(){  // 附近Pop
        View view = LayoutInflater.from(baseContext).inflate(R.layout.layout_pop_near2, null);
        nearPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        nearPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        nearPopWindow.setTouchable(true); //设置PopupWindow可触摸
        nearPopWindow.setAnimationStyle(R.style.pop_anim_style);
        nearPopWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null)); // 去背景
        nearPopWindow.setFocusable(true);
        nearPopWindow.setOutsideTouchable(true);// 允许点击外部区域
        // Below Android N the popup drops down from view_line; from N on it is placed at the
        // refresh layout's screen position instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
            nearPopWindow.showAsDropDown(view_line, 0, 0);
        }else{
            location = new int[2];
            srlHouse.getLocationOnScreen(location);
            nearPopWindow.showAtLocation(view,Gravity.NO_GRAVITY,location[0],location[1]);
        }
        nearPopWindow.update();

        RadioGroup left = (RadioGroup) view.findViewById(R.id.rg_pop_near_left);
        final RecyclerView right = (RecyclerView) view.findViewById(R.id.rg_pop_near_right);

        right.setLayoutManager(new LinearLayoutManager(baseContext));
        right.setItemAnimator(new DefaultItemAnimator());

        // One radio button is built per district each time the popup opens.
        for (int i = 0; i < pop_near_left.size(); i++) {
            RadioButton rb_left = new RadioButton(baseContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(this,40));
            rb_left.setLayoutParams(params);
            rb_left.setPadding(CommonUtil.dip2px(baseContext, 20), 0, 0, 0);
            rb_left.setTextAppearance(this, R.style.Font13_black);
            rb_left.setBackgroundResource(R.drawable.rb_bg);
            rb_left.setGravity(Gravity.CENTER_VERTICAL);
            rb_left.setText(pop_near_left.get(i).getName());
            rb_left.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));//去掉单选按钮
            // The button id is the district's index, so the checked id in the listener below is a
            // position in pop_near_left.
            rb_left.setId(i);
            left.addView(rb_left);
        }

        // Restores the last checked district and loads its business areas into the right list;
        // this runs before the listener is set, so it does not trigger a reload.
        for (int j = 0; j < pop_near_left.size(); j++) {
            if (pop_near_left.get(j).ischeck()){
                left.check(j);
                area_id=pop_near_left.get(j).getId();
                pop_near_right.clear();
                pop_near_right.addAll(pop_near_left.get(j).getList());
            }
        }
        // The checked area's business areas show at once, since checking it again is no change.
        right.setAdapter(rightAdapter);

        // Picking a district either applies the no-limit choice at once or shows that district's
        // business areas for a second pick.
        left.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                right.setAdapter(rightAdapter);
                // i is the button id set above, so it indexes pop_near_left directly.
                area_id=pop_near_left.get(i).getId();
                area_name=pop_near_left.get(i).getName();

                if (TextUtils.equals(area_name,"不限")){
                    // The no-limit district needs no business-area pick, so the popup closes,
                    // business_id resets to "0" and page 1 is reloaded.
                    nearPopWindow.dismiss();

                    business_id="0";
                    pageNum=1;
                    srlHouse.setRefreshing(true);
                    footView.setVisibility(View.GONE);
                    housrList.clear();
                    houseAdapter.notifyDataSetChanged();
                    tvHouseNear.setText(area_name);
                    getData();
                }else{
                    // Refilled in place so rightAdapter, bound to this list, shows the new
                    // district's business areas.
                    pop_near_right.clear();
                    pop_near_right.addAll(pop_near_left.get(i).getList());
                    rightAdapter.notifyDataSetChanged();
                }

                //处理左侧选中状态
                for (int j=0;j<pop_near_left.size();j++){
                    // Only the tapped district stays checked, so reopening the popup restores it.
                    if (j == i){
                        area_id=pop_near_left.get(j).getId();
                        pop_near_left.get(j).setIscheck(true);
                    }else{
                        pop_near_left.get(j).setIscheck(false);
                    }
                }
            }
        });
    }


    /**
     * Lists the business areas of the checked district; a tap applies it as a filter and reloads
     * page 1.
     */
    public class RightAdapter extends CommonAdapter<SearchAllM.DataBean.AreaListBean.ListBean>{


        public RightAdapter(Context context, int layoutId, List<SearchAllM.DataBean.AreaListBean.ListBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SearchAllM.DataBean.AreaListBean.ListBean s, final int position) {
            // The checked entry is shown in the accent colour, the others in grey.
            holder.setText(R.id.tv_one_text, s.getName());
            if (s.ischeck()){
                holder.setTextColor(R.id.tv_one_text,getResources().getColor(R.color.colorAccent));
            }else{
                holder.setTextColor(R.id.tv_one_text,getResources().getColor(R.color.gray));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is closed first, then the filter and check state are updated.
                    nearPopWindow.dismiss();
                    nearRight = s.getName();
                    business_id=s.getId();

                    // position indexes the checked district's own list, because pop_near_right was
                    // filled from it; business areas in every other district are unchecked.
                    for (int k=0;k<pop_near_left.size();k++){
                        SearchAllM.DataBean.AreaListBean bean = pop_near_left.get(k);
                        if(bean.ischeck()){
                            for (int j = 0; j < bean.getList().size(); j++) {
                                if (j == position) {
                                    bean.getList().get(j).setIscheck(true);
                                } else {
                                    bean.getList().get(j).setIscheck(false);
                                }
                            }
                        }else{
                            for (int j = 0; j < bean.getList().size(); j++) {
                                bean.getList().get(j).setIscheck(false);
                            }
                        }
                    }

                    // The no-limit business area shows the district name on the header, and any
                    // other shows the business area's name.
                    if (TextUtils.equals(nearRight,"不限")) tvHouseNear.setText(area_name);
                    else tvHouseNear.setText(nearRight);

                    // A new filter starts over: spinner on, footer hidden, list emptied and
                    // pageNum back to 1 before the request.
                    srlHouse.setRefreshing(true);
                    footView.setVisibility(View.GONE);
                    housrList.clear();
                    houseAdapter.notifyDataSetChanged();

                    pageNum=1;
                    getData();
                }
            });
        }
    }

    /**
     * Builds the popup shared by price and room filters; flag picks which list it shows, and only
     * the price form has the custom range inputs.
     */
    private void showPricePop(){  // 价格/居室Pop
        View view = LayoutInflater.from(baseContext).inflate(R.layout.layout_recycleview, null);
        pricePopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pricePopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pricePopWindow.setTouchable(true); //设置PopupWindow可触摸
        pricePopWindow.setAnimationStyle(R.style.pop_anim_style);
        pricePopWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null)); // 去背景
        pricePopWindow.setFocusable(true);
        pricePopWindow.setOutsideTouchable(true);// 允许点击外部区域
        pricePopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This later call replaces the soft input mode set above: keyboard hidden at start, window
        // resized when it opens.
        pricePopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
            pricePopWindow.showAsDropDown(view_line, 0, 0);
        }else{
            location = new int[2];
            srlHouse.getLocationOnScreen(location);
            Log.e(this.getClass().getSimpleName(), "x : " + location[0] + ", y : " + location[1]);
            pricePopWindow.showAtLocation(view,Gravity.NO_GRAVITY,location[0],location[1]);
        }
        pricePopWindow.update();

        RecyclerView right = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayout lay_price = (LinearLayout) view.findViewById(R.id.lay_price);
        final EditText et_low = (EditText) view.findViewById(R.id.et_pop_price_low);
        final EditText et_hight = (EditText) view.findViewById(R.id.et_pop_price_hight);
        Button btn = (Button) view.findViewById(R.id.btn_pop_price_sure);

        right.setLayoutManager(new LinearLayoutManager(baseContext));
        right.setItemAnimator(new DefaultItemAnimator());


        // flag is set by doClick just before this method runs; any value other than 1 or 2 leaves
        // the list without an adapter.
        switch (flag){
            case 1:{
                lay_price.setVisibility(View.VISIBLE);
                right.setAdapter(priceAdapter);
            }break;
            case 2:{
                lay_price.setVisibility(View.GONE);
                right.setAdapter(roomAdapter);
            }break;
        }

        btn.setOnClickListener(new View.OnClickListener() {//自定义价格提交按钮
            @Override
            public void onClick(View view) {
                // Both bounds are taken as typed, trimmed; no unit conversion is applied.
                String low = et_low.getText().toString().trim();
                String hight = et_hight.getText().toString().trim();

                // Both bounds are required, and equal bounds are accepted. Text that is not a
                // number, such as a lone point, is a wrong range.
                if (!TextUtils.isEmpty(low) && !TextUtils.isEmpty(hight)) {
                    // The pattern accepts "80", "80.", "80.5" and ".5" and rejects "." or "1.2.3".
                    // The range 120 to 80 is refused, while 80 to 80 passes.
                    if (!low.matches("\\d+\\.?\\d*|\\.\\d+") || !hight.matches("\\d+\\.?\\d*|\\.\\d+") || Double.parseDouble(low)>Double.parseDouble(hight)){
                        CommonUtil.showToask(baseContext,"自定义价格区间有误");
                    }else{
                        // The custom range is sent as "low,high", for example "80,120", and all
                        // preset prices are unchecked so none is highlighted.
                        house_price=low+","+hight;
                        for (int i=0;i<pop_price.size();i++){
                            pop_price.get(i).setIscheck(false);
                        }
                        pricePopWindow.dismiss();

                        pageNum=1;
                        srlHouse.setRefreshing(true);
                        footView.setVisibility(View.GONE);
                        housrList.clear();
                        houseAdapter.notifyDataSetChanged();
                        tvHouseRent.setText(low + "-" + hight + "万元");
                        getData();
                    }
                } else {
                    CommonUtil.showToask(baseContext,"请输入完整价格区间");
                }
            }
        });
    }

    /**
     * Lists preset price ranges; a tap sends that preset's id as house_price and reloads page 1.
     */
    public class PriceAdapter extends CommonAdapter<SearchAllM.DataBean.PriceListBean> {


        public PriceAdapter(Context context, int layoutId, List<SearchAllM.DataBean.PriceListBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SearchAllM.DataBean.PriceListBean s, final int position) {
            holder.setText(R.id.tv_one_text, s.getName());

            if (s.ischeck()){
                holder.setTextColor(R.id.tv_one_text,getResources().getColor(R.color.colorAccent));
            }else{
                holder.setTextColor(R.id.tv_one_text,getResources().getColor(R.color.gray));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pricePopWindow.dismiss();

                    // The preset's id replaces any custom range, since both use house_price.
                    house_price=s.getId();
                    srlHouse.setRefreshing(true);
                    footView.setVisibility(View.GONE);
                    housrList.clear();
                    houseAdapter.notifyDataSetChanged();

                    // Only the tapped preset stays checked, so reopening the popup highlights it.
                    for (int i=0;i<pop_price.size();i++){
                        if (i==position){
                            pop_price.get(i).setIscheck(true);
                        }else{
                            pop_price.get(i).setIscheck(false);
                        }
                    }

                    tvHouseRent.setText(s.getName());
                    pageNum=1;
                    getData();
                }
            });
        }
    }

    /**
     * Lists room-count options; a tap sends the option's id as room_num and reloads page 1.
     */
    public class RoomAdapter extends CommonAdapter<SearchAllM.DataBean.RoomNumListBean> {


        public RoomAdapter(Context context, int layoutId, List<SearchAllM.DataBean.RoomNumListBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SearchAllM.DataBean.RoomNumListBean s, final int position) {
            holder.setText(R.id.tv_one_text, s.getName());

            if (s.ischeck()){
                holder.setTextColor(R.id.tv_one_text,getResources().getColor(R.color.colorAccent));
            }else{
                holder.setTextColor(R.id.tv_one_text,getResources().getColor(R.color.gray));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pricePopWindow.dismiss();

                    // The room filter is separate from the price filter, so a chosen price stays
                    // in effect.
                    room_num=s.getId();
                    srlHouse.setRefreshing(true);
                    footView.setVisibility(View.GONE);
                    housrList.clear();
                    houseAdapter.notifyDataSetChanged();

                    for (int j=0;j<pop_room.size();j++){
                        if (j == position) {
                            pop_room.get(j).setIscheck(true);
                        } else {
                            pop_room.get(j).setIscheck(false);
                        }
                    }

                    tvHouseSelect.setText(s.getName());
                    pageNum=1;
                    getData();
                }
            });
        }
    }

    /**
     * 主列表内容适配器
     */
    public class HouseAdapter extends CommonAdapter<HouseListM.DataBean.ListBean> {
        /**
         * Renders one house row; used both by the main list over housrList and by the map popup
         * over ditu_house_list.
         */
        public HouseAdapter(Context context, int layoutId, List<HouseListM.DataBean.ListBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final HouseListM.DataBean.ListBean s, int position) {
            ImageView img_house = holder.getView(R.id.iv_house_lv_pic);
            ImageView img_sale=holder.getView(R.id.iv_house_lv_sale);
            ImageView view1=holder.getView(R.id.iv_house_lv_du);
            TextView tv_name = holder.getView(R.id.tv_house_lv_name);
            TextView tv_type = holder.getView(R.id.tv_house_lv_type);
            TextView tv_addre = holder.getView(R.id.tv_house_lv_addr);
            TextView tv_any = holder.getView(R.id.tv_house_lv_any);
            TextView tv_tran = holder.getView(R.id.tv_house_lv_tran);
            TextView tv_jing = holder.getView(R.id.tv_house_lv_jing);
            TextView tv_total = holder.getView(R.id.tv_house_lv_total);
            TextView tv_price = holder.getView(R.id.tv_house_lv_price);

            // The same placeholder image shows while loading and if loading fails.
            Glide.with(baseContext).load(s.getHouse_logo()).placeholder(R.mipmap.icon_moren).error(R.mipmap.icon_moren).into(img_house);
            // The row whose position equals the last index of housrList shows the second divider
            // instead of the first.
            if (position==housrList.size()-1){
                holder.setVisible(R.id.house_line,false);
                holder.setVisible(R.id.house_line1,true);
            }else{
                holder.setVisible(R.id.house_line,true);
                holder.setVisible(R.id.house_line1,false);
            }
            // The top row is shown only above the first item.
            if (position==0&&isDiTuShow==0)holder.setVisible(R.id.ll_house_lv_top,true);
            else holder.setVisible(R.id.ll_house_lv_top,false);

            // A sale status of "1" hides the sale badge; any other value shows it.
            if ("1".equals(s.getSale_status())){
                img_sale.setVisibility(View.GONE);
            }else{
                img_sale.setVisibility(View.VISIBLE);
            }
            tv_name.setText(s.getHouse_title());
            tv_type.setText(s.getHouse_room() + "  " + s.getHouse_area() + "㎡  " + s.getHouse_facing());
            tv_addre.setText(s.getCommunity_name());
            tv_total.setText(s.getHouse_price() + "万");
            tv_price.setText(s.getHouse_price_single() + "元/㎡");
            tv_jing.setVisibility(View.GONE);
            tv_tran.setVisibility(View.GONE);
            tv_any.setVisibility(View.GONE);
            // Labels fill from the first slot: label 0 goes to tv_any, 1 to tv_tran and 2 to
            // tv_jing. With no labels all three stay hidden, and labels past the third are not
            // shown.
            if (s.getHouse_label().size() >= 3) {
                tv_jing.setVisibility(View.VISIBLE);
                tv_any.setVisibility(View.VISIBLE);
                tv_tran.setVisibility(View.VISIBLE);
                tv_jing.setText(s.getHouse_label().get(2).getName());
                tv_tran.setText(s.getHouse_label().get(1).getName());
                tv_any.setText(s.getHouse_label().get(0).getName());
            }else{
                // One label shows only tv_any; two show tv_any and tv_tran.
                switch (s.getHouse_label().size()){
                    case 1:{
                        tv_any.setVisibility(View.VISIBLE);
                        tv_any.setText(s.getHouse_label().get(0).getName());
                    }
                    break;
                    case 2:{
                        tv_tran.setVisibility(View.VISIBLE);
                        tv_any.setVisibility(View.VISIBLE);
                        tv_tran.setText(s.getHouse_label().get(1).getName());
                        tv_any.setText(s.getHouse_label().get(0).getName());
                    }break;
                }
            }

            // A tap opens the detail screen for this house's id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(baseContext,HouseDetailActivity.class);
                    intent.putExtra("id",s.getId());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Routes clicks on the header, filter tabs and map popup. Each filter tab highlights itself
     * and greys the other three before acting.
     */
    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()){
            case R.id.iv_nav_back: finish();break;
            case R.id.iv_nav_right: startActivity(SearchActivity.class);break;
            case R.id.iv_xifang_map: {
                Intent intent=new Intent(this,DiTuZhaoFangActivity.class);
                intent.putExtra("tag","2");
                startActivity(intent);
            }break;
            case R.id.et_xinfangss: {
                Intent intent=new Intent(this,SearchActivity.class);
                intent.putExtra("tag","2");
                startActivity(intent);
            }break;

            // Opens the district/business-area popup.
            case R.id.ll_house_near:{
                tvHouseNear.setTextColor(getResources().getColor(R.color.colorAccent));
                ivHouseNear.setImageResource(R.mipmap.icon_green_domw);
                tvHouseRent.setTextColor(getResources().getColor(R.color.gray));
                ivHouseRent.setImageResource(R.mipmap.icon_light_domw);
                tvHouseSelect.setTextColor(getResources().getColor(R.color.gray));
                ivHouseSelect.setImageResource(R.mipmap.icon_light_domw);
                tvHouseSort.setTextColor(getResources().getColor(R.color.gray));
                ivHouseSort.setImageResource(R.mipmap.icon_light_domw);
                showNearPop();
            }break;
            case R.id.ll_house_rent:{
                tvHouseNear.setTextColor(getResources().getColor(R.color.gray));
                ivHouseNear.setImageResource(R.mipmap.icon_light_domw);
                tvHouseRent.setTextColor(getResources().getColor(R.color.colorAccent));
                ivHouseRent.setImageResource(R.mipmap.icon_green_domw);
                tvHouseSelect.setTextColor(getResources().getColor(R.color.gray));
                ivHouseSelect.setImageResource(R.mipmap.icon_light_domw);
                tvHouseSort.setTextColor(getResources().getColor(R.color.gray));
                ivHouseSort.setImageResource(R.mipmap.icon_light_domw);

                flag=1;
                showPricePop();
            }break;
            case R.id.ll_house_select:{
                tvHouseNear.setTextColor(getResources().getColor(R.color.gray));
                ivHouseNear.setImageResource(R.mipmap.icon_light_domw);
                tvHouseRent.setTextColor(getResources().getColor(R.color.gray));
                ivHouseRent.setImageResource(R.mipmap.icon_light_domw);
                tvHouseSelect.setTextColor(getResources().getColor(R.color.colorAccent));
                ivHouseSelect.setImageResource(R.mipmap.icon_green_domw);
                tvHouseSort.setTextColor(getResources().getColor(R.color.gray));
                ivHouseSort.setImageResource(R.mipmap.icon_light_domw);

                flag=2;
                showPricePop();
            }break;
            case R.id.ll_house_sort:{
                tvHouseNear.setTextColor(getResources().getColor(R.color.gray));
                ivHouseNear.setImageResource(R.mipmap.icon_light_domw);
                tvHouseRent.setTextColor(getResources().getColor(R.color.gray));
                ivHouseRent.setImageResource(R.mipmap.icon_light_domw);
                tvHouseSelect.setTextColor(getResources().getColor(R.color.gray));
                ivHouseSelect.setImageResource(R.mipmap.icon_light_domw);
                tvHouseSort.setTextColor(getResources().getColor(R.color.colorAccent));
                ivHouseSort.setImageResource(R.mipmap.icon_green_domw);

                // The sort tab opens MoreActivity for a result; onActivityResult reloads the list
                // when it comes back with req_more.
                Intent intent=new Intent(baseContext,MoreActivity.class);
                startActivityForResult(intent,Params.req_more);
            }break;

            case R.id.ll_pop_hori_all:{

                // Opens the full house list of the last tapped community, passing its id and the
                // popup title.
                Intent du_intent = new Intent(this, HouseSortListActivity.class);
                du_intent.putExtra("tag", 4);
                du_intent.putExtra("xiaoQuId", xiaoQuId);
                du_intent.putExtra("title", tv_PopTitle.getText().toString());
                startActivity(du_intent);
                break;

            }
        }
    }

    /**
     * 获取地图覆盖物数据
     * @param type 1区县 2商圈 3小区
     * @param lat 纬度，为0时不传
     * @param lng 经度
     */
    private void getDiTuData(final int type,Double lat,Double lng){
        // types is set before the reply arrives, so a marker tap during the request is read as the
        // new band.
        types=type;
        tv_jiazai.setVisibility(View.VISIBLE);
        ll_Pop.setVisibility(View.GONE);
        mRequest= NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Index.HouseMapList");
        mRequest.add("type", type);

        // A latitude of 0 leaves both coordinates out of the request; district and business-area
        // loads pass 0.0 for that.
        if (lat!=0){
            mRequest.add("lat", lat);
            mRequest.add("lng", lng);
        }

        getRequest(new CustomHttpListener<SimpleListM>(baseContext,true,SimpleListM.class) {
            @Override
            public void doWork(SimpleListM data, String code) {
                // ditu_list is replaced in place so marker z-indexes match the new entries.
                ditu_list.clear();
                ditu_list.addAll(data.getData());
                int len=ditu_list.size();
                // An empty reply leaves the previous markers on the map; the map is cleared only
                // when new entries exist.
                if (len!=0){
                    mBaiduMap.clear();
                    for (int i=0;i<len;i++){
                        View view;
                        // Communities get a label with name, average price and house count, and
                        // other bands a circle with name and count.
                        if (type==3){
                            view = getLayoutInflater().inflate(R.layout.layout_fugai,null);
                            TextView tv_s=(TextView) view.findViewById(R.id.tv_fugai_text);
                            TextView tv_s1=(TextView) view.findViewById(R.id.tv_fugai_text1);
                            tv_s.setText(ditu_list.get(i).getName());
                            tv_s1.setText(ditu_list.get(i).getAverage_price() + "元/平(" + ditu_list.get(i).getTotal_num() + "套)");
                        }else{
                            view = getLayoutInflater().inflate(R.layout.layout_fugai_circle,null);
                            TextView tv_s=(TextView) view.findViewById(R.id.tv_fugai_circle);
                            tv_s.setText(ditu_list.get(i).getName() + "\n" + ditu_list.get(i).getTotal_num());
                        }
                        BitmapDescriptor bdA = BitmapDescriptorFactory.fromView(view);
                        // Entries without a latitude get no marker, but the loop index still
                        // matches ditu_list, so z-indexes stay correct.
                        if (!TextUtils.isEmpty(ditu_list.get(i).getLat())){
                            LatLng llText = new LatLng(Float.parseFloat(ditu_list.get(i).getLat()), Float.parseFloat(ditu_list.get(i).getLng()));
                            OverlayOptions option = new MarkerOptions()
                                    .icon(bdA)
                                    .title(i + "").position(llText);
                            // The z-index carries the list index, read back by the marker click to
                            // find the entry.
                            mBaiduMap.addOverlay(option).setZIndex(i);
                        }

                    }
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                // The loading text hides after success or failure alike.
                tv_jiazai.setVisibility(View.GONE);
            }
        },"Index.HouseMapList",false);
    }

    /**
     * 小楼盘点击获取列表信息
     */
    private void getDiTuHouseData(String id,final String title,final String num,final String price){
        // Loads houses of one community for the map popup; title, num and price are shown as given
        // in the popup header.
        try {
            mRequest= NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.addHeader("city_id", Application.getInstance().getCityId());
            mRequest.add("service", "Index.HouseList");
            // Only the community id is sent, so the list filters and page number do not apply
            // here.
            mRequest.add("community_id", id);

            getRequest(new CustomHttpListener<HouseListM>(this,true,HouseListM.class) {
                @Override
                public void doWork(HouseListM data, String code) {
                    ditu_house_list.clear();
                    // At most three houses are kept: a reply of 5 keeps the first three, a reply
                    // of 2 keeps both.
                    if (data.getData().getList().size()>3){
                        ditu_house_list.add(data.getData().getList().get(0));
                        ditu_house_list.add(data.getData().getList().get(1));
                        ditu_house_list.add(data.getData().getList().get(2));
                    }else{
                        ditu_house_list.addAll(data.getData().getList());
                    }
                }

                @Override
                public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);

                    // The popup opens only when there is at least one house to show.
                    if (ditu_house_list.size()>0){
                        tv_PopTitle.setText(title);
                        tv_Popnum.setText("(" + num + "套在售)");
                        tv_Popprice.setText("均价" + price + "元/平");
                        popAdapter.notifyDataSetChanged();
                        ll_Pop.setVisibility(View.VISIBLE);
                    }else {

                        ll_Pop.setVisibility(View.GONE);
                    }
                }
            },"Index.HouseList",false);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the list when MoreActivity returns with req_more as both request and result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result leaves the list and filters as they are.
        if (requestCode == Params.req_more&&resultCode == Params.req_more) {
            keyword="";

            srlHouse.setRefreshing(true);
            footView.setVisibility(View.GONE);
            housrList.clear();
            houseAdapter.notifyDataSetChanged();
            pageNum=1;
            getData();

        }
    }

    /**
     * Called by the generated dispatcher once fine location is granted.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void needPermission() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant result to the dispatcher, which then calls needPermission,
        // permissionDenied or neverAskAgain.
        HouseActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    void showRationale(final PermissionRequest request) {
        // Explains the request before asking again: cancel stops the request and confirm lets it
        // proceed.
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.content("需要使用定位权限定位当前位置").title("需要权限").btnText("取消", "确定").showAnim(new BounceTopEnter()).show();
        materialDialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        materialDialog.dismiss();
                        request.cancel();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        materialDialog.dismiss();
                        request.proceed();
                    }
                }
        );
    }

    /**
     * Runs when the user refuses fine location.
     */
    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void permissionDenied() {
        CommonUtil.showToask(this, "请求权限被拒绝,定位可能出现异常");
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    void neverAskAgain() {


    }
    /**
     * The location client exists only when no stored coordinates were found, hence the null check.
     */
    @Override
    protected void onDestroy() {
        // 退出时销毁定位，关闭定位图层，销毁地图
        if (mLocClient != null) mLocClient.stop();
        // Location is stopped before the map view is destroyed; the listener also returns early
        // once mapView is null.
        mBaiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // These filters are static and would carry over to the next instance, so they are reset
        // here before the activity closes.
        order_way ="";  // 排序方式
        house_facing="";  // 朝向
        house_area="";  // 面积
        house_style="";  // 装修
        house_type="";  // 房屋类型
        house_floor="";  // 楼层
        super.finish();
    }
}
