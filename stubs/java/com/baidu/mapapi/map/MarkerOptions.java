// Stand-in for the Baidu map SDK's MarkerOptions: icon, title, position and z-index of a marker.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private BitmapDescriptor icon;
    private String title;
    private LatLng position;
    private int zIndex;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    @Override
    Overlay create() {
        if (position == null || icon == null) {
            throw new IllegalArgumentException("marker needs a position and an icon");
        }
        Marker marker = new Marker(position, title, icon);
        // The z-index is only stored here; marker views stack in the order they are added, whereas
        // the SDK draws by z-index.
        marker.setZIndex(zIndex);
        return marker;
    }
}
