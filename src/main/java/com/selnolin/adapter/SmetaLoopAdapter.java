/*
 * Feeds SmetaBean images to a looping RollPagerView. Each page loads its bean's URL with Glide;
 * when tapped, it opens ImagePagerActivity with the whole list and the tapped index. setImgs
 * supplies the beans and getRealCount reports how many there are.
 */
package com.selnolin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.selnolin.demo.ImagePagerActivity;
import com.selnolin.mobile.SmetaBean;
import com.selnolin.secondhand_house.R;

import java.util.ArrayList;
import java.util.List;

public class SmetaLoopAdapter extends LoopPagerAdapter {
    private ArrayList<SmetaBean> imgs = new ArrayList<>();
    private Context context;
    private boolean isInfiniteLoop;
    private int size;

    public SmetaLoopAdapter(Context context, RollPagerView viewPager) {
        super(viewPager);
        this.context = context;
    }

    public void setImgs(List<SmetaBean> imgs) {
        // The list is cast to ArrayList, so callers must pass an ArrayList or the cast throws
        // ClassCastException. The cast lets the same list go into the Intent as a serializable
        // extra.
        this.imgs = (ArrayList<SmetaBean>) imgs;
        notifyDataSetChanged();
        this.size = imgs.size();
        // isInfiniteLoop stays false, so getPosition returns the page position unchanged.
        this.isInfiniteLoop = false;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        View view = View.inflate(context, R.layout.item_banner_img, null);
        ImageView iv_img = (ImageView) view.findViewById(R.id.iv_banner_img);

        Glide.with(context).load(imgs.get(getPosition(position)).getUrl()).placeholder(R.mipmap.icon_moren).error(R.mipmap.icon_moren).dontAnimate().into(iv_img);
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(context, ImagePagerActivity.class);
                // Passes the stored list itself rather than a rebuilt one, with the tapped page's
                // position as image_index.
                intent.putExtra("image_urls", imgs);
                intent.putExtra("type_url",2);
                intent.putExtra("image_index", getPosition(position));
                context.startActivity(intent);
            }
        });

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
