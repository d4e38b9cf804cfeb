/*
 * Hands each scroll change to a single optional listener after ScrollView's own handling; a later
 * setter call replaces the listener, and null turns reporting off.
 */
package com.selnolin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scrolling, for title bars that fade in as the page scrolls.
 */
public class TranslucentScrollView extends ScrollView {
    private OnScrollChangedListener listener;

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView v, int x, int y, int oldx, int oldy);
    }

    public TranslucentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // The listener receives this view as a plain ScrollView together with the new and old
        // offsets, so one callback gives both direction and distance.
        if (listener != null) listener.onScrollChanged(this, x, y, oldx, oldy);
    }
}
