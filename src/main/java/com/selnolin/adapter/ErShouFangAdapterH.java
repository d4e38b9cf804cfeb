/*
 * Binds one SimpleListM.DataBean into the item_house_list row and opens HouseDetailActivity when
 * the row is tapped. setData looks up each child view, loads the logo with Glide, fills the text
 * fields and shows up to three label chips. onItemViewClick starts the detail screen with the
 * house id. The holder keeps no per-item state, so each bind has to set every view again.
 */
package com.selnolin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selnolin.mobile.SimpleListM;
import com.selnolin.recycle.BaseViewHolder;
import com.selnolin.secondhand_house.HouseDetailActivity;
import com.selnolin.secondhand_house.R;

public class ErShouFangAdapterH extends BaseViewHolder<SimpleListM.DataBean> {

    ImageView img;
    Context context;

    public ErShouFangAdapterH(Context context, ViewGroup parent) {
        super(parent, R.layout.item_house_list);
        this.context=context;
    }

    @Override
    public void setData(SimpleListM.DataBean data) {
        super.setData(data);

        ImageView img_house=(ImageView) findViewById(R.id.iv_house_lv_pic);
        ImageView img_sale=(ImageView) findViewById(R.id.iv_house_lv_sale);
        ImageView view=(ImageView) findViewById(R.id.iv_house_lv_du);

        TextView tv_name = (TextView) findViewById(R.id.tv_house_lv_name);
        TextView tv_type = (TextView) findViewById(R.id.tv_house_lv_type);
        TextView tv_addre = (TextView) findViewById(R.id.tv_house_lv_addr);
        TextView tv_any = (TextView) findViewById(R.id.tv_house_lv_any);
        TextView tv_tran = (TextView) findViewById(R.id.tv_house_lv_tran);
        TextView tv_jing = (TextView) findViewById(R.id.tv_house_lv_jing);
        TextView tv_total = (TextView) findViewById(R.id.tv_house_lv_total);
        TextView tv_price = (TextView) findViewById(R.id.tv_house_lv_price);

        // The default icon shows while the image loads and also when loading fails, so a reused
        // row does not keep the previous house's picture.
        Glide.with(context)
                .load(data.getHouse_logo())
                .placeholder(R.mipmap.icon_moren)
                .error(R.mipmap.icon_moren)
                .centerCrop()
                .into(img_house);

        // Comparing from the literal sends a null status to the else branch: only "1" hides the
        // overlay image, and any other value shows it.
        if ("1".equals(data.getSale_status())){
            img_sale.setVisibility(View.GONE);
        }else{
            img_sale.setVisibility(View.VISIBLE);
        }

        tv_name.setText(data.getHouse_title());
        // For room "R", area 89 and facing "F" this reads "R  89㎡  F", with two spaces between the
        // parts.
        tv_type.setText(data.getHouse_room() + "  " + data.getHouse_area() + "㎡  " +data.getHouse_facing());
        tv_addre.setText(data.getCommunity_name());
        tv_total.setText(data.getHouse_price() + "万");
        tv_price.setText(data.getHouse_price_single() + "元/㎡");

        // All three chips are hidden first so a reused row does not keep chips from an earlier
        // item that had more labels.
        tv_jing.setVisibility(View.GONE);
        tv_tran.setVisibility(View.GONE);
        tv_any.setVisibility(View.GONE);

        if(data.getHouse_label()!=null){
            // Cases fall through with no break until case 1, so size 3 fills the chips from
            // indexes 2, 1 and 0, size 2 from indexes 1 and 0, and size 1 from index 0 only.
            switch (data.getHouse_label().size()){
                case 3:
                    tv_jing.setVisibility(View.VISIBLE);
                    tv_jing.setText(data.getHouse_label().get(2).getName());
                case 2:
                    tv_tran.setVisibility(View.VISIBLE);
                    tv_tran.setText(data.getHouse_label().get(1).getName());
                case 1:
                    tv_any.setVisibility(View.VISIBLE);
                    tv_any.setText(data.getHouse_label().get(0).getName());
                    break;
            }
        }
        findViewById(R.id.house_line).setVisibility(View.VISIBLE);
        findViewById(R.id.house_line1).setVisibility(View.GONE);
    }

    @Override
    public void onItemViewClick(SimpleListM.DataBean object) {
        super.onItemViewClick(object);
        // The house id of the tapped item is passed as the "id" extra.
        Intent intent = new Intent(context, HouseDetailActivity.class);
        intent.putExtra("id", object.getHouse_id());
        context.startActivity(intent);
    }
}
