// Stand-in for the Baidu map SDK's Overlay: something drawn on the map, with a z-index.
package com.baidu.mapapi.map;

public class Overlay {
    private int zIndex;

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public int getZIndex() {
        return zIndex;
    }
}
