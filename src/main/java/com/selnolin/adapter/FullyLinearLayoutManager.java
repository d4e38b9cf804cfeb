package com.selnolin.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager for lists inside a scrolling page: the list takes the height of
 * all its rows and scrolls only when allowed.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
