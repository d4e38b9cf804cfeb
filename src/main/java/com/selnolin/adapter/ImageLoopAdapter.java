/*
 * Supplies the pages of a looping RollPagerView banner. Each page loads one URL from the list
 * given to setImgs with Glide, stretched to fill the page, and getRealCount tells the pager how
 * many distinct pages exist.
 */
package com.selnolin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.selnolin.secondhand_house.R;

import java.util.ArrayList;
import java.util.List;

public class ImageLoopAdapter extends LoopPagerAdapter {
    private List<String> imgs = new ArrayList<>();
    private Context context;
    private boolean isInfiniteLoop;
    private int size;

    public ImageLoopAdapter(Context context, RollPagerView viewPager) {
        super(viewPager);
        this.context = context;
    }

    /**
     * Replaces the list and refreshes the pager. size and isInfiniteLoop are set after
     * notifyDataSetChanged, and isInfiniteLoop is only ever false.
     */
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
        notifyDataSetChanged();
        this.size = imgs.size();
        this.isInfiniteLoop = false;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        View view = View.inflate(context, R.layout.item_banner_img, null);
        ImageView iv_img = (ImageView) view.findViewById(R.id.iv_banner_img);
        iv_img.setScaleType(ImageView.ScaleType.FIT_XY);
        // position indexes imgs directly, so it must be below getRealCount.
        Glide.with(context).load(imgs.get(position)).placeholder(R.mipmap.icon_moren).error(R.mipmap.icon_moren).dontAnimate().into(iv_img);

        return view;
    }

    private int getPosition(int position) {
        return size != 0 && isInfiniteLoop ? position % size : position;
    }

    @Override
    public int getRealCount() {
        return imgs.size();
    }

}
