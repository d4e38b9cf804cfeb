// Stand-in for the Baidu map SDK's Marker: a point overlay shown as a view of the MapView.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    final LatLng position;
    final String title;
    final BitmapDescriptor icon;
    View view;

    Marker(LatLng position, String title, BitmapDescriptor icon) {
        this.position = position;
        this.title = title;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }
}
