// Stand-in for the Baidu map SDK's BitmapDescriptor: keeps the view a marker is drawn with.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
    final View view;

    BitmapDescriptor(View view) {
        this.view = view;
    }
}
