// Stand-in for RollViewPager's LoopPagerAdapter: repeats the real pages so the pager wraps.
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

public abstract class LoopPagerAdapter extends PagerAdapter {
    private static final int LOOPS = 300;
    private final RollPagerView mRollPagerView;

    public LoopPagerAdapter(RollPagerView viewPager) {
        mRollPagerView = viewPager;
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    @Override
    public int getCount() {
        int count = getRealCount();
        return count <= 1 ? count : count * LOOPS;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mRollPagerView != null && mRollPagerView.getViewPager().getAdapter() == this) {
            mRollPagerView.toMiddle();
        }
    }
}
