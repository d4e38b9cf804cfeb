/*
 * Reads an address and a latitude/longitude pair from the intent extras and shows the address as
 * text. When both coordinates are present, it centres a Baidu map on them with a text-label
 * marker. Everything happens once in onCreate.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.selnolin.base.BaseActivity;

/**
 * The map around "sLat", "sLng" with a marker for "addr".
 */
public class AroundActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_around);
        init_title("周边");
        // All three extras are strings; the coordinates are parsed below.
        String addr = getIntent().getStringExtra("addr");
        String lat = getIntent().getStringExtra("sLat");
        String lng = getIntent().getStringExtra("sLng");
        ((TextView) findViewById(R.id.tv_around_addr)).setText(addr);
        // Without both coordinates the map keeps its default view and gets no marker, but the
        // address text is still shown.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) return;
        // Both values must be decimal text such as "31.23"; parseDouble throws on anything else.
        LatLng at = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        BaiduMap map = ((MapView) findViewById(R.id.mv_around)).getMap();
        // Zoom 16 shows the street level around the point.
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(at).zoom(16).build()));
        // The marker icon is this TextView drawn into a bitmap by fromView, so changing pin
        // afterwards does not change the marker.
        TextView pin = new TextView(this);
        pin.setText(addr);
        pin.setBackgroundResource(R.drawable.rec_bg_green);
        pin.setTextColor(getResources().getColor(R.color.white));
        map.addOverlay(new MarkerOptions().position(at).icon(BitmapDescriptorFactory.fromView(pin)).title(addr));
    }
}
