// Stand-in for RollViewPager's RollPagerView: a looping ViewPager that reports taps by real index.
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

public class RollPagerView extends FrameLayout {
    private final ViewPager mViewPager;
    private final GestureDetector mDetector;
    private HintView mHintView;
    private OnItemClickListener mListener;

    /**
     * Unlike RollViewPager, this stub reads no XML attributes and never auto-plays. It shows no
     * hint until setHintView is called.
     */
    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(-1, -1));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mHintView != null) {
                    mHintView.setCurrent(getRealPosition(), getRealCount());
                }
            }
        });
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mListener != null && getRealCount() > 0) {
                    mListener.onItemClick(getRealPosition());
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        toMiddle();
    }

    /** A view implementing HintView is shown at the bottom; null removes the hint. */
    public void setHintView(HintView hintView) {
        if (mHintView instanceof View) {
            removeView((View) mHintView);
        }
        mHintView = hintView;
        if (hintView instanceof View) {
            addView((View) hintView, new LayoutParams(-1, -2, Gravity.BOTTOM));
            hintView.setCurrent(getRealPosition(), getRealCount());
        }
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /** Puts a looping adapter in the middle of its range, on its first real page. */
    public void toMiddle() {
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter instanceof LoopPagerAdapter && getRealCount() > 1) {
            mViewPager.setCurrentItem(adapter.getCount() / 2 / getRealCount() * getRealCount(), false);
        }
    }

    private int getRealCount() {
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter instanceof LoopPagerAdapter) {
            return ((LoopPagerAdapter) adapter).getRealCount();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    private int getRealPosition() {
        int count = getRealCount();
        return count == 0 ? 0 : mViewPager.getCurrentItem() % count;
    }
}
