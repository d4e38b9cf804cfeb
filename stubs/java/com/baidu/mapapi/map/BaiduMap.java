// Stand-in for the Baidu map SDK's BaiduMap: keeps the map's status, zoom range, type and overlays.
package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView mapView;
    final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(0, 0), 12);
    private float minZoom = 4;
    private float maxZoom = 21;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    MapStatus getMapStatus() {
        return status;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
        setMapStatus(MapStatusUpdateFactory.zoomTo(status.zoom));
    }

    /** Applies the change at once, clamping the zoom; listeners hear of it only if the status changed. */
    public void setMapStatus(MapStatusUpdate update) {
        LatLng target = update.target != null ? update.target : status.target;
        float zoom = Float.isNaN(update.zoom) ? status.zoom : Math.max(minZoom, Math.min(maxZoom, update.zoom));
        if (target.equals(status.target) && zoom == status.zoom) {
            return;
        }
        MapStatus old = status;
        status = new MapStatus(target, zoom);
        mapView.update();
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(old);
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    /**
     * Unlike the SDK, which animates the change, this stub applies it at once through
     * setMapStatus.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        if (myLocationEnabled) {
            myLocationData = data;
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlays.add(overlay);
        if (overlay instanceof Marker) {
            final Marker marker = (Marker) overlay;
            // Unlike the SDK, which draws a bitmap taken from the view, this stub shows the icon's
            // view itself, so it is first detached from any parent.
            View view = marker.icon.view;
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setContentDescription(marker.title);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (markerListener != null) {
                        markerListener.onMarkerClick(marker);
                    }
                }
            });
            marker.view = view;
            mapView.markers.addView(view);
            mapView.update();
        }
        return overlay;
    }

    public void clear() {
        overlays.clear();
        mapView.markers.removeAllViews();
    }
}
