/*
 * Binds one XinFangListM.DataBean.ListBean into the item_xinfang row and opens XinFangInfoActivity
 * with the item id on tap. setData fills the price, name, room list and area-address texts and
 * loads the logo with Glide. It then rebuilds the label strip by inflating one item_biaoqian2 view
 * per label, at most four, each with its own text color and background.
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
import com.selnolin.mobile.XinFangListM;
import com.selnolin.recycle.BaseViewHolder;
import com.selnolin.secondhand_house.R;
import com.selnolin.secondhand_house.XinFangInfoActivity;

public class FangYuanAdapterH extends BaseViewHolder<XinFangListM.DataBean.ListBean> {

    ImageView img;
    Context context;
    public FangYuanAdapterH(Context context, ViewGroup parent) {
        super(parent, R.layout.item_xinfang);
        this.context=context;
    }

    @Override
    public void setData(XinFangListM.DataBean.ListBean object) {
        super.setData(object);
        img= (ImageView) findViewById(R.id.img_xinfang_item);
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_biaoqian);
       TextView tv_qian= (TextView) findViewById(R.id.tv_xinfangqian);
        tv_qian.setText(object.getAverage_price()+"元/平");

        Glide.with(context)
                .load(object.getBuilding_logo())
                .placeholder(R.mipmap.icon_moren)
                .error(R.mipmap.icon_moren)
                .centerCrop()
                .into(img);
        settext(R.id.tv_xinfangname,object.getBuilding_name());
        settext(R.id.tv_xinfangadd,"户型:"+object.getRoom_num_list_string());
        // Area name and address are joined by a hyphen: area "A" and address "B" give "A-B".
        settext(R.id.tv_xinfangfangtype,object.getArea_name()+"-"+object.getBuilding_address());
        // Clearing the strip drops the chips left by whatever item this reused row showed before.
        layout.removeAllViews();
        int num;
        // Caps the chips at four: seven labels show the first four, and three labels show all
        // three.
        if (object.getLabel_list().size()>4)
            num=4;
        else num=object.getLabel_list().size();
        layout.removeAllViews();
        for (int k = 0; k < num; k++) {
            // Inflated with a null root, so addView gives the chip the strip's default layout
            // params.
            View bq = View.inflate(context, R.layout.item_biaoqian2, null);
            TextView tv_bq = (TextView) bq.findViewById(R.id.tv_bq);
            tv_bq.setText(object.getLabel_list().get(k).getLabel_name());
            layout.addView(bq);

            // (k+1)%4 cycles through 1, 2, 3 and 0, so the first label gets b1/k1, the second
            // b2/k2, the third b3/k3 and the fourth b4/k4. With the cap at four, each style is
            // used at most once.
            switch ((k+1) % 4) {
                case 0:
                    tv_bq.setTextColor(context.getResources().getColor(R.color.b4));
                    tv_bq.setBackgroundResource(R.drawable.k4);
                    break;
                case 1:
                    tv_bq.setTextColor(context.getResources().getColor(R.color.b1));
                    tv_bq.setBackgroundResource(R.drawable.k1);
                    break;
                case 2:
                    tv_bq.setTextColor(context.getResources().getColor(R.color.b2));
                    tv_bq.setBackgroundResource(R.drawable.k2);
                    break;
                case 3:
                    tv_bq.setTextColor(context.getResources().getColor(R.color.b3));
                    tv_bq.setBackgroundResource(R.drawable.k3);
                    break;
                default:
                    break;
            }

        }

    }

    @Override
    public void onItemViewClick(XinFangListM.DataBean.ListBean object) {
        super.onItemViewClick(object);
        Intent intent=new Intent(context, XinFangInfoActivity.class);
        intent.putExtra("id",object.getId());
        context.startActivity(intent);

    }
}
