/*
 * Forwards each scroll change to one optional listener after ScrollView has handled it; setting a
 * listener replaces the previous one, and null stops reporting.
 */
package com.selnolin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scrolling, for title bars that fade in as the page scrolls.
 */
public class ObservableScrollView extends ScrollView {
    private OnScrollChangeListener listener;

    public interface OnScrollChangeListener {
        void onScrollChanged(ObservableScrollView v, int x, int y, int oldx, int oldy);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(OnScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // The listener gets both the new and the previous offsets, so it can work out direction or
        // a fade amount without keeping state of its own.
        if (listener != null) listener.onScrollChanged(this, x, y, oldx, oldy);
    }
}
