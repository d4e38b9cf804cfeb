// Stand-in for LoopView's wheel picker: a drag or a tap on a row changes the selection.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike LoopView, this stub has no item-selected listener, so callers must poll getSelectedItem.
 */
public class LoopView extends View {
    private static final int HALF_ROWS = 3;
    private List<String> mItems = new ArrayList<>();
    private int mSelected;
    private boolean mLoop = true;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mItemHeight;
    private final int mTouchSlop;
    private float mOffset, mDownY, mLastY;
    private boolean mDragged;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(16 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mItemHeight = 36 * density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setNotLoop() {
        mLoop = false;
    }

    public void setItems(List<String> items) {
        mItems = items == null ? new ArrayList<String>() : items;
        setCurrentPosition(mSelected);
    }

    public void setCurrentPosition(int position) {
        mSelected = Math.max(0, Math.min(mItems.size() - 1, position));
        invalidate();
    }

    public int getSelectedItem() {
        return mSelected;
    }

    /** Wraps the index when looping, otherwise keeps it within the list. */
    private int normalize(int position) {
        int n = mItems.size();
        if (n == 0) {
            return 0;
        }
        return mLoop ? (position % n + n) % n : Math.max(0, Math.min(n - 1, position));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mItemHeight * (2 * HALF_ROWS + 1)), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        int n = mItems.size();
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mPaint);
        for (int k = -HALF_ROWS - 1; k <= HALF_ROWS + 1 && n > 0; k++) {
            int index = mSelected + k;
            if (!mLoop && (index < 0 || index >= n)) {
                continue;
            }
            float y = centerY + k * mItemHeight + mOffset;
            mPaint.setColor(k == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(mItems.get(normalize(index))), getWidth() / 2f,
                    y - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }

    /**
     * Unlike LoopView, a release here snaps straight to the nearest row, with no fling or smooth
     * scroll.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownY = mLastY = y;
            mDragged = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            mOffset += y - mLastY;
            mLastY = y;
            mDragged |= Math.abs(y - mDownY) > mTouchSlop;
            int steps = Math.round(mOffset / mItemHeight);
            int target = mSelected - steps;
            mSelected = normalize(target);
            mOffset = mSelected == target || mLoop ? mOffset - steps * mItemHeight : 0;
        } else {
            if (!mDragged && action == MotionEvent.ACTION_UP) {
                mSelected = normalize(mSelected + Math.round((y - getHeight() / 2f) / mItemHeight));
            }
            mOffset = 0;
        }
        invalidate();
        return true;
    }
}
