// Stand-in for the Baidu map SDK's BaiduMapNavigation: no map app is installed, so navigation always fails.
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {
    public static void openBaiduMapNavi(NaviParaOption option, Context context) throws BaiduMapAppNotSupportNaviException {
        throw new BaiduMapAppNotSupportNaviException("no map app to navigate from " + option.startName + " ("
                + option.startPoint + ") to " + option.endName + " (" + option.endPoint + ")");
    }
}
