/*
 * Binds one rental listing to a reusable row: price, cover image, name, a layout summary and the
 * community name, then up to four colored tag chips. When onItemViewClick is called, it opens
 * ZuFangInfoActivity for the listing's id. The Context given to the constructor is kept for Glide,
 * for inflating chips, for resolving colors and for starting the activity.
 */
package com.selnolin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selnolin.mobile.ZuFangListM;
import com.selnolin.recycle.BaseViewHolder;
import com.selnolin.secondhand_house.R;
import com.selnolin.secondhand_house.ZuFangInfoActivity;

public class ZuFangAdapterH extends BaseViewHolder<ZuFangListM.DataBean.ListBean> {

    ImageView img;
    Context context;
    public ZuFangAdapterH(Context context, ViewGroup parent) {
        super(parent, R.layout.item_xinfang);

        this.context = context;

    }

    @Override
    public void setData(final ZuFangListM.DataBean.ListBean object) {
        super.setData(object);

        img = (ImageView) findViewById(R.id.img_xinfang_item);
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_biaoqian) ;
        TextView tv_qian =(TextView) findViewById(R.id.tv_xinfangqian) ;

        // The price gets a per-month suffix, so a price of 2500 is shown as 2500元/月.
        tv_qian.setText(object.getHouse_price()+"元/月");
        Glide.with(context).load(object.getHouse_logo()).placeholder(R.mipmap.icon_moren).error(R.mipmap.icon_moren).centerCrop().into(img);
        settext(R.id.tv_xinfangname, object.getHouse_name());
        // Rooms, halls, area and facing are joined into one line. For example, 3 rooms, 2 halls
        // and an area of 89 give 3室2厅/89㎡/ followed by the facing text.
        settext(R.id.tv_xinfangadd, object.getRoom_num()+"室"+object.getHall_num()+"厅/"+object.getHouse_area()+"㎡/"+object.getHouse_facing());
        settext(R.id.tv_xinfangfangtype, object.getCommunity_name());

        // Rows are reused, so chips from a listing bound earlier must be cleared before new ones
        // are added, or they would stay on screen.
        layout.removeAllViews();
        int num;
        // Only the first four labels become chips. Any further entries are ignored, and an empty
        // list leaves the tag row empty.
        if(object.getLabel_list().size()>4){
            num=4;
        }else
        {
            num= object.getLabel_list().size();
        }
        layout.removeAllViews();
        for(int i=0;i<num;i++){
            View bq=View.inflate(context,R.layout.item_biaoqian2,null);
            TextView tv_bq=bq.findViewById(R.id.tv_bq);
            tv_bq.setText(object.getLabel_list().get(i).getLabel_name());
            layout.addView(bq);
            // The style follows (i+1)%4. The first chip gets b1/k1, the second b2/k2, the third
            // b3/k3 and the fourth (remainder 0) b4/k4, so with at most four chips no style
            // repeats.
            switch ((i+1)%4){
                case 0:tv_bq.setTextColor(context.getResources().getColor(R.color.b4));tv_bq.setBackgroundResource(R.drawable.k4);break;
                case 1:tv_bq.setTextColor(context.getResources().getColor(R.color.b1));tv_bq.setBackgroundResource(R.drawable.k1);break;
                case 2:tv_bq.setTextColor(context.getResources().getColor(R.color.b2));tv_bq.setBackgroundResource(R.drawable.k2);break;
                case 3:tv_bq.setTextColor(context.getResources().getColor(R.color.b3));tv_bq.setBackgroundResource(R.drawable.k3);break;
            }
        }

    }

    @Override
    public void onItemViewClick(ZuFangListM.DataBean.ListBean object) {
        super.onItemViewClick(object);
        Intent intent = new Intent(context, ZuFangInfoActivity.class);
        intent.putExtra("id", object.getId());
        context.startActivity(intent);
    }
}
