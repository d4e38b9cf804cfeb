// Stand-in for the Baidu map SDK's MapView: child 0 holds the marker views, child 1 shows the zoom, child 2 the scale.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {
    final FrameLayout markers;
    private final TextView zoomLabel;
    private final TextView scaleLabel;
    private final BaiduMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markers = new FrameLayout(context);
        addView(markers, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        zoomLabel = new TextView(context);
        addView(zoomLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT));
        scaleLabel = new TextView(context);
        addView(scaleLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.LEFT));
        map = new BaiduMap(this);
        update();
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Releases the map: its markers go. */
    public void onDestroy() {
        map.clear();
    }

    public void showScaleControl(boolean show) {
        scaleLabel.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        update();
    }

    /** Shows the status and puts each marker's view at its Web-Mercator offset from the centre (256 px tiles). */
    void update() {
        MapStatus s = map.getMapStatus();
        double world = 256 * Math.pow(2, s.zoom);
        // a label is only set when it changes: setText asks for a new layout, and this runs in onLayout
        String zoom = "zoom " + s.zoom;
        String scale = Math.round(100 * 40075016.686 * Math.cos(Math.toRadians(s.target.latitude)) / world) + " m / 100 px";
        if (!zoom.contentEquals(zoomLabel.getText())) zoomLabel.setText(zoom);
        if (!scale.contentEquals(scaleLabel.getText())) scaleLabel.setText(scale);
        for (Overlay o : map.overlays) {
            if (o instanceof Marker) {
                Marker m = (Marker) o;
                View v = m.view;
                float dx = (float) ((m.position.longitude - s.target.longitude) / 360 * world);
                float dy = (float) ((mercatorY(m.position.latitude) - mercatorY(s.target.latitude)) * world);
                v.setTranslationX(getWidth() / 2f + dx - v.getWidth() / 2f);
                v.setTranslationY(getHeight() / 2f + dy - v.getHeight());
            }
        }
    }

    private static double mercatorY(double lat) {
        double r = Math.toRadians(lat);
        return (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2;
    }
}
