/*
 * Shows property markers on a Baidu map at three zoom levels and lets the user tap through to
 * listings. A radio button picks the category kept in tag (rb_1 gives "2", rb_2 gives "1", rb_3
 * gives "3") and requests level-1 markers. Camera settles and marker taps then move between levels
 * through getDiTuData, which records the level in types and replaces all overlays with markers
 * whose z-index is their row index in info. At level 3 a tap fills one of two bottom panels from
 * that row and, for tags "1" and "3", loads a listing list into listview. The level flags, types,
 * tag, info, latLng and xiaoquid are state shared by these callbacks.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.mobile.HouseListM;
import com.selnolin.mobile.MapZhaoFangM;
import com.selnolin.mobile.ZuFangListM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.share.Params;
import com.selnolin.utils.MD5Utils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import org.json.JSONObject;

public class DiTuZhaoFangActivity extends BaseActivity {

    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;

    @BindView(R.id.zmap_house)
    MapView mapView;
    /**
     * Level of the most recent getDiTuData call (1, 2 or 3). It is set when the request is sent,
     * not when its reply arrives, and onMarkerClick uses it to decide what a tap means.
     */
    private int types;
    /**
     * level1Loaded..level3Loaded mark which level's markers were last requested, so repeated
     * settles in the same zoom band do not refetch.
     */
    private boolean level1Loaded = false;
    private boolean level2Loaded = false;
    private boolean level3Loaded = false;

    private BaiduMap mBaiduMap;
    /**
     * Centre used for level-2 and level-3 requests. It is updated every time the map settles; a
     * marker tap first moves the map to the marker, so it searches around the marker.
     */
    private LatLng latLng;

    @BindView(R.id.tv_pop_hori_title)
    TextView tv_housename;
    @BindView(R.id.tv_pop_hori_num)
    TextView tv_housenum;
    @BindView(R.id.tv_pop_hori_price)
    TextView tv_houseprice;

    @BindView(R.id.tv_jiazai)
    TextView tv_jz;

    /**
     * Scratch values used while building each marker in getDiTuData; both are set back to null
     * after every row.
     */
    private MarkerOptions option;
    private BitmapDescriptor bdA;
    @BindView(R.id.lv_pop_horizontal)
    ListView listview;

    /**
     * Latest rental and second-hand list replies. The list's item click indexes into these by row
     * position, so they must match the adapter currently shown.
     */
    ZuFangListM zuFangListM;
    HouseListM houseListM;

    /**
     * Id and name of the community from the last level-3 marker tap. The "all listings" panel and
     * the building panel read them when opening other screens.
     */
    String xiaoquid;
    String xiaoquname;
    /**
     * Category code sent to the server as "cate". It starts at "2" and is overwritten by each
     * radio-button click; the marker panels, list clicks and search screen all branch on it.
     */
    String tag = "2";

    @BindView(R.id.ll_pop_1)
    LinearLayout ll1;
    @BindView(R.id.tv_xfname)
    TextView tv_xfname;
    @BindView(R.id.img_loupan)
    ImageView img_loupan;
    @BindView(R.id.tv_loupanzhuangtai)
    TextView tv_xfzhuangtai;
    @BindView(R.id.tv_loupanjunjia)
    TextView tv_xfjunjia;
    @BindView(R.id.tv_loupantype)
    TextView tv_xftype;
    @BindView(R.id.ll_biaoqian)
    LinearLayout ll_biaoqian;
    @BindView(R.id.ll_pop_2)
    LinearLayout ll2;

    /**
     * Latest marker reply. A marker's z-index is its row in info's list, so info must be the reply
     * the current overlays were built from.
     */
    MapZhaoFangM info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the required views would not be
        // found.
        setContentView(R.layout.activity_di_tu_zhao_fang);
        ButterKnife.bind(this);
        init_title();
    }

    @Override
    public void init_title() {
        // The map is set up before any radio button is clicked, because onClick uses mBaiduMap and
        // getDiTuData straight away.
        super.init_title();
        hideToolBat();
        initBaiDuMap();
        // The "tag" extra selects one radio button and hides the other two. performClick runs
        // onClick, which sets tag and requests level-1 markers; setChecked(false) then clears the
        // check mark. For example, extra "1" clicks rb1, so tag becomes "2". An extra other than
        // "1", "2" or "3" clicks nothing and loads nothing. With no extra, rb1 is clicked and all
        // three buttons stay visible.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("tag"))) {
            switch (getIntent().getStringExtra("tag")) {
                case "1":
                    rb1.performClick();
                    rb2.setVisibility(View.GONE);
                    rb3.setVisibility(View.GONE);
                    rb1.setChecked(false);
                    break;
                case "2":
                    rb2.performClick();
                    rb1.setVisibility(View.GONE);
                    rb3.setVisibility(View.GONE);
                    rb2.setChecked(false);
                    break;
                case "3":
                    rb3.performClick();
                    rb1.setVisibility(View.GONE);
                    rb2.setVisibility(View.GONE);
                    rb3.setChecked(false);
                    break;
            }
        } else {
            rb1.performClick();
        }

        // With tag "1" a row opens the second-hand detail screen using houseListM. Any other tag
        // opens the rental detail screen using zuFangListM. In both cases position indexes the
        // list that was loaded for the panel.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (tag.equals("1")) {
                    Intent intent = new Intent(DiTuZhaoFangActivity.this, HouseDetailActivity.class);
                    intent.putExtra("id", houseListM.getData().getList().get(position).getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(DiTuZhaoFangActivity.this, ZuFangInfoActivity.class);
                    intent.putExtra("id", zuFangListM.getData().getList().get(position).getId());
                    startActivity(intent);
                }

            }
        });
    }

    private void initBaiDuMap() {
        // Params.CurrentLat and CurrentLng must hold numeric strings; Double.valueOf throws
        // otherwise. This becomes the starting centre and the first latLng.
        latLng = new LatLng(Double.valueOf(Params.CurrentLat), Double.valueOf(Params.CurrentLng));
        mBaiduMap = mapView.getMap();
        // Zoom is limited to 12–20. The map starts at 12, which is the level-1 band in
        // onMapStatusChangeFinish.
        mBaiduMap.setMaxAndMinZoomLevel(20, 12);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(12));
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mapView.showScaleControl(false);
        mapView.getChildAt(1).setVisibility(View.INVISIBLE);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        // Every settle of the camera reaches this listener, which decides which level of markers
        // to request.
        mBaiduMap.setOnMapStatusChangeListener(listener);

        // Centres the map on the starting position at zoom 12.
        MapStatus mMapStatus = new MapStatus.Builder().target(latLng).zoom(12).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Level-3 markers stand for single communities. marker.getZIndex() is the row in
                // info's list, because getDiTuData gave each marker zIndex(i). For example, the
                // marker built from row 2 returns 2, so all fields below come from list item 2.
                if (types == 3) {
                    switch (tag) {
                        // Second-hand category: shows panel ll1 with the name, the number of homes
                        // on sale and the average price. It then loads that community's listings
                        // into listview.
                        case "1":
                            ll1.setVisibility(View.VISIBLE);
                            ll2.setVisibility(View.GONE);
                            xiaoquid = info.getData().getList().get(marker.getZIndex()).getId();
                            xiaoquname = info.getData().getList().get(marker.getZIndex()).getName();
                            tv_housename.setText(info.getData().getList().get(marker.getZIndex()).getName());
                            tv_housenum.setText("(" + info.getData().getList().get(marker.getZIndex()).getTotal_num()
                                    + "套在售)");
                            tv_houseprice.setText("均价" + info.getData().getList().get(marker.getZIndex()).getAverage_price() + "元/平");
                            getershoufang(info.getData().getList().get(marker.getZIndex()).getId());
                            break;
                        // New-building category: shows panel ll2 with name, price, layouts and
                        // area range taken from the row. No list request is made.
                        case "2":
                            ll1.setVisibility(View.GONE);
                            ll2.setVisibility(View.VISIBLE);
                            xiaoquid = info.getData().getList().get(marker.getZIndex()).getId();
                            tv_xfname.setText(info.getData().getList().get(marker.getZIndex()).getName());
                            tv_xfjunjia.setText("均价" + info.getData().getList().get(marker.getZIndex()).getAverage_price() + "元/平");
                            tv_xftype.setText("户型:"
                                    + info.getData().getList().get(marker.getZIndex()).getRoom_num_list_string()
                                    + "  建筑面积:"
                                    + info.getData().getList().get(marker.getZIndex()).getSmall_area()
                                    + "-"
                                    + info.getData().getList().get(marker.getZIndex()).getBig_area()
                                    + "㎡");

                            String sale_status = info.getData().getList().get(marker.getZIndex()).getSale_status();
                            // Sale status "1", "2" and "3" map to three status labels. Any other
                            // value leaves the previous text in place.
                            switch (sale_status) {
                                case "1":
                                    tv_xfzhuangtai.setText("在售");
                                    break;
                                case "2":
                                    tv_xfzhuangtai.setText("待售");
                                    break;
                                case "3":
                                    tv_xfzhuangtai.setText("售罄");
                                    break;
                            }
                            ImageLoader.getInstance().displayImage(info.getData().getList().get(marker.getZIndex()).getBuilding_logo(), img_loupan);
                            // Old label views are removed first, because the panel is reused
                            // across taps; then one label view is added per entry in the row's
                            // label list.
                            ll_biaoqian.removeAllViews();
                            for (int i = 0; i < info.getData().getList().get(marker.getZIndex()).getLabel_list().size(); i++) {
                                View bq = View.inflate(DiTuZhaoFangActivity.this, R.layout.item_biaoqian2, null);
                                TextView tv_bq = (TextView) bq.findViewById(R.id.tv_bq);
                                tv_bq.setText(info.getData().getList().get(marker.getZIndex()).getLabel_list().get(i).getLabel_name());
                                tv_bq.setTextColor(getResources().getColor(R.color.white));
                                tv_bq.setBackgroundResource(R.drawable.k6);
                                ll_biaoqian.addView(bq);
                            }
                            break;
                        // Rental category: uses the same ll1 panel with the price left blank, then
                        // loads the community's rentals into listview.
                        case "3":
                            ll1.setVisibility(View.VISIBLE);
                            ll2.setVisibility(View.GONE);
                            xiaoquid = info.getData().getList().get(marker.getZIndex()).getId();
                            xiaoquname = info.getData().getList().get(marker.getZIndex()).getName();
                            tv_housename.setText(info.getData().getList().get(marker.getZIndex()).getName());
                            tv_housenum.setText("(" + info.getData().getList().get(marker.getZIndex()).getTotal_num()
                                    + "套在售)");
                            tv_houseprice.setText("");
                            getzufanglist(info.getData().getList().get(marker.getZIndex()).getId());
                            break;
                    }
                } else if (types == 1) {
                    // The level-2 request below runs only once until another level is requested.
                    // With tag "1" it is centred on latLng, the tapped marker; otherwise it is sent
                    // without coordinates.
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(marker.getPosition()).zoom(15).build()));
                    if (!level2Loaded) {
                        ll1.setVisibility(View.GONE);
                        ll2.setVisibility(View.GONE);
                        if (tag.equals("1")) {
                            getDiTuData(2, latLng.latitude, latLng.longitude);
                        } else {
                            getDiTuData(2, 0, 0);
                        }

                        // Flips the flag to true, since the guard only lets this run while it is
                        // false.
                        level2Loaded = !level2Loaded;
                    }
                    // Clearing the other two flags means a later return to those bands fetches
                    // again.
                    level1Loaded = false;
                    level3Loaded = false;

                } else if (types == 2) {
                    // Centres on the tapped marker at zoom 18, then requests type-3 markers within
                    // 1.2 km of that point.
                    MapStatus mMapStatus = new MapStatus.Builder().target(marker.getPosition()).zoom(18).build();
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                    // The camera move reaches onMapStatusChangeFinish, which updates latLng only
                    // once the map has settled.
                    mBaiduMap.setMapStatus(mMapStatusUpdate);

                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18));
                    if (!level3Loaded) {
                        getDiTuData(3, latLng.latitude, latLng.longitude);
                        level3Loaded = !level3Loaded;
                    }
                    level1Loaded = false;
                    level2Loaded = false;
                }
                return false;
            }
        });
    }

    @Override
    @OnClick({R.id.iv_nav_back, R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.iv_xifang_map, R.id.ll_pop_hori_all, R.id.ll_loupan})
    public void onClick(View view) {
        // Every bound clickable view lands here and is told apart by its id.
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            // Each radio branch clears all three flags first, so the !level1Loaded check always
            // passes. Clicking a category therefore always re-requests level-1 markers for the new
            // tag, after zooming out to 11.
            case R.id.rb_1:
                level1Loaded = false;
                level2Loaded = false;
                level3Loaded = false;
                tag = "2";
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(11));
                if (!level1Loaded) {
                    ll1.setVisibility(View.GONE);
                    ll2.setVisibility(View.GONE);
                    getDiTuData(1, 0, 0);
                    level1Loaded = !level1Loaded;
                }
                level2Loaded = false;
                level3Loaded = false;
                break;
            case R.id.rb_2:
                level1Loaded = false;
                level2Loaded = false;
                level3Loaded = false;
                tag = "1";
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(11));
                if (!level1Loaded) {
                    ll1.setVisibility(View.GONE);
                    ll2.setVisibility(View.GONE);
                    getDiTuData(1, 0, 0);
                    level1Loaded = !level1Loaded;
                }
                level2Loaded = false;
                level3Loaded = false;
                break;
            case R.id.rb_3:
                level1Loaded = false;
                level2Loaded = false;
                level3Loaded = false;
                tag = "3";
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(11));
                if (!level1Loaded) {
                    ll1.setVisibility(View.GONE);
                    ll2.setVisibility(View.GONE);
                    getDiTuData(1, 0, 0);
                    level1Loaded = !level1Loaded;
                }
                level2Loaded = false;
                level3Loaded = false;
                break;
            // Maps tag back to the extra that would select the same radio button when this screen
            // is opened: tag "1" sends "2", "2" sends "1", and "3" sends "3".
            case R.id.iv_xifang_map:
                Intent intent = new Intent(DiTuZhaoFangActivity.this, SearchActivity.class);
                switch (tag) {
                    case "1":
                        intent.putExtra("tag", "2");
                        break;
                    case "2":
                        intent.putExtra("tag", "1");
                        break;
                    case "3":
                        intent.putExtra("tag", "3");
                        break;
                }
                startActivity(intent);
                break;
            // Opens the full listing for the last tapped community, with extra tag 4 and that
            // community's id and name. Tag "1" goes to the second-hand list; any other tag goes to
            // the rental list.
            case R.id.ll_pop_hori_all:
                if (tag.equals("1")) {
                    Intent du_intent = new Intent(DiTuZhaoFangActivity.this, HouseSortListActivity.class);
                    du_intent.putExtra("tag", 4);
                    du_intent.putExtra("xiaoQuId", xiaoquid);
                    du_intent.putExtra("title", xiaoquname);
                    startActivity(du_intent);
                } else {
                    Intent du_intent = new Intent(DiTuZhaoFangActivity.this, ZuFangTuiJianActivity.class);
                    du_intent.putExtra("tag", 4);
                    du_intent.putExtra("xiaoQuId", xiaoquid);
                    du_intent.putExtra("title", xiaoquname);
                    startActivity(du_intent);
                }
                break;
            // Opens the detail screen of the last tapped building, using xiaoquid.
            case R.id.ll_loupan:
                Intent du_intent = new Intent(DiTuZhaoFangActivity.this, XinFangInfoActivity.class);
                du_intent.putExtra("id", xiaoquid);
                startActivity(du_intent);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // 关闭定位图层，销毁地图
        mBaiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Drives marker loading from camera movement. It runs for gestures and for the setMapStatus
     * calls made in this class.
     */
    BaiduMap.OnMapStatusChangeListener listener = new BaiduMap.OnMapStatusChangeListener() {
        /**
         * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
         * @param status 地图状态改变开始时的地图状态
         */
        @Override
        public void onMapStatusChangeStart(MapStatus status) {
            // Both bottom panels are hidden as soon as any movement starts, so a panel never stays
            // shown for a community that has scrolled away.
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
        }

        /**
         * 地图状态变化中
         * @param status 当前地图状态
         */
        @Override
        public void onMapStatusChange(MapStatus status) {

        }

        /**
         * 地图状态改变结束
         * @param status 地图状态改变结束后的地图状态
         */
        @Override
        public void onMapStatusChangeFinish(MapStatus status) {
            // latLng is taken from the settled centre before the zoom-only status is applied, so
            // later level-2 and level-3 requests use this centre.
            MapStatus mMapStatus = new MapStatus.Builder().zoom(status.zoom).build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            latLng = new LatLng(status.target.latitude, status.target.longitude);
            mBaiduMap.setMapStatus(mMapStatusUpdate);
            // Zoom bands: at 12 or below, level 1 is fetched once until another level is
            // requested. Above 15 up to 17 is level 2, and above 17 is level 3. Between 12 and 15
            // nothing is requested. For example, a settle at 14 sends nothing and leaves the flags
            // as they are; a settle at 16 with tag "2" fetches level 2 once.
            if (status.zoom <= 12) {
                if (!level1Loaded) {
                    ll1.setVisibility(View.GONE);
                    ll2.setVisibility(View.GONE);
                    getDiTuData(1, 0, 0);
                    level1Loaded = !level1Loaded;
                }
                level2Loaded = false;
                level3Loaded = false;

            } else if (status.zoom > 15 && status.zoom <= 17) {
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.GONE);
                // With tag "1" the level-2 request depends on the new centre, so it is sent on
                // every settle in this band, not guarded by level2Loaded.
                if (tag.equals("1")) {
                    getDiTuData(2, status.target.latitude, status.target.longitude);
                    level2Loaded = !level2Loaded;
                    level1Loaded = false;
                    level3Loaded = false;

                } else {
                    if (!level2Loaded) {
                        getDiTuData(2, 0, 0);
                        level2Loaded = !level2Loaded;
                    }
                    level1Loaded = false;
                    level3Loaded = false;
                }

            } else if (status.zoom > 17) {
                // Level 3 is requested on every settle in this band, centred on the new target.
                // The flag is flipped rather than set, so its value alternates from one settle to
                // the next.
                getDiTuData(3, status.target.latitude, status.target.longitude);
                level3Loaded = !level3Loaded;
                level1Loaded = false;
                level2Loaded = false;
            }
        }
    };

    /**
     * Requests one level of map markers for the current tag and redraws all overlays from the
     * reply. It shows the loading text first, and types is recorded before the request leaves.
     */
    private void getDiTuData(int type, double latitude, double longitude) {
        tv_jz.setVisibility(View.VISIBLE);
        types = type;
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Building.MapList");
        mRequest.add("city_id", Application.getInstance().getCityId());
        mRequest.add("type", type);
        mRequest.add("cate", tag);
        // A latitude of zero or below sends no coordinates; callers pass 0, 0 when the request is
        // not tied to a centre.
        if (latitude > 0) {
            mRequest.add("lat", latitude);
            mRequest.add("lng", longitude);
        }
        // Search radius: 2.2 for second-hand level 2 and 1.2 for any level 3. Other requests send
        // no radius.
        if (tag.equals("1") && type == 2) {
            mRequest.add("km_num", 2.2);
        }
        if (type == 3) {
            mRequest.add("km_num", 1.2);
        }
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        // The signature is the MD5 of nonce, timestamp and token joined in that order, matching
        // the two plain fields sent just before it.
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));
        CallServer.getRequestInstance().add(this, 1, mRequest, new CustomHttpListener2(this, true, MapZhaoFangM.class) {
            @Override
            public void doWork(Object o, boolean isOne) {
                try {
                    info = (MapZhaoFangM) o;
                    // All overlays are cleared before the new markers are added, so old-level
                    // markers never mix with new ones.
                    mBaiduMap.clear();
                    for (int i = 0; i < info.getData().getList().size(); i++) {
                        View view;
                        // Level-3 markers use a two-line label with name and average price. Levels
                        // 1 and 2 use a circle showing name and count.
                        if (type == 3) {
                            view = getLayoutInflater().inflate(R.layout.layout_fugai, null);
                            TextView tv_s = (TextView) view.findViewById(R.id.tv_fugai_text);
                            TextView tv_s1 = (TextView) view.findViewById(R.id.tv_fugai_text1);
                            tv_s.setText(info.getData().getList().get(i).getName());
                            tv_s1.setText("均价" + info.getData().getList().get(i).getAverage_price() + "元/平");
                        } else {
                            view = getLayoutInflater().inflate(R.layout.layout_fugai_circle, null);
                            TextView tv_s = (TextView) view.findViewById(R.id.tv_fugai_circle);
                            tv_s.setText(info.getData().getList().get(i).getName() + "\n" + info.getData().getList().get(i).getTotal_num());
                        }

                        // fromView renders the inflated label into the bitmap used as the marker
                        // icon.
                        bdA = BitmapDescriptorFactory.fromView(view);

                        // Rows with an empty latitude get no marker, but i still advances, so each
                        // z-index stays equal to its row index in info. The longitude is parsed
                        // without its own check.
                        if (!TextUtils.isEmpty(info.getData().getList().get(i).getLat())) {
                            LatLng llText = new LatLng(Double.parseDouble(info.getData().getList().get(i).getLat()),
                                    Double.parseDouble(info.getData().getList().get(i).getLng()));
                            option = new MarkerOptions()
                                    .icon(bdA)
                                    .title(i + "")
                                    .position(llText)
                                    .zIndex(i);
                            mBaiduMap.addOverlay(option);
                        }

                        bdA = null;
                        option = null;
                    }
                    tv_jz.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isNetSucceed) {
                super.onFinally(jo, code, isNetSucceed);
                // On network failure doWork does not run, so the loading text is hidden here; on
                // success the loop above hides it.
                if (!isNetSucceed) {
                    tv_jz.setVisibility(View.GONE);
                }
            }
        }, false, false);
    }

    /**
     * Loads the first page of rentals for a community into listview. Each row shows price, image,
     * layout, area and up to four coloured labels.
     */
    public void getzufanglist(String id) {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Building.RentList");
        mRequest.add("page", 1);
        mRequest.add("community_id", id);
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));
        CallServer.getRequestInstance().add(this, 1, mRequest, new CustomHttpListener2(this, true, ZuFangListM.class) {
            @Override
            public void doWork(Object o, boolean isOne) {
                try {
                    zuFangListM = (ZuFangListM) o;
                    listview.setAdapter(new CommonAdapter<ZuFangListM.DataBean.ListBean>(DiTuZhaoFangActivity.this, R.layout.item_xinfang, zuFangListM.getData().getList()) {
                        @Override
                        public void convert(ViewHolder holder, ZuFangListM.DataBean.ListBean object) {
                            ImageView img = holder.getView(R.id.img_xinfang_item);
                            LinearLayout layout = holder.getView(R.id.ll_biaoqian);
                            TextView tv_qian = holder.getView(R.id.tv_xinfangqian);
                            tv_qian.setText(object.getHouse_price() + "元/月");
                            Glide.with(DiTuZhaoFangActivity.this)
                                    .load(object.getHouse_logo())
                                    .placeholder(R.mipmap.icon_moren)
                                    .error(R.mipmap.icon_moren)
                                    .centerCrop()
                                    .into(img);
                            holder.setText(R.id.tv_xinfangname, object.getHouse_name());
                            holder.setText(R.id.tv_xinfangadd,
                                    object.getRoom_num() + "室" + object.getHall_num() + "厅/"
                                            + object.getHouse_area() + "㎡/" + object.getHouse_facing());
                            holder.setText(R.id.tv_xinfangfangtype, object.getCommunity_name());
                            layout.removeAllViews();

                            int num;
                            // Caps the labels at four. For example, six labels show the first
                            // four.
                            if (object.getLabel_list().size() > 4) {
                                num = 4;
                            } else {
                                num = object.getLabel_list().size();
                            }
                            layout.removeAllViews();

                            for (int i = 0; i < num; i++) {
                                View bq = View.inflate(DiTuZhaoFangActivity.this, R.layout.item_biaoqian2, null);
                                TextView tv_bq = (TextView) bq.findViewById(R.id.tv_bq);
                                layout.addView(bq);
                                // Colours cycle by (i + 1) % 4: i = 0 gives 1, so b1/k1, and i = 3
                                // gives 0, so b4/k4.
                                switch ((i + 1) % 4) {
                                    case 0:
                                        tv_bq.setTextColor(getResources().getColor(R.color.b4));
                                        tv_bq.setBackgroundResource(R.drawable.k4);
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

                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false, true);
    }

    /**
     * Loads the first page of second-hand homes for a community into listview.
     */
    public void getershoufang(String id) {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Index.HouseList");
        mRequest.add("page", 1);
        mRequest.add("community_id", id);
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));
        CallServer.getRequestInstance().add(this, 1, mRequest, new CustomHttpListener2(this, true, HouseListM.class) {
            @Override
            public void doWork(Object o, boolean isOne) {
                try {
                    houseListM = (HouseListM) o;
                    listview.setAdapter(new CommonAdapter<HouseListM.DataBean.ListBean>(DiTuZhaoFangActivity.this, R.layout.item_house_list, houseListM.getData().getList()) {
                        @Override
                        public void convert(ViewHolder holder, HouseListM.DataBean.ListBean s) {
                            ImageView img_house = holder.getView(R.id.iv_house_lv_pic);//房子图片
                            ImageView img_sale = holder.getView(R.id.iv_house_lv_sale);//是否在售
                            ImageView view = holder.getView(R.id.iv_house_lv_du);
                            TextView tv_name = holder.getView(R.id.tv_house_lv_name);//房子名
                            TextView tv_type = holder.getView(R.id.tv_house_lv_type);//房屋描述
                            TextView tv_addre = holder.getView(R.id.tv_house_lv_addr);//小区
                            TextView tv_any = holder.getView(R.id.tv_house_lv_any);//房子标签
                            TextView tv_tran = holder.getView(R.id.tv_house_lv_tran);
                            TextView tv_jing = holder.getView(R.id.tv_house_lv_jing);
                            TextView tv_total = holder.getView(R.id.tv_house_lv_total);//总价
                            TextView tv_price = holder.getView(R.id.tv_house_lv_price);//单价


                            Glide.with(baseContext).load(s.getHouse_logo()).placeholder(R.mipmap.icon_moren).error(R.mipmap.icon_moren)
                                    .into(img_house);
                            holder.setVisible(R.id.house_line, true);
                            holder.setVisible(R.id.house_line1, false);
                            holder.setVisible(R.id.ll_house_lv_top, false);

                            // The sale badge is hidden only when the status is exactly "1"; any
                            // other value, including null, shows it.
                            if ("1".equals(s.getSale_status())) {
                                img_sale.setVisibility(View.GONE);
                            } else {
                                img_sale.setVisibility(View.VISIBLE);
                            }

                            tv_name.setText(s.getHouse_title());
                            tv_type.setText(s.getHouse_room() + "  " + s.getHouse_area() + "㎡  " + s.getHouse_facing());
                            tv_addre.setText(s.getCommunity_name());
                            tv_total.setText(s.getHouse_price() + "万");
                            tv_price.setText(s.getHouse_price_single() + "元/㎡");


                            // All three are hidden first, since rows are reused. Cases fall through
                            // on purpose: 3 labels fill jing, tran and any; 2 fill tran and any; 1
                            // fills any. A count of 0 or above 3 shows none of them.
                            tv_jing.setVisibility(View.GONE);
                            tv_tran.setVisibility(View.GONE);
                            tv_any.setVisibility(View.GONE);
                            switch (s.getHouse_label().size()) {
                                case 3:
                                    tv_jing.setVisibility(View.VISIBLE);
                                    tv_jing.setText(s.getHouse_label().get(2).getName());
                                case 2:
                                    tv_tran.setVisibility(View.VISIBLE);
                                    tv_tran.setText(s.getHouse_label().get(1).getName());
                                case 1:
                                    tv_any.setVisibility(View.VISIBLE);
                                    tv_any.setText(s.getHouse_label().get(0).getName());
                                    break;
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false, true);
    }
}
