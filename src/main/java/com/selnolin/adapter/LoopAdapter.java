/*
 * Feeds carousel entries to a looping RollPagerView. Each page loads its entry's logo with Glide.
 * Tapping it opens ImagePagerActivity with every logo URL and the tapped index, so the whole set
 * can be browsed from that picture. setImgs supplies the entries and getRealCount reports how many
 * there are.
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
import com.selnolin.mobile.CarouselM;
import com.selnolin.mobile.SmetaBean;
import com.selnolin.secondhand_house.R;

import java.util.ArrayList;
import java.util.List;

public class LoopAdapter extends LoopPagerAdapter {
    private List<CarouselM> imgs = new ArrayList<>();
    private Context context;
    private boolean isInfiniteLoop;
    private int size;

    public LoopAdapter(Context context, RollPagerView viewPager) {
        super(viewPager);
        this.context = context;
    }

    public void setImgs(List<CarouselM> imgs) {
        this.imgs = imgs;
        notifyDataSetChanged();
        this.size = imgs.size();
        // isInfiniteLoop is only ever set to false, so getPosition returns the position unchanged;
        // page 2 maps to entry 2.
        this.isInfiniteLoop = false;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        View view = View.inflate(context, R.layout.item_banner_img, null);
        ImageView iv_img = (ImageView) view.findViewById(R.id.iv_banner_img);
        Glide.with(context).load(imgs.get(getPosition(position)).getLogo()).placeholder(R.mipmap.icon_moren).error(R.mipmap.icon_moren).dontAnimate().into(iv_img);

        // The full URL list, with each logo wrapped in a SmetaBean, is rebuilt for every page
        // created, because the viewer is given all images rather than just this one.
        final ArrayList<SmetaBean> list = new ArrayList<>();
        for (CarouselM bean : imgs){
            SmetaBean s = new SmetaBean();
            s.setUrl(bean.getLogo());
            list.add(s);
        }


        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(context, ImagePagerActivity.class);
                intent.putExtra("image_urls", list);
                intent.putExtra("type_url",2);
                // Sends the tapped page's entry position as image_index alongside the full list.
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
