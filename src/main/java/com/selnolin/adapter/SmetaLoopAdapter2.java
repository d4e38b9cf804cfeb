/*
 * Feeds plain image URLs to a looping RollPagerView. Each page loads its URL with Glide. Unless
 * the adapter was built with type 2, a tap opens ImagePagerActivity on the full list at the tapped
 * index. setImg supplies the URLs and getRealCount reports how many there are.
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
import com.selnolin.secondhand_house.R;

import java.util.ArrayList;
import java.util.List;

public class SmetaLoopAdapter2 extends LoopPagerAdapter {
    private ArrayList<String> imgs2 = new ArrayList<>();
    private Context context;
    private boolean isInfiniteLoop;
    /**
     * Fixed at construction. A value of 2 makes a page tap do nothing; any other value opens the
     * full-screen viewer.
     */
    int type = 0;
    private int size;

    public SmetaLoopAdapter2(Context context, RollPagerView viewPager,int type) {
        super(viewPager);
        this.context = context;
        this.type = type;
    }

    public void setImg(List<String> imgs2) {
        // The cast requires an ArrayList argument; any other List type throws ClassCastException.
        this.imgs2 = (ArrayList<String>) imgs2;
        notifyDataSetChanged();
        this.size = imgs2.size();
        // isInfiniteLoop only ever becomes false, so getPosition maps page 3 to URL 3, unchanged.
        this.isInfiniteLoop = false;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        View view = View.inflate(context, R.layout.item_banner_img, null);
        ImageView iv_img = (ImageView) view.findViewById(R.id.iv_banner_img);
        Glide.with(context).load(imgs2.get(getPosition(position))).placeholder(R.mipmap.icon_moren).error(R.mipmap.icon_moren).dontAnimate().into(iv_img);
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The check runs at tap time, but type never changes after construction, so a
                // given adapter either always or never opens the viewer.
                if(type!=2){
                    Intent intent = new Intent(context, ImagePagerActivity.class);
                    intent.putExtra("image_urls", imgs2);
                    intent.putExtra("type_url",2);
                    intent.putExtra("image_index", getPosition(position));
                    context.startActivity(intent);
                }
            }
        });


        return view;
    }

    private int getPosition(int position) {
        return size != 0 && isInfiniteLoop ? position % size : position;
    }

    @Override
    public int getRealCount() {
        return imgs2.size();
    }

}
