// Stand-in for the Baidu location SDK's LocationClientOption: how a LocationClient locates.
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;
    String coorType = "bd09ll";
    int scanSpan;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
